/*
 * Drives AuthSettingsDialog through its buttons and checks the effects in LoginSession,
 * PreferencesStore and the database. The user switch answers the login dialog through BDialogs,
 * and the password change fills the change dialog's fields. After the login-mode button and
 * Готово, the stored status is checked and the dialog must be gone. The session's doctor and
 * status are restored afterwards.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.wards.Doctor;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPasswordField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Authorization: change user, change password, start-up login mode. */
public class AAuthTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    /**
     * Collects password fields depth-first in component order, so a dialog's fields land in the
     * list in the order they were added.
     */
    static List<JPasswordField> passwords(Container c, List<JPasswordField> into) {
        for (Component child : c.getComponents()) {
            if (child instanceof JPasswordField) {
                into.add((JPasswordField) child);
            } else if (child instanceof Container) {
                passwords((Container) child, into);
            }
        }
        return into;
    }

    /**
     * Presses the button with the given text from a Runnable passed to BDialogs.onEdt.
     */
    static void click(final AuthSettingsDialog dialog, final String button) throws Exception {
        BDialogs.onEdt(new Runnable() {
            public void run() {
                AStartTest.button(dialog, button).doClick();
            }
        });
    }

    @Test
    public void changeUserPasswordAndLoginMode() throws Exception {
        LoginSession session = LoginSession.getInstance();
        Doctor before = session.getDoctor();
        Integer status = session.getStatus();
        final Doctor doctor = new Doctor();
        // nanoTime makes the surname unique across runs.
        doctor.setSurname("Петров" + System.nanoTime());
        doctor.setLevel(RoleCatalog.LEVEL_DOCTOR);
        doctor.setPassword("1");
        HospitalDao.saveDoctor(doctor);
        try {
            AuthSettingsDialog dialog = new AuthSettingsDialog(null);
            BDialogs.answer("ОК", new BDialogs.Step() {
                public void on(JDialog login) {
                    JComboBox box = BDialogs.find(login, JComboBox.class, null);
                    for (int i = 0; i < box.getItemCount(); i++) {
                        // Combo items are matched to the new doctor by id, not by reference.
                        if (doctor.getId().equals(((Doctor) box.getItemAt(i)).getId())) {
                            box.setSelectedIndex(i);
                        }
                    }
                    passwords(login, new ArrayList<JPasswordField>()).get(0).setText("1");
                }
            });
            click(dialog, "Сменить пользователя...");
            assertTrue(dialog.isUserChanged());
            assertEquals(doctor.getId(), session.getDoctor().getId());
            // The switch is also written to preferences under aj and DOCTOR_ID.
            assertEquals(doctor.getId().intValue(), PreferencesStore.getInt2("aj", "DOCTOR_ID", 0));

            BDialogs.answer("OK", new BDialogs.Step() {
                public void on(JDialog change) {
                    List<JPasswordField> fields = passwords(change, new ArrayList<JPasswordField>());
                    fields.get(0).setText("1");
                    fields.get(1).setText("2");
                    fields.get(2).setText("2");
                }
            });
            click(dialog, "Сменить пароль...");
            // Closing the session makes findDoctor read the password from the database.
            HospitalDao.closeSession();
            assertEquals("2", HospitalDao.findDoctor(doctor.getId()).getPassword());

            AStartTest.button(dialog, "входить по паролю").doClick();
            AStartTest.button(dialog, "Готово").doClick();
            assertEquals(LoginSession.STATUS_DEFAULT.intValue(), PreferencesStore.getInt2("aj", "LOGIN_STATUS", 0));
            assertFalse(dialog.isDisplayable());
        } finally {
            // Restores and saves the original doctor and status, so later tests and stored
            // preferences are not left on the temporary doctor.
            session.setDoctor(before);
            session.setStatus(status);
            LoginSession.save();
        }
    }
}
