package dc.jme.mmlips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.microemu.app.Headless;

import unnamed.ListCanvas;

/**
 * Test helper: starts the real MIDlet once in MicroEmulator without a window and works its
 * screens as a user would, by their commands.
 */
final class Phone {
    /**
     * Set on the first call only and never cleared, so the emulator is started at most once per
     * test run, even if that start fails.
     */
    private static boolean started;

    private Phone() {
    }

    /** Starts the MIDlet (once per test run) and returns it when its first screen is up. */
    static synchronized ClientApplication app() {
        if (!started) {
            // Set before the thread starts, so a start that times out is not tried again. Later
            // calls return at once, even if the app is still null.
            started = true;
            new Thread() {
                public void run() {
                    // Runs on its own thread so that this method can keep polling while the
                    // emulator starts.
                    Headless.main(new String[] {"--usesystemclassloader", ClientApplication.class.getName()});
                }
            }.start();
            long end = System.currentTimeMillis() + 20000;
            // Waits up to 20 s for the instance, a current screen with a title, and a screen other
            // than the splash. On timeout it returns whatever cliAppln is, without failing.
            while ((ClientApplication.cliAppln == null || current() == null || current().getTitle() == null
                    || current().getClass().getName().endsWith("SplashScreen")) && System.currentTimeMillis() < end) {
                sleep(100);
            }
        }
        return ClientApplication.cliAppln;
    }

    /** Runs the start again, as the next start of the program, and waits for its first screen. */
    static Displayable restart() {
        app().startMIDlet();
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 s while the splash is current. After that it returns whatever is current,
        // which may still be the splash.
        while (current().getClass().getName().endsWith("SplashScreen") && System.currentTimeMillis() < end) {
            sleep(50);
        }
        return current();
    }

    static Displayable current() {
        ClientApplication app = ClientApplication.cliAppln;
        return app == null ? null : Display.getDisplay(app).getCurrent();
    }

    /** Shows d at once, as a fresh start of a job. */
    static Displayable show(Displayable d) {
        Display.getDisplay(app()).setCurrent(d);
        // Matches by title, not by identity, so any screen with the same title also ends the wait.
        return waitFor(d.getTitle());
    }

