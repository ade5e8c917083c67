/*
 * Shows rows of text in the table drawn by ListCanvas and routes commands and the fire key to one
 * listener. The paging position and total go to ListCanvas. onActivate loads the rows into its
 * cells and falls back to an empty grid if that fails.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class PagedListForm extends ListCanvas implements CommandListener {
	private String[][] rows;
	private CommandListener listener;
	public static Command selectCommand = new Command("Select", Command.SCREEN, 0);

	public PagedListForm(String title, String listTitle, String[] headers,
			int columns, String[][] rows, int[] columnAlignments, boolean showCounter,
			boolean rowSelectable, int startIndex, int totalRows) {
		super(title, listTitle, headers, columnAlignments, 0, startIndex, totalRows);
		this.rows = rows;
		this.showCounter = showCounter;
		setHeaderVisible(true);
		onActivate();
	}

	protected final void onActivate() {
		try {
			setRowCount(rows.length);
			setCells(rows);
		} catch (Exception e) {
			setRowCount(0);
			String emptyRows[][] = new String[0][2];
			setCells(emptyRows);
		}
	}

	/**
	 * Registers this form with the canvas, so commands arrive at commandAction, which hands them
	 * to l; with a null l they are dropped.
	 */
	public final void setCommandListener(CommandListener l) {
		super.setCommandListener(this);
		listener=l;
	}

	public final void commandAction(Command c, Displayable d) {
		if (listener != null) listener.commandAction(c, d);

	}

	/**
	 * Pressing fire sends the shared static selectCommand, so screens treat it like choosing
	 * Select.
	 */
	protected final void onFire() {
		if (ListCanvas.lastAction == Canvas.FIRE)
			commandAction(PagedListForm.selectCommand, this);
	}


}
