/*
 * Drives the patient page CaseHistoryPanel3 against the database prepared by AStartTest. Each test
 * books a fresh person, case and first visit through bookVisit, hands the visit to the page with
 * setAppearance, and then works the page's buttons or actions. The closing test checks what the
 * case keeps after commitAppearance and which codes reach the InterformListener given to the page.
 * The dispensary test answers its confirmation dialogs ahead through BDialogs, and the print test
 * reads the preview through DJobsTest.previewTexts. Each test builds its own page and visit, so
 * the tests share only the database.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Note;
import casehistory.entity.Person;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

/** The patient page (CaseHistoryPanel3) of a visit's case. */
public class CPatientPageTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        // Runs once before the tests of the class; every test here saves to and reads from the
        // database it prepares.
        AStartTest.createDatabase();
    }

    /** A saved person with a new case and its first visit today, as the schedule books it. */
    static Appearance bookVisit(String surname) {
        Person person = new Person();
        person.setSurname(surname);
        person.setName("Иван");
        person.setDateBirth(SUtil.stringToDate("01.02.1980"));
        // The person is saved first, so the case built below points at a stored person.
        HospitalDao.savePerson(person);
        Appearance appearance = new Appearance();
        appearance.setDateAppear(new Date());
        appearance.setDoctor(LoginSession.getInstance().getDoctor());
        appearance.setKodDiagnosis("J20");
        appearance.setDiagnosis("Острый бронхит");
        CaseDisease caseDisease = new CaseDisease();
        caseDisease.setPerson(person);
        caseDisease.setDateEnter(appearance.getDateAppear());
        caseDisease.setDoctor(appearance.getDoctor());
        appearance.setCaseDisease(caseDisease);
        // Visit and case are linked both ways: the visit names its case and the case's list holds
        // the visit. The case is saved before the visit that refers to it.
        caseDisease.getListAppearance().add(appearance);
        HospitalDao.saveCaseDisease(caseDisease);
        HospitalDao.saveAppearance(appearance);
        // Returns the visit read back by its id, not the object built here.
        return HospitalDao.findAppearance(appearance.getId());
    }

    @Test
    public void closingTakesTheVisitDiagnosisAndIsSaved() {
        // Collects every object the page passes to its listener, in the order they arrive.
        final List<Object> codes = new ArrayList<Object>();
        CaseHistoryPanel3 page = new CaseHistoryPanel3(null, new InterformListener() {
            public void action(Object o) {
                codes.add(o);
            }
        });
        Appearance visit = bookVisit("Закрытов");
        page.setAppearance(visit);
        // The close-case button is found by its component name CLOSED_CASE.
        AbstractButton close = BDialogs.find(page, AbstractButton.class, "CLOSED_CASE");
        assertTrue(close.isEnabled());

        close.doClick();
        // The click only changes the page; commitAppearance stores it, and the case is then read
        // back by id to check what was saved.
        page.commitAppearance();
        CaseDisease saved = HospitalDao.findCaseDisease(visit.getCaseDisease().getId());
        assertTrue(saved.getClosedCase());
        assertEquals("J20", saved.getKodDiagnosisClin());
        // Compares whole seconds: integer division of the milliseconds by 1000 drops the fraction,
        // so 10:00:00.750 and 10:00:00.000 give the same count.
        assertEquals(visit.getDateAppear().getTime() / 1000, saved.getDateLeaving().getTime() / 1000);
        // The listener must have received the code 15; the order and any other codes are not
        // checked.
        assertTrue(codes.contains(15));

        // A second click on the same button undoes the closing, and the case's leaving date goes
        // back to null.
        close.doClick();
        assertNull(visit.getCaseDisease().getDateLeaving());

        // Once the case has a later visit, the earlier one may not close it.
        Appearance later = new Appearance();
        // 3600000 ms is one hour, so this visit comes after the first one on the same case.
        later.setDateAppear(new Date(visit.getDateAppear().getTime() + 3600000));
        later.setDoctor(visit.getDoctor());
        later.setCaseDisease(visit.getCaseDisease());
        visit.getCaseDisease().getListAppearance().add(later);
        HospitalDao.saveAppearance(later);
        // Setting the visit again makes the page look at the case anew, which now holds a later
        // visit, so the button turns off.
        page.setAppearance(visit);
        assertFalse(close.isEnabled());
    }

    @Test
    public void dispensaryRegisterOnAndOff() {
        CaseHistoryPanel3 page = new CaseHistoryPanel3(null, new InterformListener() {
            public void action(Object o) {
            }
        });
        Appearance visit = bookVisit("Учетов");
        // The clinical code is set before the page gets the visit; the dispensary record must take
        // J45 from the case, not the visit's J20.
        visit.getCaseDisease().setKodDiagnosisClin("J45");
        visit.getCaseDisease().setDiagnosisClin("Астма");
        page.setAppearance(visit);

        // The answer is given before the call that shows the confirmation dialog; the same order
        // holds for the removal below.
        BDialogs.answer("Да", null);
        page.addToDispensary(null);
        assertNotNull(visit.getCaseDisease().getDispensary());
        // Checked on the case read back from the database, not only on the object in memory.
        assertEquals("J45", HospitalDao.findCaseDisease(visit.getCaseDisease().getId()).getDispensary().getKodDiagnosis());

        BDialogs.answer("Да", null);
        page.removeFromDispensary(null);
        assertNull(HospitalDao.findCaseDisease(visit.getCaseDisease().getId()).getDispensary());
    }

    @Test
    public void printedCaseShowsTheDiaryOfAVisitOpenedAgain() throws Exception {
        final CaseHistoryPanel3 page = new CaseHistoryPanel3(null, new InterformListener() {
            public void action(Object o) {
            }
        });
        Appearance visit = bookVisit("Печатнов");
        Note note = new Note();
        note.setNoteType(1);
        note.setNoteText("Жалобы на кашель.");
        note.setOrderNumber(1);
        // The note is linked both ways to the visit and is stored by the visit's save.
        note.setAppear(visit);
        visit.getListNotes().add(note);
        HospitalDao.saveAppearance(visit);
        page.setAppearance(visit);

        String printed = DJobsTest.previewTexts(new Runnable() {
            public void run() {
                page.printCase(null);
            }
        }).get("NOTE");
        // The note text must be followed by two line breaks and the visit's diagnosis with its
        // code in brackets; the message argument prints the whole text on failure.
        assertTrue(printed, printed.contains("Жалобы на кашель.<br/><br/>Диагноз: Острый бронхит (J20)"));
    }
}
