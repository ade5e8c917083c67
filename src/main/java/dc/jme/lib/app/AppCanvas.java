package dc.jme.lib.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A plain canvas with a title; the application asks it for the screen's width.
 */
public class AppCanvas extends Canvas {

    public AppCanvas(String title) {
        setTitle(title);
    }

    /**
     * Nothing is drawn here; the canvas is only asked for its size.
     */
    protected void paint(Graphics g) {
    }
}
