/*
 * Presents the primary examination note tab, which holds three item panels of which one is
 * selected at a time. setAppearance pushes an appearance into every panel, and setNoteType selects
 * and resets one panel. getPanel and getNote both read the panel at the shared selected index.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;

public class VisitPage implements NoteTab {

    /**
     * List position is the index setNoteType expects: 0 for ExamTab, 1 for ComplaintTab, 2 for
     * AnamnesisTab.
     */
    private List<ItemPanel> tabs = new ArrayList<ItemPanel>();
    private int selectedIndex = 0;
    private Appearance appearance;
    private final Dialog owner;

    /**
     * Конструктор
     *
     * @param owner родительский диалог
     */
    public VisitPage(final Dialog owner) {
        this.owner = owner;
        tabs.add(new ExamTab(owner));
        tabs.add(new ComplaintTab(owner));
        tabs.add(new AnamnesisTab(owner));
    }

    @Override
    public List getItems() {
        List kind = new ArrayList<>();
        for (ItemPanel panel : tabs) {
            kind.add(panel.getKind());
        }
        return kind;
    }

    @Override
    public void setNoteType(int noteType) {
        // -1 maps to the first panel; any other value outside 0 to 2 makes activate throw
        // IndexOutOfBoundsException.
        if (noteType == -1) noteType = 0;
        selectedIndex = noteType;
        activate();
    }

    @Override
    public String getTitle() {
        return "Первичный осмотр";
    }

    @Override
    public String toString() {
        return "Первичный осмотр";
    }

    @Override
    public Integer getNoteType() {
        return 1;
    }

    public void setAppearance(Appearance appearance) {
        this.appearance = appearance;
        // Every panel loads the appearance, not only the selected one.
        for (ItemPanel panel : tabs) {
            panel.load(appearance);
        }
    }

    @Override
    public void activate() {
        tabs.get(selectedIndex).reset();
    }

    @Override
    public Note getNote() {
        Note note = new Note();
        // The note text is taken from the selected panel's title; the type is fixed at 1, and the
        // creation date is the current time.
        note.setNoteText(tabs.get(selectedIndex).getTitle());
        note.setDateCreate(new Date());
        note.setNoteType(1);
        note.setDoctor(LoginSession.getInstance().getDoctor());
        note.setNoteName("Первичный осмотр");
        return note;
    }

    @Override
    public JPanel getPanel() {
        return tabs.get(selectedIndex).getPanel();
    }
}
