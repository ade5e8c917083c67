package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The list canvas of every result screen, built directly with small rows where no screen takes
 * the step (a changed row count, a hidden header). The emulator's device is started through the
 * screens' test helper, as the LCDUI classes need it.
 */
public class ListCanvasTest {

    private static final String[][] ROWS = {{"A", "1"}, {"B", "2"}, {"C", "3"}};

    @BeforeClass
    public static void startDevice() throws Exception {
        // Phone.app() is reached by reflection from this package; it brings up the device the
        // canvas needs.
        Method app = Class.forName("dc.jme.mmlips.Phone").getDeclaredMethod("app");
        app.setAccessible(true);
        app.invoke(null);
    }

    private static PagedListForm list(String[][] rows) {
        return new PagedListForm("List", "", new String[] {"Name", "No"}, 2, rows, new int[] {1, 1}, true, true, 0, rows.length);
    }

    private static void paint(PagedListForm list) {
        // Paints into an off-screen image of the canvas's size, so no screen has to show it.
        list.paint(Image.createImage(list.getWidth(), list.getHeight()).getGraphics());
    }

    @Test
    public void fewerOrNewRowsKeepTheSelectionOnARow() {
        PagedListForm list = list(ROWS);
        list.keyPressed(list.getKeyCode(Canvas.UP)); // wraps to the last row
        list.setRowCount(2);
        // Shrinking below the selected row sends the selection to row 0, not to the new last row.
        assertEquals(0, list.getSelectedRow());

        PagedListForm empty = list(new String[0][2]);
        empty.keyPressed(empty.getKeyCode(Canvas.UP));
        empty.setRowCount(ROWS.length);
        empty.setCells(ROWS);
        paint(empty);
        // An empty list that later gets rows selects the first one.
        assertEquals(0, empty.getSelectedRow());
    }

    @Test
    public void withoutTheHeaderTapsAndDragsSelectTheRowUnderThePointer() {
        PagedListForm list = list(ROWS);
        list.setHeaderVisible(false);
        paint(list);
        // Row height is the medium system font plus 2. With a 16-pixel font, rows are 18 pixels,
        // and y = 45 falls in the second data row, index 1.
        int row = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM).getHeight() + 2;
        // the title band is one row high; data rows follow it at once
        list.pointerPressed(10, row + row + row / 2);
        assertEquals(1, list.getSelectedRow());
        list.pointerDragged(10, row + 2 * row + row / 2);
        assertEquals(2, list.getSelectedRow());
    }
}
