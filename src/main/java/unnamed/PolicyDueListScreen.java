/*
 * Shows policy holders with SB/maturity amounts due as a paged list, then lets the user open a
 * holder's contact info, an SMS text, or the holder's policies in a second paged list, and from
 * there one policy's full details. Rows come either from a name search through RecordSearch or,
 * for an empty name, from index files that list group files. The state field records which list is
 * in front so that the shared Back command knows where to return. Holder-list paging is built in
 * run() on a new thread, signalled by two request flags set in commandAction. Detail-list paging
 * runs inline. When the index totals more than 500 rows, only one group's rows are held at a time
 * and PageSplitter moves between groups.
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

/**
 * One instance serves both lists it builds. It registers itself as the CommandListener of each
 * PagedListForm it creates, so every command from either list arrives in commandAction.
 */
public final class PolicyDueListScreen implements Runnable, CommandListener {

    /**
     * Read once, when the instance is created. All page sizes, page offsets and paging-command
     * decisions below use this value.
     */
    private int pageSize = ReminderConfig.getPageSize();

    /**
     * This is the 1-based page of the holder list. In grouped mode it is overwritten from
     * PageSplitter.getLastPage() whenever a different group is loaded.
     */
    private int currentPage = 1;

    /**
     * This is the 1-based page of the policy list. The Back command resets it to 1, so reopening a
     * holder's policies starts at the first page.
     */
    private int subCurrentPage = 1;

    /**
     * Total rows of the holder list, across every group in grouped mode. It is handed to
     * PagedListForm and compared with 500 in run() to choose how the page start index is computed.
     */
    private int recordCount;

    /**
     * Total policy rows for the selected holder. The detail paging commands are added only when
     * this is above pageSize.
     */
    private int subRecordCount;

    /**
     * Set to 1 while the holder list is in front and to 2 once a holder's policies are opened. The
     * Back command checks it, not the source displayable.
     */
    private int state;

    /**
     * Static, so the member and group mobile numbers picked by the last contact, SMS or detail action
     * stay visible to other classes.
     */
    public static String memberMobile, groupMobile;

    /**
     * Message built by the holder-list SMS command from the selected row only.
     */
    private String smsMessage;

    /**
     * Built from all of the selected holder's policy rows when the policies are opened. The detail
     * SMS command shows this same text whichever policy row is selected.
     */
    private String detailMessage;

    /**
     * This and the next three fields hold columns 2, 3, 1 and 0 of the last selected holder row,
     * and are passed on through setGroupMemberData.
     */
    private String groupCode;

    private String groupName;

    private String memberCode;

    private String memberName;

    /**
     * Title of the policy list, combining the holder's name and the total amount read from column
     * 4.
     */
    private String detailTitle;

    /**
     * Rebuilt each time a list is shown, with two headers for the holder list and four for the
     * policy list.
     */
    private String[] columnHeaders;

    /**
     * This is the value of PageSplitter.getSplitCount(), compared with groupIndex to decide
     * whether a later group exists.
     */
    private int lastGroupIndex;

    /**
     * Page count of the currently loaded group. It is refreshed whenever a group is loaded.
     */
    private int maxGroupPage;

    /**
     * Group position returned by PageSplitter.advance or retreat. It starts at 0 and is reset to 0
     * by Back from the holder list.
     */
    private int groupIndex;

    /**
     * Page within the loaded group. Moving past maxGroupPage or below 1 makes run() load the next
     * or previous group.
     */
    private int groupPage = 1;

    /**
     * Offset from PageSplitter.getStartOffset(). It is added to page starts so the list gets
     * absolute row numbers across groups.
     */
    private int groupOffset;

    /**
     * Non-null only after a grouped load. That null check is what switches paging between grouped
     * and flat mode everywhere.
     */
    private Vector groupStartRecords;

    private Vector groupEndRecords;

    /**
     * Holds the holder rows behind the holder list, and in grouped mode only the loaded group's
     * rows. Selected rows are read back from it by index.
     */
    private RecordSearch policyData;

    /**
     * Reused for two searches. One is the contact lookup from the holder list; the other is the
     * holder's policy rows that the detail commands and detail paging read.
     */
    private RecordSearch detailData;

    /**
     * Holds the contact lookup or the single-policy lookup made from the policy list.
     */
    private RecordSearch policyDetailData;

    /**
     * Replaced by a new form on every page shown. commandAction compares the source displayable
     * with the current instance.
     */
    private PagedListForm policyList;

    private PagedListForm detailList;

    /**
     * Passed along with the "No Record Found" alert after a failed or empty load. It must be set
     * with setParentForm before loading.
     */
    private Form parentForm;

