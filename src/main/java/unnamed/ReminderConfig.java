/*
 * Holds the app's fixed resource paths and, once loadReminders has run, the reminder name lists, a
 * settings table and three policy tables. loadReminders fills everything in a fixed order: names
 * from the reminder rows, then settings, then the policy tables. Most text getters look first at
 * record one of a named record store, then at the settings table, then return a fixed default. The
 * period getters read only the settings table and fall back when it is still null. The policy
 * lookups reread an index file's first column on every call and test a serial number against each
 * index's stored range.
 */
package unnamed;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

public final class ReminderConfig{
	public static String birthdayPath = "/props/Birthday/Birthday.txt";

	/**
	 * These keys are matched against column 1 of each reminder row in loadReminders and also serve
	 * as settings table keys.
	 */
	private static String birthdayKey = "Birthday";
	private static String anniversaryKey = "Anniversary";
	private static String maturityKey = "SB/Maturity";
	private static String premiumDueKey = "Premium Due";

	public static String anniversaryPath = "/props/Anniversary/Anniversary.txt";

	public static String pdGpSummGroupNamewisePath = "/props/PD/PDGPSummGroupNamewise";
	public static String pdPhSummNamewisePath = "/props/PD/PDPHSummNamewise";
	public static String pdPhSummGroupIdwisePath = "/props/PD/PDPHSummGroupIDwise";
	public static String pdPolicyGroupIdwisePath = "/props/PD/PDPolicyGroupIDwise";
	public static String pdPolicyMembIdwisePath = "/props/PD/PDPolicyMembIDwise";
	public static String pdPolicyPath = "/props/PD/PDPolicy";
	public static String pdPolicyIndexPath = "/props/PD/PDPolicyIndex.txt";
	
	public static String pdDdphSummPath = "/props/PD/PDDDPHSumm";
    
    public static String sbDdphSummPath = "/props/SB/SBDDPHSumm";
    /**
     * Holds the same path string as sbPolicyMembIdwisePath below.
     */
    public static String sbPolicyMembIdwisePath2 = "/props/SB/SBPolicyMembIDwise";
    public static String sbPolicyPath = "/props/SB/SBPolicy";

	public static String groupPath = "/props/Client/Group.txt";
	public static String clientsPath = "/props/Client/Clients.txt";
	public static String groupNamewisePath = "/props/Client/GroupNamewise";
	public static String clientsNameWisePath = "/props/Client/ClientsNameWise";
	public static String clientsGroupIdwisePath = "/props/Client/ClientsGroupIDwise";

	public static String clientSummaryPath = "/props/Policy/ClientSummary";
	public static String clientSummaryGroupIdWisePath = "/props/Policy/ClientSummaryGroupIDWise";
	public static String clientSummaryNamewisePath = "/props/Policy/ClientSummaryNamewise";
	public static String groupSummaryPath = "/props/Policy/GroupSummary";
	public static String policiesPath = "/props/Policy/Policies";
	public static String policiesIndexPath = "/props/Policy/PoliciesIndex.txt";
	public static String policiesGroupIdWisePath = "/props/Policy/PoliciesGroupIDWise";
	public static String policiesMembIdWisePath = "/props/Policy/PoliciesMembIDWise";

	public static String sbGpSummGroupNamewisePath = "/props/SB/SBGPSummGroupNamewise";
	public static String sbPhSummGroupIdwisePath = "/props/SB/SBPHSummGroupIDwise";
	public static String sbPhSummNamewisePath = "/props/SB/SBPHSummNamewise";

	public static String sbPolicyGroupIdwisePath = "/props/SB/SBPolicyGroupIDwise";
    public static String sbPolicyMembIdwisePath = "/props/SB/SBPolicyMembIDwise";
	public static String sbPoliciesIndexPath = "/props/SB/SBPoliciesIndex.txt";
	/**
	 * Holds the same path string as sbPolicyPath above.
	 */
	public static String sbPolicyFilePath = "/props/SB/SBPolicy";

	public static String msgTemplatePath = "/props/MsgTemplate.txt";

    private static String settingsPath = "/props/Settings.txt";
	public static String namePlaceholder = "<<name>>";

	
    private static String pageSizeKey = "Page Size";
    private static String signatureKey = "Signature";
    private static String policyKey = "Policy";
    private static String passwordKey = "Password";
    private static String defaultBirthdayMessageKey = "Default Birthday Message";
    private static String defaultAnniversaryMessageKey = "Default Anniversary Message";
	
	
	
