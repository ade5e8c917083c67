package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Block paging of INDEX families above 500 rows, driven the way PremiumDueScreen.loadRecords and
 * its next/previous handlers drive it: split once, keep the ranges and entries, then a fresh
 * PageSplitter per advance or retreat. The data is written at run time into split-test/ on the
 * test class path: an INDEX (FileName, Records) and three data files, each with a header line.
 */
public class PageSplitterTest {

    private static final int PAGE_SIZE = 30; // maxSize = 500 / 30 * 30 = 480, 16 pages a block
    private static final String DIR = "/split-test/";
    private static final String[] FILES = {"SplitNamewiseA.txt", "SplitNamewiseB.txt", "SplitNamewiseC.txt"};
    private static final int[] COUNTS = {200, 350, 150}; // 700 rows: 480 + 220

    /**
     * Results of the one split in writeDataAndSplit; the tests only read them.
     */
    private static int total;
    private static int splitCount;
    private static int pageCount;
    private static Vector ranges;
    private static Vector entries;

    @BeforeClass
    public static void writeDataAndSplit() throws Exception {
        PageSplitter splitter = split("split-test", COUNTS);
        // The sum of COUNTS.
        total = 700;
        splitCount = splitter.getSplitCount();
        pageCount = splitter.getPageCount();
        ranges = splitter.getRanges();
        entries = splitter.getEntries();
    }

    /** Writes the INDEX and data files of counts into folder, then splits them as the screens do. */
    private static PageSplitter split(String folder, int[] counts) throws Exception {
        // Written under the class path root so "/split-test/..." loads as a resource; this needs
        // the test classes in a directory, not a jar.
        File dir = new File(new File(PageSplitterTest.class.getResource("/").toURI()), folder);
        dir.mkdirs();
        int rows = 0;
        StringBuffer index = new StringBuffer("FileName\tRecords\n");
        // Seq runs across all files, so it is each row's overall number, which assertBlock checks.
        int seq = 0;
        for (int f = 0; f < FILES.length; f++) {
            index.append(FILES[f]).append('\t').append(counts[f]).append('\n');
            StringBuffer data = new StringBuffer("Name\tSeq\tGroupCode\tGroup Name\tDue Amt\n");
            for (int r = 1; r <= counts[f]; r++) {
                seq++;
                // A row such as "B17\t217\t1\tG\t17": file letter with its row number, overall
                // Seq, group 1, group G, due amount.
                data.append((char) ('A' + f)).append(r).append('\t').append(seq).append("\t1\tG\t").append(r).append('\n');
            }
            write(new File(dir, FILES[f]), data.toString());
        }
        write(new File(dir, "SplitNamewiseINDEX.txt"), index.toString());

        // Same pattern as PremiumDueScreen.loadRecords: {2, count + 1, count} per index row.
        Vector indexRows = new RecordFetcher().loadRows("/" + folder + "/SplitNamewiseINDEX.txt");
        int[][] pattern = new int[indexRows.size()][3];
        String[] names = new String[indexRows.size()];
        for (int i = 0; i < indexRows.size(); i++) {
            String[] row = (String[]) indexRows.elementAt(i);
            int count = Integer.parseInt(row[1]);
            pattern[i] = new int[] {2, count + 1, count};
            names[i] = "/" + folder + "/" + row[0];
            rows += count;
        }
        PageSplitter splitter = new PageSplitter(PAGE_SIZE);
        splitter.split(pattern, names, rows);
        return splitter;
    }

    private static void write(File file, String text) throws Exception {
        Writer w = new FileWriter(file);
        try {
            w.write(text);
        } finally {
            w.close();
        }
    }

    /** Rows of the loaded block are the overall rows startOffset+1 .. startOffset+size, in order. */
    private static void assertBlock(PageSplitter s, int offset, int size, String firstName, String lastName) {
        Vector rows = s.getRows();
        assertEquals(offset, s.getStartOffset());
        assertEquals(size, rows.size());
        for (int k = 0; k < rows.size(); k++) {
            // Column 1 is Seq, the overall row number.
            assertEquals(String.valueOf(offset + k + 1), ((String[]) rows.elementAt(k))[1]);
        }
        assertEquals(firstName, ((String[]) rows.elementAt(0))[0]);
        // Needs a block of at least one row.
        assertEquals(lastName, ((String[]) rows.elementAt(size - 1))[0]);
    }

    private static void assertRange(int i, int split, int start, int end, int count, String file) {
        int[] r = (int[]) ranges.elementAt(i);
        // Compares all four fields in one string so a mismatch shows the whole range.
        assertEquals(split + "," + start + "," + end + "," + count, r[0] + "," + r[1] + "," + r[2] + "," + r[3]);
        assertEquals(DIR + file, ((String[]) entries.elementAt(i))[1]);
    }

    @Test
    public void goingForwardGivesTheNextRowsWithOffsetAndPages() {
        assertEquals(2, splitCount);
        assertEquals(16, pageCount);
        // Block 1: all of A and the first 280 rows of B; block 2: the rest of B and all of C.
        // Line numbers count the header as line 1.
        assertEquals(4, ranges.size());
        assertRange(0, 1, 2, 201, 200, FILES[0]);
        assertRange(1, 1, 2, 281, 280, FILES[1]);
        assertRange(2, 2, 282, 351, 70, FILES[1]);
        assertRange(3, 2, 2, 151, 150, FILES[2]);

        PageSplitter first = new PageSplitter(PAGE_SIZE);
        // advance takes the current block number and returns the one it loaded.
        assertEquals(1, first.advance(0, ranges, entries));
        assertBlock(first, 0, 480, "A1", "B280");
        assertEquals(1, first.getFirstPage());
        assertEquals(0, first.getLastPage());
        assertEquals(16, first.getPageCount());

        PageSplitter second = new PageSplitter(PAGE_SIZE);
        assertEquals(2, second.advance(1, ranges, entries));
        assertBlock(second, 480, 220, "B281", "C150");
        assertEquals(1, second.getFirstPage());
        assertEquals(0, second.getLastPage());
        assertEquals(8, second.getPageCount()); // 220 rows: 7 full pages and one of 10
    }

