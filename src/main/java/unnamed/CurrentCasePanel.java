/*
 * Lists notes of the chosen type in a one-column table and shows the selected note's text next to
 * it. The notes come from every non-deleted appearance in the case that owns the given appearance.
 * A caller sets the appearance and note type, then calls refresh, which rebuilds the table on the
 * calling thread. CurrentCaseSelectionListener fills selectedNote and the text area from the table
 * selection, and getNote hands that note back.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;
import casehistory.entity.forTable.NoteForTableSearch;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import ru.medsoftpro.util.table.PanelWithTable;

public class CurrentCasePanel extends JPanel implements NoteProvider {

    private Appearance appearance;
    private Integer noteType;
    /**
     * Written by CurrentCaseSelectionListener from the table selection. It stays null until a row
     * is chosen, and getNote returns it as is.
     */
    Note selectedNote = null;

    /**
     * Creates new form CurrentCasePanel
     */
    public CurrentCasePanel() {
        initComponents();
        // One column with width 100; loadNotes supplies the rows as NoteForTableSearch objects.
        table.createTableModel(
                new String[]{"Дата"},
                new Integer[]{100});
        table.getTable().getSelectionModel().addListSelectionListener(new CurrentCaseSelectionListener(this));
    }

    @Override
    public void setAppearance(Appearance source) {
        this.appearance = source;
    }

    @Override
    public void setNoteType(Integer index) {
        noteType = index;
    }

    @Override
    public Note getNote() {
        return selectedNote;
    }

    @Override
    public void refresh() {
        loadNotes();
    }

    private void loadNotes() {
        // With no appearance set there is no case to read, so refresh leaves the table as it was.
        if (appearance == null) {
            return;
        }
        List notes = new ArrayList<>();
        // Walks every appearance of the case, not only the one that was set, so notes from sibling
        // appearances are listed too. The loop variable shadows the field.
        for (Appearance appearance : (List<Appearance>) appearance.getCaseDisease().getListAppearance()) {
            // A null deleted flag counts as not deleted.
            if (appearance.getDeleted() != null && appearance.getDeleted()) {
                continue;
            }
            for (Note note : (List<Note>) appearance.getListNotes()) {
                // Compares the note's type to noteType with equals, so while noteType is still
                // null no note matches.
                if (note.getNoteType().equals(noteType)) {
                    // Each row wraps its note; the row's id is what the selection listener later
                    // uses to load the full note.
                    notes.add(new NoteForTableSearch(note, 11));
                }
            }
        }
        // Hands the collected rows to the table panel even when none matched.
        table.updateTable(notes);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
        // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        table = new PanelWithTable();
        textScroll = new javax.swing.JScrollPane();
        noteTextArea = new JTextArea();
        separator = new javax.swing.JSeparator();

        setMinimumSize(new java.awt.Dimension(700, 520));
        setPreferredSize(new java.awt.Dimension(700, 520));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        add(table, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 100, 490));

        noteTextArea.setEditable(false);
        noteTextArea.setColumns(20);
        noteTextArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        noteTextArea.setLineWrap(true);
        noteTextArea.setRows(5);
        textScroll.setViewportView(noteTextArea);

        add(textScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 570, 490));
        add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 680, 10));
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane textScroll;
    private javax.swing.JSeparator separator;
    PanelWithTable table;
    JTextArea noteTextArea;
    // End of variables declaration//GEN-END:variables

}
