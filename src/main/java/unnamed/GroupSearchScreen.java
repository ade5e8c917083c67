/*
 * Searches group names for the text the user enters and shows the matching groups a page at a
 * time. From the list the user can open a group's contact card or list its member clients.
 * searchGroups checks the text, loads summaries from the file chosen for it into groupFetcher and
 * shows the first page. commandAction reads that same vector for paging, Contact Info and Show
 * Members, so a search must have run first. showGroups builds a fresh list for each page with the
 * paging commands its position allows, and errors are caught and turned into alerts.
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

/**
 * This class shows the group search results.
 * */
public final class GroupSearchScreen implements CommandListener {
	/**
	 * Number of summaries found; each paging command refreshes it from groupFetcher.
	 */
	private int totalCount;
	private int pageSize = ReminderConfig.getPageSize();
	private int currentPage = 1;
	/**
	 * Set to 1 by searchGroups; until then the Back command does nothing.
	 */
	private int searchActive = 0;
	/**
	 * Public and static: holds, as text, the group id last chosen with Show Members.
	 */
	public static String selectedId;
	private String[] groupHeaders;
	/**
	 * Static, so all instances share one list, which every showGroups call replaces; commandAction
	 * handles list commands only from it.
	 */
	private static PagedListForm listScreen;
	private Alert alert;
	private Command backCommand, showMembersCommand, nextPageCommand,
	 previousPageCommand,contactInfoCommand;
	/**
	 * groupFetcher keeps the search summaries for paging and selection, and contactFetcher is
	 * rebuilt for each Contact Info. Back clears both.
	 */
	private RecordSearch contactFetcher, groupFetcher;

	/**
	 * Screen passed along with the validation and search alerts; set it with setParentForm before
	 * calling searchGroups.
	 */
	private Form parentForm;