	/**
	 * Filled by loadReminders and sized exactly to their counts; allNames holds every birthday
	 * name followed by every anniversary name.
	 */
	public static String[] birthdayNames;
	public static String[] anniversaryNames;
	public static String[] allNames;
	
	/**
	 * Maps column 0 of each settings row to a SettingEntry built from that row's first six
	 * columns; null until loadReminders runs.
	 */
	private static Hashtable settingsTable;
	/**
	 * Each maps an index string to a String array whose entries 0 and 1 are the bounds of a
	 * serial-number range, as read by findMatchingId; null until loadReminders runs.
	 */
	private static Hashtable policiesTable;
	private static Hashtable pdPoliciesTable;
	private static Hashtable sbPoliciesTable;

	/**
	 * Every settings row must have at least six columns, or the array access throws and the
	 * exception leaves loadReminders. A later row with the same key replaces the earlier one
	 * through Hashtable.put.
	 */
	private static void loadSettings(){
		RecordFetcher recordFetcher = new RecordFetcher();
		Vector records = recordFetcher.loadRows(settingsPath);
		int recordCount = records.size();
		settingsTable = new Hashtable(recordCount);
		for (int i = 0; i < recordCount; i++) {
			int j = 0;
			String[] record = (String[])records.elementAt(i);
			// Java evaluates the arguments left to right, so j++ passes columns 0 through 5 in
			// order.
			SettingEntry entry = new SettingEntry(record[j++],
					record[j++], record[j++], record[j++], record[j++], record[j++]);
			settingsTable.put(record[0], entry);
		}
	}
	
	/**
	 * Each reminder row needs at least three columns: column 1 holds the kind and column 2 the
	 * name. Rows of any other kind are skipped. For example, rows of kind Birthday, Anniversary
	 * and Birthday give two birthday names, one anniversary name, and allNames of length 3 with
	 * the anniversary name at index 2.
	 */
	public static void loadReminders(){
		RecordFetcher rf = new RecordFetcher();
		Vector records = rf.loadTable();
		// Room for every record, whatever its kind.
		String[] tempBirthdayNames = new String[records.size()];
		String[] tempAnniversaryNames = new String[records.size()];
		String[] record;
		int currBirthdayCount = 0;
		int currAnniversaryCount = 0;
		for(int i = 0; i < records.size(); i++){
			record = (String[])records.elementAt(i);
			// The match is case-sensitive, so a kind spelled as "birthday" is ignored.
			if(record[1].equals(birthdayKey))
				tempBirthdayNames[currBirthdayCount++] = record[2];
			else if(record[1].equals(anniversaryKey))
				tempAnniversaryNames[currAnniversaryCount++] = record[2];			
		}
		// The temporary arrays may have unused trailing slots, so only the counted prefixes are
		// copied out.
		birthdayNames = new String[currBirthdayCount];
		anniversaryNames = new String[currAnniversaryCount];
		allNames = new String[currBirthdayCount + currAnniversaryCount];
		System.arraycopy(tempBirthdayNames, 0, birthdayNames, 0, currBirthdayCount);
		System.arraycopy(tempAnniversaryNames, 0, anniversaryNames, 0, currAnniversaryCount);
		System.arraycopy(tempBirthdayNames, 0, allNames, 0, currBirthdayCount);
		System.arraycopy(tempAnniversaryNames, 0, allNames, currBirthdayCount, currAnniversaryCount);
		
		new StringBuffer().append("birthdayArray size :").append(birthdayNames.length).toString();
		new StringBuffer().append("anniversaryArray size :").append(anniversaryNames.length).toString();
		
		// The settings load before the policy tables, so an exception thrown here leaves those
		// tables unset.
		loadSettings();
		
		RecordFetcher rf2 = new RecordFetcher();
		policiesTable = rf2.loadPoliciesTable();
		pdPoliciesTable = rf2.loadPdPoliciesTable();
		sbPoliciesTable = rf2.loadSbPoliciesTable();
	}
	
