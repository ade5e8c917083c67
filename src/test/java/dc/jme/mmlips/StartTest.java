/*
 * Checks the start sequence through Phone.restart, which returns the first screen shown. With no
 * password store, that screen is the Terms & Conditions disclaimer. When a store holds a password,
 * Sign-In comes first. forgetPassword deletes the store after each test, so a stored password does
 * not reach later tests.
 */
package dc.jme.mmlips;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

/**
 * The start: splash, sign-in when a password is stored, the disclaimer, the main list.
 */
public class StartTest {

    @After
    public void forgetPassword() throws Exception {
        // Created if absent, so the delete below cannot fail when a test stored nothing. Closed
        // first because an open store cannot be deleted.
        RecordStore store = RecordStore.openRecordStore("PasswordRecordStore", true);
        store.closeRecordStore();
        RecordStore.deleteRecordStore("PasswordRecordStore");
    }

    @Test
    public void acceptOnTheDisclaimerOpensTheMainList() {
        Phone.restart();
        Phone.assertScreen("Terms & Conditions");
        Phone.press("Accept");
        List main = (List) Phone.waitFor("MM - LIPS");
        assertEquals(9, main.size());
        assertEquals("1. Customers", main.getString(0));
        assertEquals("9. About us", main.getString(8));
        // With no page size store, the default of 5 applies.
        assertEquals(5, ClientApplication.PAGE_SIZE);
    }

    @Test
    public void storedPasswordIsAskedAtTheNextStart() throws Exception {
        RecordStore store = RecordStore.openRecordStore("PasswordRecordStore", true);
        // Stores the password as the six bytes of "agent7" in a single record.
        store.addRecord("agent7".getBytes(), 0, 6);
        store.closeRecordStore();

        Form signIn = (Form) Phone.restart();
        assertEquals("Sign-In", signIn.getTitle());
        TextField password = (TextField) signIn.get(0);

        password.setString("");
        Phone.press("Submit");
        // Each refusal (empty, containing a space, wrong) keeps Sign-In current, so the next
        // attempt reuses the same field.
        assertEquals("Enter the Password !", Phone.alertText());
        Phone.assertScreen("Sign-In");
        password.setString("agent 7");
        Phone.press("Submit");
        assertEquals("Spaces are not allowed in password!", Phone.alertText());
        Phone.assertScreen("Sign-In");
        password.setString("agent8");
        Phone.press("Submit");
        assertEquals("Entered Password is incorrect!", Phone.alertText());
        Phone.assertScreen("Sign-In");
        password.setString("agent7");
        Phone.press("Submit");
        Phone.assertScreen("Terms & Conditions");
    }
}
