/*
 * Forwards each action event from AuthSettingsDialog's change-user button to its changeUser
 * method, which handles switching the signed-in doctor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeUserListener implements ActionListener {
    final AuthSettingsDialog dialog;
    ChangeUserListener(AuthSettingsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        dialog.changeUser(actionEvent);
    }
}
