/*
 * Lets the user browse SB maturity data as lists: groups, then either the members of a chosen
 * group or a summary of its policies, then a member's policies. Each list leads on to contact
 * info, SMS text or policy detail screens. Records come from file loads as Vectors of String[]
 * rows, are cut into page-sized String[][] arrays, and each page gets a newly built PagedListForm.
 * commandAction links the screens through shared fields: mode, the per-list page counters, the
 * loaded record sets and the last chosen group and member. Group paging runs on a new thread
 * through run(), and uses PageSplitter blocks when the group index totals more than 500 records.
 */
package unnamed;

import dc.jme.mmlips.ClientApplication;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/*
 * Shows SB group, member and policy lists with paging; group indexes with more than 500 records are loaded in blocks.
 */
public final class GroupListController implements Runnable, CommandListener {
	/**
	 * Record total of the member, policy or summary list on screen; PagedListForm gets it as the full
	 * row count and the show methods use it to decide whether to add paging commands.
	 */
	private int recordCount;
	/**
	 * Read once when the controller is built. Every page start below is pageSize * (page - 1), so
	 * with pageSize 10, page 3 begins at record 20.
	 */
	private int pageSize = ReminderConfig.getPageSize();
	// page counters for group,member,policies forms
	private int groupPage = 1;
	private int memberPage = 1;
	/**
	 * All three counters are 1-based. policyPage serves both the member's policy list and the
	 * group summary list, so row selection and paging on either form read and move the same
	 * counter.
	 */
	private int policyPage = 1;

	/**
	 * Holds 1 while the group list is the base screen, 2 after Policy Holder opens the member
	 * list, and 3 after Policies or select opens the summary list. Only the shared Back command
	 * reads it.
	 */
	private int mode;// variable to identify which form is opened
	/**
	 * Total groups. When the index load above 500 split them into blocks (chunkStarts set), group
	 * paging runs in blocks from PageSplitter instead of over one in-memory record set.
	 */
	private int totalGroups;// total groups

	/**
	 * blockLimit and blockCount are taken from PageSplitter. When showGroupList picks the paging
	 * commands, it treats blockIndex 1 as the first block and blockIndex equal to blockLimit as
	 * the last one.
	 */
	private int blockLimit;// total number of blocks
	private int blockCount;// number of pages in the current block
	private int blockIndex;// currently selected block index to show
	/**
	 * Starts at 1 and is moved by run() together with groupPage. When it passes blockCount or
	 * drops to 0, run() loads the neighbouring block and resets it from the splitter.
	 */
	private int blockPage = 1;// currently selected page inside block
	/**
	 * Added to the page start so PagedListForm numbers the rows of a later block from their place in
	 * the whole list, not from zero.
	 */
	private int blockOffset;// record offset for selected block

	/**
	 * Replaced by each show method with the headers of the list it builds.
	 */
	private String[] columnHeaders;

	// Alert messages
	private Alert alert;

	// record data loaded from files
	private RecordSearch policyRecords;
	/**
	 * Holds the member list of a group, but the summary branch and the group contact lookup also
	 * store their results here. Summary paging and the summary row actions therefore read their
	 * rows from this field.
	 */
	private RecordSearch memberRecords;
	/**
	 * Without blocks this holds every group found. In block mode it is a wrapper whose rows run()
	 * replaces with each newly loaded block.
	 */
	private RecordSearch groupRecords;
	/**
	 * Only the policy-form detail and contact lookups use it, each for a single result row.
	 */
	private RecordSearch detailRecords;
	/**
	 * Built from the whole member set when Policy Holder opens a group, not just from the first
	 * page. It is later put into the SMS text box of the member form.
	 */
	private String groupSmsText;

	/**
	 * The summary, policy and member titles are built as For <name> Total Rtn.Amt:<amount> when a
	 * list is opened. They stay set, so the next and previous pages of that list reuse them.
	 */
	private String summaryFormTitle;

	private String policyFormTitle;

	private String memberFormTitle;

	private String memberSmsMessage;

	private String policySmsMessage;

	/**
	 * groupCode and groupName are filled from columns 1 and 0 of the chosen group row by Policy
	 * Holder or Policies. Every later setGroupMemberData call sends them along with the member
	 * pair.
	 */
	private String groupCode;

	private String groupName;

	/**
	 * Set by the member SMS, member Policies, summary SMS and summary details handlers before they
	 * call setGroupMemberData.
	 */
	private String memberCode;

	private String memberName;

	/**
	 * Public and static so screens outside this class can read the member and group mobile numbers
	 * of the last chosen row; each handler takes them from different column positions because each
	 * record file has its own layout.
	 */
	public static String memberMobile;
	public static String groupMobile;
	// reference to custom data forms
	private PagedListForm policyForm;
	private PagedListForm summaryForm;
	private PagedListForm groupForm;
	/**
	 * A new PagedListForm is built for every page shown. commandAction compares the event's
	 * displayable with these references, so only the latest form of each kind is recognised.
	 */
	private PagedListForm memberForm;

	// handling of blocks
	private Vector chunkStarts;
	/**
	 * chunkStarts and chunkEnds come from PageSplitter and are passed back to it on every block
	 * change. A non-null chunkStarts is the test for block mode in showGroupList and run().
	 */
	private Vector chunkEnds;

	// to identify next/prev request
	private boolean prevRequested;
	/**
	 * Set on the event thread in commandAction, then read and cleared in run(); they tell the
	 * background load which way to page.
	 */
	private boolean nextRequested;

	// reference to parent form
	private Form parentForm;