	/**
	 * Returns the value column of the Birthday settings entry, or "NA" before loadReminders has
	 * filled the table.
	 */
	public static String getBirthdaySetting(){
		if(settingsTable != null){
			SettingEntry birthdaySetting = (SettingEntry)settingsTable.get(birthdayKey);
			return birthdaySetting.getValue();
		}
		return "NA";
	}
	
	public static String getPolicyType(){
		if(settingsTable != null){
			SettingEntry se = (SettingEntry)settingsTable.get(policyKey);
			return se.getValue();
		}
		return "Basic";
	}
	
	
	/**
	 * A stored record takes precedence over the settings Password value, which is used only when
	 * it is non-empty. Any exception yields "", as does a missing or empty setting. The bytes are
	 * decoded with the platform default encoding and are not trimmed.
	 */
	public static String getPassword(){
		try{
			RecordStore rs = RecordStore.openRecordStore("PasswordRecordStore",true);
			
			if(rs.getNumRecords() > 0){
				byte record[] = new byte[rs.getRecordSize(1)];
				rs.getRecord(1,record,0);
				return new String(record);
			}
			else{
				if(settingsTable != null){
					SettingEntry se = (SettingEntry)settingsTable.get(passwordKey);
					if(!se.getValue().equals("")){
						return se.getValue();
					}
				}
				rs.closeRecordStore();
			}
		}catch (Exception e){
			e.getMessage();
		}
		return "";
	}
	
	
	public static String getBirthdayDetail(){
		SettingEntry birthdaySetting = (SettingEntry)settingsTable.get(birthdayKey);
		return birthdaySetting.getDetail();
	}
	
	
	/**
	 * Starts from 5. A number in the record store wins over the settings Page Size value. Text
	 * that Integer.parseInt rejects, including a value with surrounding spaces, throws, the
	 * exception is caught, and the method returns 5. For example, a stored "10" gives 10, while "
	 * 10" gives 5.
	 */
	public static int getPageSize(){
		int pageSize = 5;
		
		try{
			RecordStore rs = RecordStore.openRecordStore("pagesizeRecordStore",true);
			
			if(rs.getNumRecords() > 0){
				byte record[] = new byte[rs.getRecordSize(1)];
				rs.getRecord(1,record,0);
				String s = new String(record);
				rs.closeRecordStore();
				return Integer.parseInt(s);
			}
			else{
				rs.closeRecordStore();
				if(settingsTable != null){
					SettingEntry se = (SettingEntry)settingsTable.get(pageSizeKey);
					if(!se.getValue().equals("")){
						pageSize = Integer.parseInt(se.getValue());
					}
				}
			}
		}catch (Exception e){
			e.getMessage();
		}
		
		return pageSize;
	}
	
	
	
	
	/**
	 * Follows the same order as getPageSize: the stored text, trimmed; then a non-empty Signature
	 * setting; then the fixed contact text. Any exception falls through to that fixed text.
	 */
	public static String getSignature(){
			try{
				RecordStore rs = RecordStore.openRecordStore("signaturerecordstore",true);
				
				if(rs.getNumRecords() > 0){
					byte record[] = new byte[rs.getRecordSize(1)];
					rs.getRecord(1,record,0);
					String s = new String(record);
					rs.closeRecordStore();
					return s.trim();
				}
				else{
					rs.closeRecordStore();
					if(settingsTable != null){
						SettingEntry se = (SettingEntry)settingsTable.get(signatureKey);
						if(!se.getValue().equals("")){
							return se.getValue();
						}
					}
				}
			}catch (Exception e){
				e.getMessage();
			}
			return "Kindly contact 4 details  - NA";
		}
	
	

