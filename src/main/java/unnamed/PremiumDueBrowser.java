/*
 * Drives a four-level premium-due drill-down on a Java ME device, with every level shown as a
 * PagedListForm. search or loadGroupedRecords loads group summary rows into holderData and shows
 * the holder list. commandAction then dispatches on the fired command and the shown screen, either
 * to the policy rows of a group (groupListScreen) or to its member rows (policyListScreen), and
 * from a member to that member's policies (premiumListScreen). Each level keeps its rows in its
 * own RecordSearch field and its own page counter. Holder paging runs on a worker thread through
 * run. mode and currentModule tell Back which screen to restore.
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

public final class PremiumDueBrowser implements Runnable, CommandListener
{
    /**
     * Read once at construction. Every level caps a shown page at this many rows and finds a page
     * start as pageSize times a page number.
     */
    private int                                          pageSize        = ReminderConfig.getPageSize();
    /**
     * Set to 1 by showHolderList and to 2 when a holder row is opened. Back checks it, and while
     * it is still 0 Back does nothing.
     */
    private int mode                                                     = 0;
    /**
     * One-based page number of the holder list. run increments it before showing a page and takes
     * it back if the page turns out empty.
     */
    private int                                          pageNo          = 1;
    /**
     * One-based page number shared by groupListScreen and policyListScreen, because both page
     * through groupData. Back to the holder list sets it to 1 again.
     */
    private int                                          groupPageNo     = 1;
    /**
     * One-based page number of premiumListScreen. Back from the premium list sets it to 1 again.
     */
    private int                                          policyPageNo    = 1;
    /**
     * Row count of the last loaded level-2 or level-3 list. The show methods pass it to
     * PagedListForm as the total and add the Next and Previous commands only when it exceeds
     * pageSize.
     */
    private int                                          groupTotal      = 0;

    // Pagination metadata for loadGroupedRecords.
    private int blockCount   = 0;
    /**
     * Pages in the block that is loaded now. showHolderList and run compare blockPage against it
     * to decide whether the next page is still inside this block.
     */
    private int blockPageCount    = 0;
    /**
     * Position of the loaded block as PageSplitter's advance and retreat return it. showHolderList
     * treats 1 as the first block and blockCount as the last.
     */
    private int blockIndex   = 0;
    /**
     * One-based page inside the current block. run moves it by one per page, and a new block is
     * loaded when it passes blockPageCount or drops to 0.
     */
    private int blockPage    = 1;
    /**
     * Absolute row offset of the first row of the loaded block. It is added to in-block offsets so
     * that row numbering continues across blocks.
     */
    private int blockOffset  = 0;
    /**
     * Total holder records from the last load. Holder paging runs in block mode only when the index
     * load above 500 split them into blocks (blockRanges set).
     */
    private int totalRecords = 0;

    /**
     * Set by commandAction before startWorker, read and cleared by run. This flag is checked
     * first, so it wins if both flags are set.
     */
    private boolean    nextPending     = false;
    /**
     * Same handoff as nextPending, for the holder list's Previous Page.
     */
    private boolean    previousPending = false;

    /**
     * Shared scratch array that each show method overwrites with its own headers before building
     * its screen.
     */
    private String[]                                     columnHeaders;

    /**
     * Rebuilt by every showHolderList call. commandAction compares the event's displayable with
     * this field, so only the newest instance dispatches holder commands.
     */
    private PagedListForm                                holderListScreen;
    /**
     * Policy rows of one group, built by showGroupList.
     */
    private PagedListForm                                groupListScreen;
    /**
     * Member rows of one group, built by showPolicyList. Back from the premium list returns to
     * this instance.
     */
    private PagedListForm                                policyListScreen;
    /**
     * Policy rows of one member, built by showPremiumList.
     */
    private PagedListForm                                premiumListScreen;
    /**
     * Reused for every message. Each assignment replaces the previous alert.
     */
    private Alert                                        alert;
    /**
     * Holder rows: column 0 is the group name, 1 the group key and 2 the due total. In block mode
     * it holds only the loaded block.
     */
    private RecordSearch                                    holderData;
    /**
     * Rows of the opened group. The contact lookup on the holder list replaces it with a
     * single-detail search, so it no longer holds list rows after that.
     */
    private RecordSearch                                    groupData;
    /**
     * Member policies for the premium list. The premium-details and contact lookups on
     * groupListScreen and policyListScreen also reuse this field.
     */
    private RecordSearch                                    policyData;
    /**
     * Detail searches started from the premium list.
     */
    private RecordSearch                                    premiumData;
    /**
     * Static, so code outside this class can read the phone of the last selected row. It is set
     * before each SMS, details or contact screen is shown.
     */
    public static  String      selectedPhone;
    /**
     * Static companion of selectedPhone. It holds the e-mail column of the same row.
     */
    public static  String      selectedEmail;

    /**
     * Message text built from all rows of the opened group, not just the shown page. Both the
     * group SMS and the member SMS prefill their text box with it.
     */
    private String                              smsMessage;
    /**
     * Message text for the premium list. It is rebuilt on drill-in and on each premium page move.
     */
    private String                              policySmsMessage;
    /**
     * Scratch for the text placed into the detail or SMS text box.
     */
    private String                              detailText;
    /**
     * search stores the raw query here.
     */
    private String                              searchText;
    /**
     * "PolicyHolderModule" at level 2, "PolicyHolder_PolicyModule" on the premium list. Back reads
     * it to choose the screen to restore.
     */
    private String                              currentModule;
    /**
     * Title of policyListScreen. showPolicyList reads this field rather than a parameter, so
     * paging keeps the title set on drill-in.
     */
    private String                              headerTitle;
    /**
     * Title of premiumListScreen, set when a member's policies are opened.
     */
    private String                              policyHeaderTitle;
    /**
     * Each command below is created lazily in a show method and then reused. commandAction matches
     * commands by identity, so rebuilt screens must carry these same objects.
     */
    private Command                             policyContactInfoCommand;
    private Command                             policySmsCommand;
    private Command                             policyPoliciesCommand;
    private Command                             policyNextPageCommand;
    private Command                             policyPreviousPageCommand;
    private Command                             premiumSmsCommand;
    private Command                             premiumDetailsCommand;
    private Command                             premiumContactInfoCommand;
    private Command                             premiumNextPageCommand;
    private Command                             premiumPreviousPageCommand;
    /**
     * The group-level Next and Previous commands are kept apart from the holder-level ones, so the
     * same labels lead to different paging code.
     */
    private Command                             groupSmsCommand;
    private Command                             groupContactInfoCommand;
    private Command                             groupNextPageCommand;
    private Command                             groupPreviousPageCommand;
    private Command                             groupPremiumDetailsCommand;
    /**
     * One Back instance shared by all four screens. The first branch of commandAction matches it
     * before any screen check.
     */
    private Command                             backCommand;
    private Command                             holderPoliciesCommand;
    private Command                             holderPolicyHolderCommand;
    private Command                             holderContactInfoCommand;
    private Command                             nextPageCommand;
    private Command                             previousPageCommand;

    // Block metadata for loadGroupedRecords.
    private Vector  blockRanges;
    private Vector  blockEntries;
    /**
     * Set when a holder's member list is opened. The member SMS uses it as the group name, because
     * member rows carry only a group code.
     */
    private String selectedGroupName;
    /**
     * The no-record alerts in search and loadGroupedRecords return to this form.
     */
    private Form form;

    /**
     * Sets the reference to the parent form.
     */
    public final void setForm(Form f)
    {
        // search's no-record alerts switch back to this form, so set it before the first search.
        form = f;
    }

    /**
     * Loads records into the browser by group name and input value.
     */
    public final void search(String query)
    {
        // The query is kept even though an empty one goes down the full-index path below.
        searchText = query;

        try
        {
           // A null or blank query lists every group from the grouped index instead of matching by
           // name. The method returns right after that path.
           if(query==null || query.trim().length()==0)
           {
               loadGroupedRecords("/props/PD/PDGPSummGroupNamewiseINDEX.txt", "/props/PD/");
              return;
           }
           else
           {
              // getFileName picks the data file for the trimmed query under this configured
              // folder.
              String filePath = ReminderConfig.pdGpSummGroupNamewisePath;
              PremiumDueBrowser premiumduebrowser = this;
              this.searchText = query;
              // The waiting form is shown before the blocking load. Each exit path replaces it
              // with a list or an alert.
              ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
               String fileName = ClientApplication.cliAppln.getFileName(query.trim(), filePath);
              premiumduebrowser.holderData = new RecordSearch(query.trim(), 0, 0, fileName);
              premiumduebrowser.holderData.loadRecords();
              Vector rows = premiumduebrowser.holderData.getRecords();
              int pageRows = rows.size();

              // totalRecords keeps the full match count while pageRows is capped. With 37 matches
              // and pageSize 10, 10 rows are shown and showHolderList sees 37, so it offers Next.
              premiumduebrowser.totalRecords = rows.size();

              if(pageRows > premiumduebrowser.pageSize)
                 pageRows = premiumduebrowser.pageSize;

              if(pageRows > 0)
              {
                 // Each list row takes column 0 (group name) and column 2 (due amount). Column 1,
                 // the key, stays in holderData for the selection lookups.
                 String listItems[][] = new String[pageRows][2];
                 for(int j = 0; j < pageRows; j++)
                 {
                    String row[] = (String[])rows.elementAt(j);
                    listItems[j] = (new String[] {
                       row[0], row[2]
                    });
                 }

                 premiumduebrowser.showHolderList(listItems, 0);
              } else
              {
                 // Every failure path in this class runs the same sequence: replace the waiting
                 // form, reset it with setWaitingForm, then show an alert that waits for the user
                 // because of the FOREVER timeout.
                 ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                 ClientApplication.cliAppln.setWaitingForm();
                 premiumduebrowser.alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                 premiumduebrowser.alert.setTimeout(Alert.FOREVER);
                 ClientApplication.cliAppln.switchDisplayable(premiumduebrowser.alert, premiumduebrowser.form);
              }
           }
        }
        catch(Exception exception)
        {
           // Any exception, such as a missing file or a short row, ends in the same No Record
           // Found alert.
           exception.printStackTrace();
           ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
           ClientApplication.cliAppln.setWaitingForm();
            alert = new Alert("PremiumDue", "No Record Found", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            ClientApplication.cliAppln.switchDisplayable(alert, form);
        }
    }

    /**
     * Lazily creates the single Back command. commandAction compares against the backCommand
     * field, which is set only through this getter.
     */
    private Command getBackCommand()
    {
        if (backCommand == null)
            backCommand = new Command("Back", Command.BACK, 0);
        return backCommand;
    }

    /**
     * Holder-level Next Page with priority 4. It is added only by showHolderList, and pressing it
     * hands the work to run.
     */
    private Command getNextPageCommand()
    {
        if (null == nextPageCommand)
            nextPageCommand = new Command("Next Page", Command.SCREEN, 4);
        return nextPageCommand;
    }

    /**
     * Holder-level Previous Page with priority 5, the counterpart of the getter above.
     */
    private Command getPreviousPageCommand()
    {
        if (null == previousPageCommand)
            previousPageCommand = new Command("Previous Page", Command.SCREEN, 5);
        return previousPageCommand;
    }

    /**
     * Dispatches first on Back, then on which screen fired. Most row actions turn the on-screen
     * row into an index into the loaded records with getSelectedRowCountbyPageNo1 and that level's
     * page counter, then load the next level or a detail row. Exceptions become alerts; paging
     * errors restore the counter where they had advanced it.
     */
    public final void commandAction(Command command, Displayable displayable)
    {
        if (command == backCommand)
        {
            // Back from the holder list leaves the browser. It clears page state, all loaded data
            // and the block metadata so the next load starts from the first page and block.
            if (mode == 1)
            {
                pageNo = 1;
                blockIndex = 0;
                blockPage = 1;
                holderData = null;
                groupData = null;
                policyData   = null;
                premiumData  =null;
                blockRanges    = null;
                blockEntries   = null;
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPremiumDueGroupForm());
                return;
            } else if (mode == 2)
            {
                // Back from a level-2 screen returns to the holder list and resets the shared
                // level-2 page counter.
                if (currentModule.equals("PolicyHolderModule"))
                {
                    groupPageNo = 1;
                    ClientApplication.cliAppln.switchDisplayable(null, holderListScreen);
                    mode = 1;
                }
                // Back from the premium list goes to the member list. currentModule is set to the
                // level-2 value so a second Back reaches the holder list.
                if (currentModule.equals("PolicyHolder_PolicyModule"))
                {
                    policyPageNo = 1;
                    ClientApplication.cliAppln.switchDisplayable(null, policyListScreen);
                    currentModule = "PolicyHolderModule";
                    return;
                }
            }
        }
        else if (displayable == holderListScreen)
        {
            // The form's select command on a holder row does the same as Policies: it loads the
            // policy rows of that group into groupListScreen.
            if (command == holderPoliciesCommand || command == PagedListForm.selectCommand)
            {
                mode = 2;
                currentModule = "PolicyHolderModule";
                PremiumDueBrowser premiumduebrowser = this;
                try
                {
                    int rowIndex = premiumduebrowser.holderListScreen.getSelectedRow();
                    // The on-screen row is mapped to its index in holderData using the current
                    // holder page.
                    rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,premiumduebrowser.pageNo);
                    String holderRow[] = (String[])premiumduebrowser.holderData.getRecords().elementAt(rowIndex);
                    String groupKey = holderRow[1];
                    String dueTotal = holderRow[2];
                    String groupName = holderRow[0];
                    // The file is chosen by the group name, but the exact-match search key is the
                    // group key from column 1.
                    String fileName = ClientApplication.cliAppln.getFileName(groupName, ReminderConfig.pdPolicyGroupIdwisePath);
                    premiumduebrowser.groupData = new RecordSearch(groupKey, 0, 0, fileName);
                    premiumduebrowser.groupData.setExactMatch(true);
                    premiumduebrowser.groupData.loadRecords();
                    Vector groupRows = premiumduebrowser.groupData.getRecords();
                    int pageRows = groupRows.size();
                    // groupTotal holds the full count for showGroupList. With 23 rows and pageSize
                    // 10, the first page shows rows 0 to 9 and paging commands are added.
                    premiumduebrowser.groupTotal = groupRows.size();
                    if(pageRows > premiumduebrowser.pageSize)
                        pageRows = premiumduebrowser.pageSize;
                    if(pageRows > 0)
                    {
                        String listItems[][] = new String[pageRows][4];
                        for(int k = 0; k < pageRows; k++)
                        {
                            String groupRow[] = (String[])groupRows.elementAt(k);
                            // Columns 3 to 6 line up with the headers Name, Policy No, Due Dt and
                            // Due Amt.
                            listItems[k] = (new String[] {
                                groupRow[3], groupRow[4], groupRow[5], groupRow[6]
                            });
                        }
                        premiumduebrowser.showGroupList(listItems,"For "+ groupName + " Total Due Amt.:" +dueTotal, 0);
                        // The message is built from every row of the group and kept for the group
                        // SMS command.
                        premiumduebrowser.smsMessage = ClientApplication.cliAppln.getPDSMSMessage(groupName, dueTotal, groupRows);
                    }
                    else
                    {
                        ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                        ClientApplication.cliAppln.setWaitingForm();
                        premiumduebrowser.alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                        premiumduebrowser.alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, premiumduebrowser.alert);
                    }
                    return;
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    premiumduebrowser.alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    premiumduebrowser.alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, premiumduebrowser.alert);
                }
                return;
            }
            // Policy Holder opens the member rows of the group in policyListScreen, using a
            // different data file from the Policies branch.
            if (command == holderPolicyHolderCommand)
            {
                try
                {
                   int rowIndex = holderListScreen.getSelectedRow();
                   rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,pageNo);
                    String holderRow[] = (String[])holderData.getRecords().elementAt(rowIndex);
                    // Kept for the member SMS, which cannot read the group name from member rows.
                    selectedGroupName = holderRow[0];

                    String groupKey = holderRow[1];
                    String dueTotal = holderRow[2];
                    String groupName = holderRow[0];
                    // Set before showPolicyList, which reads this field as its title.
                    headerTitle = "For " + groupName + " Total Due Amt.:" +dueTotal;
                    String fileName = ClientApplication.cliAppln.getFileName(groupName, ReminderConfig.pdPhSummGroupIdwisePath);
                    groupData = new RecordSearch(groupKey, 2, 0, fileName);
                    groupData.setExactMatch(true);
                    groupData.loadRecords();
                    Vector memberRows = groupData.getRecords();
                    int pageRows = memberRows.size();
                    groupTotal = memberRows.size();
                    if(pageRows > pageSize)
                        pageRows = pageSize;
                    if(pageRows > 0)
                    {
                       // Each row is replaced by a two-element array of name (column 0) and due
                       // amount (column 3), matching the two headers of policyListScreen.
                       String listItems[][] = new String[pageRows][3];
                       for(int k = 0; k < pageRows; k++)
                       {
                           String memberRow[] = (String[])memberRows.elementAt(k);
                           listItems[k] = (new String[] {
                               memberRow[0], memberRow[3]
                            });
                       }
                       // Built from all member rows before the screen is shown. Both SMS commands
                       // read smsMessage, so it now holds member-level text.
                       smsMessage=ClientApplication.cliAppln.getPDSMSMessageWithPHName(ReminderConfig.getPremiumDueDescription(),groupName, dueTotal, memberRows,true, 3);
                       showPolicyList(listItems, 0);
                       // mode and currentModule are set after the screen is built, so Back from it
                       // returns to the holder list.
                       mode = 2;
                       currentModule = "PolicyHolderModule";

                    }
                    else
                    {
                       ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                       ClientApplication.cliAppln.setWaitingForm();
                       alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                       alert.setTimeout(Alert.FOREVER);
                       ClientApplication.cliAppln.switchDisplayable(null, alert);
                       return;
                    }
                    return;
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            } else if (command == holderContactInfoCommand)
            {
                try
                {
                    // Contact Info looks up the group's detail row by name and numeric key and
                    // hands it to the contact list screen, which returns to holderListScreen.
                    int rowIndex = holderListScreen.getSelectedRow();
                    rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,pageNo);
                    String holderRow[] = (String[])holderData.getRecords().elementAt(rowIndex);
                    String groupName = holderRow[0];
                    // parseInt throws on a non-numeric key, which lands in the No Record Found
                    // alert.
                    int groupKey = Integer.parseInt(holderRow[1]);
                    String fileName = ClientApplication.cliAppln.getFileName(groupName, ReminderConfig.groupNamewisePath);
                    // This replaces groupData with a one-row detail search, so any earlier level-2
                    // rows are gone.
                    groupData = new RecordSearch(groupName, 2, groupKey + "", 0, fileName);
                    groupData.setExactMatch(true);
                    groupData.loadDetailRow();
                    String contactRow[] = groupData.getDetailRow();
                    ClientApplication.cliAppln.populateContactList(contactRow);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(holderListScreen));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            } else if (command == nextPageCommand)
            {
                // Holder paging runs on a worker thread, so this callback returns at once. The
                // flag tells run which direction to move.
                nextPending = true;
                startWorker();
            } else if(command == previousPageCommand){
                previousPending = true;
                startWorker();
            }
        }else if (displayable == groupListScreen)
        {
            // SMS on a policy row of the group opens the message text box with the group message
            // and the group name as title.
            if (command == groupSmsCommand)
            {
                try
                {
                    int rowIndex = groupListScreen.getSelectedRow();
                    rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,groupPageNo);
                    String groupRow[] = (String[])groupData.getRecords().elementAt(rowIndex);
                    // The parsed value is discarded. A non-numeric group code still makes the
                    // parse throw and show No Record Found.
                    int j = Integer.parseInt(groupRow[0]);
                    String groupCode = groupRow[0];
                    String groupName = groupRow[1];
                    String memberCode = groupRow[2];
                    String memberName = groupRow[3];
                    // Passes the selected group and member to the application for the message
                    // screen.
                    ClientApplication.cliAppln.setGroupMemberData(groupCode,groupName,memberCode,memberName);
                    // Columns 7 and 8 of a policy row go into the shared phone and e-mail fields.
                    selectedPhone=groupRow[7];
                    selectedEmail = groupRow[8];
                    String smsText = smsMessage;
                    // The text box is keyed "GroupSendToGroup" and told to return to
                    // groupListScreen. It is filled after it is shown.
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "GroupSendToGroup"));
                    smsText = smsText.trim();
                    if(smsText != null)
                    {
                        ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "GroupSendToGroup").setString(smsText.trim());
                        ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "GroupSendToGroup").setTitle(groupName);
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
            // Premium Details, or select, loads the policy's full detail row and shows it as
            // labelled lines in a text box.
            if (command == groupPremiumDetailsCommand || command == PagedListForm.selectCommand)
            {
                try
                {
                   int rowIndex = groupListScreen.getSelectedRow();
                   rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,groupPageNo);
                    String groupRow[] = (String[])groupData.getRecords().elementAt(rowIndex);
                    String groupCode = groupRow[0];
                    String groupName = groupRow[1];
                    String memberCode = groupRow[2];
                    String memberName = groupRow[3];
                    ClientApplication.cliAppln.setGroupMemberData(groupCode,groupName,memberCode,memberName);
                    String policyNo = groupRow[4];
                    // The detail file is chosen from the policy number, and the search key is that
                    // same number.
                    String fileName = ClientApplication.cliAppln.getPDPolicyFileName(policyNo, ReminderConfig.pdPolicyPath);
                    policyData = new RecordSearch(policyNo, 4, 0, fileName);
                    policyData.setExactMatch(true);
                    policyData.loadDetailRow();
                    String policyDetail[] = policyData.getDetailRow();
                    // The header row names each column of the detail row, so the labels come from
                    // the data file rather than from this code.
                    String headerRow[] = policyData.getHeaderRow();
                    String detailLines = "";
                    String planTermPpt = "";
                    // Columns 4 to 20 become "Header:value" lines, except that Plan, Term and PPT
                    // are gathered into one line. With Plan A, Term 20 and PPT 15 in that order,
                    // planTermPpt becomes "/A/20/15" and the line reads "Plan/Term/PPT:A/20/15".
                    for(int k = 4; k < 21; k++)
                        if(headerRow[k].equalsIgnoreCase("Plan") || headerRow[k].equalsIgnoreCase("Term") || headerRow[k].equalsIgnoreCase("PPT"))
                        {
                            // The leading slash of the first value is dropped later by
                            // substring(1). The combined line is written only when the PPT column
                            // is reached.
                            String planValue = (new StringBuffer(String.valueOf(""))).append("/").append(policyDetail[k]).toString();
                            planTermPpt = (new StringBuffer(String.valueOf(planTermPpt))).append(planValue).toString();
                            if(headerRow[k].equalsIgnoreCase("PPT"))
                            {
                                detailLines = (new StringBuffer(String.valueOf(detailLines))).append("Plan/Term/PPT:").toString();
                                detailLines = (new StringBuffer(String.valueOf(detailLines))).append(planTermPpt.substring(1, planTermPpt.length())).toString();
                                detailLines = (new StringBuffer(String.valueOf(detailLines))).append("\n").toString();
                            }
                        } else
                        {
                            detailLines = (new StringBuffer(String.valueOf(detailLines))).append(headerRow[k]).toString();
                            detailLines = (new StringBuffer(String.valueOf(detailLines))).append(":").toString();
                            detailLines = (new StringBuffer(String.valueOf(detailLines))).append(policyDetail[k]).toString();
                            detailLines = (new StringBuffer(String.valueOf(detailLines))).append("\n").toString();
                        }
                    // In detail rows, columns 21 and 22 hold the phone and e-mail.
                    selectedPhone = policyDetail[21];
                    selectedEmail = policyDetail[22];
                    detailText = detailLines.trim();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "Group"));
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "Group").setTitle("Premium Details");
                    // The member name comes from the list row, not from the detail row.
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "Group").setString((new StringBuffer("Premium Details of the ")).append(memberName).append("\n").append(detailText).toString());
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
            // Contact Info looks up the client detail by group name and numeric group code in the
            // clients-by-name file.
            if(command == groupContactInfoCommand)
            {
                try
                {
                  int rowIndex = groupListScreen.getSelectedRow();
                  rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,groupPageNo);
                    String groupRow[] = (String[])groupData.getRecords().elementAt(rowIndex);
                    int groupCode = Integer.parseInt(groupRow[0]);
                    String groupName = groupRow[1];
                    selectedPhone=groupRow[7];
                    selectedEmail = groupRow[8];
                   String fileName = ClientApplication.cliAppln.getFileName(groupName, ReminderConfig.clientsNameWisePath);
                    // This reuses policyData, replacing any premium rows it held.
                    policyData = new RecordSearch(groupName, 2, groupCode + "", 0, fileName);
                    policyData.setExactMatch(true);
                    policyData.loadDetailRow();
                    String contactRow[] = policyData.getDetailRow();
                    ClientApplication.cliAppln.populateContactList(contactRow);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(groupListScreen));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
            // Next Page on the policy list re-reads the selected holder row only to rebuild the
            // title with the group name and due total.
            if (command == groupNextPageCommand)
            {
                try
                {
                   int rowIndex = holderListScreen.getSelectedRow();
                   rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,pageNo);
                    String holderRow[] = (String[])holderData.getRecords().elementAt(rowIndex);
                    String dueTotal = holderRow[2];
                    String groupName = holderRow[0];
                    Vector groupRows = groupData.getRecords();
                    int rowCount = groupRows.size();
                    groupTotal = groupRows.size();
                    // groupPageNo is the one-based page on screen, so this product is the first
                    // index of the next page. With pageSize 10 and 25 rows: page 1 gives start 10
                    // and 10 rows, page 2 gives start 20 and 5 rows, and page 3 gives start 30 and
                    // -5 rows, so the counter is restored and the last-page alert shows.
                    int pageStart = pageSize * groupPageNo;
                    groupPageNo++;
                    int pageRows = 0;
                    if(pageSize <= rowCount - pageStart)
                        pageRows = pageSize;
                    else
                        pageRows = rowCount - pageStart;
                    if(pageRows <= 0)
                    {
                        groupPageNo--;
                        alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    String listItems[][] = new String[pageRows][4];
                    int rowNo = pageStart;
                    for(int j2 = 0; j2 < pageRows; j2++)
                    {
                        String groupRow[] = (String[])groupRows.elementAt(rowNo);
                        listItems[j2] = (new String[] {
                            groupRow[3], groupRow[4], groupRow[5], groupRow[6]
                        });
                        rowNo++;
                    }
                    // pageStart is passed as the first-row offset so row numbering continues from
                    // the earlier pages.
                    showGroupList(listItems, (new StringBuffer("For ")).append(groupName).append(" Total Due Amt:").append(dueTotal).toString(), pageStart);
                    return;
                }
                catch(Exception e)
                {
                    // Any failure takes back the page advance made above.
                    groupPageNo--;
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
            // Previous Page rebuilds the earlier page of the same rows. The row count first stored
            // in pageStart is overwritten before use.
            if (command == groupPreviousPageCommand)
            {
                try
                {
                    int rowIndex = holderListScreen.getSelectedRow();
                    rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,pageNo);
                   String holderRow[] = (String[])holderData.getRecords().elementAt(rowIndex);
                    String dueTotal = holderRow[2];
                    String groupName = holderRow[0];
                    Vector groupRows = groupData.getRecords();
                    int pageStart = groupRows.size();
                    groupTotal = groupRows.size();
                    // On page 1 only the alert is shown and the counter stays as it is.
                    if(groupPageNo == 1)
                    {
                        alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    if(groupPageNo > 1)
                        groupPageNo--;
                    // After stepping back from page 3 to page 2 with pageSize 10, pageStart is 10
                    // and rows 10 to 19 are read. A page before the current one is always full, so
                    // exactly pageSize rows are copied.
                    pageStart = pageSize * (groupPageNo - 1);
                    String listItems[][] = new String[pageSize][4];
                    int pageEnd = pageStart + pageSize;
                    int listRow = 0;
                    for(int k = pageStart; k < pageEnd; k++)
                    {
                        String groupRow[] = (String[])groupRows.elementAt(k);
                        listItems[listRow] = (new String[] {
                            groupRow[3], groupRow[4], groupRow[5], groupRow[6]
                        });
                        listRow++;
                    }
                    showGroupList(listItems, (new StringBuffer("For ")).append(groupName).append(" Total Due Amt.:").append(dueTotal).toString(), pageStart);
                    return;
                }
                catch(Exception e)
                {
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
        }else if (displayable == policyListScreen)
        {
            // On the member list, Contact Info uses member row columns 0 (name) and 1 (numeric
            // code), and columns 4 and 5 supply the phone and e-mail.
            if (command == policyContactInfoCommand)
            {
                try
                {
                 int rowIndex = policyListScreen.getSelectedRow();
                 rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,groupPageNo);
                    String memberRow[] = (String[])groupData.getRecords().elementAt(rowIndex);
                    int memberCode = Integer.parseInt(memberRow[1]);
                    String memberName = memberRow[0];
                    selectedPhone=memberRow[4];
                    selectedEmail = memberRow[5];
                    String fileName = ClientApplication.cliAppln.getFileName(memberName, ReminderConfig.clientsNameWisePath);
                    // Unlike the group-level contact lookups, this search passes 1 as its fourth
                    // argument.
                    policyData = new RecordSearch(memberName, 2, memberCode + "", 1, fileName);
                    policyData.setExactMatch(true);
                    policyData.loadDetailRow();
                    String contactRow[] = policyData.getDetailRow();
                    ClientApplication.cliAppln.populateContactList(contactRow);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(policyListScreen));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
            // SMS, or select on a member row, prefills the text box with smsMessage built when the
            // member list was opened, titled with the saved group name.
            if(command == policySmsCommand || command == PagedListForm.selectCommand)
                try
                {
                   int rowIndex = policyListScreen.getSelectedRow();
                   rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,groupPageNo);
                    String memberRow[] = (String[])groupData.getRecords().elementAt(rowIndex);
                    String memberCode = memberRow[1];
                    String memberName = memberRow[0];
                    // Member rows carry the group code in column 2. It is paired with
                    // selectedGroupName because the rows have no group name column.
                    String groupCode = memberRow[2];
                    ClientApplication.cliAppln.setGroupMemberData(groupCode,selectedGroupName,memberCode,memberName);
                    selectedPhone = memberRow[4];
                    selectedEmail=memberRow[5];
                    detailText = smsMessage.trim();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(policyListScreen, "GroupSendToGroup"));
                    if(detailText != null)
                    {
                        ClientApplication.cliAppln.getPDPolicyDetailTextBox1(policyListScreen, "GroupSendToGroup").setString(detailText);
                        ClientApplication.cliAppln.getPDPolicyDetailTextBox1(policyListScreen, "GroupSendToGroup").setTitle(selectedGroupName);
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            else
            if (command == policyPoliciesCommand)
            {
                // Set before loading, so the next Back from the premium list goes to the member
                // list.
                currentModule = "PolicyHolder_PolicyModule";
                try
                {
                  int rowIndex = policyListScreen.getSelectedRow();
                  rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,groupPageNo);
                  String memberRow[] = (String[])groupData.getRecords().elementAt(rowIndex);
                  String memberCode = memberRow[1];
                  // In member rows, column 3 is the due total and column 1 the member code used as
                  // the search key.
                  String dueTotal = memberRow[3];
                  String memberName = memberRow[0];
                  policyHeaderTitle=(new StringBuffer("For ")).append(memberName).append(" Total Due Amt.:").append(dueTotal).toString();
                  String fileName = ClientApplication.cliAppln.getFileName(memberName, ReminderConfig.pdPolicyMembIdwisePath);
                  policyData = new RecordSearch(memberCode, 2, 2, fileName);
                  policyData.setExactMatch(true);
                  policyData.loadRecords();
                  Vector premiumRows = policyData.getRecords();
                  int pageRows = premiumRows.size();
                  // groupTotal now holds the premium row count because showPremiumList reads it.
                  // The member-list paging branches recompute it from groupData before they use
                  // it.
                  groupTotal = premiumRows.size();
                  if(pageRows > pageSize)
                     pageRows = pageSize;
                  if(pageRows > 0)
                  {
                      String listItems[][] = new String[pageRows][3];
                      for(int l2 = 0; l2 < pageRows; l2++)
                      {
                          String premiumRow[] = (String[])premiumRows.elementAt(l2);
                          // Columns 4 to 6 line up with the premium headers Policy No, Due Dt and
                          // Due Amt.
                          listItems[l2] = (new String[] {
                              premiumRow[4], premiumRow[5], premiumRow[6]
                      });
                 }
                 // Built from every premium row of the member and read later by the premium SMS
                 // command.
                 policySmsMessage = ClientApplication.cliAppln.getPDSMSMessageWithPHName(ReminderConfig.getPremiumDueDescription(),memberName, dueTotal, premiumRows, false,0);
                 showPremiumList(listItems, 0);

                 }
                else
                {
                 ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                 ClientApplication.cliAppln.setWaitingForm();
                 alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                 alert.setTimeout(Alert.FOREVER);
                 ClientApplication.cliAppln.switchDisplayable(null, alert);
                 return;
                 }
             }
             catch(Exception e)
             {
                 ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                 ClientApplication.cliAppln.setWaitingForm();
                 alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                 alert.setTimeout(Alert.FOREVER);
                 ClientApplication.cliAppln.switchDisplayable(null, alert);
             }
             return;
            }
            // Member-list Next Page uses the same arithmetic as the policy-list paging, over
            // groupData's member rows.
            if(command == policyNextPageCommand)
                try
                {
                    int rowIndex = holderListScreen.getSelectedRow();
                    rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,pageNo);
                    holderData.getRecords().elementAt(rowIndex);
                    Vector memberRows = groupData.getRecords();
                    int rowCount = memberRows.size();
                    groupTotal = memberRows.size();
                    // With 12 members and pageSize 10 on page 1, pageStart is 10 and 2 rows are
                    // shown. A second Next finds -8 rows and restores the counter.
                    int pageStart = pageSize * groupPageNo;
                    groupPageNo++;
                    int pageRows = 0;
                    if(pageSize <= rowCount - pageStart)
                        pageRows = pageSize;
                    else
                        pageRows = rowCount - pageStart;
                    if(pageRows <= 0)
                    {
                        groupPageNo--;
                        alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    String listItems[][] = new String[pageRows][2];
                    int rowNo = pageStart;
                    for(int j2 = 0; j2 < pageRows; j2++)
                    {
                        String memberRow[] = (String[])memberRows.elementAt(rowNo);
                        listItems[j2] = (new String[] {
                            memberRow[0], memberRow[3]
                        });
                        rowNo++;
                    }
                    // The old screen reference is dropped before showPolicyList builds a new one
                    // titled from headerTitle.
                    if(policyListScreen != null)
                        policyListScreen = null;
                    showPolicyList(listItems, pageStart);
                }
                catch(Exception e)
                {
                    groupPageNo--;
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            else
            if(command == policyPreviousPageCommand)
                try
                {
                    // Member-list Previous Page. Like the policy list, it reads exactly pageSize
                    // rows from the earlier full page.
                    int rowIndex = holderListScreen.getSelectedRow();
                    rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,pageNo);
                   holderData.getRecords().elementAt(rowIndex);
                    Vector memberRows = groupData.getRecords();
                    int pageStart = memberRows.size();
                    groupTotal = memberRows.size();
                    if(groupPageNo == 1)
                    {
                        alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    if(groupPageNo > 1)
                        groupPageNo--;
                    // Going from page 2 to page 1 gives pageStart 0 and rows 0 to 9 when pageSize
                    // is 10.
                    pageStart = pageSize * (groupPageNo - 1);
                    String listItems[][] = new String[pageSize][2];
                    int pageEnd = pageStart + pageSize;
                    int listRow = 0;
                    for(int k = pageStart; k < pageEnd; k++)
                    {
                        String memberRow[] = (String[])memberRows.elementAt(k);
                        listItems[listRow] = (new String[] {
                            memberRow[0], memberRow[3]
                        });
                        listRow++;
                    }

                    if(policyListScreen != null)
                        policyListScreen = null;
                    showPolicyList(listItems, pageStart);
                }
                catch(Exception e)
                {
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
        }else
        {
            // Any other screen is handled as the premium list. These branches react only to the
            // premium commands and the select command.
            if(command == premiumSmsCommand)
                try
                {
                  int rowIndex = premiumListScreen.getSelectedRow();
                    // premiumListScreen rows map to policyData through the premium page counter.
                    rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,policyPageNo);

                   // Premium rows hold the group code, group name, member code and member name in
                   // columns 0 to 3, the policy number in column 4, and the phone and e-mail in
                   // columns 7 and 8.
                   String premiumRow[] = (String[])policyData.getRecords().elementAt(rowIndex);
                    String groupCode = premiumRow[0];
                    String groupName = premiumRow[1];
                    String memberCode = premiumRow[2];
                    String memberName = premiumRow[3];

                    ClientApplication.cliAppln.setGroupMemberData(groupCode, groupName, memberCode, memberName);
                    selectedPhone=premiumRow[7];
                    selectedEmail = premiumRow[8];
                    // The SMS text is the member-level premium message from policySmsMessage, with
                    // the member name as title.
                    detailText = policySmsMessage.trim();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group"));
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group").setString(detailText);
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group").setTitle(memberName);
                }
                catch(Exception e)
                {
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            else
            if(command == premiumDetailsCommand || command == PagedListForm.selectCommand)
                try
                {
                     // Policy Details builds the same labelled text as Premium Details on the
                     // policy list, using its own RecordSearch field.
                     int rowIndex = premiumListScreen.getSelectedRow();
                    rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,policyPageNo);
                    String premiumRow[] = (String[])policyData.getRecords().elementAt(rowIndex);
                    String groupCode = premiumRow[0];
                    String groupName = premiumRow[1];
                    String memberCode = premiumRow[2];
                    String memberName = premiumRow[3];
                    ClientApplication.cliAppln.setGroupMemberData(groupCode, groupName, memberCode, memberName);
                    String policyNo = premiumRow[4];
                    String fileName = ClientApplication.cliAppln.getPDPolicyFileName(policyNo, ReminderConfig.pdPolicyPath);
                    premiumData = new RecordSearch(policyNo, 4, 0, fileName);
                    premiumData.setExactMatch(true);
                    premiumData.loadDetailRow();
                    String policyDetail[] = premiumData.getDetailRow();
                    String headerRow[] = premiumData.getHeaderRow();
                    String detailLines = "";
                    String planTermPpt = "";
                    // The heading uses the holder name from column 3 of the detail row, not from
                    // the list row.
                    String holderName = policyDetail[3];
                    // This gathers Plan, Term and PPT into one line, as in the policy-list branch.
                    // The other headers of columns 4 to 20 each get their own line.
                    for(int k1 = 4; k1 < 21; k1++)
                        if(headerRow[k1].equalsIgnoreCase("Plan") || headerRow[k1].equalsIgnoreCase("Term") || headerRow[k1].equalsIgnoreCase("PPT"))
                        {
                            String planValue = (new StringBuffer(String.valueOf(""))).append("/").append(policyDetail[k1]).toString();
                            planTermPpt = (new StringBuffer(String.valueOf(planTermPpt))).append(planValue).toString();
                            if(headerRow[k1].equalsIgnoreCase("PPT"))
                            {
                                detailLines = (new StringBuffer(String.valueOf(detailLines))).append("Plan/Term/PPT:").toString();
                                detailLines = (new StringBuffer(String.valueOf(detailLines))).append(planTermPpt.substring(1, planTermPpt.length())).toString();
                                detailLines = (new StringBuffer(String.valueOf(detailLines))).append("\n").toString();
                            }
                        } else
                        {
                            detailLines = (new StringBuffer(String.valueOf(detailLines))).append(headerRow[k1]).toString();
                            detailLines = (new StringBuffer(String.valueOf(detailLines))).append(":").toString();
                            detailLines = (new StringBuffer(String.valueOf(detailLines))).append(policyDetail[k1]).toString();
                            detailLines = (new StringBuffer(String.valueOf(detailLines))).append("\n").toString();
                        }
                    selectedPhone = policyDetail[21];
                    selectedEmail = policyDetail[22];
                    detailText = detailLines.trim();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group"));
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group").setTitle("Policy Details");
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group").setString((new StringBuffer("Policy Details of ")).append(holderName).append("\n").append(detailText).toString());
                    return;
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                    return;
                }
            else
            if(command == premiumContactInfoCommand)
                try
                {
                    // Contact Info on a premium row looks up the group's client detail by group
                    // name and the numeric group code in column 0.
                    int rowIndex = premiumListScreen.getSelectedRow();
                    rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex,policyPageNo);
                    String premiumRow[] = (String[])policyData.getRecords().elementAt(rowIndex);
                    int groupCode = Integer.parseInt(premiumRow[0]);
                    String groupName = premiumRow[1];
                    selectedPhone = premiumRow[7];
                    selectedEmail = premiumRow[8];
                    String fileName = ClientApplication.cliAppln.getFileName(groupName, ReminderConfig.clientsNameWisePath);
                    if(premiumData != null)
                        premiumData = null;

                    // A fresh search replaces the previous detail search in premiumData.
                    premiumData = new RecordSearch(groupName, 2, groupCode + "", 0, fileName);
                    premiumData.setExactMatch(true);
                    premiumData.loadDetailRow();
                    String contactRow[] = premiumData.getDetailRow();
                    ClientApplication.cliAppln.populateContactList(contactRow);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(premiumListScreen));
                    return;
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            else
            if(command == premiumNextPageCommand)
                try
                {
                    // The title data for premium paging comes from the member still selected on
                    // policyListScreen, mapped through groupPageNo.
                    int rowIndex = policyListScreen.getSelectedRow();
                  rowIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex, groupPageNo);

                    String memberRow[] = (String[])groupData.getRecords().elementAt(rowIndex);
                    String dueTotal = memberRow[3];
                    String memberName = memberRow[0];
                    Vector premiumRows = policyData.getRecords();
                    int rowCount = premiumRows.size();
                    // policyPageNo is the page on screen, so with pageSize 10, page 2 and 25
                    // premiums, pageStart is 20 and 5 rows are shown.
                    int pageStart = pageSize * policyPageNo;
                    policyPageNo++;
                    int pageRows = 0;
                    if(pageSize <= rowCount - pageStart)
                        pageRows = pageSize;
                    else
                        pageRows = rowCount - pageStart;
                    if(pageRows <= 0)
                    {
                        policyPageNo--;
                        alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    String listItems[][] = new String[pageRows][3];
                    int rowNo = pageStart;
                    for(int l3 = 0; l3 < pageRows; l3++)
                    {
                        String premiumRow[] = (String[])premiumRows.elementAt(rowNo);
                        listItems[l3] = (new String[] {
                            premiumRow[4], premiumRow[5], premiumRow[6]
                        });
                        rowNo++;
                    }

                    // Premium paging rebuilds the SMS text in policySmsMessage, which the premium SMS
                    // command reads; smsMessage keeps the policy-holder list text.
                    policySmsMessage = ClientApplication.cliAppln.getPDSMSMessageWithPHName(ReminderConfig.getPremiumDueDescription(),memberName, dueTotal, premiumRows, false, 0);
                    // The message is rebuilt from the same full premium rows, so its text does not
                    // depend on the page shown.
                    showPremiumList(listItems, pageStart);
                }
                catch(Exception e)
                {
                    // Any failure takes back the page advance.
                    policyPageNo--;
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            else
            if(command == premiumPreviousPageCommand)
                try
                {
                    // Premium Previous Page reads the member row the same way as Next Page to
                    // rebuild the message.
                    int rowIndex = policyListScreen.getSelectedRow();
                    rowIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(rowIndex, groupPageNo);
                    String memberRow[] = (String[])groupData.getRecords().elementAt(rowIndex);
                    String dueTotal = memberRow[3];
                    String memberName = memberRow[0];
                    Vector premiumRows = policyData.getRecords();
                    int pageStart = premiumRows.size();
                    if(policyPageNo == 1)
                    {
                        alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    if(policyPageNo > 1)
                        policyPageNo--;
                    // Stepping from page 3 to page 2 with pageSize 10 reads rows 10 to 19. Earlier
                    // pages are always full.
                    pageStart = pageSize * (policyPageNo - 1);
                    String listItems[][] = new String[pageSize][3];
                    int pageEnd = pageStart + pageSize;
                    int listRow = 0;
                    for(int j = pageStart; j < pageEnd; j++)
                    {
                        String premiumRow[] = (String[])premiumRows.elementAt(j);
                        listItems[listRow] = (new String[] {
                            premiumRow[4], premiumRow[5], premiumRow[6]
                        });
                        listRow++;
                    }

                    policySmsMessage = ClientApplication.cliAppln.getPDSMSMessageWithPHName(ReminderConfig.getPremiumDueDescription(),memberName, dueTotal, premiumRows, false, 0);
                    showPremiumList(listItems, pageStart);
                }
                catch(Exception e)
                {
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
        }
    }

    /**
     * Rebuilds the holder list, adding paging commands by either the block position or the row
     * count. firstRowIndex is the absolute offset used for row numbering, and totalRecords is
     * passed as the total.
     */
    private void showHolderList(String listItems[][], int firstRowIndex)
    {
        // Marks the holder level, so Back from this screen leaves the browser.
        mode = 1;
        columnHeaders = (new String[] {
            "Group Name", "Due Amt"
        });
        // The trailing arguments are the first-row offset and the total row count, which
        // PagedListForm uses for numbering.
        holderListScreen = new PagedListForm(ReminderConfig.getPremiumDueDescription() , "", columnHeaders, 0, listItems, (new int[] {
            1, 1
        }), true, true, firstRowIndex, totalRecords);
        holderListScreen.addCommand(getBackCommand());
        // Created once, so the identity check in commandAction matches it on every rebuilt screen.
        if(holderPoliciesCommand == null)
            holderPoliciesCommand = new Command("Policies", Command.SCREEN, 1);
        holderListScreen.addCommand(holderPoliciesCommand);
        holderListScreen.addCommand(holderPolicyHolderCommand == null ? holderPolicyHolderCommand = new Command("Policy Holder", Command.SCREEN, 2) : holderPolicyHolderCommand);
        holderListScreen.addCommand(holderContactInfoCommand == null ? holderContactInfoCommand = new Command("Contact Info", Command.SCREEN, 3) : holderContactInfoCommand);
        // In block mode, Next and Previous depend on the position inside and across blocks
        // (blockIndex, blockPage, blockCount, blockPageCount). Otherwise they depend only on the page
        // number and the offset against totalRecords.
        if(blockRanges != null)
        {
            // In block mode, as blockIndex is compared here, 1 is the first block and blockCount
            // the last. On the last block, Next appears only while pages remain; on earlier blocks
            // it always appears. With blockCount 3, blockIndex 3, blockPage 2 and blockPageCount
            // 2, Next is left off.
            if(blockIndex == blockCount)
            {
                if(blockPage < blockPageCount)
                    holderListScreen.addCommand(getNextPageCommand());
            } else
            if(blockIndex < blockCount)
                holderListScreen.addCommand(getNextPageCommand());
            // Previous appears on the first block only after its first page, and always on later
            // blocks.
            if(blockIndex == 1)
            {
                if(blockPage > 1)
                    holderListScreen.addCommand(getPreviousPageCommand());
            } else
            if(blockIndex > 1)
                holderListScreen.addCommand(getPreviousPageCommand());
        } else
        if(pageNo == 1 && firstRowIndex + pageSize < totalRecords)
            holderListScreen.addCommand(getNextPageCommand());
        else
        if(firstRowIndex + pageSize < totalRecords)
        {
            // Outside block mode, with pageSize 10 and 25 records: page 1 gets only Next, page 2
            // (offset 10) gets both, and page 3 (offset 20) gets only Previous. With 10 or fewer
            // records, page 1 gets neither.
            holderListScreen.addCommand(getPreviousPageCommand());
            holderListScreen.addCommand(getNextPageCommand());
        } else
        if(pageNo != 1)
            holderListScreen.addCommand(getPreviousPageCommand());
        // Paging and row commands from every rebuilt screen come back to commandAction.
        holderListScreen.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable(null, holderListScreen);
   }

    /**
     * Shows the policies of a selected group. The title carries the group name and due total,
     * and firstRowIndex is the offset of the first shown row.
     */
    private void showGroupList(String listItems[][], String title, int firstRowIndex)
    {
        // Shows the policy rows of one group. Next and Previous are added together whenever
        // groupTotal exceeds one page, and commandAction handles the ends with alerts.
        columnHeaders = (new String[] {
            "Name", "Policy No", "Due Dt", "Due Amt"
        });
        groupListScreen = new PagedListForm(ReminderConfig.getPremiumDueDescription(), title, columnHeaders, 0, listItems, (new int[] {
            1, 1, 1, 1
        }), true, true, firstRowIndex, groupTotal);
        groupListScreen.addCommand(getBackCommand());
        groupListScreen.addCommand(groupSmsCommand == null ? groupSmsCommand = new Command("SMS", Command.SCREEN, 2) : groupSmsCommand);
        groupListScreen.addCommand(groupPremiumDetailsCommand == null ? groupPremiumDetailsCommand = new Command("Premium Details", Command.SCREEN, 0) : groupPremiumDetailsCommand);
        groupListScreen.addCommand(groupContactInfoCommand == null ? groupContactInfoCommand = new Command("Contact Info", Command.SCREEN, 1) : groupContactInfoCommand);
        if(groupTotal > pageSize)
        {
            groupListScreen.addCommand(groupNextPageCommand == null ? groupNextPageCommand = new Command("Next Page", Command.SCREEN, 4) : groupNextPageCommand);
            groupListScreen.addCommand(groupPreviousPageCommand == null ? groupPreviousPageCommand = new Command("Previous Page", Command.SCREEN, 5) : groupPreviousPageCommand);
        }
        groupListScreen.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable(null, groupListScreen);
    }
    /**
     * Shows the member rows of one group, titled from headerTitle. Paging commands appear under
     * the same rule as the policy list.
     */
    private void showPolicyList(String listItems[][], int firstRowIndex)
    {
        columnHeaders = (new String[] {
            "Name", "Due Amt"
        });
        policyListScreen = new PagedListForm(ReminderConfig.getPremiumDueDescription(), headerTitle, columnHeaders, 0, listItems, (new int[] {
            1, 1
        }), true, true, firstRowIndex, groupTotal);
        policyListScreen.addCommand(getBackCommand());
        policyListScreen.addCommand(policyContactInfoCommand == null ? policyContactInfoCommand = new Command("Contact Info", Command.SCREEN, 3) : policyContactInfoCommand);
        policyListScreen.addCommand(policySmsCommand == null ? policySmsCommand = new Command("SMS", Command.SCREEN, 1) : policySmsCommand);
        policyListScreen.addCommand(policyPoliciesCommand == null ? policyPoliciesCommand = new Command("Policies", Command.SCREEN, 2) : policyPoliciesCommand);
        if(groupTotal > pageSize)
        {
            policyListScreen.addCommand(policyNextPageCommand == null ? policyNextPageCommand = new Command("Next Page", Command.SCREEN, 4) : policyNextPageCommand);
            policyListScreen.addCommand(policyPreviousPageCommand == null ? policyPreviousPageCommand = new Command("Previous Page", Command.SCREEN, 5) : policyPreviousPageCommand);
        }
        policyListScreen.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable(null, policyListScreen);
    }

    /**
     * Shows one member's policies, titled from policyHeaderTitle, with groupTotal holding the
     * premium count set on drill-in.
     */
    private void showPremiumList(String listItems[][], int firstRowIndex)
    {
        columnHeaders = (new String[] {
            "Policy No", "Due Dt", "Due Amt"
        });
        premiumListScreen = new PagedListForm(ReminderConfig.getPremiumDueDescription(), policyHeaderTitle, columnHeaders, 0, listItems, (new int[] {
            1, 1, 1
        }), true, true, firstRowIndex, groupTotal);
        premiumListScreen.addCommand(getBackCommand());
        premiumListScreen.addCommand(premiumSmsCommand == null ? premiumSmsCommand = new Command("SMS", Command.SCREEN, 2) : premiumSmsCommand);
        premiumListScreen.addCommand(premiumDetailsCommand == null ? premiumDetailsCommand = new Command("Policy Details", Command.SCREEN, 0) : premiumDetailsCommand);
        premiumListScreen.addCommand(premiumContactInfoCommand == null ? premiumContactInfoCommand = new Command("Contact Info", Command.SCREEN, 1) : premiumContactInfoCommand);
        if(groupTotal > pageSize)
        {
            premiumListScreen.addCommand(premiumNextPageCommand == null ? premiumNextPageCommand = new Command("Next Page", Command.SCREEN, 4) : premiumNextPageCommand);
            premiumListScreen.addCommand(premiumPreviousPageCommand == null ? premiumPreviousPageCommand = new Command("Previous Page", Command.SCREEN, 5) : premiumPreviousPageCommand);
        }
        premiumListScreen.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable(null, premiumListScreen);
    }

    /**
     * Reads the grouped index file, collects the records of all listed data files, and displays them
     * in the holder list screen. Large result sets are split into blocks.
     */
    private void loadGroupedRecords(String groupedIndexPath, String dataPath)
    {
       // Sums the record counts listed in the index. That sum alone decides between block mode and
       // loading all rows into memory.
       int indexTotal = 0;
       ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
       RecordFetcher fetcher = new RecordFetcher();
       // Each index row names a data file in column 0 and gives its record count in column 1.
       Vector indexRows = fetcher.loadRows(groupedIndexPath);
       int pattern[][] = new int[indexRows.size()][3];
       String dataFiles[] = new String[indexRows.size()];
       for(int k = 0; k < indexRows.size(); k++)
       {
           String indexRow[] = (String[])indexRows.elementAt(k);
           // Index rows with an empty name are skipped. Their slots in pattern and dataFiles keep their
           // defaults.
           if(!indexRow[0].equals(""))
           {
               // A non-numeric count throws here and escapes this method, so search's catch shows
               // No Record Found.
               int fileCount = Integer.parseInt(indexRow[1]);
               // Each file gets a triple: the constant 2, count plus one, and the count.
               // PageSplitter consumes these triples together with the paths in dataFiles.
               pattern[k][0] = 2;
               // Each file gets a triple of the constant 2, the count plus one, and the count.
               // PageSplitter reads these triples together with the paths in dataFiles.
               pattern[k][1] = fileCount + 1;
               pattern[k][2] = fileCount;
               indexTotal += fileCount;
               dataFiles[k] = (new StringBuffer(dataPath)).append(indexRow[0]).toString();
            }
        }
        // Above 500 indexed records, PageSplitter splits the files into blocks and only one block
        // is held in memory. Otherwise every file is read in full.
        if(indexTotal > 500)
          {
            PageSplitter splitter = new PageSplitter(pageSize);
            splitter.split(pattern, dataFiles, indexTotal);
            // The split count, the page count of the first block and the block metadata are kept
            // so run can load neighbouring blocks later.
            blockCount = splitter.getSplitCount();
            blockPageCount = splitter.getPageCount();
            blockRanges = splitter.getRanges();
            blockEntries = splitter.getEntries();
            // advance moves on from the current blockIndex, which is 0 on a new browser or after
            // Back from the holder list, and fills the splitter's rows with that block.
            blockIndex = splitter.advance(blockIndex, blockRanges, blockEntries);
            Vector blockRows = splitter.getRows();
            int pageRows = blockRows.size();
            // totalRecords is the sum from the index, not the size of the loaded block, so
            // showHolderList counts the rows of the whole result.
            totalRecords = indexTotal;
            // The shown page is the first pageSize rows of the loaded block.
            if(pageRows > pageSize)
                pageRows = pageSize;
            if(pageRows > 0)
             {
                String listItems[][] = new String[pageRows][2];
                for(int row = 0; row < pageRows; row++)
                 {
                    // Block rows use the same column layout as search results: name in 0, due
                    // total in 2.
                    String holderRow[] = (String[])blockRows.elementAt(row);
                    listItems[row] = (new String[] {
                        holderRow[0], holderRow[2]
                    });
                }
                // The screen is built first. Holder selections read holderData, which is filled on
                // the next lines.
                showHolderList(listItems, 0);
                // holderData is replaced with a bare RecordSearch that only wraps the already fetched
                // rows. Selection lookups then index into these rows.
                holderData = new RecordSearch("", 0, 0, "");
                // Wraps the fetched block rows in a bare RecordSearch so the selection code can
                // index them like search results.
                holderData.setRecords(blockRows);
            } else
             {
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                ClientApplication.cliAppln.setWaitingForm();
                alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                alert.setTimeout(Alert.FOREVER);
                ClientApplication.cliAppln.switchDisplayable(alert, form);
            }
        } else
        {
            // Concatenates the rows of every indexed file in index order into one list.
            Vector allRows = new Vector();
            for(int i1 = 0; i1 < indexRows.size(); i1++)
            {
                Vector fileRows = fetcher.loadRows(dataFiles[i1]);
                for(int l1 = 0; l1 < fileRows.size(); l1++)
                    allRows.addElement(fileRows.elementAt(l1));

            }

            int pageRows = allRows.size();
            // Here totalRecords is the real row count, and blockRanges stays null, so
            // showHolderList pages by count.
            totalRecords = allRows.size();
            if(pageRows > pageSize)
                pageRows = pageSize;
            if(pageRows <= 0)
            {
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
                ClientApplication.cliAppln.setWaitingForm();
                alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                alert.setTimeout(Alert.FOREVER);
                ClientApplication.cliAppln.switchDisplayable(alert, form);
            }
            else
            {
                String listItems[][] = new String[pageRows][2];
                for(int k1 = 0; k1 < pageRows; k1++)
                {
                    String holderRow[] = (String[])allRows.elementAt(k1);
                    listItems[k1] = (new String[] {
                        holderRow[0], holderRow[2]
                    });
                }
                showHolderList(listItems, 0);
            }
            // holderData is set even when no rows were found.
            holderData = new RecordSearch("", 0, 0, "");
            holderData.setRecords(allRows);

        }
    }

    /**
     * Starts a new worker thread for each paging press. run is synchronized, so overlapping
     * workers run one at a time.
     */
    private void startWorker()
    {
        Thread thread = new Thread(this);
        thread.start();
    }

    /**
     * Performs one pending holder page move off the UI thread, loading a neighbouring block first
     * when the move crosses a block edge.
     */
    public final synchronized void run()
    {
       if(nextPending)
       {
            try
            {
                /* GROUP level Paging */
                int pageStart = pageSize * pageNo;
                // This is the absolute offset across all blocks, used for the row numbering of the
                // shown page. It is taken before pageStart is reset to 0 on a block switch, so it reflects
                // the old page position.
                int absoluteOffset = pageStart + blockOffset;
                // Here pageStart is pageSize times the one-based pageNo, the first index of the
                // next page within holderData's rows. absoluteOffset adds blockOffset to it for
                // numbering.
                Vector rows;
          int rowCount;

          // In block mode holderData holds only the current block. blockPage counts pages
          // inside that block. Passing blockPageCount means the next block must be loaded before any
          // rows can be shown.
          if(blockRanges != null)
          {
             // Moving one page inside the block. Passing blockPageCount means the rows on screen
             // are used up and the next block must be loaded.
             blockPage = blockPage + 1;

             if(blockPage > blockPageCount)
             {
            ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());

            // The old block is released from holderData before the next block is loaded.
            holderData.clearSummaries(null);
            holderData.setRecords(null);
            PageSplitter splitter = new PageSplitter(pageSize);
            // advance returns the new block position and leaves the block's rows in the splitter.
            blockIndex = splitter.advance(blockIndex, blockRanges, blockEntries);
            rows = splitter.getRows();

            // The new block is shown from its first row.
            pageStart = 0;
           // store the offset of the next-block rows
            blockOffset = splitter.getStartOffset();

            blockPage = splitter.getFirstPage();

            // pageNo is taken from the splitter and then incremented below like any other page
            // move.
            pageNo = splitter.getLastPage();

            blockPageCount = splitter.getPageCount();

            rowCount = rows.size();
            holderData.setRecords(rows);
             }
             else
             {
            rows = holderData.getRecords();
            rowCount = rows.size();
             }
          }else
          {
             // Outside block mode, totalRecords is refreshed from the rows in memory.
             rows = holderData.getRecords();
             rowCount = rows.size();
             totalRecords=rows.size();
          }

          // The page number moves before the row check and is taken back if the page is empty.
          pageNo = pageNo + 1;
          int pageRows = 0;

          // With pageSize 10 and 25 rows on page 2, pageStart is 20 and 5 rows are shown. On page
          // 3, pageStart is 30 and -5 rows means the last-page alert.
          if(pageSize <= rowCount - pageStart)
         pageRows = pageSize;
           else
         pageRows = rowCount - pageStart;

          if(pageRows <= 0)
          {
             pageNo--;
             alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
             alert.setTimeout(Alert.FOREVER);
             ClientApplication.cliAppln.switchDisplayable(null, alert);
          }
          else
          {
             String listItems[][] = new String[pageRows][2];

             int rowNo = pageStart;
             for(int j2 = 0; j2 < pageRows; j2++)
             {
            String holderRow[] = (String[])rows.elementAt(rowNo);
            listItems[j2] = (new String[] {
                holderRow[0], holderRow[2]
            });

            rowNo++;
             }

             // totalRecords above 500 is the loader's block-mode condition. In that case the
             // absolute offset numbers rows across blocks: blockOffset 600 with pageNo 3 and
             // pageSize 10 gives 630.
             if(totalRecords > 500)
            showHolderList(listItems, absoluteOffset);
            else
                showHolderList(listItems, pageStart);
          }
         }catch(Exception exception)
           {
            // A failure during the move takes back the page increment.
            pageNo--;
            alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            ClientApplication.cliAppln.switchDisplayable(null, alert);
           }

          // Reached after both the success and the error paths, so the flag never stays set.
          nextPending = false;
          return;

    }else if(previousPending)
    {
    try
    {
         /* Previous-Page for GROUP pages */
         Vector rows;
         // Previous Page mirrors the forward case. Dropping below page 1 of the current block
         // loads the preceding block through retreat.
         int rowCount;

         // This mirrors the forward case. Moving below page 1 of the current block loads the
         // preceding block through retreat.
         if(blockRanges != null)
         {
            // Dropping to 0 means the first page of this block was on screen.
            blockPage = blockPage - 1;

            if(blockPage <= 0)
            {
           ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
           holderData.clearSummaries(null);

           holderData.setRecords(null);

           PageSplitter splitter = new PageSplitter(pageSize);
           // retreat returns the earlier block's position and leaves its rows in the splitter.
           blockIndex = splitter.retreat(blockIndex, blockRanges, blockEntries);
           rows = splitter.getRows();
           rowCount = 0;
          // offset of the first record of the block
           blockOffset = splitter.getStartOffset();

           // blockPage, pageNo and blockPageCount are taken from the splitter for the block just
           // loaded.
           blockPage = splitter.getFirstPage();

           pageNo = splitter.getLastPage();

           blockPageCount = splitter.getPageCount();
           rowCount = rows.size();
           holderData.setRecords(rows);
                } else
            {
           rows = holderData.getRecords();
           rowCount = rows.size();
            }
         }
         else
         {
            // Outside block mode, totalRecords is refreshed from the rows in memory.
            rows = holderData.getRecords();
            rowCount = rows.size();
            totalRecords=rows.size();
         }


         // On page 1 only the alert is shown and no counter changes.
         if(pageNo == 1)
         {
            alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            ClientApplication.cliAppln.switchDisplayable(null, alert);
         } else
         {
            if(pageNo > 1)
               pageNo=pageNo-1;

            // Stepping from page 3 to page 2 with pageSize 10 reads rows 10 to 19 of the loaded
            // rows. Earlier pages are full, so pageSize rows are copied.
            int pageStart = pageSize * (pageNo- 1);
            String listItems[][] = new String[pageSize][2];
            int pageEnd = pageStart + pageSize;
            int listRow = 0;
            for(int j1 = pageStart; j1 < pageEnd; j1++)
            {
                String holderRow[] = (String[])rows.elementAt(j1);
                listItems[listRow] = (new String[] {
                        holderRow[0], holderRow[2]
                });
                listRow++;
            }

            // In block mode, blockOffset turns the in-block start into the absolute first-row
            // number.
            if(totalRecords > 500)
           showHolderList(listItems, pageStart+blockOffset);
          else
               showHolderList(listItems, pageStart);
          }
    } catch(Exception e)
    {
         alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
         alert.setTimeout(Alert.FOREVER);
          ClientApplication.cliAppln.switchDisplayable(null, alert);
     }
    // Cleared after both the success and the error paths, so the next Previous press starts fresh.
    previousPending = false;
    }
    }
}
