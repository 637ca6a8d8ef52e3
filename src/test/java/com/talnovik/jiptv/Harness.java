/*
 * Starts the local provider server once, when the class is first loaded, on a port the OS picks,
 * and sets the jiptv.server property to its URL. It then gives tests event-thread helpers: waitFor
 * polls a condition, click posts a synthetic click, and answerDialog finds and answers the showing
 * option dialog. find walks a component tree, and get and set read and write fields by reflection,
 * including private and inherited ones.
 */
package com.talnovik.jiptv;

import com.talnovik.jiptv.catalog.AppDatabase;
import com.talnovik.jiptv.catalog.ContentRepository;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import standin.ProviderServer;

/**
 * Starts the stand-in server once, on a free loopback port, and points the program at it; helps
 * the tests click, wait and answer dialogs.
 */
public final class Harness {

    public static final String SERVER;

    static {
        try {
            // Port 0 asks the OS for a free port, and the port actually bound is read back from
            // the server's address.
            int port = ProviderServer.start(0).getAddress().getPort();
            SERVER = "http://127.0.0.1:" + port;
            // The property gets a trailing slash and is set as soon as Harness is first used, so
            // the program has to read it after that point.
            System.setProperty("jiptv.server", SERVER + "/");
        } catch (Exception ex) {
            // An exception thrown from a static initializer reaches the first user of Harness as
            // ExceptionInInitializerError, and later uses get NoClassDefFoundError.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Empties the stored catalog and the repository's in-memory packages.
     */
    public static void resetCatalog() throws Exception {
        AppDatabase.getInstance().clearCategories();
        AppDatabase.getInstance().clearChannels();
        AppDatabase.getInstance().clearMeta();
        set(ContentRepository.getInstance(), "categories", null);
    }

    public static void waitFor(String what, final Callable<Boolean> condition) throws Exception {
        // 150 tries 100 ms apart allow about 15 s. The condition runs on the event thread so that
        // it can read Swing state, and a condition that throws counts as not met yet.
        for (int i = 0; i < 150; i++) {
            final boolean[] met = new boolean[1];
            EventQueue.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    try {
                        met[0] = condition.call();
                    } catch (Exception ex) {
                        met[0] = false;
                    }
                }
            });
            if (met[0]) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Sends a click to the component's mouse listeners on the event thread, without waiting, as a
     * click may open a modal dialog.
     */
    public static void click(final Component component) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // A single click at (1,1) with no modifiers. dispatchEvent delivers it to the
                // component's listeners without moving the real mouse.
                component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), 0, 1, 1, 1, false));
            }
        });
    }

    /**
     * Waits for a dialog, answers it with the given option and returns its message.
     */
    public static String answerDialog(final Object answer) throws Exception {
        final JOptionPane[] pane = new JOptionPane[1];
        waitFor("a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first showing JDialog is used. If it holds no JOptionPane, get(0) throws,
                // and waitFor treats that as not found and tries again.
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        pane[0] = find(window, JOptionPane.class).get(0);
                        return true;
                    }
                }
                return false;
            }
        });
        EventQueue.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                // Setting the value on an option pane shown by JOptionPane closes its dialog, and
                // the dialog's caller receives this value.
                pane[0].setValue(answer);
            }
        });
        // String concatenation turns a null message into "null" instead of throwing.
        return "" + pane[0].getMessage();
    }

    public static <T> List<T> find(Component root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // The search is depth-first and pre-order, so a match is listed before any matches inside
        // it.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) throws Exception {
        return (T) field(owner, name).get(owner);
    }

    public static void set(Object owner, String name, Object value) throws Exception {
        field(owner, name).set(owner, value);
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // Walking up the superclass chain finds private fields declared by a parent class. The
        // nearest declaring class wins when names are shadowed.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
