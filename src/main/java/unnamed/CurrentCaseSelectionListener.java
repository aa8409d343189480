/*
 * Runs on each selection change in CurrentCasePanel's table. It loads the full note for the
 * selected row by id through HospitalDao, stores it as selectedNote and shows its text. With no
 * selected value it blanks the text area and leaves selectedNote as it was.
 */
package unnamed;

import casehistory.entity.forTable.NoteForTableSearch;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class CurrentCaseSelectionListener implements ListSelectionListener {

    final CurrentCasePanel owner;

    CurrentCaseSelectionListener(CurrentCasePanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (owner.table.getTable().getValue() != null) {
            NoteForTableSearch st = (NoteForTableSearch) owner.table.getTable().getValue();
            owner.selectedNote = HospitalDao.findNote(st.getId());
            owner.noteTextArea.setText(owner.selectedNote.getNoteText());
        } else {
            owner.noteTextArea.setText("");
        }
    }
}
