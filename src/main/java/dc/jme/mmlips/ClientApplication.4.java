package dc.jme.mmlips;

import dc.jme.lib.app.AppMIDlet;
import java.util.Date;
import java.util.Vector;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

import unnamed.RecordSearch;
import unnamed.PolicySearchController;
import unnamed.TableItem;
import unnamed.ReminderConfig;
import unnamed.DataTable;
import unnamed.SelectableList;
import unnamed.SettingsScreen;

public class ClientApplication extends AppMIDlet implements Runnable, CommandListener, ItemCommandListener {
    private String anniversaryDay="";
    private int actionCode = 2;
    private int actionCode2;
    private int lastAction = 0;
    private int selectedModule;
    private SettingsScreen settingsScreen;
    private PolicySearchController policySearchController;
    private Command menuCommand;
    private Command itemCommand;
    private Command optionCommand;
    private Command passwordOkCommand;
    private Command birthdayOkCommand;
    private Command inclAddrSmsForm;
    private List premiumModuleList;
    private SelectableList smsBackTarget;
    private RecordSearch pageCache = null;
	private SelectableList noDataForm;
    private StringItem disclaimerTitle;
	private Form errorForm;
    private List policyDetailList;
    private Form policyDetailForm1;
    private Form passwordForm;
    private TextField passwordField;
    private StringItem disclaimerText;
	private Form policyInfoForm;

	public void moduleListAction() {
		// The selected module is matched on its full display text, so renaming or renumbering an
		// entry in the module list must also change the matching string here.
		String label = getModuleList().getString(getModuleList().getSelectedIndex());
        if (label != null) {
        	 if (label.equals("1. Customers")) {
        		actionCode=1;
        		actionCode2=1;
         	    switchDisplayable(null, getMainClientList());
        	}
        	else if(label.equals("2. Birthdays"))
    		{
        		actionCode=3;
        		selectedModule = 3;
        		// Dropping the cached form forces getBirthdayMainForm to build a new one each time
        		// the module is opened.
        		birthdayInputForm = null;
        		switchDisplayable(null,getBirthdayMainForm());
    		}
        	else if(label.equals("3. Wedding Anniversary"))
			{
        		actionCode=5;
        		selectedModule = 5;
        		// Cleared for the same reason as the birthday form, so the anniversary screen is
        		// built fresh on each entry.
        		anniversaryForm = null;
                switchDisplayable(null, getAnniversaryMainForm());
			}
             else if(label.equals("4. Policies"))
  			{
        		actionCode=4;
        		// The policy menu is cleared so getPolicyDetailList rebuilds it with its selection
        		// reset.
        		policyDetailList = null;
                switchDisplayable(null, getPolicyDetailList());
  			}
             else if(label.equals("5. Premium Due"))
    			{
        		actionCode=7;
        		premiumModuleList = null;
                switchDisplayable(null, getPremiumeDueMainModuleList());
    			}
             else if(label.equals("6. S.B. / Maturity"))
     			{
         		actionCode=6;
                switchDisplayable(null, getSBModulelist());
     	
     			}
                   
            }
        	
        	
        
        	// These entries are tested outside the chain above, but at most one label can match,
        	// so only one branch runs.
        	if(label!= null && label.equals("7. Settings"))
        	{
        		actionCode=9;
        		settingsScreen =new SettingsScreen();
        		switchDisplayable(null, settingsScreen.getSettingsList());
        	}
        	if(label!= null && label.equals("8. Processed Info"))
        	{
        		getProcessedForm();
        	}
        	if(label!= null && label.equals("9. About us"))
        	{
        		switchDisplayable(null, getAboutusForm());
        	}
        	
        }
	private Ticker tickerText;
	public Ticker getTicker() {
		if (tickerText == null) {
			tickerText = new Ticker("Mobile Magic-LIPS");
			tickerText.setString("Mobile Magic-Life Insurance Portfolio System");
		}
		return tickerText;
	}
	
