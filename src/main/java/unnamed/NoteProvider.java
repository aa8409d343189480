/*
 * The contract RecordSourcePanel uses: set an appearance and a note type, call refresh, then read
 * the selected note.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

public interface NoteProvider {
    
    void setAppearance(Appearance appearance);
 
    void setNoteType(Integer noteType);
    
    Note getNote();
    
    void refresh();
}