	/**
	 * Follows the same order as getSignature, using the Default Birthday Message setting, with a
	 * greeting preceded by two newlines as the last resort.
	 */
	public static String getBirthdayTemplate(){
		
			try{
				RecordStore rs = RecordStore.openRecordStore("Birthdaytemplaterecordstore",true);
				
				if(rs.getNumRecords() > 0){
					byte record[] = new byte[rs.getRecordSize(1)];
					rs.getRecord(1,record,0);
					String s = new String(record);
					rs.closeRecordStore();
					return s.trim();
				}
				else{
					rs.closeRecordStore();
					if(settingsTable != null){
						SettingEntry se = (SettingEntry)settingsTable.get(defaultBirthdayMessageKey);
						if(!se.getValue().equals("")){
							return se.getValue();
						}
					}				
				}
			}catch (Exception e){
				e.getMessage();
			}
			
			return "\n\nHappy Birthday... ";
		}

	
	/**
	 * Mirrors getBirthdayTemplate, using its own record store and the Default Anniversary Message
	 * setting.
	 */
	public static String getAnniversaryTemplate(){
		
			try{
				RecordStore rs = RecordStore.openRecordStore("anniversarytemplaterecordstore",true);
				
				if(rs.getNumRecords() > 0){
					byte record[] = new byte[rs.getRecordSize(1)];
					rs.getRecord(1,record,0);
					String s = new String(record);
					rs.closeRecordStore();
					return s.trim();
				}
				else{
					rs.closeRecordStore();
					if(settingsTable != null){
						SettingEntry se = (SettingEntry)settingsTable.get(defaultAnniversaryMessageKey);
						if(!se.getValue().equals("")){
							return se.getValue();
						}
					}
						
				}
			}catch (Exception e){
				e.getMessage();
			}
			
			return "\n\nHappy Anniversary... ";
		}

	
	/**
	 * Returns the from column of the Premium Due entry, or the current year as text when settings
	 * are not loaded; getPremiumDueTo does the same with the to column.
	 */
	public static String getPremiumDueFrom(){
		if(settingsTable != null){
			SettingEntry premiumDueSE = (SettingEntry)settingsTable.get(premiumDueKey);
			return premiumDueSE.getFrom();
		}
		return "" + getCurrentYear();
	}

	public static String getPremiumDueTo(){
		if(settingsTable != null){
			SettingEntry premiumDueSE = (SettingEntry)settingsTable.get(premiumDueKey);
			return premiumDueSE.getTo();
		}
		return "" + getCurrentYear();
	}
	
	/**
	 * Reads the same columns as the premium-due getters, but from the entry under the maturity
	 * key.
	 */
	public static String getMaturityFrom(){
		if(settingsTable != null){
			SettingEntry maturitySE = (SettingEntry)settingsTable.get(maturityKey);
			return maturitySE.getFrom();
		}
		return "" + getCurrentYear();		
	}
	
	public static String getMaturityTo(){
		if(settingsTable != null){
			SettingEntry maturitySE = (SettingEntry)settingsTable.get(maturityKey);
			return maturitySE.getTo();
		}
		return "" + getCurrentYear();		
	}
	
	
	// Parses the last four characters of Date.toString(), the year, as a number
	private static int getCurrentYear(){
		// This relies on Date.toString ending with the year; trim guards against a trailing space
		// inside the four characters.
		String s = new Date().toString();
		return Integer.parseInt(s.substring(s.length() - 4).trim());
	}

	public static String getAnniversarySetting(){
		if(settingsTable != null){
			SettingEntry anniversarySetting = (SettingEntry)settingsTable.get(anniversaryKey);
			return anniversarySetting.getValue();
		}
		return "NA";
	}


	/**
	 * Prefixes the stored value with the key and " for ". The fallback gives the key followed by "
	 * for NA to NA", whereas getPremiumDuePeriod returns the value alone and falls back to text
	 * that begins with " for".
	 */
	public static String getPremiumDueDescription(){
		if(settingsTable != null){
			SettingEntry premiumDueSE = (SettingEntry)settingsTable.get(premiumDueKey);
			return premiumDueKey + " for " + premiumDueSE.getValue();
		}
		return premiumDueKey + " for NA to NA";
	}
	
	public static String getPremiumDuePeriod(){
		if(settingsTable != null){
			SettingEntry premiumDueSE = (SettingEntry)settingsTable.get(premiumDueKey);
			return premiumDueSE.getValue();
		}
		return " for NA to NA";
	}
	
	
	public static String getMaturityPeriod(){
		if(settingsTable != null){
			SettingEntry maturitySE = (SettingEntry)settingsTable.get(maturityKey);
			return maturitySE.getValue();
		}
		return " for NA to NA";		
	}
	
	public static String getMaturityDescription(){
		if(settingsTable != null){
			SettingEntry maturitySE = (SettingEntry)settingsTable.get(maturityKey);
			return maturityKey + " for " + maturitySE.getValue();
		}
		return maturityKey + " for NA to NA";
	}
	
