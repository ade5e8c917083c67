package dc.jme.mmlips;

import dc.jme.lib.app.AppMIDlet;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import unnamed.AppConstants;
import unnamed.DataTable;
import unnamed.PagedListForm;
import unnamed.PolicySearchController;
import unnamed.TableItem;

/**
 * Main MIDlet screen set. Each screen, item and command is built lazily on first request and then
 * reused, so later calls return the same instance with whatever state earlier screens left on it.
 * This class is the command listener for every screen it builds.
 */
public class ClientApplication extends AppMIDlet implements Runnable, CommandListener, ItemCommandListener {
    private PolicySearchController policySearchController;
    private Command proceedCommand;
    private Command backCommand31;
    private Command actionCommand;
    private Command optionCommand;
    private Command choiceCommand;
    private Command extraCommand;
    private Command sbModuleCommand;
    private Command backCommand25;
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
    private StringItem pageBirthdayText;
    private StringItem paginationTxt;
    private StringItem paginationTxt1;
    private StringItem pageAnniversaryText;
    private Gauge gauge;
    private StringItem stringItem6;
    private StringItem stringItem8;
    private StringItem stringItem7;
    private StringItem stringItem9;
    private StringItem groupNameAmt;
    private TableItem sbPhTableItem;
    private Form sbModuleForm;
    private TextField sbPhNameTxtField;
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
    private DataTable tableModel3;
    private Form rangeForm;
    private PagedListForm birthdaySmsBackTarget;
    private PagedListForm smsBackTarget;
    private TextField textField1;
    private TextField textField2;
    private String detailText;
    private boolean detailOpened;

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
    public TableItem getSBPHResulttableItem() {
        if (sbPhTableItem == null) {
            // The table item gets its model when it is created. Replacing the model object later
            // does not update this item unless setModel is called again.
            sbPhTableItem = new TableItem(getDisplay(), "");
            sbPhTableItem.setModel(getTableModel1());
        }
        return sbPhTableItem;
    }

    /**
     * Retorna uma referncia para o item backCommand25.
     * @return Retorna uma referncia para o item backCommand25.
     */
    public Command getBackCommand25() {
        if (backCommand25 == null) {
            backCommand25 = new Command("Back", Command.BACK, 0);
        }
        return backCommand25;
    }

    /**
     * Retorna uma referncia para o item sbModuleCommand.
     * @return Retorna uma referncia para o item sbModuleCommand.
     */
    public Command getSearchCommand_SBPHMainForm() {
        if (sbModuleCommand == null) {
            sbModuleCommand = new Command("Search", Command.OK, 0);
        }
        return sbModuleCommand;
    }

    /**
     * Retorna uma referncia para o item sbModuleForm.
     * @return Retorna uma referncia para o item sbModuleForm.
     */
    public Form getSBPHMainForm() {
        if (sbModuleForm == null) {
            // Clears the cached field first so the form gets a new item. In MIDP an Item can
            // belong to only one Form, and appending an owned one throws IllegalStateException.
            sbPhNameTxtField = null;
            sbModuleForm = new Form("form", new Item[]{getSbPhNameTxtField()});
            sbModuleForm.addCommand(getBackCommand25());
            sbModuleForm.addCommand(getSearchCommand_SBPHMainForm());
            sbModuleForm.setCommandListener(this);
            // The title is read once, when the form is first built.
            sbModuleForm.setTitle(AppConstants.getSbTitle());
        }
        return sbModuleForm;
    }

    /**
     * Retorna uma referncia para o item sbPhNameTxtField.
     * @return Retorna uma referncia para o item sbPhNameTxtField.
     */
    public TextField getSbPhNameTxtField() {
        if (sbPhNameTxtField == null) {
            // The field holds at most 32 characters. As the label says, leaving it blank asks for
            // all records.
            sbPhNameTxtField = new TextField("Enter Search Text or Leave Blank in order to get all records:", null, 32, TextField.ANY);
        }
        return sbPhNameTxtField;
    }

