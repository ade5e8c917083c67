/*
 * Drives the settings screens the way a user does and checks that what is entered reaches
 * ReminderConfig, ClientApplication.PAGE_SIZE and the screens that use those values, also after
 * Phone.restart. forgetSettings deletes the five setting stores around every test, so each test
 * starts from the defaults (page size 5, signature "LIPS Agent"). openSetting and showBirthdays
 * reach their screens by selecting entries by their visible text and waiting on screen titles, so
 * renaming a label or a title breaks them.
 */
package dc.jme.mmlips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.ReminderConfig;

/**
 * Settings kept in record stores, Processed Info and About us, each from the main list.
 */
public class SettingsTest {
    /**
     * Every record store the settings screens write. A store left out here would carry a saved
     * value from one test into the next.
     */
    private static final String[] STORES = {"pagesizeRecordStore", "signaturerecordstore",
        "Birthdaytemplaterecordstore", "anniversarytemplaterecordstore", "PasswordRecordStore"};

    /**
     * Runs before as well as after, so a store left by another test class cannot change the
     * defaults these tests check.
     */
    @Before
    @After
    public void forgetSettings() throws Exception {
        // Called first because the record store calls need the emulator's device, which this
        // helper starts.
        Phone.app();
        for (int i = 0; i < STORES.length; i++) {
            // Opening with create set to true makes sure the store exists, so the delete cannot
            // fail for a setting that was never saved. Closing comes first because MIDP refuses to
            // delete a store that is still open.
            RecordStore.openRecordStore(STORES[i], true).closeRecordStore();
            RecordStore.deleteRecordStore(STORES[i]);
        }
    }

    /**
     * Leaves the chosen entry's screen opening. The caller waits for its title before typing into
     * it.
     */
    private static void openSetting(String entry) {
        Phone.show(Phone.app().getModuleList());
        Phone.select("7. Settings");
        Phone.waitFor("Settings");
        Phone.select(entry);
    }

    /** The birthdays of day in December, opened from the main list as a user does. */
    private static void showBirthdays(String day) {
        // Starts from the birthday form and goes Back to the main list so the Birthdays entry is
        // opened from there. The awaited title always uses "th", so only days such as 12 or 28
        // work here (28 gives "Birthdays for 28th Dec-2026").
        Phone.show(Phone.app().getBirthdayMainForm());
        Phone.press("Back");
        Phone.waitFor("MM - LIPS");
        Phone.select("2. Birthdays");
        Phone.waitFor("Birthdays");
        Phone.field("Enter the day for which you want to view the birthdays for the month of Dec-2026").setString(day);
        Phone.press("Show");
        Phone.waitFor("Birthdays for " + day + "th Dec-2026");
    }

    @Test
    public void pageSizeIsKeptAcrossARestart() {
        assertEquals(5, ReminderConfig.getPageSize());
        openSetting("-> PageSize");
        Phone.waitFor("Page Size Setter");
        // Each pair is an input and the alert it must raise: empty, 4 and 501, one on each side of
        // the accepted range 5..500.
        String[][] refused = {{"", "Please enter Page size"}, {"4", "Please enter Page size between 5 to 500"},
            {"501", "Please enter Page size between 5 to 500"}};
        for (int i = 0; i < refused.length; i++) {
            Phone.field("Enter Page Size:").setString(refused[i][0]);
            Phone.press("Ok");
            assertEquals(refused[i][1], Phone.alertText());
            Phone.dismiss();
            // Each refusal must return to the setter before the next value is typed.
            Phone.waitFor("Page Size Setter");
        }
        Phone.field("Enter Page Size:").setString("7");
        Phone.press("Ok");
        Phone.waitFor("Settings");
        // The saved size takes effect at once, not only after a restart.
        assertEquals(7, ClientApplication.PAGE_SIZE);
        Phone.restart();
        // Accept is needed because no password store exists, so the restart opens the disclaimer
        // and not Sign-In.
        Phone.press("Accept");
        Phone.waitFor("MM - LIPS");
        assertEquals(7, ClientApplication.PAGE_SIZE);
        // the six birthdays of the 28th, five a page before, now on one page
        showBirthdays("28");
        assertEquals(6, Phone.rows().length);
    }