	/**
	 * These three lookups differ only in which loaded table and which index file they pass.
	 */
	public static String findPolicy(String slno){
		return findMatchingId(policiesTable, slno, policiesIndexPath);
	}
	
	public static String findPdPolicy(String slno){
		return findMatchingId(pdPoliciesTable, slno, pdPolicyIndexPath);
	}

	public static String findSbPolicy(String slno){
		return findMatchingId(sbPoliciesTable, slno, sbPoliciesIndexPath);
	}
	
	// Returns the first index whose range contains slno, or "" if none does
	private static String findMatchingId(Hashtable policiesMap, String slno, String indexPath){
		RecordFetcher rf = new RecordFetcher();
		int[] columns = {0};
		Vector rows = rf.loadColumns(indexPath, columns);
		String[] policyIndices = new String[rows.size()];
		for(int i = 0; i < rows.size(); i++){
			String[] row = (String[]) rows.elementAt(i);
			policyIndices[i] = row[0];
		}
		try{
			for(int i = 0; i < policyIndices.length; i++){
				String policyIndex = policyIndices[i];
				String[] columnValues = (String[])policiesMap.get(policyIndex);
				// A row without a lower bound is skipped rather than compared.
				if(columnValues[0] == null)
					continue;
				if(isInRange(slno, columnValues[0].trim(), columnValues[1].trim())){
					return Integer.toString((int)Double.parseDouble(policyIndex));
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * Unlike findPolicy, this collects every index whose range holds slno, not just the first.
	 */
	public static String[] getPolicyIds(String slno){
		return collectMatchingIds(policiesTable, slno);
	}
	
	/**
	 * Always reads policiesIndexPath, whatever map is passed. The duplicate check only compares
	 * with the last id added, so a repeated id that is not adjacent is kept. An exception mid-loop
	 * keeps the ids gathered so far.
	 */
	private static String[] collectMatchingIds(Hashtable policiesMap, String slno){
		RecordFetcher rf = new RecordFetcher();
		int[] columns = {0};
		Vector rows = rf.loadColumns(policiesIndexPath, columns);
		String[] policyIndices = new String[rows.size()];
		for(int i = 0; i < rows.size(); i++){
			String[] row = (String[]) rows.elementAt(i);
			policyIndices[i] = row[0];
		}
		Vector matchedPoliciesVector = new Vector();
		try{
			for(int i = 0; i < policyIndices.length; i++){
				String policyIndex = policyIndices[i];
				String[] columnValues = (String[])policiesMap.get(policyIndex);
				if(columnValues[0] == null)
					continue;
				if(isInRange(slno, columnValues[0].trim(), columnValues[1].trim())){
					String policyId = Integer.toString((int)Double.parseDouble(policyIndex));
					// skip a repeat of the id just added
					if(matchedPoliciesVector.size() == 0)
						matchedPoliciesVector.addElement(policyId);
					else if(!matchedPoliciesVector.elementAt(matchedPoliciesVector.size() - 1).equals(policyId))
						matchedPoliciesVector.addElement(policyId);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		String[] matchedPolicies = new String[matchedPoliciesVector.size()];
		matchedPoliciesVector.copyInto(matchedPolicies);
		return matchedPolicies;
	}
	
	// Compares slno against the leading digits of both bounds, which may be given in either order
	private static boolean isInRange(String slnoStr, String slnoRangeFrom, String slnoRangeTo){
		int slnoStrLen = slnoStr.length();
		long slnoRangeFromLong = 0;
		long slnoRangeToLong = 0;
		long slnoLong = 0;
		
		if(slnoStrLen <= slnoRangeFrom.length())
			slnoRangeFromLong = Long.parseLong(slnoRangeFrom.substring(0, slnoStr.length()));
		else
			slnoRangeFromLong = Long.parseLong(slnoRangeFrom);

		if(slnoStrLen <= slnoRangeTo.length())
			slnoRangeToLong = Long.parseLong(slnoRangeTo.substring(0, slnoStr.length()));
		else
			slnoRangeToLong = Long.parseLong(slnoRangeTo);

		slnoLong = Long.parseLong(slnoStr);
		
		if((slnoLong >= slnoRangeFromLong && slnoLong <= slnoRangeToLong) ||
			(slnoLong >= slnoRangeToLong && slnoLong <= slnoRangeFromLong)){
			
			return true;
		}
		return false; 
	}
	
}