    /**
     * Retorna uma referncia para o item backCommand26.
     * @return Retorna uma referncia para o item backCommand26.
     */
    public Command getBackCommand26() {
        if (backCommand26 == null) {
            backCommand26 = new Command("Back", Command.BACK, 0);
            // This runs only once, when the command is first built. It is not a reset that happens
            // each time Back is requested.
            detailOpened = false;
        }
        return backCommand26;
    }

    /**
     * Retorna uma referncia para o item sendToClientCommand.
     * @return Retorna uma referncia para o item sendToClientCommand.
     */
    public Command getSendToClientCommand_SBPolicyDetailTextBox() {
        if (sendToClientCommand == null) {
            // Priority 1 lists "Send To Client" after "Send To Group", which has priority 0.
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
            // The uneditable constraint keeps the user from changing the shown detail. The box
            // holds at most 1600 characters.
            sbPolicyDetailTextBox = new TextBox("textBox", null, 1600, TextField.UNEDITABLE);
            sbPolicyDetailTextBox.addCommand(getBackCommand26());
            sbPolicyDetailTextBox.addCommand(getSendToClientCommand_SBPolicyDetailTextBox());
            sbPolicyDetailTextBox.addCommand(getSendToGroupCommand_SBPolicyDetailTextBox());
            sbPolicyDetailTextBox.setCommandListener(this);
            sbPolicyDetailTextBox.setTitle(AppConstants.getSbTitle());
        }
        return sbPolicyDetailTextBox;
    }

    /**
     * Retorna uma referncia para o item sbPolicyDetailTextBox com backTarget e texto j setados.
     * @return Retorna uma referncia para o item sbPolicyDetailTextBox com backTarget e texto j setados.
     */
    public TextBox getSBPolicyDetailTextBox(PagedListForm birthdaySmsBackTarget, String detailText) {
        // Keeps the screen to return to and the detail text in fields. The text is not put into
        // the box here, so the caller or the command handler must do that.
        this.birthdaySmsBackTarget = birthdaySmsBackTarget;
        this.detailText = detailText;

        // Marks the detail screen as open. This getter is the only place shown that sets the flag
        // to true.
        detailOpened = true;
        // Adds "Include Addr" to the SMS form every time this overload is called. Adding a command
        // a screen already holds has no effect in MIDP, so repeat calls do not duplicate it.
        getSmsForm().addCommand(getInclAddrSmsForm());

        // Whichever getter runs first fixes the box's limits. This overload makes a 5000-character
        // editable box, while the no-argument getter makes a 1600-character uneditable one, and
        // neither rebuilds an existing box.
        if (sbPolicyDetailTextBox == null) {
            sbPolicyDetailTextBox = new TextBox("textBox", null, 5000, TextField.ANY);
            sbPolicyDetailTextBox.addCommand(getBackCommand26());
            sbPolicyDetailTextBox.addCommand(getSendToClientCommand_SBPolicyDetailTextBox());
            sbPolicyDetailTextBox.addCommand(getSendToGroupCommand_SBPolicyDetailTextBox());
            sbPolicyDetailTextBox.setCommandListener(this);
            sbPolicyDetailTextBox.setTitle(AppConstants.getSbTitle());
        }

        // A "SendToGroup" marker in the text means group-only sending. The text is cut just before
        // the marker and "Send To Client" is removed. For example, "Policy 12SendToGroup" is
        // stored as "Policy 12".
        int idx = -1;
        // The test is > 0, not >= 0, so a marker at position 0 is not treated as a marker and the
        // text is kept whole.
        if ((idx = detailText.indexOf("SendToGroup")) > 0) {
            this.detailText = detailText.substring(0, idx);
            sbPolicyDetailTextBox.removeCommand(getSendToClientCommand_SBPolicyDetailTextBox());
        } else {
            // Puts back both send commands in case an earlier group-only call removed "Send To
            // Client". The command already present is left as it was.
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
            // Both cached items are cleared so this form builds and owns new instances rather than
            // items another form may already hold.
            sbphClientPhName = null;
            pdphClientResultTableItem = null;
            sbphClientResultForm = new Form("form", new Item[]{getSBPHClientResultForm_PHName(), getPDPHClientResultTableItem()});
            sbphClientResultForm.addCommand(getBackCommand27());
            sbphClientResultForm.addCommand(getContactCommand_PDPHClientResultForm());
            sbphClientResultForm.addCommand(getSMSCommand_PDPHClientResultForm());
            sbphClientResultForm.addCommand(getPolicyDetailsCommand_PDPHClientResultForm());
            // Both paging commands are added whether or not another page exists.
            sbphClientResultForm.addCommand(getCmdSBNext3());
            sbphClientResultForm.addCommand(getCmdSBPrevious3());
            sbphClientResultForm.setCommandListener(this);
        }
        return sbphClientResultForm;
    }