    @Test
    public void goingBackReturnsTheEarlierBlockOnItsLastPage() {
        PageSplitter back = new PageSplitter(PAGE_SIZE);
        // Going back opens the block on its last page: firstPage 16 and lastPage 17, for 16 pages.
        assertEquals(1, back.retreat(2, ranges, entries));
        assertBlock(back, 0, 480, "A1", "B280");
        assertEquals(16, back.getPageCount());
        assertEquals(16, back.getFirstPage());
        assertEquals(17, back.getLastPage());

        // forward and back load the same rows for a block
        PageSplitter forward = new PageSplitter(PAGE_SIZE);
        forward.advance(0, ranges, entries);
        assertEquals(forward.getRows().size(), back.getRows().size());
        for (int k = 0; k < back.getRows().size(); k++) {
            assertEquals(((String[]) forward.getRows().elementAt(k))[0], ((String[]) back.getRows().elementAt(k))[0]);
        }

        PageSplitter toLast = new PageSplitter(PAGE_SIZE);
        assertEquals(2, toLast.retreat(3, ranges, entries));
        assertBlock(toLast, 480, 220, "B281", "C150");
        // Block 2 has 8 pages, so it opens at 8, with 9 as lastPage.
        assertEquals(8, toLast.getFirstPage());
        assertEquals(9, toLast.getLastPage());
    }

    @Test
    public void beyondTheLastAndBeforeTheFirstBlockNothingIsLoaded() {
        // advance does not stop at getSplitCount(); the callers' blockIndex == blockSize test does.
        PageSplitter past = new PageSplitter(PAGE_SIZE);
        // Past the last block the rows are empty and the offset equals the total row count.
        assertEquals(splitCount + 1, past.advance(splitCount, ranges, entries));
        assertEquals(0, past.getRows().size());
        assertEquals(total, past.getStartOffset());
        assertEquals(0, past.getPageCount());
        assertEquals(1, past.getFirstPage());

        PageSplitter before = new PageSplitter(PAGE_SIZE);
        // Before block 1 the result is block 0 with no rows.
        assertEquals(0, before.retreat(1, ranges, entries));
        assertEquals(0, before.getRows().size());
        assertEquals(0, before.getStartOffset());
        assertEquals(0, before.getPageCount());
        assertEquals(0, before.getFirstPage());
        assertEquals(1, before.getLastPage());

        // every block fits in maxSize, and the blocks together hold every row once
        int sum = 0;
        for (int b = 1; b <= splitCount; b++) {
            int rows = 0;
            for (int i = 0; i < ranges.size(); i++) {
                int[] r = (int[]) ranges.elementAt(i);
                if (r[0] == b) {
                    rows += r[3];
                }
            }
            assertTrue(rows <= 480);
            sum += rows;
        }
        assertEquals(total, sum);
    }

    @Test
    public void aBlockEndingWithAFileLeavesTheNextFilesToTheNextBlock() throws Exception {
        // 200 + 280 rows fill block 1 exactly; the last file's 100 rows make block 2
        PageSplitter splitter = split("split-test-exact", new int[] {200, 280, 100});
        PageSplitter second = new PageSplitter(PAGE_SIZE);
        assertEquals(2, second.advance(1, splitter.getRanges(), splitter.getEntries()));
        assertEquals(480, second.getStartOffset());
        assertEquals(100, second.getRows().size());
        PageSplitter first = new PageSplitter(PAGE_SIZE);
        first.advance(0, splitter.getRanges(), splitter.getEntries());
        assertEquals(480, first.getRows().size());
    }

    @Test
    public void aFileWhoseRowsStartPastItsHeaderIsCutAtTheRightRow() {
        // B's rows are its lines 12..351 (B11..B350): block 1 takes A and 280 of them
        PageSplitter splitter = new PageSplitter(PAGE_SIZE);
        splitter.split(new int[][] {{2, 201, 200}, {12, 351, 340}, {2, 151, 150}},
                new String[] {DIR + FILES[0], DIR + FILES[1], DIR + FILES[2]}, 690);
        PageSplitter first = new PageSplitter(PAGE_SIZE);
        first.advance(0, splitter.getRanges(), splitter.getEntries());
        assertEquals(480, first.getRows().size());
        assertEquals("B290", ((String[]) first.getRows().elementAt(479))[0]);
        PageSplitter second = new PageSplitter(PAGE_SIZE);
        second.advance(1, splitter.getRanges(), splitter.getEntries());
        // The rest: 60 rows of B and 150 of C.
        assertEquals(210, second.getRows().size());
        assertEquals("B291", ((String[]) second.getRows().elementAt(0))[0]);
    }

    @Test
    public void aSingleFileThatFitsOneBlockIsOneRange() {
        PageSplitter splitter = new PageSplitter(PAGE_SIZE);
        // 100 rows fit one block, so no range is cut.
        splitter.split(new int[][] {{2, 101, 100}}, new String[] {DIR + FILES[0]}, 100);
        assertEquals(1, splitter.getRanges().size());
        PageSplitter first = new PageSplitter(PAGE_SIZE);
        first.advance(0, splitter.getRanges(), splitter.getEntries());
        assertEquals(100, first.getRows().size());
    }
}
