/*
 * Runs a two-level paged report of records due within a range of days of the month. searchMaturity
 * checks the from and to day text, loads matching rows through a RecordFetcher and shows the first
 * page of names and return amounts. commandAction then pages that list, opens a member's policies
 * as a second paged list, and shows policy details, SMS text or contact info. The two lists share
 * pageSize, recordCount and columnHeaders, and each keeps its own page number; listState tells
 * Back which list is on screen. setForm should run before searchMaturity, since its validation
 * alerts return to that form.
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
 * Acts as the CommandListener for both tables it builds. The Command objects are created lazily by
 * the getters below and reused, so commandAction matches commands by identity against these
 * fields.
 */
public final class RangeReport implements CommandListener{
	private Alert alert;
	/**
	 * Read once when the object is built; the same size pages both the main and the detail list.
	 */
	private int pageSize = ReminderConfig.getPageSize();
	/**
	 * One-based page of the main list; getSelectedRowCountbyPageNo1 uses it to turn a row on
	 * screen into an index in fetcher's rows.
	 */
	private int pageNo = 1;
	private int detailPageNo = 1;
	/**
	 * Holds the size of the list loaded last, either the fetcher rows or the member records; both
	 * show methods read it to decide which paging commands to add.
	 */
	private int recordCount;
	/**
	 * 0 before any list is shown, 1 while the main list is current and 2 while the detail list is
	 * current.
	 */
	private int listState; 
	private RecordFetcher fetcher;
	private String[] columnHeaders;
	private PagedListForm mainTable;
	private PagedListForm detailTable;
	private String fromDay;
	private String toDay;
	private String smsMessage;
	private String detailTitle;
	private String policyDetail;
	public static String memberMobile;
	public static String groupMobile;
	private RecordSearch memberRecords;
	private RecordSearch detailSearch;
	private Command nextPageCommand;
	private Command previousPageCommand;
	private Command policiesCommand;
	private Command contactInfoCommand;
	private Command backCommand;
	private Command smsCommand;
	private Command policyDetailsCommand;
	private Command detailContactInfoCommand;
	private Command detailNextCommand;
	private Command detailPrevCommand;
	/**
	 * Screen that the validation and empty-result alerts in searchMaturity return to once
	 * dismissed.
	 */
	private Form form;
	
