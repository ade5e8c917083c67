package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Searches a tab-separated resource file whose first line is a header and whose rows are sorted on
 * the key column. Each load method reopens the resource, skips or keeps the header, collects
 * matching rows and stops at the first non-matching row after a match.
 */
public final class RecordSearch {
    /** The summaries vector */
    private Vector summaries = null;

    /** The records. */
    private Vector records = null;

    /* The key Index */
    private int keyIndex = 0;

    /* The Value Index */
    private int valueIndex = 0;

    /* The pointer to the no of records per page */
    private int maxMatches;

    /* Page full or not */
    private int pageFull;

    /**
     * Line number of the last matching row seen by getLineRange, counted with the header as line
     * 1.
     */
    private int lastMatchLine;

    /**
     * Line number of the first matching row seen by getLineRange; stays 0 when nothing matched.
     */
    private int firstMatchLine;

    /**
     * Set to 1 once firstMatchLine has been recorded, so later matches only move lastMatchLine.
     */
    private int matchStarted;

    /**
     * Starts at 1 for the header; getLineRange increments it before handling each data row, so the
     * first data row is line 2. Each getLineRange call starts it again at 1.
     */
    private int lineNumber = 1;

    /**
     * Seeded with the start argument of getLineRange, so matches already shown on earlier pages
     * count toward the page limit.
     */
    private int matchCount;

    /* The record Search key */
    private String searchKey = null;

    /* The path from where the records to be extrated */
    private String resourcePath = null;

    /* The Clubbed key */
    private String secondKey;

    /* The record Searching started or not */
    private boolean searching = true;

    /* The record Search is success or not */
    private boolean found = false;

    /* The record Search is Exact Match */
    private boolean exactMatch = false;

    /**
     * Set only by the two-key constructor; loadDetailRow then also requires the valueIndex column
     * to equal secondKey.
     */
    private boolean twoKeyMode = false;

    /**
     * This row variable is ued to store record row when a search on two keys are made.
     */
    private String[] detailRow = null;

    /**
     * The split header line, kept by every load method except loadSummaries and loadSummaryRows.
     */
    private String[] headerRow = null;

    /**
     * Constructor RecordSearch. This constructor is used when single key is searched from
     * the resource.
     *
     * @param key -
     *            the search key
     * @param keyIndex -
     *            the key index
     * @param valueIndex -
     *            the seocnd key index, this is used only if a detail search has to be done
     *            on the second key
     * @param resourcePath -
     *            the path from which records have to be searched
     */
    public RecordSearch(String key, int keyIndex, int valueIndex, String resourcePath) {

        // The key is trimmed here, unlike in the two-key constructor, and matching lowercases only
        // the key, so a leading space in a two-key search prevents any match.
        this.keyIndex = keyIndex;
        this.searchKey = key.trim();
        this.resourcePath = resourcePath;
        this.valueIndex = valueIndex;
        this.summaries = new Vector();
        this.records = new Vector();

    }

    /**
     * If two keys are clubbed with the key, on which the search has to be made.In such a
     * condition,this constructor is used.
     *
     * @param key -
     *            the search key
     * @param keyIndex -
     *            not used; the search key is always taken from column 2
     * @param secondKey -
     *            the second kye
     * @param valueIndex -
     *            the second key index
     * @param resourcePath -
     *            the path to be read for records
     */
    public RecordSearch(String key, int keyIndex, String secondKey, int valueIndex, String resourcePath) {

        // keyIndex is forced to column 2 and the argument is ignored.
        this.keyIndex = 2;
        this.searchKey = key;
        this.resourcePath = resourcePath;
        this.valueIndex = valueIndex;
        this.secondKey = secondKey;
        this.summaries = new Vector();
        this.records = new Vector();
        this.twoKeyMode = true;

    }

    /**
     * This method to split the line from the file into individual tokens
     *
     * @param buf
     *            the input string
     * @return the out put string[]
     */
    private static String[] splitFields(String line) {

        // At most 25 fields per line; a line with 25 or more tabs throws
        // ArrayIndexOutOfBoundsException, which the callers' catch blocks swallow. Unfilled slots
        // stay null, which is why callers null-check tokens.
        String fields[] = new String[25];
        char[] chars = line.toCharArray();
        int fieldCount = 0;
        int len = chars.length;
        StringBuffer field = new StringBuffer();

        for (int i = 0; i < len; i++) {
            char c;
            // A char can never equal -1, so only a tab splits fields.
            if (((c = chars[i]) == '\t') || (c == -1)) {
                fields[fieldCount] = field.toString().trim();
                field = new StringBuffer();
                fieldCount++;
            }
            else {
                field.append(c);
            }
        }

        // Stores the text after the last tab, so "a\tb" gives ["a", "b", null, ...] and a line
        // with no tab gives one field.
        fields[fieldCount] = field.toString().trim();

        return fields;
    }

