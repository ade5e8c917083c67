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
    private RecordFetcher recordStore;
    private RecordFetcher detailStore;
    private int pageSize = ReminderConfig.getPageSize();
    private int pageNumber = 1;
    private int totalCount;
    public PagedListForm listForm;
    private String[] columnLabels;
    private String ordinalText;
    private Command backCommand;
    private Command contactInfoCommand;
    private Command nextPageCommand;
    private Command previousPageCommand;
    private Alert alert;
    private RecordSearch contactStore;

    /**
     * Loads the anniversary list for the given number and shows the first page. Any failure while
     * loading or paging, including an empty or missing store, ends in the "No Record Found" alert.
     */
    public final void showAnniversaries(String str) {
        this.ordinalText = str;
        try {
            this.recordStore = new RecordFetcher(str, 2, ReminderConfig.anniversaryPath);
            this.recordStore.loadMatchingPairs();
            Vector records = this.recordStore.getPairs();
            int size = records.size();
            this.totalCount = records.size();
            // Row offset of the current page: pageSize 10 on page 1 gives 0. It is passed to
            // showPage for row numbering and command choice.
            int i = this.pageSize * (this.pageNumber - 1);
            if (size > this.pageSize) {
                size = this.pageSize;
            }
            // Only the name and age columns of each record are kept for the list.
            String[][] strArr = new String[size][2];
            for (int i2 = 0; i2 < size; i2++) {
                String[] strArr2 = (String[]) records.elementAt(i2);
                strArr[i2] = new String[]{strArr2[0], strArr2[1]};
            }
            showPage(strArr, i);
        } catch (Exception e) {
            ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
            ClientApplication.cliAppln.setWaitingForm();
            this.alert = new Alert("Anniversary", "No Record Found", null, AlertType.INFO);
            // -2 is Alert.FOREVER, so the alert stays until the user dismisses it.
            this.alert.setTimeout(-2);
            ClientApplication.cliAppln.switchDisplayable(null, this.alert);
        }
    }

    private Command getNextPageCommand() {
        if (this.nextPageCommand == null) {
            // Type 4 is Command.SCREEN; the command is created once and reused across pages.
            this.nextPageCommand = new Command("Next Page", 4, 0);
        }
        return this.nextPageCommand;
    }

    private Command getPreviousPageCommand() {
        if (this.previousPageCommand == null) {
            this.previousPageCommand = new Command("Previous Page", 4, 0);
        }
        return this.previousPageCommand;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == this.listForm) {
            if (command == this.backCommand) {
                // Leaving the list resets paging and drops loaded stores, so the next visit starts
                // again at page 1.
                this.pageNumber = 1;
                this.contactStore = null;
                this.recordStore = null;
                this.detailStore = null;
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getAnniversaryMainForm());
            } else if (command == this.nextPageCommand) {
                try {
                    Vector records = this.recordStore.getPairs();
                    int size = records.size();
                    // Offset of the next page, taken before pageNumber is raised. With pageSize
                    // 10, pageNumber 2 and 25 records: offset 20, and i2 = min(10, 25 - 20) = 5
                    // rows.
                    int i = this.pageSize * this.pageNumber;
                    this.pageNumber++;
                    int i2 = this.pageSize <= size - i ? this.pageSize : size - i;
                    // Nothing left beyond the offset, so the page number is restored and the user
                    // stays on the current page.
                    if (i2 <= 0) {
                        this.pageNumber--;
                        this.alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                        this.alert.setTimeout(-2);
                        ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                        return;
                    }
                    String[][] strArr = new String[i2][2];
                    int i3 = i;
                    for (int i4 = 0; i4 < i2; i4++) {
                        String[] strArr2 = (String[]) records.elementAt(i3);
                        strArr[i4] = new String[]{strArr2[0], strArr2[1]};
                        i3++;
                    }
                    showPage(strArr, i);
                } catch (Exception e) {
                    // Restores the page number raised above, so a failed fetch leaves paging
                    // unchanged.
                    this.pageNumber--;
                    this.alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    this.alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                }
            } else if (command == this.previousPageCommand) {
                try {
                    Vector records2 = this.recordStore.getPairs();
                    records2.size();
                    // Page 1 has no earlier page, so only the alert is shown.
                    if (this.pageNumber == 1) {
                        this.alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                        this.alert.setTimeout(-2);
                        ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                        return;
                    }
                    if (this.pageNumber > 1) {
                        this.pageNumber--;
                    }
                    // Earlier pages are always full, so exactly pageSize rows are copied. Going
                    // from page 3 back to 2 with pageSize 10 copies rows 10 to 19.
                    int i5 = this.pageSize * (this.pageNumber - 1);
                    String[][] strArr3 = new String[this.pageSize][2];
                    int i6 = i5;
                    int i7 = i5 + this.pageSize;
                    int i8 = 0;
                    for (int i9 = i6; i9 < i7; i9++) {
                        String[] strArr4 = (String[]) records2.elementAt(i9);
                        strArr3[i8] = new String[]{strArr4[0], strArr4[1]};
                        i8++;
                    }
                    showPage(strArr3, i5);
                    return;
                } catch (Exception e2) {
                    this.alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    this.alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                    return;
                }
            } else if (command != this.contactInfoCommand && command != PagedListForm.selectCommand) {
            } else {
                try {
                    int selectedRow = this.listForm.getSelectedRow();
                    // Turns the on-screen row and page into a position across all records.
                    int selectedRowCountbyPageNo1 = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selectedRow, this.pageNumber);
                    Hashtable index = this.recordStore.getEntries();
                    // Index keys are 1-based row numbers stored as strings, so the position is
                    // shifted by one. The stored value is parsed as the record number to load.
                    int parseInt = Integer.parseInt((String) index.get(new StringBuffer().append(selectedRowCountbyPageNo1 + 1).append("").toString()));
                    this.detailStore = new RecordFetcher(parseInt, 0, ReminderConfig.anniversaryPath);
                    String[] fields = this.detailStore.findMatchingRow();
                    // The second field of the anniversary record is the client name. It selects
                    // the name-wise file, which is then searched for an exact match.
                    String fileName = ClientApplication.cliAppln.getFileName(fields[1].trim(), ReminderConfig.clientsNameWisePath);
                    this.contactStore = new RecordSearch(fields[1], 2, 1, fileName);
                    this.contactStore.setExactMatch(true);
                    this.contactStore.loadDetailRow();
                    String[] detailRow = this.contactStore.getDetailRow();
                    ClientApplication.cliAppln.populateContactList(detailRow);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList());
                } catch (Exception e3) {
                    Exception exc = e3;
                    e3.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    this.alert = new Alert("ClientDetail", "No Record Found", null, AlertType.INFO);
                    this.alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, this.alert);
                }
            }
        }
    }

    private void showPage(String[][] strArr, int i) {
        // An empty page shows the same "No Record Found" alert as a failed load.
        if (strArr.length == 0) {
            ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
            ClientApplication.cliAppln.setWaitingForm();
            this.alert = new Alert("Anniversary", "No Record Found", null, AlertType.INFO);
            this.alert.setTimeout(-2);
            ClientApplication.cliAppln.switchDisplayable(null, this.alert);
            return;
        }
        this.columnLabels = new String[]{"Name", "Age"};
        if (strArr.length != 0) {
            // English ordinal suffix for the anniversary number
            String str = this.ordinalText;
            // 11, 12 and 13 take "th" even though they end in 1, 2 or 3. So "11" gives "11th "
            // while "21" gives "21st ".
            if (str.equals("11") || str.equals("12") || str.equals("13")) {
                str = new StringBuffer().append(str).append("th ").toString();
            } else if (str.endsWith("1")) {
                str = new StringBuffer().append(str).append("st ").toString();
            } else if (str.endsWith("2")) {
                str = new StringBuffer().append(str).append("nd ").toString();
            } else if (str.endsWith("3")) {
                str = new StringBuffer().append(str).append("rd ").toString();
            } else {
                str = new StringBuffer().append(str).append("th ").toString();
            }
            // The offset i and totalCount let the list show each row's overall position.
            this.listForm = new PagedListForm(new StringBuffer().append("Anniversary for ").append(str).append(ReminderConfig.getAnniversarySetting()).toString(), "", this.columnLabels, 0, strArr, new int[]{1, 1}, true, true, i, this.totalCount);
            if (backCommand == null) {
                // Type 2 is Command.BACK.
                this.backCommand = new Command("Back", 2, 0);
            }
            this.listForm.addCommand(this.backCommand);
            if (contactInfoCommand == null) {
                this.contactInfoCommand = new Command("Contact Info", 4, 0);
            }
            this.listForm.addCommand(this.contactInfoCommand);
            // Next appears only while rows remain past this page. Previous appears on any page
            // after the first. With pageSize 10 and 25 rows, page 1 gets Next, page 2 both, page 3
            // only Previous.
            if (this.pageNumber == 1 && i + this.pageSize < this.totalCount) {
                this.listForm.addCommand(getNextPageCommand());
            } else if (i + this.pageSize < this.totalCount) {
                this.listForm.addCommand(getNextPageCommand());
                this.listForm.addCommand(getPreviousPageCommand());
            } else if (this.pageNumber != 1) {
                this.listForm.addCommand(getPreviousPageCommand());
            }
            // This controller handles every command of the new list.
            this.listForm.setCommandListener(this);
            ClientApplication.cliAppln.switchDisplayable(null, this.listForm);
            return;
        }
        ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
        ClientApplication.cliAppln.setWaitingForm();
        this.alert = new Alert("Anniversary", "No Record Found", null, AlertType.INFO);
        this.alert.setTimeout(-2);
        ClientApplication.cliAppln.switchDisplayable(null, this.alert);
    }
}
