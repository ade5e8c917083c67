/*
 * Drives the running MIDlet through Phone along the three searches under "4. Policies". Each test
 * opens the module list, fills a search form and presses Search, then walks forward through list
 * canvases, detail boxes, contact lists and the SMS composer, asserting titles, rows and text, and
 * comes back by Back. Every step waits for the expected title before it reads, because screens
 * change on other threads. The paging tests change the page size through Phone.pageSize and
 * restore it to 5 in finally, since ClientApplication.PAGE_SIZE is static and shared by every
 * later test in the run.
 */
package dc.jme.mmlips;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

import unnamed.PolicySearchController;
import unnamed.PolicySearchController2;
import unnamed.PolicySearchController3;
import unnamed.ReminderConfig;

/**
 * 4. Policies: search by group, by policy holder and by policy number down to the policy details,
 * the summaries and contacts on the way, and the SMS composer opened from the details.
 */
public class PoliciesTest {

    /** From the main list into "4. Policies" and one of its searches, with this text. */
    private static void search(String entry, String form, String label, String text) {
        // Showing the module list directly resets navigation, so each search starts from the same
        // screen whatever an earlier test, or an undismissed alert, left current.
        Phone.show(Phone.app().getModuleList());
        Phone.select("4. Policies");
        // The menu reached from "4. Policies" is titled "Policy Details", the same title the
        // detail box has further down.
        Phone.waitFor("Policy Details");
        Phone.select(entry);
        Phone.waitFor(form);
        // Phone.field matches the label exactly, trailing space and colon included, so a changed
        // label on the form fails the test here.
        Phone.field(label).setString(text);
        // Search leads either to a result list or to an alert; callers wait for whichever they
        // expect.
        Phone.press("Search");
    }

    private static void byGroup(String text) {
        search("-> Search Group", "Search Group", "Enter Search Text :", text);
    }

    private static void byHolder(String text) {
        search("-> Search Policy Holder", "Search Policy Holder", "Enter Search Text :", text);
    }

    private static void byNumber(String text) {
        // Policy numbers have their own form and label; the minimum of three digits is checked in
        // shortEmptyOrUnmatchedSearchesGetTheirAlerts.
        search("-> Search Policies", "Search Policies", "Enter Policy No. (min.3 digits)", text);
    }

    /** The text of the detail or summary box now shown under this title. */
    private static String box(String title) {
        // Waiting on the title first matters: just after a press, current() can still be the
        // previous screen, which is not a TextBox.
        Phone.waitFor(title);
        return ((TextBox) Phone.current()).getString();
    }

    /** Presses a paging command and waits for the new page of this title. */
    private static void page(String label, String title) {
        // A new page keeps its title, so waitFor alone would return the old page at once; the loop
        // first waits up to 100 × 50 ms for a different screen object, then checks the title.
        Object before = Phone.current();
        Phone.press(label);
        for (int i = 0; i < 100 && Phone.current() == before; i++) {
            Phone.sleep(50);
        }
        Phone.waitFor(title);
    }

    private static void assertContact(String name, String mobile) {
        // A contact list is titled with the person's name, and its second entry holds the first
        // mobile number.
        List contacts = (List) Phone.waitFor(name);
        assertEquals("Mobile1 :" + mobile, contacts.getString(1));
    }

    @Test
    public void groupLeadsToItsHoldersTheirPoliciesAndThePolicyDetails() {
        // "sharma" matches one group, SHARMA RAJESH, whose summary counts 2 holders and 3
        // policies; the holder list below shows both holders.
        byGroup("sharma");
        Phone.waitFor("Policies --> Groups");
        assertArrayEquals(new String[][] {{"SHARMA RAJESH"}}, Phone.rows());
        Phone.press("Insurance Summary");
        assertTrue(box("Insurance Summary").startsWith("Insurance Summary of SHARMA RAJESH\nPolicy Holders:2\nNo.of Policies:3\n"));
        Phone.press("Back");
        Phone.waitFor("Policies --> Groups");
        Phone.press("Contact Info");
        assertContact("SHARMA RAJESH", "9822000001");
        Phone.press("Back");
        Phone.waitFor("Policies --> Groups");
        Phone.press("Policy Holders");
        Phone.waitFor("Policy Holders in Group");
        assertArrayEquals(new String[][] {{"SHARMA RAJESH", "800000", "49300"}, {"SHARMA SUNITA", "200000", "13800"}}, Phone.rows());
        Phone.press("Policies");
        Phone.waitFor("List of Policies for Policy Holder");
        assertArrayEquals(new String[][] {{"SHARMA RAJESH", "123450001"}, {"SHARMA RAJESH", "223450002"}}, Phone.rows());
        // Row 1 is the second row, so Policy Details opens 223450002 and not the first policy.
        Phone.row(1);
        Phone.press("Policy Details");
        assertTrue(box("Policy Details").startsWith("Policy No:223450002\nName:SHARMA RAJESH\nPlan/Term/PPT:814/20/20\n"));
        Phone.press("Back");
        Phone.waitFor("List of Policies for Policy Holder");
        Phone.press("Back");
        Phone.waitFor("Policy Holders in Group");
        Phone.row(1);
        Phone.press("Contact Info");
        assertContact("SHARMA SUNITA", "9822000003");
        Phone.press("Back");
        Phone.waitFor("Policy Holders in Group");
        Phone.press("Back");
        Phone.waitFor("Policies --> Groups");
        // Policies pressed on the group screen lists every policy of the group, so the third row
        // holds 123450003, which neither holder list above showed.
        Phone.press("Policies");
        Phone.waitFor("List of Policies for Group");
        assertEquals("123450003", Phone.rows()[2][1]);
        Phone.press("Back");
        Phone.waitFor("Policies --> Groups");
        Phone.press("Back");
        // Back from the group list returns to the search form, not to the menu.
        Phone.assertScreen("Search Group");
    }

