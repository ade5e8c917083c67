package dc.jme.mmlips;

import dc.jme.lib.app.AppMIDlet;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import unnamed.AppController;
import unnamed.ReminderConfig;
import unnamed.ServerLink;
import unnamed.DataTable;
import unnamed.SelectableList;
import unnamed.TableItem;

public class ClientApplication extends AppMIDlet implements Runnable,
		CommandListener, ItemCommandListener {

	private AppController appController;
	private Command backCommand;
	private Command doneCommand;
	private Command sendToGroupCommandSBPolicyDetail;
	private Command sbDetailCommand;
	private Command sbDetailCommand2;
	private Command sbDetailCommand3;
	private Command policiesCommandPremiumDueGroup;
	private Command policyDetailCommand;
	private Command policyHolderSummaryCommand;
	private Command contactCommandPDPolicy;
	private Command backCommandPDPolicy;
	private Command dueListCommand1;
	private Command dueListCommand2;
	private Command contactCommandPDPH;
	private Command backCommandPDPH;
	private Command dueDateCommand;
	private Command backCommandPDPHSearch;
	private Command pdphResultCommand;
	private Command contactCommandPDPHClient;
	private Command pdphCommand2;
	private Command backCommandPDPHClient;
	private Command sendToGroupCommandPDPolicyDetailTextBox;
	private Command sendToClientCommandPDPolicyDetailTextBox;
	private Command backCommandPDPolicyDetail;
	private Command reportCommand3;
	private Command memberCommand3;
	private Command memberCommand2;
	private Command contactCommandSBGroupPolicy;
	private Command backCommandSBPH;
	private Command backCommandSBGroupPolicy;
	private Command groupReportCommand2;
	private Command groupReportCommand3;
	private Command contactCommandSBPH;
	private Command backCommandSBGroupMain;
	private Command backCommandSBModuleList;
	private Command sbListAltCommand;
	private Command backCommandSBGroupResult;
	private Command sbEntryCommand;
	private Command policiesCommandSBGroupResult;
	private Command contactCommandSBGroupResult;
	private Command phCommandSBGroupResult;
	private Form currentForm;
	private Form pdphSearchForm;
	private TextField pdphNameField;
	private Form pdphForm;
	private StringItem groupNamePdPhItem;
	private StringItem totalDueAmtItem;
	private TableItem pdphTableItem;
	private Form dueListForm;
	private StringItem pdTotalAmountItem;
	private TableItem pdPolicyTableItem;
	private StringItem pdGroupNameItem;
	private Form pdphClientResultForm;
	private TableItem pdphClientTableItem;
	private StringItem pdphClientNameItem;
	private TextBox pdPolicyDetailTextBox;
	private Form memberForm;
	private TableItem sbGroupPolicyTableItem;
	private StringItem groupNameAmtItem;
	private Form memberReportForm;
	private StringItem groupNameAmt;
	private TableItem sbPhTableItem;
	private Form sbModuleForm;
	private List sbModuleList;
	private Form sbGroupForm;
	private TextField sbGroupField;
	private Form sbEntryForm;
	private TableItem sbGroupResultTableItem;
	private ServerLink task;
	private Font myFont;
	private Font font;
	private DataTable tableModel2;
	private SelectableList pdPolicyOwner;
	private SelectableList sbPolicyOwner;
	private String detailText;
	private TextBox sbPolicyDetailTextBox2;
	private int pageAction = 0;
	private int currentPage = 1;
	private boolean detailOpened;
	private int actionCode2;

	public Command getPolicyDetailCommand_premiumDueGroupResultForm() {
		if (policiesCommandPremiumDueGroup == null) {
			// In MIDP a lower priority number ranks a command higher when the device orders its
			// menu, so here Policies (1) comes before Policy Holder Summary (2).
			policiesCommandPremiumDueGroup = new Command("Policies",
					javax.microedition.lcdui.Command.SCREEN, 1);
		}
		return policiesCommandPremiumDueGroup;
	}

	public Command getPolicyHolderCommand_premiumDueGroupResultForm() {
		if (policyHolderSummaryCommand == null) {
			policyHolderSummaryCommand = new Command("Policy Holder Summary",
					javax.microedition.lcdui.Command.SCREEN, 2);
		}
		return policyHolderSummaryCommand;
	}

	/**
	 * Created lazily with its callback attached once. Every caller gets the same link, so
	 * callbacks always go to this application.
	 */
	public ServerLink getTask() {

		if (task == null) {
			task = new ServerLink();
			task.setCallback(new ClientCallback(this));
		}
		return task;
	}

	/**
	 * Built once and reused for every wait. Its gauge and ticker come from the shared getters.
	 */
	public Form getWaitingForm() {

		if (currentForm == null) {
			currentForm = new Form("Processing",
					new Item[] { getNonInteractiveGaugeRunnable()});
			currentForm.setTicker(getTicker());
		}
		return currentForm;
	}

	public Command getBackCommand15() {
		if (backCommandPDPHSearch == null) {
			backCommandPDPHSearch = new Command("Back", Command.BACK, 0);
		}
		return backCommandPDPHSearch;
	}

	public Command getSearchCommandPDPHSearchForm() {
		if (dueDateCommand == null) {
			dueDateCommand = new Command("Search", Command.OK, 0);
		}
		return dueDateCommand;
	}

	public Form getPDPHSearchForm() {
		if (pdphSearchForm == null) {
			// the text field is rebuilt together with its form
			pdphNameField = null;
			pdphSearchForm = new Form("Premiume Due for " + "mm/dd/yyyyy"
					+ " to " + "mm/dd/yyyy",
					new Item[] { getPdphname()});
			pdphSearchForm.addCommand(getBackCommand15());
			pdphSearchForm.addCommand(getSearchCommandPDPHSearchForm());
			pdphSearchForm.setCommandListener(this);
			// This overrides the placeholder title given to the constructor, so the configured
			// description is what is shown.
			pdphSearchForm.setTitle(ReminderConfig.getPremiumDueDescription());
		}
		return pdphSearchForm;
	}

	public TextField getPdphname() {
		if (pdphNameField == null) {
			// Input is limited to 32 characters. A blank entry is offered to the user as the way
			// to list every record.
			pdphNameField = new TextField("Enter Search Text or Leave Blank in order to get all records:",
					"", 32, TextField.ANY);
		}
		return pdphNameField;
	}

	public Form getPDPHResultForm() {
		if (pdphForm == null) {
			// pageAction is read only when the form is first built. The 714 layout adds the group
			// name, the total due and an SMS command. Switching layouts later requires clearing
			// pdphForm first.
			if (pageAction == 714) {

				pdphForm = new Form("Premiume Due for " + "mm/dd/yyyyy" + " to "
						+ "mm/dd/yyyy", new Item[] { getGroupnamePdPhResultForm(),
						getTotaldueamtPdPhResultForm(), getStringItem7(),
						getTableItem2()});

				pdphForm.addCommand(getBackCommand16());
				pdphForm.addCommand(getContactCommandPDPHResultForm());
				pdphForm.addCommand(getSMSCommandPDPHResultForm());
				pdphForm
						.addCommand(getPoliciesCommandPDPHResultForm());
				pdphForm.addCommand(getCmdPDNextPHForm());
				pdphForm.addCommand(getCmdPDPreviousPHForm());
				pdphForm.setCommandListener(this);

			} else {

				pdphForm = new Form("Premiume Due for " + "mm/dd/yyyyy" + " to "
						+ "mm/dd/yyyy", new Item[] { getStringItem7(), getTableItem2()});

				pdphForm.addCommand(getBackCommand16());
				pdphForm.addCommand(getContactCommandPDPHResultForm());
				pdphForm
						.addCommand(getPoliciesCommandPDPHResultForm());
				pdphForm.addCommand(getCmdPDNextPHForm());
				pdphForm.addCommand(getCmdPDPreviousPHForm());
				pdphForm.setCommandListener(this);

			}

			// This replaces the placeholder date title passed to the constructor.
			pdphForm.setTitle(ReminderConfig.getPremiumDueDescription());
		}
		return pdphForm;
	}

	public TableItem getTableItem2() {
		if (pdphTableItem == null) {
			pdphTableItem = new TableItem(getDisplay(), "");
			// This table shares getTableModel1 with the policy and SB group policy tables, so
			// loading data into that model changes every table bound to it.
			pdphTableItem.setModel(getTableModel1());
		}
		return pdphTableItem;
	}

	/**
	 * This font and the one from getFont are cached separately, though both start as the platform
	 * default font.
	 */
	public Font getMyfont() {
		if (myFont == null) {
			myFont = Font.getDefaultFont();
		}
		return myFont;
	}

	public Command getBackCommand16() {
		if (backCommandPDPH == null) {
			backCommandPDPH = new Command("Back", Command.BACK, 0);
		}
		return backCommandPDPH;
	}

	public Command getContactCommandPDPHResultForm() {
		if (contactCommandPDPH == null) {
			contactCommandPDPH = new Command("Contact",
					javax.microedition.lcdui.Command.OK, 0);
		}
		return contactCommandPDPH;
	}

	public Command getSMSCommandPDPHResultForm() {
		if (dueListCommand2 == null) {
			dueListCommand2 = new Command("SMS",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return dueListCommand2;
	}

	public Command getPoliciesCommandPDPHResultForm() {
		if (dueListCommand1 == null) {
			dueListCommand1 = new Command("Policies",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return dueListCommand1;
	}

	public StringItem getGroupnamePdPhResultForm() {
		if (groupNamePdPhItem == null) {
			groupNamePdPhItem = new StringItem("For ", "");
		}
		return groupNamePdPhItem;
	}

	public StringItem getTotaldueamtPdPhResultForm() {
		if (totalDueAmtItem == null) {
			totalDueAmtItem = new StringItem("Total Due Amount ", "");
		}
		return totalDueAmtItem;
	}

	public Form getPDPolicyResultform() {
		if (dueListForm == null) {
			dueListForm = new Form("form", new Item[] { getPdgroupname(),
					getPdgptotalamt(), getStringItem8(), getTableItem3()});
			dueListForm.addCommand(getBackCommand17());
			dueListForm.addCommand(getSmsCommandPDPolicyResultForm());
			dueListForm.addCommand(getPolicyDetailCommandPDPolicyResultForm());
			dueListForm.addCommand(getContactcommandPDPolicyResultForm());
			dueListForm.addCommand(getCmdPDNextPolicyForm());
			dueListForm.addCommand(getCmdPDPreviousPolicyForm());
			dueListForm.setCommandListener(this);
		}
		return dueListForm;
	}

	public StringItem getPdgroupname() {
		if (pdGroupNameItem == null) {
			pdGroupNameItem = new StringItem("Group:", "");
		}
		return pdGroupNameItem;
	}

	public StringItem getPdgptotalamt() {
		if (pdTotalAmountItem == null) {
			pdTotalAmountItem = new StringItem("Total Amount Due:", "");
		}
		return pdTotalAmountItem;
	}

	public TableItem getTableItem3() {
		if (pdPolicyTableItem == null) {
			pdPolicyTableItem = new TableItem(getDisplay(), "");
			pdPolicyTableItem.setModel(getTableModel1());
		}
		return pdPolicyTableItem;
	}

	public Command getBackCommand17() {
		if (backCommandPDPolicy == null) {
			backCommandPDPolicy = new Command("Back", Command.BACK, 0);
		}
		return backCommandPDPolicy;
	}

	public Command getContactcommandPDPolicyResultForm() {
		if (contactCommandPDPolicy == null) {
			contactCommandPDPolicy = new Command("Contact",
					javax.microedition.lcdui.Command.OK, 3);
		}
		return contactCommandPDPolicy;
	}

	public Command getPolicyDetailCommandPDPolicyResultForm() {
		if (policyDetailCommand == null) {
			policyDetailCommand = new Command("Premium Details",
					javax.microedition.lcdui.Command.SCREEN, 2);
		}
		return policyDetailCommand;
	}

	public Command getSmsCommandPDPolicyResultForm() {
		if (reportCommand3 == null) {
			reportCommand3 = new Command("SMS to Group",
					javax.microedition.lcdui.Command.SCREEN, 1);
		}
		return reportCommand3;
	}

	public Command getPolicyDetailsCommand_SBGroupPolicyResultForm() {
		if (memberCommand3 == null) {
			memberCommand3 = new Command("Policy Details",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return memberCommand3;
	}

	public Command getBackCommand18() {
		if (backCommandPDPolicyDetail == null) {
			backCommandPDPolicyDetail = new Command("Back", Command.BACK, 0);
		}
		return backCommandPDPolicyDetail;
	}

	public Command getSendToClientCommandPDPolicyDetailTextBox() {
		if (sendToClientCommandPDPolicyDetailTextBox == null) {
			sendToClientCommandPDPolicyDetailTextBox = new Command("Send To Client",
					javax.microedition.lcdui.Command.SCREEN, 1);
		}
		return sendToClientCommandPDPolicyDetailTextBox;
	}

	public TextBox getPDPolicyDetailTextBox() {
		if (pdPolicyDetailTextBox == null) {
			// The capacity is fixed at creation. Text longer than 1500 characters cannot be set
			// into this box.
			pdPolicyDetailTextBox = new TextBox("", "", 1500, TextField.ANY);
			pdPolicyDetailTextBox.addCommand(getBackCommand18());
			pdPolicyDetailTextBox.addCommand(getSendToClientCommandPDPolicyDetailTextBox());
			pdPolicyDetailTextBox.addCommand(getSendToGroupCommandPDPolicyDetailTextBox());
			pdPolicyDetailTextBox.setCommandListener(this);
		}
		return pdPolicyDetailTextBox;
	}

	/**
	 * Records the details text and the list that opened it for the later send commands, and sets
	 * detailOpened. The text box contents are not set here.
	 */
	public TextBox getPDPolicyDetailTextBox1(SelectableList pdPolicyDetails, String details) {
	    // This runs on every call. Repeated adds of the same command to the SMS form have no extra
	    // effect.
	    getSmsForm().addCommand(getInclAddrSmsForm());
		detailOpened = true;
		detailText = details;
		pdPolicyOwner = pdPolicyDetails;
		// This field is shared with getPDPolicyDetailTextBox. Whichever method creates the box
		// first sets its capacity, 1500 or 5000 characters, and later calls keep that box.
		if (pdPolicyDetailTextBox == null) {
			pdPolicyDetailTextBox = new TextBox("", "", 5000, TextField.ANY);
			pdPolicyDetailTextBox.addCommand(getBackCommand18());
			pdPolicyDetailTextBox.addCommand(getSendToClientCommandPDPolicyDetailTextBox());
			pdPolicyDetailTextBox.addCommand(getSendToGroupCommandPDPolicyDetailTextBox());
			pdPolicyDetailTextBox.setCommandListener(this);
		}

		// a "SendToGroup" marker in the details limits the box to sending to the group
		int i = 0;
		// The test is "> 0", not ">= 0", so a marker at the very start of the text is ignored and
		// the box keeps both send commands. When the marker is found, only the text before it is
		// kept and "Send To Client" is removed.
		if ((i = details.indexOf("SendToGroup")) > 0) {
			detailText = details.substring(0, i);
			pdPolicyDetailTextBox.removeCommand(getSendToClientCommandPDPolicyDetailTextBox());
		} else {
			// The box is shared, so an earlier call may have removed "Send To Client"; it is added
			// back here. MIDP ignores adding a command a Displayable already has, so repeated
			// calls do not create duplicates.
			pdPolicyDetailTextBox.addCommand(getSendToClientCommandPDPolicyDetailTextBox());
			pdPolicyDetailTextBox.addCommand(getSendToGroupCommandPDPolicyDetailTextBox());
		}

		return pdPolicyDetailTextBox;
	}

	/**
	 * Same pattern as the premium due variant, but with no marker handling: both send commands
	 * always stay on this box.
	 */
	public TextBox getSBMatPolicyDetailTextBox1(SelectableList sbMatPolicyDetails, String details) {
        getSmsForm().addCommand(getInclAddrSmsForm());
		detailOpened = true;
		detailText = details;
		sbPolicyOwner = sbMatPolicyDetails;
		if (sbPolicyDetailTextBox2 == null) {
			sbPolicyDetailTextBox2 = new TextBox("", "", 5000, TextField.ANY);
			sbPolicyDetailTextBox2.addCommand(getBackCommand_of_SBDuedateWise());
			sbPolicyDetailTextBox2.addCommand(getSendToClientCommand_of_SBPolicyDetailTextBox());
			sbPolicyDetailTextBox2.addCommand(getSendToGroupCommand_of_SBPolicyDetailTextBox());
			sbPolicyDetailTextBox2.setCommandListener(this);
			// The title is built only when the box is created, so a later change to the maturity
			// period is not reflected in it.
			sbPolicyDetailTextBox2.setTitle(new StringBuffer().append("SB/Maturity for ").append(
					ReminderConfig.getMaturityPeriod()).toString());
		}
		return sbPolicyDetailTextBox2;
	}

	public Command getSendToGroupCommandPDPolicyDetailTextBox() {
		if (sendToGroupCommandPDPolicyDetailTextBox == null) {
			sendToGroupCommandPDPolicyDetailTextBox = new Command("Send To Group",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return sendToGroupCommandPDPolicyDetailTextBox;
	}

	public Command getBackCommand_of_SBDuedateWise() {
		if (backCommand == null) {
			backCommand = new Command("Back", Command.BACK, 0);
		}
		return backCommand;
	}

	public Command getSendToClientCommand_of_SBPolicyDetailTextBox() {
		if (doneCommand == null) {
			doneCommand = new Command("Send To Client",
					javax.microedition.lcdui.Command.SCREEN, 1);
		}
		return doneCommand;
	}

	public Command getSendToGroupCommand_of_SBPolicyDetailTextBox() {
		if (sendToGroupCommandSBPolicyDetail == null) {
			sendToGroupCommandSBPolicyDetail = new Command("Send To Group",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return sendToGroupCommandSBPolicyDetail;
	}

	public DataTable getTableModel2() {
		if (tableModel2 == null) {
			// The model is created once with null arguments and is filled later.
			tableModel2 = new DataTable(null, null);
		}
		return tableModel2;
	}

	public Form getPDPHClientResultForm() {
		if (pdphClientResultForm == null) {
			pdphClientResultForm = new Form("Premiume Due for " + "mm/dd/yyyyy"
					+ " to " + "mm/dd/yyyy", new Item[] {
					getPDPHClientResult_PHName(), getStringItem9(),
					getTableItem4()});
			pdphClientResultForm.addCommand(getBackCommand19());
			pdphClientResultForm.addCommand(getPDPHClientResultFormSMSCmd());
			pdphClientResultForm
					.addCommand(getPDPHClientResultFormPolicyDetailCmd());
			pdphClientResultForm
					.addCommand(getPDPHClientResultFormContactCmd());
			pdphClientResultForm.addCommand(getCmdPDNextPHClientForm());
			pdphClientResultForm.addCommand(getCmdPDPreviousPHClientForm());
			pdphClientResultForm.setCommandListener(this);
		}
		return pdphClientResultForm;
	}

	public StringItem getPDPHClientResult_PHName() {
		if (pdphClientNameItem == null) {
			pdphClientNameItem = new StringItem("For ", "",
					Item.PLAIN);
		}
		return pdphClientNameItem;
	}

	public TableItem getTableItem4() {
		if (pdphClientTableItem == null) {
			pdphClientTableItem = new TableItem(getDisplay(), "");
			// Only this table uses the second model, so it can hold different rows from the tables
			// that share model 1.
			pdphClientTableItem.setModel(getTableModel2());
			// Header and body use the same cached font, so changing getMyfont affects both.
			pdphClientTableItem.setFont(getMyfont());
			pdphClientTableItem.setHeaderFont(getMyfont());

		}
		return pdphClientTableItem;
	}

	public Command getBackCommand19() {
		if (backCommandPDPHClient == null) {
			backCommandPDPHClient = new Command("Back", Command.BACK, 0);
		}
		return backCommandPDPHClient;
	}

	public Command getPDPHClientResultFormSMSCmd() {
		if (pdphCommand2 == null) {
			pdphCommand2 = new Command("SMS",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return pdphCommand2;
	}

	public Command getPDPHClientResultFormPolicyDetailCmd() {
		if (pdphResultCommand == null) {
			pdphResultCommand = new Command("Policy details",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return pdphResultCommand;
	}

	public Command getPDPHClientResultFormContactCmd() {
		if (contactCommandPDPHClient == null) {
			contactCommandPDPHClient = new Command("Contact",
					javax.microedition.lcdui.Command.OK, 0);
		}
		return contactCommandPDPHClient;
	}

	public Font getFont() {
		if (font == null) {
			font = Font.getDefaultFont();
		}
		return font;
	}

	/**
	 * Built once. The three entry strings are also the keys that SBModulelistAction compares
	 * against.
	 */
	public List getSBModulelist() {

		if (sbModuleList == null) {
			sbModuleList = new List("list", List.IMPLICIT);
			sbModuleList.append("-> Search Group", null);
			sbModuleList.append("-> Search Policy Holder", null);
			sbModuleList.append("-> Search Due Date Wise", null);

			sbModuleList.setTicker(getTicker());
			sbModuleList.addCommand(getBackCommand20());
			sbModuleList.addCommand(getSearchCommand_SBModuleList());
			sbModuleList.setCommandListener(this);
			// Starts with no element marked selected. For an IMPLICIT list, the selected index is
			// still read in SBModulelistAction.
			sbModuleList.setSelectedFlags(new boolean[] { false, false, false});
			sbModuleList.setTitle(ReminderConfig.getMaturityDescription());
		}
		return sbModuleList;
	}

	/**
	 * Runs for the item chosen in the module list. The list always holds three entries, so a
	 * selected index exists.
	 */
	public void SBModulelistAction() {

		String s = getSBModulelist().getString(
				getSBModulelist().getSelectedIndex());
		if (s != null) {
			if (s.equals("-> Search Group")) {
				// The labels compared here must match the strings appended in getSBModulelist
				// exactly, or a selection silently does nothing. Each branch records an action
				// code, restarts paging at page 1 and then switches screens.
				actionCode2 = 95;
				// Dropping the cached group form makes the next screen rebuild with a new, empty
				// search field instead of showing the previous entry.
				sbGroupForm = null;
				currentPage = 1;
				switchDisplayable(null, getSBGroupMainForm());
			} else if (s.equals("-> Search Policy Holder")) {
				actionCode2 = 96;
				// The cached sbModuleForm is dropped before the policy holder screen is shown, so
				// it is built again on next use.
				sbModuleForm = null;
				currentPage = 1;

				switchDisplayable(null, getSBPHMainForm());
				
			} else if (s.equals("-> Search Due Date Wise")) {
				actionCode2 = 97;
				currentPage = 1;
				switchDisplayable(null, getForm());

			}
		}
	}

	public Command getBackCommand20() {
		if (backCommandSBModuleList == null) {
			backCommandSBModuleList = new Command("Back", Command.BACK, 0);
		}
		return backCommandSBModuleList;
	}

	public Command getSearchCommand_SBModuleList() {
		if (sbListAltCommand == null) {
			sbListAltCommand = new Command("Select",
					javax.microedition.lcdui.Command.OK, 0);
		}
		return sbListAltCommand;
	}

	public Command getBackCommand21() {
		if (backCommandSBGroupMain == null) {
			backCommandSBGroupMain = new Command("Back", Command.BACK, 0);
		}
		return backCommandSBGroupMain;
	}

	public Command getSearchCommand_SPGroupMainForm() {
		if (sbEntryCommand == null) {
			sbEntryCommand = new Command("Search",
					javax.microedition.lcdui.Command.OK, 0);
		}
		return sbEntryCommand;
	}

	public Form getSBGroupMainForm() {
		if (sbGroupForm == null) {
			// the text field is rebuilt together with its form
			sbGroupField = null;
			sbGroupForm = new Form("form", new Item[] { getSBGroupName()});
			sbGroupForm.addCommand(getBackCommand21());
			sbGroupForm.addCommand(getSearchCommand_SPGroupMainForm());
			sbGroupForm.setCommandListener(this);
			sbGroupForm.setTitle(ReminderConfig.getMaturityDescription());
		}
		return sbGroupForm;
	}

	public TextField getSBGroupName() {
		if (sbGroupField == null) {
			sbGroupField = new TextField("Enter Search Text or Leave Blank in order to get all records:",
					null, 32, TextField.ANY);
		}
		return sbGroupField;
	}

	public Command getBackCommand22() {
		if (backCommandSBGroupResult == null) {
			backCommandSBGroupResult = new Command("Back", Command.BACK, 0);
		}
		return backCommandSBGroupResult;
	}

	public Command getContactCommand_SBGroupResultForm() {
		if (contactCommandSBGroupResult == null) {
			contactCommandSBGroupResult = new Command("Contact",
					javax.microedition.lcdui.Command.OK, 0);
		}
		return contactCommandSBGroupResult;
	}

	public Command getPHCommand_SBGroupResultForm() {
		if (phCommandSBGroupResult == null) {
			phCommandSBGroupResult = new Command("PolicyHolders",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return phCommandSBGroupResult;
	}

	public Command getPoliciesCommand_SBGroupResultForm() {
		if (policiesCommandSBGroupResult == null) {
			policiesCommandSBGroupResult = new Command("Policies",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return policiesCommandSBGroupResult;
	}

	public Form getSBGroupResultForm() {
		if (sbEntryForm == null) {
			// Pagination text sits above the table, and the next and previous commands on this
			// form page through its rows.
			sbEntryForm = new Form("form", new Item[] { getSiPaginationTextSB(),
					getSbGroupResulTableItem()});
			sbEntryForm.addCommand(getBackCommand22());
			sbEntryForm.addCommand(getContactCommand_SBGroupResultForm());
			sbEntryForm.addCommand(getPHCommand_SBGroupResultForm());
			sbEntryForm.addCommand(getPoliciesCommand_SBGroupResultForm());
			sbEntryForm.addCommand(getCmdSBNext());
			sbEntryForm.addCommand(getCmdSBPrevious());
			sbEntryForm.setCommandListener(this);
		}
		return sbEntryForm;
	}

	public TableItem getSbGroupResulTableItem() {
		if (sbGroupResultTableItem == null) {
			sbGroupResultTableItem = new TableItem(getDisplay(), "");
			sbGroupResultTableItem.setModel(getTableModel());
		}
		return sbGroupResultTableItem;

	}

	public Command getContactCommand_SBGroupPolicyResultForm() {
		if (contactCommandSBGroupPolicy == null) {
			contactCommandSBGroupPolicy = new Command("Contact",
					javax.microedition.lcdui.Command.OK, 0);
		}
		return contactCommandSBGroupPolicy;
	}

	public Command getSmsCommand_SBGroupPolicyResultForm() {
		if (memberCommand2 == null) {
			memberCommand2 = new Command("SMS",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return memberCommand2;
	}

	public Command getBackCommand23() {
		if (backCommandSBGroupPolicy == null) {
			backCommandSBGroupPolicy = new Command("Back", Command.BACK, 0);
		}
		return backCommandSBGroupPolicy;
	}

	public Form getSBGroupPolicyResultForm() {
		if (memberForm == null) {
			// the items are rebuilt together with their form
			groupNameAmtItem = null;
			sbGroupPolicyTableItem = null;
			memberForm = new Form("form", new Item[] {
					getGroupName_Amt_SBGroupPolicyResultForm(),
					getSBGrpPolicyTableItem()});
			memberForm.addCommand(getContactCommand_SBGroupPolicyResultForm());
			memberForm.addCommand(getPolicyDetailsCommand_SBGroupPolicyResultForm());
			memberForm.addCommand(getSmsCommand_SBGroupPolicyResultForm());
			memberForm.addCommand(getBackCommand23());
			memberForm.addCommand(getCmdSBNext2());
			memberForm.addCommand(getCmdSBPrevious2());
			memberForm.setCommandListener(this);
		}
		return memberForm;
	}

	public StringItem getGroupName_Amt_SBGroupPolicyResultForm() {
		if (groupNameAmtItem == null) {
			groupNameAmtItem = new StringItem("", "");
		}
		return groupNameAmtItem;
	}

	public TableItem getSBGrpPolicyTableItem() {
		if (sbGroupPolicyTableItem == null) {
			sbGroupPolicyTableItem = new TableItem(getDisplay(), "");
			sbGroupPolicyTableItem.setModel(getTableModel1());
		}
		return sbGroupPolicyTableItem;
	}

	public Command getBackCommand24() {
		if (backCommandSBPH == null) {
			backCommandSBPH = new Command("Back", Command.BACK, 0);
		}
		return backCommandSBPH;
	}

	public Command getContactCommand_SBPHResultForm() {
		if (contactCommandSBPH == null) {
			contactCommandSBPH = new Command("Contact",
					javax.microedition.lcdui.Command.OK, 0);
		}
		return contactCommandSBPH;
	}

	public Command getSMSCommand_SBPHResultForm() {
		if (groupReportCommand3 == null) {
			groupReportCommand3 = new Command("SMS",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return groupReportCommand3;
	}

	public Command getPoliciesCommand_SBPHResultForm() {
		if (groupReportCommand2 == null) {
			groupReportCommand2 = new Command("Policies",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return groupReportCommand2;
	}

	public Form getSBPHResultForm() {
		if (memberReportForm == null) {
			// the items are rebuilt together with their form
			groupNameAmt = null;
			sbPhTableItem = null;
			memberReportForm = new Form("form", new Item[] {
					getGroupName_Amt_SBPHResultForm(), getSBPHResulttableItem()});

			memberReportForm.addCommand(getBackCommand24());
			memberReportForm.addCommand(getContactCommand_SBPHResultForm());
			memberReportForm.addCommand(getSMSCommand_SBPHResultForm());
			memberReportForm.addCommand(getPoliciesCommand_SBPHResultForm());
			memberReportForm.addCommand(getCmdSBNext1());
			memberReportForm.addCommand(getCmdSBPrevious1());
			memberReportForm.setCommandListener(this);

		}
		return memberReportForm;
	}

	
}
