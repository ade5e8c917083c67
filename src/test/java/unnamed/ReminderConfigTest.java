/*
 * Checks ReminderConfig against the shipped resources. load() fills its static settings, template
 * arrays and range tables once, and each test reads that shared state. The template test points
 * msgTemplatePath at a file it writes, then restores the path and reloads in a finally block, so
 * later tests see the shipped templates again. One test loads a separate copy of the class to see
 * its getters before anything is loaded.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Calendar;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The settings, templates and policy-number range tables read from the shipped resources.
 */
public class ReminderConfigTest {

    /**
     * Runs once before any test, because every test reads the static fields that loadReminders
     * fills.
     */
    @BeforeClass
    public static void load() {
        ReminderConfig.loadReminders();
    }

    @Test
    public void tabSeparatedRowsSkipTheHeaderLine() {
        Vector rows = new RecordFetcher().loadRows("/props/Settings.txt");
        String[] first = (String[]) rows.elementAt(0);
        assertEquals("Birthday", first[0]);
        assertEquals("01-12-2026", first[4]);
        // Each row is checked, not just the first, so a header row anywhere in the result would
        // fail.
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(false, "Key".equals(((String[]) rows.elementAt(i))[0]));
        }
    }

    @Test
    public void settingsAreLookedUpByKey() {
        assertEquals("Dec-2026", ReminderConfig.getBirthdaySetting());
        assertEquals("01-12-2026", ReminderConfig.getBirthdayDetail());
        assertEquals("1", ReminderConfig.getPremiumDueFrom());
        assertEquals("31", ReminderConfig.getMaturityTo());
        assertEquals("Premium Due for Dec-2026", ReminderConfig.getPremiumDueDescription());
        assertEquals("Basic", ReminderConfig.getPolicyType());
    }

    @Test
    public void templatesAreSplitByType() {
        assertEquals(2, ReminderConfig.birthdayNames.length);
        assertEquals(2, ReminderConfig.anniversaryNames.length);
        assertEquals(ReminderConfig.birthdayNames[0], ReminderConfig.allNames[0]);
        // allNames holds the birthday names first, then the anniversary names. With two of each,
        // anniversaryNames[1] lands at index 2 + 1 = 3.
        assertEquals(ReminderConfig.anniversaryNames[1], ReminderConfig.allNames[3]);
    }

    @Test
    public void moreThanTwentyFiveTemplatesOfAKindAllLoad() throws Exception {
        // Writing under the classpath root lets the resource path "/reminder-test/MsgTemplate.txt"
        // find the file.
        File dir = new File(new File(ReminderConfigTest.class.getResource("/").toURI()), "reminder-test");
        dir.mkdirs();
        StringBuffer rows = new StringBuffer("Id\tType\tMessage\n");
        for (int i = 1; i <= 26; i++) {
            rows.append(i).append("\tBirthday\tWish ").append(i).append('\n');
        }
        // After 26 birthday rows, this row is the 27th template, so in allNames it sits at index
        // 26.
        rows.append("27\tAnniversary\tCheers\n");
        Writer w = new FileWriter(new File(dir, "MsgTemplate.txt"));
        w.write(rows.toString());
        w.close();
        String shipped = ReminderConfig.msgTemplatePath;
        ReminderConfig.msgTemplatePath = "/reminder-test/MsgTemplate.txt";
        try {
            ReminderConfig.loadReminders();
            assertEquals(26, ReminderConfig.birthdayNames.length);
            assertEquals("Cheers", ReminderConfig.allNames[26]);
        } finally {
            // Restores the path and reloads, since the other tests share the static arrays this
            // test replaced.
            ReminderConfig.msgTemplatePath = shipped;
            ReminderConfig.loadReminders();
        }
    }

    @Test
    public void beforeSettingsLoadTheFromToGettersGiveTheCurrentYear() throws Exception {
        // a fresh copy of the class, whose settings are not loaded yet
        ClassLoader fresh = new URLClassLoader(
            new URL[] {ReminderConfig.class.getProtectionDomain().getCodeSource().getLocation()}, null);
        Class config = fresh.loadClass(ReminderConfig.class.getName());
        assertEquals(Integer.toString(Calendar.getInstance().get(Calendar.YEAR)),
            config.getMethod("getPremiumDueFrom").invoke(null));
    }

    @Test
    public void policyNumbersFindTheirRangeFile() {
        assertEquals("1", ReminderConfig.findPolicy("123456789"));
        assertEquals("2", ReminderConfig.findPdPolicy("250000000"));
        assertEquals("1", ReminderConfig.findSbPolicy("199999999"));
        // A number outside every range gives an empty string, not null.
        assertEquals("", ReminderConfig.findPolicy("300000000"));
        // a prefix of three or more digits is compared with the bounds' leading digits
        assertArrayEquals(new String[] {"2"}, ReminderConfig.getPolicyIds("234"));
        assertArrayEquals(new String[0], ReminderConfig.getPolicyIds("999"));
    }
}
