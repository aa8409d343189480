/*
 * Keeps the panel's selected note and note text in step with the results table selection.
 */
package unnamed;

import casehistory.entity.forTable.NoteForTableSearch;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Слушатель событий выделения строки результатов
 */
class ResultSelectionListener implements ListSelectionListener {

    final DiagnosisSearchPanel panel;

    ResultSelectionListener(DiagnosisSearchPanel panel) {
        this.panel = panel;
    }

    public void valueChanged(ListSelectionEvent e) {
        // When the table reports no value, the else branch clears the text area.
        if (panel.resultsTable.getTable().getValue() != null) {
            NoteForTableSearch note =
                    (NoteForTableSearch) panel.resultsTable.getTable().getValue();
            //формируем сквозной прямой поиск по идентификатору осмотра
            panel.selectedNote = HospitalDao.findNote(note.getId());
            panel.noteTextArea.setText(panel.selectedNote.getNoteText());
        }
        else {
            panel.noteTextArea.setText("");
        }
    }}
