/*
 * Looks up premium-due records for a range of days of the month and lets the user page through
 * them on MIDP LCDUI screens, then drill into the policies behind one row. setForm supplies the
 * entry form, and search validates the two day fields, loads matching rows through RecordFetcher
 * and builds the first page with showDueList. commandAction then serves the commands of both
 * lists. Choosing a due row loads its policies through RecordSearch and shows them with
 * showPolicyList, from which policy details, a prepared SMS text or contact data can be opened.
 * Both lists share totalRecords, the headers array and the page counters, and viewState records
 * which list is current so Back knows where to return.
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

public final class PremiumDueScreen2 implements CommandListener{
	
	private Alert alert;
	/**
	 * Read once at construction; both lists use this size, and every page except the last holds
	 * exactly this many rows.
	 */
	private int pageSize = ReminderConfig.getPageSize();
	/**
	 * 1-based page currently shown in the due list; only Back from the due list resets it to 1.
	 */
	private int pageNo = 1;
	/**
	 * 1-based page of the policy list; Back from the policy list resets it to 1.
	 */
	private int policyPageNo = 1;
	/**
	 * Row count of whichever list was built last: the due rows after search or due-list paging,
	 * and the policy rows after Policies or policy Next Page. showDueList and showPolicyList read
	 * it to decide which paging commands to add.
	 */
	private int totalRecords;
	private String[] headers;
	private PagedListForm dueList;
	private PagedListForm policyList;
	private String fromDay;
	private String toDay;
	private String policyDetails;
	private String policyListTitle;
	/**
	 * Static, so it is shared by every instance; each contact, SMS or details action overwrites it
	 * together with contactEmail.
	 */
	public static String contactPhone;
	public static String contactEmail;
	/**
	 * After Policies, this holds the policy rows of the selected due row, and the policy-list
	 * commands index into it; the contact lookup on the due list also replaces it.
	 */
	private RecordSearch dueData;
	/**
	 * Detail lookup made from the policy list, either for the policy detail row or for the contact
	 * row.
	 */
	private RecordSearch policyData;
	/**
	 * Rows for the searched day range. Column 1 keys the policy and contact lookups, columns 3 and
	 * 4 are displayed, and column 0 must start with a two-digit number.
	 */
	private RecordFetcher dueQuery;
	/**
	 * Commands are built lazily by their getters and then reused, so commandAction can tell them
	 * apart by identity.
	 */
	private Command nextPageCmd;
	private Command prevPageCmd;
	private Command policiesCmd;
	private Command contactCmd;
	private Command backCmd;
	private Command smsCmd;
	private Command policyDetailsCmd;
	private Command policyContactCmd;
	private Command policyNextPageCmd;
	private Command policyPrevPageCmd;
	/**
	 * 0 before the first search, 1 while the due list is current and 2 while the policy list is.
	 */
	private int viewState;
	/**
	 * Built when a policy list is opened and shown unchanged by the SMS command.
	 */
	private String smsMessage;

	/**
	 * Screen that search's alerts return to; set it through setForm before calling search.
	 */
	private Form form;

	public final void setForm(Form form) {
		this.form = form;

	}

	/**
	 * Validates the two day fields, loads the due rows for the range and shows the first page. Any
	 * exception thrown while loading or building the page ends in a "No Record Found" alert
	 * instead.
	 */
	public final void search(String fromDay, String toDay) {

		this.fromDay = fromDay;
		this.toDay = toDay;
		int fromDate = 0;
		int toDate = 0;
		try {

			// The waiting form is shown before validation, so each alert below replaces it.
			ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());

			// A null fromDay, or one of three or more characters, goes straight to the validation
			// alert in the else branch; shorter strings are parsed below.
			if ((this.fromDay != null)
					&& (this.fromDay.trim().length() < 3)) 
			{
				// An empty or blank toDay means "to the end of the month", so the upper bound
				// becomes 31, and toDay with it for loadPageRange, the title and the policies.
				try {
					fromDate = Integer.parseInt(this.fromDay);
					
					if ((this.toDay != null) && (this.toDay.trim().length() != 0))
					toDate = Integer.parseInt(this.toDay);
					else {
						toDate = 31;
						this.toDay = "31";
					}

				} catch (NumberFormatException nfe) {
					// After a parse failure this alert is shown but execution continues. fromDate
					// or toDate is then still 0, so the range check below rejects the input again
					// and returns.
					alert = new Alert(
							"Validation Error",
							"Please input valid numeric days ranging from 1 to 31 in the textbox.",
							null, AlertType.ERROR);

					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);
				}

				// Example: "0" or "32" fails here, while "5" with a blank toDay gives the range 5
				// to 31 and passes.
				if (fromDate <= 0 || toDate <= 0 || fromDate > 31
						|| toDate > 31) {
					alert = new Alert(
							"Validation Error",
							"Please input valid numeric days ranging from 1 to 31 in the textbox.",
							null, AlertType.INFO);

					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);

					return;
				}

				// Equal days are allowed, e.g. 7 to 7, which showDueList titles as a single day.
				if (fromDate > toDate) {
					alert = new Alert(
							"Validation Error", "From Date must be less than To Date.",
							null, AlertType.ERROR);

					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);

					return;
				}

				if (dueQuery != null) {
					// Destroy previous query
					dueQuery = null;
				}				
				// A new fetcher is made for each search, so later paging and Policies read only
				// this range's rows.
				dueQuery = new RecordFetcher();
				
				// Now set up for the new query
				 dueQuery.loadPageRange(this.fromDay, this.toDay,
						ReminderConfig.pdDdphSummPath);

				Vector dueVector = dueQuery.getRows();

				totalRecords = dueVector.size();
					
				// Before the alert, the waiting form is swapped out through replaceWaitingForm and
				// setWaitingForm, the same pair every failure path below uses.
				if (dueVector.size() == 0) {
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();

					alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);

					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, form);

					return;
				}

				// The first page holds the smaller of pageSize and the row count: with pageSize
				// 10, 4 rows give 4 and 25 rows give 10.
				int firstPageRows = 0;
				if (pageSize > dueVector.size()) {
					firstPageRows = dueVector.size();
				} else {
					firstPageRows = pageSize;
				}

				totalRecords = dueVector.size();

				// Each row on screen keeps only the name and the due amount, columns 3 and 4 of
				// the fetched row.
				String[][] responseArray = new String[firstPageRows][2];

				for (int iCounter = 0; iCounter < firstPageRows; iCounter++) {
					String[] dueRow = ((String[]) dueVector
							.elementAt(iCounter));
					responseArray[iCounter][0] = dueRow[3]; // Name
					responseArray[iCounter][1] = dueRow[4];// Due Amt
					
				}

				// Index 0 marks the first page. viewState is set to 1 so that Back on this list
				// returns to the search form.
				showDueList(responseArray, 0);

				viewState = 1;
			} else {
				// Reached when fromDay is null or too long.
				ClientApplication.cliAppln.switchDisplayable(null,
						ClientApplication.cliAppln.replaceWaitingForm());
				ClientApplication.cliAppln.setWaitingForm();
				alert = new Alert(
						"Validation Error",
						"Please input valid numeric days ranging from 1 to 31 in the textbox.",
						null, AlertType.ERROR);

				alert.setTimeout(Alert.FOREVER);
				ClientApplication.cliAppln.switchDisplayable(alert, form);
			}
		} catch (Exception e) {
			// Any exception, including a failure inside loadPageRange or a row too short for
			// columns 3 and 4, is reported as "No Record Found" rather than as a validation error.
			ClientApplication.cliAppln.switchDisplayable(null,
					ClientApplication.cliAppln.replaceWaitingForm());
			ClientApplication.cliAppln.setWaitingForm();

			alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);

			alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(alert, form);

		}
	}

	/**
	 * Created on first use and cached. Both lists get this same instance, so the single check in
	 * commandAction covers Back in either view.
	 */
	private Command getBackCommand() {
		if (backCmd == null) {
			backCmd = new Command("Back", Command.BACK, 0);
		}

		return backCmd;
	}

	private Command getNextPageCommand() {
		if (nextPageCmd == null) {
			nextPageCmd = new Command("Next Page", Command.SCREEN, 3);
		}

		return nextPageCmd;
	}

	private Command getPreviousPageCommand() {
		if (prevPageCmd == null) {
			prevPageCmd = new Command("Previous Page", Command.SCREEN, 4);
		}

		return prevPageCmd;
	}

	private Command getPoliciesCommand() {
		if (policiesCmd == null) {
			policiesCmd = new Command("Policies", Command.SCREEN, 1);
		}

		return policiesCmd;
	}

	private Command getContactCommand() {
		if (contactCmd == null) {
			contactCmd = new Command("Contact Info", Command.SCREEN, 2);
		}

		return contactCmd;
	}

	/**
	 * Rebuilds the due list for one page of rows and makes it current. A fresh PagedListForm is
	 * created every time, so dueList always refers to the page on screen.
	 */
	private void showDueList(String[][] responseArray, int firstRowIndex) {		
		
		// Example with period P: days "5" and "5" give "Premium Due for 5-P", while "5" and "31"
		// give "Premium Due From 5-P to 31-P".
		String dueTitle = "";
		if(fromDay.equals(toDay))
	          dueTitle = "Premium Due for " + fromDay+"-"+ReminderConfig.getPremiumDuePeriod();
		else
        dueTitle = "Premium Due From " + fromDay + "-"+ReminderConfig.getPremiumDuePeriod()+" to "
        + toDay +"-" +ReminderConfig.getPremiumDuePeriod();
		headers = new String[] { "Name", "Due Amt" };

		// firstRowIndex is the absolute index of the first row on this page. PagedListForm receives it
		// together with totalRecords.
		dueList = new PagedListForm("Premium Due for "+ReminderConfig.getPremiumDuePeriod(), dueTitle, headers,
				0, responseArray, new int[] { 1, 1 }, true, true,
				firstRowIndex, totalRecords);

		// Paging commands appear only when there is more than one page. Next is added while firstRowIndex +
		// pageSize < totalRecords, and Previous is added when pageNo is not 1.
		if (totalRecords > pageSize) {
			// With pageSize 10 and 25 rows: page 1 (index 0) gets Next; page 2 (index 10) gets
			// Previous and Next; page 3 (index 20) gets only Previous, since 30 is not below 25.
			if (pageNo == 1 && (firstRowIndex + pageSize) < totalRecords) {
				dueList.addCommand(getNextPageCommand());
			} else if ((firstRowIndex + pageSize) < totalRecords) {
				dueList.addCommand(getPreviousPageCommand());
				dueList.addCommand(getNextPageCommand());
			} else if (pageNo != 1) {
				dueList.addCommand(getPreviousPageCommand());
			}
		}
        
		// Policies, Contact Info and Back are added on every page, whatever the paging.
		dueList.addCommand(getPoliciesCommand());
		dueList.addCommand(getContactCommand());
		dueList.addCommand(getBackCommand());
		dueList.setCommandListener(this);

		ClientApplication.cliAppln.switchDisplayable(null, dueList);

	}

	private Command getPolicyNextPageCommand() {
		if (policyNextPageCmd == null) {
			policyNextPageCmd = new Command("Next Page", Command.SCREEN, 4);
		}

		return policyNextPageCmd;
	}

	private Command getPolicyPreviousPageCommand() {
		if (policyPrevPageCmd == null) {
			policyPrevPageCmd = new Command("Previous Page", Command.SCREEN,
					5);
		}

		return policyPrevPageCmd;
	}

	private Command getSmsCommand() {
		if (smsCmd == null) {
			smsCmd = new Command("SMS", Command.SCREEN, 2);
		}

		return smsCmd;
	}

	private Command getPolicyDetailsCommand() {
		if (policyDetailsCmd == null) {
			policyDetailsCmd = new Command("Policy Details", Command.SCREEN, 0);
		}

		return policyDetailsCmd;
	}

	private Command getPolicyContactCommand() {
		if (policyContactCmd == null) {
			policyContactCmd = new Command("Contact Info", Command.SCREEN, 1);
		}

		return policyContactCmd;
	}

	/**
	 * Two views share this listener: viewState 1 is the due list and viewState 2 is the policy
	 * list of one due row. Back only acts in those two states, and any other command is routed by
	 * which list raised it (displayable), not by viewState.
	 */
	public final void commandAction(Command cmd, Displayable displayable) {

		if (cmd == backCmd) {
			if (viewState == 1) {
				// Leaving the due list drops all loaded data and resets paging, so the next search
				// starts from page 1.
				pageNo = 1;
				dueData = null;
				policyData = null;
				dueQuery = null;

				ClientApplication.cliAppln.switchDisplayable(null,
						ClientApplication.cliAppln.getFrmSearchPDDateWise());
			} else if (viewState == 2) {
				// Going back shows the existing dueList instance, so its page and selection are
				// kept. policyPageNo is reset so that the next policy list starts on page 1.
				policyPageNo = 1;

				ClientApplication.cliAppln.switchDisplayable(null, dueList);

				viewState = 1;
			}
		} else {
			if (displayable == dueList) {

				// Picking a row with the list's select command does the same as Policies.
				if ((cmd == policiesCmd)||(cmd == PagedListForm.selectCommand)) {
					try {
						int currRowIndex = (dueList).getSelectedRow();
						
						// The on-screen selection and pageNo go through
						// getSelectedRowCountbyPageNo1, and its result indexes the full row vector
						// of dueQuery.
						int newIndex = ClientApplication.cliAppln
								.getSelectedRowCountbyPageNo1(currRowIndex,
										pageNo);

						String[] dueRow = ((String[]) dueQuery.getRows()
								.elementAt(newIndex));
						// Skip rows without an agent code
						if (!dueRow[1].equals("")) {
							// If column 1 is blank, nothing happens and the due list stays on
							// screen without any alert.
							String agentCode = dueRow[1];
							String holderName = dueRow[3];

							// Example: holder "A" with amount "1500" gives the title "For A Total
							// Due Amt.:1500".
							policyListTitle = "For " + holderName
									+ " Total Due Amt.:"
									+ dueRow[4];

							// Validates the due day of the selected row
							Integer.parseInt(dueRow[0].substring(0,2));
										
							if (dueData != null) {
								// Destroy previous data
								dueData = null;
							}
							// The holder name picks the file and the column-1 value is the
							// exact-match search key. loadRecordsInRange then receives the parsed
							// day bounds.
							String fileName = ClientApplication.cliAppln
									.getFileName(holderName, ReminderConfig.pdPolicyMembIdwisePath);
							dueData = new RecordSearch(agentCode, 2, 2, fileName);
							dueData.setExactMatch(true);
							
							// These parse the day strings that search validated.
							int frmDate = Integer.parseInt(fromDay);
							int endDate = Integer.parseInt(toDay);

							dueData.loadRecordsInRange(frmDate, endDate, 5);

							Vector policyRows = dueData.getRecords();
							int rowCount = policyRows.size();
							// totalRecords now counts policy rows, so showPolicyList pages over
							// them. Due-list paging later recomputes it from dueQuery.
							totalRecords = policyRows.size();	
							// rowCount becomes the first page size: 25 policies with pageSize 10
							// give 10.
							if (rowCount > pageSize) {
								rowCount = pageSize;
							}
							// With no policies the alert appears and viewState stays 1, so Back
							// still belongs to the due list.
							if (rowCount <= 0) {
								ClientApplication.cliAppln.switchDisplayable(null,
										ClientApplication.cliAppln.replaceWaitingForm());
								ClientApplication.cliAppln.setWaitingForm();

								alert = new Alert("Premium Due", "No Record Found", null,
										AlertType.INFO);
								alert.setTimeout(Alert.FOREVER);
								ClientApplication.cliAppln.switchDisplayable(null,
										alert);
								return;
							}
							String[][] localList = new String[rowCount][3];
							double policyDueTotal = 0;
							String totalPremDue = "0";
							// Every policy of the set is summed, as the SMS lists them all; only the
							// first page goes to localList.
							for (int row = 0; row < policyRows.size(); row++) 
							{
								String[] policyRow = ((String[]) policyRows
										.elementAt(row));
							
								if (row < rowCount)
								localList[row] = new String[] {
								policyRow[4], // POLICY NO
										policyRow[5], // DUE DT.
										policyRow[6] // DUE AMT.
										
										};
								try{
								// A value that fails to parse is skipped. For "100", "x" and "200"
								// the total is 300.0, so totalPremDue becomes "300.0", since a
								// double is turned into text.
								policyDueTotal = policyDueTotal+ Double.parseDouble(policyRow[6]);
								}catch(Exception ee){}
							}
							// The list is shown before the SMS text is built; smsMessage is only
							// read later, by the SMS command.
							showPolicyList(localList, 0);
							totalPremDue = policyDueTotal+"";
							
							// Built from all policy rows and the summed total, not only from the
							// visible page.
							smsMessage = ClientApplication.cliAppln.getPDSMSMessageWithPHName(
									"Premium Due for "+ReminderConfig.getPremiumDuePeriod(),
										holderName, totalPremDue, policyRows, false, 0);
						}

					} catch (Exception expp) {
						ClientApplication.cliAppln.switchDisplayable(null,
								ClientApplication.cliAppln
										.replaceWaitingForm());
						ClientApplication.cliAppln.setWaitingForm();

						alert = new Alert("Premium Due", "No Record Found", null,
								AlertType.INFO);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null,
								alert);
						return;

					}
				} else if (cmd == nextPageCmd) {
					try {

						Vector dueVector = dueQuery.getRows(); 
						int sizeDueVector = dueVector.size();
						// Refreshed from dueQuery because Policies may have left the policy count
						// in totalRecords.
						totalRecords = dueVector.size(); 
						// Find next page record start index
						int pageFirstRecord = pageSize * pageNo;
						pageNo++;

						int recordsLeft = 0;
						if (pageSize <= sizeDueVector - pageFirstRecord) {
							recordsLeft = pageSize;
						} else {
							recordsLeft = sizeDueVector - pageFirstRecord;
						}

						if (recordsLeft <= 0) {
							--pageNo;
							alert = new Alert("Validation Error",
									"You are at last page,No more records found", null,
									AlertType.ERROR);
							alert.setTimeout(Alert.FOREVER);
							ClientApplication.cliAppln.switchDisplayable(null,
									alert);

							return;
						}

						String[][] localList = new String[recordsLeft][2];

						int i = pageFirstRecord;

						for (int iCounter = 0; iCounter < recordsLeft; iCounter++) {
							String[] dueArray = ((String[]) dueVector
									.elementAt(i));
							localList[iCounter] = new String[] {
									dueArray[3], // NAME
									dueArray[4], // DUE AMT
							};

							i++;
						}
						if (dueList != null) {
							// Destroy previous data
							dueList = null;
						}

						// pageFirstRecord is passed on so that showDueList can choose Next and
						// Previous from the absolute position.
						showDueList(localList, pageFirstRecord);
					} catch (Exception expp) {
						// The catch also undoes the increment, so a failure while building the
						// page keeps pageNo on the page still shown.
						--pageNo;
						alert = new Alert("Validation Error",
								"You are at last page,No more records found", null,
								AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);

						return;

					}
				}

				else if (cmd == prevPageCmd) {
					try {

						Vector dueVector = dueQuery.getRows(); 
						int sizeDueVector = dueVector.size();
						totalRecords = dueVector.size(); 
						
						// On page 1 nothing changes except the alert.
						if( pageNo == 1 )
						{
							alert = new Alert("Validation Error",
									"You are at first page, no more records found", null,
									AlertType.ERROR);

							alert.setTimeout(Alert.FOREVER);
							ClientApplication.cliAppln.switchDisplayable(null, alert);

							return;
						}
						else if( pageNo > 1 )
						{	
							--pageNo;
						}
						
						// Every page before the last one is full, so a whole pageSize of rows
						// exists from this start. Example: with pageSize 10, pageNo 3 becomes 2,
						// the start is 10 and rows 10 to 19 are shown.
						int pageFirstRecord = ((pageNo-1)*pageSize);
					
						int recordsLeft = pageSize;
				
						String[][] localList = new String[recordsLeft][2];

						int i =pageFirstRecord;
						int row = 0;
						while (i < (pageFirstRecord + recordsLeft)) 
						{
							String[] dueArray = ((String[]) dueVector
									.elementAt(i));
							
							localList[row] = new String[] {
									dueArray[3], // NAME
									dueArray[4], // DUE AMT
							};
							row++;
							i++;
						}

						if (dueList != null) {
							// Destroy previous data
							dueList = null;
						}
	                    
						showDueList(localList, pageFirstRecord);
					} catch (Exception expp) {
						alert = new Alert("Validation Error",
								"You are at last page,No more records found", null,
								AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);

						return;

					}
				}

				else if (cmd == contactCmd) {
					
					try 
					{			
						
						int currRowIndex = (dueList).getSelectedRow();
					
						// Uses the same index mapping as Policies.
						int newIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(currRowIndex, pageNo);
						
						String[] strSelectedRecord = ((String[]) dueQuery.getRows()
								.elementAt(newIndex));
						// Skip rows without an agent code
						if (!strSelectedRecord[1].equals("")) {

						// Parsing column 1 sends non-numeric codes to the catch. Turning the
						// number back into text drops leading zeros, so "007" is searched as "7".
						int iAgentCode = Integer.parseInt(strSelectedRecord[1]);
						
						String holderName = strSelectedRecord[3];
						// Columns 4 and 5 of the due row go into the static contact fields before
						// the lookup.
						contactPhone = strSelectedRecord[4];
						contactEmail = strSelectedRecord[5];
							                        
						String fileName = ClientApplication.cliAppln
								.getFileName(holderName, ReminderConfig.clientsNameWisePath);

						// This replaces dueData with the contact lookup; the policy-list commands
						// only run after Policies has loaded it again.
						dueData = new RecordSearch(holderName, 2,
								iAgentCode+"", 1, fileName );
						dueData.setExactMatch(true);
						dueData.loadDetailRow();

						// Fetch data from record store
						String[] policyDetail = dueData.getDetailRow();

						ClientApplication.cliAppln.populateContactList(policyDetail);
												
						ClientApplication.cliAppln.switchDisplayable(null,
								ClientApplication.cliAppln
										.getContactList1(dueList));
					}	
				}
				
					catch (Exception expp) {
						// This handler also prints the stack trace before showing the alert.
						expp.printStackTrace();
						ClientApplication.cliAppln.switchDisplayable(null,
								ClientApplication.cliAppln
										.replaceWaitingForm());
						ClientApplication.cliAppln.setWaitingForm();

						alert = new Alert("Premium Due", "No Record Found", null,
								AlertType.INFO);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null,
								alert);
						return;

					}
				}
			} else {
				if (displayable == policyList) {
					if ((cmd == policyDetailsCmd)||(cmd == PagedListForm.selectCommand)) {
						try {
							// The policy-list selection and policyPageNo map to an index into
							// dueData's records, which still hold the full policy set loaded by
							// Policies.
							int currRowIndex = (policyList).getSelectedRow();							
							int newIndex = ClientApplication.cliAppln
									.getSelectedRowCountbyPageNo1(currRowIndex,
											policyPageNo);

							String[] policyRow = ((String[]) dueData.getRecords().elementAt(newIndex));

							String policyNo = policyRow[4];

							String groupCode = policyRow[0];
							String groupName = policyRow[1];
							String memberCode = policyRow[2];
							String memberName = policyRow[3];
							
							
							// Columns 0 to 3 of the policy row are handed to the application
							// before the detail lookup.
							ClientApplication.cliAppln.setGroupMemberData( groupCode,  groupName,
							 memberCode, memberName);
							
							String fileName = ClientApplication.cliAppln
									.getPDPolicyFileName(policyNo, ReminderConfig.pdPolicyPath);

							// The policy number picks the file and is the exact-match key. The
							// detail row and the header row are both read from this one search.
							policyData = new RecordSearch(policyNo, 4, 0,
									fileName);
							policyData.setExactMatch(true);
							policyData.loadDetailRow();

							// Fetch data from record store
							String[] policyDetail = policyData.getDetailRow();
							String[] headerRow = policyData.getHeaderRow();
							
							String detailText ="";
							String planValue="";
							String planTermPpt="";
							String holderName=policyDetail[3];
							
							// Plan, Term and PPT are joined into a single line
							for (int iCount = 4; iCount < 21; iCount++) {
								if (headerRow[iCount].equalsIgnoreCase("Plan")
										|| headerRow[iCount].equalsIgnoreCase("Term")
										|| headerRow[iCount].equalsIgnoreCase("PPT")) {
									planValue = "";
									planValue = "/"+policyDetail[iCount];
									planTermPpt = planTermPpt+planValue;
									System.out.println("temp :"+planValue+"temp1"+planTermPpt);
              
									if(headerRow[iCount].equalsIgnoreCase("PPT")) {
										System.out.println("temp final "+planTermPpt);
										detailText = detailText + "Plan/Term/PPT:"+planTermPpt.substring(1, planTermPpt.length())+"\n";
									}
								} else {
									
									detailText = detailText + headerRow[iCount] + " - " + policyDetail[iCount]+"\n";
								}
							}
							
							 // Columns 21 and 22 lie past the loop's range and feed the static
							 // contact fields.
							 contactPhone = policyDetail[21];
							 contactEmail = policyDetail[22];
							 
						     
							// trim removes the newline left after the last line.
							policyDetails =  detailText.trim();

							// The text box is shown first, and then filled and titled through
							// further calls with the same arguments.
							ClientApplication.cliAppln.switchDisplayable(null,
									ClientApplication.cliAppln
											.getPDPolicyDetailTextBox1(
													policyList, "DueDt"));
							
							ClientApplication.cliAppln.getPDPolicyDetailTextBox1(
													policyList, "DueDt").setString(
									"Policy Details of "+holderName+"\n"+policyDetails);

							ClientApplication.cliAppln.getPDPolicyDetailTextBox1(
													policyList, "DueDt").setTitle("Policy Details");
							
							
						} catch (Exception expio) {
							ClientApplication.cliAppln.switchDisplayable(null,
									ClientApplication.cliAppln
											.replaceWaitingForm());
							ClientApplication.cliAppln.setWaitingForm();

							alert = new Alert("Premium Due", "No Record Found", null,
									AlertType.INFO);
							alert.setTimeout(Alert.FOREVER);
							ClientApplication.cliAppln.switchDisplayable(null,
									alert);
							return;

						}
					} else if (cmd == smsCmd) {
						try {
							
							int currRowIndex  = (policyList).getSelectedRow();	
							int newIndex = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(currRowIndex, policyPageNo);
							String[] policyRow = ((String[]) dueData.getRecords()
									.elementAt(newIndex));

							String groupCode = policyRow [0];	
							String groupName = policyRow [1];
							String memberCode = policyRow[2];
							String memberName = policyRow[3];
							// Columns 7 and 8 of the selected policy row become the contact
							// fields.
							contactPhone = policyRow[7];
							contactEmail = policyRow[8];
							
							ClientApplication.cliAppln.setGroupMemberData( groupCode,  groupName,
							 memberCode, memberName);
							
							// The text is smsMessage, prepared for all policies when the list
							// opened, so it does not change with the selected row; only the title
							// shows that row's member name.
							policyDetails = smsMessage;
							
							ClientApplication.cliAppln.switchDisplayable(null,
							ClientApplication.cliAppln
							.getPDPolicyDetailTextBox1(
									policyList, "DueDt"));
							ClientApplication
							.cliAppln
							.getPDPolicyDetailTextBox1(
											policyList, "DueDt")
									.setString(policyDetails);
							ClientApplication.cliAppln.getPDPolicyDetailTextBox1(
									policyList, "DueDt").setTitle(memberName);

						} catch (Exception expio) {
							ClientApplication.cliAppln.switchDisplayable(null,
									ClientApplication.cliAppln
											.replaceWaitingForm());
							ClientApplication.cliAppln.setWaitingForm();

							alert = new Alert("Premium Due", "No Record Found", null,
									AlertType.INFO);
							alert.setTimeout(Alert.FOREVER);
							ClientApplication.cliAppln.switchDisplayable(null,
									alert);
							return;

						}
					}
					else if (cmd == policyContactCmd) {
						try {
							int currRowIndex = (policyList).getSelectedRow();							
							int newIndex = ClientApplication.cliAppln
									.getSelectedRowCountbyPageNo1(currRowIndex,
											policyPageNo);
							String[] policyRow = ((String[]) dueData.getRecords()
									.elementAt(newIndex));

							// The group code is parsed so that non-numeric values go to the catch,
							// and it is passed back as text without leading zeros, as in the
							// due-list contact lookup.
							int groupCode = Integer.parseInt(policyRow [0]);	
							String groupName = policyRow[1];
							contactPhone = policyRow[7];
							contactEmail = policyRow[8];

							String fileName = ClientApplication.cliAppln
									.getFileName(groupName, ReminderConfig.clientsNameWisePath);

							if (policyData != null) {
								policyData = null;
							}
							// policyData is replaced by this contact search; the group name picks
							// the file.
							policyData = new RecordSearch(groupName, 2,
									groupCode+"", 0, fileName );
							policyData.setExactMatch(true);
							policyData.loadDetailRow();

							// Fetch data from record store
							String[] agentDetail = policyData.getDetailRow();

							ClientApplication.cliAppln.populateContactList(agentDetail);
							
							ClientApplication.cliAppln
									.switchDisplayable(
											null,
											ClientApplication.cliAppln
													.getContactList1(policyList));

						} catch (Exception expio) {
							ClientApplication.cliAppln.switchDisplayable(null,
									ClientApplication.cliAppln
											.replaceWaitingForm());
							ClientApplication.cliAppln.setWaitingForm();

							alert = new Alert("Premium Due", "No Record Found", null,
									AlertType.INFO);
							alert.setTimeout(Alert.FOREVER);
							ClientApplication.cliAppln.switchDisplayable(null,
									alert);
							return;

						}
							} else if (cmd == policyNextPageCmd) {
						try {
							// The due-list row and its column 0 are checked again first, and a
							// failure in that lookup or parse ends in the catch's last-page alert.
							int currRowIndex = (dueList).getSelectedRow();							
							int newIndex = ClientApplication.cliAppln
									.getSelectedRowCountbyPageNo1(currRowIndex,
											pageNo);
							
							String[] strSelectedRecord = ((String[]) dueQuery.getRows()
									.elementAt(newIndex));
					
							// Validates the due day of the selected row
							Integer.parseInt(strSelectedRecord[0].substring(0,2));
							
							Vector dueVector = dueData.getRecords(); 
							int sizeDueVector = dueVector.size();
							// totalRecords is set to the policy count again, so showPolicyList
							// places its paging commands from this set.
							totalRecords = dueVector.size();
	                       
							// Find next page record start index
							int pageFirstRecord = pageSize * policyPageNo;
							policyPageNo++;
	
							int recordsLeft = 0;
							if (pageSize <= sizeDueVector - pageFirstRecord) {
								recordsLeft = pageSize;
							} else {
								recordsLeft = sizeDueVector - pageFirstRecord;
							}

							if (recordsLeft <= 0) {
								--policyPageNo;
								alert = new Alert(
										"Validation Error",
										"You are at last page,No more records found",
										null, AlertType.ERROR);
								alert.setTimeout(Alert.FOREVER);
								ClientApplication.cliAppln
										.switchDisplayable(null, alert);

								return;
							}
 
							String[][] localList = new String[recordsLeft][3];

							int i = pageFirstRecord;

							for (int iCounter = 0; iCounter < recordsLeft; iCounter++) {
								String[] dueArray = ((String[]) dueVector
										.elementAt(i));
								// Rows keep columns 4 to 6, the same three shown when the list was
								// opened.
								localList[iCounter] = new String[] {
										dueArray[4], // POLICY NO
										dueArray[5], 
										dueArray[6],
								};

								i++;
							}
							showPolicyList(localList, pageFirstRecord);
						} catch (Exception expp) {
							--policyPageNo;
							alert = new Alert("Validation Error",
									"You are at last page,No more records found",
									null, AlertType.ERROR);
							alert.setTimeout(Alert.FOREVER);
							ClientApplication.cliAppln.switchDisplayable(null,
									alert);

							return;

						}
					}

					else if (cmd == policyPrevPageCmd) {
						try {

							// As for Next Page, the due-list row is checked first, and failures
							// end in the alert.
							int currRowIndex = (dueList).getSelectedRow();							
							int newIndex = ClientApplication.cliAppln
									.getSelectedRowCountbyPageNo1(currRowIndex,
											pageNo);
							
							String[] strSelectedRecord = ((String[]) dueQuery.getRows()
									.elementAt(newIndex));
					
							// Validates the due day of the selected row
							Integer.parseInt(strSelectedRecord[0].substring(0,2));
							
							// totalRecords is left as is here; it still holds the policy count
							// from opening or from policy paging.
							Vector dueVector = dueData.getRecords(); 
							int sizeDueVector = dueVector.size();
							
							if( policyPageNo == 1 )
							{
								alert = new Alert("Validation Error",
										"You are at first page, no more records found", null,
										AlertType.ERROR);

								alert.setTimeout(Alert.FOREVER);
								ClientApplication.cliAppln.switchDisplayable(null, alert);

								return;
							}
							else if( policyPageNo > 1 )
							{	
								--policyPageNo;
							}
							
							// Earlier pages are full, so pageSize rows exist from this start. With
							// pageSize 10, policyPageNo 2 becomes 1 and rows 0 to 9 are shown.
							int pageFirstRecord = ((policyPageNo-1)*pageSize);
						
							int recordsLeft = pageSize;
					
							String[][] localList = new String[recordsLeft][3];

							int i =pageFirstRecord;
							int row = 0;
							while (i < (pageFirstRecord + recordsLeft)) 
							{
								String[] dueArray = ((String[]) dueVector
										.elementAt(i));
								localList[row] = new String[] {
										dueArray[4], // POLICY NO
										dueArray[5], 
										dueArray[6],
								};
								row++;
								i++;
							}
							
							showPolicyList(localList, pageFirstRecord);
						} catch (Exception expp) {
							alert = new Alert("Validation Error",
									"You are at last page,No more records found",
									null, AlertType.ERROR);
							alert.setTimeout(Alert.FOREVER);
							ClientApplication.cliAppln.switchDisplayable(null,
									alert);

							return;

						}
					}
				}
			}
		}
	}

	/**
	 * Builds a fresh policy list for one page and makes it current; viewState is set to 2 first so
	 * that Back on this list returns to the due list.
	 */
	private void showPolicyList(String[][] responseArray, int firstRowIndex) 
	{
		viewState = 2;
		headers = new String[] { "Policy No", "Due Dt", "Due Amt" };

		// The title comes from policyListTitle, so it must be set before this runs, as Policies
		// does.
		policyList = new PagedListForm("Premium Due for "+ReminderConfig.getPremiumDuePeriod(), policyListTitle,
				headers, 0, responseArray, new int[] { 1, 1, 1 }, true, true,
				firstRowIndex, totalRecords);
		policyList.addCommand(getBackCommand());
		policyList.addCommand(getSmsCommand());
		policyList.addCommand(getPolicyDetailsCommand());
		policyList.addCommand(getPolicyContactCommand());

		// The paging rule matches showDueList but uses policyPageNo; on middle pages Next is added
		// here before Previous.
		if (totalRecords > pageSize) {
			if (policyPageNo == 1 && (firstRowIndex + pageSize) < totalRecords) {
				policyList.addCommand(getPolicyNextPageCommand());
			} else if ((firstRowIndex + pageSize) < totalRecords) {
				policyList.addCommand(getPolicyNextPageCommand());
				policyList.addCommand(getPolicyPreviousPageCommand());
			} else if (policyPageNo != 1) {
				policyList.addCommand(getPolicyPreviousPageCommand());
			}
		}
		
		policyList.setCommandListener(this);

		ClientApplication.cliAppln.switchDisplayable(null, policyList);
	}

}
