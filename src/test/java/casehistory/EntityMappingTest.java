/*
 * Runs against the Derby database that AStartTest.createDatabase sets up, storing entities through
 * HospitalDao and EntityDao and reading them back. Each test writes, closes the DAO session, then
 * reads, so the checked values come from the database rather than from objects still in memory.
 * Names built from System.nanoTime, and doctor codes derived from CODE, keep one run's rows apart
 * from rows left by earlier runs and by the other tests. The upgrader test rebuilds two tables and
 * resets the stored version, then checks that the same DAOs work on the new tables.
 */
package casehistory;

import static org.junit.Assert.*;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Location;
import casehistory.entity.Note;
import casehistory.entity.Person;
import casehistory.entity.Purpose;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleEvent;
import casehistory.entity.StringDataHospital;
import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.DirectGoal;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.table.TableRow;

import unnamed.DatabaseUpgrader;
import unnamed.EntityDao;
import unnamed.ExamTypeRegistry;
import unnamed.HospitalDao;
import unnamed.PurposeType;
import unnamed.ServerConnectionSettings;
import unnamed.SheduleCalculator;

/**
 * Every entity HibernateUtil registers maps onto a fresh embedded Derby database, and the data
 * the program keeps goes in and comes back through its own DAOs.
 */
public class EntityMappingTest {

    /** The database stays in the working folder between runs, so each run uses its own code. */
    private static final int CODE = (int) (System.currentTimeMillis() / 1000 % 10000000) + 1000;

    /**
     * Runs once before any test of the class; every test depends on the database it prepares.
     */
    @BeforeClass
    public static void createDatabase() throws Exception {
        unnamed.AStartTest.createDatabase();
    }

    @Test
    public void personWithCaseVisitAndNote() {
        Person person = new Person();
        person.setSurname("Иванов");
        person.setName("Петр");
        person.setDateBirth(new GregorianCalendar(1970, 0, 15).getTime());
        // Saved from parent to child: person, case, visit, then note, each referring to one saved
        // before it.
        HospitalDao.savePerson(person);

        Appearance appearance = new Appearance();
        appearance.setDateAppear(new Date());
        CaseDisease caseDisease = new CaseDisease();
        caseDisease.setPerson(person);
        caseDisease.setDateEnter(new Date());
        caseDisease.setDiagnosisClin("Гипертоническая болезнь");
        appearance.setCaseDisease(caseDisease);
        // Both ends of the case-to-visit link are set; the visit count checked later is read back
        // after the session closes.
        caseDisease.getListAppearance().add(appearance);
        HospitalDao.saveCaseDisease(caseDisease);
        HospitalDao.saveAppearance(appearance);

        Note note = new Note();
        note.setNoteName("Осмотр");
        note.setNoteText("Жалоб нет");
        note.setAppear(appearance);
        HospitalDao.saveNote(note);
        // Closing the session makes findNote load fresh objects instead of returning those just
        // saved.
        HospitalDao.closeSession();

        Note back = HospitalDao.findNote(note.getId());
        assertEquals("Жалоб нет", back.getNoteText());
        CaseDisease backCase = back.getAppear().getCaseDisease();
        assertEquals(caseDisease.getId(), backCase.getId());
        assertEquals("Гипертоническая болезнь", backCase.getDiagnosisClin());
        assertEquals("Иванов", backCase.getPerson().getSurname());
        assertEquals(1, backCase.getListAppearance().size());
        // The person, looked up again by id, has exactly one entry in getListTalon after one case
        // was saved for it.
        assertEquals(1, HospitalDao.findPerson(person.getId()).getListTalon().size());
        HospitalDao.closeSession();
    }

    @Test
    public void cabinetScheduleKeepsItsEvents() {
        Cabinet cabinet = new Cabinet();
        // A unique name keeps findFirstShedule from finding a cabinet left by an earlier run.
        cabinet.setCabinetName("Кабинет " + System.nanoTime());
        HospitalDao.saveCabinet(cabinet);
        Shedule shedule = SheduleCalculator.createDefaultShedule();
        shedule.setCabinet(cabinet);
        HospitalDao.saveShedule(shedule);
        HospitalDao.closeSession();

        Shedule back = HospitalDao.findFirstShedule(cabinet);
        // The default schedule is expected to come back with duration 15 and two events.
        assertEquals(Integer.valueOf(15), back.getDuration());
        assertEquals(2, back.getListSheduleEvent().size());
        SheduleEvent weekend = null;
        for (Object o : back.getListSheduleEvent()) {
            // The event with typeRepetition 1 is picked; if none has it, weekend stays null and
            // the next assertion fails with a NullPointerException.
            if (((SheduleEvent) o).getTypeRepetition() == 1) {
                weekend = (SheduleEvent) o;
            }
        }
        assertEquals("0000011", weekend.getDay());
        // Column 3 of the event row is expected to give the repetition in words.
        assertEquals("еженедельно", weekend.getColumnValue(3));

        // CabinetScheduleDialog deletes an event by removing it from the list and saving.
        back.getListSheduleEvent().remove(weekend);
        HospitalDao.saveShedule(back);
        HospitalDao.closeSession();
        // After the removal is saved and the session closed, two events have become one.
        assertEquals(1, HospitalDao.findFirstShedule(cabinet).getListSheduleEvent().size());
        HospitalDao.closeSession();
    }