    @Test
    public void holderSearchLeadsToTheHolderPoliciesSummaryAndContact() {
        byHolder("sharma");
        Phone.waitFor("List of Policy Holder");
        assertArrayEquals(new String[][] {{"SHARMA RAJESH", "800000", "49300"}, {"SHARMA SUNITA", "200000", "13800"}}, Phone.rows());
        Phone.press("Policies");
        // The title here is "PolicyHolder" with no space, unlike the group path's "Policy Holder";
        // waitFor compares exactly.
        Phone.waitFor("List of Policies for PolicyHolder");
        Phone.row(1);
        Phone.press("Policy Details");
        assertTrue(box("Policy Details").startsWith("Policy No:223450002\nName:SHARMA RAJESH\n"));
        Phone.press("Back");
        Phone.waitFor("List of Policies for PolicyHolder");
        Phone.press("Back");
        Phone.waitFor("List of Policy Holder");
        Phone.row(1);
        Phone.press("Insurance Summary");
        String summary = box("Insurance Summary");
        assertTrue(summary.startsWith("Insurance Summary of the SHARMA SUNITA\nNo.of Policies:1\n"));
        // The holder's summary must not contain any mobile number.
        assertTrue(summary.indexOf("Mobile") < 0);
        Phone.press("Back");
        Phone.waitFor("List of Policy Holder");
        Phone.press("Contact Info");
        assertContact("SHARMA SUNITA", "9822000003");
        Phone.press("Back");
        Phone.waitFor("List of Policy Holder");
        Phone.press("Back");
        Phone.assertScreen("Search Policy Holder");
    }

    @Test
    public void policyNumberListsItsPoliciesWithTheirDetails() {
        // A number search matches by prefix: "2234" finds three policies of three different
        // holders.
        byNumber("2234");
        Phone.waitFor("List of Policies");
        assertArrayEquals(new String[][] {{"SHARMA RAJESH", "223450002"}, {"PAWAR NEHA", "223450005"}, {"PATIL MEENA", "223450006"}},
                Phone.rows());
        Phone.row(1);
        Phone.press("Policy Details");
        // Full equality pins the whole detail text: field order, separators and no trailing
        // newline.
        assertEquals("Policy No:223450005\nName:PAWAR NEHA\nPlan/Term/PPT:75/20/15\nSum Assured:150000\nMode:Yly\nPremium:9800\n"
                + "DOC:08-12-2016\nFUP:12/2027", box("Policy Details"));
        Phone.press("Back");
        Phone.waitFor("List of Policies");
        Phone.press("Back");
        Phone.assertScreen("Search Policies");
    }

    @Test
    public void sendToPolicyHolderOrGroupOpensTheComposerWithTheirNumber() {
        byNumber("123");
        Phone.waitFor("List of Policies");
        Phone.row(1);
        Phone.press("Policy Details");
        // The expected message is the detail text, a fixed sentence and the signature from
        // ReminderConfig; it is read before Send because the composer replaces the box.
        String message = box("Policy Details") + "\n\nKindly contact 4 details - " + ReminderConfig.getSignature();
        Phone.press("Send To Policy Holder");
        Phone.waitFor("SMS Composer");
        assertEquals("9822000003", Phone.field("To :").getString());
        assertEquals(message, Phone.field("Message : ").getString());
        // Back from the composer returns to the detail box, so the group send below composes the
        // same message to the group's number.
        Phone.press("Back");
        Phone.waitFor("Policy Details");
        Phone.press("Send To Group");
        Phone.waitFor("SMS Composer");
        assertEquals("9822000001", Phone.field("To :").getString());
        assertEquals(message, Phone.field("Message : ").getString());
        Phone.press("Back");
        Phone.assertScreen("Policy Details");
    }

