package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test aid: answers the next modal dialog the code under test opens by pressing the button with
 * the given text (after running an optional step on the dialog), from a background thread.
 */
final class BDialogs {

    interface Step {
        void on(JDialog dialog);
    }

    static void answer(final String buttonText, final Step step) {
        Thread t = new Thread() {
            public void run() {
                for (int i = 0; i < 200; i++) {
                    for (final Window w : Window.getWindows()) {
                        final AbstractButton b = w instanceof JDialog && w.isShowing() ? button(w, buttonText) : null;
                        if (b != null) {
                            try {
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                        if (step != null) {
                                            step.on((JDialog) w);
                                        }
                                        b.doClick();
                                    }
                                });
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    static <T extends Component> T find(Container c, Class<T> type, String name) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (name == null || name.equals(child.getName()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = button((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs an action of the program on the event thread, as a click does. */
    static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    /** Waits until the condition holds (table loads run in SwingWorkers). */
    static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }
}
