/*
 * Keeps the AppearancePanel fixed at construction and passes it each action event unchanged;
 * moving the note happens in the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to AppearancePanel.moveNoteDown.
 */
class MoveDownActionListener implements ActionListener {
    final AppearancePanel owner;

    MoveDownActionListener(AppearancePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.moveNoteDown(e);
    }
}
