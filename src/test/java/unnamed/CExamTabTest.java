/*
 * Adds two fluorography results to a case's examinations tab, each through a result dialog
 * answered with Готово. It then moves one exam up and deletes the selected exam, checking the
 * sorted list after each step.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Appearance;
import casehistory.entity.Examination;

import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Test;

/** The examinations tab (ExamPanel) of the patient page. */
public class CExamTabTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    /**
     * Registers the text to type and the Готово reply for the next dialog, so it must be called
     * before the action that opens that dialog.
     */
    private static void enterResult(final String text) {
        BDialogs.answer("Готово", new BDialogs.Step() {
            public void on(JDialog dialog) {
                BDialogs.find(dialog, JTextArea.class, null).setText(text);
            }
        });
    }

    @Test
    public void examsAreAddedMovedAndDeleted() {
        Appearance visit = CPatientPageTest.bookVisit("Исследов");
        ExamPanel tab = new ExamPanel();
        tab.loadCase(visit.getCaseDisease(), visit.getDateAppear());

        enterResult("Норма");
        tab.addFluorography(null);
        // The selection is cleared between the two adds; the asserts below expect the second exam
        // to be last.
        tab.examTable.getTable().clearSelection();
        enterResult("Очаговых теней нет");
        tab.addFluorography(null);
        List<Examination> exams = tab.getSortedExams();
        assertEquals(2, exams.size());
        assertEquals("Флюорография", exams.get(0).getExamName());
        assertEquals("Очаговых теней нет", exams.get(1).getExamText());
        // The second exam is also stored in the case's exam list in the database.
        assertNotNull(HospitalDao.findCaseDisease(visit.getCaseDisease().getId()).getListExams().get(1));

        // No row is passed here: the move acts on the current selection, and the assert shows that
        // the second exam comes to the top.
        tab.moveExamUp(null);
        assertEquals("Очаговых теней нет", ((Examination) tab.getSortedExams().get(0)).getExamText());

        BDialogs.answer("ОК", null);
        // Deletes the exam just moved up, which leaves only Норма.
        tab.deleteExamination(null);
        assertEquals(1, tab.getSortedExams().size());
        assertEquals("Норма", ((Examination) tab.getSortedExams().get(0)).getExamText());
    }
}