	private Form anniversaryForm;
	private Form birthdayInputForm;
	  public Form getBirthdayMainForm() {
			if (birthdayInputForm == null) {
				birthdayInputForm = new Form("Birthdays", new Item[]{getDateTextField()});
				birthdayInputForm.setTicker(getTicker());
				birthdayInputForm.addCommand(getShowCommandBirthdayMainForm());
				birthdayInputForm.addCommand(getBackCommand1ClientDetailForm());
				birthdayInputForm.setCommandListener(this);
			}
			return birthdayInputForm;
		}
	 public void getProcessedForm()
	 {
		 String[] title={"Modules"};
		 String fromDate = ReminderConfig.getPremiumDueFromDay();
		 String toDate=ReminderConfig.getPremiumDueToDay();
		 // When the from and to days are equal, a single ordinal day is shown instead of a range
		 // such as "5th to 5th".
		 if (fromDate.equals(toDate)) 
		 {
			 fromDate = ordinalDay(fromDate);
			 toDate = fromDate;
		 }
		 else 
		 {
			 fromDate = ordinalDay(fromDate)+" to "+ordinalDay(toDate);
		 }
		 // toDate is reused here to hold the finished premium-due line, the day or range followed
		 // by the period label.
		 toDate = fromDate+ " "+ReminderConfig.getPeriodLabel();
		 // fromDate is reused for the maturity range, built the same way as the premium-due range
		 // above; the premium text is already kept in toDate.
		 fromDate = ReminderConfig.getMaturityFromDay();
		 String toDate1 =ReminderConfig.getMaturityToDay();
		 if (fromDate.equals(toDate1)) 
		 {
			 fromDate = ordinalDay(fromDate);
			 toDate1 = fromDate;
		 }
		 else 
		 {
			 fromDate = ordinalDay(fromDate)+" to "+ordinalDay(toDate1);
		 }
		 toDate1 = fromDate+ " "+ReminderConfig.getPeriodLabel();
		 // Heading rows and value rows alternate, so each "* ... *" heading is followed by the
		 // setting it labels.
		 String[][] modules={
									 {"  * Birthday * "},
					                 {ReminderConfig.getBirthdaySetting()},
					                 {"  * Anniversary * "},
					                 {ReminderConfig.getAnniversarySetting()},
					                 {"  * Premium Due * "},
					                 {toDate},
					                 {"  * SB/Maturity * "},
					                 {toDate1},
					                 {"  * Policy * "},
					                 {ReminderConfig.getPolicyType()},
                                                        };
		 
		String Title = "Data Processed on "+ReminderConfig.getBirthdayDetail();
		 // The processed-info list is rebuilt on every call, so it always shows the current
		 // ReminderConfig values instead of a cached copy.
		 noDataForm=new SelectableList("Processed Info", Title, title,0,modules,new int[]{1},false, true,0,0);
		 noDataForm.addCommand(getBackCommand1ClientDetailForm());
		 noDataForm.setCommandListener(this);
		 switchDisplayable(null,noDataForm);
	 }
	public Form getAboutusForm() {
		if (errorForm == null) {
			errorForm = new Form("About us");
			
			errorForm.append(getImage1());
			errorForm.append("\n\nVersion : 1.0.0");
			errorForm.append("\n\nAddress : 12 Sample Street, Example City - 000 000\n" +
								"Tel. No.: +00 (000) 0000 0000\n" +
								"Fax No.: +00 (000) 0000 0001\n" +
								"E-mail: support@vendor.example");
			errorForm.addCommand(getBackCommand1ClientDetailForm());
			errorForm.setCommandListener(this);
		}
		return errorForm;
	}
private StringItem birthdayListLabel;
private Form contactForm;
private DataTable tableModel;
	public StringItem getStringItem() {
		if (birthdayListLabel == null) {
			birthdayListLabel = new StringItem("Birthday List for"+" "+ReminderConfig.getBirthdaySetting(), "", Item.PLAIN);
			birthdayListLabel.setLayout(Item.LAYOUT_DEFAULT);
		}
		return birthdayListLabel;
	}
	private ChoiceGroup choiceGroup;
	public ChoiceGroup getChoiceGroup() {
		if (choiceGroup == null) {
			String[] choiceItems = dayNameList();
			choiceGroup = new ChoiceGroup(
					"Select the day for which you want to view the birthdays for the above period. :", Choice.POPUP,
					choiceItems, null);
			// The day of the month doubles as the list index, because slot 0 holds the "Select
			// Day" prompt and slots 1..31 hold days 1..31; on the 5th, index 5 selects "5".
			int day = currentDayOfMonth();
			choiceGroup.setSelectedIndex(day, true);
		}
		return choiceGroup;
	}
	private static String[] dayNameList() {
		int i,j;
			j=1;
			// Thirty-two entries: index 0 is the prompt and indexes 1..31 each hold their own day
			// number as text, so an index equals the day it shows.
			String name[] = new String[32];
			name[0] = "Select Day";
		for( i = 1; i < 32; i++) {
			name[i] = ""+j++;
		}
		return name;
	}
	/**
	 * It return current day of the month
	 */
	private static int currentDayOfMonth() {
		Date current = new Date();
		String xstr = current.toString();
		// Date.toString() yields a fixed layout such as "Mon Mar 05 10:15:30 GMT 2012", so
		// characters 7..9 cover the two-digit day plus the following space; trim drops that space
		// before parsing, giving 5 for this example.
		int day = Integer.parseInt(xstr.substring(7, 10).trim());
		return day;
	}
    public Command getShowCommandBirthdayMainForm() {
		if (birthdayOkCommand == null) {
			birthdayOkCommand = new Command("Show", Command.OK, 0);
		}
		return birthdayOkCommand;
	}
	public DataTable getTableModel1() {
		if (tableModel == null) {
			tableModel = new DataTable(new String[][]{},null);
		}
		return tableModel;
	}
	
