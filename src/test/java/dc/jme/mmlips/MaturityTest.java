/*
 * UI tests of the S.B./Maturity module along its three routes: by group, by policy holder and by
 * due-date range. Each route goes down to the policies, the details text and the SMS composer's
 * two send commands. The go helper presses a command and polls until a new screen that is not the
 * Processing form is shown. assertRows polls until the paged list shows exactly the expected rows.
 * Paging tests write page size 1 both to the record store and to ClientApplication.PAGE_SIZE, and
 * the @After method removes both before the next test.
 */
package dc.jme.mmlips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Calendar;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

/**
 * 6. S.B. / Maturity: by group, by policy holder and by due date, down to the details and the SMS
 * composer (sample data: PAWAR NEHA SB on 8-Dec, PATIL MEENA maturity on 25-Dec).
 */
public class MaturityTest {
    /**
     * TITLE is the module's list title and also the title of the SMS text box on the group and
     * holder routes. RANGE is the due-date list's title as that screen spells it.
     */
    private static final String TITLE = "SB/Maturity for Dec-2026";
    private static final String SEARCH = "Enter Search Text or Leave Blank in order to get all records:";
    private static final String RANGE = "SB/Matruity for Dec-2026";

    /**
     * Opening with create set to true first makes sure the store exists, so deleteRecordStore has
     * a store to remove. The static size is then set back to 5 for the next test.
     */
    @After
    public void defaultPageSize() throws Exception {
        RecordStore.openRecordStore("pagesizeRecordStore", true).closeRecordStore();
        RecordStore.deleteRecordStore("pagesizeRecordStore");
        ClientApplication.PAGE_SIZE = 5;
    }

    private static void open(String entry) {
        Phone.show(Phone.app().getModuleList());
        Phone.select("6. S.B. / Maturity");
        Phone.waitFor(TITLE);
        Phone.select(entry);
        // Waits up to 10 s for the entry's form.
        for (int i = 0; i < 200 && !(Phone.current() instanceof javax.microedition.lcdui.Form); i++) {
            Phone.sleep(50);
        }
    }

    /** Presses a command and waits for the next screen (not the Processing form; the display switches later). */
    private static void go(String label) {
        Object before = Phone.current();
        Phone.press(label);
        // Ends once the screen has changed and is not Processing, or after 200 × 50 ms (10 s).
        for (int i = 0; i < 200 && (Phone.current() == before || "Processing".equals(Phone.current().getTitle())); i++) {
            Phone.sleep(50);
        }
    }

    private static void search(String entry, String text) {
        open(entry);
        Phone.field(SEARCH).setString(text);
        go("Search");
    }

    private static void days(String from, String to) {
        Phone.field("Day From :").setString(from);
        Phone.field("Day To :").setString(to);
        go("Show");
    }

