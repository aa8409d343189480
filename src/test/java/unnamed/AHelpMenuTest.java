package unnamed;

import static org.junit.Assert.*;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.InterformListener;

/** J11 About and registration, J12 program update, J13 session status button. */
public class AHelpMenuTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    static final InterformListener NONE = new InterformListener() {
        public void action(Object o) {
        }
    };

    /** Answers the next message box with OK and returns its title once it has closed. */
    static String answeredTitle(final Runnable action) throws Exception {
        final List<String> titles = new ArrayList<String>();
        BDialogs.answer("OK", new BDialogs.Step() {
            public void on(JDialog dialog) {
                titles.add(dialog.getTitle());
            }
        });
        BDialogs.onEdt(action);
        return titles.get(0);
    }

    static AbstractButton registerButton(AboutDialog about) {
        for (AbstractButton b : AStartTest.buttons(about, new ArrayList<AbstractButton>())) {
            if (!"OK".equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no register button");
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        final AboutDialog about = new AboutDialog(null);
        final List<String> info = new ArrayList<String>();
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
        BDialogs.waitFor(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return !about.isDisplayable();
            }
        });
        String version = new AppOptionsStore().getProgrammProperties().getProperty("UPDATE_KEY");
        assertTrue(info.toString(), info.toString().contains("Версия продукта: </b>" + version));
        assertFalse(about.isDisplayable());
    }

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

    /** The licence module stand-in refuses: the register button stays available. */
    @Test
    public void registrationIsRefused() throws Exception {
        final AboutDialog about = new AboutDialog(null);
        assertEquals("Регистрация", answeredTitle(new Runnable() {
            public void run() {
                registerButton(about).doClick();
            }
        }));
        assertTrue(registerButton(about).isEnabled());
        about.dispose();
    }

    @Test
    public void updateTellsThatNoUpdateServerAnswers() throws Exception {
        final MainFrame frame = new MainFrame(NONE);
        assertEquals("Обновление", answeredTitle(new Runnable() {
            public void run() {
                AStartTest.button(frame.getRootPane(), "Обновить программу").doClick();
            }
        }));
        frame.dispose();
    }

    @Test
    public void sessionButtonShowsTheSessionState() {
        MainFrame frame = new MainFrame(NONE);
        JLabel status = BDialogs.find(frame.getContentPane(), JLabel.class, null);
        HospitalDao.closeSession();
        AStartTest.button(frame.getRootPane(), "Сессия").doClick();
        assertEquals("Нет сессии", status.getText());
        HospitalDao.findDoctorBySurname("admin");
        AStartTest.button(frame.getRootPane(), "Сессия").doClick();
        assertEquals("Открыта", status.getText());
        frame.dispose();
    }
}
