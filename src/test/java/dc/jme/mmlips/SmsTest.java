/*
 * Tests the SMS composer opened from contacts, birthdays and policy details, using CustomersTest's
 * helpers to move between screens and wait for them. Sent messages are counted through
 * Connection.SENT, a Vector whose newest element is a String[] of {number, text}. sendAndExpect
 * reads the size before pressing Send, so it works whatever earlier tests have sent. alert and go
 * poll every 50 ms, up to 200 times (about 10 s), because some screens appear only after a delay.
 */
package dc.jme.mmlips;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;

import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/**
 * The SMS composer opened from a contact: Send and its cost alert, templates, Include Addr,
 * Send Business Card (messages go to the stand-in network of stubs/, Connection.SENT).
 */
public class SmsTest {
    /**
     * The signature in effect when no signature store exists. It ends every message built from a
     * template.
     */
    private static final String SIGNATURE = "LIPS Agent";

    /** Customers -> Search Member -> the first match -> Contact Info -> its contact list. */
    private static void contact(String search, String name) {
        // The search text must match only the wanted member first. The name must be the title of
        // the resulting contact list.
        CustomersTest.search("-> Search Member", "Search Member", search);
        Phone.waitFor("Customer List-Members");
        Phone.press("Contact Info");
        CustomersTest.list(name);
    }

    private static String to() {
        // Fields are found by their exact label, including the spaces and colon.
        return Phone.field("To :").getString();
    }

    private static String message() {
        return Phone.field("Message : ").getString();
    }

    /** Waits for the alert with this text (the cost alert may still be up a moment). */
    private static void alert(String text) {
        // Stops as soon as the current screen is an Alert with exactly this text. If it never
        // appears, the assertEquals after the loop reports the text that was shown.
        for (int i = 0; i < 200 && !(Phone.current() instanceof Alert
                && text.equals(((Alert) Phone.current()).getString())); i++) {
            Phone.sleep(50);
        }
        assertEquals(text, Phone.alertText());
    }

    /** Presses a command and waits for the next screen (not the Processing form). */
    private static void go(String label) {
        Object before = Phone.current();
        Phone.press(label);
        // Screens are compared by identity. The loop keeps waiting while the old screen or a
        // "Processing" screen is current, so a command that stays on the same screen costs the
        // full 10 s.
        for (int i = 0; i < 200 && (Phone.current() == before || "Processing".equals(Phone.current().getTitle())); i++) {
            Phone.sleep(50);
        }
    }

    /** Send, OK on the cost alert: the message reaches the network; back in the composer. */
    private static void sendAndExpect(String number, String text) {
        int sent = Connection.SENT.size();
        Phone.press("Send");
        // A short text costs one message.
        assertEquals("THIS MESSAGE WILL COST 1 MESSAGES.", Phone.alertText());
        Phone.press("OK");
        // Waits, because the cost alert can still be current right after OK.
        alert("Message send successfully.... ");
        assertEquals(sent + 1, Connection.SENT.size());
        // The network must receive exactly this number and text as its newest message.
        assertArrayEquals(new String[] {number, text}, (String[]) Connection.SENT.lastElement());
        Phone.dismiss();
        // Dismissing the success alert must return to the composer.
        CustomersTest.form("SMS Composer");
    }

    @Test
    public void sendGoesThroughTheCostAlertToTheNetwork() {
        contact("sharma s", "SHARMA SUNITA");
        Phone.press("SMS");
        CustomersTest.form("SMS Composer");
        assertEquals("9822000003", to());
        // A composer opened with SMS starts with no message text.
        assertEquals("", message());
        Phone.field("Message : ").setString("Your policy papers are ready.");
        sendAndExpect("9822000003", "Your policy papers are ready.");
        // Sending leaves the text in the composer.
        assertEquals("Your policy papers are ready.", message());
        Phone.press("Back");
        CustomersTest.list("SHARMA SUNITA");
        Phone.press("SMS");
        CustomersTest.form("SMS Composer");
        // Opening SMS again after Back gives an empty message, so the earlier text is not kept.
        assertEquals("", message());
        Phone.press("Back");
        CustomersTest.list("SHARMA SUNITA");
    }

    @Test
    public void aTemplateGoesIntoTheMessageWithTheNameAndTheSignature() {
        Phone.show(Phone.app().getBirthdayMainForm());
        Phone.press("Back");
        Phone.waitFor("MM - LIPS");
        Phone.select("2. Birthdays");
        Phone.waitFor("Birthdays");
        Phone.field("Enter the day for which you want to view the birthdays for the month of Dec-2026").setString("12");
        Phone.press("Show");
        Phone.waitFor("Birthdays for 12th Dec-2026");
        // Row 1 of the birthdays on the 12th is SHARMA RAJESH.
        Phone.row(1);
        Phone.press("Contact Info");
        CustomersTest.list("SHARMA RAJESH");
        Phone.press("SMS");
        CustomersTest.form("SMS Composer");
        // go is used because the template list can come after a Processing screen.
        go("Templates");
        Phone.waitFor("Templates List");
        Phone.select("Wishing <<name>> a great year ahead");
        CustomersTest.form("SMS Composer");
        // <<name>> becomes " Mr. SHARMA RAJESH " with spaces on both sides, hence the double
        // spaces around the name. The text is then wrapped in the "Dear" line and the signature
        // line.
        String text = "Dear SHARMA RAJESH,\nWishing  Mr. SHARMA RAJESH  a great year ahead\n\nFrom " + SIGNATURE;
        assertEquals(text, message());
        sendAndExpect("9822000001", text);
        go("Back");
        CustomersTest.list("SHARMA RAJESH");
    }

