/*
 * Contract for an entry in the note-type list: NoteTypeSelectionPanel casts selections to it,
 * reads its type and title, and activates it.
 */
package unnamed;

import casehistory.entity.Note;

import java.util.List;

import javax.swing.JPanel;

public interface NoteTypeChoice
{
    public abstract String getTitle();

    public abstract Integer getNoteType();

    public abstract void activate();

    public abstract Note getNote();

    public abstract JPanel getPanel();

    public abstract List getItems();

    public abstract void setNoteType(final int noteType);
}
