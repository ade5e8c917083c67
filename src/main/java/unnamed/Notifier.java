package unnamed;

import javax.microedition.lcdui.Gauge;

/**
 * The "please wait" gauge: once its thread runs, it steps from 0 to its maximum and over again.
 */
public class Notifier extends Gauge implements Runnable {

    public Notifier(String label, int maxValue, int initialValue) {
        super(label, false, maxValue, initialValue);
    }

    public void run() {
        while (true) {
            // Wraps to 0 after the maximum, e.g. a maximum of 4 gives 0, 1, 2, 3, 4, 0.
            setValue(getValue() < getMaxValue() ? getValue() + 1 : 0);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt is the only way out of the loop.
                return;
            }
        }
    }
}
