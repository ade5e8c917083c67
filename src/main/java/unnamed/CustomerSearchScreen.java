/*
 * Lets the user find customers whose column 2 starts with a typed key, ignoring case, and page
 * through the matches. search builds a RecordSearch over the file that ClientApplication picks for
 * the key, loads its summaries once and shows the first page in a PagedListForm. commandAction
 * then serves Next and Previous by slicing further pages out of that same summaries vector using
 * pageNumber and pageSize. Contact Info runs an exact two-key RecordSearch for the chosen row and
 * hands the row to ClientApplication. setParentForm should be called before search, because the
 * validation and no-result alerts return to parentForm.
 */
package unnamed;

import dc.jme.mmlips.ClientApplication;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/*
 * This Screen is to search the customers details.
 *
 */

public final class CustomerSearchScreen implements CommandListener {

    /** The result list. */
    private PagedListForm resultList;

    /** The back command. */
    private Command backCommand = null;

    /**
     * Rows per page, read once from ReminderConfig at construction.
     */
    private int pageSize;

    /**
     * Set to 1 by search and never cleared; Back only acts when it is 1, so Back pressed before
     * any search does nothing.
     */
    private int returnFlag;

    /**
     * The 1-based page now shown; Next and Previous move it, and it goes back to 1 only when Back
     * is handled.
     */
    private int pageNumber = 1;

    /**
     * Size of the whole summaries vector, not of the shown page; showResults compares cursor plus
     * pageSize against it to choose the paging commands.
     */
    private int totalCount;

    /** The previous command. */
    private Command previousCommand = null;

    /** The next command. */
    private Command nextCommand = null;

    /**
     * Created once in showResults and then reused, so the identity check in commandAction matches
     * it; PagedListForm.selectCommand is handled the same way.
     */
    private Command contactCommand = null;

    /** To display an alert message to user. */
    private Alert alert;

    /** The search used to load the contact details of the selected customer. */
    private RecordSearch contactSearch;

    /** The search holding the customer summaries. */
    private RecordSearch customerSearch;

    /** The parentForm from which this screen was called. */
    private Form parentForm;

    public CustomerSearchScreen() {
        this.pageSize = ReminderConfig.getPageSize();
    }