    private Alert alert;

    private Command backCommand;

    private Command contactInfoCommand;

    private Command smsCommand;

    private Command policiesCommand;

    private Command policyDetailsCommand;

    private Command detailContactCommand;

    private Command detailSmsCommand;

    private Command nextPageCommand;

    private Command previousPageCommand;

    private Command detailNextPageCommand;

    private Command detailPreviousPageCommand;

    /**
     * Set on the UI side in commandAction and read by run() on the paging thread. run() clears it
     * once the page is handled, whether or not that succeeded.
     */
    private boolean nextPageRequested;

    private boolean previousPageRequested;

    // An empty name lists all policy holders from the index files.
    public final void loadPolicyHolders(String name) {
        // Marks the holder list as active before anything loads, so that Back from any later
        // screen resets the whole search.
        state = 1;
        try {
            // A null or blank name reads every group from the index files instead of searching by
            // name.
            if (name == null || name.trim().length() == 0) {
                loadGroupedRecords("/props/SB/SBPHSummNamewiseINDEX.txt", "/props/SB/");
                return;
            }
            ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
            String filename = ClientApplication.cliAppln.getFileName(name.trim(), ReminderConfig.sbPhSummNamewisePath);
            policyData = new RecordSearch(name.trim(), 0, 0, filename);
            policyData.loadRecords();
            Vector dataVec = policyData.getRecords();
            // The local is capped to one page while the field keeps the full count. For example,
            // 23 matches with a pageSize of 10 gives a field value of 23 and builds a first page
            // of 10 rows.
            int recordCount = dataVec.size();
            this.recordCount = dataVec.size();
            if (recordCount > pageSize) {
                recordCount = pageSize;
            }
            // With zero matches the waiting form is swapped back and the alert is shown, with
            // parentForm passed alongside it.
            if (recordCount <= 0) {
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                ClientApplication.cliAppln.setWaitingForm();
                alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
                // Alert.FOREVER keeps the alert up until the user dismisses it.
                alert.setTimeout(Alert.FOREVER);
                ClientApplication.cliAppln.switchDisplayable(alert, parentForm);
                return;
            }
            // Only column 0 (the name) and column 4 (the return amount) are displayed; the full
            // rows stay in policyData for the commands.
            String[][] data = new String[recordCount][2];
            for (int ii = 0; ii < recordCount; ii++) {
                String[] singleData = (String[]) dataVec.elementAt(ii);
                data[ii] = new String[]{singleData[0], singleData[4]};
            }
            showPolicyList(data, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
            ClientApplication.cliAppln.setWaitingForm();
            alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            ClientApplication.cliAppln.switchDisplayable(alert, parentForm);
        }
    }

    public final void setParentForm(Form form) {
        parentForm = form;
    }

    /**
     * Each command getter creates its Command once and then returns the same instance.
     * commandAction matches commands by reference, so every list must carry these exact objects.
     */
    private Command getBackCommand() {
        if (backCommand == null) {
            backCommand = new Command("Back", Command.BACK, 0);
        }
        return backCommand;
    }

    private Command getNextPageCommand() {
        if (nextPageCommand == null) {
            nextPageCommand = new Command("Next Page", Command.SCREEN, 3);
        }
        return nextPageCommand;
    }

    private Command getPreviousPageCommand() {
        if (previousPageCommand == null) {
            previousPageCommand = new Command("Previous Page", Command.SCREEN, 4);
        }
        return previousPageCommand;
    }


    /**
     * Back is tested first because both lists carry the same Back command. The other commands are
     * dispatched by the source list, since PagedListForm.selectCommand can come from either one.
     */
    public final void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            // Back from the holder list drops all loaded rows and every paging and group position,
            // then returns to the main form.
            if (state == 1) {
                currentPage = 1;
                subCurrentPage = 1;
                groupIndex = 0;
                groupPage = 1;
                policyData = null;
                detailData = null;
                policyDetailData = null;
                groupEndRecords = null;
                groupStartRecords = null;
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBPHMainForm());
            } else if (state == 2) {
                subCurrentPage = 1;
                ClientApplication.cliAppln.switchDisplayable(null, policyList);
                state = 1;
            }
        } else if (d == policyList) {
            if (c == contactInfoCommand) {
                try {
                    // The selected row is relative to the displayed page. It is mapped together
                    // with currentPage to an index into policyData's records.
                    int recordIndex = policyList.getSelectedRow();
                    recordIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(recordIndex, currentPage);

                    String[] row = (String[]) policyData.getRecords().elementAt(recordIndex);
                    String memberName = row[0];
                    // A non-numeric code in column 1 throws here and ends in the "No Record Found"
                    // alert.
                    int memberCode = Integer.parseInt(row[1]);
                    String filename = ClientApplication.cliAppln.getFileName(memberName, ReminderConfig.clientsNameWisePath);

                    // Looks up one contact record keyed by the member name and the member code from
                    // column 1.
                    detailData = new RecordSearch(memberName, 2, memberCode + "", 1, filename);

                    detailData.setExactMatch(true);
                    detailData.loadDetailRow();
                    String[] detailRow = detailData.getDetailRow();

                    // The found contact row fills the contact list. policyList is passed so that
                    // the contact screen can return to it.
                    ClientApplication.cliAppln.populateContactList(detailRow);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(policyList));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            } else if (c == smsCommand) {
                try {
                    int recordIndex = policyList.getSelectedRow();
                    recordIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(recordIndex, currentPage);

                    String[] row = (String[]) policyData.getRecords().elementAt(recordIndex);

                    // Group member details for the SMS

                    Vector records = new Vector();
                    // A single-row vector is used so the message builder gets the same kind of
                    // input as when it builds a message from a holder's policy rows.
                    records.addElement(row);
                    // Column 1 is used both as the mobile number and as the member code below.
                    String mobileNo = row[1];

                    // Columns 5 and 6 go into the static mobile fields, where other classes can
                    // read them.
                    memberMobile = row[5];
                    groupMobile = row[6];
                    memberName = row[0];
                    memberCode = row[1];
                    groupCode = row[2];
                    groupName = row[3];
                    ClientApplication.cliAppln.setGroupMemberData(groupCode, groupName, memberCode, memberName);
                    smsMessage = ClientApplication.cliAppln.getSBSMSMessageWithPHName(ReminderConfig.getMaturityDescription(), null, row[4], records, true, 4);
                    String message = smsMessage;
                    // The text box is fetched by the same arguments for each step. It is filled,
                    // and the phone field set, only when a message came back.
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBPolicyDetailTextBox(policyList, "PH"));

                    if (message != null) {
                    	ClientApplication.cliAppln.getSBPolicyDetailTextBox(policyList, "PH").setTitle(ReminderConfig.getMaturityDescription());
                    	ClientApplication.cliAppln.getSBPolicyDetailTextBox(policyList, "PH").setString(message.trim());
                    	ClientApplication.cliAppln.getPhoneTextField1().setString(mobileNo);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            } else if (c == policiesCommand || c == PagedListForm.selectCommand) {
                // Set before the try, so even a failed lookup leaves Back returning to the holder
                // list.
                state = 2;
                try {
                    int recordIndex = policyList.getSelectedRow();
                    recordIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(recordIndex, currentPage);

                    String[] row = (String[]) policyData.getRecords().elementAt(recordIndex);
                    String memberCode = row[1];
                    String totalAmount = row[4];
                    // This local shadows the memberName field. Both hold column 0, and the field is
                    // set again below.
                    String memberName = row[0];
                    // The file is chosen by the trimmed holder name. The search inside it uses the
                    // member code, as the comment below says.
                    String filename = ClientApplication.cliAppln.getFileName(memberName.trim(), ReminderConfig.sbPolicyMembIdwisePath);
                    detailTitle = "For " + memberName + " Total Rtn.Amt:" + totalAmount;

                    this.memberName = row[0];
                    this.memberCode = row[1];
                    this.groupCode = row[2];
                    this.groupName = row[3];
                    ClientApplication.cliAppln.setGroupMemberData(groupCode, groupName, memberCode, memberName);


                    // Policies are filtered by the member code from column 1, not by the member name
                    // used to pick the file.
                    detailData = new RecordSearch(memberCode, 2, 2, filename);

                    detailData.setExactMatch(true);
                    detailData.loadRecords();
                    Vector records = detailData.getRecords();
                    // Same capping as the holder list: subRecordCount keeps the full count and
                    // only the first pageSize rows are shown.
                    int recordCount = records.size();
                    subRecordCount = records.size();
                    if (recordCount > pageSize) {
                        recordCount = pageSize;
                    }

                    // Columns 4 to 7 fill the four displayed columns, Policy No., Typ, Due Dt and
                    // Rtn.Amt.
                    String[][] data = new String[recordCount][4];
                    for (int ii = 0; ii < recordCount; ii++) {
                        String[] singleData = (String[]) records.elementAt(ii);
                        data[ii] = new String[]{singleData[4], singleData[5], singleData[6], singleData[7]};
                    }

                    // The first page of the matching rows goes to the list; the detail paging
                    // commands show the others.
                    showDetailList(data, 0);
                    // Runs after showDetailList even when it showed the empty-result alert. The
                    // message covers all of the holder's rows, not just the first page.
                    detailMessage = ClientApplication.cliAppln.getSBSMSMessageWithPHName(ReminderConfig.getMaturityDescription(), memberName, totalAmount, records, false, 3);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            } else if (c == nextPageCommand) {
                nextPageRequested = true;
                startPagingThread();
            } else if (c == previousPageCommand) {
                previousPageRequested = true;
                startPagingThread();
            }
        } else if (d == detailList) {
            if (c == detailContactCommand) {
                try {
                    int recordIndex = detailList.getSelectedRow();
                    // Detail rows are mapped with subCurrentPage, the policy list's own page
                    // counter.
                    recordIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(recordIndex, subCurrentPage);

                    String[] singleData = (String[]) detailData.getRecords().elementAt(recordIndex);
                    // The first column must be numeric
                    Integer.parseInt(singleData[0]);
                    // The member code is read from column 2 and the member name from column 3 of the full
                    // row, not from the displayed columns.
                    int memberCode = Integer.parseInt(singleData[2]);
                    String memberName = singleData[3];

                    // Columns 8 and 9 of the policy row hold the mobile numbers.
                    memberMobile = singleData[8];
                    groupMobile = singleData[9];
                    String filename = ClientApplication.cliAppln.getFileName(memberName, ReminderConfig.clientsNameWisePath);
                    // This is the same contact lookup as from the holder list, but the name and
                    // code are taken from the policy row.
                    policyDetailData = new RecordSearch(memberName, 2, memberCode + "", 1, filename);
                    policyDetailData.setExactMatch(true);
                    policyDetailData.loadDetailRow();
                    String[] details = policyDetailData.getDetailRow();

                    ClientApplication.cliAppln.populateContactList(details);
                    // detailList is passed so that the contact screen returns to the policy list.
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(detailList));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            } else if (c == detailSmsCommand) {
                try {
                    int recordIndex = detailList.getSelectedRow();
                    recordIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(recordIndex, subCurrentPage);
                    String[] row = (String[]) detailData.getRecords().elementAt(recordIndex);

                    // Contact and SMS both use columns 8 and 9 for the mobile numbers.
                    memberMobile = row[8];
                    groupMobile = row[9];

                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBPolicyDetailTextBox(detailList, "PH"));
                    ClientApplication.cliAppln.getSBPolicyDetailTextBox(detailList, "PH").setTitle(ReminderConfig.getMaturityDescription());
                    // detailMessage was built when the policies were opened. Only the mobile
                    // fields depend on the selected row.
                    ClientApplication.cliAppln.getSBPolicyDetailTextBox(detailList, "PH").setString(detailMessage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            } else if (c == policyDetailsCommand || c == PagedListForm.selectCommand) {
                try {
                    int recordIndex = detailList.getSelectedRow();
                    recordIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(recordIndex, subCurrentPage);
                    String[] singleData = (String[]) detailData.getRecords().elementAt(recordIndex);
                    // Column 4 is the policy number shown in the first displayed column. It
                    // selects the policy file and is the search key.
                    String policyNo = singleData[4];
                    String filename = ClientApplication.cliAppln.getSBPolicyFileName(policyNo, ReminderConfig.sbPolicyPath);
                    policyDetailData = new RecordSearch(policyNo, 7, 0, filename);
                    policyDetailData.setExactMatch(true);
                    policyDetailData.loadDetailRow();
                    String[] details = policyDetailData.getDetailRow();
                    // The header row supplies the labels for the detail text, so label order
                    // follows the file.
                    String[] keys = policyDetailData.getHeaderRow();

                    String detailText = "";
                    String planTermPpt = "";

                    // Column 3 of the policy record is used as the name in the heading.
                    String memberName = details[3];

                    // Columns 4 to 15 become "label - value" lines. Plan, Term and PPT are
                    // gathered into one line that is written when the PPT column is reached. For
                    // example, Plan 814, Term 20 and PPT 16 build "/814/20/16", and substring(1)
                    // gives "Plan/Term/PPT:814/20/16".
                    for (int ii = 4; ii < 16; ii++) {
                        if (keys[ii].equalsIgnoreCase("Plan") || keys[ii].equalsIgnoreCase("Term") || keys[ii].equalsIgnoreCase("PPT")) {
                            planTermPpt += "/" + details[ii];

                            if (keys[ii].equalsIgnoreCase("PPT")) {
                                detailText += "Plan/Term/PPT:" + planTermPpt.substring(1, planTermPpt.length()) + "\n";
                            }
                        } else {
                            detailText += keys[ii] + " - " + details[ii] + "\n";
                        }
                    }

                    // Columns 16 and 17 of the policy record hold the mobile numbers.
                    memberMobile = details[16];
                    groupMobile = details[17];

                    // Trimming drops the newline left after the last line.
                    detailText = detailText.trim();

                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBPolicyDetailTextBox(detailList, "PH"));
                    ClientApplication.cliAppln.getSBPolicyDetailTextBox(detailList, "PH").setTitle("Policy Details");
                    ClientApplication.cliAppln.getSBPolicyDetailTextBox(detailList, "PH").setString("Policy Details of " + memberName + "\n" + detailText);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            } else if (c == detailNextPageCommand) {
                try {
                    int recordIndex = policyList.getSelectedRow();
                    recordIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo(recordIndex);

                    String[] row = (String[]) policyData.getRecords().elementAt(recordIndex);
                    String memberName = row[0];

                    ClientApplication.cliAppln.getFileName(memberName.trim(), ReminderConfig.sbPolicyMembIdwisePath);
                    // Paging reuses the rows loaded when the policies were opened. No file is read
                    // again for them.
                    Vector records = detailData.getRecords();
                    int recordCount = records.size();
                    subRecordCount = records.size();
                    // For example, with 23 rows and a pageSize of 10, moving from page 2 to page 3
                    // gives pageStart 20 and 3 rows. Moving on to page 4 gives pageStart 30 and -7
                    // rows, so the page number is put back and the last-page alert is shown.
                    subCurrentPage++;
                    int pageStart = pageSize * (subCurrentPage - 1);
                    int rowsOnPage = recordCount - pageStart;
                    if (pageSize <= rowsOnPage) {
                        rowsOnPage = pageSize;
                    }
                    if (rowsOnPage <= 0) {
                        subCurrentPage--;
                        alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    String[][] data = new String[rowsOnPage][4];
                    int jj = 0;
                    // ii walks the source rows and jj fills the page array, stopping after rowsOnPage
                    // rows.
                    for (int ii = pageStart; jj < rowsOnPage; ii++) {
                        String[] singleData = (String[]) records.elementAt(ii);
                        data[jj] = new String[]{singleData[4], singleData[5], singleData[6], singleData[7]};
                        jj++;
                    }
                    // pageStart is passed as the absolute index of the first row on the new page.
                    showDetailList(data, pageStart);
                } catch (Exception ex) {
                    // Undoes the increment so the counter still matches the page on screen.
                    subCurrentPage--;
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            } else if (c == detailPreviousPageCommand) {
                try {
                    int recordIndex = policyList.getSelectedRow();
                    recordIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo(recordIndex);

                    policyData.getRecords().elementAt(recordIndex);
                    Vector records = detailData.getRecords();
                    subRecordCount = records.size();

                    // Page 1 has no earlier page, so only the alert is shown and the counter is
                    // left as it is.
                    if (subCurrentPage == 1) {
                        alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    if (subCurrentPage > 1) {
                        subCurrentPage--;
                    }
                    // Earlier pages are always full, so exactly pageSize rows are copied. For
                    // example, going from page 3 to page 2 with a pageSize of 10 copies rows 10 to
                    // 19.
                    int pageStart = pageSize * (subCurrentPage - 1);
                    String[][] data = new String[pageSize][4];

                    int jj = 0;

                    int endIndex = pageStart + pageSize;
                    for (int ii = pageStart; ii < endIndex; ii++) {
                        String[] singleData = (String[]) records.elementAt(ii);
                        data[jj] = new String[]{singleData[4], singleData[5], singleData[6], singleData[7]};
                        jj++;
                    }
                    showDetailList(data, pageStart);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            }
        }
    }

    /**
     * startIndex is the absolute index of the page's first row. Together with recordCount it decides
     * which paging commands are added.
     */
    private void showPolicyList(String[][] data, int startIndex) {
        // The list is rebuilt as a new form for every page, so the paging commands are chosen
        // afresh each time.
        columnHeaders = new String[]{"Name", "Rtn.Amt"};
        // startIndex and recordCount let the form number rows absolutely and know the full size of
        // the list.
        policyList = new PagedListForm(ReminderConfig.getMaturityDescription(), "List of Policy holder with SB/Maturity Due", columnHeaders, 0, data, new int[]{1, 1}, true, true, startIndex, recordCount);
        policyList.addCommand(getBackCommand());
        policyList.addCommand(getContactInfoCommand());
        policyList.addCommand(getSmsCommand());
        policyList.addCommand(getPoliciesCommand());
        // After a grouped load (above 500 rows) paging is by group: next is offered until the
        // last page of the last group, and previous until the first page of group 1.
        if (groupStartRecords != null) {
            // For example, with lastGroupIndex 3, groupIndex 3, groupPage 2 and maxGroupPage 4,
            // Next Page is still offered. At groupPage 4 it is not.
            if (groupIndex == lastGroupIndex) {
                if (groupPage < maxGroupPage) {
                    policyList.addCommand(getNextPageCommand());
                }
            } else if (groupIndex < lastGroupIndex) {
                policyList.addCommand(getNextPageCommand());
            }
            if (groupIndex == 1) {
                if (groupPage > 1)
                    policyList.addCommand(getPreviousPageCommand());
            } else if (groupIndex > 1) {
                policyList.addCommand(getPreviousPageCommand());
            }
        } else if (currentPage == 1 && (startIndex + pageSize) < recordCount) {
            policyList.addCommand(getNextPageCommand());
        } else if ((startIndex + pageSize) < recordCount) {
            policyList.addCommand(getPreviousPageCommand());
            policyList.addCommand(getNextPageCommand());
        } else if (currentPage != 1) {
            policyList.addCommand(getPreviousPageCommand());
        }
        // Set after the commands are added. commandAction then tells the lists apart by comparing
        // the source with policyList or detailList.
        policyList.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable(null, policyList);
    }

    private void showDetailList(String[][] data, int startIndex) {
        // With no rows the alert is shown and the detail list is not built, so detailList keeps
        // any earlier form.
        if (data.length == 0) {
        	ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
            ClientApplication.cliAppln.setWaitingForm();
            alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            ClientApplication.cliAppln.switchDisplayable(null, alert);
            return;
        }
        columnHeaders = new String[]{"Policy No.", "Typ", "Due Dt", "Rtn.Amt"};
        // The total is subRecordCount, so row numbering spans the holder's policies and not the
        // holder list.
        detailList = new PagedListForm(ReminderConfig.getMaturityDescription(), detailTitle, columnHeaders, 0, data, new int[]{1, 1, 1, 1}, true, true, startIndex, subRecordCount);
        detailList.addCommand(getBackCommand());
        detailList.addCommand(getDetailContactInfoCommand());
        detailList.addCommand(getDetailSmsCommand());
        detailList.addCommand(getPolicyDetailsCommand());
        // Both detail paging commands are added together whenever there is more than one page.
        // Going past the first or last page is handled by alerts in commandAction.
        if (subRecordCount > pageSize) {
            detailList.addCommand(getDetailNextPageCommand());
            detailList.addCommand(getDetailPreviousPageCommand());
        }
        detailList.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable(null, detailList);
    }

    private Command getContactInfoCommand() {
        if (contactInfoCommand == null) {
            contactInfoCommand = new Command("Contact Info", Command.SCREEN, 2);
        }
        return contactInfoCommand;
    }

    private Command getSmsCommand() {
        if (smsCommand == null) {
            smsCommand = new Command("SMS", Command.SCREEN, 1);
        }
        return smsCommand;
    }

    private Command getPoliciesCommand() {
        if (policiesCommand == null) {
            policiesCommand = new Command("Policies", Command.SCREEN, 0);
        }
        return policiesCommand;
    }

    private Command getDetailContactInfoCommand() {
        if (detailContactCommand == null) {
            detailContactCommand = new Command("Contact Info", Command.SCREEN, 1);
        }
        return detailContactCommand;
    }

    private Command getDetailSmsCommand() {
        if (detailSmsCommand == null) {
            detailSmsCommand = new Command("SMS", Command.SCREEN, 2);
        }
        return detailSmsCommand;
    }

    private Command getPolicyDetailsCommand() {
        if (policyDetailsCommand == null) {
            policyDetailsCommand = new Command("Policy Details", Command.SCREEN, 0);
        }
        return policyDetailsCommand;
    }

    /**
     * These are separate instances from the holder-list paging commands. commandAction acts on
     * them only when the policy list is the source.
     */
    private Command getDetailNextPageCommand() {
        if (detailNextPageCommand == null) {
            detailNextPageCommand = new Command("Next Page", Command.SCREEN, 3);
        }
        return detailNextPageCommand;
    }

    private Command getDetailPreviousPageCommand() {
        if (detailPreviousPageCommand == null) {
            detailPreviousPageCommand = new Command("Previous Page", Command.SCREEN, 4);
        }
        return detailPreviousPageCommand;
    }

    private void loadGroupedRecords(String path, String rootDir) {
    	ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());

        // Each index row names a group file in column 0 and gives its row count in column 1.
        RecordFetcher fetcher = new RecordFetcher();
        Vector indexRows = fetcher.loadRows(path);

        // For each group, counts holds {2, size + 1, size}, in the form PageSplitter.split takes.
        int[][] counts = new int[indexRows.size()][3];
        String[] groupFiles = new String[indexRows.size()];

        int total = 0;
        for (int ii = 0; ii < indexRows.size(); ii++) {
            String[] indexRow = (String[]) indexRows.elementAt(ii);
            // Index rows with an empty first column are skipped. Their counts stay zero and their
            // file entry stays null.
            if (!indexRow[0].equals("")) {
                // A non-numeric count throws here. This method has no catch of its own, so the
                // alert comes from the caller.
                int groupSize = Integer.parseInt(indexRow[1]);
                counts[ii][0] = 2;
                counts[ii][1] = groupSize + 1;
                counts[ii][2] = groupSize;
                // For example, groups of 300 and 250 rows total 550, which is above 500 and
                // selects the grouped path.
                total += groupSize;
                groupFiles[ii] = rootDir + indexRow[0];
            }
        }

        // Large result sets are loaded group by group
        if (total > 500) {
            PageSplitter splitter = new PageSplitter(pageSize);
            splitter.split(counts, groupFiles, total);

            lastGroupIndex = splitter.getSplitCount();
            maxGroupPage = splitter.getPageCount();
            groupStartRecords = splitter.getRanges();
            groupEndRecords = splitter.getEntries();

            // The first advance from groupIndex loads one group's rows, which getRows() then
            // returns.
            groupIndex = splitter.advance(groupIndex, groupStartRecords, groupEndRecords);
            Vector dataVec = splitter.getRows();

            int recordCount = dataVec.size();
            // The total across all groups is kept, not just the loaded group, so the list counts
            // the rows of every group.
            this.recordCount = total;

            if (recordCount > pageSize) {
                recordCount = pageSize;
            }
            if (recordCount > 0) {
                String[][] data = new String[recordCount][2];
                for (int ii = 0; ii < recordCount; ii++) {
                    String[] singleData = (String[]) dataVec.elementAt(ii);
                    data[ii] = new String[]{singleData[0], singleData[4]};
                }
                // The list is shown first and policyData is filled right after it. The list's
                // commands read selected rows back from policyData.
                showPolicyList(data, 0);

                // An empty-key RecordSearch is used only as a holder for the loaded rows.
                policyData = new RecordSearch("", 0, 0, "");
                policyData.setRecords(dataVec);
            } else {
            	ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                ClientApplication.cliAppln.setWaitingForm();
                alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
                alert.setTimeout(Alert.FOREVER);
                ClientApplication.cliAppln.switchDisplayable(alert, parentForm);
            }
        } else {
            // For 500 rows or fewer, every group file is read in index order and joined into one
            // vector, so paging is flat.
            Vector dataVec = new Vector();
            for (int ii = 0; ii < indexRows.size(); ii++) {
                Vector groupRows = fetcher.loadRows(groupFiles[ii]);
                for (int jj = 0; jj < groupRows.size(); jj++) {
                    String[] singleData = (String[]) groupRows.elementAt(jj);
                    dataVec.addElement(singleData);
                }
            }
            int recordCount = dataVec.size();
            this.recordCount = dataVec.size();
            if (recordCount > pageSize) {
                recordCount = pageSize;
            }
            if (recordCount <= 0) {
            	ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                ClientApplication.cliAppln.setWaitingForm();
                alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
                alert.setTimeout(Alert.FOREVER);
                ClientApplication.cliAppln.switchDisplayable(alert, parentForm);
            } else {
                String[][] data = new String[recordCount][2];

                for (int ii = 0; ii < recordCount; ii++) {
                    String[] singleData = (String[]) dataVec.elementAt(ii);
                    data[ii] = new String[]{singleData[0], singleData[4]};
                }
                showPolicyList(data, 0);
            }
            // policyData is set even when no rows were found.
            policyData = new RecordSearch("", 0, 0, "");
            policyData.setRecords(dataVec);
        }
    }

    /**
     * Each request starts a new thread. run() is synchronized, so overlapping requests are handled
     * one after the other.
     */
    private void startPagingThread() {
        Thread t = new Thread(this);
        t.start();
    }

    public final synchronized void run() {
        if (nextPageRequested) {
            try {
                // This is the absolute start of the next page in grouped mode. For example, with a
                // pageSize of 10, currentPage 2 and groupOffset 0 it is 20.
                int startIndex = pageSize * currentPage;
                startIndex += groupOffset;
                Vector dataVec;
                int recordCount;
                if (groupStartRecords != null) {
                    groupPage++;
                    // While the group still has pages, the page comes from the rows already held.
                    // Otherwise the next group's rows replace them.
                    if (groupPage <= maxGroupPage) {
                        dataVec = policyData.getRecords();
                        recordCount = dataVec.size();
                    } else {
                    	ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
                        // The old group's rows are cleared before the next group is loaded, so
                        // only one group is held at a time.
                        policyData.clearSummaries(null);
                        policyData.setRecords(null);

                        PageSplitter splitter = new PageSplitter(pageSize);
                        groupIndex = splitter.advance(groupIndex, groupStartRecords, groupEndRecords);
                        dataVec = splitter.getRows();


                        // The offset and page counters are all taken from the newly loaded group.
                        // currentPage is then incremented below like any other page move.
                        groupOffset = splitter.getStartOffset();
                        groupPage = splitter.getFirstPage();
                        currentPage = splitter.getLastPage();
                        maxGroupPage = splitter.getPageCount();

                        recordCount = dataVec.size();

                        policyData.setRecords(dataVec);

                    }
                } else {
                    dataVec = policyData.getRecords();
                    recordCount = dataVec.size();
                    // In flat mode the count is refreshed from the held rows.
                    this.recordCount = recordCount;
                }
                currentPage++;
                int pageStart = pageSize * (currentPage - 1);
                // This uses the same arithmetic as the detail Next Page. A non-positive row count
                // means there is no page left, and currentPage is put back.
                int rowsOnPage = recordCount - pageStart;
                if (pageSize <= rowsOnPage) {
                    rowsOnPage = pageSize;
                }
                if (rowsOnPage <= 0) {
                    currentPage--;
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                } else {
                    String[][] data = new String[rowsOnPage][2];
                    int jj = 0;
                    for (int ii = pageStart; jj < rowsOnPage; ii++) {
                        String[] singleData = (String[]) dataVec.elementAt(ii);
                        data[jj] = new String[]{singleData[0], singleData[4]};
                        jj++;
                    }
                    // Above 500 rows, startIndex carries groupOffset so numbering continues across
                    // groups. Otherwise pageStart is already absolute.
                    if (this.recordCount > 500) {
                        showPolicyList(data, startIndex);
                    } else {
                        showPolicyList(data, pageStart);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                currentPage--;
                alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                ClientApplication.cliAppln.switchDisplayable(null, alert);
            }
            nextPageRequested = false;
        } else if (previousPageRequested) {
            try {
                Vector dataVec;
                int recordCount;
                if (groupStartRecords != null) {
                    groupPage--;
                    // While groupPage is still 1 or more, the page comes from the held rows. At 0
                    // the previous group is loaded through retreat.
                    if (groupPage > 0) {
                        dataVec = policyData.getRecords();
                        recordCount = dataVec.size();
                    } else {
                    	ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
                        policyData.clearSummaries(null);
                        policyData.setRecords(null);

                        PageSplitter splitter = new PageSplitter(pageSize);
                        groupIndex = splitter.retreat(groupIndex, groupStartRecords, groupEndRecords);
                        dataVec = splitter.getRows();

                        groupOffset = splitter.getStartOffset();
                        groupPage = splitter.getFirstPage();
                        currentPage = splitter.getLastPage();
                        maxGroupPage = splitter.getPageCount();
                        recordCount = dataVec.size();
                        policyData.setRecords(dataVec);

                    }
                } else {
                    dataVec = policyData.getRecords();
                    recordCount = dataVec.size();
                    this.recordCount = recordCount;
                }

                // In flat mode page 1 stops here with an alert. After a group change, currentPage
                // comes from the splitter.
                if (currentPage == 1) {
                    alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                } else {
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    int pageStart = pageSize * (currentPage - 1);
                    // Earlier pages are full, so a full pageSize array is filled from pageStart.
                    String[][] data = new String[pageSize][2];

                    int jj = 0;

                    int endIndex = pageStart + pageSize;
                    for (int ii = pageStart; ii < endIndex; ii++) {
                        String[] singleData = (String[]) dataVec.elementAt(ii);
                        data[jj] = new String[]{singleData[0], singleData[4]};
                        jj++;
                    }
                    if (this.recordCount > 500) {
                        // groupOffset turns the in-group page start into an absolute row index for
                        // the list.
                        showPolicyList(data, pageStart + groupOffset);
                    } else {
                        showPolicyList(data, pageStart);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                ClientApplication.cliAppln.switchDisplayable(null, alert);
            }
            // Cleared after either outcome, so the next command starts with both flags false.
            previousPageRequested = false;
        }
    }
}
