/*
 * Lists the people whose birthdays fall on a given day, a page at a time, and opens the contact
 * card of a chosen entry. showBirthdays loads every matching pair once into recordFetcher and
 * shows the first page. commandAction then pages through that same vector or resolves the selected
 * row, so showBirthdays must have run first. showList builds a new PagedListForm for each page and
 * adds only the paging commands that fit where the page sits. Failures inside these steps are
 * caught and shown as alerts.
 */
package unnamed;

import dc.jme.mmlips.ClientApplication;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * This class represents the birthday search functionality.
 * This class implements CommandListener to provide the interactivity.
 * */
public final class BirthdaySearchScreen implements CommandListener {
	/**
	 * recordFetcher holds the day's matching pairs and is reused by paging and selection;
	 * detailFetcher is rebuilt for each selected record. Back clears both.
	 */
	private RecordFetcher recordFetcher, detailFetcher;
	private int pageSize = ReminderConfig.getPageSize();
	/**
	 * One-based page number: page n covers indices pageSize*(n-1) to pageSize*n-1, so with
	 * pageSize 10, page 2 covers 10 to 19.
	 */
	private int currentPage = 1;
	/**
	 * Size of the whole result, set by showBirthdays; showList uses it for the row numbering and
	 * to decide whether a next page exists.
	 */
	private int totalCount;
	/**
	 * Replaced by every showList call, and commandAction acts only on events from the current
	 * instance.
	 */
	public PagedListForm listScreen;
	private String[] headers;
	/**
	 * Kept for the title built in showList.
	 */
	private String monthDay;

	/**
	 * Created lazily and reused, so commandAction can match them by identity.
	 */
	private Command backCommand,  contactInfoCommand,
	nextPageCommand, previousPageCommand;

	private Alert alert;
	private RecordSearch contactFetcher;

