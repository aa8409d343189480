/*
 * Keeps the panel passed in at construction and, on each action, calls its addNote on the event
 * dispatch thread with the same event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to AppearancePanel.addNote.
 */
class AddNoteActionListener implements ActionListener {
    final AppearancePanel owner;

    AddNoteActionListener(AppearancePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.addNote(e);
    }
}
