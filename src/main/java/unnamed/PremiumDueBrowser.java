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
     * Rows shown per page on every list level, and the unit used by all offset calculations.
     */
    private int                                          pageSize        = ReminderConfig.getPageSize();
    /**
     * 0 means no list has been shown yet, 1 means the holder list, and 2 means a lower level. Back
     * behaves differently for each.
     */
    private int mode                                                     = 0;
    /**
     * pageNo, groupPageNo and policyPageNo are 1-based page counters, one for each list level.
     */
    private int                                          pageNo          = 1;
    private int                                          groupPageNo     = 1;
    private int                                          policyPageNo    = 1;
    private int                                          groupTotal      = 0;

    // Pagination metadata for loadGroupedRecords.
    private int firstBlock   = 0;
    private int lastBlock    = 0;
    private int blockIndex   = 0;
    private int blockPage    = 1;
    /**
     * Absolute index of the first record of the loaded block. It is added to in-block offsets for
     * display.
     */
    private int blockOffset  = 0;
    /**
     * Total holder records from the last load. Holder paging runs in block mode only when the index
     * load above 500 split them into blocks (groupRows set).
     */
    private int totalRecords = 0;

    /**
     * Requests passed to run(). Only one should be set when a worker is started.
     */
    private boolean    nextPending     = false;
    private boolean    previousPending = false;

    private String[]                                     columnHeaders;

    private PagedListForm                                holderListScreen;
    private PagedListForm                                groupListScreen;
    private PagedListForm                                policyListScreen;
    private PagedListForm                                premiumListScreen;
    private Alert                                        alert;
    private RecordSearch                                    holderData;
    private RecordSearch                                    groupData;
    private RecordSearch                                    policyData;
    private RecordSearch                                    premiumData;
    /**
     * Shared statically so the SMS and contact screens can read the chosen contact.
     */
    public static  String      selectedPhone;
    public static  String      selectedEmail;

    private String                              smsMessage;
    private String                              policySmsMessage;
    private String                              detailText;
    private String                              groupName;
    private String                              currentModule;
    private String                              headerTitle;
    private String                              policyHeaderTitle;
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
    private Command                             groupSmsCommand;
    private Command                             groupContactInfoCommand;
    private Command                             groupNextPageCommand;
    private Command                             groupPreviousPageCommand;
    private Command                             groupPremiumDetailsCommand;
    private Command                             backCommand;
    private Command                             holderPoliciesCommand;
    private Command                             holderPolicyHolderCommand;
    private Command                             holderContactInfoCommand;
    private Command                             nextPageCommand;
    private Command                             previousPageCommand;

    // Block metadata for loadGroupedRecords.
    private Vector  groupRows;
    private Vector  policyRows;
    private String holderName;
    private Form form;

    /**
     * Sets the reference to the parent form.
     */
    public final void setForm(Form f)
    {
        form = f;
    }

    /**
     * Loads records into the browser by group name and input value.
     */
    public final void search(String s)
    {
        groupName = s;

        try
        {
           // A null query is treated like an empty one, so trim() is never reached on null.
           if(s==null || s.trim().length()==0)
           {
               loadGroupedRecords("/props/PD/PDGPSummGroupNamewiseINDEX.txt", "/props/PD/");
              return;
           }
           else
           {
              String fileString = ReminderConfig.pdGpSummGroupNamewisePath;
              String searchString = s;
              String filePath = fileString;
              PremiumDueBrowser premiumduebrowser = this;
              this.groupName = searchString;
              ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
               String ifsc = ClientApplication.cliAppln.getFileName(searchString.trim(), filePath);
              // The query is trimmed for both the file lookup and the match, so surrounding spaces
              // do not change the result.
              premiumduebrowser.holderData = new RecordSearch(searchString.trim(), 0, 0, ifsc);
              premiumduebrowser.holderData.loadRecords();
              Vector v = premiumduebrowser.holderData.getRecords();
              int i = v.size();

              // totalRecords is set before showHolderList, which reads it to choose the paging
              // commands.
              premiumduebrowser.totalRecords = v.size();

              if(i > premiumduebrowser.pageSize)
                 i = premiumduebrowser.pageSize;

              if(i > 0)
              {
                 String as[][] = new String[i][2];
                 for(int j = 0; j < i; j++)
                 {
                    // Holder rows show fields 0 and 2. Field 1 is kept in holderData as the key
                    // for the next level.
                    String as1[] = (String[])v.elementAt(j);
                    as[j] = (new String[] {
                       as1[0], as1[2]
                    });
                 }

                 premiumduebrowser.showHolderList(as, 0);
              } else
              {
                 ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                 ClientApplication.cliAppln.setWaitingForm();
                 premiumduebrowser.alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                 // In MIDP, -2 is Alert.FOREVER, so the alert stays until the user dismisses it.
                 premiumduebrowser.alert.setTimeout(-2);
                 ClientApplication.cliAppln.switchDisplayable(premiumduebrowser.alert, premiumduebrowser.form);
              }
           }
        }
        catch(Exception exception)
        {
           exception.printStackTrace();
           ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
           ClientApplication.cliAppln.setWaitingForm();
            alert = new Alert("PremiumDue", "No Record Found", null, AlertType.INFO);
            alert.setTimeout(-2);
            ClientApplication.cliAppln.switchDisplayable(alert, form);
        }
    }

    private Command getBackCommand()
    {
        if (backCommand == null)
            backCommand = new Command("Back", Command.BACK, 0);
        return backCommand;
    }

    private Command getNextPageCommand()
    {
        if (null == nextPageCommand)
            nextPageCommand = new Command("Next Page", Command.SCREEN, 4);
        return nextPageCommand;
    }

    private Command getPreviousPageCommand()
    {
        if (null == previousPageCommand)
            previousPageCommand = new Command("Previous Page", Command.SCREEN, 5);
        return previousPageCommand;
    }

    /**
     * Routes commands by the current screen. Every handler converts the on-screen index with the
     * page number of its own list (pageNo, groupPageNo or policyPageNo) before indexing the loaded
     * records. That conversion must use the page counter belonging to that list.
     */
    public final void commandAction(Command command, Displayable displayable)
    {
        if (command == backCommand)
        {
            // Mode 1 is the holder list. Leaving it drops all loaded record sets and block
            // vectors, so a new search starts with nothing left over.
            if (mode == 1)
            {
                pageNo = 1;
                blockIndex = 0;
                blockPage = 1;
                holderData = null;
                groupData = null;
                policyData   = null;
                premiumData  =null;
                groupRows    = null;
                policyRows   = null;
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPremiumDueGroupForm());
                return;
            } else if (mode == 2)
            {
                if (currentModule.equals("PolicyHolderModule"))
                {
                    // Returning to the holder list resets the group page counter, so the next
                    // group opened starts on page 1.
                    groupPageNo = 1;
                    ClientApplication.cliAppln.switchDisplayable(null, holderListScreen);
                    mode = 1;
                }
                if (currentModule.equals("PolicyHolder_PolicyModule"))
                {
                    // Leaving the premium list resets its page counter and marks the policy-holder
                    // list as current again.
                    policyPageNo = 1;
                    ClientApplication.cliAppln.switchDisplayable(null, policyListScreen);
                    currentModule = "PolicyHolderModule";
                    return;
                }
            }
        }
        else if (displayable == holderListScreen)
        {
            // Select and Policies both open the policies of the selected holder. The row's field 1
            // is the key and field 2 is the due total.
            if (command == holderPoliciesCommand || command == PagedListForm.selectCommand)
            {
                mode = 2;
                currentModule = "PolicyHolderModule";
                PremiumDueBrowser premiumduebrowser = this;
                try
                {
                    int i = premiumduebrowser.holderListScreen.getSelectedRow();
                    i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,premiumduebrowser.pageNo);
                    String as[] = (String[])premiumduebrowser.holderData.getRecords().elementAt(i);
                    String s = as[1];
                    String s1 = as[2];
                    String s2 = as[0];
                    String ifsc = ClientApplication.cliAppln.getFileName(s2, ReminderConfig.pdPolicyGroupIdwisePath);
                    premiumduebrowser.groupData = new RecordSearch(s, 0, 0, ifsc);
                    // Exact match is set so that only records whose key equals the holder key are
                    // loaded, not partial matches.
                    premiumduebrowser.groupData.setExactMatch(true);
                    premiumduebrowser.groupData.loadRecords();
                    Vector vector = premiumduebrowser.groupData.getRecords();
                    int j = vector.size();
                    premiumduebrowser.groupTotal = vector.size();
                    if(j > premiumduebrowser.pageSize)
                        j = premiumduebrowser.pageSize;
                    if(j > 0)
                    {
                        // Each row keeps record fields 3 to 6 for the four column headers of
                        // showGroupList.
                        String as1[][] = new String[j][4];
                        for(int k = 0; k < j; k++)
                        {
                            String as2[] = (String[])vector.elementAt(k);
                            as1[k] = (new String[] {
                                as2[3], as2[4], as2[5], as2[6]
                            });
                        }
                        premiumduebrowser.showGroupList(as1,"For "+ s2 + " Total Due Amt.:" +s1, 0);
                        // The SMS text is built from the whole group record list, not just the
                        // visible page.
                        premiumduebrowser.smsMessage = ClientApplication.cliAppln.getPDSMSMessage(s2, s1, vector);
                    }
                    else
                    {
                        ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                        ClientApplication.cliAppln.setWaitingForm();
                        premiumduebrowser.alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                        premiumduebrowser.alert.setTimeout(-2);
                        // Here the alert is shown with no follow-on screen. Elsewhere, after
                        // search, the follow-on screen is form.
                        ClientApplication.cliAppln.switchDisplayable(null, premiumduebrowser.alert);
                    }
                    return;
                }
                catch(Exception exception1)
                {
                    exception1.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    premiumduebrowser.alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    premiumduebrowser.alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, premiumduebrowser.alert);
                }
                return;
            }
            if (command == holderPolicyHolderCommand)
            {
                try
                {
                   int i = holderListScreen.getSelectedRow();
                   i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,pageNo);
                    String as1[] = (String[])holderData.getRecords().elementAt(i);
                    holderName = as1[0];

                    String s3 = as1[1];
                    String s1 = as1[2];
                    String s2 = as1[0];
                    headerTitle = "For " + s2 + " Total Due Amt.:" +s1;
                    String ifsc = ClientApplication.cliAppln.getFileName(s2, ReminderConfig.pdPhSummGroupIdwisePath);
                    // Loads the policy holders of the group. The key is field 1 of the holder row,
                    // and headerTitle is set first because showPolicyList reads it.
                    groupData = new RecordSearch(s3, 2, 0, ifsc);
                    groupData.setExactMatch(true);
                    groupData.loadRecords();
                    Vector vector = groupData.getRecords();
                    int j = vector.size();
                    groupTotal = vector.size();
                    if(j > pageSize)
                        j = pageSize;
                    if(j > 0)
                    {
                       String as2[][] = new String[j][3];
                       for(int k = 0; k < j; k++)
                       {
                           String as3[] = (String[])vector.elementAt(k);
                           // The array is allocated with three columns, but only fields 0 and 3
                           // are filled. These match the two column headers of showPolicyList.
                           as2[k] = (new String[] {
                               as3[0], as3[3]
                            });
                       }
                       // mode and currentModule are set only after the list is built. A failed
                       // load leaves the previous navigation state in place.
                       smsMessage=ClientApplication.cliAppln.getPDSMSMessageWithPHName(ReminderConfig.getPremiumDueDescription(),s2, s1, vector,true, 3);
                       showPolicyList(as2, 0);
                       mode = 2;
                       currentModule = "PolicyHolderModule";

                    }
                    else
                    {
                       ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                       ClientApplication.cliAppln.setWaitingForm();
                       alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                       alert.setTimeout(-2);
                       ClientApplication.cliAppln.switchDisplayable(null, alert);
                       return;
                    }
                    return;
                }
                catch(Exception exception2)
                {
                    exception2.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            } else if (command == holderContactInfoCommand)
            {
                try
                {
                    int i = holderListScreen.getSelectedRow();
                    i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,pageNo);
                    String as1[] = (String[])holderData.getRecords().elementAt(i);
                    String s2 = as1[0];
                    // Field 1 must be numeric. A parse failure lands in the catch block and shows
                    // "No Record Found".
                    int j = Integer.parseInt(as1[1]);
                    String ifsc = ClientApplication.cliAppln.getFileName(s2, ReminderConfig.groupNamewisePath);
                    // The numeric key is turned back into a string so that leading zeros or
                    // spacing in the field do not affect the lookup.
                    groupData = new RecordSearch(s2, 2, (new StringBuffer(String.valueOf(j))).append("").toString(), 0, ifsc);
                    groupData.setExactMatch(true);
                    groupData.loadDetailRow();
                    String as2[] = groupData.getDetailRow();
                    ClientApplication.cliAppln.populateContactList(as2);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(holderListScreen));
                }
                catch(Exception exception3)
                {
                    exception3.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            } else if (command == nextPageCommand)
            {
                nextPending = true;
                startWorker();
            } else if(command == previousPageCommand){
                previousPending = true;
                startWorker();
            }
        }else if (displayable == groupListScreen)
        {
            if (command == groupSmsCommand)
            {
                try
                {
                    int i = groupListScreen.getSelectedRow();
                    i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,groupPageNo);
                    String as1[] = (String[])groupData.getRecords().elementAt(i);
                    int j = Integer.parseInt(as1[0]);
                    String s4 = as1[0];
                    String s5 = as1[1];
                    String s6 = as1[2];
                    String s13 = as1[3];
                    ClientApplication.cliAppln.setGroupMembrData(s4,s5,s6,s13);
                    // In group records, fields 7 and 8 hold phone and email. They are kept in the
                    // static fields for the SMS and contact screens.
                    selectedPhone=as1[7];
                    selectedEmail = as1[8];
                    String s15 = smsMessage;
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "GroupSendToGroup"));
                    // trim() is applied before the null check. A null smsMessage therefore ends in
                    // the catch block rather than skipping the text.
                    s15 = s15.trim();
                    if(s15 != null)
                    {
                        ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "GroupSendToGroup").setString(s15.trim());
                        ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "GroupSendToGroup").setTitle(s5);
                    }
                }
                catch(Exception exception6)
                {
                    exception6.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
            if (command == groupPremiumDetailsCommand || command == PagedListForm.selectCommand)
            {
                try
                {
                   int i = groupListScreen.getSelectedRow();
                   i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,groupPageNo);
                    String as1[] = (String[])groupData.getRecords().elementAt(i);
                    String s7 = as1[0];
                    String s8 = as1[1];
                    String s9 = as1[2];
                    String s14 = as1[3];
                    ClientApplication.cliAppln.setGroupMembrData(s7,s8,s9,s14);
                    String s10 = as1[4];
                    String s13 = as1[3];
                    String ifsc = ClientApplication.cliAppln.getPDPolicyFileName(s10, ReminderConfig.pdPolicyPath);
                    policyData = new RecordSearch(s10, 4, 0, ifsc);
                    policyData.setExactMatch(true);
                    policyData.loadDetailRow();
                    String as2[] = policyData.getDetailRow();
                    String as3[] = policyData.getHeaderRow();
                    String s15 = "";
                    String s16 = "";
                    // Header columns 4 to 20 are formatted as "name:value" lines. Plan, Term and
                    // PPT are gathered into one line that is written when PPT is reached. For
                    // example, Plan 5, Term 20 and PPT 15 give "Plan/Term/PPT:5/20/15".
                    for(int k = 4; k < 21; k++)
                        if(as3[k].equalsIgnoreCase("Plan") || as3[k].equalsIgnoreCase("Term") || as3[k].equalsIgnoreCase("PPT"))
                        {
                            String s19 = (new StringBuffer(String.valueOf(""))).append("/").append(as2[k]).toString();
                            s16 = (new StringBuffer(String.valueOf(s16))).append(s19).toString();
                            if(as3[k].equalsIgnoreCase("PPT"))
                            {
                                s15 = (new StringBuffer(String.valueOf(s15))).append("Plan/Term/PPT:").toString();
                                // substring(1) drops the leading "/" added before the first
                                // collected value.
                                s15 = (new StringBuffer(String.valueOf(s15))).append(s16.substring(1, s16.length())).toString();
                                s15 = (new StringBuffer(String.valueOf(s15))).append("\n").toString();
                            }
                        } else
                        {
                            s15 = (new StringBuffer(String.valueOf(s15))).append(as3[k]).toString();
                            s15 = (new StringBuffer(String.valueOf(s15))).append(":").toString();
                            s15 = (new StringBuffer(String.valueOf(s15))).append(as2[k]).toString();
                            s15 = (new StringBuffer(String.valueOf(s15))).append("\n").toString();
                        }
                    // In the policy detail row, columns 21 and 22 hold phone and email, just past
                    // the formatted range.
                    selectedPhone = as2[21];
                    selectedEmail = as2[22];
                    detailText = s15.trim();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "Group"));
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "Group").setTitle("Premium Details");
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(groupListScreen, "Group").setString((new StringBuffer("Premium Details of the ")).append(s13).append("\n").append(detailText).toString());
                }
                catch(Exception exception5)
                {
                    exception5.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
            if(command == groupContactInfoCommand)
            {
                try
                {
                  int i = groupListScreen.getSelectedRow();
                  i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,groupPageNo);
                    String as1[] = (String[])groupData.getRecords().elementAt(i);
                    int j = Integer.parseInt(as1[0]);
                    String s9 = as1[1];
                    selectedPhone=as1[7];
                    selectedEmail = as1[8];
                   String ifsc = ClientApplication.cliAppln.getFileName(s9, ReminderConfig.clientsNameWisePath);
                    policyData = new RecordSearch(s9, 2, (new StringBuffer(String.valueOf(j))).append("").toString(), 0, ifsc);
                    policyData.setExactMatch(true);
                    policyData.loadDetailRow();
                    String as2[] = policyData.getDetailRow();
                    ClientApplication.cliAppln.populateContactList(as2);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(groupListScreen));
                }
                catch(Exception exception7)
                {
                    exception7.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
            if (command == groupNextPageCommand)
            {
                try
                {
                   // The group page title is rebuilt from the holder row that is still selected on
                   // holderListScreen, so that selection must not change while the group list is
                   // open.
                   int i = holderListScreen.getSelectedRow();
                   i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,pageNo);
                    String as1[] = (String[])holderData.getRecords().elementAt(i);
                    String s6 = as1[2];
                    String s2 = as1[0];
                    Vector vector1 = groupData.getRecords();
                    int j1 = vector1.size();
                    groupTotal = vector1.size();
                    // The next group page starts at pageSize times the current page. For example,
                    // pageSize 10 on page 1 starts at row 10. The counter is incremented first and
                    // rolled back when nothing remains.
                    int k1 = pageSize * groupPageNo;
                    groupPageNo++;
                    int l1 = 0;
                    if(pageSize <= j1 - k1)
                        l1 = pageSize;
                    else
                        l1 = j1 - k1;
                    if(l1 <= 0)
                    {
                        groupPageNo--;
                        alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                        alert.setTimeout(-2);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    String as4[][] = new String[l1][4];
                    int i2 = k1;
                    for(int j2 = 0; j2 < l1; j2++)
                    {
                        String as7[] = (String[])vector1.elementAt(i2);
                        as4[j2] = (new String[] {
                            as7[3], as7[4], as7[5], as7[6]
                        });
                        i2++;
                    }
                    showGroupList(as4, (new StringBuffer("For ")).append(s2).append(" Total Due Amt:").append(s6).toString(), k1);
                    return;
                }
                catch(Exception exception10)
                {
                    // An out-of-range read is treated as "last page", and the page counter
                    // advanced above is undone.
                    groupPageNo--;
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
            if (command == groupPreviousPageCommand)
            {
                try
                {
                    int i = holderListScreen.getSelectedRow();
                    i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,pageNo);
                   String as1[] = (String[])holderData.getRecords().elementAt(i);
                    String s6 = as1[2];
                    String s2 = as1[0];
                    Vector vector1 = groupData.getRecords();
                    int k1 = vector1.size();
                    groupTotal = vector1.size();
                    if(groupPageNo == 1)
                    {
                        alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                        alert.setTimeout(-2);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    // The guard above ensures groupPageNo is at least 2 here, so the decrement
                    // always applies.
                    if(groupPageNo > 1)
                        groupPageNo--;
                    k1 = pageSize * (groupPageNo - 1);
                    // A full pageSize block is read, so pages before the last one must be
                    // complete.
                    String as5[][] = new String[pageSize][4];
                    int j2 = k1 + pageSize;
                    int k2 = 0;
                    for(int k = k1; k < j2; k++)
                    {
                        String as6[] = (String[])vector1.elementAt(k);
                        as5[k2] = (new String[] {
                            as6[3], as6[4], as6[5], as6[6]
                        });
                        k2++;
                    }
                    showGroupList(as5, (new StringBuffer("For ")).append(s2).append(" Total Due Amt.:").append(s6).toString(), k1);
                    return;
                }
                catch(Exception exception11)
                {
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
        }else if (displayable == policyListScreen)
        {
            if (command == policyContactInfoCommand)
            {
                try
                {
                 int i = policyListScreen.getSelectedRow();
                 i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,groupPageNo);
                    // Policy-holder rows come from groupData, because the Policy Holder command
                    // loads its list into that field.
                    String as1[] = (String[])groupData.getRecords().elementAt(i);
                    int j = Integer.parseInt(as1[1]);
                    String s8 = as1[0];
                    // In policy-holder records, fields 4 and 5 hold phone and email. In group
                    // records they are 7 and 8.
                    selectedPhone=as1[4];
                    selectedEmail = as1[5];
                    String ifsc = ClientApplication.cliAppln.getFileName(s8, ReminderConfig.clientsNameWisePath);
                    policyData = new RecordSearch(s8, 2, (new StringBuffer(String.valueOf(j))).append("").toString(), 1, ifsc);
                    policyData.setExactMatch(true);
                    policyData.loadDetailRow();
                    String as2[] = policyData.getDetailRow();
                    ClientApplication.cliAppln.populateContactList(as2);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(policyListScreen));
                }
                catch(Exception exception7)
                {
                    exception7.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
            // The if below has no braces, so each try block is the whole body of its condition,
            // and the else chains attach to those.
            if(command == policySmsCommand || command == PagedListForm.selectCommand)
                try
                {
                   int i = policyListScreen.getSelectedRow();
                   i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,groupPageNo);
                    String as1[] = (String[])groupData.getRecords().elementAt(i);
                    String s11 = as1[1];
                    String s12 = as1[0];
                    String s14 = as1[2];
                    ClientApplication.cliAppln.setGroupMembrData(s14,holderName,s11,s12);
                    selectedPhone = as1[4];
                    selectedEmail=as1[5];
                    detailText = smsMessage.trim();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(policyListScreen, "GroupSendToGroup"));
                    if(detailText != null)
                    {
                        ClientApplication.cliAppln.getPDPolicyDetailTextBox1(policyListScreen, "GroupSendToGroup").setString(detailText);
                        ClientApplication.cliAppln.getPDPolicyDetailTextBox1(policyListScreen, "GroupSendToGroup").setTitle(holderName);
                    }
                }
                catch(Exception exception12)
                {
                    exception12.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            else
            if (command == policyPoliciesCommand)
            {
                // The premium-list level is marked before loading, so Back from the premium list
                // returns to the policy-holder list.
                currentModule = "PolicyHolder_PolicyModule";
                try
                {
                  int i = policyListScreen.getSelectedRow();
                  i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,groupPageNo);
                  String as1[] = (String[])groupData.getRecords().elementAt(i);
                  String s11 = as1[1];
                  String s13 = as1[3];
                  String s15 = as1[0];
                  policyHeaderTitle=(new StringBuffer("For ")).append(s15).append(" Total Due Amt.:").append(s13).toString();
                  String ifsc = ClientApplication.cliAppln.getFileName(s15, ReminderConfig.pdPolicyMembIdwisePath);
                  policyData = new RecordSearch(s11, 2, 2, ifsc);
                  policyData.setExactMatch(true);
                  policyData.loadRecords();
                  Vector vector2 = policyData.getRecords();
                  int k2 = vector2.size();
                  // groupTotal is reused as the premium list size, because showPremiumList reads
                  // its total from it.
                  groupTotal = vector2.size();
                  if(k2 > pageSize)
                     k2 = pageSize;
                  if(k2 > 0)
                  {
                      String temp[][] = new String[k2][3];
                      for(int l2 = 0; l2 < k2; l2++)
                      {
                          String as10[] = (String[])vector2.elementAt(l2);
                          temp[l2] = (new String[] {
                              as10[4], as10[5], as10[6]
                      });
                 }
                 // The premium SMS text is kept separate from smsMessage so the holder-level text
                 // stays intact.
                 policySmsMessage = ClientApplication.cliAppln.getPDSMSMessageWithPHName(ReminderConfig.getPremiumDueDescription(),s15, s13, vector2, false,0);
                 showPremiumList(temp, 0);

                 }
                else
                {
                 ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                 ClientApplication.cliAppln.setWaitingForm();
                 alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                 alert.setTimeout(-2);
                 ClientApplication.cliAppln.switchDisplayable(null, alert);
                 return;
                 }
             }
             catch(Exception exception8)
             {
                 ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                 ClientApplication.cliAppln.setWaitingForm();
                 alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                 alert.setTimeout(-2);
                 ClientApplication.cliAppln.switchDisplayable(null, alert);
             }
             return;
            }
            if(command == policyNextPageCommand)
                try
                {
                    // Policy-holder paging shares groupPageNo with group paging. The holder row is
                    // read only so that an invalid selection lands in the catch block.
                    int i = holderListScreen.getSelectedRow();
                    i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,pageNo);
                    holderData.getRecords().elementAt(i);
                    Vector vector1 = groupData.getRecords();
                    int j1 = vector1.size();
                    groupTotal = vector1.size();
                    int k1 = pageSize * groupPageNo;
                    groupPageNo++;
                    int l1 = 0;
                    if(pageSize <= j1 - k1)
                        l1 = pageSize;
                    else
                        l1 = j1 - k1;
                    if(l1 <= 0)
                    {
                        groupPageNo--;
                        alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                        alert.setTimeout(-2);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    String as3[][] = new String[l1][2];
                    int i2 = k1;
                    for(int j2 = 0; j2 < l1; j2++)
                    {
                        String as5[] = (String[])vector1.elementAt(i2);
                        as3[j2] = (new String[] {
                            as5[0], as5[3]
                        });
                        i2++;
                    }
                    // The old screen reference is cleared before showPolicyList creates a new one.
                    if(policyListScreen != null)
                        policyListScreen = null;
                    showPolicyList(as3, k1);
                }
                catch(Exception exception9)
                {
                    groupPageNo--;
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            else
            if(command == policyPreviousPageCommand)
                try
                {
                    int i = holderListScreen.getSelectedRow();
                    i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,pageNo);
                   holderData.getRecords().elementAt(i);
                    Vector vector1 = groupData.getRecords();
                    int k1 = vector1.size();
                    groupTotal = vector1.size();
                    if(groupPageNo == 1)
                    {
                        alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                        alert.setTimeout(-2);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    if(groupPageNo > 1)
                        groupPageNo--;
                    k1 = pageSize * (groupPageNo - 1);
                    String as4[][] = new String[pageSize][2];
                    int j2 = k1 + pageSize;
                    int k2 = 0;
                    for(int k = k1; k < j2; k++)
                    {
                        String as6[] = (String[])vector1.elementAt(k);
                        as4[k2] = (new String[] {
                            as6[0], as6[3]
                        });
                        k2++;
                    }

                    if(policyListScreen != null)
                        policyListScreen = null;
                    showPolicyList(as4, k1);
                }
                catch(Exception exception10)
                {
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
        }else
        {
            // Any other screen is the premium list. Its selection is converted with policyPageNo.
            if(command == premiumSmsCommand)
                try
                {
                  int i = premiumListScreen.getSelectedRow();
                    i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,policyPageNo);

                   String as1[] = (String[])policyData.getRecords().elementAt(i);
                    String s11 = as1[0];
                    String s13 = as1[1];
                    String s15 = as1[2];
                    String s17 = as1[3];

                    ClientApplication.cliAppln.setGroupMembrData(s11, s13, s15, s17);
                    // In premium records, fields 7 and 8 hold phone and email. Field 4 is the
                    // policy key used for details.
                    selectedPhone=as1[7];
                    selectedEmail = as1[8];
                    detailText = policySmsMessage.trim();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group"));
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group").setString(detailText);
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group").setTitle(s17);
                }
                catch(Exception exception13)
                {
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            else
            if(command == premiumDetailsCommand || command == PagedListForm.selectCommand)
                try
                {
                     int j = premiumListScreen.getSelectedRow();
                    j=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(j,policyPageNo);
                    String as1[] = (String[])policyData.getRecords().elementAt(j);
                    String s11 = as1[0];
                    String s13 = as1[1];
                    String s15 = as1[2];
                    String s17 = as1[3];
                    ClientApplication.cliAppln.setGroupMembrData(s11, s13, s15, s17);
                    String s16 = as1[4];
                    String ifsc = ClientApplication.cliAppln.getPDPolicyFileName(s16, ReminderConfig.pdPolicyPath);
                    premiumData = new RecordSearch(s16, 4, 0, ifsc);
                    premiumData.setExactMatch(true);
                    premiumData.loadDetailRow();
                    String as2[] = premiumData.getDetailRow();
                    String as3[] = premiumData.getHeaderRow();
                    String s9 = "";
                    String s20 = "";
                    // Field 3 of the detail row names the policy in the text heading.
                    String s21 = as2[3];
                    for(int k1 = 4; k1 < 21; k1++)
                        if(as3[k1].equalsIgnoreCase("Plan") || as3[k1].equalsIgnoreCase("Term") || as3[k1].equalsIgnoreCase("PPT"))
                        {
                            String s23 = (new StringBuffer(String.valueOf(""))).append("/").append(as2[k1]).toString();
                            s20 = (new StringBuffer(String.valueOf(s20))).append(s23).toString();
                            if(as3[k1].equalsIgnoreCase("PPT"))
                            {
                                s9 = (new StringBuffer(String.valueOf(s9))).append("Plan/Term/PPT:").toString();
                                s9 = (new StringBuffer(String.valueOf(s9))).append(s20.substring(1, s20.length())).toString();
                                s9 = (new StringBuffer(String.valueOf(s9))).append("\n").toString();
                            }
                        } else
                        {
                            s9 = (new StringBuffer(String.valueOf(s9))).append(as3[k1]).toString();
                            s9 = (new StringBuffer(String.valueOf(s9))).append(":").toString();
                            s9 = (new StringBuffer(String.valueOf(s9))).append(as2[k1]).toString();
                            s9 = (new StringBuffer(String.valueOf(s9))).append("\n").toString();
                        }
                    selectedPhone = as2[21];
                    selectedEmail = as2[22];
                    detailText = s9.trim();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group"));
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group").setTitle("Policy Details");
                    ClientApplication.cliAppln.getPDPolicyDetailTextBox1(premiumListScreen, "Group").setString((new StringBuffer("Policy Details of ")).append(s21).append("\n").append(detailText).toString());
                    return;
                }
                catch(Exception exception14)
                {
                    exception14.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                    return;
                }
            else
            if(command == premiumContactInfoCommand)
                try
                {
                    int i = premiumListScreen.getSelectedRow();
                    i=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i,policyPageNo);
                    String as1[] = (String[])policyData.getRecords().elementAt(i);
                    int j = Integer.parseInt(as1[0]);
                    String s8 = as1[1];
                    selectedPhone = as1[7];
                    selectedEmail = as1[8];
                    String ifsc = ClientApplication.cliAppln.getFileName(s8, ReminderConfig.clientsNameWisePath);
                    if(premiumData != null)
                        premiumData = null;

                    premiumData = new RecordSearch(s8, 2, (new StringBuffer(String.valueOf(j))).append("").toString(), 0, ifsc);
                    premiumData.setExactMatch(true);
                    premiumData.loadDetailRow();
                    String as2[] = premiumData.getDetailRow();
                    ClientApplication.cliAppln.populateContactList(as2);
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(premiumListScreen));
                    return;
                }
                catch(Exception exception15)
                {
                    exception15.printStackTrace();
                    ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                    ClientApplication.cliAppln.setWaitingForm();
                    alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            else
            if(command == premiumNextPageCommand)
                try
                {
                    int i = policyListScreen.getSelectedRow();
                  i = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i, groupPageNo);

                    String as1[] = (String[])groupData.getRecords().elementAt(i);
                    String s13 = as1[3];
                    String s17 = as1[0];
                    Vector vector2 = policyData.getRecords();
                    int k1 = vector2.size();
                    // The premium page starts at pageSize times policyPageNo. For example,
                    // pageSize 10 on page 1 starts at row 10.
                    int k2 = pageSize * policyPageNo;
                    policyPageNo++;
                    int l2 = 0;
                    if(pageSize <= k1 - k2)
                        l2 = pageSize;
                    else
                        l2 = k1 - k2;
                    if(l2 <= 0)
                    {
                        policyPageNo--;
                        alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                        alert.setTimeout(-2);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    String as7[][] = new String[l2][3];
                    int k3 = k2;
                    for(int l3 = 0; l3 < l2; l3++)
                    {
                        String as9[] = (String[])vector2.elementAt(k3);
                        as7[l3] = (new String[] {
                            as9[4], as9[5], as9[6]
                        });
                        k3++;
                    }

                    // Premium paging rebuilds the SMS text in policySmsMessage, which the premium SMS
                    // command reads; smsMessage keeps the policy-holder list text.
                    policySmsMessage = ClientApplication.cliAppln.getPDSMSMessageWithPHName(ReminderConfig.getPremiumDueDescription(),s17, s13, vector2, false, 0);
                    showPremiumList(as7, k2);
                }
                catch(Exception exception16)
                {
                    policyPageNo--;
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            else
            if(command == premiumPreviousPageCommand)
                try
                {
                    int i = policyListScreen.getSelectedRow();
                    i = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(i, groupPageNo);
                    String as1[] = (String[])groupData.getRecords().elementAt(i);
                    String s13 = as1[3];
                    String s17 = as1[0];
                    Vector vector2 = policyData.getRecords();
                    int k1 = vector2.size();
                    if(policyPageNo == 1)
                    {
                        alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
                        alert.setTimeout(-2);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    if(policyPageNo > 1)
                        policyPageNo--;
                    k1 = pageSize * (policyPageNo - 1);
                    String as8[][] = new String[pageSize][3];
                    int l3 = k1 + pageSize;
                    int i4 = 0;
                    for(int j = k1; j < l3; j++)
                    {
                        String as10[] = (String[])vector2.elementAt(j);
                        as8[i4] = (new String[] {
                            as10[4], as10[5], as10[6]
                        });
                        i4++;
                    }

                    policySmsMessage = ClientApplication.cliAppln.getPDSMSMessageWithPHName(ReminderConfig.getPremiumDueDescription(),s17, s13, vector2, false, 0);
                    showPremiumList(as8, k1);
                }
                catch(Exception exception17)
                {
                    alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
                    alert.setTimeout(-2);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
        }
    }

    /**
     * Builds the first-level list of group names and due amounts. The second argument is the
     * absolute offset of the first row shown. Calling this sets mode to 1, which Back uses to
     * return to the search form.
     */
    private void showHolderList(String as[][], int i)
    {
        mode = 1;
        columnHeaders = (new String[] {
            "Group Name", "Due Amt"
        });
        holderListScreen = new PagedListForm(ReminderConfig.getPremiumDueDescription() , "", columnHeaders, 0, as, (new int[] {
            1, 1
        }), true, true, i, totalRecords);
        holderListScreen.addCommand(getBackCommand());
        if(holderPoliciesCommand == null)
            holderPoliciesCommand = new Command("Policies", 1, 1);
        holderListScreen.addCommand(holderPoliciesCommand);
        holderListScreen.addCommand(holderPolicyHolderCommand == null ? holderPolicyHolderCommand = new Command("Policy Holder", 1, 2) : holderPolicyHolderCommand);
        holderListScreen.addCommand(holderContactInfoCommand == null ? holderContactInfoCommand = new Command("Contact Info", 1, 3) : holderContactInfoCommand);
        // In block mode, Next and Previous depend on the position inside and across blocks
        // (blockIndex, blockPage, firstBlock, lastBlock). Otherwise they depend only on the page
        // number and the offset against totalRecords.
        if(groupRows != null)
        {
            if(blockIndex == firstBlock)
            {
                if(blockPage < lastBlock)
                    holderListScreen.addCommand(getNextPageCommand());
            } else
            if(blockIndex < firstBlock)
                holderListScreen.addCommand(getNextPageCommand());
            if(blockIndex == 1)
            {
                if(blockPage > 1)
                    holderListScreen.addCommand(getPreviousPageCommand());
            } else
            if(blockIndex > 1)
                holderListScreen.addCommand(getPreviousPageCommand());
        } else
        if(pageNo == 1 && i + pageSize < totalRecords)
            holderListScreen.addCommand(getNextPageCommand());
        else
        if(i + pageSize < totalRecords)
        {
            holderListScreen.addCommand(getPreviousPageCommand());
            holderListScreen.addCommand(getNextPageCommand());
        } else
        if(pageNo != 1)
            holderListScreen.addCommand(getPreviousPageCommand());
        holderListScreen.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable(null, holderListScreen);
   }

    /**
     * Shows the policies of a selected group. The title s carries the group name and due total,
     * and i is the offset of the first shown row.
     */
    private void showGroupList(String as[][], String s, int i)
    {
        columnHeaders = (new String[] {
            "Name", "Policy No", "Due Dt", "Due Amt"
        });
        groupListScreen = new PagedListForm(ReminderConfig.getPremiumDueDescription(), s, columnHeaders, 0, as, (new int[] {
            1, 1, 1, 1
        }), true, true, i, groupTotal);
        groupListScreen.addCommand(getBackCommand());
        groupListScreen.addCommand(groupSmsCommand == null ? groupSmsCommand = new Command("SMS", 1, 2) : groupSmsCommand);
        groupListScreen.addCommand(groupPremiumDetailsCommand == null ? groupPremiumDetailsCommand = new Command("Premium Details", 1, 0) : groupPremiumDetailsCommand);
        groupListScreen.addCommand(groupContactInfoCommand == null ? groupContactInfoCommand = new Command("Contact Info", 1, 1) : groupContactInfoCommand);
        // Paging commands are added only when the list exceeds one page. The same Command objects
        // are reused across rebuilt screens, so identity checks in commandAction keep working.
        if(groupTotal > pageSize)
        {
            groupListScreen.addCommand(groupNextPageCommand == null ? groupNextPageCommand = new Command("Next Page", 1, 4) : groupNextPageCommand);
            groupListScreen.addCommand(groupPreviousPageCommand == null ? groupPreviousPageCommand = new Command("Previous Page", 1, 5) : groupPreviousPageCommand);
        }
        groupListScreen.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable(null, groupListScreen);
    }
    /**
     * Shows policy holders under the current group, using headerTitle as the subtitle. The count
     * comes from groupTotal, which the caller must set first.
     */
    private void showPolicyList(String as[][], int i)
    {
        columnHeaders = (new String[] {
            "Name", "Due Amt"
        });
        policyListScreen = new PagedListForm(ReminderConfig.getPremiumDueDescription(), headerTitle, columnHeaders, 0, as, (new int[] {
            1, 1
        }), true, true, i, groupTotal);
        policyListScreen.addCommand(getBackCommand());
        policyListScreen.addCommand(policyContactInfoCommand == null ? policyContactInfoCommand = new Command("Contact Info", 1, 3) : policyContactInfoCommand);
        policyListScreen.addCommand(policySmsCommand == null ? policySmsCommand = new Command("SMS", 1, 1) : policySmsCommand);
        policyListScreen.addCommand(policyPoliciesCommand == null ? policyPoliciesCommand = new Command("Policies", 1, 2) : policyPoliciesCommand);
        if(groupTotal > pageSize)
        {
            policyListScreen.addCommand(policyNextPageCommand == null ? policyNextPageCommand = new Command("Next Page", 1, 4) : policyNextPageCommand);
            policyListScreen.addCommand(policyPreviousPageCommand == null ? policyPreviousPageCommand = new Command("Previous Page", 1, 5) : policyPreviousPageCommand);
        }
        policyListScreen.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable(null, policyListScreen);
    }

    /**
     * Shows due premiums for one holder, using policyHeaderTitle. groupTotal holds this list's
     * size at that point.
     */
    private void showPremiumList(String as[][], int i)
    {
        columnHeaders = (new String[] {
            "Policy No", "Due Dt", "Due Amt"
        });
        premiumListScreen = new PagedListForm(ReminderConfig.getPremiumDueDescription(), policyHeaderTitle, columnHeaders, 0, as, (new int[] {
            1, 1, 1
        }), true, true, i, groupTotal);
        premiumListScreen.addCommand(getBackCommand());
        premiumListScreen.addCommand(premiumSmsCommand == null ? premiumSmsCommand = new Command("SMS", 1, 2) : premiumSmsCommand);
        premiumListScreen.addCommand(premiumDetailsCommand == null ? premiumDetailsCommand = new Command("Policy Details", 1, 0) : premiumDetailsCommand);
        premiumListScreen.addCommand(premiumContactInfoCommand == null ? premiumContactInfoCommand = new Command("Contact Info", 1, 1) : premiumContactInfoCommand);
        if(groupTotal > pageSize)
        {
            premiumListScreen.addCommand(premiumNextPageCommand == null ? premiumNextPageCommand = new Command("Next Page", 1, 4) : premiumNextPageCommand);
            premiumListScreen.addCommand(premiumPreviousPageCommand == null ? premiumPreviousPageCommand = new Command("Previous Page", 1, 5) : premiumPreviousPageCommand);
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
       int i = 0;
       ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
       RecordFetcher recordfetcher = new RecordFetcher();
       Vector vector = recordfetcher.loadRows(groupedIndexPath);
       int ai[][] = new int[vector.size()][3];
       String as[] = new String[vector.size()];
       for(int k = 0; k < vector.size(); k++)
       {
           String as1[] = (String[])vector.elementAt(k);
           // Index rows with an empty name are skipped. Their slots in ai and as keep their
           // defaults.
           if(!as1[0].equals(""))
           {
               int l = Integer.parseInt(as1[1]);
               // Each file gets a triple: the constant 2, count plus one, and the count.
               // PageSplitter consumes these triples together with the paths in as.
               ai[k][0] = 2;
               ai[k][1] = l + 1;
               ai[k][2] = l;
               i += l;
               // The data file path is the data directory joined with the file name from the
               // index.
               as[k] = (new StringBuffer(dataPath)).append(as1[0]).toString();
            }
        }
        // Above 500 records only the first block is loaded. The block bounds and start/end vectors
        // are kept so run() can fetch neighbouring blocks later.
        if(i > 500)
          {
            PageSplitter pagesplitter = new PageSplitter(pageSize);
            pagesplitter.split(ai, as, i);
            int _tempFirstBlock = pagesplitter.getSplitCount();
            firstBlock=_tempFirstBlock;
            int _tempLastBlock = pagesplitter.getPageCount();
            lastBlock=_tempLastBlock;
            Vector _tempGroupRows = pagesplitter.getRanges();
            groupRows=_tempGroupRows;
            Vector _tempPolicyRows = pagesplitter.getEntries();
            policyRows=_tempPolicyRows;
            // blockIndex starts at 0 on the first load. The splitter's result becomes the current
            // block index.
            int _tempBlockIndex = pagesplitter.advance(blockIndex, groupRows, policyRows);
            blockIndex=_tempBlockIndex;
            Vector vector2 = pagesplitter.getRows();
            int i1 = vector2.size();
            // totalRecords is the sum from the index, not the size of the loaded block, so
            // showHolderList counts the rows of the whole result.
            int _tempTotalRecords = i;
            totalRecords=_tempTotalRecords;
            if(i1 > pageSize)
                i1 = pageSize;
            if(i1 > 0)
             {
                String as2[][] = new String[i1][2];
                for(int j1 = 0; j1 < i1; j1++)
                 {
                    String as3[] = (String[])vector2.elementAt(j1);
                    as2[j1] = (new String[] {
                        as3[0], as3[2]
                    });
                }
                showHolderList(as2, 0);
                // holderData is replaced with a bare RecordSearch that only wraps the already fetched
                // rows. Selection lookups then index into these rows.
                RecordSearch _tempHolderData = new RecordSearch("", 0, 0, "");
                holderData=_tempHolderData;
                holderData.setRecords(vector2);
            } else
             {
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                ClientApplication.cliAppln.setWaitingForm();
                alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                alert.setTimeout(-2);
                ClientApplication.cliAppln.switchDisplayable(alert, form);
            }
        } else
        {
            // In small mode every listed file is read and concatenated in index order into one
            // list.
            Vector vector1 = new Vector();
            for(int i1 = 0; i1 < vector.size(); i1++)
            {
                Vector vector3 = recordfetcher.loadRows(as[i1]);
                for(int l1 = 0; l1 < vector3.size(); l1++)
                    vector1.addElement((String[])vector3.elementAt(l1));

            }

            int j1 = vector1.size();
            int _tempTotalRecords1 = vector1.size();
            totalRecords=_tempTotalRecords1;
            if(j1 > pageSize)
                j1 = pageSize;
            if(j1 <= 0)
            {
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
                ClientApplication.cliAppln.setWaitingForm();
                alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
                alert.setTimeout(-2);
                ClientApplication.cliAppln.switchDisplayable(alert, form);
            }
            else
            {
                String as4[][] = new String[j1][2];
                for(int k1 = 0; k1 < j1; k1++)
                {
                    String as5[] = (String[])vector1.elementAt(k1);
                    as4[k1] = (new String[] {
                        as5[0], as5[2]
                    });
                }
                showHolderList(as4, 0);
            }
            // holderData is set even when the list is empty, so later lookups find an empty record
            // list rather than older data.
            RecordSearch _tempHolderData = new RecordSearch("", 0, 0, "");
            holderData=_tempHolderData;
            holderData.setRecords(vector1);

        }
    }

    /**
     * Holder-list paging runs on its own thread, so block reloads and the waiting form do not hold
     * up the command handler that requested them.
     */
    private void startWorker()
    {
        Thread thread = new Thread(this);
        thread.start();
    }

    /**
     * Worker entry point, started by startWorker for holder-list paging. Exactly one of
     * nextPending or previousPending is expected to be set. The flag is cleared at the end so the
     * next page command is handled fresh.
     */
    public final synchronized void run()
    {
       if(nextPending)
       {
            try
            {
                /* GROUP level Paging */
                int i = pageSize * pageNo;
                // This is the absolute offset across all blocks, used for the row numbering of the
                // shown page. It is taken before i is reset to 0 on a block switch, so it reflects
                // the old page position.
                int _tempOffset = i + blockOffset;
                Vector vector1;
          int j;
          int _tempBlockPage;
          int _tempPageNo;
          int _tempLastBlock;

          // In block mode holderData holds only the current block. blockPage counts pages
          // inside that block. Passing lastBlock means the next block must be loaded before any
          // rows can be shown.
          if(groupRows != null)
          {
             int _temp = blockPage + 1;
             blockPage=_temp;

             if(blockPage > lastBlock)
             {
            ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());

            // The previous block's records are dropped before the splitter loads the next one, so
            // only one block is held in memory.
            holderData.clearSummaries(null);
            holderData.setRecords(null);
            PageSplitter blockpaginaton = new PageSplitter(pageSize);
            int _tempBlockIndex = blockpaginaton.advance(blockIndex, groupRows, policyRows);
            blockIndex=_tempBlockIndex;
            vector1 = blockpaginaton.getRows();

            // Rows of a freshly loaded block are read from index 0. blockOffset carries their
            // position in the full result.
            i = 0;
           // store the offset of the next-block rows
            blockOffset = blockpaginaton.getStartOffset();

            _tempBlockPage = blockpaginaton.getFirstPage();
            blockPage=_tempBlockPage;

            _tempPageNo = blockpaginaton.getLastPage();
            pageNo=_tempPageNo;

            _tempLastBlock = blockpaginaton.getPageCount();
            lastBlock=_tempLastBlock;

            j = vector1.size();
            holderData.setRecords(vector1);
             }
             else
             {
            vector1 = holderData.getRecords();
            j = vector1.size();
             }
          }else
          {
             vector1 = holderData.getRecords();
             j = vector1.size();
             // In single-block mode the total is re-read from the loaded records. This keeps
             // totalRecords consistent with the Vector used for slicing.
             totalRecords=vector1.size();
          }

          // The page number is advanced before the slice is checked. It is rolled back below when
          // the slice is empty, and also in the catch block.
          int _temppageNo =pageNo + 1;
          pageNo=_temppageNo;
          int l = 0;

          // The page length is pageSize or whatever remains. For example, 25 records with pageSize
          // 10 and a start of 20 give 5 rows. Zero or fewer rows means there is no next page.
          if(pageSize <= j - i)
         l = pageSize;
           else
         l = j - i;

          if(l <= 0)
          {
             pageNo--;
             alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
             alert.setTimeout(-2);
             ClientApplication.cliAppln.switchDisplayable(null, alert);
          }
          else
          {
             String as[][] = new String[l][2];

             int j1 = i;
             for(int j2 = 0; j2 < l; j2++)
             {
            String as1[] = (String[])vector1.elementAt(j1);
            as[j2] = (new String[] {
                as1[0], as1[2]
            });

            j1++;
             }

             // In block mode the shown offset is the absolute position. Otherwise it is the start
             // within the single record list.
             if(totalRecords > 500)
            showHolderList(as, _tempOffset);
            else
                showHolderList(as, i);
          }
         }catch(Exception exception)
           {
            // Any failure while paging forward is reported as "last page", and the page counter is
            // restored.
            pageNo--;
            alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
            alert.setTimeout(-2);
            ClientApplication.cliAppln.switchDisplayable(null, alert);
           }

          nextPending = false;
          return;

    }else if(previousPending)
    {
    try
    {
         /* Previous-Page for GROUP pages */
         Vector vector1;
         int j;
         int _tempBlockPage;
         int _tempPageNo;
         int _tempLastBlock;

         // This mirrors the forward case. Moving below page 1 of the current block loads the
         // preceding block through retreat.
         if(groupRows != null)
         {
            int _temp=blockPage - 1;
            blockPage=_temp;

            if(blockPage <= 0)
            {
           ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
           holderData.clearSummaries(null);

           holderData.setRecords(null);

           PageSplitter blockpaginaton = new PageSplitter(pageSize);
           int _tempBlockIndex = blockpaginaton.retreat(blockIndex, groupRows, policyRows);
           blockIndex=_tempBlockIndex;
           vector1 = blockpaginaton.getRows();
           j = 0;
          // offset of the first record of the block
           int _tempBlockOffset = blockpaginaton.getStartOffset();
           blockOffset=_tempBlockOffset;

           _tempBlockPage = blockpaginaton.getFirstPage();
           blockPage=_tempBlockPage;

           _tempPageNo = blockpaginaton.getLastPage();
           pageNo=_tempPageNo;

           _tempLastBlock = blockpaginaton.getPageCount();
           lastBlock=_tempLastBlock;
           j = vector1.size();
           holderData.setRecords(vector1);
                } else
            {
           vector1 = holderData.getRecords();
           j = vector1.size();
            }
         }
         else
         {
            vector1 = holderData.getRecords();
            j = vector1.size();
            totalRecords=vector1.size();
         }


         // There is no page before page 1, so only an alert is shown and no counter changes.
         if(pageNo == 1)
         {
            alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
            alert.setTimeout(-2);
            ClientApplication.cliAppln.switchDisplayable(null, alert);
         } else
         {
            if(pageNo > 1)
               pageNo=pageNo-1;

            // The start of the page after stepping back. For example, pageSize 10 with pageNo now
            // 2 gives rows 10 to 19. The loop always reads a full pageSize rows, so every earlier
            // page must be full.
            int i = pageSize * (pageNo- 1);
            String as[][] = new String[pageSize][2];
            int l = i + pageSize;
            int i1 = 0;
            for(int j1 = i; j1 < l; j1++)
            {
                String as2[] = (String[])vector1.elementAt(j1);
                as[i1] = (new String[] {
                        as2[0], as2[2]
                });
                i1++;
            }

            // Block mode adds blockOffset so the row numbering matches the position in the whole
            // result.
            if(totalRecords > 500)
           showHolderList(as, i+blockOffset);
          else
               showHolderList(as, i);
          }
    } catch(Exception exception11)
    {
         alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
         alert.setTimeout(-2);
          ClientApplication.cliAppln.switchDisplayable(null, alert);
     }
    // The flag is cleared even after an alert, so a later Previous Page command starts a new
    // request.
    previousPending = false;
    }
    }
}
