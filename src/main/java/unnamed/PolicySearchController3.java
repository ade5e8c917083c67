/*
 * Runs a phone-screen search over policy holders and their policies. search loads name-matched
 * holder records and shows the first page in a PagedListForm; commandAction then answers the
 * list's commands by loading a holder's insurance summary, contact details or policy list, and
 * from the policy list a policy's details. Each list keeps a loader whose record vector is the
 * source for every page. policyHolderPage, policyPage and the shared totalRecords track paging,
 * and showPolicyHolders and showPolicies rebuild the form for each page and pick its Next/Previous
 * commands from those values. Commands are created lazily and reused so commandAction can compare
 * them by identity, and failures while loading or paging are caught and reported through an alert.
 */
package unnamed;

import dc.jme.mmlips.ClientApplication;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Set as the command listener of both list forms it builds, so one commandAction serves the holder
 * screens and the policy screens.
 */
public final class PolicySearchController3 implements CommandListener
{
     private Alert alert;
     /**
      * Reassigned by the summary, contact and policies actions; the policy list's branches read
      * records from whichever of these loads came last.
      */
     private RecordSearch policyLoader;
     /**
      * Holds the name search results; every holder page and every selection on the holder list
      * indexes into its record vector.
      */
     private RecordSearch policyHolderLoader;
     /**
      * Replaced on each Policy Details request; it is only read inside that branch.
      */
     private RecordSearch policyDetailLoader;
     /**
      * Taken from the last loaded detail row and passed on to the detail text box.
      */
     private String groupMobile;
     private String holderMobile;
     /**
      * Reassigned by each show method before it builds its form.
      */
     private String[] columnHeaders;
     private PagedListForm policyHolderList;
     private PagedListForm policyList;
     /**
      * Rows per page, read once when the controller is created; every offset below is a multiple
      * of it.
      */
     private int pageSize = ReminderConfig.getPageSize();
     /**
      * Page numbers are 1-based: page p starts at record pageSize*(p-1), so page 3 with pageSize
      * 10 starts at record 20.
      */
     private int policyHolderPage = 1;
     private int policyPage = 1;
     /**
      * Size of the full result vector of whichever list was loaded last. Both lists share it,
      * which is why the paging branches re-read it from their own loader before computing offsets.
      */
     private int totalRecords;  
     
     /**
      * Each command is created once and reused, because commandAction tells them apart by
      * reference.
      */
     private Command backCommand;
     private Command insuranceSummaryCommand;
     private Command policiesCommand;
     private Command policyDetailsCommand;
     private Command contactInfoCommand;
     private Command nextPageCommand;
     private Command previousPageCommand;
     
