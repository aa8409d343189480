/*
 * Checks the user switch from the journal. A doctor with a known password is saved, and the login
 * dialog reached through the panel's EditLink is answered by picking that doctor and typing the
 * password. The test then checks the login session, the cabinet combo, the user text field and the
 * last message sent to the listener. The previous doctor is put back into LoginSession and saved
 * in finally, so later tests keep the user they started with.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleTwo;

/** Changing the user from the journal's «Пользователь» link. */
public class BUserTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    @Test
    public void theLinkLogsInTheChosenDoctorAndShowsHisCabinet() throws Exception {
        Cabinet cabinet = BJournalTest.cabinet("Кардиология");
        final Doctor doctor = new Doctor();
        doctor.setSurname("Орлов");
        doctor.setName("Илья");
        doctor.setPatronymic("Петрович");
        doctor.setPassword("secret");
        doctor.setLevel(RoleCatalog.LEVEL_DOCTOR);
        doctor.setCabinet(cabinet);
        HospitalDao.saveDoctor(doctor);
        HospitalDao.closeSession();

        final List<Object> sent = new ArrayList<Object>();
        final AppointmentPanel panel = new AppointmentPanel(null, new InterformListener() {
            public void action(Object o) {
                sent.add(o);
            }
        });
        Doctor before = LoginSession.getInstance().getDoctor();
        // The step fills the login dialog before the dialog is confirmed with the given button
        // text.
        BDialogs.answer("\u041e\u041a", new BDialogs.Step() {
            public void on(JDialog dialog) {
                JComboBox box = BDialogs.find(dialog.getContentPane(), JComboBox.class, null);
                for (int i = 0; i < box.getItemCount(); i++) {
                    // Selects the item whose id equals the saved doctor's id, since the combo
                    // holds Doctor objects.
                    if (doctor.getId().equals(((Doctor) box.getItemAt(i)).getId())) {
                        box.setSelectedIndex(i);
                    }
                }
                BDialogs.find(dialog.getContentPane(), JPasswordField.class, null).setText("secret");
            }
        });
        try {
            BDialogs.onEdt(new Runnable() {
                public void run() {
                    EditLink link = BDialogs.find(panel, EditLink.class, null);
                    // Calls the link's listener with the link's own name, as a click would, and
                    // runs it on the event thread.
                    link.listener.action(link.getName());
                }
            });
            assertEquals(doctor.getId(), LoginSession.getInstance().getDoctor().getId());
            // After the switch, the cabinet combo shows the new doctor's cabinet.
            assertEquals(cabinet.getCabinetName(), BDialogs.find(panel, JComboBox.class, "CABINET").getSelectedItem());
            boolean userField = false;
            // Only the panel's direct children are searched, for a text field showing the surname
            // followed by initials.
            for (java.awt.Component c : panel.getComponents()) {
                userField |= c instanceof JTextField && "Орлов И.П.".equals(((JTextField) c).getText());
            }
            assertTrue(userField);
            // The last message sent must carry 255 + 3 = 258 in its first field.
            assertEquals(258, ((ToupleTwo) sent.get(sent.size() - 1)).first);
        } finally {
            LoginSession.getInstance().setDoctor(before);
            LoginSession.save();
        }
    }
}
