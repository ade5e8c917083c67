package dc.jme.mmlips;

import dc.jme.lib.app.AppMIDlet;
import dc.jme.lib.app.SplashScreen;
import java.util.Vector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

import unnamed.CustomerSearchScreen;
import unnamed.ContactInfo;
import unnamed.PolicySearchController;
import unnamed.TableItem;
import unnamed.Notifier;
import unnamed.ServerLink;
import unnamed.ReminderConfig;
import unnamed.GroupListController;
import unnamed.RangeReport;
import unnamed.PremiumDueScreen;
import unnamed.PolicyDueListScreen;
import unnamed.AnniversaryController;
import unnamed.PolicySearchController3;
import unnamed.DataTable;
import unnamed.PremiumDueScreen2;
import unnamed.PremiumDueBrowser;
import unnamed.GroupSearchScreen;
import unnamed.BirthdaySearchScreen;
import unnamed.SelectableList;
import unnamed.SettingsScreen;
import unnamed.RecordSearch;

public class ClientApplication extends AppMIDlet
        implements Runnable, CommandListener, ItemCommandListener {

    public static ClientApplication cliAppln;
    public static BirthdaySearchScreen bday;
    public static GroupListController sbgroup;
    public static PremiumDueBrowser premiumDuegroup;
    public static PremiumDueScreen PremiumDuePolicyHolder;
    public static PolicyDueListScreen sbPolicyHolder;
    public static GroupSearchScreen clientgroup;
    public static CustomerSearchScreen clientmember;
    private PremiumDueScreen2 connection;
    private RangeReport dataReader;
    private Notifier nonInteractiveGauge;
    private SettingsScreen dayNameList;
    private PolicySearchController birthdayReport;
    private PolicySearchController3 mainMenuForm;
    private AnniversaryController anniversaryRecord;
    private Command copyToSmsCommand;
    private Command backCommand;
    private Command proceedCommand;
    private Command doneCommand;
    private Command sendToGroupCommandSBPolicyDetail;
    private Command backCommand31;
    private Command passwordOkCommand;
    private Command okCommand;
    private Command backCommand8;
    private Command exitCommand;
    private Command selectCommand;
    private Command backCommandMain;
    private Command exitCommand2;
    private Command continueCommand;
    private Command backCommandClientForm;
    private Command groupBackCommand;
    private Command backCommandClientResult;
    private Command helpCommand;
    private Command contactInfoCommand;
    private Command sendSmsCommand;
    private Command backCommandDetail;
    private Command okCommandSms;
    private Command backCommandSms;
    private Command backCommandGroup;
    private Command retryCommand;
    private Command contactInfoCommand1;
    private Command groupOkCommand;
    private Command callCommand;
    private Command screenCommand;
    private Command birthdayOkCommand;
    private Command smsFormCommand;
    private Command smsCancelCommand;
    private Command templatesCommand;
    private Command contactBackCommand;
    private Command contactOpenCommand;
    private Command contactListCommand;
    private Command templateBackCommand;
    private Command contactSmsCommand;
    private Command contactBackToListCommand;
    private Command contactCallCommand;
    private Command exitFormCommand;
    private Command contactListBackCommand;
    private Command templateSelectCommand;
    private Command templateEditCommand;
    private Command moduleSelectAltCommand;
    private Command moduleExitCommand;
    private Command settingsOkCommand;
    private Command settingsBackCommand;
    private Command policySelectAltCommand;
    private Command policyBackCommand;
    private Command mainClientSelectAltCommand;
    private Command groupSummaryCommand;
    private Command pendingCommand;
    private Command backCommand3;
    private Command policyDetailCommand2;
    private Command addContactCommand;
    private Command policyPrintCommand;
    private Command backCommand2;
    private Command backCommandGroupSummaryForm;
    private Command groupSummaryAltCommand;
    private Command backCommand5;
    private Command contactCommandPolicyHoldersForm;
    private Command backCommand4;
    private Command policiesCommandSearchPolicyNoList;
    private Command clientSummaryCommandSearchPolicyNoList;
    private Command policyHoldersCommandPolicyGroupList;
    private Command contactCommandPolicyGroupList;
    private Command okCommandSearchPolicyHolderForm;
    private Command backCommand7;
    private Command anniversaryBackCommand;
    private Command policiesCommandPolicyHoldersForm;
    private Command phSummaryCommandPolicyHoldersForm;
    private Command policyDetailsCommandPolicyNoResultForm;
    private Command backCommand6;
    private Command backCommand10;
    private Command contactCommandAnniversaryResultForm;
    private Command anniversaryOkCommand;
    private Command policyFindCommand;
    private Command policyFindAltCommand;
    private Command anniversaryBackToModulesCommand;
    private Command premiumSelectAltCommand;
    private Command backCommand12;
    private Command backCommand13;
    private Command premiumListAltBackCommand;
    private Command backCommand11;
    private Command disclaimerExitCommand;
    private Command disclaimerQuitCommand;
    private Command contactCommandPremiumDueGroupResultForm;
    private Command groupSummaryCommandPremiumDueGroupResultForm;
    private Command policiesCommandPremiumDueGroup;
    private Command policyHolderSummaryCommand;
    private Command premiumFormCommand;
    private Command backCommand14;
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
    private Command premiumDetailsCommandPDPolicy;
    private Command reportCommand3;
    private Command memberCommand3;
    private Command memberCommand2;
    private Command contactCommandSBGroupPolicy;
    private Command backCommandSBPH;
    private Command backCommandSBGroupPolicy;
    private Command groupReportCommand2;
    private Command groupReportCommand3;
    private Command contactCommandSBPH;
    private Command sbModuleCommand;
    private Command backCommand25;
    private Command backCommandSBGroupMain;
    private Command backCommandSBModuleList;
    private Command sbListAltCommand;
    private Command backCommandSBGroupResult;
    private Command sbEntryCommand;
    private Command policiesCommandSBGroupResult;
    private Command contactCommandSBGroupResult;
    private Command phCommandSBGroupResult;
    private Command viewCommand;
    private Command backCommand28;
    private Command cmdSbPrevious;
    private Command cmdSbNext;
    private Command cmdSbPrevious1;
    private Command cmdSbNext1;
    private Command cmdSbPrevious2;
    private Command cmdSbNext2;
    private Command cmdSbPrevious3;
    private Command cmdSbNext3;
    private Command backCommand26;
    private Command sendToClientCommand;
    private Command sendToGroupCommand;
    private Command backCommand27;
    private Command pdphContactCommand;
    private Command pdphSmsCommand;
    private Command pdphPolicyDetailsCommand;
    private Command previousPageCommand;
    private Command nextPageCommand;
    private Command previousPageCommand1;
    private Command nextPageCommand1;
    private Command previousPageCommand2;
    private Command nextPageCommand2;
    private Command backCommand29;
    private Command birthdayNextCommand;
    private Command aboutBackCommand;
    private Command cmdPddDwPreviousDay;
    private Command cmdPddDwNextDay;
    private Command cmdPddDwPreviousPage;
    private Command cmdPddDwNextPage;
    private Command cmdPdNextGrResultForm;
    private Command cmdAnniversaryPrevious;
    private Command cmdBirthdayPrevious;
    private Command cmdAnniversaryNext;
    private Command cmdBirthdayNext;
    private Command cmdPdPreviousPHClientForm;
    private Command cmdPdPreviousPHForm;
    private Command cmdPdNextPHClientForm;
    private Command cmdPdPreviousPolicyForm;
    private Command cmdPdNextPHForm;
    private Command cmdPdPreviousGrResultForm;
    private Command cmdPdNextPolicyForm;
    private Command backCmdGroupSummary;
    private Command sendCmdGroupSummary;
    private Command cmdPddDwPolicies;
    private Command cmdPddDwContact;
    private Command backCommand30;
    private Command inclAddrSmsForm;
    private Form disclaimerForm;
    private List mainClientList;
    private Form birthdayForm;
    private TextField clientGroupField;
    private Form clientForm;
    private TextField clientMemberField;
    private List clientResultList;
    private Form clientDetailForm;
    private Form composeSmsForm;
    private TextField phoneField;
    private TextField messageField;
    private List groupResultList;
    private List moduleList;
    private Form contactForm;
    private TableItem birthdayTableItem;
    private StringItem pageBirthdayText;
    private Form birthdayInputForm;
    private ChoiceGroup choiceGroup;
    private StringItem birthdayListText;
    private Form smsComposeForm;
    private TextField smsBodyField;
    private TextField smsNameField;
    private List templatesList;
    private List contactList;
    private Form settingsForm;
    private StringItem settingsInfoItem;
    private StringItem settingsNoteItem;
    private Form contactInfoForm;
    private StringItem contactInfoItem;
    private List policyDetailList;
    private Form policyDetailForm2;
    private TextField birthdayMonthField;
    private Form policyDetailForm1;
    private TextField queryField;
    private List searchPolicyGroupList;
    private Form groupSummaryForm;
    private TextField groupSummaryTxt;
    private Form policyHoldersForm;
    private TableItem policyHoldersTableItem;
    private StringItem paginationTxt;
    private Form policyInfoForm;
    private TextField policyHolderTextField;
    private TextBox policyDetailTextBox;
    private Form policiesNoResultForm;
    private TableItem tableItem;
    private StringItem paginationTxt1;
    private Form anniversaryResultForm;
    private TableItem anniversaryTableItem;
    private StringItem pageAnniversaryText;
    private TextBox aboutForm;
    private Form anniversaryForm;
    private StringItem anniversaryListText;
    private ChoiceGroup anniversaryDaysChoiceGroup;
    private List premiumModuleList;
    private Form premiumDueGroupForm;
    private TextField premiumDueGroupField;
    private Form premiumInfoForm;
    private DateField toDateField;
    private DateField fromDateField;
    private StringItem premiumDueRangeText;
    private Form currentForm;
    private Gauge gauge;
    private Form pdphSearchForm;
    private TextField pdphNameField;
    private Form dueReportForm;
    private TableItem tableItem1;
    private StringItem stringItem6;
    private Form dueListForm;
    private StringItem pdTotalAmountItem;
    private TableItem pdPolicyTableItem;
    private StringItem pdGroupNameItem;
    private StringItem stringItem8;
    private Form pdphForm;
    private StringItem groupNamePdPhItem;
    private StringItem totalDueAmtItem;
    private TableItem pdphTableItem;
    private StringItem stringItem7;
    private Form pdphClientResultForm;
    private TableItem pdphClientTableItem;
    private StringItem pdphClientNameItem;
    private StringItem stringItem9;
    private TextBox pdPolicyDetailTextBox;
    private Form memberForm;
    private TableItem sbGroupPolicyTableItem;
    private StringItem groupNameAmtItem;
    private Form memberReportForm;
    private StringItem groupNameAmt;
    private TableItem sbPhTableItem;
    private Form sbModuleForm;
    private TextField sbPhNameTxtField;
    private List sbModuleList;
    private Form sbGroupForm;
    private TextField sbGroupField;
    private Form sbEntryForm;
    private TableItem sbGroupResultTableItem;
    private StringItem siPaginationTextSb;
    private Form viewContactForm;
    private StringItem stringItem5;
    private TextBox sbPolicyDetailTextBox;
    private Form sbphClientResultForm;
    private TableItem pdphClientResultTableItem;
    private StringItem sbphClientPhName;
    private Form birthdayMenuForm;
    private TextField txtPdDateWiseTo;
    private TextField txtPdDateWiseFrom;
    private Form pdDueDatewiseResultForm;
    private TableItem tableItem5;
    private StringItem strPdDueDateWisePaginationText;
    private Alert alert;
    private TextBox groupSummaryTextBox;
    private Image image;
    private Ticker tickerText;
    private DataTable mainTableModel;
    private DataTable tableModel;
    private ServerLink task;
    private Font myFont;
    private DataTable tableModel2;
    private Font font;
    private DataTable tableModel3;
    private Form rangeForm;
    private Form passwordForm;
    private Form errorForm;
    private SelectableList noDataForm;
    private Form choiceForm = null;
    private Form phoneDialForm = null;
    private List clientListNew;
    private SelectableList birthdaySmsBackTarget;
    private SelectableList anniversaryBackTarget;
    private SelectableList smsBackTarget;
    private SelectableList pdPolicyOwner;
    private SelectableList sbPolicyOwner;
    private SelectableList clientRecords;
    private TextField dialNumberField = null;
    private TextField textField1;
    private TextField textField2;
    private TextField birthdayField;
    private TextField passwordField;
    private TextField anniversaryDateTextfield;
    private TextBox smsTextBox;
    private ChoiceGroup numberChoice;
    private Screen returnScreen = null;
    private Screen returnScreen2 = null;
    public ContactInfo readFile = null;
    private ContactInfo fileHelper = null;
    private RecordSearch pageCache = null;
    private RecordSearch contactSearch = null;
    private RecordSearch policyReader = null;
    private int actionCode = 2;
    private int lastAction = 0;
    private int selectedIndex = 0;
    private int selectedModule;
    private int policyIndex = 0;
    private int memberCode = 0;
    private int smsMode;
    private int smsTemplateLoaded;
    public int maxSplitUp;
    public int totalPagesPerSplit;
    public int pageNumber = 1;
    public int splitNumber = 1;
    public int startIndexOffset = 0;
    private int currentPage = 1;
    private int actionCode2;
    private int maxRowsPerPage = 160;
    public static int PAGE_SIZE;
    private Vector entryVector = new Vector<String>(7);
    private Vector resultVector = new Vector<String>(7);
    private String contactLog = "";
    private String lastOutput = "";
    private String smsNumber = "";
    private String groupCode;
    private String groupName;
    private String memberCode2;
    private String memberName;
    private String contactName = "";
    private String policyDetailGroupName;
    private String policyDetailHolderName;
    private String contactFullName = "";
    private String anniversaryDay = "";
    private String searchText = "";
    private String policyDetailText = "";
    private String callNumber = null;
    private String detailText;
    private String phoneNumber = "";
    private boolean fromTextField;
    public boolean loadNext;
    public boolean loadPrevious;
    private boolean paused = false;
    private boolean groupSelected = false;
    private boolean detailOpened;
    private Command okCommand2 = null;
    private Command cancelCommand1 = null;
    private Command callCommand1 = null;

    /**
     *  replaces the waiting form with a fresh "Processing Done" form
     * 
     */
    public Form Nodataform() {
        // A new form is built only when a waiting form is set. After setWaitingForm(), this method
        // skips the replacement and returns null, so callers must handle a null result.
        if (currentForm != null) {
            // Clearing the old form's items first means a screen still holding that form shows
            // nothing stale if it is displayed again.
            currentForm.deleteAll();
            currentForm = null;
            // The title is set here, and the new form starts with no items or commands. Callers
            // add whatever the finished screen needs.
            currentForm = new Form(" Processing Done");
            return currentForm;
        }
        return currentForm;
    }

    public void setWaitingForm() {
        // Clearing the reference makes the next Nodataform() call return null instead of building
        // a "Processing Done" form.
        currentForm = null;
    }

    /**
     *  for creating a new thread & starting it
     * 
     */
    private void startWorkerThread() {
        Thread thread = null;
        // Each call starts a separate thread on this object's run(). Two quick calls give two
        // concurrent runs that share all the fields of this instance.
        thread = new Thread(this);
        thread.start();
    }

    /**
     *  for getting the data file name of a policy
     * 
     * @param policyNo
     * @param folder
     * @return
     */
    public String getPolicyFileName(String policyNo, String folder) {
        String fileKey = null;
        // The path is a plain concatenation, so folder must already end with its separator. For
        // example, folder "data/" and key "P12" give "data/P12.txt".
        fileKey = ReminderConfig.findPolicy( policyNo );
        return folder + fileKey + ".txt";
    }

    /**
     *  for getting the file keys of a policy number
     * 
     * @param policyNo
     * @param folder
     * @return
     */
    public String[] getNumberPolicyFileName(String policyNo, String folder) {
        String[] fileKeys = null;
        // The keys come back exactly as ReminderConfig gives them. No folder prefix or ".txt"
        // suffix is added here, unlike the single-key lookups.
        fileKeys = ReminderConfig.getPolicyIds(policyNo);

        return  fileKeys;
    }

    /**
     *  for getting pd policy file name
     * 
     * @param policyNo
     * @param folder
     * @return
     */
    public String getPDPolicyFileName(String policyNo, String folder) {
        String fileKey = null;
        // The key is found with the premium-due lookup, not the general policy lookup. The same
        // policy number can map to a different file here.
        fileKey = ReminderConfig.findPdPolicy( policyNo );
        return folder + fileKey + ".txt";
    }

    /**
     *  for getting group policy file name
     * 
     * @param policyNo
     * @param folder
     * @return
     */
    public String getSBPolicyFileName(String policyNo, String folder) {
        String fileKey = null;
        // The key is found with the group lookup. The path rule is the same as getPolicyFileName:
        // folder, then key, then ".txt".
        fileKey = ReminderConfig.findSbPolicy( policyNo);
        return folder + fileKey + ".txt";
    }

    /**
     * for getting file name
     * 
     * @param firstCharacter
     * @param folder
     * @return
     */
    public String getFileName(String firstCharacter, String folder) {
        // Only the first non-blank character is used, uppercased. For example, " smith" in "data/"
        // gives "data/S.txt". A blank or empty string has no character at index 0 and throws
        // StringIndexOutOfBoundsException. A null argument throws NullPointerException.
        return folder + firstCharacter.trim().toUpperCase().charAt(0) + ".txt";
    }

    /**
     *  for checking message credits before sending message
     * 
     */
    private void showMessageCostAlert( Form displayForm) {
        // Item 0 of smsComposeForm must be a TextField, or the cast throws ClassCastException. The
        // number is saved to phoneNumber before the cost is shown, so the confirm handler can use
        // it.
        phoneNumber = ((TextField) smsComposeForm.get(0)).getString();
        String val = getTextField().getString().trim();
        // The cost is worked out from the trimmed message text, so leading and trailing spaces do
        // not add to the count.
        String msg = msgnumber(val);

        String msg1 = "THIS MESSAGE WILL COST " + msg + " MESSAGES.";
        alert = new Alert("Message Report", msg1, null, AlertType.CONFIRMATION);
        // The OK and Cancel commands decide whether the message goes out. This object's
        // commandAction handles them, so sending happens there and not in this method.
        alert.addCommand(getOkCommand2());
        alert.addCommand(getCancelCommand1());

        // Once a listener is set, pressing a command no longer dismisses the alert by itself. The
        // handler must switch the display.
        alert.setCommandListener(this);


        // displayForm is shown after the alert closes, so callers pass the screen the user should
        // return to.
        switchDisplayable(alert, displayForm);
    }

    // converts a row number on the current page into an overall row number
    public int getSelectedRowCountbyPageNo(int rowNo) {
        // The page-1 branch gives the same result as the formula, since (1 - 1) * PAGE_SIZE is 0.
        // For example, with PAGE_SIZE 10, row 4 on page 3 gives 24.
        if (currentPage == 1) {
            return rowNo;
        } else {
            // PAGE_SIZE is a static int with no initial value, so it is 0 until set. Until then
            // every page maps to the raw row number.
            return rowNo + PAGE_SIZE * (currentPage - 1);
        }
    }

    /**
     * This does the same mapping as the one-argument version, but for an explicit page number
     * instead of currentPage.
     */
    public int getSelectedRowCountbyPageNo1(int rowNo, int pageNo2) {
        if (pageNo2 == 1) {
            return rowNo;
        } else {
            return rowNo + PAGE_SIZE * (pageNo2 - 1);
        }
    }

    /**
     * Same result as getSelectedRowCountbyPageNo1. Both keep the row numbering the caller passes,
     * with no shift to or from zero-based.
     */
    public int getSelectedRowCountbyPageNo(int rowNo, int pageNo2) {
        if (pageNo2 == 1) {
            return rowNo;
        } else {
            return rowNo + PAGE_SIZE * (pageNo2 - 1);
        }
    }

    public void startMIDlet() {

        // The static reference is set before anything else, so other classes can reach this
        // instance through cliAppln during startup.
        cliAppln = this;
        SplashScreen splash = new SplashScreen("/icon/LIPS.jpg");

        // Full-screen mode lets the splash image fill the display without a title or command area.
        splash.setFullScreenMode(true);
        switchDisplayable(null, splash);
        try {
            // This blocks the startup thread for two seconds so the splash stays visible. If
            // interrupted, it only logs the exception and goes on.
            Thread.sleep(2000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        // Reminders must be loaded before the password check, because getPassword() reads from the
        // loaded configuration.
        ReminderConfig.loadReminders();
        // An empty stored password means no sign-in is set yet, so the disclaimer is shown first.
        // Any other value sends the user to the sign-in screen. A null result would throw here.
        if (ReminderConfig.getPassword()
                .equals("")) {

            switchDisplayable(null, getDisclaimerForm());
        } else {
            switchDisplayable(null, getSignIn());

        }

    }

    public void resumeMIDlet() {
    }

    /**
     * A null alert means the screen changes directly. Otherwise the alert is shown first and
     * nextDisplayable follows when it is dismissed.
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
        Display display = getDisplay();
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            // Display.setCurrent(Alert, Displayable) needs a non-null alert, and nextDisplayable
            // must not itself be an Alert. That is why the two cases are split.
            display.setCurrent(alert, nextDisplayable);
        }
    }

}