    @Test
    public void hospitalStringAndReferenceRows() {
        // The settings dialog's upsert: one row per key.
        StringDataHospital data = HospitalDao.findStringData("CORPORATE_NAME");
        // Null only when no row has the key yet; otherwise the existing row is changed, so
        // repeated runs keep a single row.
        if (data == null) {
            data = new StringDataHospital();
            data.setKey("CORPORATE_NAME");
        }
        data.setValue("ГБУЗ Поликлиника №1");
        HospitalDao.saveStringData(data);
        HospitalDao.closeSession();
        // A missing key yields the given default, as NO_SUCH_KEY shows.
        assertEquals("ГБУЗ Поликлиника №1", HospitalDao.findStringValue("CORPORATE_NAME", ""));
        assertEquals("нет", HospitalDao.findStringValue("NO_SUCH_KEY", "нет"));

        EntityDao goals = new EntityDao(DirectGoal.class);
        DirectGoal goal = (DirectGoal) goals.createNew();
        goal.setValue("Консультация");
        goal.setDoctorCode(CODE);
        goals.save(goal);
        // findAll returns table rows for the given doctor code; columnZero pulls the value out of
        // each one.
        assertEquals(1, columnZero(goals.findAll(CODE)).size());
        assertEquals("Консультация", columnZero(goals.findAll(CODE)).get(0));
        // Rows are filtered by doctor code, so the neighbouring code sees none of them.
        assertTrue(goals.findAll(CODE + 1).isEmpty());

        // The research and treatment-plan lists share PURPOSE and are told apart by key.
        EntityDao purposes = new EntityDao(Purpose.class);
        Purpose exam = new Purpose();
        exam.setKey(ExamTypeRegistry.exam.key);
        exam.setValue("ОАК");
        exam.setDoctorCode(CODE);
        purposes.save(exam);
        Purpose plan = new Purpose();
        plan.setKey(ExamTypeRegistry.planTreat.key);
        plan.setValue("Диета");
        plan.setDoctorCode(CODE);
        purposes.save(plan);
        HospitalDao.closeSession();
        // Both Purpose rows carry CODE; the key condition leaves only the one whose key matches
        // RESEARCH.value, which is ExamTypeRegistry.exam.key.
        List research = purposes.findFiltered(CODE, "obj.key='" + PurposeType.RESEARCH.value + "'");
        assertEquals(1, research.size());
        assertEquals("ОАК", ((Purpose) research.get(0)).getValue());
        // Only one treatment-plan row exists for CODE, so the first element is the one saved
        // above.
        List treatment = purposes.listByDoctorCodeOrdered(CODE, "obj.key='" + PurposeType.TREATMENT_PLAN.value + "'");
        assertEquals("Диета", ((Purpose) treatment.get(0)).getValue());
        HospitalDao.closeSession();
    }

    /**
     * A database from before 2.0.11 lacks DIRECT_GOAL and LOCATIONS: the upgrader creates them
     * without an SQL error, and the entities work on the tables it made.
     */
    @Test
    public void upgraderStepsRunWithoutSqlErrors() throws Exception {
        HospitalDao.closeSession();
        // A direct JDBC connection to the same database drops the two tables; try-with-resources
        // closes it before the upgrader runs.
        try (Connection c = DriverManager.getConnection("jdbc:derby:ArmAmbulatDB", "appuser", "x")) {
            for (String table : new String[]{"LOCATIONS", "DIRECT_GOAL"}) {
                // Tables are dropped only if present, since an earlier run of this test leaves
                // them recreated by the upgrader.
                ResultSet rs = c.getMetaData().getTables(null, "APPUSER", table, null);
                if (rs.next()) {
                    c.createStatement().execute("DROP TABLE APPUSER." + table);
                }
            }
        }
        // The stored version is set to 2.0.10 before upgrading; after upgradeSchema it is expected
        // to read 2.0.39.
        new ServerConnectionSettings().setClientName("2.0.10");
        HospitalDao.closeSession();

        final List<LogRecord> errors = new ArrayList<LogRecord>();
        // Collects records of level SEVERE or higher sent to the upgrader's logger, so errors that
        // are logged rather than thrown still fail the test.
        Handler handler = new Handler() {
            public void publish(LogRecord r) {
                if (r.getLevel().intValue() >= Level.SEVERE.intValue()) {
                    errors.add(r);
                }
            }
            public void flush() {
            }
            public void close() {
            }
        };
        Logger logger = Logger.getLogger(DatabaseUpgrader.class.getName());
        logger.addHandler(handler);
        try {
            new DatabaseUpgrader().upgradeSchema();
        } finally {
            // Removed in finally, so the handler never outlives this test, even when upgradeSchema
            // throws.
            logger.removeHandler(handler);
        }
        // On failure the message shows the first collected record's exception; with no errors the
        // message is empty.
        assertTrue(errors.isEmpty() ? "" : String.valueOf(errors.get(0).getThrown()), errors.isEmpty());
        assertEquals("2.0.39", new ServerConnectionSettings().getClientName());

        Location location = new Location();
        location.setEntityKey("EKG");
        location.setLocationPlace("каб. 12");
        HospitalDao.saveLocation(location);
        DirectGoal goal = new DirectGoal();
        goal.setValue("Госпитализация");
        // CODE + 2 keeps this row apart from the goal the other test saves under CODE.
        goal.setDoctorCode(CODE + 2);
        new EntityDao(DirectGoal.class).save(goal);
        HospitalDao.closeSession();
        assertEquals("каб. 12", HospitalDao.findLocationByKey("EKG").getLocationPlace());
        assertEquals(1, new EntityDao(DirectGoal.class).findAll(CODE + 2).size());
        HospitalDao.closeSession();
    }

    /**
     * Takes column 0 of each row; every element must be a TableRow, or the cast throws.
     */
    private static List<Object> columnZero(List rows) {
        List<Object> values = new ArrayList<Object>();
        for (Object row : rows) {
            values.add(((TableRow) row).getColumnValue(0));
        }
        return values;
    }
}
