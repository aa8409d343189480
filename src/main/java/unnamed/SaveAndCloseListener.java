/*
 * Forwards the Done button's action events to AuthSettingsDialog.saveAndClose, which stores the
 * chosen login mode, persists the session and closes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAndCloseListener implements ActionListener {
    final AuthSettingsDialog dialog;
    SaveAndCloseListener(AuthSettingsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        dialog.saveAndClose(actionEvent);
    }
}
