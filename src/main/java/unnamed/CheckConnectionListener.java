/*
 * Forwards the check-connection button's action events to ServerSettingsDialog.testConnection,
 * which builds the Derby URL and updates the status label.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckConnectionListener implements ActionListener {
    final ServerSettingsDialog dialog;
    CheckConnectionListener(ServerSettingsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        dialog.testConnection(actionEvent);
    }
}