	public final void setForm(Form form)
	{
		this.form=form;
	}
	/**
	 * Accepts day numbers as text, for example from "5" and an empty to, which becomes the range 5
	 * to 31. A from day of "12" with a to day of "3" passes the 1 to 31 check and then fails the
	 * order check. Any exception during loading ends in a "No Record Found" alert.
	 */
	public final void searchMaturity(String from,String to)
	{
		this.fromDay=from;
		this.toDay=to;
		try{
			int fromDayNo=0;
			int toDayNo=0;
			// The waiting form is shown first; on success showMainList replaces it, and on the
			// empty path replaceWaitingForm and setWaitingForm run before the alert.
			ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
			// Only a non-null from day of at most two characters after trimming is parsed;
			// anything else gets the alert in the else branch.
			if(fromDay!=null && fromDay.trim().length() < 3)
			{		
				try
				{
					// If parsing fails, fromDayNo or toDayNo stays 0, so the range check below shows
					// the same alert again and returns.
					fromDayNo=Integer.parseInt(fromDay);
					// an empty "to" day means the end of the month
					if(toDay==null || toDay.trim().length()==0)
					{
						toDayNo=31;
						toDay="31";
					}
					else
						toDayNo=Integer.parseInt(toDay);
				}catch(NumberFormatException ne)
				{
					alert  = new Alert("SBMaturity Due", "Please input valid numeric days ranging from 1 to 31 in the textbox.", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);
				}

				if(fromDayNo<=0 || toDayNo<=0 || fromDayNo>31 || toDayNo>31 )
				{
					alert  = new Alert("SBMaturity Due", "Please input valid numeric days ranging from 1 to 31 in the textbox.", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);

					return;        		
				}
				else if(fromDayNo > toDayNo)

				{	
					alert  = new Alert("SBMaturity Due", "From Date must be less than To Date.", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);

					return;
				}
				// A fresh fetcher is built for every search, so paging and drill-ins work on this
				// search's rows.
				if(fetcher!=null)
					fetcher=null;    		
				fetcher = new RecordFetcher();			
				// The string fields are passed, so a blank to day reaches the fetcher as "31".
				fetcher.loadPageRange(this.fromDay, this.toDay, ReminderConfig.sbDdphSummPath);
				Vector resultVector =fetcher.getRows();

				recordCount = resultVector.size();
				if(resultVector.size()==0)
				{

					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert  = new Alert("SBMaturity Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);
				}
				else
				{
					// The first page holds at most pageSize rows: with pageSize 10 and 23 rows,
					// rows 0 to 9 are shown with startCount 0.
					int recordSize = pageSize;
					if(pageSize>resultVector.size())
						recordSize = resultVector.size();
					recordCount = resultVector.size();
					String rows[][] = new String[recordSize][2];
					int i=0;
					while(i < recordSize)
					{
						// Columns 3 and 4 of a fetched row fill the "Name" and "Rtn.Amt" columns.
						String record[] = (String[])resultVector.elementAt(i);
						rows[i][0] = record[3];
						rows[i][1] = record[4];
						i++;
					}
					showMainList(rows,0);
					// Set after the list is shown, so Back from the main list goes to the maturity
					// range form.
					listState = 1;
				}
			}
			else
			{
				alert  = new Alert("SBMaturity Due", "Please input valid numeric days ranging from 1 to 31 in the textbox.", null, AlertType.INFO);
				alert.setTimeout(Alert.FOREVER);
				ClientApplication.cliAppln.switchDisplayable(alert, form);
			}
		}catch(Exception e)
		{
			ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
			ClientApplication.cliAppln.setWaitingForm();
			alert  = new Alert("SBMaturity Due", "No Record Found", null, AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(alert, form);
			
		}
	}
	/**
	 * Each command getter creates its Command on first use and returns the same object afterwards;
	 * the field stays null until then, so a command that was never added cannot match in
	 * commandAction.
	 */
	private Command getBackCommand(){
		if (backCommand == null){
			backCommand = new Command("Back", Command.BACK, 0);			
		}		
		return backCommand;
	}

	private Command getNextPageCommand(){		
		if (nextPageCommand == null){
			nextPageCommand = new Command("Next Page", Command.SCREEN, 2);			
		}		
		return nextPageCommand;
	}

	private Command getPreviousPageCommand(){
		if (previousPageCommand == null){
			previousPageCommand = new Command("Previous Page", Command.SCREEN, 3);			
		}		
		return previousPageCommand;
	}

	private Command getPoliciesCommand(){
		if (policiesCommand == null){
			policiesCommand = new Command("Policies", Command.SCREEN, 0);
		}
		return policiesCommand;
	}

	private Command getContactInfoCommand(){
		if (contactInfoCommand == null){
			contactInfoCommand = new Command("Contact Info", Command.SCREEN, 1);
		}
		return contactInfoCommand;
	}

	private Command getSMSCommand(){
		if (smsCommand == null){
			smsCommand = new Command("SMS", Command.SCREEN, 2);
		}
		return smsCommand;
	}

	private Command getPolicyDetailsCommand(){
		if (policyDetailsCommand == null){
			policyDetailsCommand = new Command("Policy Details", Command.SCREEN, 0);
		}
		return policyDetailsCommand;
	}

	private Command getDetailContactInfoCommand(){
		if (detailContactInfoCommand == null){
			detailContactInfoCommand = new Command("Contact Info", Command.SCREEN, 1);
		}
		return detailContactInfoCommand;
	}

	/**
	 * Builds a new table for one page of the main list; startCount is the index of the page's
	 * first row in the fetcher rows. With pageSize 10 and recordCount 23: page 1 (start 0) gets
	 * Next only, page 2 (start 10) gets Previous and Next, and page 3 (start 20) gets Previous
	 * only. When recordCount is at most pageSize no paging command is added.
	 */
	private void showMainList(String[][] rows, int startCount)
	{
		String title=null;
		// This label goes to the PagedListForm constructor; the screen title is set separately by
		// setTitle at the end.
		if(fromDay.equals(toDay))
			title = "SB/Maturity Due for "+fromDay+"-"+ReminderConfig.getMaturityPeriod();
		else
			title = "SB/Maturity Due From "+fromDay+"-"+ReminderConfig.getMaturityPeriod()+" to "+toDay+"-"+ReminderConfig.getMaturityPeriod();
		columnHeaders = new String[] { "Name",			            
							           "Rtn.Amt "};
		mainTable = new PagedListForm("", title, columnHeaders, 0, rows, new int[] { 1, 1 }, true, true, startCount,recordCount);

		if(recordCount > pageSize)
		{
			if(pageNo == 1 && (startCount + pageSize) < recordCount)
			{
				mainTable.addCommand(getNextPageCommand());
			}
			else if((startCount + pageSize) < recordCount)
			{
				mainTable.addCommand(getPreviousPageCommand());
				mainTable.addCommand(getNextPageCommand());
			}
			else if(pageNo != 1)
			{
				mainTable.addCommand(getPreviousPageCommand());
			}
		}

		mainTable.addCommand(getPoliciesCommand());
		mainTable.addCommand(getContactInfoCommand());
		mainTable.addCommand(getBackCommand());
		mainTable.setCommandListener(this);
		mainTable.setTitle("SB/Matruity for "+ReminderConfig.getMaturityPeriod());
		ClientApplication.cliAppln.switchDisplayable(null, mainTable);
	}

	/**
	 * Builds one page of a member's policies and marks the detail list as current, so Back returns
	 * to mainTable. recordCount must already hold the member record count, since the paging rule
	 * here matches the main list but runs on detailPageNo.
	 */
	private void showDetailList(String[][] rows, int dueDay, int startCount)
	{		
		listState = 2;
		columnHeaders =  new String[] { "Policy No",
									"Typ",
									"Rtn.Amt "};

		detailTable = new PagedListForm("SB/Maturity Due for "+dueDay+" "+ReminderConfig.getMaturityPeriod(), detailTitle, columnHeaders, 0, rows, new int[] { 1, 1, 1 }, true, true, startCount, recordCount);

		detailTable.addCommand(getBackCommand());
		detailTable.addCommand(getSMSCommand());
		detailTable.addCommand(getPolicyDetailsCommand());
		detailTable.addCommand(getDetailContactInfoCommand());
		detailTable.setTitle("SB/Matruity for "+ReminderConfig.getMaturityPeriod());

		if(recordCount > pageSize)
		{
			if(detailPageNo == 1 && (startCount + pageSize) < recordCount)
			{
				detailTable.addCommand(getDetailNextCommand());
			}
			else if((startCount + pageSize) < recordCount)
			{
	            detailTable.addCommand(getDetailNextCommand());
				detailTable.addCommand(getDetailPrevCommand());
				
			}
			else if(detailPageNo != 1)
			{
				detailTable.addCommand(getDetailPrevCommand());
			}
		}

		detailTable.setCommandListener(this);
		ClientApplication.cliAppln.switchDisplayable(null, detailTable);
	}
	
	
	private Command getDetailNextCommand(){		
		if (detailNextCommand == null){
			detailNextCommand = new Command("Next Page", Command.SCREEN, 3);		
		}
		
		return detailNextCommand;
	}
	
	private Command getDetailPrevCommand(){		
		if (detailPrevCommand == null){
			detailPrevCommand = new Command("Previous Page", Command.SCREEN, 4);		
		}
		
		return detailPrevCommand;
	}
	
	/**
	 * Back is handled first whichever screen sent it; other commands are dispatched by which table
	 * is showing. The table's own select command is treated like Policies or Policy Details.
	 */
	public final void commandAction(Command command, Displayable displayable) 
	{			
	
		if(command == backCommand)
		{
			if(listState == 1) //if main list is present 
			{
				ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getMaturityRangeForm());
			}
			else if(listState == 2)
			{
				// The next drill-in starts on page 1, while mainTable is shown again as it was, on
				// its current page.
				detailPageNo = 1;
				ClientApplication.cliAppln.switchDisplayable(null, mainTable);
				listState = 1;
			}
		}		
		else if(displayable == mainTable)
		{
			if(command == policiesCommand || command == PagedListForm.selectCommand)
			{
				String memberCode = null,amount = null;
				try
				{             			
					int index = mainTable.getSelectedRow();
					// Turns the row selected on this page into an absolute index in fetcher's
					// rows.
					int recordIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, pageNo);
					String row[] = (String[]) fetcher.getRows().elementAt(recordIndex);
					// Rows with an empty column 1 are skipped and no screen changes.
					if(!row[1].equals(""))
					{
						int nameColumn=3;
					String memberName=row[nameColumn];memberCode=row[nameColumn-2];					
					amount=row[nameColumn+1];
					detailTitle = "For "+memberName+" Total Rtn.Amt:"+amount;						
					// The due day comes from the first two characters of column 0, for example
					// "07" gives 7; text that is not numeric throws and ends in the catch.
					int dueDay = Integer.parseInt(row[0].substring(0,2));
					if(memberRecords != null)
					{
						memberRecords = null;					
					}
								
					// The member-wise file is chosen from the member name, and the exact-match
					// search is given the day numbers of the whole searched range, not only the
					// selected row's due day.
					String filename = ClientApplication.cliAppln.getFileName(memberName, ReminderConfig.sbPolicyMembIdwisePath);		
									
					memberRecords = new RecordSearch(memberCode,2,2,filename);
					memberRecords.setExactMatch(true);						
					int startDay=Integer.parseInt(fromDay);
					int endDay=Integer.parseInt(toDay);
					memberRecords.loadRecordsInRange(startDay, endDay, 6);

					Vector resultData= memberRecords.getRecords();

					int total = resultData.size();
					// From here recordCount counts member records, which showDetailList uses for
					// its paging commands.
					recordCount = resultData.size();
					int rowsOnPage=total;
					if(total > this.pageSize)
					{
						rowsOnPage = this.pageSize;
					}
					if (rowsOnPage <= 0) 
					{
						ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
						ClientApplication.cliAppln.setWaitingForm();
						alert  = new Alert("SB/Maturity Due", "No Record Found", null, AlertType.INFO);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
					} 
					else 
					{
					// Each row is replaced by a three-element array of columns 4, 5 and 7 from the
					// member record: policy number, type and return amount.
					String rows[][] = new String[rowsOnPage][4];
										double totalAmt=0;
					String lastrecord[] = null;
					int count1 = 0;
				int policyNoColumn=4;
					while(rowsOnPage > count1)	
					{
						 lastrecord = (String[]) resultData.elementAt(count1);
						rows[count1] = new String[] { lastrecord[policyNoColumn], lastrecord[policyNoColumn+1], lastrecord[policyNoColumn+3] };
						try
						{
							// Only rows on the first page are added up, and amounts that fail to
							// parse are left out: "1500.50" and "abc" give 1500.5.
							totalAmt = totalAmt + Double.parseDouble(lastrecord[policyNoColumn+3]);
						}catch(Exception e)
						{
							
						}
						
						count1++;				
					}
					// Group and member data come from columns 0 to 3 of the last record on the
					// page.
					String memberData[] = new String[4];
					memberData[0] = lastrecord[0];
					memberData[1] = lastrecord[1];
					memberData[2] = lastrecord[2];
					memberData[3] = lastrecord[3];
					
					
					// The detail list is shown before the SMS text is built and the group member
					// data is set.
					showDetailList(rows,dueDay,0);					

					// The cast drops the fraction, so 1500.5 becomes "1500" in the SMS text.
					long totalAmount = (long)totalAmt;
					String amountText = totalAmount+"";
					String smsTitle = "SB/Maturity Due for "+dueDay+" "+ReminderConfig.getMaturityPeriod();						
					// smsMessage is built once when the detail list opens. The SMS command later shows
					// this text whichever row is selected.
					smsMessage = ClientApplication.cliAppln.getSBSMSMessageWithPHName(smsTitle, memberName, amountText,resultData,false,0);
					
					ClientApplication.cliAppln.setGroupMemberData(memberData[0], memberData[1],memberData[2],memberData[3]);	
					}
				}	
					}
				catch (Exception e) {
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert  = new Alert("SB/Maturity Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}				
			}			
			else if(command == nextPageCommand)
			{				
				
				try
				{
					Vector resultData= fetcher.getRows();
					int total = resultData.size();
					recordCount = resultData.size();
					int startCount = (pageSize*pageNo);
					pageNo = pageNo + 1;
					int rowsOnPage = pageSize;
					if (pageSize > (total - startCount)) 
					{
						rowsOnPage = (total - startCount);
					}
					if (rowsOnPage <= 0) 
					{
						pageNo = pageNo-1;
						alert  = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);	
						return;
					} 
					String rows[][] = new String[rowsOnPage][2];
					int count2 = startCount;
					int count1 = 0;
					while(count2 < rowsOnPage+startCount)	
					{
						String rowdata[] = (String[]) resultData.elementAt(count2);						
						rows[count1][0] = rowdata[3];
						rows[count1][1] = rowdata[4];
						count1++;
						count2++;
					}
					// The old table is dropped and showMainList builds a new one with the page's
					// paging commands.
					if(mainTable!=null)
					{
						mainTable = null;
					}
					showMainList(rows,startCount);
				}catch(Exception e)
				{
					pageNo = pageNo-1;
					alert  = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
					return;
				}
			}
			else if(command == previousPageCommand)
			{
				try
				{
					
					Vector resultData= fetcher.getRows();
					int total = resultData.size();
					recordCount = resultData.size();
					// The first page refuses to go back; otherwise pageNo drops by one before the
					// start index is computed.
					if(pageNo == 1)
					{
						alert  = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
						return;
					}
					else if(pageNo>1)
					{
						pageNo = pageNo-1;
					}
					// Going from page 3 to page 2 with pageSize 10 gives startCount 10 and reads
					// rows 10 to 19; every page before the last one is full, so a whole page is
					// read.
					int startCount = (pageSize*(pageNo-1));
					String rows[][] = new String[pageSize][2];

					String lastrecord[] = null;
					int count1 = 0;

					for (int i = startCount; i < startCount+this.pageSize; i++) 	 
					{
						 lastrecord = (String[]) resultData.elementAt(i);
						rows[count1][0] = lastrecord[3];
						rows[count1][1] = lastrecord[4];
						count1++;
					}
					if(mainTable!=null)
					{
						mainTable = null;
					}
					showMainList(rows,startCount);
				}catch(Exception e)
				{
					alert  = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
					return;
				}
			}				
			else if(command == contactInfoCommand)
			{
				try{
				// The main-list contact lookup maps the selection the same way as the drill-in,
				// then searches the name-wise client file by member name and code.
				int index = mainTable.getSelectedRow();
				int recordIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, pageNo);		
				String row[] = (String[]) fetcher.getRows().elementAt(recordIndex);				
				if(!row[1].equals(""))
				{
				int nameColumn=3;
				// For contact info, column 1 is parsed as the member code and column 3 gives the
				// member name. A non-numeric column 1 throws and ends in the catch.
				int memberCode=Integer.parseInt(row[nameColumn-2]);
				String memberName=row[nameColumn];				
				// These public static fields hold the member and group mobile numbers of the
				// most recent selection.
				memberMobile=row[nameColumn+1];
				groupMobile=row[nameColumn+2];
				String fileName = ClientApplication.cliAppln.getFileName(memberName, ReminderConfig.clientsNameWisePath);
				// This replaces memberRecords, the same field the detail list reads; the next
				// drill-in rebuilds it.
				memberRecords = new RecordSearch(memberName,2,memberCode+"",1, fileName);							
				memberRecords.setExactMatch(true);				
				memberRecords.loadDetailRow();
				String detailRow[] = memberRecords.getDetailRow();				
				// The found detail row fills the contact list before the list screen, built with
				// mainTable, is shown.
				ClientApplication.cliAppln.populateContactList(detailRow);
				ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(mainTable));
				}
				
				}catch(Exception e)
				{
					e.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert  = new Alert("SB/Maturity Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}				
			}
		}
		else if(displayable == detailTable)
		{
			if(command == policyDetailsCommand || command == PagedListForm.selectCommand)
			{
				try
				{
					int index = detailTable.getSelectedRow();
					// Detail selections are mapped with detailPageNo into the records of
					// memberRecords.
					int recordIndex= ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, detailPageNo);
	
	
					// The selection is read from memberRecords, the records the detail list was
					// built from.
					Vector resultData= memberRecords.getRecords();
	
					String rowdata[] = (String[]) resultData.elementAt(recordIndex);	
	
					// Column 4 of a member record holds the policy number that picks the policy
					// file and is searched for with an exact match.
					String policyNo = rowdata[4];
					String filename = ClientApplication.cliAppln.getSBPolicyFileName(policyNo, ReminderConfig.sbPolicyPath);
	
						
					detailSearch = new RecordSearch(policyNo, 7, 0,filename);
					detailSearch.setExactMatch(true);
					detailSearch.loadDetailRow();
	
					String detailRow[] = detailSearch.getDetailRow();
					String headerRow[] = detailSearch.getHeaderRow();
	
					String details = "";
										String planTermPpt = "";
					String policyTitle = detailRow[3];
					// Columns 4 to 15 of the policy row become "header - value" lines, and the
					// headers come from the same search.
					int colNo = 4;
					int mobileColumn=16;
					while(colNo < mobileColumn)
					{
						// Plan, Term and PPT are combined into a single line
						if(headerRow[colNo].equalsIgnoreCase("Plan") || headerRow[colNo].equalsIgnoreCase("Term") || headerRow[colNo].equalsIgnoreCase("PPT"))
						{
							// Plan, Term and PPT values are added with a leading "/" and written
							// out when the PPT header is reached: Plan 814, Term 20 and PPT 15
							// give "Plan/Term/PPT:814/20/15", with the first slash removed by
							// substring(1).
							planTermPpt=planTermPpt+"/"+detailRow[colNo];							
							if(headerRow[colNo].equalsIgnoreCase("PPT"))							
								details = details + "Plan/Term/PPT:"+ planTermPpt.substring(1, planTermPpt.length())+"\n";
						}
						else 
						{
							details = details + headerRow[colNo]+" - "+detailRow[colNo]+"\n";
						}							
						colNo++;
					}
										// Columns 16 and 17 of the detail row supply the member
										// and group mobile numbers.
										memberMobile = detailRow[mobileColumn];
										groupMobile = detailRow[mobileColumn+1];
					// policyDetail keeps the formatted text until the SMS command replaces it.
					policyDetail = details;
					
					// The screen is switched first; the text box is then fetched again with the
					// same arguments to set its title and text.
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBMatPolicyDetailTextBox1(detailTable,"DueDt"));	
					ClientApplication.cliAppln.getSBMatPolicyDetailTextBox1(detailTable,"DueDt").setTitle("Policy Details");
					ClientApplication.cliAppln.getSBMatPolicyDetailTextBox1(detailTable,"DueDt").setString("Policy Details of "+policyTitle+"\n"+policyDetail.trim());
					
				}
				catch(Exception e)
				{
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert  = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}
			}
			else if(command == smsCommand)
			{
				try
				{
					// The selected detail row is mapped with detailPageNo into memberRecords, as
					// for Policy Details.
					int index = detailTable.getSelectedRow();
					int recordIndex= ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, detailPageNo);
					String[] detailRows = (String[]) memberRecords.getRecords().elementAt(recordIndex);
					// The SMS command takes the member and group mobiles from columns 8 and 9, and
					// the group member data from columns 0-3.
					memberMobile = detailRows[8];
					groupMobile = detailRows[9];
					String groupCode = detailRows[0];
					String groupName = detailRows[1];
					String memberCode = detailRows[2];
					String memberName = detailRows[3];
					ClientApplication.cliAppln.setGroupMemberData(groupCode, groupName, memberCode, memberName);
					 
					// policyDetail now holds the SMS text rather than the last policy's details.
					policyDetail = smsMessage;
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBMatPolicyDetailTextBox1(detailTable,"DueDt"));	
					ClientApplication.cliAppln.getSBMatPolicyDetailTextBox1(detailTable,"DueDt").setString(policyDetail);	
				}
				catch(Exception e)
				{
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert  = new Alert("SB/Maturity Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}
			}
			else if(command == detailContactInfoCommand)
			{
				try
				{
					int index = detailTable.getSelectedRow();
					int recordIndex= ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, detailPageNo);					
					String detailRow[] = (String[]) memberRecords.getRecords().elementAt(recordIndex);					
					// Here column 0 is parsed as the group code and column 3 gives the member name,
					// unlike the main-list contact lookup.
					int groupCode=Integer.parseInt(detailRow[0]);
					String memberName=detailRow[3];
					
					memberMobile = detailRow[8];
					groupMobile = detailRow[9];

					String fileName = ClientApplication.cliAppln.getFileName(memberName, ReminderConfig.clientsNameWisePath);
					

					// detailSearch is replaced by a name-wise client search keyed on the group
					// code, whose detail row fills the contact list shown with detailTable.
					if(detailSearch != null)
						detailSearch = null;
					detailSearch = new RecordSearch(memberName,2,groupCode+"",0, fileName);							
					detailSearch.setExactMatch(true);				
					detailSearch.loadDetailRow();
					String detailRowRes[] = detailSearch.getDetailRow();
					ClientApplication.cliAppln.populateContactList(detailRowRes);
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(detailTable));	
					
				}
				catch(Exception e)
				{
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert  = new Alert("SB/Maturity Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}
			}
			
			else if(command == detailNextCommand)
			{
				try
				{
					// The detail rows carry no due day, so it is read again from the main table's
					// current selection and pageNo.
					int index = mainTable.getSelectedRow();
					int recordIndex= ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, pageNo);
					String holderRow[] = (String[]) fetcher.getRows().elementAt(recordIndex);					
					int dueDay = Integer.parseInt(holderRow[0].substring(0,2));
					Vector resultData= memberRecords.getRecords();
					int total = resultData.size();
					recordCount = resultData.size();
					// Same arithmetic as main-list paging, but on detailPageNo and the
					// memberRecords records.
					int startCount = (pageSize*detailPageNo);
					detailPageNo = detailPageNo + 1;
					int rowsOnPage = pageSize;
					if (pageSize > (total - startCount)) 
					{
						rowsOnPage = (total - startCount);
					}
					if (rowsOnPage <= 0) 
					{
						detailPageNo = detailPageNo-1;
						alert  = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
						return;
					} 
					String rows[][] = new String[rowsOnPage][3];
					int count2 = startCount;
					int count1 = 0;
					// Columns 4, 5 and 7 fill the policy number, type and amount columns, as in
					// the first detail page.
					int amountColumn=7;
					while(count2 < rowsOnPage+startCount)	
					{
						String rowdata[] = (String[]) resultData.elementAt(count2);
						rows[count1][0] = rowdata[4];
						rows[count1][1] = rowdata[5];
						rows[count1][2] = rowdata[amountColumn];						
						count1++;
						count2++;
					}
					showDetailList(rows, dueDay,startCount);
				}catch(Exception e)
				{
					detailPageNo = detailPageNo-1;
					alert  = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
					return;
				}
			}
			else if(command == detailPrevCommand)
			{
				try
				{
					// As with Next, the due day for the title comes from the main table's
					// selection.
					int index = mainTable.getSelectedRow();
					int recordIndex= ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, pageNo);
					String holderRow[] = (String[]) fetcher.getRows().elementAt(recordIndex);					
					int dueDay = Integer.parseInt(holderRow[0].substring(0,2));
					
					Vector resultData= memberRecords.getRecords();
					int total = resultData.size();
					// Page 1 refuses to go back; otherwise detailPageNo drops first, so going from
					// page 2 to page 1 gives startCount 0 and reads a full page from index 0.
					if(detailPageNo == 1)
					{
						alert  = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
						
						return;
					}
					else if(detailPageNo>1)
					{
						detailPageNo = detailPageNo-1;
					}
					// recordCount is not reloaded here; it still holds the member record count set
					// by the drill-in or by the last Next.
					int startCount = (pageSize*(detailPageNo-1));
					String rows[][] = new String[pageSize][3];

					String lastrecord[] = null;
					int count1 = 0;
					int amountColumn=7;
					for (int i = startCount; i < startCount+this.pageSize; i++) 	 
					{
						lastrecord = (String[]) resultData.elementAt(i);
						rows[count1][0] = lastrecord[4];
						rows[count1][1] = lastrecord[5];
						rows[count1][2] = lastrecord[amountColumn];						
						count1++;
					}
					showDetailList(rows, dueDay,startCount);
				}catch(Exception e)
				{
					alert  = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
					return;
				}
			}			
		}	
	}
}
