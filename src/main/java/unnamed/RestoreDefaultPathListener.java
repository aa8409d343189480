/*
 * Forwards the restore-default button's action events to
 * ServerSettingsDialog.restoreDefaultDbPath, which resets the database path field to the
 * configured default value.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RestoreDefaultPathListener implements ActionListener {
    final ServerSettingsDialog dialog;
    RestoreDefaultPathListener(ServerSettingsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        dialog.restoreDefaultDbPath(actionEvent);
    }
}