	/**
	  Initialize the fields and show the birthday list on UI.
	 *
	 * @param date day to list the birthdays for.
	 */
	public final void showBirthdays(String date) {
		this.monthDay = date;
		int count = 0;

		try {
			// The pairs loaded here stay in recordFetcher for later paging and selection.
			recordFetcher = new RecordFetcher(date,
					2, ReminderConfig.birthdayPath);
			recordFetcher.loadMatchingPairs();
			Vector records = recordFetcher.getPairs();
			count = records.size();
			totalCount = records.size();
			int startIndex = pageSize * (currentPage - 1);
			System.out.println("Start Index :" + startIndex);
			// Only the first min(count, pageSize) pairs are copied; with pageSize 10 and 25
			// matches, indices 0 to 9 are shown and the rest wait for Next Page.
			int len = count;
			if (len > pageSize)
				len = pageSize;
			String[][] rows = new String[len][2];
			for (int i = 0; i < len; i++) {
				String[] result = (String[]) records.elementAt(i);
				// Keeps only the first two fields of each pair, shown under the Name and Age
				// headers.
				rows[i] = new String[] { result[0], result[1] };
			}
			showList(rows, startIndex);
		} catch (Exception e) {
			// Any failure while loading or showing ends here: the waiting form is swapped out
			// before the info alert appears.
			ClientApplication.cliAppln.switchDisplayable(null,
					ClientApplication.cliAppln.replaceWaitingForm());
			ClientApplication.cliAppln.setWaitingForm();
			alert = new Alert("Birthday", "No Record Found", null,
					AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(null, alert);

		}

	}

	/**
	 * Create Next PageCommand.
	 * @return the next page command
	 */
	private Command getNextPageCommand() {
		if (this.nextPageCommand == null) {
			this.nextPageCommand = new Command("Next Page", Command.OK, 0);
		}

		return this.nextPageCommand;
	}

	/**
	 * Create Previous Command.
	 * @return the previous page command
	 */
	private Command getPreviousPageCommand() {
		if (this.previousPageCommand == null) {
			this.previousPageCommand = new Command("Previous Page",
					Command.OK, 0);
		}

		return this.previousPageCommand;
	}

	/**
	 * Handles the commands of the birthday list.
	 */
	public final void commandAction(Command command, Displayable displayable) {
		int recordNumber = -1;

		// Events from an older list or from another displayable are ignored.
		if (displayable == listScreen) {
			if (command == backCommand) {
				// Resetting the page and dropping the fetchers makes the next search start on page
				// one with fresh data.
				currentPage = 1;
				contactFetcher = null;
				recordFetcher = null;
				detailFetcher = null;
				ClientApplication.cliAppln.switchDisplayable(null,
						ClientApplication.cliAppln.getBirthdayMainForm());
			} else if (command == nextPageCommand) {
				try {
					Vector records = recordFetcher.getPairs();
					int count = records.size();
					// Start of the page after the current one: with pageSize 10, count 25 and
					// currentPage 2, startIndex is 20, the page becomes 3 and rowCount is 5.
					int startIndex = this.pageSize * (currentPage);
					++currentPage;
					int rowCount = (pageSize <= (count - startIndex)) ? pageSize
							: (count - startIndex);

					// A non-positive rowCount means the current page was already the last (count
					// 25 on page 3 gives startIndex 30 and rowCount -5), so the page number is put
					// back and an alert is shown.
					if (rowCount <= 0) {
						--currentPage;
						alert = new Alert("Validation Error",
								"You are at last page,No more records found",
								null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null,
								alert);
					} else {
						String[][] rows = new String[rowCount][2];
						int recordIndex = startIndex;
						for (int k = 0; k < rowCount; k++) {
							String[] result = (String[]) records
									.elementAt(recordIndex);
							rows[k] = new String[] { result[0], result[1] };
							recordIndex++;
						}
						showList(rows, startIndex);
					}
				} catch (Exception e) {
					--currentPage;
					alert = new Alert("Validation Error",
							"You are at last page,No more records found", null,
							AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}

			} else if (command == previousPageCommand) {
				try {
					Vector records = recordFetcher.getPairs();
					int count = records.size();
					// Page one has no earlier page, so only an alert is shown.
					if (currentPage == 1) {
						alert = new Alert("Validation Error",
								"You are at first page, no more records found",
								null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						ClientApplication.cliAppln.switchDisplayable(null,
								alert);
					} else {

						if (currentPage > 1)
							--currentPage;
						// An earlier page is always a full one, so pageSize rows are copied; going
						// back from page 3 with pageSize 10 reads indices 10 to 19.
						int startIndex = this.pageSize * (currentPage - 1);
						String[][] rows = new String[this.pageSize][2];
						int row = 0;
						int endIndex = startIndex + this.pageSize;
						for (int k = startIndex; k < endIndex; k++) {
							String[] result = (String[]) records
									.elementAt(k);
							rows[row] = new String[] { result[0], result[1] };
							row++;
						}
						showList(rows, startIndex);
					}
				} catch (Exception e) {
					alert = new Alert("Validation Error",
							"You are at last page,No more records found", null,
							AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(null, alert);
				}

			} else if ((command == contactInfoCommand)||(command == PagedListForm.selectCommand)) {
				try {
					// The selected row and the current page go to getSelectedRowCountbyPageNo1.
					// One is added to its result, and that number as text is the key into
					// recordFetcher's entries, whose value is parsed as the record number.
					int selectedRow = listScreen.getSelectedRow();
					int rowNumber = ClientApplication.cliAppln.getSelectedRowCountbyPageNo1(selectedRow,
							currentPage);
					Hashtable entries = recordFetcher.getEntries();
					String id = (String) entries.get(""+(++rowNumber));
					recordNumber = Integer.parseInt(id);
					detailFetcher = new RecordFetcher(recordNumber,
							0, ReminderConfig.birthdayPath);
					// The second field of the matching row, trimmed, picks the file through
					// getFileName. The untrimmed value is then searched for with exact matching to
					// fetch the contact card.
					String[] result = detailFetcher.findMatchingRow();
					String fileToRead = ClientApplication.cliAppln
					.getFileName(result[1].trim(),
							ReminderConfig.clientsNameWisePath);
					contactFetcher = new RecordSearch(result[1],
							2, 1, fileToRead);
					contactFetcher.setExactMatch(true);
					contactFetcher.loadDetailRow();
					String[] contactCard = contactFetcher.getDetailRow();
					ClientApplication.cliAppln
					.populateContactList(contactCard);
					ClientApplication.cliAppln.switchDisplayable(null,
							ClientApplication.cliAppln.getContactList());
				} catch (Exception e) {
					// A missing key, a non-numeric id or a failed lookup all end in the same info
					// alert.
					e.printStackTrace();
					ClientApplication.cliAppln.switchDisplayable(null,
							ClientApplication.cliAppln.replaceWaitingForm());
					ClientApplication.cliAppln.setWaitingForm();
					alert = new Alert("ClientDetail", "No Record Found",
							null, AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					ClientApplication.cliAppln.switchDisplayable(
							null, alert);
				}
			}
		}
	}

	/**
	 * to show the list.
	 * @param rows the rows of this page
	 * @param startIndex index of the first row in the whole result
	 */
	private void showList(String[][] rows, int startIndex) {
		// An empty page shows the same info alert as a failed search instead of an empty list.
		if (rows.length == 0) {
			ClientApplication.cliAppln.switchDisplayable(null,
					ClientApplication.cliAppln.replaceWaitingForm());
			ClientApplication.cliAppln.setWaitingForm();
			alert = new Alert("Birthday", "No Record Found", null,
					AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			ClientApplication.cliAppln.switchDisplayable(null, alert);
		} else {
			headers = new String[] { "Name", "Age" };
			if (rows.length != 0) {
				// Builds an ordinal suffix from the end of monthDay: 11, 12 and 13 keep th;
				// otherwise a last digit of 1, 2 or 3 gives st, nd or rd. For example, 22 gives nd
				// and 12 gives th.
				String suffix = "th ";
				String day = monthDay;
					if (!day.equals("11")
						&& !day.equals("12")
						&& !day.equals("13")) {
						if (day.endsWith("1")) {
							suffix = "st ";
						} else if (day.endsWith("2")) {
							suffix = "nd ";
						} else if (day.endsWith("3")) {
							suffix = "rd ";
						}
					}
					// The title also carries ReminderConfig.getBirthdaySetting(); startIndex and
					// totalCount let the list number its rows across pages.
					listScreen = new PagedListForm ("Birthdays for "
							+ day + suffix + ReminderConfig.getBirthdaySetting(), "", headers, 0, rows,
							new int[] { 1, 1 }, true, true, startIndex,
							totalCount);

				if (this.backCommand == null) {
					this.backCommand = new Command("Back", Command.BACK, 0);
				}

				listScreen.addCommand(this.backCommand);

				if (this.contactInfoCommand == null) {
					this.contactInfoCommand = new Command("Contact Info",
							Command.OK, 0);
				}

				listScreen.addCommand(this.contactInfoCommand);

				// Next Page is added when rows remain after this page, and Previous Page when this
				// is not page one. With pageSize 10 and totalCount 25, page 1 gets Next, page 2
				// gets both and page 3 gets Previous only; 8 results on page 1 get neither.
				if ((currentPage == 1)
						&& ((startIndex + pageSize) < totalCount)) {
					listScreen.addCommand(getNextPageCommand());
				} else if ((startIndex + pageSize) < totalCount) {
					listScreen.addCommand(getNextPageCommand());
					listScreen.addCommand(getPreviousPageCommand());
				} else if (currentPage != 1) {
					listScreen.addCommand(getPreviousPageCommand());
				}

				// PagedListForm keeps this screen as its listener and forwards its commands and
				// the fire key to commandAction.
				listScreen.setCommandListener(this);
				ClientApplication.cliAppln.switchDisplayable(null,
						listScreen);
			} else{
				ClientApplication.cliAppln.switchDisplayable(null,
						ClientApplication.cliAppln.replaceWaitingForm());
				ClientApplication.cliAppln.setWaitingForm();
				alert = new Alert("Birthday", "No Record Found", null,
						AlertType.INFO);
				alert.setTimeout(Alert.FOREVER);
				ClientApplication.cliAppln.switchDisplayable(null, alert);
			}
		}
	}

}
