/*
 * Rotates a long ListCanvas title on its own thread: after a 2 s wait, every 400 ms it shows the
 * title from one more character on, adds two spaces and the full title when under 50 characters,
 * and repaints, without end.
 */
package unnamed;

final class TitleScroller implements Runnable
{
	private final ListCanvas owner;

	TitleScroller(ListCanvas canvas)
	{
		owner = canvas;
	}
	
	public final void run()
	{
		int start = 0;
		try { Thread.sleep(2000); } catch (InterruptedException e)
		{}
		while (true)
		{
			owner.titleScrollStarted = true;
			if (start >= owner.getTitle(owner).length())
			{
				start = 0;
			}
			if (start < 0)
			{
				start = 0;
			}
			owner.setScrollingTitle(owner,owner.getTitle(owner).substring(start));
			start++;
			if (owner.getScrollingTitle(owner).length() < 50)
			{
				owner.setScrollingTitle(owner,
						owner.getScrollingTitle(owner) + "  "
								+ owner.getTitle(owner));
			}
			try { Thread.sleep(400); } catch (InterruptedException e)
			{}
			owner.repaint();
		}
	}
}
