package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Drawing helpers for borders and the color conversions they use.
 */
interface BorderPainter {
    void drawBorder(Graphics graphics, int i, int i2, int i3, int i4, int i5);

    int mapColor(int i);

    int rgbToColor(int i, int i2, int i3);

    void drawShadedBorder(Graphics graphics, int i, int i2, int i3, int i4, int i5, int i6, int i7);
}
