/*
 * Keeps the AppearancePanel fixed at construction and hands it each action event unchanged; it
 * adds no state or logic of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to AppearancePanel.deleteNotes.
 */
class DeleteNotesActionListener implements ActionListener {
    /**
     * Final, so every event reaches the same panel.
     */
    final AppearancePanel owner;

    DeleteNotesActionListener(AppearancePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.deleteNotes(e);
    }
}
