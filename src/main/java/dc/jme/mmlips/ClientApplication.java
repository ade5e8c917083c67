/*
 * Drives the MIDlet's whole user interface. Lazy getters build each LCDUI screen and command once
 * into fields, and commandAction routes every command by comparing the current screen, then the
 * command, by identity. Searches run off the event thread: a handler sets actionCode, often with
 * currentPage, and starts a thread whose run() builds the matching search controller. entryVector
 * and resultVector form a history of screens and page numbers through pushScreen and popScreen,
 * while several back-target fields let detail screens return to the paged list that opened them.
 * Phone numbers pass through parsePhoneNumberTextField or parsePhoneNumberForCall into an SMS
 * form, a number-choice form or the voice-call form; sending goes from the compose form to a cost
 * alert, SmsSender and then goBack.
 */
package dc.jme.mmlips;

import dc.jme.lib.app.AppCanvas;
import dc.jme.lib.app.AppMIDlet;
import dc.jme.lib.app.SmsSender;
import dc.jme.lib.app.SplashScreen;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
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
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import unnamed.CustomerSearchScreen;
import unnamed.RecordFetcher;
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
import unnamed.PagedListForm;
import unnamed.SettingsScreen;
import unnamed.RecordSearch;
import unnamed.PolicySearchController2;
import unnamed.PageSplitter;

/**
 * Plays three listener roles. As CommandListener it receives every screen command in
 * commandAction(Command, Displayable). As Runnable it is the body of each worker thread that
 * startWorkerThread starts. Its ItemCommandListener method is empty, so item commands do nothing.
 */
