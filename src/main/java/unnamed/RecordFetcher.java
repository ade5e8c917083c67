/*
 * Reads tab-separated text resources from the classpath and turns their lines into String arrays,
 * Vectors and Hashtables. Every loader opens a resource with getResourceAsStream, pulls lines
 * through readLine and cuts them with splitRow or splitColumns. All loaders except findMatchingRow
 * and loadMatchingRows discard the first line as a header. Some loaders return their result
 * directly. The key-matching loaders fill fields that the constructor sets up, and callers read
 * those fields through the getters afterwards; the loaders share the matching, matchFound and
 * nextIndex state across calls. Most failures while reading are caught and printed, so a missing
 * resource gives an empty or partial result rather than an exception.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

public final class RecordFetcher {

    
    /**
     * Filled by loadMatchingRows with whole rows and by loadMatchingPairs with first cells, keyed
     * in both cases by the decimal string of nextIndex ("1", "2", ...).
     */
    private Hashtable entries = null;
    private Hashtable lookup = null;
    private Hashtable table = null;
    /**
     * Holds {column 1, column 3} arrays added by loadMatchingPairs; stays null unless the
     * String-key constructor was used.
     */
    private Vector pairs = null;
    /**
     * Holds single value cells from loadMatchingRows, but loadPageRange replaces it with a new
     * Vector of whole row arrays, so the element type depends on which loader ran last.
     */
    private Vector rows = null;
    private Vector extras = null;
    /**
     * Holds at most one row, the last match found by loadMatchFile; it is null until a match is
     * found.
     */
    private Vector matches = null;
    /**
     * One entry per file read by loadPageRange: {file number, cumulative line number where the
     * file starts, cumulative line count after it}.
     */
    private int [][] ranges = null;
    private int startIndex = 1;
    private int baseIndex = 0;
    /**
     * Index into a 12-slot splitRow result, so it must be 0 to 11 or the lookup throws inside the
     * caught block.
     */
    private int keyColumn = 2;
    /**
     * No code here changes it, so loadMatchingRows always stores column 2 of each matching row.
     */
    private int valueColumn = 2;
    /**
     * Next key for entries; it is never reset between loads, so a second load continues numbering
     * where the first stopped.
     */
    private int nextIndex = 1;
    /**
     * Compared as its decimal text, so 7 matches a cell of "7" or " 7 " but not "07".
     */
    private int matchKey = 1;
    private String keyText = null;
    private String resourcePath = null;    
    /**
     * Scan state shared by the three key-matching loaders, which reset both flags at the start of
     * each call.
     */
    private boolean matching=true;
    private boolean matchFound=false;
    
    
    /**
     * Leaves every field at its default, so only the loaders that take a file name or read a
     * ReminderConfig path have what they need.
     */
    public RecordFetcher(){
        
    }
    /**
     * Only this constructor creates entries, rows and pairs; loadMatchingRows and
     * loadMatchingPairs fail on their first match (caught and printed) without them.
     */
    public RecordFetcher(String keyText, int keyColumn, String resourcePath) {
        /** Creates a new instance of RecordFetcher for matching rows by key text */
        this.keyColumn = keyColumn;
        this.keyText = keyText;
        this.resourcePath = resourcePath;
        this.entries = new Hashtable();
        this.lookup = new Hashtable();
        new Hashtable();
        this.table = new Hashtable();
        this.pairs = new Vector();
        this.rows = new Vector();
        this.extras = new Vector();
        this.nextIndex=1;
    }
    
    /**
     * Leaves the collections and keyText null, which is enough for findMatchingRow because it only
     * reads matchKey, keyColumn and resourcePath.
     */
    public RecordFetcher(int matchKey, int keyColumn, String resourcePath) {
        /** Creates a new instance of RecordFetcher for finding a row by numeric key */
        this.keyColumn = keyColumn;
        this.matchKey = matchKey;
        this.resourcePath = resourcePath;
        this.nextIndex=1;
    }
    
    
    /**
     * Concatenates numbered files baseName+N+".txt" into rows, putting a marker row before each
     * file's data and recording each file's line span in ranges.
     */
    public final void loadPageRange(String firstNumber, String lastNumber, String baseName){
        // Read in files from sequence numerically and extract fields
        
        InputStream stream = null;
        InputStreamReader reader = null;
        String fileName = null;
        // Both bounds must parse as a byte (-128 to 127); a NumberFormatException here is thrown
        // before the try and reaches the caller.
        byte min = Byte.parseByte(firstNumber);
        byte max;
        byte fileCount;
        byte fileNumber;
        // Order of the bounds does not matter: for "5" and "3" the else branch gives fileCount 3
        // and starts at file 3, the same as for "3" and "5".
        if((max=Byte.parseByte(lastNumber))>min){
            fileCount = (byte)((max - min) + 1);
            fileNumber = min;
        }else{
            fileCount = (byte)((min - max) + 1);
            fileNumber = max;
        }
        int rangeIndex= 0;
        int lineCount = 0;
        rows = new Vector();
        // Sized to the number of files requested, so a file that fails to load still keeps its
        // slot, with a last-line value of 0.
        ranges = new int[fileCount][3];
        
        try{
            while(rangeIndex < fileCount){
                // With baseName " page " and fileNumber 3 this yields "page3.txt"; only the base
                // is trimmed.
                fileName=baseName.trim() + fileNumber + ".txt";
                ranges[rangeIndex][0]=fileNumber;
                // The lineCount counter runs across all files and counts every data line, including
                // ones dropped for an empty first column. If the first file has 4 lines, its entry
                // is {3,0,4} and the next file starts at 5.
                if(lineCount!=0){
                    ranges[rangeIndex][1]=(lineCount + 1);
                }else{
                    ranges[rangeIndex][1]=lineCount;
                }
                try{
                    stream = getClass().getResourceAsStream(fileName);
                    // A missing resource gives a null stream, and wrapping it throws here, which
                    // sends control to the catch that skips to the next number.
                    reader = new InputStreamReader(stream);
                    // This marker row has empty cells except column 3, which shows the file number
                    // and the premium due period, and it is added before any of the file's data.
                    String[] rowArray = new String[5];
                    rowArray[0]="";
                    rowArray[1]="";
                    rowArray[2]="";
                    rowArray[3]=new String ("  * " + fileNumber + "-" + ReminderConfig.getPremiumDuePeriod() + " *");
                    rowArray[4]="";
                    rows.addElement(rowArray);
                    String newLine = null;
                    // Discards the header line; the loop below then reads data lines only.
                    newLine= readLine(reader);
                    while((newLine = readLine(reader)) != null){
                        rowArray = splitRow(newLine);
                        // Lines with an empty first column are dropped from rows but still counted
                        // in lineCount, so ranges stays aligned with the raw line positions.
                        if(!rowArray[0].equals("")){
                            rows.addElement(rowArray);
                        }
                        lineCount++;
                    }
                    // Set only after the whole file is read, so a file that fails part-way leaves
                    // this at 0 while lineCount keeps the lines it already counted.
                    ranges[rangeIndex][2]=lineCount;
                    rangeIndex++;
                    fileNumber++;
                    try{
                        reader.close();
                        if(stream!=null) stream.close();
                    }
                    catch(IOException ioex){ioex.printStackTrace();}
                }
                catch(Exception e){
                    // Advancing both counters here keeps the loop moving past a bad file instead
                    // of retrying it forever.
                    try{ if(reader!=null) reader.close(); }catch(IOException ioex){ioex.printStackTrace();}
                    rangeIndex++;
                    fileNumber++;
                }
            }
        }
        catch(Exception ex){ex.printStackTrace();}
        finally{
            // Closes whatever reader and stream were opened last if the loop was left by an
            // exception.
            try{
                if(reader!=null){
                    reader.close();
                }
                if(stream!=null) stream.close();
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
    }
    
    
    /**
     * Returns every data row of the message template resource, empty-first-column rows included;
     * the Vector is empty rather than null if the resource cannot be read.
     */
    public final Vector loadTable(){
        
        InputStream stream = null;
        InputStreamReader reader = null;
        Vector vctTable = null;
        String fileName = ReminderConfig.msgTemplatePath;
        try{
            vctTable= new Vector(15);
            stream = getClass().getResourceAsStream(fileName);
            reader = new InputStreamReader(stream);
            String newLine = null;
            // Discards the header line.
            newLine= readLine(reader);
            while((newLine = readLine(reader)) != null){
                vctTable.addElement(splitRow(newLine));
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(reader!=null){
                    reader.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return vctTable;
    }
    
    
    
    /**
     * Like loadTable but for any named resource, and it drops rows whose first column is empty.
     */
    public final Vector loadRows(String fileName){
        
        InputStream stream = null;
        InputStreamReader reader = null;
        Vector vctRows = null;
        try{
            vctRows = new Vector();
            stream = getClass().getResourceAsStream(fileName);
            reader = new InputStreamReader(stream);
            String newLine = null;
            String[] rowArray;
            newLine= readLine(reader);
            while((newLine = readLine(reader)) != null){
                rowArray = splitRow(newLine);
                // splitRow always fills slot 0, even for a blank line, so only this emptiness test
                // is needed.
                if(!rowArray[0].equals("")){
                    vctRows.addElement(rowArray);
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(reader!=null){
                    reader.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return vctRows;
    }
    
    
    /**
     * Returns rows holding only the requested columns, in the order given by cols; a requested
     * column missing from a line stays null.
     */
    public final Vector loadColumns(String fileName, int[] cols){
        
        InputStream stream = null;
        InputStreamReader reader = null;
        Vector vctRows = null;
        try{
            vctRows = new Vector();
            stream = getClass().getResourceAsStream(fileName);
            reader = new InputStreamReader(stream);
            String newLine = null;
            String[] rowArray;
            newLine= readLine(reader);
            while((newLine = readLine(reader)) != null){
                rowArray = splitColumns(newLine,cols);
                // Slot 0 corresponds to cols[0] and is null when the line has fewer columns than
                // cols[0]; such rows, and rows with an empty value there, are skipped.
                if(rowArray[0]!=null){
                    if(!rowArray[0].equals("")){
                        vctRows.addElement(rowArray);
                    }
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(reader!=null){
                    reader.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return vctRows;
    }
    
    
    /**
     * Maps column 0 of each data line to the pair {column 1, column 2}; a repeated key keeps the
     * later line's value.
     */
    public final Hashtable loadPoliciesTable(){
        
        InputStream stream = null;
        InputStreamReader reader = null;
        Hashtable hashTable = null;
        String fileName = ReminderConfig.policiesIndexPath;
        try{
            hashTable= new Hashtable(16);
            stream = getClass().getResourceAsStream(fileName);
            reader = new InputStreamReader(stream);
            String newLine = null;
            newLine= readLine(reader);
            String[] rowArray;
            while((newLine = readLine(reader)) != null){
                rowArray = splitRow(newLine);
                // Column 1 is null only when the line has no tab at all, so single-field lines are
                // skipped; column 2 may still be null inside the stored pair.
                if(rowArray[1]!=null){
                    String[] theValue = {rowArray[1],rowArray[2]};
                    hashTable.put(rowArray[0], theValue);
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(reader!=null){
                    reader.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return hashTable;
    }
    
    
    /**
     * Same mapping as loadPoliciesTable, applied to the pdPolicyIndexPath resource.
     */
    public final Hashtable loadPdPoliciesTable(){
        
        InputStream stream = null;
        InputStreamReader reader = null;
        Hashtable hashTable = null;
        String fileName = ReminderConfig.pdPolicyIndexPath;
        try{
            hashTable= new Hashtable(16);
            stream = getClass().getResourceAsStream(fileName);
            reader = new InputStreamReader(stream);
            String newLine = null;
            newLine= readLine(reader);
            String[] rowArray;
            while((newLine = readLine(reader)) != null){
                rowArray = splitRow(newLine);
                if(rowArray[1]!=null){
                    String[] theValue = {rowArray[1],rowArray[2]};
                    hashTable.put(rowArray[0], theValue);
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(reader!=null){
                    reader.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return hashTable;
    }
    
    
    /**
     * Same mapping as loadPoliciesTable, applied to the sbPoliciesIndexPath resource.
     */
    public final Hashtable loadSbPoliciesTable(){
        
        InputStream stream = null;
        InputStreamReader reader = null;
        Hashtable hashTable = null;
        String fileName = ReminderConfig.sbPoliciesIndexPath;
        try{
            hashTable= new Hashtable(16);
            stream = getClass().getResourceAsStream(fileName);
            reader = new InputStreamReader(stream);
            String newLine = null;
            newLine= readLine(reader);
            String[] rowArray;
            while((newLine = readLine(reader)) != null){
                rowArray = splitRow(newLine);
                if(rowArray[1]!=null){
                    String[] theValue = {rowArray[1],rowArray[2]};
                    hashTable.put(rowArray[0], theValue);
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(reader!=null){
                    reader.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return hashTable;
    }
    
    
    /**
     * Scans from the very first line, with no header skipped, and returns the first row whose key
     * column equals matchKey, or null if none matches or reading fails.
     */
    public final String[] findMatchingRow(){
        
        String[] parts = null;
        InputStream stream = null;
        InputStreamReader reader = null;
        try{
            stream = getClass().getResourceAsStream(this.resourcePath);
            reader = new InputStreamReader(stream);
            String newLine = null;
            while((newLine = readLine(reader)) != null){
                String[] rowArray = splitRow(newLine);
                // The lower-casing has no effect on digits, so this is a trimmed text comparison
                // of the cell with matchKey's decimal form.
                if(((rowArray[this.keyColumn])!=null)&&(rowArray[this.keyColumn].trim().toLowerCase().equals((""+this.matchKey).toLowerCase()))){
                    parts = rowArray;
                    break;
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(reader!=null) reader.close();
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return parts;
    }
    
    
    /**
     * No header line is skipped here, unlike loadMatchingPairs; a missing resource leaves all
     * results unchanged.
     */
    public final void loadMatchingRows(){
        // Load the rows that match the index
        InputStream stream = null;
        InputStreamReader reader = null;
        this.matching=true;
        this.matchFound=false;
        try{
            stream = getClass().getResourceAsStream(this.resourcePath);
            if(stream!=null){
                reader = new InputStreamReader(stream);
                String newLine = null;
                // Reading stops at the first non-matching line after a match, so matching rows
                // must be contiguous in the file.
                while((newLine = readLine(reader)) != null && this.matching){
                    String[] thisRow = splitRow(newLine);
                    // Either cell may be null when the line has fewer columns than the index.
                    String keyCell = thisRow[this.keyColumn];
                    String valueCell = thisRow[this.valueColumn];
                    if(this.matching&&(keyCell!=null)&&keyCell.trim().toLowerCase().equals(this.keyText.toLowerCase())){
                        // For a file whose matching block is lines A, B, C, and nextIndex starting
                        // at 1, rows gets their column-2 values and entries gets "1"->A, "2"->B,
                        // "3"->C.
                        int count = this.nextIndex;
                        this.rows.addElement(valueCell);
                        this.entries.put((count+""),thisRow);
                        this.nextIndex++;
                        this.matchFound=true;
                    }else if(this.matchFound){
                        this.matching=false;
                    }else{
                        //  If there are no matching records yet, just keep reading
                    }
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(reader!=null) reader.close();
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
    }
    
    
    /**
     * Collects the contiguous block of rows whose key column equals keyText, after skipping a
     * header line.
     */
    public final void loadMatchingPairs(){
        // Load the rows that match the index
        InputStream stream = null;
        InputStreamReader reader = null;
        this.matching=true;
        this.matchFound=false;
        try{
            stream = getClass().getResourceAsStream(this.resourcePath);
            reader = new InputStreamReader(stream);
            String newLine = null;
            newLine= readLine(reader);
            while((newLine = readLine(reader)) != null && this.matching){
                String[] thisRow = splitRow(newLine);
                String keyCell = thisRow[this.keyColumn];
                String firstCell = thisRow[0];
                if(this.matching&&(keyCell!=null)&&keyCell.trim().toLowerCase().equals(this.keyText.toLowerCase())){
                    int count = this.nextIndex;
                    // Pairs hold columns 1 and 3 of the matching row; column 3 is null if the row
                    // has fewer than four fields.
                    String[] thisPair = {thisRow[1],thisRow[3]};
                    this.pairs.addElement(thisPair);
                    // Stores only the first cell here, whereas loadMatchingRows stores the whole
                    // row under the same kind of key.
                    this.entries.put((count+""),firstCell);
                    this.nextIndex++;
                    this.matchFound=true;
                }else if(this.matchFound){
                    this.matching=false;
                }else{
                    //  If there are no matching records yet, just keep reading
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(reader!=null){
                    reader.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
    }
    
    
    /**
     * Each tab ends a field and every field is trimmed: "A\t B \t" gives {"A","B","",null,...}.
     * Slots past the last field stay null, and a line with more than 11 tabs throws
     * ArrayIndexOutOfBoundsException into the caller's catch.
     */
    private static String[] splitRow(String row){
        // Splits a tab seperated string to column values
        String[] fields = new String[12];
        char[] chars = row.toCharArray();
        int column = 0;
        StringBuffer field = new StringBuffer();
        for(int i=0; i<chars.length; i++){
            char newChar = chars[i];
            if(newChar=='\t' || newChar==-1){
                fields[column]=field.toString().trim();
                field = new StringBuffer();
                column++;
            }else{
                field.append(newChar);
            }
        }
        // The text after the last tab becomes the final field, so a line with n tabs fills slots 0
        // to n.
        fields[column]=field.toString().trim();
        return fields;
    }
    
    
    /**
     * Like splitRow, but it keeps only the columns listed in cols, storing each at the position of
     * its first occurrence in cols.
     */
    private static String[] splitColumns(String row, int[] cols){
        // Splits a tab seperated string to column values
        String[] fields= new String[cols.length];
        char[] chars = row.toCharArray();
        int column = 0;
        StringBuffer field = new StringBuffer();
        for(int i=0; i<chars.length; i++){
            char newChar = chars[i];
            if(newChar=='\t' || newChar==-1){
                // With cols {2,0} and line "a\tb\tc", "a" lands in slot 1 here and "b" is
                // discarded; if a column is listed twice, the later slot stays null.
                for(int j=0; j<cols.length; j++){
                    if(column==cols[j]){
                        fields[j]=field.toString().trim();
                        break;
                    }
                }
                field = new StringBuffer();
                column++;
            }else{
                field.append(newChar);
            }
        }
        // Handles the field after the last tab, which in the example above puts "c" in slot 0.
        for(int k=0; k<cols.length; k++){
            if(column==cols[k]){
                fields[k]=field.toString().trim();
                break;
            }
        }
        return fields;
    }
    
    
    /**
     * Returns null only when the stream is already at its end; a blank line gives "", and a last
     * line without a newline is still returned.
     */
    private static String readLine(InputStreamReader reader) throws IOException {
        // Reads text to end of line
        int letter = reader.read();
        StringBuffer buf = new StringBuffer();
        // Checking before the loop is what separates end of stream (null) from an empty line.
        if(letter==-1){ return null;}
        while( letter!=-1 && letter!='\n'){
            if(letter!='\r'){
                buf.append((char) letter);
            }
            letter = reader.read();
        }
        return buf.toString();
    }
    
    
    /**
     * Returns the live table, not a copy; it is null unless the String-key constructor was used.
     */
    public final Hashtable getEntries(){
        return this.entries;
    }
    
    public final Hashtable getLookup(){
        return this.lookup;
    }
    
    public final Vector getPairs(){
        return this.pairs;
    }
    
    /**
     * Returns whichever Vector loadPageRange or loadMatchingRows last filled, as a live reference.
     */
    public final Vector getRows(){
        return this.rows;
    }
    
    
    public final Vector getExtras(){
        return this.extras;
    }
    
    public final Hashtable getTable(){
        return this.table;
    }
    
    
    /**
     * The resource name is resourcePath followed by the upper-cased first letter of initial and
     * ".txt", so a resourcePath of "names" with the initial "smith" reads "namesS.txt".
     */
    public final void loadMatchFile(String initial){
        // Determines file from initial letter of search key passed and keeps the last row matching the key.
        InputStream stream = null;
        InputStreamReader reader = null;
        this.matching=true;
        this.matchFound=false;
        try{
            new StringBuffer().append("Reading file :").append(this.resourcePath).append(initial.toUpperCase().charAt(0)).append(".txt").toString();
            // An empty initial makes charAt(0) throw, which is caught, leaving matches unchanged.
            String fileName =new StringBuffer().append(this.resourcePath).append(initial.toUpperCase().charAt(0)).append(".txt").toString();
            stream = getClass().getResourceAsStream(fileName);
            if(stream!=null){
                reader = new InputStreamReader(stream);
                String newLine = null;
                newLine= readLine(reader);
                while((newLine = readLine(reader)) != null && this.matching ){
                    String[] thisRow = splitRow(newLine);
                    String theValue = thisRow[this.keyColumn];
                    if(this.matching&&(theValue!=null)&&theValue.trim().toLowerCase().equals(this.keyText.toLowerCase())){
                        // A new Vector replaces matches on every match, so after the contiguous
                        // block ends only its last row remains.
                        this.matches = new Vector();
                        this.matches.addElement(thisRow);
                        this.nextIndex++;
                        this.matchFound=true;
                    }else if(this.matchFound){
                        this.matching=false;
                    }
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(reader!=null) reader.close();
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
    }
    
    
    /**
     * Not cleared at the start of loadMatchFile, so after a call that finds nothing this still
     * returns an earlier result, or null.
     */
    public final Vector getMatches(){
        return this.matches;
    }
    
}
