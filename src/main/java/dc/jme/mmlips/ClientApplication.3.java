package dc.jme.mmlips;

import dc.jme.lib.app.AppCanvas;
import dc.jme.lib.app.AppMIDlet;

import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import unnamed.RecordSearch;
import unnamed.Notifier;
import unnamed.ReminderConfig;
import unnamed.ContactInfo;
import unnamed.RangeReport;
import unnamed.Loader;
import unnamed.PremiumDueScreen2;
import unnamed.GroupSearchScreen;
import unnamed.SelectableList;

public class ClientApplication extends AppMIDlet implements Runnable, CommandListener, ItemCommandListener
{

    private PremiumDueScreen2 connection;
    private RangeReport dataReader;
    private Notifier notifier;
    private Command backCommand, doneCommand, okCommand, backCommand8, exitCommand, selectCommand, backCommandMain,
            exitCommand2, continueCommand, backCommandClientForm, groupBackCommand, backCommandClientResult,
            helpCommand, contactInfoCommand, sendSmsCommand, backCommandDetail, okCommandSms, backCommandSms,
            backCommandGroup, retryCommand, contactInfoCommand1, groupOkCommand, callCommand, screenCommand,
            pendingCommand, backCommand30;
    private Form disclaimerForm, birthdayForm, clientForm, clientDetailForm, composeSmsForm;
    private List mainClientList, clientResultList, groupResultList, moduleList, contactList;
    private Form currentForm;
    private TextField clientGroupField, clientMemberField, phoneField, messageField;

    private Alert alert;
    private Image image;
    private Form choiceForm = null;
    private Form phoneDialForm = null;
    private List clientListNew;
    private SelectableList clientRecords;
    private TextField dialNumberField = null;
    private ChoiceGroup numberChoice;
    public ContactInfo readFile = null;
    private RecordSearch contactSearch = null;
    /**
     * Starts as 2, the group-search code, until a menu choice sets it.
     */
    private int actionCode = 2;
    /**
     * Characters per page used by msgnumber.
     */
    private int maxRowsPerPage = 160;

    /**
     * Navigation stacks that goBack trims. Each starts with room for 7 entries.
     */
    private Vector entryVector = new Vector(7, 0);
    private Vector resultVector = new Vector(7, 0);

    private String callNumber = null;
    private String phoneNumber = "";
    private boolean fromTextField;
    private boolean groupSelected = false;

    /**
     * Splits a ';'-separated string into its parts.
     * @return the parts, or null for a null or empty string
     */
    private static String[] splitFields(String linePart)
    {
        // A non-empty string with no ';' never enters the loop and yields a zero-length array, not
        // a one-element one.
        if (linePart == null || linePart.length() == 0) {
            return null;
        }
        else {
            Vector columnVector = new Vector();
            Vector vector = columnVector;
            int startIndex = 0;
            int endIndex = 0;
            int counter = 0;
            // Each pass takes one field. The first pass starts at index 0, and later passes start
            // just after the next ';'. For example, "a;b;c" gives {"a","b","c"}, and "a;" gives
            // {"a",""}.
            while (linePart.indexOf(";", endIndex) != -1) {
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
                vector.addElement(linePart.substring(startIndex, endIndex));
                counter++;
            }
            String chains[] = new String[vector.size()];
            vector.copyInto(chains);
            return chains;
        }
    }


    private Command okCommand2 = null;
    private Command cancelCommand1 = null;
    private Command callCommand1 = null;


