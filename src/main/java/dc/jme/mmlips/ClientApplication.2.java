package dc.jme.mmlips;

import dc.jme.lib.app.AppMIDlet;
import dc.jme.lib.app.SmsSender;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import unnamed.AnniversaryController;
import unnamed.AppSettings;
import unnamed.BirthdaySearchScreen;
import unnamed.DueDateBenefitReport;
import unnamed.DueDatePremiumReport;
import unnamed.GroupBenefitReport;
import unnamed.GroupPremiumReport;
import unnamed.HolderBenefitReport;
import unnamed.HolderPremiumReport;
import unnamed.NavigationHelper;
import unnamed.RecordFetcher;
import unnamed.RecordReader;
import unnamed.ResultScreen;
import unnamed.TemplateSettings;

public class ClientApplication extends AppMIDlet implements Runnable, CommandListener, ItemCommandListener {
    public static BirthdaySearchScreen bday;
    private DueDatePremiumReport dueDatePremiumReport;
    private DueDateBenefitReport dueDateBenefitReport;
    private TemplateSettings templateSettings;
    private NavigationHelper navigationHelper;
    private AnniversaryController anniversaryRecord;
    private Command smsFormCommand;
    private Command benefitDueBackCommand;
    private Command sbDueDateSearchCommand;
    private Command benefitDueToClientCommand;
    private Command benefitDueToGroupCommand;
    private Command sbDueDateBackCommand;
    private Command passwordOkCommand;
    private Command okCommand;
    private Command backCommand;
    private Command backCommandMain;
    private Command exitCommand2;
    private Command splashContinueCommand;
    private Command clientSearchBackCommand;
    private Command clientSearchOkCommand;
    private Command resultListBackCommand;
    private Command resultListSelectCommand;
    private Command sendSmsCommand;
    private Command formBackCommand;
    private Command okCommandSms;
    private Command backCommandSms;
    private Command groupListBackCommand;
    private Command groupSearchOkCommand;
    private Command groupSelectCommand;
    private Command groupMembersCommand;
    private Command callCommand;
    private Command birthdaySearchCommand;
    private Command smsSendCommand;
    private Command doneCommand;
    private Command templatesCommand;
    private Command birthdayOkCommand;
    private Command contactListCommand;
    private Command templateBackCommand;
    private Command contactSmsCommand;
    private Command contactBackToListCommand;
    private Command contactCallCommand;
    private Command exitFormCommand;
    private Command contactInfoBackCommand;
    private Command templateSelectCommand;
    private Command moduleSelectAltCommand;
    private Command moduleExitCommand;
    private Command settingsOkCommand;
    private Command policySelectAltCommand;
    private Command policyBackCommand;
    private Command mainClientSelectAltCommand;
    private Command groupSummaryCommand;
    private Command extraCommand;
    private Command policyDueDateBackCommand;
    private Command policyDueDateOkCommand;
    private Command policySearchBackCommand;
    private Command policySearchOkCommand;
    private Command searchPolicyGroupBackCommand;
    private Command groupSummaryBackCommand;
    private Command groupSummaryAltCommand;
    private Command okCommandSearchPolicyHolderForm;
    private Command policyHoldersBackCommand;
    private Command policyDetailBackCommand;
    private Command policyInfoBackCommand;
    private Command anniversaryResultBackCommand;
    private Command anniversarySearchCommand;
    private Command policySmsGroupCommand;
    private Command policySmsHolderCommand;
    private Command anniversaryBackToModulesCommand;
    private Command premiumSelectAltCommand;
    private Command premiumDueBackCommand;
    private Command premiumDueGroupBackCommand;
    private Command premiumDueInfoBackCommand;
    private Command premiumDueInfoHomeCommand;
    private Command introContinueCommand;
    private Command introExitCommand;
    private Command contactCommandPremiumDueGroupResultForm;
    private Command policiesCommandPremiumDueGroup;
    private Command policyHolderSummaryCommand;
    private Command premiumFormCommand;
    private Command premiumDueGroupResultBackCommand;
    private Command contactCommandPDPolicy;
    private Command backCommandPDPolicy;
    private Command dueListCommand1;
    private Command dueListCommand2;
    private Command contactCommandPDPH;
    private Command backCommandPDPH;
    private Command premiumDueHolderSearchCommand;
    private Command premiumDueHolderBackCommand;
    private Command pdphResultCommand;
    private Command contactCommandPDPHClient;
    private Command pdphCommand2;
    private Command backCommandPDPHClient;
    private Command sendToGroupCommandPDPolicyDetailTextBox;
    private Command sendToClientCommandPDPolicyDetailTextBox;
    private Command backCommandPdPolicyDetailTextBox;
    private Command premiumDetailsCommandPDPolicy;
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
    private Command viewCommand;
    private Command viewContactBackCommand;
    private Command backCommandBenefitDetail;
    private Command benefitDetailToClientCommand;
    private Command benefitDetailToGroupCommand;
    private Command backCommandSBHolderClient;
    private Command contactCommandSBHolderClient;
    private Command reportCommandSBHolderClient;
    private Command premiumDetailsCommandSBHolderClient;
    private Command backCommandPDPHSearch;
    private Command dueDateSearchCommand;
    private Command policyInfoOkCommand;
    private Command cmdPdPreviousPHClientForm;
    private Command cmdPdPreviousPHForm;
    private Command cmdPdNextPHClientForm;
    private Command cmdPdNextPHForm;
    private Command backCmdGroupSummary;
    private Command sendCmdGroupSummary;
    private Command cmdPddDwPolicies;
    private Command cmdPddDwContact;
    private Command pdDueDatewiseBackCommand;
    private Command inclAddrSmsForm;
    private Form splashForm;
    private List mainClientList;
    private Form groupSearchForm;
    private Form clientSearchForm;
    private List clientResultList;
    private Form clientDetailForm;
    private Form sendSmsForm;
    private TextField phoneField;
    private TextField messageField;
    private List groupResultList;
    private List moduleList;
    private Form birthdayForm;
    private Form birthdayInputForm;
    private Form smsComposeForm;
    private TextField smsBodyField;
    private TextField smsNameField;
    private List templatesList;
    private List contactList;
    private Form settingsForm;
    private Form contactInfoForm;
    private List policyDetailList;
    private Form policyDueDateForm;
    private Form policySearchForm;
    private List searchPolicyGroupList;
    private Form groupSummaryForm;
    private Form policyHoldersForm;
    private TextBox policyDetailTextBox;
    private Form policyInfoForm;
    private Form anniversaryResultForm;
    private TextBox introTextBox;
    private Form anniversaryForm;
    private List premiumDueMainModuleList;
    private Form premiumDueGroupForm;
    private Form premiumDueInfoForm;
    private Form noDataForm;
    private Form premiumDueHolderForm;
    private Form premiumDueGroupResultForm;
    private Form pdPolicyResultForm;
    private Form pdphForm;
    private Form pdphClientResultForm;
    private TextBox pdPolicyDetailTextBox;
    private Form sbPolicyResultForm;
    private Form sbHolderResultForm;
    private Form sbHolderSearchForm;
    private List sbModuleList;
    private Form sbGroupSearchForm;
    private Form sbGroupResultForm;
    private Form viewContactForm;
    private StringItem stringItem5;
    private TextBox benefitDetailTextBox;
    private Form sbHolderClientResultForm;
    private Form dueReportForm;
    private Form pdDueDatewiseResultForm;
    private Alert alert;
    private TextBox groupSummaryTextBox;
    private Form sbDueDateForm;
    private Form passwordForm;
    private Form infoForm;
    private ResultScreen infoScreen;
    private Form numberChoiceForm = null;
    private Form dialForm = null;
    private List clientListNew;
    private ResultScreen benefitResultScreen;
    private ResultScreen policyResultScreen;
    private ResultScreen listResultScreen;
    private ResultScreen premiumResultScreen;
    private ResultScreen benefitDueResultScreen;
    private ResultScreen clientListBackScreen;
    private TextField dialField = null;
    private TextField birthdayField;
    private TextField passwordField;
    private TextField anniversaryDateTextfield;
    private TextBox benefitDueTextBox;
    private Screen returnScreen = null;
    private Screen returnScreen2 = null;
    public RecordFetcher readFile = null;
    private RecordFetcher groupRecordFetcher = null;
    private RecordReader groupRecords = null;
    private RecordReader groupSummaryRecord = null;
    private RecordReader policyRecord = null;
    private int actionCode = 2;
    private int searchActionCode = 0;
    private int policyIndex = 0;
    private int pageAction = 0;
    private int smsMode;
    private int smsTemplateLoaded;
    private int currentPage = 1;
    private int currentForm;
    public static int PAGE_SIZE;
    private String contactLog = "";
    private String lastOutput = "";
    private String smsNumber = "";
    private String groupCode;
    private String groupName;
    private String memberCode;