    @Test
    public void includeAddrAppendsTheAddressOnce() {
        Phone.show(Phone.app().getModuleList());
        Phone.select("6. S.B. / Maturity");
        Phone.waitFor("SB/Maturity for Dec-2026");
        Phone.select("-> Search Group");
        CustomersTest.form("SB/Maturity for Dec-2026");
        // Each step goes through a Processing screen, so go waits past it to the next screen.
        go("Search");
        go("Policy Holder");
        go("Policies");
        go("Policy Details");
        Phone.assertScreen("Policy Details");
        go("Send To Client");
        CustomersTest.form("SMS Composer");
        assertEquals("9822000006", to());
        String before = message();
        // The address block appended by Include Addr. Missing phone numbers show as NA.
        String address = "\n\nADDR. - 4 FC Road Pune\nTel (R) - NA\nTel (O) - NA\nMobile1 - 9822000006\nMobile2 - NA\n";
        Phone.press("Include Addr");
        assertEquals(before + address, message());
        // A second press must leave the text unchanged, so the address is added only once.
        Phone.press("Include Addr");
        assertEquals(before + address, message());
        go("Back");
        Phone.assertScreen("Policy Details");
        // the composer built by that Back keeps Include Addr, but a business card has no address to look up
        contact("patil m", "PATIL MEENA");
        Phone.press("SMS");
        CustomersTest.form("SMS Composer");
        Phone.press("Back");
        CustomersTest.list("PATIL MEENA");
        Phone.press("Send Business Card");
        CustomersTest.form("SMS Composer");
        String card = message();
        Phone.press("Include Addr");
        // Business card text has no address to look up, so Include Addr only raises this alert.
        assertEquals("No Record Found", Phone.alertText());
        Phone.dismiss();
        CustomersTest.form("SMS Composer");
        // The card text is unchanged after the refused lookup.
        assertEquals(card, message());
        Phone.press("Back");
        CustomersTest.list("PATIL MEENA");
    }

    @Test
    public void sendBusinessCardPutsTheContactIntoAMessage() {
        contact("patil v", "PATIL VIJAY");
        // Back clears the card, which collects every contact shown since the last Back
        Phone.press("Back");
        Phone.waitFor("Customer List-Members");
        // Opening Contact Info again after Back leaves PATIL VIJAY as the only contact on the
        // card.
        Phone.press("Contact Info");
        CustomersTest.list("PATIL VIJAY");
        Phone.press("Send Business Card");
        CustomersTest.form("SMS Composer");
        // A business card has no recipient, so To must be filled in by hand.
        assertEquals("", to());
        // One "Label :value\n" line per field of the contact.
        assertEquals("Name :PATIL VIJAY\nAddress :4 FC Road Pune\nMobile1 :9822000004\nMobile2 :9822000005\n"
                + "Email 1 :vijay.patil@example.com\n", message());
        Phone.field("To :").setString("9822000001");
        // The expected sent text is the message trimmed, so the card's final line break does not
        // reach the network.
        sendAndExpect("9822000001", message().trim());
        Phone.press("Back");
        CustomersTest.list("PATIL VIJAY");
    }

    @Test
    public void severalNumbersAreOfferedBeforeTheComposer() {
        contact("sawant", "SAWANT PRAKASH");
        // Even with Mobile2 highlighted, the choice lists Mobile1's number first.
        CustomersTest.highlight("Mobile2");
        Phone.press("SMS");
        ChoiceGroup numbers = CustomersTest.choice();
        assertEquals(2, numbers.size());
        assertEquals("9822000010", numbers.getString(0));
        Phone.press("Back");
        CustomersTest.list("SAWANT PRAKASH");
        Phone.press("SMS");
        // Choosing the second number decides the composer's To field.
        CustomersTest.choice().setSelectedIndex(1, true);
        Phone.press("OK");
        CustomersTest.form("SMS Composer");
        assertEquals("9822000011", to());
        Phone.press("Back");
        CustomersTest.list("SAWANT PRAKASH");
    }

    @Test
    public void emptyToIsRefusedLongTextsCostMoreAndCancelSendsNothing() {
        contact("patil m", "PATIL MEENA");
        Phone.press("SMS");
        CustomersTest.form("SMS Composer");
        int sent = Connection.SENT.size();
        Phone.field("To :").setString("");
        Phone.field("Message : ").setString("Hello");
        Phone.press("Send");
        // An empty To is refused before any cost alert, so nothing is sent.
        assertEquals("Enter atleast 1 recepient in the To field.", Phone.alertText());
        Phone.dismiss();
        CustomersTest.form("SMS Composer");
        Phone.field("To :").setString("9822000006");
        // Pairs of text and expected message count: 159 characters cost 1, 161 cost 2 and 330 cost
        // 3.
        String[][] costs = {{"", "1"}, {"x", "1"}, {"159", "1"}, {"161", "2"}, {"330", "3"}};
        for (int i = 0; i < costs.length; i++) {
            StringBuffer text = new StringBuffer(costs[i][0]);
            // The i > 1 guard keeps "" and "x" as literal texts, since parseInt would throw on
            // them. From i = 2 on, the cell gives a length and the text is padded with 'y' up to
            // it (for example "159" plus 156 of 'y').
            while (i > 1 && text.length() < Integer.parseInt(costs[i][0])) {
                text.append('y');
            }
            Phone.field("Message : ").setString(text.toString());
            Phone.press("Send");
            assertEquals("THIS MESSAGE WILL COST " + costs[i][1] + " MESSAGES.", Phone.alertText());
            // Cancel on the cost alert returns to the composer without sending.
            Phone.press("Cancel");
            CustomersTest.form("SMS Composer");
        }
        // None of the refused or cancelled sends reached the network.
        assertEquals(sent, Connection.SENT.size());
        Phone.press("Back");
        CustomersTest.list("PATIL MEENA");
    }
}
