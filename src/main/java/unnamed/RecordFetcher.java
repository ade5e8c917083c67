package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads tab-separated text resources from the classpath into rows of trimmed strings. Errors are
 * printed, not thrown, so callers get null, empty or partly filled results.
 */
public final class RecordFetcher {

    
    private Hashtable entries = null;
    private Hashtable lookup = null;
    private Hashtable table = null;
    private Vector pairs = null;
    private Vector rows = null;
    private Vector extras = null;
    private Vector matches = null;
    private int [][] ranges = null;
    private int startIndex = 1;
    private int baseIndex = 0;
    private int keyColumn = 2;
    private int valueColumn = 2;
    private int nextIndex = 1;
    private int matchKey = 1;
    private String keyText = null;
    private String resourcePath = null;    
    private boolean matching=true;
    private boolean matchFound=false;
    
    
    public RecordFetcher(){
        
    }
    /**
     * Only this constructor creates the collections that loadMatchingRows and loadMatchingPairs
     * fill, and sets the keyText they compare against. valueColumn stays 2.
     */
    public RecordFetcher(String keyText, int match, String resourcePath) {
        /** Creates a new instance of RecordFetcher for matching rows by key text */
        this.keyColumn = match;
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
    
    public RecordFetcher(int key, int match, String resourcePath) {
        /** Creates a new instance of RecordFetcher for finding a row by numeric key */
        this.keyColumn = match;
        this.matchKey = key;
        this.resourcePath = resourcePath;
        this.nextIndex=1;
    }
    
    
    public final void loadPageRange(String i, String j, String filename){
        // Read in files from sequence numerically and extract fields
        
        InputStream is = null;
        InputStreamReader fis = null;
        String fileName = null;
        byte min = Byte.parseByte(i);
        byte max;
        byte range;
        byte startFile;
        // The bounds can come in either order. With "3" and "5", or "5" and "3", three files are
        // read: name3.txt, name4.txt and name5.txt. Both values must parse as bytes, and the gap
        // must be at most 126 so the count fits in a byte.
        if((max=Byte.parseByte(j))>min){
            range = (byte)((max - min) + 1);
            startFile = min;
        }else{
            range = (byte)((min - max) + 1);
            startFile = max;
        }
        int k= 0;
        int state = 0;
        // Each call rebuilds rows and ranges, discarding earlier results.
        rows = new Vector();
        ranges = new int[range][3];
        
        try{
            while(k < range){
                fileName=filename.trim() + startFile + ".txt";
                ranges[k][0]=startFile;
                // The state counter runs across all files and counts every data line, including
                // ones dropped for an empty first column. If the first file has 4 lines, its entry
                // is {3,0,4} and the next file starts at 5.
                if(state!=0){
                    ranges[k][1]=(state + 1);
                }else{
                    ranges[k][1]=state;
                }
                try{
                    is = getClass().getResourceAsStream(fileName);
                    // A missing file throws here, before its heading row is added. The catch then
                    // skips that file and leaves its end count at 0.
                    fis = new InputStreamReader(is);
                    String[] rowArray = new String[5];
                    rowArray[0]="";
                    rowArray[1]="";
                    rowArray[2]="";
                    // This heading row has five slots while data rows have twelve, so rows holds
                    // arrays of both lengths.
                    rowArray[3]=new String ("  * " + startFile + "-" + ReminderConfig.getPremiumDuePeriod() + " *");
                    rowArray[4]="";
                    rows.addElement(rowArray);
                    String newLine = null;
                    // The first line of each file is treated as a header and discarded.
                    newLine= readLine(fis);
                    while((newLine = readLine(fis)) != null){
                        rowArray = splitRow(newLine);
                        if(!rowArray[0].equals("")){
                            rows.addElement(rowArray);
                        }
                        state++;
                    }
                    ranges[k][2]=state;
                    k++;
                    startFile++;
                    try{
                        fis.close();
                        if(is!=null) is.close();
                    }
                    catch(IOException ioex){ioex.printStackTrace();}
                }
                catch(Exception e){
                    try{ if(fis!=null) fis.close(); }catch(IOException ioex){ioex.printStackTrace();}
                    k++;
                    startFile++;
                }
            }
        }
        catch(Exception ex){ex.printStackTrace();}
        finally{
            try{
                if(fis!=null){
                    fis.close();
                }
                if(is!=null) is.close();
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
    }
    
    
    public final Vector loadTable(){
        
        InputStream is = null;
        InputStreamReader fis = null;
        Vector vctTable = null;
        String fileName = ReminderConfig.msgTemplatePath;
        try{
            vctTable= new Vector(15);
            is = getClass().getResourceAsStream(fileName);
            fis = new InputStreamReader(is);
            String newLine = null;
            newLine= readLine(fis);
            while((newLine = readLine(fis)) != null){
                // Unlike loadRows, this also keeps rows whose first column is empty.
                vctTable.addElement(splitRow(newLine));
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(fis!=null){
                    // Closing the reader also closes the resource stream underneath.
                    fis.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return vctTable;
    }
    
    
    
    public final Vector loadRows(String filename){
        
        InputStream is = null;
        InputStreamReader fis = null;
        Vector vctRows = null;
        String fileName = filename;
        try{
            vctRows = new Vector();
            is = getClass().getResourceAsStream(fileName);
            fis = new InputStreamReader(is);
            String newLine = null;
            String[] rowArray;
            newLine= readLine(fis);
            while((newLine = readLine(fis)) != null){
                rowArray = splitRow(newLine);
                if(!rowArray[0].equals("")){
                    vctRows.addElement(rowArray);
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(fis!=null){
                    fis.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return vctRows;
    }
    
    
    public final Vector loadColumns(String filename, int[] cols){
        
        InputStream is = null;
        InputStreamReader fis = null;
        Vector vctRows = null;
        String fileName = filename;
        try{
            vctRows = new Vector();
            is = getClass().getResourceAsStream(fileName);
            fis = new InputStreamReader(is);
            String newLine = null;
            String[] rowArray;
            newLine= readLine(fis);
            while((newLine = readLine(fis)) != null){
                rowArray = splitColumns(newLine,cols);
                // Row kept only when the first requested column is present and non-empty.
                // Requested columns beyond the line's length stay null.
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
                if(fis!=null){
                    fis.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return vctRows;
    }
    
    
    public final Hashtable loadLookupA(){
        
        InputStream is = null;
        InputStreamReader fis = null;
        Hashtable hashTable = null;
        String fileName = ReminderConfig.policiesIndexPath;
        try{
            hashTable= new Hashtable(16);
            is = getClass().getResourceAsStream(fileName);
            fis = new InputStreamReader(is);
            String newLine = null;
            newLine= readLine(fis);
            String[] rowArray;
            while((newLine = readLine(fis)) != null){
                rowArray = splitRow(newLine);
                // Lines with no second column are skipped. A later line with the same key replaces
                // the earlier one, and the third value may be null.
                if(rowArray[1]!=null){
                    String[] theValue = {rowArray[1],rowArray[2]};
                    hashTable.put(rowArray[0], theValue);
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(fis!=null){
                    fis.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return hashTable;
    }
    
    
    public final Hashtable loadLookupB(){
        
        InputStream is = null;
        InputStreamReader fis = null;
        Hashtable hashTable = null;
        String fileName = ReminderConfig.pdPolicyIndexPath;
        try{
            hashTable= new Hashtable(16);
            is = getClass().getResourceAsStream(fileName);
            fis = new InputStreamReader(is);
            String newLine = null;
            newLine= readLine(fis);
            String[] rowArray;
            while((newLine = readLine(fis)) != null){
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
                if(fis!=null){
                    fis.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return hashTable;
    }
    
    
    public final Hashtable loadLookupC(){
        
        InputStream is = null;
        InputStreamReader fis = null;
        Hashtable hashTable = null;
        String fileName = ReminderConfig.sbPoliciesIndexPath;
        try{
            hashTable= new Hashtable(16);
            is = getClass().getResourceAsStream(fileName);
            fis = new InputStreamReader(is);
            String newLine = null;
            newLine= readLine(fis);
            String[] rowArray;
            while((newLine = readLine(fis)) != null){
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
                if(fis!=null){
                    fis.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return hashTable;
    }
    
    
    public final String[] findMatchingRow(){
        
        String[] parts = null;
        InputStream is = null;
        InputStreamReader fis = null;
        try{
            is = getClass().getResourceAsStream(this.resourcePath);
            fis = new InputStreamReader(is);
            String newLine = null;
            while((newLine = readLine(fis)) != null){
                String[] rowArray = splitRow(newLine);
                // Column keyColumn is compared with the decimal text of matchKey. The first match
                // wins. Unlike the other loaders, this reads the first line too. It returns null
                // if there is no match or the resource cannot be opened.
                if(((rowArray[this.keyColumn])!=null)&&(rowArray[this.keyColumn].trim().toLowerCase().equals((""+this.matchKey).toLowerCase()))){
                    parts = rowArray;
                    break;
                }
            }
        }
        catch(Exception e){e.printStackTrace();}
        finally{
            try{
                if(fis!=null) fis.close();
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
        return parts;
    }
    
    
    public final void loadMatchingRows(){
        // Load the rows that match the index
        InputStream is = null;
        InputStreamReader fis = null;
        this.matching=true;
        this.matchFound=false;
        try{
            is = getClass().getResourceAsStream(this.resourcePath);
            if(is!=null){
                // Unlike loadMatchingPairs, this checks for a missing resource and does not skip a
                // header line.
                fis = new InputStreamReader(is);
                String newLine = null;
                // Reading stops at the first non-matching line after a match, so matching rows
                // must be contiguous in the file.
                while((newLine = readLine(fis)) != null && this.matching){
                    String[] thisRow = splitRow(newLine);
                    String theValue = thisRow[this.keyColumn];
                    String theRow = thisRow[this.valueColumn];
                    // The cell is trimmed and lowercased but keyText is only lowercased, so a
                    // keyText with surrounding spaces never matches.
                    if(this.matching&&(theValue!=null)&&theValue.trim().toLowerCase().equals(this.keyText.toLowerCase())){
                        int count = this.nextIndex;
                        this.rows.addElement(theRow);
                        // Keys are decimal strings that continue from nextIndex, "1", "2", and so
                        // on, so repeated calls keep numbering upward instead of restarting.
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
                if(fis!=null) fis.close();
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
    }
    
    
    public final void loadMatchingPairs(){
        // Load the rows that match the index
        InputStream is = null;
        InputStreamReader fis = null;
        this.matching=true;
        this.matchFound=false;
        try{
            is = getClass().getResourceAsStream(this.resourcePath);
            fis = new InputStreamReader(is);
            String newLine = null;
            newLine= readLine(fis);
            while((newLine = readLine(fis)) != null && this.matching){
                String[] thisRow = splitRow(newLine);
                String theValue = thisRow[this.keyColumn];
                String theRow = thisRow[0];
                if(this.matching&&(theValue!=null)&&theValue.trim().toLowerCase().equals(this.keyText.toLowerCase())){
                    int count = this.nextIndex;
                    // Assumes matching lines have at least four columns. Otherwise the pair holds
                    // null.
                    String[] thisPair = {thisRow[1],thisRow[3]};
                    this.pairs.addElement(thisPair);
                    // Unlike loadMatchingRows, this stores only column 0 under the count, not the
                    // whole row.
                    this.entries.put((count+""),theRow);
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
                if(fis!=null){
                    fis.close();
                }
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
    }
    
    
    private static String[] splitRow(String row){
        // Splits a tab seperated string to column values
        String[] split12cols = new String[12];
        char[] nullcheck = row.toCharArray();
        int counter = 0;
        StringBuffer sBuf = new StringBuffer();
        for(int i=0; i<nullcheck.length; i++){
            char newChar = nullcheck[i];
            // A char is never negative, so only the tab ends a field here. Each field is trimmed;
            // slots past the last tab stay null.
            if(newChar=='\t' || newChar==-1){
                split12cols[counter]=sBuf.toString().trim();
                sBuf = new StringBuffer();
                counter++;
            }else{
                sBuf.append(newChar);
            }
        }
        split12cols[counter]=sBuf.toString().trim();
        return split12cols;
    }
    
    
    private static String[] splitColumns(String row, int[] cols){
        // Splits a tab seperated string to column values
        String[] split= new String[cols.length];
        char[] nullcheck = row.toCharArray();
        int counter = 0;
        StringBuffer sBuf = new StringBuffer();
        for(int i=0; i<nullcheck.length; i++){
            char newChar = nullcheck[i];
            if(newChar=='\t' || newChar==-1){
                for(int j=0; j<cols.length; j++){
                    // If an index appears more than once in cols, only its first position is
                    // filled.
                    if(counter==cols[j]){
                        split[j]=sBuf.toString().trim();
                        break;
                    }
                }
                sBuf = new StringBuffer();
                counter++;
            }else{
                sBuf.append(newChar);
            }
        }
        for(int k=0; k<cols.length; k++){
            if(counter==cols[k]){
                split[k]=sBuf.toString().trim();
                break;
            }
        }
        return split;
    }
    
    
    private static String readLine(InputStreamReader isr) throws IOException {
        // Reads text to end of line
        int letter = isr.read();
        StringBuffer buf = new StringBuffer();
        // Null means end of stream only when nothing was read. A blank line returns "", and a
        // final line without a newline is still returned. Carriage returns are dropped, so CRLF
        // and LF files read the same.
        if(letter==-1){ return null;}
        while( letter!=(int)-1 && letter!=(int)'\n'){
            if(letter!=(int)'\r'){
                buf.append((char) letter);
            }
            letter = isr.read();
        }
        String fromInput = buf.toString();
        return fromInput;
    }
    
    
    /**
     * The getters return the live collections, not copies, so callers can change this instance's
     * state.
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
    
    public final Vector getRows(){
        return this.rows;
    }
    
    
    public final Vector getExtras(){
        return this.extras;
    }
    
    public final Hashtable getTable(){
        return this.table;
    }
    
    
    public final void loadMatchFile(String initial){
        // Determines file from initial letter of search key passed and keeps the last row matching the key.
        InputStream is = null;
        InputStreamReader fis = null;
        this.matching=true;
        this.matchFound=false;
        try{
            new StringBuffer().append("Reading file :").append(this.resourcePath).append(initial.toUpperCase().charAt(0)).append(".txt").toString();
            // The file is resourcePath plus the uppercased first letter plus ".txt", for example
            // "/idx/" and "smith" give "/idx/S.txt". An empty initial throws here, and matches is
            // left unchanged.
            String fileName =new StringBuffer().append(this.resourcePath).append(initial.toUpperCase().charAt(0)).append(".txt").toString();
            is = getClass().getResourceAsStream(fileName);
            if(is!=null){
                fis = new InputStreamReader(is);
                String newLine = null;
                newLine= readLine(fis);
                while((newLine = readLine(fis)) != null && this.matching ){
                    String[] thisRow = splitRow(newLine);
                    String theValue = thisRow[this.keyColumn];
                    if(this.matching&&(theValue!=null)&&theValue.trim().toLowerCase().equals(this.keyText.toLowerCase())){
                        // A fresh Vector is made on every match, so only the last row of the
                        // matching run is kept.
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
                if(fis!=null) fis.close();
            }
            catch(IOException ioex){ioex.printStackTrace();}
        }
    }
    
    
    public final Vector getMatches(){
        return this.matches;
    }
    
}
