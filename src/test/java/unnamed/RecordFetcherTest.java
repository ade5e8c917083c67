package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * RecordFetcher on the shipped birthdays, called directly where no screen reaches the case.
 */
public class RecordFetcherTest {

    private static final String BIRTHDAYS = "/props/Birthday/Birthday.txt";

    @Test
    public void aNumericKeyIsComparedInTheGivenColumn() {
        // the first birthday on day 12 (column 2) is SlNo 1
        String[] row = new RecordFetcher(12, 2, BIRTHDAYS).findMatchingRow();
        // Index 1 of the row found holds the name.
        assertEquals("PATIL MEENA", row[1]);
    }

    @Test
    public void aSecondMatchingLoadReadsTheFileAgain() {
        // day 15 comes after the two rows of day 12
        RecordFetcher day = new RecordFetcher("15", 2, BIRTHDAYS);
        day.loadMatchingPairs();
        // A second load must still give two pairs, so it replaces the first load's pairs rather
        // than adding to them.
        day.loadMatchingPairs();
        assertEquals(2, day.getPairs().size());
        assertEquals("PAWAR NEHA", ((String[]) day.getPairs().elementAt(1))[0]);
    }
}