public class ClientApplication extends AppMIDlet
        implements Runnable, CommandListener, ItemCommandListener {

    /**
     * Set to this in startMIDlet; being public and static, it can be read from any class once the
     * MIDlet has started.
     */
    public static ClientApplication cliAppln;
    /**
     * Replaced by a new BirthdaySearchScreen on each valid birthday search. The contact list's
     * Back returns to its listScreen when actionCode is 3.
     */
    public static BirthdaySearchScreen birthdaySearch;
    /**
     * run() replaces each of these static search controllers with a new instance when its search
     * code runs (61, 71, 72, 62, 2 and 1 in turn). The detail-box Send handlers read phone and
     * email values from static fields of these classes by class name.
     */
    public static GroupListController sbGroupSearch;
    public static PremiumDueBrowser premiumDueGroupSearch;
    public static PremiumDueScreen premiumDueHolderSearch;
    public static PolicyDueListScreen sbHolderSearch;
    public static GroupSearchScreen clientGroupSearch;
    public static CustomerSearchScreen clientMemberSearch;
    /**
     * Private controllers built per search, in run() for codes 73, 900, 431 and 421 and in the
     * anniversary handler; only the most recent instance is kept.
     */
    private PremiumDueScreen2 pdDateWiseSearch;
    private RangeReport maturityReport;
    /**
     * Created once by getProcessingNotifier, which also starts a thread running it; it is the only
     * item on the waiting form.
     */
    private Notifier processingNotifier;
    private SettingsScreen extraSettingsScreen;
    private PolicySearchController policyNoSearch;
    private PolicySearchController3 policyHolderSearch;
    private AnniversaryController anniversarySearch;
    /**
     * Commands are created lazily by their getters and compared by identity in commandAction. A
     * command whose getter has not run yet is still null, so no branch can match it.
     */
    private Command sendBusinessCardCommand;
    private Command backCommandSBMatPolicyDetail;
    private Command showCommandMaturityRange;
    private Command sendToClientCommandSBMatPolicyDetail;
    private Command sendToGroupCommandSBMatPolicyDetail;
    private Command backCommandMaturityRange;
    private Command passwordOkCommand;
    private Command dialOkCommand;
    private Command dialBackCommand;
    private Command exitCommand;
    private Command selectCommand;
    private Command backCommandMain;
    private Command exitCommandMain;
    private Command continueCommand;
    private Command backCommandClientForm;
    private Command searchClientCommand;
    private Command backCommandClientResult;
    private Command okCommand1;
    private Command contactInfoCommand;
    private Command sendSmsCommand;
    private Command backCommandClientDetailForm;
    private Command okCommandComposeSmsForm;
    private Command backCommandComposeSmsForm;
    private Command backCommandGroupList;
    private Command searchCommandGroupForm;
    private Command contactInfoCommandGroupList;
    private Command showMembersCommand;
    private Command callCommand;
    private Command screenCommand;
    private Command birthdayOkCommand;
    private Command sendCommandSmsForm;
    private Command backCommandSmsForm;
    private Command templatesCommand;
    private Command backCommandBirthdayList;
    private Command contactOpenCommand;
    private Command contactCommandBirthdayList;
    private Command templateBackCommand;
    private Command contactSmsCommand;
    private Command contactBackToListCommand;
    private Command contactCallCommand;
    private Command rejectCommand;
    private Command contactListBackCommand;
    private Command templateSelectCommand;
    private Command templateEditCommand;
    private Command showCommandModuleList;
    private Command moduleExitCommand;
    private Command acceptCommand;
    private Command settingsBackCommand;
    private Command searchCommandPolicyDetailList;
    private Command policyBackCommand;
    private Command showCommandMainClientList;
    private Command groupSummaryCommand;
    private Command policiesCommandPolicyGroupList;
    private Command backCommandPolicyNoForm;
    private Command showCommandSearchPolicyNoForm;
    private Command backCommandPolicyGroupForm;
    private Command showCommandSearchPolicyGroupForm;
    private Command backCommandPolicyGroupList;
    private Command backCommandGroupSummaryForm;
    private Command sendCommandGroupSummaryForm;
    private Command backCommandPolicyHoldersForm;
    private Command contactCommandPolicyHoldersForm;
    private Command backCommand4;
    private Command policiesCommandSearchPolicyNoList;
    private Command clientSummaryCommandSearchPolicyNoList;
    private Command policyHoldersCommandPolicyGroupList;
    private Command contactCommandPolicyGroupList;
    private Command okCommandSearchPolicyHolderForm;
    private Command backCommandPolicyHolderSearchForm;
    private Command backCommandPolicyDetailTextBox;
    private Command policiesCommandPolicyHoldersForm;
    private Command phSummaryCommandPolicyHoldersForm;
    private Command policyDetailsCommandPolicyNoResultForm;
    private Command backCommandPoliciesNoResultForm;
    private Command backCommandAnniversaryResultForm;
    private Command contactCommandAnniversaryResultForm;
    private Command anniversaryOkCommand;
    private Command sendToGroupCommandPolicyDetail;
    private Command sendToHolderCommandPolicyDetail;
    private Command backCommandAnniversaryForm;
    private Command selectCommandPremiumDueModuleList;
    private Command backCommandPremiumDueModuleList;
    private Command backCommandPremiumDueGroupForm;
    private Command showCommandPremiumDueMainForm;
    private Command backCommandPremiumDueMainForm;
    private Command continueCommandErrorTextBox;
    private Command exitCommand1;
    private Command contactCommandPremiumDueGroupResultForm;
    private Command groupSummaryCommandPremiumDueGroupResultForm;
    private Command policiesCommandPremiumDueGroup;
    private Command policyHolderSummaryCommand;
    private Command searchCommandPremiumDueGroupForm;
    private Command backCommandPremiumDueGroupResult;
    private Command contactCommandPDPolicy;
    private Command backCommandPDPolicy;
    private Command policiesCommandPDPH;
    private Command smsCommandPDPH;
    private Command contactCommandPDPH;
    private Command backCommandPDPH;
    private Command searchCommandPDPHSearch;
    private Command backCommandPDPHSearch;
    private Command policyDetailCommandPDPHClient;
    private Command contactCommandPDPHClient;
    private Command smsCommandPDPHClient;
    private Command backCommandPDPHClient;
    private Command sendToGroupCommandPDPolicyDetailTextBox;
    private Command sendToClientCommandPDPolicyDetailTextBox;
    private Command backCommandPDPolicyDetail;
    private Command premiumDetailsCommandPDPolicy;
    private Command smsCommandPDPolicy;
    private Command policyDetailsCommandSBGroupPolicy;
    private Command smsCommandSBGroupPolicy;
    private Command contactCommandSBGroupPolicy;
    private Command backCommandSBPH;
    private Command backCommandSBGroupPolicy;
    private Command policiesCommandSBPH;
    private Command smsCommandSBPH;
    private Command contactCommandSBPH;
    private Command searchCommandSBPHSearch;
    private Command backCommandSBPHSearch;
    private Command backCommandSBGroupMain;
    private Command backCommandSBModuleList;
    private Command selectCommandSBModuleList;
    private Command backCommandSBGroupResult;
    private Command searchCommandSBGroupMain;
    private Command policiesCommandSBGroupResult;
    private Command contactCommandSBGroupResult;
    private Command phCommandSBGroupResult;
    private Command viewCommand;
    private Command backCommandViewContact;
    private Command cmdSbPreviousGroupList;
    private Command cmdSbNextGroupList;
    private Command cmdSbPreviousPHResult;
    private Command cmdSbNextPHResult;
    private Command cmdSbPreviousGroupPolicy;
    private Command cmdSbNextGroupPolicy;
    private Command cmdSbPreviousPHClient;
    private Command cmdSbNextPHClient;
    private Command backCommandSBPolicyDetail;
    private Command sendToClientCommand;
    private Command sendToGroupCommand;
    private Command backCommandSBPHClient;
    private Command pdphContactCommand;
    private Command pdphSmsCommand;
    private Command pdphPolicyDetailsCommand;
    private Command previousPageCommand;
    private Command nextPageCommand;
    private Command previousPageCommand1;
    private Command nextPageCommand1;
    private Command previousPageCommandPolicyHolders;
    private Command nextPageCommandPolicyHolders;
    private Command backCommandPDDateWiseSearch;
    private Command showCommandPDDateWiseSearch;
    private Command contactCommandPoliciesNoResult;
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
    private Command backCmdGroupSummaryTextBox;
    private Command sendCmdGroupSummaryTextBox;
    private Command cmdPddDwPolicies;
    private Command cmdPddDwContact;
    private Command backCommandPDDateWiseResult;
    private Command inclAddrCommand;
    /**
     * Each getter below builds its screen or item once while the field is null. Handlers set a
     * field back to null when the screen must be rebuilt with fresh input, for example a search
     * form reopened empty or with today's day.
     */
    private Form welcomeForm;
    private List mainClientList;
    private Form groupForm;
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
    private Form birthdayListForm;
    private TableItem birthdayTableItem;
    private StringItem pageBirthdayText;
    private Form birthdayInputForm;
    private ChoiceGroup birthdayDaysChoiceGroup;
    private StringItem birthdayListText;
    private Form smsComposeForm;
    private TextField smsBodyField;
    private TextField smsNumberField;
    private List templatesList;
    private List contactList;
    private Form disclaimerForm;
    private StringItem settingsInfoItem;
    private StringItem settingsNoteItem;
    private Form contactInfoForm;
    private StringItem contactInfoItem;
    private List policyDetailList;
    private Form searchPolicyNoForm;
    private TextField policyNoField;
    private Form searchPolicyGroupForm;
    private TextField policyGroupField;
    private List searchPolicyGroupList;
    private Form groupSummaryForm;
    private TextField groupSummaryTxt;
    private Form policyHoldersForm;
    private TableItem policyHoldersTableItem;
    private StringItem paginationTxt;
    private Form searchPolicyHolderForm;
    private TextField policyHolderTextField;
    private TextBox policyDetailTextBox;
    private Form policiesNoResultForm;
    private TableItem tableItem;
    private StringItem paginationTxt1;
    private Form anniversaryResultForm;
    private TableItem anniversaryTableItem;
    private StringItem pageAnniversaryText;
    private TextBox errorFilesTextBox;
    private Form anniversaryForm;
    private StringItem anniversaryListText;
    private ChoiceGroup anniversaryDaysChoiceGroup;
    private List premiumDueModuleList;
    private Form premiumDueGroupForm;
    private TextField premiumDueGroupField;
    private Form premiumDueMainForm;
    private DateField toDateField;
    private DateField fromDateField;
    private StringItem premiumDueRangeText;
    private Form waitingForm;
    private Gauge gauge;
    private Form pdphSearchForm;
    private TextField pdphNameField;
    private Form pdGroupResultForm;
    private TableItem pdGroupTableItem;
    private StringItem pdGroupBlankItem;
    private Form pdPolicyForm;
    private StringItem pdTotalAmountItem;
    private TableItem pdPolicyTableItem;
    private StringItem pdGroupNameItem;
    private StringItem pdPolicyBlankItem;
    private Form pdphForm;
    private StringItem groupNamePdPhItem;
    private StringItem totalDueAmtItem;
    private TableItem pdphTableItem;
    private StringItem pdphBlankItem;
    private Form pdphClientResultForm;
    private TableItem pdphClientTableItem;
    private StringItem pdphClientNameItem;
    private StringItem pdphClientBlankItem;
    private TextBox pdPolicyDetailTextBox;
    private Form sbGroupPolicyForm;
    private TableItem sbGroupPolicyTableItem;
    private StringItem groupNameAmtItem;
    private Form sbphResultForm;
    private StringItem groupNameAmt;
    private TableItem sbPhTableItem;
    private Form sbphSearchForm;
    private TextField sbPhNameTxtField;
    private List sbModuleList;
    private Form sbGroupForm;
    private TextField sbGroupField;
    private Form sbGroupListForm;
    private TableItem sbGroupResultTableItem;
    private StringItem siPaginationTextSb;
    private Form viewContactForm;
    private StringItem contactViewItem;
    private TextBox sbPolicyDetailTextBox;
    private Form sbphClientResultForm;
    private TableItem sbphClientTableItem;
    private StringItem sbphClientPhName;
    private Form pdDateWiseSearchForm;
    private TextField txtPdDateWiseTo;
    private TextField txtPdDateWiseFrom;
    private Form pdDueDatewiseResultForm;
    private TableItem pdDateWiseTableItem;
    private StringItem strPdDueDateWisePaginationText;
    private Alert alert;
    private TextBox groupSummaryTextBox;
    private Image image;
    private Ticker tickerText;
    private DataTable mainTableModel;
    /**
     * getTableModel and getTableModel1 both create and return this one field, so every table item
     * attached to either model shows the same DataTable.
     */
    private DataTable tableModel;
    private ServerLink task;
    private Font myFont;
    /**
     * tableModel2 backs the two policy-holder client tables, for premium due and for SB.
     * tableModel3 backs the due-date-wise premium table. Both are built with null data.
     */
    private DataTable tableModel2;
    private Font font;
    private DataTable tableModel3;
    private Form maturityRangeForm;
    private Form passwordForm;
    private Form aboutUsForm;
    /**
     * Rebuilt on every visit by showProcessedInfo. commandAction sends any command on it back to
     * the module list.
     */
    private PagedListForm processedInfoList;
    /**
     * choiceForm and phoneDialForm are rebuilt on each use and share the dialOkCommand and
     * dialBackCommand fields. commandAction tells them apart by which form is current.
     */
    private Form choiceForm = null;
    private Form phoneDialForm = null;
    private List clientListNew;
    /**
     * Back targets: each detail, summary or contact screen records here the paged list it was
     * opened from, and its Back command returns straight to that list instead of popping the
     * history.
     */
    private PagedListForm sbPolicyDetailBackTarget;
    private PagedListForm policyDetailBackTarget;
    private PagedListForm smsBackTarget;
    private PagedListForm pdPolicyBackTarget;
    private PagedListForm sbMatPolicyBackTarget;
    private PagedListForm clientListBackTarget;
    private TextField dialNumberField = null;
    private TextField maturityDayFromField;
    private TextField maturityDayToField;
    private TextField birthdayField;
    private TextField passwordField;
    private TextField anniversaryDateTextField;
    private TextBox smsTextBox;
    private ChoiceGroup numberChoice;
    /**
     * Both must be set before parsePhoneNumberTextField or initiateCallProcedure runs, because
     * those may show a form whose OK or Back reads them.
     */
    private Screen returnScreen = null;
    private Screen numberTargetScreen = null;
    /**
     * Read by populateList, populateGroupList, clientResultListAction and
     * groupResultListActionNew. In this class it is assigned by the Show Members, Include Addr and
     * group-list Back handlers, so the rows shown depend on whichever fetcher was stored last.
     */
    public RecordFetcher recordFetcher = null;
    private RecordFetcher fileHelper = null;
    private RecordSearch policyGroupSearch = null;
    private RecordSearch contactSearch = null;
    private RecordSearch policyReader = null;
    /**
     * Selects the branch in run(), the Back target of the contact list, the case in goBack and the
     * template that getSmsForm prefills. Values used here: 1 member search, 2 group search, 3
     * birthdays, 5 anniversaries, 9 settings, 55 the new client list, and two- to four-digit codes
     * for policy, premium-due and SB screens. It starts at 2.
     */
    private int actionCode = 2;
    /**
     * Set by run() to the code it handled, and by policyDetailListAction when a policy search is
     * chosen.
     */
    private int lastAction = 0;
    private int selectedIndex = 0;
    /**
     * 3 for birthdays and 5 for anniversaries. getTemplatesList picks its list by it, and so does
     * the template list's Back while in settings.
     */
    private int selectedModule;
    private int policyIndex = 0;
    /**
     * 1 for a message to a group, 2 for one to a client or member, and 0 after the SMS form's
     * Back. Include Addr chooses the group or the member file by it.
     */
    private int smsMode;
    /**
     * Set to 1 once Include Addr has appended an address, so a second press adds nothing; the SMS
     * form's Back resets it to 0.
     */
    private int smsTemplateLoaded;
    public int maxSplitUp;
    public int totalPagesPerSplit;
    public int pageNumber = 1;
    public int splitNumber = 1;
    public int startIndexOffset = 0;
    /**
     * The 1-based page of the list being shown. pushScreen saves it beside each pushed screen,
     * popScreen restores it, and new searches set it back to 1.
     */
    private int currentPage = 1;
    /**
     * Records which search menu entry was chosen: 1 customers, 41 and 42 policy group and holder,
     * 51 to 53 the premium-due entries, 95 to 97 the SB/maturity entries. Back on the detail boxes
     * reads it.
     */
    private int searchKind;
    /**
     * Characters per message page, the divisor used by smsPageCount.
     */
    private int charsPerSms = 160;
    /**
     * Rows per page, loaded from ReminderConfig only when the terms are accepted; it is 0 until
     * then.
     */
    public static int PAGE_SIZE;
    /**
     * Business-card text built up by populateContactList and cleared by Back on the contact list.
     */
    private String contactText = "";
    private String lastOutput = "";
    private String smsNumber = "";
    private String groupCode;
    private String groupName;
    private String memberCode2;
    private String memberName;
    /**
     * contactName is the bare name written after "Dear"; contactFullName is company and name
     * joined by a space, and getNewMessage puts it into templates.
     */
    private String contactName = "";
    private String policyDetailGroupName;
    private String policyDetailHolderName;
    private String contactFullName = "";
    /**
     * Holds the raw day text of the last birthday or anniversary search, leading zero included,
     * for the result form titles.
     */
    private String anniversaryDay = "";
    private String searchText = "";
    private String policyDetailText = "";
    /**
     * The number, or ';'-separated numbers, chosen for a voice call; buildVoiceCallForm prefills
     * its field with it.
     */
    private String callNumber = null;
    /**
     * "Group", "PH" or "DueDt", with any SendToGroup suffix cut off. It decides which search's
     * contact field the detail boxes' Send commands parse.
     */
    private String detailText;
    /**
     * The last number parsed or chosen. The client detail Call and SMS commands use it, and
     * showMessageCostAlert overwrites it with the To field.
     */
    private String phoneNumber = "";
    /**
     * True when the last parse came from an SMS path, false when it came from a call. The
     * number-choice OK fills an SMS form or opens the voice-call form by it.
     */
    private boolean fromTextField;
    public boolean loadNext;
    public boolean loadPrevious;
    /**
     * Set by pauseApp, so the next startApp resumes instead of building the interface again.
     */
    private boolean paused = false;
    /**
     * When true, Back on the client detail form returns to the group result list rather than the
     * member list.
     */
    private boolean groupSelected = false;
    /**
     * Set when a detail text box opens, so that the SMS form rebuilt by its Back gets Include Addr
     * again.
     */
    private boolean detailOpened;
    private Command costOkCommand = null;
    private Command costCancelCommand = null;
    private Command callCommand1 = null;

    /**
     *  replaces the waiting form with a fresh "Processing Done" form
     * 
     */
    public Form replaceWaitingForm() {
        // Only an existing waiting form is replaced. The new form has no items and no ticker, and
        // when there was no waiting form the method returns null.
        if (waitingForm != null) {
            waitingForm.deleteAll();
            waitingForm = null;
            waitingForm = new Form(" Processing Done");
            return waitingForm;
        }
        return waitingForm;
    }

    /**
     * After this call, getWaitingForm builds a new Processing form, with the notifier item and the
     * ticker, the next time it is called.
     */
    public void setWaitingForm() {
        // Clearing the reference makes the next replaceWaitingForm() call return null instead of building
        // a "Processing Done" form.
        waitingForm = null;
    }

    /**
     *  for creating a new thread & starting it
     * 
     */
    private void startWorkerThread() {
        Thread thread = null;
        // run() reads actionCode and the search fields when the thread runs, so callers set them
        // first. No reference to the thread is kept and nothing waits for it.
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
        // The result is folder + key + ".txt": folder "pol/" and key "17" give "pol/17.txt". A
        // null key becomes the text "null" through string concatenation.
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
        // Returns ReminderConfig's ids for the number as they are; no folder or extension is
        // added, unlike the single-file methods beside it.
        return ReminderConfig.getPolicyIds(policyNo);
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
        // Same pattern as getPolicyFileName, with the premium-due lookup supplying the key.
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
        // Same pattern as getPolicyFileName, with the SB/maturity lookup supplying the key.
        fileKey = ReminderConfig.findSbPolicy( policyNo);
        return folder + fileKey + ".txt";
    }

    /**
     * for getting file name
     * 
     * @param nameText
     * @param folder
     * @return
     */
    public String getFileName(String nameText, String folder) {
        // Data is kept in one file per initial letter: "  smith " is trimmed and upper-cased to
        // "SMITH", giving folder + "S.txt". An empty or blank text makes charAt(0) throw
        // StringIndexOutOfBoundsException.
        return folder + nameText.trim().toUpperCase().charAt(0) + ".txt";
    }

    /**
     *  for checking message credits before sending message
     * 
     */
    private void showMessageCostAlert( Form displayForm) {
        // The number is read from item 0 of smsComposeForm, so that form must already exist. The
        // message length comes from smsBodyField, whichever form displayForm is.
        phoneNumber = ((TextField) smsComposeForm.get(0)).getString();
        String messageText = getTextField().getString().trim();
        // A 200-character body gives "2", so the alert reads "THIS MESSAGE WILL COST 2 MESSAGES."
        String smsCount = smsPageCount(messageText);

        String costText = "THIS MESSAGE WILL COST " + smsCount + " MESSAGES.";
        alert = new Alert("Message Report", costText, null, AlertType.CONFIRMATION);
        // OK and Cancel reach commandAction with the alert as the displayable, because the alert
        // field still holds this alert. OK sends the message and Cancel pops the history.
        alert.addCommand(getCostOkCommand());
        alert.addCommand(getCostCancelCommand());

        alert.setCommandListener(this);


        switchDisplayable(alert, displayForm);
    }

    // converts a row number on the current page into an overall row number
    public int getSelectedRowCountbyPageNo(int rowNo) {
        // With PAGE_SIZE 10, row 4 on page 3 is overall row 4 + 10 * 2 = 24; on page 1 the row is
        // returned as given.
        if (currentPage == 1) {
            return rowNo;
        } else {
            return rowNo + PAGE_SIZE * (currentPage - 1);
        }
    }

    /**
     * Same arithmetic with an explicit page: row 0 on page 2 with PAGE_SIZE 10 gives 10.
     */
    public int getSelectedRowCountbyPageNo1(int rowNo, int pageNo) {
        if (pageNo == 1) {
            return rowNo;
        } else {
            return rowNo + PAGE_SIZE * (pageNo - 1);
        }
    }

    /**
     * Gives the same result as getSelectedRowCountbyPageNo1 for the same arguments.
     */
    public int getSelectedRowCountbyPageNo(int rowNo, int pageNo) {
        if (pageNo == 1) {
            return rowNo;
        } else {
            return rowNo + PAGE_SIZE * (pageNo - 1);
        }
    }

    /**
     * Runs on the thread that called startApp. The two-second sleep keeps the full-screen splash
     * up before the configuration is read.
     */
    public void startMIDlet() {

        cliAppln = this;
        SplashScreen splash = new SplashScreen("/icon/LIPS.jpg");

        splash.setFullScreenMode(true);
        switchDisplayable(null, splash);
        try {
            Thread.sleep(2000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        // Must run before any ReminderConfig getter: the password check just below, and the titles
        // and templates of later screens, read what it loads.
        ReminderConfig.loadReminders();
        // An empty configured password skips sign-in and goes straight to the terms screen;
        // otherwise the password form must be passed first.
        if (ReminderConfig.getPassword()
                .equals("")) {

            switchDisplayable(null, getDisclaimerForm());
        } else {
            switchDisplayable(null, getSignIn());

        }

    }

    /**
     * Called by startApp after a pause. Screens stay as they were, so nothing is rebuilt.
     */
    public void resumeMIDlet() {
    }

    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
        // With no alert, the next screen is simply made current; exitMIDlet passes null here.
        Display display = getDisplay();
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            // nextDisplayable must not itself be an Alert. MicroEmulator shows setCurrent(Alert,
            // Displayable) at once but queues setCurrent(Displayable), so a screen set just before
            // would replace the alert. Both calls below are queued, in order: the alert comes up
            // over nextDisplayable and returns to it when dismissed.
            display.setCurrent(nextDisplayable);
            display.setCurrent(alert);
        }
    }

    private SettingsScreen templateSettings;
    private Command benefitDueBackCommand;
    private Command sbDueDateSearchCommand;
    private Command benefitDueToClientCommand;
    private Command benefitDueToGroupCommand;
    private Command sbDueDateBackCommand;
    private Command splashContinueCommand;
    private Command clientSearchBackCommand;
    private Command clientSearchOkCommand;
    private Command resultListBackCommand;
    private Command resultListSelectCommand;
    private Command formBackCommand;
    private Command groupListBackCommand;
    private Command groupSearchOkCommand;
    private Command groupSelectCommand;
    private Command groupMembersCommand;
    private Command birthdaySearchCommand;
    private Command smsSendCommand;
    private Command contactInfoBackCommand;
    private Command extraCommand;
    private Command policyDueDateBackCommand;
    private Command policyDueDateOkCommand;
    private Command policySearchBackCommand;
    private Command policySearchOkCommand;
    private Command searchPolicyGroupBackCommand;
    private Command groupSummaryBackCommand;
    private Command policyHoldersBackCommand;
    private Command policyDetailBackCommand;
    private Command policyInfoBackCommand;
    private Command anniversaryResultBackCommand;
    private Command anniversarySearchCommand;
    private Command policySmsGroupCommand;
    private Command policySmsHolderCommand;
    private Command premiumDueBackCommand;
    private Command premiumDueGroupBackCommand;
    private Command premiumDueInfoBackCommand;
    private Command premiumDueInfoHomeCommand;
    private Command introContinueCommand;
    private Command introExitCommand;
    private Command premiumDueGroupResultBackCommand;
    private Command premiumDueHolderSearchCommand;
    private Command premiumDueHolderBackCommand;
    private Command backCommandPdPolicyDetailTextBox;
    private Command reportCommandPDPolicy;
    private Command reportCommandSBPolicy;
    private Command premiumDetailsCommandSBPolicy;
    private Command contactCommandSBPolicy;
    private Command backCommandSBHolder;
    private Command backCommandSBPolicy;
    private Command premiumDetailsCommandSBHolder;
    private Command reportCommandSBHolder;
    private Command contactCommandSBHolder;
    private Command sbHolderSearchCommand;
    private Command sbHolderSearchBackCommand;
    private Command sbGroupSearchBackCommand;
    private Command sbBackCommand;
    private Command sbSelectAltCommand;
    private Command backCommandSBGroup;
    private Command sbGroupSearchCommand;
    private Command policiesCommandSBGroup;
    private Command contactCommandSBGroup;
    private Command holderSummaryCommandSBGroup;
    private Command viewContactBackCommand;
    private Command backCommandBenefitDetail;
    private Command benefitDetailToClientCommand;
    private Command benefitDetailToGroupCommand;
    private Command backCommandSBHolderClient;
    private Command contactCommandSBHolderClient;
    private Command reportCommandSBHolderClient;
    private Command premiumDetailsCommandSBHolderClient;
    private Command dueDateSearchCommand;
    private Command policyInfoOkCommand;
    private Command pdDueDatewiseBackCommand;
    private Form splashForm;
    private Form groupSearchForm;
    private Form clientSearchForm;
    private Form sendSmsForm;
    private Form policyDueDateForm;
    private Form policySearchForm;
    private TextBox introTextBox;
    private List premiumDueMainModuleList;
    private Form premiumDueInfoForm;
    private Form premiumDueHolderForm;
    private Form premiumDueGroupResultForm;
    private Form pdPolicyResultForm;
    private Form sbPolicyResultForm;
    private Form sbHolderResultForm;
    private Form sbHolderSearchForm;
    private Form sbGroupSearchForm;
    private Form sbGroupResultForm;
    private TextBox benefitDetailTextBox;
    private Form sbHolderClientResultForm;
    private Form sbDueDateForm;
    private Form infoForm;
    private PagedListForm infoScreen;
    private Form numberChoiceForm = null;
    private Form dialForm = null;
    private PagedListForm benefitResultScreen;
    private PagedListForm policyResultScreen;
    private PagedListForm listResultScreen;
    private PagedListForm premiumResultScreen;
    private PagedListForm benefitDueResultScreen;
    private PagedListForm clientListBackScreen;
    private TextField dialField = null;
    private TextBox benefitDueTextBox;
    private RecordFetcher groupRecordFetcher = null;
    private RecordSearch groupRecords = null;
    private RecordSearch groupSummaryRecord = null;
    private RecordSearch policyRecord = null;
    /**
     * Set beside actionCode by the date-wise Policies handler and the SB holder search handler.
     */
    private int searchActionCode = 0;
    /**
     * Set to 72 by the premium-due holder search and to 714 by Policy Holder Summary.
     * getPDPHResultForm reads 714 to choose its fuller layout.
     */
    private int pageAction = 0;
    /**
     * Member code used by Include Addr when smsMode is 2; setGroupMemberData sets it together with
     * the group code and the names.
     */
    private String memberCode;

    /**
     * Dispatches first on the current displayable, compared by identity with the cached screen
     * fields, then on the command. A screen whose field has been nulled or replaced no longer
     * matches, so its commands fall through every branch. Many branches only set actionCode and
     * call startWorkerThread, leaving the work to run().
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == anniversaryForm) {
            if (command == anniversaryOkCommand) {
                int validationDay = 0;
                String dt = getAnniversaryDateTextField().getString();
                try {
                    // A non-numeric entry leaves validationDay at 0, which the range test then
                    // rejects. "07" parses to 7 and passes.
                    validationDay = Integer.parseInt(dt);
                } catch (Exception e) {
                }
                // The empty case is tested first, so its alert appears even though 0 would also
                // fail the range test.
                if (dt == null || dt.trim().length() == 0) {
                    alert = new Alert("Validation Error", "Please enter the Anniversary day between 1 to 31", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, anniversaryForm);
                } else if (validationDay > 31 || validationDay < 1) {
                    alert = new Alert("Validation Error", "Please enter the Anniversary day between 1 to 31", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, anniversaryForm);
                } else {
                    // The raw text, such as "07", is kept for the result title, while the search
                    // gets the day without its leading zero.
                    anniversaryDay = dt;
                    // Only one leading zero is removed, so "07" becomes "7"; "00" never reaches
                    // this point because 0 fails the range test.
                    if (dt.charAt(0) == '0') {
                        dt = dt.substring(1);
                    }
                    // A new controller per search, kept in anniversarySearch; its listForm is
                    // where the contact list's Back goes when actionCode is 5.
                    anniversarySearch = new AnniversaryController();
                    // as for birthdays: no waiting form is shown for this search
                    replaceWaitingForm();
                    setWaitingForm();
                    anniversarySearch.showAnniversaries(dt);
                }
            } else if (command == backCommandAnniversaryForm) {
                // The field and the form are dropped so the next visit builds them again,
                // prefilled with the current day.
                anniversaryDateTextField = null;
                anniversaryForm.deleteAll();
                anniversaryForm = null;
                switchDisplayable(null, getModuleList());
            }
        } else if (displayable == anniversaryResultForm) {
            if (command == backCommandAnniversaryResultForm) {
                // The result form is discarded so the next search rebuilds it with a new title.
                // Back goes to the screen last pushed on the history.
                anniversaryResultForm.deleteAll();
                anniversaryResultForm = null;
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == groupSummaryTextBox) {
            if (command == backCmdGroupSummaryTextBox) {
                // smsBackTarget is the paged list given to getGroupSummaryTextBox(title, text,
                // target) or to getContactList1.
                switchDisplayable(null, smsBackTarget);
            } else if (command == sendCmdGroupSummaryTextBox) {
                // The SMS body is the summary, a new line, a fixed contact line and the configured
                // signature. The To field is cleared so the user enters the number.
                getTextField().setString(getGroupSummaryTextBox().getString() + "\n" + "Kindly contact 4 details - " + ReminderConfig.getSignature());
                getPhoneTextField1().setString("");
                switchDisplayable(null, getSmsForm());
                // Summary messages offer no Include Addr, so the command is removed from the SMS
                // form after it is shown.
                getSmsForm().removeCommand(getInclAddrCommand());
                // Pushed so that Back or Cancel on the SMS form pops back to this text box.
                pushScreen(groupSummaryTextBox);
            }
        } else if (displayable == groupSummaryForm) {
            if (command == backCommandGroupSummaryForm) {
                switchDisplayable(null, popScreen());
            } else if (command == sendCommandGroupSummaryForm) {
                // Puts the summary field plus the signature into the SMS body and pushes this form
                // for the SMS form's Back.
                getTextField().setString(getGroupSummaryTxt().getString() + ReminderConfig.getSignature());
                pushScreen(groupSummaryForm);
            }
        } else if (displayable == pdDueDatewiseResultForm) {
            if (command == backCommandPDDateWiseResult) {
                // Back from the date-wise results starts over: the form is discarded, paging goes
                // to 1, the history is emptied, and the search form shows again with the days last
                // entered.
                pdDueDatewiseResultForm.deleteAll();
                pdDueDatewiseResultForm = null;
                resetNavIndex();
                resetHistory();
                switchDisplayable(null, getFrmSearchPDDateWise());
            } else if (command == cmdPddDwContact) {
                actionCode = 733;
                startWorkerThread();
            } else if (command == cmdPddDwPolicies) {
                actionCode = 732;
                searchActionCode = 73;
                startWorkerThread();
            }
        } else if (displayable == pdphClientResultForm) {
            if (command == contactCommandPDPHClient) {
                // The code also steers the contact list's Back: 7223 starts with "722", so Back
                // returns to this holder-client form.
                actionCode = 7223;
                startWorkerThread();
            } else if (command == policyDetailCommandPDPHClient) {
                switchDisplayable(null, getPDPHClientResultForm());
                actionCode = 7222;
                startWorkerThread();
            } else if (command == smsCommandPDPHClient) {
                actionCode = 7221;
                startWorkerThread();
            } else if (command == backCommandPDPHClient) {
                switchDisplayable(null, popScreen());
            } else if (command == cmdPdNextPHClientForm) {
            } else if (command == cmdPdPreviousPHClientForm) {
            }
        } else if (displayable == pdphForm) {
            if (command == contactCommandPDPH) {
                // 723 starts with "72" but not "722", so the contact list's Back returns to the
                // holder result form.
                actionCode = 723;
                startWorkerThread();
            } else if (command == policiesCommandPDPH) {
                actionCode = 722;
                startWorkerThread();
            } else if (command == smsCommandPDPH) {
                actionCode = 721;
                startWorkerThread();
            } else if (command == backCommandPDPH) {
                pdphForm.deleteAll();
                pdphForm = null;
                switchDisplayable(null, popScreen());
            } else if (command == cmdPdNextPHForm) {
            } else if (command == cmdPdPreviousPHForm) {
            }
        } else if (displayable == pdphSearchForm) {
            if (command == backCommandPDPHSearch) {
                switchDisplayable(null, getPremiumDueModuleList());
            } else if (command == searchCommandPDPHSearch) {
                // pageAction 72 makes getPDPHResultForm build its plain layout, the table without
                // the group items or SMS command. currentPage restarts at 1.
                pageAction = 72;
                actionCode = 72;
                currentPage = 1;
                startWorkerThread();
            }
        } else if (displayable == pdPolicyDetailTextBox) {
            if (command == sendToClientCommandPDPolicyDetailTextBox) {
                try {
                    if (smsNumber != null || smsNumber.length() != 0) {
                        // smsMode 2 marks a client message, so Include Addr reads the member file.
                        smsMode = 2;
                        // returnScreen is where a call or number choice goes back to;
                        // numberTargetScreen is the form that receives the chosen number.
                        returnScreen = pdPolicyDetailTextBox;
                        numberTargetScreen = getSmsForm();
                        // The body is the detail text, a blank line, the fixed contact line and
                        // the signature.
                        getTextField().setString(pdPolicyDetailTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + ReminderConfig.getSignature());
                        // detailText picks whose phone is parsed: the group search's selected
                        // phone, the holder search's contact phone or the date-wise search's
                        // contact phone. parsePhoneNumberTextField then shows the SMS form, or the
                        // number-choice form when there are several numbers.
                        if (detailText.equals("Group")) {
                            parsePhoneNumberTextField(PremiumDueBrowser.selectedPhone);
                        } else if (detailText.equals("PH")) {
                            parsePhoneNumberTextField(PremiumDueScreen.contactPhone);
                        } else if (detailText.equals("DueDt")) {
                            parsePhoneNumberTextField(PremiumDueScreen2.contactPhone);
                        }
                        // Pushed after the screen switch so the SMS form's Back pops to this box;
                        // the return skips the lines that clear the To field.
                        pushScreen(pdPolicyDetailTextBox);
                        return;
                    }
                    smsNumberField.setString("");
                    Display.getDisplay(this).setCurrentItem(smsNumberField);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (command == sendToGroupCommandPDPolicyDetailTextBox) {
                try {
                    if (lastOutput == null && lastOutput.length() == 0) {
                        smsNumberField.setString("");
                        Display.getDisplay(this).setCurrentItem(smsNumberField);
                    } else {
                        // smsMode 1 marks a group message, so Include Addr reads the group file.
                        smsMode = 1;
                        returnScreen = pdPolicyDetailTextBox;
                        numberTargetScreen = getSmsForm();
                        smsBodyField.setString(pdPolicyDetailTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + ReminderConfig.getSignature());
                        parsePhoneNumberTextField(lastOutput);
                        if (detailText.equals("Group")) {
                            parsePhoneNumberTextField(PremiumDueBrowser.selectedEmail);
                        } else if (detailText.equals("PH")) {
                            parsePhoneNumberTextField(PremiumDueScreen.contactEmail);
                        } else if (detailText.equals("DueDt")) {
                            parsePhoneNumberTextField(PremiumDueScreen2.contactEmail);
                        }
                    }
                    pushScreen(pdPolicyDetailTextBox);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (command == backCommandPDPolicyDetail) {
                // For the premium-due searches (searchKind 51 to 53, set in
                // premiumDueModuleListAction), Back returns to the paged list given to
                // getPDPolicyDetailTextBox1; any other kind pops the history.
                if (searchKind != 51 && searchKind != 52 && searchKind != 53) {
                    switchDisplayable(null, popScreen());
                } else {
                    switchDisplayable(null, pdPolicyBackTarget);
                }
            }
        } else if (displayable == pdPolicyForm) {
            if (command == contactCommandPDPolicy) {
                // 7133 starts with "713", so the contact list's Back later returns to the
                // premium-due policy form.
                actionCode = 7133;
                startWorkerThread();
            } else if (command == policyDetailCommand) {
                actionCode = 7132;
                startWorkerThread();
            } else if (command == backCommandPDPolicy) {
                switchDisplayable(null, popScreen());
            } else if (command == smsCommandPDPolicy) {
                // 7131 also matches the "713" prefix when the contact list's Back is resolved.
                actionCode = 7131;
                startWorkerThread();
            }
        } else if (displayable == policyHoldersForm) {
            if (command == backCommandPolicyHoldersForm) {
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == policyDetailTextBox) {
            if (command == sendToGroupCommandPolicyDetail) {
                // Policy detail messages are sent without the Include Addr option.
                getSmsForm().removeCommand(inclAddrCommand);
                try {
                    smsMode = 1;
                    try {
                        // Pushed first so that Back or Cancel on the SMS form returns to this box.
                        pushScreen(policyDetailTextBox);
                        getTextField().setString(policyDetailText + "\n" + "Kindly contact 4 details - " + ReminderConfig.getSignature());
                        // returnScreen and numberTargetScreen are set before parsing, because the
                        // parse may show the number-choice form, whose commands read them.
                        returnScreen = getPolicyDetailTextBox();
                        numberTargetScreen = getSmsForm();
                        parsePhoneNumberTextField(policyDetailGroupName);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception e) {
                    switchDisplayable(null, replaceWaitingForm());
                    processedInfoList = null;
                    alert = new Alert("Policy Holders", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, policyDetailTextBox);
                }
            } else if (command == sendToHolderCommandPolicyDetail) {
                getSmsForm().removeCommand(inclAddrCommand);
                try {
                    pushScreen(policyDetailTextBox);
                    // smsMode 2 makes Include Addr use the member file.
                    smsMode = 2;
                    try {
                        returnScreen = policyDetailTextBox;
                        numberTargetScreen = getSmsForm();
                        parsePhoneNumberTextField(policyDetailHolderName);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The body is filled after the SMS form is already shown; it is the same
                    // TextField, so the form shows the new text.
                    getTextField().setString(policyDetailText + "\n" + "Kindly contact 4 details - " + ReminderConfig.getSignature());
                } catch (Exception e) {
                    e.printStackTrace();
                    switchDisplayable(null, replaceWaitingForm());
                    processedInfoList = null;
                    alert = new Alert("Policy Holders", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, policyDetailTextBox);
                }
            } else if (command == backCommandPolicyDetailTextBox) {
                // Back goes to the paged list passed to getPolicyDetailTextBox(target, ...), not
                // through the history.
                switchDisplayable(null, policyDetailBackTarget);
            }
        } else if (displayable == sbGroupForm) {
            if (command == searchCommandSBGroupMain) {
                // Action 61 makes run() search groups with the SB group field's text; paging
                // restarts at 1.
                actionCode = 61;
                currentPage = 1;
                startWorkerThread();
            } else if (command == backCommandSBGroupMain) {
                // Returns to the SB menu list, which stays cached.
                switchDisplayable(null, getSBModuleList());
            }
        } else if (displayable == sbGroupPolicyForm) {
            if (command == contactCommandSBGroupPolicy) {
                actionCode = 6133;
                startWorkerThread();
            } else if (command == policyDetailsCommandSBGroupPolicy) {
                actionCode = 6132;
                startWorkerThread();
            } else if (command == smsCommandSBGroupPolicy) {
                actionCode = 6131;
                startWorkerThread();
            } else if (command == backCommandSBGroupPolicy) {
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == sbGroupListForm) {
            if (command == contactCommandSBGroupResult) {
                actionCode = 612;
                startWorkerThread();
            } else if (command == phCommandSBGroupResult) {
                actionCode = 614;
            } else if (command == policiesCommandSBGroupResult) {
                actionCode = 613;
                startWorkerThread();
            } else if (command == backCommandSBGroupResult) {
                switchDisplayable(null, getSBGroupMainForm());
            }
        } else if (displayable == sbModuleList) {
            if (command == List.SELECT_COMMAND) {
                // The list's implicit select and the Select command run the same action.
                sbModuleListAction();
            } else if (command == selectCommandSBModuleList) {
                sbModuleListAction();
            } else if (command == backCommandSBModuleList) {
                // Clearing the list makes getSBModuleList rebuild it on the next visit.
                sbModuleList.deleteAll();
                sbModuleList = null;
                switchDisplayable(null, getModuleList());
            }
        } else if (displayable == sbphClientResultForm) {
            if (command == pdphContactCommand) {
                actionCode = 6223;
                startWorkerThread();
            } else if (command == pdphPolicyDetailsCommand) {
                actionCode = 6222;
                startWorkerThread();
            } else if (command == pdphSmsCommand) {
                actionCode = 6221;
                startWorkerThread();
            } else if (command == backCommandSBPHClient) {
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == sbphSearchForm) {
            if (command == searchCommandSBPHSearch) {
                // Action 62 makes run() load SB policy holders matching the name field;
                // searchActionCode records the same code.
                actionCode = 62;
                searchActionCode = 62;
                currentPage = 1;
                startWorkerThread();
            } else if (command == backCommandSBPHSearch) {
                switchDisplayable(null, getSBModuleList());
            }
        } else if (displayable == sbphResultForm) {
            if (command == contactCommandSBPH) {
                actionCode = 623;
            } else if (command == policiesCommandSBPH) {
                actionCode = 622;
                startWorkerThread();
            } else if (command == smsCommandSBPH) {
                actionCode = 621;
            } else if (command == backCommandSBPH) {
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == sbPolicyDetailTextBox) {
            if (command == sendToClientCommand) {
                try {
                    // smsMode 2 selects the member file for Include Addr. smsBodyField exists here
                    // because getSBPolicyDetailTextBox(target, text) called getSmsForm, which
                    // creates it.
                    smsMode = 2;
                    returnScreen = sbPolicyDetailTextBox;
                    numberTargetScreen = getSmsForm();
                    smsBodyField.setString(sbPolicyDetailTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + ReminderConfig.getSignature());
                    // detailText, set when the box was opened, picks which search's member mobile
                    // is parsed: the holder search, the group search or the due-date range.
                    if (detailText.equals("PH")) {
                        parsePhoneNumberTextField(PolicyDueListScreen.memberMobile);
                    } else if (detailText.equals("Group")) {
                        parsePhoneNumberTextField(GroupListController.memberMobile);
                    } else if (detailText.equals("DueDt")) {
                        parsePhoneNumberTextField(RangeReport.memberMobile);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Pushed so that the SMS form's Back returns to this box.
                pushScreen(sbPolicyDetailTextBox);
            } else if (command == sendToGroupCommand) {
                try {
                    // smsMode 1 selects the group file for Include Addr.
                    smsMode = 1;
                    returnScreen = sbPolicyDetailTextBox;
                    numberTargetScreen = getSmsForm();
                    smsBodyField.setString(sbPolicyDetailTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + ReminderConfig.getSignature());
                    if (detailText.equals("PH")) {
                        parsePhoneNumberTextField(PolicyDueListScreen.groupMobile);
                    } else if (detailText.equals("Group")) {
                        parsePhoneNumberTextField(GroupListController.groupMobile);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                pushScreen(sbPolicyDetailTextBox);
            } else if (command == backCommandSBPolicyDetail) {
                // Back returns to the list passed to getSBPolicyDetailTextBox(target, text).
                switchDisplayable(null, sbPolicyDetailBackTarget);
            }
        } else if (displayable == birthdayListForm) {
            if (command == backCommandBirthdayList) {
                // The result form is dropped; the day form is kept with the day the user entered.
                birthdayListForm.deleteAll();
                birthdayListForm = null;
                switchDisplayable(null, getBirthdayMainForm());
            } else if (command == contactCommandBirthdayList) {
                // getContactList returns the list filled by the last populateContactList call, or
                // builds an empty one.
                switchDisplayable(null, getContactList());
            }
        } else if (displayable == birthdayInputForm) {
            // The birthday day form uses the client detail form's Back command, so that command is
            // handled here for this form.
            if (command == backCommandClientDetailForm) {
                birthdayField = null;
                birthdayInputForm.deleteAll();
                birthdayInputForm = null;
                switchDisplayable(null, getModuleList());
            } else if (command == birthdayOkCommand) {
                // Same checks as for anniversaries: text that will not parse stays 0, so "32" and
                // "x" both show the error.
                int day = 0;
                String bDay = getDateTextField().getString();
                try {
                    day = Integer.parseInt(bDay);
                } catch (Exception e) {
                }
                if (bDay == null || bDay.trim().length() == 0) {
                    alert = new Alert("Validation Error", "Please enter the Birthday between 1 to 31", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, birthdayInputForm);
                } else if (day > 31 || day < 1) {
                    alert = new Alert("Validation Error", "Please enter the Birthday between 1 to 31", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, birthdayInputForm);
                } else {
                    // anniversaryDay also holds the birthday day; getBirthdayListForm builds its
                    // title from it.
                    anniversaryDay = bDay;
                    // birthdaySearch is static, so the contact list can later go back to birthdaySearch.resultScreen
                    // when actionCode is 3.
                    birthdaySearch = new BirthdaySearchScreen();
                    if (bDay.charAt(0) == '0') {
                        bDay = bDay.substring(1);
                    }
                    // no waiting form is shown for this search: one left by an earlier search is
                    // put away, so that "No Record Found" returns to the day form
                    replaceWaitingForm();
                    setWaitingForm();
                    birthdaySearch.showBirthdays(bDay);
                }
            }
        } else if (displayable == clientDetailForm) {
            if (command == backCommandClientDetailForm) {
                // groupSelected is set when an entry is chosen on the group list, so Back returns
                // there instead of to the member list.
                if (!groupSelected) {
                    switchDisplayable(null, getClientResultList());
                } else {
                    switchDisplayable(null, getGroupResultList());
                }
            } else if (command == callCommand) {
                try {
                    // returnScreen makes Back on the number-choice or voice-call form return to
                    // this detail form. phoneNumber was set by clientResultListAction from the
                    // first non-blank mobile.
                    returnScreen = clientDetailForm;
                    initiateCallProcedure(phoneNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                    alert = new Alert("Calling Error", "Your call is failed", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alert);
                }
            } else if (command == sendSmsCommand) {
                // The compose form is dropped so getSendSMSForm builds new fields, with the To
                // field filled from phoneNumber.
                if (composeSmsForm != null) {
                    composeSmsForm = null;
                }
                pushScreen(clientDetailForm);
                returnScreen = clientDetailForm;
                numberTargetScreen = getSendSMSForm();
                // Both fields are cleared before the number is parsed into the To field.
                getTextField().setString("");
                getMsgTextField().setString("");
                parsePhoneNumberTextField(phoneNumber);
            }
        } else if (displayable == clientForm) {
            if (command == searchClientCommand) {
                // The search form is pushed so the result list's Back can return to it; run() then
                // runs the member or group search chosen by actionCode.
                pushScreen(clientForm);
                startWorkerThread();
            } else if (command == backCommandClientForm) {
                switchDisplayable(null, getMainClientList());
            }
        } else if (displayable == clientResultList) {
            if (command == List.SELECT_COMMAND) {
                clientResultListActionNew();
            } else if (command == backCommandClientResult) {
                // Back pops the history, normally to the search form pushed before the search.
                switchDisplayable(null, popScreen());
            } else if (command == contactInfoCommand) {
                clientResultListActionNew();
            }
        } else if (displayable == contactInfoForm) {
            if (command == contactListBackCommand) {
                switchDisplayable(null, getContactList());
            }
        } else if (displayable == contactList) {
            if (command == List.SELECT_COMMAND) {
                contactListAction();
            } else if (command == contactBackToListCommand) {
                // contactText is cleared so the next business card holds only the next contact's
                // details.
                contactText = "";
                // The Back target depends on actionCode, tested in order. 421 matches the "42"
                // prefix and goes to smsBackTarget; 7223 matches "722" and goes to the
                // holder-client form; 723 matches "72" and goes to the holder result form; 55
                // resets actionCode to 2 and returns to clientListNew.
                if (actionCode == 3) {
                    switchDisplayable(null, birthdaySearch.listScreen);
                } else if (actionCode == 71) {
                    switchDisplayable(null, smsBackTarget);
                } else if (actionCode == 72) {
                    switchDisplayable(null, smsBackTarget);
                } else if (actionCode == 72) {
                    switchDisplayable(null, smsBackTarget);
                } else if (actionCode == 73) {
                    switchDisplayable(null, smsBackTarget);
                } else if (actionCode == 61) {
                    switchDisplayable(null, smsBackTarget);
                } else if (actionCode == 62) {
                    switchDisplayable(null, smsBackTarget);
                } else if (actionCode == 900) {
                    switchDisplayable(null, smsBackTarget);
                } else if (actionCode == 412) {
                    switchDisplayable(null, searchPolicyGroupList);
                } else if (actionCode == 1) {
                    switchDisplayable(null, smsBackTarget);
                } else if (actionCode == 2) {
                    switchDisplayable(null, smsBackTarget);
                } else if ((actionCode + "").startsWith("42")) {
                    switchDisplayable(null, smsBackTarget);
                } else if (actionCode == 5) {
                    switchDisplayable(null, anniversarySearch.listForm);
                } else if (actionCode == 712) {
                    switchDisplayable(null, getPremiumDueGroupResultForm());
                } else if ((actionCode + "").startsWith("722")) {
                    switchDisplayable(null, getPDPHClientResultForm());
                } else if ((0 + "").startsWith("713")) {
                    policyIndex = 0;
                    switchDisplayable(null, getPDPolicyResultForm());
                } else if ((actionCode + "").startsWith("72")) {
                    switchDisplayable(null, getPDPHResultForm());
                } else if ((actionCode + "").startsWith("713")) {
                    switchDisplayable(null, getPDPolicyResultForm());
                } else if ((0 + "").startsWith("12345676")) {
                    switchDisplayable(null, getPoliciesNoResultForm());
                } else if (actionCode == 55) {
                    actionCode = 2;
                    switchDisplayable(null, clientListNew);
                } else if (actionCode == 410) {
                    switchDisplayable(null, smsBackTarget);
                }
                // Dropping the list makes getContactList or getContactList1 build a fresh one next
                // time, with all its commands.
                contactList = null;
            } else if (command == contactCallCommand) {
                try {
                    String number;
                    // Entries come from populateContactList as "Label :value". A selected entry
                    // starting with 'M' (Mobile) or 'T' (Tel) is used directly. Otherwise the list
                    // is scanned: the first Mobile entry wins, or else the last Tel entry.
                    int i = contactList.getSelectedIndex();
                    System.out.println(contactList.getString(i));
                    if (contactList.getString(i).charAt(0) != 'M' && contactList.getString(i).charAt(0) != 'T') {
                        int phoneIndex = 0;
                        boolean phoneFound = false;
                        for (int j = 0; j < contactList.size(); j++) {
                            if (contactList.getString(j).charAt(0) == 'M') {
                                phoneIndex = j;
                                phoneFound = true;
                                break;
                            }
                            if (contactList.getString(j).charAt(0) == 'T') {
                                phoneIndex = j;
                                phoneFound = true;
                            }
                        }
                        if (phoneFound) {
                            String entryText = contactList.getString(phoneIndex);
                            // The number is everything after the first ':', so "Mobile1 :98 7654"
                            // gives " 98 7654"; parsePhoneNumberForCall later drops the spaces.
                            int index = entryText.indexOf(":") + 1;
                            number = entryText.substring(index, entryText.length());
                            // A blank number falls back to fixed positions 4, 2 and 1, which
                            // assume the full entry layout. A position past the end throws, and
                            // the catch below shows the call error.
                            if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                entryText = contactList.getString(4);
                                index = entryText.indexOf(":") + 1;
                                number = entryText.substring(index, entryText.length());
                                if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                    entryText = contactList.getString(2);
                                    index = entryText.indexOf(":") + 1;
                                    number = entryText.substring(index, entryText.length());
                                    if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                        entryText = contactList.getString(1);
                                        index = entryText.indexOf(":") + 1;
                                        number = entryText.substring(index, entryText.length());
                                    }
                                }
                            }
                        } else {
                            number = "";
                        }
                    } else {
                        // A selected Mobile or Tel entry is used as it is, with fixed fallbacks at
                        // positions 3, 4, 2 and 1 when its value is blank.
                        String entryText = contactList.getString(contactList.getSelectedIndex());
                        int index = entryText.indexOf(":") + 1;
                        number = entryText.substring(index, entryText.length());
                        if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                            entryText = contactList.getString(3);
                            index = entryText.indexOf(":") + 1;
                            number = entryText.substring(index, entryText.length());
                            if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                entryText = contactList.getString(4);
                                index = entryText.indexOf(":") + 1;
                                number = entryText.substring(index, entryText.length());
                                if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                    entryText = contactList.getString(2);
                                    index = entryText.indexOf(":") + 1;
                                    number = entryText.substring(index, entryText.length());
                                    if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                        entryText = contactList.getString(1);
                                        index = entryText.indexOf(":") + 1;
                                        number = entryText.substring(index, entryText.length());
                                    }
                                }
                            }
                        }
                    }
                    // Back on the call forms returns to this contact list.
                    returnScreen = contactList;
                    initiateCallProcedure(number);
                } catch (Exception e) {
                    // Any exception ends here, including a fallback position past the end of the
                    // list.
                    alert = new Alert("Calling Error", "Your call is failed", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alert);
                }
            } else if (command == contactSmsCommand) {
                // For birthdays (3) and anniversaries (5) the body is prefilled with a greeting,
                // the module's template and the signature, and Templates is offered. Other modules
                // remove both extra commands from an existing form.
                if (actionCode != 5 && actionCode != 3) {
                    if (smsComposeForm != null) {
                        smsComposeForm.removeCommand(getTemplatesCommandSmsForm());
                        smsComposeForm.removeCommand(getInclAddrCommand());
                    }
                } else {
                    getSmsForm();
                    if (actionCode == 3) {
                        smsBodyField.setString("Dear " + contactName + ",\n" + ReminderConfig.getBirthdayTemplate() + "\n\n" + "From " + ReminderConfig.getSignature());
                    } else if (actionCode == 5) {
                        smsBodyField.setString("Dear " + contactName + ",\n" + ReminderConfig.getAnniversaryTemplate() + "\n\n" + "From " + ReminderConfig.getSignature());
                    }
                    smsComposeForm.addCommand(getTemplatesCommandSmsForm());
                    smsComposeForm.removeCommand(getInclAddrCommand());
                }
                String number;
                int i = contactList.getSelectedIndex();
                System.out.println(contactList.getString(i));
                // Only Mobile entries count here, not Tel. A non-Mobile selection uses the first
                // Mobile entry, with position 4 as fallback, or an empty number when there is no
                // Mobile entry.
                if (contactList.getString(i).charAt(0) != 'M') {
                    int phoneIndex = 0;
                    boolean phoneFound = false;
                    for (int j = 0; j < contactList.size(); j++) {
                        if (contactList.getString(j).charAt(0) == 'M') {
                            phoneIndex = j;
                            phoneFound = true;
                            break;
                        }
                    }
                    if (phoneFound) {
                        String entryText = contactList.getString(phoneIndex);
                        int index = entryText.indexOf(":") + 1;
                        number = entryText.substring(index, entryText.length());
                        if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                            entryText = contactList.getString(4);
                            index = entryText.indexOf(":") + 1;
                            number = entryText.substring(index, entryText.length());
                        }
                    } else {
                        number = "";
                    }
                } else {
                    String entryText = contactList.getString(contactList.getSelectedIndex());
                    int index = entryText.indexOf(":") + 1;
                    number = entryText.substring(index, entryText.length());
                    System.out.println("mobileNo :" + number);
                    // A blank Mobile value falls back to positions 3 and then 4.
                    if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                        entryText = contactList.getString(3);
                        index = entryText.indexOf(":") + 1;
                        number = entryText.substring(index, entryText.length());
                        if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                            entryText = contactList.getString(4);
                            index = entryText.indexOf(":") + 1;
                            number = entryText.substring(index, entryText.length());
                        }
                    }
                }
                // returnScreen, the history push and numberTargetScreen are all set before the
                // parse, because the parse switches to the SMS form or the number-choice form.
                returnScreen = contactList;
                pushScreen(contactList);
                numberTargetScreen = getSmsForm();
                parsePhoneNumberTextField(number);
            } else if (command == viewCommand) {
                // The view form is rebuilt each time; the entry's text and the list's title, the
                // contact's name, are set after it is shown.
                viewContactForm = null;
                switchDisplayable(null, getViewContactListForm());
                contactViewItem.setText(contactList.getString(contactList.getSelectedIndex()));
                viewContactForm.setTitle(contactList.getTitle());
            } else if (command == sendBusinessCardCommand) {
                // A business card goes to a number the user types: the To field is cleared and the
                // body is contactText, the contact's fields one per line.
                returnScreen = contactList;
                pushScreen(contactList);
                getSmsForm();
                smsNumberField.setString("");
                System.out.println(contactText);
                smsBodyField.setString(contactText);
                switchDisplayable(null, smsComposeForm);
            }
        } else if (displayable == disclaimerForm) {
            if (command == acceptCommand) {
                // PAGE_SIZE is loaded only here, so any paging arithmetic before acceptance uses
                // 0.
                PAGE_SIZE = ReminderConfig.getPageSize();
                switchDisplayable(null, getModuleList());
            } else if (command == rejectCommand) {
                exitMIDlet();
            }
        } else if (displayable == errorFilesTextBox) {
            // The error box offers Exit or Continue; Continue goes on to the terms screen.
            if (command == exitCommand1) {
                exitMIDlet();
            } else if (command == continueCommandErrorTextBox) {
                switchDisplayable(null, getDisclaimerForm());
            }
        } else if (displayable == pdDateWiseSearchForm) {
            if (command == backCommandPDDateWiseSearch) {
                // The form is discarded so the next visit recomputes the default days from today.
                pdDateWiseSearchForm.deleteAll();
                pdDateWiseSearchForm = null;
                switchDisplayable(null, getPremiumDueModuleList());
            } else if (command == showCommandPDDateWiseSearch) {
                // Action 73 makes run() search premium dues between the two day fields.
                actionCode = 73;
                currentPage = 1;
                startWorkerThread();
            }
        } else if (displayable == groupForm) {
            if (command == backCommandMain) {
                switchDisplayable(null, getMainClientList());
            } else if (command == searchCommandGroupForm) {
                // Runs the search for the current actionCode, which is 2 when this form was opened
                // from the customers list.
                startWorkerThread();
            }
        } else if (displayable == groupResultList) {
            if (command == List.SELECT_COMMAND) {
                // Marks that the client detail form was reached from the group list, for its Back.
                groupSelected = true;
                groupResultListAction();
            } else if (command == backCommandGroupList) {
                // the next search builds the list again
                groupResultList = null;
                switchDisplayable(null, popScreen());
            } else if (command == showMembersCommand) {
                try {
                    int selectedIndex = groupResultList.getSelectedIndex();
                    selectedIndex++;
                    String fileName = (String) ((RecordFetcher) null).getTable().get("" + selectedIndex);
                    recordFetcher = new RecordFetcher(fileName, 0, ReminderConfig.clientsPath);
                    recordFetcher.loadMatchingRows();
                    clientResultList = null;
                    switchDisplayable(null, getClientResultList());
                    pushScreen(groupResultList);
                } catch (Exception e) {
                    switchDisplayable(null, replaceWaitingForm());
                    processedInfoList = null;
                    alert = new Alert("Group", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, groupResultList);
                }
            } else if (command == contactInfoCommandGroupList) {
                // Contact Info on a group builds the contact list from the fetcher's entries.
                groupResultListActionNew();
            }
        } else if (displayable == mainClientList) {
            if (command == List.SELECT_COMMAND) {
                mainClientListAction();
            } else if (command == backCommandMain) {
                // The customers list is dropped so it is built again on the next visit.
                mainClientList = null;
                switchDisplayable(null, getModuleList());
            } else if (command == showCommandMainClientList) {
                mainClientListAction();
            }
        } else if (displayable == moduleList) {
            if (command == List.SELECT_COMMAND) {
                moduleListAction();
            } else if (command == moduleExitCommand) {
                exitMIDlet();
            } else if (command == showCommandModuleList) {
                moduleListAction();
            }
        } else if (displayable == policyDetailList) {
            if (command == List.SELECT_COMMAND) {
                policyDetailListAction();
            } else if (command == policyBackCommand) {
                switchDisplayable(null, getModuleList());
            } else if (command == searchCommandPolicyDetailList) {
                policyDetailListAction();
            }
        } else if (displayable == pdGroupResultForm) {
            if (command == backCommandPremiumDueGroupResult) {
                switchDisplayable(null, popScreen());
            } else if (command == contactCommandPremiumDueGroupResultForm) {
                // 712 also makes the contact list's Back return to this group result form.
                actionCode = 712;
                startWorkerThread();
            } else if (command == policiesCommandPremiumDueGroup) {
                actionCode = 713;
                startWorkerThread();
            } else if (command == policyHolderSummaryCommand) {
                // pageAction 714 makes getPDPHResultForm include the group name, the total due and
                // the SMS command.
                actionCode = 714;
                pageAction = 714;
                startWorkerThread();
            }
        } else if (displayable == premiumDueMainForm) {
            if (command == showCommandPremiumDueMainForm) {
                switchDisplayable(null, getModuleList());
            } else if (command == backCommandPremiumDueMainForm) {
                switchDisplayable(null, getPremiumDueModuleList());
            }
        } else if (displayable == premiumDueModuleList) {
            if (command == List.SELECT_COMMAND) {
                premiumDueModuleListAction();
            } else if (command == backCommandPremiumDueModuleList) {
                switchDisplayable(null, getModuleList());
            } else if (command == selectCommandPremiumDueModuleList) {
                premiumDueModuleListAction();
            }
        } else if (displayable == premiumDueGroupForm) {
            if (command == backCommandPremiumDueGroupForm) {
                switchDisplayable(null, getPremiumDueModuleList());
            } else if (command == searchCommandPremiumDueGroupForm) {
                // Action 71 makes run() search premium dues by group text; paging restarts at 1.
                actionCode = 71;
                currentPage = 1;
                startWorkerThread();
            }
        } else if (displayable == searchPolicyGroupForm) {
            if (command == backCommandPolicyGroupForm) {
                // The policy menu is dropped and rebuilt on return.
                if (policyDetailList != null) {
                    policyDetailList = null;
                }
                switchDisplayable(null, getPolicyDetailList());
            } else if (command == showCommandSearchPolicyGroupForm) {
                // Action 410 makes run() search policy groups with the group field's text.
                actionCode = 410;
                startWorkerThread();
            }
        } else if (displayable == searchPolicyGroupList) {
            if (command == groupSummaryCommand) {
                try {
                    // The summary box is shown first and filled afterwards; its content updates in
                    // place.
                    switchDisplayable(null, getGroupSummaryTextBox());
                    int selectedIndex = searchPolicyGroupList.getSelectedIndex();
                    // Rows from getSummaries line up with the list entries, because
                    // populateSearchPolicyGroupList appended them in the same order. Each row
                    // holds the group name at 0, its id at 1 and its phone at 2.
                    String[] row = (String[]) policyGroupSearch.getSummaries().elementAt(selectedIndex);
                    phoneNumber = row[2];
                    // A non-numeric id throws NumberFormatException, which ends in the "No Record
                    // Found" alert over the list.
                    int groupId = Integer.parseInt(row[1]);
                    // The summary file is chosen by the first letter of the group name.
                    String fileName = getFileName(row[0], ReminderConfig.groupSummaryPath);
                    groupSummaryRecord = new RecordSearch(groupId + "", 0, 0, fileName);
                    groupSummaryRecord.loadDetailRow();
                    String[] values = groupSummaryRecord.getDetailRow();
                    String[] labels = groupSummaryRecord.getHeaderRow();
                    groupSummaryTextBox.setTitle("Insurance Summary");
                    StringBuffer buffer = new StringBuffer();
                    // Columns 0 and 1 and the last column are left out: with 8 values, indexes 2
                    // to 6 are shown, each as "label:value". Labels are read at the same index, so
                    // the header row must be at least as long as the detail row.
                    for (int i = 2; i < values.length - 1; i++) {
                        String label = labels[i];
                        // mobile numbers are left out of the summary text
                        if (label != null && label.trim().length() != 0 && !label.trim().equals("Group Mobile")
                                && !label.trim().equals("Memb.Mobile")) {
                            buffer.append(label + ":" + values[i] + "\n");
                        }
                    }
                    groupSummaryTextBox.setString("Insurance Summary of " + values[1] + "\n" + buffer.toString());
                    // 411 makes Back on the compose form return to the group summary form, and is
                    // one of goBack's cases.
                    actionCode = 411;
                    pushScreen(searchPolicyGroupList);
                } catch (Exception e) {
                    switchDisplayable(null, replaceWaitingForm());
                    processedInfoList = null;
                    alert = new Alert("GroupSummary", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, searchPolicyGroupList);
                }
            } else if (command == List.SELECT_COMMAND) {
                searchPolicyGroupListAction();
            } else if (command == backCommandPolicyGroupList) {
                // All state from this group search is dropped; the next visit to the list rebuilds
                // it from the field's text.
                policyGroupSearch = null;
                groupSummaryRecord = null;
                policyRecord = null;
                recordFetcher = null;
                groupRecordFetcher = null;
                searchPolicyGroupList = null;
                switchDisplayable(null, getSearchPolicyGroupForm());
            }
        } else if (displayable == searchPolicyHolderForm) {
            if (command == backCommandPolicyHolderSearchForm) {
                switchDisplayable(null, getPolicyDetailList());
            } else if (command == okCommandSearchPolicyHolderForm) {
                // Action 421 makes run() search policy holders by name; its contact Back resolves
                // through the "42" prefix.
                actionCode = 421;
                startWorkerThread();
            }
        } else if (displayable == searchPolicyNoForm) {
            if (command == backCommandPolicyNoForm) {
                switchDisplayable(null, getPolicyDetailList());
            } else if (command == showCommandSearchPolicyNoForm) {
                // Action 431 makes run() search by policy number.
                actionCode = 431;
                startWorkerThread();
            }
        } else if (displayable == composeSmsForm) {
            if (command == backCommandComposeSmsForm) {
                // Back clears both fields and returns to the group summary form after a summary
                // (411), otherwise to the client detail form.
                messageField.setString("");
                phoneField.setString("");
                if (actionCode == 411) {
                    switchDisplayable(null, getGroupSummaryForm());
                } else {
                    switchDisplayable(null, getClientDetailForm());
                }
            } else if (command == exitCommandMain) {
                exitMIDlet();
            } else if (command == okCommandComposeSmsForm) {
                // A number must be present before the cost alert; the message itself may be empty.
                if (phoneField.getString() != null && phoneField.getString().length() != 0) {
                    showMessageCostAlert(composeSmsForm);
                } else {
                    alert = new Alert("Validation Error", "Enter atleast 1 recepient in the To field.", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    Display.getDisplay(this).setCurrent(alert);
                }
            }
        } else if (displayable == smsComposeForm) {
            if (command == backCommandSmsForm) {
                // Templates is removed and the body cleared before the form is discarded.
                smsComposeForm.removeCommand(getTemplatesCommandSmsForm());
                smsBodyField.setString("");
                // The history is popped to show the screen that opened the SMS form; smsMode and
                // the address flag are reset so the next message starts without them.
                switchDisplayable(null, popScreen());
                smsMode = 0;
                smsTemplateLoaded = 0;
                // The form is discarded, but smsNumberField and smsBodyField stay in their fields
                // and are reused by the next getSmsForm.
                smsComposeForm.deleteAll();
                smsComposeForm = null;
                // Once a detail box has been opened, the rebuilt form gets Include Addr again.
                if (detailOpened) {
                    getSmsForm();
                    smsComposeForm.addCommand(getInclAddrCommand());
                }
            } else if (command == inclAddrCommand) {
                if (smsTemplateLoaded == 0) {
                    Vector addrVector = new Vector();
                    if (smsMode == 1) {
                        // groupCode, groupName, memberCode and memberName come from
                        // setGroupMemberData. Group messages look up the group code in the group
                        // name-wise folder; member messages look up the member code in the client
                        // name-wise folder.
                        recordFetcher = new RecordFetcher(groupCode, 0, ReminderConfig.groupNamewisePath);
                        recordFetcher.loadMatchFile(groupName);
                        addrVector = recordFetcher.getMatches();
                    } else if (smsMode == 2) {
                        recordFetcher = new RecordFetcher(memberCode, 1, ReminderConfig.clientsNameWisePath);
                        recordFetcher.loadMatchFile(memberName);
                        addrVector = recordFetcher.getMatches();
                    }
                    // Only the first match is used. Columns 3 to 7 are read as home address, two
                    // landlines and two mobiles, so each row needs at least 8 fields. With no
                    // match (or smsMode 0) the user is told and the message is left as it is.
                    if (addrVector.size() == 0) {
                        alert = new Alert("Include Addr", "No Record Found", null, AlertType.INFO);
                        alert.setTimeout(Alert.FOREVER);
                        switchDisplayable(alert, smsComposeForm);
                        return;
                    }
                    String[] addrResult = (String[]) addrVector.elementAt(0);
                    // naIfEmpty turns each empty column into "NA"; a null column would throw.
                    String homeAddr = naIfEmpty(addrResult[3]);
                    String tel1 = naIfEmpty(addrResult[4]);
                    String tel2 = naIfEmpty(addrResult[5]);
                    String mobile1 = naIfEmpty(addrResult[6]);
                    String mobile2 = naIfEmpty(addrResult[7]);
                    String addrToSms = "\n" + "ADDR. - " + homeAddr + "\n"
                            + "Tel (R) - " + tel1 + "\n"
                            + "Tel (O) - " + tel2 + "\n"
                            + "Mobile1 - " + mobile1 + "\n"
                            + "Mobile2 - " + mobile2 + "\n";
                    String oldText = smsBodyField.getString();
                    // The address block is appended after a blank line, with lines such as "ADDR.
                    // - NA" for an empty home address.
                    smsBodyField.setString(oldText + "\n" + addrToSms);
                    smsTemplateLoaded = 1;
                }
            } else if (command == sendCommandSmsForm) {
                if (getPhoneTextField1().getString().length() != 0) {
                    // The compose form is pushed so that Cancel, and goBack after sending, return
                    // to it.
                    pushScreen(getSmsForm());
                    showMessageCostAlert(getSmsForm());
                } else {
                    alert = new Alert("Validation Error", "Enter atleast 1 recepient in the To field.", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    Display.getDisplay(this).setCurrent(alert);
                }
            } else if (command == templatesCommand) {
                // Opens a template list chosen by selectedModule.
                switchDisplayable(null, getTemplatesList());
            }
        } else if (displayable == templatesList) {
            if (command == List.SELECT_COMMAND) {
                templatesListAction();
            } else if (command == templateBackCommand) {
                // In settings (actionCode 9), Back returns to the anniversary or birthday template
                // form of settingsScreen, which was created when Settings was chosen; otherwise it
                // returns to the SMS form.
                if (actionCode == 9) {
                    switchDisplayable(null, selectedModule == 5 ? settingsScreen.getAnniversaryTemplateForm() : settingsScreen.getBirthdayTemplateForm());
                } else {
                    switchDisplayable(null, getSmsForm());
                }
            } else if (command == templateSelectCommand) {
                String templateText = templatesList.getString(templatesList.getSelectedIndex());
                // In messaging, the chosen template becomes the body with a greeting and
                // signature; in settings its text, with the name filled in, goes into
                // settingsScreen's message field.
                if (actionCode != 9) {
                    smsBodyField.setString("Dear " + contactName + ",\n"
                            + getNewMessage(templateText, contactFullName) + "\n\n"
                            + "From " + ReminderConfig.getSignature());
                    switchDisplayable(null, getSmsForm());
                } else {
                    settingsScreen.getSmsComposerForm();
                    settingsScreen.getSmsMessageField().setString(getNewMessage(templateText, contactFullName));
                    switchDisplayable(null, settingsScreen.getSmsComposerForm());
                }
            }
        } else if (displayable == viewContactForm) {
            if (command == backCommandViewContact) {
                switchDisplayable(null, getContactList());
            }
        } else if (displayable == welcomeForm) {
            if (command == continueCommand) {
                switchDisplayable(null, getDisclaimerForm());
            }
        } else if (displayable == alert) {
            if (command == costOkCommand) {
                boolean sendStatus = false;
                try {
                    String messageDetails;
                    String mobileNo;
                    // Every case reads the same two fields: the body and the To number.
                    switch (actionCode) {
                        case 1:
                            messageDetails = getTextField().getString();
                            mobileNo = getPhoneTextField1().getString();
                            break;
                        case 3:
                            messageDetails = getTextField().getString();
                            mobileNo = getPhoneTextField1().getString();
                            break;
                        case 5:
                            messageDetails = getTextField().getString();
                            mobileNo = getPhoneTextField1().getString();
                            break;
                        default:
                            messageDetails = getTextField().getString();
                            mobileNo = getPhoneTextField1().getString();
                            break;
                    }
                    SmsSender smsSend = new SmsSender();
                    // The trimmed body is sent, and send returns whether the message went out.
                    sendStatus = smsSend.send(messageDetails.trim(), mobileNo);
                } catch (Exception e) {
                    alert = new Alert("Error", e.toString(), null, AlertType.ERROR);
                    goBack();
                }
                // A failed send shows "SMS not sent" over the SMS form; goBack also drops the
                // history entry that Send pushed.
                if (!sendStatus) {
                    alert = new Alert("Info", "SMS not sent... Please re-send  ", null, AlertType.INFO);
                    goBack();
                    return;
                }
                try {
                    // On success the alert stays until dismissed, over the SMS form.
                    alert = new Alert("Report Sent", "Message send successfully.... ", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    goBack();
                } catch (Exception e) {
                    alert = new Alert("Error", e.toString(), null, AlertType.ERROR);
                    goBack();
                }
            } else if (command == costCancelCommand) {
                // Cancel pops the compose form that Send pushed, returning to it.
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == choiceForm) {
            if (command == dialOkCommand) {
                if (fromTextField) {
                    try {
                        ChoiceGroup group = (ChoiceGroup) choiceForm.get(0);
                        phoneNumber = group.getString(group.getSelectedIndex());
                        // The chosen number goes to item 0 of whichever SMS form asked for it,
                        // compared by identity with numberTargetScreen.
                        if (numberTargetScreen == getSmsForm()) {
                            ((TextField) getSmsForm().get(0)).setString(phoneNumber);
                        } else {
                            ((TextField) getSendSMSForm().get(0)).setString(phoneNumber);
                        }
                        switchDisplayable(null, numberTargetScreen);
                    } catch (Exception e) {
                    }
                    return;
                }
                ChoiceGroup group = (ChoiceGroup) choiceForm.get(0);
                // Without fromTextField the choice is a number to call, and the voice-call form
                // opens prefilled with it.
                callNumber = group.getString(group.getSelectedIndex());
                switchDisplayable(null, buildVoiceCallForm());
            } else if (command == dialBackCommand) {
                // An SMS number choice discards the history entry its path pushed (a call's
                // choice pushes none), then returnScreen is shown directly.
                if (fromTextField) {
                    popScreen();
                }
                switchDisplayable(null, returnScreen);
            }
        } else if (displayable == phoneDialForm) {
            if (command == dialOkCommand) {
                try {
                    // The number is trimmed and handed to the platform as a "tel:" URL, which asks
                    // the device to place the call.
                    String dialNumber = dialNumberField.getString().trim();
                    if (dialNumber.length() != 0) {
                        platformRequest("tel:" + dialNumber);
                    } else {
                        alert = new Alert("Validation Error", "Please enter the number to be dialed.", null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        switchDisplayable(alert, phoneDialForm);
                    }
                } catch (ConnectionNotFoundException ce) {
                    alert = new Alert("Calling Error", "Your call is failed, please check if the number is proper.", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, phoneDialForm);
                }
            } else if (command == dialBackCommand) {
                // Back goes to the screen saved in returnScreen before the call was started.
                switchDisplayable(null, returnScreen);
            }
        } else if (displayable == maturityRangeForm) {
            if (command == backCommandMaturityRange) {
                // The form is discarded so the next visit recomputes the default days.
                maturityRangeForm.deleteAll();
                maturityRangeForm = null;
                switchDisplayable(null, getSBModuleList());
            } else if (command == showCommandMaturityRange) {
                // Action 900 makes run() search maturities between the two day fields.
                actionCode = 900;
                currentPage = 1;
                startWorkerThread();
            }
        } else if (displayable == processedInfoList || displayable == aboutUsForm) {
            // Both screens carry only a Back command, so any command returns to the module list.
            switchDisplayable(null, getModuleList());
        } else if (displayable == sbMatPolicyDetailTextBox) {
            if (command == sendToClientCommandSBMatPolicyDetail) {
                try {
                    if (smsNumber != null || smsNumber.length() != 0) {
                        // smsMode 2 selects the member file for Include Addr.
                        smsMode = 2;
                        returnScreen = sbMatPolicyDetailTextBox;
                        numberTargetScreen = getSmsForm();
                        // The body is the detail text, a blank line, the contact line and the
                        // signature.
                        getTextField().setString(sbMatPolicyDetailTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + ReminderConfig.getSignature());
                        // detailText picks which search's member mobile is parsed: group, holder
                        // or due-date range.
                        if (detailText.equals("Group")) {
                            parsePhoneNumberTextField(GroupListController.memberMobile);
                        } else if (detailText.equals("PH")) {
                            parsePhoneNumberTextField(PolicyDueListScreen.memberMobile);
                        } else if (detailText.equals("DueDt")) {
                            parsePhoneNumberTextField(RangeReport.memberMobile);
                        }
                        pushScreen(sbMatPolicyDetailTextBox);
                        return;
                    }
                    smsNumberField.setString("");
                    Display.getDisplay(this).setCurrentItem(smsNumberField);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (command == sendToGroupCommandSBMatPolicyDetail) {
                try {
                    if (lastOutput == null && lastOutput.length() == 0) {
                        smsNumberField.setString("");
                        Display.getDisplay(this).setCurrentItem(smsNumberField);
                    } else {
                        // smsMode 1 selects the group file for Include Addr.
                        smsMode = 1;
                        returnScreen = sbMatPolicyDetailTextBox;
                        numberTargetScreen = getSmsForm();
                        smsBodyField.setString(sbMatPolicyDetailTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + ReminderConfig.getSignature());
                        parsePhoneNumberTextField(lastOutput);
                        if (detailText.equals("Group")) {
                            parsePhoneNumberTextField(GroupListController.groupMobile);
                        } else if (detailText.equals("PH")) {
                            parsePhoneNumberTextField(PolicyDueListScreen.groupMobile);
                        } else if (detailText.equals("DueDt")) {
                            parsePhoneNumberTextField(RangeReport.groupMobile);
                        }
                    }
                    pushScreen(sbMatPolicyDetailTextBox);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (command == backCommandSBMatPolicyDetail) {
                // For the SB/maturity searches (95 to 97, set in sbModuleListAction), Back returns
                // to the list given to getSBMatPolicyDetailTextBox1; any other kind pops the
                // history.
                if (searchKind != 95 && searchKind != 96 && searchKind != 97) {
                    switchDisplayable(null, popScreen());
                } else {
                    switchDisplayable(null, sbMatPolicyBackTarget);
                }
            }
        } else if (displayable == clientListNew) {
            if (command == List.SELECT_COMMAND) {
                clientResultListActionNew();
            } else if (command == backCommandClientResult) {
                // The new client list goes back to the screen saved in clientListBackTarget, not
                // through the history stack.
                switchDisplayable(null, clientListBackTarget);
            } else if (command == contactInfoCommand) {
                clientResultListActionNew();
            }
        } else if (displayable == passwordForm) {
            if (command == passwordOkCommand) {
                // Two checks come first: an empty password and one containing a space are each
                // rejected with a two-second alert.
                if (passwordField.getString().equals("")) {
                    alert = new Alert("Info", "Enter the Password !", null, AlertType.INFO);
                    alert.setTimeout(2000);
                    switchDisplayable(null, alert);
                    return;
                }
                if (passwordField.getString().indexOf(" ") >= 0) {
                    alert = new Alert("Info", "Spaces are not allowed in password!", null, AlertType.INFO);
                    alert.setTimeout(2000);
                    switchDisplayable(null, alert);
                    return;
                }
                try {
                    // The record store is created if absent. Record 1 holds a stored password,
                    // compared as text built from its bytes with the platform's default encoding.
                    RecordStore store = RecordStore.openRecordStore("PasswordRecordStore", true);
                    if (store.getNumRecords() > 0) {
                        byte[] stored = new byte[store.getRecordSize(1)];
                        store.getRecord(1, stored, 0);
                        // A mismatch shows a two-second alert and leaves the form in place; a
                        // match opens the terms screen.
                        if (!passwordField.getString().equals(new String(stored))) {
                            alert = new Alert("Info", "Entered Password is incorrect!", null, AlertType.INFO);
                            alert.setTimeout(2000);
                            switchDisplayable(null, alert);
                            return;
                        }
                        switchDisplayable(null, getDisclaimerForm());
                    } else {
                        // without a stored password the default one is derived from the licence key
                        if (passwordField.getString().equals(decodeHexXor("MM-LIPS", ReminderConfig.getPassword()))) {
                            switchDisplayable(null, getDisclaimerForm());
                            return;
                        }
                        alert = new Alert("Info", "Entered Password is incorrect!", null, AlertType.INFO);
                        alert.setTimeout(2000);
                        switchDisplayable(null, alert);
                    }
                } catch (RecordStoreException e) {
                }
            } else {
                // Any command other than Submit, which means Exit, ends the MIDlet.
                exitMIDlet();
            }
        }
    }

    private Notifier notifier;

    /**
     * Splits a ';'-separated string into its parts.
     * @return the parts, or null for a null or empty string
     */
    private static String[] splitFields(String linePart)
    {
        // A non-empty string with no ';' yields a one-element array.
        if (linePart == null || linePart.length() == 0) {
            return null;
        }
        else {
            Vector columnVector = new Vector();
            int startIndex = 0;
            int endIndex = 0;
            int counter = 0;
            // Trace for "a;b;c": the first field ends at the ';' at index 1, giving "a"; the next
            // starts after it and ends at index 3, giving "b"; the last runs to the end, giving
            // "c". The closing ';' is searched from one past the field start, so "a;;b" gives "a"
            // and ";b".
            while (counter == 0 || linePart.indexOf(";", endIndex) != -1) {
                if (counter != 0) {
                    startIndex = linePart.indexOf(";", endIndex);
                    startIndex += 1;
                    endIndex = linePart.indexOf(";", startIndex + 1);
                    if (endIndex == -1) {
                        endIndex = linePart.length();
                    }
                }
                else {
                    endIndex = linePart.indexOf(";", startIndex + 1);
                    if (endIndex == -1) {
                        endIndex = linePart.length();
                    }
                }
                columnVector.addElement(linePart.substring(startIndex, endIndex));
                counter++;
            }
            String chains[] = new String[columnVector.size()];
            columnVector.copyInto(chains);
            return chains;
        }
    }


    private Form buildVoiceCallForm()
    {
        try {
            // The form and its OK/Back commands are rebuilt on every call. dialOkCommand and
            // dialBackCommand are reassigned so that command handling compares against the instances
            // on the form now shown.
            if (phoneDialForm != null) {
                phoneDialForm = null;
                dialNumberField = null;
                dialOkCommand = null;
                dialBackCommand = null;
            }
            phoneDialForm = new Form("Voice Call");
            dialOkCommand = new Command("OK", Command.OK, 0);
            dialBackCommand = new Command("Back", Command.BACK, 0);
            phoneDialForm.addCommand(dialOkCommand);
            phoneDialForm.addCommand(dialBackCommand);
            System.out.println("this.callToNumber" + callNumber);
            // A callNumber longer than 50 characters, or not valid for a phone-number field, makes
            // the TextField constructor throw IllegalArgumentException. The catch then returns the
            // form without the field or the listener.
            dialNumberField = new TextField("Edit the number below to call if it requires:", this.callNumber, 50, TextField.PHONENUMBER);
            phoneDialForm.append(dialNumberField);
            phoneDialForm.setCommandListener(this);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return phoneDialForm;
    }

    private Form buildContactNumberForm()
    {
        try {

            if (choiceForm != null) {
                dialOkCommand = null;
                dialBackCommand = null;
                choiceForm = null;
            }
            choiceForm = new Form(null);
            // For an SMS the choices come from phoneNumber, for a call from callNumber; both hold
            // ';'-separated numbers made by the phone parsers.
            if (fromTextField) {
                numberChoice = new ChoiceGroup("Select one of the mobile number, from below, for this contact.", ChoiceGroup.EXCLUSIVE, splitFields(phoneNumber), null);
            }
            else {
                numberChoice = new ChoiceGroup("Select one of the mobile number, from below, for this contact.", ChoiceGroup.EXCLUSIVE, splitFields(callNumber), null);
            }
            choiceForm.append(numberChoice);
            // New OK and Back commands replace those of any voice-call form; commandAction tells
            // the two forms apart by which one is current.
            dialOkCommand = new Command("OK", Command.OK, 0);
            dialBackCommand = new Command("Back", Command.BACK, 0);
            choiceForm.addCommand(dialOkCommand);
            choiceForm.addCommand(dialBackCommand);
            choiceForm.setCommandListener(this);
        }
        catch (Exception e) {
        }
        return choiceForm;
    }

    /**
     * Drops the last navigation entry and shows the SMS form with the current alert.
     */
    private void goBack()
    {
        // The history must not be empty: removeElementAt(-1) would throw
        // ArrayIndexOutOfBoundsException.
        int i = entryVector.size();
        i--;
        this.entryVector.removeElementAt(i);
        // As in popScreen, the last page entry is kept; unlike popScreen, currentPage is not
        // restored here.
        if (resultVector.size() > 1) {
            int j = this.resultVector.size();
            j--;
            this.resultVector.removeElementAt(j);
        }
        // Every case, default included, shows the current alert over the SMS form.
        switch (this.actionCode) {
            case 1:
                this.switchDisplayable(alert, getSmsForm());
                break;
            case 3:
                this.switchDisplayable(alert, getSmsForm());
                break;
            case 5:
                this.switchDisplayable(alert, getSmsForm());
                break;
            case 411:
                this.switchDisplayable(alert, getSmsForm());
                break;
            case 412:
                this.switchDisplayable(alert, getSmsForm());
                break;
            default:
                this.switchDisplayable(alert, getSmsForm());
        }

    }

    /**
     * Returns how many pages of charsPerSms characters the message needs, counted as
     * (length - 1) / 160 + 1. For example, 100 chars gives "1", 160 gives "1", 320 gives "2" and
     * an empty message gives "1".
     */
    public String smsPageCount(String msg)
    {
        // A 161-character message gives (161 - 1) / 160 + 1 = 2; a null message throws
        // NullPointerException.
        int msgLength = msg.length();
        int num = (msgLength - 1) / charsPerSms;
        num = num + 1;
        return String.valueOf(num);
    }

    /**
     * Returns an initiliazed instance of exitCommand component.
     * @return the initialized component instance
     */
    public Command getExitCommand()
    {
        if (exitCommand == null)
        {
            exitCommand = new Command("Exit", Command.EXIT, 0);
        }
        return exitCommand;
    }

    /**
     * Returns an initiliazed instance of welcomeForm component.
     * @return the initialized component instance
     */
    public Form getWelcomeForm()
    {
        if (welcomeForm == null) {
            // Empty title and no items; the ticker and the Continue command lead on to the terms
            // screen.
            welcomeForm = new Form("", new Item[]{});
            welcomeForm.setTicker(getTicker());
            welcomeForm.addCommand(getOkCommandMain());
            welcomeForm.setCommandListener(this);
        }
        return welcomeForm;

    }

    /**
     * Returns an initiliazed instance of costOkCommand component.
     * @return the initialized component instance
     */
    public Command getCostOkCommand()
    {
        if (costOkCommand == null) {
            costOkCommand = new Command("OK", Command.OK, 0);
        }
        return costOkCommand;
    }

    /**
     * Returns an initiliazed instance of callCommand1 component.
     * @return the initialized component instance
     */
    public Command getCallCommand1()
    {
        if (callCommand1 == null) {
            callCommand1 = new Command("Call", Command.OK, 0);
        }
        return callCommand1;
    }

    /**
     * Returns an initiliazed instance of costCancelCommand component.
     * @return the initialized component instance
     */
    public Command getCostCancelCommand()
    {
        if (costCancelCommand == null) {
            // Cancel is created with type OK, like the cost OK command; commandAction tells the
            // two apart by identity.
            costCancelCommand = new Command("Cancel", Command.OK, 0);
        }
        return costCancelCommand;
    }

    /**
     * Returns an initiliazed instance of backCommandMain component.
     * @return the initialized component instance
     */
    public Command getBackCommand()
    {
        // backCommandMain is shared by the customers list and the group search form; commandAction
        // handles it in each screen's branch.
        if (backCommandMain == null) {
            backCommandMain = new Command("Back", Command.BACK, 0);
        }
        return backCommandMain;
    }

    /**
     * Returns an initiliazed instance of selectCommand component.
     * @return the initialized component instance
     */
    public Command getOkCommand()
    {
        if (selectCommand == null) {
            selectCommand = new Command("Select", Command.OK, 0);
        }
        return selectCommand;
    }

    /**
     * Returns an initiliazed instance of mainClientList component.
     * @return the initialized component instance
     */
    public List getMainClientList()
    {
        if (mainClientList == null) {

            // The two labels are matched exactly in mainClientListAction, so they must stay
            // identical to those strings.
            mainClientList = new List("Customers", Choice.IMPLICIT);



            mainClientList.append("-> Search Group", null);


            mainClientList.append("-> Search Member", null);


            mainClientList.setTicker(getTicker());
            mainClientList.addCommand(getBackCommand());
            mainClientList.addCommand(getShowCommandMainClientList());
            mainClientList.setCommandListener(this);
            mainClientList.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            // Show is also the select command, so choosing an entry sends Show. setSelectedFlags
            // needs one flag per entry, two here.
            mainClientList.setSelectCommand(getShowCommandMainClientList());
            mainClientList.setSelectedFlags(new boolean[]{false, false});
        }


        return mainClientList;
    }

    public void mainClientListAction()
    {
        String selectedElement;
        selectedElement = getMainClientList().getString(getMainClientList().getSelectedIndex());

        if (selectedElement != null) {

            // The field and form are nulled so the search form opens empty; actionCode then tells
            // run() which search to perform.
            if (selectedElement.equals("-> Search Group")) {
                clientGroupField = null;
                groupForm = null;
                // 2 makes run() search groups; 1, in the other branch, makes it search members.
                this.actionCode = 2;

                switchDisplayable(null, getGroupForm());

            }
            else if (selectedElement.equals("-> Search Member")) {
                clientForm = null;
                clientMemberField = null;
                this.actionCode = 1;
                switchDisplayable(null, getClientForm());
            }

        }

    }

    /**
     * Returns an initiliazed instance of groupForm component.
     * @return the initialized component instance
     */
    public Form getGroupForm()
    {
        if (groupForm == null) {

            // Nulling the field makes getGroupNameTextField create a new, empty one for this form.
            clientGroupField = null;

            groupForm = new Form("Show Groups List", new Item[]{getGroupNameTextField()});

            groupForm.addCommand(getSearchCommandGroupForm());
            groupForm.addCommand(getBackCommand());
            groupForm.setCommandListener(this);
            groupForm.setTitle("Search Group");
        }
        return groupForm;
    }




    /**
     * Returns an initiliazed instance of image component.
     * @return the initialized component instance
     */
    public Image getWaitImage()
    {
        // getWaitImage and getAboutImage share the image field, so whichever runs first decides which
        // picture both return.
        if (image == null) {
            try {
                image = Image.createImage("/icon/wait.gif");
            }
            catch (IOException e) {
                e.printStackTrace();
            }

        }
        return image;
    }

    /**
     * Returns an initiliazed instance of image component.
     * @return the initialized component instance
     */
    public Image getAboutImage()
    {
        if (image == null) {

            // The canvas is created only to read the screen width; the picture is scaled to that
            // width minus 10 pixels, keeping its height.
            AppCanvas widthCanvas = new AppCanvas("");
            try {
                image = Image.createImage("/icon/about.jpg");
                image = PageSplitter.scaleImage(image, widthCanvas.getWidth() - 10, image.getHeight());

            }
            catch (IOException e) {
                e.printStackTrace();
            }

        }
        return image;
    }

    /**
     * Returns an initiliazed instance of exitCommandMain component.
     * @return the initialized component instance
     */
    public Command getExitCommandMain()
    {
        if (exitCommandMain == null) {
            exitCommandMain = new Command("Exit", Command.EXIT, 0);
        }
        return exitCommandMain;
    }

    /**
     * Returns an initiliazed instance of continueCommand component.
     * @return the initialized component instance
     */
    public Command getOkCommandMain()
    {
        if (continueCommand == null) {
            continueCommand = new Command("Continue", Command.OK, 0);
        }
        return continueCommand;
    }

    /**
     * Returns an initiliazed instance of clientGroupField component.
     * @return the initialized component instance
     */
    public TextField getGroupNameTextField()
    {
        if (clientGroupField == null) {
            clientGroupField = new TextField("Enter Search Text", null, 32, TextField.ANY);
            // Item commands on this field go to commandAction(Command, Item), which does nothing.
            clientGroupField.setItemCommandListener(this);
            clientGroupField.setLabel("Enter Search Text :");
        }
        return clientGroupField;
    }

    /**
     * Returns an initiliazed instance of searchClientCommand component.
     * @return the initialized component instance
     */
    public Command getSearchClientCommand()
    {
        if (searchClientCommand == null) {
            searchClientCommand = new Command("Search", Command.OK, 0);
        }
        return searchClientCommand;
    }

    /**
     * Returns an initiliazed instance of backCommandClientForm component.
     * @return the initialized component instance
     */
    public Command getBackCommandClientForm()
    {
        if (backCommandClientForm == null) {
            backCommandClientForm = new Command("Back", Command.BACK, 0);
        }
        return backCommandClientForm;
    }

    /**
     * Returns an initiliazed instance of clientForm component.
     * @return the initialized component instance
     */
    public Form getClientForm()
    {
        if (clientForm == null) {
            clientForm = new Form("Show Member List", new Item[]{getClientNameTextField()});
            clientForm.addCommand(getSearchClientCommand());
            clientForm.addCommand(getBackCommandClientForm());
            clientForm.setCommandListener(this);
            clientForm.setTitle("Search Member");
        }
        return clientForm;
    }

    /**
     * Returns an initiliazed instance of clientMemberField component.
     * @return the initialized component instance
     */
    public TextField getClientNameTextField()
    {
        if (clientMemberField == null) {
            clientMemberField = new TextField("Enter Client Name", null, 32, TextField.ANY);

            clientMemberField.setLabel("Enter Search Text :");
        }
        return clientMemberField;
    }

    /**
     * Returns an initiliazed instance of backCommandClientResult component.
     * @return the initialized component instance
     */
    public Command getBackCommandClientResultList()
    {
        if (backCommandClientResult == null) {
            backCommandClientResult = new Command("Back", Command.BACK, 0);
        }
        return backCommandClientResult;
    }

    /**
     * Returns an initiliazed instance of clientResultList component.
     * @return the initialized component instance
     */
    public List getClientResultList()
    {
        // The list is filled only when built; an existing list keeps its old rows until the field
        // is nulled.
        if (clientResultList == null) {
            clientResultList = new List("Client\u2019s List - Members", Choice.IMPLICIT);
            clientResultList.addCommand(getBackCommandClientResultList());
            clientResultList.addCommand(getSelectCommandClientResultList());
            clientResultList.setCommandListener(this);
            clientResultList.setSelectCommand(getSelectCommandClientResultList());
            // An empty flags array leaves no entry selected.
            clientResultList.setSelectedFlags(new boolean[0]);
            populateList(clientResultList);
        }
        return clientResultList;
    }

    public List getClientResultlistNew(PagedListForm rec)
    {
        // Unlike getClientResultList, a new list is built on every call and filled from the
        // current fetcher.
        clientListBackTarget = rec;
        clientListNew = new List("Customer List-Members", Choice.IMPLICIT);
        clientListNew.addCommand(getBackCommandClientResultList());
        clientListNew.addCommand(getSelectCommandClientResultList());
        clientListNew.setCommandListener(this);
        // The list's default SELECT_COMMAND (a null one would allow no selection at all), unlike
        // the other result lists, which map selection to Contact Info.
        clientListNew.setSelectCommand(List.SELECT_COMMAND);
        populateList(clientListNew);
        return clientListNew;
    }

    private void populateList(List list)
    {
        try {
            // Rows are name strings; null or blank ones are skipped, so list positions can differ
            // from row positions. Rows "A", "", "B" give a two-entry list.
            Vector rows = recordFetcher.getRows();
            int size = rows.size();
            for (int i = 0; i < size; i++) {
                String name = (String) rows.elementAt(i);
                if (name != null && !name.trim().equals("")) {
                    list.append(name, null);
                }
            }
        }
        catch (Exception e) {
            // Any failure, such as a null fetcher, replaces and then drops the waiting form and
            // shows "No Record Found" over the list.
            this.switchDisplayable(null, replaceWaitingForm());
            waitingForm = null;
            alert = new Alert("Client", "No Record Found", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            switchDisplayable(alert, list);

        }
    }

    /**
     * Same as populateList with a group-titled alert. groupResultListActionNew maps list positions
     * back to rows by counting the skipped blanks.
     */
    private void populateGroupList(List list)
    {
        try {
            Vector rows = recordFetcher.getRows();
            int size = rows.size();
            for (int i = 0; i < size; i++) {
                String name = (String) rows.elementAt(i);
                if (name != null && !name.trim().equals("")) {
                    list.append(name, null);
                }
            }
        }
        catch (Exception e) {
            this.switchDisplayable(null, replaceWaitingForm());
            waitingForm = null;
            alert = new Alert("Group", "No Record Found", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            switchDisplayable(alert, list);

        }
    }

    /**
     * Performs an action assigned to the Selected List Element in the <code>clientResultList</code> component.
     */
    public void clientResultListAction()
    {
        String selectedName, title, mobileI = "", mobileII = "";
        selectedName = getClientResultList().getString(getClientResultList().getSelectedIndex());

        Form detailForm = this.getClientDetailForm();
        // the cached form still holds the last client's fields
        detailForm.deleteAll();

        try {
            // stripCodePrefix removes the code up to the first ')' to make the title.
            title = stripCodePrefix(selectedName);
            detailForm.setTitle(title);
            // The row is looked up by the trimmed list text. Columns 3 to 9 hold address, two
            // landlines, two mobiles and two emails. A missing or short row throws, which shows
            // the error alert over the emptied form.
            String row[] = (String[]) recordFetcher.getTable().get(selectedName.trim());

            detailForm.append(new StringItem("Address :", ((row[3] != null) ? row[3] : "")));
            detailForm.append(new StringItem("Tel (R): :", ((row[4] != null) ? row[4] : "")));
            detailForm.append(new StringItem("Tel (O):", ((row[5] != null) ? row[5] : "")));
            mobileI = ((row[6] != null) ? row[6] : "");
            detailForm.append(new StringItem("Mobile1:", (mobileI)));
            mobileII = ((row[7] != null) ? row[7] : "");
            detailForm.append(new StringItem("Mobile2:", mobileII));
            detailForm.append(new StringItem("Email1:", ((row[8] != null) ? row[8] : "")));
            detailForm.append(new StringItem("Email2:", ((row[9] != null) ? row[9] : "")));
            // phoneNumber becomes the first non-blank mobile, for the Call and SMS commands.
            storePhoneNumber(mobileI, mobileII);
        }
        catch (Exception e) {
            e.printStackTrace();
            alert = new Alert("Client", "Error found,Please try again.", null, AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            this.switchDisplayable(alert, detailForm);
            return;
        }

        this.switchDisplayable(null, detailForm);
    }

    public void clientResultListActionNew()
    {
        // 55 makes the contact list's Back return to clientListNew.
        this.actionCode = 55;
        int selectedIndex = this.clientListNew.getSelectedIndex();
        String selectedName = clientListNew.getString(selectedIndex);
        // The file is chosen by the first letter of the name in the client name-wise folder. The
        // search matches the name exactly, together with GroupSearchScreen.selectedId.
        String file = this.getFileName(selectedName, ReminderConfig.clientsNameWisePath);
        contactSearch = new RecordSearch(selectedName, 2, GroupSearchScreen.selectedId, 0, file);
        contactSearch.setExactMatch(true);
        contactSearch.loadDetailRow();
        this.populateContactList(contactSearch.getDetailRow());
        this.switchDisplayable(null, this.getContactList());
        // Pushed after the switch. Exceptions from the search are not caught in this method.
        this.pushScreen(clientListNew);
    }

    public void groupResultListActionNew()
    {
        int selectedIndex;
        try {
            groupSelected = true;
            selectedIndex = groupResultList.getSelectedIndex();
            // populateGroupList skipped blank names: each one up to the chosen name moves the data
            // position one further on.
            for (int i = 0; i <= selectedIndex; i++) {
                String rowName = (String) recordFetcher.getRows().elementAt(i);
                if (rowName == null || rowName.trim().equals("")) {
                    selectedIndex++;
                }
            }
            // Rows "A", "", "B" show as A and B. Choosing B at index 1: at i = 1 the blank row
            // raises the index to 2, the loop then also checks row 2, and this increment gives key
            // "3", B's 1-based row.
            selectedIndex++;
            contactList = null;

            // Contacts are keyed by the 1-based data position as a string. Position 0 is looked up
            // as "1".
            String contactRow[] = (String[]) recordFetcher.getEntries().get(selectedIndex + "");

            if (contactRow == null) {
                throw new Exception();
            }
            populateContactList(contactRow);
            this.switchDisplayable(null, this.getContactList());
            this.pushScreen(groupResultList);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.switchDisplayable(null, replaceWaitingForm());
            waitingForm = null;
            alert = new Alert("GroupDetail", "No Record Found", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            switchDisplayable(alert, groupResultList);
        }

    }

    // Returns the text after the first ')', e.g. "1)name" gives "name".
    private static String stripCodePrefix(String s)
    {
        // With no ')' the result is empty, because nothing is appended before one is seen. A null
        // string makes toCharArray throw, and the catch returns the input unchanged.
        String modifiedString = null;
        try {
            StringBuffer stringbuffer = new StringBuffer();
            char[] chars = s.toCharArray();
            boolean pastPrefix = false;
            for (int i = 0; i < chars.length; i++) {
                if (pastPrefix == false) {
                    if (chars[i] == ')') {
                        pastPrefix = true;
                    }
                }
                else {
                    stringbuffer.append(chars[i]);
                }
            }
            modifiedString = stringbuffer.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
            return s;
        }
        return modifiedString;
    }

    private void storePhoneNumber(String mobile1, String mobile2)
    {
        // Mobile1 is preferred: " 98 " gives "98". If both are blank, phoneNumber keeps its
        // previous value.
        if (mobile1 != null && mobile1.trim().length() != 0) {
            phoneNumber = mobile1.trim();
        }
        else if (mobile2 != null && mobile2.trim().length() != 0) {
            phoneNumber = mobile2.trim();
        }

    }

    /**
     * Returns an initiliazed instance of okCommand1 component.
     * @return the initialized component instance
     */
    public Command getOkCommand1()
    {
        if (okCommand1 == null) {
            okCommand1 = new Command("Ok", Command.OK, 0);
        }
        return okCommand1;
    }

    /**
     * Returns an initiliazed instance of contactInfoCommand component.
     * @return the initialized component instance
     */
    public Command getSelectCommandClientResultList()
    {
        if (contactInfoCommand == null) {
            contactInfoCommand = new Command("Contact Info", Command.SCREEN, 0);
        }
        return contactInfoCommand;
    }

    /**
     * Returns an initiliazed instance of clientDetailForm component.
     * @return the initialized component instance
     */
    public Form getClientDetailForm()
    {
        // Built once; clientResultListAction empties it before each use.
        if (clientDetailForm == null) {
            clientDetailForm = new Form("", new Item[]{});

            clientDetailForm.addCommand(getBackCommandClientDetailForm());
            clientDetailForm.addCommand(getSendCommand());
            clientDetailForm.addCommand(getCallCommand());
            clientDetailForm.setCommandListener(this);
        }
        return clientDetailForm;
    }

    public Form getGrpDetailForm()
    {

        // Always builds a new form, replacing the cached one, and also adds Exit.
        clientDetailForm = new Form("Detail Information", new Item[]{});

        clientDetailForm.addCommand(getBackCommandClientDetailForm());
        clientDetailForm.addCommand(getExitCommandMain());
        clientDetailForm.addCommand(getSendCommand());
        clientDetailForm.addCommand(getCallCommand());
        clientDetailForm.setCommandListener(this);

        return clientDetailForm;
    }

    /**
     * Returns an initiliazed instance of backCommandClientDetailForm component.
     * @return the initialized component instance
     */
    public Command getBackCommandClientDetailForm()
    {
        if (backCommandClientDetailForm == null) {
            backCommandClientDetailForm = new Command("Back", Command.BACK, 0);
        }
        return backCommandClientDetailForm;
    }

    /**
     * Returns an initiliazed instance of sendSmsCommand component.
     * @return the initialized component instance
     */
    public Command getSendCommand()
    {
        if (sendSmsCommand == null) {
            sendSmsCommand = new Command("SMS", Command.SCREEN, 0);
        }
        return sendSmsCommand;
    }

    /**
     * Returns an initiliazed instance of composeSmsForm component.
     * @return the initialized component instance
     */
    public Form getSendSMSForm()
    {
        if (composeSmsForm == null) {
            // The fields are nulled so the new form gets new ones, the To field filled from the
            // current phoneNumber.
            phoneField = null;
            messageField = null;

            composeSmsForm = new Form("SMS Composer", new Item[]{getPhoneTextField(), getMsgTextField()});
            composeSmsForm.addCommand(getBackCommandComposeSmsForm());
            composeSmsForm.addCommand(getOkCommandComposeSmsForm());
            composeSmsForm.addCommand(getExitCommandMain());


            composeSmsForm.setCommandListener(this);
        }
        return composeSmsForm;
    }

    /**
     * Returns an initiliazed instance of phoneField component.
     * @return the initialized component instance
     */
    public TextField getPhoneTextField()
    {
        if (phoneField == null) {
            phoneField = new TextField("Enter Number:", null, 32, TextField.PHONENUMBER);
            try {
                // The parse also switches the current screen, to the target form or to the
                // number-choice form.
                parsePhoneNumberTextField(phoneNumber);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return phoneField;
    }

    /**
     * Returns an initiliazed instance of messageField component.
     * @return the initialized component instance
     */
    public TextField getMsgTextField()
    {
        if (messageField == null) {
            // The message may hold up to 999 characters, which smsPageCount counts in pages of 160.
            messageField = new TextField("Message :", "", 999, TextField.ANY);
        }
        return messageField;
    }

    /**
     * Returns an initiliazed instance of backCommandComposeSmsForm component.
     * @return the initialized component instance
     */
    public Command getBackCommandComposeSmsForm()
    {
        if (backCommandComposeSmsForm == null) {
            backCommandComposeSmsForm = new Command("Back", Command.BACK, 0);
        }
        return backCommandComposeSmsForm;
    }

    /**
     * Returns an initiliazed instance of okCommandComposeSmsForm component.
     * @return the initialized component instance
     */
    public Command getOkCommandComposeSmsForm()
    {
        if (okCommandComposeSmsForm == null) {
            okCommandComposeSmsForm = new Command("Ok", Command.OK, 0);
        }
        return okCommandComposeSmsForm;
    }

    /**
     * Returns an initiliazed instance of searchCommandGroupForm component.
     * @return the initialized component instance
     */
    public Command getSearchCommandGroupForm()
    {
        if (searchCommandGroupForm == null) {
            searchCommandGroupForm = new Command("Search", Command.OK, 0);
        }
        return searchCommandGroupForm;
    }

    /**
     * Returns an initiliazed instance of groupResultList component.
     * @return the initialized component instance
     */
    public List getGroupResultList()
    {
        if (groupResultList == null) {
            groupResultList = new List("Client\u2019s List- Groups", Choice.IMPLICIT);
            groupResultList.addCommand(getContactInfoCommandGroupList());
            groupResultList.addCommand(getShowClientCommand());
            groupResultList.addCommand(getBackCommandGroupList());
            groupResultList.setCommandListener(this);
            groupResultList.setSelectCommand(getContactInfoCommandGroupList());
            // Populated only once, when the list is first built. Back resets groupResultList to
            // null, so a later search refreshes it.
            populateGroupList(groupResultList);
        }
        return groupResultList;
    }

    /**
     * Performs an action assigned to the Selected List Element in the <code>groupResultList</code> component.
     */
    public void groupResultListAction()
    {
        String selectedElement;
        selectedElement = getGroupResultList().getString(getGroupResultList().getSelectedIndex());
    }

    /**
     * Returns an initiliazed instance of backCommandGroupList component.
     * @return the initialized component instance
     */
    public Command getBackCommandGroupList()
    {
        if (backCommandGroupList == null) {
            backCommandGroupList = new Command("Back", Command.BACK, 0);
        }
        return backCommandGroupList;
    }

    /**
     * Returns an initiliazed instance of showMembersCommand component.
     * @return the initialized component instance
     */
    public Command getShowClientCommand()
    {
        if (showMembersCommand == null) {
            // Show Members has priority 2; Contact Info, priority 1, is also the list's select
            // command.
            showMembersCommand = new Command("Show Members", Command.SCREEN, 2);
        }
        return showMembersCommand;
    }

    /**
     * Returns an initiliazed instance of contactInfoCommandGroupList component.
     * @return the initialized component instance
     */
    public Command getContactInfoCommandGroupList()
    {
        if (contactInfoCommandGroupList == null) {
            contactInfoCommandGroupList = new Command("Contact Info", Command.SCREEN, 1);
        }
        return contactInfoCommandGroupList;
    }

    /**
     * Returns an initiliazed instance of callCommand component.
     * @return the initialized component instance
     */
    public Command getCallCommand()
    {
        if (callCommand == null) {
            callCommand = new Command("Call", Command.SCREEN, 0);
        }
        return callCommand;
    }

    /**
     * Returns an initiliazed instance of screenCommand component.
     * @return the initialized component instance
     */
    public Command getScreenCommand()
    {
        if (screenCommand == null) {
            screenCommand = new Command("Screen", Command.SCREEN, 0);
        }
        return screenCommand;
    }

    /**
     * Returns an initiliazed instance of moduleList component.
     * @return the initialized component instance
     */
    public List getModuleList()
    {
        if (moduleList == null) {

            // Labels are matched exactly in moduleListAction; the nine selection flags match the
            // nine entries.
            moduleList = new List("MM - LIPS", Choice.IMPLICIT);
            moduleList.append("1. Customers", null);
            moduleList.append("2. Birthdays", null);
            moduleList.append("3. Wedding Anniversary", null);
            moduleList.append("4. Policies", null);
            moduleList.append("5. Premium Due", null);
            moduleList.append("6. S.B. / Maturity", null);
            moduleList.append("7. Settings", null);
            moduleList.append("8. Processed Info", null);
            moduleList.append("9. About us", null);



            moduleList.setTicker(getTicker());
            moduleList.addCommand(getExitCommandModuleList());
            moduleList.addCommand(getShowCommandModuleList());
            moduleList.setCommandListener(this);
            moduleList.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            moduleList.setSelectCommand(getShowCommandModuleList());
            moduleList.setSelectedFlags(new boolean[]{false, false, false, false, false, false, false, false, false});
        }
        return moduleList;
    }

    private SettingsScreen settingsScreen;
    private PolicySearchController policySearchController;
    private Command menuCommand;
    private Command itemCommand;
    private Command optionCommand;
    private StringItem disclaimerTitle;
    private StringItem disclaimerText;

	public void moduleListAction() {
		// The actionCode set here is read later by run(), getSmsForm's template prefill, the
		// contact list's Back and the template list in settings.
		String label = getModuleList().getString(getModuleList().getSelectedIndex());
        if (label != null) {
        	 if (label.equals("1. Customers")) {
        		actionCode=1;
        		// searchKind 1 marks the customers module.
        		searchKind=1;
         	    switchDisplayable(null, getMainClientList());
        	}
        	else if(label.equals("2. Birthdays"))
    		{
        		actionCode=3;
        		// selectedModule picks the birthday template list. The day form is dropped so it
        		// reopens with today's day.
        		selectedModule = 3;
        		birthdayInputForm = null;
        		switchDisplayable(null,getBirthdayMainForm());
    		}
        	else if(label.equals("3. Wedding Anniversary"))
			{
        		actionCode=5;
        		selectedModule = 5;
        		anniversaryForm = null;
                switchDisplayable(null, getAnniversaryMainForm());
			}
             else if(label.equals("4. Policies"))
  			{
        		actionCode=4;
        		policyDetailList = null;
                switchDisplayable(null, getPolicyDetailList());
  			}
             else if(label.equals("5. Premium Due"))
    			{
        		actionCode=7;
        		premiumDueModuleList = null;
                switchDisplayable(null, getPremiumDueModuleList());
    			}
             else if(label.equals("6. S.B. / Maturity"))
     			{
         		actionCode=6;
                // The SB menu is kept; it is rebuilt only after its own Back clears it.
                switchDisplayable(null, getSBModuleList());
     	
     			}
                   
            }
        	
        	
        
        	// The last three entries are tested with separate ifs after the chain; only one label
        	// can match.
        	if(label!= null && label.equals("7. Settings"))
        	{
        		actionCode=9;
        		// A new SettingsScreen per visit, kept in settingsScreen for the template list's
        		// Back and Select while actionCode is 9.
        		settingsScreen =new SettingsScreen();
        		switchDisplayable(null, settingsScreen.getSettingsList());
        	}
        	if(label!= null && label.equals("8. Processed Info"))
        	{
        		showProcessedInfo();
        	}
        	if(label!= null && label.equals("9. About us"))
        	{
        		switchDisplayable(null, getAboutusForm());
        	}
        	
        }
	public Ticker getTicker() {
		// Created with a short text, then given the full name that scrolls.
		if (tickerText == null) {
			tickerText = new Ticker("Mobile Magic-LIPS");
			tickerText.setString("Mobile Magic-Life Insurance Portfolio System");
		}
		return tickerText;
	}

	  public Form getBirthdayMainForm() {
			// Back on this form is the client detail form's Back command.
			if (birthdayInputForm == null) {
				birthdayInputForm = new Form("Birthdays", new Item[]{getDateTextField()});
				birthdayInputForm.setTicker(getTicker());
				birthdayInputForm.addCommand(getShowCommandBirthdayMainForm());
				birthdayInputForm.addCommand(getBackCommandClientDetailForm());
				birthdayInputForm.setCommandListener(this);
			}
			return birthdayInputForm;
		}
	 public void showProcessedInfo()
	 {
		 String[] title={"Modules"};
		 // Equal days give one ordinal, so "5" and "5" give "5th "; different days give "5th  to
		 // 20th ". The period is then appended, and SB/maturity days are formatted the same way.
		 // toDate and toDate1 end up holding this display text.
		 String fromDate = ReminderConfig.getPremiumDueFrom();
		 String toDate=ReminderConfig.getPremiumDueTo();
		 if (fromDate.equals(toDate)) 
		 {
			 fromDate = ordinalDay(fromDate);
			 toDate = fromDate;
		 }
		 else 
		 {
			 fromDate = ordinalDay(fromDate)+" to "+ordinalDay(toDate);
		 }
		 toDate = fromDate+ " "+ReminderConfig.getPremiumDuePeriod();
		 fromDate = ReminderConfig.getMaturityFrom();
		 String toDate1 =ReminderConfig.getMaturityTo();
		 if (fromDate.equals(toDate1)) 
		 {
			 fromDate = ordinalDay(fromDate);
			 toDate1 = fromDate;
		 }
		 else 
		 {
			 fromDate = ordinalDay(fromDate)+" to "+ordinalDay(toDate1);
		 }
		 toDate1 = fromDate+ " "+ReminderConfig.getMaturityPeriod();
		 // Ten one-column rows that alternate a section heading with its setting.
		 String[][] modules={
									 {"  * Birthday * "},
					                 {ReminderConfig.getBirthdaySetting()},
					                 {"  * Anniversary * "},
					                 {ReminderConfig.getAnniversarySetting()},
					                 {"  * Premium Due * "},
					                 {toDate},
					                 {"  * SB/Maturity * "},
					                 {toDate1},
					                 {"  * Policy * "},
					                 {ReminderConfig.getPolicyType()},
                                                        };
		 
		String processedHeading = "Data Processed on "+ReminderConfig.getBirthdayDetail();
		 // A new PagedListForm on each visit; its Back command reaches commandAction, which
		 // returns to the module list.
		 processedInfoList=new PagedListForm("Processed Info", processedHeading, title,0,modules,new int[]{1},false, true,0,0);
		 processedInfoList.addCommand(getBackCommandClientDetailForm());
		 processedInfoList.setCommandListener(this);
		 switchDisplayable(null,processedInfoList);
	 }
	public Form getAboutusForm() {
		// Built once. getAboutImage shares its image field with getWaitImage.
		if (aboutUsForm == null) {
			aboutUsForm = new Form("About us");
			
			aboutUsForm.append(getAboutImage());
			aboutUsForm.append("\n\nVersion : 1.0.0");
			aboutUsForm.append("\n\nAddress : 12 Sample Street, Example City - 000 000\n" +
								"Tel. No.: +00 (000) 0000 0000\n" +
								"Fax No.: +00 (000) 0000 0001\n" +
								"E-mail: support@vendor.example");
			aboutUsForm.addCommand(getBackCommandClientDetailForm());
			aboutUsForm.setCommandListener(this);
		}
		return aboutUsForm;
	}
private StringItem birthdayListLabel;
	public StringItem getBirthdayListLabel() {
		if (birthdayListLabel == null) {
			birthdayListLabel = new StringItem("Birthday List for"+" "+ReminderConfig.getBirthdaySetting(), "", Item.PLAIN);
			birthdayListLabel.setLayout(Item.LAYOUT_DEFAULT);
		}
		return birthdayListLabel;
	}
	public ChoiceGroup getBirthdayDaysChoiceGroup() {
		if (birthdayDaysChoiceGroup == null) {
			// The 32 entries put "Select Day" at 0 and day d at index d, so selecting index
			// currentDayOfMonth() marks today, 15 on the 15th.
			String[] choiceItems = dayNameList();
			birthdayDaysChoiceGroup = new ChoiceGroup(
					"Select the day for which you want to view the birthdays for the above period. :", Choice.POPUP,
					choiceItems, null);
			int day = currentDayOfMonth();
			birthdayDaysChoiceGroup.setSelectedIndex(day, true);
		}
		return birthdayDaysChoiceGroup;
	}
	private static String[] dayNameList() {
		int i,j;
			j=1;
			String name[] = new String[32];
			name[0] = "Select Day";
		for( i = 1; i < 32; i++) {
			name[i] = ""+j++;
		}
		return name;
	}
	/**
	 * It return current day of the month
	 */
	private static int currentDayOfMonth() {
		// Date.toString gives "EEE MMM dd HH:mm:ss zzz yyyy", so characters 7 to 9 are " dd". "Tue
		// Mar 05 ..." gives " 05", trimmed and parsed to 5.
		Date current = new Date();
		String dateText = current.toString();
		return Integer.parseInt(dateText.substring(7, 10).trim());
	}
    public Command getShowCommandBirthdayMainForm() {
		if (birthdayOkCommand == null) {
			birthdayOkCommand = new Command("Show", Command.OK, 0);
		}
		return birthdayOkCommand;
	}
	public DataTable getTableModel1() {
		// Same field as getTableModel, so this model and every table item attached to either one
		// share a single DataTable.
		if (tableModel == null) {
			tableModel = new DataTable(new String[][]{},null);
		}
		return tableModel;
	}
	
    public Form getBirthdayListForm() {
		if (birthdayListForm == null) {
			// The placeholder title is replaced at once with the ordinal of the searched day, such
			// as "Birthdays for 5th " followed by the birthday setting.
			birthdayListForm = new Form("Birthdays for <<dd> March", new Item[]{getPageBirthdayText(),getBirthdayTableItem()});
			birthdayListForm.addCommand(getBackCommandBirthdayListForm());
			birthdayListForm.addCommand(getContactCommandBirthdayListForm());
			birthdayListForm.addCommand(getCmdBirthdayNext());
			birthdayListForm.addCommand(getCmdBirthdayPrevious());
			birthdayListForm.setCommandListener(this);
			birthdayListForm.setTitle("Birthdays for "+ordinalDay(anniversaryDay)+ReminderConfig.getBirthdaySetting());
		}
		return birthdayListForm;
	}
	public TableItem getBirthdayTableItem() {
		// Shares the tableItem field with getTableItem, so whichever runs first creates the item
		// both return; getPoliciesNoResultForm nulls the field first to get its own.
		if (tableItem == null) {
			tableItem = new TableItem(getDisplay(),"");
			tableItem.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_EXPAND);
			tableItem.setModel(getTableModel1());
		}
		return tableItem;
	}
	public Command getBackCommandBirthdayListForm() {
		if (backCommandBirthdayList == null) {
			backCommandBirthdayList = new Command("Back", Command.BACK, 0);
		}
		return backCommandBirthdayList;
	}
	public Command getContactCommandBirthdayListForm() {
		if (contactCommandBirthdayList == null) {
			contactCommandBirthdayList = new Command("Contact Info", Command.OK, 0);
		}
		return contactCommandBirthdayList;
	}
	 private Command birthdayListSendCommand;
	 public Command getSendCommandBirthdayListForm() {
			if (birthdayListSendCommand == null) {
				birthdayListSendCommand = new Command("Send", Command.SCREEN, 0);
			}
			return birthdayListSendCommand;
		}
	  public Form getSmsForm() {
		  	
			// Built once, until the SMS form's Back discards it.
			if (smsComposeForm == null) {
				smsComposeForm = new Form("SMS Composer", new Item[]{getPhoneTextField1(),getTextField()});
				smsComposeForm.addCommand(getSendCommandSmsForm());
				smsComposeForm.addCommand(getTemplatesCommandSmsForm());
				smsComposeForm.addCommand(getInclAddrCommand());
				smsComposeForm.addCommand(getBackCommandSmsForm());
				smsComposeForm.setCommandListener(this);
				// For birthdays and anniversaries, the new body starts with the module's template.
				if(actionCode==3)
					getTextField().setString(ReminderConfig.getBirthdayTemplate());
				else if(actionCode==5)
					getTextField().setString(ReminderConfig.getAnniversaryTemplate());
				// Templates and Include Addr are added and then removed, so a new form has
				// neither; the contact SMS command and the detail boxes add them back where they
				// apply.
				smsComposeForm.removeCommand(getTemplatesCommandSmsForm());
				smsComposeForm.removeCommand(getInclAddrCommand());
			}
			
			return smsComposeForm;
		}
	public TextField getPhoneTextField1() {
		if (smsNumberField == null) {
			// A phone-number field of up to 32 characters; item 0 of the form, which the number
			// parsers write to.
			smsNumberField = new TextField("To :", null, 32, TextField.PHONENUMBER);
		}
		return smsNumberField;
	}
	public TextField getTextField() {
		if (smsBodyField == null) {
			// Up to 699 characters, which smsPageCount counts as (699 - 1) / 160 + 1 = 5 messages.
			smsBodyField = new TextField("Message : ", "", 699, TextField.ANY);
		}
		return smsBodyField;
	}
	public Command getSendCommandSmsForm() {
		if (sendCommandSmsForm == null) {
			sendCommandSmsForm = new Command("Send", Command.SCREEN, 1);
		}
		return sendCommandSmsForm;
	}
	public Command getTemplatesCommandSmsForm() {
		if (templatesCommand == null) {
			templatesCommand = new Command("Templates", Command.SCREEN, 2);
		}
		return templatesCommand;
	}
	public Command getBackCommandSmsForm() {
		if (backCommandSmsForm == null) {
			backCommandSmsForm = new Command("Back", Command.BACK, 0);
		}
		return backCommandSmsForm;
	}

    public List getTemplatesList() {
		// A new list on each call, from the birthday names for module 3, the anniversary names for
		// 5, or all names otherwise.
		if (selectedModule==3)
			templatesList = new List("Templates List", List.IMPLICIT, ReminderConfig.birthdayNames, null);
		else if (selectedModule==5)
			templatesList = new List("Templates List", List.IMPLICIT, ReminderConfig.anniversaryNames, null);
		else
			templatesList = new List("Templates List", List.IMPLICIT, ReminderConfig.allNames, null);
		templatesList.addCommand(getBackCommandTemplateList());
		templatesList.addCommand(getSelectCommandTemplateList());
		templatesList.setCommandListener(this);
		templatesList.setSelectCommand(getSelectCommandTemplateList());
		return templatesList;
	}
    
      public void templatesListAction() {
		String label = templatesList.getString(templatesList.getSelectedIndex());
        if (label != null) {
            if (label.equals("Happy Birthday ")) {
                
            } else if (label.equals("Wishing you happy Anniversary ")) {
                
            }
        }
	}
      public Command getBackCommandTemplateList() {
  		if (templateBackCommand == null) {
  			templateBackCommand = new Command("Back", Command.BACK, 0);
  		}
  		return templateBackCommand;
  	}

    public List getContactList() {
		if (contactList == null) 
		{
			// Built once with a Send Business Card command; getting the SMS form here also builds
			// it if needed, and Include Addr is removed for contact messages.
			contactList = new List("", Choice.IMPLICIT);
			contactList.setTicker(getTicker());
			contactList.addCommand(getBackCommandContactList());
			contactList.addCommand(getCallCommandContactList());
			contactList.addCommand(getSendCommandContactList());
			contactList.addCommand(getViewCommand());
			contactList.addCommand(getSendBusinessCardCommand());
			contactList.setCommandListener(this);
			// View is the select command, so choosing an entry opens it in the view form.
			contactList.setSelectCommand(getViewCommand());
			getSmsForm().removeCommand(inclAddrCommand);
		}
		return contactList;
	}
    public List getContactList1(PagedListForm list)
    {
    	// The target is recorded even when the list already exists. This variant has no Send
    	// Business Card command.
    	smsBackTarget=list;
    	if (contactList == null) 
    	{
    		contactList = new List("", Choice.IMPLICIT);
    		contactList.setTicker(getTicker());
    		contactList.addCommand(getBackCommandContactList());
    		contactList.addCommand(getCallCommandContactList());
    		contactList.addCommand(getSendCommandContactList());
    		contactList.addCommand(getViewCommand());
    		contactList.setCommandListener(this);
    		contactList.setSelectCommand(getViewCommand());
    		contactList.setSelectedFlags(new boolean[]{	});
    	}
    	getSmsForm().removeCommand(inclAddrCommand);
    	return contactList;
    }
    public void contactListAction() {
		String label = getContactList().getString(getContactList().getSelectedIndex());
	}
    public Command getBackCommandContactList() {
		if (contactBackToListCommand == null) {
			contactBackToListCommand = new Command("Back", Command.BACK, 0);
		}
		return contactBackToListCommand;
	}
	public Command getCallCommandContactList() {
		if (contactCallCommand == null) {
			contactCallCommand = new Command("Call", Command.SCREEN, 1);
		}
		return contactCallCommand;
	}
	public Command getSendCommandContactList() {
		if (contactSmsCommand == null) {
			contactSmsCommand = new Command("SMS", Command.SCREEN, 2);
		}
		return contactSmsCommand;
	}
	public Command getSendBusinessCardCommand() 
	{
		if (sendBusinessCardCommand == null) {
			sendBusinessCardCommand = new Command("Send Business Card", Command.SCREEN, 4);
		}
		return sendBusinessCardCommand;
	}
	public Command getSelectCommandTemplateList() {
		if (templateSelectCommand == null) {
			templateSelectCommand = new Command("Select", Command.OK, 0);
		}
		return templateSelectCommand;
	}
    private Command viewContactCommand;
    public Command getViewCommandContactList() {
		if (viewContactCommand == null) {
			viewContactCommand = new Command("View", Command.SCREEN, 0);
	}
		return viewContactCommand;
	}
	public Command getBackCommandContactDetailForm() {
		if (contactListBackCommand == null) {
			contactListBackCommand = new Command("Back", Command.BACK, 0);
		}
		return contactListBackCommand;
	}
	
	public Form getContactDetailForm() {
		if (contactInfoForm == null) {
			// Its Back, contactListBackCommand, returns to the contact list.
			contactInfoForm = new Form("ContactDetail", new Item[]{getContactField()});
			contactInfoForm.addCommand(getBackCommandContactDetailForm());
			contactInfoForm.setCommandListener(this);
		}
		return contactInfoForm;
	}
   private StringItem contactDetailText;
	public StringItem getContactField() {
		if (contactDetailText == null) {
			contactDetailText = new StringItem("", "");
		}
		return contactDetailText;
	}
	 public Form getDisclaimerForm() 
		{
			if (disclaimerForm == null) {
				// Accept loads the page size and opens the module list; Reject exits.
				disclaimerForm = new Form("Terms & Conditions", new Item[]{getDisclaimerTitle(),getDisclaimerText()});
				disclaimerForm.setTicker(getTicker());
				disclaimerForm.addCommand(getRejectCommand());
				disclaimerForm.addCommand(getAcceptCommand());
				disclaimerForm.setCommandListener(this);
			}
			return disclaimerForm;
		}
	 public Form getSignIn() 
	 {
		 
			if (passwordForm == null) 
			{

				passwordForm = new Form("Sign-In");
				
				// Built once: a 20-character masked field, Submit, and Exit; commandAction exits
				// on any command other than Submit.
				passwordField = new TextField("Password:", "", 20, javax.microedition.lcdui.TextField.PASSWORD);
				
				passwordOkCommand = new Command("Submit",Command.SCREEN, 0);
				
				 passwordForm.append(passwordField);
			           
			     passwordForm.addCommand(passwordOkCommand);
			     
			     passwordForm.addCommand(getExitCommand1());

				passwordForm.setCommandListener(this);
				
			}
			return passwordForm;
		}
	 public StringItem getDisclaimerTitle() {
			if (disclaimerTitle == null) {
				disclaimerTitle = new StringItem("", "");
				disclaimerTitle.setLayout(Item.LAYOUT_DEFAULT);
				disclaimerTitle.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN, Font.SIZE_SMALL));
			}
			return disclaimerTitle;
		}
	 	public StringItem getDisclaimerText() 
		{
			
			if (disclaimerText == null) 
			{
				disclaimerText = new StringItem("", "THE SOFTWARE IS PROVIDED 'AS IS'." +
						"SAMPLESOFT AND ITS AFFILIATES DO NOT WARRANT THAT: a) YOUR USE OF THE SOFTWARE WILL BE UNINTERRUPTED OR ERROR-FREE," +
						" b) THE SOFTWARE WILL MEET YOUR REQUIREMENTS, OR c) THE SOFTWARE WILL OPERATE WITH THE HARDWARE OR SOFTWARE CONFIGURATION YOU CHOOSE." +
						" NO REFUNDS ON THE PURCHASE OF THIS SOFTWARE SHALL BE ENTERTAINED UNDER ANY CIRCUMSTANCES." +
						" THE USE OF THIS APPLICATION IS ALSO SUBJECT TO YOUR ACCEPTANCE OF TERMS PRINTED ON THE LICENCE CARD.", Item.PLAIN);
				disclaimerText.setLayout(Item.LAYOUT_DEFAULT);
				disclaimerText.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN, Font.SIZE_SMALL));
			}
			return disclaimerText;
		}
		public Command getRejectCommand() 
		{
			if (rejectCommand == null) 
			{
				rejectCommand = new Command("Reject", Command.BACK, 0);
			}
			return rejectCommand;
		}
		private Command cancelCommand;
		
		public Command getCancelCommand() 
		{
			if (cancelCommand == null) 
			{
				cancelCommand = new Command("Cancel", Command.CANCEL, 0);
			}
			return cancelCommand;
		}
		public Command getAcceptCommand() 
		{
			if (acceptCommand == null) 
			{
				acceptCommand = new Command("Accept", Command.OK, 0);
			}
			return acceptCommand;
		}
    public Command getExitCommandModuleList() {
		if (moduleExitCommand == null) {
			moduleExitCommand = new Command("Exit", Command.BACK, 0);
		}
		return moduleExitCommand;
	}
	public Command getShowCommandModuleList() {
		if (showCommandModuleList == null) {
			showCommandModuleList = new Command("Show", Command.OK, 0);
		}
		return showCommandModuleList;
	}
	  public Command getShowCommandMainClientList() {
		  if (showCommandMainClientList == null) {
			  showCommandMainClientList = new Command("Show", Command.OK, 0);
		  }
		  return showCommandMainClientList;
	  }
	 public Command getBackCommandPolicyDetailList() {
			if (policyBackCommand == null) {
				policyBackCommand = new Command("Back", Command.BACK, 0);
			}
			return policyBackCommand;
		}
	 public Command getOkCommandPolicyDetailList() {
			if (searchCommandPolicyDetailList == null) {
				searchCommandPolicyDetailList = new Command("Search", Command.OK, 0);
			}
			return searchCommandPolicyDetailList;
		}
	 
	  public List getPolicyDetailList() {
			// No select command is set, so choosing an entry delivers List.SELECT_COMMAND, which
			// commandAction handles.
			if (policyDetailList == null) {
				policyDetailList = new List("Policy Details", List.IMPLICIT);
				policyDetailList.append("-> Search Group", null);
				policyDetailList.append("-> Search Policy Holder", null);
				policyDetailList.append("-> Search Policies", null);
				policyDetailList.setTicker(getTicker());
				policyDetailList.addCommand(getBackCommandPolicyDetailList());
				policyDetailList.addCommand(getOkCommandPolicyDetailList());
				policyDetailList.setCommandListener(this);
				policyDetailList.setSelectedFlags(new boolean[]{	false,	false,	false,	});
			}
			return policyDetailList;
		}
	  public void policyDetailListAction() {
			String label = getPolicyDetailList().getString(getPolicyDetailList().getSelectedIndex());
	        if (label != null) 
	        {
	            if (label.equals("-> Search Group")) {
	                // Each entry sets the action for run(), lastAction and the search kind, and
	                // nulls its search form so it opens empty.
	                actionCode =410;
	                lastAction=actionCode;
	                searchKind=41;
	                // The cached form is cleared so getSearchPolicyGroupForm builds it again,
	                // which also resets policyGroupField.
	                searchPolicyGroupForm = null;
	                switchDisplayable(null, getSearchPolicyGroupForm());
	            } 
	            else if (label.equals("-> Search Policy Holder")) {
	                actionCode =414;
	                lastAction=414;
	                searchKind=42;
	                searchPolicyHolderForm = null;
	                switchDisplayable(null, getSearchPolicyHolderForm());
	            }
	            else if (label.equals("-> Search Policies")) {
	            	searchPolicyNoForm = null;
	                actionCode =431;
	                lastAction=actionCode;
	                switchDisplayable(null, getSearchPolicyNoForm());
	            }
	        }
		}
	  	public Form getSearchPolicyGroupForm() {
			if (searchPolicyGroupForm == null) {
				// Clearing policyGroupField makes getPolicyGroupTxtField create a new, empty field for
				// the rebuilt form.
				policyGroupField=null;
				searchPolicyGroupForm = new Form("Show Groups List", new Item[]{getPolicyGroupTxtField()});
				searchPolicyGroupForm.addCommand(getBackCommandPolicyGroupForm());
				searchPolicyGroupForm.addCommand(getShowCommandSearchPolicyGroupForm());
				searchPolicyGroupForm.setCommandListener(this);
				
				searchPolicyGroupForm.setTitle("Search Group");
			}
			return searchPolicyGroupForm;
		}

	 	public TextField getPolicyGroupTxtField() {
			if (policyGroupField == null) {
				policyGroupField = new TextField("Enter Search Text :","", 32,TextField.ANY);
			}
			return policyGroupField;
		}
	 	public Command getBackCommandPolicyGroupForm() {
			if (backCommandPolicyGroupForm == null) {
				backCommandPolicyGroupForm = new Command("Back",Command.BACK, 0);
			}
			return backCommandPolicyGroupForm;
		}
	public Command getShowCommandSearchPolicyGroupForm() {
		if (showCommandSearchPolicyGroupForm == null) {
			showCommandSearchPolicyGroupForm = new Command("Search", Command.OK, 0);
		}
		return showCommandSearchPolicyGroupForm;
	}
	public List getModSearchPolicyGroupList() {
	    return getSearchPolicyGroupList();
	  }

	  public List getSearchPolicyGroupList() {
			if (searchPolicyGroupList == null) {
				searchPolicyGroupList = new List("Policies –> Groups", List.IMPLICIT);
				searchPolicyGroupList.addCommand(getBackCommandPolicyGroupList());
				// policiesCommandPolicyGroupList ("Policies") is built by startApp, before any screen.
				searchPolicyGroupList.addCommand(policiesCommandPolicyGroupList);
				searchPolicyGroupList.addCommand(getGroupSummaryCommandPolicyGroupList());
				searchPolicyGroupList.addCommand(getPolicyHoldersCommandPolicyGroupList());
				searchPolicyGroupList.addCommand(getContactCommandPolicyGroupList());
				searchPolicyGroupList.setCommandListener(this);
				searchPolicyGroupList.setSelectCommand(policiesCommandPolicyGroupList);
				searchPolicyGroupList.setSelectedFlags(new boolean[]{	});
				// The group list is filled only when it is first built, using the search text in
				// policyGroupField at that moment; Back drops it, so the next search builds it again.
				populateSearchPolicyGroupList(searchPolicyGroupList);
			}
			return searchPolicyGroupList;
		}
	   public void populateSearchPolicyGroupList(List selList){
		   // policyGroupField must already exist, which getSearchPolicyGroupForm ensures; otherwise the
		   // call fails.
		   String query = policyGroupField.getString();
			// An empty search text makes getFileName throw, since it reads the first character.
			String fileName = getFileName(query,ReminderConfig.groupNamewisePath);
			// The RecordSearch is stored in policyGroupSearch, replacing any earlier one.
			policyGroupSearch = new RecordSearch(query, 2,
					0, fileName);
			policyGroupSearch.loadSummaries();
			Vector summaries=policyGroupSearch.getSummaries();
			// Element 0 of each summary row is the group name. The list follows the summaries'
			// order, so a list index is also an index into getSummaries.
			for(int i=0;i<summaries.size();i++){
			   	String groupName=((String[])summaries.elementAt(i))[0];
			   	selList.append(groupName,null);
			   }
		   
	   }

	private AnniversaryController anniversaryController;

	private DateField dueToDateField;

	public void searchPolicyGroupListAction()
	{
		getSearchPolicyGroupList().getString(getSearchPolicyGroupList().getSelectedIndex());
	}

	public Command getBackCommandPolicyGroupList()
	{
		if (backCommandPolicyGroupList == null)
		{
			backCommandPolicyGroupList = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommandPolicyGroupList;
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
		if (searchPolicyNoForm == null)
		{
			// The number field is nulled so the rebuilt form gets a new, empty numeric field.
			policyNoField = null;

			searchPolicyNoForm = new Form("Show Policy No.", new Item[] { getPolicyNoTxtField() });
			searchPolicyNoForm.addCommand(getBackCommandPolicyNoForm());
			searchPolicyNoForm.addCommand(getShowCommandSearchPolicyNoForm());
			searchPolicyNoForm.setCommandListener(this);
			searchPolicyNoForm.setTitle("Search Policies");

		}
		return searchPolicyNoForm;
	}

	public TextField getPolicyNoTxtField()
	{
		if (policyNoField == null)
		{
			policyNoField = new TextField(
					"Enter Policy No. (min.3 digits)", "", 32, TextField.NUMERIC);
		}
		return policyNoField;
	}

	public Command getBackCommandPolicyNoForm()
	{
		if (backCommandPolicyNoForm == null)
		{
			backCommandPolicyNoForm = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommandPolicyNoForm;
	}

	public Command getShowCommandSearchPolicyNoForm()
	{
		if (showCommandSearchPolicyNoForm == null)
		{
			showCommandSearchPolicyNoForm = new Command("Search", javax.microedition.lcdui.Command.OK, 1);
		}
		return showCommandSearchPolicyNoForm;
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

	public Form getGroupSummaryForm()
	{
		if (groupSummaryForm == null)
		{
			// Built once around a 2000-character text field.
			groupSummaryForm = new Form("", new Item[] { getGroupSummaryTxt() });
			groupSummaryForm.addCommand(getBackCommandGroupSummaryForm());
			groupSummaryForm.addCommand(getSendCommandGroupSummaryForm());
			groupSummaryForm.setCommandListener(this);
		}
		return groupSummaryForm;
	}

	public Command getSendCommandGroupSummaryForm()
	{
		if (sendCommandGroupSummaryForm == null)
		{
			sendCommandGroupSummaryForm = new Command("Send SMS", javax.microedition.lcdui.Command.OK, 0);
		}
		return sendCommandGroupSummaryForm;
	}

	public TextField getGroupSummaryTxt()
	{
		if (groupSummaryTxt == null)
		{
			groupSummaryTxt = new TextField("", null, 2000, TextField.ANY);
		}
		return groupSummaryTxt;
	}

	public Form getModPolicyHoldersForm()
	{
		return getPolicyHoldersForm();
	}

	public Form getPolicyHoldersForm()
	{
		if (policyHoldersForm == null)
		{
			// The items are nulled so the rebuilt form gets new ones; the table shows the shared
			// model.
			policyHoldersTableItem = null;
			paginationTxt = null;
			policyHoldersForm = new Form("Policy Holders in Group : ", new Item[] { getPaginationTxt(), getPolicyHoldersTableItem() });
			policyHoldersForm.addCommand(getBackCommandPolicyHoldersForm());
			policyHoldersForm.addCommand(getPoliciesCommandPolicyHoldersForm());
			policyHoldersForm.addCommand(getPHSummaryCommandPolicyHoldersForm());
			policyHoldersForm.addCommand(getContactCommandPolicyHoldersForm());
			policyHoldersForm.addCommand(getNextPageCommandPolicyHolders());
			policyHoldersForm.addCommand(getPreviousPageCommandPolicyHolders());
			policyHoldersForm.setCommandListener(this);

		}
		return policyHoldersForm;
	}

	public Command getBackCommandPolicyHoldersForm()
	{
		if (backCommandPolicyHoldersForm == null)
		{
			backCommandPolicyHoldersForm = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommandPolicyHoldersForm;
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
			policyHoldersTableItem.setModel(getTableModel1());
		}
		return policyHoldersTableItem;
	}

	public DataTable getTableModel()
	{
		if (tableModel == null)
		{
			// There is a single empty model, created once. getTableItem and getPdGroupTableItem both
			// attach to it, so the two result forms share whatever data is put into it.
			tableModel = new DataTable(new String[][] {}, null);
		}
		return tableModel;
	}

	public Form getPoliciesNoResultForm()
	{
		if (policiesNoResultForm == null)
		{
			tableItem = null;
			paginationTxt1 = null;
			policiesNoResultForm = new Form("form", new Item[] { getPaginationTxt1(), getTableItem() });
			policiesNoResultForm.addCommand(getBackCommandPoliciesNoResultForm());
			policiesNoResultForm.addCommand(getPolicyDetailsCommandPolicyNoResultForm());
			policiesNoResultForm.addCommand(getContactCmdPoliciesNoResultForm());
			policiesNoResultForm.addCommand(getNextPageCommand());
			policiesNoResultForm.addCommand(getPreviousPageCommand());
			policiesNoResultForm.addCommand(getPHSummaryCommandPolicyHoldersForm());
			policiesNoResultForm.setCommandListener(this);
			// The summary command is added and removed at once, so this form ends up without it.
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

	public Command getBackCommandPoliciesNoResultForm()
	{
		if (backCommandPoliciesNoResultForm == null)
		{
			backCommandPoliciesNoResultForm = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommandPoliciesNoResultForm;
	}

	public Command getPolicyDetailsCommandPolicyNoResultForm()
	{
		if (policyDetailsCommandPolicyNoResultForm == null)
		{
			policyDetailsCommandPolicyNoResultForm = new Command("Policy Details", javax.microedition.lcdui.Command.SCREEN, 1);
		}
		return policyDetailsCommandPolicyNoResultForm;
	}

	public Command getBackCommandPolicyHolderSearchForm()
	{
		if (backCommandPolicyHolderSearchForm == null)
		{
			backCommandPolicyHolderSearchForm = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommandPolicyHolderSearchForm;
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
		if (searchPolicyHolderForm == null)
		{
			policyHolderTextField = null;

			searchPolicyHolderForm = new Form("Show Policy Holders List", new Item[] { getPolicyHolderTextField() });
			searchPolicyHolderForm.addCommand(getBackCommandPolicyHolderSearchForm());
			searchPolicyHolderForm.addCommand(getOkCommandSearchPolicyHolderForm());
			searchPolicyHolderForm.setCommandListener(this);
			searchPolicyHolderForm.setTitle("Search Policy Holder");

		}
		return searchPolicyHolderForm;
	}

	public TextField getPolicyHolderTextField()
	{
		if (policyHolderTextField == null)
		{
			policyHolderTextField = new TextField("Enter Policy Holder Name :", "", 32, TextField.ANY);
			policyHolderTextField.setLabel("Enter Search Text :");
		}
		return policyHolderTextField;
	}

	public Command getBackCommandPolicyDetailTextBox()
	{
		if (backCommandPolicyDetailTextBox == null)
		{
			backCommandPolicyDetailTextBox = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
		}
		return backCommandPolicyDetailTextBox;
	}

	public Command getSendToGroupCommandPolicyDetailTextBox()
	{
		if (sendToGroupCommandPolicyDetail == null)
		{
			sendToGroupCommandPolicyDetail = new Command("Send To Group", Command.SCREEN, 1);
		}
		return sendToGroupCommandPolicyDetail;
	}

	public Command getSendToPolicyHolderCommandPolicyDetailTextBox()
	{
		if (sendToHolderCommandPolicyDetail == null)
		{
			sendToHolderCommandPolicyDetail = new Command("Send To Policy Holder", Command.SCREEN, 2);
		}
		return sendToHolderCommandPolicyDetail;
	}

	public TextBox getPolicyDetailTextBox()
	{
		if (policyDetailTextBox == null)
		{
			// Built once with a 1500-character limit; the five-argument version replaces it with a
			// new box.
			policyDetailTextBox = new TextBox("policyDetailTextBox", "",
					1500, TextField.NON_PREDICTIVE);
			policyDetailTextBox.addCommand(getBackCommandPolicyDetailTextBox());
			policyDetailTextBox.addCommand(getSendToGroupCommandPolicyDetailTextBox());
			policyDetailTextBox.addCommand(getSendToPolicyHolderCommandPolicyDetailTextBox());
			policyDetailTextBox.setCommandListener(this);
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
		// Back on the box will return to this target.
		policyDetailBackTarget = target;

		// Group and holder names change only when non-null; otherwise the earlier ones stay for
		// the Send commands.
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

		// The stored text is untrimmed and is what the Send commands put in the SMS body; the box
		// shows it trimmed. Text over 5000 characters would make setString throw
		// IllegalArgumentException.
		if (text != null)
		{
			policyDetailText = text;
			policyDetailTextBox.setString(text.trim());
		}
		policyDetailTextBox.addCommand(getBackCommandPolicyDetailTextBox());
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
			anniversaryForm = new Form("Wedding Anniversary", new Item[] { getAnniversaryDateTextField() });
			anniversaryForm.setTicker(getTicker());
			anniversaryForm.addCommand(getBackCommandAnniversaryForm());
			anniversaryForm.addCommand(getShowCommandAnniversaryMainForm());
			anniversaryForm.setCommandListener(this);
		}
		return anniversaryForm;
	}

	public StringItem getAnniversaryListText()
	{
		if (anniversaryListText == null)
		{
			anniversaryListText = new StringItem("Anniversary List available for " + ReminderConfig.getAnniversarySetting(), "");
		}
		return anniversaryListText;
	}

	public ChoiceGroup getAnniversaryDaysChoiceGroup()
	{
		if (anniversaryDaysChoiceGroup == null)
		{
			String[] daysNames = dayNameList();
			anniversaryDaysChoiceGroup = new ChoiceGroup("Select the day for which you want to view the Anniversary period :", Choice.POPUP, daysNames, null);
			anniversaryDaysChoiceGroup.setSelectedIndex(currentDayOfMonth(), true);
		}
		return anniversaryDaysChoiceGroup;
	}

	public TextField getAnniversaryDateTextField()
	{
		if (anniversaryDateTextField == null)
		{
			// Prefilled with today's day, such as "5"; at most two digits.
			anniversaryDateTextField = new TextField("Enter the day for which you want to view the wedding anniversaries for the month of " + ReminderConfig.getAnniversarySetting(), currentDayOfMonth() + "", 2,
					TextField.NUMERIC);
		}
		return anniversaryDateTextField;
	}

	public Command getBackCommandAnniversaryForm()
	{
		if (backCommandAnniversaryForm == null)
		{
			backCommandAnniversaryForm = new Command("Back", Command.BACK, 0);
		}
		return backCommandAnniversaryForm;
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
			anniversaryResultForm = new Form("Wedding Anniversary for <<dd>> March' 09", new Item[] { getPageAnniversaryText(), getAnniversaryTableItem() });
			anniversaryResultForm.addCommand(getBackCommandAnniversaryResultForm());
			anniversaryResultForm.addCommand(getContactCommandAnniversaryResultForm());
			anniversaryResultForm.addCommand(getCmdAnniversaryNext());
			anniversaryResultForm.addCommand(getCmdAnniversaryPrevious());
			anniversaryResultForm.setCommandListener(this);
			// The placeholder title is replaced, such as "Anniversary for 21st " followed by the
			// anniversary setting.
			anniversaryResultForm.setTitle("Anniversary for " + ordinalDay(anniversaryDay) + ReminderConfig.getAnniversarySetting());

		}
		return anniversaryResultForm;
	}

	private static String ordinalDay(String day)
	{

		// 11, 12 and 13 take "th" before the last-digit rules: "21" gives "21st ", "22" "22nd ",
		// "3" "3rd ", "13" "13th ". A trailing space is always added, and a leading zero is kept,
		// so "03" gives "03rd ".
		if (day.equals("11") || day.equals("12") || day.equals("13"))
		{
			return day + "th ";
		} else if (day.endsWith("1"))
			return day + "st ";
		else if (day.endsWith("2"))
			return day + "nd ";
		else if (day.endsWith("3"))
			return day + "rd ";
		else
			return day + "th ";
	}

	public Command getBackCommandAnniversaryResultForm()
	{
		if (backCommandAnniversaryResultForm == null)
		{
			backCommandAnniversaryResultForm = new Command("Back", Command.BACK, 0);
		}
		return backCommandAnniversaryResultForm;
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
		if (exitCommand1 == null)
		{
			exitCommand1 = new Command("Exit", Command.EXIT, 0);
		}
		return exitCommand1;
	}

	public Command getOkCommandErrorMessageTextBox()
	{
		if (continueCommandErrorTextBox == null)
		{
			continueCommandErrorTextBox = new Command("Continue", Command.OK, 0);
		}
		return continueCommandErrorTextBox;
	}

	public TextBox getErrorFilesTextBox()
	{
		if (errorFilesTextBox == null)
		{
			// A 100-character box with Exit, and Continue to the terms screen.
			errorFilesTextBox = new TextBox("Error Messages", "", 100, TextField.ANY);
			errorFilesTextBox.addCommand(getExitCommand1());
			errorFilesTextBox.addCommand(getOkCommandErrorMessageTextBox());
			errorFilesTextBox.setCommandListener(this);
		}

		return errorFilesTextBox;
	}

	public Form getPremiumDueMainForm()
	{
		if (premiumDueMainForm == null)
		{
			premiumDueMainForm = new Form("Premium Due", new Item[] { getPremiumDueRangeText(), getFromDateField(), getToDateField() });
			premiumDueMainForm.addCommand(getBackCommandPremiumDueMainForm());
			premiumDueMainForm.addCommand(getShowCommandPremiumDueMainForm());
			premiumDueMainForm.setCommandListener(this);
		}
		return premiumDueMainForm;
	}

	public StringItem getPremiumDueRangeText()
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
			// A DATE_TIME field set to the current time; the To field below starts the same way.
			fromDateField = new DateField("From :", DateField.DATE_TIME);

			Date dt = new Date(System.currentTimeMillis());

			fromDateField.setDate(dt);
		}
		return fromDateField;
	}

	public Command getBackCommandPremiumDueMainForm()
	{
		if (backCommandPremiumDueMainForm == null)
		{
			backCommandPremiumDueMainForm = new Command("Back", Command.BACK, 0);
		}
		return backCommandPremiumDueMainForm;
	}

	public Command getShowCommandPremiumDueMainForm()
	{
		if (showCommandPremiumDueMainForm == null)
		{
			showCommandPremiumDueMainForm = new Command("Show", Command.OK, 0);
		}
		return showCommandPremiumDueMainForm;
	}

	public DateField getToDateField()
	{
		if (dueToDateField == null)
		{
			dueToDateField = new DateField("To :", DateField.DATE_TIME);

			Date dt = new Date(System.currentTimeMillis());

			dueToDateField.setDate(dt);
		}
		return dueToDateField;
	}
	public Form getPremiumDueGroupForm()
	{
		if (premiumDueGroupForm == null)
		{
			premiumDueGroupField = null;
			// The placeholder title is replaced by the premium-due description from the
			// configuration.
			premiumDueGroupForm = new Form("Premiume Due for mm/dd/yyyyy to mm/dd/yyyy", new Item[] { getPremiumDueGroupField() });
			premiumDueGroupForm.addCommand(getBackCommandPremiumDueGroupForm());
			premiumDueGroupForm.addCommand(getSearchCommandPremiumDueGroupForm());
			premiumDueGroupForm.setCommandListener(this);
			premiumDueGroupForm.setTitle(ReminderConfig.getPremiumDueDescription());

		}
		return premiumDueGroupForm;
	}
	public List getPremiumDueModuleList()
	{
		if (premiumDueModuleList == null)
		{
			premiumDueModuleList = new List("Premiume Due for mm/dd/yyyyy to mm/dd/yyyy", Choice.IMPLICIT);
			premiumDueModuleList.append("-> Search Group", null);
			premiumDueModuleList.append("-> Search Policy Holder", null);
			premiumDueModuleList.append("-> Search Due Date Wise", null);

			premiumDueModuleList.setTicker(getTicker());
			premiumDueModuleList.addCommand(getBackCommandPremiumDueModuleList());
			premiumDueModuleList.addCommand(getSelectCommandPremiumDueModuleList());
			premiumDueModuleList.setCommandListener(this);
			// Every element is unselected once setup is done. The module is chosen by the
			// selection read in premiumDueModuleListAction.
			premiumDueModuleList.setSelectedFlags(new boolean[] { false, false, false });
			premiumDueModuleList.setTitle(ReminderConfig.getPremiumDueDescription());
		}
		return premiumDueModuleList;
	}
	public void premiumDueModuleListAction()
	{
		String choice;

		choice = getPremiumDueModuleList().getString(getPremiumDueModuleList().getSelectedIndex());

		if (choice != null)
		{
			// searchKind records which premium-due search the user picked
			if (choice.equals("-> Search Group"))
			{
				// The values 51, 52 and 53 are set only here, one per menu entry. Code that reads
				// searchKind must use the same numbers.
				searchKind = 51;
				premiumDueGroupForm = null;
				switchDisplayable(null, getPremiumDueGroupForm());
			} else if (choice.equals("-> Search Policy Holder"))
			{
				searchKind = 52;
				pdphSearchForm = null;
				switchDisplayable(null, getPDPHSearchForm());
			} else if (choice.equals("-> Search Due Date Wise"))
			{
				searchKind = 53;
				switchDisplayable(null, getFrmSearchPDDateWise());
			}
		}
	}

	public Command getBackCommandPremiumDueModuleList()
	{
		if (backCommandPremiumDueModuleList == null)
		{
			backCommandPremiumDueModuleList = new Command("Back", Command.BACK, 0);
		}
		return backCommandPremiumDueModuleList;
	}

	public Command getSelectCommandPremiumDueModuleList()
	{
		if (selectCommandPremiumDueModuleList == null)
		{
			selectCommandPremiumDueModuleList = new Command("Select", Command.OK, 0);
		}
		return selectCommandPremiumDueModuleList;
	}

	public TextField getPremiumDueGroupField()
	{
		if (premiumDueGroupField == null)
		{
			premiumDueGroupField = new TextField("Enter Search Text or Leave Blank in order to get all records:", "", 32, TextField.ANY);
		}
		return premiumDueGroupField;
	}

	public Command getBackCommandPremiumDueGroupForm()
	{
		if (backCommandPremiumDueGroupForm == null)
		{
			backCommandPremiumDueGroupForm = new Command("Back", Command.BACK, 0);
		}
		return backCommandPremiumDueGroupForm;
	}

	public Command getSearchCommandPremiumDueGroupForm()
	{
		if (searchCommandPremiumDueGroupForm == null)
		{
			searchCommandPremiumDueGroupForm = new Command("Search", Command.OK, 0);
		}
		return searchCommandPremiumDueGroupForm;
	}
	public Form getPremiumDueGroupResultForm()
	{
		if (pdGroupResultForm == null)
		{
			pdGroupResultForm = new Form("Premiume Due for mm/dd/yyyyy to mm/dd/yyyy", new Item[] { getPdGroupBlankItem(), getPdGroupTableItem() });
			pdGroupResultForm.addCommand(getBackCommandPremiumDueGroupResult());
			pdGroupResultForm.addCommand(getPolicyDetailCommand_premiumDueGroupResultForm());
			pdGroupResultForm.addCommand(getPolicyHolderCommand_premiumDueGroupResultForm());
			pdGroupResultForm.addCommand(getContactCommandPremiumDueGroupResultForm());
			pdGroupResultForm.addCommand(getCmdPDNextGrResultForm());
			pdGroupResultForm.addCommand(getCmdPDPreviousGrResultForm());
			pdGroupResultForm.setCommandListener(this);
			pdGroupResultForm.setTitle(ReminderConfig.getPremiumDueDescription());
		}
		return pdGroupResultForm;
	}
	public TableItem getPdGroupTableItem()
	{
		if (pdGroupTableItem == null)
		{
			pdGroupTableItem = new TableItem(getDisplay(), "");

			// Attached to the shared tableModel, the same object that getTableModel1 returns.
			pdGroupTableItem.setModel(getTableModel());
		}
		return pdGroupTableItem;
	}
	public Command getBackCommandPremiumDueGroupResult()
	{
		if (backCommandPremiumDueGroupResult == null)
		{
			backCommandPremiumDueGroupResult = new Command("Back", Command.BACK, 0);
		}
		return backCommandPremiumDueGroupResult;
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

	private Command sbDetailCommand;
	private Command sbDetailCommand2;
	private Command sbDetailCommand3;
	private Command policyDetailCommand;
	private TextBox sbMatPolicyDetailTextBox;

	public Command getPolicyDetailCommand_premiumDueGroupResultForm() {
		if (policiesCommandPremiumDueGroup == null) {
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

	public ServerLink getTask() {

		if (task == null) {
			// Built once, with a callback object that is given this MIDlet.
			task = new ServerLink();
			task.setCallback(new ClientCallback(this));
		}
		return task;
	}

	public Form getWaitingForm() {

		// Built whenever waitingForm is null; replaceWaitingForm and setWaitingForm replace or
		// clear it.
		if (waitingForm == null) {
			waitingForm = new Form("Processing",
					new Item[] { getProcessingNotifier()});
			waitingForm.setTicker(getTicker());
		}
		return waitingForm;
	}

	public Command getBackCommandPDPHSearch() {
		if (backCommandPDPHSearch == null) {
			backCommandPDPHSearch = new Command("Back", Command.BACK, 0);
		}
		return backCommandPDPHSearch;
	}

	public Command getSearchCommandPDPHSearchForm() {
		if (searchCommandPDPHSearch == null) {
			searchCommandPDPHSearch = new Command("Search", Command.OK, 0);
		}
		return searchCommandPDPHSearch;
	}

	public Form getPDPHSearchForm() {
		if (pdphSearchForm == null) {
			// the text field is rebuilt together with its form
			pdphNameField = null;
			pdphSearchForm = new Form("Premiume Due for " + "mm/dd/yyyyy"
					+ " to " + "mm/dd/yyyy",
					new Item[] { getPdphNameField()});
			pdphSearchForm.addCommand(getBackCommandPDPHSearch());
			pdphSearchForm.addCommand(getSearchCommandPDPHSearchForm());
			pdphSearchForm.setCommandListener(this);
			pdphSearchForm.setTitle(ReminderConfig.getPremiumDueDescription());
		}
		return pdphSearchForm;
	}

	public TextField getPdphNameField() {
		if (pdphNameField == null) {
			pdphNameField = new TextField("Enter Search Text or Leave Blank in order to get all records:",
					"", 32, TextField.ANY);
		}
		return pdphNameField;
	}

	public Form getPDPHResultForm() {
		if (pdphForm == null) {
			// With pageAction 714 (Policy Holder Summary) the form adds the group name and total
			// due items and the SMS command; otherwise it has only a blank item and the table. The
			// choice is made once per build, and its Back clears the form.
			if (pageAction == 714) {

				pdphForm = new Form("Premiume Due for " + "mm/dd/yyyyy" + " to "
						+ "mm/dd/yyyy", new Item[] { getGroupNamePdPhResultForm(),
						getTotalDueAmtPdPhResultForm(), getPdphBlankItem(),
						getPdphTableItem()});

				pdphForm.addCommand(getBackCommandPDPH());
				pdphForm.addCommand(getContactCommandPDPHResultForm());
				pdphForm.addCommand(getSMSCommandPDPHResultForm());
				pdphForm
						.addCommand(getPoliciesCommandPDPHResultForm());
				pdphForm.addCommand(getCmdPDNextPHForm());
				pdphForm.addCommand(getCmdPDPreviousPHForm());
				pdphForm.setCommandListener(this);

			} else {

				pdphForm = new Form("Premiume Due for " + "mm/dd/yyyyy" + " to "
						+ "mm/dd/yyyy", new Item[] { getPdphBlankItem(), getPdphTableItem()});

				pdphForm.addCommand(getBackCommandPDPH());
				pdphForm.addCommand(getContactCommandPDPHResultForm());
				pdphForm
						.addCommand(getPoliciesCommandPDPHResultForm());
				pdphForm.addCommand(getCmdPDNextPHForm());
				pdphForm.addCommand(getCmdPDPreviousPHForm());
				pdphForm.setCommandListener(this);

			}

			// The placeholder title is replaced by the configured description.
			pdphForm.setTitle(ReminderConfig.getPremiumDueDescription());
		}
		return pdphForm;
	}

	public TableItem getPdphTableItem() {
		if (pdphTableItem == null) {
			pdphTableItem = new TableItem(getDisplay(), "");
			pdphTableItem.setModel(getTableModel1());
		}
		return pdphTableItem;
	}

	public Font getMyFont() {
		if (myFont == null) {
			myFont = Font.getDefaultFont();
		}
		return myFont;
	}

	public Command getBackCommandPDPH() {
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
		if (smsCommandPDPH == null) {
			smsCommandPDPH = new Command("SMS",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return smsCommandPDPH;
	}

	public Command getPoliciesCommandPDPHResultForm() {
		if (policiesCommandPDPH == null) {
			policiesCommandPDPH = new Command("Policies",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return policiesCommandPDPH;
	}

	public StringItem getGroupNamePdPhResultForm() {
		if (groupNamePdPhItem == null) {
			groupNamePdPhItem = new StringItem("For ", "");
		}
		return groupNamePdPhItem;
	}

	public StringItem getTotalDueAmtPdPhResultForm() {
		if (totalDueAmtItem == null) {
			totalDueAmtItem = new StringItem("Total Due Amount ", "");
		}
		return totalDueAmtItem;
	}

	public Form getPDPolicyResultForm() {
		if (pdPolicyForm == null) {
			pdPolicyForm = new Form("form", new Item[] { getPdGroupName(),
					getPdGroupTotalAmt(), getPdPolicyBlankItem(), getPdPolicyTableItem()});
			pdPolicyForm.addCommand(getBackCommandPDPolicy());
			pdPolicyForm.addCommand(getSmsCommandPDPolicyResultForm());
			pdPolicyForm.addCommand(getPolicyDetailCommandPDPolicyResultForm());
			pdPolicyForm.addCommand(getContactCommandPDPolicyResultForm());
			pdPolicyForm.addCommand(getCmdPDNextPolicyForm());
			pdPolicyForm.addCommand(getCmdPDPreviousPolicyForm());
			pdPolicyForm.setCommandListener(this);
		}
		return pdPolicyForm;
	}

	public StringItem getPdGroupName() {
		if (pdGroupNameItem == null) {
			pdGroupNameItem = new StringItem("Group:", "");
		}
		return pdGroupNameItem;
	}

	public StringItem getPdGroupTotalAmt() {
		if (pdTotalAmountItem == null) {
			pdTotalAmountItem = new StringItem("Total Amount Due:", "");
		}
		return pdTotalAmountItem;
	}

	public TableItem getPdPolicyTableItem() {
		if (pdPolicyTableItem == null) {
			pdPolicyTableItem = new TableItem(getDisplay(), "");
			pdPolicyTableItem.setModel(getTableModel1());
		}
		return pdPolicyTableItem;
	}

	public Command getBackCommandPDPolicy() {
		if (backCommandPDPolicy == null) {
			backCommandPDPolicy = new Command("Back", Command.BACK, 0);
		}
		return backCommandPDPolicy;
	}

	public Command getContactCommandPDPolicyResultForm() {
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
		if (smsCommandPDPolicy == null) {
			smsCommandPDPolicy = new Command("SMS to Group",
					javax.microedition.lcdui.Command.SCREEN, 1);
		}
		return smsCommandPDPolicy;
	}

	public Command getPolicyDetailsCommand_SBGroupPolicyResultForm() {
		if (policyDetailsCommandSBGroupPolicy == null) {
			policyDetailsCommandSBGroupPolicy = new Command("Policy Details",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return policyDetailsCommandSBGroupPolicy;
	}

	public Command getBackCommandPDPolicyDetail() {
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
			pdPolicyDetailTextBox = new TextBox("", "", 1500, TextField.ANY);
			pdPolicyDetailTextBox.addCommand(getBackCommandPDPolicyDetail());
			pdPolicyDetailTextBox.addCommand(getSendToClientCommandPDPolicyDetailTextBox());
			pdPolicyDetailTextBox.addCommand(getSendToGroupCommandPDPolicyDetailTextBox());
			pdPolicyDetailTextBox.setCommandListener(this);
		}
		return pdPolicyDetailTextBox;
	}

	public TextBox getPDPolicyDetailTextBox1(PagedListForm backTarget, String details) {
	    // Include Addr is added to the SMS form and detailOpened is set, so an SMS form rebuilt by
	    // Back also offers the address.
	    getSmsForm().addCommand(getInclAddrCommand());
		detailOpened = true;
		detailText = details;
		pdPolicyBackTarget = backTarget;
		if (pdPolicyDetailTextBox == null) {
			pdPolicyDetailTextBox = new TextBox("", "", 5000, TextField.ANY);
			pdPolicyDetailTextBox.addCommand(getBackCommandPDPolicyDetail());
			pdPolicyDetailTextBox.addCommand(getSendToClientCommandPDPolicyDetailTextBox());
			pdPolicyDetailTextBox.addCommand(getSendToGroupCommandPDPolicyDetailTextBox());
			pdPolicyDetailTextBox.setCommandListener(this);
		}

		// a "SendToGroup" marker in the details limits the box to sending to the group
		int i = 0;
		// "GroupSendToGroup" has the marker at 5, so detailText becomes "Group" and Send To Client
		// is removed. A marker at index 0 is not treated as one. Otherwise both commands are
		// added; adding a command already on a screen has no effect.
		if ((i = details.indexOf("SendToGroup")) > 0) {
			detailText = details.substring(0, i);
			pdPolicyDetailTextBox.removeCommand(getSendToClientCommandPDPolicyDetailTextBox());
		} else {
			pdPolicyDetailTextBox.addCommand(getSendToClientCommandPDPolicyDetailTextBox());
			pdPolicyDetailTextBox.addCommand(getSendToGroupCommandPDPolicyDetailTextBox());
		}

		return pdPolicyDetailTextBox;
	}

	public TextBox getSBMatPolicyDetailTextBox1(PagedListForm backTarget, String details) {
        // No SendToGroup handling here; the box is built once with a title from the maturity
        // period.
        getSmsForm().addCommand(getInclAddrCommand());
		detailOpened = true;
		detailText = details;
		sbMatPolicyBackTarget = backTarget;
		if (sbMatPolicyDetailTextBox == null) {
			sbMatPolicyDetailTextBox = new TextBox("", "", 5000, TextField.ANY);
			sbMatPolicyDetailTextBox.addCommand(getBackCommandSBMatPolicyDetail());
			sbMatPolicyDetailTextBox.addCommand(getSendToClientCommandSBMatPolicyDetail());
			sbMatPolicyDetailTextBox.addCommand(getSendToGroupCommandSBMatPolicyDetail());
			sbMatPolicyDetailTextBox.setCommandListener(this);
			sbMatPolicyDetailTextBox.setTitle(new StringBuffer().append("SB/Maturity for ").append(
					ReminderConfig.getMaturityPeriod()).toString());
		}
		return sbMatPolicyDetailTextBox;
	}

	public Command getSendToGroupCommandPDPolicyDetailTextBox() {
		if (sendToGroupCommandPDPolicyDetailTextBox == null) {
			sendToGroupCommandPDPolicyDetailTextBox = new Command("Send To Group",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return sendToGroupCommandPDPolicyDetailTextBox;
	}

	public Command getBackCommandSBMatPolicyDetail() {
		if (backCommandSBMatPolicyDetail == null) {
			backCommandSBMatPolicyDetail = new Command("Back", Command.BACK, 0);
		}
		return backCommandSBMatPolicyDetail;
	}

	public Command getSendToClientCommandSBMatPolicyDetail() {
		if (sendToClientCommandSBMatPolicyDetail == null) {
			sendToClientCommandSBMatPolicyDetail = new Command("Send To Client",
					javax.microedition.lcdui.Command.SCREEN, 1);
		}
		return sendToClientCommandSBMatPolicyDetail;
	}

	public Command getSendToGroupCommandSBMatPolicyDetail() {
		if (sendToGroupCommandSBMatPolicyDetail == null) {
			sendToGroupCommandSBMatPolicyDetail = new Command("Send To Group",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return sendToGroupCommandSBMatPolicyDetail;
	}

	public DataTable getTableModel2() {
		if (tableModel2 == null) {
			// Shared by the premium-due and the SB holder-client tables.
			tableModel2 = new DataTable(null, null);
		}
		return tableModel2;
	}

	public Form getPDPHClientResultForm() {
		if (pdphClientResultForm == null) {
			pdphClientResultForm = new Form("Premiume Due for " + "mm/dd/yyyyy"
					+ " to " + "mm/dd/yyyy", new Item[] {
					getPDPHClientResult_PHName(), getPdphClientBlankItem(),
					getPdphClientTableItem()});
			pdphClientResultForm.addCommand(getBackCommandPDPHClient());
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

	public TableItem getPdphClientTableItem() {
		if (pdphClientTableItem == null) {
			pdphClientTableItem = new TableItem(getDisplay(), "");
			pdphClientTableItem.setModel(getTableModel2());
			// Header and body use the same cached font, so changing getMyFont affects both.
			pdphClientTableItem.setFont(getMyFont());
			pdphClientTableItem.setHeaderFont(getMyFont());

		}
		return pdphClientTableItem;
	}

	public Command getBackCommandPDPHClient() {
		if (backCommandPDPHClient == null) {
			backCommandPDPHClient = new Command("Back", Command.BACK, 0);
		}
		return backCommandPDPHClient;
	}

	public Command getPDPHClientResultFormSMSCmd() {
		if (smsCommandPDPHClient == null) {
			smsCommandPDPHClient = new Command("SMS",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return smsCommandPDPHClient;
	}

	public Command getPDPHClientResultFormPolicyDetailCmd() {
		if (policyDetailCommandPDPHClient == null) {
			policyDetailCommandPDPHClient = new Command("Policy details",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return policyDetailCommandPDPHClient;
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
	 * Built once. The three entry strings are also the keys that sbModuleListAction compares
	 * against.
	 */
	public List getSBModuleList() {

		if (sbModuleList == null) {
			sbModuleList = new List("list", List.IMPLICIT);
			sbModuleList.append("-> Search Group", null);
			sbModuleList.append("-> Search Policy Holder", null);
			sbModuleList.append("-> Search Due Date Wise", null);

			sbModuleList.setTicker(getTicker());
			sbModuleList.addCommand(getBackCommandSBModuleList());
			sbModuleList.addCommand(getSearchCommand_SBModuleList());
			sbModuleList.setCommandListener(this);
			// Starts with no element marked selected. For an IMPLICIT list, the selected index is
			// still read in sbModuleListAction.
			sbModuleList.setSelectedFlags(new boolean[] { false, false, false});
			sbModuleList.setTitle(ReminderConfig.getMaturityDescription());
		}
		return sbModuleList;
	}

	public void sbModuleListAction() {

		String label = getSBModuleList().getString(
				getSBModuleList().getSelectedIndex());
		if (label != null) {
			if (label.equals("-> Search Group")) {
				// The labels compared here must match the strings appended in getSBModuleList
				// exactly, or a selection silently does nothing. Each branch records an action
				// code, restarts paging at page 1 and then switches screens.
				searchKind = 95;
				sbGroupForm = null;
				currentPage = 1;
				switchDisplayable(null, getSBGroupMainForm());
			} else if (label.equals("-> Search Policy Holder")) {
				searchKind = 96;
				// The cached sbphSearchForm is dropped before the policy holder screen is shown, so
				// it is built again on next use.
				sbphSearchForm = null;
				currentPage = 1;

				switchDisplayable(null, getSBPHMainForm());
				
			} else if (label.equals("-> Search Due Date Wise")) {
				searchKind = 97;
				currentPage = 1;
				switchDisplayable(null, getMaturityRangeForm());

			}
		}
	}

	public Command getBackCommandSBModuleList() {
		if (backCommandSBModuleList == null) {
			backCommandSBModuleList = new Command("Back", Command.BACK, 0);
		}
		return backCommandSBModuleList;
	}

	public Command getSearchCommand_SBModuleList() {
		if (selectCommandSBModuleList == null) {
			selectCommandSBModuleList = new Command("Select",
					javax.microedition.lcdui.Command.OK, 0);
		}
		return selectCommandSBModuleList;
	}

	public Command getBackCommandSBGroupMain() {
		if (backCommandSBGroupMain == null) {
			backCommandSBGroupMain = new Command("Back", Command.BACK, 0);
		}
		return backCommandSBGroupMain;
	}

	public Command getSearchCommand_SBGroupMainForm() {
		if (searchCommandSBGroupMain == null) {
			searchCommandSBGroupMain = new Command("Search",
					javax.microedition.lcdui.Command.OK, 0);
		}
		return searchCommandSBGroupMain;
	}

	public Form getSBGroupMainForm() {
		if (sbGroupForm == null) {
			// the text field is rebuilt together with its form
			sbGroupField = null;
			sbGroupForm = new Form("form", new Item[] { getSBGroupName()});
			sbGroupForm.addCommand(getBackCommandSBGroupMain());
			sbGroupForm.addCommand(getSearchCommand_SBGroupMainForm());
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

	public Command getBackCommandSBGroupResult() {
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
		if (sbGroupListForm == null) {
			sbGroupListForm = new Form("form", new Item[] { getSiPaginationTextSB(),
					getSbGroupResultTableItem()});
			sbGroupListForm.addCommand(getBackCommandSBGroupResult());
			sbGroupListForm.addCommand(getContactCommand_SBGroupResultForm());
			sbGroupListForm.addCommand(getPHCommand_SBGroupResultForm());
			sbGroupListForm.addCommand(getPoliciesCommand_SBGroupResultForm());
			sbGroupListForm.addCommand(getCmdSBNextGroupList());
			sbGroupListForm.addCommand(getCmdSBPreviousGroupList());
			sbGroupListForm.setCommandListener(this);
		}
		return sbGroupListForm;
	}

	public TableItem getSbGroupResultTableItem() {
		if (sbGroupResultTableItem == null) {
			sbGroupResultTableItem = new TableItem(getDisplay(), "");
			// Attached to the shared tableModel.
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
		if (smsCommandSBGroupPolicy == null) {
			smsCommandSBGroupPolicy = new Command("SMS",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return smsCommandSBGroupPolicy;
	}

	public Command getBackCommandSBGroupPolicy() {
		if (backCommandSBGroupPolicy == null) {
			backCommandSBGroupPolicy = new Command("Back", Command.BACK, 0);
		}
		return backCommandSBGroupPolicy;
	}

	public Form getSBGroupPolicyResultForm() {
		if (sbGroupPolicyForm == null) {
			// the items are rebuilt together with their form
			groupNameAmtItem = null;
			sbGroupPolicyTableItem = null;
			sbGroupPolicyForm = new Form("form", new Item[] {
					getGroupName_Amt_SBGroupPolicyResultForm(),
					getSBGrpPolicyTableItem()});
			sbGroupPolicyForm.addCommand(getContactCommand_SBGroupPolicyResultForm());
			sbGroupPolicyForm.addCommand(getPolicyDetailsCommand_SBGroupPolicyResultForm());
			sbGroupPolicyForm.addCommand(getSmsCommand_SBGroupPolicyResultForm());
			sbGroupPolicyForm.addCommand(getBackCommandSBGroupPolicy());
			sbGroupPolicyForm.addCommand(getCmdSBNextGroupPolicy());
			sbGroupPolicyForm.addCommand(getCmdSBPreviousGroupPolicy());
			sbGroupPolicyForm.setCommandListener(this);
		}
		return sbGroupPolicyForm;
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

	public Command getBackCommandSBPH() {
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
		if (smsCommandSBPH == null) {
			smsCommandSBPH = new Command("SMS",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return smsCommandSBPH;
	}

	public Command getPoliciesCommand_SBPHResultForm() {
		if (policiesCommandSBPH == null) {
			policiesCommandSBPH = new Command("Policies",
					javax.microedition.lcdui.Command.SCREEN, 0);
		}
		return policiesCommandSBPH;
	}

	public Form getSBPHResultForm() {
		if (sbphResultForm == null) {
			// the items are rebuilt together with their form
			groupNameAmt = null;
			sbPhTableItem = null;
			sbphResultForm = new Form("form", new Item[] {
					getGroupName_Amt_SBPHResultForm(), getSBPHResultTableItem()});

			sbphResultForm.addCommand(getBackCommandSBPH());
			sbphResultForm.addCommand(getContactCommand_SBPHResultForm());
			sbphResultForm.addCommand(getSMSCommand_SBPHResultForm());
			sbphResultForm.addCommand(getPoliciesCommand_SBPHResultForm());
			sbphResultForm.addCommand(getCmdSBNextPHResult());
			sbphResultForm.addCommand(getCmdSBPreviousPHResult());
			sbphResultForm.setCommandListener(this);

		}
		return sbphResultForm;
	}

    private Command actionCommand;
    private Command choiceCommand;

    /**
     * Retorna uma referncia para o item groupNameAmt.
     * @return Retorna uma referncia para o item groupNameAmt.
     */
    public StringItem getGroupName_Amt_SBPHResultForm() {
        if (groupNameAmt == null) {
            groupNameAmt = new StringItem("", "");
        }
        return groupNameAmt;
    }

    /**
     * Retorna uma referncia para o item sbPhTableItem.
     * @return Retorna uma referncia para o item sbPhTableItem.
     */
    public TableItem getSBPHResultTableItem() {
        if (sbPhTableItem == null) {
            sbPhTableItem = new TableItem(getDisplay(), "");
            sbPhTableItem.setModel(getTableModel1());
        }
        return sbPhTableItem;
    }

    /**
     * Retorna uma referncia para o item backCommandSBPHSearch.
     * @return Retorna uma referncia para o item backCommandSBPHSearch.
     */
    public Command getBackCommandSBPHSearch() {
        if (backCommandSBPHSearch == null) {
            backCommandSBPHSearch = new Command("Back", Command.BACK, 0);
        }
        return backCommandSBPHSearch;
    }

    /**
     * Retorna uma referncia para o item searchCommandSBPHSearch.
     * @return Retorna uma referncia para o item searchCommandSBPHSearch.
     */
    public Command getSearchCommand_SBPHMainForm() {
        if (searchCommandSBPHSearch == null) {
            searchCommandSBPHSearch = new Command("Search", Command.OK, 0);
        }
        return searchCommandSBPHSearch;
    }

    /**
     * Retorna uma referncia para o item sbphSearchForm.
     * @return Retorna uma referncia para o item sbphSearchForm.
     */
    public Form getSBPHMainForm() {
        if (sbphSearchForm == null) {
            sbPhNameTxtField = null;
            sbphSearchForm = new Form("form", new Item[]{getSbPhNameTxtField()});
            sbphSearchForm.addCommand(getBackCommandSBPHSearch());
            sbphSearchForm.addCommand(getSearchCommand_SBPHMainForm());
            sbphSearchForm.setCommandListener(this);
            sbphSearchForm.setTitle(ReminderConfig.getMaturityDescription());
        }
        return sbphSearchForm;
    }

    /**
     * Retorna uma referncia para o item sbPhNameTxtField.
     * @return Retorna uma referncia para o item sbPhNameTxtField.
     */
    public TextField getSbPhNameTxtField() {
        if (sbPhNameTxtField == null) {
            sbPhNameTxtField = new TextField("Enter Search Text or Leave Blank in order to get all records:", null, 32, TextField.ANY);
        }
        return sbPhNameTxtField;
    }

    /**
     * Retorna uma referncia para o item backCommandSBPolicyDetail.
     * @return Retorna uma referncia para o item backCommandSBPolicyDetail.
     */
    public Command getBackCommandSBPolicyDetail() {
        if (backCommandSBPolicyDetail == null) {
            backCommandSBPolicyDetail = new Command("Back", Command.BACK, 0);
            // Runs only when the command is first built; later calls leave detailOpened as it is.
            detailOpened = false;
        }
        return backCommandSBPolicyDetail;
    }

    /**
     * Retorna uma referncia para o item sendToClientCommand.
     * @return Retorna uma referncia para o item sendToClientCommand.
     */
    public Command getSendToClientCommand_SBPolicyDetailTextBox() {
        if (sendToClientCommand == null) {
            sendToClientCommand = new Command("Send To Client", Command.SCREEN, 1);
        }
        return sendToClientCommand;
    }

    /**
     * Retorna uma referncia para o item sendToGroupCommand.
     * @return Retorna uma referncia para o item sendToGroupCommand.
     */
    public Command getSendToGroupCommand_SBPolicyDetailTextBox() {
        if (sendToGroupCommand == null) {
            sendToGroupCommand = new Command("Send To Group", Command.SCREEN, 0);
        }
        return sendToGroupCommand;
    }

    /**
     * Retorna uma referncia para o item sbPolicyDetailTextBox.
     * @return Retorna uma referncia para o item sbPolicyDetailTextBox.
     */
    public TextBox getSBPolicyDetailTextBox() {
        if (sbPolicyDetailTextBox == null) {
            // Built once, uneditable, with a 1600-character limit.
            sbPolicyDetailTextBox = new TextBox("textBox", null, 1600, TextField.UNEDITABLE);
            sbPolicyDetailTextBox.addCommand(getBackCommandSBPolicyDetail());
            sbPolicyDetailTextBox.addCommand(getSendToClientCommand_SBPolicyDetailTextBox());
            sbPolicyDetailTextBox.addCommand(getSendToGroupCommand_SBPolicyDetailTextBox());
            sbPolicyDetailTextBox.setCommandListener(this);
            sbPolicyDetailTextBox.setTitle(ReminderConfig.getMaturityDescription());
        }
        return sbPolicyDetailTextBox;
    }

    /**
     * Retorna uma referncia para o item sbPolicyDetailTextBox com backTarget e texto j setados.
     * @return Retorna uma referncia para o item sbPolicyDetailTextBox com backTarget e texto j setados.
     */
    public TextBox getSBPolicyDetailTextBox(PagedListForm sbPolicyDetailBackTarget, String detailText) {
        this.sbPolicyDetailBackTarget = sbPolicyDetailBackTarget;
        this.detailText = detailText;

        // Getting the SMS form here builds smsBodyField, which the Send handlers write to.
        getSmsForm().addCommand(getInclAddrCommand());

        if (sbPolicyDetailTextBox == null) {
            sbPolicyDetailTextBox = new TextBox("textBox", null, 5000, TextField.ANY);
            sbPolicyDetailTextBox.addCommand(getBackCommandSBPolicyDetail());
            sbPolicyDetailTextBox.addCommand(getSendToClientCommand_SBPolicyDetailTextBox());
            sbPolicyDetailTextBox.addCommand(getSendToGroupCommand_SBPolicyDetailTextBox());
            sbPolicyDetailTextBox.setCommandListener(this);
            sbPolicyDetailTextBox.setTitle(ReminderConfig.getMaturityDescription());
        }
        // Marks the detail screen as open. It is set after the box is built, because building
        // the Back command above clears the flag.
        detailOpened = true;

        int idx = -1;
        // Same marker handling as getPDPolicyDetailTextBox1: "PHSendToGroup" leaves "PH" and
        // removes Send To Client.
        if ((idx = detailText.indexOf("SendToGroup")) > 0) {
            this.detailText = detailText.substring(0, idx);
            sbPolicyDetailTextBox.removeCommand(getSendToClientCommand_SBPolicyDetailTextBox());
        } else {
            sbPolicyDetailTextBox.addCommand(getSendToClientCommand_SBPolicyDetailTextBox());
            sbPolicyDetailTextBox.addCommand(getSendToGroupCommand_SBPolicyDetailTextBox());
        }

        return sbPolicyDetailTextBox;
    }

    /**
     * Retorna uma referncia para o item sbphClientResultForm.
     * @return Retorna uma referncia para o item sbphClientResultForm.
     */
    public Form getSBPHClientResultForm() {
        if (sbphClientResultForm == null) {
            sbphClientPhName = null;
            sbphClientTableItem = null;
            sbphClientResultForm = new Form("form", new Item[]{getSBPHClientResultForm_PHName(), getSbphClientTableItem()});
            sbphClientResultForm.addCommand(getBackCommandSBPHClient());
            // This form uses the pdph contact, SMS and policy-details commands; commandAction
            // handles them only in its sbphClientResultForm branch.
            sbphClientResultForm.addCommand(getContactCommand_PDPHClientResultForm());
            sbphClientResultForm.addCommand(getSMSCommand_PDPHClientResultForm());
            sbphClientResultForm.addCommand(getPolicyDetailsCommand_PDPHClientResultForm());
            sbphClientResultForm.addCommand(getCmdSBNextPHClient());
            sbphClientResultForm.addCommand(getCmdSBPreviousPHClient());
            sbphClientResultForm.setCommandListener(this);
        }
        return sbphClientResultForm;
    }

    /**
     * Retorna uma referncia para o item backCommandSBPHClient.
     * @return Retorna uma referncia para o item backCommandSBPHClient.
     */
    public Command getBackCommandSBPHClient() {
        if (backCommandSBPHClient == null) {
            backCommandSBPHClient = new Command("Back", Command.BACK, 0);
        }
        return backCommandSBPHClient;
    }

    /**
     * Retorna uma referncia para o item pdphContactCommand.
     * @return Retorna uma referncia para o item pdphContactCommand.
     */
    public Command getContactCommand_PDPHClientResultForm() {
        if (pdphContactCommand == null) {
            pdphContactCommand = new Command("Contact", Command.OK, 0);
        }
        return pdphContactCommand;
    }

    /**
     * Retorna uma referncia para o item pdphSmsCommand.
     * @return Retorna uma referncia para o item pdphSmsCommand.
     */
    public Command getSMSCommand_PDPHClientResultForm() {
        if (pdphSmsCommand == null) {
            pdphSmsCommand = new Command("SMS", Command.SCREEN, 0);
        }
        return pdphSmsCommand;
    }

    /**
     * Retorna uma referncia para o item pdphPolicyDetailsCommand.
     * @return Retorna uma referncia para o item pdphPolicyDetailsCommand.
     */
    public Command getPolicyDetailsCommand_PDPHClientResultForm() {
        if (pdphPolicyDetailsCommand == null) {
            pdphPolicyDetailsCommand = new Command("Policy Details", Command.SCREEN, 0);
        }
        return pdphPolicyDetailsCommand;
    }

    /**
     * Retorna uma referncia para o item sbphClientTableItem.
     * @return Retorna uma referncia para o item sbphClientTableItem.
     */
    public TableItem getSbphClientTableItem() {
        if (sbphClientTableItem == null) {
            sbphClientTableItem = new TableItem(getDisplay(), "");
            sbphClientTableItem.setModel(getTableModel2());
        }
        return sbphClientTableItem;
    }

    /**
     * Retorna uma referncia para o item sbphClientPhName.
     * @return Retorna uma referncia para o item sbphClientPhName.
     */
    public StringItem getSBPHClientResultForm_PHName() {
        if (sbphClientPhName == null) {
            sbphClientPhName = new StringItem("", null);
        }
        return sbphClientPhName;
    }

    /**
     * Retorna uma referncia para o item gauge.
     * @return Retorna uma referncia para o item gauge.
     */
    public Gauge getGauge() {
        if (gauge == null) {
            // A non-interactive gauge with maximum 100, shown half full.
            gauge = new Gauge("Processing your request...Please wait for result.", false, 100, 50);
        }
        return gauge;
    }

    /**
     * Retorna uma referncia para o item previousPageCommand.
     * @return Retorna uma referncia para o item previousPageCommand.
     */
    public Command getPreviousPageCommand() {
        if (previousPageCommand == null) {
            previousPageCommand = new Command("Previous Page", Command.SCREEN, 4);
        }
        return previousPageCommand;
    }

    /**
     * Retorna uma referncia para o item nextPageCommand.
     * @return Retorna uma referncia para o item nextPageCommand.
     */
    public Command getNextPageCommand() {
        if (nextPageCommand == null) {
            nextPageCommand = new Command("Next Page", Command.SCREEN, 3);
        }
        return nextPageCommand;
    }

    /**
     * Retorna uma referncia para o item previousPageCommand1.
     * @return Retorna uma referncia para o item previousPageCommand1.
     */
    public Command getPreviousPageCommand1() {
        if (previousPageCommand1 == null) {
            previousPageCommand1 = new Command("Previous Page", Command.SCREEN, 0);
        }
        return previousPageCommand1;
    }

    /**
     * Retorna uma referncia para o item nextPageCommand1.
     * @return Retorna uma referncia para o item nextPageCommand1.
     */
    public Command getNextPageCommand1() {
        if (nextPageCommand1 == null) {
            nextPageCommand1 = new Command("Next Page", Command.SCREEN, 0);
        }
        return nextPageCommand1;
    }

    /**
     * Retorna uma referncia para o item previousPageCommandPolicyHolders.
     * @return Retorna uma referncia para o item previousPageCommandPolicyHolders.
     */
    public Command getPreviousPageCommandPolicyHolders() {
        if (previousPageCommandPolicyHolders == null) {
            previousPageCommandPolicyHolders = new Command("Previous Page", Command.SCREEN, 5);
        }
        return previousPageCommandPolicyHolders;
    }

    /**
     * Retorna uma referncia para o item nextPageCommandPolicyHolders.
     * @return Retorna uma referncia para o item nextPageCommandPolicyHolders.
     */
    public Command getNextPageCommandPolicyHolders() {
        if (nextPageCommandPolicyHolders == null) {
            nextPageCommandPolicyHolders = new Command("Next Page", Command.SCREEN, 4);
        }
        return nextPageCommandPolicyHolders;
    }

    /**
     * Retorna uma referncia para o item viewCommand.
     * @return Retorna uma referncia para o item viewCommand.
     */
    public Command getViewCommand() {
        if (viewCommand == null) {
            viewCommand = new Command("View", Command.SCREEN, 3);
        }
        return viewCommand;
    }

    /**
     * Retorna uma referncia para o item backCommandViewContact.
     * @return Retorna uma referncia para o item backCommandViewContact.
     */
    public Command getBackCommandViewContact() {
        if (backCommandViewContact == null) {
            backCommandViewContact = new Command("Back", Command.BACK, 0);
        }
        return backCommandViewContact;
    }

    /**
     * Retorna uma referncia para o item viewContactForm.
     * @return Retorna uma referncia para o item viewContactForm.
     */
    public Form getViewContactListForm() {
        if (viewContactForm == null) {
            contactViewItem = null;
            viewContactForm = new Form("form", new Item[]{getContactViewItem()});
            viewContactForm.addCommand(getBackCommandViewContact());
            viewContactForm.setCommandListener(this);
        }
        return viewContactForm;
    }

    /**
     * Retorna uma referncia para o item contactViewItem.
     * @return Retorna uma referncia para o item contactViewItem.
     */
    public StringItem getContactViewItem() {
        if (contactViewItem == null) {
            contactViewItem = new StringItem("", "");
        }
        return contactViewItem;
    }

    /**
     * Retorna uma referncia para o item paginationTxt.
     * @return Retorna uma referncia para o item paginationTxt.
     */
    public StringItem getPaginationTxt() {
        if (paginationTxt == null) {
            paginationTxt = new StringItem("", "");
            paginationTxt.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return paginationTxt;
    }

    /**
     * Retorna uma referncia para o item paginationTxt1.
     * @return Retorna uma referncia para o item paginationTxt1.
     */
    public StringItem getPaginationTxt1() {
        if (paginationTxt1 == null) {
            paginationTxt1 = new StringItem("", "");
            paginationTxt1.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return paginationTxt1;
    }

    /**
     * Retorna uma referncia para o item cmdSbNextGroupList.
     * @return Retorna uma referncia para o item cmdSbNextGroupList.
     */
    public Command getCmdSBNextGroupList() {
        if (cmdSbNextGroupList == null) {
            cmdSbNextGroupList = new Command("Next Page", Command.OK, 0);
        }
        return cmdSbNextGroupList;
    }

    /**
     * Retorna uma referncia para o item cmdSbPreviousGroupList.
     * @return Retorna uma referncia para o item cmdSbPreviousGroupList.
     */
    public Command getCmdSBPreviousGroupList() {
        if (cmdSbPreviousGroupList == null) {
            cmdSbPreviousGroupList = new Command("Prevoius Page", Command.OK, 0);
        }
        return cmdSbPreviousGroupList;
    }

    /**
     * Retorna uma referncia para o item siPaginationTextSb.
     * @return Retorna uma referncia para o item siPaginationTextSb.
     */
    public StringItem getSiPaginationTextSB() {
        if (siPaginationTextSb == null) {
            siPaginationTextSb = new StringItem("", "");
            siPaginationTextSb.setLayout(Item.LAYOUT_DEFAULT);
        }
        return siPaginationTextSb;
    }

    /**
     * Retorna uma referncia para o item cmdSbNextPHResult.
     * @return Retorna uma referncia para o item cmdSbNextPHResult.
     */
    public Command getCmdSBNextPHResult() {
        if (cmdSbNextPHResult == null) {
            cmdSbNextPHResult = new Command("Next Page", Command.OK, 0);
        }
        return cmdSbNextPHResult;
    }

    /**
     * Retorna uma referncia para o item cmdSbPreviousPHResult.
     * @return Retorna uma referncia para o item cmdSbPreviousPHResult.
     */
    public Command getCmdSBPreviousPHResult() {
        if (cmdSbPreviousPHResult == null) {
            cmdSbPreviousPHResult = new Command("Previous Page", Command.OK, 0);
        }
        return cmdSbPreviousPHResult;
    }

    /**
     * Retorna uma referncia para o item cmdSbNextGroupPolicy.
     * @return Retorna uma referncia para o item cmdSbNextGroupPolicy.
     */
    public Command getCmdSBNextGroupPolicy() {
        if (cmdSbNextGroupPolicy == null) {
            cmdSbNextGroupPolicy = new Command("Next Page", Command.OK, 0);
        }
        return cmdSbNextGroupPolicy;
    }

    /**
     * Retorna uma referncia para o item cmdSbPreviousGroupPolicy.
     * @return Retorna uma referncia para o item cmdSbPreviousGroupPolicy.
     */
    public Command getCmdSBPreviousGroupPolicy() {
        if (cmdSbPreviousGroupPolicy == null) {
            cmdSbPreviousGroupPolicy = new Command("Prevoius Page", Command.OK, 0);
        }
        return cmdSbPreviousGroupPolicy;
    }

    /**
     * Retorna uma referncia para o item cmdSbNextPHClient.
     * @return Retorna uma referncia para o item cmdSbNextPHClient.
     */
    public Command getCmdSBNextPHClient() {
        if (cmdSbNextPHClient == null) {
            cmdSbNextPHClient = new Command("Next Page", Command.OK, 0);
        }
        return cmdSbNextPHClient;
    }

    /**
     * Retorna uma referncia para o item cmdSbPreviousPHClient.
     * @return Retorna uma referncia para o item cmdSbPreviousPHClient.
     */
    public Command getCmdSBPreviousPHClient() {
        if (cmdSbPreviousPHClient == null) {
            cmdSbPreviousPHClient = new Command("Prevoius Page", Command.OK, 0);
        }
        return cmdSbPreviousPHClient;
    }

    /**
     * Retorna uma referncia para o item cmdBirthdayNext.
     * @return Retorna uma referncia para o item cmdBirthdayNext.
     */
    public Command getCmdBirthdayNext() {
        if (cmdBirthdayNext == null) {
            cmdBirthdayNext = new Command("Next Page", Command.OK, 0);
        }
        return cmdBirthdayNext;
    }

    /**
     * Retorna uma referncia para o item cmdBirthdayPrevious.
     * @return Retorna uma referncia para o item cmdBirthdayPrevious.
     */
    public Command getCmdBirthdayPrevious() {
        if (cmdBirthdayPrevious == null) {
            cmdBirthdayPrevious = new Command("Previous Page", Command.OK, 0);
        }
        return cmdBirthdayPrevious;
    }

    /**
     * Retorna uma referncia para o item cmdAnniversaryNext.
     * @return Retorna uma referncia para o item cmdAnniversaryNext.
     */
    public Command getCmdAnniversaryNext() {
        if (cmdAnniversaryNext == null) {
            cmdAnniversaryNext = new Command("Next Page", Command.OK, 0);
        }
        return cmdAnniversaryNext;
    }

    /**
     * Retorna uma referncia para o item cmdAnniversaryPrevious.
     * @return Retorna uma referncia para o item cmdAnniversaryPrevious.
     */
    public Command getCmdAnniversaryPrevious() {
        if (cmdAnniversaryPrevious == null) {
            cmdAnniversaryPrevious = new Command("Previous Page", Command.OK, 0);
        }
        return cmdAnniversaryPrevious;
    }

    /**
     * Retorna uma referncia para o item pageBirthdayText.
     * @return Retorna uma referncia para o item pageBirthdayText.
     */
    public StringItem getPageBirthdayText() {
        if (pageBirthdayText == null) {
            pageBirthdayText = new StringItem("", "");
            pageBirthdayText.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return pageBirthdayText;
    }

    /**
     * Retorna uma referncia para o item pageAnniversaryText.
     * @return Retorna uma referncia para o item pageAnniversaryText.
     */
    public StringItem getPageAnniversaryText() {
        if (pageAnniversaryText == null) {
            pageAnniversaryText = new StringItem("", "");
            pageAnniversaryText.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return pageAnniversaryText;
    }

    /**
     * Retorna uma referncia para o item cmdPdNextGrResultForm.
     * @return Retorna uma referncia para o item cmdPdNextGrResultForm.
     */
    public Command getCmdPDNextGrResultForm() {
        if (cmdPdNextGrResultForm == null) {
            cmdPdNextGrResultForm = new Command("Next Page", Command.SCREEN, 4);
        }
        return cmdPdNextGrResultForm;
    }

    /**
     * Retorna uma referncia para o item cmdPdPreviousGrResultForm.
     * @return Retorna uma referncia para o item cmdPdPreviousGrResultForm.
     */
    public Command getCmdPDPreviousGrResultForm() {
        if (cmdPdPreviousGrResultForm == null) {
            cmdPdPreviousGrResultForm = new Command("Previous Page", Command.SCREEN, 5);
        }
        return cmdPdPreviousGrResultForm;
    }

    /**
     * Retorna uma referncia para o item cmdPdNextPolicyForm.
     * @return Retorna uma referncia para o item cmdPdNextPolicyForm.
     */
    public Command getCmdPDNextPolicyForm() {
        if (cmdPdNextPolicyForm == null) {
            cmdPdNextPolicyForm = new Command("Next Page", Command.OK, 0);
        }
        return cmdPdNextPolicyForm;
    }

    /**
     * Retorna uma referncia para o item cmdPdPreviousPolicyForm.
     * @return Retorna uma referncia para o item cmdPdPreviousPolicyForm.
     */
    public Command getCmdPDPreviousPolicyForm() {
        if (cmdPdPreviousPolicyForm == null) {
            cmdPdPreviousPolicyForm = new Command("Previous Page", Command.OK, 0);
        }
        return cmdPdPreviousPolicyForm;
    }

    /**
     * Retorna uma referncia para o item cmdPdNextPHForm.
     * @return Retorna uma referncia para o item cmdPdNextPHForm.
     */
    public Command getCmdPDNextPHForm() {
        if (cmdPdNextPHForm == null) {
            cmdPdNextPHForm = new Command("Next Page", Command.OK, 0);
        }
        return cmdPdNextPHForm;
    }

    /**
     * Retorna uma referncia para o item cmdPdPreviousPHForm.
     * @return Retorna uma referncia para o item cmdPdPreviousPHForm.
     */
    public Command getCmdPDPreviousPHForm() {
        if (cmdPdPreviousPHForm == null) {
            cmdPdPreviousPHForm = new Command("Previous Page", Command.OK, 0);
        }
        return cmdPdPreviousPHForm;
    }

    /**
     * Retorna uma referncia para o item cmdPdNextPHClientForm.
     * @return Retorna uma referncia para o item cmdPdNextPHClientForm.
     */
    public Command getCmdPDNextPHClientForm() {
        if (cmdPdNextPHClientForm == null) {
            cmdPdNextPHClientForm = new Command("Next Page", Command.OK, 0);
        }
        return cmdPdNextPHClientForm;
    }

    /**
     * Retorna uma referncia para o item cmdPdPreviousPHClientForm.
     * @return Retorna uma referncia para o item cmdPdPreviousPHClientForm.
     */
    public Command getCmdPDPreviousPHClientForm() {
        if (cmdPdPreviousPHClientForm == null) {
            cmdPdPreviousPHClientForm = new Command("Previous Page", Command.OK, 0);
        }
        return cmdPdPreviousPHClientForm;
    }

    /**
     * Retorna uma referncia para o item pdGroupBlankItem.
     * @return Retorna uma referncia para o item pdGroupBlankItem.
     */
    public StringItem getPdGroupBlankItem() {
        if (pdGroupBlankItem == null) {
            pdGroupBlankItem = new StringItem("", "");
            pdGroupBlankItem.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return pdGroupBlankItem;
    }

    /**
     * Retorna uma referncia para o item pdPolicyBlankItem.
     * @return Retorna uma referncia para o item pdPolicyBlankItem.
     */
    public StringItem getPdPolicyBlankItem() {
        if (pdPolicyBlankItem == null) {
            pdPolicyBlankItem = new StringItem("", null);
            pdPolicyBlankItem.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return pdPolicyBlankItem;
    }

    /**
     * Retorna uma referncia para o item pdphBlankItem.
     * @return Retorna uma referncia para o item pdphBlankItem.
     */
    public StringItem getPdphBlankItem() {
        if (pdphBlankItem == null) {
            pdphBlankItem = new StringItem("", null);
            pdphBlankItem.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return pdphBlankItem;
    }

    /**
     * Retorna uma referncia para o item pdphClientBlankItem.
     * @return Retorna uma referncia para o item pdphClientBlankItem.
     */
    public StringItem getPdphClientBlankItem() {
        if (pdphClientBlankItem == null) {
            pdphClientBlankItem = new StringItem("", "");
            pdphClientBlankItem.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return pdphClientBlankItem;
    }

    /**
     * Retorna uma referncia para o item contactCmdPoliciesNoResultForm.
     * @return Retorna uma referncia para o item contactCmdPoliciesNoResultForm.
     */
    public Command getContactCmdPoliciesNoResultForm() {
        // The field contactCommandPoliciesNoResult holds the "Contact Info" command built here.
        if (contactCommandPoliciesNoResult == null) {
            contactCommandPoliciesNoResult = new Command("Contact Info", Command.SCREEN, 2);
        }
        return contactCommandPoliciesNoResult;
    }

    /**
     * Retorna uma referncia para o item showCommandPDDateWiseSearch.
     * @return Retorna uma referncia para o item showCommandPDDateWiseSearch.
     */
    public Command getShowCommandPDDateWiseSearch() {
        if (showCommandPDDateWiseSearch == null) {
            showCommandPDDateWiseSearch = new Command("Show", Command.SCREEN, 0);
        }
        return showCommandPDDateWiseSearch;
    }

    /**
     * Retorna uma referncia para o item backCommandPDDateWiseSearch.
     * @return Retorna uma referncia para o item backCommandPDDateWiseSearch.
     */
    public Command getBackCommandPDDateWiseSearch() {
        if (backCommandPDDateWiseSearch == null) {
            backCommandPDDateWiseSearch = new Command("Back", Command.BACK, 0);
        }
        return backCommandPDDateWiseSearch;
    }

    /**
     * Retorna uma referncia para o item pdDateWiseSearchForm.
     * @return Retorna uma referncia para o item pdDateWiseSearchForm.
     */
    public Form getFrmSearchPDDateWise() {
        if (pdDateWiseSearchForm == null) {
            pdDateWiseSearchForm = new Form("form", new Item[]{getTxtPDDateWiseFrom(), getTxtPDDateWiseTo()});
            pdDateWiseSearchForm.addCommand(getShowCommandPDDateWiseSearch());
            pdDateWiseSearchForm.addCommand(getBackCommandPDDateWiseSearch());
            pdDateWiseSearchForm.setCommandListener(this);

            String title = new StringBuffer().append("Premium Due for ").append(ReminderConfig.getPremiumDuePeriod()).toString();
            pdDateWiseSearchForm.setTitle(title);

            //setando datas de vencimentos
            getTxtPDDateWiseFrom().setString(new StringBuffer().append("").append(currentDayOfMonth()).toString());
            // Defaults: From is today, and To is today plus seven capped at the configured
            // premium-due end day. Today 20 with end 25 gives To 25; today 10 gives 17. A
            // non-numeric end day makes parseInt throw.
            int dayTo = currentDayOfMonth() + 7;
            int limitDay = Integer.parseInt(ReminderConfig.getPremiumDueTo());
            //apenas 7 dias seguidos, porm no posso utrapassar a data final limite
            if (dayTo < limitDay) {
                getTxtPDDateWiseTo().setString(new StringBuffer().append("").append(dayTo).toString());
            } else {
                getTxtPDDateWiseTo().setString(new StringBuffer().append("").append(limitDay).toString());
            }
        }
        return pdDateWiseSearchForm;
    }

    /**
     * Retorna uma referncia para o item txtPdDateWiseFrom.
     * @return Retorna uma referncia para o item txtPdDateWiseFrom.
     */
    public TextField getTxtPDDateWiseFrom() {
        if (txtPdDateWiseFrom == null) {
            txtPdDateWiseFrom = new TextField("Day From :", null, 32, TextField.NUMERIC);
        }
        return txtPdDateWiseFrom;
    }

    /**
     * Retorna uma referncia para o item txtPdDateWiseTo.
     * @return Retorna uma referncia para o item txtPdDateWiseTo.
     */
    public TextField getTxtPDDateWiseTo() {
        if (txtPdDateWiseTo == null) {
            txtPdDateWiseTo = new TextField("Day To :", null, 32, TextField.NUMERIC);
        }
        return txtPdDateWiseTo;
    }

    /**
     * Retorna uma referncia para o item alert.
     * @return Retorna uma referncia para o item alert.
     */
    public Alert getAlert() {
        if (alert == null) {
            // Created with no timeout when null; handlers usually replace alert with alerts of
            // their own.
            alert = new Alert("alert");
            alert.setTimeout(Alert.FOREVER);
        }
        return alert;
    }

    /**
     * Retorna uma referncia para o item cmdPddDwNextPage.
     * @return Retorna uma referncia para o item cmdPddDwNextPage.
     */
    public Command getCmdPDDDWNextPage() {
        if (cmdPddDwNextPage == null) {
            cmdPddDwNextPage = new Command("Next Page", Command.SCREEN, 0);
        }
        return cmdPddDwNextPage;
    }

    /**
     * Retorna uma referncia para o item cmdPddDwPreviousPage.
     * @return Retorna uma referncia para o item cmdPddDwPreviousPage.
     */
    public Command getCmdPDDDWPreviousPage() {
        if (cmdPddDwPreviousPage == null) {
            cmdPddDwPreviousPage = new Command("Previous Page", Command.SCREEN, 0);
        }
        return cmdPddDwPreviousPage;
    }

    /**
     * Retorna uma referncia para o item cmdPddDwNextDay.
     * @return Retorna uma referncia para o item cmdPddDwNextDay.
     */
    public Command getCmdPDDDWNextDay() {
        if (cmdPddDwNextDay == null) {
            cmdPddDwNextDay = new Command("Next Day", Command.SCREEN, 0);
        }
        return cmdPddDwNextDay;
    }

    /**
     * Retorna uma referncia para o item cmdPddDwPreviousDay.
     * @return Retorna uma referncia para o item cmdPddDwPreviousDay.
     */
    public Command getCmdPDDDWPreviousDay() {
        if (cmdPddDwPreviousDay == null) {
            cmdPddDwPreviousDay = new Command("Previous Day", Command.SCREEN, 0);
        }
        return cmdPddDwPreviousDay;
    }

    /**
     * Retorna uma referncia para o item cmdPddDwPolicies.
     * @return Retorna uma referncia para o item cmdPddDwPolicies.
     */
    public Command getCmdPDDDWPolicies() {
        if (cmdPddDwPolicies == null) {
            cmdPddDwPolicies = new Command("Policies", Command.SCREEN, 0);
        }
        return cmdPddDwPolicies;
    }

    /**
     * Retorna uma referncia para o item cmdPddDwContact.
     * @return Retorna uma referncia para o item cmdPddDwContact.
     */
    public Command getCmdPDDDWContact() {
        if (cmdPddDwContact == null) {
            cmdPddDwContact = new Command("Contact", Command.SCREEN, 0);
        }
        return cmdPddDwContact;
    }

    /**
     * Retorna uma referncia para o item backCommandPDDateWiseResult.
     * @return Retorna uma referncia para o item backCommandPDDateWiseResult.
     */
    public Command getBackCommandPDDateWiseResult() {
        if (backCommandPDDateWiseResult == null) {
            backCommandPDDateWiseResult = new Command("Back", Command.BACK, 0);
        }
        return backCommandPDDateWiseResult;
    }

    /**
     * Retorna uma referncia para o item pdDueDatewiseResultForm.
     * @return Retorna uma referncia para o item pdDueDatewiseResultForm.
     */
    public Form getPDDueDatewiseResultForm() {
        if (pdDueDatewiseResultForm == null) {
            pdDueDatewiseResultForm = new Form("\"Premium Due For \"", new Item[]{getStrPDDueDateWiseFormPaginationText(), getPdDateWiseTableItem()});
            pdDueDatewiseResultForm.addCommand(getCmdPDDDWNextPage());
            pdDueDatewiseResultForm.addCommand(getCmdPDDDWPreviousPage());
            pdDueDatewiseResultForm.addCommand(getCmdPDDDWPolicies());
            pdDueDatewiseResultForm.addCommand(getCmdPDDDWContact());
            pdDueDatewiseResultForm.addCommand(getBackCommandPDDateWiseResult());
            pdDueDatewiseResultForm.setCommandListener(this);
        }
        return pdDueDatewiseResultForm;
    }

    /**
     * Retorna uma referncia para o item pdDateWiseTableItem.
     * @return Retorna uma referncia para o item pdDateWiseTableItem.
     */
    public TableItem getPdDateWiseTableItem() {
        if (pdDateWiseTableItem == null) {
            pdDateWiseTableItem = new TableItem(getDisplay(), "");
            // The date-wise table shows tableModel3.
            pdDateWiseTableItem.setModel(getTableModel3());
        }
        return pdDateWiseTableItem;
    }

    /**
     * Retorna uma referncia para o item tableModel3.
     * @return Retorna uma referncia para o item tableModel3.
     */
    public DataTable getTableModel3() {
        if (tableModel3 == null) {
            tableModel3 = new DataTable(null, null);
        }
        return tableModel3;
    }

    /**
     * Retorna uma referncia para o item strPdDueDateWisePaginationText.
     * @return Retorna uma referncia para o item strPdDueDateWisePaginationText.
     */
    public StringItem getStrPDDueDateWiseFormPaginationText() {
        if (strPdDueDateWisePaginationText == null) {
            strPdDueDateWisePaginationText = new StringItem("", null);
        }
        return strPdDueDateWisePaginationText;
    }

    /**
     * Retorna uma referncia para o item backCmdGroupSummaryTextBox.
     * @return Retorna uma referncia para o item backCmdGroupSummaryTextBox.
     */
    public Command getBackCmdGroupSummaryTextBox() {
        if (backCmdGroupSummaryTextBox == null) {
            backCmdGroupSummaryTextBox = new Command("Back", Command.BACK, 0);
        }
        return backCmdGroupSummaryTextBox;
    }

    /**
     * Retorna uma referncia para o item sendCmdGroupSummaryTextBox.
     * @return Retorna uma referncia para o item sendCmdGroupSummaryTextBox.
     */
    public Command getSendCmdGroupSummaryTextBox() {
        if (sendCmdGroupSummaryTextBox == null) {
            sendCmdGroupSummaryTextBox = new Command("Send SMS", Command.SCREEN, 0);
        }
        return sendCmdGroupSummaryTextBox;
    }

    /**
     * Retorna uma referncia para o item groupSummaryTextBox.
     * @return Retorna uma referncia para o item groupSummaryTextBox.
     */
    public TextBox getGroupSummaryTextBox() {
        if (groupSummaryTextBox == null) {
            // Built once with a 2000-character limit; the three-argument version replaces it.
            groupSummaryTextBox = new TextBox("textBox", null, 2000, TextField.ANY);
            groupSummaryTextBox.addCommand(getBackCmdGroupSummaryTextBox());
            groupSummaryTextBox.addCommand(getSendCmdGroupSummaryTextBox());
            groupSummaryTextBox.setCommandListener(this);
        }
        return groupSummaryTextBox;
    }

    /**
     * Retorna uma referncia para o item groupSummaryTextBox.
     * @return Retorna uma referncia para o item groupSummaryTextBox.
     */
    public TextBox getGroupSummaryTextBox(String title, String text, PagedListForm smsBackTarget) {
        // Always builds a new box; its Back returns to the target stored here.
        this.smsBackTarget = smsBackTarget;
        if (title != null) {
            groupSummaryTextBox = new TextBox(title, null, 2000, TextField.ANY);
        } else {
            groupSummaryTextBox = new TextBox("", null, 2000, TextField.ANY);
        }

        if (text != null) {
            groupSummaryTextBox.setString(text);
        }

        groupSummaryTextBox.addCommand(getBackCmdGroupSummaryTextBox());
        groupSummaryTextBox.addCommand(getSendCmdGroupSummaryTextBox());
        groupSummaryTextBox.setCommandListener(this);

        return groupSummaryTextBox;
    }

    /**
     * Retorna uma referncia para o item inclAddrCommand.
     * @return Retorna uma referncia para o item inclAddrCommand.
     */
    public Command getInclAddrCommand() {
        if (inclAddrCommand == null) {
            inclAddrCommand = new Command("Include Addr", Command.SCREEN, 3);
        }
        return inclAddrCommand;
    }

    /**
     * Retorna uma referncia para o item showCommandMaturityRange.
     * @return Retorna uma referncia para o item showCommandMaturityRange.
     */
    public Command getShowCommandMaturityRange() {
        if (showCommandMaturityRange == null) {
            showCommandMaturityRange = new Command("Show", Command.SCREEN, 0);
        }
        return showCommandMaturityRange;
    }

    /**
     * Retorna uma referncia para o item backCommandMaturityRange.
     * @return Retorna uma referncia para o item backCommandMaturityRange.
     */
    public Command getBackCommandMaturityRange() {
        if (backCommandMaturityRange == null) {
            backCommandMaturityRange = new Command("Back", Command.BACK, 0);
        }
        return backCommandMaturityRange;
    }

    /**
     * Retorna uma referncia para o item maturityRangeForm.
     * @return Retorna uma referncia para o item maturityRangeForm.
     */
    public Form getMaturityRangeForm() {
        if (maturityRangeForm == null) {
            maturityRangeForm = new Form(new StringBuffer().append("SB/Maturity for ").append(ReminderConfig.getMaturityPeriod()).toString(), new Item[]{getMaturityDayFromField(), getMaturityDayToField()});
            maturityRangeForm.addCommand(getShowCommandMaturityRange());
            maturityRangeForm.addCommand(getBackCommandMaturityRange());
            maturityRangeForm.setCommandListener(this);

            //setando datas de vencimentos
            getMaturityDayFromField().setString(new StringBuffer().append("").append(currentDayOfMonth()).toString());
            // Same defaults with the maturity end day: today 28 with end 30 gives To 30.
            int dayTo = currentDayOfMonth() + 7;
            int limitDay = Integer.parseInt(ReminderConfig.getMaturityTo());
            //apenas 7 dias seguidos, porm no posso utrapassar a data final limite
            if (dayTo < limitDay) {
                getMaturityDayToField().setString(new StringBuffer().append("").append(dayTo).toString());
            } else {
                getMaturityDayToField().setString(new StringBuffer().append("").append(limitDay).toString());
            }
        }
        return maturityRangeForm;
    }

    /**
     * Retorna uma referncia para o item maturityDayFromField.
     * @return Retorna uma referncia para o item maturityDayFromField.
     */
    public TextField getMaturityDayFromField() {
        if (maturityDayFromField == null) {
            maturityDayFromField = new TextField("Day From :", null, 32, TextField.NUMERIC);
        }
        return maturityDayFromField;
    }

    /**
     * Retorna uma referncia para o item maturityDayToField.
     * @return Retorna uma referncia para o item maturityDayToField.
     */
    public TextField getMaturityDayToField() {
        if (maturityDayToField == null) {
            maturityDayToField = new TextField("Day To :", null, 32, TextField.NUMERIC);
        }
        return maturityDayToField;
    }

    private Form premiumDueForm;
    /**
     * entryVector holds pushed screens and resultVector their page numbers as strings; both start
     * with room for 7 and grow as needed.
     */
    private Vector entryVector = new Vector(7);
    private Vector resultVector = new Vector(7);

    public TextField getDateTextField() {
        if (birthdayField == null) {
            // Prefilled with today's day of the month, at most two digits.
            birthdayField =
                    new TextField("Enter the day for which you want to view the birthdays for the month of "
                                  + ReminderConfig.getBirthdaySetting(), currentDayOfMonth() + "", 2, TextField.NUMERIC);
        }
        return birthdayField;
    }

    public Notifier getProcessingNotifier() {
        if (processingNotifier == null) {
            // The notifier runs on its own thread, started once when it is built.
            processingNotifier =
                    new Notifier("Processing your request...Please wait for result.", 10, 0);
            Thread smsAlertThread = new Thread(processingNotifier);
            smsAlertThread.start();
        }
        return processingNotifier;
    }

    /**
     * Returns a display instance.
     *
     * @return the display instance.
     */
    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
        // Makes a null display request, then calls destroyApp, which does nothing, and
        // notifyDestroyed.
        switchDisplayable(null, null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Called when MIDlet is started. Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
     */
    public void startApp() {
        // A resume after pauseApp must not rebuild the UI. Only the first start creates
        // policiesCommandPolicyGroupList and runs startMIDlet.
        if (paused) {
            resumeMIDlet();
        } else {
            ClientApplication application = this;
            // Built before any screen, because getSearchPolicyGroupList adds this command without
            // a getter.
            policiesCommandPolicyGroupList = new Command("Policies", Command.SCREEN, 1);
            startMIDlet();
        }
        paused = false;
    }

    /**
     * Called when MIDlet is paused.
     */
    public void pauseApp() {
        paused = true;
    }

    /**
     * Called to signal the MIDlet to terminate.
     *
     * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released.
     */
    public void destroyApp(boolean unconditional) {
    }

    /**
     * Called by a system to indicated that a command has been invoked on a particular item.
     *
     * @param command the Command that ws invoked
     * @param item    the Item where the command was invoked
     */
    public void commandAction(Command command, Item item) {
    }

    /**
     * Reuses the list on later calls by clearing its items and title. Fixed row layout: 2 is the
     * name, 3 the address, 4 and 5 the phones, 6 and 7 the mobiles, 8 and 9 the emails, 10 the
     * company. The row must have at least 11 entries. contactText is appended to and never reset
     * here, so entries build up across calls.
     */
    public void populateContactList(String[] dataRow) {
        // A new list comes from getContactList, with Send Business Card; a reused list is emptied
        // and retitled.
        if (contactList == null) {
            contactList = getContactList();
        } else {
            contactList.deleteAll();
            contactList.setTitle("");
        }
        String name = dataRow[2];
        String company = dataRow[10];
        // Company and name are joined with one space into the full name that templates receive.
        contactFullName = company + " " + name;
        contactName = name;
        contactList.setTitle(name);
        // contactText gets a Name line and then one line per non-empty field, the same text as the
        // list entries.
        contactText = contactText.concat("Name :" + name + "\n");
        String address = cleanValue(dataRow[3]);
        // Each field is cleaned, so null, blank or the text "null" adds no entry.
        if (!address.equals("")) {
            contactList.append("Address :" + cleanValue(dataRow[3]), null);
            contactText = contactText.concat("Address :" + cleanValue(dataRow[3]) + "\n");
        }
        String telRes = cleanValue(dataRow[4]);
        if (!telRes.equals("")) {
            contactList.append("Tel(R) :" + cleanValue(dataRow[4]), null);
            contactText = contactText.concat("Tel(R) :" + cleanValue(dataRow[4]) + "\n");
        }
        String telO = cleanValue(dataRow[5]);
        if (!telO.equals("")) {
            contactList.append("Tel(O) :" + cleanValue(dataRow[5]), null);
            contactText = contactText.concat("Tel(O) :" + cleanValue(dataRow[5]) + "\n");
        }
        String mobTel1 = cleanValue(dataRow[6]);
        if (!mobTel1.equals("")) {
            contactList.append("Mobile1 :" + cleanValue(dataRow[6]), null);
            contactText = contactText.concat("Mobile1 :" + cleanValue(dataRow[6]) + "\n");
        }
        String mobTel2 = cleanValue(dataRow[7]);
        if (!mobTel2.equals("")) {
            contactList.append("Mobile2 :" + cleanValue(dataRow[7]), null);
            contactText = contactText.concat("Mobile2 :" + cleanValue(dataRow[7]) + "\n");
        }
        String email1 = cleanValue(dataRow[8]);
        if (!email1.equals("")) {
            contactList.append("Email 1 :" + cleanValue(dataRow[8]), null);
            contactText = contactText.concat("Email 1 :" + cleanValue(dataRow[8]) + "\n");
        }
        String email2 = cleanValue(dataRow[9]);
        if (!email2.equals("")) {
            contactList.append("Email 2 :" + cleanValue(dataRow[9]), null);
            contactText = contactText.concat("Email 2 :" + cleanValue(dataRow[9]) + "\n");
        }

        // The raw mobiles, not the cleaned ones, set phoneNumber for later calls or messages.
        storePhoneNumber(dataRow[6], dataRow[7]);

        // With nothing to show, Call, SMS, View and Send Business Card are removed and a notice is
        // shown. Back nulls the list, so the next one is built with all its commands.
        if (contactList.size() == 0) {
            contactList.removeCommand(getCallCommandContactList());
            contactList.removeCommand(getSendCommandContactList());
            contactList.removeCommand(getViewCommand());
            contactList.removeCommand(getSendBusinessCardCommand());
            contactList.append("No Contact Information\n Avaliable !", null);
            contactList.setFitPolicy(List.TEXT_WRAP_ON);
        }
    }

    private static String cleanValue(String value) {
        // null, blank and the text "null" all give ""; other values are trimmed, so " 98 " gives
        // "98".
        if (value == null || value.trim().length() == 0 || value.equals("null"))
            return "";
        return value.trim();
    }

    public void run() {
        // Each branch records lastAction, builds a new search controller, gives it the form the
        // search came from and the entered text, then runs the search on this worker thread. A
        // code with no branch here leaves the thread doing nothing.
        if (actionCode == 71) {
            lastAction = 71;
            premiumDueGroupSearch = new PremiumDueBrowser();
            String searchString = premiumDueGroupField.getString();
            premiumDueGroupSearch.setForm(premiumDueGroupForm);
            premiumDueGroupSearch.search(searchString);
        } else if (actionCode == 72) {
            lastAction = 72;
            premiumDueHolderSearch = new PremiumDueScreen();
            String searchString = pdphNameField.getString();
            premiumDueHolderSearch.setParentForm(pdphSearchForm);
            premiumDueHolderSearch.searchPolicyHolders(searchString);
        } else if (actionCode == 73) {
            lastAction = 73;
            pdDateWiseSearch = new PremiumDueScreen2();
            pdDateWiseSearch.setForm(pdDateWiseSearchForm);
            pdDateWiseSearch.search(getTxtPDDateWiseFrom().getString(), getTxtPDDateWiseTo().getString());
        } else if (actionCode == 900) {
            lastAction = 900;
            maturityReport = new RangeReport();
            maturityReport.setForm(maturityRangeForm);
            maturityReport.searchMaturity(getMaturityDayFromField().getString(), getMaturityDayToField().getString());
        } else if (actionCode == 431) {
            lastAction = 431;
            policyNoSearch = new PolicySearchController();
            String searchString = policyNoField.getString();
            policyNoSearch.search(searchString);
        } else if (actionCode == 421) {
            lastAction = 421;
            policyHolderSearch = new PolicySearchController3();
            String searchString = policyHolderTextField.getString();
            policyHolderSearch.search(searchString);
        } else if (actionCode == 410) {
            lastAction = 410;
            // A local controller; unlike the others it is not kept in a field.
            PolicySearchController2 policySearch = new PolicySearchController2();
            String searchString = policyGroupField.getString();
            policySearch.setForm(searchPolicyGroupForm);
            policySearch.searchGroup(searchString);
        } else if (actionCode == 2) {
            lastAction = 2;
            clientGroupSearch = new GroupSearchScreen();
            // clientGroupField must exist, which getGroupForm ensures before this search can
            // start.
            String searchString = clientGroupField.getString();
            clientGroupSearch.setParentForm(groupForm);
            clientGroupSearch.searchGroups(searchString);
        } else if (actionCode == 1) {
            lastAction = 1;
            clientMemberSearch = new CustomerSearchScreen();
            String searchString = clientMemberField.getString();
            clientMemberSearch.setParentForm(clientForm);
            clientMemberSearch.search(searchString);
        } else if (actionCode == 62) {
            lastAction = 62;
            sbHolderSearch = new PolicyDueListScreen();
            sbHolderSearch.setParentForm(sbphSearchForm);
            sbHolderSearch.loadPolicyHolders(sbPhNameTxtField.getString());
        } else if (actionCode == 61) {
            lastAction = 61;
            sbGroupSearch = new GroupListController();
            String searchString = sbGroupField.getString();
            sbGroupSearch.setParentForm(sbGroupForm);
            sbGroupSearch.searchGroups(searchString);
        }
    }

    public static String getNewMessage(String msg1, String replacement) {

        String originalMessage = msg1;
        // Only the first placeholder is replaced, with a space on each side: a template "A" +
        // placeholder + "B" becomes "A " + replacement + " B". Without a placeholder the text is
        // returned unchanged.
        int selectedStringIndex = originalMessage.indexOf(ReminderConfig.namePlaceholder);
        String msg = null;

        if (selectedStringIndex != -1) {
            String msg2 = originalMessage.substring(0, selectedStringIndex);
            String msg3 = originalMessage.substring(
                    selectedStringIndex + ReminderConfig.namePlaceholder.length(),
                    originalMessage.length()
            );
            originalMessage = msg2 + " " + replacement + " " + msg3;

        }
        msg = originalMessage;
        return msg;
    }

    private void resetHistory() {
        // New empty stacks; a popScreen before the next push would throw NoSuchElementException
        // from lastElement.
        entryVector = new Vector(7);
        resultVector = new Vector(7);
    }

    private void resetNavIndex() {
        currentPage = 1;
    }

    private void pushScreen(Screen parentScreen) {
        // Pushing while on page 3 stores the screen and "3".
        entryVector.addElement(parentScreen);
        resultVector.addElement(currentPage + "");
    }

    private Screen popScreen() {
        // An empty history makes lastElement throw NoSuchElementException, which is not caught
        // here.
        Screen lastScreen = (Screen) entryVector.lastElement();
        int index = entryVector.size() - 1;
        entryVector.removeElementAt(index);
        try {
            // The page is restored only while more than one page entry remains: ["1", "3"] sets
            // currentPage to 3 and leaves ["1"], and a last entry is never removed.
            if (resultVector.size() > 1) {
                currentPage = Integer.parseInt(resultVector.lastElement() + "");
                int index2 = resultVector.size() - 1;
                resultVector.removeElementAt(index2);
            }
        } catch (Exception E) {
        }
        return lastScreen;
    }

    public String getPDSMSMessage(String holder, String dueAmt, Vector policyRows) {
        StringBuffer msgToSend = new StringBuffer("");
        String separator = new String(" - ");
        try {
            int wrapSize = policyRows.size();
            // Each row is a String[] with the name at 3, policy number at 4, due date at 5 and
            // amount at 6. One row gives a single sentence; otherwise a heading and one line per
            // row. No rows give the heading alone, and an exception, such as a short row, returns
            // the text built so far.
            if (wrapSize != 1) {
                msgToSend.append("Please note Rs." + dueAmt + " is due for premium payment on ur LIC policies. Details are as under:" + "\n");
                msgToSend.append(
                        "Name" + separator + "Pol.No." + separator + "Due Dt" + separator + "Amt" + "\n");
            }
            for (int j = 0; j < wrapSize; j++) {
                String[] polData = (String[]) (policyRows.elementAt(j));
                if (wrapSize == 1) {
                    msgToSend.append("Please note that a premium of Rs." + dueAmt + " for LIC policy "
                                     + polData[4] + " is due (" + polData[3] + " - Duedate " + polData[5] + ").");
                } else {
                    msgToSend.append(
                            polData[3] + separator + polData[4] + separator + polData[5] + separator + polData[6] + "\n");
                }
            }
        } catch (Exception e) {
        }
        return msgToSend.toString();

    }

    public String getSBGroupPolicySMSMessage(String holder, String noOfPolicies, String sbValue, Vector policyRows) {
        StringBuffer msgToSend = new StringBuffer("");
        String separator = new String(" - ");
        try {
            int wrapSize = policyRows.size();
            // Rows hold the name at 3, policy at 4, type at 5, date at 6 and amount at 7. One row
            // gives a maturity sentence when the type is "Mat" in any case, else a
            // survival-benefit sentence; several rows give a table, and no rows give the heading
            // alone.
            if (wrapSize != 1) {
                msgToSend.append("Pleased to inform that u r due to receive returns on following LIC policies:" + "\n");
                msgToSend.append("Name" + separator + "Pol.No." + separator + "Type" + separator + "Due Dt" + separator + "Amt" + "\n");
            }
            for (int j = 0; j < wrapSize; j++) {
                String[] polData = (String[]) (policyRows.elementAt(j));
                if (wrapSize == 1) {
                    if (polData[5].equalsIgnoreCase("Mat")) {
                        msgToSend.append("Pleased to inform u that policy " + polData[4] + " (" + polData[3] + ") is maturing on " + polData[6] + " with est.mat amt. of Rs." + polData[7] + ".");
                    } else {
                        msgToSend.append("Pleased to inform that u r due to receive Rs." + polData[7] + " on LIC policy " + polData[4] + " (" + polData[3] + ") on a/c of Survival Benefit.");
                    }
                } else {
                    msgToSend.append(polData[3] + separator + polData[4] + separator + polData[5] + separator + polData[6] + separator + polData[7] + "\n");
                }
            }
        } catch (Exception e) {
        }
        return msgToSend.toString();

    }

    /**
     * When firstForm is set, each row prints its name at index 0 and its amount at amountIndex,
     * whatever the row count. Otherwise the single-row or table layout applies as in
     * getPDSMSMessage, using indexes 4 to 6.
     */
    public String getPDSMSMessageWithPHName(String description, String holder, String totalAmt, Vector policyRows, boolean firstForm, int amountIndex) {
        StringBuffer msgToSend = new StringBuffer();
        String separator = new String(" - ");
        try {
            // Without firstForm and with no rows, the heading and column line still appear, since
            // 0 is not 1.
            String frontMsg = "Please note Rs." + totalAmt + " is due for premium payment on ur LIC policies. Details are as under:" + "\n";
            int wrapSize = policyRows.size();
            if (firstForm) {
                msgToSend.append(frontMsg);
                msgToSend.append("Name" + separator + "Due Amt" + "\n");
            } else if (wrapSize != 1) {
                msgToSend.append(frontMsg);
                msgToSend.append("Pol.No." + separator + "Due Dt" + separator + "Amt" + "\n");
            }
            for (int j = 0; j < wrapSize; j++) {
                String[] polData = (String[]) (policyRows.elementAt(j));
                if (firstForm) {
                    msgToSend.append(polData[0] + separator + polData[amountIndex] + "\n");
                } else {
                    if (wrapSize == 1) {
                        msgToSend.append("Please note that a premium of Rs." + totalAmt + " for LIC policy " + polData[4] + " is due on " + polData[5] + ".");
                    } else {
                        msgToSend.append(polData[4] + separator + polData[5] + separator + polData[6] + "\n");
                    }
                }

            }

        } catch (Exception e) {
        }
        return msgToSend.toString();

    }

    /**
     * When firstForm is set, this gives a per-name summary using index 0 and amountIndex. Otherwise
     * one row gives a single sentence, and several rows give the table that skipFlag introduces.
     */
    public String getSBSMSMessageWithPHName(String description, String holder, String totalAmt, Vector policyRows, boolean firstForm, int amountIndex) {
        StringBuffer msgToSend = new StringBuffer();
        String separator = new String(" - ");
        try {
            // Without firstForm and with no rows the result is empty; the heading is added only
            // before the first of several rows.
            if (firstForm) {
                String frontMsg = "Pleased to inform that u r due to receive returns of Rs. " + totalAmt + "/- on LIC policies in the name of following:" + "\n";
                msgToSend.append(frontMsg);
                msgToSend.append("Name" + separator + "Amt" + "\n");
            }
            int wrapSize = policyRows.size();
            boolean skipFlag = true;
            for (int j = 0; j < wrapSize; j++) {
                String[] polData = (String[]) (policyRows.elementAt(j));
                if (firstForm) {
                    msgToSend.append(polData[0] + separator + polData[amountIndex] + "\n");
                } else {
                    if (wrapSize == 1) {
                        if (polData[5].equalsIgnoreCase("Mat")) {
                            msgToSend.append("Pleased to inform u that policy " + polData[4] + " (" + polData[3] + ") is maturing on " + polData[6] + " with est.mat amt. of Rs." + polData[7] + ".");
                        } else {
                            msgToSend.append("Pleased to inform that u r due to receive Rs." + polData[7] + " on LIC policy " + polData[4] + " (" + polData[3] + ") on a/c of Survival Benefit.");
                        }

                    } else {
                        if (skipFlag) {
                            msgToSend.append("Pleased to inform that u r due to receive returns on following LIC policies:" + "\n");
                            msgToSend.append("Pol.No." + separator + "Type" + separator + "Due Dt" + separator + "Amt" + "\n");
                            skipFlag = false;

                        }
                        msgToSend.append(polData[4] + separator + polData[5] + separator + polData[6] + separator + polData[7] + "\n");
                    }
                }

            }

        } catch (Exception e) {
        }
        return msgToSend.toString();

    }

    public void parsePhoneNumberTextField(String phNumber) {

        // Marks this as an SMS parse, so the number-choice OK fills an SMS form.
        fromTextField = true;
        char numMap[] = phNumber.toCharArray();
        int mapLength = numMap.length;
        String strFinal = "";
        for (int obs = 0; obs < mapLength; obs++) {
            // Digits and '+' are kept. A separator ('/', ',', ';', backslash or '&') becomes ';'
            // only after index 10 and is dropped before it; all other characters are dropped.
            // "98765 43210/91234 56789" has '/' at index 11, giving "9876543210;9123456789", while
            // "12/34" gives "1234".
            if (numMap[obs] == '0' || numMap[obs] == '1' || numMap[obs] == '2' || numMap[obs] == '3' || numMap[obs] == '4' || numMap[obs] == '5' || numMap[obs] == '6' || numMap[obs] == '7' || numMap[obs] == '8' || numMap[obs] == '9' || numMap[obs] == '+') {
                strFinal += numMap[obs];
            }
            else if (numMap[obs] == '/' || numMap[obs] == ',' || numMap[obs] == ';' || numMap[obs] == 92 || numMap[obs] == '&') {
                if (obs > 10) {
                    strFinal += ";";
                }
            }
        }
        // A null argument throws at toCharArray; an empty one puts an empty number into the To
        // field.
        phoneNumber = strFinal;
        // A ';' means more than one number survived, so the user must pick one on the contact
        // number form. That path returns without going back to numberTargetScreen.
        if (phoneNumber.indexOf(';') != -1) {
            switchDisplayable(null, buildContactNumberForm());
            return;
        } else {
            // A single number goes into item 0, the To field, of whichever SMS form
            // numberTargetScreen is, and that form is shown.
            if (numberTargetScreen == getSmsForm()) {
                ((TextField) getSmsForm().get(0)).setString(phoneNumber);
            } else {
                ((TextField) getSendSMSForm().get(0)).setString(phoneNumber);
            }
        }
        switchDisplayable(null, numberTargetScreen);
    }

    public String parsePhoneNumberForCall(String phNumber) {
        // Same filter as parsePhoneNumberTextField, but nothing is shown and fromTextField is
        // cleared, so a later number choice leads to the voice-call form.
        fromTextField = false;
        char numMap[] = phNumber.toCharArray();
        int mapLength = numMap.length;
        String strFinal = "";
        for (int obs = 0; obs < mapLength; obs++) {
            if (numMap[obs] == '0' || numMap[obs] == '1' || numMap[obs] == '2' || numMap[obs] == '3' || numMap[obs] == '4' || numMap[obs] == '5' || numMap[obs] == '6' || numMap[obs] == '7' || numMap[obs] == '8' || numMap[obs] == '9' || numMap[obs] == '+') {
                strFinal += numMap[obs];
            }
            else if (numMap[obs] == '/' || numMap[obs] == ',' || numMap[obs] == ';' || numMap[obs] == 92 || numMap[obs] == '&') {
                if (obs > 10) {
                    strFinal += ";";
                }
            }
        }

        return strFinal;

    }

    public void initiateCallProcedure(String phNumber) {
        callNumber = parsePhoneNumberForCall(phNumber);
        // Several numbers lead to the choice form; one leads to the voice-call form prefilled with
        // it.
        if (callNumber.indexOf(';') != -1) {
            switchDisplayable(null, buildContactNumberForm());
            return;
        } else {
            switchDisplayable(null, buildVoiceCallForm());
        }


    }

    public Displayable getMainForm() {
        return null;
    }

    public void setGroupMemberData(String gCode, String gName, String mCode, String mName) {
        // Stored for Include Addr: the group code and name for group messages, the member code and
        // name for client messages.
        this.groupCode = gCode;
        this.groupName = gName;
        this.memberCode = mCode;
        this.memberName = mName;
    }

    public String naIfEmpty(String value) {
        // A null value throws NullPointerException.
        if (value.equals("")) {
            return "NA";
        } else {
            return value;
        }
    }

    public void setSelectedModule(int module) {
        this.selectedModule = module;
    }

    public int getSelectedModule() {
        return selectedModule;
    }

    // Decodes hex pairs (each offset by 10) after a 3-character prefix, then XORs them with the cycled key
    private String decodeHexXor(String newMessage, String msgText) {
        // The first three characters are skipped. Each following pair of hex digits is read,
        // reduced by 10 and taken as a character: "4B" is 75, giving 65, 'A'. The text after the
        // prefix must have even length, or the last substring throws.
        String newStr = msgText.substring(3, msgText.length());
        String hexStr = "";
        int e = 2;
        for (int k = 1; k <= newStr.length(); k += 2) {
            hexStr += (char) (Integer.parseInt(newStr.substring(k - 1, e), 16) - 10);
            e += 2;
        }

        // The decoded text is then XORed with the first argument as a repeating key.
        hexStr = xorWithKey(newMessage, hexStr);
        return hexStr;
    }

    private static String xorWithKey(String data, String key) {
        char tmpKey;
        int index = 1;
        String newStr = "";
        // Each character of the second argument is XORed with the next character of the first,
        // which wraps to its start, so a two-character first argument supplies characters 1, 2, 1,
        // 2 and so on. The result is as long as the second argument; an empty first argument
        // throws at charAt(0).
        for (int i = 1; i <= key.length(); i++) {
            tmpKey = data.charAt(index - 1);
            index++;
            if (index > data.length()) {
                index = 1;
            }
            newStr += (char) (key.charAt(i - 1) ^ tmpKey);
        }
        return newStr;
    }

}
