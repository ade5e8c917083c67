package unnamed;

import dc.jme.mmlips.ClientApplication;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class PolicySearchController implements Runnable,CommandListener 
{
  private String[] headers; 	//Name of the columns displayed in the UI

  private int totalRecords;

	
  /*** UI components***/   
  private PagedListForm resultList;	// List to be displayed on the UI
  private Alert alert;
  /***Paging ***/
  private int currentPage=1;
private int pageSize=ReminderConfig.getPageSize(); // rows per page
private int loadedCount; // total no of records that are processed in the file so far
  private int pageOffset=0; // row count offset in a block
  private int pageCount; //total no of pages in the resultant list
 
  //block related index
  private int blockCount;
  private int blockIndex=1;
  private int pageBlock=1;
  
  /*** Commands***/
  private Command backCommand;
  private Command nextCommand;
  private Command previousCommand;
  private Command detailsCommand;
  private Command pendingCommand; // the current executing command
  
  /***Other related objects***/
  private RecordSearch resultFile;
 //Cahced objects for page numbers in a block and index(the line numbers at which a block ends)
  private Vector cachedBlock;
  private Vector cachedIndex;
  private String groupMobile,holderMobile;
  public final void search(String inputData)
  { 
   try
    {
    	
      // Searches need at least three non-blank characters; shorter input only raises a validation
      // alert.
      if ( (inputData != null) && (inputData.trim().length() > 2))
      {
    	ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
    	int batchsize=500; //these many records would be loaded in memory at a time

        // names of the files to be searched
        String[] filenames=ClientApplication.cliAppln.getNumberPolicyFileName(inputData,ReminderConfig.policiesPath);
        int cnt=0; // used for paging processing
        
        /*** structures used to store files which upon iteration and searchng while perform block processing of the records**/
        int [][]searchIndex=new int[filenames.length][3]; //pattren of indexes is [start:linestart][1:line end:][2:size:count]
        boolean readyToPage=false; //whether ready to do paging
        //holds the page numbers and index line nos where a particular block is ended
        cachedBlock=new Vector();
        cachedIndex=new Vector();
        Vector firstBlock=new Vector(); // final result set to be used to show a page of data when the full list cannot be loaded in memory										
        int recpresent=0;// on a call,tells count of records retrieved in that pass
        // An empty shard list is thrown as an exception so that the catch shows the same "No
        // Record Found" alert as any other failure.
        if(filenames.length ==0)
        {
        	throw new Exception();
        }
        else
        {
        // Rounds the batch of 500 down to a whole number of pages, so a block always ends on a
        // page boundary; with a page size of 15, 500/15=33 and 33*15=495 rows per block.
        int endIndex=batchsize/ReminderConfig.getPageSize();
        endIndex=endIndex * ReminderConfig.getPageSize();
         for (int y = 0; y < filenames.length; y++)
        {
        	String inputFile=ReminderConfig.policiesPath+filenames[y]+".txt";
        	resultFile=new RecordSearch(inputData,2,0, inputFile);
        	resultFile.setExactMatch(false);
        
       	         // Asks each shard for the line range from loadedCount up to endIndex; the
       	         // returned array is read as [start line, end line, ...] and the record count is
       	         // taken as end minus start plus one.
       	         int[] startEndTotal=resultFile.getLineRange( loadedCount, endIndex);
        	 	 int startLine=startEndTotal[0];// the start line from which the records retrieval started
                 int endLine=startEndTotal[1];
                 int count=(endLine-startLine) +1 ; //count of records sought within rnage
                 searchIndex[y][0]=startLine;
                 searchIndex[y][1]=endLine;
                 searchIndex[y][2]=count;
                 loadedCount+=count;

                     // preparinig summary for paging

	                 Vector summaries=resultFile.getRecords();//get the records of current batch
	                 recpresent=summaries.size();
	                 cnt+=recpresent;
	                 // Once readyToPage is set, later shards still add to the counts but their
	                 // rows are no longer added to firstBlock, so the in-memory list holds only
	                 // the first block.
	                 for(int x=0;x<recpresent &&!readyToPage;x++)
	                 {
	                 	firstBlock.addElement(summaries.elementAt(x));
	                 	
	                 }
	                 totalRecords=loadedCount;                 
	                 if(cnt>=endIndex)
	                 {
	                	 readyToPage=true;
	                 }  
	                 // Integer division plus one; 495 loaded rows with endIndex 495 gives 2 pages,
	                 // so this is an estimate that split replaces when there are more than
	                 // endIndex records.
	                 pageCount=loadedCount/endIndex+1;
	                            
	                                                                           
        } // end for	

         // PageSplitter is given full paths, so the bare shard names are turned into the same path
         // form used for searching.
         for(int y=0; y<filenames.length;y++)
         {
         	filenames[y]=ReminderConfig.policiesPath+filenames[y]+".txt";
         }
                                
         // now we have the indexes for linenumber and pages for all first pages of blocks for all shards.
         //now prepare unified cached vectors across all shards for seamless blocked paging
         if(totalRecords>endIndex)
         {
        	
        	PageSplitter pageSplitter=new PageSplitter(pageSize);
        	pageSplitter.split(searchIndex,filenames,totalRecords);
        	pageCount=pageSplitter.getSplitCount();
        	blockCount=pageSplitter.getPageCount();
        	cachedBlock=pageSplitter.getRanges();
            cachedIndex=pageSplitter.getEntries();
         }
         
       
       
        // The list kept on resultFile is the one Details and the paging commands later index into,
        // so it must hold the rows of the first block in display order.
        resultFile.setRecords(firstBlock);
        //create data that needs to be displayed in the first page.
        //create a array of first page records
        String[][] dataToShow;
        // The first page holds at most pageSize rows; fewer matches give a shorter page, and zero
        // matches give an empty array that showPage reports as "No Record Found".
        if(cnt > pageSize)
        {
        	dataToShow= new String[pageSize][2]; 
          
        }
        else
        {
        	dataToShow= new String[cnt][2]; 
        }
       
        for(int i=0;i < dataToShow.length ; i++)
        {
        	String[] rec=(String[])firstBlock.elementAt(i);        	
        	// Only two columns are shown: field 3 goes under "Name" and field 2 under "Policy No",
        	// in the order of headers.
        	dataToShow[i]=new String[]{rec[3],rec[2]};
        }
        showPage(dataToShow, 0);
         }
      } 
      else 
      {
        this.alert =
            new Alert(
                "Validation Error",
                "Please Enter Data to be searched!!",
                null,
                AlertType.ERROR);

        this.alert.setTimeout(Alert.FOREVER);
        ClientApplication.cliAppln.switchDisplayable(
            this.alert,
            ClientApplication.cliAppln.getSearchPolicyNoForm());
            
      }

    }
    catch (Exception e)
    {
    	e.printStackTrace();
    	ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
  		ClientApplication.cliAppln.setWaitingForm();
      this.alert =
          new Alert(
              "Policies",
              "No Record Found",
              null,
              AlertType.INFO);
      this.alert.setTimeout(Alert.FOREVER);

      ClientApplication.cliAppln.switchDisplayable(
          this.alert,
          ClientApplication.cliAppln.getSearchPolicyNoForm());
      
    }
  }//end policyHolder Search
  
  
  
  /**
   * Builds the list form for one page; pageOffset is the absolute row number of the first row and
   * is passed on to the form. With an empty page the form is not built and the no-record alert is
   * shown.
   */
  private void showPage(String[][] data,int pageOffset)
  {
    headers = new String[]{"Name","Policy No"};
   
	  if(data.length!=0)
	  {
	  resultList=new PagedListForm("List of Policies", "", headers, 0, data,new int[]{1,1},true,true,pageOffset,loadedCount); 
	  resultList.addCommand(getBackCommand());
	  resultList.addCommand(getDetailsCommand());
      
	  // Up to one block of loaded rows (500 rounded down to whole pages) everything is in memory, so
	  // Next and Previous are decided from the row offset against totalRecords; otherwise they
	  // follow the block and page-block position.
	  if(loadedCount<=500/pageSize*pageSize) // first pass ,showing head page
	  {
          if( (currentPage==1) && ((pageOffset+pageSize) < totalRecords) )
          {
          	resultList.addCommand(getNextCommand());
          }
          else if((pageOffset+pageSize) < totalRecords)
          {
        	  resultList.addCommand(getPreviousCommand());
        	  resultList.addCommand(getNextCommand());
          }
          else if (currentPage!=1)
          {
        	  resultList.addCommand(getPreviousCommand());
          }
          
	  }
	  else  // cached results are being used here
      {
	  if((pageBlock==1) && (blockIndex==1))
      {
	    resultList.addCommand(getNextCommand());          
      }
      else if((pageBlock==pageCount) && (blockIndex==blockCount))
      {	
    	  resultList.addCommand(getPreviousCommand()); 
      }
      else
      {  resultList.addCommand(getNextCommand());
	     resultList.addCommand(getPreviousCommand());
      }
          
      } 
	      
	      
	      
	      resultList.setCommandListener(this);
	      ClientApplication.cliAppln.switchDisplayable(null,resultList);
	
	 
	  }else
	  {
	  	ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
  		ClientApplication.cliAppln.setWaitingForm();
      this.alert =
          new Alert(
              "Policies",
              "No Record Found",
              null,
              AlertType.INFO);
      this.alert.setTimeout(Alert.FOREVER);

      ClientApplication.cliAppln.switchDisplayable(
          this.alert,
          ClientApplication.cliAppln.getSearchPolicyNoForm());
      
	  }
 
  }
  
  private Command getBackCommand() 
  {
    if (backCommand == null) 
    {
      backCommand = new Command("Back", Command.BACK, 0);
    }
    return backCommand;
  }
    
  private Command getDetailsCommand() 
  {
    if (detailsCommand == null) 
    {
      detailsCommand = new Command("Policy Details", Command.SCREEN, 1);
    }
    return detailsCommand;
  }
  
  private Command getNextCommand() 
  {
    if (nextCommand == null) 
    {
      nextCommand = new Command("Next Page", Command.SCREEN, 3);
    }
    return nextCommand;
  }
    
  private Command getPreviousCommand() 
  {
    if (previousCommand == null) 
    {
      previousCommand = new Command("Previous Page", Command.SCREEN, 4);
    }
    return previousCommand;
  } 

  /**
   * Each command runs on a new thread so the UI event thread is never blocked by file reading;
   * pendingCommand is overwritten on every press, so a quick second press can replace the first
   * before run reads it.
   */
  public final void commandAction(Command command, Displayable d)
  {
	  
    pendingCommand = command;
    Thread thread = new Thread(this);

    thread.start();
	
  }
  
  public final synchronized void run()
  {
  	// Back resets all paging and cache state so the next search starts from the first block.
  	if(pendingCommand == backCommand)
	{
  		blockIndex=1;
  		  pageBlock=1;
  		currentPage=1;
  		resultFile=null;
  		cachedBlock =null;
   cachedIndex=null;
   loadedCount=0;
   pageOffset=0;
		ClientApplication.cliAppln.switchDisplayable(null,ClientApplication.cliAppln.getSearchPolicyNoForm());
	}
	else if(pendingCommand == detailsCommand)
	{
	try{
	int selectedIndex=resultList.getSelectedRow();// the row selected by user
	
	// Maps the row selected on the current page to its index in the list held on resultFile.
	int selectedRowCount= ClientApplication.cliAppln.getSelectedRowCountbyPageNo(selectedIndex,currentPage);
	
	Vector list=resultFile.getRecords();
	String[] rowdata=(String[])list.elementAt(selectedRowCount);
	
	String[] header=resultFile.getHeaderRow();
	
	// Fields 23 and 24 of the row are passed on separately to the details screen.
	groupMobile=rowdata[23];
	holderMobile=rowdata[24];
	
	String data="";
	String planTermPpt="";
	boolean ulipPlan=false;
	if(ReminderConfig.getPolicyType().equalsIgnoreCase("Basic"))
	{
		// For the Basic type the last 11 fields are left out of the details text, and for other
		// types the last 2; both skip the two leading fields.
		for(int i=2;i<rowdata.length-11 ;i++)
		{
			if(  (header[i]!=null) && (header[i].trim().length()) !=0 && !(header[i]).trim().equals("null") ) 
			{
				// Plan, Term and PPT are joined as "/a/b/c" and written out when PPT is reached,
				// with the leading slash cut off; this relies on PPT coming after Plan and Term in
				// the header row.
				if((header[i]).equalsIgnoreCase("Plan") ||(header[i]).equalsIgnoreCase("Term") ||(header[i]).equalsIgnoreCase("PPT"))
				{
					
					planTermPpt+="/"+(rowdata[i]);
					if((header[i]).equalsIgnoreCase("PPT"))
					{
						data+="Plan/Term/PPT:"+(planTermPpt.substring(1,planTermPpt.length() ) )+"\n";
					}
				
				}
				else if(((header[i]).equalsIgnoreCase("Extra Prem.")) ||		  (header[i]).equalsIgnoreCase("Riders")) 
				{ 			
					// Extra premium, riders and loan details are left out when their value is "0"
					// or empty.
					if(!(rowdata[i].equals("0")) && !(rowdata[i].equals("")) )
					{
						data+=(header[i])+":"+(rowdata[i])+"\n";
					}
				}
				else
				{
					data+=(header[i])+":"+(rowdata[i])+"\n";
				}
			}
		}// end for
	}
	else
	{
		for(int i=2;i<rowdata.length-2 ;i++)
		{
			if(  (header[i]!=null) && (header[i].trim().length()) !=0 && !(header[i]).trim().equals("null") ) 
			{
				if((header[i]).equalsIgnoreCase("plan"))
				{
					String planCode=","+rowdata[i]+",";
					String ulipPlans=",902,901,801,197,194,193,191,188,187,181,180,173,172,140,";
					// Commas on both sides make the match exact, so a plan code only matches as a
					// whole entry and never as part of a longer code.
					if(ulipPlans.indexOf(planCode)>=0)
					{
						ulipPlan=true;	
					}		
					else
					{
						ulipPlan=false;
					}
				}
	
				if((header[i]).equalsIgnoreCase("Plan") ||(header[i]).equalsIgnoreCase("Term") ||(header[i]).equalsIgnoreCase("PPT"))
				{
						planTermPpt+="/"+(rowdata[i]);
						if((header[i]).equalsIgnoreCase("PPT"))
						{
							data+="Plan/Term/PPT:"+(planTermPpt.substring(1,planTermPpt.length() ) )+"\n";
						}
				
				}
				else if(((header[i]).equalsIgnoreCase("Extra Prem.")) ||		  (header[i]).equalsIgnoreCase("Riders") ||		(header[i]).equalsIgnoreCase("Loan Taken") ) 
				{ 			
					if(!(rowdata[i].equals("0")) && !(rowdata[i].equals("")) )
					{
						data+=(header[i])+":"+(rowdata[i])+"\n";
					}
				}
				else
				{
					// Columns whose names start with "ULIP" are shown only when the plan matched
					// the list above.
					if(ulipPlan)
					{
						data+=(header[i])+":"+(rowdata[i])+"\n";
					}
					else if( !(header[i].startsWith("ULIP")) )
					{
						data+=(header[i])+":"+(rowdata[i])+"\n";
					}
				}
			}
		}// end for
	}// else
		
		  
		
		ClientApplication.cliAppln.switchDisplayable(null,ClientApplication.cliAppln.getPolicyDetailTextBox(resultList,"Policy Details", data ,groupMobile,holderMobile));
	
		
		
	}catch(Exception e)
	{
		ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
      	ClientApplication.cliAppln.setWaitingForm();
	    this.alert=new Alert("PolicyDetail","No Record Found",null,AlertType.INFO);
		this.alert.setTimeout(Alert.FOREVER);
		ClientApplication.cliAppln.switchDisplayable(null, this.alert);
		
		}
	}// end if
	else if(pendingCommand == nextCommand)
	{
		int recPresent=0;
		// Start of the next page within the list in memory; it is reset to 0 when a new block has
		// just been loaded.
		int startCount=pageSize*currentPage;
		int offsetTobePassed=startCount+pageOffset;// shown over first,and next over second
		int endCount=0; // temp var
		Vector dataListRaw=null;
		if(loadedCount<=500/pageSize*pageSize)
		{
		 dataListRaw=resultFile.getRecords();
		 recPresent=loadedCount;
		}else //check in current cached results
		{
			blockIndex+=1;
			// Stepping past the last cached block reads the next block from the files and replaces
			// the records on resultFile, along with the paging state.
			if(blockIndex > blockCount) // next block has to be loaded from the files
			{
				ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
		        resultFile.clearSummaries(null);
		        resultFile.setRecords(null);
		        PageSplitter pageSplitter=new PageSplitter(pageSize);
		       // now prepare vector with startIndex and endindex for all files to retrieve upcoming records
		        pageBlock=pageSplitter.advance(pageBlock, cachedBlock, cachedIndex);
		        dataListRaw= pageSplitter.getRows();
		        startCount=0;
		        pageOffset=pageSplitter.getStartOffset();
		        blockIndex=pageSplitter.getFirstPage();
		        currentPage=pageSplitter.getLastPage();
		        blockCount=pageSplitter.getPageCount();
		        recPresent=dataListRaw.size();
		        resultFile.setRecords(dataListRaw);
			}
			else // cached in memory
			{
				 dataListRaw=resultFile.getRecords();
				 recPresent=dataListRaw.size();
			}
		}
			// totalRecords now holds the size of the current list only, which is what showPage
			// compares offsets against.
			totalRecords=recPresent;
		 
	
          currentPage=currentPage+1;
                 
                 if(this.pageSize <= (recPresent-startCount) )
                 {
                  endCount=this.pageSize;
                 }
                 else
                 {
                  endCount = recPresent-startCount; //last page data
                 }
      // No rows left means the user is already on the last page, so the page counter increment is
      // undone and an alert is shown instead.
      if(endCount > 0)
      {
        String[][] endPageData=new String[endCount][2]; //last page data	
    
        
        int count=0;
                 	for(int k=startCount; k<(startCount+endCount);k++)
                 	{
                 		String[] rec=(String[]) dataListRaw.elementAt(k);
                 		endPageData[count]=new String[]{rec[3],rec[2]};
                 	    count+=1;
                 	}
                 	
                
        showPage(endPageData,offsetTobePassed); //call final nextPage
      }
      else
      {
      	
      	currentPage=currentPage-1;
      	this.alert= new Alert("Validation Error","You are on last page,no more records to display",null,AlertType.ERROR);
           	this.alert.setTimeout(Alert.FOREVER);
           	ClientApplication.cliAppln.switchDisplayable(null,this.alert);
      }
	}
	
else if(pendingCommand == previousCommand)
	{
	try{
	  	 int recPresent=0;
		 Vector dataListRaw=null;
		 //check if loaded result are only used
			if(loadedCount<=500/pageSize*pageSize)
			{
			 dataListRaw=resultFile.getRecords();
			}
			else
			{
				blockIndex-=1;
				if(blockIndex<=0) 
				{
					 ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
			         resultFile.clearSummaries(null);
			         resultFile.setRecords(null);
			         PageSplitter pageSplitter=new PageSplitter(pageSize);
			        
			        pageBlock=pageSplitter.retreat(pageBlock, cachedBlock, cachedIndex);
			        dataListRaw= pageSplitter.getRows();
			        pageOffset=pageSplitter.getStartOffset();
			        blockIndex=pageSplitter.getFirstPage();
			        currentPage=pageSplitter.getLastPage();
			        blockCount=pageSplitter.getPageCount();
			        recPresent=dataListRaw.size();
			        resultFile.setRecords(dataListRaw);
				}
				else
				{
					 dataListRaw=resultFile.getRecords();
					 recPresent=dataListRaw.size();
				}
				
				
			}
			
			
    	if(currentPage==1)
   {       this.alert= new Alert("Validation Error","You are on first page,no more records to display",null,AlertType.ERROR);
           this.alert.setTimeout(Alert.FOREVER);
          ClientApplication.cliAppln.switchDisplayable(null,this.alert);
  
   }
   else{
   	if (currentPage>1){
    currentPage=currentPage-1;
    			}
            
  // Pages are numbered from 1, so page n starts at row (n-1)*pageSize of the list; a full pageSize
  // rows are always read.
  int startCount=pageSize*(currentPage-1); //start from here
     int endCount=pageSize; //obtain these many records
  
              	
                 	String[][] previousPageData=new String[pageSize][2]; //previous page data
		              int cnt1=0;
		              for(int k=startCount; k<(startCount+endCount);k++)
                 	{
                 		String[] rec=(String[]) dataListRaw.elementAt(k);
                 		previousPageData[cnt1]=new String[]{rec[3],rec[2]};
                 	    cnt1+=1;
                 	}
	    

	   showPage(previousPageData,(startCount+pageOffset)); //call final previousPage
   }
	}catch(Exception e)
	{
	this.alert= new Alert("Validation Error","You are on first page,no more records to display",null,AlertType.ERROR);
           this.alert.setTimeout(Alert.FOREVER);
          ClientApplication.cliAppln.switchDisplayable(null,this.alert);
	 	  
	}
	}
}
}
