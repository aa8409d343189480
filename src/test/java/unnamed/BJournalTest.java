/*
 * Drives the admission journal panel against the test database. Each test saves patients, cases
 * and visits through HospitalDao. It then points an AppointmentPanel either at a day or at the
 * shared PatientFilter, and waits until the table model holds the expected number of rows. The
 * static helpers uniqueDay, cabinet and visit are also called by the other test classes, so their
 * rows use nanoTime-suffixed names or far-off days to keep results from mixing. PatientFilter is
 * one shared instance, so each test here that changes it resets it with filter("") at its end.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;
import casehistory.entity.forTable.AppearForTable;
import casehistory.entity.wards.Cabinet;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JToggleButton;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.InterformListener;

/** The admission journal of a day, its patient filter, deleting and restoring a visit. */
public class BJournalTest {

    /**
     * Listener that ignores every message the panel sends, for tests that don't check what is
     * passed on.
     */
    private static final InterformListener NONE = new InterformListener() {
        public void action(Object o) {
        }
    };

    @BeforeClass
    public static void createDatabase() throws Exception {
        // Runs once for the class before any test, since every test here reads or writes the
        // database AStartTest sets up.
        AStartTest.createDatabase();
    }

    /**
     * Counts uniqueDay calls in this JVM; each call adds another 30000 days to the offset.
     */
    private static int days;

    /** A day of its own, so that other tests and earlier runs on the same database add no rows. */
    static Date uniqueDay() {
        // The time of day stays 10:30 because only whole days are added below.
        GregorianCalendar c = new GregorianCalendar(2040, 0, 1, 10, 30);
        // The seconds-since-epoch term, taken mod 20000, moves the day between runs, and 30000 per
        // call moves it between calls. For example, a remainder of 5000 on the first call gives
        // 5000 + 30000 = 35000 days after the start. Because the step of 30000 is larger than any
        // change in the remainder (at most 19999), two calls in one run differ by at least 10001
        // days.
        c.add(GregorianCalendar.DAY_OF_YEAR, (int) (System.currentTimeMillis() / 1000 % 20000) + 30000 * ++days);
        return c.getTime();
    }

    static Cabinet cabinet(String name) {
        Cabinet cabinet = new Cabinet();
        // The nanoTime suffix makes each saved cabinet's name distinct, so callers match on
        // getCabinetName() and not on the name they passed.
        cabinet.setCabinetName(name + " " + System.nanoTime());
        HospitalDao.saveCabinet(cabinet);
        return cabinet;
    }

    /** A patient with one case in the cabinet and one visit at the given moment. */
    static Appearance visit(Cabinet cabinet, String surname, Date when) {
        Person person = new Person();
        person.setSurname(surname);
        person.setName("Иван");
        person.setDateBirth(new GregorianCalendar(1960, 4, 1).getTime());
        HospitalDao.savePerson(person);
        CaseDisease caseDisease = new CaseDisease();
        // Both sides of the link are set: the case gets the person and cabinet, and the visit is
        // added to the case's list before the case is saved; the visit is then saved on its own.
        caseDisease.setPerson(person);
        caseDisease.setCabinet(cabinet);
        caseDisease.setDateEnter(when);
        Appearance appearance = new Appearance();
        appearance.setDateAppear(when);
        appearance.setDiagnosis("ОРВИ");
        appearance.setCaseDisease(caseDisease);
        caseDisease.getListAppearance().add(appearance);
        HospitalDao.saveCaseDisease(caseDisease);
        HospitalDao.saveAppearance(appearance);
        HospitalDao.closeSession();
        return appearance;
    }

    /** The filter as FilterDialog2 saves an empty form, with only the surname filled. */
    static PatientFilter filter(String surname) {
        // getInstance returns the shared filter, so every field is overwritten to clear what an
        // earlier test left; the empty strings and the cabinet "-" are the values the empty form
        // saves.
        PatientFilter filter = PatientFilter.getInstance();
        filter.setSurname(surname);
        filter.setCardNumber("");
        filter.setDiagnosisCode("");
        filter.setBirthDateFrom(null);
        filter.setBirthDateTo(null);
        filter.setVisitDateFrom(null);
        filter.setVisitDateTo(null);
        filter.setCabinet("-");
        filter.setDoctorId(null);
        filter.setDeleted(false);
        return filter;
    }

