package dc.jme.mmlips;

import dc.jme.lib.app.AppMIDlet;
import java.util.Date;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import unnamed.AppConstants;
import unnamed.AnniversaryController;
import unnamed.DataTable;
import unnamed.PagedListForm;
import unnamed.SettingsScreen;
import unnamed.TableItem;

/**
 * Main MIDlet screen set. Each screen, item and command is built lazily by its getter on first use
 * and then cached in a field. Later calls return the same instance unless a caller sets that field
 * back to null first. The class acts as command listener for every screen it builds.
 */
public class ClientApplication extends AppMIDlet implements Runnable, CommandListener, ItemCommandListener
{
	private SettingsScreen dayNameList;
	private AnniversaryController anniversaryController;

	private Command backCommand, helpCommand, groupSummaryCommand, backCommand3,

	
	policyDetailCommand2, addContactCommand, backCommand2, backCommandGroupSummaryForm,
			groupSummaryAltCommand, backCommand5, contactCommandPolicyHoldersForm, backCommand4, policiesCommandSearchPolicyNoList, clientSummaryCommandSearchPolicyNoList, policyHoldersCommandPolicyGroupList, contactCommandPolicyGroupList, okCommandSearchPolicyHolderForm, backCommand7,
			anniversaryBackCommand, policiesCommandPolicyHoldersForm, phSummaryCommandPolicyHoldersForm, policyDetailsCommandPolicyNoResultForm,
			backCommand6, backCommand10, contactCommandAnniversaryResultForm, anniversaryOkCommand, policyFindCommand, policyFindAltCommand, anniversaryBackToModulesCommand, premiumSelectAltCommand,
			backCommand12, backCommand13, premiumListAltBackCommand, backCommand11, disclaimerExitCommand, disclaimerQuitCommand, contactCommandPremiumDueGroupResultForm, groupSummaryCommandPremiumDueGroupResultForm, premiumFormCommand, backCommand14;

	private TextField birthdayMonthField,

	groupSummaryTxt, policyHolderTextField, premiumDueGroupField;

	private Form policyDetailForm2, policyHoldersForm, policyInfoForm, groupSummaryForm,

	anniversaryForm, premiumInfoForm, premiumDueGroupForm, pdphSearchForm, dueReportForm, policiesNoResultForm, anniversaryResultForm;

	private TableItem policyHoldersTableItem, tableItem, anniversaryTableItem, tableItem1;

	private StringItem paginationTxt, paginationTxt1, anniversaryListText, premiumDueRangeText;

	private TextBox policyDetailTextBox, aboutForm;

	private ChoiceGroup anniversaryDaysChoiceGroup;

	private List premiumModuleList;

	private DateField fromDate, fromDateField;

	private DataTable tableModel;

	private PagedListForm anniversaryBackTarget;

	private String anniversaryDay = "", policyDetailGroupName, policyDetailHolderName, policyDetailText = "";

	private int actionCode2;

	public void searchPolicyGroupListAction()
	{
		getSearchPolicyGroupList().getString(getSearchPolicyGroupList().getSelectedIndex());
	}