    /**
     * Reads one line from the reader, dropping carriage returns. Returns null at the end
     * of the stream.
     */
    private static String readLine(InputStreamReader reader) throws IOException {

        // One char at a time through the reader's default charset. An empty final line after a
        // trailing newline still returns "" rather than null.
        int ch = reader.read();

        StringBuffer line = new StringBuffer();

        if (ch == -1) {
            return null;
        }
        else {
            while ((ch != -1) && (ch != '\n')) {
                if (ch != '\r') {
                    line.append((char) ch);
                }
                ch = reader.read();
            }
        }
        return line.toString();
    }

    /**
     * This method is used to load the records from the file into the 'summaries' vector
     */
    public final void loadSummaries() {

        InputStream stream;
        InputStreamReader reader;

        reader = null;
        this.searching = true;
        this.found = false;

        try {

            // A missing resource yields null; the method then returns with no rows, found stays
            // false and nothing is reported.
            if ((stream = this.getClass().getResourceAsStream(this.resourcePath)) != null) {
                reader = new InputStreamReader(stream);
                String line;
                String fields[] = null;

                String keyToken;
                String valueToken;

                // skip header
                readLine(reader);

                // Example: searching "sm" over sorted keys "sa, sm1, sm2, sn" adds sm1 and sm2,
                // then stops at sn without reading further.
                while (((line = readLine(reader)) != null) && this.searching) {
                    fields = splitFields(line);
                    // keyIndex and valueIndex must be below 25; a short line leaves these entries
                    // null.
                    keyToken = fields[this.keyIndex];
                    valueToken = fields[this.valueIndex];

                    // condition for matching the search.
                    if (this.searching && (keyToken != null)
                            && (keyToken.trim().toLowerCase().startsWith(this.searchKey.toLowerCase()))) {
                        // Each summary row is {column 2, valueIndex column, column 6}. The contact
                        // lookup in CustomerSearchScreen relies on element 0 being the key and
                        // element 1 being parseable as an int.
                        String[] custInfo =  {
                            fields[2], valueToken,  fields[6]};
                        this.summaries.addElement(custInfo);
                        this.found = true;
                    }
                    else if (this.found) { // File is sorted Order way
                        this.searching = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

    }

    /**
     * This method is used to load the records from the file into the 'records' vector
     */
    public final void loadRecords() {
        InputStream stream;
        InputStreamReader reader;

        reader = null;
        this.searching = true;
        this.found = false;

        try {

            if ((stream = this.getClass().getResourceAsStream(this.resourcePath)) != null) {
                reader = new InputStreamReader(stream);
                String line;
                String fields[] = null;
                String keyToken;

                // read the header
                line = readLine(reader);
                // A resource with no lines makes readLine return null here. splitFields then
                // throws, and the catch block leaves records empty.
                fields = splitFields(line);
                this.headerRow = fields;

                while (((line = readLine(reader)) != null) && this.searching) {
                    fields = splitFields(line);
                    keyToken = fields[this.keyIndex];

                    // condition for matching the search.
                    if (!this.exactMatch) {
                        if (this.searching && (keyToken != null)
                                && (keyToken.trim().toLowerCase().startsWith(this.searchKey.toLowerCase()))) {
                            this.records.addElement(fields);
                            this.found = true;
                        }
                        else if (this.found) { // File is sorted Order way
                            this.searching = false;
                        }
                    }
                    else {
                        if (this.searching && (keyToken != null) && (keyToken.trim().toLowerCase().equals(this.searchKey.toLowerCase()))) {
                            this.records.addElement(fields);
                            this.found = true;
                        }
                        else if (this.found) { // File is sorted Order way
                            this.searching = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * this method is used to retrieve the records within a specified range.
     *
     * @param start -
     *            the start location
     * @param count -
     *            the last location.
     * @return int[] contianing the page linces
     */
    public final int[] getLineRange(int start, int count) {
        // start is the number of matches already paged past and count is the cumulative limit.
        // Rows are added only while matchCount stays below count; later matches just extend
        // lastMatchLine.
        this.matchCount = start;
        this.maxMatches = count;
        this.lineNumber = 1;
        this.pageFull = this.matchStarted = this.firstMatchLine = this.lastMatchLine = 0;
        InputStream stream;
        InputStreamReader reader;

        reader = null;
        this.searching = true;
        this.found = false;

        try {

            if ((stream = this.getClass().getResourceAsStream(this.resourcePath)) != null) {
                reader = new InputStreamReader(stream);
                String line;
                String fields[] = null;
                String keyToken;

                // read the header
                line = readLine(reader);
                fields = splitFields(line);
                this.headerRow = fields;

                while (((line = readLine(reader)) != null) && this.searching) {
                    fields = splitFields(line);
                    keyToken = fields[this.keyIndex];

                    this.lineNumber++;

                    // Once set, pageFull suppresses adding rows for the rest of this call.
                    if (this.matchCount >= this.maxMatches) {
                        this.pageFull = 1;

                    }

                    if (!this.exactMatch) {
                        if (this.searching && (keyToken != null)
                                && (keyToken.trim().toLowerCase().startsWith(this.searchKey.toLowerCase()))) {
                            if (this.pageFull == 0) {// execute the query to add the
                                // record.
                                this.lastMatchLine = this.lineNumber;

                                if (this.matchStarted == 0) {
                                    this.firstMatchLine = this.lineNumber;
                                    this.matchStarted = 1;

                                }

                                this.records.addElement(fields);
                            }
                            else {// only update the pointer to the line records
                                this.lastMatchLine = this.lineNumber;

                                if (this.matchStarted == 0) {
                                    this.firstMatchLine = this.lineNumber;
                                    this.matchStarted = 1;

                                }

                            }

                            this.matchCount++; // updated the count, to track the no
                            // of record found for this query
                            this.found = true;
                        }
                        else if (this.found) { // File is sorted Order way
                            this.searching = false;
                        }
                    }
                    else {
                        if (this.searching && (keyToken != null) && (keyToken.trim().toLowerCase().equals(this.searchKey.toLowerCase()))) {
                            if (this.pageFull == 0) {// execute the query to add the
                                // record.

                                this.lastMatchLine = this.lineNumber;

                                if (this.matchStarted == 0) {
                                    this.firstMatchLine = this.lineNumber;
                                    this.matchStarted = 1;

                                }

                                this.records.addElement(fields);

                            }
                            else {// only update the pointer to the line, no
                                // need to add the record to records

                                this.lastMatchLine = this.lineNumber;

                                if (this.matchStarted == 0) {
                                    this.firstMatchLine = this.lineNumber;
                                    this.matchStarted = 1;

                                }

                            }

                            this.matchCount++; // updated the count, to track the no
                            // of record found for this query
                            this.found = true;

                        }
                        else if (this.found) { // File is sorted Order way
                            this.searching = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Both values are 0 when nothing matched.
        return new int[] {
            this.firstMatchLine, this.lastMatchLine
        };

    }

    /**
     * This method is used to populate the 'summaries' vector
     */
    public final void loadSummaryRows() {

        InputStream stream;
        InputStreamReader reader;

        reader = null;
        this.searching = true;
        this.found = false;

        try {

            if ((stream = this.getClass().getResourceAsStream(this.resourcePath)) != null) {
                reader = new InputStreamReader(stream);
                String line;
                String fields[] = null;
                String keyToken;

                // skip the header
                readLine(reader);

                while (((line = readLine(reader)) != null) && this.searching) {
                    fields = splitFields(line);
                    keyToken = fields[this.keyIndex];

                    // condition for matching the search.
                    if (!this.exactMatch) {
                        if (this.searching && (keyToken != null)
                                && (keyToken.trim().toLowerCase().startsWith(this.searchKey.toLowerCase()))) {
                            this.summaries.addElement(fields);
                            this.found = true;
                        }
                        else if (this.found) { // File is sorted Order way
                            this.searching = false;
                        }
                    }
                    else {
                        if (this.searching && (keyToken != null) && (keyToken.trim().toLowerCase().equals(this.searchKey.toLowerCase()))) {
                            this.summaries.addElement(fields);
                            this.found = true;
                        }
                        else if (this.found) { // File is sorted Order way
                            this.searching = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method is used to load a single record
     */
    public final void loadDetailRow() {

        InputStream stream;
        InputStreamReader reader;

        reader = null;
        this.searching = true;

        try {

            if ((stream = this.getClass().getResourceAsStream(this.resourcePath)) != null) {
                // Constructing the reader from a non-null stream does not throw
                // NullPointerException here, so this retry is not reached by the checked path.
                try {
                    reader = new InputStreamReader(stream);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    stream = this.getClass().getResourceAsStream(this.resourcePath);
                    reader = new InputStreamReader(stream);
                }

                String line;
                String fields[] = null;
                String keyToken;
                String valueToken;

                // read the header
                line = readLine(reader);
                this.headerRow = splitFields(line);

                while (((line = readLine(reader)) != null) && this.searching) {
                    fields = splitFields(line);
                    keyToken = fields[this.keyIndex];
                    valueToken = fields[this.valueIndex];

                    // Exact, case-insensitive match regardless of exactMatch; stops at the first
                    // hit, so only the earliest matching row is kept.
                    if (!this.twoKeyMode && this.searching && (keyToken != null) && keyToken.trim().toLowerCase().equals(this.searchKey.toLowerCase())) {

                        this.detailRow = fields;
                        this.searching = false;
                        this.found = true;
                    }
                    else if (this.twoKeyMode && this.searching && (keyToken != null) && keyToken.trim().toLowerCase().equals(this.searchKey.toLowerCase())
                            && (valueToken != null) && valueToken.trim().toLowerCase().equals(this.secondKey.toLowerCase())) {

                        this.detailRow = fields;
                        this.searching = false;
                        this.found = true;

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * This method is used to load the records whose given column starts with a two digit
     * number within the specified range; the range is only checked for exact matches
     */
    public final void loadRecordsInRange(int min, int max, int columnNo) {
        InputStream stream;
        InputStreamReader reader;

        reader = null;
        this.searching = true;
        this.found = false;

        try {

            if ((stream = this.getClass().getResourceAsStream(this.resourcePath)) != null) {
                reader = new InputStreamReader(stream);
                String line;
                String fields[] = null;
                String keyToken;
                String columnText;

                // read the header
                line = readLine(reader);
                fields = splitFields(line);
                this.headerRow = fields;

                while (((line = readLine(reader)) != null) && this.searching) {
                    fields = splitFields(line);
                    keyToken = fields[this.keyIndex];
                    columnText = fields[columnNo];
                    int columnValue = 0;
                    if (columnText != null) {
                        // Takes the first two characters, so "07-2020" gives 7; a shorter field is
                        // taken whole. A non-numeric prefix leaves columnValue at 0.
                        columnText = columnText.substring(0, Math.min(2, columnText.length()));

                        try {
                            columnValue = Integer.parseInt(columnText);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // condition for matching the search.
                    if (!this.exactMatch) {
                        // Prefix mode ignores min and max entirely.
                        if (this.searching && (keyToken != null)
                                && (keyToken.trim().toLowerCase().startsWith(this.searchKey.toLowerCase()))) {
                            this.records.addElement(fields);
                            this.found = true;
                        }
                        else if (this.found) { // File is sorted Order way
                            this.searching = false;
                        }
                    }
                    else {
                        // In exact mode, a key match outside the range is skipped; only a row with
                        // another key ends the scan once any row has been found.
                        if (this.searching && (keyToken != null) && (keyToken.trim().toLowerCase().equals(this.searchKey.toLowerCase()))
                                && (columnValue >= min) && (columnValue <= max)) {
                            this.records.addElement(fields);
                            this.found = true;

                        }
                        else if (this.found && ((keyToken == null) || !keyToken.trim().toLowerCase().equals(this.searchKey.toLowerCase()))) {// File is sorted Order way
                            this.searching = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Gets the summaries.
     *
     * @return Returns a Vector
     */
    public final Vector getSummaries() {
        return this.summaries;
    }

    /**
     * Gets the records.
     *
     * @return Returns a Vector
     */
    public final Vector getRecords() {
        return this.records;
    }

    /**
     * sets the records.
     *
     * @param recordsObtained
     *            The records to set
     */
    public final void setRecords(Vector recordsObtained) {
        this.records = recordsObtained;

    }

    /**
     * Clear summaries.
     *
     * @param summ
     *            the summ
     */
    public final void clearSummaries(Vector summ) {
        // Empties the summaries and ignores the argument; a later load fills them again.
        summaries = new Vector();
    }

    /**
     * Gets the detailRow. Note:detalis row is used if a search on two keys are made
     *
     * @return Returns a String[]
     */
    public final String[] getDetailRow() {
        return this.detailRow;
    }

    /**
     * Gets the headerRow. Note:Header row gives a description for the row obtained as a
     * result of a query.
     *
     * @return Returns a String[]
     */
    public final String[] getHeaderRow() {
        return this.headerRow;
    }

    /**
     * This method is used to set the exact match flag for the record search.
     *
     * @param exactMatch
     *            return true for exact match, false else where
     */
    public final void setExactMatch(boolean exactMatch) {
        this.exactMatch = exactMatch;
    }

}
