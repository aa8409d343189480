/*
 * Builds a visit with two ordered notes, opens it in an AppearancePanel on the event thread, and
 * moves the first note down. It then checks the new order in three places: the notes table, the
 * diary text in the note editor, and the order numbers stored in the database.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.table.PanelWithTable;

/** The visit screen; moving a note reorders the notes and the diary built from them. */
public class BVisitTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    /**
     * Adds the note to the appearance's list only; it is stored when the appearance is saved, and
     * order sets both its order number and its name.
     */
    private static Note note(Appearance appearance, int order, String text) {
        Note note = new Note();
        note.setNoteName("Осмотр " + order);
        note.setNoteText(text);
        note.setNoteType(0);
        note.setOrderNumber(order);
        note.setAppear(appearance);
        appearance.getListNotes().add(note);
        return note;
    }

    @Test
    public void movingANoteDownSwapsItWithTheNextInTheDiary() throws Exception {
        Appearance created = BJournalTest.visit(BJournalTest.cabinet("Визит"), "Бвизит", new Date());
        // The visit is given the currently logged-in doctor before it is saved.
        created.setDoctor(LoginSession.getInstance().getDoctor());
        note(created, 1, "Жалобы на кашель.");
        note(created, 2, "Назначено лечение.");
        HospitalDao.saveAppearance(created);
        HospitalDao.closeSession();
        // Only the id is kept; the panel loads the visit by id after the session has been closed.
        final Integer id = created.getId();

        BDialogs.onEdt(new Runnable() {
            public void run() {
                AppearancePanel panel = new AppearancePanel();
                panel.setAppearance(HospitalDao.findAppearance(id), true);
                PanelWithTable notes = BDialogs.find(panel, PanelWithTable.class, null);
                // Selects row 0, the first note, so moveNoteDown moves it below the second.
                notes.setSelectedRow(0);
                panel.moveNoteDown(null);

                assertEquals("Назначено лечение.", ((Note) notes.getTable().getObjectTableModel().getList().get(0)).getNoteText());
                javax.swing.text.Document doc = panel.getNoteEditor().getTextPane().getDocument();
                String diary;
                try {
                    diary = doc.getText(0, doc.getLength());
                } catch (javax.swing.text.BadLocationException e) {
                    throw new AssertionError(e);
                }
                // In the diary text, the treatment note must now come before the cough note.
                assertTrue(diary, diary.indexOf("Назначено") < diary.indexOf("кашель"));
                HospitalDao.closeSession();
                int first = 0;
                // The notes are reread after the session closes, so this checks stored values: the
                // cough note, which had order 1, must now have order 2.
                for (Object o : HospitalDao.findAppearance(id).getListNotes()) {
                    if (((Note) o).getNoteText().contains("кашель")) {
                        first = ((Note) o).getOrderNumber();
                    }
                }
                assertEquals(2, first);
                HospitalDao.closeSession();
            }
        });
    }
}