    /**
     * Polls through BDialogs.waitFor until the table model holds exactly expected rows, then
     * returns that list, so assertions see the rows of the latest load and not a list from an
     * earlier one.
     */
    static List rows(final AppointmentPanel panel, final int expected) throws Exception {
        BDialogs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return panel.table.getTable().getObjectTableModel().getList().size() == expected;
            }
        });
        return panel.table.getTable().getObjectTableModel().getList();
    }

    @Test
    public void journalOfADayListsItsVisitsByCabinet() throws Exception {
        // Two visits on the day in different cabinets, plus one a day later in the first cabinet:
        // the day shows 2 rows, the first cabinet 1, and the next day 1.
        Date day = uniqueDay();
        Cabinet first = cabinet("Терапия");
        Cabinet second = cabinet("Хирургия");
        visit(first, "Бельский", day);
        visit(second, "Бобров", new Date(day.getTime() + 3600000));
        visit(first, "Быков", new Date(day.getTime() + 24 * 3600000));

        AppointmentPanel panel = new AppointmentPanel(null, NONE);
        // The date field is set directly before reload, so the journal opens on the unique day
        // instead of its default.
        panel.date = day;
        panel.reload();
        assertEquals(2, rows(panel, 2).size());

        JComboBox combo = BDialogs.find(panel, JComboBox.class, "CABINET");
        // No reload call follows; the test relies on the cabinet choice itself to refilter the
        // rows.
        combo.setSelectedItem(first.getCabinetName());
        List list = rows(panel, 1);
        assertEquals(1, list.size());
        // Column 2 starts with the surname, so the first cabinet's only visit that day is
        // Бельский's.
        assertTrue(((AppearForTable) list.get(0)).getColumnValue(2).toString().startsWith("Бельский"));

        // The cabinet choice stays in force after the day changes, so the single row is Быков's
        // visit, a day later in the first cabinet.
        panel.onNextDay(null);
        list = rows(panel, 1);
        assertTrue(((AppearForTable) list.get(0)).getColumnValue(2).toString().startsWith("Быков"));

        // Closing the calendar without a day keeps the journal on its day.
        Date shown = panel.getDate();
        // whenShown registers a step for the next dialog; it disposes the calendar opened by
        // onDateClick without a day being picked.
        BDialogs.whenShown(new BDialogs.Step() {
            public void on(javax.swing.JDialog calendar) {
                calendar.dispose();
            }
        });
        panel.onDateClick(null);
        assertEquals(shown, panel.getDate());
    }

    @Test
    public void deletedVisitIsFoundByTheFilterAndRestored() throws Exception {
        Date day = uniqueDay();
        // A nanoTime surname means the surname filter below matches this visit alone.
        String surname = "Бдел" + System.nanoTime();
        Appearance first = visit(cabinet("Кардиология"), surname, day);

        AppointmentPanel panel = new AppointmentPanel(null, NONE);
        panel.date = day;
        panel.reload();
        rows(panel, 1);
        panel.table.setSelectedRow(0);
        // Registers ОК as the reply to the confirmation that deleteAppear asks for.
        BDialogs.answer("ОК", null);
        panel.deleteAppear(null);
        // The visit is only marked deleted, which is why the filter can still find it and
        // restoreAppear can bring it back.
        assertTrue(HospitalDao.findAppearance(first.getId()).getDeleted());
        // the case's only visit went, so the case went too
        assertTrue(HospitalDao.findAppearance(first.getId()).getCaseDisease().isDeleted());
        HospitalDao.closeSession();
        panel.reload();
        // With its only visit deleted, the plain day journal lists nothing.
        assertEquals(0, rows(panel, 0).size());

        PatientFilter filter = filter(surname);
        // Deleted visits are matched only with this flag; the toggle is selected before
        // onFilterToggle so the panel lists by the filter instead of the day.
        filter.setDeleted(true);
        BDialogs.find(panel, JToggleButton.class, null).setSelected(true);
        panel.onFilterToggle(null);
        assertEquals(1, rows(panel, 1).size());

        panel.table.setSelectedRow(0);
        BDialogs.answer("ОК", null);
        panel.restoreAppear(null);
        // Restoring clears the deleted mark on the same stored visit.
        assertFalse(HospitalDao.findAppearance(first.getId()).getDeleted());
        HospitalDao.closeSession();
        filter("");
    }

    @Test
    public void filterWithOnlyAStartDateListsVisitsFromThatDay() throws Exception {
        // Visits five days before the start day, five days after it, and at its first instant; a
        // filter with only a start date must keep the last two.
        String surname = "Бдата" + System.nanoTime();
        Cabinet cabinet = cabinet("Неврология");
        visit(cabinet, surname, new GregorianCalendar(2031, 0, 10, 9, 0).getTime());
        visit(cabinet, surname, new GregorianCalendar(2031, 0, 20, 9, 0).getTime());
        // A visit at the very start of the day is from that day too.
        visit(cabinet, surname, new GregorianCalendar(2031, 0, 15).getTime());

        PatientFilter filter = filter(surname);
        filter.setVisitDateFrom(new GregorianCalendar(2031, 0, 15).getTime());
        // The finally block resets the shared filter even when an assertion fails.
        try {
            AppointmentPanel panel = new AppointmentPanel(null, NONE);
            BDialogs.find(panel, JToggleButton.class, null).setSelected(true);
            panel.onFilterToggle(null);
            List list = rows(panel, 2);
            assertEquals(2, list.size());
            // Column 1 holds the visit date as text, and rows come newest first: the later visit,
            // then the one at midnight on the start day.
            assertEquals("2031-01-20", String.valueOf(((AppearForTable) list.get(0)).getColumnValue(1)));
            assertEquals("2031-01-15", String.valueOf(((AppearForTable) list.get(1)).getColumnValue(1)));
        } finally {
            filter("");
        }
    }

    @Test
    public void filterTakesAQuarterFromTheIntervalChooser() throws Exception {
        final FilterDialog2 dialog = new FilterDialog2(null);
        // The chooser is answered with Принять after its second-quarter button is clicked;
        // onChooseInterval and the OK click run together on the event thread.
        BDialogs.answer("Принять", new BDialogs.Step() {
            public void on(javax.swing.JDialog chooser) {
                BDialogs.button(chooser, "II квартал").doClick();
            }
        });
        BDialogs.onEdt(new Runnable() {
            public void run() {
                dialog.onChooseInterval(null);
                BDialogs.button(dialog, "OK").doClick();
            }
        });
        // Months are zero-based, so 3 and 5 are April and June: the expected range runs from
        // midnight on the first of April to midnight on the thirtieth of June of the current year.
        int year = new GregorianCalendar().get(GregorianCalendar.YEAR);
        PatientFilter filter = PatientFilter.getInstance();
        assertEquals(new GregorianCalendar(year, 3, 1).getTime(), filter.getVisitDateFrom());
        assertEquals(new GregorianCalendar(year, 5, 30).getTime(), filter.getVisitDateTo());
        filter("");
    }

    @Test
    public void openingAVisitSendsItToThePatientPage() throws Exception {
        Date day = uniqueDay();
        Appearance visit = visit(cabinet("Карта"), "Бкарта", day);
        final List<Object> sent = new java.util.ArrayList<Object>();
        AppointmentPanel panel = new AppointmentPanel(null, new InterformListener() {
            public void action(Object o) {
                sent.add(o);
            }
        });
        panel.date = day;
        panel.reload();
        rows(panel, 1);
        panel.table.setSelectedRow(0);
        // Cleared after loading, so sent.get(0) is the message from openCard and not one from the
        // panel's setup.
        sent.clear();
        panel.openCard(null);
        // The message is a ToupleTwo whose first field must be 255 and whose second field must
        // carry the selected visit.
        ru.medsoftpro.util.ToupleTwo message = (ru.medsoftpro.util.ToupleTwo) sent.get(0);
        assertEquals(255, message.first);
        assertEquals(visit.getId(), ((Appearance) message.second).getId());
        HospitalDao.closeSession();
    }
}