    /** Waits for the list canvas with these rows (the title of every S.B. list is the same). */
    private static void assertRows(String[][] expected) {
        // Waits up to 10 s. Comparing the deepToString forms makes a failure print both tables.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end
                && !(Phone.current() instanceof unnamed.PagedListForm && same(expected, Phone.rows()))) {
            Phone.sleep(50);
        }
        assertEquals(java.util.Arrays.deepToString(expected), java.util.Arrays.deepToString(Phone.rows()));
    }

    private static boolean same(String[][] a, String[][] b) {
        return java.util.Arrays.deepEquals(a, b);
    }

    private static String text(String title) {
        // Returns the text of the text box with this title.
        return ((TextBox) Phone.waitFor(title)).getString();
    }

    /** Presses a send command on the text box; returns {To, Message} of the SMS composer. */
    private static String[] compose(String command) {
        go(command);
        Phone.waitFor("SMS Composer");
        // Reads the To and Message fields by their labels, which include the trailing " :" as the
        // form shows them.
        return new String[] {Phone.field("To :").getString(), Phone.field("Message : ").getString()};
    }

    private static void assertContact(String name, String entry) {
        List contact = (List) Phone.waitFor(name);
        boolean found = false;
        for (int i = 0; i < contact.size(); i++) {
            // Looks at every entry, so the expected entry may be at any position in the contact
            // list.
            found |= entry.equals(contact.getString(i));
        }
        assertTrue(entry, found);
        // Leaves the contact list again, so the caller carries on from the list it started from.
        go("Back");
    }

    @Test
    public void groupMembersPoliciesDetailsAndSms() {
        // Empty search text lists every group.
        search("-> Search Group", "");
        assertRows(new String[][] {{"PATIL VIJAY", "480000"}, {"SAWANT PRAKASH", "30000"}});
        go("Contact Info");
        assertContact("PATIL VIJAY", "Mobile1 :9822000004");
        go("Policy Holder");
        assertRows(new String[][] {{"PATIL MEENA", "480000"}});
        go("Policies");
        assertRows(new String[][] {{"223450006", "Mat", "25-12-2026", "480000"}});
        go("Policy Details");
        String details = text("Policy Details");
        assertTrue(details, details.startsWith("Policy Details of PATIL MEENA\nPlan/Term/PPT:14/20/20\nPolicy No - 223450006"));
        String[] sms = compose("Send To Client");
        assertEquals("9822000006", sms[0]);
        // The client's message starts with the details text, and more text follows after a blank
        // line.
        assertTrue(sms[1], sms[1].startsWith(details + "\n\n"));
        go("Back");
        // Send To Group addresses the group's own first mobile, the same number its contact list
        // showed.
        assertEquals("9822000004", compose("Send To Group")[0]);
        go("Back");
        // Two Backs: from the composer to the details text, then from the details text to the
        // policies list.
        go("Back");
        assertRows(new String[][] {{"223450006", "Mat", "25-12-2026", "480000"}});
        go("Back");
        assertRows(new String[][] {{"PATIL MEENA", "480000"}});
        go("SMS");
        // SMS from a holder list builds a summary that ends with a "Name - Amt" heading and one
        // line per holder.
        assertTrue(text(TITLE).endsWith("\nName - Amt\nPATIL MEENA - 480000"));
        assertEquals("9822000004", compose("Send To Group")[0]);
        go("Back");
        go("Back");
        go("Back");
        assertRows(new String[][] {{"PATIL VIJAY", "480000"}, {"SAWANT PRAKASH", "30000"}});
        go("Back");
        Phone.assertScreen(TITLE);
    }

    @Test
    public void policyHolderPoliciesDetailsAndSms() {
        search("-> Search Policy Holder", "PAW");
        assertRows(new String[][] {{"PAWAR NEHA", "30000"}});
        go("Contact Info");
        assertContact("PAWAR NEHA", "Mobile1 :9822000008");
        go("Policies");
        assertRows(new String[][] {{"223450005", "SB", "08-12-2026", "30000"}});
        go("Policy Details");
        assertTrue(text("Policy Details").startsWith("Policy Details of PAWAR NEHA\n"));
        go("Back");
        go("SMS");
        String benefit = "Pleased to inform that u r due to receive Rs.30000 on LIC policy 223450005 (PAWAR NEHA)"
                + " on a/c of Survival Benefit.";
        assertEquals(benefit, text(TITLE));
        String[] sms = compose("Send To Client");
        assertEquals("9822000008", sms[0]);
        assertTrue(sms[1], sms[1].startsWith(benefit + "\n\n"));
        go("Back");
        // On the holder route, Send To Group goes to the number of the holder's group, not the
        // holder's own number.
        assertEquals("9822000007", compose("Send To Group")[0]);
        go("Back");
        go("Back");
        // Three Backs lead from the composer through the text box and the policies list to the
        // holder list.
        go("Back");
        assertRows(new String[][] {{"PAWAR NEHA", "30000"}});
        go("Back");
        Phone.assertScreen(TITLE);
    }

    @Test
    public void dueDateRangePoliciesDetailsAndSms() {
        open("-> Search Due Date Wise");
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals("" + day, Phone.field("Day From :").getString());
        // The range defaults to today through today + 7, capped at 31: on day 20 the range is
        // 20–27, on day 27 it is 27–31.
        assertEquals("" + Math.min(day + 7, 31), Phone.field("Day To :").getString());
        days("1", "31");
        // Each due date comes as a heading row with an empty amount, followed by the holders due
        // on that date.
        assertRows(new String[][] {{"  * 8-Dec-2026 *", ""}, {"PAWAR NEHA", "30000"},
            {"  * 25-Dec-2026 *", ""}, {"PATIL MEENA", "480000"}});
        // Row 1 is the first holder, under the first date heading.
        Phone.row(1);
        go("Contact Info");
        assertContact("PAWAR NEHA", "Mobile1 :9822000008");
        Phone.row(3);
        go("Policies");
        // Policies reached by due date have three columns, without the due-date column of the
        // group route.
        assertRows(new String[][] {{"223450006", "Mat", "480000"}});
        go("Policy Details");
        assertTrue(text("Policy Details").startsWith("Policy Details of PATIL MEENA\n"));
        go("Back");
        go("SMS");
        String maturity = "Pleased to inform u that policy 223450006 (PATIL MEENA) is maturing on 25-12-2026"
                + " with est.mat amt. of Rs.480000.";
        assertEquals(maturity, text("Policy Details"));
        String[] sms = compose("Send To Client");
        assertEquals("9822000006", sms[0]);
        assertTrue(sms[1], sms[1].startsWith(maturity + "\n\n"));
        go("Back");
        assertEquals("9822000004", compose("Send To Group")[0]);
        go("Back");
        go("Back");
        go("Back");
        assertRows(new String[][] {{"  * 8-Dec-2026 *", ""}, {"PAWAR NEHA", "30000"},
            {"  * 25-Dec-2026 *", ""}, {"PATIL MEENA", "480000"}});
        go("Back");
        // Back from the list leads to the due-date form, looked up here by its Day From field.
        Phone.field("Day From :");
        go("Back");
        Phone.assertScreen(TITLE);
    }

    @Test
    public void noMatchAndDaysOutOfRangeGiveAlerts() {
        search("-> Search Group", "X");
        assertEquals("No Record Found", Phone.alertText());
        search("-> Search Policy Holder", "X");
        assertEquals("No Record Found", Phone.alertText());
        open("-> Search Due Date Wise");
        // Empty, 0, 32 and a three-digit value all get the same alert. The range form is then
        // shown again directly for the next pair.
        String[][] wrong = {{"", "5"}, {"0", "5"}, {"1", "32"}, {"123", "5"}};
        for (int i = 0; i < wrong.length; i++) {
            days(wrong[i][0], wrong[i][1]);
            assertEquals("Please input valid numeric days ranging from 1 to 31 in the textbox.", Phone.alertText());
            Phone.show(Phone.app().getMaturityRangeForm());
        }
        // A From day later than the To day is refused with its own alert.
        days("20", "10");
        assertEquals("From Date must be less than To Date.", Phone.alertText());
        Phone.show(Phone.app().getMaturityRangeForm());
        // No policy falls due between days 1 and 5.
        days("1", "5");
        assertEquals("No Record Found", Phone.alertText());
        Phone.show(Phone.app().getMaturityRangeForm());
        go("Back");
        Phone.assertScreen(TITLE);
    }

    @Test
    public void aNameMatchingMoreThan500RowsPagesOn() throws Exception {
        // Phone.rows501 adds data files that match the search "z"; finally deletes them, so later
        // tests see only the sample data.
        File groups = Phone.rows501("SB/SBGPSummGroupNamewiseZ.txt", "\t100");
        File holders = Phone.rows501("SB/SBPHSummNamewiseZ.txt", "\t1\tZ\t100");
        try {
            String[][] second = new String[5][];
            // After Next Page, the second page is expected to hold five consecutive Z rows, each
            // with amount 100.
            for (int i = 0; i < 5; i++) {
                second[i] = new String[] {"Z" + (1005 + i), "100"};
            }
            search("-> Search Group", "z");
            go("Next Page");
            assertRows(second);
            search("-> Search Policy Holder", "z");
            go("Next Page");
            assertRows(second);
        } finally {
            groups.delete();
            holders.delete();
        }
    }

    @Test
    public void listsPageWithNextAndPreviousOnlyWhereRowsRemain() throws Exception {
        // Both the stored and the in-memory page size are set to 1, so each page holds one row;
        // @After undoes both.
        RecordStore store = RecordStore.openRecordStore("pagesizeRecordStore", true);
        store.addRecord("1".getBytes(), 0, 1);
        store.closeRecordStore();
        ClientApplication.PAGE_SIZE = 1;

        search("-> Search Group", "");
        assertRows(new String[][] {{"PATIL VIJAY", "480000"}});
        assertFalse(Phone.has("Previous Page"));
        go("Next Page");
        assertRows(new String[][] {{"SAWANT PRAKASH", "30000"}});
        assertFalse(Phone.has("Next Page"));
        // Policy Holder is opened from the second page, and Back returns to that same page.
        go("Policy Holder");
        assertRows(new String[][] {{"PAWAR NEHA", "30000"}});
        go("Back");
        go("Previous Page");
        assertRows(new String[][] {{"PATIL VIJAY", "480000"}});

        search("-> Search Policy Holder", "");
        go("Next Page");
        assertRows(new String[][] {{"PAWAR NEHA", "30000"}});
        assertFalse(Phone.has("Next Page"));
        go("Previous Page");
        assertRows(new String[][] {{"PATIL MEENA", "480000"}});

        open("-> Search Due Date Wise");
        days("1", "31");
        // Due-date rows page one at a time, so each date heading takes a page of its own: heading,
        // holder, heading, holder.
        go("Next Page");
        assertRows(new String[][] {{"PAWAR NEHA", "30000"}});
        go("Policies");
        assertRows(new String[][] {{"223450005", "SB", "30000"}});
        go("Back");
        go("Next Page");
        // The third page shows only the second date's heading, so its wait is on the list title
        // rather than on rows.
        Phone.waitFor(RANGE);
        go("Next Page");
        assertRows(new String[][] {{"PATIL MEENA", "480000"}});
        assertFalse(Phone.has("Next Page"));
        go("Previous Page");
        // Previous from the last holder shows its date heading alone.
        assertRows(new String[][] {{"  * 25-Dec-2026 *", ""}});
        // Two Backs lead from the list to the due-date form and then to the module list.
        go("Back");
        go("Back");
        Phone.assertScreen(TITLE);
    }

}