    /**
     * Retorna uma referncia para o item backCommand27.
     * @return Retorna uma referncia para o item backCommand27.
     */
    public Command getBackCommand27() {
        if (backCommand27 == null) {
            backCommand27 = new Command("Back", Command.BACK, 0);
        }
        return backCommand27;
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
     * Retorna uma referncia para o item pdphClientResultTableItem.
     * @return Retorna uma referncia para o item pdphClientResultTableItem.
     */
    public TableItem getPDPHClientResultTableItem() {
        if (pdphClientResultTableItem == null) {
            pdphClientResultTableItem = new TableItem(getDisplay(), "");
            pdphClientResultTableItem.setModel(getTableModel2());
        }
        return pdphClientResultTableItem;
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
            // This is a non-interactive gauge with a range of 0 to 100 that starts at 50. It only
            // signals that work is in progress.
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
            // In MIDP a lower priority number is more important. Setting Next Page to 3 and
            // Previous Page to 4 puts Next first in the menu.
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
     * Retorna uma referncia para o item previousPageCommand2.
     * @return Retorna uma referncia para o item previousPageCommand2.
     */
    public Command getPreviousPageCommand2() {
        if (previousPageCommand2 == null) {
            // Priorities 4 and 5 keep these paging commands after lower-numbered screen commands
            // such as View at 3.
            previousPageCommand2 = new Command("Previous Page", Command.SCREEN, 5);
        }
        return previousPageCommand2;
    }

    /**
     * Retorna uma referncia para o item nextPageCommand2.
     * @return Retorna uma referncia para o item nextPageCommand2.
     */
    public Command getNextPageCommand2() {
        if (nextPageCommand2 == null) {
            nextPageCommand2 = new Command("Next Page", Command.SCREEN, 4);
        }
        return nextPageCommand2;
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
     * Retorna uma referncia para o item backCommand28.
     * @return Retorna uma referncia para o item backCommand28.
     */
    public Command getBackCommand28() {
        if (backCommand28 == null) {
            backCommand28 = new Command("Back", Command.BACK, 0);
        }
        return backCommand28;
    }

    /**
     * Retorna uma referncia para o item viewContactForm.
     * @return Retorna uma referncia para o item viewContactForm.
     */
    public Form getViewContactListForm() {
        if (viewContactForm == null) {
            // Same rule as the other forms: a new item is created so the form owns it.
            stringItem5 = null;
            viewContactForm = new Form("form", new Item[]{getStringItem5()});
            viewContactForm.addCommand(getBackCommand28());
            viewContactForm.setCommandListener(this);
        }
        return viewContactForm;
    }

    /**
     * Retorna uma referncia para o item stringItem5.
     * @return Retorna uma referncia para o item stringItem5.
     */
    public StringItem getStringItem5() {
        if (stringItem5 == null) {
            stringItem5 = new StringItem("", "");
        }
        return stringItem5;
    }

    /**
     * Retorna uma referncia para o item paginationTxt.
     * @return Retorna uma referncia para o item paginationTxt.
     */
    public StringItem getPaginationTxt() {
        if (paginationTxt == null) {
            paginationTxt = new StringItem("", "");
            // The layout flags are separate bits, so adding them gives the same value as OR-ing
            // them.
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
     * Retorna uma referncia para o item cmdSbNext.
     * @return Retorna uma referncia para o item cmdSbNext.
     */
    public Command getCmdSBNext() {
        if (cmdSbNext == null) {
            cmdSbNext = new Command("Next Page", Command.OK, 0);
        }
        return cmdSbNext;
    }

    /**
     * Retorna uma referncia para o item cmdSbPrevious.
     * @return Retorna uma referncia para o item cmdSbPrevious.
     */
    public Command getCmdSBPrevious() {
        if (cmdSbPrevious == null) {
            cmdSbPrevious = new Command("Prevoius Page", Command.OK, 0);
        }
        return cmdSbPrevious;
    }

    /**
     * Retorna uma referncia para o item siPaginationTextSb.
     * @return Retorna uma referncia para o item siPaginationTextSb.
     */
    public StringItem getSiPaginationTextSB() {
        if (siPaginationTextSb == null) {
            siPaginationTextSb = new StringItem("", "");
            // LAYOUT_DEFAULT leaves placement to the device, unlike the left/top pagination items.
            siPaginationTextSb.setLayout(Item.LAYOUT_DEFAULT);
        }
        return siPaginationTextSb;
    }

    /**
     * Retorna uma referncia para o item cmdSbNext1.
     * @return Retorna uma referncia para o item cmdSbNext1.
     */
    public Command getCmdSBNext1() {
        if (cmdSbNext1 == null) {
            cmdSbNext1 = new Command("Next Page", Command.OK, 0);
        }
        return cmdSbNext1;
    }

    /**
     * Retorna uma referncia para o item cmdSbPrevious1.
     * @return Retorna uma referncia para o item cmdSbPrevious1.
     */
    public Command getCmdSBPrevious1() {
        if (cmdSbPrevious1 == null) {
            cmdSbPrevious1 = new Command("Previous Page", Command.OK, 0);
        }
        return cmdSbPrevious1;
    }

    /**
     * Retorna uma referncia para o item cmdSbNext2.
     * @return Retorna uma referncia para o item cmdSbNext2.
     */
    public Command getCmdSBNext2() {
        if (cmdSbNext2 == null) {
            cmdSbNext2 = new Command("Next Page", Command.OK, 0);
        }
        return cmdSbNext2;
    }

    /**
     * Retorna uma referncia para o item cmdSbPrevious2.
     * @return Retorna uma referncia para o item cmdSbPrevious2.
     */
    public Command getCmdSBPrevious2() {
        if (cmdSbPrevious2 == null) {
            cmdSbPrevious2 = new Command("Prevoius Page", Command.OK, 0);
        }
        return cmdSbPrevious2;
    }

    /**
     * Retorna uma referncia para o item cmdSbNext3.
     * @return Retorna uma referncia para o item cmdSbNext3.
     */
    public Command getCmdSBNext3() {
        if (cmdSbNext3 == null) {
            cmdSbNext3 = new Command("Next Page", Command.OK, 0);
        }
        return cmdSbNext3;
    }

    /**
     * Retorna uma referncia para o item cmdSbPrevious3.
     * @return Retorna uma referncia para o item cmdSbPrevious3.
     */
    public Command getCmdSBPrevious3() {
        if (cmdSbPrevious3 == null) {
            cmdSbPrevious3 = new Command("Prevoius Page", Command.OK, 0);
        }
        return cmdSbPrevious3;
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
    public Command getCmdAniversaryNext() {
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
    public StringItem getPageBirthdaytext() {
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
     * Retorna uma referncia para o item stringItem6.
     * @return Retorna uma referncia para o item stringItem6.
     */
    public StringItem getStringItem6() {
        if (stringItem6 == null) {
            stringItem6 = new StringItem("", "");
            stringItem6.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return stringItem6;
    }

    /**
     * Retorna uma referncia para o item stringItem8.
     * @return Retorna uma referncia para o item stringItem8.
     */
    public StringItem getStringItem8() {
        if (stringItem8 == null) {
            stringItem8 = new StringItem("", null);
            stringItem8.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return stringItem8;
    }

    /**
     * Retorna uma referncia para o item stringItem7.
     * @return Retorna uma referncia para o item stringItem7.
     */
    public StringItem getStringItem7() {
        if (stringItem7 == null) {
            stringItem7 = new StringItem("", null);
            stringItem7.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return stringItem7;
    }

    /**
     * Retorna uma referncia para o item stringItem9.
     * @return Retorna uma referncia para o item stringItem9.
     */
    public StringItem getStringItem9() {
        if (stringItem9 == null) {
            stringItem9 = new StringItem("", "");
            stringItem9.setLayout(Item.LAYOUT_LEFT + Item.LAYOUT_TOP);
        }
        return stringItem9;
    }

    /**
     * Retorna uma referncia para o item contactCmdPoliciesNoResultForm.
     * @return Retorna uma referncia para o item contactCmdPoliciesNoResultForm.
     */
    public Command getContactCmdPoliciesNoResultForm() {
        // The field aboutBackCommand holds the "Contact Info" command built here.
        if (aboutBackCommand == null) {
            aboutBackCommand = new Command("Contact Info", Command.SCREEN, 2);
        }
        return aboutBackCommand;
    }

    /**
     * Retorna uma referncia para o item birthdayNextCommand.
     * @return Retorna uma referncia para o item birthdayNextCommand.
     */
    public Command getScreenCommand1() {
        if (birthdayNextCommand == null) {
            birthdayNextCommand = new Command("Show", Command.SCREEN, 0);
        }
        return birthdayNextCommand;
    }

    /**
     * Retorna uma referncia para o item backCommand29.
     * @return Retorna uma referncia para o item backCommand29.
     */
    public Command getBackCommand29() {
        if (backCommand29 == null) {
            backCommand29 = new Command("Back", Command.BACK, 0);
        }
        return backCommand29;
    }

    /**
     * Retorna uma referncia para o item birthdayMenuForm.
     * @return Retorna uma referncia para o item birthdayMenuForm.
     */
    public Form getFrmSearchPDDateWise() {
        if (birthdayMenuForm == null) {
            birthdayMenuForm = new Form("form", new Item[]{getTxtPDDateWiseFrom(), getTxtPDDateWiseTo()});
            birthdayMenuForm.addCommand(getScreenCommand1());
            birthdayMenuForm.addCommand(getBackCommand29());
            birthdayMenuForm.setCommandListener(this);

            // The title takes the premium-due period text as it stands when the form is first
            // built. Later changes to that value do not reach an existing form.
            String title = new StringBuffer().append("Premium Due for ").append(AppConstants.getPremiumDuePeriod()).toString();
            birthdayMenuForm.setTitle(title);

            //setando datas de vencimentos
            getTxtPDDateWiseFrom().setString(new StringBuffer().append("").append(getStartDay()).toString());
            // The default range is seven days past the start day, capped at the last allowed day.
            // For example, start 10 with last day 28 gives 10 to 17. Start 25 gives 32, which is
            // not below 28, so the range becomes 25 to 28.
            int dayTo = getStartDay() + 7;
            // parseInt throws NumberFormatException if the configured last day is not a plain
            // integer, and the form is then never finished.
            int limitDay = Integer.parseInt(AppConstants.getPremiumDueLastDay());
            //apenas 7 dias seguidos, porm no posso utrapassar a data final limite
            if (dayTo < limitDay) {
                getTxtPDDateWiseTo().setString(new StringBuffer().append("").append(dayTo).toString());
            } else {
                getTxtPDDateWiseTo().setString(new StringBuffer().append("").append(limitDay).toString());
            }
        }
        return birthdayMenuForm;
    }

    /**
     * Retorna uma referncia para o item txtPdDateWiseFrom.
     * @return Retorna uma referncia para o item txtPdDateWiseFrom.
     */
    public TextField getTxtPDDateWiseFrom() {
        if (txtPdDateWiseFrom == null) {
            // NUMERIC lets the user type only digits, and the text is later read as a day number.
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
            alert = new Alert("alert");
            // FOREVER keeps the alert up until the user dismisses it, instead of timing out.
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
     * Retorna uma referncia para o item backCommand30.
     * @return Retorna uma referncia para o item backCommand30.
     */
    public Command getBackCommand30() {
        if (backCommand30 == null) {
            backCommand30 = new Command("Back", Command.BACK, 0);
        }
        return backCommand30;
    }

    /**
     * Retorna uma referncia para o item pdDueDatewiseResultForm.
     * @return Retorna uma referncia para o item pdDueDatewiseResultForm.
     */
    public Form getPDDueDatewiseResultForm() {
        if (pdDueDatewiseResultForm == null) {
            // The quote marks inside the string are part of the title that is shown.
            pdDueDatewiseResultForm = new Form("\"Premium Due For \"", new Item[]{getStrPDDueDateWiseFormPaginationText(), getTableItem5()});
            pdDueDatewiseResultForm.addCommand(getCmdPDDDWNextPage());
            pdDueDatewiseResultForm.addCommand(getCmdPDDDWPreviousPage());
            pdDueDatewiseResultForm.addCommand(getCmdPDDDWPolicies());
            pdDueDatewiseResultForm.addCommand(getCmdPDDDWContact());
            pdDueDatewiseResultForm.addCommand(getBackCommand30());
            pdDueDatewiseResultForm.setCommandListener(this);
        }
        return pdDueDatewiseResultForm;
    }

    /**
     * Retorna uma referncia para o item tableItem5.
     * @return Retorna uma referncia para o item tableItem5.
     */
    public TableItem getTableItem5() {
        if (tableItem5 == null) {
            tableItem5 = new TableItem(getDisplay(), "");
            tableItem5.setModel(getTableModel3());
        }
        return tableItem5;
    }

    /**
     * Retorna uma referncia para o item tableModel3.
     * @return Retorna uma referncia para o item tableModel3.
     */
    public DataTable getTableModel3() {
        if (tableModel3 == null) {
            // An empty model with null headings and data. The table stays blank until it is
            // filled.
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
     * Retorna uma referncia para o item backCmdGroupSummary.
     * @return Retorna uma referncia para o item backCmdGroupSummary.
     */
    public Command getBackcmdGroupSummmaryTextbox() {
        if (backCmdGroupSummary == null) {
            backCmdGroupSummary = new Command("Back", Command.BACK, 0);
        }
        return backCmdGroupSummary;
    }

    /**
     * Retorna uma referncia para o item sendCmdGroupSummary.
     * @return Retorna uma referncia para o item sendCmdGroupSummary.
     */
    public Command getSendcmdGroupSummaryForm() {
        if (sendCmdGroupSummary == null) {
            sendCmdGroupSummary = new Command("Send SMS", Command.SCREEN, 0);
        }
        return sendCmdGroupSummary;
    }

    /**
     * Retorna uma referncia para o item groupSummaryTextBox.
     * @return Retorna uma referncia para o item groupSummaryTextBox.
     */
    public TextBox getGroupSummaryTextBox() {
        if (groupSummaryTextBox == null) {
            // The no-argument getter builds the box only once. A later call to the three-argument
            // overload replaces it.
            groupSummaryTextBox = new TextBox("textBox", null, 2000, TextField.ANY);
            groupSummaryTextBox.addCommand(getBackcmdGroupSummmaryTextbox());
            groupSummaryTextBox.addCommand(getSendcmdGroupSummaryForm());
            groupSummaryTextBox.setCommandListener(this);
        }
        return groupSummaryTextBox;
    }

    /**
     * Retorna uma referncia para o item groupSummaryTextBox.
     * @return Retorna uma referncia para o item groupSummaryTextBox.
     */
    public TextBox getGroupSummaryTextBox(String title, String text, PagedListForm smsBackTarget) {
        // Unlike the other getters, this one always builds a new box and replaces the cached one.
        // Old text is dropped and the title can change.
        this.smsBackTarget = smsBackTarget;
        if (title != null) {
            groupSummaryTextBox = new TextBox(title, null, 2000, TextField.ANY);
        } else {
            // A null title becomes an empty title rather than being passed to the constructor.
            groupSummaryTextBox = new TextBox("", null, 2000, TextField.ANY);
        }

        // A null text leaves the new box empty. Text longer than 2000 characters makes setString
        // throw IllegalArgumentException.
        if (text != null) {
            groupSummaryTextBox.setString(text);
        }

        // The shared Back and Send commands are attached again because this box is new.
        groupSummaryTextBox.addCommand(getBackcmdGroupSummmaryTextbox());
        groupSummaryTextBox.addCommand(getSendcmdGroupSummaryForm());
        groupSummaryTextBox.setCommandListener(this);

        return groupSummaryTextBox;
    }

    /**
     * Retorna uma referncia para o item inclAddrSmsForm.
     * @return Retorna uma referncia para o item inclAddrSmsForm.
     */
    public Command getInclAddrSmsForm() {
        if (inclAddrSmsForm == null) {
            // Priority 3 places "Include Addr" after the form's lower-numbered commands in the
            // menu.
            inclAddrSmsForm = new Command("Include Addr", Command.SCREEN, 3);
        }
        return inclAddrSmsForm;
    }

    /**
     * Retorna uma referncia para o item proceedCommand.
     * @return Retorna uma referncia para o item proceedCommand.
     */
    public Command getScreenCommand2() {
        if (proceedCommand == null) {
            proceedCommand = new Command("Show", Command.SCREEN, 0);
        }
        return proceedCommand;
    }

    /**
     * Retorna uma referncia para o item backCommand31.
     * @return Retorna uma referncia para o item backCommand31.
     */
    public Command getBackCommand31() {
        if (backCommand31 == null) {
            backCommand31 = new Command("Back", Command.BACK, 0);
        }
        return backCommand31;
    }

    /**
     * Retorna uma referncia para o item rangeForm.
     * @return Retorna uma referncia para o item rangeForm.
     */
    public Form getForm() {
        if (rangeForm == null) {
            // The title and the default days are set only when the form is first built. Reopening
            // it keeps whatever the user last typed.
            rangeForm = new Form(new StringBuffer().append("SB/Maturity for ").append(AppConstants.getSbMaturityPeriod()).toString(), new Item[]{getTextField1(), getTextField2()});
            rangeForm.addCommand(getScreenCommand2());
            rangeForm.addCommand(getBackCommand31());
            rangeForm.setCommandListener(this);

            //setando datas de vencimentos
            getTextField1().setString(new StringBuffer().append("").append(getStartDay()).toString());
            // Same seven-day default as the premium-due form, capped by the SB/maturity last day.
            // For example, start 3 with last day 30 gives 3 to 10.
            int dayTo = getStartDay() + 7;
            // A non-numeric last day makes parseInt throw NumberFormatException here.
            int limitDay = Integer.parseInt(AppConstants.getSbMaturityLastDay());
            //apenas 7 dias seguidos, porm no posso utrapassar a data final limite
            if (dayTo < limitDay) {
                getTextField2().setString(new StringBuffer().append("").append(dayTo).toString());
            } else {
                getTextField2().setString(new StringBuffer().append("").append(limitDay).toString());
            }
        }
        return rangeForm;
    }

    /**
     * Retorna uma referncia para o item textField1.
     * @return Retorna uma referncia para o item textField1.
     */
    public TextField getTextField1() {
        if (textField1 == null) {
            // NUMERIC input, matching the day numbers the range form fills in.
            textField1 = new TextField("Day From :", null, 32, TextField.NUMERIC);
        }
        return textField1;
    }

    /**
     * Retorna uma referncia para o item textField2.
     * @return Retorna uma referncia para o item textField2.
     */
    public TextField getTextField2() {
        if (textField2 == null) {
            textField2 = new TextField("Day To :", null, 32, TextField.NUMERIC);
        }
        return textField2;
    }

}