    /**
     * Single dispatcher for every screen: it first matches the screen the command came from, then
     * the command. The same Command object can sit on several screens, so the screen test must
     * come first. Most search and report commands only set actionCode (and sometimes
     * searchActionCode, pageAction or currentPage) and then start the worker thread, which picks
     * the job from those fields. Set them before startWorkerThread, never after.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == anniversaryForm) {
            if (command == anniversarySearchCommand) {
                int validationDay = 0;
                // The text is parsed before the empty check, so a failed parse leaves
                // validationDay at 0, and the range test below turns that into a validation error
                // too.
                String dt = getAnniversaryDateTextfield().getString();
                try {
                    validationDay = Integer.parseInt(dt);
                } catch (Exception e) {
                }
                if (dt == null || dt.trim().length() == 0) {
                    alert = new Alert("Validation Error", "Please enter the Anniversary day between 1 to 31", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, anniversaryForm);
                } else if (validationDay > 31 || validationDay < 1) {
                    alert = new Alert("Validation Error", "Please enter the Anniversary day between 1 to 31", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, anniversaryForm);
                } else {
                    // The raw input, leading zero included, is kept in anniversaryDay. Only the
                    // copy passed to search loses the zero.
                    anniversaryDay = dt;
                    // One leading zero is dropped so "07" is searched as "7". dt is non-empty here
                    // because the empty case was rejected above, so charAt(0) cannot throw.
                    if (dt.charAt(0) == '0') {
                        dt = dt.substring(1);
                    }
                    anniversaryRecord = new AnniversaryController();
                    anniversaryRecord.search(dt);
                }
            } else if (command == anniversaryBackToModulesCommand) {
                // Dropping the field and the form makes the getters build fresh ones, so the next
                // visit starts with an empty day.
                anniversaryDateTextfield = null;
                anniversaryForm.deleteAll();
                anniversaryForm = null;
                switchDisplayable(null, getModuleList());
            }
        } else if (displayable == anniversaryResultForm) {
            if (command == anniversaryResultBackCommand) {
                // The result form is discarded and rebuilt on the next search. Back returns to
                // whatever screen was pushed before it.
                anniversaryResultForm.deleteAll();
                anniversaryResultForm = null;
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == groupSummaryTextBox) {
            if (command == backCmdGroupSummary) {
                switchDisplayable(null, listResultScreen);
            } else if (command == sendCmdGroupSummary) {
                // The summary text becomes the SMS body with a contact line and the agent
                // signature added. The recipient field is cleared so a number from an earlier
                // message is not reused.
                getTextField().setString(getGroupSummaryTextBox().getString() + "\n" + "Kindly contact 4 details - " + AppSettings.getAgentSignature());
                getPhoneTextField1().setString("");
                switchDisplayable(null, getSmsForm());
                // The include-address command is removed here, so a group summary message cannot
                // have an address block appended.
                getSmsForm().removeCommand(getInclAddrSmsForm());
                // The summary box is pushed after the switch, so Back from the SMS form pops back
                // to it.
                pushScreen(groupSummaryTextBox);
            }
        } else if (displayable == groupSummaryForm) {
            if (command == groupSummaryBackCommand) {
                switchDisplayable(null, popScreen());
            } else if (command == groupSummaryAltCommand) {
                getTextField().setString(getGroupSummaryTxt().getString() + AppSettings.getAgentSignature());
                pushScreen(groupSummaryForm);
            }
        } else if (displayable == pdDueDatewiseResultForm) {
            if (command == pdDueDatewiseBackCommand) {
                pdDueDatewiseResultForm.deleteAll();
                pdDueDatewiseResultForm = null;
                // Leaving the date-wise results resets paging and screen history, so the next
                // search starts at the first page with an empty back stack.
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
                actionCode = 7223;
                startWorkerThread();
            } else if (command == pdphResultCommand) {
                // The client result form is shown before the worker starts, so the worker fills a
                // screen that is already visible.
                switchDisplayable(null, getPDPHClientResultForm());
                actionCode = 7222;
                startWorkerThread();
            } else if (command == pdphCommand2) {
                actionCode = 7221;
                startWorkerThread();
            } else if (command == backCommandPDPHClient) {
                switchDisplayable(null, popScreen());
            } else if (command == cmdPdNextPHClientForm) {
            } else if (command == cmdPdPreviousPHClientForm) {
            }
        } else if (displayable == pdphForm) {
            if (command == contactCommandPDPH) {
                actionCode = 723;
                startWorkerThread();
            } else if (command == dueListCommand1) {
                actionCode = 722;
                startWorkerThread();
            } else if (command == dueListCommand2) {
                actionCode = 721;
                startWorkerThread();
            } else if (command == backCommandPDPH) {
                pdphForm.deleteAll();
                pdphForm = null;
                switchDisplayable(null, popScreen());
            } else if (command == cmdPdNextPHForm) {
            } else if (command == cmdPdPreviousPHForm) {
            }
        } else if (displayable == premiumDueHolderForm) {
            if (command == premiumDueHolderBackCommand) {
                switchDisplayable(null, getPremiumeDueMainModuleList());
            } else if (command == premiumDueHolderSearchCommand) {
                // pageAction records which search the paging belongs to, and currentPage restarts
                // at 1 for every new search.
                pageAction = 72;
                actionCode = 72;
                currentPage = 1;
                startWorkerThread();
            }
        } else if (displayable == pdPolicyDetailTextBox) {
            if (command == sendToClientCommandPDPolicyDetailTextBox) {
                try {
                    if (smsNumber != null || smsNumber.length() != 0) {
                        smsMode = 2;
                        // returnScreen is where a call or number choice goes back to;
                        // returnScreen2 is the form that receives the chosen number.
                        returnScreen = pdPolicyDetailTextBox;
                        returnScreen2 = getSmsForm();
                        getTextField().setString(pdPolicyDetailTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + AppSettings.getAgentSignature());
                        // detailText names the report that produced the text ("Group", "PH" or
                        // "DueDt"), so client numbers are taken from that report's class. Any
                        // other value adds no number.
                        if (detailText.equals("Group")) {
                            parsePhoneNumberTextField(GroupPremiumReport.clientPhoneNumbers);
                        } else if (detailText.equals("PH")) {
                            parsePhoneNumberTextField(HolderPremiumReport.clientPhoneNumbers);
                        } else if (detailText.equals("DueDt")) {
                            parsePhoneNumberTextField(DueDatePremiumReport.clientPhoneNumbers);
                        }
                        // Pushing the detail box lets Back on the SMS form return here. The return
                        // skips the name-field focus below.
                        pushScreen(pdPolicyDetailTextBox);
                        return;
                    }
                    smsNameField.setString("");
                    Display.getDisplay(this).setCurrentItem(smsNameField);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (command == sendToGroupCommandPDPolicyDetailTextBox) {
                try {
                    if (lastOutput == null && lastOutput.length() == 0) {
                        smsNameField.setString("");
                        Display.getDisplay(this).setCurrentItem(smsNameField);
                    } else {
                        smsMode = 1;
                        returnScreen = pdPolicyDetailTextBox;
                        returnScreen2 = getSmsForm();
                        smsBodyField.setString(pdPolicyDetailTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + AppSettings.getAgentSignature());
                        // lastOutput is parsed first and then the report's group numbers, so both
                        // feed the number picker.
                        parsePhoneNumberTextField(lastOutput);
                        if (detailText.equals("Group")) {
                            parsePhoneNumberTextField(GroupPremiumReport.groupPhoneNumbers);
                        } else if (detailText.equals("PH")) {
                            parsePhoneNumberTextField(HolderPremiumReport.groupPhoneNumbers);
                        } else if (detailText.equals("DueDt")) {
                            parsePhoneNumberTextField(DueDatePremiumReport.groupPhoneNumbers);
                        }
                    }
                    pushScreen(pdPolicyDetailTextBox);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (command == backCommandPdPolicyDetailTextBox) {
                // Forms 51 to 53 go back to the premium result screen directly. Every other form
                // pops the history.
                if (currentForm != 51 && currentForm != 52 && currentForm != 53) {
                    switchDisplayable(null, popScreen());
                } else {
                    switchDisplayable(null, premiumResultScreen);
                }
            }
        } else if (displayable == pdPolicyResultForm) {
            if (command == contactCommandPDPolicy) {
                actionCode = 7133;
                startWorkerThread();
            } else if (command == premiumDetailsCommandPDPolicy) {
                actionCode = 7132;
                startWorkerThread();
            } else if (command == backCommandPDPolicy) {
                switchDisplayable(null, popScreen());
            } else if (command == reportCommandPDPolicy) {
                actionCode = 7131;
                startWorkerThread();
            }
        } else if (displayable == policyInfoForm) {
            if (command == policyInfoBackCommand) {
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == policyDetailTextBox) {
            if (command == policySmsGroupCommand) {
                getSmsForm().removeCommand(inclAddrSmsForm);
                try {
                    smsMode = 1;
                    try {
                        pushScreen(policyDetailTextBox);
                        // The insert of an empty string at 0 leaves the text as it is and only
                        // moves the caret to the start.
                        getTextField().setString(policyDetailText + "\n" + "Kindly contact 4 details - " + AppSettings.getAgentSignature());
                        getTextField().insert("", 0);
                        returnScreen = getPolicyDetailTextBox();
                        returnScreen2 = getSmsForm();
                        // In group mode the number lookup is keyed on the group name stored for
                        // this policy. In holder mode (below) it is keyed on the holder name.
                        parsePhoneNumberTextField(policyDetailGroupName);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception e) {
                    // The no-data form is shown and then dropped, so a fresh one is built next
                    // time. The alert then returns to the detail box.
                    switchDisplayable(null, Nodataform());
                    noDataForm = null;
                    alert = new Alert("Policy Holders", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, policyDetailTextBox);
                }
            } else if (command == policySmsHolderCommand) {
                getSmsForm().removeCommand(inclAddrSmsForm);
                try {
                    pushScreen(policyDetailTextBox);
                    smsMode = 2;
                    try {
                        returnScreen = policyDetailTextBox;
                        returnScreen2 = getSmsForm();
                        parsePhoneNumberTextField(policyDetailHolderName);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    getTextField().setString(policyDetailText + "\n" + "Kindly contact 4 details - " + AppSettings.getAgentSignature());
                    smsBodyField.insert("", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    switchDisplayable(null, Nodataform());
                    noDataForm = null;
                    alert = new Alert("Policy Holders", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, policyDetailTextBox);
                }
            } else if (command == policyDetailBackCommand) {
                switchDisplayable(null, policyResultScreen);
            }
        } else if (displayable == sbGroupSearchForm) {
            if (command == sbGroupSearchCommand) {
                actionCode = 61;
                currentPage = 1;
                startWorkerThread();
            } else if (command == sbGroupSearchBackCommand) {
                switchDisplayable(null, getSBModulelist());
            }
        } else if (displayable == sbPolicyResultForm) {
            if (command == contactCommandSBPolicy) {
                actionCode = 6133;
                startWorkerThread();
            } else if (command == premiumDetailsCommandSBPolicy) {
                actionCode = 6132;
                startWorkerThread();
            } else if (command == reportCommandSBPolicy) {
                actionCode = 6131;
                startWorkerThread();
            } else if (command == backCommandSBPolicy) {
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == sbGroupResultForm) {
            if (command == contactCommandSBGroup) {
                actionCode = 612;
                startWorkerThread();
            } else if (command == holderSummaryCommandSBGroup) {
                // This sets the action code but does not start the worker. The job runs only when
                // another command later starts the thread.
                actionCode = 614;
            } else if (command == policiesCommandSBGroup) {
                actionCode = 613;
                startWorkerThread();
            } else if (command == backCommandSBGroup) {
                switchDisplayable(null, getSBGroupMainForm());
            }
        } else if (displayable == sbModuleList) {
            // The list's own select and the alternate select command run the same action, so
            // keypad select and menu select behave the same.
            if (command == List.SELECT_COMMAND) {
                SBModulelistAction();
            } else if (command == sbSelectAltCommand) {
                SBModulelistAction();
            } else if (command == sbBackCommand) {
                // Clearing the list makes getSBModulelist rebuild it on the next visit.
                sbModuleList.deleteAll();
                sbModuleList = null;
                switchDisplayable(null, getModuleList());
            }
        } else if (displayable == sbHolderClientResultForm) {
            if (command == contactCommandSBHolderClient) {
                actionCode = 6223;
                startWorkerThread();
            } else if (command == premiumDetailsCommandSBHolderClient) {
                actionCode = 6222;
                startWorkerThread();
            } else if (command == reportCommandSBHolderClient) {
                actionCode = 6221;
                startWorkerThread();
            } else if (command == backCommandSBHolderClient) {
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == sbHolderSearchForm) {
            if (command == sbHolderSearchCommand) {
                actionCode = 62;
                // searchActionCode is set so later policy and contact steps know they came from a
                // holder search.
                searchActionCode = 62;
                currentPage = 1;
                startWorkerThread();
            } else if (command == sbHolderSearchBackCommand) {
                switchDisplayable(null, getSBModulelist());
            }
        } else if (displayable == sbHolderResultForm) {
            if (command == contactCommandSBHolder) {
                // As with the summary command above, no worker is started for these two codes.
                actionCode = 623;
            } else if (command == premiumDetailsCommandSBHolder) {
                actionCode = 622;
                startWorkerThread();
            } else if (command == reportCommandSBHolder) {
                actionCode = 621;
            } else if (command == backCommandSBHolder) {
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == benefitDetailTextBox) {
            if (command == benefitDetailToClientCommand) {
                try {
                    smsMode = 2;
                    returnScreen = benefitDetailTextBox;
                    returnScreen2 = getSmsForm();
                    // The body gets the benefit text, a contact line and the signature. Recipients
                    // come from the report named by detailText.
                    smsBodyField.setString(benefitDetailTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + AppSettings.getAgentSignature());
                    if (detailText.equals("PH")) {
                        parsePhoneNumberTextField(HolderBenefitReport.clientPhoneNumbers);
                    } else if (detailText.equals("Group")) {
                        parsePhoneNumberTextField(GroupBenefitReport.clientPhoneNumbers);
                    } else if (detailText.equals("DueDt")) {
                        parsePhoneNumberTextField(DueDateBenefitReport.clientPhoneNumbers);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Runs even if filling failed above, and only moves the caret to the start.
                smsBodyField.insert("", 0);
                pushScreen(benefitDetailTextBox);
            } else if (command == benefitDetailToGroupCommand) {
                try {
                    smsMode = 1;
                    returnScreen = benefitDetailTextBox;
                    returnScreen2 = getSmsForm();
                    smsBodyField.setString(benefitDetailTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + AppSettings.getAgentSignature());
                    if (detailText.equals("PH")) {
                        parsePhoneNumberTextField(HolderBenefitReport.groupPhoneNumbers);
                    } else if (detailText.equals("Group")) {
                        parsePhoneNumberTextField(GroupBenefitReport.groupPhoneNumbers);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                pushScreen(benefitDetailTextBox);
            } else if (command == backCommandBenefitDetail) {
                switchDisplayable(null, benefitResultScreen);
            }
        } else if (displayable == birthdayForm) {
            if (command == birthdayOkCommand) {
                birthdayForm.deleteAll();
                birthdayForm = null;
                switchDisplayable(null, getBirthdayMainForm());
            } else if (command == contactListCommand) {
                switchDisplayable(null, getContactList());
            }
        } else if (displayable == birthdayInputForm) {
            if (command == formBackCommand) {
                // The field and form are dropped so the next birthday search starts blank.
                birthdayField = null;
                birthdayInputForm.deleteAll();
                birthdayInputForm = null;
                switchDisplayable(null, getModuleList());
            } else if (command == birthdaySearchCommand) {
                int day = 0;
                String bDay = getDateTextField().getString();
                try {
                    // Same rule as the anniversary search: unparsable text stays 0 and is rejected
                    // by the 1 to 31 range test.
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
                    // The raw birthday text is stored in anniversaryDay, the field shared with the
                    // anniversary search.
                    anniversaryDay = bDay;
                    // bday is static, so the contact list can later go back to bday.resultScreen
                    // when actionCode is 3.
                    bday = new BirthdaySearchScreen();
                    if (bDay.charAt(0) == '0') {
                        bDay = bDay.substring(1);
                    }
                    bday.search(bDay);
                }
            }
        } else if (displayable == clientDetailForm) {
            if (command == formBackCommand) {
                // groupSelected tells whether the detail came from the group list or the client
                // list, and so which list Back shows.
                if (!groupSelected) {
                    switchDisplayable(null, getClientResultlist());
                } else {
                    switchDisplayable(null, getGroupResultList());
                }
            } else if (command == callCommand) {
                try {
                    returnScreen = clientDetailForm;
                    // returnScreen is set first so the call screens know where Back leads.
                    initiateCallProcedure(phoneNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                    alert = new Alert("Calling Error", "Your call is failed", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alert);
                }
            } else if (command == sendSmsCommand) {
                if (sendSmsForm != null) {
                    // The old send form is dropped so getSendSMSForm builds a fresh one for this
                    // client.
                    sendSmsForm = null;
                }
                pushScreen(clientDetailForm);
                returnScreen = clientDetailForm;
                returnScreen2 = getSendSMSForm();
                getTextField().setString("");
                getMsgTextField().setString("");
                // The client's number goes through the number parser, which fills the recipient
                // field or offers a choice when there are several.
                parsePhoneNumberTextField(phoneNumber);
            }
        } else if (displayable == clientSearchForm) {
            if (command == clientSearchOkCommand) {
                // The search form is pushed before the worker runs, so Back from the results
                // returns to it. actionCode is not changed here; the worker uses its current
                // value.
                pushScreen(clientSearchForm);
                startWorkerThread();
            } else if (command == clientSearchBackCommand) {
                switchDisplayable(null, getMainClientList());
            }
        } else if (displayable == clientResultList) {
            if (command == List.SELECT_COMMAND) {
                clientResultlistActionNew();
            } else if (command == resultListBackCommand) {
                switchDisplayable(null, popScreen());
            } else if (command == resultListSelectCommand) {
                clientResultlistActionNew();
            }
        } else if (displayable == contactInfoForm) {
            if (command == contactInfoBackCommand) {
                switchDisplayable(null, getContactList());
            }
        } else if (displayable == contactList) {
            if (command == List.SELECT_COMMAND) {
                contactListAction();
            } else if (command == contactBackToListCommand) {
                // The log of contacts is cleared on leaving. Where Back leads depends on which
                // search last set actionCode.
                contactLog = "";
                if (actionCode == 3) {
                    switchDisplayable(null, bday.resultScreen);
                } else if (actionCode == 71) {
                    switchDisplayable(null, listResultScreen);
                } else if (actionCode == 72) {
                    switchDisplayable(null, listResultScreen);
                } else if (actionCode == 72) {
                    switchDisplayable(null, listResultScreen);
                } else if (actionCode == 73) {
                    switchDisplayable(null, listResultScreen);
                } else if (actionCode == 61) {
                    switchDisplayable(null, listResultScreen);
                } else if (actionCode == 62) {
                    switchDisplayable(null, listResultScreen);
                } else if (actionCode == 900) {
                    switchDisplayable(null, listResultScreen);
                } else if (actionCode == 412) {
                    switchDisplayable(null, searchPolicyGroupList);
                } else if (actionCode == 1) {
                    switchDisplayable(null, listResultScreen);
                } else if (actionCode == 2) {
                    switchDisplayable(null, listResultScreen);
                } else if ((actionCode + "").startsWith("42")) {
                    switchDisplayable(null, listResultScreen);
                } else if (actionCode == 5) {
                    // Code 5 is the anniversary search, whose results live in its controller.
                    switchDisplayable(null, anniversaryRecord.resultScreen);
                } else if (actionCode == 712) {
                    switchDisplayable(null, getPremiumDueGroupResultForm());
                } else if ((actionCode + "").startsWith("722")) {
                    switchDisplayable(null, getPDPHClientResultForm());
                } else if ((0 + "").startsWith("713")) {
                    policyIndex = 0;
                    switchDisplayable(null, getPDPolicyResultform());
                } else if ((actionCode + "").startsWith("72")) {
                    switchDisplayable(null, getPDPHResultForm());
                } else if ((actionCode + "").startsWith("713")) {
                    switchDisplayable(null, getPDPolicyResultform());
                } else if ((0 + "").startsWith("12345676")) {
                    switchDisplayable(null, getPoliciesNoResultForm());
                } else if (actionCode == 55) {
                    // actionCode is set back to 2, its starting value, before showing the new
                    // client list.
                    actionCode = 2;
                    switchDisplayable(null, clientListNew);
                } else if (actionCode == 410) {
                    switchDisplayable(null, listResultScreen);
                }
                // The contact list is discarded so the next open builds it from fresh data.
                contactList = null;
            } else if (command == contactCallCommand) {
                try {
                    String number;
                    int i = contactList.getSelectedIndex();
                    System.out.println(contactList.getString(i));
                    // Entries are "label:number" strings. An entry starting with 'M' or 'T' is
                    // treated as a phone line. If another entry is selected, a phone line is
                    // searched for: the first 'M' wins at once, otherwise the last 'T' found is
                    // used.
                    if (contactList.getString(i).charAt(0) != 'M' && contactList.getString(i).charAt(0) != 'T') {
                        int k = 0;
                        boolean moblenumberexist = false;
                        for (int j = 0; j < contactList.size(); j++) {
                            if (contactList.getString(j).charAt(0) == 'M') {
                                k = j;
                                moblenumberexist = true;
                                break;
                            }
                            if (contactList.getString(j).charAt(0) == 'T') {
                                k = j;
                                moblenumberexist = true;
                            }
                        }
                        if (moblenumberexist) {
                            String temp = contactList.getString(k);
                            // The number is everything after the first colon. With no colon,
                            // indexOf gives -1, so the index becomes 0 and the whole entry is
                            // used.
                            int index = temp.indexOf(":") + 1;
                            number = temp.substring(index, temp.length());
                            // An empty number falls back to fixed list positions 4, then 2, then
                            // 1. Those positions must hold phone entries in the contact list's
                            // layout.
                            if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                temp = contactList.getString(4);
                                index = temp.indexOf(":") + 1;
                                number = temp.substring(index, temp.length());
                                if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                    temp = contactList.getString(2);
                                    index = temp.indexOf(":") + 1;
                                    number = temp.substring(index, temp.length());
                                    if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                        temp = contactList.getString(1);
                                        index = temp.indexOf(":") + 1;
                                        number = temp.substring(index, temp.length());
                                    }
                                }
                            }
                        } else {
                            // With no phone entry the number is empty. initiateCallProcedure then
                            // gets "" to handle.
                            number = "";
                        }
                    } else {
                        String temp = contactList.getString(contactList.getSelectedIndex());
                        int index = temp.indexOf(":") + 1;
                        number = temp.substring(index, temp.length());
                        if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                            // For a selected phone entry with no number the fallback order is
                            // positions 3, 4, 2, then 1.
                            temp = contactList.getString(3);
                            index = temp.indexOf(":") + 1;
                            number = temp.substring(index, temp.length());
                            if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                temp = contactList.getString(4);
                                index = temp.indexOf(":") + 1;
                                number = temp.substring(index, temp.length());
                                if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                    temp = contactList.getString(2);
                                    index = temp.indexOf(":") + 1;
                                    number = temp.substring(index, temp.length());
                                    if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                                        temp = contactList.getString(1);
                                        index = temp.indexOf(":") + 1;
                                        number = temp.substring(index, temp.length());
                                    }
                                }
                            }
                        }
                    }
                    returnScreen = contactList;
                    initiateCallProcedure(number);
                } catch (Exception e) {
                    alert = new Alert("Calling Error", "Your call is failed", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alert);
                }
            } else if (command == contactSmsCommand) {
                // Only birthday (3) and anniversary (5) contacts get a greeting body and the
                // templates command. Other flows have both templates and include-address removed.
                if (actionCode != 5 && actionCode != 3) {
                    if (smsComposeForm != null) {
                        smsComposeForm.removeCommand(getTemplatesCommandSmsForm());
                        smsComposeForm.removeCommand(getInclAddrSmsForm());
                    }
                } else {
                    // Called for its side effect: it makes sure smsComposeForm and smsBodyField
                    // exist before use.
                    getSmsForm();
                    if (actionCode == 3) {
                        smsBodyField.setString("Dear " + contactName + ",\n" + AppSettings.getBirthdayGreeting() + "\n\n" + "From " + AppSettings.getAgentSignature());
                    } else if (actionCode == 5) {
                        smsBodyField.setString("Dear " + contactName + ",\n" + AppSettings.getAnniversaryGreeting() + "\n\n" + "From " + AppSettings.getAgentSignature());
                    }
                    smsComposeForm.addCommand(getTemplatesCommandSmsForm());
                    smsComposeForm.removeCommand(getInclAddrSmsForm());
                }
                String number;
                int i = contactList.getSelectedIndex();
                System.out.println(contactList.getString(i));
                // SMS looks only for 'M' entries; unlike calling, 'T' entries are not used.
                if (contactList.getString(i).charAt(0) != 'M') {
                    int k = 0;
                    boolean moblenumberexist = false;
                    for (int j = 0; j < contactList.size(); j++) {
                        if (contactList.getString(j).charAt(0) == 'M') {
                            k = j;
                            moblenumberexist = true;
                            break;
                        }
                    }
                    if (moblenumberexist) {
                        String temp = contactList.getString(k);
                        int index = temp.indexOf(":") + 1;
                        number = temp.substring(index, temp.length());
                        if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                            // With the found entry empty, only position 4 is tried.
                            temp = contactList.getString(4);
                            index = temp.indexOf(":") + 1;
                            number = temp.substring(index, temp.length());
                        }
                    } else {
                        number = "";
                    }
                } else {
                    String temp = contactList.getString(contactList.getSelectedIndex());
                    int index = temp.indexOf(":") + 1;
                    number = temp.substring(index, temp.length());
                    System.out.println("mobileNo :" + number);
                    if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                        // For a selected empty 'M' entry the fallback is position 3, then 4.
                        temp = contactList.getString(3);
                        index = temp.indexOf(":") + 1;
                        number = temp.substring(index, temp.length());
                        if (number.trim().length() == 0 || number.trim().equals("") || number.trim().equals(" ")) {
                            temp = contactList.getString(4);
                            index = temp.indexOf(":") + 1;
                            number = temp.substring(index, temp.length());
                        }
                    }
                }
                returnScreen = contactList;
                // The contact list is pushed so Done on the compose form returns here, and the
                // number is then parsed into the compose form's recipients.
                pushScreen(contactList);
                returnScreen2 = getSmsForm();
                parsePhoneNumberTextField(number);
            } else if (command == viewCommand) {
                // The view form is rebuilt each time, so the selected entry and the list title are
                // copied in after it is created.
                viewContactForm = null;
                switchDisplayable(null, getViewContactListForm());
                stringItem5.setText(contactList.getString(contactList.getSelectedIndex()));
                viewContactForm.setTitle(contactList.getTitle());
            } else if (command == smsFormCommand) {
                returnScreen = contactList;
                pushScreen(contactList);
                getSmsForm();
                smsNameField.setString("");
                System.out.println(contactLog);
                // The whole contact log becomes the message body and the name field is cleared.
                smsBodyField.setString(contactLog);
                switchDisplayable(null, smsComposeForm);
            }
        } else if (displayable == settingsForm) {
            if (command == settingsOkCommand) {
                // The page size is re-read after settings are saved, so later searches page with
                // the new value.
                PAGE_SIZE = AppSettings.getPageSize();
                switchDisplayable(null, getModuleList());
            } else if (command == exitFormCommand) {
                exitMIDlet();
            }
        } else if (displayable == introTextBox) {
            if (command == introExitCommand) {
                exitMIDlet();
            } else if (command == introContinueCommand) {
                switchDisplayable(null, getDisclaimerForm());
            }
        } else if (displayable == dueReportForm) {
            if (command == backCommandPDPHSearch) {
                dueReportForm.deleteAll();
                dueReportForm = null;
                switchDisplayable(null, getPremiumeDueMainModuleList());
            } else if (command == dueDateSearchCommand) {
                actionCode = 73;
                currentPage = 1;
                startWorkerThread();
            }
        } else if (displayable == groupSearchForm) {
            if (command == backCommandMain) {
                switchDisplayable(null, getMainClientList());
            } else if (command == groupSearchOkCommand) {
                startWorkerThread();
            }
        } else if (displayable == groupResultList) {
            if (command == List.SELECT_COMMAND) {
                groupSelected = true;
                groupResultListAction();
            } else if (command == groupListBackCommand) {
                switchDisplayable(null, popScreen());
            } else if (command == groupMembersCommand) {
                try {
                    int selectedIndex = groupResultList.getSelectedIndex();
                    selectedIndex++;
                    String fileName = (String) ((RecordFetcher) null).getGroupFiles().get("" + selectedIndex);
                    readFile = new RecordFetcher(fileName, 0, AppSettings.clientFile);
                    readFile.loadAll();
                    clientResultList = null;
                    switchDisplayable(null, getClientResultlist());
                    pushScreen(groupResultList);
                } catch (Exception e) {
                    switchDisplayable(null, Nodataform());
                    noDataForm = null;
                    alert = new Alert("Group", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, groupResultList);
                }
            } else if (command == groupSelectCommand) {
                groupResultlistActionNew();
            }
        } else if (displayable == mainClientList) {
            if (command == List.SELECT_COMMAND) {
                mainClientListAction();
            } else if (command == backCommandMain) {
                mainClientList = null;
                switchDisplayable(null, getModuleList());
            } else if (command == mainClientSelectAltCommand) {
                mainClientListAction();
            }
        } else if (displayable == moduleList) {
            if (command == List.SELECT_COMMAND) {
                moduleListAction();
            } else if (command == moduleExitCommand) {
                exitMIDlet();
            } else if (command == moduleSelectAltCommand) {
                moduleListAction();
            }
        } else if (displayable == policyDetailList) {
            if (command == List.SELECT_COMMAND) {
                policyDetailListAction();
            } else if (command == policyBackCommand) {
                switchDisplayable(null, getModuleList());
            } else if (command == policySelectAltCommand) {
                policyDetailListAction();
            }
        } else if (displayable == premiumDueGroupResultForm) {
            if (command == premiumDueGroupResultBackCommand) {
                switchDisplayable(null, popScreen());
            } else if (command == contactCommandPremiumDueGroupResultForm) {
                actionCode = 712;
                startWorkerThread();
            } else if (command == policiesCommandPremiumDueGroup) {
                actionCode = 713;
                startWorkerThread();
            } else if (command == policyHolderSummaryCommand) {
                actionCode = 714;
                pageAction = 714;
                startWorkerThread();
            }
        } else if (displayable == premiumDueInfoForm) {
            if (command == premiumDueInfoHomeCommand) {
                switchDisplayable(null, getModuleList());
            } else if (command == premiumDueInfoBackCommand) {
                switchDisplayable(null, getPremiumeDueMainModuleList());
            }
        } else if (displayable == premiumDueMainModuleList) {
            if (command == List.SELECT_COMMAND) {
                premiumeDueMainModuleListAction();
            } else if (command == premiumDueBackCommand) {
                switchDisplayable(null, getModuleList());
            } else if (command == premiumSelectAltCommand) {
                premiumeDueMainModuleListAction();
            }
        } else if (displayable == premiumDueGroupForm) {
            if (command == premiumDueGroupBackCommand) {
                switchDisplayable(null, getPremiumeDueMainModuleList());
            } else if (command == premiumFormCommand) {
                actionCode = 71;
                currentPage = 1;
                startWorkerThread();
            }
        } else if (displayable == policySearchForm) {
            if (command == policySearchBackCommand) {
                if (policyDetailList != null) {
                    policyDetailList = null;
                }
                switchDisplayable(null, getPolicyDetailList());
            } else if (command == policySearchOkCommand) {
                actionCode = 410;
                startWorkerThread();
            }
        } else if (displayable == searchPolicyGroupList) {
            if (command == groupSummaryCommand) {
                try {
                    switchDisplayable(null, getGroupSummaryTextBox());
                    int selectedIndex = searchPolicyGroupList.getSelectedIndex();
                    String[] row = (String[]) groupRecords.getRows().elementAt(selectedIndex);
                    phoneNumber = row[2];
                    int groupId = Integer.parseInt(row[1]);
                    String fileName = getFileName(row[0], AppSettings.groupSummaryFile);
                    groupSummaryRecord = new RecordReader(groupId + "", 0, 0, fileName);
                    groupSummaryRecord.read();
                    String[] values = groupSummaryRecord.getValues();
                    String[] labels = groupSummaryRecord.getLabels();
                    groupSummaryTextBox.setTitle("Insurance Summary");
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 2; i < values.length - 1; i++) {
                        String label = labels[i];
                        // mobile numbers are left out of the summary text
                        if (label != null && label.trim().length() != 0 && !label.trim().equals("Group Mobile")
                                && !label.trim().equals("Memb.Mobile")) {
                            buffer.append(label + ":" + values[i] + "\n");
                        }
                    }
                    groupSummaryTextBox.setString("Insurance Summary of " + values[1] + "\n" + buffer.toString());
                    actionCode = 411;
                    pushScreen(searchPolicyGroupList);
                } catch (Exception e) {
                    switchDisplayable(null, Nodataform());
                    noDataForm = null;
                    alert = new Alert("GroupSummary", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, searchPolicyGroupList);
                }
            } else if (command == List.SELECT_COMMAND) {
                searchPolicyGroupListAction();
            } else if (command == searchPolicyGroupBackCommand) {
                groupRecords = null;
                groupSummaryRecord = null;
                policyRecord = null;
                readFile = null;
                groupRecordFetcher = null;
                switchDisplayable(null, getSearchPolicyGroupForm());
            }
        } else if (displayable == policyHoldersForm) {
            if (command == policyHoldersBackCommand) {
                switchDisplayable(null, getPolicyDetailList());
            } else if (command == okCommandSearchPolicyHolderForm) {
                actionCode = 421;
                startWorkerThread();
            }
        } else if (displayable == policyDueDateForm) {
            if (command == policyDueDateBackCommand) {
                switchDisplayable(null, getPolicyDetailList());
            } else if (command == policyDueDateOkCommand) {
                actionCode = 431;
                startWorkerThread();
            }
        } else if (displayable == sendSmsForm) {
            if (command == backCommandSms) {
                messageField.setString("");
                phoneField.setString("");
                // Code 411 is set when a group summary was built, so Back returns to the summary
                // form. Every other flow returns to the client detail.
                if (actionCode == 411) {
                    switchDisplayable(null, getGroupSummaryform());
                } else {
                    switchDisplayable(null, getClientDetailForm());
                }
            } else if (command == exitCommand2) {
                exitMIDlet();
            } else if (command == okCommandSms) {
                // At least one recipient is required before the cost alert is shown. The alert's
                // OK command does the actual send.
                if (phoneField.getString() != null && phoneField.getString().length() != 0) {
                    showMessageCostAlert(sendSmsForm);
                } else {
                    alert = new Alert("Validation Error", "Enter atleast 1 recepient in the To field.", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    Display.getDisplay(this).setCurrent(alert);
                }
            }
        } else if (displayable == smsComposeForm) {
            if (command == doneCommand) {
                // Done clears the body and resets smsMode and the template flag, then throws the
                // form away. If address inclusion is enabled, a new form is built with the
                // include-address command back on it.
                smsComposeForm.removeCommand(getTemplatesCommandSmsForm());
                smsBodyField.setString("");
                switchDisplayable(null, popScreen());
                smsMode = 0;
                smsTemplateLoaded = 0;
                smsComposeForm.deleteAll();
                smsComposeForm = null;
                if (inclAddrEnabled) {
                    getSmsForm();
                    smsComposeForm.addCommand(getInclAddrSmsForm());
                }
            } else if (command == inclAddrSmsForm) {
                // smsTemplateLoaded stops the address block from being appended twice to the same
                // message.
                if (smsTemplateLoaded == 0) {
                    Vector addrVector = new Vector();
                    if (smsMode == 1) {
                        // smsMode picks the source: 1 reads the group file by group code and name,
                        // 2 reads the member file by member code and name.
                        readFile = new RecordFetcher(groupCode, 0, AppSettings.groupFile);
                        readFile.filter(groupName);
                        addrVector = readFile.getResults();
                    } else if (smsMode == 2) {
                        readFile = new RecordFetcher(memberCode, 1, AppSettings.memberFile);
                        readFile.filter(memberName);
                        addrVector = readFile.getResults();
                    }
                    // Only the first match is used. Columns 3 to 7 are read as home address, two
                    // landlines and two mobiles, so each row needs at least 8 fields. An empty
                    // result throws here.
                    String[] addrResult = (String[]) addrVector.elementAt(0);
                    String homeAddr = processedString(addrResult[3]);
                    String tel1 = processedString(addrResult[4]);
                    String tel2 = processedString(addrResult[5]);
                    String mobile1 = processedString(addrResult[6]);
                    String mobile2 = processedString(addrResult[7]);
                    String addrToSms = "\n" + "ADDR. - " + homeAddr + "\n"
                            + "Tel (R) - " + tel1 + "\n"
                            + "Tel (O) - " + tel2 + "\n"
                            + "Mobile1 - " + mobile1 + "\n"
                            + "Mobile2 - " + mobile2 + "\n";
                    String oldText = smsBodyField.getString();
                    smsBodyField.setString(oldText + "\n" + addrToSms);
                    smsTemplateLoaded = 1;
                }
            } else if (command == smsSendCommand) {
                if (getPhoneTextField1().getString().length() != 0) {
                    // The compose form is pushed before the cost alert so goBack after sending
                    // returns to it.
                    pushScreen(getSmsForm());
                    showMessageCostAlert(getSmsForm());
                } else {
                    alert = new Alert("Validation Error", "Enter atleast 1 recepient in the To field.", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    Display.getDisplay(this).setCurrent(alert);
                }
            } else if (command == templatesCommand) {
                switchDisplayable(null, getTemplatesList());
            }
        } else if (displayable == templatesList) {
            if (command == List.SELECT_COMMAND) {
                templatesListAction();
            } else if (command == templateBackCommand) {
                // Code 9 marks template editing from settings. There the chosen template goes to
                // the template compose form; otherwise it becomes a greeting in the SMS body.
                if (actionCode == 9) {
                    switchDisplayable(null, templateSettings.getTemplateForm());
                } else {
                    switchDisplayable(null, getSmsForm());
                }
            } else if (command == templateSelectCommand) {
                String tempStr = templatesList.getString(templatesList.getSelectedIndex());
                if (actionCode != 9) {
                    // The template is personalised with contactFullName and wrapped with "Dear"
                    // and the agent signature.
                    smsBodyField.setString("Dear " + contactName + ",\n"
                            + getNewMessage(tempStr, contactFullName) + "\n\n"
                            + "From " + AppSettings.getAgentSignature());
                    smsBodyField.insert("", 0);
                    switchDisplayable(null, getSmsForm());
                } else {
                    templateSettings.getComposeForm();
                    templateSettings.getMessageField().setString(getNewMessage(tempStr, contactFullName));
                    templateSettings.getMessageField().insert("", 0);
                    switchDisplayable(null, templateSettings.getComposeForm());
                }
            }
        } else if (displayable == viewContactForm) {
            if (command == viewContactBackCommand) {
                switchDisplayable(null, getContactList());
            }
        } else if (displayable == splashForm) {
            if (command == splashContinueCommand) {
                switchDisplayable(null, getDisclaimerForm());
            }
        } else if (displayable == policyDetailTextBox) {
            if (command == ResultScreen.sendSmsCommand) {
                try {
                    policyRecord = new RecordReader(policyNumber, 0, 0, AppSettings.policyFile);
                    policyRecord.read();
                    String[] values = policyRecord.getValues();
                    // Column 6 of the policy record is taken as the mobile number.
                    String mobile = values[6];
                    try {
                        pushScreen(policyDetailTextBox);
                        getTextField().setString(policyDetailText + AppSettings.getAgentSignature());
                        getTextField().insert("", 0);
                        returnScreen = getPolicyDetailTextBox();
                        returnScreen2 = getSmsForm();
                        parsePhoneNumberTextField(mobile);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    switchDisplayable(null, Nodataform());
                    noDataForm = null;
                    alert = new Alert("Policy Holders", "No Record Found", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, policyDetailTextBox);
                }
            }
        } else if (displayable == alert) {
            if (command == ok) {
                // This runs on OK in the cost alert. Every case reads the body and recipients from
                // the same fields; trailing and leading spaces in the body are trimmed before
                // sending.
                boolean sendStatus = false;
                try {
                    String messageDetails;
                    String mobileNo;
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
                    sendStatus = smsSend.send(messageDetails.trim(), mobileNo);
                } catch (Exception e) {
                    alert = new Alert("Error", e.toString(), null, AlertType.ERROR);
                    goBack();
                }
                // A false status, including one left false by an exception above, shows the
                // re-send alert and stops before the success message.
                if (!sendStatus) {
                    alert = new Alert("Info", "SMS not sent... Please re-send  ", null, AlertType.INFO);
                    goBack();
                    return;
                }
                try {
                    // The success alert stays until dismissed.
                    alert = new Alert("Report Sent", "Message send successfully.... ", null, AlertType.INFO);
                    alert.setTimeout(Alert.FOREVER);
                    goBack();
                } catch (Exception e) {
                    alert = new Alert("Error", e.toString(), null, AlertType.ERROR);
                    goBack();
                }
            } else if (command == cancelCommand1) {
                switchDisplayable(null, popScreen());
            }
        } else if (displayable == numberChoiceForm) {
            if (command == okCommand) {
                // selectingSmsNumber means the choice fills a recipient field rather than dialing.
                // The first item of the choice form is always the ChoiceGroup.
                if (selectingSmsNumber) {
                    try {
                        ChoiceGroup group = (ChoiceGroup) numberChoiceForm.get(0);
                        phoneNumber = group.getString(group.getSelectedIndex());
                        // The chosen number goes to item 0 of whichever SMS form asked for it,
                        // compared by identity with returnScreen2.
                        if (returnScreen2 == getSmsForm()) {
                            ((TextField) getSmsForm().get(0)).setString(phoneNumber);
                        } else {
                            ((TextField) getSendSMSForm().get(0)).setString(phoneNumber);
                        }
                        switchDisplayable(null, returnScreen2);
                    } catch (Exception e) {
                    }
                    return;
                }
                ChoiceGroup group = (ChoiceGroup) numberChoiceForm.get(0);
                // In dialing mode the chosen number moves to the dial form, where it can be edited
                // before calling.
                dialNumber = group.getString(group.getSelectedIndex());
                switchDisplayable(null, getDialForm());
            } else if (command == backCommand) {
                // The pop discards the history entry pushed for this choice, then returnScreen is
                // shown directly.
                popScreen();
                switchDisplayable(null, returnScreen);
            }
        } else if (displayable == dialForm) {
            if (command == okCommand) {
                try {
                    String callnumber = dialField.getString().trim();
                    if (callnumber.length() != 0) {
                        // The number is trimmed and passed to the platform as a "tel:" request. An
                        // empty number is rejected first.
                        platformRequest("tel:" + callnumber);
                    } else {
                        alert = new Alert("Validation Error", "Please enter the number to be dialed.", null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        switchDisplayable(alert, dialForm);
                    }
                } catch (ConnectionNotFoundException ce) {
                    alert = new Alert("Calling Error", "Your call is failed, please check if the number is proper.", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    switchDisplayable(alert, dialForm);
                }
            } else if (command == backCommand) {
                switchDisplayable(null, returnScreen);
            }
        } else if (displayable == sbDueDateForm) {
            if (command == sbDueDateBackCommand) {
                sbDueDateForm.deleteAll();
                sbDueDateForm = null;
                switchDisplayable(null, getSBModulelist());
            } else if (command == sbDueDateSearchCommand) {
                actionCode = 900;
                currentPage = 1;
                startWorkerThread();
            }
        } else if (displayable == infoScreen || displayable == infoForm) {
            // Any command on the info screens leads back to the module list.
            switchDisplayable(null, getModuleList());
        } else if (displayable == benefitDueTextBox) {
            if (command == benefitDueToClientCommand) {
                try {
                    if (smsNumber != null || smsNumber.length() != 0) {
                        smsMode = 2;
                        returnScreen = benefitDueTextBox;
                        returnScreen2 = getSmsForm();
                        getTextField().setString(benefitDueTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + AppSettings.getAgentSignature());
                        if (detailText.equals("Group")) {
                            parsePhoneNumberTextField(GroupBenefitReport.clientPhoneNumbers);
                        } else if (detailText.equals("PH")) {
                            parsePhoneNumberTextField(HolderBenefitReport.clientPhoneNumbers);
                        } else if (detailText.equals("DueDt")) {
                            parsePhoneNumberTextField(DueDateBenefitReport.clientPhoneNumbers);
                        }
                        pushScreen(benefitDueTextBox);
                        return;
                    }
                    smsNameField.setString("");
                    Display.getDisplay(this).setCurrentItem(smsNameField);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (command == benefitDueToGroupCommand) {
                try {
                    if (lastOutput == null && lastOutput.length() == 0) {
                        smsNameField.setString("");
                        Display.getDisplay(this).setCurrentItem(smsNameField);
                    } else {
                        smsMode = 1;
                        returnScreen = benefitDueTextBox;
                        returnScreen2 = getSmsForm();
                        smsBodyField.setString(benefitDueTextBox.getString() + "\n\n" + "Kindly contact 4 details - " + AppSettings.getAgentSignature());
                        parsePhoneNumberTextField(lastOutput);
                        if (detailText.equals("Group")) {
                            parsePhoneNumberTextField(GroupBenefitReport.groupPhoneNumbers);
                        } else if (detailText.equals("PH")) {
                            parsePhoneNumberTextField(HolderBenefitReport.groupPhoneNumbers);
                        } else if (detailText.equals("DueDt")) {
                            parsePhoneNumberTextField(DueDateBenefitReport.groupPhoneNumbers);
                        }
                    }
                    pushScreen(benefitDueTextBox);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (command == benefitDueBackCommand) {
                // Forms 95 to 97 return to the benefit due result screen; others pop the history.
                if (currentForm != 95 && currentForm != 96 && currentForm != 97) {
                    switchDisplayable(null, popScreen());
                } else {
                    switchDisplayable(null, benefitDueResultScreen);
                }
            }
        } else if (displayable == clientListNew) {
            if (command == List.SELECT_COMMAND) {
                clientResultlistActionNew();
            } else if (command == resultListBackCommand) {
                // The new client list goes back to the screen saved in clientListBackScreen, not
                // through the history stack.
                switchDisplayable(null, clientListBackScreen);
            } else if (command == resultListSelectCommand) {
                clientResultlistActionNew();
            }
        } else if (displayable == passwordForm) {
            if (command == passwordOkCommand) {
                // Empty input and input with spaces are rejected before the store is opened. Those
                // alerts close after 2000 ms.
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
                    // The store is created on first open. Record 1 holds the saved password as
                    // bytes, compared with the input using the platform's default encoding.
                    RecordStore store = RecordStore.openRecordStore("PasswordRecordStore", true);
                    if (store.getNumRecords() > 0) {
                        byte[] stored = new byte[store.getRecordSize(1)];
                        store.getRecord(1, stored, 0);
                        if (!passwordField.getString().equals(new String(stored))) {
                            alert = new Alert("Info", "Entered Password is incorrect!", null, AlertType.INFO);
                            alert.setTimeout(2000);
                            switchDisplayable(null, alert);
                            return;
                        }
                        switchDisplayable(null, getDisclaimerForm());
                    } else {
                        // without a stored password the default one is derived from the licence key
                        if (passwordField.getString().equals(derivePassword("MM-LIPS", AppSettings.getLicenseKey()))) {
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
                // Any other command on the password form exits the application.
                exitMIDlet();
            }
        }
    }
}
