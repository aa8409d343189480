/*
 * Opens the ambulatory card with no appearance, searches for a patient through the dialog that
 * onSearchPatient shows, and checks that the patient's case appears with today's date and its note
 * text in the editor. The search dialog is driven by a step registered with whenShown. Because the
 * results arrive later, a separate thread waits for the row, then selects it and clicks ОК on the
 * event thread.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Appearance;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** The ambulatory card (CaseHistoryPanel2): patient search, the case list and a case's view. */
public class CCardTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    /**
     * Polls up to 100 times at 100 ms, about ten seconds, and stops early once there are at least
     * rows rows; the assert then requires exactly rows.
     */
    private static void waitForRows(JTable table, int rows) throws InterruptedException {
        for (int i = 0; i < 100 && table.getRowCount() < rows; i++) {
            Thread.sleep(100);
        }
        assertEquals(rows, table.getRowCount());
    }

    @Test
    public void foundPatientsCaseIsShown() throws Exception {
        Appearance visit = CPatientPageTest.bookVisit("Карточкин");
        // The note text is saved so the case view can be checked for it at the end.
        visit.setNoteText("Жалоб нет.");
        HospitalDao.saveAppearance(visit);
        CaseHistoryPanel2 card = new CaseHistoryPanel2(null, null);
        card.setAppearance(null);

        BDialogs.whenShown(new BDialogs.Step() {
            public void on(final JDialog dialog) {
                JTextField search = BDialogs.find(dialog, JTextField.class, null);
                search.setText("Карточкин");
                search.postActionEvent();
                // The wait runs on its own thread rather than inside the step; the selection and
                // the click go back through invokeAndWait because they touch Swing components.
                new Thread() {
                    public void run() {
                        try {
                            waitForRows(BDialogs.find(dialog, JTable.class, null), 1);
                            javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    BDialogs.find(dialog, JTable.class, null).setRowSelectionInterval(0, 0);
                                    BDialogs.button(dialog, "ОК").doClick();
                                }
                            });
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }.start();
            }
        });
        card.onSearchPatient(null);

        waitForRows(card.casesTable.getTable(), 1);
        JTable cases = card.casesTable.getTable();
        // The date cell is read through its renderer, so the check is against the displayed text
        // in the default locale's date format.
        JLabel date = (JLabel) cases.prepareRenderer(cases.getCellRenderer(0, 0), 0, 0);
        assertEquals(DateFormat.getDateInstance().format(new Date()), date.getText());
        card.casesTable.getTable().setRowSelectionInterval(0, 0);
        // Selecting the case row makes it the card's selected disease, and its text appears in the
        // edit panel.
        assertEquals(visit.getCaseDisease().getId(), card.getSelectedDisease().getId());
        javax.swing.text.Document shown = card.editPanel.getTextPane().getDocument();
        assertTrue(shown.getText(0, shown.getLength()).contains("Жалоб нет."));
    }
}