	/**
	  Initialize the fields and show the group list on UI.
	 *
	 * @param data data to search in the groups.
	 */
	public final void searchGroups(String data) {
		searchActive = 1;

		try {
			// Null or whitespace-only text never reaches the file lookup.
			if(data == null || data.trim().length() == 0){
				alert = new Alert("Validation Error","Please Enter Data to be searched!!",
						null, AlertType.ERROR);
	    		alert.setTimeout(Alert.FOREVER);
	    		ClientApplication.cliAppln.switchDisplayable(alert,parentForm);
			} else{
				ClientApplication.cliAppln.switchDisplayable(null,
							ClientApplication.cliAppln.getWaitingForm());
						// The trimmed text picks the file through getFileName and is then searched
						// within it. Each summary's first field is later shown as the group name,
						// and its second is parsed as a numeric group id.
						String fileToRead = ClientApplication.cliAppln.getFileName(data.trim(),
								ReminderConfig.groupNamewisePath);
						groupFetcher = new RecordSearch(data.trim(),
						2, 0, fileToRead);
				groupFetcher.loadSummaries();
				Vector records = groupFetcher.getSummaries();
				int count = records.size();
				totalCount = records.size();
				// Only the first min(count, pageSize) group names are copied; the others are
				// reached with Next Page.
				int len = count;
				if (count > pageSize){
					len = pageSize;
				}
				String[][] rows = new String[len][1];
				for (int k = 0; k < len; k++) {
					String[] result = (String[]) records.elementAt(k);
					rows[k] = new String[] { result[0] };
				}
				// The pages come from totalCount rather than rows, so an empty result takes the
				// no-data path here.
				if (totalCount > 0) {

					showGroups(rows, 0);
				}else{
					ClientApplication.cliAppln.switchDisplayable(null,
							ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("Customers", "No Record Found", null,
						AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(alert,
							parentForm);
				}
			}
		} catch (Exception e) {
			// Any failure in the lookup ends in the same info alert as an empty result.
			e.printStackTrace();
			ClientApplication.cliAppln.switchDisplayable(null,
					ClientApplication.cliAppln.replaceWaitingForm());
			ClientApplication.cliAppln.setWaitingForm();
			alert = new Alert("Customers", "No Record Found", null,
					AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(alert, parentForm);

		}

	}

	/**
	 * Set parent form
	 * @param previousScreen
	 */
	public final void setParentForm(Form previousScreen){
		parentForm = previousScreen;

	}

	/**
	 * Shows one page of the group list.
	 */
	private void showGroups(String[][] rows, int startIndex) {
		// Empty rows show an info alert instead of an empty list.
		if (rows.length == 0) {
			ClientApplication.cliAppln.switchDisplayable(null,
					ClientApplication.cliAppln.replaceWaitingForm());
			ClientApplication.cliAppln.setWaitingForm();
			alert = new Alert("Customers", "No Record Found", null,
					AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(null, alert);
		} else {
			groupHeaders = new String[] { "Group Name" };
			// startIndex and totalCount let the list number its rows across pages.
			listScreen = new PagedListForm("Customer List-Groups", "",
					groupHeaders, 0, rows, new int[] { 1 }, true, true,
					startIndex, totalCount);
			if (this.backCommand == null) {
				this.backCommand = new Command("Back", Command.BACK, 0);
			}
			listScreen.addCommand(this.backCommand);
			if (this.contactInfoCommand == null) {
				// All list commands except Back are SCREEN type. Their priorities 0 to 3 rank
				// Contact Info, Show Members, Next Page and Previous Page.
				this.contactInfoCommand = new Command("Contact Info", Command.SCREEN, 0);
			}
			listScreen.addCommand(this.contactInfoCommand);
			if (this.showMembersCommand == null) {
				this.showMembersCommand = new Command("Show Members",
							Command.SCREEN, 1);
			}
			listScreen.addCommand(this.showMembersCommand);
			// Next Page appears when rows remain after this page, and Previous Page when this is
			// not page one. With pageSize 10 and 25 groups, page 1 gets Next, page 2 gets both and
			// page 3 gets Previous only.
			if ((currentPage == 1) && ((startIndex + pageSize) < totalCount)) {
				listScreen.addCommand(getNextPageCommand());
			} else if ((startIndex + pageSize) < totalCount) {
				listScreen.addCommand(getNextPageCommand());
				listScreen.addCommand(getPreviousPageCommand());
			} else if (currentPage != 1) {
				listScreen.addCommand(getPreviousPageCommand());
			}
			listScreen.setCommandListener(this);
			ClientApplication.cliAppln.switchDisplayable(null,
					listScreen);
		}
	}

	/**
	 * Create Next Page Command.
	 * @return the next page command
	 */
	private Command getNextPageCommand() {
		if (this.nextPageCommand == null) {
			this.nextPageCommand = new Command("Next Page", Command.SCREEN, 2);
		}

		return this.nextPageCommand;
	}

	/**
	 * Create Previous Page Command.
	 * @return the previous page command
	 */
	private Command getPreviousPageCommand() {
		if (this.previousPageCommand == null) {
			this.previousPageCommand = new Command("Previous Page",
					Command.SCREEN, 3);
		}

		return this.previousPageCommand;
	}

	/**
	 * Handles the commands of the group list.
	 */
	public final void commandAction(Command command, Displayable displayable) {
		// Back is checked before the displayable test; once a search has run, it drops the
		// fetchers and returns to the group form.
		if (command == backCommand) {
			if (searchActive == 1) {
				contactFetcher = null;
				groupFetcher = null;
				ClientApplication.cliAppln.switchDisplayable(null,
						ClientApplication.cliAppln.getGroupForm());
			}
		} else if (displayable == listScreen) {
			if ((command == this.contactInfoCommand)||(command == PagedListForm.selectCommand)) {
				try {
					// The on-screen row and the current page go to getSelectedRowCountbyPageNo1,
					// whose result is used directly as the index into the summaries.
					int rowNumber = listScreen.getSelectedRow();
					rowNumber = ClientApplication.cliAppln
							.getSelectedRowCountbyPageNo1(rowNumber,
									currentPage);
					String[] result = (String[]) groupFetcher.getSummaries()
							.elementAt(rowNumber);
					// The group name picks the file and is searched again with exact matching,
					// together with the parsed group id, to fetch the contact card. A non-numeric
					// id throws and ends in the alert.
					String id = result[0];
					int groupId = Integer.parseInt(result[1]);
					String fileToRead = ClientApplication.cliAppln.getFileName(
							id, ReminderConfig.groupNamewisePath);
					contactFetcher = new RecordSearch(id, 2,
							groupId + "", 0, fileToRead);
					contactFetcher.setExactMatch(true);
					contactFetcher.loadDetailRow();
					String[] contactCard = contactFetcher.getDetailRow();
					ClientApplication.cliAppln
							.populateContactList(contactCard);
					// getContactList1 receives the current group list.
					ClientApplication.cliAppln.switchDisplayable(null,
							ClientApplication.cliAppln
							.getContactList1(listScreen));
				} catch (Exception e) {
					ClientApplication.cliAppln.switchDisplayable(null,
							ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("Customer", "No Record Found",
							null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(
							null, alert);
				}
			} else if (command == nextPageCommand) {
				try {
					Vector records = groupFetcher.getSummaries();
					int count = records.size();
					totalCount = records.size();
					// Start of the next page: with pageSize 10, 25 groups and page 2, startIndex
					// is 20, the page becomes 3 and rowCount is 5. From page 3, rowCount would be
					// -5, so the page number is restored.
					int startIndex = this.pageSize * (currentPage);
					++currentPage;
					int rowCount = (pageSize <= (count - startIndex)) ? pageSize
							: (count - startIndex);
					if (rowCount <= 0) {
						--currentPage;
						alert = new Alert("Validation Error",
								"You are at last page,Not more records found",
								null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null,
								alert);
					} else {
						// Each row is then replaced by a one-element array holding only the group
						// name.
						String[][] rows = new String[rowCount][2];
						int recordIndex = startIndex;
						for (int k = 0; k < rowCount; k++) {
							String[] result = (String[]) records
									.elementAt(recordIndex);
							rows[k] = new String[] { result[0] };
							recordIndex++;
						}
					showGroups(rows, startIndex);
					}
				} catch (Exception e) {
					--currentPage;
					alert = new Alert("Validation Error",
							"You are at last page,Not more records found", null,
							AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}
			} else if (command == previousPageCommand) {
				try {
					Vector records = groupFetcher.getSummaries();
					int count = records.size();
					totalCount = records.size();
					// Page one has no earlier page, so only an alert is shown.
					if (currentPage == 1) {
						alert = new Alert("Validation Error",
								"You are at first page, not more records found",
								null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null,
								alert);
					} else {
						if (currentPage > 1)
							--currentPage;
						// Earlier pages are always full, so pageSize names are copied; going back
						// from page 3 with pageSize 10 reads indices 10 to 19.
						int startIndex = this.pageSize * (currentPage - 1);
						String[][] rows = new String[this.pageSize][2];
						int row = 0;
						int endIndex = startIndex + this.pageSize;
						for (int k = startIndex; k < endIndex; k++) {
							String[] result = (String[]) records
									.elementAt(k);
							rows[row] = new String[] { result[0] };
							row++;
						}
					showGroups(rows, startIndex);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alert = new Alert("Validation Error",
							"You are at first page, not more records found", null,
							AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}

			}else if (command == showMembersCommand) {
				try {
					int rowNumber = listScreen.getSelectedRow();
					// One is added to the page-adjusted row and subtracted again at the lookup, so
					// the same summary is read as for Contact Info.
					rowNumber = ClientApplication.cliAppln
							.getSelectedRowCountbyPageNo1(rowNumber,
									currentPage) + 1;
					String[] result = (String[]) groupFetcher.getSummaries()
							.elementAt(rowNumber - 1);
					String id = result[0];
					int groupId = Integer.parseInt(result[1]);
					// The group id, as text, is both stored in selectedId and used as the search
					// key in the clients file chosen by group name.
					selectedId = groupId + "";
					String fileToRead = ClientApplication.cliAppln.getFileName(
							id, ReminderConfig.clientsGroupIdwisePath);
					// The fetcher is stored on the application object, and its rows are loaded
					// before getClientResultlistNew builds the member list.
					ClientApplication.cliAppln.recordFetcher = new RecordFetcher(
							selectedId, 0,
							fileToRead);
					ClientApplication.cliAppln.recordFetcher.loadMatchingRows();
					ClientApplication.cliAppln.switchDisplayable(null, ClientApplication.cliAppln
							.getClientResultlistNew(listScreen));

				} catch (Exception e) {
					// Here the alert is passed together with the group list rather than
					// parentForm.
					ClientApplication.cliAppln.switchDisplayable(null,
							ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("Customer", "No Record Found",
							null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(
							alert, listScreen);
				}
			}
		}
	}

}
