/*
 * Works "5. Premium Due", and once "6. S.B. / Maturity", through Phone: the group, holder and
 * day-range searches, their paged list canvases, the detail and reminder boxes, and the composer
 * they open. Many commands pass through a "Processing" form first, so go and after wait until
 * current() is a new screen object whose title is not "Processing" before anything is asserted.
 * The page size lives in the static ClientApplication.PAGE_SIZE, so it is reset before each test,
 * and the tests that change it put it back in finally. Expected rows and totals come from the
 * shipped data files and the month named in TITLE.
 */
package dc.jme.mmlips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Calendar;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

import unnamed.ReminderConfig;

/**
 * 5. Premium Due: by group, by policy holder and by due date, down to the premium details and
 * the reminder SMS in the composer.
 */
public class PremiumDueTest {
    /**
     * Title of the premium-due menu and also of the search forms reached from it; after an alert
     * is dismissed, waitFor(TITLE) finds the form again.
     */
    private static final String TITLE = "Premium Due for Dec-2026";
    /**
     * The group and holder forms share this label; blank text lists every record, as
     * noAlertsAndAnEmptyTextListsAll checks.
     */
    private static final String SEARCH = "Enter Search Text or Leave Blank in order to get all records:";
    /**
     * Added to every composed message after the shown text.
     */
    private static final String SIGNATURE = "\n\nKindly contact 4 details - LIPS Agent";

    @Before
    public void pageSizeAsAtStart() {
        // as Accept on the disclaimer sets it; another test class may have changed it
        Phone.app();
        ClientApplication.PAGE_SIZE = ReminderConfig.getPageSize();
    }

    /** Opens this search of 5. Premium Due from the main list. */
    private static void open(String entry) {
        Phone.show(Phone.app().getModuleList());
        Phone.select("5. Premium Due");
        // Kept so after() can tell when the chosen search form has replaced the menu.
        Displayable list = Phone.waitFor(TITLE);
        Phone.select(entry);
        after(list);
    }

    /** Presses the command and waits for the next screen (not the Processing form). */
    private static Displayable go(String label) {
        // The old screen is compared by identity, not by title, because a result screen can share
        // its title with the one before.
        Displayable before = Phone.current();
        Phone.press(label);
        return after(before);
    }

    private static Displayable after(Displayable before) {
        long end = System.currentTimeMillis() + 10000;
        // Keeps waiting while the screen is unchanged or is the Processing form, for up to 10
        // seconds.
        while ((Phone.current() == before || "Processing".equals(Phone.current().getTitle()))
                && System.currentTimeMillis() < end) {
            Phone.sleep(50);
        }
        assertTrue("screen did not change", Phone.current() != before);
        return Phone.current();
    }

    private static String text() {
        return ((TextBox) Phone.current()).getString();
    }