     /**
      * Runs a partial-match name search and shows the first page of holders. An empty or blank
      * name only raises a validation alert and loads nothing.
      */
     public final void search(String name) 
     {
       try{
         // trim() makes a name of only spaces count as empty.
         if(name == null || name.trim().length() == 0)
         {
        	 alert = new Alert ("Validation Error");
             alert.setString("Please Enter Data to be searched!!");
             alert.setType(AlertType.ERROR);
             alert.setTimeout(Alert.FOREVER);
             ClientApplication.cliAppln.switchDisplayable (alert,ClientApplication.cliAppln.getSearchPolicyHolderForm());
             return;
         }
         // Shown before the load starts; the failure paths call replaceWaitingForm and
         // setWaitingForm before alerting.
         ClientApplication.cliAppln.switchDisplayable (null, ClientApplication.cliAppln.getWaitingForm());
         
         // The file to search is chosen from the entered name together with the name-wise summary
         // path.
         String fileName = ClientApplication.cliAppln.getFileName(name, ReminderConfig.clientSummaryNamewisePath);
         policyHolderLoader = new RecordSearch(name,2,0,fileName);
             
         policyHolderLoader.setExactMatch(false);
         policyHolderLoader.loadRecords();
         Vector policyHolders = policyHolderLoader.getRecords();
         int rowCount = policyHolders.size();
         // The full count is kept apart from rowCount, which is capped to one page. For example, 25 hits
         // with pageSize 10 show 10 rows while totalRecords stays 25.
         totalRecords = policyHolders.size();
         // A new search resets the holder page so the next and previous arithmetic starts from
         // record 0.
         policyHolderPage = 1;
         if(rowCount > pageSize) {
              rowCount = pageSize;
         }
         // Only columns 2, 3 and 4 of each record are shown, matching the Name, Sum and An.Prem.
         // headers; the full record stays in the loader for lookups by index later.
         String[][] contents = new String[rowCount][3];
         for(int i=0;i<contents.length;i++)
         {
              // Each record needs at least five columns; a shorter one throws into the catch
              // below.
              String[] record = (String[])policyHolders.elementAt(i);
              
              contents[i] = new String[] { 
                             record[2],
                             record[3],
                             record[4]
                            };
         }
         
         // Offset 0 marks this as the first page.
         showPolicyHolders(contents,0);
         return;	    	
    }
    catch(Exception e){
    	// Any exception while loading or building the first page is reported as No Record Found,
    	// with the search form passed alongside the alert.
    	e.printStackTrace();
    	
       	ClientApplication.cliAppln.switchDisplayable(null,ClientApplication.cliAppln.replaceWaitingForm());
    	ClientApplication.cliAppln.setWaitingForm();
    	 alert = new Alert ("Policies");
         alert.setString("No Record Found");
         alert.setType(AlertType.INFO);
         alert.setTimeout(Alert.FOREVER);
         ClientApplication.cliAppln.switchDisplayable (alert,ClientApplication.cliAppln.getSearchPolicyHolderForm());
         return;
    
    	
    }
}
         
      /**
       * Builds a fresh holder form for one page. offset is the absolute index of the first row
       * and, with totalRecords and policyHolderPage, decides which page commands appear. An empty
       * page gives the No Record Found alert instead of a form.
       */
      private void showPolicyHolders(String[][] policyHolders,int offset) {
        columnHeaders = new String[]{"Name","Sum","An.Prem."};
        
        if(policyHolders.length != 0)
    {
        // The form is created anew for every page, so commands added below never carry over from
        // an earlier page.
        policyHolderList = new PagedListForm(
            "List of Policy Holder",
            "",
            columnHeaders,
            0,
            policyHolders,
            new int[]{1, 1, 1},true, true,offset,totalRecords);
            
        policyHolderList.addCommand(getBackCommand());
        // Created on first use and reused, so commandAction's identity checks match.
        policyHolderList.addCommand((policiesCommand != null) ?
            policiesCommand :
            (policiesCommand = new Command("Policies", Command.SCREEN, 1)));
        policyHolderList.addCommand((insuranceSummaryCommand != null) ?
            insuranceSummaryCommand :
            (insuranceSummaryCommand = new Command("Insurance Summary", Command.SCREEN, 2)));
        policyHolderList.addCommand(
        (contactInfoCommand != null) ?
        contactInfoCommand :
        (contactInfoCommand = new Command("Contact Info", Command.SCREEN, 3)));
         
         // Example with pageSize 10 and 25 records: page 1 (offset 0) gets Next only since 10 <
         // 25; page 2 (offset 10) gets Next and Previous since 20 < 25; page 3 (offset 20) gets
         // Previous only since 30 is not below 25.
         if(policyHolderPage == 1 && (offset + pageSize < totalRecords))
         {    
             policyHolderList.addCommand(getNextPageCommand());
             
         }
         else if(offset + pageSize < totalRecords)
         {
               policyHolderList.addCommand(getNextPageCommand());
             
               policyHolderList.addCommand(getPreviousPageCommand());
         
         }
         else if(policyHolderPage != 1)
         {
               policyHolderList.addCommand(getPreviousPageCommand());
         }
        // Every command on this form reaches commandAction with d equal to policyHolderList.
        policyHolderList.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable (null, this.policyHolderList);
      }
      else {
    	  // Replaces and resets the waiting form before alerting, as search's failure path does.
    	  ClientApplication.cliAppln.switchDisplayable(null,ClientApplication.cliAppln.replaceWaitingForm());
    	  ClientApplication.cliAppln.setWaitingForm();
     	 
     	  alert = new Alert ("Policies");
          alert.setString("No Record Found");
          alert.setType(AlertType.INFO);
          alert.setTimeout(Alert.FOREVER);
          ClientApplication.cliAppln.switchDisplayable (alert,ClientApplication.cliAppln.getSearchPolicyHolderForm());
       
      }
      }
         
