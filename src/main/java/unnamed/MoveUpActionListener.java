/*
 * Relays each button press to the AppearancePanel it was built with, passing the event through and
 * keeping only that owner reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to AppearancePanel.moveNoteUp.
 */
class MoveUpActionListener implements ActionListener {
    final AppearancePanel owner;

    MoveUpActionListener(AppearancePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.moveNoteUp(e);
    }
}
