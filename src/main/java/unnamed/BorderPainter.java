/*
 * Declares drawing of plain and shaded borders, plus color mapping and building a color from red,
 * green and blue values.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

interface BorderPainter {
    void drawBorder(Graphics g, int style, int x, int y, int width, int height);

    int mapColor(int color);

    int rgbToColor(int red, int green, int blue);

    void drawShadedBorder(Graphics g, int style, int aspects, int x, int y, int width, int height, int size);
}