    private static void assertRows(String[][] expected) {
        String[][] rows = Phone.rows();
        // Checking the lengths first gives a clear failure; rows are then compared as lists so a
        // mismatch shows the cells.
        assertEquals(expected.length, rows.length);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(java.util.Arrays.asList(expected[i]), java.util.Arrays.asList(rows[i]));
        }
    }

    /** The composer opened by this send command: its To number and message. */
    private static void assertComposer(String send, String number, String message) {
        // go asserts the composer came up; the final Back returns to the sending screen, so
        // callers can send again from it.
        assertEquals("SMS Composer", go(send).getTitle());
        assertEquals(number, Phone.field("To :").getString());
        assertEquals(message, Phone.field("Message : ").getString());
        go("Back");
    }

    @Test
    public void searchGroupLeadsToPremiumDetailsAndTheReminder() {
        open("-> Search Group");
        Phone.field(SEARCH).setString("SH");
        go("Search");
        // "SH" matches one group whose due total is 31850; its holders below split it as 30700 +
        // 1150.
        assertRows(new String[][] {{"SHARMA RAJESH", "31850"}});
        go("Policy Holder");
        assertRows(new String[][] {{"SHARMA RAJESH", "30700"}, {"SHARMA SUNITA", "1150"}});
        go("Back");
        go("Policies");
        // RAJESH's two policies, 24500 + 6200, make up his 30700.
        assertRows(new String[][] {{"SHARMA RAJESH", "123450001", "05-12-2026", "24500"},
            {"SHARMA RAJESH", "223450002", "20-12-2026", "6200"}, {"SHARMA SUNITA", "123450003", "05-12-2026", "1150"}});
        // Row 2 is the third row, SUNITA's policy.
        Phone.row(2);
        assertEquals("Premium Details", go("Premium Details").getTitle());
        String details = text();
        assertTrue(details, details.startsWith("Premium Details of the SHARMA SUNITA\nPolicy No:123450003\n"
                + "Plan/Term/PPT:814/15/15\nSum Assured:200000\nMode:Mly\nPremium:1150\nDue Date:05-12-2026\n"));
        // Client sends go to the holder's number and group sends to the group's number, with the
        // same message.
        assertComposer("Send To Client", "9822000003", details + SIGNATURE);
        assertComposer("Send To Group", "9822000001", details + SIGNATURE);
        go("Back");
        // the group's reminder goes to the group only
        assertEquals("SHARMA RAJESH", go("SMS").getTitle());
        assertFalse(Phone.has("Send To Client"));
        // The group's reminder quotes the group total, 31850.
        assertTrue(text(), text().startsWith("Please note Rs.31850 is due for premium payment on ur LIC policies."));
        assertComposer("Send To Group", "9822000001", text() + SIGNATURE);
        go("Back");
        assertEquals("SHARMA RAJESH", go("Contact Info").getTitle());
        go("Back");
        // Two Backs leave the contact list and the holder screen, so the group list comes back
        // unchanged; two more reach the form and then the menu, which is a List.
        go("Back");
        assertRows(new String[][] {{"SHARMA RAJESH", "31850"}});
        go("Back");
        assertEquals(SEARCH, Phone.field(SEARCH).getLabel());
        assertTrue(go("Back") instanceof javax.microedition.lcdui.List);
    }

    @Test
    public void searchPolicyHolderLeadsToPoliciesAndTheReminder() {
        open("-> Search Policy Holder");
        // Text with a space still matches: "sharma s" finds only SHARMA SUNITA.
        Phone.field(SEARCH).setString("sharma s");
        go("Search");
        assertRows(new String[][] {{"SHARMA SUNITA", "1150"}});
        assertEquals("SHARMA SUNITA", go("Contact Info").getTitle());
        go("Back");
        assertEquals("SHARMA SUNITA", go("SMS").getTitle());
        // The holder's reminder has a header, a column line, then one "name - amount" line.
        assertEquals("Please note Rs.1150 is due for premium payment on ur LIC policies. Details are as under:\n"
                + "Name - Due Amt\nSHARMA SUNITA - 1150", text());
        assertComposer("Send To Client", "9822000003", text() + SIGNATURE);
        go("Back");
        go("Policies");
        // The holder's policy list has no name column: number, due date, premium.
        assertRows(new String[][] {{"123450003", "05-12-2026", "1150"}});
        go("Policy Details");
        assertTrue(text(), text().startsWith("Policy Details of SHARMA SUNITA\nPolicy No:123450003\n"));
        assertComposer("Send To Group", "9822000001", text() + SIGNATURE);
        go("Back");
        go("Back");
        go("Back");
        // Backing out to the form keeps the text that was typed.
        assertEquals("sharma s", Phone.field(SEARCH).getString());
    }

    @Test
    public void searchDueDateWiseListsTheDaysOfTheRange() {
        open("-> Search Due Date Wise");
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals("" + today, Phone.field("Day From :").getString());
        // The form opens on today's day of the month and today plus 7, capped at 31; on the 28th
        // it shows 28 and 31.
        assertEquals("" + Math.min(today + 7, 31), Phone.field("Day To :").getString());
        Phone.field("Day From :").setString("5");
        Phone.field("Day To :").setString("5");
        go("Show");
        // A row with an empty second cell is a due-day header; the holders due that day follow it.
        assertRows(new String[][] {{"  * 5-Dec-2026 *", ""}, {"SHARMA RAJESH", "24500"}, {"SHARMA SUNITA", "1150"}});
        // Row 2 skips the header and RAJESH, so it selects SUNITA.
        Phone.row(2);
        go("Policies");
        assertRows(new String[][] {{"123450003", "05-12-2026", "1150"}});
        go("Policy Details");
        assertTrue(text(), text().startsWith("Policy Details of SHARMA SUNITA\nPolicy No - 123450003\n"));
        assertComposer("Send To Client", "9822000003", text() + SIGNATURE);
        go("Back");
        assertEquals("SHARMA SUNITA", go("SMS").getTitle());
        // This reminder prints the amount with ".0" and names the single policy, unlike the
        // holder-search reminder.
        assertEquals("Please note that a premium of Rs.1150.0 for LIC policy 123450003 is due on 05-12-2026.", text());
        assertComposer("Send To Client", "9822000003", text() + SIGNATURE);
        go("Back");
        go("Back");
        // Two Backs return to the day list; row 1 is RAJESH.
        Phone.row(1);
        assertEquals("SHARMA RAJESH", go("Contact Info").getTitle());
        go("Back");
        go("Back");
        // The form keeps the From day that was entered.
        assertEquals("5", Phone.field("Day From :").getString());
    }

    @Test
    public void noMatchAlertsAndAnEmptyTextListsAll() {
        open("-> Search Group");
        Phone.field(SEARCH).setString("xyz");
        go("Search");
        assertEquals("No Record Found", Phone.alertText());
        Phone.dismiss();
        Phone.waitFor(TITLE);
        Phone.field(SEARCH).setString("");
        go("Search");
        // Blank text lists every group with a premium due: two here.
        assertRows(new String[][] {{"PATIL VIJAY", "21400"}, {"SHARMA RAJESH", "31850"}});

        open("-> Search Policy Holder");
        Phone.field(SEARCH).setString("q");
        go("Search");
        assertEquals("No Record Found", Phone.alertText());
        Phone.dismiss();
        Phone.waitFor(TITLE);
        Phone.field(SEARCH).setString("");
        go("Search");
        // All three holders; 30700 + 1150 again give the 31850 of SHARMA RAJESH's group.
        assertRows(new String[][] {{"PATIL VIJAY", "21400"}, {"SHARMA RAJESH", "30700"}, {"SHARMA SUNITA", "1150"}});
    }

    @Test
    public void dayRangeMustLieInTheMonthAndHoldADueDay() {
        open("-> Search Due Date Wise");
        // In order: day 0 and day 32 are out of range, blank From is not a number, From above To,
        // and a valid range that holds no due day.
        String[][] cases = {{"0", "5"}, {"5", "32"}, {"", "5"}, {"20", "5"}, {"21", "31"}};
        String[] alerts = {"Please input valid numeric days ranging from 1 to 31 in the textbox.",
            "Please input valid numeric days ranging from 1 to 31 in the textbox.",
            "Please input valid numeric days ranging from 1 to 31 in the textbox.",
            "From Date must be less than To Date.", "No Record Found"};
        for (int i = 0; i < cases.length; i++) {
            Phone.field("Day From :").setString(cases[i][0]);
            Phone.field("Day To :").setString(cases[i][1]);
            go("Show");
            assertEquals(alerts[i], Phone.alertText());
            Phone.dismiss();
            Phone.waitFor(TITLE);
        }
        // 20 to 20 is a valid one-day range that does hold dues.
        Phone.field("Day From :").setString("20");
        Phone.field("Day To :").setString("20");
        go("Show");
        assertRows(new String[][] {{"  * 20-Dec-2026 *", ""}, {"PATIL VIJAY", "21400"}, {"SHARMA RAJESH", "6200"}});
    }

    @Test
    public void anEmptyDayToRunsToTheEndOfTheMonth() {
        open("-> Search Due Date Wise");
        // From 20 with To left blank runs to the month's end; RAJESH's row then opens only his
        // policy due on the 20th, not the one due on the 5th.
        fromTwentiethToTheEnd(new String[][] {{"  * 20-Dec-2026 *", ""}, {"PATIL VIJAY", "21400"}, {"SHARMA RAJESH", "6200"}},
            2, new String[][] {{"223450002", "20-12-2026", "6200"}});

        // The same blank To rule on S.B./Maturity, where the policy row shows "Mat" where the
        // premium list shows a due date.
        Phone.show(Phone.app().getModuleList());
        Phone.select("6. S.B. / Maturity");
        Displayable list = Phone.waitFor("SB/Maturity for Dec-2026");
        Phone.select("-> Search Due Date Wise");
        after(list);
        fromTwentiethToTheEnd(new String[][] {{"  * 25-Dec-2026 *", ""}, {"PATIL MEENA", "480000"}},
            1, new String[][] {{"223450006", "Mat", "480000"}});
    }

    /** On a date-wise form: Day From 20, Day To empty, the list, then the policies of one row; back out. */
    private static void fromTwentiethToTheEnd(String[][] due, int row, String[][] policies) {
        Phone.field("Day From :").setString("20");
        Phone.field("Day To :").setString("");
        go("Show");
        assertRows(due);
        Phone.row(row);
        go("Policies");
        assertRows(policies);
        go("Back");
        go("Back");
        // The third Back leaves the form for its menu.
        go("Back");
    }

    @Test
    public void aPolicyListSmsTotalsEveryPolicyOfTheRow() throws Exception {
        // The stored page size and the static field are both set to 1, so every list pages one row
        // at a time.
        RecordStore store = RecordStore.openRecordStore("pagesizeRecordStore", true);
        store.addRecord("1".getBytes(), 0, 1);
        store.closeRecordStore();
        ClientApplication.PAGE_SIZE = 1;
        try {
            open("-> Search Due Date Wise");
            Phone.field("Day From :").setString("1");
            Phone.field("Day To :").setString("31");
            go("Show");
            // Page 1 holds only the first day header, so the next page is RAJESH's row for that
            // day.
            go("Next Page");
            go("Policies");
            assertRows(new String[][] {{"123450001", "05-12-2026", "24500"}});
            assertEquals("SHARMA RAJESH", go("SMS").getTitle());
            // The policy list shows one policy per page, yet the reminder totals both of the
            // holder's policies in the range: 24500 + 6200 = 30700.
            assertTrue(text(), text().startsWith("Please note Rs.30700.0 is due for premium payment"));
            go("Back");
            go("Back");
            go("Back");
            go("Back");
        } finally {
            // Deleting the record and reloading from ReminderConfig puts both back for later
            // tests.
            RecordStore.deleteRecordStore("pagesizeRecordStore");
            ClientApplication.PAGE_SIZE = ReminderConfig.getPageSize();
        }
    }

    @Test
    public void aNameMatchingMoreThan500RowsPagesOn() throws Exception {
        // Each file gets 501 rows, Z1000 to Z1500, with the extra columns its list reads; "z"
        // matches them all.
        File groups = Phone.rows501("PD/PDGPSummGroupNamewiseZ.txt", "\t100");
        File holders = Phone.rows501("PD/PDPHSummNamewiseZ.txt", "\t1\tZ\t100");
        try {
            String[] searches = {"-> Search Group", "-> Search Policy Holder"};
            for (int i = 0; i < searches.length; i++) {
                open(searches[i]);
                Phone.field(SEARCH).setString("z");
                go("Search");
                go("Next Page");
                // The second page starts at Z1005, so paging goes on past the first five rows of a
                // result over 500 rows.
                assertEquals("Z1005", Phone.rows()[0][0]);
            }
        } finally {
            // Deleted so later name searches don't find the Z rows.
            groups.delete();
            holders.delete();
        }
    }

    @Test
    public void dueListPagesBetweenItsEnds() {
        open("-> Search Due Date Wise");
        Phone.field("Day From :").setString("1");
        Phone.field("Day To :").setString("31");
        go("Show");
        // Headers count as rows, so the first page holds five rows: two day headers and three
        // holders.
        assertEquals(5, Phone.rows().length);
        assertFalse(Phone.has("Previous Page"));
        go("Next Page");
        // Page 2 holds the one row left, RAJESH on the 20th, so neither end offers a move past it.
        assertRows(new String[][] {{"SHARMA RAJESH", "6200"}});
        assertFalse(Phone.has("Next Page"));
        // the row on page 2 opens its own holder's policies of the range
        go("Policies");
        // Both of his policies in the range appear, not only the 6200 of the row that was
        // selected.
        assertRows(new String[][] {{"123450001", "05-12-2026", "24500"}, {"223450002", "20-12-2026", "6200"}});
        go("Back");
        go("Previous Page");
        assertRows(new String[][] {{"  * 5-Dec-2026 *", ""}, {"SHARMA RAJESH", "24500"}, {"SHARMA SUNITA", "1150"},
            {"  * 20-Dec-2026 *", ""}, {"PATIL VIJAY", "21400"}});
    }
}
