/*
 * Draws a DataTable as a grid inside a form and keeps the drawing in step with the table. setModel
 * moves this item's listener registration from the old table to the new one, and every
 * tableChanged call invalidates and repaints it. The content width comes from the width read once
 * in the constructor, less 10. The height is one header band plus one band per row. paint fills
 * the background, writes the headers in the header font, then clips and borders each cell before
 * writing its value.
 */
package unnamed;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A form item that draws the headers and cells of a DataTable as a grid, in the display's colours,
 * and repaints when the table changes.
 */
public class TableItem extends CustomItem implements TableListener {
    /**
     * Stays null until setModel; the size methods and paint treat a null model as a table with no
     * rows and no columns.
     */
    private DataTable model;
    private BorderPainter painter;
    private Font font = Font.getDefaultFont();
    private Font headerFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private int width;

    public TableItem(Display display, String label) {
        super(label);
        // All colours pass through this painter, which is built from the display's own colours.
        painter = new CellAdapter(DisplayColors.getInstance(display));
        // Read only once: the current screen's width, or 176 when nothing is shown yet. With 176,
        // every width method returns 166. Later changes of screen size are not picked up.
        width = display.getCurrent() == null ? 176 : display.getCurrent().getWidth();
    }

    public void setModel(DataTable model) {
        // Unregisters from the old table so its changes no longer repaint this item.
        if (this.model != null) {
            this.model.removeListener(this);
        }
        this.model = model;
        model.addListener(this);
        // Runs the change handling at once, so the form asks for the new row count's height.
        tableChanged(model);
    }

    public void setFont(Font font) {
        this.font = font;
        // A new font changes the row height, so the form must ask for the item's size again.
        invalidate();
    }

    public void setHeaderFont(Font headerFont) {
        this.headerFont = headerFont;
        invalidate();
    }

    public void tableChanged(DataTable table) {
        // invalidate makes the form ask for sizes again, since the row count may have changed;
        // repaint redraws the cells.
        invalidate();
        repaint();
    }

    private int headerHeight() {
        // The header band is the header font height plus 2 pixels of padding; it is 0 when there
        // is no model or the table has no headers.
        return model != null && model.hasHeaders() ? headerFont.getHeight() + 2 : 0;
    }

    protected int getMinContentWidth() {
        return width - 10;
    }

    protected int getMinContentHeight() {
        return getPrefContentHeight(width - 10);
    }

    protected int getPrefContentWidth(int height) {
        return width - 10;
    }

    protected int getPrefContentHeight(int w) {
        int rows = model == null ? 0 : model.getRowCount();
        // For example, a 15-pixel header font and three rows in a 12-pixel font give 17 + 3 × 14 =
        // 59. The floor of 1 keeps an empty table from asking for zero height.
        return Math.max(1, headerHeight() + rows * (font.getHeight() + 2));
    }

    protected void paint(Graphics g, int w, int h) {
        g.setColor(painter.rgbToColor(0, 0, Display.COLOR_BACKGROUND));
        g.fillRect(0, 0, w, h);
        if (model == null || model.getColumnCount() == 0) {
            return;
        }
        int columns = model.getColumnCount();
        // Integer division: 166 pixels over 3 columns gives 55 each, and the 1 pixel left over at
        // the right keeps the background.
        int cellWidth = w / columns;
        int y = 0;
        g.setColor(painter.mapColor(Display.COLOR_FOREGROUND));
        if (model.hasHeaders()) {
            g.setFont(headerFont);
            for (int c = 0; c < columns; c++) {
                String header = model.getHeader(c);
                if (header != null) {
                    // Headers are drawn 1 pixel in from the column's left and top edges, with no
                    // clip set.
                    g.drawString(header, c * cellWidth + 1, y + 1, Graphics.TOP | Graphics.LEFT);
                }
            }
            y += headerHeight();
        }
        g.setFont(font);
        for (int r = 0; r < model.getRowCount(); r++) {
            for (int c = 0; c < columns; c++) {
                Object value = model.getValue(c, r);
                // The clip covers one cell only, so the border and any long value are cut off at
                // the cell's edges.
                g.setClip(c * cellWidth, y, cellWidth, font.getHeight() + 2);
                painter.drawBorder(g, 0, c * cellWidth, y, cellWidth, font.getHeight() + 2);
                if (value != null) {
                    g.drawString(value.toString(), c * cellWidth + 1, y + 1, Graphics.TOP | Graphics.LEFT);
                }
            }
            y += font.getHeight() + 2;
        }
        // Puts the clip back over the whole item, so any later drawing on g is not held to the
        // last cell.
        g.setClip(0, 0, w, h);
    }
}
