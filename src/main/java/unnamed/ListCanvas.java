/*
 * Draws a scrollable table on a Canvas: a title band, an optional header row, a window of rows
 * with one selected row, a position counter and a more-rows marker. Callers give headers and
 * alignments to the constructor, then cells with setCells and the row count with setRowCount. Each
 * paint recomputes column widths and the visible window from these. Keys, taps and drags move the
 * selection, horizontal swipes also call onActivate, and a TitleScroller thread rotates a long
 * title through the static accessors.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class ListCanvas extends Canvas
{
	/**
	 * Palette values are 0xRRGGBB ints passed to Graphics.setColor and shared by every instance.
	 */
	private static int backgroundColor = 0xFFFFFF;
	private static int blackColor = 0;
	private static int lineColor = 0x6699;
	private static int headerTextColor = 0xFFFFFF;
	private static int headerFillColor = 0x99CC;
	private static int markedColor = 0xE3F5F5;
	private static int blankColor = 0;
	private static int rowColor = 0xFFFFFF;
	private static int shadowColor = 0;
	private static int selectionColor = 0xCCCCCC;
	/**
	 * Shared by all instances; only keyPressed writes it, before dispatching, so it already holds
	 * the action when onActivate or onFire run.
	 */
	public static int lastAction;
	/**
	 * Per column: 1 draws text from the left edge, 2 flush right, and any other value draws no
	 * text.
	 */
	private int[] columnAlignments;
	private int stretchColumn;
	private int columnCount;
	private int contentTop;
	private int headerRowHeight;
	private int rowHeight;
	private int bottomMargin;
	/**
	 * Rows that fit below the header, set by paint and read by the pointer handlers between
	 * paints.
	 */
	private int visibleRowCount;
	private int firstVisibleRow;
	/**
	 * -1 means no press is pending; pointerReleased compares against this point to detect a swipe.
	 */
	private int pointerDownX = -1;
	private int pointerDownY = -1;
	private int columnWidths[];
	private String title;
	private String scrollingTitle;
	private String headers[];
	private Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_MEDIUM);
	private Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_MEDIUM);
	private int rowCount;
	private int selectedRow;
	private int pageOffset;
	private int totalRows;
	/**
	 * Indexed [row][column]; must hold rowCount rows of columnCount entries whenever paint runs
	 * with rows.
	 */
	private String cells[][];
	private boolean showHeader = true;
	public boolean showCounter = true;
	public boolean scrollEnabled = false;
	public boolean titleScrollStarted = false;
	private Thread titleThread;

	protected abstract void onActivate();

	protected abstract void onFire();

	/**
	 * 
	 * @param titleIn
	 *            Canvas title
	 * @param listTitle
	 *            List title
	 * @param headersIn
	 *            column headers
	 * @param columnAlignmentsIn
	 *            column alignments: 1 left, 2 right
	 * @param stretchColumnIn
	 *            index of column to stretch to fill screen, -1 for none.
	 * @param pageOffsetIn
	 *            offset added to the row number in the counter
	 * @param totalRowsIn
	 *            total shown in the counter
	 */
	public ListCanvas(String titleIn,String listTitle, String[] headersIn, int[] columnAlignmentsIn,int stretchColumnIn,int pageOffsetIn,int totalRowsIn)
	{
		// The Displayable title is separate from the list title that paint draws inside the
		// canvas.
		setTitle(titleIn);
		title = listTitle;
		scrollingTitle = title;
		headers = headersIn;
		columnAlignments = columnAlignmentsIn;
		stretchColumn = stretchColumnIn;
		// Column count comes from the headers, so columnAlignments and every cell row need at
		// least this many entries.
		columnCount = headers.length;
		rowHeight = plainFont.getHeight() + 2;
		contentTop = rowHeight;
		headerRowHeight = rowHeight;
		bottomMargin = rowHeight;
		visibleRowCount = 0;
		firstVisibleRow = 0;
		rowCount = 0;
		selectedRow = 0;
		cells = null;
		pageOffset = pageOffsetIn;
		totalRows = totalRowsIn;
	}

	/**
	 * UP and DOWN wrap around the ends, LEFT and RIGHT both call onActivate, and FIRE calls
	 * onFire.
	 */
	protected void keyPressed(int keyCode)
	{
		lastAction = getGameAction(keyCode);
		if (lastAction == Canvas.UP)
		{
			if (selectedRow > 0)
			{
				selectedRow--;
			}
			else
			{
				// Wraps to the last row; with rowCount 0 this gives -1, which getSelectedRow hides
				// by returning -1 for an empty list.
				selectedRow = rowCount - 1;
			}
			repaint();
			return;
		}
		if (lastAction == Canvas.DOWN)
		{
			if (selectedRow < rowCount - 1)
			{
				selectedRow++;
			}
			else
			{
				selectedRow = 0;
			}
			repaint();
			return;
		}
		if (lastAction == Canvas.LEFT)
		{
			onActivate();
			repaint();
			return;
		}
		if (lastAction == Canvas.RIGHT)
		{
			onActivate();
			repaint();
			return;
		}
		if (lastAction == Canvas.FIRE)
		{
			onFire();
		}
	}

	protected void keyRepeated(int keyCode)
	{
		// Handles keys like keyPressed so held keys keep stepping, but leaves lastAction
		// unchanged.
		int gameAction = getGameAction(keyCode);
		if (gameAction == ListCanvas.UP)
		{
			if (selectedRow > 0)
			{
				selectedRow--;
			}
			else
			{
				selectedRow = rowCount - 1;
			}
			repaint();
			return;
		}
		if (gameAction == ListCanvas.DOWN)
		{
			if (selectedRow < rowCount - 1)
			{
				selectedRow++;
			}
			else
			{
				selectedRow = 0;
			}
			repaint();
			return;
		}
		if (gameAction == ListCanvas.LEFT)
		{
			onActivate();
			repaint();
			return;
		}
		if (gameAction == ListCanvas.RIGHT)
		{
			onActivate();
			repaint();
			return;
		}
		if (gameAction == Canvas.FIRE)
		{
			onFire();
		}
	}

	protected void pointerPressed(int x, int y)
	{
		// Rows start below the title band, and below the header when it is shown.
		int top = showHeader ? contentTop + headerRowHeight : contentTop;
		// Taps above the rows step the selection up one and taps below step it down one, without
		// wrapping.
		if (y < top)
		{
			if (selectedRow > 0)
			{
				selectedRow--;
				repaint();
			}
		}
		else if (y > top + visibleRowCount
				* rowHeight)
		{
			if (selectedRow < rowCount - 1)
			{
				selectedRow++;
				repaint();
			}
		}
		else
		{
			int row;
			// Maps the tap to a row; e.g. y 50, top 18, header 18, row height 18 gives
			// firstVisibleRow + 0 (without the header, firstVisibleRow + 1).
			row = firstVisibleRow
					+ (y - top)
					/ rowHeight;
			// Rejects the index one past the window that a tap exactly on the bottom edge
			// produces.
			if (row >= firstVisibleRow
					&& row < firstVisibleRow + visibleRowCount)
			{
				selectedRow = row;
				repaint();
			}
		}
		// Recorded so pointerReleased can treat the press and release pair as a possible swipe.
		pointerDownX = x;
		pointerDownY = y;
	}

	protected void pointerReleased(int x, int y)
	{
		if (pointerDownX != -1 && pointerDownY != -1)
		{
			// A swipe needs under 40 px of vertical travel and over 20 px horizontally; e.g. press
			// (10,100) and release (40,110) give dy 10 and dx 30, so onActivate runs.
			if ((pointerDownY <= y && y - pointerDownY < 40)
					|| (pointerDownY > y && pointerDownY - y < 40))
			{
				if (pointerDownX < x && x - pointerDownX > 20)
				{
					onActivate();
					repaint();
				}
				else if (pointerDownX > x && pointerDownX - x > 20)
				{
					onActivate();
					repaint();
				}
			}
			// Cleared so a release with no recorded press is ignored.
			pointerDownX = -1;
			pointerDownY = -1;
		}
	}

	/**
	 * Mirrors pointerPressed without recording the position, so dragging past the top or bottom
	 * keeps stepping the selection as long as move events arrive.
	 */
	protected void pointerDragged(int x, int y)
	{
		int top = showHeader ? contentTop + headerRowHeight : contentTop;
		if (y < top)
		{
			if (selectedRow > 0)
			{
				selectedRow--;
				repaint();
			}
		}
		else if (y > top + visibleRowCount
				* rowHeight)
		{
			if (selectedRow < rowCount - 1)
			{
				selectedRow++;
				repaint();
			}
		}
		else
		{
			int row;
			row = firstVisibleRow
					+ (y - top)
					/ rowHeight;
			if (row >= firstVisibleRow
					&& row < firstVisibleRow + visibleRowCount)
			{
				selectedRow = row;
				repaint();
			}
		}
	}

	protected void paint(Graphics g)
	{
		int i, j;
		int x, y;
		int bottom;
		int stretchWidth;
		// Widths are rebuilt on every paint, so changed cells or headers resize columns.
		columnWidths = new int[columnCount];
		
		rowHeight = plainFont.getHeight() + 2;
		contentTop = rowHeight;
		headerRowHeight = rowHeight;
		bottomMargin = rowHeight;
		for (i = 0; i < columnCount; i++)
		{
			columnWidths[i] = 0;
		}
		// Header text sets a column to its width plus 6; the stretch column is skipped and sized
		// later.
		for (i = 0; i < columnCount; i++)
		{
			if (i != stretchColumn)
			{
				if (headers[i] != null)
				{
					final int w = plainFont.stringWidth(headers[i]);
					if (columnWidths[i] < w)
					{
						columnWidths[i] = w + 6;
					}
				}
			}
		}
		for (i = 0; i < rowCount; i++)
		{
			for (j = 0; j < columnCount; j++)
			{
				if (j != stretchColumn)
				{
					if( cells[i][j] != null)
					{
						final int w = plainFont.stringWidth(cells[i][j]);
						// A cell widens a column only when wider than the current width, then adds
						// 4 px; e.g. header 30 gives 36, a 34 px cell keeps 36, a 40 px cell makes
						// 44.
						if (columnWidths[j] < w)
						{
							columnWidths[j] = w + 4;
						}
					}
				}
			}
		}

		if (stretchColumn != -1)
		{
			stretchWidth = 0;
			for (i = 0; i < columnCount; i++)
			{
				if (i != stretchColumn)
				{
					stretchWidth += columnWidths[i];
				}
			}
			// The stretch column takes what the others leave; e.g. screen 240 and others 100 give
			// 140, and negatives clamp to 0.
			columnWidths[stretchColumn] = getWidth() - stretchWidth;
			if (columnWidths[stretchColumn] < 0)
			{
				columnWidths[stretchColumn] = 0;
			}
		}

		if (showHeader)
		{
			// e.g. height 300 and rowHeight 18 give (300 - 18 - 18 - 18) / 18 = 13 rows with the
			// header.
			visibleRowCount = (getHeight() - contentTop - headerRowHeight - bottomMargin)
					/ rowHeight;
		}
		else
		{
			visibleRowCount = (getHeight() - contentTop
					- bottomMargin)
					/ rowHeight;
		}
		if (visibleRowCount > rowCount)
		{
			visibleRowCount = rowCount;
		}
		if (firstVisibleRow > rowCount - visibleRowCount)
		{
			firstVisibleRow = rowCount - visibleRowCount;
		}
		// Scrolls the window just enough to show the selection; e.g. 13 visible, selection 20 and
		// first 0 give first 8.
		if (selectedRow < firstVisibleRow)
		{
			firstVisibleRow = selectedRow;
		}
		else if (selectedRow >= firstVisibleRow + visibleRowCount)
		{
			firstVisibleRow = selectedRow - visibleRowCount + 1;
		}
		int lastVisibleRow;
		lastVisibleRow = firstVisibleRow + visibleRowCount - 1;
		if (lastVisibleRow >= rowCount)
		{
			lastVisibleRow = rowCount - 1;
		}
		// :: BG
		g.setFont(boldFont);
		g.setColor(backgroundColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		// :: TITLE
		g.setColor(blackColor);
		if (title != null)
		{
			int clipX, clipY, clipWidth, clipHeight;
			clipX = g.getClipX();
			clipY = g.getClipY();
			clipWidth = g.getClipWidth();
			clipHeight = g.getClipHeight();
			// The title is clipped to the band above contentTop and drawn from scrollingTitle,
			// which TitleScroller rotates; the caller's clip is saved and restored around it.
			g.setClip(1, 1, getWidth() - 1, contentTop - 1);
			g.drawString(scrollingTitle, 2, contentTop - 1,Graphics.BOTTOM | Graphics.LEFT);
			
			g.setClip(clipX, clipY, clipWidth, clipHeight);
		}
		// :: HORIZONTAL LINES
		g.setColor(lineColor);
		y = contentTop;
		if (showHeader)
		{
			// Counts the header as one more row while grid lines are drawn; undone below so
			// pointer handlers see only data rows.
			visibleRowCount++;
		}
		for (i = 0; i <= visibleRowCount; i++)
		{
			g.drawLine(0, y, getWidth(), y);
			y += rowHeight;
		}
		// :: VERTICAL LINES
		x = 0;
		y = contentTop;
		bottom = headerRowHeight + visibleRowCount * rowHeight;
		for (i = 0; i <= columnCount; i++)
		{
			// The first line sits at x 0, interior lines follow the running column widths, and the
			// last sits at the screen's right edge.
			if (i > 0 && i < columnCount)
			{
				x += columnWidths[i - 1];
			}
			else if (i == columnCount)
			{
				x = getWidth();
			}
			g.drawLine(x, y, x, bottom);
		}
		if (showHeader)
		{
			visibleRowCount--;
		}
		// HEADER::
		x = 0;
		y = contentTop;
		for (i = 0; i < columnCount; i++)
		{
			if (showHeader)
			{
				if (headers[i] != null)
				{
					g.setColor(headerFillColor);
					g.fillRect(x + 1, y + 1, columnWidths[i] - 1,
							headerRowHeight - 1);
					g.setColor(headerTextColor);
					g.setFont(boldFont);

					int clipX, clipY, clipWidth, clipHeight;
					clipX = g.getClipX();
					clipY = g.getClipY();
					clipWidth = g.getClipWidth();
					clipHeight = g.getClipHeight();

					g.setClip(x + 1, y + 1, columnWidths[i] - 1,headerRowHeight - 1);

					if (columnAlignments[i] == 1)// left-aligned
					{
						g.drawString(headers[i], x + 2, y + headerRowHeight - 1,Graphics.BOTTOM | Graphics.LEFT);
					}
					
					else if (columnAlignments[i] == 2)// right-aligned
					{
						g.drawString(headers[i], x+columnWidths[i]-plainFont.stringWidth(headers[i])-4, y + headerRowHeight - 1,Graphics.BOTTOM | Graphics.LEFT);
					}
										
					g.setClip(clipX, clipY, clipWidth, clipHeight);
				}
				// every column advances the header position, as it does for the cells
				if (i < columnCount - 1)
				{
					x += columnWidths[i];
				}
				else
				{
					x = getWidth();
				}
			}
		}
		// :: CELLS
		if (showHeader)
		{
			y = contentTop + headerRowHeight;
		}
		else
		{
			y = contentTop;
		}
		g.setFont(plainFont);
		// With rowCount 0, lastVisibleRow ends at -1, so no row is drawn.
		for (i = firstVisibleRow; i <= lastVisibleRow; i++)
		{
			x = 0;
			for (j = 0; j < columnCount; j++)
			{
				if (i == selectedRow)
				{
					g.setColor(selectionColor);
					g.fillRect(x + 1, y + 1, columnWidths[j] - 1,rowHeight - 1);
					g.setColor(blackColor);
				}
				else
				{
					g.setColor(rowColor);
					g.fillRect(x + 1, y + 1, columnWidths[j] - 1,rowHeight - 1);
					g.setColor(blackColor);
				}
				
				if (cells[i][j] != null)
				{
					int clipX, clipY, clipWidth, clipHeight;
					
					clipX = g.getClipX();
					clipY = g.getClipY();
					clipWidth = g.getClipWidth();
					clipHeight = g.getClipHeight();
					g.setClip(x + 1, y + 1, columnWidths[j] - 1,rowHeight - 1);
					
					if (columnAlignments[j] == 1)// left-aligned
					{
						// Left-aligned cells that are empty or contain " *" after their first
						// character, e.g. "Milk *", get the marked fill and bold text; the
						// selected row keeps its selection fill.
						if( cells[i][j].equals("") || cells[i][j].indexOf(" *") > 0)
						{
							if (i == selectedRow)
							{
								g.setColor(selectionColor);
							}
							else
							{
								g.setColor(markedColor);
							}
							
							g.fillRect(x + 1, y + 1, columnWidths[j] - 1,rowHeight - 1);
							g.setColor(blackColor);
							g.setFont(boldFont);
						}
						g.drawString(cells[i][j], x + 2, y + rowHeight - 1,Graphics.BOTTOM | Graphics.LEFT);
						g.setFont(plainFont);
					}
					
					else if (columnAlignments[j] == 2)// right-aligned
					{
						// Right-aligned cells are marked when exactly one space or when starting
						// with " *".
						if( cells[i][j].equals(" ") || cells[i][j].startsWith(" *"))
						{
							if (i == selectedRow)
							{
								g.setColor(selectionColor);
							}
							else
							{
								g.setColor(markedColor);
							}
							
							g.fillRect(x + 1, y + 1, columnWidths[j] - 1,rowHeight - 1);
							g.setColor(blackColor);
							g.setFont(boldFont);
						}
						
						g.drawString(cells[i][j], x+columnWidths[j]-plainFont.stringWidth(cells[i][j]), y + rowHeight - 1,Graphics.BOTTOM | Graphics.LEFT);
						g.setFont(plainFont);
					}
					g.setClip(clipX, clipY, clipWidth, clipHeight);
				}
				if (j < columnCount - 1)
				{
					x += columnWidths[j];
				}
				else
				{
					x = getWidth();
				}
			}
			y += rowHeight;
		}
		
		if( showCounter )
		{
			// e.g. selection 2, pageOffset 20 and totalRows 57 give "23/57"; with no rows
			// getSelectedRow is -1, giving "20/57".
			String pageCounter = ( this.getSelectedRow() + 1 + this.pageOffset) + "/" + this.totalRows;
			g.setFont(boldFont);
			g.setColor(0);
			g.drawString(pageCounter, this.getWidth() / 2, this.getHeight() - 3,Graphics.BOTTOM | Graphics.HCENTER);
		}
		
		if (visibleRowCount < rowCount)
		{
			x = getWidth() - 20;
			y = getHeight() - 15;
			g.fillTriangle(x, y, x + 10, y, x + 5, y + 5);
		}
		if ( !titleScrollStarted && title != null && boldFont.stringWidth(title) > getWidth())
		{
			// The null check starts at most one scroller per canvas, and its loop has no exit.
			if (titleThread == null)
			{
				titleThread = new Thread(new TitleScroller(this));
				titleThread.start();
			}
		}

		if (rowCount == 0)
		{
			g.setColor(0x000000);
			int clipX, clipY, clipWidth, clipHeight;
			clipX = g.getClipX();
			clipY = g.getClipY();
			clipWidth = g.getClipWidth();
			clipHeight = g.getClipHeight();
			// Centers "No data" horizontally in a one-row clip, with its baseline at the clip's
			// bottom.
			g.setClip((getWidth() - plainFont.stringWidth("No data")) / 2,
					(getHeight() - contentTop - headerRowHeight) / 2,
					plainFont.stringWidth("No data"), rowHeight);
			g.drawString("No data", (getWidth() - plainFont.stringWidth("No data")) / 2,(getHeight() - contentTop - headerRowHeight) / 2 + rowHeight,Graphics.BOTTOM | Graphics.LEFT);
			g.setClip(clipX, clipY, clipWidth, clipHeight);
		}
	}

	public final void setRowCount(int rowCountIn)
	{
		rowCount = rowCountIn;
		// Out-of-range selection resets to 0, which includes every selection when rowCountIn is 0;
		// nothing is repainted here.
		if (selectedRow < 0 || selectedRow >= rowCount)
		{
			selectedRow = 0;
		}
	}

	public final void setCells(String[][] cellsIn)
	{
		// The array is kept by reference, so later changes to it show on the next paint.
		cells = cellsIn;
	}

	public final void setHeaderVisible(boolean showHeaderIn)
	{
		// Layout changes on the next paint; pointer mapping uses the new value at once but the old
		// visibleRowCount until then.
		showHeader = showHeaderIn;
	}
	
	public final int getSelectedRow()
	{
		if (rowCount > 0)
		{
			return selectedRow;
		}
		return -1;
	}

	/**
	 * These static accessors take the canvas explicitly; TitleScroller uses them from its thread
	 * to read the title and swap scrollingTitle.
	 */
	static String getTitle(ListCanvas c) {
		return c.title;
	}

	static String setScrollingTitle(ListCanvas c,String st) {
		return c.scrollingTitle = st;
	}

	static String getScrollingTitle(ListCanvas c) {
		return c.scrollingTitle;
	}

}
