/*
 * Checks three parts of the help menu on real Swing windows, against the local Derby database that
 * is created once per class. A test that opens a modal dialog first registers a background
 * answerer with BDialogs.answer and then starts the dialog on the event thread. The order matters:
 * the modal call blocks until the answerer clicks, so an answerer registered later would never
 * run. The about test collects every label's text before OK closes the dialog and compares it with
 * the stored UPDATE_KEY version.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.InterformListener;

/** About, program update, session status button. */
public class AHelpMenuTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    /**
     * Listener that ignores every command, for frames whose menu codes these tests don't inspect.
     */
    static final InterformListener NONE = new InterformListener() {
        public void action(Object o) {
        }
    };

    @Test
    public void aboutShowsTheVersion() throws Exception {
        final AboutDialog about = new AboutDialog(null);
        final List<String> info = new ArrayList<String>();
        // The answer thread copies the label texts while the dialog is showing, then presses OK.
        BDialogs.answer("OK", new BDialogs.Step() {
            public void on(JDialog dialog) {
                for (JLabel l : labels(dialog, new ArrayList<JLabel>())) {
                    info.add(l.getText());
                }
            }
        });
        BDialogs.onEdt(new Runnable() {
            public void run() {
                about.showDialog();
            }
        });
        // Polls for up to about five seconds until the dialog is no longer displayable, so info
        // has been filled before it is read.
        BDialogs.waitFor(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return !about.isDisplayable();
            }
        });
        String version = new AppOptionsStore().getProgrammProperties().getProperty("UPDATE_KEY");
        // The label text is HTML, so the check looks for the closing bold tag followed by the
        // version; a stored 2.0.39 needs "Версия продукта: </b>2.0.39".
        assertTrue(info.toString(), info.toString().contains("Версия продукта: </b>" + version));
        assertFalse(about.isDisplayable());
    }

    /**
     * Depth-first walk that adds every JLabel in c and its nested containers to into, and returns
     * into.
     */
    static List<JLabel> labels(java.awt.Container c, List<JLabel> into) {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                into.add((JLabel) child);
            }
            if (child instanceof java.awt.Container) {
                labels((java.awt.Container) child, into);
            }
        }
        return into;
    }

    /** The update item gives the update client the main frame, over which it answers. */
    @Test
    public void updateAnswersOverTheMainFrame() throws Exception {
        final MainFrame frame = new MainFrame(NONE);
        final List<Window> owners = new ArrayList<Window>();
        BDialogs.answer("OK", new BDialogs.Step() {
            public void on(JDialog dialog) {
                owners.add(dialog.getOwner());
            }
        });
        BDialogs.onEdt(new Runnable() {
            public void run() {
                AStartTest.button(frame.getRootPane(), "Обновить программу").doClick();
            }
        });
        // The answerer records the owner of the dialog it closes, and the first one recorded must
        // be this frame.
        assertSame(frame, owners.get(0));
        frame.dispose();
    }

    @Test
    public void sessionButtonShowsTheSessionState() {
        MainFrame frame = new MainFrame(NONE);
        // Takes the first label found in the content pane as the status label that the session
        // button updates.
        JLabel status = BDialogs.find(frame.getContentPane(), JLabel.class, null);
        // Closing the session makes the first click report no session, and the DAO lookup below
        // opens one for the second click.
        HospitalDao.closeSession();
        AStartTest.button(frame.getRootPane(), "Сессия").doClick();
        assertEquals("Нет сессии", status.getText());
        HospitalDao.findDoctorBySurname("admin");
        AStartTest.button(frame.getRootPane(), "Сессия").doClick();
        assertEquals("Открыта", status.getText());
        frame.dispose();
    }
}
