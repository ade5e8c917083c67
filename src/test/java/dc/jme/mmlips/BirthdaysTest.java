/*
 * UI tests of the birthday and wedding-anniversary modules, driven through the Phone helper. Each
 * test goes back to the main list, opens a module and enters a day. It then checks the rows, the
 * contact list, the SMS composer with its greeting and templates, the paging commands or the alert
 * that refuses the day. The expected names, numbers and ages come from the application's sample
 * data.
 */
package dc.jme.mmlips;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import javax.microedition.lcdui.List;

import org.junit.Test;

/**
 * "2. Birthdays" and "3. Wedding Anniversary": the clients of a day, their contact, the greeting SMS.
 */
public class BirthdaysTest {
    /**
     * These are the labels of the day fields, used to find each field on its form.
     */
    private static final String BIRTHDAY_DAY =
        "Enter the day for which you want to view the birthdays for the month of Dec-2026";
    private static final String ANNIVERSARY_DAY =
        "Enter the day for which you want to view the wedding anniversaries for the month of Dec-2026";
    /**
     * Added to every greeting after a blank line; contactThenSms expects it at the end of the
     * composed message.
     */
    private static final String SIGNATURE = "\n\nFrom LIPS Agent";

    /**
     * Back to the main list by the Back of both day forms, as a user goes (a module opened again
     * without it reuses the day field still owned by the old form), then opens the module and
     * shows the given day.
     */
    private static void showDay(String module, String title, String label, String day) {
        Phone.show(Phone.app().getBirthdayMainForm());
        Phone.press("Back");
        Phone.show(Phone.app().getAnniversaryMainForm());
        Phone.press("Back");
        // Both day forms have been left, so the main list must be on screen before a module is
        // chosen.
        Phone.waitFor("MM - LIPS");
        Phone.select(module);
        Phone.waitFor(title);
        Phone.field(label).setString(day);
        Phone.press("Show");
    }

