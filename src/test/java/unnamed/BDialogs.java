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
        whenShown(new Step() {
            public void on(JDialog dialog) {
                if (step != null) {
                    step.on(dialog);
                }
                button(dialog, buttonText).doClick();
            }
        }, buttonText);
    }

    /** Runs the step once on the event thread when a dialog shows (the test thread waits in it). */
    static void whenShown(final Step step) {
        whenShown(step, null);
    }

    /**
     * The same for a dialog holding a button with the given text; the step runs a moment after the
     * dialog shows, once its modal loop runs.
     */
    private static void whenShown(final Step step, final String buttonText) {
        Thread t = new Thread() {
            public void run() {
                for (int i = 0; i < 400; i++) {
                    for (final Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing() && (buttonText == null || button(w, buttonText) != null)) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                return;
                            }
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    step.on((JDialog) w);
                                }
                            });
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
