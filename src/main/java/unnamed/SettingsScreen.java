/*
 * Drives a settings menu and its editor forms for page size, signature, birthday and anniversary
 * message templates, and password, saving each value as a single record in its own RMS record
 * store. A lazily built IMPLICIT list leads to forms that getter methods also build on first
 * request. One commandAction handler serves them all and tells them apart by which displayable
 * fired the command, because the Ok and Back commands of the template and composer forms are
 * shared objects. Navigation goes through ClientApplication.cliAppln.switchDisplayable, and the
 * module number (3 or 5) set here decides which template store the SMS composer's Ok writes to.
 * Discarding a form means nulling its references so the next getter call rebuilds it with fresh
 * contents.
 */
package unnamed;

import dc.jme.mmlips.ClientApplication;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public final class SettingsScreen implements CommandListener {

    /**
     * getSettingsList builds this list once and keeps it for the object's lifetime. Every form's
     * Ok or Back returns here, and commandAction checks identity against this reference.
     */
    private List settingsList;
    private Command backCommand;
    private Command selectCommand;

    public final List getSettingsList() {
        if (settingsList == null) {
            // IMPLICIT makes a press on an entry fire List.SELECT_COMMAND, which commandAction
            // handles the same way as the explicit Select command.
            settingsList = new List("list", List.IMPLICIT);

            // commandAction picks the action by comparing these exact label strings, so a renamed
            // entry must be renamed there too.
            settingsList.append("-> PageSize", null);
            settingsList.append("-> Signature", null);
            settingsList.append("-> Birthday Template", null);
            settingsList.append("-> Anniversary Template", null);
            settingsList.append("-> Change Password", null);
            // The ticker object comes from the application, and MIDP lets one Ticker be shown on
            // several screens at once.
            settingsList.setTicker(ClientApplication.cliAppln.getTicker());
            // The Back command is created only here, on the first build of the list, and
            // commandAction compares against this instance.
            if (backCommand == null) {
                backCommand = new Command("Back", Command.BACK, 0);
            }
            settingsList.addCommand(backCommand);
            settingsList.addCommand(getSelectCommand());
            settingsList.setCommandListener(this);
            // The array length must equal the five entries. For an IMPLICIT list with no true
            // element, MIDP selects the first entry.
            settingsList.setSelectedFlags(new boolean[] {false, false, false, false, false });
            settingsList.setTitle("Settings");
        }
        return settingsList;
    }

    /**
     * Handles commands from the settings list and from every form built here. The outer branch
     * picks the screen by identity and the inner branch picks the command. This order matters
     * because okCommand and templateBackCommand are shared by the two template forms and the
     * composer, and they lead to different places on each. A command that matches no branch is
     * ignored.
     */
    public final void commandAction(Command command, Displayable displayable) {

        if (displayable == settingsList) {
            if (command == backCommand) {
                // Back leaves settings for the application's module list, and the list itself is
                // kept for the next visit.
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getModuleList());
                return;
            } else if (command == selectCommand || command == List.SELECT_COMMAND) {
                // The label of the highlighted entry decides the target screen; the list holds
                // five entries and an IMPLICIT list keeps one of them selected.
                String selectedValue = getSettingsList().getString(getSettingsList ().getSelectedIndex());
                if (selectedValue == null) {
                    return;
                }
                if (selectedValue.equals("-> PageSize")) {
                    ClientApplication.cliAppln.switchDisplayable(null, getPageSizeForm ());
                } else if (selectedValue.equals("-> Signature")) {
                    ClientApplication.cliAppln.switchDisplayable(null, getSignatureForm ());
                } else if (selectedValue.equals("-> Birthday Template")) {
                    // Module 3 marks birthday editing, and the SMS composer's Ok reads this value
                    // back to choose the birthday store.
                    ClientApplication.cliAppln.setSelectedModule(3);
                    ClientApplication.cliAppln.switchDisplayable(null, getBirthdayTemplateForm());
                } else if (selectedValue.equals("-> Anniversary Template")) {
                    // Module 5 marks anniversary editing and is read back the same way to choose
                    // the anniversary store.
                    ClientApplication.cliAppln.setSelectedModule(5);
                    ClientApplication.cliAppln.switchDisplayable(null, getAnniversaryTemplateForm());
                } else if (selectedValue.equals("-> Change Password")) {
                    ClientApplication.cliAppln.switchDisplayable(null, getPasswordForm());
                }
            }

        } else if (displayable == pageSizeForm) {
            if (command == pageSizeOkCommand) {
                // Blank or whitespace-only input is rejected before parsing. The alert returns to
                // the same form, which keeps the typed text because the form is not rebuilt.
                if (pageSizeField.getString().trim().length() == 0) {
                    alert = new Alert("Validation Error", "Please enter Page size", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(alert, getPageSizeForm ());
                    return;
                }
                // The field is NUMERIC with at most three characters, so the value lies between
                // -99 and 999 before the range check.
                int pageSize = Integer.parseInt(pageSizeField.getString());
                // Only 5 to 500 inclusive pass: for example, 4 and 501 are rejected, while 5 and
                // 500 are saved.
                if (pageSize < 5 || pageSize > 500) {
                    alert = new Alert("Validation Error", "Please enter Page size between 5 to 500", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(alert, getPageSizeForm ());
                    return;
                }
                try {
                    // The value is stored as its decimal text; for example, 25 becomes the two
                    // bytes of "25".
                    String pageSizeText = Integer.toString(pageSize);
                    // Opening with create set to true makes the store on the first save. The store
                    // holds one record: if any record exists, record ID 1 is overwritten, and
                    // otherwise the first record is added, which RMS numbers 1.
                    pageSizeStore = RecordStore.openRecordStore("pagesizeRecordStore", true);
                    if (pageSizeStore.getNumRecords() > 0) {
                        pageSizeStore.setRecord(1, pageSizeText.getBytes(), 0, pageSizeText.getBytes().length);
                    } else {
                        pageSizeStore.addRecord(pageSizeText.getBytes(), 0, pageSizeText.getBytes().length);
                    }
                    pageSizeStore.closeRecordStore();
                    // The in-memory page size changes only after the record is written and the
                    // store is closed, so a failed save leaves the old value in use.
                    ClientApplication.PAGE_SIZE = pageSize;
                } catch (Exception ex) {
                    alert = new Alert("Error", "Page size not saved: " + ex.toString(), null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(alert, getPageSizeForm ());
                    return;
                }
                // After a successful save the form is kept rather than discarded, so reopening
                // Page Size shows the last entered text instead of rereading the stored value.
                ClientApplication.cliAppln.switchDisplayable(null, settingsList);
            } else if (command == pageSizeBackCommand) {
                // Back discards the field and the form, and deleteAll detaches the item. The next
                // getPageSizeForm builds both again with the stored page size loaded.
                pageSizeField = null;
                pageSizeForm.deleteAll();
                pageSizeForm = null;
                ClientApplication.cliAppln.switchDisplayable(null, settingsList);
                return;
            }

        } else if (displayable == signatureForm) {
            if (command == signatureOkCommand) {
                // Only a blank signature is rejected; any other text up to the field's 50
                // characters is saved as typed, without trimming.
                if (signatureField.getString().trim().length() == 0) {
                    alert = new Alert("Validation Error", "Please enter signature", null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(alert, getSignatureForm ());
                    return;
                }
                try {
                    String signature = signatureField.getString();
                    // Uses the same single-record pattern as the page size: record 1 is
                    // overwritten if present, and otherwise it is added.
                    signatureStore = RecordStore.openRecordStore("signaturerecordstore", true);
                    if (signatureStore.getNumRecords() > 0) {
                        signatureStore.setRecord(1, signature.getBytes(), 0, signature.getBytes().length);
                    } else {
                        signatureStore.addRecord(signature.getBytes(), 0, signature.getBytes().length);
                    }
                    signatureStore.closeRecordStore();
                } catch (Exception ex) {
                    alert = new Alert("Error", "Signature not saved: " + ex.toString(), null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(alert, getSignatureForm ());
                    return;
                }
                ClientApplication.cliAppln.switchDisplayable(null, settingsList);
            } else if (command == this.signatureBackCommand) {
                // Back drops the signature form, so the next visit reloads the saved signature
                // into a new field.
                signatureField = null;
                signatureForm.deleteAll();
                signatureForm = null;
                ClientApplication.cliAppln.switchDisplayable(null, settingsList);
                return;
            }
        } else if (displayable == birthdayTemplateForm) {
            // okCommand here saves the birthday text even when it is empty, since this branch has
            // no blank check.
            if (command == okCommand) {
                try {
                    String birthdayTemplate = birthdayTemplateField.getString();
                    // RMS store names are case-sensitive, so the composer branch below must use
                    // exactly this name to reach the same birthday record, as it does.
                    birthdayTemplateStore = RecordStore.openRecordStore("Birthdaytemplaterecordstore", true);
                    if (birthdayTemplateStore.getNumRecords() > 0) {
                        birthdayTemplateStore.setRecord(1, birthdayTemplate.getBytes(), 0, birthdayTemplate.getBytes().length);
                    } else {
                        birthdayTemplateStore.addRecord(birthdayTemplate.getBytes(), 0, birthdayTemplate.getBytes().length);
                    }
                    birthdayTemplateStore.closeRecordStore();
                } catch (Exception ex) {
                    alert = new Alert("Error", "Template not saved: " + ex.toString(), null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(alert, birthdayTemplateForm);
                    return;
                }
                // After a save, this form is discarded, unlike the page size and signature forms,
                // so the next visit reloads the template through ReminderConfig.
                birthdayTemplateField = null;
                // The form is not null in this branch, so the getter returns the current form
                // rather than building a new one.
                getBirthdayTemplateForm().deleteAll();
                birthdayTemplateForm = null;
                ClientApplication.cliAppln.switchDisplayable(null, settingsList);
                return;
            } else if (command == templateBackCommand) {
                birthdayTemplateField = null;
                getBirthdayTemplateForm().deleteAll();
                birthdayTemplateForm = null;
                ClientApplication.cliAppln.switchDisplayable(null, settingsList);
                return;
            } else if (command == viewListCommand) {
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getTemplatesList());
                return;
            } else if (command == clearAllCommand) {
                birthdayTemplateField.setString("");
                return;
            }
        } else if (displayable == anniversaryTemplateForm) {
            // Follows the same flow as the birthday form but writes to the anniversary store.
            if (command == okCommand) {
                try {
                    String anniversaryTemplate = anniversaryTemplateField.getString();
                    anniversaryTemplateStore = RecordStore.openRecordStore("anniversarytemplaterecordstore", true);
                    if (anniversaryTemplateStore.getNumRecords() > 0) {
                        anniversaryTemplateStore.setRecord(1, anniversaryTemplate.getBytes(), 0, anniversaryTemplate.getBytes().length);
                    } else {
                        anniversaryTemplateStore.addRecord(anniversaryTemplate.getBytes(), 0, anniversaryTemplate.getBytes().length);
                    }
                    anniversaryTemplateStore.closeRecordStore();
                } catch (Exception ex) {
                    alert = new Alert("Error", "Template not saved: " + ex.toString(), null, AlertType.ERROR);
                    alert.setTimeout(Alert.FOREVER);
                    ClientApplication.cliAppln.switchDisplayable(alert, anniversaryTemplateForm);
                    return;
                }
                anniversaryTemplateField = null;
                getAnniversaryTemplateForm().deleteAll();
                anniversaryTemplateForm = null;
                ClientApplication.cliAppln.switchDisplayable(null, settingsList);
                return;
            } else if (command == templateBackCommand) {
                anniversaryTemplateField = null;
                getAnniversaryTemplateForm().deleteAll();
                anniversaryTemplateForm = null;
                ClientApplication.cliAppln.switchDisplayable(null, settingsList);
                return;
            } else if (command == viewListCommand) {
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getTemplatesList());
                return;
            } else if (command == clearAllCommand) {
                anniversaryTemplateField.setString("");
                return;
            }
        } else if (displayable == smsComposerForm) {
            if (command == okCommand) {
                // Module 3 saves to the birthday store and module 5 to the anniversary store. For
                // any other module nothing is written, but both template forms are still discarded
                // and settings is shown.
                if (ClientApplication.cliAppln.getSelectedModule() == 3) {
                    try {
                        String birthdayTemplate = getSmsMessageField().getString();
                        birthdayTemplateStore = RecordStore.openRecordStore("Birthdaytemplaterecordstore", true);
                        if (birthdayTemplateStore.getNumRecords() > 0) {
                            birthdayTemplateStore.setRecord(1, birthdayTemplate.getBytes(), 0, birthdayTemplate.getBytes().length);
                        } else {
                            birthdayTemplateStore.addRecord(birthdayTemplate.getBytes(), 0, birthdayTemplate.getBytes().length);
                        }
                        birthdayTemplateStore.closeRecordStore();
                    } catch (Exception ex) {
                        alert = new Alert("Error", "Template not saved: " + ex.toString(), null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(alert, smsComposerForm);
                        return;
                    }
                } else if (ClientApplication.cliAppln.getSelectedModule() == 5) {
                    try {
                        String anniversaryTemplate = getSmsMessageField().getString();
                        anniversaryTemplateStore = RecordStore.openRecordStore("anniversarytemplaterecordstore", true);
                        if (anniversaryTemplateStore.getNumRecords() > 0) {
                            anniversaryTemplateStore.setRecord(1, anniversaryTemplate.getBytes(), 0, anniversaryTemplate.getBytes().length);
                        } else {
                            anniversaryTemplateStore.addRecord(anniversaryTemplate.getBytes(), 0, anniversaryTemplate.getBytes().length);
                        }
                        anniversaryTemplateStore.closeRecordStore();
                    } catch (Exception ex) {
                        alert = new Alert("Error", "Template not saved: " + ex.toString(), null, AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        ClientApplication.cliAppln.switchDisplayable(alert, smsComposerForm);
                        return;
                    }
                }
                // Both template forms are dropped so that either one reopens with reloaded text.
                // If a form is already null, its getter first builds one, so deleteAll never runs
                // on null here; that new form is then dropped at once.
                birthdayTemplateField = null;
                getBirthdayTemplateForm().deleteAll();
                birthdayTemplateForm = null;
                anniversaryTemplateField = null;
                getAnniversaryTemplateForm().deleteAll();
                anniversaryTemplateForm = null;
                ClientApplication.cliAppln.switchDisplayable(null, settingsList);
                return;
            } else if (command == templateBackCommand) {
                ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getTemplatesList());
                return;
            }
        } else if (displayable == passwordForm) {
            if (command == passwordOkCommand) {
                String passwords = passwordField.getString();
                // Only the space character is refused; an empty password is not rejected by this
                // branch.
                if (passwords.indexOf(" ") >= 0) {
                    alert = new Alert("Info", "Space is not allowed in password!", null, AlertType.INFO);
                    // This alert closes itself after 2000 milliseconds. It is passed as the next
                    // displayable instead of as the alert argument used elsewhere.
                    alert.setTimeout(2000);
                    ClientApplication.cliAppln.switchDisplayable(null, alert);
                } else {
                    try {
                        // Uses the same single-record pattern as the other settings, in the
                        // password store.
                        passwordStore = RecordStore.openRecordStore("PasswordRecordStore", true);
                        if (passwordStore.getNumRecords() > 0) {
                            passwordStore.setRecord(1, passwords.getBytes(), 0, passwords.getBytes().length);
                        } else {
                            passwordStore.addRecord(passwords.getBytes(), 0, passwords.getBytes().length);
                        }
                        passwordStore.closeRecordStore();
                        // Settings is shown only once the write and the close both succeed.
                        ClientApplication.cliAppln.switchDisplayable(null, settingsList);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
            // This is a separate if rather than an else-if, but a command matches at most one of
            // the two checks, so the effect is the same.
            if (command == passwordBackCommand) {
                // Back discards the form, and the next visit builds an empty password field
                // because its getter loads no stored value.
                passwordField = null;
                passwordForm.deleteAll();
                passwordForm = null;
                ClientApplication.cliAppln.switchDisplayable(null, settingsList);
            }

        }
    }
    /**
     * These store handles are kept in fields but are closed at the end of each successful save.
     */
    private RecordStore pageSizeStore = null;
    private RecordStore signatureStore = null;
    private RecordStore birthdayTemplateStore = null;
    private RecordStore anniversaryTemplateStore = null;
    /**
     * A single alert field is reused for every message and is replaced each time a new alert is
     * built.
     */
    private Alert alert;
    private Form pageSizeForm;
    private TextField pageSizeField;
    private Command pageSizeBackCommand;
    private Command pageSizeOkCommand;

    /**
     * Builds the page size form lazily with Ok, Back and this object as listener. The same
     * instance is returned until Back nulls it.
     */
    private Form getPageSizeForm() {
        if (pageSizeForm == null) {
            // Because the form is built only when absent, getPageSizeField and its reload of the
            // stored value run only on this first build.
            pageSizeForm = new Form("Page Size Setter", new Item[] {getPageSizeField() });
            pageSizeForm.addCommand(getPageSizeOkCommand());
            pageSizeForm.addCommand(getPageSizeBackCommand());
            pageSizeForm.setCommandListener(this);
        }
        return pageSizeForm;
    }

    private TextField getPageSizeField() {
        if (pageSizeField == null) {
            // NUMERIC with a three-character limit caps entry at 999 and rejects letters;
            // setString throws IllegalArgumentException for text that breaks these limits.
            pageSizeField = new TextField ("Enter Page Size:", null, 3, TextField.NUMERIC);
        }
        // Every call resets the text to the stored page size and overwrites any typed value.
        pageSizeField.setString(Integer.toString(ReminderConfig.getPageSize()));
        return pageSizeField;
    }

    private Command getPageSizeBackCommand() {
        if (pageSizeBackCommand == null) {
            pageSizeBackCommand = new Command("Back", Command.BACK, 0);
        }
        return pageSizeBackCommand;
    }

    private Command getPageSizeOkCommand() {
        if (pageSizeOkCommand == null) {
            pageSizeOkCommand = new Command("Ok", Command.OK, 0);
        }
        return pageSizeOkCommand;
    }
    private Form signatureForm;
    private TextField signatureField;
    private Command signatureBackCommand;
    private Command signatureOkCommand;

    /**
     * Built like the page size form; Back is the only path that nulls it.
     */
    private Form getSignatureForm() {
        if (signatureForm == null) {
            signatureForm = new Form("Signature Setter", new Item[] {getSignatureField() });
            signatureForm.addCommand(getSignatureOkCommand());
            signatureForm.addCommand(getSignatureBackCommand());
            signatureForm.setCommandListener(this);
        }
        return signatureForm;
    }

    private TextField getSignatureField() {
        if (signatureField == null) {
            // The field accepts any characters up to a 50-character limit. A stored signature
            // longer than that would make the setString below throw IllegalArgumentException.
            signatureField = new TextField("Enter Signature :", null, 50, TextField.ANY);
        }
        // Each call reloads the stored signature into the field.
        signatureField.setString(ReminderConfig.getSignature());
        return signatureField;
    }

    private Command getSignatureBackCommand() {
        if (signatureBackCommand == null) {
            signatureBackCommand = new Command("Back", Command.BACK, 0);
        }
        return signatureBackCommand;
    }

    private Command getSignatureOkCommand() {
        if (signatureOkCommand == null) {
            signatureOkCommand = new Command("Ok", Command.OK, 0);
        }
        return signatureOkCommand;
    }
    private Form smsComposerForm;
    private TextField smsMessageField;
    private Command okCommand;
    private Command templateBackCommand;
    private Command clearAllCommand;
    private Command viewListCommand;

    /**
     * Unlike the other forms, this one is public, is never discarded by this class, and has no
     * Clear All or View List commands.
     */
    public final Form getSmsComposerForm() {
        if (smsComposerForm == null) {
            smsComposerForm = new Form("SMS new Composer", new Item[] {getSmsMessageField() });
            smsComposerForm.addCommand(getOkCommand());
            smsComposerForm.addCommand(getTemplateBackCommand());
            smsComposerForm.setCommandListener(this);
        }
        return smsComposerForm;
    }

    public final TextField getSmsMessageField() {
        if (smsMessageField == null) {
            // Starts empty and, unlike the template fields, is not loaded from ReminderConfig
            // here; the public getter lets other screens set or read its text.
            smsMessageField = new TextField("Default Message Selected : ", "", 500, TextField.ANY);
        }
        return smsMessageField;
    }
    private Form birthdayTemplateForm;
    private TextField birthdayTemplateField;

    private Command getOkCommand() {
        if (okCommand == null) {
            // This Ok is a SCREEN command with priority 1, unlike the OK-type commands of the
            // other forms. The one instance is shared by both template forms and the composer.
            okCommand = new Command("Ok", Command.SCREEN, 1);
        }
        return okCommand;
    }

    private Command getTemplateBackCommand() {
        if (templateBackCommand == null) {
            // This Back is shared by both template forms and the composer, and commandAction gives
            // it a different target on each.
            templateBackCommand = new Command("Back", Command.BACK, 0);
        }
        return templateBackCommand;
    }

    private Command getClearAllCommand() {
        if (clearAllCommand == null) {
            clearAllCommand = new Command("Clear All", Command.SCREEN, 1);
        }
        return clearAllCommand;
    }

    private Command getViewListCommand() {
        if (viewListCommand == null) {
            viewListCommand = new Command("View List", Command.SCREEN, 1);
        }
        return viewListCommand;
    }

    public final Form getBirthdayTemplateForm() {
        if (birthdayTemplateForm == null) {
            // The birthday form gets all four shared commands: Ok, Clear All, Back and View List.
            birthdayTemplateForm = new Form("Default Birthday Template", new Item[] {getBirthdayTemplateField() });
            birthdayTemplateForm.addCommand(getOkCommand());
            birthdayTemplateForm.addCommand(getClearAllCommand());
            birthdayTemplateForm.addCommand(getTemplateBackCommand());
            birthdayTemplateForm.addCommand(getViewListCommand());
            birthdayTemplateForm.setCommandListener(this);
        }
        return birthdayTemplateForm;
    }

    private TextField getBirthdayTemplateField() {
        if (birthdayTemplateField == null) {
            birthdayTemplateField = new TextField("Default Message : ", "", 500, TextField.ANY);
        }
        // Reloads the stored birthday template on each call, and the form getter calls it only on
        // a first build.
        birthdayTemplateField.setString(ReminderConfig.getBirthdayTemplate());
        return birthdayTemplateField;
    }
    private Form anniversaryTemplateForm;
    private TextField anniversaryTemplateField;

    /**
     * Has the same layout as the birthday form and shares the same four command instances.
     */
    public Form getAnniversaryTemplateForm() {
        if (anniversaryTemplateForm == null) {
            anniversaryTemplateForm = new Form("Default anniversary Template", new Item[] {getAnniversaryTemplateField() });
            anniversaryTemplateForm.addCommand(getOkCommand());
            anniversaryTemplateForm.addCommand(getClearAllCommand());
            anniversaryTemplateForm.addCommand(getTemplateBackCommand());
            anniversaryTemplateForm.addCommand(getViewListCommand());
            anniversaryTemplateForm.setCommandListener(this);
        }
        return anniversaryTemplateForm;
    }

    private TextField getAnniversaryTemplateField() {
        if (anniversaryTemplateField == null) {
            anniversaryTemplateField = new TextField("Default Message : ", "", 500, TextField.ANY);
        }
        // Reloads the stored anniversary template whenever the form is built.
        anniversaryTemplateField.setString(ReminderConfig.getAnniversaryTemplate());
        return anniversaryTemplateField;
    }
    private RecordStore passwordStore;
    private Form passwordForm;
    private TextField passwordField;
    private Command passwordOkCommand;
    private Command passwordBackCommand;

    /**
     * Built on first request and reused until Back. After a successful Ok, the typed password
     * stays in the field for the next visit.
     */
    private Form getPasswordForm() {
        if (passwordForm == null) {
            passwordForm = new Form("Change Password", new Item[] {getPasswordField() });
            passwordForm.addCommand(getPasswordOkCommand());
            passwordForm.addCommand(getPasswordBackCommand());
            passwordForm.setCommandListener(this);
        }
        return passwordForm;
    }

    private TextField getPasswordField() {
        if (passwordField == null) {
            // PASSWORD masks input and limits it to 20 characters, and the field starts empty
            // rather than showing the current password.
            passwordField = new TextField("Password:", "", 20, TextField.PASSWORD);
        }
        return passwordField;
    }

    private Command getPasswordBackCommand() {
        if (passwordBackCommand == null) {
            passwordBackCommand = new Command("Back", Command.BACK, 0);
        }
        return passwordBackCommand;
    }

    private Command getPasswordOkCommand() {
        if (passwordOkCommand == null) {
            passwordOkCommand = new Command("Ok", Command.OK, 0);
        }
        return passwordOkCommand;
    }

    private Command getSelectCommand() {
        if (selectCommand == null) {
            // Gives the list a visible Select command, which commandAction treats the same as
            // List.SELECT_COMMAND.
            selectCommand = new Command("Select", Command.OK, 0);
        }
        return selectCommand;
    }
}
