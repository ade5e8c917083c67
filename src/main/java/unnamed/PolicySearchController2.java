/*
 * Drives a paged browse of insurance records on a Java ME device. A typed group name is searched,
 * and the matching groups are shown; from a group the user opens its policies, its policy holders,
 * its insurance summary or its contact info, and from a holder, that holder's policies, summary or
 * contact info. searchGroup loads every match into a RecordSearch and shows the first page; every
 * later screen change arrives through commandAction, which first checks which list is showing and
 * then which command was pressed. Each list is rebuilt as a new PagedListForm for every page, from
 * a slice of a result Vector kept in a fetcher field. A per-list page counter lets a selected row
 * be mapped back to its index in that Vector. The fetchers, page counters, currentName and
 * showingHolders are shared between handlers, so a list's result Vector must be loaded before its
 * paging or selection commands run.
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
 * Acts as the single CommandListener for all three lists it creates. commandAction tells them
 * apart by comparing the displayable with the groupList, policyList and holderList fields, so
 * those fields must hold the forms currently shown. setForm must be called before searchGroup,
 * because validation and empty-result alerts return to that form.
 */
public final class PolicySearchController2
implements CommandListener
{
    
    /**
     * Search entry screen that searchGroup's alerts return to; set through setForm.
     */
    private Form form;
    /**
     * Most recent alert. Each error path builds a fresh one with Alert.FOREVER, so it stays until
     * the user dismisses it.
     */
    private Alert alert;
    /**
     * Rows per page, read once in the constructor. Every page's first index is a multiple of it,
     * and only the last page can hold fewer rows.
     */
    private int pageSize;
    /**
     * Size of the whole group match set, set by searchGroup and read by showGroupList to choose
     * the paging commands. The policy and holder show methods take their totals as a parameter of
     * the same name, which hides this field inside them.
     */
    private int totalRecords;
    /**
     * 1-based page numbers for the three lists. Paging forward and back changes them by one, and
     * the first index of a page comes from them. The policy and holder counters go back to 1 when
     * their list is left with Back, and the group counter on each group search.
     */
    private int groupPage;
    private int policyPage;
    /**
     * Each counter is passed, with the selected row, to getSelectedRowCountbyPageNo1, and the
     * result is used as an index into the full result Vector of that list. A counter that does not
     * match the shown page therefore selects a different record.
     */
    private int holderPage;
    
    
    /**
     * Holds every group matching the search. Its summary rows have the name at index 0 and an id
     * at index 1 that must parse with Integer.parseInt; group paging and every group-row command
     * read them.
     */
    private RecordSearch  groupSearch;
    /**
     * Used for three jobs: a group's contact row, a group's summary row, and the holder list,
     * whose records the holder paging and holder commands index into. Back from the holder list
     * sets it to null.
     */
    private RecordSearch  groupDetailFetcher;
    /**
     * Holds the policy list's records for its paging and Policy Details. The holder Insurance
     * Summary and Contact Info commands also assign it with their own single-row fetches.
     */
    private RecordSearch  policyFetcher;
    /**
     * Reader of one policy's detail file, used only by the Policy Details command.
     */
    private RecordSearch  detailFetcher;
    
    
    /**
     * Subtitle of the policy and holder lists: the group name, or, for a holder's policies, a line
     * built from the holder's name, sum and annual premium.
     */
    private String currentName;
    /**
     * True while the policy list was opened from a holder. It picks the list title and the columns
     * read as name and policy number (1 and 2 rather than 2 and 3), and it sends Back to the
     * holder list instead of the group list.
     */
    private boolean showingHolders;
    
    /**
     * Commands, created on first use
     */
    private Command backCommand;
    /**
     * Group list commands. The third Command argument is the priority, and 0 to 4 order Back,
     * Policies, Policy Holders, Insurance Summary and Contact Info in the menu.
     */
    private Command policiesCommand;
    private Command policyHoldersCommand;
    private Command insuranceSummaryCommand;
    private Command contactInfoCommand;
    private Command previousGroupPageCommand;
    private Command nextGroupPageCommand;
    /**
     * Policy list commands. They are separate objects from the group and holder ones, so each Back
     * and paging command is only ever added to one list.
     */
    private Command backPoliciesCommand;
    private Command policyDetailsCommand;
    private Command nextPolicyPageCommand;
    private Command previousPolicyPageCommand;
    /**
     * Holder list commands, with priorities 0 to 3 for Back, Policies, Insurance Summary and
     * Contact Info.
     */
    private Command backHoldersCommand;
    private Command policiesFromHolderCommand;
    private Command insuranceSummaryFromHolderCommand;
    private Command contactInfoFromHolderCommand;
    private Command nextHolderPageCommand;
    private Command previousHolderPageCommand;
    
    
    /**
     * The form each list currently shows. The show methods replace these with a new form for every
     * page, and commandAction routes the next command by identity against them.
     */
    private PagedListForm policyList;
    private PagedListForm holderList;
    private PagedListForm groupList;
    
    /**
     * Starts every list on page 1 in group mode and reads the page size once, so this instance
     * keeps the value it read here.
     */
    public PolicySearchController2()
    {
        pageSize = ReminderConfig.getPageSize();
        groupPage = 1;
        policyPage = 1;
        holderPage = 1;
        showingHolders = false;
    }
    
    public final void setForm(final Form form)
    {
        this.form =form;
    }
    
    
    /**
     * Validates the text, shows the waiting screen, loads all group matches from a file chosen
     * from the search text, and shows the first page of names. Example: with pageSize 10 and 23
     * matches, rows 0 to 9 are shown, totalRecords is 23 and groupPage is 1. Any exception,
     * including a failed load, ends in the same No Record Found alert as an empty result.
     */
    public final void searchGroup(final String group)
    {
        try
        {
            // Null, empty and whitespace-only input are rejected before any file access, and the
            // alert returns to the search form.
            if (group == null||group.trim().length() == 0)
            {
                alert = new Alert("Validation Error", "Please Enter Data to be searched!!", null,AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                ClientApplication.cliAppln.switchDisplayable(alert, form);
                return;
            }
            
            // The waiting screen stays up while the file is read. The empty-result branch below
            // calls replaceWaitingForm and setWaitingForm before it alerts.
            ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
            
            // getFileName picks the data file from the entered text and the group name-wise path.
            String path = ClientApplication.cliAppln.getFileName(group, ReminderConfig.groupNamewisePath);
            
            // The whole match set is kept in groupSearch. Later pages and row selection index into
            // it directly.
            groupSearch = new RecordSearch(group, 2,0,path);
            groupSearch.loadSummaries();
            
            
            Vector summaries = groupSearch.getSummaries();
            
            int resultsFound = summaries.size();
            
            // Reset here so that a new search starts at the first page, whatever page the last
            // search reached.
            totalRecords = summaries.size();
            groupPage = 1;
            
            // Convert search records to string arrays
            int rowCount = resultsFound;
            // Only the first page is copied, min(matches, pageSize) rows: 4 matches with pageSize
            // 10 give 4 rows, and 25 matches give 10.
            if (rowCount > pageSize)
                rowCount = pageSize;
            // No matches: the waiting screen is swapped out and the user returns to the search
            // form.
            if (rowCount <= 0) {
                ClientApplication.cliAppln.switchDisplayable(null,ClientApplication.cliAppln.replaceWaitingForm());
                ClientApplication.cliAppln.setWaitingForm();
                
                alert = new Alert("Search Group", "No Record Found", null, AlertType.INFO);
                alert.setTimeout(Alert.FOREVER);
                ClientApplication.cliAppln.switchDisplayable(alert,form);
                return;
                
            }
            
            // Each row keeps only the group name. The id in column 1 stays in groupSearch for
            // later lookups by row index.
            String[][] records = new String[rowCount][1];
            
            int count=0;
            for (int i = 0; i < rowCount; i++) {
                String[] rs = (String[]) summaries.elementAt(i);
                records[count] = new String[]{rs[0]};
                count++;
            }
            
            // First index 0 tells the list that it starts at the first record, which together with
            // totalRecords decides its paging commands.
            showGroupList(records, 0);
            
        }
        catch (Exception ex)
        {
            // Reached for any failure during loading or slicing; the alert returns to the search
            // form.
            alert = new Alert("Search Group", "No Record Found", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            ClientApplication.cliAppln.switchDisplayable(alert,
                    form);
            return;
        }
        
    }
    
    
    // Accessors for the paging commands, created on first use
    private Command getNextGroupPageCommand()
    {
        if (nextGroupPageCommand == null)
        {
            // The last argument is the priority, which orders the commands in the menu. The Next
            // and Previous priorities are set after the other commands of each list.
            nextGroupPageCommand = new Command("Next Page", Command.SCREEN, 5);
        }
        return nextGroupPageCommand;
    }
    
    private Command getPreviousGroupPageCommand()
    {
        if (previousGroupPageCommand == null)
        {
            previousGroupPageCommand = new Command("Previous Page", Command.SCREEN, 6);
        }
        return previousGroupPageCommand;
    }
    
    private Command getNextPolicyPageCommand()
    {
        if (nextPolicyPageCommand == null)
        {
            nextPolicyPageCommand = new Command("Next Page", Command.SCREEN, 4);
        }
        return nextPolicyPageCommand;
    }
    
    private Command getPreviousPolicyPageCommand()
    {
        if (previousPolicyPageCommand == null)
        {
            previousPolicyPageCommand = new Command("Previous Page", Command.SCREEN, 5);
        }
        return previousPolicyPageCommand;
    }
    
    private Command getNextHolderPageCommand()
    {
        if (nextHolderPageCommand == null)
        {
            nextHolderPageCommand = new Command("Next Page", Command.SCREEN, 4);
        }
        return nextHolderPageCommand;
    }
    
    private Command getPreviousHolderPageCommand()
    {
        if (previousHolderPageCommand == null)
        {
            previousHolderPageCommand = new Command("Previous Page", Command.SCREEN, 5);
        }
        return previousHolderPageCommand;
    }
    
    
    /**
     * Display a list of policy groups
     *
     * @param groups The records to display
     * @param page The index of the first record shown
     */
    private void showGroupList(String[][] groups, int page)
    {
        // Prepare list headings
        String[] headings = {"Group Name"};
        
        // Instantiate list
        groupList = new PagedListForm("Policies --> Groups", "", headings,
                0, groups, new int[]{1}, true, true, page, totalRecords);
        
        // Add commands
        groupList.addCommand(backCommand == null
                ? backCommand = new Command("Back", Command.BACK, 0)
                : backCommand);
        // Each command is created once and reused on every rebuilt form, so the identity checks in
        // commandAction keep matching across pages.
        groupList.addCommand(policiesCommand == null
                ? policiesCommand = new Command("Policies", Command.SCREEN, 1)
                : policiesCommand);
        groupList.addCommand(policyHoldersCommand == null
                ? policyHoldersCommand = new Command("Policy Holders", Command.SCREEN, 2)
                : policyHoldersCommand);
        groupList.addCommand(insuranceSummaryCommand == null
                ? insuranceSummaryCommand = new Command("Insurance Summary", Command.SCREEN, 3)
                : insuranceSummaryCommand);
        groupList.addCommand(contactInfoCommand == null
                ? contactInfoCommand = new Command("Contact Info", Command.SCREEN, 4)
                : contactInfoCommand);
        // Paging commands appear only when the matches overflow one page. Next needs rows after
        // this page (page + pageSize < total), and Previous needs groupPage above 1. Example with
        // pageSize 10 and 23 records: page 0 gets Next only, page 10 gets both, and page 20 gets
        // Previous only.
        if (totalRecords>pageSize)
        {
            if(groupPage==1 && page+pageSize<totalRecords)
            {
                groupList.addCommand(getNextGroupPageCommand());
            }
            else if(page+pageSize<totalRecords)
            {
                groupList.addCommand(getPreviousGroupPageCommand());
                groupList.addCommand(getNextGroupPageCommand());
            }
            else if(groupPage!=1)
            groupList.addCommand(getPreviousGroupPageCommand());
        }
        // Display the groups
        groupList.setCommandListener(this);
        // The listener is set again because the form is new for every page.
        ClientApplication.cliAppln.switchDisplayable(null, groupList);
    }
    
    /**
     * Display a list of policies
     *
     * @param policies The records (name and policy number) to display
     */
    private void showPolicyList(String[][] policies, int page, int totalRecords)
    {
        // Prepare list headings
        String[] headings = {"Name", "Policy No"};
        
        // Instantiate list
        if (showingHolders)
        {
            // Only the title differs between holder mode and group mode; both show name and policy
            // number under the current subtitle.
            policyList = new PagedListForm("List of Policies for Policy Holder",
                    currentName, headings, 0, policies, new int[]{1, 1},
                    true, true, page, totalRecords);
        }
        else
        {
            policyList = new PagedListForm("List of Policies for Group",
                    currentName, headings, 0, policies, new int[]{1, 1},
                    true, true, page, totalRecords);
        }
        
        // Add commands
        policyList.addCommand(backPoliciesCommand == null
                ? backPoliciesCommand = new Command("Back", Command.BACK, 0)
                : backPoliciesCommand);
        policyList.addCommand(policyDetailsCommand == null
                ? policyDetailsCommand = new Command("Policy Details", Command.SCREEN, 1)
                : policyDetailsCommand);
        
        // Same Next/Previous rule as the group list, driven by policyPage and by the full policy
        // count passed in as totalRecords.
        if (totalRecords>pageSize)
        {
            if(policyPage==1 && page+pageSize<totalRecords)
            {
                policyList.addCommand(getNextPolicyPageCommand());
            }
            else if(page+pageSize<totalRecords)
            {
                policyList.addCommand(getPreviousPolicyPageCommand());
                policyList.addCommand(getNextPolicyPageCommand());
            }
            else if(policyPage!=1)
                policyList.addCommand((getPreviousPolicyPageCommand()));
        }
        // Display the policy list
        policyList.setCommandListener(this);
        // The handlers read policyList through commandAction's identity check, so this assignment
        // must come before any of its commands can fire.
        ClientApplication.cliAppln.switchDisplayable(null, policyList);
    }
    
    /**
     * Display a list of policy holders
     */
    private void showHolderList(String[][] holders, int page, int totalRecords)
    {
        // Prepare list headings
        String[] headings = {"Name", "Sum", "An.Prem."};
        
        // Instantiate list
        holderList = new PagedListForm("Policy Holders in Group", currentName,
                headings, 0, holders, new int[]{1, 1, 1}, true, true, page, totalRecords);
        
        // Add commands
        holderList.addCommand(backHoldersCommand == null
                ? backHoldersCommand = new Command("Back", Command.BACK, 0)
                : backHoldersCommand);
        // Rows hold name, sum and annual premium. The holder id stays in groupDetailFetcher's
        // records and is reached through the row index.
        holderList.addCommand(policiesFromHolderCommand == null
                ? policiesFromHolderCommand = new Command("Policies", Command.SCREEN, 1)
                : policiesFromHolderCommand);
        holderList.addCommand(insuranceSummaryFromHolderCommand == null
                ? insuranceSummaryFromHolderCommand = new Command("Insurance Summary", Command.SCREEN, 2)
                : insuranceSummaryFromHolderCommand);
        holderList.addCommand(contactInfoFromHolderCommand == null
                ? contactInfoFromHolderCommand = new Command("Contact Info", Command.SCREEN, 3)
                : contactInfoFromHolderCommand);
        // Same paging rule as the other lists, driven by holderPage and the holder count passed
        // in.
        if (totalRecords>pageSize)
        {
            if(holderPage==1 && page+pageSize<totalRecords)
            {
                holderList.addCommand(getNextHolderPageCommand());
            }
            else if(page+pageSize<totalRecords)
            {
                holderList.addCommand(getPreviousHolderPageCommand());
                holderList.addCommand(getNextHolderPageCommand());
            }
            else if(holderPage!=1)
                holderList.addCommand((getPreviousHolderPageCommand()));
        }
        // Display the holder list
        holderList.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable(null, holderList);
    }
    
    
    /**
     * Process a command
     *
     * @param c The command
     * @param dis The current displayable
     */
    public final void commandAction(Command c, Displayable dis)
    {
        // Routing is by the form showing, then by the command. Commands from any other
        // displayable, or commands not matched below, do nothing.
        if (dis == groupList)
        {
            if (c == backCommand)
            {
                // Back from the groups drops all four fetchers, so their result sets are no longer
                // held. A new search rebuilds groupSearch before any list needs it.
                groupSearch = null;
                groupDetailFetcher  = null;
                policyFetcher       = null;
                detailFetcher       = null;
                
                ClientApplication.cliAppln.switchDisplayable(null,
                        ClientApplication.cliAppln.getSearchPolicyGroupForm());
                return;
            }
            else if (c == nextGroupPageCommand)
            {
                
                try{
                    // Next starts right after the rows already passed: on page 2 with pageSize 10,
                    // firstIndex is 20. groupPage is raised before the row count is known and
                    // lowered again when there are no rows or the slice fails.
                    int firstIndex= pageSize*groupPage;
                    
                    Vector results = groupSearch.getSummaries();
                    int total =results.size();
                    groupPage++;
                    
                    // The smaller of pageSize and the rows left: 23 rows at firstIndex 20 give 3.
                    int rowCount= pageSize<=total-firstIndex?pageSize:total-firstIndex;
                    
                    // No rows past this page: the counter goes back and the alert is shown over
                    // the current screen.
                    if(rowCount<=0)
                    {
                        groupPage--;
                        alert = new Alert("Validation Error", "You are at last page,No more records found",
                                null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    // Only names are copied, as in searchGroup.
                    String[][] records = new String[rowCount][1];
                    
                    int count=0;
                    for (int i = firstIndex; i < rowCount+firstIndex; i++) {
                        String[] rs = (String[]) results.elementAt(i);
                        records[count] = new String[]{rs[0]};
                        count++;
                    }
                    
                    // The form is rebuilt at firstIndex, and its paging commands follow the
                    // already-raised groupPage.
                    showGroupList(records, firstIndex);
                }
                catch(Exception e)
                {
                    // Undoes the increment so that the counter still names the shown page.
                    groupPage--;
                    alert = new Alert("Validation Error", "You are at last page,No more records found",
                            null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                    return;
                }
                
            }
            else if (c == previousGroupPageCommand)
            {
                
                try{
                    // The first index lies two pages behind the current page number: on page 3
                    // with pageSize 10 it is 10, the start of page 2. On page 1 it would be
                    // negative, so the page-1 check below returns before any read.
                    int firstIndex= pageSize*(groupPage-1)-pageSize;
                    
                    Vector results = groupSearch.getSummaries();
                    int total =results.size();
                    // With groupPage at 1 nothing changes, and an alert is shown.
                    if(groupPage==1)
                    {
                        
                        alert = new Alert("Validation Error", "You are at first page, no more records found",
                                null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    
                    if(groupPage>1)
                        groupPage--;
                    
                    
                    // A page before the current one is always full, so exactly pageSize rows are
                    // copied from firstIndex, keeping both the name and id columns.
                    String[][] records = new String[pageSize][2];
                    int i=firstIndex;
                    for (int j = 0; j < pageSize; j++)
                    {
                        String[] rs = (String[]) results.elementAt(i);
                        records[j] = new String[]{rs[0],rs[1]};
                        i++;
                    }
                    
                    showGroupList(records, firstIndex);
                }
                catch(Exception e)
                {
                    // Any failure while reading the earlier slice shows the same first-page alert.
                    alert = new Alert("Validation Error", "You are at first page, no more records found",
                            null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                    return;
                    
                }
            }
            else if (c == contactInfoCommand)
            {
                
                try
                {
                    // The row on the shown page and groupPage are mapped to an index into the full
                    // match set.
                    int selectedRow = groupList.getSelectedRow();
                    int rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selectedRow,groupPage);
                    Vector results = groupSearch.getSummaries();
                    String rec[] = (String[]) results.elementAt(rowIndex);
                    // Column 1 must parse as an int. A non-numeric id throws and ends in the No
                    // Record Found alert.
                    int id=Integer.parseInt(rec[1]);
                    String name =  rec[0];
                    
                    // The contact row is looked up in the same name-wise file the search used, as
                    // an exact match on both name and id.
                    String path =ClientApplication.cliAppln.getFileName(name, ReminderConfig.groupNamewisePath);
                    
                    groupDetailFetcher= new RecordSearch(name, 2,id+"", 0, path);
                    groupDetailFetcher.setExactMatch(true);
                    groupDetailFetcher.loadDetailRow();
                    
                    // The group list is passed so that the contact screen can return to it.
                    showContactList(groupDetailFetcher.getDetailRow(), groupList);
                    
                }
                catch (Exception e)
                {
                    alert = new Alert("GroupDetail", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                    return;
                }
            }
            else if (c == insuranceSummaryCommand)
            {
                
                try
                {
                    int selectedRow = groupList.getSelectedRow();
                    int rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selectedRow,groupPage);
                    
                    Vector results = groupSearch.getSummaries();
                    String rec[] = (String[]) results.elementAt(rowIndex);
                    int id=Integer.parseInt(rec[1]);
                    String name =  rec[0];
                    // The summary comes from a separate group summary file, in which the row is
                    // found by the id.
                    String path  = ClientApplication.cliAppln.getFileName(name,ReminderConfig.groupSummaryPath);
                    
                    
                    groupDetailFetcher = new RecordSearch(id+"", 0, 0, path);
                    groupDetailFetcher.loadDetailRow();
                    String[] data = groupDetailFetcher.getDetailRow();
                    
                    String[] dataLabels =  groupDetailFetcher.getHeaderRow();
                    StringBuffer buffer = new StringBuffer();
                    // Columns 0 and 1 and the last column are left out, and column 1 supplies the
                    // heading line below. Blank labels and the two mobile labels are skipped, so
                    // labels A, B, Premium, Group Mobile, E with matching data give only
                    // "Premium:value".
                    for (int i = 2; i < data.length-1; i++)
                    {
                        String label;
                        if ((label=dataLabels[i])==null||label.trim().length()==0)
                            continue;
                        if(dataLabels[i].trim().equals("Group Mobile") || dataLabels[i].trim().equals("Memb.Mobile"))
                            continue;
                        buffer.append(label+":"+data[i]+"\n");
                    }
                    
                    
                    String txt ="Insurance Summary of "+data[1]+"\n"+buffer.toString();
                    
                    // The text box is given the group list to return to.
                    ClientApplication.cliAppln.switchDisplayable(null,
                            ClientApplication.cliAppln.getGroupSummaryTextBox("Insurance Summary",txt, groupList));
                    
                }
                catch (Exception e)
                {
                    alert = new Alert("Insurance Summary", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                    
                }
            }
            else if (c == policiesCommand || c == PagedListForm.selectCommand)
            {
                // Switch to policy screen and fetch
                // data for the selected group
                showingHolders = false;
                // With showingHolders cleared, the group layout is used here and by the policy
                // list's paging and details: name at column 2, policy number at column 3.
                try
                {
                    // Selecting a row on the group list opens its policies the same way as the
                    // Policies command.
                    int selectedRow = groupList.getSelectedRow();
                    int rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selectedRow,groupPage);
                    
                    Vector results = groupSearch.getSummaries();
                    String rec[] = (String[]) results.elementAt(rowIndex);
                    int id=Integer.parseInt(rec[1]);
                    String name =  rec[0];
                    // A group's policies come from a file keyed by group id and are loaded as
                    // exact matches on that id.
                    String path =ClientApplication.cliAppln.getFileName(name, ReminderConfig.policiesGroupIdWisePath);
                    
                    policyFetcher = new RecordSearch(id+"", 0,0, path);
                    policyFetcher.setExactMatch(true);
                    policyFetcher.loadRecords();
                    
                    // Extract data and display policies
                    Vector policySet = policyFetcher.getRecords();
                    
                    int resultsFound = policySet.size();
                    
                    // total keeps the full count for the list's paging, while resultsFound is cut
                    // down to the first page.
                    int total =resultsFound;
                    if (resultsFound > pageSize)
                        resultsFound = pageSize;
                    
                    // No policies: an alert is shown, and currentName and the list stay as they
                    // were.
                    if (resultsFound <= 0)
                    {
                        alert = new Alert("Policies", "No Record Found", null, AlertType.INFO);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    
                    String[][] records = new String[resultsFound][2];
                    for (int i = 0; i < resultsFound; i++)
                    {
                        String[] record = (String[]) policySet.elementAt(i);
                        if (showingHolders)
                        {
                            records[i] = new String[]{record[1], record[2]};
                        }
                        else
                        {
                            records[i] = new String[]{record[2], record[3]};
                        }
                    }
                    
                    
                    // currentName is set only after a successful load, so a failed fetch leaves
                    // the previous subtitle.
                    currentName = name;
                    showPolicyList(records, 0,total);
                }
                catch (Exception ex)
                {
                    alert = new Alert("Policies", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                // The return is reached whether the fetch succeeded or failed.
                return;
            }
            else if (c == policyHoldersCommand)
            {
                // Switch to policy holder screen and fetch
                // data for the selected group
                try
                {
                    int selectedRow = groupList.getSelectedRow();
                    // Same row-to-index mapping as the other group commands.
                    int rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selectedRow,groupPage);
                    
                    Vector results = groupSearch.getSummaries();
                    String rec[] = (String[]) results.elementAt(rowIndex);
                    int id=Integer.parseInt(rec[1]);
                    String name =  rec[0];
                    
                    
                    // Holders come from a client summary file keyed by group id and loaded as
                    // exact matches.
                    String path =ClientApplication.cliAppln.getFileName(name, ReminderConfig.clientSummaryGroupIdWisePath);
                    groupDetailFetcher  = new RecordSearch(id+"",1,0,path);
                    groupDetailFetcher.setExactMatch(true);
                    groupDetailFetcher.loadSummaryRows();
                    
                    Vector holderSet = groupDetailFetcher.getSummaries();
                    // The holder handlers call getRecords, not getSummaries, so the summaries are
                    // copied into the records here.
                    groupDetailFetcher.setRecords(holderSet);
                    int resultsFound = holderSet.size();
                    int total = holderSet.size();
                    
                    if (resultsFound > pageSize)
                        resultsFound = pageSize;
                    
                    if (resultsFound <= 0)
                    {
                        
                        alert = new Alert("Policy Holder", "No Record Found", null,
                                AlertType.INFO);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                        
                    }
                    
                    
                    
                    // Rows take name, sum and annual premium from columns 2 to 4.
                    String[][] records = new String[resultsFound][4];
                    for (int i = 0; i < resultsFound; i++)
                    {
                        String[] record = (String[]) holderSet.elementAt(i);
                        records[i] = new String[]{record[2], record[3], record[4]};
                    }
                    
                    // Set after the load succeeds; it becomes the holder list's subtitle.
                    currentName = name;
                    showHolderList(records, 0,total);
                }
                catch (Exception ex)
                {
                    alert = new Alert("Policy Holder", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
            }
            
        }
        else if (dis == policyList)
        {
            // Back resets the policy page and drops the fetcher, then returns to the list that
            // opened the policies. The flag is cleared only when going back to the holders.
            if (c == backPoliciesCommand)
            {
                policyPage = 1;
                policyFetcher = null;
                if (showingHolders)
                {
                    showingHolders = false;
                    ClientApplication.cliAppln.switchDisplayable(null, holderList);
                }
                else
                {
                    ClientApplication.cliAppln.switchDisplayable(null, groupList);
                }
                return;
            }
            
            else if (c == nextPolicyPageCommand)
            {
                try
                {
                    // Same forward paging as for groups, over policyFetcher's records. Example: 14
                    // policies with pageSize 10, on page 1, give firstIndex 10 and rowCount 4, and
                    // policyPage becomes 2.
                    int firstIndex= pageSize*policyPage;
                    
                    Vector results = policyFetcher.getRecords();
                    int total = results.size();
                    
                    policyPage++;
                    
                    int rowCount= pageSize<=total-firstIndex?pageSize:total-firstIndex;
                    
                    // Nothing after this page: the counter is restored and an alert is shown.
                    if(rowCount<=0)
                    {
                        policyPage--;
                        alert = new Alert("Validation Error", "You are on last page,no more records to display",
                                null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    String[][] records = new String[rowCount][2];
                    int i=firstIndex;
                    for (int j = 0; j < rowCount; j++) {
                        String[] record =  (String[])results.elementAt(i);
                        // The columns follow the mode the list was opened in, so paging shows the
                        // same layout as the first page.
                        if(showingHolders)
                        {
                            records[j]=new String[]{record[1],record[2]};
                        }
                        else
                        {
                            records[j] = new String[]{record[2], record[3]};
                        }
                        i++;
                    }
                    
                    // The full count goes with the slice so that the rebuilt list can decide its
                    // paging commands.
                    showPolicyList(records, firstIndex,total);
                }
                catch(Exception e)
                {
                    
                    // Undoes the early increment so the counter still names the shown page.
                    policyPage--;
                    alert = new Alert("Validation Error", "You are on last page,no more records to display",
                            null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                    return;
                    
                }
                
            }
            else if (c == previousPolicyPageCommand)
            {
                try
                {
                    // Same two-pages-back start as for groups: page 2 gives 0 and page 3 gives
                    // pageSize.
                    int firstIndex= pageSize*(policyPage-1)-pageSize;
                    
                    Vector results = policyFetcher.getRecords();
                    int total = results.size();
                    
                    // Page 1 has nothing before it, so the counter stays at 1.
                    if(policyPage==1)
                    {
                        alert = new Alert("Validation Error", "You are on first page,no more records to display",
                                null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    
                    if(policyPage>1)
                        policyPage--;
                    
                    
                    // A page before the current one is full, so pageSize rows are copied.
                    String[][] records = new String[pageSize][2];
                    int i=firstIndex;
                    for (int j = 0; j < pageSize; j++) {
                        String[] record =  (String[])results.elementAt(i);
                        if(showingHolders)
                        {
                            records[j]=new String[]{record[1],record[2]};
                        }
                        else
                        {
                            records[j] = new String[]{record[2], record[3]};
                        }
                        i++;
                    }
                    
                    showPolicyList(records, firstIndex,total);
                }
                catch(Exception e)
                {
                    alert = new Alert("Validation Error", "You are on first page,no more records to display",
                            null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                    return;
                }
                
            }
            
            
            else if (c ==policyDetailsCommand || c == PagedListForm.selectCommand)
            {
                try
                {
                    // The selected row and policyPage are mapped to an index into policyFetcher's
                    // records.
                    int selectedRow = policyList.getSelectedRow();
                    
                    int rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selectedRow,policyPage);
                    Vector policyDetails = policyFetcher.getRecords();
                    String policyRecord[] = (String[]) policyDetails.elementAt(rowIndex);
                    String policyNo = "";
                    
                    // The policy number column follows the same mode split as the list rows.
                    if(showingHolders)
                    {
                        policyNo = policyRecord[2];  //policy no for policy holders
                    }
                    else
                    {
                        policyNo = policyRecord[3];  //policy no for group
                    }
                    
                    // Each policy has its own detail file, named from the trimmed policy number
                    // through ReminderConfig.findPolicy.
                    String path = ReminderConfig.policiesPath +  ReminderConfig.findPolicy(policyNo.trim()) + ".txt";
                    detailFetcher = new RecordSearch(policyNo, 2,0, path);
                    detailFetcher.loadDetailRow();
                    
                    String data[] = detailFetcher.getDetailRow();
                    String dataLabels[] = detailFetcher.getHeaderRow();
                    // details collects "label:value" lines. planTermPpt joins the Plan, Term and
                    // PPT values with slashes and is written out once, when PPT is reached.
                    String details = "";
                    String planTermPpt = "";
                    int ulipPlan=0;
                    int i;
                    
                    // The policy type decides how many trailing columns are dropped: 11 for Basic
                    // and 2 otherwise. Both loops start at column 2.
                    if((ReminderConfig.getPolicyType()).equalsIgnoreCase("Basic"))
                    {
                        for (i = 2; i < data.length-11; i++)
                        {
                            // Blank labels, and labels that read as the text null, are skipped.
                            if (dataLabels[i] == null || dataLabels[i].trim().length() == 0||dataLabels[i].trim().equals("null"))
                                continue;
                            // Example: Plan 14, Term 20, PPT 15 builds "/14/20/15" and, at PPT,
                            // adds "Plan/Term/PPT:14/20/15". The substring drops the leading
                            // slash, and the line is written only when a PPT column comes after
                            // the others.
                            if(dataLabels[i].equalsIgnoreCase("Plan")||dataLabels[i].equalsIgnoreCase("Term")||dataLabels[i].equalsIgnoreCase("PPT"))
                            {
                                planTermPpt+= "/" + data[i];
                                
                                if(dataLabels[i].equalsIgnoreCase("PPT"))
                                    details+="Plan/Term/PPT:"+planTermPpt.substring(1,planTermPpt.length())+"\n";
                            }
                            else
                            {
                                // Extra premium and riders are left out when they are "0" or
                                // empty.
                                if(dataLabels[i].equalsIgnoreCase("Extra Prem.")||dataLabels[i].equalsIgnoreCase("Riders"))
                                {
                                    if(data[i].equals("0")||data[i].equals(""))
                                        continue;
                                    details+=dataLabels[i]+":" + data[i]+"\n";
                                }
                                else
                                    details+=dataLabels[i]+":" + data[i]+"\n";
                            }
                        }
                    }
                    else
                    {
                        for (i = 2; i < data.length-2; i++)
                        {
                            if (dataLabels[i] == null || dataLabels[i].trim().length() == 0||dataLabels[i].trim().equals("null"))
                                continue;
                            if(dataLabels[i].equalsIgnoreCase("plan"))
                            {
                                // The plan value is wrapped in commas so that indexOf only matches
                                // whole codes: 19 becomes ",19,", which is not found inside
                                // ",194," or ",191,".
                                String planCode=",";
                                planCode+=data[i];
                                planCode+=",";
                                // Plans for which the ULIP fields are shown
                                String planCodes=",902,901,801,197,194,193,191,188,187,181,180,173,172,140,";
                                
                                // ulipPlan carries forward to the later columns. It decides whether
                                // labels that start with "ULIP" are listed.
                                if(planCodes.indexOf(planCode)>=0)
                                    ulipPlan=1;
                                else
                                    ulipPlan=0;
                            }
                            
                            // A plan column goes through both the ULIP check above and this
                            // plan/term/PPT join.
                            if(dataLabels[i].equalsIgnoreCase("Plan")||dataLabels[i].equalsIgnoreCase("Term")||dataLabels[i].equalsIgnoreCase("PPT"))
                            {
                                planTermPpt+= "/" + data[i];
                                if(dataLabels[i].equalsIgnoreCase("PPT"))
                                    details+="Plan/Term/PPT:"+planTermPpt.substring(1,planTermPpt.length())+"\n";
                            }
                            else
                            {
                                // In this mode Loan Taken is also left out when it is "0" or
                                // empty.
                                if(dataLabels[i].equalsIgnoreCase("Extra Prem.")||dataLabels[i].equalsIgnoreCase("Riders")||dataLabels[i].equalsIgnoreCase("Loan Taken"))
                                {
                                    if(data[i].equals("0")||data[i].equals(""))
                                        continue;
                                    details+=dataLabels[i]+":" + data[i]+"\n";
                                    
                                }
                                else
                                {
                                    // For plans in the list every remaining label is shown. For
                                    // other plans, labels starting with "ULIP" are dropped and the
                                    // rest are shown.
                                    if(ulipPlan!=0)
                                    {
                                        details+=dataLabels[i]+":" + data[i]+"\n";
                                    }
                                    else
                                    {
                                        if(dataLabels[i].startsWith("ULIP"))
                                        {
                                            continue;
                                        }
                                        else
                                            details+=dataLabels[i]+":" + data[i]+"\n";
                                    }
                                    
                                }
                            }
                        }
                        
                    }
                    
                    // Columns 23 and 24 of the detail row go to the text box with the text, so a
                    // row shorter than 25 columns throws and ends in the alert below.
                    ClientApplication.cliAppln.switchDisplayable(null,
                            ClientApplication.cliAppln.getPolicyDetailTextBox(policyList, "Policy Details",
                            details,data[23],data[24]));
                    
                }
                catch(Exception e)
                {
                    // Any failure in finding, reading or formatting the policy lands here.
                    alert = new Alert("PolicyDetail", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
            }
        }
        
        
        else if (dis == holderList)
        {
            
            // Back resets the holder page and drops the holder records. The group list and
            // groupPage stay as they were, so the user returns to the same group page.
            if (c == backHoldersCommand)
            {
                holderPage = 1;
                groupDetailFetcher = null;
                ClientApplication.cliAppln.switchDisplayable(null, groupList);
                return;
            }
            
            
            else if (c == nextHolderPageCommand)
            {
                try
                {
                    // Forward paging over the holder records copied from the summaries, with the
                    // same arithmetic as for groups.
                    int firstIndex= pageSize*holderPage;
                    
                    Vector results = groupDetailFetcher.getRecords();
                    int total = results.size();
                    
                    holderPage++;
                    
                    int rowCount= pageSize<=total-firstIndex?pageSize:total-firstIndex;
                    
                    if(rowCount<=0)
                    {
                        // Nothing after this page: the counter is restored and an alert is shown.
                        holderPage--;
                        alert = new Alert("Validation Error", "You are at last page,Not more records found",
                                null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    String[][] records = new String[rowCount][3];
                    int i=firstIndex;
                    for (int j = 0; j < rowCount; j++) {
                        
                        
                        String[] record = (String[])results.elementAt(i);
                        // The same three columns as the first page keep the layout steady across
                        // pages.
                        records[j] = new String[]{record[2], record[3], record[4]};
                        i++;
                    }
                    
                    showHolderList(records, firstIndex,total);
                }
                catch(Exception e)
                {
                    
                    holderPage--;
                    alert = new Alert("Validation Error", "You are at last page,No more records found",
                            null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                    return;
                    
                }
                
            }
            else if (c == previousHolderPageCommand)
            {
                try
                {
                    // Same two-pages-back start as the other lists.
                    int firstIndex= pageSize*(holderPage-1)-pageSize;
                    
                    Vector results = groupDetailFetcher.getRecords();
                    int total = results.size();
                    
                    
                    if(holderPage==1)
                    {
                        alert = new Alert("Validation Error", "You are at first page, not more records found",
                                null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    
                    
                    if(holderPage>1)
                        holderPage--;
                    
                    
                    // A page before the current one is full, so pageSize rows are copied.
                    String[][] records = new String[pageSize][3];
                    int i=firstIndex;
                    for (int j = 0; j < pageSize; j++) {
                        String[] record =  (String[])results.elementAt(i);
                        records[j] = new String[]{record[2], record[3], record[4]};
                        
                        i++;
                    }
                    
                    showHolderList(records, firstIndex,total);
                }
                catch(Exception e)
                {
                    alert = new Alert("Validation Error", "You are at first page, not more records found",
                            null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                    return;
                }
                
            }
            
            
            
            else if (c == insuranceSummaryFromHolderCommand)
            {
                try
                {
                    int selectedRow = holderList.getSelectedRow();
                    // The selected row and holderPage are mapped to an index into the holder
                    // records.
                    int rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selectedRow,holderPage);
                    Vector results = groupDetailFetcher.getRecords();
                    String holder[] = (String[]) results.elementAt(rowIndex);
                    
                    // Column 0 is the holder id and must parse as an int; otherwise the alert is
                    // shown.
                    int holderId=(Integer.parseInt(holder[0]));
                    String name=null;
                    
                    
                    // The name is the first of columns 1 and 2 that is not a number
                    try
                    {
                        // Column 2 is tried as an int: if it parses, column 1 is used as the name;
                        // if it does not, column 2 is.
                        Integer.parseInt(holder[2]);
                        name=holder[1];
                    }
                    catch (Exception e)
                    {
                        name = holder[2];
                    }
                    
                    
                    
                    // The name picks the client summary file, and the row in it is found by holder
                    // id.
                    String path =ClientApplication.cliAppln.getFileName(name, ReminderConfig.clientSummaryPath);
                    
                    policyFetcher  = new RecordSearch(holderId+"", 0, 0, path);
                    policyFetcher.loadDetailRow();
                    
                    String data[] = policyFetcher.getDetailRow();
                    
                    String dataLabels[] = policyFetcher.getHeaderRow();
                    String details = "";
                    int i;
                    
                    // Columns 0 to 2 are left out, with column 2 used for the heading line. Blank,
                    // null and mobile labels are skipped, and every other column up to the last is
                    // shown.
                    for (i = 3; i < data.length; i++)
                    {
                        if (dataLabels[i] == null || dataLabels[i].trim().length() == 0 || dataLabels[i].trim().equals("null"))
                            continue;
                        if(dataLabels[i].equals("Group Mobile") || dataLabels[i].equals("Memb.Mobile"))
                            continue;
                        
                        details+=dataLabels[i]+":" + data[i]+"\n";
                    }
                    String val="Insurance Summary of "+data[2]+"\n"+details;
                    // Columns 15 and 16 go to the text box with the summary. A shorter row throws
                    // into the alert, and the holder list is where the text box returns.
                    ClientApplication.cliAppln.switchDisplayable(null,
                            ClientApplication.cliAppln.getPolicyDetailTextBox(holderList, "Insurance Summary",val, data[15], data[16]));
                }
                catch (Exception ex)
                {
                    alert = new Alert("PHSummary", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
                
            }
            
            
            else if (c == contactInfoFromHolderCommand)
            {
                try
                {
                    int selectedRow = holderList.getSelectedRow();
                    // Same row-to-index mapping as the summary command.
                    int rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selectedRow,holderPage);
                    Vector results = groupDetailFetcher.getRecords();
                    String holder[] = (String[]) results.elementAt(rowIndex);
                    String id = holder[0];
                    String name=null;
                    
                    try
                    {
                        // Here column 1 is tested first: if it parses as an int, column 2 is the
                        // name, and otherwise column 1 is. This is the reverse of the summary
                        // command's test.
                        Integer.parseInt(holder[1]);
                        name=holder[2];
                    }
                    catch (Exception e)
                    {
                        name = holder[1];
                    }
                    
                    
                    
                    // Contact rows come from the clients name-wise file and are matched exactly on
                    // name and holder id.
                    String path =ClientApplication.cliAppln.getFileName(name, ReminderConfig.clientsNameWisePath);
                    
                    policyFetcher  = new RecordSearch(name, 2,id+"", 1,path);
                    policyFetcher.setExactMatch(true);
                    
                    policyFetcher.loadDetailRow();
                    String rec[] = policyFetcher.getDetailRow();
                    // The holder list is passed so that the contact screen returns to it.
                    showContactList(rec, holderList);
                }
                catch (Exception ex)
                {
                    alert = new Alert("ContactDetail", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                return;
                
            }
            else if (c == policiesFromHolderCommand || c == PagedListForm.selectCommand)
            {
                try
                {
                    // The flag is set before the fetch, so the policy list and its handlers read
                    // the holder column layout. The group list's Policies clears it.
                    showingHolders=true;
                    int selectedRow = holderList.getSelectedRow();
                    // The selected row and holderPage are mapped into the holder records.
                    int rowIndex=ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selectedRow,holderPage);
                    
                    Vector results =groupDetailFetcher.getRecords();
                    
                    
                    String rec[] = (String[]) results.elementAt(rowIndex);
                    for(int p=0;p<=4;p++)
                    {
                        String name =  rec[2];
                        String sum =  rec[3];
                        String annualPremium =  rec[4];
                        currentName="For "+name+",Sum:"+sum+" and An.Prem:"+annualPremium;
                    }
                    
                    // The holder id in column 0 keys the member-wise policy file, which is chosen
                    // from the holder name in column 2.
                    String id = rec[0];
                    String holderName=rec[2];
                    
                    
                    String path =ClientApplication.cliAppln.getFileName(holderName, ReminderConfig.policiesMembIdWisePath);
                    
                    policyFetcher = new RecordSearch(id, 0,0, path);
                    policyFetcher.setExactMatch(true);
                    policyFetcher.loadRecords();
                    
                    
                    // Extract data and display policies
                    Vector policySet = policyFetcher.getRecords();
                    int resultsFound = policySet.size();
                    // total keeps the full count for paging; resultsFound is cut down to one page.
                    int total = resultsFound;
                    if (resultsFound > pageSize)
                        resultsFound = pageSize;
                    
                    // No policies: an alert is shown, and showingHolders stays true until the next
                    // Policies command from a group.
                    if (resultsFound <= 0)
                    {
                        alert = new Alert("Policies", "No Record Found", null, AlertType.INFO);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(null, alert);
                        return;
                    }
                    
                    String[][] records = new String[resultsFound][2];
                    for (int i = 0; i < resultsFound; i++)
                    {
                        String[] record = (String[]) policySet.elementAt(i);
                        // Holder-mode rows take name and policy number from columns 1 and 2, the
                        // same columns the policy list's paging and details read while
                        // showingHolders is true.
                        records[i] = new String[]{record[1], record[2]};
                    }
                    
                    // The list opens at index 0 with the holder's policy count, so policyPage must
                    // already be 1; Back from the policy list is what resets it.
                    showPolicyList(records,0,total);
                }
                
                catch (Exception ex)
                {
                    alert = new Alert("Policies", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                }
                // Returns after both success and failure, so no later branch sees this command.
                return;
            }
            
        }}
    
    
    /**
     * Fills the application's contact list from the row before showing it, with fromList as the
     * screen to return to. Group and holder contact commands both use it, and each passes its own
     * list.
     */
    private static void showContactList(String[] rec,
            PagedListForm fromList)
    {
        ClientApplication.cliAppln.populateContactList(rec);
        ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(fromList));
    }
    
}
