/*
 * Checks the settings dialog against the local database in three ways: a cabinet added while it is
 * open, a saved checkbox preference, and controls limited by the user's level. Components are
 * located with the local find, which searches nested containers depth-first. It matches a checkbox
 * by its text and a combo box by its first item. The first test opens settings through
 * MainCommandListener command 7. A modal answerer stores a new cabinet and a doctor before
 * pressing OK, and the test then inspects both pages of the MainWindow.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.wards.Doctor;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

/** Settings dialog: OK stores the preferences; tabs follow the user's level. */
public class ASettingsTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    /**
     * With text null the first component of that kind wins. Otherwise only a checkbox with that
     * label, or a combo box whose item 0 equals text, matches.
     */
    static Component find(Container c, Class<?> kind, String text) {
        for (Component child : c.getComponents()) {
            if (kind.isInstance(child) && (text == null || (child instanceof JCheckBox && text.equals(((JCheckBox) child).getText()))
                    || (child instanceof JComboBox && text.equals(((JComboBox) child).getItemAt(0))))) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, kind, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A cabinet added while Settings is open is offered in the journal and on the schedule page at
     * once; the schedule keeps showing its cabinet, with that cabinet's doctors as stored now.
     */
    @Test
    public void cabinetAddedInSettingsIsOfferedAtOnce() throws Exception {
        // Name of the cabinet the schedule page selects before settings open.
        final String shown = BJournalTest.cabinet("Б").getCabinetName();
        final MainWindow window = new MainWindow();
        final List<String> added = new ArrayList<String>();
        BDialogs.answer("OK", new BDialogs.Step() {
            public void on(javax.swing.JDialog dialog) {
                // Runs while settings are open, so the refresh after OK must pick up this cabinet
                // and this doctor.
                added.add(BJournalTest.cabinet("Новый").getCabinetName());
                Doctor doctor = new Doctor();
                doctor.setSurname("Новикова" + System.nanoTime());
                doctor.setLevel(RoleCatalog.LEVEL_DOCTOR);
                // The doctor is attached to the cabinet already shown, so the schedule's doctor
                // list must change without the cabinet being reselected.
                doctor.setCabinet(HospitalDao.findCabinetByName(shown));
                HospitalDao.saveDoctor(doctor);
                added.add(doctor.getSurname());
            }
        });
        BDialogs.onEdt(new Runnable() {
            public void run() {
                BDialogs.find(window.scheduleView, JComboBox.class, "CABINET").setSelectedItem(shown);
                // Command 7 opens settings, and invokeAndWait returns once the answerer has
                // pressed OK.
                new MainCommandListener(window).action(7);
            }
        });
        for (Container page : new Container[]{window.tableView, window.scheduleView}) {
            JComboBox combo = BDialogs.find(page, JComboBox.class, "CABINET");
            // The cabinet combos on both the journal and the schedule page must now list the new
            // cabinet.
            assertTrue(((DefaultComboBoxModel) combo.getModel()).getIndexOf(added.get(0)) >= 0);
        }
        assertEquals(shown, BDialogs.find(window.scheduleView, JComboBox.class, "CABINET").getSelectedItem());
        assertEquals(shown, window.scheduleView.cabinet.getCabinetName());
        for (Component c : window.scheduleView.getComponents()) {
            // The doctor combo is recognised by its model, and its first doctor must be the one
            // just added.
            if (c instanceof JComboBox && ((JComboBox) c).getModel() instanceof DoctorComboModel2) {
                assertEquals(added.get(1), ((Doctor) ((JComboBox) c).getItemAt(0)).getSurname());
            }
        }
    }

    @Test
    public void okWritesTheHospitalPreferences() {
        SettingsDialog dialog = new SettingsDialog(null);
        dialog.loadSettings();
        JCheckBox allowEdit = (JCheckBox) find(dialog, JCheckBox.class,
                "Разрешить редактирование дневника в посещении (а не отдельных записей)");
        // Flipping the current value lets the test detect the write whatever was stored before.
        boolean wanted = !allowEdit.isSelected();
        allowEdit.setSelected(wanted);
        AStartTest.button(dialog, "OK").doClick();
        // Forces LET_EDIT_NOTE to be read fresh rather than from the cache.
        HospitalDao.closeSession();
        assertEquals(Boolean.toString(wanted), HospitalDao.findStringData("LET_EDIT_NOTE").getValue());
        assertFalse(dialog.isDisplayable());
    }

    /** A doctor keeps only the per-user font tab. */
    @Test
    public void doctorMayChangeOnlyTheFont() throws Exception {
        LoginSession session = LoginSession.getInstance();
        Doctor admin = session.getDoctor();
        Doctor doctor = new Doctor();
        doctor.setSurname("Врач" + System.nanoTime());
        doctor.setLevel(RoleCatalog.LEVEL_DOCTOR);
        HospitalDao.saveDoctor(doctor);
        // Switches the session to a doctor-level user; finally restores the admin even if an
        // assertion fails.
        session.setDoctor(doctor);
        try {
            SettingsDialog dialog = new SettingsDialog(null);
            // Runs the level check on this thread, so the enabled states are final when they are
            // checked.
            new LevelLoadWorker(dialog).loadInBackground();
            // The combo whose first item is простой stays enabled, while the insurance-check
            // checkbox is disabled.
            assertTrue(find(dialog, JComboBox.class, "простой").isEnabled());
            assertFalse(find(dialog, JCheckBox.class,
                    "Проверять название страховой организации при введенном страховом полисе").isEnabled());
            dialog.dispose();
        } finally {
            session.setDoctor(admin);
        }
    }
}