    @Test
    public void shortEmptyOrUnmatchedSearchesGetTheirAlerts() {
        // Empty text, text under three digits and whitespace-only text all get this one alert; the
        // alerts are never dismissed, since the next search shows the module list over them.
        String enter = "Please Enter Data to be searched!!";
        byNumber("");
        assertEquals(enter, Phone.alertText());
        byNumber("12");
        assertEquals(enter, Phone.alertText());
        byNumber("999"); // in no range of PoliciesIndex.txt
        assertEquals("No Record Found", Phone.alertText());
        byNumber("1239"); // in range of Policies1, no such policy
        assertEquals("No Record Found", Phone.alertText());
        byHolder("  ");
        assertEquals(enter, Phone.alertText());
        byHolder("sawant"); // a client who holds no policy
        assertEquals("No Record Found", Phone.alertText());
        byGroup("");
        assertEquals(enter, Phone.alertText());
        byGroup("XYZ");
        assertEquals("No Record Found", Phone.alertText());
    }

    @Test
    public void aNewSearchOnTheSameControllerStartsOnPageOne() throws Exception {
        // pageSize opens the record store before it restarts the app, so the MIDlet has to be
        // running first.
        Phone.app();
        try {
            // One row per page, so three matches take three pages and Next Page is offered.
            Phone.pageSize("1");

            // The controllers are built here and their search methods called directly, so one
            // instance runs both searches and the second must begin again on page one: no Previous
            // Page, and the first row is the one selected.
            PolicySearchController numbers = new PolicySearchController();
            numbers.search("123");
            Phone.waitFor("List of Policies");
            page("Next Page", "List of Policies");
            Phone.press("Back");
            Phone.waitFor("Search Policies");
            numbers.search("123");
            Phone.waitFor("List of Policies");
            assertFalse(Phone.has("Previous Page"));
            Phone.press("Policy Details");
            assertTrue(box("Policy Details").startsWith("Policy No:123450001\n"));

            PolicySearchController2 groups = new PolicySearchController2();
            groups.searchGroup("s");
            Phone.waitFor("Policies --> Groups");
            page("Next Page", "Policies --> Groups");
            Phone.press("Back");
            Phone.waitFor("Search Group");
            groups.searchGroup("s");
            Phone.waitFor("Policies --> Groups");
            assertFalse(Phone.has("Previous Page"));
            Phone.press("Contact Info");
            assertContact("SAWANT PRAKASH", "9822000007");

            PolicySearchController3 holders = new PolicySearchController3();
            holders.search("p");
            Phone.waitFor("List of Policy Holder");
            page("Next Page", "List of Policy Holder");
            Phone.press("Back");
            Phone.waitFor("Search Policy Holder");
            holders.search("p");
            Phone.waitFor("List of Policy Holder");
            assertFalse(Phone.has("Previous Page"));
            Phone.press("Policies");
            Phone.waitFor("List of Policies for PolicyHolder");
            assertEquals("PATIL MEENA", Phone.rows()[0][0]);
        } finally {
            // null deletes the stored size and restarts, bringing PAGE_SIZE back to 5 for later
            // tests; pageSize asserts that itself.
            Phone.pageSize(null);
        }
    }

    @Test
    public void longListsPageWithNextAndPrevious() throws Exception {
        Phone.app();
        try {
            // With two rows per page, "123" (three policies) gives a page of 2 and a page of 1.
            Phone.pageSize("2");

            byNumber("123");
            Phone.waitFor("List of Policies");
            assertEquals(2, Phone.rows().length);
            page("Next Page", "List of Policies");
            assertArrayEquals(new String[][] {{"PATIL VIJAY", "123450004"}}, Phone.rows());
            Phone.press("Policy Details");
            assertTrue(box("Policy Details").startsWith("Policy No:123450004\n"));
            Phone.press("Back");
            Phone.waitFor("List of Policies");
            // Back from the details leaves the list on page 2, so Previous Page goes to page 1,
            // starting at 123450001.
            page("Previous Page", "List of Policies");
            assertEquals("123450001", Phone.rows()[0][1]);

            // "p" matches at least three holders: page 1 begins with PATIL MEENA and page 2 with
            // PAWAR NEHA.
            byHolder("p");
            Phone.waitFor("List of Policy Holder");
            assertEquals(2, Phone.rows().length);
            page("Next Page", "List of Policy Holder");
            assertEquals("PAWAR NEHA", Phone.rows()[0][0]);
            Phone.press("Policies");
            Phone.waitFor("List of Policies for PolicyHolder");
            assertArrayEquals(new String[][] {{"PAWAR NEHA", "223450005"}}, Phone.rows());
            Phone.press("Back");
            Phone.waitFor("List of Policy Holder");
            page("Previous Page", "List of Policy Holder");
            assertEquals("PATIL MEENA", Phone.rows()[0][0]);
        } finally {
            Phone.pageSize(null);
        }
    }
}