     /**
      * Same page layout as showPolicyHolders for one holder's policies, with two columns and
      * paging driven by policyPage and totalRecords.
      */
     private void showPolicies(String[][] policies,int offset){
        columnHeaders = new String[]{"Name","Policy No"};
        if(policies.length != 0)
    {
        policyList = new PagedListForm(
            "List of Policies for PolicyHolder",
            "",
            columnHeaders,
            0,
            policies,
            new int[]{1, 1},true, true,offset,totalRecords);
        policyList.addCommand(getBackCommand());
        policyList.addCommand(
            (policyDetailsCommand != null) ?
            policyDetailsCommand :
            (policyDetailsCommand = new Command("Policy Details", Command.SCREEN, 1)));
        
         // Same rule as the holder list; totalRecords here holds the policy count set by the
         // policies branch.
         if(policyPage == 1 && (offset + pageSize < totalRecords))
         {    
             policyList.addCommand(getNextPageCommand());
         }
         else if(offset + pageSize < totalRecords)
         {
               policyList.addCommand(getNextPageCommand());
               policyList.addCommand(getPreviousPageCommand());
         }
         else if(policyPage != 1)
         {
               policyList.addCommand(getPreviousPageCommand());
         }
        policyList.setCommandListener(this);
        ClientApplication.cliAppln.switchDisplayable (null, policyList);
                
    }
        else {
        ClientApplication.cliAppln.switchDisplayable(null,ClientApplication.cliAppln.replaceWaitingForm());
        ClientApplication.cliAppln.setWaitingForm();
        
        alert = new Alert ("Policies");
        alert.setString("No Record Found");
        alert.setType(AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        // Unlike the holder case, no follow-up form is passed with the alert.
        ClientApplication.cliAppln.switchDisplayable (null, alert);
     
        }
}
         
    /**
     * Both lists share this one Back instance, which commandAction matches by reference.
     */
    private Command getBackCommand() {
      if (backCommand == null) {
       backCommand = new Command("Back", Command.BACK, 0);
      }
       return backCommand;
    }
    
    /**
     * Shared by both lists; priorities 4 and 5 rank the page commands below the screen commands,
     * which use 1 to 3.
     */
    private Command getNextPageCommand()
    {
    	
    	if(nextPageCommand == null)
    	{ 
    		nextPageCommand = new Command("Next Page", Command.SCREEN, 4);
    	}
        return nextPageCommand;
    	
    	
    }
    private Command getPreviousPageCommand()
    {
        
        if(previousPageCommand == null)
        { 
            previousPageCommand = new Command("Previous Page", Command.SCREEN, 5);
        }
        return previousPageCommand;
        
        
    }
    
     /**
      * Dispatches first on which list raised the command, since Back, Next Page and Previous Page
      * are the same objects on both lists, and then on the command. Each selection branch converts
      * the row on the visible page into an index into the loader's full record vector before
      * reading it.
      */
     public final void commandAction(Command c, Displayable d) {
          
         
         if(d == policyHolderList) {
        	 if (c == insuranceSummaryCommand) {
                try {
                		
                    // getSelectedRow gives the row on the visible page; the conversion with
                    // policyHolderPage yields the index used on policyHolderLoader's records.
                    int selRow = policyHolderList.getSelectedRow();
                    selRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selRow,policyHolderPage);
                    Vector policyHolders = policyHolderLoader.getRecords();
                    String[] row = (String[])policyHolders.elementAt(selRow);
                    // Parsing normalises the holder number, so "0042" becomes "42"; a non-numeric
                    // value throws into the catch below and gives No Record Found.
                    int holderNumber = Integer.parseInt(row[0]);
                    String holderId = ""+holderNumber;
                    String keyString;
                    // The summary file key is whichever of columns 1 and 2 is not numeric: if
                    // column 2 parses as an integer, column 1 is used, otherwise column 2.
                    try {
                         Integer.parseInt(row[2]);
                         keyString = row[1];
                    }
                    catch(Exception e) {
                              keyString = row[2];
                    }
                    // The summary record is then searched for by holder number in the file chosen
                    // by that key.
                    String fileName = ClientApplication.cliAppln.getFileName(keyString, ReminderConfig.clientSummaryPath);
                    policyLoader = new RecordSearch(holderId,0,0,fileName);
                    String content = "";
                    policyLoader.loadDetailRow();
                    String[] detailRow = policyLoader.getDetailRow();
                    // headers is indexed in step with detailRow, so it must be at least as long;
                    // otherwise the loop throws into the catch.
                    String[] headers = policyLoader.getHeaderRow();
                      
                    // The detail row must have at least 17 columns. Columns 15 and 16 are the
                    // group and holder mobile numbers for the detail box.
                    String name = detailRow[2];
                    groupMobile = detailRow[15];
                    holderMobile = detailRow[16];

                    // Starts at column 3; column 2 is the name, which goes into the heading
                    // instead.
                    for(int i=3;i<detailRow.length;i++)
                    {
                        // Blank headers and the literal text null mark columns that are left out.
                        if(headers[i] == null || headers[i].trim().length() == 0 || headers[i].trim().equals("null") )
                            continue;
                        else
                        if(headers[i].equals("Group Mobile") || headers[i].equals("Memb.Mobile"))
                        {
                            // mobile numbers are left out of the summary
                        }
                        else 
                        {
                        	 // Each kept column becomes one header:value line, so header Sum with
                        	 // value 500000 gives Sum:500000.
                        	 content = content + headers[i] + ":" + detailRow[i] + "\n";
                        }
                        
                       

                                
                    }
                    
                    ClientApplication.cliAppln.switchDisplayable(null,ClientApplication.cliAppln.getPolicyDetailTextBox(this.policyHolderList,"Insurance Summary","Insurance Summary of the "+name+"\n"+content,groupMobile,holderMobile));
                    return;
                    
                }
                catch(Exception e) {
                
                    // Any failure in the lookup, parsing or formatting above ends in this single
                    // No Record Found alert.
                    ClientApplication.cliAppln.switchDisplayable(null,ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    
                    alert = new Alert ("Policy");
                    alert.setString("No Record Found");
                    alert.setType(AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable (null, alert);
                    return;
                       
                }
            }
        	 else if(c == backCommand) {
                 // Leaves the holder list for the search form; policyHolderPage keeps its value
                 // until the next search resets it.
                 ClientApplication.cliAppln.switchDisplayable (null, ClientApplication.cliAppln.getSearchPolicyHolderForm());
                 return;
             }
         	 
        	 else if(c == contactInfoCommand) {
                try {
                    int selRow = policyHolderList.getSelectedRow();
                    selRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selRow,policyHolderPage);
                    Vector policyHolders = policyHolderLoader.getRecords();
                    String[] row = (String[])policyHolders.elementAt(selRow);
                    String holderId = row[0];
                    String keyString;
                    // The opposite test to the summary branch: a numeric column 1 selects column 2
                    // as the key, otherwise column 1 is used.
                    try {
                     Integer.parseInt(row[1]);
                     keyString = row[2];
                    }
                    catch(Exception e) {
                          keyString = row[1];
                    }
                    
                    // Contact data is in a name-wise clients file chosen by the same key that is
                    // searched for.
                    String fileName = ClientApplication.cliAppln.getFileName(keyString, ReminderConfig.clientsNameWisePath);
                    policyLoader = new RecordSearch(keyString,2,""+holderId,1,fileName);
                    // Exact matching is enabled before the detail load, unlike the partial name
                    // search.
                    policyLoader.setExactMatch(true);
                    policyLoader.loadDetailRow();
                    String[] detailRow = policyLoader.getDetailRow();

                    // populateContactList runs before getContactList1 fetches the screen that is
                    // shown.
                    ClientApplication.cliAppln.populateContactList(detailRow);
                         
                    ClientApplication.cliAppln.switchDisplayable (null, ClientApplication.cliAppln.getContactList1(this.policyHolderList));
                    return;
                    
                }
                catch(Exception e) {
                    
                      
                    ClientApplication.cliAppln.switchDisplayable(null,ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
         
                    alert = new Alert ("ContactDetail");
                    alert.setString("No Record Found");
                    alert.setType(AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    // This failure path passes the holders form with the alert, not the search
                    // form.
                    ClientApplication.cliAppln.switchDisplayable (alert, ClientApplication.cliAppln.getPolicyHoldersForm());
                     
                   
                }		    	         	 
        	 }
        	 else if(c == nextPageCommand) {
                 // totalRecords is re-read from policyHolderLoader because the policies branch may
                 // have overwritten it with a policy count.
                 try {
                          Vector policyHolders = policyHolderLoader.getRecords();
                          int vectorSize = policyHolders.size();
                          totalRecords = policyHolders.size();
                          int offset = 0;
                          int rowCount = 0;
                          // The offset is the current page number times pageSize, which is where
                          // the next page starts. With pageSize 10 and 25 records on page 2, 25 >
                          // 30 fails, so offset is 20, rowCount is 25 - 20 = 5 and the page
                          // becomes 3.
                          if(totalRecords > pageSize*(policyHolderPage+1)) {
                              offset = pageSize*policyHolderPage;
                              rowCount = pageSize;
                              policyHolderPage++;
                          }
                          else {
                              offset = pageSize*policyHolderPage;
                              rowCount = vectorSize - offset;
                              policyHolderPage++;
                          }
                          // j walks the absolute record index while i fills the page from row 0.
                          int j = offset;
                          String[][] contents = new String[rowCount][3];
                          for(int i=0;i<contents.length;i++)
                          {
                              String[] record = (String[])policyHolders.elementAt(j);
                              
                              contents[i] = new String[] { 
                                             record[2],
                                             record[3],
                                             record[4]
                                            };
                              j++;
                          }
                              showPolicyHolders(contents,offset);
                 }
                 catch(Exception e) { 
                     // The page number was increased before the failure, so it is wound back to
                     // match the page still on screen.
                     policyHolderPage--;
                     alert = new Alert ("Validation Error");
                     alert.setString("You are at last page, no more records found");
                     alert.setType(AlertType.ERROR);
                     alert.setTimeout(Alert.FOREVER);
                     ClientApplication.cliAppln.switchDisplayable(null,alert);
                  }
             }
        	 else if(c == previousPageCommand) {
                     try {
                         
                          
                          // totalRecords is re-read from the holder loader for the same reason as
                          // in Next Page.
                          Vector policyHolders = policyHolderLoader.getRecords();
                          totalRecords = policyHolders.size();
                          // Stays at 1 when already on the first page, so page 1 is rebuilt
                          // instead.
                          if(policyHolderPage > 1)
                          {
                              policyHolderPage--;
                          }
                          // With pageSize 10, going from page 3 to page 2 gives offset 10 and rows
                          // 10 to 19.
                          int offset = (pageSize*(policyHolderPage-1));
                          // Always a full page, since every page before the last is full; with
                          // fewer than pageSize records, elementAt throws and the first page alert
                          // is shown.
                          String[][] contents = new String[pageSize][3];
                          int j = 0;
                          for(int i=offset;i<offset+contents.length;i++)
                          {
                              String[] record = (String[])policyHolders.elementAt(i);
                                  contents[j] = new String[] { record[2],record[3],record[4]};
                                  j++;
                          }
                              showPolicyHolders(contents,offset);
                              
                          
                 }
                 catch(Exception e) { 
                     e.printStackTrace();
                     
                     alert = new Alert ("Validation Error");
                     alert.setString("You are at first page, no more records found");
                     alert.setType(AlertType.ERROR);
                     alert.setTimeout(Alert.FOREVER);
                     ClientApplication.cliAppln.switchDisplayable(null,alert);
                                          
                     
                  }
             }
             
        	else if(c == policiesCommand||c == PagedListForm.selectCommand) {
                // Policies, or the list's select command, shows the first rows of the selected
                // holder's policies at offset 0.
                try {
                   
                    int selRow = policyHolderList.getSelectedRow();
                    selRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selRow,policyHolderPage);
                    Vector policyHolders = policyHolderLoader.getRecords();
                    String[] row = (String[])policyHolders.elementAt(selRow);
                    // Unlike the summary branch, the holder id is used as read, without integer
                    // normalisation.
                    String holderId = row[0];
                    String keyString;
                    // Same key rule as the summary branch: column 1 if column 2 is numeric, else
                    // column 2.
                    try {
                                  Integer.parseInt(row[2]);
                                  keyString = row[1];
                    }
                    catch(Exception e) {
                                   keyString = row[2];
                    }
                    // Policies are searched for by holder id in a member-id-wise file chosen by
                    // that key.
                    String fileName = ClientApplication.cliAppln.getFileName(keyString, ReminderConfig.policiesMembIdWisePath);
                    policyLoader = new RecordSearch(holderId,0,0,fileName);
                    policyLoader.loadRecords();
                    policyLoader.setExactMatch(true);
                    
                    Vector policies = policyLoader.getRecords();
                    int rowCount = policies.size();
                    // Overwrites the holder count in the shared totalRecords; the holder paging
                    // branches re-read their own count from policyHolderLoader.
                    totalRecords = policies.size();
                    if(rowCount > pageSize) {
                         rowCount = pageSize;
                    }
                    // Columns 1 and 2 fill the Name and Policy No columns; column 2 is read again
                    // as the policy number by Policy Details.
                    String[][] contents = new String[rowCount][2];
                    for(int i=0;i<contents.length;i++)
                    {
                         String[] record = (String[])policies.elementAt(i);
                         
                         contents[i] = new String[] { record[1],record[2] };
                        
                    }
                    showPolicies(contents,0);
                        return;
              	    	
                }
                catch(Exception e) {
                	e.printStackTrace();
                	
                	 // Failures while loading or building the policy list are reported here, with
                	 // the same text as the previous-page alert.
                	 alert = new Alert ("Validation Error");
                     alert.setString("You are at first page, no more records found");
                     alert.setType(AlertType.ERROR);
                     alert.setTimeout(Alert.FOREVER);
                     ClientApplication.cliAppln.switchDisplayable(null,alert);
                     return; 
                }
        		}
      }
     else if(d == policyList)
     {
        	 // Returns to the existing holder form, which keeps its page, and resets policyPage so
        	 // the next policy list starts from page 1.
        	 if(c == backCommand) {
                 ClientApplication.cliAppln.switchDisplayable (null, this.policyHolderList);
                 policyPage = 1;
                 return;
             }
        	 else if(c == policyDetailsCommand||c == PagedListForm.selectCommand) {
                try {
                   
                    // Converted with policyPage into an index into policyLoader's records, the
                    // vector the policy list was built from.
                    int selRow = policyList.getSelectedRow();
                    selRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selRow,policyPage);
                    Vector policies = policyLoader.getRecords();
                    String[] row = (String[])policies.elementAt(selRow);
                    // Column 2 is the policy number, the value shown in the Policy No column.
                    String pNo = row[2];
                    // The file is chosen from the trimmed number, while the search itself uses pNo
                    // as read.
                    String fileName = ClientApplication.cliAppln.getPolicyFileName(pNo.trim(), ReminderConfig.policiesPath);
                    policyDetailLoader = new RecordSearch(pNo,2,0,fileName);
                    String content = "";
                    policyDetailLoader.loadDetailRow();
                    String[] detailRow = policyDetailLoader.getDetailRow();
                    String[] headers = policyDetailLoader.getHeaderRow();
                    // The policy detail row must have at least 25 columns. Columns 23 and 24
                    // are the group and holder mobile numbers.
                    groupMobile = detailRow[23];
                    holderMobile = detailRow[24];
                    String pptTerm = "";
                    boolean ulipPlan = false;
                    // Basic policies skip the last 11 columns and do no ULIP filtering; other
                    // types skip only the last 2 columns and filter ULIP fields by plan.
                    if(ReminderConfig.getPolicyType().equalsIgnoreCase("Basic") )
                    {
                        // With a 30-column row this reads columns 2 to 18.
                        for(int i=2;i<detailRow.length-11;i++)	
                        {
                            if(headers[i] == null || headers[i].trim().length() == 0 || headers[i].trim().equals("null") )
                                continue;
                            else if((headers[i].equalsIgnoreCase("Plan")) || (headers[i].equalsIgnoreCase("Term")) || (headers[i].equalsIgnoreCase("PPT")))
                            {
                                // Plan, Term and PPT collapse into one line: Plan 14, Term 20 and
                                // PPT 15 build /14/20/15, and once PPT is reached substring(1)
                                // drops the first slash, giving Plan/Term/PPT:14/20/15. A Plan or
                                // Term after the last PPT column is never written.
                                pptTerm = pptTerm + "/" + detailRow[i];
                                if(headers[i].equalsIgnoreCase("PPT"))
                                {
                                    content = content + "Plan/Term/PPT:" + pptTerm.substring(1,pptTerm.length()) + "\n";
                                }
                            }
                            else if((headers[i].equalsIgnoreCase("Extra Prem.")) || (headers[i].equalsIgnoreCase("Riders")))
                            {
                            	
                            	// Extra Prem. and Riders appear only when their value is something
                            	// other than 0 or empty.
                            	if((detailRow[i].equals("0")) || (detailRow[i].equals("")))
                                {
                                    continue;
                                }
                                else
                                {
                                    content = content + headers[i] + ":" + detailRow[i] + "\n";
                                }
                            }
                            else
                            {
                            	
                            	// Every other column with a header is shown as header:value.
                            	content = content + headers[i] + ":" + detailRow[i] + "\n";
                            }
                                
                        }
                    }
                    else
                    {
                        // With a 30-column row this reads columns 2 to 27.
                        for(int i=2;i<detailRow.length-2;i++)	
                        {
                            if(headers[i] == null || headers[i].trim().length() == 0 || headers[i].trim().equals("null") )
                                continue;
                            else if(headers[i].equalsIgnoreCase("plan"))
                            {
                                // ULIP fields are only shown for the plans listed here
                                String planCode = "," + detailRow[i] + ",";
                                // Codes are matched with commas on both sides, so plan 90 does not
                                // match inside ,902, because ,90, is not a substring.
                                String ulipPlans = ",902,901,801,197,194,193,191,188,187,181,180,173,172,140,";
                                if(ulipPlans.indexOf(planCode) >= 0)
                                {
                                    // ulipPlan carries over to every later column until another
                                    // plan column resets it. So the column order decides which
                                    // ULIP fields follow it.
                                    ulipPlan = true;
                                }
                                else
                                {
                                    ulipPlan = false;
                                }
                            }
                            // The plan column also reaches this branch, so its value starts the
                            // Plan/Term/PPT line as in the Basic loop.
                            if((headers[i].equalsIgnoreCase("Plan")) || (headers[i].equalsIgnoreCase("Term")) || (headers[i].equalsIgnoreCase("PPT")))
                            {
                                pptTerm = pptTerm + "/" + detailRow[i];
                                if(headers[i].equalsIgnoreCase("PPT"))
                                {
                                    content = content + "Plan/Term/PPT:" + pptTerm.substring(1,pptTerm.length()) + "\n";
                                }
                            }
                            else if(headers[i].equalsIgnoreCase("Extra Prem.") || headers[i].equalsIgnoreCase("Riders") || headers[i].equalsIgnoreCase("Loan Taken"))
                            {
                            	// Loan Taken joins Extra Prem. and Riders in the zero-or-empty
                            	// suppression in this loop only.
                            	if((detailRow[i].equals("0")) || (detailRow[i].equals("")))
                                {
                                    continue;
                                }
                                else
                                {
                                    content = content + headers[i] + ":" + detailRow[i] + "\n";
                                }
                            }
                            else
                            {
                            	// For a ULIP plan every remaining column is shown; otherwise
                            	// columns whose header starts with ULIP, matched case-sensitively,
                            	// are dropped.
                            	if(ulipPlan)
                            	{
                                    content = content + headers[i] + ":" + detailRow[i] + "\n";
                                }
                                else if(!headers[i].startsWith("ULIP"))
                                {
                                     content = content + headers[i] + ":" + detailRow[i] + "\n";	
                                }
                                 
                            }
                                
                        }
                    }
                    ClientApplication.cliAppln.switchDisplayable(null,ClientApplication.cliAppln.getPolicyDetailTextBox(this.policyList,"Policy Details",content,groupMobile,holderMobile));
                    return;
                    
                }
                catch(Exception e) {
                
                    // Any exception above, such as a detail row shorter than 25 columns, ends in
                    // this alert.
                    ClientApplication.cliAppln.switchDisplayable(null,ClientApplication.cliAppln.replaceWaitingForm());
                    ClientApplication.cliAppln.setWaitingForm();
                    
                    alert = new Alert ("PolicyDetail");
                    alert.setString("No Record Found");
                    alert.setType(AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable (null, alert);
                    return;
                       
                }
            }
        	else if(c == nextPageCommand) {
                      
                  try {
                          // Same arithmetic as the holder list's Next Page, applied to
                          // policyLoader's records and policyPage.
                          Vector policies = policyLoader.getRecords();
                          int vectorSize = policies.size();
                          totalRecords = policies.size();
                          int offset = 0;
                          int rowCount = 0;
                          if(totalRecords > pageSize*(policyPage+1)) {
                              offset = pageSize*policyPage;
                              rowCount = pageSize;
                              policyPage++;
                          }
                          else {
                              offset = pageSize*policyPage;
                              rowCount = vectorSize - offset;
                              policyPage++;
                          }
                          int j = offset;
                          // Each row is replaced by a two-element array, so the declared width of
                          // 3 has no effect.
                          String[][] contents = new String[rowCount][3];
                          for(int i=0;i<contents.length;i++)
                          {
                              String[] record = (String[])policies.elementAt(j);
                              contents[i] = new String[] { record[1],record[2]};
                              j++;
                          }
                          showPolicies(contents,offset);
                          
                      
                 }
                 catch(Exception e) { 
                     // Undoes the increment made before the failure.
                     policyPage--;
                     alert = new Alert ("Validation Error");
                     alert.setString("You are at last page, no more records found");
                     alert.setType(AlertType.ERROR);
                     alert.setTimeout(Alert.FOREVER);
                     ClientApplication.cliAppln.switchDisplayable(null,alert);
                  }
             }
        	else if(c == previousPageCommand) {
                     try {
                          
                          Vector policies = policyLoader.getRecords();
                          totalRecords = policies.size();
                          // Page 1 is refused up front here, whereas the holder list rebuilds page
                          // 1.
                          if(policyPage == 1 )
                          {
                              alert = new Alert ("Validation Error");
                              alert.setString("You are at first page, not more records found");
                              alert.setType(AlertType.ERROR);
                              alert.setTimeout(Alert.FOREVER);
                              ClientApplication.cliAppln.switchDisplayable(null,alert);
                              return;
                          }
                          if(policyPage > 1)
                          {
                              policyPage--;
                          }
                          // Going from page 2 to page 1 with pageSize 10 gives offset 0 and rows 0
                          // to 9.
                          int offset = (pageSize*(policyPage-1));
                          String[][] contents = new String[pageSize][3];
                          int j = 0;
                          for(int i=offset;i<offset+contents.length;i++)
                          {
                              String[] record = (String[])policies.elementAt(i);
                              contents[j] = new String[] { record[1],record[2]};
                              j++;
                          }
                              showPolicies(contents,offset);
                              
                          
                 }
                 catch(Exception e) { 
                     e.printStackTrace();
                     
                     alert = new Alert ("Validation Error");
                     alert.setString("You are at first page, no more records found");
                     alert.setType(AlertType.ERROR);
                     alert.setTimeout(Alert.FOREVER);
                     ClientApplication.cliAppln.switchDisplayable(null,alert);
                                          
                     
                  }
             }
        	
         }
     
                    
   }
}
