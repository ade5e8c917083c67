/*
 * UI tests of the Customers module: group and member searches, the contact lists they lead to,
 * member lists, voice calls and the paging commands. Calls are checked through the URLs that the
 * application hands to the platform. A static listener on the emulator's messages collects these
 * URLs into REQUESTS, so each test clears REQUESTS before it looks for a call. The helpers poll
 * the current screen every 50 ms until the expected kind of screen appears. They then compare
 * titles, entries or rows with the sample data.
 */
package dc.jme.mmlips;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Customers: search groups and members, their contact lists, calls.
 */
public class CustomersTest {

    /** The URLs the program asked the phone to handle (platformRequest), oldest first. */
    private static final Vector REQUESTS = new Vector();

    static {
        // The listener is registered once, when the class loads, and stays for every test in the
        // run.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable t) {
                if (text != null && text.indexOf("URL: ") >= 0) {
                    // Keeps only what follows "URL: " (5 characters), such as "tel:9822000006".
                    REQUESTS.addElement(text.substring(text.indexOf("URL: ") + 5));
                }
            }
        });
    }

    /** From the main list: Customers, then one of its entries, and a search for text. */
    static void search(String entry, String title, String text) {
        // Starts from the module list every time, whatever screen the previous step left on
        // display.
        Phone.show(Phone.app().getModuleList());
        Phone.select("1. Customers");
        list("Customers");
        Phone.select(entry);
        form(title);
        Phone.field("Enter Search Text :").setString(text);
        Phone.press("Search");
    }

    /** Waits for a form with this title (the View form has its contact list's title). */
    static void form(String title) {
        // Waits up to 200 × 50 ms (10 s) for any Form; assertScreen then checks its title.
        for (int i = 0; i < 200 && !(Phone.current() instanceof Form); i++) {
            Phone.sleep(50);
        }
        Phone.assertScreen(title);
    }

    /** Waits for the choice of number and returns its choices. */
    static ChoiceGroup choice() {
        // The number choice is recognised as a Form whose first item is a ChoiceGroup, which sets
        // it apart from the other forms.
        for (int i = 0; i < 200 && !(Phone.current() instanceof Form && ((Form) Phone.current()).size() > 0
                && ((Form) Phone.current()).get(0) instanceof ChoiceGroup); i++) {
            Phone.sleep(50);
        }
        // If the wait ran out, this cast fails on whatever screen is shown.
        return (ChoiceGroup) ((Form) Phone.current()).get(0);
    }

    static List list(String title) {
        // Waits the same 10 s for any List before the title is checked and the list is returned.
        for (int i = 0; i < 200 && !(Phone.current() instanceof List); i++) {
            Phone.sleep(50);
        }
        Phone.assertScreen(title);
        return (List) Phone.current();
    }

    static String entries() {
        List list = (List) Phone.current();
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            // Every entry is followed by "|", so two entries give "A|B|", which the tests compare
            // as one string.
            s += list.getString(i) + "|";
        }
        return s;
    }

    /** Moves the cursor of the current list onto the entry starting with this text. */
    static void highlight(String start) {
        List list = (List) Phone.current();
        // The loop does not stop at the first match, so when several entries start with the text,
        // the last one stays selected.
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).startsWith(start)) {
                list.setSelectedIndex(i, true);
            }
        }
    }

    static void firstRow(String name) {
        // Polls up to 10 s until a paged list has name in its first row.
        for (int i = 0; i < 200 && !(Phone.current() instanceof unnamed.PagedListForm
                && name.equals(Phone.rows()[0][0])); i++) {
            Phone.sleep(50);
        }
        assertEquals(name, Phone.rows()[0][0]);
    }

    @Test
    public void searchGroupShowsItsContactAndItsMembers() {
        search("-> Search Group", "Search Group", "Sawant");
        Phone.waitFor("Customer List-Groups");
        // deepToString shows one row of one column as "[[NAME]]", so this also checks that exactly
        // one group matched.
        assertEquals("[[SAWANT PRAKASH]]", java.util.Arrays.deepToString(Phone.rows()));
        Phone.press("Contact Info");
        list("SAWANT PRAKASH");
        assertEquals("Address :7 JM Road Pune|Mobile1 :9822000007|Email 1 :prakash.sawant@example.com|", entries());
        Phone.select("Email 1 :prakash.sawant@example.com");
        form("SAWANT PRAKASH");
        // The form opened from an email entry holds that entry's text in its first item.
        assertEquals("Email 1 :prakash.sawant@example.com",
                ((javax.microedition.lcdui.StringItem) ((Form) Phone.current()).get(0)).getText());
        Phone.press("Back");
        list("SAWANT PRAKASH");
        Phone.press("Back");
        Phone.waitFor("Customer List-Groups");
        Phone.press("Show Members");
        list("Customer List-Members");
        assertEquals("PAWAR NEHA|SAWANT PRAKASH|", entries());
        Phone.select("PAWAR NEHA");
        list("PAWAR NEHA");
        assertEquals("Address :9 Baner Road Pune|Mobile1 :9822000008|Mobile2 :9822000009|Email 1 :neha.pawar@example.com|",
                entries());
        Phone.press("Back");
        list("Customer List-Members");
        Phone.press("Back");
        Phone.waitFor("Customer List-Groups");
        Phone.press("Back");
        form("Search Group");
        Phone.press("Back");
        list("Customers");
        Phone.press("Back");
        list("MM - LIPS");
    }

    @Test
    public void searchMemberShowsItsContact() {
        // The expected rows are upper case, so "pa" shows that the search ignores case.
        search("-> Search Member", "Search Member", "pa");
        Phone.waitFor("Customer List-Members");
        assertEquals("[[PATIL MEENA], [PATIL VIJAY], [PAWAR NEHA]]", java.util.Arrays.deepToString(Phone.rows()));
        Phone.row(1);
        Phone.press("Contact Info");
        list("PATIL VIJAY");
        assertEquals("Address :4 FC Road Pune|Mobile1 :9822000004|Mobile2 :9822000005|Email 1 :vijay.patil@example.com|",
                entries());
        Phone.press("Back");
        Phone.waitFor("Customer List-Members");
        Phone.press("Back");
        form("Search Member");
        Phone.press("Back");
        list("Customers");
    }

    @Test
    public void callPlacesOneNumberOrFirstOffersAChoice() {
        search("-> Search Member", "Search Member", "patil m");
        Phone.waitFor("Customer List-Members");
        Phone.press("Contact Info");
        list("PATIL MEENA");
        // Clears earlier URLs, so only the URL from this call is checked.
        REQUESTS.removeAllElements();
        Phone.press("Call");
        form("Voice Call");
        assertEquals("9822000006", Phone.field("Edit the number below to call if it requires:").getString());
        Phone.press("OK");
        // Waits up to 5 s, because the URL can be recorded after the press has returned.
        for (int i = 0; i < 100 && REQUESTS.isEmpty(); i++) {
            Phone.sleep(50);
        }
        // Vector's toString wraps its only element as "[tel:9822000006]", so exactly one request
        // must have been made.
        assertEquals("[tel:9822000006]", REQUESTS.toString());
        // A number made only of a space is refused by an alert, and dismissing the alert leaves
        // the Voice Call form.
        Phone.field("Edit the number below to call if it requires:").setString(" ");
        Phone.press("OK");
        assertEquals("Please enter the number to be dialed.", Phone.alertText());
        Phone.dismiss();
        form("Voice Call");
        Phone.press("Back");
        list("PATIL MEENA");

        search("-> Search Member", "Search Member", "sawant");
        Phone.waitFor("Customer List-Members");
        Phone.press("Contact Info");
        list("SAWANT PRAKASH");
        // Highlighting the second mobile does not skip the choice: both numbers are offered, with
        // the first at index 0.
        highlight("Mobile2");
        Phone.press("Call");
        ChoiceGroup numbers = choice();
        assertEquals(2, numbers.size());
        assertEquals("9822000010", numbers.getString(0));
        Phone.press("Back");
        list("SAWANT PRAKASH");
        Phone.press("Call");
        numbers = choice();
        // Choosing the second number puts it, already filled in, into the Voice Call form.
        numbers.setSelectedIndex(1, true);
        Phone.press("OK");
        form("Voice Call");
        assertEquals("9822000011", Phone.field("Edit the number below to call if it requires:").getString());
        Phone.press("Back");
        list("SAWANT PRAKASH");
        Phone.press("Back");
        Phone.waitFor("Customer List-Members");
    }

    @Test
    public void backFromTheNumberChoiceOfACallReturnsToTheContactEachTime() throws Exception {
        // the screen history is empty, as on a fresh start; the search then holds one entry
        java.lang.reflect.Method reset = ClientApplication.class.getDeclaredMethod("resetHistory");
        // setAccessible lets the reflective call go through whatever access resetHistory is
        // declared with.
        reset.setAccessible(true);
        reset.invoke(Phone.app());
        search("-> Search Member", "Search Member", "sawant");
        Phone.waitFor("Customer List-Members");
        Phone.press("Contact Info");
        // Done twice, so a second Back from the number choice must still return to the contact
        // list.
        for (int i = 0; i < 2; i++) {
            list("SAWANT PRAKASH");
            highlight("Mobile2");
            Phone.press("Call");
            assertEquals(2, choice().size());
            Phone.press("Back");
        }
        list("SAWANT PRAKASH");
    }

    @Test
    public void anEmptyOrUnknownNameIsRefused() {
        String[][] searches = {{"-> Search Group", "Search Group"}, {"-> Search Member", "Search Member"}};
        for (int i = 0; i < searches.length; i++) {
            // Two spaces count as empty text and are refused before any search is made.
            search(searches[i][0], searches[i][1], "  ");
            assertEquals("Please Enter Data to be searched!!", Phone.alertText());
            Phone.dismiss();
            form(searches[i][1]);
            // Neither text matches a group or a member; after each alert the search form stays on
            // screen for the next try.
            String[] unknown = {"zz", "sx"};
            for (int u = 0; u < unknown.length; u++) {
                Phone.field("Enter Search Text :").setString(unknown[u]);
                Phone.press("Search");
                assertEquals("No Record Found", Phone.alertText());
                Phone.dismiss();
                form(searches[i][1]);
            }
        }
    }

    @Test
    public void longListsPageAndStopAtTheirEnds() throws Exception {
        // With one row per page, three matching members give three pages. finally calls
        // pageSize(null) even when an assertion fails.
        Phone.pageSize("1");
        try {
            search("-> Search Member", "Search Member", "s");
            firstRow("SAWANT PRAKASH");
            assertCommands(true, false);
            Phone.press("Next Page");
            firstRow("SHARMA RAJESH");
            // The middle page is the only one that offers both directions.
            assertCommands(true, true);
            Phone.press("Next Page");
            firstRow("SHARMA SUNITA");
            assertEquals(1, Phone.rows().length);
            assertCommands(false, true);
            Phone.press("Contact Info");
            list("SHARMA SUNITA");
            // Back from a contact returns to the page it was opened from, here the last one.
            Phone.press("Back");
            firstRow("SHARMA SUNITA");
            Phone.press("Previous Page");
            firstRow("SHARMA RAJESH");
            Phone.press("Previous Page");
            firstRow("SAWANT PRAKASH");
            assertCommands(true, false);

            // The same text finds two groups, so the group list has two one-row pages.
            search("-> Search Group", "Search Group", "s");
            firstRow("SAWANT PRAKASH");
            assertCommands(true, false);
            Phone.press("Next Page");
            firstRow("SHARMA RAJESH");
            assertCommands(false, true);
            Phone.press("Show Members");
            list("Customer List-Members");
            // The members of a group come as a plain List with every member, not as a paged list.
            assertEquals("SHARMA RAJESH|SHARMA SUNITA|", entries());
            Phone.press("Back");
            firstRow("SHARMA RAJESH");
            Phone.press("Previous Page");
            firstRow("SAWANT PRAKASH");
            Phone.press("Contact Info");
            list("SAWANT PRAKASH");
            Phone.press("Back");
            firstRow("SAWANT PRAKASH");
        } finally {
            Phone.pageSize(null);
        }
    }

    static void assertCommands(boolean next, boolean previous) {
        assertEquals(next, Phone.has("Next Page"));
        assertEquals(previous, Phone.has("Previous Page"));
    }

}