	public Command getBackCommand2()
	{
		if (backCommand2 == null)
		{
			backCommand2 = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommand2;
	}

	public Command getGroupSummaryCommandPolicyGroupList()
	{
		if (groupSummaryCommand == null)
		{
			groupSummaryCommand = new Command("Insurance Summary", javax.microedition.lcdui.Command.SCREEN, 3);
		}
		return groupSummaryCommand;
	}

	public Form getSearchPolicyNoForm()
	{
		if (policyDetailForm2 == null)
		{
			// A MIDP Item can sit in only one container at a time. Dropping the old field here
			// means a rebuilt form gets a fresh, empty policy number field instead of one still
			// owned by the old form.
			birthdayMonthField = null;

			policyDetailForm2 = new Form("Show Policy No.", new Item[] { getPolicyNoTxtField() });
			policyDetailForm2.addCommand(getBackCommand3());
			policyDetailForm2.addCommand(getShowCommandSearchPolicyNoForm());
			policyDetailForm2.setCommandListener(this);
			policyDetailForm2.setTitle("Search Policies");

		}
		return policyDetailForm2;
	}

	public TextField getPolicyNoTxtField()
	{
		if (birthdayMonthField == null)
		{
			birthdayMonthField = new TextField(
					"Enter Policy No. (min.3 digits)", "", 32, TextField.NUMERIC);
		}
		return birthdayMonthField;
	}

	public Command getBackCommand3()
	{
		if (backCommand3 == null)
		{
			backCommand3 = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommand3;
	}

	public Command getShowCommandSearchPolicyNoForm()
	{
		if (policyDetailCommand2 == null)
		{
			policyDetailCommand2 = new Command("Search", javax.microedition.lcdui.Command.OK, 1);
		}
		return policyDetailCommand2;
	}

	public Command getBackCommand4()
	{
		if (backCommand4 == null)
		{
			backCommand4 = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommand4;
	}

	public Command getPoliciesCommandSearchPolicyNoList()
	{
		if (policiesCommandSearchPolicyNoList == null)
		{
			policiesCommandSearchPolicyNoList = new Command("Policies", javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return policiesCommandSearchPolicyNoList;
	}

	public Command getClientSummaryCommandSearchPolicyNoList()
	{
		if (clientSummaryCommandSearchPolicyNoList == null)
		{
			clientSummaryCommandSearchPolicyNoList = new Command("Client Summary", javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return clientSummaryCommandSearchPolicyNoList;
	}

	public Command getPolicyHoldersCommandPolicyGroupList()
	{
		if (policyHoldersCommandPolicyGroupList == null)
		{
			policyHoldersCommandPolicyGroupList = new Command("Policy Holders", javax.microedition.lcdui.Command.SCREEN, 2);
		}
		return policyHoldersCommandPolicyGroupList;
	}

	public Command getContactCommandPolicyGroupList()
	{
		if (contactCommandPolicyGroupList == null)
		{
			contactCommandPolicyGroupList = new Command("Contact Info", javax.microedition.lcdui.Command.SCREEN, 4);
		}
		return contactCommandPolicyGroupList;
	}

	public Command getBackCommandGroupSummaryForm()
	{
		if (backCommandGroupSummaryForm == null)
		{
			backCommandGroupSummaryForm = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommandGroupSummaryForm;
	}

	public Form getGroupSummaryform()
	{
		if (groupSummaryForm == null)
		{
			groupSummaryForm = new Form("", new Item[] { getGroupSummaryTxt() });
			groupSummaryForm.addCommand(getBackCommandGroupSummaryForm());
			groupSummaryForm.addCommand(getSendCommandGroupSummaryForm());
			groupSummaryForm.setCommandListener(this);
		}
		return groupSummaryForm;
	}

	public Command getSendCommandGroupSummaryForm()
	{
		if (groupSummaryAltCommand == null)
		{
			groupSummaryAltCommand = new Command("Send SMS", javax.microedition.lcdui.Command.OK, 0);
		}
		return groupSummaryAltCommand;
	}

	public TextField getGroupSummaryTxt()
	{
		if (groupSummaryTxt == null)
		{
			// A null initial text gives an empty field. The field holds at most 2000 characters.
			groupSummaryTxt = new TextField("", null, 2000, TextField.ANY);
		}
		return groupSummaryTxt;
	}

	/**
	 * Both names return the same cached policy holders form.
	 */
	public Form getModPolicyHoldersForm()
	{
		return getPolicyHoldersForm();
	}

	public Form getPolicyHoldersForm()
	{
		if (policyHoldersForm == null)
		{
			// The child items are cleared before the form is built, for the same reason as in
			// getSearchPolicyNoForm. An Item belongs to at most one form, so a new form must get
			// new items.
			policyHoldersTableItem = null;
			paginationTxt = null;
			policyHoldersForm = new Form("Policy Holders in Group : ", new Item[] { getPaginationTxt(), getPolicyHoldersTableItem() });
			policyHoldersForm.addCommand(getBackCommand5());
			policyHoldersForm.addCommand(getPoliciesCommandPolicyHoldersForm());
			policyHoldersForm.addCommand(getPHSummaryCommandPolicyHoldersForm());
			policyHoldersForm.addCommand(getContactCommandPolicyHoldersForm());
			policyHoldersForm.addCommand(getNextPageCommand2());
			policyHoldersForm.addCommand(getPreviousPageCommand2());
			policyHoldersForm.setCommandListener(this);

		}
		return policyHoldersForm;
	}

	public Command getBackCommand5()
	{
		if (backCommand5 == null)
		{
			backCommand5 = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommand5;
	}

	public Command getContactCommandPolicyHoldersForm()
	{
		if (contactCommandPolicyHoldersForm == null)
		{
			contactCommandPolicyHoldersForm = new Command("Contact Info", javax.microedition.lcdui.Command.SCREEN, 3);
		}
		return contactCommandPolicyHoldersForm;
	}

	public Command getPHSummaryCommandPolicyHoldersForm()
	{
		if (phSummaryCommandPolicyHoldersForm == null)
		{
			phSummaryCommandPolicyHoldersForm = new Command("Insurance Summary", javax.microedition.lcdui.Command.SCREEN, 2);
		}
		return phSummaryCommandPolicyHoldersForm;
	}

	public Command getPoliciesCommandPolicyHoldersForm()
	{
		if (policiesCommandPolicyHoldersForm == null)
		{
			policiesCommandPolicyHoldersForm = new Command("Policies", javax.microedition.lcdui.Command.SCREEN, 1);
		}
		return policiesCommandPolicyHoldersForm;
	}

	public TableItem getPolicyHoldersTableItem()
	{
		if (policyHoldersTableItem == null)
		{
			policyHoldersTableItem = new TableItem(getDisplay(), "");
			// The policy holder and anniversary tables both use getTableModel1, so they show the
			// same model instance.
			policyHoldersTableItem.setModel(getTableModel1());
		}
		return policyHoldersTableItem;
	}

	public DataTable getTableModel()
	{
		if (tableModel == null)
		{
			// There is a single empty model, created once. getTableItem and getTableItem1 both
			// attach to it, so the two result forms share whatever data is put into it.
			tableModel = new DataTable(new String[][] {}, null);
		}
		return tableModel;
	}

	public Form getPoliciesNoResultForm()
	{
		if (policiesNoResultForm == null)
		{
			// The items are reset so that a rebuilt form does not try to reuse items still owned
			// by the old instance.
			tableItem = null;
			paginationTxt1 = null;
			policiesNoResultForm = new Form("form", new Item[] { getPaginationTxt1(), getTableItem() });
			policiesNoResultForm.addCommand(getBackCommand6());
			policiesNoResultForm.addCommand(getPolicyDetailsCommandPolicyNoResultFom());
			policiesNoResultForm.addCommand(getContactCmdPoliciesNoResultForm());
			policiesNoResultForm.addCommand(getNextPageCommand());
			policiesNoResultForm.addCommand(getPreviousPageCommand());
			policiesNoResultForm.addCommand(getPHSummaryCommandPolicyHoldersForm());
			policiesNoResultForm.setCommandListener(this);
			policiesNoResultForm.removeCommand(getPHSummaryCommandPolicyHoldersForm());
		}
		return policiesNoResultForm;
	}

	public TableItem getTableItem()
	{
		if (tableItem == null)
		{
			tableItem = new TableItem(getDisplay(), "");
			tableItem.setModel(getTableModel());
		}
		return tableItem;
	}

	public Command getBackCommand6()
	{
		if (backCommand6 == null)
		{
			backCommand6 = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommand6;
	}

	public Command getPolicyDetailsCommandPolicyNoResultFom()
	{
		if (policyDetailsCommandPolicyNoResultForm == null)
		{
			policyDetailsCommandPolicyNoResultForm = new Command("Policy Details", javax.microedition.lcdui.Command.SCREEN, 1);
		}
		return policyDetailsCommandPolicyNoResultForm;
	}

	public Command getBackCommand7()
	{
		if (backCommand7 == null)
		{
			backCommand7 = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommand7;
	}

	public Command getOkCommandSearchPolicyHolderForm()
	{
		if (okCommandSearchPolicyHolderForm == null)
		{
			okCommandSearchPolicyHolderForm = new Command("Search", Command.OK, 0);
		}
		return okCommandSearchPolicyHolderForm;
	}

	public Form getSearchPolicyHolderForm()
	{
		if (policyInfoForm == null)
		{
			// The text field is reset so that a rebuilt form gets a new field and a blank search
			// entry.
			policyHolderTextField = null;

			policyInfoForm = new Form("Show Policy Holders List", new Item[] { getPolicyHolderTextField() });
			policyInfoForm.addCommand(getBackCommand7());
			policyInfoForm.addCommand(getOkCommandSearchPolicyHolderForm());
			policyInfoForm.setCommandListener(this);
			policyInfoForm.setTitle("Search Policy Holder");

		}
		return policyInfoForm;
	}

	public TextField getPolicyHolderTextField()
	{
		if (policyHolderTextField == null)
		{
			policyHolderTextField = new TextField("Enter Policy Holder Name :", "", 32, TextField.ANY);
			// The label given in the constructor is replaced right away, so the field shows "Enter
			// Search Text :".
			policyHolderTextField.setLabel("Enter Search Text :");
		}
		return policyHolderTextField;
	}

	public Command getBackCommand8()
	{
		if (anniversaryBackCommand == null)
		{
			anniversaryBackCommand = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return anniversaryBackCommand;
	}

	public Command getSendToGroupCommandPolicyDetailTextBox()
	{
		if (policyFindCommand == null)
		{
			policyFindCommand = new Command("Send To Group", Command.SCREEN, 1);
		}
		return policyFindCommand;
	}

	public Command getSendToPolicyHolderCommandPolicyDetailTextBox()
	{
		if (policyFindAltCommand == null)
		{
			policyFindAltCommand = new Command("Send To Policy Holder", Command.SCREEN, 2);
		}
		return policyFindAltCommand;
	}

	public TextBox getPolicyDetailTextBox()
	{
		if (policyDetailTextBox == null)
		{
			// The cached box from this getter holds up to 1500 characters. The overload below
			// makes boxes that hold 5000.
			policyDetailTextBox = new TextBox("policyDetailTextBox", "",
					1500, TextField.NON_PREDICTIVE);
			policyDetailTextBox.addCommand(getBackCommand8());
			policyDetailTextBox.addCommand(getSendToGroupCommandPolicyDetailTextBox());
			policyDetailTextBox.addCommand(getSendToPolicyHolderCommandPolicyDetailTextBox());
			policyDetailTextBox.setCommandListener(this);
			// "UCB_BASIC_LATIN" only hints at the input mode to start in. Devices that do not
			// support it ignore it.
			policyDetailTextBox.setInitialInputMode("UCB_BASIC_LATIN");
		}
		return policyDetailTextBox;
	}

	/**
	 * Creates a new policyDetailTextBox showing the given text.
	 * 
	 * @param title
	 *            title of the text box, or null for an empty title.
	 * @return the initialized component instance
	 */
	public TextBox getPolicyDetailTextBox(PagedListForm target, String title, String text, String groupName, String holderName)
	{
		// The given form is kept as the target for this text box. Each call overwrites it.
		anniversaryBackTarget = target;

		// A null group or holder name leaves the stored value unchanged, so earlier context
		// carries over to a later call that passes null.
		if (groupName != null)
			policyDetailGroupName = groupName;
		if (holderName != null)
			policyDetailHolderName = holderName;

		if (title != null)
		{
			policyDetailTextBox = new TextBox(title, "",
					5000, TextField.NON_PREDICTIVE);
		} else
		{
			policyDetailTextBox = new TextBox("", "",
					5000, TextField.NON_PREDICTIVE);
		}

		// The stored text keeps its original whitespace, while the box shows a trimmed copy. A
		// null text leaves both the box and the stored text as they were: the box starts empty and
		// the stored text stays from the last call.
		if (text != null)
		{
			policyDetailText = text;
			policyDetailTextBox.setString(text.trim());
		}
		policyDetailTextBox.addCommand(getBackCommand8());
		policyDetailTextBox.addCommand(getSendToGroupCommandPolicyDetailTextBox());
		policyDetailTextBox.addCommand(getSendToPolicyHolderCommandPolicyDetailTextBox());
		policyDetailTextBox.setCommandListener(this);
		policyDetailTextBox.setInitialInputMode("UCB_BASIC_LATIN");
		return policyDetailTextBox;
	}

	public Form getAnniversaryMainForm()
	{
		if (anniversaryForm == null)
		{
			anniversaryForm = new Form("Wedding Anniversary", new Item[] { getAnniversaryDateTextfield() });
			anniversaryForm.setTicker(getTicker());
			anniversaryForm.addCommand(getBackCommand9());
			anniversaryForm.addCommand(getShowCommandAnniversaryMainForm());
			anniversaryForm.setCommandListener(this);
		}
		return anniversaryForm;
	}

	public StringItem getStringItem3()
	{
		if (anniversaryListText == null)
		{
			// The label includes the anniversary setting as it was when the item was first built.
			// Later changes to the setting do not show here.
			anniversaryListText = new StringItem("Anniversary List available for " + AppConstants.getAnniversarySetting(), "");
		}
		return anniversaryListText;
	}

	public ChoiceGroup getAnniversaryDaysChoiceGroup()
	{
		if (anniversaryDaysChoiceGroup == null)
		{
			String[] daysNames = getDayNames();
			anniversaryDaysChoiceGroup = new ChoiceGroup("Select the day for which you want to view the Anniversary period :", Choice.POPUP, daysNames, null);
			// The initial selection comes from getAnniversaryDay(). It must be a valid index into
			// the day names, or setSelectedIndex throws IndexOutOfBoundsException.
			anniversaryDaysChoiceGroup.setSelectedIndex(getAnniversaryDay(), true);
		}
		return anniversaryDaysChoiceGroup;
	}

	private TextField anniversaryDateTextfield;

	public TextField getAnniversaryDateTextfield()
	{
		if (anniversaryDateTextfield == null)
		{
			// The field is numeric and at most 2 characters long, so the user can enter only 0 to
			// 99. The initial text is getAnniversaryDay() turned into a string.
			anniversaryDateTextfield = new TextField("Enter the day for which you want to view the wedding anniversaries for the month of " + AppConstants.getAnniversarySetting(), getAnniversaryDay() + "", 2,
					TextField.NUMERIC);
		}
		return anniversaryDateTextfield;
	}

	public Command getBackCommand9()
	{
		if (anniversaryBackToModulesCommand == null)
		{
			anniversaryBackToModulesCommand = new Command("Back", Command.BACK, 0);
		}
		return anniversaryBackToModulesCommand;
	}

	public Command getShowCommandAnniversaryMainForm()
	{
		if (anniversaryOkCommand == null)
		{
			anniversaryOkCommand = new Command("Show", Command.OK, 0);
		}
		return anniversaryOkCommand;
	}

	public Form getAnniversaryResultForm()
	{
		if (anniversaryResultForm == null)
		{
			// This title is replaced by the setTitle call below before the form is returned.
			anniversaryResultForm = new Form("Wedding Anniversary for <<dd>> March' 09", new Item[] { getPageAnniversaryText(), getAnniversaryTableItem() });
			anniversaryResultForm.addCommand(getBackCommand10());
			anniversaryResultForm.addCommand(getContactCommandAnniversaryResultForm());
			anniversaryResultForm.addCommand(getCmdAniversaryNext());
			anniversaryResultForm.addCommand(getCmdAnniversaryPrevious());
			anniversaryResultForm.setCommandListener(this);
			// The title is set only when the form is first built. If anniversaryDay changes later,
			// the title stays the same unless anniversaryResultForm is cleared and rebuilt.
			anniversaryResultForm.setTitle("Anniversary for " + ordinalDay(anniversaryDay) + AppConstants.getAnniversarySetting());

		}
		return anniversaryResultForm;
	}

	/**
	 * Adds an English ordinal suffix and a trailing space, so the month setting can be appended
	 * straight after it. For example, "1" gives "1st ", "22" gives "22nd ", "13" gives "13th " and
	 * "21" gives "21st ". The 11 to 13 check must run before the last-digit checks, or "12" would
	 * become "12nd ". A null argument throws NullPointerException. An empty string gives "th ".
	 */
	private static String ordinalDay(String d)
	{

		if (d.equals("11") || d.equals("12") || d.equals("13"))
		{
			return d + "th ";
		} else if (d.endsWith("1"))
			return d + "st ";
		else if (d.endsWith("2"))
			return d + "nd ";
		else if (d.endsWith("3"))
			return d + "rd ";
		else
			return d + "th ";
	}

	public Command getBackCommand10()
	{
		if (backCommand10 == null)
		{
			backCommand10 = new Command("Back", Command.BACK, 0);
		}
		return backCommand10;
	}

	public Command getContactCommandAnniversaryResultForm()
	{
		if (contactCommandAnniversaryResultForm == null)
		{
			contactCommandAnniversaryResultForm = new Command("Contact Info", Command.OK, 0);
		}
		return contactCommandAnniversaryResultForm;
	}

	public TableItem getAnniversaryTableItem()
	{
		if (anniversaryTableItem == null)
		{
			anniversaryTableItem = new TableItem(getDisplay(), "");
			anniversaryTableItem.setModel(getTableModel1());
		}
		return anniversaryTableItem;
	}

	public Command getExitCommand1()
	{
		if (disclaimerQuitCommand == null)
		{
			disclaimerQuitCommand = new Command("Exit", Command.EXIT, 0);
		}
		return disclaimerQuitCommand;
	}

	public Command getOkCommandErrorMessageTextBox()
	{
		if (disclaimerExitCommand == null)
		{
			disclaimerExitCommand = new Command("Continue", Command.OK, 0);
		}
		return disclaimerExitCommand;
	}

	public TextBox getErrorFilesTextBox()
	{
		if (aboutForm == null)
		{
			// A constraints value of 0 is TextField.ANY. The box holds at most 100 characters.
			aboutForm = new TextBox("Error Messages", "", 100, 0);
			aboutForm.addCommand(getExitCommand1());
			aboutForm.addCommand(getOkCommandErrorMessageTextBox());
			aboutForm.setCommandListener(this);
		}

		return aboutForm;
	}

	public Form getPremiumeDueMainForm()
	{
		if (premiumInfoForm == null)
		{
			premiumInfoForm = new Form("Premium Due", new Item[] { getStringItem4(), getFromDateField(), getToDateField() });
			premiumInfoForm.addCommand(getBackCommand11());
			premiumInfoForm.addCommand(getShowCommandpremiumeDueMainForm());
			premiumInfoForm.setCommandListener(this);
		}
		return premiumInfoForm;
	}

	public StringItem getStringItem4()
	{
		if (premiumDueRangeText == null)
		{
			premiumDueRangeText = new StringItem("Select the range for which you want to view the premium due list: ", "");
		}
		return premiumDueRangeText;
	}

	public DateField getFromDateField()
	{
		if (fromDateField == null)
		{
			fromDateField = new DateField("From :", DateField.DATE_TIME);

			// Both date fields start at the time they are first built, not the time they are
			// shown. Later visits keep whatever value was last set.
			Date dt = new Date(System.currentTimeMillis());

			fromDateField.setDate(dt);
		}
		return fromDateField;
	}

	public Command getBackCommand11()
	{
		if (backCommand11 == null)
		{
			backCommand11 = new Command("Back", Command.BACK, 0);
		}
		return backCommand11;
	}

	public Command getShowCommandpremiumeDueMainForm()
	{
		if (premiumListAltBackCommand == null)
		{
			premiumListAltBackCommand = new Command("Show", Command.OK, 0);
		}
		return premiumListAltBackCommand;
	}

	public DateField getToDateField()
	{
		if (fromDate == null)
		{
			fromDate = new DateField("To :", DateField.DATE_TIME);

			Date dt = new Date(System.currentTimeMillis());

			fromDate.setDate(dt);
		}
		return fromDate;
	}
	public Form getPremiumeDueSearchGroupForm()
	{
		if (premiumDueGroupForm == null)
		{
			// The text field is reset so that each rebuilt group search form starts with a new,
			// empty field.
			premiumDueGroupField = null;
			premiumDueGroupForm = new Form("Premiume Due for mm/dd/yyyyy to mm/dd/yyyy", new Item[] { getPremiumeDueGroupName() });
			premiumDueGroupForm.addCommand(getBackCommand13());
			premiumDueGroupForm.addCommand(getSearchCommandPremiumeDueSearchGroupform());
			premiumDueGroupForm.setCommandListener(this);
			// The title comes from AppConstants at first build only. The placeholder title passed
			// to the constructor is replaced.
			premiumDueGroupForm.setTitle(AppConstants.getPremiumDueDescription());

		}
		return premiumDueGroupForm;
	}
	public List getPremiumeDueMainModuleList()
	{
		if (premiumModuleList == null)
		{
			premiumModuleList = new List("Premiume Due for mm/dd/yyyyy to mm/dd/yyyy", Choice.IMPLICIT);
			premiumModuleList.append("-> Search Group", null);
			premiumModuleList.append("-> Search Policy Holder", null);
			premiumModuleList.append("-> Search Due Date Wise", null);

			premiumModuleList.setTicker(getTicker());
			premiumModuleList.addCommand(getBackCommand12());
			premiumModuleList.addCommand(getSearchCommandpremiumeDueMainModuleList());
			premiumModuleList.setCommandListener(this);
			// Every element is unselected once setup is done. The module is chosen by the
			// selection read in premiumeDueMainModuleListAction.
			premiumModuleList.setSelectedFlags(new boolean[] { false, false, false });
			// The placeholder title is replaced with the current premium due description from
			// AppConstants.
			premiumModuleList.setTitle(AppConstants.getPremiumDueDescription());
		}
		return premiumModuleList;
	}
	public void premiumeDueMainModuleListAction()
	{
		String choice;

		choice = getPremiumeDueMainModuleList().getString(getPremiumeDueMainModuleList().getSelectedIndex());

		// The action runs only when the selected entry's text is not null. An entry that matches
		// none of the three labels does nothing.
		if (choice != null)
		{
			// actionCode2 records which premium-due search the user picked
			if (choice.equals("-> Search Group"))
			{
				// The values 51, 52 and 53 are set only here, one per menu entry. Code that reads
				// actionCode2 must use the same numbers.
				actionCode2 = 51;
				// Clearing the cached form makes the getter rebuild it. That rebuild also clears
				// the group name field, so each group search starts with empty input.
				premiumDueGroupForm = null;
				switchDisplayable(null, getPremiumeDueSearchGroupForm());
			} else if (choice.equals("-> Search Policy Holder"))
			{
				actionCode2 = 52;
				// Clearing the cached form makes it rebuild on the next call, so each policy
				// holder search starts from a new form.
				pdphSearchForm = null;
				switchDisplayable(null, getPDPHSearchForm());
			} else if (choice.equals("-> Search Due Date Wise"))
			{
				actionCode2 = 53;
				switchDisplayable(null, getFrmSearchPDDateWise());
			}
		}
	}

	public Command getBackCommand12()
	{
		if (backCommand12 == null)
		{
			backCommand12 = new Command("Back", Command.BACK, 0);
		}
		return backCommand12;
	}

	public Command getSearchCommandpremiumeDueMainModuleList()
	{
		if (premiumSelectAltCommand == null)
		{
			premiumSelectAltCommand = new Command("Select", Command.OK, 0);
		}
		return premiumSelectAltCommand;
	}

	public TextField getPremiumeDueGroupName()
	{
		if (premiumDueGroupField == null)
		{
			premiumDueGroupField = new TextField("Enter Search Text or Leave Blank in order to get all records:", "", 32, TextField.ANY);
		}
		return premiumDueGroupField;
	}

	public Command getBackCommand13()
	{
		if (backCommand13 == null)
		{
			backCommand13 = new Command("Back", Command.BACK, 0);
		}
		return backCommand13;
	}

	public Command getSearchCommandPremiumeDueSearchGroupform()
	{
		if (premiumFormCommand == null)
		{
			premiumFormCommand = new Command("Search", Command.OK, 0);
		}
		return premiumFormCommand;
	}
	public Form getPremiumDueGroupResultForm()
	{
		if (dueReportForm == null)
		{
			dueReportForm = new Form("Premiume Due for mm/dd/yyyyy to mm/dd/yyyy", new Item[] { getStringItem6(), getTableItem1() });
			dueReportForm.addCommand(getBackCommand14());
			dueReportForm.addCommand(getPolicyDetailCommand_premiumDueGroupResultForm());
			dueReportForm.addCommand(getPolicyHolderCommand_premiumDueGroupResultForm());
			dueReportForm.addCommand(getContactCommandPremiumDueGroupResultForm());
			dueReportForm.addCommand(getCmdPDNextGrResultForm());
			dueReportForm.addCommand(getCmdPDPreviousGrResultForm());
			dueReportForm.setCommandListener(this);
			// The constructor title is a placeholder that setTitle replaces before the form is
			// returned.
			dueReportForm.setTitle(AppConstants.getPremiumDueDescription());
		}
		return dueReportForm;
	}
	public TableItem getTableItem1()
	{
		if (tableItem1 == null)
		{
			tableItem1 = new TableItem(getDisplay(), "");

			tableItem1.setModel(getTableModel());
		}
		return tableItem1;
	}
	public Command getBackCommand14()
	{
		if (backCommand14 == null)
		{
			backCommand14 = new Command("Back", Command.BACK, 0);
		}
		return backCommand14;
	}
	public Command getContactCommandPremiumDueGroupResultForm()
	{
		if (contactCommandPremiumDueGroupResultForm == null)
		{
			contactCommandPremiumDueGroupResultForm = new Command("Contact Info", Command.SCREEN, 3);
		}
		return contactCommandPremiumDueGroupResultForm;
	}
	public Command getGroupSummaryCommand_PremiumDueGroupResultForm()
	{
		if (groupSummaryCommandPremiumDueGroupResultForm == null)
		{
			groupSummaryCommandPremiumDueGroupResultForm = new Command("Group Summary", Command.SCREEN, 0);
		}
		return groupSummaryCommandPremiumDueGroupResultForm;
	}
}