    private static void assertRows(String[][] expected) {
        String[][] rows = Phone.rows();
        // The row count is checked first; then only the first two columns of each row are
        // compared, in order.
        assertEquals(expected.length, rows.length);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(expected[i][0], rows[i][0]);
            assertEquals(expected[i][1], rows[i][1]);
        }
    }

    /** Contact Info on row n of the list, then SMS; checks the composer and its Templates list. */
    private static void contactThenSms(int n, String name, String number, String greeting, String[] templates) {
        // Rows count from 0, so 1 selects the second client of the day.
        Phone.row(n);
        Phone.press("Contact Info");
        List contact = (List) Phone.waitFor(name);
        // Entry 1 of the contact list holds the first mobile number, written as "Mobile1 :"
        // followed by the number.
        assertEquals("Mobile1 :" + number, contact.getString(1));
        Phone.press("SMS");
        Phone.waitFor("SMS Composer");
        assertEquals(number, Phone.field("To :").getString());
        // Expected message is "Dear <name>," then a new line, the module's greeting and the
        // signature.
        assertEquals("Dear " + name + ",\n" + greeting + SIGNATURE, Phone.field("Message : ").getString());
        Phone.press("Templates");
        List list = (List) Phone.waitFor("Templates List");
        // Counting first makes a missing or extra template fail before any entry is compared.
        assertEquals(templates.length, list.size());
        for (int i = 0; i < templates.length; i++) {
            assertEquals(templates[i], list.getString(i));
        }
    }

    private static void assertAlert(String text, String backTo) {
        // The alert must carry exactly this text, and its OK must lead back to the screen titled
        // backTo.
        assertEquals(text, Phone.alertText());
        Phone.press("OK");
        Phone.assertScreen(backTo);
    }

    @Test
    public void birthdaysOfADayLeadToTheContactAndTheBirthdayGreeting() {
        showDay("2. Birthdays", "Birthdays", BIRTHDAY_DAY, "12");
        Phone.assertScreen("Birthdays for 12th Dec-2026");
        assertRows(new String[][] {{"PATIL MEENA", "45"}, {"SHARMA RAJESH", "50"}});
        contactThenSms(1, "SHARMA RAJESH", "9822000001", "Wishing you a very happy birthday.",
            new String[] {"Many happy returns of the day <<name>>", "Wishing <<name>> a great year ahead"});
    }

    @Test
    public void anniversariesOfADayLeadToTheContactAndTheAnniversaryGreeting() {
        showDay("3. Wedding Anniversary", "Wedding Anniversary", ANNIVERSARY_DAY, "15");
        Phone.assertScreen("Anniversary for 15th Dec-2026");
        assertRows(new String[][] {{"SHARMA RAJESH", "26"}, {"SHARMA SUNITA", "26"}});
        contactThenSms(1, "SHARMA SUNITA", "9822000003", "Wishing you a very happy wedding anniversary.",
            new String[] {"Happy wedding anniversary <<name>>", "Best wishes to <<name>> on your anniversary"});
    }

    @Test
    public void backWalksFromTheContactToTheListTheDayFormAndTheMainList() {
        // Today's day of month with no leading zero, such as "7". A day form that is opened again
        // must show it instead of the "12" entered earlier.
        String today = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String[][] modules = {{"2. Birthdays", "Birthdays", BIRTHDAY_DAY, "12", "Birthdays for 12th Dec-2026"},
            {"3. Wedding Anniversary", "Wedding Anniversary", ANNIVERSARY_DAY, "12", "Anniversary for 12th Dec-2026"}};
        for (int m = 0; m < modules.length; m++) {
            String[] mod = modules[m];
            showDay(mod[0], mod[1], mod[2], mod[3]);
            Phone.waitFor(mod[4]);
            Phone.row(0);
            Phone.press("Contact Info");
            Phone.waitFor("PATIL MEENA");
            Phone.press("SMS");
            Phone.waitFor("SMS Composer");
            Phone.press("Back");
            // Each Back goes one step up: composer, contact, day list, day form, then the main
            // list.
            Phone.waitFor("PATIL MEENA");
            Phone.press("Back");
            Phone.waitFor(mod[4]);
            Phone.press("Back");
            Phone.waitFor(mod[1]);
            Phone.press("Back");
            Phone.waitFor("MM - LIPS");
            Phone.select(mod[0]);
            Phone.waitFor(mod[1]);
            assertEquals(today, Phone.field(mod[2]).getString());
        }
    }

    @Test
    public void dayOutOfRangeEmptyOrNotANumberIsRefused() {
        // Above 31, below 1, empty and not a number: each value is refused, by both modules, with
        // that module's own alert.
        String[] bad = {"32", "0", "", "-"};
        for (int i = 0; i < bad.length; i++) {
            showDay("2. Birthdays", "Birthdays", BIRTHDAY_DAY, bad[i]);
            assertAlert("Please enter the Birthday between 1 to 31", "Birthdays");
            showDay("3. Wedding Anniversary", "Wedding Anniversary", ANNIVERSARY_DAY, bad[i]);
            assertAlert("Please enter the Anniversary day between 1 to 31", "Wedding Anniversary");
        }
    }

    @Test
    public void dayWithNobodyOrClientWithoutContactSaysNoRecordFound() {
        showDay("2. Birthdays", "Birthdays", BIRTHDAY_DAY, "3");
        assertAlert("No Record Found", "Birthdays");
        // A leading zero gives the same result as day 3 in the birthday module, so "03" is taken
        // as a number.
        showDay("3. Wedding Anniversary", "Wedding Anniversary", ANNIVERSARY_DAY, "03");
        assertAlert("No Record Found", "Wedding Anniversary");
        // Day 28 has clients, but the client shown first has no contact, so Contact Info alerts
        // and returns to the day's list.
        showDay("2. Birthdays", "Birthdays", BIRTHDAY_DAY, "28");
        Phone.waitFor("Birthdays for 28th Dec-2026");
        Phone.press("Contact Info");
        assertAlert("No Record Found", "Birthdays for 28th Dec-2026");
    }

    @Test
    public void longListsPageAndStopAtTheirEnds() {
        // Starts the application over and accepts its opening screen, so this test begins from the
        // main list.
        Phone.restart();
        Phone.press("Accept");
        Phone.waitFor("MM - LIPS");
        String[][] modules = {{"2. Birthdays", "Birthdays", BIRTHDAY_DAY, "Birthdays for 28th Dec-2026", "DESAI ANIL"},
            {"3. Wedding Anniversary", "Wedding Anniversary", ANNIVERSARY_DAY, "Anniversary for 28th Dec-2026", "DESAI ANIL"}};
        for (int m = 0; m < modules.length; m++) {
            String[] mod = modules[m];
            showDay(mod[0], mod[1], mod[2], "28");
            Phone.waitFor(mod[3]);
            // Day 28 has six clients: five on the first page and one left for the second.
            assertEquals(5, Phone.rows().length);
            assertEquals(mod[4], Phone.rows()[0][0]);
            assertCommands(true, false);
            Phone.press("Next Page");
            waitForFirstRow("SAWANT PRAKASH");
            assertEquals(1, Phone.rows().length);
            assertCommands(false, true);
            Phone.press("Contact Info");
            List contact = (List) Phone.waitFor("SAWANT PRAKASH");
            assertEquals("Mobile1 :9822000007", contact.getString(1));
            // Back from the contact returns to the second page, not to the first.
            Phone.press("Back");
            waitForFirstRow("SAWANT PRAKASH");
            Phone.press("Previous Page");
            waitForFirstRow(mod[4]);
            assertCommands(true, false);
        }
    }

    private static void waitForFirstRow(String name) {
        // Polls up to 100 times, 50 ms apart (5 s), until a paged list shows name in its first
        // row. The assertion then reports the row that was actually found.
        for (int i = 0; i < 100 && !(Phone.current() instanceof unnamed.PagedListForm
                && name.equals(Phone.rows()[0][0])); i++) {
            Phone.sleep(50);
        }
        assertEquals(name, Phone.rows()[0][0]);
    }

    /** Next Page and Previous Page are offered only where there is a page to go to. */
    private static void assertCommands(boolean next, boolean previous) {
        // Checked in both directions, so a command that is present where it should not be also
        // fails.
        assertEquals(next, Phone.has("Next Page"));
        assertEquals(previous, Phone.has("Previous Page"));
    }
}
