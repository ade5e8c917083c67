package dc.jme.mmlips;

import dc.jme.lib.app.AppMIDlet;
import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.TextField;

import unnamed.CustomerSearchScreen;
import unnamed.PolicySearchController;
import unnamed.Notifier;
import unnamed.ReminderConfig;
import unnamed.GroupListController;
import unnamed.RangeReport;
import unnamed.PremiumDueScreen;
import unnamed.PolicyDueListScreen;
import unnamed.AnniversaryController;
import unnamed.PolicySearchController2;
import unnamed.PolicySearchController3;
import unnamed.PremiumDueScreen2;
import unnamed.PremiumDueBrowser;
import unnamed.GroupSearchScreen;

public class ClientApplication extends AppMIDlet implements Runnable, CommandListener, ItemCommandListener {
    public static GroupListController sbgroup;
    public static PremiumDueBrowser premiumDuegroup;
    public static PremiumDueScreen PremiumDuePolicyHolder;
    public static PolicyDueListScreen sbPolicyHolder;
    public static GroupSearchScreen clientgroup;
    public static CustomerSearchScreen clientmember;
    private PremiumDueScreen2 connection;
    private RangeReport dataReader;
    private Notifier nonInteractiveGauge;
    private PolicySearchController birthdayReport;
    private PolicySearchController3 mainMenuForm;
    private AnniversaryController anniversaryRecord;
    private Command backCommand;
    private Command doneCommand;
    private Command backCommand8;
    private Command continueCommand;
    private Command backCommandClientResult;
    private Command pendingCommand;
    private Command backCommand3;
    private Command policyDetailCommand2;
    private Command policyPrintCommand;
    private Command backCommand30;
    private Form birthdayForm;
    private TextField clientGroupField;
    private Form clientForm;
    private TextField clientMemberField;
    private List contactList;
    private TextField birthdayMonthField;
    private Form policyDetailForm1;
    private TextField queryField;
    private TextField policyHolderTextField;
    private Form premiumDueGroupForm;
    private TextField premiumDueGroupField;
    private Form pdphSearchForm;
    private TextField pdphNameField;
    private Form sbModuleForm;
    private TextField sbPhNameTxtField;
    private Form sbGroupForm;
    private TextField sbGroupField;
    private Form premiumDueForm;
    private Form rangeForm;
    private TextField birthdayField;
    private Screen returnScreen2 = null;
    private int actionCode = 2;
    private int lastAction = 0;
    private int selectedModule;
    private int currentPage = 1;
    private Vector entryVector = new Vector(7);
    private Vector resultVector = new Vector(7);
    private String contactLog = "";
    private String groupCode;
    private String groupName;
    private String memberCode;
    private String memberName;
    private String contactName = "";
    private String contactFullName = "";
    private String callNumber = null;
    private String phoneNumber = "";
    private boolean fromTextField;
    private boolean paused = false;

    /**
     * Built once. The month in the label and the default day are fixed at first use and are not
     * refreshed on later calls. The day is limited to 2 numeric chars.
     */
    public TextField getDateTextField() {
        if (birthdayField == null) {
            birthdayField =
                    new TextField("Enter the day for which you want to view the birthdays for the month of "
                                  + ReminderConfig.getBirthdaySetting(), currentDay() + "", 2, TextField.NUMERIC);
        }
        return birthdayField;
    }

