/*
 * Checks the utility library's rules through the program's own screens, on the database prepared
 * by AStartTest. Private dialog fields are reached through the reflection helper field, dialogs
 * are answered ahead through BDialogs, and work that must hold the event thread runs through
 * BDialogs.onEdt. previewPages, like DJobsTest.previewTexts, runs a job whose modal preview would
 * block, waits for the preview window and reads it. Unlike previewTexts, it returns the text of
 * the laid-out pages instead of the filled values.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.CaseDisease;
import casehistory.entity.Dispensary;
import casehistory.entity.Document;
import casehistory.entity.Person;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;
import casehistory.entity.wards.Cabinet;

import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.report.PreviewManagerDialog;
import ru.medsoftpro.report.utilities.Block;
import ru.medsoftpro.util.ComponentsManager;

/**
 * The library rules the program leans on, through its own callers: a loaded table reselects a row by
 * id, combo and check box fields go to and from entity columns, typed times and dates are parsed, and
 * template lines are shown or hidden as a filler asks.
 */
public class SRulesTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    /**
     * getDeclaredField looks only at the owner's own class, so a field declared in a superclass
     * throws NoSuchFieldException; setAccessible lets private fields be read.
     */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The patient's open dispensary cases load in a worker; the chosen case's row ends up selected. */
    @Test
    public void caseListReselectsTheChosenCaseAfterLoading() throws Exception {
        // The first record comes from BDispensaryTest.record with a surname made unique by
        // System.nanoTime(). The second is added for the same person on 5 May 2021, so the patient
        // has two cases to choose from.
        Dispensary first = BDispensaryTest.record("Свыбор" + System.nanoTime());
        Dispensary second = new Dispensary();
        second.setPerson(first.getPerson());
        second.setDateLaunch(new GregorianCalendar(2021, 4, 5).getTime());
        second.setDiagnosis("Бронхиальная астма");
        second.setKodDiagnosis("J45");
        HospitalDao.saveDispensary(second);
        HospitalDao.closeSession();

        final DispensaryCasePanel panel = new DispensaryCasePanel();
        // Giving the panel the patient starts the load that the selection below waits for.
        panel.setPatient(null, first.getPerson());
        // the loader selects the chosen case on the event thread
        final List<Boolean> onEdt = new ArrayList<Boolean>();
        // Records, for every selection change in the table, whether it happened on the event
        // dispatch thread.
        panel.table.getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                onEdt.add(SwingUtilities.isEventDispatchThread());
            }
        });
        final Dispensary chosen = second;
        // the event thread is still busy when the load starts, as when a dialog is being built
        BDialogs.onEdt(new Runnable() {
            public void run() {
                // The chosen case is set and the event thread is then held for 1500 ms, so the
                // load can finish while the thread is still busy.
                panel.setDispensary(chosen);
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        });
        // Polls until some case is selected in the panel.
        BDialogs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return panel.getSelectedDispensary() != null;
            }
        });
        assertNotNull(panel.getSelectedDispensary());
        assertEquals(second.getId(), panel.getSelectedDispensary().getId());
        // No selection event may have come from another thread; the list is printed on failure.
        assertFalse(onEdt.toString(), onEdt.contains(false));
        HospitalDao.closeSession();
    }

    /** The card's choices show as combo indexes and a check box, and go back; a cleared combo gives null. */
    @Test
    public void statisticalCardCombosAndCheckBoxGoBothWays() throws Exception {
        Person person = new Person();
        person.setSurname("Статов");
        person.setName("Олег");
        person.setDateBirth(new GregorianCalendar(1980, 1, 2).getTime());
        person.setDocument(new Document());
        // Taking nanoTime modulo 10^9 keeps the card number to at most nine digits and different
        // between runs.
        person.setNumberCard(Long.toString(System.nanoTime() % 1000000000));
        person.setInvGroup(1);
        person.setChildInvalid(true);
        CaseDisease caseDisease = new CaseDisease();
        caseDisease.setPerson(person);
        caseDisease.setInvGroup(1);
        caseDisease.setChildInvalid(true);
        // Each stored value matches the combo index it shows: the kind of visit 3 appears as index
        // 3 and disability group 1 as index 1.
        caseDisease.setTypeAppear(3);
        caseDisease.setTypeHealthCare(1);
        caseDisease.setTarget(0);
        caseDisease.setCasePrimary(1);
        caseDisease.setPayment(0);

        final StatTalonDialog dialog = new StatTalonDialog(null);
        final List<Object> shown = new ArrayList<Object>();
        // The step reads the dialog as first shown, then changes three fields before the finishing
        // answer: the kind of visit to index 5, the disability group cleared through
        // clearInvGroup, and the child flag unticked.
        BDialogs.answer("Готово", new BDialogs.Step() {
            public void on(JDialog d) {
                ComponentsManager fields = new ComponentsManager(d);
                shown.add(fields.getComboBox("TYPE_APPEAR").getSelectedIndex());
                shown.add(fields.getComboBox("INV_GROUP").getSelectedIndex());
                shown.add(fields.getCheckBox("CHILD_INVALID").isSelected());
                fields.getComboBox("TYPE_APPEAR").setSelectedIndex(5);
                dialog.clearInvGroup(null);
                fields.getCheckBox("CHILD_INVALID").setSelected(false);
            }
        });
        // The asserts after showCase read what the dialog wrote back once it was closed by the
        // answer.
        dialog.showCase(caseDisease);

        assertEquals("[3, 1, true]", shown.toString());
        assertTrue(dialog.isSaved());
        assertEquals(Integer.valueOf(5), caseDisease.getTypeAppear());
        // The kind of care, untouched in the dialog, keeps its value 1.
        assertEquals(Integer.valueOf(1), caseDisease.getTypeHealthCare());
        // A cleared combo writes null, and the disability fields are written to both the case and
        // its person.
        assertNull(caseDisease.getInvGroup());
        assertNull(person.getInvGroup());
        assertEquals(Boolean.FALSE, caseDisease.getChildInvalid());
        assertEquals(Boolean.FALSE, person.getChildInvalid());
    }

    /** Reception hours typed as HH:mm and a period typed as dd.MM.yyyy give the slots of that day. */
    @Test
    public void typedHoursAndPeriodGenerateTheirSlots() throws Exception {
        final Cabinet cabinet = BJournalTest.cabinet("Часы");
        // One week is added to today's calendar, and the second date in that week's list is the
        // day used.
        GregorianCalendar week = ScheduleTimes.toCalendar(new Date());
        week.add(GregorianCalendar.WEEK_OF_YEAR, 1);
        Date tuesday = ScheduleTimes.getWeekDates(week).get(1);
        String day = new SimpleDateFormat("dd.MM.yyyy").format(tuesday);

        final CabinetScheduleDialog dialog = new CabinetScheduleDialog(null);
        // The dialog's schedule and cabinet are set directly; its typed fields are private and are
        // filled through the reflection helper.
        dialog.schedule = SheduleCalculator.createDefaultShedule();
        dialog.cabinet = cabinet;
        ((JTextComponent) field(dialog, "startTimeField")).setText("10:00");
        ((JTextComponent) field(dialog, "endTimeField")).setText("12:00");
        ((JTextComponent) field(dialog, "durationField")).setText("30");
        ((JTextComponent) field(dialog, "startDateField")).setText(day);
        ((JTextComponent) field(dialog, "endDateField")).setText(day);
        // The answer is given before generateSchedule, which runs on the event thread.
        BDialogs.answer("OK", null);
        BDialogs.onEdt(new Runnable() {
            public void run() {
                dialog.generateSchedule(null);
            }
        });

        assertTrue(dialog.isGenerated());
        // 10:00 to 12:00 in 30-minute steps gives four slots, starting at 10:00, 10:30, 11:00 and
        // 11:30; 12:00 is the end, so no slot starts there.
        List<String> times = new ArrayList<String>();
        for (Object o : HospitalDao.findSheduleAppearsByDay(tuesday, cabinet)) {
            times.add(new SimpleDateFormat("dd.MM.yyyy HH:mm").format(((SheduleAppear) o).getDateAppear()));
        }
        // Sorting the formatted times makes the check independent of the order in which the
        // records come back.
        java.util.Collections.sort(times);
        assertEquals("[" + day + " 10:00, " + day + " 10:30, " + day + " 11:00, " + day + " 11:30]",
                times.toString());
        // A slot that holds the whole 13:00-14:00 lunch is left out too: of 9:00-15:00 by three
        // hours only 9:00 stays.
        assertEquals(1, CalendarUtil.generateSlots(dialog.schedule, tuesday,
                ScheduleTimes.atTime(tuesday, 9, 0), ScheduleTimes.atTime(tuesday, 15, 0), 180).size());
        HospitalDao.closeSession();
    }

    /** The text of the pages the next preview shows, as the job fills them, a line of the page a line. */
    static String previewPages(final Runnable job) throws Exception {
        // As in DJobsTest.previewTexts, the job runs through invokeAndWait on its own thread so
        // the modal preview can't block the test. An exception from the job is only printed, and
        // the test then fails through the timeout message below.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    SwingUtilities.invokeAndWait(job);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        // 200 polls, 50 ms apart, about ten seconds in all.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof PreviewManagerDialog && w.isShowing()) {
                    // The private method pages returns the laid-out pages, each a list of
                    // Block.Run.
                    Method pages = PreviewManagerDialog.class.getDeclaredMethod("pages");
                    pages.setAccessible(true);
                    StringBuilder text = new StringBuilder();
                    // y starts at -1, so the first run also opens a line. Runs sharing a y join
                    // with no space, and a change of y starts a new line. y is not reset between
                    // pages, so a page's first run opens a line only if its y differs from the
                    // last run of the previous page.
                    float y = -1;
                    for (Object page : (List) pages.invoke(w)) {
                        for (Object o : (List) page) {
                            Block.Run run = (Block.Run) o;
                            text.append(run.y != y ? "\n" : "").append(run.text);
                            y = run.y;
                        }
                    }
                    // Disposing the preview ends its modal wait; the job's thread then gets up to
                    // five seconds to finish.
                    w.dispose();
                    thread.join(5000);
                    return text.toString();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no preview was shown");
    }

    /** The title page prints the lines of the patient's sex and locality and leaves the others out. */
    @Test
    public void titlePageShowsOnlyTheLinesOfThePatient() throws Exception {
        Person person = new Person();
        person.setSurname("Полева");
        person.setName("Мария");
        person.setSex(1);
        person.setTown(1);
        // GregorianCalendar months count from zero, so this is 6 June 1990.
        person.setDateBirth(new GregorianCalendar(1990, 5, 6).getTime());
        person.setDocument(new Document());
        final CaseDisease caseDisease = new CaseDisease();
        caseDisease.setPerson(person);
        String text = previewPages(new Runnable() {
            public void run() {
                new PatientCardFiller(null).fillAndShow(caseDisease, new Date());
            }
        });
        // Sex 1 and town 1 must pick the female and rural lines; the male and urban lines must be
        // absent from every page.
        assertTrue(text, text.contains("Пол: женский"));
        assertTrue(text, text.contains("Местность: сельская"));
        assertFalse(text, text.contains("мужской"));
        assertFalse(text, text.contains("городская"));
    }
}
