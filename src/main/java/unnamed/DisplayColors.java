/*
 * Provides display colors to ValueProvider callers by forwarding each query to one Display's
 * getColor. Instances are cached so that each Display has a single DisplayColors.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;

public final class DisplayColors extends ValueProvider {
    // one instance per Display
    private static Hashtable displayCache = new Hashtable(1);
    private Display display;

    private DisplayColors(Display display) {
        this.display = display;
    }

    /**
     * A null display is rejected. The first call for a display creates and stores its instance,
     * and later calls return that same instance. Cached entries are never removed here.
     */
    public static DisplayColors getInstance(Display display) {
        if (display == null) {
            throw new IllegalArgumentException("Display parameter cannot be null");
        }
        DisplayColors displayColors = (DisplayColors) displayCache.get(display);
        if (displayColors == null) {
            displayColors = new DisplayColors(display);
            displayCache.put(display, displayColors);
        }
        return displayColors;
    }

    @Override // unnamed.ValueProvider
    public final int getColor(int colorSpecifier) {
        return this.display.getColor(colorSpecifier);
    }
}
