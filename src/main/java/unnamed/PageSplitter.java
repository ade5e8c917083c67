package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splits indexed data files into ranges and loads the rows of a split
 */
public class PageSplitter {
    /** Page size */
    private int pageSize;

    /** Maximum size of the split file */
    private int maxSize;
    /** Real number of splitted files */
    private int splitCount;
    /** Page Count */
    private int pageCount;
    /** File entries, split number and file name */
    private Vector entries;
    /** Indexes to build the file entries, start and end */
    private Vector ranges;

    /** Start offset with respect to the flow results of the current page */
    private int startOffset = 0;

    /** The current row that is being displayed */
    private int cursor = 0;
    /** Result records list, for current page */
    private Vector rows;

    /** Last page of the results */
    private int lastPage;
    /** First page */
    private int firstPage;

    /**
     * <p>
     * Creates a new PageSplitter object
     */
    public PageSplitter(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * <p>
     * split method
     * </p>
     * 
     * @param fileIndex
     * File index, the index contains start and end of the register in the source file
     * 
     * @param fileIndexNames
     * Table with the position and file name, the index width and the row Count of the File Index
     *
     * @param totalCount
     * Total count that is going to be splitted
     */    
	public final  void split(int[][] fileIndex, String[] fileIndexNames, int totalCount) {
		int[] currentData;
		int[] dataEntry;
		String[] fileEntry;
    	//Ranges File Names, the entry takes in count what is in the table
    	entries = new Vector(); 
    	//Index start and end
    	ranges = new Vector();
    	// maxSize is rounded down to a whole number of pages so a split never ends mid-page. For
    	// example, pageSize 30 gives 500/30 = 16, then 16*30 = 480. pageSize must be 1 to 500; 0
    	// fails here, and anything above 500 makes maxSize 0 and fails on the next line.
    	maxSize = 500/pageSize;
    	maxSize *= pageSize; 
    	// There is always at least one split. For example, totalCount 1000 with maxSize 480 gives
    	// 1000/480 + 1 = 3.
    	splitCount = (totalCount/maxSize) + 1;
    	pageCount = maxSize/pageSize;
    	
    	String dataFileCurName;
    	String dataFileLastName = fileIndexNames[fileIndexNames.length -1];
    	String dataFilePreviousName;
    	//Size of the new range
    	int dataFileNewSize;
    	int dataFileSize;
    	// The end row of the last file, together with splitCount, is what stops the loop at the
    	// else branch below.
    	int lastFilePartition = fileIndex[fileIndex.length - 1][1];    	
    	//Initialize with the first file
    	currentData = new int[4];
    	// Each int[4] range holds the split number (counted from 1), the first row, the last row
    	// and the record count. Rows of fileIndex hold the start, the end and the count.
    	currentData[0] = 1;
    	currentData[1] = fileIndex[0][0];
    	currentData[2] = fileIndex[0][1];
    	currentData[3] = fileIndex[0][2];
    	dataFilePreviousName = fileIndexNames[0];
    	//The partition based on the fileIndex (finListIndex)
    	//One source file can generate multiple partitions
		for(int i = 0; i < fileIndexNames.length; ) {    	  
			//We have not reach to the final file yet 
			if(( currentData[0] != splitCount) || (currentData[2] != fileIndex[fileIndex.length -1][1])) {
				// The range is shorter than a split, so the following files are added to it until
				// maxSize is reached.
				if(currentData[3] < maxSize) {
					//The maximun size has not reach to the size of the file yet
					int carryOver = currentData[3];
					int newFileIndex = currentData[0];
					int carryOverLastPartition = currentData[2];
					//Avoid geting the last file
					if((i == indexOfName(dataFilePreviousName, fileIndexNames)) && (i != 0)) {
						++i;
					}
					//If it's the first file, and it has not profile any data then is initialized in zero
					for(int j = i; j < fileIndexNames.length; j++) { 
						//Take the end pointer of the data file to take the next file info
						if(ranges.size() > 0) {
						    dataEntry = (int[]) ranges.elementAt(ranges.size() - 1);
						    //Take the previous data file size
						    if((currentData[0] > dataEntry[0]) && ((j == i))) {
						    	//Don`t count last file
   	    					} else {
	    						carryOver += fileIndex[j][2];
					    	}
						} else {
							// File 0 is already in currentData, so its count is not added again.
							if((j == 0)){
							    //Don`t count last file
							} else {
							    carryOver += fileIndex[j][2];
							}
						}				
						// File j crosses the split boundary, so it is cut into a part that fits
						// and a leftover.
						if(carryOver >= maxSize) {
							dataFileCurName = fileIndexNames[j];
							dataEntry = new int[4];
							dataEntry[0] = newFileIndex;
							//Difference in the new file and the closed file, non discrete if it for the same page size
							if((currentData[2] >= carryOverLastPartition) && (currentData[3] <=  maxSize) && (j == 0)) {
								ranges.addElement(currentData);
								fileEntry = new String[2];
								fileEntry[0] = newFileIndex + "";
								fileEntry[1] = dataFileCurName;
								entries.addElement(fileEntry);
								dataEntry[1] = fileIndex[j + 1][0];
								//Assing;
								dataFileSize = maxSize - currentData[3];
								dataEntry[3] = dataFileSize;
								dataEntry[2] = dataEntry[3] + dataEntry[1] - 1;
								ranges.addElement(dataEntry);
								fileEntry = new String[2];
								fileEntry[0] = newFileIndex + "";
								dataFileCurName = fileIndexNames[j + 1];
								fileEntry[1] = dataFileCurName;
								dataFilePreviousName =  fileEntry[1];
								entries.addElement(fileEntry);
								//Look for the end offset of the next file
								int nextStart = dataEntry[2] + 1;
								dataEntry = new int[4];
								dataEntry[0] = newFileIndex + 1;
								dataEntry[1] = nextStart;
   	    						// findSizeOfFile returns the file's end row, so the new range runs
   	    						// from nextStart to that end.
   	    						int fileSize = findSizeOfFile(dataFileCurName,fileIndex,fileIndexNames);
								dataEntry[2] = fileSize;		
								dataFileNewSize = fileSize - dataEntry[1] + 1;
								dataEntry[3] = dataFileNewSize;
								currentData = dataEntry;
								break;
							}
							//Current data load
							//Last Position File
							dataEntry[1] = fileIndex[j][0];
							//File size taking in count	
					   		dataFileSize = fileIndex[j][2] - (carryOver - maxSize);
					   		 //Assing;
							dataEntry[3] = dataFileSize;
							dataEntry[2] = dataEntry[3] + dataEntry[1] - 1;
							ranges.addElement(dataEntry);
							//Data File Name
							fileEntry = new String[2];
							fileEntry[0] = newFileIndex + "";
							fileEntry[1] = dataFileCurName;
							dataFilePreviousName = dataFileCurName;
							entries.addElement(fileEntry);
							//Check if its equal to the maximun size
							if(carryOver == maxSize) {
								//Means we are in the last file
								//In this case the new file is not necesary
								int[] nextData = nextRange(i,currentData,1, lastFilePartition, fileIndex, fileIndexNames);
								if(nextData == null) {
		    						i = fileIndexNames.length;
						    		break;
							    } else {
								    currentData = nextData;
							    }
							    break;
							}
							//Add a new file element
							int nextStart = dataEntry[2] + 1;
							dataEntry = new int[4];
						    dataEntry[0] = currentData[0] + 1;
							dataEntry[1] = nextStart;
   	    					int fileSize = fileIndex[j][1];
							dataEntry[2] = fileSize;
							//Records in the new range
							dataFileSize = fileSize - dataEntry[1] + 1;
							dataEntry[3] = dataFileSize;
							// A leftover larger than a split is not recorded here. It stays in
							// currentData, and the branch for ranges over maxSize cuts it up.
							if(dataFileSize <=maxSize ) {
								ranges.addElement(dataEntry);
							}
							dataFilePreviousName = fileIndexNames[j];
							//Update new Current Data
							currentData = dataEntry;
							fileEntry = new String[2];
							fileEntry[0] = currentData[0] + "";
							fileEntry[1] = dataFilePreviousName;
							//Add the new file entry if it fits in the maximum size
							if(dataFileSize <=maxSize ) {
							     entries.addElement(fileEntry);
							}
							if((currentData[2] >= carryOverLastPartition) && (currentData[3] <=  maxSize)) {
							    //Verify the end of the file is different of the last offset end in the file
							    //Stop when the last file is repeated
								for(int k = 0; k < fileIndexNames.length; k++)  {
									//Get carry over					    					
									if(dataFilePreviousName.equals(fileIndexNames[k])) {										
										i = k;
										break;
							    	}
								}
								break;
    						} else {
								// Together with the i++ below, this resumes at j, and the check
								// above then steps past the file already used.
								i = j - 1;
								//An element is added but the next one should use the same current data than the new one
								break;
							}
						} else {
						    //Add element
					    	dataEntry = new int[4];
			 		    	dataEntry[0] = newFileIndex;
						    dataEntry[1] = fileIndex[j][0];
						    dataEntry[2] = fileIndex[j][1];
							dataEntry[3] = fileIndex[j][2];
							ranges.addElement(dataEntry);
							dataFilePreviousName = fileIndexNames[j];
							fileEntry = new String[2];
							fileEntry[0] = newFileIndex + "";
							fileEntry[1] = dataFilePreviousName;
							entries.addElement(fileEntry);
							dataEntry =	nextRange(j,currentData,0, lastFilePartition, fileIndex, fileIndexNames);
							if(dataEntry == null) {
								i = fileIndexNames.length;
							} else {
								currentData = dataEntry;
							}
						}
					}
				} else {
					// A range of exactly maxSize makes up a whole split by itself.
					if(currentData[3] == maxSize) {
						//Current data added to the Ranges
						dataEntry = new int[4];
 		    			dataEntry[0] = currentData[0];
	 		 		    dataEntry[1] = currentData[1];
 				        dataEntry[2] = currentData[2];
		 			    dataEntry[3] = currentData[3];
						ranges.addElement(dataEntry);
						fileEntry = new String[2];
						fileEntry[0] = currentData[0] + "";
				        fileEntry[1] = fileIndexNames[i];
			            dataFilePreviousName = fileEntry[1];
						entries.addElement(fileEntry);
						dataEntry = nextRange(i,currentData,1, lastFilePartition, fileIndex, fileIndexNames);
						if(dataEntry == null) {
						 	i = fileIndexNames.length;
						} else {
		                   currentData = dataEntry;
					    }
					}  else if(currentData[3] > maxSize) {
					    //bigger than the maximun size
						//Asign this name
						boolean shortLastPiece = false;
						dataFilePreviousName = fileIndexNames[i];
						int dataFilePointer = currentData[2];
						// numberOfFiles = ceil(count / maxSize). shortLastPiece marks a shorter last piece,
						// which stays open as currentData so later files can be added to it.
						int numberOfFiles = currentData[3]%maxSize;				
						if((numberOfFiles) == 0) {
							//Report the per page interval.
							numberOfFiles = currentData[3]/maxSize;
						} else {
							numberOfFiles = currentData[3]/maxSize + 1;
							shortLastPiece =  true;
						}		
						//Split up individual 
						for(int j = 0; j < numberOfFiles; j++) {
					      int[]dataEntrySimple = new int[4];
						  dataEntrySimple[0] = currentData[0];
			  			  dataEntrySimple[1] = currentData[1];
						  dataEntrySimple[3] = maxSize;
						  // The last piece is clipped to the file end. For example, rows 1..1000
						  // with maxSize 480 give 1-480, 481-960 and 961-1000 (40 rows).
						  dataEntrySimple[2] = dataEntrySimple[1] + maxSize - 1;
						  if(dataEntrySimple[2] > dataFilePointer) {
							  dataEntrySimple[2] = dataFilePointer;
							  dataEntrySimple[3] = dataEntrySimple[2] - dataEntrySimple[1] + 1;
					  	  }
						  ranges.addElement(dataEntrySimple);
						  fileEntry = new String[4];
						  fileEntry[0] = currentData[0] + "";
						  fileEntry[1] = dataFilePreviousName;
						  entries.addElement(fileEntry);
						  if(j == (numberOfFiles -1)) {
							if(!shortLastPiece) {
								dataEntry =	nextRange(i, currentData, 1, lastFilePartition, fileIndex, fileIndexNames);
								if(dataEntry == null) {
  							      i = fileIndexNames.length;
								} else { 								
								  currentData = dataEntry;
								}
						    } else if(shortLastPiece) {
							  currentData = dataEntrySimple;
							}
						 }else {
							  //Add it
	      				  currentData[0] = dataEntrySimple[0] + 1;
	    				  currentData[1] = dataEntrySimple[2] + 1;
	       				  currentData[3] = maxSize;
  					      currentData[2] = currentData[3] + currentData[1] - 1;
						 }	
					  }
				   }
				}
				//continue
				i++;
			} else {
				//Last file added
				ranges.addElement(currentData);
				fileEntry = new String[2];
				fileEntry[0] = currentData[0] + "";
			    fileEntry[1] = dataFileLastName;
				entries.addElement(fileEntry);
				//break from the loop
				break;
			}
		}
		///Verify if the name is the same as the last one	
	    System.out.println("CurrentData[0]" + currentData[0] + "");
	    System.out.println("CurrentData[1]" + currentData[1] + "");
	    System.out.println("CurrentData[2]" + currentData[2] + "");
	    System.out.println("CurrentData[3]" + currentData[3] + "");
	    //Duplicated last entry
        int[] lastElem1= (int[]) ranges.elementAt(ranges.size() - 1);
        int[] lastElem2= (ranges.size() > 1) ? (int[]) ranges.elementAt(ranges.size() - 2) : new int[4];
	    if((lastElem1[0] ==  lastElem2[0]) && (lastElem1[1] ==  lastElem2[1]) && (lastElem1[2] ==  lastElem2[2]) && (lastElem1[3] ==  lastElem2[3])) {
	        ranges.removeElementAt(ranges.size() - 1);
		    entries.removeElementAt(entries.size() - 1);
		}
	    //report the data
        int[] range;
        //File Entry
        String[] entry;
	    System.out.println("Split \t SplitFileName \t FileName \t Start \t End \t Records");

        for(int i=0; i < ranges.size(); i++){
            range = (int[]) ranges.elementAt(i);
            entry = (String[]) entries.elementAt(i);						    
		    System.out.println(range[0] + "\t" + entry[0] + "\t" + entry[1] + "\t" + range[1] + "\t" +range[2] + "\t" + range[3]);
        }
	    System.out.println("Max Count " +  (totalCount));
    }
	
	public final int getSplitCount() {
		return splitCount;
	}


	public final int getPageCount() {
		return pageCount;
	}


	public final  Vector getRanges() {
		return ranges;
	}

	public final Vector getEntries() {
		return entries;
	}


    public final int advance(int splitNumber, Vector splitRanges, Vector splitEntries){
        //Get next page              
		//Get all entries on Split propuse
		splitNumber++;
		// Records in all earlier splits give the absolute offset of this split's first row.
		int previousRows = 0;
		int splitRows = 0;
		Vector lineRanges = new Vector();
		Vector fileNames = new Vector();
   	    //Used to report
        for(int i = 0; i< splitRanges.size(); i++) {
 		    int[] rangeData = (int[]) splitRanges.elementAt(i);
 		    int[] lineRange = new int[2];
 		    lineRange[0] = rangeData[1];
 		    lineRange[1] = rangeData[2];
 		    //Get the name
 		    String[] dataFile = (String[]) splitEntries.elementAt(i);
 		    String fileName = dataFile[1];
 		    //Increase elements previous to the split
            if(rangeData[0] < (splitNumber)) {
     	        //Previous results
 	            previousRows+= rangeData[3];
            }		
            if(rangeData[0] == splitNumber) {
 	      	    //Add to the list
 		        //Get the counter of the file			
            	splitRows+= rangeData[3];
				//Addvectors
	      		lineRanges.addElement(lineRange);
		 		fileNames.addElement(fileName);
			}
        }
		System.out.println("SplitUp =" + splitNumber + "");       						  
 	    System.out.println("File Name" + "\t" + "Start"  + "\t" + "End" + "\t" );
        for(int i = 0; i < lineRanges.size(); i++) {
		    int[] lineRange =  (int[]) lineRanges.elementAt(i);  
			String fileName =  (String) fileNames.elementAt(i);
		    System.out.println(fileName + "\t" + lineRange[0] + "\t" +  lineRange[1]);
		}
   	    loadRows(fileNames, lineRanges);
		startOffset = previousRows;
		cursor = 0;
		// Moving forward starts on the first page of the split.
		lastPage = 0;
        firstPage = 1;			
	    //Page Count Update for the current split
    	if((splitRows % pageSize) == 0) {
            pageCount = splitRows / pageSize;
		} else {
			pageCount = splitRows / pageSize + 1;
		}
	    return splitNumber;
    }	


    public final int retreat(int splitNumber, Vector splitRanges, Vector splitEntries){
	    //Set looking page
		splitNumber--; 
	    //Start Index Offset Previous
		int previousRows = 0;
        //Count total
        int splitRows = 0;
        Vector lineRanges = new Vector();
        Vector fileNames = new Vector();
   	    //Get all entries on Split propuse
        for(int i = 0; i < splitRanges.size(); i++) {
 		     //Get ranges
 		     int[] rangeData = (int[]) splitRanges.elementAt(i);
		     int[] lineRange = new int[2];
 		     lineRange[0] = rangeData[1];
 		     lineRange[1] = rangeData[2];
 		     //Get the name
 		     String[] dataFile = (String[]) splitEntries.elementAt(i);
 		     String fileName = dataFile[1];
		     //Increase elements previous to the split
             if(rangeData[0] < (splitNumber)) {
     	        //Used to take in count the previous results
		         previousRows+= rangeData[3];
                //To get the correct Start
             }		
	    	 if(rangeData[0] == splitNumber) {
                //Add to the list
		 		//Get the counter of the file
 		 		splitRows+= rangeData[3];
		  		//Addvectors
	     		lineRanges.addElement(lineRange);
			 	fileNames.addElement(fileName);
	    	}
	  }
	  System.out.println("Show Start Index Offset Previous" + "= " +  previousRows + "");
	  System.out.println("SplitUp =" + splitNumber + "");       						  
 	  System.out.println("File Name" + "\t" + "Start" +  "\t" + "End" + "\t");
          for(int i = 0; i < lineRanges.size(); i++) {
		       int[] lineRange =  (int[]) lineRanges.elementAt(i);  
		       String fileName =  (String) fileNames.elementAt(i);
		       System.out.println(fileName + "\t" + lineRange[0] + "\t" +  lineRange[1])  ; 
	  }
  	  loadRows(fileNames, lineRanges);
	  startOffset = previousRows;
	  //Page Count Update for the current split
      if((splitRows % pageSize) == 0) {
          pageCount = splitRows / pageSize;
      } else {
          pageCount = splitRows / pageSize + 1;
      }
	  // Moving back starts on the last page of the split.
	  lastPage =  pageCount + 1;
      firstPage = pageCount;
      return splitNumber;
    }

    public final Vector getRows(){
		return rows;
    }


    public final int getFirstPage(){
		return firstPage; 
    }

    public final int getLastPage(){
	return lastPage; 
    }

    public final int getStartOffset(){
		return startOffset;
	}

    /**
     * rows is replaced on every call and holds the lines of every file within its range, in the
     * order of fileNames.
     */
    private  void loadRows(Vector fileNames, Vector lineRanges){  
		rows = new Vector();
		//Per file parsing
		for(int i = 0; i< fileNames.size(); i++) {
			InputStream is;
			InputStreamReader reader;
			// Line numbers count from 1, and both range ends are included.
			int index = 1;
			String line;
			String [] splitResults;

		    int[] lineRange =  (int[]) lineRanges.elementAt(i);    
			String fileName = (String)fileNames.elementAt(i);
		    try {
			    is = this.getClass().getResourceAsStream(fileName);
	    		if (is != null) {
			 		reader = new InputStreamReader(is);
		    		//Read file
    				do{
    					line = readLine(reader);
			    		if(null == line) {
 	    				 break;
		    		    }
			    		//Keep only the lines inside the range
   	 	 	    		if((index >= lineRange[0] ) && (index <= lineRange[1])) {	
	       			     	splitResults = splitTabs(line);
		            	//Add into the rows list
							rows.addElement(splitResults);
            			}
    					index++;
    				//End of the data
	    			} while(index <=  lineRange[1]);
	    			reader.close();
    			}
    		}catch (Exception e){
   		   	    e.printStackTrace();
            }
	    }
	}

    /**
     * Splitea una cadena por los tabuladores.
     * @param line
     * Cadena
     */
    private static String[] splitTabs(String line){
        // A line holds at most 25 columns, which is 24 tabs. Unused slots stay null.
        String[] results = new String[25];
        char[] chars = line.toCharArray();
        char c;
        StringBuffer sb = new StringBuffer();
        int index = 0;
        for(int i=0; i<chars.length; i++) {
            c=chars[i];
            if ((c != 0x09) && (c != -1)){
                sb.append(c);
                continue;
            }
            results[index] = sb.toString().trim();
            sb = new StringBuffer();
            index++;
        }
        results[index]= sb.toString().trim();
        return results;
    }

    /**
     * Lee una linea del stream a partir del ultimo caracter leido y hasta encontrar el \n
     * @param reader
     *  Input stream
     */
	private static String readLine(InputStreamReader reader) throws IOException {
	    //Last readed	
		int c=reader.read();
		StringBuffer sb = new StringBuffer();
	    //Check this
        if (c==-1){
			return null;
		}
		while ((c != -1) && (c != 0x0a)) {
			if (c != 0x0d){
				sb.append((char)c);
			}
		    c=reader.read();
		}
		return sb.toString();
	}
	


 
    /**
     * Buscar el siguiente rango.
     * @param  i
     * File Index
     * @param currentData
     * Current Data
     * @param direction
     * Added to the split number of the current data
     * @param lastFileEnd
     * The end row of the last file
     * @param fileIndex
     * Table with the position and file name, the index width and the row Count of the File Index
     * @param indexNames
     * List of the file names
     */
    private int[] nextRange(int i,int[] currentData,int direction,int lastFileEnd,int[][] fileIndex, String[] indexNames) {
		int[]localData = null;
		if((currentData[0] == splitCount) && (currentData[2] == lastFileEnd)){
			return null;
	    }
		if(i < (indexNames.length - 1)) {
 		    localData = new int[4];
 		    localData[0] = currentData[0] + direction;
		    localData[1] = fileIndex[i + 1][0];
		    localData[2] = fileIndex[i + 1][1];
		    localData[3] = fileIndex[i + 1][2];
		}
		return localData;
    }

    /**
     * Find the file size
     * @param fileName
     * Name of the file
     * @param fileIndex
     * Index, clasify the source file in partitions
     * @param fileIndexNames
     * ArrayName List
     */
    private static int findSizeOfFile(String fileName,int[][] fileIndex, String[] fileIndexNames) {
    	int fileSize = 0;
    	for(int i = 0; i < fileIndexNames.length; i++){
    		if(fileName.equals(fileIndexNames[i])){
  				fileSize = fileIndex[i][1];
    			break;
   			}
    	}
    	return fileSize;
    }

    /**
     * Find the index of the file name
     * @param name
     * Name of the file
     * @param fileIndexNames
     * List of the fileName
     */
    private static int indexOfName(String name, String[]fileIndexNames){
		int index = 0;
  		for(int i = 0; i < fileIndexNames.length; i++){
	   		if(name.equals(fileIndexNames[i])){
			    index = i;
			    break;
	    	}
		}   	
		return index;
    }
    /**
     * pageSize stays 0 here, so split and advance cannot be used after this constructor.
     */
    public PageSplitter() {
	}
    
	public static Image scaleImage(Image image, int canvasWidth, int canvasHeight){
		int srcw = image.getWidth();
		int srch = image.getHeight();
 		int destw;
 		int desth; 
		Image buffer;
		Image processed;
		Graphics bg;
		Graphics pg;
        // create the buffered image
		int dx;
		int dy;

 		// The output is capped at 240x320. A smaller canvas is used as it is.
 		if((canvasWidth > 240) ){
			if((canvasHeight > 320)){
				destw = 240;
	 			desth = 320; 
			} else {
				destw = 240;
				desth = canvasHeight; 
		 	}
 		} else {
			destw = canvasWidth;
			desth = canvasHeight; 
 		}

		// When no scaling is needed, the same Image object is returned.
		if (srcw == destw && srch == desth)
 		         return image;
		 // The horizontal pass keeps the source height. Only the width changes.
		 buffer = Image.createImage(destw, srch);
		 bg = buffer.getGraphics();

        // horizontal pass of resize, 16.16 fixed point source position
        dx = (srcw << 16)/destw;
         int centerx = dx/2;
        for (int x=0; x<destw; x++) {
         	// The one-column clip means each draw puts down only source column centerx>>16, at x.
         	bg.setClip(x, 0, 1, srch);
     	    bg.drawImage(image,  x - (centerx >> 16), 0 , Graphics.LEFT|Graphics.TOP);
     	    centerx += dx;
        }

        // create the destination image
        processed = Image.createImage(destw, desth);
		pg = processed.getGraphics();

        // vertical pass
        dy = (srch << 16)/desth;
         int centery = dy/2;
        for (int y=0; y<desth; y++) {
          	// The one-row clip copies a single buffer row per target row, the same way as the
          	// horizontal pass.
          	pg.setClip(0, y, destw, 1);
    	    pg.drawImage(buffer, 0, y - (centery >> 16) , Graphics.LEFT|Graphics.TOP);
    	    centery += dy;
  	    }
        return processed;
    }    
}
