/*
 * Answers BorderPainter color requests from the wrapped ValueProvider by Display color specifier,
 * and leaves both border-drawing calls empty, so they draw nothing.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

final class CellAdapter implements BorderPainter
{
	private ValueProvider source;
	
	CellAdapter(final ValueProvider source)
	{
		this.source = source;
	}
	
	public final int mapColor(final int color)
	{
		// The requested color is not consulted; the provider's foreground color is always
		// returned.
		return this.source.getColor(Display.COLOR_FOREGROUND);
	}
	
	public final int rgbToColor(final int red, final int green, final int blue)
	{
		return this.source.getColor(blue);
	}
	
	public final void drawBorder(Graphics g, int side, int cellX, int cellY,
			int cellWidth, int cellHeight)
	{
		return;
	}

	public final void drawShadedBorder(Graphics g, int style, int aspects,
			int x, int y, int width, int height,
			int size)
	{
		return;
	}
}
