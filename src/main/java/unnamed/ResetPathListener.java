/*
 * Passes each action event to ServerSettingsDialog2.onResetPathClick, which only refills the
 * database folder field with its default.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetPathListener implements ActionListener {

    final ServerSettingsDialog2 owner;

    ResetPathListener(ServerSettingsDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onResetPathClick(evt);
    }
}
