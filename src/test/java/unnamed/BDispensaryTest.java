/*
 * Drives the dispensary journal. A record created through HospitalDao is removed from the register
 * through the journal's dialog, then restored from the list of removed records. The filter is also
 * checked with a single bound set. Table loads run in the background, so select keeps selecting
 * the row until the table reports a selection. Each step reads back through DispensaryQueries and
 * closes the Hibernate session so that later reads are not served from its cache.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Dispensary;
import casehistory.entity.Person;
import casehistory.entity.forTable.DispCloseForTable;
import casehistory.entity.forTable.DispForTable;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.table.PanelWithTable;
import ru.medsoftpro.util.table.TableRow;

/** The dispensary journal; a record removed from the register and restored; its filter. */
public class BDispensaryTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    /**
     * Saves a person and an open record, then closes the session so the journal loads them fresh.
     * GregorianCalendar months start at 0, so 6 is July and 1 is February.
     */
    static Dispensary record(String surname) {
        Person person = new Person();
        person.setSurname(surname);
        person.setName("Анна");
        person.setDateBirth(new GregorianCalendar(1955, 6, 1).getTime());
        HospitalDao.savePerson(person);
        Dispensary dispensary = new Dispensary();
        dispensary.setPerson(person);
        dispensary.setDateLaunch(new GregorianCalendar(2020, 1, 3).getTime());
        dispensary.setDiagnosis("Сахарный диабет");
        dispensary.setKodDiagnosis("E11");
        HospitalDao.saveDispensary(dispensary);
        HospitalDao.closeSession();
        return dispensary;
    }

    /**
     * Retries the selection for up to about five seconds, because the row may not be loaded yet.
     */
    static void select(final PanelWithTable table, final TableRow row) throws Exception {
        BDialogs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                table.setSelectedRow(row);
                return table.getSelectedTableRow() != null;
            }
        });
    }

    @Test
    public void recordRemovedFromTheRegisterAndRestored() throws Exception {
        Dispensary dispensary = record("Бдисп" + System.nanoTime());
        final DispensaryJournalPanel panel = new DispensaryJournalPanel(null);
        PanelWithTable table = BDialogs.find(panel, PanelWithTable.class, null);
        panel.setVisible(true);
        select(table, new DispForTable(dispensary));

        BDialogs.answer("Готово", new BDialogs.Step() {
            public void on(JDialog dialog) {
                // Picks index 1 of the removal-reason combo, so the stored case must be 1.
                BDialogs.find(dialog, JComboBox.class, "CASE_RELIEVE").setSelectedIndex(1);
            }
        });
        BDialogs.onEdt(new Runnable() {
            public void run() {
                panel.removeCase(null);
            }
        });
        Dispensary removed = DispensaryQueries.getDispensary(dispensary.getId());
        assertNotNull(removed.getDateRelieve());
        assertEquals(Integer.valueOf(1), removed.getCaseRelieve());
        TableRow removedRow = new DispCloseForTable(removed);
        HospitalDao.closeSession();
        // The removed record leaves the open list, so no row stays selected.
        assertNull(table.getSelectedTableRow());

        // the link «Показать снятых с учета»
        new RefreshListener(panel).action(null);
        // RefreshListener, the action behind the link, switches the journal to removed records,
        // which mode false indicates.
        assertFalse(panel.mode);
        select(table, removedRow);
        // Answers the restore confirmation with Да.
        BDialogs.answer("Да", null);
        BDialogs.onEdt(new Runnable() {
            public void run() {
                panel.restoreCase(null);
            }
        });
        Dispensary restored = DispensaryQueries.getDispensary(dispensary.getId());
        // Restoring clears both the removal date and the reason.
        assertNull(restored.getDateRelieve());
        assertNull(restored.getCaseRelieve());
        HospitalDao.closeSession();
    }

    @Test
    public void filterWithOnlyOneBoundKeepsRecordsInsideIt() {
        String surname = "Бфильтр" + System.nanoTime();
        record(surname);
        FilterState state = FilterState.getInstance();
        state.setSurname(surname);
        try {
            // Only the lower birth bound is set, and the 1955 birth date is inside it. The second
            // check sets only the upper visit bound, today.
            state.setBirthFrom(new GregorianCalendar(1950, 0, 1).getTime());
            assertEquals(Integer.valueOf(1), DispensaryQueries.countDispensaries(null, true));
            state.setBirthFrom(null);
            state.setVisitTo(new Date());
            assertEquals(Integer.valueOf(1), DispensaryQueries.countDispensaries(null, true));
        } finally {
            // The filter state is a shared singleton, so it is reset even on failure to leave
            // later tests unaffected.
            state.setSurname("");
            state.setBirthFrom(null);
            state.setVisitTo(null);
            HospitalDao.closeSession();
        }
    }
}
