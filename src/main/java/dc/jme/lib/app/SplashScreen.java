package dc.jme.lib.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A canvas that shows one image resource in its middle on a white ground.
 */
public class SplashScreen extends Canvas {
    private Image image;

    public SplashScreen(String imagePath) {
        try {
            // A missing or unreadable resource lands in the catch below rather than failing
            // construction.
            image = Image.createImage(imagePath);
        } catch (Exception e) {
            // without its image the splash stays blank
            image = null;
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        // The whole canvas is filled first, so no earlier content shows around the image.
        g.fillRect(0, 0, getWidth(), getHeight());
        if (image != null) {
            // Anchored at its centre, so the image sits in the middle at any screen size.
            g.drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
