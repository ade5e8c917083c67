package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * RecordSearch on the shipped sample files, called directly where no screen reaches the case.
 */
public class RecordSearchTest {

    private static final String POLICIES = "/props/Policy/Policies1.txt";

    @Test
    public void aSecondCallOnTheSameInstanceReadsTheFileAfresh() {
        // group 102 is the last row, after two rows of group 101
        RecordSearch group = new RecordSearch("102", 1, 0, POLICIES);
        group.setExactMatch(true);
        group.loadRecords();
        // Emptying the records between calls means a count of one shows the second call found the
        // row again, rather than keeping a leftover from the first.
        group.setRecords(new Vector());
        group.loadRecords();
        assertEquals(1, group.getRecords().size());

        // policy 123450003 is line 3; the first call has no room for rows, the second has one
        RecordSearch policy = new RecordSearch("123450003", 2, 0, POLICIES);
        assertArrayEquals(new int[] {3, 3}, policy.getLineRange(0, 0));
        assertEquals(0, policy.getRecords().size());
        assertArrayEquals(new int[] {3, 3}, policy.getLineRange(0, 1));
        assertEquals(1, policy.getRecords().size());

        RecordSearch groups = new RecordSearch("s", 2, 0, "/props/Client/GroupNamewiseS.txt");
        // Clearing with null must leave an empty list that a later load still fills.
        groups.clearSummaries(null);
        assertEquals(0, groups.getSummaries().size());
        groups.loadSummaries();
        assertEquals(2, groups.getSummaries().size());
    }

    @Test
    public void aRangeSearchKeepsEveryRowOfTheKeyInRange() {
        // group 101 is due on the 5th, the 20th, then the 5th again
        RecordSearch due = new RecordSearch("101", 0, 0, "/props/PD/PDPolicyGroupIDwiseS.txt");
        due.setExactMatch(true);
        due.loadRecordsInRange(5, 5, 5);
        assertEquals(2, due.getRecords().size());
        // The second row kept is the third in the file, so the scan skipped the row in between
        // rather than stopping at it.
        assertEquals("123450003", ((String[]) due.getRecords().elementAt(1))[4]);

        // a one-character cell ("0" under Extra Prem.) is read as its number
        RecordSearch extra = new RecordSearch("101", 1, 0, POLICIES);
        extra.setExactMatch(true);
        extra.loadRecordsInRange(0, 0, 12);
        assertEquals(2, extra.getRecords().size());
    }
}
