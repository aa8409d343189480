/*
 * Presents a diary note tab that holds three item panels and shows one at a time. setNoteType
 * picks a panel by index and resets it through activate. getPanel and getNote then read that same
 * selected panel, so the selected index is the state these methods share.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;

public class DiaryPage implements NoteTab {

    /**
     * Order matters: a panel's position in this list is the note type index that setNoteType
     * accepts.
     */
    private List<ItemPanel> tabs = new ArrayList<ItemPanel>();
    private int selectedIndex = 0;

    private Appearance appearance;

    private final Dialog owner;

    public DiaryPage(final Dialog owner) {
        this.owner = owner;
        tabs.add(new FormSectionController(owner));
        tabs.add(new CaseHistoryPanel(owner));
        tabs.add(new CaseHistoryFormPanel(owner));
    }

    @Override
    public List getItems() {
        // Collects each panel's kind in list order, so index i of the result matches panel i.
        List kind = new ArrayList<>();
        for (ItemPanel panel : tabs) {
            kind.add(panel.getKind());
        }
        return kind;
    }

    @Override
    public void setNoteType(int noteType) {
        // -1 falls back to the first panel; any other value outside 0 to 2 makes activate throw
        // IndexOutOfBoundsException.
        if (noteType == -1) noteType = 0;
        selectedIndex = noteType;
        activate();
    }

    @Override
    public String getTitle() {
        return "Дневник";
    }

    @Override
    public String toString() {
        return "Дневник";
    }

    @Override
    public Integer getNoteType() {
        return 1;
    }

    public void setAppearance(Appearance appearance) {
        this.appearance = appearance;
    }

    @Override
    public void activate() {
        tabs.get(selectedIndex).reset();
    }

    @Override
    public Note getNote() {
        Note note = new Note();
        // The note text is the selected panel's title, and the type is fixed at 1.
        note.setNoteText(tabs.get(selectedIndex).getTitle());
        note.setDateCreate(new Date());
        note.setNoteType(1);
        note.setDoctor(LoginSession.getInstance().getDoctor());
        note.setNoteName("Дневник");
        return note;
    }

    @Override
    public JPanel getPanel() {
        return tabs.get(selectedIndex).getPanel();
    }
}
