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
 * This class represents the premium due screen. It handles showing policy
 * holder list, due policy list, due policy details, contact info, policy
 * details, and preparing SMS messages.
 * 
 */
public final class PremiumDueScreen implements Runnable, CommandListener {
	
	// Flags for the page navigation done in the background thread
	private boolean goingPrevious;
	private boolean goingNext;
	
	// Reference to parent form
	private Form parentForm;
	
	// Search results RecordSearch for policy holder list
	private RecordSearch holderRecords;
	
	// RecordSearch for due policies record
	private RecordSearch dueRecords;
	
	// RecordSearch for policy details or contact information of a due policy
	private RecordSearch policyRecords;
	
	// policies duelist of selected policy holder
	private Command policiesCommand;
	
	// Command to handle previous page of due policy list
	private Command detailPreviousPageCommand;
	
	// Command to handle next page of due policy list
	private Command detailNextPageCommand;
	
	// Command to handle policy details of selected due policy
	private Command policyDetailsCommand;
	
	// Command to handle contact info of selected due policy
	private Command contactInfoCommand;
	
	// Command to handle SMS of selected due policy
	private Command detailSmsCommand;
	
	// Commands for policy holder list page
	
	// contact info of selected policy holder
	private Command mainContactInfoCommand;
	
	// sms for selected policy holder
	private Command mainSmsCommand;
	
	// Main screen display the policy holder details 
	private PagedListForm mainListScreen;
	
	// Invoked from mainscreen
	// Display Premiumn due of the selected policy holder
	private PagedListForm detailListScreen;
	
	// Commands for common page navigation
	private Command previousPageCommand;
	
	private Command nextPageCommand;
	
	// Command to handle back to search screen 
	private Command backCommand;
	
	// Paging and screen states
	private int pageSize;
	private int pageNo;
	private int subPageNo;
	private int screenState;
	private int totalRecords;
	// Alert dialog for messages
	private Alert alert;
	private int blockCount;
	private int blockPageCount;
	private int blockIndex;
	private int baseIndex;
	private int blockPageNo;
	// Number of due policies of the selected policy holder
	private int subTotalRecords;
	private String[] headers;
	private Vector blockRanges, blockEntries;
	