    /**
     * The first call also starts the notifier on its own thread, and later calls return that same
     * running instance.
     */
    public Notifier getNonInteractiveGaugeRunnable() {
        if (nonInteractiveGauge == null) {
            nonInteractiveGauge =
                    new Notifier("Processing your request...Please wait for result.", 10, 0);
            Thread smsAlertThread = new Thread(nonInteractiveGauge);
            smsAlertThread.start();
        }
        return nonInteractiveGauge;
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
        // Clears the current screen before destroyApp and notifyDestroyed, which is the order MIDP
        // expects when a MIDlet ends itself.
        switchDisplayable(null, null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Called when MIDlet is started. Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
     */
    public void startApp() {
        // A resume after pauseApp must not rebuild the UI. Only the first start creates
        // pendingCommand and runs startMIDlet.
        if (paused) {
            resumeMIDlet();
        } else {
            ClientApplication application = this;
            pendingCommand = new Command("Policies", Command.SCREEN, 1);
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
     * company. The row must have at least 11 entries. contactLog is appended to and never reset
     * here, so entries build up across calls.
     */
    public void populateContactList(String[] dataRow) {
        if (contactList == null) {
            contactList = getContactList();
        } else {
            contactList.deleteAll();
            contactList.setTitle("");
        }
        String name = dataRow[2];
        String company = dataRow[10];
        contactFullName = company + " " + name;
        contactName = name;
        contactList.setTitle(name);
        contactLog = contactLog.concat("Name :" + name + "\n");
        String address = cleanValue(dataRow[3]);
        // Blank, whitespace-only or literal "null" fields are skipped. The list then shows only
        // the details that are present.
        if (!address.equals("")) {
            contactList.append("Address :" + cleanValue(dataRow[3]), null);
            contactLog = contactLog.concat("Address :" + cleanValue(dataRow[3]) + "\n");
        }
        String telRes = cleanValue(dataRow[4]);
        if (!telRes.equals("")) {
            contactList.append("Tel(R) :" + cleanValue(dataRow[4]), null);
            contactLog = contactLog.concat("Tel(R) :" + cleanValue(dataRow[4]) + "\n");
        }
        String telO = cleanValue(dataRow[5]);
        if (!telO.equals("")) {
            contactList.append("Tel(O) :" + cleanValue(dataRow[5]), null);
            contactLog = contactLog.concat("Tel(O) :" + cleanValue(dataRow[5]) + "\n");
        }
        String mobTel1 = cleanValue(dataRow[6]);
        if (!mobTel1.equals("")) {
            contactList.append("Mobile1 :" + cleanValue(dataRow[6]), null);
            contactLog = contactLog.concat("Mobile1 :" + cleanValue(dataRow[6]) + "\n");
        }
        String mobTel2 = cleanValue(dataRow[7]);
        if (!mobTel2.equals("")) {
            contactList.append("Mobile2 :" + cleanValue(dataRow[7]), null);
            contactLog = contactLog.concat("Mobile2 :" + cleanValue(dataRow[7]) + "\n");
        }
        String email1 = cleanValue(dataRow[8]);
        if (!email1.equals("")) {
            contactList.append("Email 1 :" + cleanValue(dataRow[8]), null);
            contactLog = contactLog.concat("Email 1 :" + cleanValue(dataRow[8]) + "\n");
        }
        String email2 = cleanValue(dataRow[9]);
        if (!email2.equals("")) {
            contactList.append("Email 2 :" + cleanValue(dataRow[9]), null);
            contactLog = contactLog.concat("Email 2 :" + cleanValue(dataRow[9]) + "\n");
        }

        // The raw mobile fields are passed as-is; cleanValue is not applied to them.
        storePhoneNumber(dataRow[6], dataRow[7]);

        // The name is only the title, not an item, so size 0 means no detail was present. The
        // call, send, view and business card commands are then removed before the placeholder item
        // is added, so they cannot act on that text.
        if (contactList.size() == 0) {
            contactList.removeCommand(getCallCommandContactList());
            contactList.removeCommand(getSendCommandContactList());
            contactList.removeCommand(getViewCommand());
            contactList.removeCommand(getsendBusinessCard());
            contactList.append("No Contact Information\n Avaliable !", null);
            contactList.setFitPolicy(List.TEXT_WRAP_ON);
        }
    }

    /**
     * Treats the string "null" the same as a missing value, alongside null and whitespace-only
     * input.
     */
    private static String cleanValue(String value) {
        if (value == null || value.trim().length() == 0 || value.equals("null"))
            return "";
        return value.trim();
    }

    /**
     * Runs on a worker thread and dispatches on actionCode, which the caller sets before starting
     * the thread. lastAction records which search ran last. The result objects are stored in
     * static fields so other screens can reach them. An unmatched code does nothing. Each branch
     * reads its text field directly, so that field must already be built or the branch throws.
     */
    public void run() {
        if (actionCode == 71) {
            lastAction = 71;
            premiumDuegroup = new PremiumDueBrowser();
            String searchString = premiumDueGroupField.getString();
            premiumDuegroup.setForm(premiumDueGroupForm);
            premiumDuegroup.search(searchString);
        } else if (actionCode == 72) {
            lastAction = 72;
            PremiumDuePolicyHolder = new PremiumDueScreen();
            String searchString = pdphNameField.getString();
            PremiumDuePolicyHolder.setParentForm(pdphSearchForm);
            PremiumDuePolicyHolder.searchPolicyHolders(searchString);
        } else if (actionCode == 73) {
            lastAction = 73;
            connection = new PremiumDueScreen2();
            connection.setForm(premiumDueForm);
            connection.search(getTxtPDDateWiseFrom().getString(), getTxtPDDateWiseTo().getString());
        } else if (actionCode == 900) {
            lastAction = 900;
            dataReader = new RangeReport();
            dataReader.setForm(rangeForm);
            dataReader.search(getTextField1().getString(), getTextField2().getString());
        } else if (actionCode == 431) {
            lastAction = 431;
            birthdayReport = new PolicySearchController();
            String searchString = birthdayMonthField.getString();
            birthdayReport.showAnniversaries(searchString);
        } else if (actionCode == 421) {
            lastAction = 421;
            mainMenuForm = new PolicySearchController3();
            String searchString = policyHolderTextField.getString();
            mainMenuForm.search(searchString);
        } else if (actionCode == 410) {
            lastAction = 410;
            PolicySearchController2 policySearch = new PolicySearchController2();
            String searchString = queryField.getString();
            policySearch.setForm(policyDetailForm1);
            policySearch.searchGroup(searchString);
        } else if (actionCode == 2) {
            lastAction = 2;
            clientgroup = new GroupSearchScreen();
            String searchString = clientGroupField.getString();
            clientgroup.setParentForm(birthdayForm);
            clientgroup.search(searchString);
        } else if (actionCode == 1) {
            lastAction = 1;
            clientmember = new CustomerSearchScreen();
            String searchString = clientMemberField.getString();
            clientmember.setParentForm(clientForm);
            clientmember.search(searchString);
        } else if (actionCode == 62) {
            lastAction = 62;
            sbPolicyHolder = new PolicyDueListScreen();
            sbPolicyHolder.setParentForm(sbModuleForm);
            sbPolicyHolder.searchPolicyHolders(sbPhNameTxtField.getString());
        } else if (actionCode == 61) {
            lastAction = 61;
            sbgroup = new GroupListController();
            String searchString = sbGroupField.getString();
            sbgroup.setParentForm(sbGroupForm);
            sbgroup.searchGroups(searchString);
        }
    }

    /**
     * Only the first occurrence of ReminderConfig.namePlaceholder is replaced. Spaces are added on
     * both sides of the replacement, so "Dear #, hi" with placeholder "#" and "Ann" gives "Dear
     * Ann , hi". Without the placeholder the message is returned unchanged.
     */
    public static String getNewMessage(String msg1, String replacement) {

        String originalMessage = msg1;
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

    /**
     * Starts new vectors instead of clearing the old ones, so any code still holding the old
     * vectors keeps its entries.
     */
    private void resetHistory() {
        entryVector = new Vector(7);
        resultVector = new Vector(7);
    }

    private void resetNavIndex() {
        currentPage = 1;
    }

    /**
     * The two vectors are parallel: each screen pushed is paired with the page it was on, stored
     * as a string.
     */
    private void pushScreen(Screen parentScreen) {
        entryVector.addElement(parentScreen);
        resultVector.addElement(currentPage + "");
    }

    /**
     * Restores the page number saved by pushScreen. The page is only popped while more than one
     * entry remains, so the first saved page is kept. A bad value is ignored and leaves
     * currentPage as it was. Calling this on an empty history throws from lastElement.
     */
    private Screen popScreen() {
        Screen lastScreen = (Screen) entryVector.lastElement();
        int index = entryVector.size() - 1;
        entryVector.removeElementAt(index);
        try {
            if (resultVector.size() > 1) {
                currentPage = Integer.parseInt(resultVector.lastElement() + "");
                int index2 = resultVector.size() - 1;
                resultVector.removeElementAt(index2);
            }
        } catch (Exception E) {
        }
        return lastScreen;
    }

    /**
     * With exactly one policy row this builds a single sentence. Otherwise it builds a header plus
     * one line per row. Rows must be String arrays with at least 6 entries for one row or 7 for
     * several. Any exception stops the build silently and returns whatever text was built so far.
     * An empty vector yields just the header.
     */
    public String getPDSMSMessage(String PH, String dueAmt, Vector vWrap) {
        StringBuffer msgToSend = new StringBuffer("");
        String seperator = new String(" - ");
        try {
            int wrapSize = vWrap.size();
            if (wrapSize != 1) {
                msgToSend.append("Please note Rs." + dueAmt + " is due for premium payment on ur LIC policies. Details are as under:" + "\n");
                msgToSend.append(
                        "Name" + seperator + "Pol.No." + seperator + "Due Dt" + seperator + "Amt" + "\n");
            }
            for (int j = 0; j < wrapSize; j++) {
                String[] polData = (String[]) (vWrap.elementAt(j));
                if (wrapSize == 1) {
                    msgToSend.append("Please note that a premium of Rs." + dueAmt + " for LIC policy "
                                     + polData[4] + " is due (" + polData[3] + " - Duedate " + polData[5] + ").");
                } else {
                    msgToSend.append(
                            polData[3] + seperator + polData[4] + seperator + polData[5] + seperator + polData[6] + "\n");
                }
            }
        } catch (Exception e) {
        }
        return msgToSend.toString();

    }

    /**
     * Rows need at least 8 entries. Index 5 holds the type, and "Mat" in any case selects the
     * maturity wording for a single row. A null type throws, and the text built so far is
     * returned.
     */
    public String getSBGroupPolicySMSMessage(String dummPH, String noOfPolicies, String sbValue, Vector vWrap) {
        StringBuffer msgToSend = new StringBuffer("");
        String seperator = new String(" - ");
        try {
            int wrapSize = vWrap.size();
            if (wrapSize != 1) {
                msgToSend.append("Pleased to inform that u r due to receive returns on following LIC policies:" + "\n");
                msgToSend.append("Name" + seperator + "Pol.No." + seperator + "Type" + seperator + "Due Dt" + seperator + "Amt" + "\n");
            }
            for (int j = 0; j < wrapSize; j++) {
                String[] polData = (String[]) (vWrap.elementAt(j));
                if (wrapSize == 1) {
                    if (polData[5].equalsIgnoreCase("Mat")) {
                        msgToSend.append("Pleased to inform u that policy " + polData[4] + " (" + polData[3] + ") is maturing on " + polData[6] + " with est.mat amt. of Rs." + polData[7] + ".");
                    } else {
                        msgToSend.append("Pleased to inform that u r due to receive Rs." + polData[7] + " on LIC policy " + polData[4] + " (" + polData[3] + ") on a/c of Survival Benefit.");
                    }
                } else {
                    msgToSend.append(polData[3] + seperator + polData[4] + seperator + polData[5] + seperator + polData[6] + seperator + polData[7] + "\n");
                }
            }
        } catch (Exception e) {
        }
        return msgToSend.toString();

    }

    /**
     * When firstForm is set, each row prints its name at index 0 and its amount at seekVal,
     * whatever the row count. Otherwise the single-row or table layout applies as in
     * getPDSMSMessage, using indexes 4 to 6.
     */
    public String getPDSMSMessageWithPHName(String testName, String testPH, String dummAmt, Vector vWrap, boolean firstForm, int seekVal) {
        StringBuffer msgToSend = new StringBuffer();
        String seperator = new String(" - ");
        try {
            String frontMsg = "Please note Rs." + dummAmt + " is due for premium payment on ur LIC policies. Details are as under:" + "\n";
            int wrapSize = vWrap.size();
            if (firstForm) {
                msgToSend.append(frontMsg);
                msgToSend.append("Name" + seperator + "Due Amt" + "\n");
            } else if (wrapSize != 1) {
                msgToSend.append(frontMsg);
                msgToSend.append("Pol.No." + seperator + "Due Dt" + seperator + "Amt" + "\n");
            }
            for (int j = 0; j < wrapSize; j++) {
                String[] polData = (String[]) (vWrap.elementAt(j));
                if (firstForm) {
                    msgToSend.append(polData[0] + seperator + polData[seekVal] + "\n");
                } else {
                    if (wrapSize == 1) {
                        msgToSend.append("Please note that a premium of Rs." + dummAmt + " for LIC policy " + polData[4] + " is due on " + polData[5] + ".");
                    } else {
                        msgToSend.append(polData[4] + seperator + polData[5] + seperator + polData[6] + "\n");
                    }
                }

            }

        } catch (Exception e) {
        }
        return msgToSend.toString();

    }

    /**
     * When firstForm is set, this gives a per-name summary using index 0 and seekVal. Otherwise
     * one row gives a single sentence, and several rows give the table that skipFlag introduces.
     */
    public String getSBSMSMessageWithPHName(String testName, String testPH, String dummAmt, Vector vWrap, boolean firstForm, int seekVal) {
        StringBuffer msgToSend = new StringBuffer();
        String seperator = new String(" - ");
        try {
            if (firstForm) {
                String frontMsg = "Pleased to inform that u r due to receive returns of Rs. " + dummAmt + "/- on LIC policies in the name of following:" + "\n";
                msgToSend.append(frontMsg);
                msgToSend.append("Name" + seperator + "Amt" + "\n");
            }
            int wrapSize = vWrap.size();
            boolean skipFlag = true;
            for (int j = 0; j < wrapSize; j++) {
                String[] polData = (String[]) (vWrap.elementAt(j));
                if (firstForm) {
                    msgToSend.append(polData[0] + seperator + polData[seekVal] + "\n");
                } else {
                    if (wrapSize == 1) {
                        if (polData[5].equalsIgnoreCase("Mat")) {
                            msgToSend.append("Pleased to inform u that policy " + polData[4] + " (" + polData[3] + ") is maturing on " + polData[6] + " with est.mat amt. of Rs." + polData[7] + ".");
                        } else {
                            msgToSend.append("Pleased to inform that u r due to receive Rs." + polData[7] + " on LIC policy " + polData[4] + " (" + polData[3] + ") on a/c of Survival Benefit.");
                        }

                    } else {
                        // The table header is written only once, before the first row, and only
                        // when there are several policy rows.
                        if (skipFlag) {
                            msgToSend.append("Pleased to inform that u r due to receive returns on following LIC policies:" + "\n");
                            msgToSend.append("Pol.No." + seperator + "Type" + seperator + "Due Dt" + seperator + "Amt" + "\n");
                            skipFlag = false;

                        }
                        msgToSend.append(polData[4] + seperator + polData[5] + seperator + polData[6] + seperator + polData[7] + "\n");
                    }
                }

            }

        } catch (Exception e) {
        }
        return msgToSend.toString();

    }

    public void parsePhoneNumberTextField(String phNumber) {

        fromTextField = true;
        char numMap[] = phNumber.toCharArray();
        int mapLength = numMap.length;
        String strFinal = "";
        for (int obs = 0; obs < mapLength; obs++) {
            // Only digits and '+' are kept. Spaces, dashes and letters are dropped, so "98-765
            // 43210" becomes "9876543210".
            if (numMap[obs] == '0' || numMap[obs] == '1' || numMap[obs] == '2' || numMap[obs] == '3' || numMap[obs] == '4' || numMap[obs] == '5' || numMap[obs] == '6' || numMap[obs] == '7' || numMap[obs] == '8' || numMap[obs] == '9' || numMap[obs] == '+') {
                strFinal += numMap[obs];
            }
            else if (numMap[obs] == '/' || numMap[obs] == ',' || numMap[obs] == ';' || numMap[obs] == 92 || numMap[obs] == '&') {
                if (obs > 10) {
                    strFinal += ";";
                }
            }
        }
        phoneNumber = strFinal;
        // A ';' means more than one number survived, so the user must pick one on the contact
        // number form. That path returns without going back to returnScreen2.
        if (phoneNumber.indexOf(';') != -1) {
            switchDisplayable(null, buildContactNumberForm());
            return;
        } else {
            // The cleaned number goes into the first item of whichever SMS form the user came
            // from. That item must be a TextField, or the cast throws.
            if (returnScreen2 == getSmsForm()) {
                ((TextField) getSmsForm().get(0)).setString(phoneNumber);
            } else {
                ((TextField) getSendSMSForm().get(0)).setString(phoneNumber);
            }
        }
        switchDisplayable(null, returnScreen2);
    }

    public String parsePhoneNumberForCall(String phNumber) {
        // This flag tells later screens that the number is for a call, not for filling an SMS text
        // field.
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
        // Same rule as for text fields: several numbers lead to a chooser, and a single number
        // goes straight to the voice call form.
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

    public void setGroupMembrData(String gCode, String gName, String mCode, String mName) {
        this.groupCode = gCode;
        this.groupName = gName;
        this.memberCode = mCode;
        this.memberName = mName;
    }

    /**
     * An empty string becomes "NA" for display. A null argument throws.
     */
    public String processedString(String test) {
        if (test.equals("")) {
            return "NA";
        } else {
            return test;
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
        // Everything from index 3 on is read as two-digit hex pairs. Each pair is reduced by 10
        // before becoming a char, so "4B" (75) yields char 65. An odd count of digits makes the
        // last substring run past the end and throw.
        String newStr = msgText.substring(3, msgText.length());
        String hexStr = "";
        int e = 2;
        for (int k = 1; k <= newStr.length(); k += 2) {
            hexStr += (char) (Integer.parseInt(newStr.substring(k - 1, e), 16) - 10);
            e += 2;
        }

        hexStr = xorWithKey(newMessage, hexStr);
        return hexStr;
    }

    /**
     * Combines each char of key with a char of data by XOR, cycling through data from its first
     * char. For a key of 5 chars and data of 2, data positions 1,2,1,2,1 are used. An empty key
     * returns "". An empty data string throws on the first charAt.
     */
    private static String xorWithKey(String data, String key) {
        char tmpKey;
        int index = 1;
        String newStr = "";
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