    /**
     * This method searches the records based on the key to be searched.
     */
    public final void search(String key) {
        // Index 1 is the value column: loadSummaries stores each hit as {column 2, column 1,
        // column 6}, and commandAction later reads column 1 back as a row number.
        int searchIndex = 1;
        returnFlag = 1;
        int i;
        RecordSearch summarySearch;

        try {
            // A blank key shows an alert that returns to parentForm; no search runs and
            // customerSearch keeps its earlier value.
            if ((key == null) || (key.trim().length() == 0)) {
                this.alert = new Alert("Validation Error", "Please Enter Data to be searched!!", null, AlertType.ERROR);
                this.alert.setTimeout(Alert.FOREVER);
                ClientApplication.cliAppln.switchDisplayable(this.alert, this.parentForm);
            }
            else {

                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());

                // to get the file name based on the key to be searched
                String fileName = ClientApplication.cliAppln.getFileName(key.trim(), ReminderConfig.clientsNameWisePath);
                // keyIndex 2 makes loadSummaries prefix-match column 2; the scan stops at the
                // first non-matching row after a match, so the file must be sorted on that column.
                summarySearch = new RecordSearch(key.trim(), 2, searchIndex, fileName);
                this.customerSearch = summarySearch;
                summarySearch.loadSummaries();

                Vector summaries = summarySearch.getSummaries();
                int size = summaries.size();
                this.totalCount = summaries.size();

                // Only the first page is copied; for example, 23 summaries with pageSize 10 give
                // 10 rows, while totalCount stays 23.
                if (size > this.pageSize) {
                    size = this.pageSize;
                }

                String[][] result = new String[size][1];

                for (i = 0; i < size; i++) {
                    String[] strRow = (String[]) summaries.elementAt(i);
                    result[i] = new String[] {
                        strRow[0]
                    };
                }
                // Checked after the copy; with no summaries the loop is skipped and the array is
                // empty, so nothing before this fails.
                if (this.totalCount <= 0) {// No Result Retrived
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    this.alert = new Alert("Customers", "No Record Found", null, AlertType.INFO);
                    this.alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(this.alert, this.parentForm);
                    return;
                }
                // Showing Results to Screen
                showResults(result, 0);
            }

        } catch (Exception e) {
            // Any exception in the search ends with the same alert as an empty result.
            e.printStackTrace();
            ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
            ClientApplication.cliAppln.setWaitingForm();
            this.alert = new Alert("Customers", "No Record Found", null, AlertType.INFO);
            this.alert.setTimeout(Alert.FOREVER);
            ClientApplication.cliAppln.switchDisplayable(this.alert, this.parentForm);
        }
    }

    /**
     * Sets the parentForm.
     *
     * @param parent
     * The ParentForm to set.
     */
    public final void setParentForm(Form parent) {
        this.parentForm = parent;
    }

    /**
     * This method displays the PagedListForm of customer search.
     */
    private void showResults(String[][] data, int cursor) {
        if (data.length == 0) {
            ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
            ClientApplication.cliAppln.setWaitingForm();
            this.alert = new Alert("Customers", "No Record Found", null, AlertType.INFO);
            this.alert.setTimeout(Alert.FOREVER);
            ClientApplication.cliAppln.switchDisplayable(null, this.alert);
            return;
        }

        String[] columnName =  {
            "Member Name"
        };
        // cursor is the position of the first shown row within the whole summaries list, passed
        // together with totalCount.
        this.resultList = new PagedListForm("Customer List-Members", "", columnName, 0, data, new int[] {
            1
        }, true, true, cursor, this.totalCount);

        // Reusing the same Command objects keeps the == comparisons in commandAction valid across
        // page rebuilds.
        this.resultList.addCommand((backCommand == null) ? backCommand = new Command("Back", Command.BACK, 0) : backCommand);
        this.resultList.addCommand((contactCommand == null) ? contactCommand = new Command("Contact Info", Command.SCREEN, 0) : contactCommand);

        // With totalCount 23 and pageSize 10: page 1 (cursor 0, 10 < 23) gets Next only, page 2
        // (cursor 10, 20 < 23) gets both, and page 3 (cursor 20) gets Previous only; a single page
        // gets neither.
        if ((this.pageNumber == 1) && ((cursor + this.pageSize) < this.totalCount)) {
            this.resultList.addCommand(getNextCommand());
        }
        else if ((cursor + this.pageSize) < this.totalCount) {
            this.resultList.addCommand(getNextCommand());
            this.resultList.addCommand(getPreviousCommand());
        }
        else if (this.pageNumber != 1) {
            this.resultList.addCommand(getPreviousCommand());
        }

        this.resultList.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable(null, this.resultList);
    }

    /**
     * Gets the next command.
     *
     * @return Returns a Command
     */
    private Command getNextCommand() {
        return (this.nextCommand == null) ? (this.nextCommand = new Command("Next Page", Command.SCREEN, 1)) : this.nextCommand;
    }

    /**
     * Gets the previous command.
     *
     * @return Returns a Command
     */
    private Command getPreviousCommand() {
        return (this.previousCommand == null) ? (this.previousCommand = new Command("Previous Page", Command.SCREEN, 2)) : this.previousCommand;
    }

    /**
     * Back is checked first, whatever the displayable; all other commands are handled only when
     * they come from resultList.
     */
    public final void commandAction(Command c, Displayable s) {

        if (c == this.backCommand) {
            if (this.returnFlag == 1) {
                this.pageNumber = 1;

                this.customerSearch = null;
                this.contactSearch = null;

                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getClientForm());
            }
        }
        else if (s == this.resultList) {
            if ((c == this.contactCommand) || (c == PagedListForm.selectCommand)) {

                try {
                    int index = this.resultList.getSelectedRow();
                    // The selected row on the page and the page number are turned into a value
                    // that is used as the index into the full summaries vector.
                    int summaryIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, this.pageNumber);

                    String[] strRow = (String[]) this.customerSearch.getSummaries().elementAt(summaryIndex);

                    String key = strRow[0];
                    // Column 1 must hold an integer; a non-numeric value throws and ends in the
                    // catch below, which shows the no-record alert.
                    int rowNumber = Integer.parseInt(strRow[1]);

                    String fileName = ClientApplication.cliAppln.getFileName(key, ReminderConfig.clientsNameWisePath);

                    // The two-key constructor forces key column 2 and makes the row number the
                    // second key against column 1; loadDetailRow keeps the first row where both
                    // match, ignoring case.
                    RecordSearch detailSearch = new RecordSearch(key, 2, rowNumber + "", 1, fileName);

                    this.contactSearch = detailSearch;

                    detailSearch.setExactMatch(true);
                    detailSearch.loadDetailRow();

                    String[] contactCard = detailSearch.getDetailRow();
                    ClientApplication.cliAppln.populateContactList(contactCard);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(this.resultList));

                } catch (Exception e) {
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    this.alert = new Alert("Customer", "No Record Found", null, AlertType.INFO);
                    this.alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                    return;
                }
            }
            else if (c == this.nextCommand) {
                try {
                    Vector summaries = this.customerSearch.getSummaries();
                    int size = summaries.size();
                    this.totalCount = summaries.size();
                    // The offset is taken before the increment, so it is the first row of the next
                    // page; for example, from page 2 with pageSize 10 and 23 summaries, offset is
                    // 20, pageNumber becomes 3 and size becomes 3.
                    int offset = this.pageSize * this.pageNumber;
                    this.pageNumber++;
                    if (this.pageSize <= (size - offset)) {
                        size = this.pageSize;
                    }
                    else {
                        size = size - offset;
                    }
                    // size of zero or less means the offset has reached the end, so the increment
                    // is undone before the alert.
                    if (size <= 0) {
                        this.pageNumber--;
                        this.alert = new Alert("Validation Error", "You are at last page,Not more records found", null, AlertType.ERROR);
                        this.alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                        return;
                    }
                    String[][] result = new String[size][2];

                    for (int i = offset, j = 0; j < size; j++, i++) {
                        String[] strRow = (String[]) summaries.elementAt(i);
                        result[j] = new String[] {
                            strRow[0]
                        };
                    }

                    showResults(result, offset);
                } catch (Exception e) {
                    // Rolls back the increment so pageNumber still names the page on screen.
                    this.pageNumber--;
                    this.alert = new Alert("Validation Error", "You are at last page,Not more records found", null, AlertType.ERROR);
                    this.alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                    return;
                }
            }
            else if (c == this.previousCommand) {
                try {
                    Vector summaries = this.customerSearch.getSummaries();
                    int size = summaries.size();
                    this.totalCount = summaries.size();
                    if (this.pageNumber == 1) {
                        this.alert = new Alert("Validation Error", "You are at first page, not more records found", null, AlertType.ERROR);
                        this.alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                        return;
                    }
                    else if (this.pageNumber > 1) {
                        this.pageNumber--;
                    }

                    // After the decrement this is the start of the target page; going from page 3
                    // to page 2 with pageSize 10 gives rows 10 to 19. A full pageSize is always
                    // copied, because every page before the last is full.
                    int offset = this.pageSize * (this.pageNumber - 1);
                    int counter = 0;
                    size = this.pageSize;
                    // The second dimension has no effect, since each row is replaced by a
                    // one-element array.
                    String[][] result = new String[size][2];

                    for (int i = offset; i < (offset + size); i++) {
                        String[] strRow = (String[]) summaries.elementAt(i);
                        result[counter] = new String[] {
                            strRow[0]
                        };
                        counter++;
                    }

                    showResults(result, offset);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.alert = new Alert("Validation Error", "You are at first page, not more records found", null, AlertType.ERROR);
                    this.alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                    return;
                }
            }
        }
    }

}
