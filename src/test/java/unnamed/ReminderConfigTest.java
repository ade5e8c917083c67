package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The settings, templates and policy-number range tables read from the shipped resources.
 */
public class ReminderConfigTest {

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
        assertEquals(ReminderConfig.anniversaryNames[1], ReminderConfig.allNames[3]);
    }

    @Test
    public void policyNumbersFindTheirRangeFile() {
        assertEquals("1", ReminderConfig.findPolicy("123456789"));
        assertEquals("2", ReminderConfig.findPdPolicy("250000000"));
        assertEquals("1", ReminderConfig.findSbPolicy("199999999"));
        assertEquals("", ReminderConfig.findPolicy("300000000"));
        // a prefix of three or more digits is compared with the bounds' leading digits
        assertArrayEquals(new String[] {"2"}, ReminderConfig.getPolicyIds("234"));
        assertArrayEquals(new String[0], ReminderConfig.getPolicyIds("999"));
    }
}
