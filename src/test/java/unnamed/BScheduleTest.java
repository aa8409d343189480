/*
 * Checks slot generation and slot freeing in the schedule. One test saves a default schedule for a
 * fresh cabinet, has ScheduleGenerationWorker fill next week, and counts the SheduleAppear rows
 * for each day. The other books a slot for a visit, frees it from the SchedulePanel week view, and
 * checks that both sides of the booking are cleared while the slot and the visit remain. Cabinets
 * and visits come from BJournalTest's helpers, so each test works on its own cabinet.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Appearance;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;
import casehistory.entity.wards.Cabinet;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.InterformListener;

/** Generating a cabinet's slots for a week, and freeing a booked slot in the week view. */
public class BScheduleTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    @Test
    public void generatingAWeekLeavesOutTheLunchBreakAndTheWeekend() {
        Cabinet cabinet = BJournalTest.cabinet("График");
        Shedule shedule = SheduleCalculator.createDefaultShedule();
        shedule.setCabinet(cabinet);
        HospitalDao.saveShedule(shedule);

        GregorianCalendar week = ScheduleTimes.toCalendar(new Date());
        // Next week is used so generation covers a whole week; index 0 of getWeekDates is the day
        // that getDayOfWeekIndex numbers 1, as the loop below requires.
        week.add(Calendar.WEEK_OF_YEAR, 1);
        List<Date> days = ScheduleTimes.getWeekDates(week);

        CabinetScheduleDialog dialog = new CabinetScheduleDialog(null);
        // The worker takes the schedule and cabinet from the dialog's fields, which are set here
        // by hand.
        dialog.schedule = shedule;
        dialog.cabinet = cabinet;
        // generateDays is called directly, so the slots are saved by the time it returns.
        new ScheduleGenerationWorker(dialog, days.get(0), days.get(6)).generateDays();
        HospitalDao.closeSession();

        // 9:00-17:00 by 15 minutes is 32 slots; the 13:00-14:00 lunch takes 4 of them
        List monday = HospitalDao.findSheduleAppearsByDay(days.get(0), cabinet);
        assertEquals(28, monday.size());
        // For each Monday slot, assertFalse on the OR fails if the slot is on another day or falls
        // in the 13 o'clock hour, and it reports the slot's time.
        for (Object o : monday) {
            Date at = ((SheduleAppear) o).getDateAppear();
            assertFalse(at.toString(), ScheduleTimes.getDayOfWeekIndex(at) != 1
                    || ScheduleTimes.toCalendar(at).get(Calendar.HOUR_OF_DAY) == 13);
        }
        // Index 4 (Friday) also has 28 slots; indexes 5 and 6, the weekend, have none.
        assertEquals(28, HospitalDao.findSheduleAppearsByDay(days.get(4), cabinet).size());
        assertEquals(0, HospitalDao.findSheduleAppearsByDay(days.get(5), cabinet).size());
        assertEquals(0, HospitalDao.findSheduleAppearsByDay(days.get(6), cabinet).size());
        HospitalDao.closeSession();
    }

    @Test
    public void freeingABookedSlotKeepsTheSlotAndTheVisitThatBookedIt() {
        Cabinet cabinet = BJournalTest.cabinet("Запись");
        Appearance visit = BJournalTest.visit(cabinet, "Бронь", new Date());
        SheduleAppear slot = new SheduleAppear();
        slot.setCabinet(cabinet);
        // The slot is at 10:00 today and is linked both ways: it names the person and the visit it
        // came from, and the visit points to it as its next appointment.
        slot.setDateAppear(ScheduleTimes.atTime(new Date(), 10, 0));
        slot.setPerson(visit.getCaseDisease().getPerson());
        slot.setCito(false);
        slot.setAppearFrom(visit);
        HospitalDao.saveSheduleAppear(slot);
        visit.setSheduleAppearNext(slot);
        HospitalDao.saveAppearance(visit);
        HospitalDao.closeSession();

        SchedulePanel panel = new SchedulePanel(null, new InterformListener() {
            public void action(Object o) {
            }
        });
        panel.refresh();
        // Choosing the cabinet makes the week view show this cabinet's slots.
        BDialogs.find(panel, JComboBox.class, "CABINET").setSelectedItem(cabinet.getCabinetName());
        AppearLabel label = null;
        // Finds this slot's label by id; if none matches, label stays null and setSelected throws.
        for (AppearLabel l : labels(panel, new ArrayList<AppearLabel>())) {
            if (l.getAppear().getId().equals(slot.getId())) {
                label = l;
            }
        }
        label.setSelected(true);
        panel.onDeleteClick(null);
        // The freed slot no longer names the patient.
        assertNull(label.getToolTipText());

        // Read back from the database: the slot row still exists, but its person and source visit
        // are null.
        SheduleAppear freed = HospitalDao.findSheduleAppear(slot.getId());
        assertNull(freed.getPerson());
        assertNull(freed.getAppearFrom());
        Appearance back = HospitalDao.findAppearance(visit.getId());
        assertNull(back.getSheduleAppearNext());
        // assertNotEquals with TRUE accepts both null and false, so the check is only that the
        // visit was not marked deleted.
        assertNotEquals(Boolean.TRUE, back.getDeleted());
        HospitalDao.closeSession();
    }

    /**
     * Collects every AppearLabel under c, depth first, into found and also returns that list; an
     * AppearLabel's own children are not searched.
     */
    private static List<AppearLabel> labels(Container c, List<AppearLabel> found) {
        for (Component child : c.getComponents()) {
            if (child instanceof AppearLabel) {
                found.add((AppearLabel) child);
            } else if (child instanceof Container) {
                labels((Container) child, found);
            }
        }
        return found;
    }
}