	/**
	 * Sets mode to 1, then loads either the whole group index (null or blank prefix) or the groups
	 * in the file getFileName picks for the prefix, and shows the first page. Any exception ends
	 * in the No Record Found alert over parentForm.
	 */
	public final void searchGroups(String groupNamePrefix) {
		String fileName = "";
		mode = 1;
		try {
			// The null test comes first so that trim is never called on null. A prefix of only
			// spaces counts as blank and loads the whole index.
			if (groupNamePrefix == null || groupNamePrefix.trim().length() == 0) {
				loadGroupRecords("/props/SB/SBGPSummGroupNamewiseINDEX.txt", "/props/SB/");
			} else {
				fileName = ReminderConfig.sbGpSummGroupNamewisePath;
				// The waiting form covers the file read and is replaced either by groupForm in
				// showGroupList or by the alert below.
				ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
				fileName = ClientApplication.cliAppln.getFileName(groupNamePrefix.trim(), fileName);
				groupRecords = new RecordSearch(groupNamePrefix.trim(), 0, 0, fileName);
				groupRecords.loadRecords();
				Vector recordSet = groupRecords.getRecords();
				int total = recordSet.size();
				// The full count is kept for PagedListForm and the paging commands, while only the
				// first page is built below.
				totalGroups = recordSet.size();
				// With 23 groups and pageSize 10, totalGroups is 23 and only rows 0 to 9 are
				// built. showGroupList then adds Next Page when groupPage is 1, because 0 + 10 is
				// below 23.
				if (total > pageSize) {
					total = pageSize;
				}

				if (total > 0) {
					String[][] dataList = new String[total][2];
					for (int i = 0; i < total; i++) {
						String[] dataArray = (String[]) recordSet.elementAt(i);
						// A group list row shows only column 0 and column 2 of the record. Column
						// 1 is read later as the group code.
						dataList[i] = new String[] { dataArray[0], dataArray[2] };
					}
					showGroupList(dataList, 0);
				} else {
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					// Alert.FOREVER keeps the alert up until the user dismisses it.
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert, parentForm);
				}

			}

		} catch (Exception ex) {
			// Any failure, for example a record with fewer than three columns when column 2 is
			// read, leads to the same alert as an empty result.
			ex.printStackTrace();
			ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
			ClientApplication.cliAppln.setWaitingForm();
			alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(alert, parentForm);
		}
	}

	/**
	 * Stores the form that the group-load alerts return to.
	 */
	public final void setParentForm(Form frm) {
		parentForm = frm;
	}

	/**
	 * Each command is created once and kept, so the == tests in commandAction match the same
	 * object that every newly built form receives.
	 */
	private Command backCommand, contactInfoGroupCommand,
			policyHolderCommand, policiesGroupCommand, nextPageCommand, previousPageCommand, contactInfoMemberCommand,
			smsMemberCommand, policiesMemberCommand, nextMemberPageCommand, previousMemberPageCommand, backPolicyCommand,
			contactInfoPolicyCommand, smsPolicyCommand, policyDetailsCommand, nextPolicyPageCommand, previousPolicyPageCommand,
			contactInfoSummaryCommand, policyDetailsSummaryCommand, smsSummaryCommand, nextSummaryPageCommand,
			previousSummaryPageCommand;

	/**
	 * Shared by the group, member and summary forms, and commandAction picks its target from mode.
	 * The policy form gets backPolicyCommand instead.
	 */
	private Command getBackCommand() {
		if (backCommand == null) {
			backCommand = new Command("Back", Command.BACK, 0);
		}
		return backCommand;
	}

	/**
	 * Only the group list uses these two commands. The other lists build their own Next Page and
	 * Previous Page commands with the same labels and the same priorities 3 and 4.
	 */
	private Command getNextPageCommand() {
		if (nextPageCommand == null) {
			nextPageCommand = new Command("Next Page", Command.SCREEN, 3);
		}
		return nextPageCommand;
	}

	private Command getPreviousPageCommand() {
		if (previousPageCommand == null) {
			previousPageCommand = new Command("Previous Page", Command.SCREEN, 4);
		}
		return previousPageCommand;
	}

	/**
	 * Dispatches first on the two Back commands, then on which form raised the event, then on the
	 * command. PagedListForm.selectCommand is one shared object, so the form decides what it does:
	 * the summary list from the group form, SMS from the member form, and policy details from the
	 * policy or summary form.
	 */
	public final void commandAction(Command cmd, Displayable displayable) {

		// The shared Back is matched before the form checks, so mode alone decides where it leads.
		if (cmd == backCommand) {
			// back command of group list form
			if (mode == 1) {
				// Leaving the group list drops every loaded record set and the block ranges. A
				// later load therefore starts outside block mode unless its own index is again
				// over 500 records.
				groupRecords = null;
				memberRecords = null;
				policyRecords = null;
				detailRecords = null;
				chunkEnds = null;
				chunkStarts = null;
				ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBGroupMainForm());
			}
			// back command of group member form
			else if (mode == 2) {
				// Both counters go back to 1 so that the next member or summary list opened from
				// the group list is counted from its first page, which matches the start of 0
				// those handlers pass.
				memberPage = 1;
				policyPage = 1;
				ClientApplication.cliAppln.switchDisplayable(null, groupForm);
				mode = 1;
			}
			// back command of group summary form
			else if (mode == 3) {

				policyPage = 1;
				ClientApplication.cliAppln.switchDisplayable(null, groupForm);
				mode = 1;
			}

		} else if (cmd == backPolicyCommand) {

			// Back from a policy list returns to the member form already built, which keeps the
			// member page it was on, and mode stays 2.
			policyPage = 1;
			ClientApplication.cliAppln.switchDisplayable(null, memberForm);
		} else if (displayable == groupForm) {
			// contact info of group
			if (cmd == contactInfoGroupCommand) {

				try {
					// getSelectedRowCountbyPageNo1 turns the on-screen row and groupPage into an
					// index into groupRecords.
					int row = groupForm.getSelectedRow();

					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, groupPage);

					Vector recordSet = groupRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					String groupName = dataArray[0];
					// parseInt throws on a non-numeric code, which lands in the catch below. A
					// numeric code is passed on as its int value, so a code such as 007 reaches
					// the lookup as 7.
					int groupCode = Integer.parseInt(dataArray[1]);
					String fileName = ClientApplication.cliAppln.getFileName(groupName, ReminderConfig.groupNamewisePath);
					// The group code from column 1 is passed as text to find the contact
					// record. memberRecords is reused here, so it no longer holds a member list.
					memberRecords = new RecordSearch(groupName, 2, (groupCode) + "", 0, fileName);
					memberRecords.setExactMatch(true);
					memberRecords.loadDetailRow();

					String[] contactInfo = memberRecords.getDetailRow();
					ClientApplication.cliAppln.populateContactList(contactInfo);
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(groupForm));

				} catch (Exception ex) {
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			}

			// view member of the group
			else if (cmd == policyHolderCommand) {
				mode = 2;
				try {
					int row = groupForm.getSelectedRow();
					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, groupPage);

					Vector recordSet = groupRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					String groupName = dataArray[0];
					String groupCode = dataArray[1];
					String totalAmount = dataArray[2];
					// The group code and name are kept for setGroupMemberData, which later member
					// and summary actions call.
					this.groupCode = dataArray[1];
					this.groupName = dataArray[0];
					// The title takes the total amount from column 2 of the group row, the same
					// column the group list shows.
					memberFormTitle = "For " + groupName + " Total" + " Rtn.Amt :" + totalAmount;
					String fileName = ClientApplication.cliAppln.getFileName(groupName.trim(), ReminderConfig.sbPhSummGroupIdwisePath);
					// The member records that match the group code exactly supply, by column: 0
					// the name, 1 the member code, 3 the amount, and 4 and 5 the values the SMS
					// handler copies into memberMobile and groupMobile.
					memberRecords = new RecordSearch(groupCode, 2, 0, fileName);
					memberRecords.setExactMatch(true);
					memberRecords.loadRecords();
					recordSet = memberRecords.getRecords();
					int total = recordSet.size();
					recordCount = recordSet.size();
					if (total > pageSize) {
						total = pageSize;
					}
					// When no member matches, total is 0, and the empty array makes showMemberList
					// show No Record Found instead of a form.
					String[][] dataList = new String[total][2];
					for (int i = 0; i < total; i++) {
						String[] dataArray1 = (String[]) recordSet.elementAt(i);
						dataList[i] = new String[] { dataArray1[0], dataArray1[3] };
					}

					// groupSmsText is built before showMemberList, so it is already set when the
					// member form appears and SMS can be chosen.
					groupSmsText = ClientApplication.cliAppln.getSBSMSMessageWithPHName(ReminderConfig.getMaturityDescription(), groupName,
									totalAmount, recordSet, true, 3);

					showMemberList(dataList, 0);
				} catch (Exception ex) {
					ex.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			}

			// view policy list of the group
			else if ((cmd == policiesGroupCommand)
					|| (cmd == PagedListForm.selectCommand)) {
				// PagedListForm.selectCommand also opens this summary when it comes from the group
				// form.
				mode = 3;
				try {
					int row = groupForm.getSelectedRow();
					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, groupPage);

					Vector recordSet = groupRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					String groupName = dataArray[0];
					String groupCode = dataArray[1];
					String totalAmount = dataArray[2];
					this.groupCode = dataArray[1];
					this.groupName = dataArray[0];

					summaryFormTitle = "For " + groupName + " Total" + " Rtn.Amt:" + totalAmount;

					String fileName = ClientApplication.cliAppln.getFileName(groupName.trim(), ReminderConfig.sbPolicyGroupIdwisePath);

					// The summary rows are stored in memberRecords. After this branch the
					// member-list field holds summary data, and the summary handlers read from it.
					memberRecords = new RecordSearch(groupCode, 0, 0, fileName);
					memberRecords.setExactMatch(true);
					memberRecords.loadRecords();

					recordSet = memberRecords.getRecords();
					int total = recordSet.size();
					recordCount = recordSet.size();
					if (total > pageSize) {
						total = pageSize;
					}
					String[][] dataList = new String[total][5];
					for (int i = 0; i < total; i++) {
						String[] dataArray1 = (String[]) recordSet.elementAt(i);
						// A summary row shows columns 3 to 7. The summary handlers also read
						// column 2 as the member code, 3 as the name, 4 as the policy number, and
						// 8 and 9 into the mobile fields.
						dataList[i] = new String[] { dataArray1[3], dataArray1[4], dataArray1[5], dataArray1[6],
								dataArray1[7], };
					}
					showSummaryList(dataList, 0);

					// Built after the summary form is already displayed, so if this throws, the
					// catch replaces that form with the No Record Found alert.
					policySmsMessage = ClientApplication.cliAppln.getSBGroupPolicySMSMessage(ReminderConfig.getMaturityDescription(), groupName,
									totalAmount, recordSet);

				} catch (Exception ex) {
					ex.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			} else if (cmd == nextPageCommand) {
				// Group paging runs on a separate thread through run(), and the flag set here
				// tells run() which way to go.
				nextRequested = true;
				startBackgroundLoad();
			} else if (cmd == previousPageCommand) {
				prevRequested = true;
				startBackgroundLoad();
			}

		} else if (displayable == memberForm) {
			// contact info of member
			if (cmd == contactInfoMemberCommand) {

				try {
					int row = memberForm.getSelectedRow();
					// memberPage is used to turn the screen row into an index into memberRecords.
					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, memberPage);

					Vector recordSet = memberRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					String memberName = dataArray[0];
					int memberCode = Integer.parseInt(dataArray[1]);
					String fileName = ClientApplication.cliAppln.getFileName(memberName, ReminderConfig.clientsNameWisePath);

					// The member contact lookup passes 1 where the group contact lookup passes 0,
					// and the member code comes from column 1 of the member record.
					policyRecords = new RecordSearch(memberName, 2, (memberCode) + "", 1, fileName);
					policyRecords.setExactMatch(true);
					policyRecords.loadDetailRow();
					String[] contactInfo = policyRecords.getDetailRow();
					ClientApplication.cliAppln.populateContactList(contactInfo);
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(memberForm));

				} catch (Exception ex) {
					ex.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			} else if ((cmd == smsMemberCommand)
					|| (cmd == PagedListForm.selectCommand)) {
				try {
					int row = memberForm.getSelectedRow();
					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, memberPage);

					Vector recordSet = memberRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					// Stored in the fields rather than in locals because setGroupMemberData below
					// sends them together with the group code and name.
					memberName = dataArray[0];
					memberCode = dataArray[1];

					// Columns 4 and 5 of a member record are published through the static fields
					// for other screens.
					memberMobile = dataArray[4];
					groupMobile = dataArray[5];

					String smsMessage = groupSmsText;
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBPolicyDetailTextBox(memberForm, "GroupSendToGroup"));
					// Without groupSmsText the text box is still shown, but its title and text are
					// not set here and setGroupMemberData is not called.
					if (smsMessage != null) {
						ClientApplication.cliAppln.getSBPolicyDetailTextBox(memberForm, "GroupSendToGroup").setTitle(
								ReminderConfig.getMaturityDescription());
						ClientApplication.cliAppln.getSBPolicyDetailTextBox(memberForm, "GroupSendToGroup").setString(
								smsMessage.trim());

						ClientApplication.cliAppln.setGroupMemberData(groupCode, groupName, memberCode, memberName);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			}
			// policy list of member
			if (cmd == policiesMemberCommand) {
				try {
					int row = memberForm.getSelectedRow();
					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, memberPage);

					Vector recordSet = memberRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					String memberCode = dataArray[1];
					String memberName = dataArray[0];
					String totalAmount = dataArray[3];
					policyFormTitle = "For " + memberName + " Total" + " Rtn.Amt:" + totalAmount;
					this.memberCode = dataArray[1];
					this.memberName = dataArray[0];
					String fileName = ClientApplication.cliAppln.getFileName(memberName.trim(), ReminderConfig.sbPolicyMembIdwisePath);
					// Policies are matched exactly on the member code taken from column 1 of the
					// member row.
					policyRecords = new RecordSearch(memberCode, 2, 2, fileName);
					policyRecords.setExactMatch(true);
					policyRecords.loadRecords();
					recordSet = policyRecords.getRecords();
					int total = recordSet.size();
					recordCount = recordSet.size();
					if (total > pageSize) {
						total = pageSize;
					}
					String[][] dataList = new String[total][4];
					for (int i = 0; i < total; i++) {
						String[] dataArray1 = (String[]) recordSet.elementAt(i);
						// Policy rows show columns 4 to 7. Column 4 is the policy number that
						// Policy Details looks up.
						dataList[i] = new String[] { dataArray1[4], dataArray1[5], dataArray1[6], dataArray1[7] };
					}
					showPolicyList(dataList, 0);
					// The group code and name sent here are the ones stored when this member list
					// was opened from the group form.
					ClientApplication.cliAppln.setGroupMemberData(this.groupCode, this.groupName, this.memberCode,
							this.memberName);
					// memberSmsMessage covers all of the member's policies. SMS on the policy form
					// puts it in the text box whichever row is chosen.
					memberSmsMessage = ClientApplication.cliAppln.getSBSMSMessageWithPHName(ReminderConfig.getMaturityDescription(), memberName,
									totalAmount, recordSet, false, 7);

				} catch (Exception ex) {
					ex.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			}

			else if (cmd == nextMemberPageCommand) {

				try {
					Vector recordSet = memberRecords.getRecords();

					int total = recordSet.size();
					recordCount = recordSet.size();
					// memberPage moves first and is undone when the page is empty. With 23 records
					// and pageSize 10, page 2 has 10 rows and page 3 has 3 rows. Page 4 gives 23 -
					// 30 = -7, so memberPage returns to 3 and the last-page alert shows.
					int currPage = ++memberPage;
					int start = pageSize * (currPage - 1);

					if (pageSize <= total - start) {
						total = pageSize;
					} else
						total = total - start;
					if (total <= 0) {
						memberPage--;
						alert = new Alert("Validation Error", "You are at last page,Not more records found", null,
										AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
					} else {
						String[] dataArray;
						String[][] dataList = new String[total][2];
						int m = start;
						for (int i = 0; i < total; i++) {
							dataArray = (String[]) recordSet.elementAt(m);
							dataList[i] = new String[] { dataArray[0], dataArray[3] };
							m++;
						}
						showMemberList(dataList, start);
					}
				} catch (Exception ex) {
					alert = new Alert("Validation Error", "You are at last page,Not more records found", null,
									AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			}

			else if (cmd == previousMemberPageCommand) {
				try {
					Vector recordSet = memberRecords.getRecords();

					int total = recordSet.size();
					recordCount = recordSet.size();
					// The previous page is rebuilt with pageSize rows. With memberPage 3 and
					// pageSize 10, rows 10 to 19 are shown as page 2.
					int currPage = memberPage;
					if (currPage == 1) {
						alert = new Alert("Validation Error", "You are at first page, not more records found", null,
										AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
					} else {
						if (currPage > 1) {
							currPage--;
						}
						int start = pageSize * (currPage - 1);
						memberPage = currPage;
						String[] dataArray;
						String[][] dataList = new String[pageSize][2];
						int count = 0;
						int end = start + pageSize;
						for (int m = start; m < end; m++) {
							dataArray = (String[]) recordSet.elementAt(m);
							dataList[count] = new String[] { dataArray[0], dataArray[3] };
							count++;
						}
						showMemberList(dataList, start);
					}
				} catch (Exception ex) {
					ex.printStackTrace();

					alert = new Alert("Validation Error", "You are at first page, not more records found", null,
									AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			}

		} else if (displayable == policyForm) {
			if (cmd == contactInfoPolicyCommand) {

				try {
					int row = policyForm.getSelectedRow();
					// The policy list pages with policyPage, so the same counter converts the
					// chosen row here.
					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, policyPage);

					Vector recordSet = policyRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					int customerId = Integer.parseInt(dataArray[0]);
					// The contact lookup uses the member code from column 2 and the name from
					// column 3 of the policy record, with the same arguments and file path as the
					// member contact lookup.
					int memberCode = Integer.parseInt(dataArray[2]);
					String memberName = dataArray[3];
					// Contact info on the policy form reads the policy id and type from columns 8
					// and 9, as SMS does.
					memberMobile = dataArray[8];
					groupMobile = dataArray[9];
					String fileName = ClientApplication.cliAppln.getFileName(memberName, ReminderConfig.clientsNameWisePath);

					detailRecords = new RecordSearch(memberName, 2, (memberCode) + "", 1, fileName);
					detailRecords.setExactMatch(true);
					detailRecords.loadDetailRow();
					String[] contactInfo = detailRecords.getDetailRow();
					ClientApplication.cliAppln.populateContactList(contactInfo);
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(policyForm));

				} catch (Exception ex) {
					ex.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			} else if (cmd == smsPolicyCommand) {
				try {
					int row = policyForm.getSelectedRow();
					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, policyPage);
					Vector recordSet = policyRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					memberMobile = dataArray[8];
					groupMobile = dataArray[9];
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBPolicyDetailTextBox(policyForm, "Group"));
					ClientApplication.cliAppln.getSBPolicyDetailTextBox(policyForm, "Group").setTitle(ReminderConfig.getMaturityDescription());
					ClientApplication.cliAppln.getSBPolicyDetailTextBox(policyForm, "Group").setString(memberSmsMessage);
				} catch (Exception ex) {
					ex.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}

			} else if ((cmd == policyDetailsCommand)
					|| (cmd == PagedListForm.selectCommand)) {
				try {

					int row = policyForm.getSelectedRow();
					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, policyPage);
					Vector recordSet = policyRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					// Column 4 of the policy record is the policy number, and getSBPolicyFileName
					// picks the policy file from it and sbPolicyPath.
					String policyNo = dataArray[4];
					String fileName = ClientApplication.cliAppln.getSBPolicyFileName(policyNo, ReminderConfig.sbPolicyPath);

					detailRecords = new RecordSearch(policyNo, 7, 0, fileName);
					detailRecords.setExactMatch(true);
					detailRecords.loadDetailRow();
					// The detail row needs at least 18 values and the header row at least 16
					// names. Index 3 is the customer name, 4 to 15 become lines, and 16 and 17 go
					// to the mobile fields. A shorter row throws and ends in the catch.
					String[] value = detailRecords.getDetailRow();
					String[] header = detailRecords.getHeaderRow();

					String detailLines = "";
					String planTermPpt = "";
					String customerName = value[3];
					for (int i = 4; i < 16; i++) {
						// Plan, Term and PPT are joined into one line that is written when PPT is
						// reached. For example, with values A, B and C, planTermPpt becomes
						// "/A/B/C" and the line reads "Plan/Term/PPT:A/B/C". Plan and Term
						// therefore have to come before PPT.
						if (header[i].equalsIgnoreCase("Plan") || header[i].equalsIgnoreCase("Term")
								|| header[i].equalsIgnoreCase("PPT")) {
							planTermPpt += "/" + value[i];
							if (header[i].equalsIgnoreCase("PPT")) {
								detailLines += "Plan/Term/PPT:" + planTermPpt.substring(1, planTermPpt.length()) + "\n";
							}
						} else {
							// Every other heading becomes its own line, so a heading Premium with
							// value 500 reads Premium - 500.
							detailLines += header[i] + " - " + value[i] + "\n";
						}

					}
					memberMobile = value[16];
					groupMobile = value[17];
					// trim drops the newline left after the last line.
					String detailText = detailLines.trim();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBPolicyDetailTextBox(policyForm, "Group"));
					ClientApplication.cliAppln.getSBPolicyDetailTextBox(policyForm, "Group").setTitle("Policy Details");
					ClientApplication.cliAppln.getSBPolicyDetailTextBox(policyForm, "Group").setString("Policy Details of " + customerName + "\n" + detailText);
				} catch (Exception ex) {
					ex.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			} else if (cmd == nextPolicyPageCommand) {

				try {
					Vector recordSet = policyRecords.getRecords();

					int total = recordSet.size();
					recordCount = recordSet.size();
					// Counted on policyPage the same way as the member pages. For example, 15
					// records with pageSize 10 give page 2 five rows, and page 3 fails and steps
					// back to 2.
					int currPage = ++policyPage;
					int start = pageSize * (currPage - 1);

					if (pageSize <= total - start) {
						total = pageSize;
					} else
						total = total - start;
					if (total <= 0) {
						policyPage--;
						alert = new Alert("Validation Error", "You are at last page,Not more records found", null,
										AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
					} else {
						String[] dataArray;
						String[][] dataList = new String[total][4];
						int m = start;
						for (int i = 0; i < total; i++) {
							dataArray = (String[]) recordSet.elementAt(m);
							dataList[i] = new String[] { dataArray[4], dataArray[5], dataArray[6], dataArray[7],

							};
							m++;
						}
						showPolicyList(dataList, start);
					}
				} catch (Exception ex) {
					policyPage--;
					alert = new Alert("Validation Error", "You are at last page,Not more records found", null,
									AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			} else if (cmd == previousPolicyPageCommand) {
				try {
					Vector recordSet = policyRecords.getRecords();

					int total = recordSet.size();
					recordCount = recordSet.size();

					int currPage = policyPage;
					if (currPage == 1) {
						alert = new Alert("Validation Error", "You are at first page, not more records found", null,
										AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
					} else {
						if (currPage > 1) {
							currPage--;
						}
						policyPage = currPage;
						int start = pageSize * (currPage - 1);
						String[] dataArray;
						String[][] dataList = new String[pageSize][4];
						int count = 0;
						int end = start + pageSize;
						for (int m = start; m < end; m++) {
							dataArray = (String[]) recordSet.elementAt(m);
							dataList[count] = new String[] { dataArray[4], dataArray[5], dataArray[6], dataArray[7],

							};
							count++;
						}
						showPolicyList(dataList, start);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					alert = new Alert("Validation Error", "You are at first page, not more records found", null,
									AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			}

		} else if (displayable == summaryForm) {
			if (cmd == contactInfoSummaryCommand) {

				try {
					int row = summaryForm.getSelectedRow();
					// The summary list pages with policyPage, so that counter converts the chosen
					// row.
					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, policyPage);
					Vector recordSet = memberRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					int customerId = Integer.parseInt(dataArray[2]);
					// Column 0 of the summary record is read as a group code and column 1 as the
					// group name. The contact row is then found in the group file exactly as in
					// the group contact handler.
					int groupCode = Integer.parseInt(dataArray[0]);

					String groupName = dataArray[1];
					memberMobile = dataArray[8];
					groupMobile = dataArray[9];
					String fileName = ClientApplication.cliAppln.getFileName(groupName, ReminderConfig.groupNamewisePath);
					// policyRecords is reused for this lookup and loses any member policy list it
					// held.
					policyRecords = new RecordSearch(groupName, 2, (groupCode) + "", 0, fileName);
					policyRecords.setExactMatch(true);
					policyRecords.loadDetailRow();

					String[] contactInfo = policyRecords.getDetailRow();

					ClientApplication.cliAppln.populateContactList(contactInfo);
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getContactList1(summaryForm));

				} catch (Exception ex) {
					ex.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			}

			else if ((cmd == policyDetailsSummaryCommand)
					|| (cmd == PagedListForm.selectCommand)) {
				try {

					int row = summaryForm.getSelectedRow();
					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, policyPage);
					Vector recordSet = memberRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					String policyNo = dataArray[4];
					String customerName = dataArray[3];
					// memberCode and memberName go into the fields from columns 2 and 3 for the
					// setGroupMemberData call below.
					memberCode = dataArray[2];
					memberName = dataArray[3];
					String fileName = ClientApplication.cliAppln.getSBPolicyFileName(policyNo, ReminderConfig.sbPolicyPath);
					// The detail lookup reuses policyRecords and follows the same steps and column
					// layout as Policy Details on the policy form.
					policyRecords = new RecordSearch(policyNo, 7, 0, fileName);
					policyRecords.setExactMatch(true);
					policyRecords.loadDetailRow();
					String[] value = policyRecords.getDetailRow();
					String[] header = policyRecords.getHeaderRow();

					String detailLines = "";
					String planTermPpt = "";
					for (int i = 4; i < 16; i++) {
						if (header[i].equalsIgnoreCase("Plan") || header[i].equalsIgnoreCase("Term")
								|| header[i].equalsIgnoreCase("PPT")) {
							planTermPpt += "/" + value[i];
							if (header[i].equalsIgnoreCase("PPT")) {
								detailLines += "Plan/Term/PPT:" + planTermPpt.substring(1, planTermPpt.length()) + "\n";
							}
						} else {
							detailLines += header[i] + " - " + value[i] + "\n";
						}

					}
					memberMobile = value[16];
					groupMobile = value[17];
					String detailText = detailLines.trim();

					ClientApplication.cliAppln.setGroupMemberData(groupCode, groupName, memberCode, memberName);
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBPolicyDetailTextBox(summaryForm, "Group"));
					ClientApplication.cliAppln.getSBPolicyDetailTextBox(summaryForm, "Group").setTitle("Policy Details");
					ClientApplication.cliAppln.getSBPolicyDetailTextBox(summaryForm, "Group").setString("Policy Details of " + customerName + "\n" + detailText);
				} catch (Exception ex) {
					ex.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			} else if (cmd == smsSummaryCommand) {
				try {

					int row = summaryForm.getSelectedRow();
					int selectedRow = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(row, policyPage);
					Vector recordSet = memberRecords.getRecords();
					String[] dataArray = (String[]) recordSet.elementAt(selectedRow);
					int customerId = Integer.parseInt(dataArray[0]);
					memberCode = dataArray[2];
					memberName = dataArray[3];
					memberMobile = dataArray[8];
					groupMobile = dataArray[9];
					String smsMessage = policySmsMessage;

					// Unlike member SMS, setGroupMemberData runs here before the text box is
					// shown. Without policySmsMessage, the box appears with no title or text set
					// by this handler.
					ClientApplication.cliAppln.setGroupMemberData(groupCode, groupName, memberCode, memberName);
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getSBPolicyDetailTextBox(summaryForm, "GroupSendToGroup"));
					if (smsMessage != null) {
						ClientApplication.cliAppln.getSBPolicyDetailTextBox(summaryForm, "GroupSendToGroup").setTitle(ReminderConfig.getMaturityDescription());
						ClientApplication.cliAppln.getSBPolicyDetailTextBox(summaryForm, "GroupSendToGroup").setString(smsMessage);
					}

				} catch (Exception ex) {
					ex.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			} else if (cmd == nextSummaryPageCommand) {

				try {
					Vector recordSet = memberRecords.getRecords();

					int total = recordSet.size();
					recordCount = recordSet.size();

					// Summary pages move policyPage, the same counter the summary row actions use
					// to locate the chosen row.
					int currPage = ++policyPage;
					int start = pageSize * (currPage - 1);

					if (pageSize <= total - start) {
						total = pageSize;
					} else
						total = total - start;
					if (total <= 0) {
						policyPage--;
						alert = new Alert("Validation Error", "You are at last page,Not more records found", null,
										AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
					} else {
						String[] dataArray;
						String[][] dataList = new String[total][5];
						int m = start;
						for (int i = 0; i < total; i++) {
							dataArray = (String[]) recordSet.elementAt(m);
							dataList[i] = new String[] { dataArray[3], dataArray[4], dataArray[5], dataArray[6],
									dataArray[7] };
							m++;
						}
						showSummaryList(dataList, start);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					policyPage--;
					alert = new Alert("Validation Error", "You are at last page,Not more records found", null,
									AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}

			} else if (cmd == previousSummaryPageCommand) {

				try {
					Vector recordSet = memberRecords.getRecords();

					int total = recordSet.size();
					recordCount = recordSet.size();

					if (policyPage == 1) {

						alert = new Alert("Validation Error", "You are at first page, not more records found", null,
										AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null, alert);
					} else {
						if (policyPage > 1) {
							policyPage--;
						}
						// Unlike the member and policy lists, policyPage itself is decremented
						// before the rows are read. With policyPage 2 and pageSize 10, rows 0 to 9
						// are rebuilt as page 1.
						int start = pageSize * (policyPage - 1);
						String[] dataArray;
						String[][] dataList = new String[pageSize][5];
						int count = 0;
						int end = start + pageSize;
						for (int m = start; m < end; m++) {
							dataArray = (String[]) recordSet.elementAt(m);
							dataList[count] = new String[] { dataArray[3], dataArray[4], dataArray[5], dataArray[6],
									dataArray[7]

							};
							count++;
						}
						showSummaryList(dataList, start);
					}
				} catch (Exception ex) {
					ex.printStackTrace();

					alert = new Alert("Validation Error", "You are at first page, not more records found", null,
									AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);

				}
			}

		}

	}

	// showGroupList() handle the group list
	private void showGroupList(String[][] groupList, int start) {
		// A new form is built on every call, with start as the number of the first row and
		// totalGroups as the full count. Each row's two cells fill the Group Name and Rtn.Amt
		// columns.
		columnHeaders = new String[] { "Group Name", "Rtn.Amt " };
		int columnSizes[] = new int[] { 1, 1 };
		groupForm = new PagedListForm(ReminderConfig.getMaturityDescription(), "", columnHeaders, 0, groupList, columnSizes, true,
						true, start, totalGroups);
		groupForm.addCommand(getBackCommand());
		if (contactInfoGroupCommand == null) {
			contactInfoGroupCommand = new Command("Contact Info", Command.SCREEN, 2);
		}
		groupForm.addCommand(contactInfoGroupCommand);
		if (policyHolderCommand == null) {
			policyHolderCommand = new Command("Policy Holder", Command.SCREEN, 1);
		}
		groupForm.addCommand(policyHolderCommand);
		if (policiesGroupCommand == null) {
			policiesGroupCommand = new Command("Policies", Command.SCREEN, 0);
		}
		groupForm.addCommand(policiesGroupCommand);

		// In block mode the paging commands depend on the block. With blockLimit 3 and blockIndex
		// 2, both commands are added. In block 3, Next appears only while blockPage is below
		// blockCount. In block 1, Previous appears only once blockPage is past 1.
		if (chunkStarts != null) {
			// last block: next page only while pages remain inside it
			if (blockIndex == blockLimit) {
				if (blockPage < blockCount) {
					groupForm.addCommand(getNextPageCommand());
				}
			} else {
				if (blockIndex < blockLimit) {
					groupForm.addCommand(getNextPageCommand());
				}
			}
			// first block: previous page only past its first page
			if (blockIndex == 1) {
				if (blockPage > 1) {
					groupForm.addCommand(getPreviousPageCommand());
				}
			} else {
				if (blockIndex > 1) {
					groupForm.addCommand(getPreviousPageCommand());
				}
			}
		} else {
			// Without blocks the commands follow the page. With 23 groups and pageSize 10, page 1
			// (start 0) gets Next, page 2 (start 10) gets both, and page 3 (start 20) gets only
			// Previous, since 30 is not below 23.
			if (groupPage == 1 && (start + pageSize) < totalGroups) {
				groupForm.addCommand(getNextPageCommand());
			} else if ((start + pageSize) < totalGroups) {
				groupForm.addCommand(getPreviousPageCommand());
				groupForm.addCommand(getNextPageCommand());
			} else if (groupPage != 1) {
				groupForm.addCommand(getPreviousPageCommand());
			}
		}
		// The listener is set after all commands are added, and switchDisplayable then puts the
		// form on screen.
		groupForm.setCommandListener(this);
		ClientApplication.cliAppln.switchDisplayable(null, groupForm);
	}

	// showMemberList() handle the group member list
	private void showMemberList(String[][] rows, int start) {
		// if no records found..
		if (rows.length == 0) {
			// An empty page, which happens when the member lookup finds nothing, shows the alert
			// and builds no form.
			ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
			ClientApplication.cliAppln.setWaitingForm();
			alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(null, alert);

		} else {
			columnHeaders = new String[] { "Name", "Rtn.Amt " };
			int columnSizes[] = new int[] { 1, 1 };
			memberForm = new PagedListForm(ReminderConfig.getMaturityDescription(), memberFormTitle, columnHeaders, 0, rows,
							columnSizes, true, true, start, recordCount);
			memberForm.addCommand(getBackCommand());
			if (contactInfoMemberCommand == null) {
				contactInfoMemberCommand = new Command("Contact Info", Command.SCREEN, 2);
			}
			memberForm.addCommand(contactInfoMemberCommand);

			if (smsMemberCommand == null) {
				smsMemberCommand = new Command("SMS", Command.SCREEN, 0);
			}
			memberForm.addCommand(smsMemberCommand);
			if (policiesMemberCommand == null) {
				policiesMemberCommand = new Command("Policies", Command.SCREEN, 1);
			}
			memberForm.addCommand(policiesMemberCommand);

			// Both paging commands are added whenever the list is longer than one page, whatever
			// page is shown. The first-page and last-page cases are handled by alerts in
			// commandAction.
			if (recordCount > pageSize) {
				if (nextMemberPageCommand == null) {
					nextMemberPageCommand = new Command("Next Page", Command.SCREEN, 3);
				}
				memberForm.addCommand(nextMemberPageCommand);
				if (previousMemberPageCommand == null) {
					previousMemberPageCommand = new Command("Previous Page", Command.SCREEN, 4);
				}
				memberForm.addCommand(previousMemberPageCommand);
			}
			memberForm.setCommandListener(this);
			ClientApplication.cliAppln.switchDisplayable(null, memberForm);
		}
	}

	// showPolicyList() handle the grouppolicy list
	private void showPolicyList(String[][] rows, int start) {
		if (rows.length == 0) {
			ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
			ClientApplication.cliAppln.setWaitingForm();
			alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(null, alert);
		} else {
			columnHeaders = new String[] { "Policy No.", "Typ", "Due Dt", "Rtn.Amt " };
			int columnSizes[] = new int[] { 1, 1, 1, 1 };
			policyForm = new PagedListForm(ReminderConfig.getMaturityDescription(), policyFormTitle, columnHeaders, 0, rows, columnSizes,
							true, true, start, recordCount);

			// The policy form has its own Back, which commandAction sends to memberForm without
			// looking at mode.
			if (backPolicyCommand == null) {
				backPolicyCommand = new Command("Back", Command.BACK, 0);
			}
			policyForm.addCommand(backPolicyCommand);

			if (contactInfoPolicyCommand == null) {
				contactInfoPolicyCommand = new Command("Contact Info", Command.SCREEN, 1);
			}
			policyForm.addCommand(contactInfoPolicyCommand);
			if (smsPolicyCommand == null) {
				smsPolicyCommand = new Command("SMS", Command.SCREEN, 2);
			}
			policyForm.addCommand(smsPolicyCommand);
			if (policyDetailsCommand == null) {
				policyDetailsCommand = new Command("Policy Details", Command.SCREEN, 0);
			}

			policyForm.addCommand(policyDetailsCommand);

			if (recordCount > pageSize) {
				if (nextPolicyPageCommand == null) {
					nextPolicyPageCommand = new Command("Next Page", Command.SCREEN, 3);
				}
				policyForm.addCommand(nextPolicyPageCommand);
				if (previousPolicyPageCommand == null) {
					previousPolicyPageCommand = new Command("Previous Page", Command.SCREEN, 4);
				}
				policyForm.addCommand(previousPolicyPageCommand);
			}
			policyForm.setCommandListener(this);
			ClientApplication.cliAppln.switchDisplayable(null, policyForm);
		}

	}

	// showSummaryList() handle the group policy summary list
	private void showSummaryList(String[][] rows, int start) {
		if (rows.length == 0) {
			ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
			ClientApplication.cliAppln.setWaitingForm();
			alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(null, alert);

		} else {
			columnHeaders = new String[] { "Name ", "Policy No", "Typ", "Due Dt", "Rtn.Amt " };
			int columnSizes[] = new int[] { 1, 1, 1, 1, 1 };
			summaryForm = new PagedListForm(ReminderConfig.getMaturityDescription(), summaryFormTitle, columnHeaders, 0, rows,
							columnSizes, true, true, start, recordCount);
			if (contactInfoSummaryCommand == null) {
				contactInfoSummaryCommand = new Command("Contact Info", Command.SCREEN, 1);
			}
			summaryForm.addCommand(contactInfoSummaryCommand);

			if (policyDetailsSummaryCommand == null) {
				policyDetailsSummaryCommand = new Command("Policy Details", Command.SCREEN, 0);
			}
			summaryForm.addCommand(policyDetailsSummaryCommand);
			if (smsSummaryCommand == null) {
				smsSummaryCommand = new Command("SMS", Command.SCREEN, 2);
			}
			summaryForm.addCommand(smsSummaryCommand);
			// The summary form uses the shared Back, which mode 3 sends to groupForm.
			summaryForm.addCommand(getBackCommand());

			if (recordCount > pageSize) {
				if (nextSummaryPageCommand == null) {
					nextSummaryPageCommand = new Command("Next Page", Command.SCREEN, 3);
				}
				summaryForm.addCommand(nextSummaryPageCommand);
				if (previousSummaryPageCommand == null) {
					previousSummaryPageCommand = new Command("Previous Page", Command.SCREEN, 4);
				}
				summaryForm.addCommand(previousSummaryPageCommand);
			}
			summaryForm.setCommandListener(this);
			ClientApplication.cliAppln.switchDisplayable(null, summaryForm);
		}
	}

	// loadGroupRecords() for loading group indexes
	private void loadGroupRecords(String indexName, String path) {
		ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
		// load the index
		RecordFetcher indexReader = new RecordFetcher();
		Vector indexEntries = indexReader.loadRows(indexName);

		// prepare indexes for the block loader
		int ranges[][] = new int[indexEntries.size()][3];
		String fileList[] = new String[indexEntries.size()];
		int totRecords = 0;
		for (int i = 0; i < indexEntries.size(); i++) {
			String[] indexRow = (String[]) indexEntries.elementAt(i);
			// Rows with an empty name are skipped, which leaves a range of zeros and a null file
			// entry at that position.
			if (!indexRow[0].equals("")) {

				// Each range is filled with 2, count + 1 and count, and is passed unchanged to
				// PageSplitter. An entry with count 40 gives {2, 41, 40} and adds 40 to
				// totRecords.
				int groupSize = Integer.parseInt(indexRow[1]);
				ranges[i][0] = 2;
				ranges[i][1] = groupSize + 1;
				ranges[i][2] = groupSize;
				totRecords += groupSize;
				fileList[i] = path + indexRow[0];
			}
		}
		Vector pageRecords;
		// The sum of the index counts picks the mode. Counts of 300 and 250 give 550 and go to
		// blocks, while 300 and 200 give 500 and are loaded whole.
		if (totRecords > 500) {
			PageSplitter splitter = new PageSplitter(pageSize);
			// split receives the ranges, the file names and the total, and provides the block
			// count, the pages per block and the range vectors read next.
			splitter.split(ranges, fileList, totRecords);
			blockLimit = splitter.getSplitCount();
			blockCount = splitter.getPageCount();

			chunkStarts = splitter.getRanges();
			chunkEnds = splitter.getEntries();

			// advance returns the block number that becomes blockIndex, and getRows then supplies
			// that block's rows.
			blockIndex = splitter.advance(blockIndex, chunkStarts, chunkEnds);
			pageRecords = splitter.getRows();
			int total = pageRecords.size();
			// totalGroups is the index total, not the block size, so PagedListForm counts the whole
			// list.
			totalGroups = totRecords;
			if (total > pageSize) {
				total = pageSize;
			}

			if (total > 0) {
				String[][] dataList = new String[total][2];
				for (int i = 0; i < total; i++) {
					String[] dataArray = (String[]) pageRecords.elementAt(i);
					dataList[i] = new String[] { dataArray[0], dataArray[2] };
				}
				// groupRecords gets the block after the form is shown. The row actions read it
				// only when a later command arrives.
				showGroupList(dataList, 0);
				// The loaded block is wrapped in a RecordSearch with no name or file so the
				// row-selection handlers can read it through getRecords.
				groupRecords = new RecordSearch("", 0, 0, "");
				groupRecords.setRecords(pageRecords);
			} else {
				ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
				ClientApplication.cliAppln.setWaitingForm();
				alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
				alert.setTimeout(Alert.FOREVER);
				ClientApplication.cliAppln.switchDisplayable(alert, parentForm);
			}

		} else {
			// Every group file listed in the index is read and its rows are appended in index
			// order, so the whole list is held in one Vector.
			pageRecords = new Vector();
			for (int i = 0; i < indexEntries.size(); i++) {
				Vector groupRows = indexReader.loadRows(fileList[i]);
				for (int j = 0; j < groupRows.size(); j++) {
					pageRecords.addElement(groupRows.elementAt(j));

				}
			}

			int total = pageRecords.size();
			totalGroups = pageRecords.size();
			if (total > pageSize) {
				total = pageSize;
			}
			if (total <= 0) {
				ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.replaceWaitingForm());
				ClientApplication.cliAppln.setWaitingForm();
				alert = new Alert("SB/Maturity", "No Record Found", null, AlertType.INFO);
				alert.setTimeout(Alert.FOREVER);
				ClientApplication.cliAppln.switchDisplayable(alert, parentForm);
			} else {
				String[][] dataList = new String[total][2];
				for (int i = 0; i < total; i++) {
					String[] dataArray = (String[]) pageRecords.elementAt(i);
					dataList[i] = new String[] { dataArray[0], dataArray[2] };
				}
				showGroupList(dataList, 0);
			}

			// groupRecords is set even when nothing was found, so later row actions and paging see
			// an empty set.
			groupRecords = new RecordSearch("", 0, 0, "");
			groupRecords.setRecords(pageRecords);
		}
	}

	/**
	 * Each Next or Previous on the group list starts a new thread. run is synchronized, so two
	 * quick presses are handled one after the other.
	 */
	private void startBackgroundLoad() {
		Thread thread = new Thread(this);
		thread.start();
	}

	/**
	 * Handles the group list's Next or Previous in the background. A request that crosses a block
	 * boundary loads the neighbouring block and takes its offset and page counters from
	 * PageSplitter.
	 */
	public final synchronized void run() {
		if (nextRequested) {

			try {
				// groupPage is the 1-based page on screen, so pageSize * groupPage is where the
				// next page starts. groupPage 2 with pageSize 10 gives 20.
				int start = pageSize * groupPage;
				// This is the absolute row number that PagedListForm shows in block mode. blockOffset
				// places the block within the whole list.
				int absoluteStart = start + blockOffset;

				Vector recordSet;
				int total;
				if (chunkStarts != null) {
					// Within a block, the next page comes from the rows already loaded. Passing
					// blockCount loads the next block under the waiting form.
					blockPage++;
					if (blockPage > blockCount) {

						ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());

						// The old block's rows are cleared before the next block is loaded.
						groupRecords.clearSummaries(null);
						groupRecords.setRecords(null);
						PageSplitter splitter = new PageSplitter(pageSize);
						blockIndex = splitter.advance(blockIndex, chunkStarts, chunkEnds);
						recordSet = splitter.getRows();
						// The new block is shown from its first row. The page counters come from
						// PageSplitter, and groupPage is then incremented again below.
						start = 0;
						blockOffset = splitter.getStartOffset();
						blockPage = splitter.getFirstPage();
						groupPage = splitter.getLastPage();
						blockCount = splitter.getPageCount();
						total = recordSet.size();
						groupRecords.setRecords(recordSet);
					} else {
						recordSet = groupRecords.getRecords();
						total = recordSet.size();
					}
				} else {
					recordSet = groupRecords.getRecords();
					total = recordSet.size();
					totalGroups = total;
				}

				++groupPage;
				// Same slicing as the other lists. A start of 20 in 23 rows gives 3 rows, and a
				// start of 30 gives -7, which shows the alert and puts groupPage back.
				if (pageSize <= total - start) {
					total = pageSize;
				} else
					total = total - start;
				if (total <= 0) {
					groupPage--;
					alert = new Alert("Validation Error", "You are at last page,No more records found", null,
									AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				} else {

					String[] dataArray;
					String[][] dataList = new String[total][2];
					int m = start;
					for (int i = 0; i < total; i++) {
						dataArray = (String[]) recordSet.elementAt(m);
						dataList[i] = new String[] { dataArray[0], dataArray[2] };
						m++;
					}
					// totalGroups over 500 selects block numbering, which adds blockOffset to the
					// start.
					if (totalGroups > 500) {
						showGroupList(dataList, absoluteStart);
					} else {
						showGroupList(dataList, start);
					}
				}
			} catch (Exception ex) {
				groupPage--;
				alert = new Alert("Validation Error", "You are at last page,No more records found", null,
								AlertType.ERROR);
				alert.setTimeout(Alert.FOREVER);
				ClientApplication.cliAppln.switchDisplayable(null, alert);
			}
			// The flag is cleared only after the page is shown, so a second Next during a load
			// waits for this run to finish and then finds no request left.
			nextRequested = false;

		} else if (prevRequested) {
			try {
				Vector recordSet;
				if (chunkStarts != null) {
					// Stepping back moves blockPage first. While it stays above 0, the loaded
					// block supplies the page.
					blockPage--;
					// When the page goes before the block's first page, the previous block is
					// loaded and the counters are taken from PageSplitter.
					if (blockPage <= 0) {

						ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln.getWaitingForm());
						groupRecords.clearSummaries(null);
						groupRecords.setRecords(null);
						PageSplitter splitter = new PageSplitter(pageSize);
						blockIndex = splitter.retreat(blockIndex, chunkStarts, chunkEnds);
						recordSet = splitter.getRows();
						blockOffset = splitter.getStartOffset();
						blockPage = splitter.getFirstPage();
						groupPage = splitter.getLastPage();
						blockCount = splitter.getPageCount();
						groupRecords.setRecords(recordSet);

					} else {
						recordSet = groupRecords.getRecords();
					}
				} else {
					recordSet = groupRecords.getRecords();
					int total = recordSet.size();
					totalGroups = total;
				}

				// The page before groupPage is rebuilt with pageSize rows. groupPage 3 with
				// pageSize 10 gives rows 10 to 19.
				int currPage = groupPage;
				if (currPage == 1) {
					alert = new Alert("Validation Error", "You are at first page, not more records found", null,
									AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				} else {
					if (currPage > 1) {
						currPage--;
					}
					int start = pageSize * (currPage - 1);
					groupPage = currPage;

					String[] dataArray;
					String[][] dataList = new String[pageSize][2];
					int count = 0;
					int end = start + pageSize;
					for (int m = start; m < end; m++) {
						dataArray = (String[]) recordSet.elementAt(m);
						dataList[count] = new String[] { dataArray[0], dataArray[2] };
						count++;
					}
					if (totalGroups > 500) {
						// In block mode, start + blockOffset gives the row number within the whole
						// list.
						showGroupList(dataList, start + blockOffset);
					} else {
						showGroupList(dataList, start);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				alert = new Alert("Validation Error", "You are at first page, not more records found", null,
								AlertType.ERROR);
				alert.setTimeout(Alert.FOREVER);
				ClientApplication.cliAppln.switchDisplayable(null, alert);
			}
			// Cleared after the page is shown, as for Next.
			prevRequested = false;
		}

	}

}
