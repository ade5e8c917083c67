/*
 * Shows the records matching a given day as a paged list of names and ages, and handles that
 * list's commands. showAnniversaries loads the matching pairs through a RecordFetcher, records the
 * total and hands the first page to showPage. showPage builds a new PagedListForm each time, adds
 * paging commands based on the page position and registers this object as its listener.
 * commandAction then depends on state kept between calls: the fetcher, pageNumber and totalCount.
 * Next and previous read slices of the cached pairs, Back resets that state, and Contact Info or
 * select looks up the chosen record and shows its contact details.
 */
package unnamed;

import dc.jme.mmlips.ClientApplication;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class AnniversaryController implements CommandListener {
    /**
     * Holds the loaded pairs for the current day. Paging and contact lookup reuse it, so
     * showAnniversaries must run before commandAction. Back sets it to null.
     */
    private RecordFetcher recordFetcher;
    /**
     * Rebuilt for each contact lookup from a single record number.
     */
    private RecordFetcher detailFetcher;
    private int pageSize = ReminderConfig.getPageSize();
    /**
     * One-based page counter. Only Back resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * Number of pairs loaded. showPage uses it to decide whether a Next Page command is offered.
     */
    private int totalCount;
    public PagedListForm listForm;
    private String[] columnLabels;
    /**
     * Day string shown in the list title with an ordinal suffix.
     */
    private String monthDay;
    private Command backCommand;
    private Command contactInfoCommand;
    private Command nextPageCommand;
    private Command previousPageCommand;
    private Alert alert;
    private RecordSearch contactFetcher;

    /**
     * Any exception while loading or building the page is caught and reported with the same "No
     * Record Found" alert.
     */
    public final void showAnniversaries(String day) {
        this.monthDay = day;
        try {
            this.recordFetcher = new RecordFetcher(day, 2, ReminderConfig.anniversaryPath);
            this.recordFetcher.loadMatchingPairs();
            Vector records = this.recordFetcher.getPairs();
            int size = records.size();
            this.totalCount = records.size();
            // With pageNumber 1 this is 0, which matches the rows copied from the start of the
            // vector below.
            int startIndex = this.pageSize * (this.pageNumber - 1);
            // Caps the first page. With pageSize 10, 25 pairs give 10 rows and 3 pairs give 3
            // rows.
            if (size > this.pageSize) {
                size = this.pageSize;
            }
            String[][] rows = new String[size][2];
            for (int k = 0; k < size; k++) {
                String[] record = (String[]) records.elementAt(k);
                rows[k] = new String[]{record[0], record[1]};
            }
            showPage(rows, startIndex);
        } catch (Exception e) {
            // Leaves the waiting form and resets it before showing the alert. A FOREVER timeout
            // means the user must dismiss the alert.
            ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
            ClientApplication.cliAppln.setWaitingForm();
            this.alert = new Alert("Anniversary", "No Record Found", null, AlertType.INFO);
            this.alert.setTimeout(Alert.FOREVER);
            ClientApplication.cliAppln.switchDisplayable(null, this.alert);
        }
    }

    private Command getNextPageCommand() {
        if (this.nextPageCommand == null) {
            // The command is created once and reused across pages.
            this.nextPageCommand = new Command("Next Page", Command.OK, 0);
        }
        return this.nextPageCommand;
    }

    private Command getPreviousPageCommand() {
        if (this.previousPageCommand == null) {
            this.previousPageCommand = new Command("Previous Page", Command.OK, 0);
        }
        return this.previousPageCommand;
    }

    /**
     * Ignores events from any displayable other than the current list form, then dispatches on
     * command identity.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == this.listForm) {
            if (command == this.backCommand) {
                // Resets the paging state and drops all fetched data, so the next
                // showAnniversaries call starts again from page 1.
                this.pageNumber = 1;
                this.contactFetcher = null;
                this.recordFetcher = null;
                this.detailFetcher = null;
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getAnniversaryMainForm());
            } else if (command == this.nextPageCommand) {
                try {
                    Vector records = this.recordFetcher.getPairs();
                    int size = records.size();
                    // Offset of the next page, taken before pageNumber is raised. With pageSize
                    // 10, pageNumber 2 and 25 records: offset 20, and rowCount = min(10, 25 - 20) = 5
                    // rows.
                    int startIndex = this.pageSize * this.pageNumber;
                    this.pageNumber++;
                    int rowCount = this.pageSize <= size - startIndex ? this.pageSize : size - startIndex;
                    // rowCount is zero or negative once startIndex reaches the end of the vector.
                    // Undoing the increment keeps the user on the current page.
                    if (rowCount <= 0) {
                        this.pageNumber--;
                        this.alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                        this.alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                        return;
                    }
                    String[][] rows = new String[rowCount][2];
                    int recordIndex = startIndex;
                    for (int k = 0; k < rowCount; k++) {
                        String[] record = (String[]) records.elementAt(recordIndex);
                        rows[k] = new String[]{record[0], record[1]};
                        recordIndex++;
                    }
                    showPage(rows, startIndex);
                } catch (Exception e) {
                    // The increment is also undone here, so a failed slice leaves pageNumber
                    // unchanged.
                    this.pageNumber--;
                    this.alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    this.alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                }
            } else if (command == this.previousPageCommand) {
                try {
                    Vector records = this.recordFetcher.getPairs();
                    // This is checked before any decrement, so pageNumber never drops below 1.
                    if (this.pageNumber == 1) {
                        this.alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                        this.alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                        return;
                    }
                    if (this.pageNumber > 1) {
                        this.pageNumber--;
                    }
                    // With pageSize 10, going back from page 3 gives pageNumber 2 and startIndex
                    // 10, so rows 10 to 19 are shown.
                    int startIndex = this.pageSize * (this.pageNumber - 1);
                    String[][] rows = new String[this.pageSize][2];
                    int endIndex = startIndex + this.pageSize;
                    int row = 0;
                    for (int k = startIndex; k < endIndex; k++) {
                        String[] record = (String[]) records.elementAt(k);
                        rows[row] = new String[]{record[0], record[1]};
                        row++;
                    }
                    showPage(rows, startIndex);
                    return;
                } catch (Exception e) {
                    this.alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    this.alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                    return;
                }
            } else if (command != this.contactInfoCommand && command != PagedListForm.selectCommand) {
            } else {
                try {
                    int selectedRow = this.listForm.getSelectedRow();
                    // Passes the row within the page and the page number to the application. The
                    // result plus one becomes the string key into the fetcher's entries table.
                    int rowIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selectedRow, this.pageNumber);
                    Hashtable entries = this.recordFetcher.getEntries();
                    // The stored value is parsed as a record number. A missing key yields null,
                    // and Integer.parseInt throws on null, which the catch below handles.
                    int recordNumber = Integer.parseInt((String) entries.get((rowIndex + 1) + ""));
                    this.detailFetcher = new RecordFetcher(recordNumber, 0, ReminderConfig.anniversaryPath);
                    String[] fields = this.detailFetcher.findMatchingRow();
                    // The trimmed second field picks the file to search, while the untrimmed field
                    // is used as the search value.
                    String fileName = ClientApplication.cliAppln.getFileName(fields[1].trim(), ReminderConfig.clientsNameWisePath);
                    this.contactFetcher = new RecordSearch(fields[1], 2, 1, fileName);
                    this.contactFetcher.setExactMatch(true);
                    this.contactFetcher.loadDetailRow();
                    String[] detailRow = this.contactFetcher.getDetailRow();
                    ClientApplication.cliAppln.populateContactList(detailRow);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList());
                } catch (Exception e) {
                    e.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    this.alert = new Alert("ClientDetail", "No Record Found", null, AlertType.INFO);
                    this.alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                }
            }
        }
    }

    /**
     * An empty page is reported as "No Record Found" instead of showing an empty list.
     */
    private void showPage(String[][] rows, int startIndex) {
        if (rows.length == 0) {
            ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
            ClientApplication.cliAppln.setWaitingForm();
            this.alert = new Alert("Anniversary", "No Record Found", null, AlertType.INFO);
            this.alert.setTimeout(Alert.FOREVER);
            ClientApplication.cliAppln.switchDisplayable(null, this.alert);
            return;
        }
        this.columnLabels = new String[]{"Name", "Age"};
        if (rows.length != 0) {
            // English ordinal suffix for the anniversary number
            String day = this.monthDay;
            // 11, 12 and 13 take "th" before the last-digit rules apply. For example, "21" becomes
            // "21st ", "12" becomes "12th " and "3" becomes "3rd ".
            if (day.equals("11") || day.equals("12") || day.equals("13")) {
                day = day + "th ";
            } else if (day.endsWith("1")) {
                day = day + "st ";
            } else if (day.endsWith("2")) {
                day = day + "nd ";
            } else if (day.endsWith("3")) {
                day = day + "rd ";
            } else {
                day = day + "th ";
            }
            // The offset startIndex and totalCount let the list show each row's overall position.
            this.listForm = new PagedListForm("Anniversary for " + day + ReminderConfig.getAnniversarySetting(), "", this.columnLabels, 0, rows, new int[]{1, 1}, true, true, startIndex, this.totalCount);
            // Back and Contact Info are created once and added again to each new form.
            if (backCommand == null) {
                this.backCommand = new Command("Back", Command.BACK, 0);
            }
            this.listForm.addCommand(this.backCommand);
            if (contactInfoCommand == null) {
                this.contactInfoCommand = new Command("Contact Info", Command.OK, 0);
            }
            this.listForm.addCommand(this.contactInfoCommand);
            // With pageSize 10 and 25 records: page 1 (start 0) gets Next only, page 2 (start 10)
            // gets Next and Previous, and page 3 (start 20, and 30 is not below 25) gets Previous
            // only. With 10 records, page 1 gets neither.
            if (this.pageNumber == 1 && startIndex + this.pageSize < this.totalCount) {
                this.listForm.addCommand(getNextPageCommand());
            } else if (startIndex + this.pageSize < this.totalCount) {
                this.listForm.addCommand(getNextPageCommand());
                this.listForm.addCommand(getPreviousPageCommand());
            } else if (this.pageNumber != 1) {
                this.listForm.addCommand(getPreviousPageCommand());
            }
            // Must come after the form is rebuilt. commandAction only accepts events whose
            // displayable is this newest listForm.
            this.listForm.setCommandListener(this);
            ClientApplication.cliAppln.switchDisplayable(null, this.listForm);
            return;
        }
        ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
        ClientApplication.cliAppln.setWaitingForm();
        this.alert = new Alert("Anniversary", "No Record Found", null, AlertType.INFO);
        this.alert.setTimeout(Alert.FOREVER);
        ClientApplication.cliAppln.switchDisplayable(null, this.alert);
    }
}