    public Form getBirthdayListForm() {
		if (contactForm == null) {
			// The placeholder title is replaced a few lines down once the form's commands have
			// been attached.
			contactForm = new Form("Birthdays for <<dd> March", new Item[]{getPageBirthdaytext(),getBirthdayTableItem()});
			contactForm.addCommand(getBackCommandBirthdayListForm());
			contactForm.addCommand(getContactCommandBirthdayListForm());
			contactForm.addCommand(getCmdBirthdayNext());
			contactForm.addCommand(getCmdBirthdayPrevious());
			contactForm.setCommandListener(this);
			// The title is set only when the form is first built, so a later change to
			// anniversaryDay does not update it.
			contactForm.setTitle("Birthdays for "+ordinalDay(anniversaryDay)+ReminderConfig.getBirthdaySetting());
		}
		return contactForm;
	}
    private TableItem tableItem;
	public TableItem getBirthdayTableItem() {
		if (tableItem == null) {
			tableItem = new TableItem(getDisplay(),"");
			tableItem.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_EXPAND);
			tableItem.setModel(getTableModel1());
		}
		return tableItem;
	}
    private Command contactBackCommand;
	public Command getBackCommandBirthdayListForm() {
		if (contactBackCommand == null) {
			contactBackCommand = new Command("Back", Command.BACK, 0);
		}
		return contactBackCommand;
	}
    private Command contactListCommand;
	public Command getContactCommandBirthdayListForm() {
		if (contactListCommand == null) {
			contactListCommand = new Command("Contact Info", Command.OK, 0);
		}
		return contactListCommand;
	}
	 private Command birthdayListSendCommand;
	 public Command getSendCommandBirthdayListForm() {
			if (birthdayListSendCommand == null) {
				birthdayListSendCommand = new Command("Send", Command.SCREEN, 0);
			}
			return birthdayListSendCommand;
		}
	private Form smsComposeForm;
	  public Form getSmsForm() {
		  	
			if (smsComposeForm == null) {
				smsComposeForm = new Form("SMS Composer", new Item[]{getPhoneTextField1(),getTextField()});
				smsComposeForm.addCommand(getSendCommandSmsForm());
				smsComposeForm.addCommand(getTemplatesCommandSmsForm());
				smsComposeForm.addCommand(getInclAddrSmsForm());
				smsComposeForm.addCommand(getBackCommandSmsForm());
				smsComposeForm.setCommandListener(this);
				// The message body is seeded from the birthday or anniversary template only when
				// the form is first created, which depends on actionCode at that moment.
				if(actionCode==3)
					getTextField().setString(ReminderConfig.getBirthdayTemplate());
				else if(actionCode==5)
					getTextField().setString(ReminderConfig.getAnniversaryTemplate());
				// Templates and Include Address are added and then taken straight off, so the form
				// is left with only Send and Back.
				smsComposeForm.removeCommand(getTemplatesCommandSmsForm());
				smsComposeForm.removeCommand(getInclAddrSmsForm());
			}
			
			return smsComposeForm;
		}
	  private TextField smsNameField;
	public TextField getPhoneTextField1() {
		if (smsNameField == null) {
			smsNameField = new TextField("To :", null, 32, TextField.PHONENUMBER);
		}
		return smsNameField;
	}
	private TextField smsBodyField;
	public TextField getTextField() {
		if (smsBodyField == null) {
			smsBodyField = new TextField("Message : ", "", 699, TextField.ANY);
		}
		return smsBodyField;
	}
	private Command smsFormCommand;
	public Command getSendCommandSmsForm() {
		if (smsFormCommand == null) {
			smsFormCommand = new Command("Send", Command.SCREEN, 1);
		}
		return smsFormCommand;
	}
	private Command templatesCommand;
	public Command getTemplatesCommandSmsForm() {
		if (templatesCommand == null) {
			templatesCommand = new Command("Templates", Command.SCREEN, 2);
		}
		return templatesCommand;
	}
	private Command smsCancelCommand;
	public Command getBackCommandSmsForm() {
		if (smsCancelCommand == null) {
			smsCancelCommand = new Command("Back", Command.BACK, 0);
		}
		return smsCancelCommand;
	}
    
     private List templatesList;
    /**
     * Unlike the other getters, this one builds a new list on each call, with the template names
     * chosen by selectedModule: 3 for birthdays, 5 for anniversaries, anything else for all
     * templates.
     */
    public List getTemplatesList() {
		if (selectedModule==3)
			templatesList = new List("Templates List", List.IMPLICIT, ReminderConfig.birthdayNames, null);
		else if (selectedModule==5)
			templatesList = new List("Templates List", List.IMPLICIT, ReminderConfig.anniversaryNames, null);
		else
			templatesList = new List("Templates List", List.IMPLICIT, ReminderConfig.allNames, null);
		templatesList.addCommand(getBackCommandTemplateList());
		templatesList.addCommand(getSelectCommandTemplateList());
		templatesList.setCommandListener(this);
		templatesList.setSelectCommand(getSelectCommandTemplateList());
		return templatesList;
	}
    
      public void templatesListAction() {
		// getTemplatesList builds a new list, so getString and getSelectedIndex act on two
		// separate, freshly built lists instead of the one on screen.
		String label = getTemplatesList().getString(getTemplatesList().getSelectedIndex());
        if (label != null) {
            if (label.equals("Happy Birthday ")) {
                
            } else if (label.equals("Wishing you happy Anniversary ")) {
                
            }
        }
	}
      private Command templateBackCommand;
      public Command getBackCommandTemplateList() {
  		if (templateBackCommand == null) {
  			templateBackCommand = new Command("Back", Command.BACK, 0);
  		}
  		return templateBackCommand;
  	}
    
      private List contactList;
    public List getContactList() {
		if (contactList == null) 
		{
			contactList = new List("", Choice.IMPLICIT);
			contactList.setTicker(getTicker());
			contactList.addCommand(getBackCommandContactList());
			contactList.addCommand(getCallCommandContactList());
			contactList.addCommand(getSendCommandContactList());
			contactList.addCommand(getViewCommand());
			contactList.addCommand(getsendBusinessCard());
			contactList.setCommandListener(this);
			contactList.setSelectCommand(getViewCommand());
			// This removal runs only when the contact list is first built; getContactList1 repeats
			// it on every call.
			getSmsForm().removeCommand(inclAddrSmsForm);
		}
		return contactList;
	}
    /**
     * This variant adds no "Send Business Card" command, but whichever getter runs first builds
     * the shared list and fixes its command set.
     */
    public List getContactList1(SelectableList list)
    {
    	// The caller's list is recorded on every call, even when the cached contact list is
    	// reused.
    	smsBackTarget=list;
    	if (contactList == null) 
    	{
    		contactList = new List("", Choice.IMPLICIT);
    		contactList.setTicker(getTicker());
    		contactList.addCommand(getBackCommandContactList());
    		contactList.addCommand(getCallCommandContactList());
    		contactList.addCommand(getSendCommandContactList());
    		contactList.addCommand(getViewCommand());
    		contactList.setCommandListener(this);
    		contactList.setSelectCommand(getViewCommand());
    		contactList.setSelectedFlags(new boolean[]{	});
    	}
    	getSmsForm().removeCommand(inclAddrSmsForm);
    	return contactList;
    }
    public void contactListAction() {
		String label = getContactList().getString(getContactList().getSelectedIndex());
	}
    private Command contactBackToListCommand;
    public Command getBackCommandContactList() {
		if (contactBackToListCommand == null) {
			contactBackToListCommand = new Command("Back", Command.BACK, 0);
		}
		return contactBackToListCommand;
	}
    private Command contactCallCommand;
	public Command getCallCommandContactList() {
		if (contactCallCommand == null) {
			contactCallCommand = new Command("Call", Command.SCREEN, 1);
		}
		return contactCallCommand;
	}
    private Command contactSmsCommand;
	public Command getSendCommandContactList() {
		if (contactSmsCommand == null) {
			contactSmsCommand = new Command("SMS", Command.SCREEN, 2);
		}
		return contactSmsCommand;
	}
	private Command copyToSmsCommand;
	public Command getsendBusinessCard() 
	{
		if (copyToSmsCommand == null) {
			copyToSmsCommand = new Command("Send Business Card", Command.SCREEN, 4);
		}
		return copyToSmsCommand;
	}
	private Command templateSelectCommand;
	public Command getSelectCommandTemplateList() {
		if (templateSelectCommand == null) {
			templateSelectCommand = new Command("Select", Command.OK, 0);
		}
		return templateSelectCommand;
	}
    private Command viewContactCommand;
    public Command getViewCommandContactList() {
		if (viewContactCommand == null) {
			viewContactCommand = new Command("View", Command.SCREEN, 0);
	}
		return viewContactCommand;
	}
    private Command contactListBackCommand;
	public Command getBackCommandContactDetailForm() {
		if (contactListBackCommand == null) {
			contactListBackCommand = new Command("Back", Command.BACK, 0);
		}
		return contactListBackCommand;
	}
	
   private Form contactInfoForm;
	
	public Form getContactDetailForm() {
		if (contactInfoForm == null) {
			contactInfoForm = new Form("ContactDetail", new Item[]{getContactField()});
			contactInfoForm.addCommand(getBackCommandContactDetailForm());
			contactInfoForm.setCommandListener(this);
		}
		return contactInfoForm;
	}
   private StringItem contactDetailText;
	public StringItem getContactField() {
		if (contactDetailText == null) {
			contactDetailText = new StringItem("", "");
		}
		return contactDetailText;
	}
   private Form settingsForm;
	 public Form getDisclaimerForm() 
		{
			if (settingsForm == null) {
				settingsForm = new Form("Terms & Conditions", new Item[]{getStringItem1(),getStringItem2()});
				settingsForm.setTicker(getTicker());
				settingsForm.addCommand(getRejectCommand());
				settingsForm.addCommand(getAcceptCommand());
				settingsForm.setCommandListener(this);
			}
			return settingsForm;
		}
	 public Form getSignIn() 
	 {
		 
			if (passwordForm == null) 
			{

				passwordForm = new Form("Sign-In");
				
				passwordField = new TextField("Password:", "", 20, javax.microedition.lcdui.TextField.PASSWORD);
				
				passwordOkCommand = new Command("Submit",Command.SCREEN, 0);
				
				 passwordForm.append(passwordField);
			           
			     passwordForm.addCommand(passwordOkCommand);
			     
			     passwordForm.addCommand(getExitCommand1());

				passwordForm.setCommandListener(this);
				
			}
			return passwordForm;
		}
	 public StringItem getStringItem1() {
			if (disclaimerTitle == null) {
				disclaimerTitle = new StringItem("", "");
				disclaimerTitle.setLayout(Item.LAYOUT_DEFAULT);
				disclaimerTitle.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN, Font.SIZE_SMALL));
			}
			return disclaimerTitle;
		}
	 	public StringItem getStringItem2() 
		{
			
			if (disclaimerText == null) 
			{
				disclaimerText = new StringItem("", "THE SOFTWARE IS PROVIDED 'AS IS'." +
						"SAMPLESOFT AND ITS AFFILIATES DO NOT WARRANT THAT: a) YOUR USE OF THE SOFTWARE WILL BE UNINTERRUPTED OR ERROR-FREE," +
						" b) THE SOFTWARE WILL MEET YOUR REQUIREMENTS, OR c) THE SOFTWARE WILL OPERATE WITH THE HARDWARE OR SOFTWARE CONFIGURATION YOU CHOOSE." +
						" NO REFUNDS ON THE PURCHASE OF THIS SOFTWARE SHALL BE ENTERTAINED UNDER ANY CIRCUMSTANCES." +
						" THE USE OF THIS APPLICATION IS ALSO SUBJECT TO YOUR ACCEPTANCE OF TERMS PRINTED ON THE LICENCE CARD.", Item.PLAIN);
				disclaimerText.setLayout(Item.LAYOUT_DEFAULT);
				disclaimerText.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN, Font.SIZE_SMALL));
			}
			return disclaimerText;
		}
		private Command exitFormCommand;
		public Command getRejectCommand() 
		{
			if (exitFormCommand == null) 
			{
				exitFormCommand = new Command("Reject", Command.BACK, 0);
			}
			return exitFormCommand;
		}
		private Command cancelCommand;
		
		public Command getCancelCommand() 
		{
			if (cancelCommand == null) 
			{
				cancelCommand = new Command("Cancel", Command.CANCEL, 0);
			}
			return cancelCommand;
		}
		private Command settingsOkCommand;
		public Command getAcceptCommand() 
		{
			if (settingsOkCommand == null) 
			{
				settingsOkCommand = new Command("Accept", Command.OK, 0);
			}
			return settingsOkCommand;
		}
	private Command moduleExitCommand;
    public Command getExitCommandModuleList() {
		if (moduleExitCommand == null) {
			moduleExitCommand = new Command("Exit", Command.BACK, 0);
		}
		return moduleExitCommand;
	}
	private Command moduleSelectAltCommand;
	public Command getShowCommandModuleList() {
		if (moduleSelectAltCommand == null) {
			moduleSelectAltCommand = new Command("Show", Command.OK, 0);
		}
		return moduleSelectAltCommand;
	}
	  private Command mainClientSelectAltCommand;
	  public Command getShowCommandMainClientList() {
		  if (mainClientSelectAltCommand == null) {
			  mainClientSelectAltCommand = new Command("Show", Command.OK, 0);
		  }
		  return mainClientSelectAltCommand;
	  }
	 private Command policyBackCommand;
	 public Command getBackCommandPolicyDetailList() {
			if (policyBackCommand == null) {
				policyBackCommand = new Command("Back", Command.BACK, 0);
			}
			return policyBackCommand;
		}
	 private Command policySelectAltCommand;
	 public Command getOkCommandPolicyDetailList() {
			if (policySelectAltCommand == null) {
				policySelectAltCommand = new Command("Search", Command.OK, 0);
			}
			return policySelectAltCommand;
		}
	 
	  public List getPolicyDetailList() {
			if (policyDetailList == null) {
				policyDetailList = new List("Policy Details", List.IMPLICIT);
				policyDetailList.append("-> Search Group", null);
				policyDetailList.append("-> Search Policy Holder", null);
				policyDetailList.append("-> Search Policies", null);
				policyDetailList.setTicker(getTicker());
				policyDetailList.addCommand(getBackCommandPolicyDetailList());
				policyDetailList.addCommand(getOkCommandPolicyDetailList());
				policyDetailList.setCommandListener(this);
				policyDetailList.setSelectedFlags(new boolean[]{	false,	false,	false,	});
			}
			return policyDetailList;
		}
	  public void policyDetailListAction() {
			String label = getPolicyDetailList().getString(getPolicyDetailList().getSelectedIndex());
	        if (label != null) 
	        {
	            if (label.equals("-> Search Group")) {
	                // actionCode marks the active search screen, and lastAction keeps the same
	                // value so later steps can tell which search produced them.
	                actionCode =410;
	                lastAction=actionCode;
	                actionCode2=41;
	                // The cached form is cleared so getSearchPolicyGroupForm builds it again,
	                // which also resets queryField.
	                policyDetailForm1 = null;
	                switchDisplayable(null, getSearchPolicyGroupForm());
	            } 
	            else if (label.equals("-> Search Policy Holder")) {
	                actionCode =414;
	                lastAction=414;
	                actionCode2=42;
	                policyInfoForm = null;
	                switchDisplayable(null, getSearchPolicyHolderForm());
	            }
	            else if (label.equals("-> Search Policies")) {
	            	policyDetailForm2 = null;
	                actionCode =431;
	                lastAction=actionCode;
	                switchDisplayable(null, getSearchPolicyNoForm());
	            }
	        }
		}
	  private Form policyDetailForm2;
	  	public Form getSearchPolicyGroupForm() {
			if (policyDetailForm1 == null) {
				// Clearing queryField makes getPolicyGroupTxtField create a new, empty field for
				// the rebuilt form.
				queryField=null;
				policyDetailForm1 = new Form("Show Groups List", new Item[]{getPolicyGroupTxtField()});
				policyDetailForm1.addCommand(getBackCommand1());
				policyDetailForm1.addCommand(getShowCommandSearchPolicyGroupForm());
				policyDetailForm1.setCommandListener(this);
				
				policyDetailForm1.setTitle("Search Group");
			}
			return policyDetailForm1;
		}
	  	
	   private TextField queryField;

	 	public TextField getPolicyGroupTxtField() {
			if (queryField == null) {
				queryField = new TextField("Enter Search Text :","", 32,TextField.ANY);
			}
			return queryField;
		}
	   private Command addContactCommand;
	 	public Command getBackCommand1() {
			if (addContactCommand == null) {
				addContactCommand = new Command("Back",Command.BACK, 0);
			}
			return addContactCommand;
		}
	  private Command policyPrintCommand;
	public Command getShowCommandSearchPolicyGroupForm() {
		if (policyPrintCommand == null) {
			policyPrintCommand = new Command("Search", Command.OK, 0);
		}
		return policyPrintCommand;
	}
	public List getModSearchPolicyGroupList() {
	    return getSearchPolicyGroupList();
	  }
	
	  private List searchPolicyGroupList;
	  private Command pendingCommand;
	  public List getSearchPolicyGroupList() {
			if (searchPolicyGroupList == null) {
				searchPolicyGroupList = new List("Policies –> Groups", List.IMPLICIT);
				searchPolicyGroupList.addCommand(getBackCommand2());
				// pendingCommand is never assigned in this class, so its value is whatever is in
				// the field when the list is first built.
				searchPolicyGroupList.addCommand(pendingCommand);
				searchPolicyGroupList.addCommand(getGroupSummaryCommandPolicyGroupList());
				searchPolicyGroupList.addCommand(getPolicyHoldersCommandPolicyGroupList());
				searchPolicyGroupList.addCommand(getContactCommandPolicyGroupList());
				searchPolicyGroupList.setCommandListener(this);
				searchPolicyGroupList.setSelectCommand(pendingCommand);
				searchPolicyGroupList.setSelectedFlags(new boolean[]{	});
				// The group list is filled only when it is first built, using the search text in
				// queryField at that moment.
				populateSearchPolicyGroupList(searchPolicyGroupList);
			}
			return searchPolicyGroupList;
		}
	   public void populateSearchPolicyGroupList(List selList){
		   // queryField must already exist, which getSearchPolicyGroupForm ensures; otherwise the
		   // call fails.
		   String query = queryField.getString();
			String str = getFileName(query,ReminderConfig.groupNamewisePath);
			// The RecordSearch is stored in pageCache, replacing any earlier one.
			pageCache = new RecordSearch(query, 2,
					0, str);
			pageCache.loadSummaries();
			Vector v=pageCache.getSummaries();
			for(int i=0;i<v.size();i++){
			   	// Each summary entry is a String array, and its first element is taken as the
			   	// group name shown in the list.
			   	String groupName=((String[])v.elementAt(i))[0];
			   	selList.append(groupName,null);
			   }
		   
	   }
	   
}
