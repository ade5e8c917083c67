package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Every color request is answered by the wrapped ValueProvider, and both border methods draw
 * nothing.
 */
final class CellAdapter implements BorderPainter
{
	private ValueProvider source;
	
	CellAdapter(final ValueProvider v)
	{
		this.source = v;
	}
	
	/**
	 * The argument is ignored; the provider is always asked for index 1.
	 */
	public final int mapColor(final int i)
	{
		return this.source.computeValue(1);
	}
	
	/**
	 * Only blue is passed on as the provider index; red and green are ignored.
	 */
	public final int rgbToColor(final int red, final int green, final int blue)
	{
		return this.source.computeValue(blue);
	}
	
	public final void drawBorder(Graphics g, int side, int cellX, int cellY,
			int cellWidth, int cellHeight)
	{
		return;
	}

	public final void drawShadedBorder(Graphics g, int side, int cellX,
			int cellY, int cellWidth, int cellHeight, int lightColor,
			int darkColor)
	{
		return;
	}
}
