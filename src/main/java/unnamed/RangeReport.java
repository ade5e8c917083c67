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
 * Two-level paged report. The main list shows holders due within a day range, and the detail list
 * shows the records of one selected holder. listState is 1 while the main list is showing and 2
 * while the detail list is showing, and Back uses it to choose where to go.
 */
public final class RangeReport implements CommandListener{
	private Alert alert;
	private int pageSize = ReminderConfig.getPageSize();
	private int pageNo = 1;
	private int pageNo_detail = 1;
	private int recordCount;
	private int listState; 
	private RecordFetcher fetcher;
	private String[] columnHeaders;
	private PagedListForm mainTable;
	private PagedListForm detailTable;
	private String fromDay;
	private String toDay;
	private String sms;
	private String title2;
	private String policyDetail;
	public static String policyno;
	public static String polholdername;
	private RecordSearch rs_match_role;
	private RecordSearch rs_detail;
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
	private Form form;
	
	public final void setForm(Form form)
	{
		this.form=form;
	}
	public final void searchMaturity(String fromDay1,String toDay2)
	{
		this.fromDay=fromDay1;
		this.toDay=toDay2;
		try{
			int f_date=0;
			int t_date=0;
			ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
			// The from day must be non-null and at most two characters after trimming. Anything
			// else falls to the validation alert in the else branch.
			if(fromDay!=null && fromDay.trim().length() < 3)
			{		
				try
				{
					// If parsing fails, f_date or t_date stays 0, so the range check below shows
					// the same alert again and returns.
					f_date=Integer.parseInt(fromDay);
					// an empty "to" day means the end of the month
					if(toDay==null || toDay.trim().length()==0)
					{
						t_date=31;
						toDay="31";
					}
					else
						t_date=Integer.parseInt(toDay);
				}catch(NumberFormatException ne)
				{
					alert  = new Alert("SBMaturity Due", "Please input valid numeric days ranging from 1 to 31 in the textbox.", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);
				}

				// Both days must lie in 1..31.
				if(f_date<=0 || t_date<=0 || f_date>31 || t_date>31 )
				{
					alert  = new Alert("SBMaturity Due", "Please input valid numeric days ranging from 1 to 31 in the textbox.", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);

					return;        		
				}
				else if(f_date > t_date)

				{	
					alert  = new Alert("SBMaturity Due", "From Date must be less than To Date.", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);

					return;
				}
				if(fetcher!=null)
					fetcher=null;    		
				fetcher = new RecordFetcher();			
				fetcher.loadPageRange(this.fromDay, this.toDay, ReminderConfig.sbDdphSummPath);
				Vector resultVector =fetcher.getRows();

				// recordCount is the total number of fetched rows. showMainList compares it with
				// pageSize to decide which paging commands to add.
				recordCount = resultVector.size();
				if(resultVector.size()==0)
				{

					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
					ClientApplication.cliAppln.setWaitingForm();
					alert  = new Alert("SBMaturity Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);
				}
				else
				{
					// The first page holds min(pageSize, total) rows. With pageSize 10 and 23
					// rows, it shows 10 rows, and later pages hold 10 and 3.
					int recordSize = pageSize;
					if(pageSize>resultVector.size())
						recordSize = resultVector.size();
					recordCount = resultVector.size();
					String rows[][] = new String[recordSize][2];
					int n1=0;
					while(n1 < recordSize)
					{
						// The main list displays columns 3 and 4 of each fetched record.
						String record[] = (String[])resultVector.elementAt(n1);
						rows[n1][0] = record[3];
						rows[n1][1] = record[4];
						n1++;
					}
					showMainList(rows,0);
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
			ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
			ClientApplication.cliAppln.setWaitingForm();
			alert  = new Alert("SBMaturity Due", "No Record Found", null, AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(alert, form);
			
		}
	}
	/**
	 * Each command is created once and reused, because commandAction identifies commands with ==.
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
	 * Builds one page of the main list starting at row startCount. Paging commands are added only
	 * when recordCount exceeds pageSize. With pageSize 10 and 23 rows: page 1 (start 0) gets Next,
	 * page 2 (start 10) gets Previous and Next, and page 3 (start 20, 30 >= 23) gets Previous
	 * only.
	 */
	private void showMainList(String[][] rows, int startCount)
	{
		String title=null;
		// fromDay is non-null here because searchMaturity rejects a null fromDay before any list
		// is built.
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
	 * recordCount must already hold the detail record count, because the paging commands below
	 * depend on it. Callers set it before calling.
	 */
	private void showDetailList(String[][] rows, int day2, int startCount)
	{		
		listState = 2;
		columnHeaders =  new String[] { "Policy No",
									"Typ",
									"Rtn.Amt "};

		detailTable = new PagedListForm("SB/Maturity Due for "+day2+" "+ReminderConfig.getMaturityPeriod(), title2, columnHeaders, 0, rows, new int[] { 1, 1, 1 }, true, true, startCount, recordCount);

		detailTable.addCommand(getBackCommand());
		detailTable.addCommand(getSMSCommand());
		detailTable.addCommand(getPolicyDetailsCommand());
		detailTable.addCommand(getDetailContactInfoCommand());
		detailTable.setTitle("SB/Matruity for "+ReminderConfig.getMaturityPeriod());

		if(recordCount > pageSize)
		{
			if(pageNo_detail == 1 && (startCount + pageSize) < recordCount)
			{
				detailTable.addCommand(getDetailNextCommand());
			}
			else if((startCount + pageSize) < recordCount)
			{
	            detailTable.addCommand(getDetailNextCommand());
				detailTable.addCommand(getDetailPrevCommand());
				
			}
			else if(pageNo_detail != 1)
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
	 * Back is checked before the displayable because both tables share the same backCommand.
	 */
	public final void commandAction(Command command, Displayable arg1) 
	{			
	
		if(command == backCommand)
		{
			if(listState == 1) //if main list is present 
			{
				ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getMaturityRangeForm());
			}
			else if(listState == 2)
			{
				// Resets detail paging, so the next holder opened starts on its first page.
				pageNo_detail = 1;
				ClientApplication.cliAppln.switchDisplayable(null, mainTable);
				listState = 1;
			}
		}		
		else if(arg1 == mainTable)
		{
			// Selecting a row behaves the same as the Policies command.
			if(command == policiesCommand || command == PagedListForm.selectCommand)
			{
				String holderName = null,sbAmmount = null;
				try
				{             			
					int index = mainTable.getSelectedRow();
					// The on-page selection plus pageNo gives an index into the full fetched rows,
					// not just the visible page.
					int rcount = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, pageNo);
					String row[] = (String[]) fetcher.getRows().elementAt(rcount);
					// A row with an empty column 1 is ignored, and nothing is shown.
					if(!row[1].equals(""))
					{
						int Index=3;
					String phNo=row[Index];holderName=row[Index-2];					
					sbAmmount=row[Index+1];
					title2 = "For "+phNo+" Total Rtn.Amt:"+sbAmmount;						
					// The first two characters of column 0 must be digits. Otherwise parseInt
					// throws and the catch shows "No Record Found". The parsed value appears in
					// the detail titles.
					String rpoday = row[0].substring(0,2);
					int recordcount = Integer.parseInt(rpoday);
					if(rs_match_role != null)
					{
						rs_match_role = null;					
					}
								
					String filename = ClientApplication.cliAppln.getFileName(phNo, ReminderConfig.sbPolicyMembIdwisePath);		
									
					rs_match_role = new RecordSearch(holderName,2,2,filename);
					rs_match_role.setExactMatch(true);						
					int startMonth=Integer.parseInt(fromDay);
					int endMonth=Integer.parseInt(toDay);
					rs_match_role.loadRecordsInRange(startMonth, endMonth, 6);

					Vector resultData= rs_match_role.getRecords();

					int szrecord = resultData.size();
					// recordCount switches from the main total to the detail total here. Paging
					// the main list again re-reads it from fetcher.
					recordCount = resultData.size();
					int pagesize=szrecord;
					if(szrecord > this.pageSize)
					{
						pagesize = this.pageSize;
					}
					if (pagesize <= 0) 
					{
						ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
						ClientApplication.cliAppln.setWaitingForm();
						alert  = new Alert("SB/Maturity Due", "No Record Found", null, AlertType.INFO);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
					} 
					else 
					{
					String rows[][] = new String[pagesize][4];
										// The total covers only the rows placed on this first
										// page. Amounts that do not parse are skipped.
										double totalAmt=0;
					String lastrecord[] = null;
					int count1 = 0;
				int Index1=4;
					while(pagesize > count1)	
					{
						 lastrecord = (String[]) resultData.elementAt(count1);
						// Detail rows show columns 4, 5 and 7 as Policy No, Typ and Rtn.Amt.
						rows[count1] = new String[] { lastrecord[Index1], lastrecord[Index1+1], lastrecord[Index1+3] };
						try
						{
							totalAmt = totalAmt + Double.parseDouble(lastrecord[Index1+3]);
						}catch(Exception e)
						{
							
						}
						
						count1++;				
					}
					String groupNumbers[] = new String[4];
					// Group member data is taken from columns 0-3 of the last record placed on the
					// page.
					groupNumbers[0] = lastrecord[0];
					groupNumbers[1] = lastrecord[1];
					groupNumbers[2] = lastrecord[2];
					groupNumbers[3] = lastrecord[3];
					
					
					showDetailList(rows,recordcount,0);					

					// The cast truncates toward zero, so 1234.75 becomes "1234".
					long totalAmount = (long)totalAmt;
					String ammount = totalAmount+"";
					String title3 = "SB/Maturity Due for "+recordcount+" "+ReminderConfig.getMaturityPeriod();						
					// sms is built once when the detail list opens. The SMS command later shows
					// this text whichever row is selected.
					sms = ClientApplication.cliAppln.getSBSMSMessageWithPHName(title3, phNo, ammount,resultData,false,0);
					
					ClientApplication.cliAppln.setGroupMembrData(groupNumbers[0], groupNumbers[1],groupNumbers[2],groupNumbers[3]);	
					}
				}	
					}
				catch (Exception e) {
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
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
					int szrecord = resultData.size();
					recordCount = resultData.size();
					// startCount is computed from the page number before it is advanced. With
					// pageSize 10 and pageNo 2, start is 20 and pageNo becomes 3. With 23 rows, 3
					// rows are shown.
					int startCount = (pageSize*pageNo);
					pageNo = pageNo + 1;
					int pagesize = pageSize;
					if (pageSize > (szrecord - startCount)) 
					{
						pagesize = (szrecord - startCount);
					}
					if (pagesize <= 0) 
					{
						// When no rows remain, the page number goes back to the page still on
						// screen.
						pageNo = pageNo-1;
						alert  = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);	
						return;
					} 
					String rows[][] = new String[pagesize][2];
					int count2 = startCount;
					int count1 = 0;
					while(count2 < pagesize+startCount)	
					{
						String rowdata[] = (String[]) resultData.elementAt(count2);						
						rows[count1][0] = rowdata[3];
						rows[count1][1] = rowdata[4];
						count1++;
						count2++;
					}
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
					int szrecord = resultData.size();
					recordCount = resultData.size();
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
					// With pageNo 3 reduced to 2 and pageSize 10, rows 10-19 are read. A whole
					// page is always read, since only the last page can be short and it is never
					// reached by going back.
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
				int index = mainTable.getSelectedRow();
				int rcount = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, pageNo);		
				String row[] = (String[]) fetcher.getRows().elementAt(rcount);				
				if(!row[1].equals(""))
				{
				int Index=3;
				// For contact info, column 1 is parsed as the row number and column 3 names the
				// group. A non-numeric column 1 throws and ends in the catch.
				int rowno=Integer.parseInt(row[Index-2]);
				String groupName=row[Index];				
				// These public static fields hold the most recently selected policy number and
				// holder name.
				policyno=row[Index+1];
				polholdername=row[Index+2];
				String fileName = ClientApplication.cliAppln.getFileName(groupName, ReminderConfig.clientsNameWisePath);
				rs_match_role = new RecordSearch(groupName,2,rowno+"",1, fileName);							
				rs_match_role.setExactMatch(true);				
				rs_match_role.loadDetailRow();
				String detailRow[] = rs_match_role.getDetailRow();				
				ClientApplication.cliAppln.populateContactList(detailRow);
				ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(mainTable));
				}
				
				}catch(Exception e)
				{
					e.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
					ClientApplication.cliAppln.setWaitingForm();
					alert  = new Alert("SB/Maturity Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}				
			}
		}
		else if(arg1 == detailTable)
		{
			if(command == policyDetailsCommand || command == PagedListForm.selectCommand)
			{
				try
				{
					int index = detailTable.getSelectedRow();
					// Detail selections are mapped with pageNo_detail into the records of
					// rs_match_role.
					int startcount= ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, pageNo_detail);
	
	
					Vector resultData= rs_match_role.getRecords();
	
					String rowdata[] = (String[]) resultData.elementAt(startcount);	
	
					// Column 4 of the detail record is the key for looking up the policy file.
					String pHName = rowdata[4];
					String filename = ClientApplication.cliAppln.getSBPolicyFileName(pHName, ReminderConfig.sbPolicyPath);
	
						
					rs_detail = new RecordSearch(pHName, 7, 0,filename);
					rs_detail.setExactMatch(true);
					rs_detail.loadDetailRow();
	
					String detailRow[] = rs_detail.getDetailRow();
					String headerRow[] = rs_detail.getHeaderRow();
	
					String string = "";
										String plans = "";
					String policyTitle = detailRow[3];
					// Columns 4-15 become "header - value" lines. Plan, Term and PPT values are
					// joined with "/" and written out when PPT is reached, so PPT must come after
					// Plan and Term. For example, "A", "10" and "5" produce
					// "Plan/Term/PPT:A/10/5".
					int colNo = 4;
					int Index=16;
					while(colNo < Index)
					{
						// Plan, Term and PPT are combined into a single line
						if(headerRow[colNo].equalsIgnoreCase("Plan") || headerRow[colNo].equalsIgnoreCase("Term") || headerRow[colNo].equalsIgnoreCase("PPT"))
						{
							String val = "";
							val = val+"/"+detailRow[colNo];
							plans=plans+val;							
							if(headerRow[colNo].equalsIgnoreCase("PPT"))							
								string = string + "Plan/Term/PPT:"+ plans.substring(1, plans.length())+"\n";
						}
						else 
						{
							string = string + headerRow[colNo]+" - "+detailRow[colNo]+"\n";
						}							
						colNo++;
					}
										// Columns 16 and 17 of the detail row supply the policy
										// number and holder name.
										policyno = detailRow[Index];
										polholdername = detailRow[Index+1];
					policyDetail = string;
					
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBMatPolicyDetailTextBox1(detailTable,"DueDt"));	
					ClientApplication.cliAppln.getSBMatPolicyDetailTextBox1(detailTable,"DueDt").setTitle("Policy Details");
					ClientApplication.cliAppln.getSBMatPolicyDetailTextBox1(detailTable,"DueDt").setString("Policy Details of "+policyTitle+"\n"+policyDetail.trim());
					
				}
				catch(Exception e)
				{
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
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
					int index = detailTable.getSelectedRow();
					int rcount= ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, pageNo_detail);
					String[] detailRows = (String[]) rs_match_role.getRecords().elementAt(rcount);
					// The SMS command takes the policy number and holder from columns 8 and 9, and
					// the group member data from columns 0-3.
					policyno = detailRows[8];
					polholdername = detailRows[9];
					String phName = detailRows[0];
					String ph = detailRows[1];
					String type = detailRows[2];
					String sbAmount = detailRows[3];
					ClientApplication.cliAppln.setGroupMembrData(phName, ph, type, sbAmount);
					 
					policyDetail = sms;
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBMatPolicyDetailTextBox1(detailTable,"DueDt"));	
					ClientApplication.cliAppln.getSBMatPolicyDetailTextBox1(detailTable,"DueDt").setString(policyDetail);	
				}
				catch(Exception e)
				{
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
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
					int rcount= ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, pageNo_detail);					
					String detailRow[] = (String[]) rs_match_role.getRecords().elementAt(rcount);					
					// Here column 0 is parsed as the row number and column 3 names the group,
					// unlike the main-list contact lookup.
					int rowno=Integer.parseInt(detailRow[0]);
					String groupName=detailRow[3];
					
					policyno = detailRow[8];
					polholdername = detailRow[9];

					String fileName = ClientApplication.cliAppln.getFileName(groupName, ReminderConfig.clientsNameWisePath);
					

					if(rs_detail != null)
						rs_detail = null;
					rs_detail = new RecordSearch(groupName,2,rowno+"",0, fileName);							
					rs_detail.setExactMatch(true);				
					rs_detail.loadDetailRow();
					String detailRowRes[] = rs_detail.getDetailRow();
					ClientApplication.cliAppln.populateContactList(detailRowRes);
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(detailTable));	
					
				}
				catch(Exception e)
				{
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.Nodataform());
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
					// The day for the title is recomputed from the main table's current selection
					// and pageNo, so the main table must still hold the holder's selection.
					int index = mainTable.getSelectedRow();
					int rcount= ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, pageNo);
					String phDetailRow[] = (String[]) fetcher.getRows().elementAt(rcount);					
					int recordcount = Integer.parseInt(phDetailRow[0].substring(0,2));
					Vector resultData= rs_match_role.getRecords();
					int szrecord = resultData.size();
					recordCount = resultData.size();
					// Same arithmetic as main-list paging, but on pageNo_detail and the
					// rs_match_role records.
					int startCount = (pageSize*pageNo_detail);
					pageNo_detail = pageNo_detail + 1;
					int pagesize = pageSize;
					if (pageSize > (szrecord - startCount)) 
					{
						pagesize = (szrecord - startCount);
					}
					if (pagesize <= 0) 
					{
						pageNo_detail = pageNo_detail-1;
						alert  = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
						return;
					} 
					String rows[][] = new String[pagesize][3];
					int count2 = startCount;
					int count1 = 0;
					int Index=7;
					while(count2 < pagesize+startCount)	
					{
						String rowdata[] = (String[]) resultData.elementAt(count2);
						rows[count1][0] = rowdata[4];
						rows[count1][1] = rowdata[5];
						rows[count1][2] = rowdata[Index];						
						count1++;
						count2++;
					}
					showDetailList(rows, recordcount,startCount);
				}catch(Exception e)
				{
					pageNo_detail = pageNo_detail-1;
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
					int index = mainTable.getSelectedRow();
					int rcount= ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(index, pageNo);
					String phDetailRow[] = (String[]) fetcher.getRows().elementAt(rcount);					
					int recordcount = Integer.parseInt(phDetailRow[0].substring(0,2));
					
					Vector resultData= rs_match_role.getRecords();
					int szrecord = resultData.size();
					if(pageNo_detail == 1)
					{
						alert  = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
						
						return;
					}
					else if(pageNo_detail>1)
					{
						pageNo_detail = pageNo_detail-1;
					}
					// Going back always reads a full page, because earlier detail pages are never
					// short.
					int startCount = (pageSize*(pageNo_detail-1));
					String rows[][] = new String[pageSize][3];

					String lastrecord[] = null;
					int count1 = 0;
					int Index=7;
					for (int i = startCount; i < startCount+this.pageSize; i++) 	 
					{
						lastrecord = (String[]) resultData.elementAt(i);
						rows[count1][0] = lastrecord[4];
						rows[count1][1] = lastrecord[5];
						rows[count1][2] = lastrecord[Index];						
						count1++;
					}
					showDetailList(rows, recordcount,startCount);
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
