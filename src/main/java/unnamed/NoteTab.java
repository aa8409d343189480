package unnamed;

/**
 * A note type page of the note wizard: NoteTypeSelectionPanel lists it as a NoteTypeChoice.
 */
public interface NoteTab extends NoteTypeChoice
{
}
