package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * A BorderPainter that paints every area in the solid color 0 of the scheme, whatever style or
 * aspect is asked for.
 */
final class ThemePainter implements BorderPainter
{

    /**
     * All colors are looked up here on each call, so changes to the scheme show on the next paint.
     */
    private ValueProvider colorScheme;

    /**
     * Create a BorderPainter that uses the specified object to determine
     * the colors to paint.
     *
     * @param colorScheme The ValueProvider object used to determine colors.
     */
    ThemePainter(ValueProvider colorScheme) 
    {
        this.colorScheme = colorScheme;
    }

    /**
     * Fill the specified area with the scheme's color 0. The style is ignored.
     *
     * @param g The Graphics object used to draw with.
     * @param style Not used.
     * @param x The x position of the area.
     * @param y The y position of the area.
     * @param width The width of the area.
     * @param height The height of the area.
     */
    public final void drawBorder(Graphics g, int style, int x, int y, int width, int height)
    {
    	g.setColor(colorScheme.getColor(Display.COLOR_BACKGROUND));
    	g.fillRect(x, y, width, height);
    }

    /**
     * Returns the scheme's color 1, whatever color is given.
     *
     * @param color Not used.
     * @return The scheme's color 1.
     */
    public final int mapColor(int color) 
    {
    	return colorScheme.getColor(Display.COLOR_FOREGROUND);
    }

    /**
     * Returns the scheme's color whose index is the given blue component;
     * red and green are ignored.
     *
     * @param r Not used.
     * @param g Not used.
     * @param b Used as the index of the scheme color.
     * @return The scheme color.
     */
    public final int rgbToColor(int r, int g, int b) 
    {
    	// Only b reaches getColor, so it must be a valid color index of the scheme.
    	return colorScheme.getColor(b);
    }

    /**
     * Fill the specified area with the scheme's color 0. Style, aspects and
     * size are ignored.
     *
     * @param g The Graphics object used to draw with.
     * @param style Not used.
     * @param aspects Not used.
     * @param x The x position of the area.
     * @param y The y position of the area.
     * @param width The width of the area.
     * @param height The height of the area.
     * @param size Not used.
     */
    public final void drawShadedBorder(Graphics g, int style, int aspects, int x, int y, int width, int height, int size)
    {
    	g.setColor(colorScheme.getColor(Display.COLOR_BACKGROUND));
    	g.fillRect(x, y, width, height);
    }
}
