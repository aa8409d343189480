/*
 * Forwards each action event from AuthSettingsDialog's change-password button to the dialog's
 * openChangePassword method, passing the event through.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangePasswordListener implements ActionListener {
    final AuthSettingsDialog dialog;
    ChangePasswordListener(AuthSettingsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        dialog.openChangePassword(actionEvent);
    }
}