    /** Waits until a screen with this title is current and returns it. */
    static Displayable waitFor(String title) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Displayable d = current();
            if (d != null && title.equals(d.getTitle())) {
                return d;
            }
            sleep(50);
        }
        // fail throws, so the return below is never reached.
        fail("expected screen \"" + title + "\" but was \"" + (current() == null ? null : current().getTitle()) + "\"");
        return null;
    }

    /** Waits for an alert and returns its text. */
    static String alertText() {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !(current() instanceof Alert)) {
            sleep(50);
        }
        if (!(current() instanceof Alert)) {
            fail("expected an alert but was \"" + current().getTitle() + "\"");
        }
        return ((Alert) current()).getString();
    }

    /** Presses the command with this label on the current screen. */
    static void press(String label) {
        Displayable d = current();
        // Reads the screen's commands through the Displayable method getCommands, by reflection.
        Vector commands = (Vector) call(d, "getCommands");
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.elementAt(i);
            if (label.equals(c.getLabel())) {
                // Calls the listener directly on the calling thread, so the handler has run by the
                // time press returns.
                listener(d).commandAction(c, d);
                return;
            }
        }
        fail("no command \"" + label + "\" on \"" + d.getTitle() + "\"");
    }

    /** Selects the entry of the current list with this text. */
    static void select(String entry) {
        List list = (List) current();
        for (int i = 0; i < list.size(); i++) {
            if (entry.equals(list.getString(i))) {
                list.setSelectedIndex(i, true);
                // Marks the entry first, then fires the List's own select command, read from its
                // field selCommand, as a select key press does.
                listener(list).commandAction((Command) field(list, List.class, "selCommand"), list);
                return;
            }
        }
        fail("no entry \"" + entry + "\" in \"" + list.getTitle() + "\"");
    }

    /** The text field with this label on the current form. */
    static TextField field(String label) {
        Form form = (Form) current();
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof TextField && label.equals(form.get(i).getLabel())) {
                return (TextField) form.get(i);
            }
        }
        fail("no field \"" + label + "\" on \"" + form.getTitle() + "\"");
        return null;
    }

    /** The rows shown by the current list canvas (a PagedListForm), each as its cells. */
    static String[][] rows() {
        try {
            Field cells = ListCanvas.class.getDeclaredField("cells");
            cells.setAccessible(true);
            return (String[][]) cells.get(current());
        } catch (Exception e) {
            // Any failure comes out as an IllegalStateException, including a current screen that
            // is no ListCanvas.
            throw new IllegalStateException(e);
        }
    }

    /** Moves the selection of the current list canvas down to row n of its page (0 first). */
    static void row(int n) {
        Canvas canvas = (Canvas) current();
        try {
            Method key = ListCanvas.class.getDeclaredMethod("keyPressed", int.class);
            key.setAccessible(true);
            // n must be a row the DOWN key can reach. Otherwise this loop never ends.
            while (((ListCanvas) canvas).getSelectedRow() != n) {
                key.invoke(canvas, canvas.getKeyCode(Canvas.DOWN));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Dismisses the current alert, as its Done key does. */
    static void dismiss() {
        alertText();
        Alert alert = (Alert) current();
        // Without a listener of its own, the alert goes to the static Alert field defaultListener
        // (read with a null object).
        CommandListener l = listener(alert);
        (l != null ? l : (CommandListener) field(null, Alert.class, "defaultListener")).commandAction(Alert.DISMISS_COMMAND, alert);
    }

    /**
     * o is null for a static field.
     */
    private static Object field(Object o, Class c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the current screen offers a command with this label. */
    static boolean has(String label) {
        Vector commands = (Vector) call(current(), "getCommands");
        for (int i = 0; i < commands.size(); i++) {
            if (label.equals(((Command) commands.elementAt(i)).getLabel())) {
                return true;
            }
        }
        return false;
    }

    /** Stores a page size as Settings does (null forgets it), then starts again and accepts. */
    static void pageSize(String size) throws Exception {
        // Opening with create=true first means the store exists, so the delete below does not
        // throw for a missing store.
        RecordStore store = RecordStore.openRecordStore("pagesizeRecordStore", true);
        store.closeRecordStore();
        RecordStore.deleteRecordStore("pagesizeRecordStore");
        if (size != null) {
            store = RecordStore.openRecordStore("pagesizeRecordStore", true);
            // The byte count equals size.length() only for single-byte text such as digits.
            store.addRecord(size.getBytes(), 0, size.length());
            store.closeRecordStore();
        }
        // The new page size takes effect only through a restart and Accept on the disclaimer.
        Phone.restart();
        Phone.press("Accept");
        Phone.waitFor("MM - LIPS");
        // With no record the page size must fall back to 5.
        assertEquals(true, ClientApplication.PAGE_SIZE == (size == null ? 5 : Integer.parseInt(size)));
    }

    static CommandListener listener(Displayable d) {
        return (CommandListener) call(d, "getCommandListener");
    }

    static void assertScreen(String title) {
        assertEquals(title, waitFor(title).getTitle());
    }

    private static Object call(Displayable d, String name) {
        try {
            Method m = Displayable.class.getDeclaredMethod(name);
            m.setAccessible(true);
            return m.invoke(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a data file beside the shipped ones: a header, then rows "Z1000"-"Z1500", their number, tail. */
    static File rows501(String path, String tail) throws Exception {
        // path is resolved against the folder that holds /props/Settings.txt. File(URI) only
        // accepts a file: URI, so resources packed in a jar throw here.
        File file = new File(new File(Phone.class.getResource("/props/Settings.txt").toURI()).getParentFile(), path);
        PrintWriter out = new PrintWriter(new FileWriter(file));
        out.print("Name\tCode");
        // 1000 to 1500 inclusive gives 501 rows. Each row starts with "\n", so the header comes
        // first and the file has no trailing newline.
        for (int i = 1000; i <= 1500; i++) {
            out.print("\nZ" + i + "\t" + i + tail);
        }
        out.close();
        return file;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Keeps the interrupt status set for the caller rather than dropping it.
            Thread.currentThread().interrupt();
        }
    }
}