    @Test
    public void signatureAndDefaultMessagesComeFromTheStoreBeforeSettingsTxt() {
        assertEquals("LIPS Agent", ReminderConfig.getSignature());
        openSetting("-> Signature");
        Phone.waitFor("Signature Setter");
        // A single space counts as no signature.
        Phone.field("Enter Signature :").setString(" ");
        Phone.press("Ok");
        assertEquals("Please enter signature", Phone.alertText());
        Phone.dismiss();
        Phone.waitFor("Signature Setter");
        Phone.field("Enter Signature :").setString("Ravi, agent 9800000000 ");
        Phone.press("Ok");
        Phone.waitFor("Settings");
        // The trailing space typed above is gone, so the saved signature is trimmed ("Ravi, agent
        // 9800000000 " is stored as "Ravi, agent 9800000000").
        assertEquals("Ravi, agent 9800000000", ReminderConfig.getSignature());

        assertEquals("Wishing you a very happy birthday.", ReminderConfig.getBirthdayTemplate());
        Phone.select("-> Birthday Template");
        Phone.waitFor("Default Birthday Template");
        Phone.field("Default Message : ").setString("Many happy returns!");
        Phone.press("Ok");
        Phone.waitFor("Settings");
        assertEquals("Many happy returns!", ReminderConfig.getBirthdayTemplate());
        // The anniversary template keeps its default, so saving the birthday template does not
        // touch it.
        assertEquals("Wishing you a very happy wedding anniversary.", ReminderConfig.getAnniversaryTemplate());

        // a later greeting uses both
        showBirthdays("12");
        Phone.row(1);
        Phone.press("Contact Info");
        Phone.waitFor("SHARMA RAJESH");
        Phone.press("SMS");
        Phone.waitFor("SMS Composer");
        // The greeting is built as "Dear " + name + ",\n" + birthday template + "\n\nFrom " +
        // signature, using both values saved above.
        assertEquals("Dear SHARMA RAJESH,\nMany happy returns!\n\nFrom Ravi, agent 9800000000",
            Phone.field("Message : ").getString());
    }

    @Test
    public void aTemplateFromTheListBecomesTheDefaultMessage() {
        openSetting("-> Anniversary Template");
        Phone.waitFor("Default anniversary Template");
        Phone.press("View List");
        // Picking from this list replaces the default template, with no typing.
        List templates = (List) Phone.waitFor("Templates List");
        assertEquals(2, templates.size());
        Phone.select("Happy wedding anniversary <<name>>");
        // The composer is kept so it can still be checked after Ok has closed it.
        Form composer = (Form) Phone.waitFor("SMS new Composer");
        Phone.press("Ok");
        Phone.waitFor("Settings");
        // Only the prefix is checked, so whatever replaces or keeps <<name>> in the saved text is
        // left open.
        assertTrue(ReminderConfig.getAnniversaryTemplate().startsWith("Happy wedding anniversary"));
        assertEquals(1, composer.size());
    }

    @Test
    public void changedPasswordIsAskedAtTheNextStartAndAnEmptyOneTurnsSignInOff() {
        openSetting("-> Change Password");
        Phone.waitFor("Change Password");
        Phone.field("Password:").setString("my pass");
        Phone.press("Ok");
        assertEquals("Space is not allowed in password!", Phone.alertText());
        Phone.waitFor("Change Password");
        Phone.field("Password:").setString("agent7");
        Phone.press("Ok");
        Phone.waitFor("Settings");
        // Phone.restart returns the first screen shown, and a stored password makes that screen
        // Sign-In.
        assertEquals("Sign-In", Phone.restart().getTitle());

        Phone.app().getSignIn();
        openSetting("-> Change Password");
        Phone.waitFor("Change Password");
        // An empty password is accepted and turns sign-in off, so the next start opens the
        // disclaimer directly.
        Phone.field("Password:").setString("");
        Phone.press("Ok");
        Phone.waitFor("Settings");
        assertEquals("Terms & Conditions", Phone.restart().getTitle());
    }

    @Test
    public void processedInfoListsWhatTheDataCovers() {
        Phone.show(Phone.app().getModuleList());
        Phone.select("8. Processed Info");
        Phone.waitFor("Processed Info");
        String[][] rows = Phone.rows();
        // Only rows 1, 5 and 9 are checked: the month, the covered date range and the value
        // "Basic".
        assertEquals("Dec-2026", rows[1][0]);
        assertEquals("1st  to 31st  Dec-2026", rows[5][0]);
        assertEquals("Basic", rows[9][0]);
        Phone.press("Back");
        // assertScreen does not wait, so Back must already have shown the main list.
        Phone.assertScreen("MM - LIPS");
    }

    @Test
    public void aboutUsShowsTheImageAndVersion() {
        Phone.show(Phone.app().getModuleList());
        Phone.select("9. About us");
        Form about = (Form) Phone.waitFor("About us");
        assertTrue(about.get(0) instanceof ImageItem);
        // The version text starts with two line breaks.
        assertEquals("\n\nVersion : 1.0.0", ((StringItem) about.get(1)).getText());
        Phone.press("Back");
        Phone.assertScreen("MM - LIPS");
    }
}