	// SMS text built for the selected policy holder
	private String smsMessage;
	private String policyDetailText;
	/**
	 * Static, so the last selected policy's contactPhone and contactEmail stay visible to other classes after this
	 * screen changes.
	 */
	public static String contactPhone;
	public static String contactEmail;
	
	
	/**
	 * Constructs a new PremiumDueScreen and initializes the paging
	 * parameters.
	 */
	public PremiumDueScreen() {
		this.pageSize = ReminderConfig.getPageSize();
		this.pageNo = 1;
		this.subPageNo = 1;
		this.blockPageNo = 1;
	}
	public final void setParentForm(Form parentForm){
		this.parentForm = parentForm;
		
	}
	/**
	 * Searches for policy holders with the given name. Initializes data
	 * structures for storing and displaying results.
	 * 
	 * @param name Name of policy holder to search for; when empty all policy
	 *            holders are loaded
	 */
	public final void searchPolicyHolders(String name) {
		try { 			
			// State 1 is the policy holder list and state 2 is the due policy list. Back uses this
			// state to choose where to return.
			this.screenState = 1;
			
			// A null or blank name loads every policy holder through the name-wise index instead
			// of running a name search.
			if (name == null || name.trim().length() == 0) {
				this.loadRecords("/props/PD/PDPHSummNamewiseINDEX.txt", "/props/PD/");
			} else {
				 String namewisePath = ReminderConfig.pdPhSummNamewisePath;
				ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
				String targetFile;
			
				 targetFile = ClientApplication.cliAppln.getFileName(name.trim(), namewisePath);
				this.holderRecords = new RecordSearch(name.trim(), 0, 0, targetFile);
				this.holderRecords.loadRecords();
				
				String[] holderRow;
				final Vector holderRows = this.holderRecords.getRecords();
				int pageRecs = holderRows.size();
				this.totalRecords = holderRows.size();
				// Only the first page is built here. totalRecords keeps the full count so the list
				// form can show the position and paging.
				if(pageRecs > this.pageSize){
					pageRecs = this.pageSize;
				}
				if (pageRecs <= 0) {
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					this.alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
					this.alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(this.alert, this.parentForm);
				}else{
					final String[][] listItems = new String[pageRecs][2];
					for (int i = 0; i < pageRecs; i++) {
						holderRow  =(String[]) holderRows.elementAt(i);
						// The list shows column 0 as the name and column 4 as the due amount.
						listItems[i] = new String[]{holderRow[0],holderRow[4]};
					}	
					this.showHolderList(listItems, 0);
				}
					
					
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
			ClientApplication.cliAppln.setWaitingForm();
			this.alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
			this.alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(this.alert, this.parentForm);
		}
	}

	/**
	 * Creates or returns the back command. Used for returning to previous
	 * screen.
	 * 
	 * @return The back command
	 */
	private Command getBackCommand() {
		if (this.backCommand == null) {
			this.backCommand = new Command("Back", Command.BACK, 0);
		}
		return this.backCommand;
	}

	/**
	 * Creates or returns the next page command. Used for loading the next
	 * screen of results.
	 * 
	 * @return The next page command
	 */
	private Command getNextPageCommand() {
		if (this.nextPageCommand == null) {
			this.nextPageCommand = new Command("Next Page", Command.SCREEN, 4);
		}
		return this.nextPageCommand;
	}

	/**
	 * Creates or returns the previous page command. Used for loading the
	 * previous screen of results.
	 * 
	 * @return The previous page command
	 */
	private Command getPreviousPageCommand() {
		if (this.previousPageCommand == null) {
			this.previousPageCommand = new Command("Previous Page",Command.SCREEN, 5);
		}
		return this.previousPageCommand;
	}

	/**
	 * Handles command actions for the premium due form. Processes navigation,
	 * data display, and user action commands based on current screen state and
	 * command invoked.
	 * 
	 * @param command The Command that was invoked
	 * @param displayable The Displayable that received the command
	 */
	public final void commandAction(Command command, Displayable displayable) {
		if (command == this.backCommand) {
			// Handle back navigation
			if (this.screenState == 1) {
				this.holderRecords = null;
				this.dueRecords = null;
				this.policyRecords = null;
				this.blockRanges = null;
				this.blockEntries = null;
				ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPHSearchForm());
			}
			// This is a separate if, not an else, so it runs only when the state was 2 at the
			// start. It returns to the existing holder list and resets the due list to its first
			// page.
			if(screenState == 2){
				subPageNo = 1;
				ClientApplication.cliAppln.switchDisplayable(null, mainListScreen);
				screenState = 1;
			}
			
		} else if (command == this.mainContactInfoCommand) {
			// Handle contact information display request
			int mainScreenSelectedPosition ;
			int policyHolderPos ;
			int groupKeyCount ;
			Vector pholderRecs ;
			String[] tmp ;
			String pholderName;
			// Also stores contactPhone and contactEmail of the selected policy holder
			try {
				mainScreenSelectedPosition = mainListScreen.getSelectedRow();
				// The selected index is combined with pageNo to give the row used to index
				// holderRecords.
				policyHolderPos = ClientApplication.cliAppln.
					getSelectedRowCountbyPageNo1(mainScreenSelectedPosition,pageNo);
				
				pholderRecs = holderRecords.getRecords();
				tmp = (String[]) pholderRecs.elementAt(policyHolderPos);
				// Column 1 must be numeric, because it is parsed as the group key count used to
				// find the contact row. A non-numeric value falls into the catch.
				groupKeyCount = Integer.parseInt(tmp[1]);
				pholderName = tmp[0];
				// contactPhone and contactEmail are static and are overwritten by each selection. This path reads
				// them from columns 5 and 6 of the holder row, as the SMS path does.
				contactPhone=tmp[5];
				contactEmail=tmp[6];
				String phNameFileName = ClientApplication.cliAppln.getFileName(pholderName, ReminderConfig.clientsNameWisePath);
					dueRecords = new RecordSearch(pholderName,
							2, groupKeyCount
									+ "", 1,phNameFileName);
							dueRecords.setExactMatch(true);
							dueRecords.loadDetailRow();
							tmp = dueRecords.getDetailRow();
							ClientApplication.cliAppln.populateContactList(tmp);	
							ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(mainListScreen));
				
					}catch(Exception e){
					e.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}
		} else if (command == this.nextPageCommand) {
			// Handle next page navigation in thread
			this.goingNext = true;
			// Set before the thread starts so that run() sees which direction to page.
			this.startWorker();
		} else if (command == this.previousPageCommand) {
			// Handle previous page navigation in thread
			this.goingPrevious = true;
			this.startWorker();
		} else if (displayable == this.mainListScreen) {
			int mainscreenSelectedPosition;
			int policyCount ;
			String[][] duedetaillist;
			int i ;
			String[] tmp ;
			int phNamePos ;
			String grpKey;
			String grpType;
			String grpTitle;
			String holderName;
			// Handle commands from the main screen
			if (command == this.policiesCommand||command ==PagedListForm.selectCommand) {
				try{
					mainscreenSelectedPosition = this.mainListScreen.getSelectedRow();
					phNamePos = ClientApplication.cliAppln.
					getSelectedRowCountbyPageNo1(mainscreenSelectedPosition,pageNo);
					
					Vector holderRecVector = holderRecords.getRecords();
					tmp = (String[]) holderRecVector.elementAt(phNamePos);
					grpKey = tmp[1];
					grpType = tmp[2];
					grpTitle = tmp[3];
					String duePremiumTitle = tmp[4];
					holderName = tmp[0];
					ClientApplication.cliAppln.setGroupMemberData(grpType,grpTitle, grpKey, holderName);
					String grpKeyFileName = ClientApplication.cliAppln.getFileName(holderName, ReminderConfig.pdPolicyMembIdwisePath);
							// The due records of the holder are matched exactly on the group key
							// taken from column 1.
							dueRecords = new RecordSearch(grpKey,
									2, 2, grpKeyFileName);
							dueRecords.setExactMatch(true);
							dueRecords.loadRecords();
							int pageRows;
							final Vector dueRows = dueRecords.getRecords();
							policyCount = dueRows.size();
							subTotalRecords = dueRows.size();
							// Only the first page of due policies is built here, but
							// subTotalRecords keeps the full count.
							if(policyCount > pageSize){
								pageRows = pageSize;
							}else {
								pageRows = policyCount;
							}
							if (pageRows <= 0) {
								ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
								ClientApplication.cliAppln.setWaitingForm();
								alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
								alert.setTimeout(Alert.FOREVER);
								ClientApplication.cliAppln.switchDisplayable(null, alert);
							}else{
								duedetaillist = new String[pageRows][3];
								for (i = 0; i < pageRows; i++) {
									tmp =(String[]) dueRows.elementAt(i);
									duedetaillist[i] = new String[] { tmp[4], tmp[5],tmp[6] };
								}	
								final String duePremiumTitleMsg = "For " + holderName +
									" Total Due Amt.:" + duePremiumTitle;
								showDueList(duedetaillist, duePremiumTitleMsg, 0);
								// The state becomes 2 only when due rows were found. On an empty
								// result the screen stays in state 1.
								screenState = 2;
								// The SMS text is built now from all the holder's due rows and
								// kept for the detail SMS command.
								smsMessage = ClientApplication.cliAppln.getPDSMSMessageWithPHName(ReminderConfig.getPremiumDueDescription(), holderName, duePremiumTitle, dueRows, false,0);
							}
							
				}catch (Exception e) {
					e.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}
				
			} else if (command == this.mainSmsCommand) {
	
				// Handle SMS for the selected record
				try {
					mainscreenSelectedPosition = this.mainListScreen.getSelectedRow();
					phNamePos = ClientApplication.cliAppln.
					getSelectedRowCountbyPageNo1(mainscreenSelectedPosition,pageNo);
					
					Vector holderRecVector = holderRecords.getRecords();
					tmp = (String[]) holderRecVector.elementAt(phNamePos);
					grpKey = tmp[1];
					grpType = tmp[2];
					grpTitle = tmp[3];
					// This path reads contactPhone and contactEmail from columns 5 and 6 of the holder row.
					contactPhone=tmp[5];
					contactEmail=tmp[6];
					holderName = tmp[0];
					ClientApplication.cliAppln.setGroupMemberData(grpType,grpTitle, grpKey, holderName);
							Vector holderRowList;
							holderRowList = new Vector<String[]>(1);
							// The holder row alone is passed as a one-element list to build the
							// holder-level SMS.
							holderRowList.addElement(tmp);
							final String duePremiumTitle = tmp[4];
							final String msg = ClientApplication.cliAppln.getPDSMSMessageWithPHName(ReminderConfig.getPremiumDueDescription(), null, duePremiumTitle, holderRowList, true,4);
							ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(mainListScreen,"PH"));							
							ClientApplication.cliAppln.getPDPolicyDetailTextBox1(mainListScreen,"PH").setString(msg.trim());	
							ClientApplication.cliAppln.getPDPolicyDetailTextBox1(mainListScreen,"PH").setTitle(holderName);	
						
							
				} catch (Exception e) {
					
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}
	
			}
		} else if (displayable == this.detailListScreen) {
			int detailListSelectedPosition ;
			int i ;
			String[] tmp ;
			int displayPos ;
			String policyNo ;
			String [] headerVal;
			String holderName ;
			int mainscreenSelectedPosition;
			int phNamePos;
			int policyCount;
			String[][] duedetaillist;
			int groupKeyCount;
			String pholderName;
			// Handle commands from the detail screen
			if (command == this.policyDetailsCommand ||command ==PagedListForm.selectCommand) {
				
				try {
					
					detailListSelectedPosition = this.detailListScreen.getSelectedRow();
					displayPos = ClientApplication.cliAppln.
					getSelectedRowCountbyPageNo1(detailListSelectedPosition,subPageNo);
					
					Vector dueRows = dueRecords.getRecords();
					tmp = (String[]) dueRows.elementAt(displayPos);
					policyNo = tmp[4];
					final String policyNoFileName = ClientApplication.cliAppln.getPDPolicyFileName(policyNo, ReminderConfig.pdPolicyPath);
							policyRecords = new RecordSearch(policyNo,4, 0,policyNoFileName);
							policyRecords.setExactMatch(true);
							policyRecords.loadDetailRow();
							tmp = policyRecords.getDetailRow();
							headerVal = policyRecords.getHeaderRow();	
							String detailValue = "";
							String policyTitle = "";
								holderName = tmp[3];
							// Plan, Term and PPT are joined into one line
							for (i = 4; i < 4+16+1; i++) {
								if(headerVal[i].equalsIgnoreCase("Plan") ||headerVal[i].equalsIgnoreCase("Term") ||
										headerVal[i].equalsIgnoreCase("PPT")){
									policyTitle+="/"+tmp[i];
									if(headerVal[i].equalsIgnoreCase("PPT")){
										// substring(1) drops the leading slash. For example,
										// "/A/20/15" becomes "A/20/15".
										detailValue += "Plan/Term/PPT:"+policyTitle.substring(1,policyTitle.length())+"\n";
									}
								}else{
									detailValue += headerVal[i] + ":" + tmp[i]+ "\n";
								}
							}
							// Columns 21 and 22 of the policy row supply contactPhone and contactEmail.
							contactPhone = tmp[21];
							contactEmail = tmp[22];
							policyDetailText = detailValue.trim();
							ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(detailListScreen,"PH"));	
							ClientApplication.cliAppln.getPDPolicyDetailTextBox1(detailListScreen,"PH").setTitle("Policy Details");	
						    
							ClientApplication.cliAppln.getPDPolicyDetailTextBox1(detailListScreen,"PH").setString("Policy Details of "+holderName+"\n"+policyDetailText);
								
				} catch (Exception e) {
					
					e.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}
	
			} else if (command == this.detailSmsCommand) {
				// Show the SMS text of the selected policy holder
				try {
					
					 
					detailListSelectedPosition = this.detailListScreen.getSelectedRow();
					displayPos = ClientApplication.cliAppln.
					getSelectedRowCountbyPageNo1(detailListSelectedPosition,subPageNo);
					
					Vector dueRows = dueRecords.getRecords();
					tmp = (String[]) dueRows.elementAt(displayPos);
					contactPhone=tmp[7];
					contactEmail=tmp[8];
					
					 // Shows the SMS text prepared when the due list was opened, not text built
					 // for the selected row.
					 policyDetailText = this.smsMessage.trim();
					 ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getPDPolicyDetailTextBox1(detailListScreen,"PH"));							
					 ClientApplication.cliAppln.getPDPolicyDetailTextBox1(detailListScreen,"PH").setString(policyDetailText);
					 ClientApplication.cliAppln.getPDPolicyDetailTextBox1(detailListScreen,"PH").setTitle(tmp[3]);	
					
				} catch (Exception e) {
				
					e.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}
	
			} else if (command == this.contactInfoCommand) {
				// Handle contact information display
				// For contact info of the policyholder
				try {
					detailListSelectedPosition = this.detailListScreen.getSelectedRow();
					displayPos = ClientApplication.cliAppln.
					getSelectedRowCountbyPageNo1(detailListSelectedPosition,subPageNo);
					
					Vector dueVector = dueRecords.getRecords();
					tmp = (String[]) dueVector.elementAt(displayPos);
					// Column 0 of the due row must be the numeric group key count and column 1 the
					// holder name. Columns 7 and 8 supply contactPhone and contactEmail.
					groupKeyCount = Integer.parseInt(tmp[0]);
					pholderName = tmp[1];
					contactPhone=tmp[7];
					contactEmail=tmp[8];
					final String phNameFileName = ClientApplication.cliAppln.getFileName(pholderName, ReminderConfig.clientsNameWisePath);
							if(policyRecords != null){
								policyRecords = null;
							}
							policyRecords = new RecordSearch(pholderName,
									2, groupKeyCount
											+ "", 0,phNameFileName);
									policyRecords.setExactMatch(true);
									policyRecords.loadDetailRow();
									tmp = policyRecords.getDetailRow();
									ClientApplication.cliAppln.populateContactList(tmp);	
									ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(detailListScreen));
						
							
					
				} catch (Exception e) {
					
					e.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}
	
			} else if (command == this.detailNextPageCommand) {
				int pageRows;
				int pageOffset;
				// Handle detail list next page
				try {
					mainscreenSelectedPosition = this.mainListScreen.getSelectedRow();
					phNamePos = ClientApplication.cliAppln.
					getSelectedRowCountbyPageNo1(mainscreenSelectedPosition,pageNo);
				
					Vector holderRecVector = holderRecords.getRecords();
					tmp = (String[]) holderRecVector.elementAt(phNamePos);
					final String duePremiumTitle = tmp[4];
					holderName = tmp[0];
					
							final Vector dueRows = dueRecords.getRecords();
							policyCount = dueRows.size();
							 subTotalRecords = dueRows.size();
							 // The offset is computed before subPageNo is incremented. For
							 // example, with pageSize 10 and subPageNo 1 it is 10.
							 pageOffset = pageSize*subPageNo;
							 subPageNo++;
							if(pageSize <= (policyCount-pageOffset)){
								pageRows = pageSize;
							}else{
								pageRows = policyCount-pageOffset;
							}	
							
							if (pageRows <= 0) {
								// No rows remain, so the increment is undone and the page is left
								// unchanged.
								subPageNo--;
								alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
								alert.setTimeout(Alert.FOREVER);
								ClientApplication.cliAppln.switchDisplayable(null, alert);
							}else{
								duedetaillist = new String[pageRows][3];
								
								for (i = pageOffset; i < pageOffset+pageRows; i++) {
									tmp = (String[]) dueRows.elementAt(i);
									int j = i-pageOffset;
									duedetaillist[j] = new String[] {tmp[4], tmp[5],tmp[6] };
									
								}	
								final String duePremiumTitle1 = "For " + holderName +
								" Total Due Amt.:" + duePremiumTitle;
								showDueList(duedetaillist, duePremiumTitle1, pageOffset);
							}
						}catch(Exception e){
				 // The increment made above is undone whenever building the page fails.
				 subPageNo--;	
				 alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
				 alert.setTimeout(Alert.FOREVER);
				 ClientApplication.cliAppln.switchDisplayable(null, alert);
			}
		} else if (command == this.detailPreviousPageCommand) {
			
			int pageRows;
			int pageOffset;
			// Handle detail list previous page
			try {
				mainscreenSelectedPosition = this.mainListScreen.getSelectedRow();
				phNamePos = ClientApplication.cliAppln.
				getSelectedRowCountbyPageNo1(mainscreenSelectedPosition,pageNo);
				
				Vector holderRecVector = holderRecords.getRecords();
				tmp = (String[]) holderRecVector.elementAt(phNamePos);
				final String duePremiumTitle = tmp[4];
				holderName = tmp[0];
				final Vector dueRows =  dueRecords.getRecords();
						policyCount = dueRows.size();
						 subTotalRecords = dueRows.size();
						 // The first due page has no previous page, so only an alert is shown.
						 if(subPageNo == 1){
								alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
								alert.setTimeout(Alert.FOREVER);
								ClientApplication.cliAppln.switchDisplayable(null, alert);
							}else{
								if (subPageNo >1) {
									subPageNo--;
								}
								pageRows = pageSize;
								// The offset is computed after the decrement. For example, going
								// back from subPageNo 3 gives offset pageSize*1.
								pageOffset = pageSize*(subPageNo-1);
						
								duedetaillist = new String[pageRows][3];
								
								for (i = pageOffset; i < pageOffset+pageRows; i++) {
									tmp =  (String[]) dueRows.elementAt(i);
									int j = i-pageOffset;
									duedetaillist[j] = new String[] {tmp[4], tmp[5],tmp[6] };
								
								}	
								String duePremiumTitle1 = "For " + holderName +
								" Total Due Amt.:" + duePremiumTitle;
								showDueList(duedetaillist, duePremiumTitle1, pageOffset);
							}	
						
					
			}catch(Exception e){
				 alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
				 alert.setTimeout(Alert.FOREVER);
				 ClientApplication.cliAppln.switchDisplayable(null, alert);
				
			 
		}
		}
	}
	}

	/**
	 * Shows the list of policy holders with premium due. Displays the main list
	 * form with pagination controls.
	 * 
	 * @param dispData 2D array of policy holder names and total due amounts
	 * @param offset Starting position for display
	 */
	private void showHolderList(String[][] dispData, int offset) {
		this.headers = new String[] {
				"Name", "Due Amt"
				};
		
		final int[] colWidth = new int[] {
			1, 1 };

		// Initialize main list screen with data and pagination
		this.mainListScreen = new PagedListForm(ReminderConfig.getPremiumDueDescription(),
				"List of Policy holder with Premium Due", this.headers, 0,
				dispData, colWidth, true, true, offset, this.totalRecords);
		
		
		// Add back command
		this.mainListScreen.addCommand(this.getBackCommand());
		
		
		// Add main contact command if not already created
		if (this.mainContactInfoCommand == null) {
			this.mainContactInfoCommand = new Command("Contact Info",Command.SCREEN, 3);
		}
		this.mainListScreen.addCommand(this.mainContactInfoCommand);
		
		// Add policy list command if not already created
		if (this.policiesCommand == null) {
			this.policiesCommand = new Command("Policies", Command.SCREEN, 1);
		}
			
		this.mainListScreen.addCommand(this.policiesCommand);
		
		// Add SMS command if not already created
		if (this.mainSmsCommand == null) {
			this.mainSmsCommand = new Command("SMS", Command.SCREEN, 2);
		}
		this.mainListScreen.addCommand(this.mainSmsCommand);
		
		// Add navigation commands if there are multiple records
			
		if(blockRanges != null){
			if(this.blockIndex == this.blockCount ){
				if(this.blockPageNo < this.blockPageCount){
					this.mainListScreen.addCommand(this.getNextPageCommand());
				}
			}else if(this.blockIndex < this.blockCount){
				this.mainListScreen.addCommand(this.getNextPageCommand());
			}
			if(this.blockIndex == 1 ){
				if(this.blockPageNo > 1){
					this.mainListScreen.addCommand(this.getPreviousPageCommand());
				}
			}else if(this.blockIndex > 1){
				this.mainListScreen.addCommand(this.getPreviousPageCommand());
			}
			
		}else{
			// Without blocks, Next appears only while rows remain after offset plus pageSize, and
			// Previous appears on any page but the first.
			if (this.pageNo == 1 && (offset + this.pageSize) < this.totalRecords) {
				this.mainListScreen.addCommand(this.getNextPageCommand());
			} else if ((offset + this.pageSize) < this.totalRecords) {
				this.mainListScreen.addCommand(this.getPreviousPageCommand());
				this.mainListScreen.addCommand(this.getNextPageCommand());
			} else if (this.pageNo != 1) {
				this.mainListScreen.addCommand(this.getPreviousPageCommand());
			}
		}
		
		
		// Set command listener and display the form
		this.mainListScreen.setCommandListener(this);
		ClientApplication.cliAppln.switchDisplayable(null, this.mainListScreen);
	}

	/**
	 * Shows the list of due policies for a selected policy holder. Displays the
	 * detail list form with pagination controls.
	 * 
	 * @param dispData 2D array of policy details (number, due date, due amount)
	 * @param msgTitle Title message for the form
	 * @param offset Starting position for display
	 */
	private void showDueList(String[][] dispData, String msgTitle,int offset) {
		// Set headers for due policy display
		this.headers = new String[] {
				"Policy No", "Due Dt", "Due Amt"
		};
		
		// Set column widths (all columns equal width)
		final int[] colWidth = new int[] {
			1, 1, 1 };

		// Initialize detail list screen with data and title
		this.detailListScreen = new PagedListForm(ReminderConfig.getPremiumDueDescription(),
		msgTitle, this.headers, 0, dispData, colWidth, true, true, offset, this.subTotalRecords);
		
		// Add back command
		this.detailListScreen.addCommand(this.getBackCommand());
		
		// Add SMS command if not already created
		if (this.detailSmsCommand == null) {
			this.detailSmsCommand = new Command("SMS", Command.SCREEN, 2);
		}
		this.detailListScreen.addCommand(this.detailSmsCommand);
		
		// Add policy details command if not already created
		if (this.policyDetailsCommand == null) {
			this.policyDetailsCommand = new Command("Policy Details",Command.SCREEN, 0);
		}
		this.detailListScreen.addCommand(this.policyDetailsCommand);
		
		// Add contact info command if not already created
		if (this.contactInfoCommand == null) {
			this.contactInfoCommand = new Command("Contact Info", Command.SCREEN, 1);
		}
		this.detailListScreen.addCommand(this.contactInfoCommand);
		
		// Add navigation commands if there are multiple records
		if (this.subTotalRecords > pageSize) {
			// Add next page command if not already created
			if (this.detailNextPageCommand == null) {
				this.detailNextPageCommand = new Command("Next Page",
						Command.SCREEN, 4);
			}
			this.detailListScreen.addCommand(this.detailNextPageCommand);
			
			// Add previous page command if not already created
			if (this.detailPreviousPageCommand == null) {
				this.detailPreviousPageCommand = new Command("Previous Page",
						Command.SCREEN, 5);
			}
			this.detailListScreen.addCommand(this.detailPreviousPageCommand);
		}
		
		// Set command listener and display the form
		this.detailListScreen.setCommandListener(this);
		ClientApplication.cliAppln.switchDisplayable(null, this.detailListScreen);
	}

	/**
	 * Loads policy holder records from the specified directory. Reads available
	 * name index files and loads corresponding record files for pagination.
	 * 
	 * @param dataFile The file containing record location index
	 * @param folderName The folder prefixed to the data file names
	 */
	private void loadRecords(String dataFile, String folderName) {
		ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
			final RecordFetcher recordsList = new RecordFetcher();
			final Vector summRowsListRet = recordsList.loadRows(dataFile);
			int tRecords = 0;
			// One pattern row per index entry, holding 2, the file's record count plus one, and
			// the record count. Entries with an empty file name leave their row as zeros and their
			// file name as null.
			final int[][] pattern = new int[summRowsListRet.size()][3];
			final String[] summFileNamesUsed = new String[summRowsListRet.size()];	
			for(int i =0;i < summRowsListRet.size();i++){
				String[] patternVector = (String[])summRowsListRet.elementAt(i);
				if(!patternVector[0].equals("")){
					// Column 1 of each index entry is that file's record count; column 0 is its
					// file name under folderName.
					int totalRecordsinFile = Integer.parseInt(patternVector[1]);
					pattern[i][0] = 2;
					pattern[i][1] = totalRecordsinFile+1;
					pattern[i][2] = totalRecordsinFile;
					tRecords = tRecords+totalRecordsinFile;
					summFileNamesUsed[i] = folderName+patternVector[0];
				}
			}
			// 500 is the total row count that switches between block paging through PageSplitter
			// and reading every summary file into one Vector. showHolderList and run() page by
			// blocks when blockRanges is set here.
			if (tRecords > 500) {
				// If more than 500 records, use pagination by blocks
				PageSplitter pgSplitter = new PageSplitter(pageSize);
				// Process records into blocks based on sorting pattern
				pgSplitter.split(pattern, summFileNamesUsed, tRecords);
				// Get block count and prepare for pagination
				blockCount = pgSplitter.getSplitCount();
				blockPageCount = pgSplitter.getPageCount();
				blockRanges = pgSplitter.getRanges();
				blockEntries = pgSplitter.getEntries();
				// Loads the first block. Its rows become holderRecords, so later selections index
				// into this block and not into the full data.
				blockIndex = pgSplitter.advance(blockIndex, blockRanges, blockEntries);
			
				Vector<String[]> newDataVec = pgSplitter.getRows();
				int pageRecs = newDataVec.size();
				this.totalRecords = tRecords;
				if (pageRecs > this.pageSize) {
					pageRecs = this.pageSize;
				}
				
				// Display results if any found
				if (pageRecs > 0) {
					final String[][] listItems = new String[pageRecs][2];
					String[] holderRow;
					for (int i = 0; i < pageRecs; i++) {
						holderRow  =(String[]) newDataVec.elementAt(i);
						listItems[i] =new String[] {
								holderRow[0], holderRow[4]};
					}	
					showHolderList(listItems, 0);
					// holderRecords is set after showHolderList, so it wraps the loaded rows in an
					// empty-keyed RecordSearch that is used only as a holder for them.
					this.holderRecords = new RecordSearch("", 0, 0,"");
					this.holderRecords.setRecords(newDataVec);
				} else {
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					this.alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
					this.alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(this.alert, this.parentForm);
				}	
			} else {
				// For 500 records or less, combine all files
				final Vector combined = new Vector();
								
				// Every file listed in the index is read in index order, so combined keeps the
				// order of the index file.
				for(int i =0;i < pattern.length;i++){
					final Vector phRecs = recordsList.loadRows(summFileNamesUsed[i]);
					
					for(int p = 0; p < phRecs.size(); p++){
						final String[] tmp =(String[]) phRecs.elementAt(p);
						combined.addElement(tmp);
					}
				}	
				
				int pageRecs = combined.size();
				this.totalRecords = combined.size();
				if (pageRecs > this.pageSize) {
					pageRecs = this.pageSize;
				}
				
				// Display results if any found
				if (pageRecs <= 0) {
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					this.alert = new Alert("Premium Due", "No Record Found", null, AlertType.INFO);
					this.alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(this.alert, this.parentForm);
				} else {
					final String[][] listItems = new String[pageRecs][2];
					String[] holderRow;
					for (int i = 0; i < pageRecs; i++) {
						holderRow  =(String[]) combined.elementAt(i);
						listItems[i] =new String[] {
								holderRow[0], holderRow[4]};
					}	
					showHolderList(listItems, 0);
				}
				// holderRecords is replaced even when there are no rows, so its vector is then
				// empty.
				this.holderRecords = new RecordSearch("", 0, 0,"");
				this.holderRecords.setRecords(combined);
			}
			
	
	}

	/**
	 * Starts a worker thread for background operations. Creates and starts a
	 * new thread to run this class's run() method.
	 */
	private void startWorker() {
		final Thread t = new Thread(this);
		t.start();
	}

	/**
	 * Executes background operations for navigation. Handles next page and
	 * previous page navigation in a separate thread.
	 */
	public final synchronized void run() {
		int pageRecs;
		int pageOffset; 
		// Runs on a worker thread started by startWorker(), so the page change does not block the
		// UI event thread. Only one of goingNext and goingPrevious is acted on per run, and each
		// is cleared once its branch finishes, even after an exception.
		if (this.goingNext) {
			// Handle next page navigation
			// Next page of policy holder list
			try {
				 // The offset is taken from pageNo before it is incremented, so it points at the
				 // first row of the next page. For example, with pageSize 10 and pageNo 1 it is
				 // 10, which selects rows 10 to 19.
				 pageOffset = (pageSize) * pageNo;
				int tRecords ;
				 Vector rows = null;
				// In block mode rows are numbered from the start of the current block, so
				// baseIndex is added to give the absolute position passed to the list form.
				int startIndex = pageOffset + baseIndex;
				// In block mode, pages are served a block at a time. The next block is loaded
				// only after the last page of the current block, when blockPageNo passes
				// blockPageCount.
				if(blockRanges != null){ 
					this.blockPageNo++;
					if (this.blockPageNo > this.blockPageCount) {
							// Load the next block of records
							ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
							// The old block's rows are released before the splitter loads the next
							// block, so two blocks are never held at once.
							this.holderRecords.clearSummaries(null);
							this.holderRecords.setRecords(null);
							PageSplitter pgSplitter = new PageSplitter(pageSize);
							blockIndex = pgSplitter.advance(blockIndex, blockRanges, blockEntries);
							rows = pgSplitter.getRows();
						// A freshly loaded block is shown from its first row, so the offset
						// restarts at 0. The page counters are then taken from the splitter.
						pageOffset = 0;
						this.baseIndex = pgSplitter.getStartOffset();
						this.blockPageNo = pgSplitter.getFirstPage();
						this.pageNo = pgSplitter.getLastPage();
						this.blockPageCount = pgSplitter.getPageCount();
						tRecords = rows.size();
						this.holderRecords.setRecords(rows);
							
					}else{
						rows = this.holderRecords.getRecords();
						tRecords = rows.size();
					}
				}else{
				rows = this.holderRecords.getRecords();
				tRecords = rows.size();
				this.totalRecords = tRecords;
				}
				// Incremented before the bounds check. If no rows remain, pageNo is stepped back
				// so the current page stays valid.
				this.pageNo++;
				
				// Determine number of records to display on this page
				if(this.pageSize <= (tRecords-pageOffset)){
					pageRecs = this.pageSize;
				}else{
					pageRecs = tRecords-pageOffset;
				}	
				
				// Check if we're beyond the last page
				if (pageRecs <= 0) {
					this.pageNo--;
					this.alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
					this.alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, this.alert);
				} else {
					// Prepare data for the current page
					final String[][] listItems = new String[pageRecs][2];
					String[] holderRow;
					int j = pageOffset;
					for (int i = 0; i < pageRecs; i++) {
						holderRow  =(String[]) rows.elementAt(j);
						listItems[i] =new String[] {
								holderRow[0], holderRow[4]};
						j++;
					}	
					// Display the new page
					if(totalRecords > 500){
						showHolderList(listItems, startIndex);
					}else{
					showHolderList(listItems, pageOffset);
					}
				}
			} catch (Exception e) {
				// Any failure while building the page, such as an index past the end, is reported
				// as being on the last page, and the increment made above is undone.
				this.pageNo--;
				
				this.alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
				this.alert.setTimeout(Alert.FOREVER);
				ClientApplication.cliAppln.switchDisplayable(null, this.alert);
			}
				
			this.goingNext = false;
		} else if (this.goingPrevious) {
			// Going Previous page of policy holders list
			try {
				 
				 Vector rows = null;
				int tRecords ;
				if(blockRanges != null){
					// blockPageNo dropping to 0 means the first page of the current block was on
					// screen, so the previous block is loaded.
					this.blockPageNo--;
					if(this.blockPageNo <= 0){
						// Load the previous block of records
						ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
						this.holderRecords.clearSummaries(null);
						this.holderRecords.setRecords(null);
						PageSplitter pgSplitter = new PageSplitter(pageSize);
						blockIndex = pgSplitter.retreat(blockIndex, blockRanges, blockEntries);
						rows = pgSplitter.getRows();
						baseIndex = pgSplitter.getStartOffset();
						this.blockPageNo = pgSplitter.getFirstPage();
						this.pageNo = pgSplitter.getLastPage();
						this.blockPageCount = pgSplitter.getPageCount();
						tRecords = rows.size();
						this.holderRecords.setRecords(rows);
						
					}else{
						rows = this.holderRecords.getRecords();
						tRecords = rows.size();
					}
				}else{
					rows = this.holderRecords.getRecords();
					tRecords = rows.size();
					this.totalRecords = tRecords;
				}
			
				// Page 1 has no previous page. pageNo is left unchanged and only an alert is
				// shown.
				if(this.pageNo == 1) {
					this.alert = new Alert("Validation Error", "You are at first page, no more records found", null, AlertType.ERROR);
					this.alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, this.alert);
				} else {
					if (this.pageNo >1) {
						this.pageNo--;
					}
					// For fetching new list records
					pageRecs = pageSize;
					// The offset is computed after the decrement. For example, going back from
					// pageNo 3 with pageSize 10 gives pageNo 2 and offset 10.
					pageOffset = pageSize*(this.pageNo-1);
					
					final String[][] listItems = new String[pageRecs][2];
					String[] holderRow;
					int j = 0;
					for (int i = pageOffset; i < pageOffset+pageRecs; i++) {
						holderRow  =(String[]) rows.elementAt(i);
						listItems[j] =new String[] {
								holderRow[0], holderRow[4]};
						j++;
					}	
					// Display the previous page
					if(totalRecords > 500){
						// In block mode baseIndex turns the block-relative offset into the
						// absolute position shown by the list form.
						showHolderList(listItems, pageOffset+this.baseIndex);
					}else{
					showHolderList(listItems, pageOffset);
					}
				}
			} catch (Exception e) {
				this.alert = new Alert("Validation Error", "You are at last page,No more records found", null, AlertType.ERROR);
				this.alert.setTimeout(Alert.FOREVER);
				ClientApplication.cliAppln.switchDisplayable(null, this.alert);
				}
			this.goingPrevious = false;
		}
	}
	

}