    private Form buildVoiceCallForm()
    {
        try {
            // The form and its OK/Back commands are rebuilt on every call. okCommand and
            // backCommand8 are reassigned so that command handling compares against the instances
            // on the form now shown.
            if (phoneDialForm != null) {
                phoneDialForm = null;
                dialNumberField = null;
                okCommand = null;
                backCommand8 = null;
            }
            phoneDialForm = new Form("Voice Call");
            okCommand = new Command("OK", Command.OK, 0);
            backCommand8 = new Command("Back", Command.BACK, 0);
            phoneDialForm.addCommand(okCommand);
            phoneDialForm.addCommand(backCommand8);
            System.out.println("this.callToNumber" + callNumber);
            // The field starts with callNumber and holds at most 50 characters in phone-number
            // mode.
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
                okCommand = null;
                backCommand8 = null;
                choiceForm = null;
            }
            // When the chosen string is null or empty, splitFields returns null and the
            // ChoiceGroup constructor throws. The catch below is silent, so an empty form with no
            // commands is returned.
            choiceForm = new Form(null);
            // fromTextField picks which stored number string is offered. Both are split on ';',
            // one choice per number.
            if (fromTextField) {
                numberChoice = new ChoiceGroup("Select one of the mobile number, from below, for this contact.", ChoiceGroup.EXCLUSIVE, splitFields(phoneNumber), null);
            }
            else {
                numberChoice = new ChoiceGroup("Select one of the mobile number, from below, for this contact.", ChoiceGroup.EXCLUSIVE, splitFields(callNumber), null);
            }
            choiceForm.append(numberChoice);
            okCommand = new Command("OK", Command.OK, 0);
            backCommand8 = new Command("Back", Command.BACK, 0);
            choiceForm.addCommand(okCommand);
            choiceForm.addCommand(backCommand8);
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
        int i = entryVector.size();
        i--;
        // Throws if entryVector is empty, so callers must have pushed an entry first.
        // resultVector, by contrast, is never trimmed below one element.
        this.entryVector.removeElementAt(i);
        if (resultVector.size() > 1) {
            int j = this.resultVector.size();
            j--;
            this.resultVector.removeElementAt(j);
        }
        // Every actionCode, listed or not, ends in the same SMS form behind the current alert, so
        // a new code needs no case here unless it must behave differently.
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
     * Returns how many pages of maxRowsPerPage characters the message needs, counted as length /
     * 160 + 1. For example, 100 chars gives "1", 320 gives "3" and an empty message gives "1".
     */
    public String msgnumber(String msg)
    {
        int mgslength = msg.length();
        int num = mgslength / maxRowsPerPage;
        num = num + 1;
        String str = String.valueOf(num);
        return str;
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
     * Returns an initiliazed instance of disclaimerForm component.
     * @return the initialized component instance
     */
    public Form getWelComeMainForm()
    {
        if (disclaimerForm == null) {
            disclaimerForm = new Form("", new Item[]{});
            disclaimerForm.setTicker(getTicker());
            disclaimerForm.addCommand(getOkCommandMain());
            disclaimerForm.setCommandListener(this);
        }
        return disclaimerForm;

    }

    /**
     * Returns an initiliazed instance of okCommand2 component.
     * @return the initialized component instance
     */
    public Command getOkCommand2()
    {
        if (okCommand2 == null) {
            okCommand2 = new Command("OK", Command.OK, 0);
        }
        return okCommand2;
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
     * Returns an initiliazed instance of cancelCommand1 component.
     * @return the initialized component instance
     */
    public Command getCancelCommand1()
    {
        if (cancelCommand1 == null) {
            cancelCommand1 = new Command("Cancel", Command.OK, 0);
        }
        return cancelCommand1;
    }

    /**
     * Returns an initiliazed instance of backCommandMain component.
     * @return the initialized component instance
     */
    public Command getBackCommand()
    {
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

            mainClientList = new List("Customers", Choice.IMPLICIT);



            mainClientList.append("-> Search Group", null);


            mainClientList.append("-> Search Member", null);


            mainClientList.setTicker(getTicker());
            mainClientList.addCommand(getBackCommand());
            mainClientList.addCommand(getShowCommandMainClientList());
            mainClientList.setCommandListener(this);
            mainClientList.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            mainClientList.setSelectCommand(getShowCommandMainClientList());
            // The flag array length must equal the item count (2 here), or setSelectedFlags throws
            // IllegalArgumentException.
            mainClientList.setSelectedFlags(new boolean[]{false, false});
        }


        return mainClientList;
    }

    public void mainClientListAction()
    {
        String selectedElement;
        // Choices are matched by their display text, so these strings must stay identical to those
        // appended in getMainClientList.
        selectedElement = getMainClientList().getString(getMainClientList().getSelectedIndex());

        if (selectedElement != null) {

            if (selectedElement.equals("-> Search Group")) {
                // Clearing the cached form and field forces a blank search screen each time.
                // actionCode 2 marks a group search and 1 a member search.
                clientGroupField = null;
                birthdayForm = null;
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
     * Returns an initiliazed instance of birthdayForm component.
     * @return the initialized component instance
     */
    public Form getGroupForm()
    {
        if (birthdayForm == null) {

            // Nulling the field makes getGoupNametextField create a new, empty one for this form.
            clientGroupField = null;

            birthdayForm = new Form("Show Groups List", new Item[]{getGoupNametextField()});

            birthdayForm.addCommand(getSearchCommandGroupForm());
            birthdayForm.addCommand(getBackCommand());
            birthdayForm.setCommandListener(this);
            birthdayForm.setTitle("Search Group");
        }
        return birthdayForm;
    }




    /**
     * Returns an initiliazed instance of image component.
     * @return the initialized component instance
     */
    public Image getImage()
    {
        // getImage and getImage1 share the image field, so whichever runs first decides which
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
    public Image getImage1()
    {
        // The about picture is scaled to the canvas width less 10 pixels, keeping its own height.
        // If loading fails, image stays null.
        if (image == null) {

            AppCanvas ct = new AppCanvas("");
            try {
                image = Image.createImage("/icon/about.jpg");
                image = Loader.scaleImage(image, ct.getWidth() - 10, image.getHeight());

            }
            catch (IOException e) {
                e.printStackTrace();
            }

        }
        return image;
    }

    /**
     * Returns an initiliazed instance of exitCommand2 component.
     * @return the initialized component instance
     */
    public Command getExitCommandMain()
    {
        if (exitCommand2 == null) {
            exitCommand2 = new Command("Exit", Command.EXIT, 0);
        }
        return exitCommand2;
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
    public TextField getGoupNametextField()
    {
        if (clientGroupField == null) {
            clientGroupField = new TextField("Enter Search Text", null, 32, TextField.ANY);
            clientGroupField.setItemCommandListener(this);
            clientGroupField.setLabel("Enter Search Text :");
        }
        return clientGroupField;
    }

    /**
     * Returns an initiliazed instance of groupBackCommand component.
     * @return the initialized component instance
     */
    public Command getSearchClientCommand()
    {
        if (groupBackCommand == null) {
            groupBackCommand = new Command("Search", Command.OK, 0);
        }
        return groupBackCommand;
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
    public List getClientResultlist()
    {
        if (clientResultList == null) {
            clientResultList = new List("Client\u2019s List - Members", Choice.IMPLICIT);
            clientResultList.addCommand(getBackCommandClientResultList());
            clientResultList.addCommand(getSelectCommandClientResultList());
            clientResultList.setCommandListener(this);
            clientResultList.setSelectCommand(getSelectCommandClientResultList());
            clientResultList.setSelectedFlags(new boolean[0]);
            // Like the group list, filled only on first creation.
            populateList(clientResultList);
        }
        return clientResultList;
    }

    public List getClientResultlistNew(SelectableList rec)
    {
        clientRecords = rec;
        clientListNew = new List("Customer List-Members", Choice.IMPLICIT);
        clientListNew.addCommand(getBackCommandClientResultList());
        clientListNew.addCommand(getSelectCommandClientResultList());
        clientListNew.setCommandListener(this);
        // A null select command restores the list's default SELECT_COMMAND, unlike the other
        // result lists, which map selection to Contact Info.
        clientListNew.setSelectCommand(null);
        populateList(clientListNew);
        return clientListNew;
    }

    private void populateList(List list)
    {
        try {
            // Blank and null names are skipped, so list positions can differ from positions in the
            // source Vector.
            Vector temp = readFile.getClientNames();
            int size = temp.size();
            for (int i = 0; i < size; i++) {
                String s = (String) temp.elementAt(i);
                if (s != null && !s.trim().equals("")) {
                    list.append(s, null);
                }
            }
        }
        catch (Exception e) {
            this.switchDisplayable(null, Nodataform());
            currentForm = null;
            // Alerts stay until dismissed because the timeout is FOREVER.
            alert = new Alert("Client", "No Record Found", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            switchDisplayable(alert, list);

        }
    }

    private void populateGroupList(List list)
    {
        try {
            Vector temp = readFile.getGroupNames();
            int size = temp.size();
            for (int i = 0; i < size; i++) {
                String s = (String) temp.elementAt(i);
                if (s != null && !s.trim().equals("")) {
                    list.append(s, null);
                }
            }
        }
        catch (Exception e) {
            this.switchDisplayable(null, Nodataform());
            currentForm = null;
            alert = new Alert("Group", "No Record Found", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            switchDisplayable(alert, list);

        }
    }

    /**
     * Performs an action assigned to the Selected List Element in the <code>clientResultList</code> component.
     */
    public void clientResultlistAction()
    {
        String selectedName, title, mobileI = "", mobileII = "";
        selectedName = getClientResultlist().getString(getClientResultlist().getSelectedIndex());

        Form tmpform = this.getClientDetailForm();

        try {
            title = stripCodePrefix(selectedName);
            tmpform.setTitle(title);
            // The lookup key is the trimmed list text, while the title drops everything up to the
            // first ')'. Indexes 3 to 9 of the record must exist or the catch below shows the
            // error alert.
            String tmp[] = (String[]) readFile.getClientDetails().get(selectedName.trim());

            tmpform.append(new StringItem("Address :", ((tmp[3] != null) ? tmp[3] : "")));
            tmpform.append(new StringItem("Tel (R): :", ((tmp[4] != null) ? tmp[4] : "")));
            tmpform.append(new StringItem("Tel (O):", ((tmp[5] != null) ? tmp[5] : "")));
            mobileI = ((tmp[6] != null) ? tmp[6] : "");
            tmpform.append(new StringItem("Mobile1:", (mobileI)));
            mobileII = ((tmp[7] != null) ? tmp[7] : "");
            tmpform.append(new StringItem("Mobile2:", mobileII));
            tmpform.append(new StringItem("Email1:", ((tmp[8] != null) ? tmp[8] : "")));
            tmpform.append(new StringItem("Email2:", ((tmp[9] != null) ? tmp[9] : "")));
            // Remembers a mobile number for the SMS and call screens that follow.
            storePhoneNumber(mobileI, mobileII);
        }
        catch (Exception e) {
            e.printStackTrace();
            alert = new Alert("Client", "Error found,Please try again.", null, AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            this.switchDisplayable(alert, tmpform);
        }

        this.switchDisplayable(null, tmpform);
    }

    public void clientResultlistActionNew()
    {
        // Marks this path for goBack. The list is pushed after switching so that Back can return
        // to it.
        this.actionCode = 55;
        int selectedIndex = this.clientListNew.getSelectedIndex();
        String selectedName = clientListNew.getString(selectedIndex);
        String file = this.getFileName(selectedName, ReminderConfig.memberFileType);
        // The search uses the member file for the chosen name with an exact match, and
        // GroupSearchScreen.selectedId as the group filter.
        contactSearch = new RecordSearch(selectedName, 2, GroupSearchScreen.selectedId, 0, file);
        contactSearch.setExactMatch(true);
        contactSearch.loadDetailRow();
        this.populateContactList(contactSearch.getDetailRow());
        this.switchDisplayable(null, this.getContactList());
        this.pushScreen((Screen) clientListNew);
    }

    public void groupResultlistActionNew()
    {
        int selectedIndex;
        try {
            // Set before the lookup, so it stays true even when the lookup fails.
            groupSelected = true;
            selectedIndex = groupResultList.getSelectedIndex();
            selectedIndex++;
            // Clearing contactList makes getContactList build a fresh list for the new group.
            contactList = null;

            // Contacts are keyed by the 1-based list position as a string. Position 0 is looked up
            // as "1", so the key order must match the order populateGroupList appended the names.
            String tmp[] = (String[]) readFile.getGroupContacts().get(selectedIndex + "");

            // A missing key is turned into an exception so that it reaches the same "No Record
            // Found" alert as a lookup failure.
            if (tmp == null) {
                throw new Exception();
            }
            populateContactList(tmp);
            this.switchDisplayable(null, this.getContactList());
            this.pushScreen((Screen) groupResultList);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.switchDisplayable(null, Nodataform());
            currentForm = null;
            alert = new Alert("GroupDetail", "No Record Found", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            switchDisplayable(alert, groupResultList);
        }

    }

    // Returns the text after the first ')', e.g. "1)name" gives "name".
    private static String stripCodePrefix(String s)
    {
        String modifiedString = null;
        try {
            StringBuffer stringbuffer = new StringBuffer();
            char[] tmp = s.toCharArray();
            boolean flag = false;
            for (int i = 0; i < tmp.length; i++) {
                if (flag == false) {
                    if (tmp[i] == ')') {
                        flag = true;
                    }
                }
                else {
                    stringbuffer.append(tmp[i]);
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

    /**
     * Prefers the first mobile over the second. If both are null or blank, phoneNumber keeps its
     * previous value from an earlier contact.
     */
    private void storePhoneNumber(String m1, String m2)
    {
        if (m1 != null && m1.trim().length() != 0) {
            phoneNumber = m1.trim();
        }
        else if (m2 != null && m2.trim().length() != 0) {
            phoneNumber = m2.trim();
        }

    }

    /**
     * Returns an initiliazed instance of helpCommand component.
     * @return the initialized component instance
     */
    public Command getOkCommand1()
    {
        if (helpCommand == null) {
            helpCommand = new Command("Ok", Command.OK, 0);
        }
        return helpCommand;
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
        if (clientDetailForm == null) {
            clientDetailForm = new Form("", new Item[]{});

            clientDetailForm.addCommand(getBackCommand1ClientDetailForm());
            clientDetailForm.addCommand(getSendCommand());
            clientDetailForm.addCommand(getCallCommand());
            clientDetailForm.setCommandListener(this);
        }
        return clientDetailForm;
    }

    public Form getGrpDetailForm()
    {

        // Always builds a new form and replaces clientDetailForm, so getClientDetailForm returns
        // this group version afterwards.
        clientDetailForm = new Form("Detail Information", new Item[]{});

        clientDetailForm.addCommand(getBackCommand1ClientDetailForm());
        clientDetailForm.addCommand(getExitCommandMain());
        clientDetailForm.addCommand(getSendCommand());
        clientDetailForm.addCommand(getCallCommand());
        clientDetailForm.setCommandListener(this);

        return clientDetailForm;
    }

    /**
     * Returns an initiliazed instance of backCommandDetail component.
     * @return the initialized component instance
     */
    public Command getBackCommand1ClientDetailForm()
    {
        if (backCommandDetail == null) {
            backCommandDetail = new Command("Back", Command.BACK, 0);
        }
        return backCommandDetail;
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
            // Clearing both fields makes the new form get fresh fields, with the number prefilled
            // from phoneNumber.
            phoneField = null;
            messageField = null;

            composeSmsForm = new Form("SMS Composer", new Item[]{getPhoneTextField(), getMsgTextField()});
            composeSmsForm.addCommand(getBackCommand1SMSForm());
            composeSmsForm.addCommand(getOkCommand2SMSForm());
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
                // Fills the new field from the last stored mobile number. A parse failure only
                // prints and leaves the field as created.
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
            // The message may hold up to 999 characters, which msgnumber counts in pages of 160.
            messageField = new TextField("Message :", "", 999, TextField.ANY);
        }
        return messageField;
    }

    /**
     * Returns an initiliazed instance of backCommandSms component.
     * @return the initialized component instance
     */
    public Command getBackCommand1SMSForm()
    {
        if (backCommandSms == null) {
            backCommandSms = new Command("Back", Command.BACK, 0);
        }
        return backCommandSms;
    }

    /**
     * Returns an initiliazed instance of okCommandSms component.
     * @return the initialized component instance
     */
    public Command getOkCommand2SMSForm()
    {
        if (okCommandSms == null) {
            okCommandSms = new Command("Ok", Command.OK, 0);
        }
        return okCommandSms;
    }

    /**
     * Returns an initiliazed instance of retryCommand component.
     * @return the initialized component instance
     */
    public Command getSearchCommandGroupForm()
    {
        if (retryCommand == null) {
            retryCommand = new Command("Search", Command.OK, 0);
        }
        return retryCommand;
    }

    /**
     * Returns an initiliazed instance of groupResultList component.
     * @return the initialized component instance
     */
    public List getGroupResultList()
    {
        if (groupResultList == null) {
            groupResultList = new List("Client\u2019s List- Groups", Choice.IMPLICIT);
            groupResultList.addCommand(getShowCommand1());
            groupResultList.addCommand(getShowClientCommand());
            groupResultList.addCommand(getBackCommand1GroupList());
            groupResultList.setCommandListener(this);
            groupResultList.setSelectCommand(getShowCommand1());
            // Populated only once, when the list is first built. A later search needs
            // groupResultList reset to null to refresh.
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
     * Returns an initiliazed instance of backCommandGroup component.
     * @return the initialized component instance
     */
    public Command getBackCommand1GroupList()
    {
        if (backCommandGroup == null) {
            backCommandGroup = new Command("Back", Command.BACK, 0);
        }
        return backCommandGroup;
    }

    /**
     * Returns an initiliazed instance of groupOkCommand component.
     * @return the initialized component instance
     */
    public Command getShowClientCommand()
    {
        if (groupOkCommand == null) {
            // Priority 2 places Show Members after Contact Info, which has priority 1, in the
            // command menu.
            groupOkCommand = new Command("Show Members", Command.SCREEN, 2);
        }
        return groupOkCommand;
    }

    /**
     * Returns an initiliazed instance of contactInfoCommand1 component.
     * @return the initialized component instance
     */
    public Command getShowCommand1()
    {
        if (contactInfoCommand1 == null) {
            contactInfoCommand1 = new Command("Contact Info", Command.SCREEN, 1);
        }
        return contactInfoCommand1;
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
            // Nine flags, one per module entry. The array must grow with any entry added above.
            moduleList.setSelectedFlags(new boolean[]{false, false, false, false, false, false, false, false, false});
        }
        return moduleList;
    }
}
