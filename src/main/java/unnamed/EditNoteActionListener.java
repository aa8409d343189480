/*
 * Keeps a final reference to the AppearancePanel given at construction and passes it each action
 * event as received, with no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to AppearancePanel.editNote.
 */
class EditNoteActionListener implements ActionListener {
    final AppearancePanel owner;

    EditNoteActionListener(AppearancePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.editNote(e);
    }
}
