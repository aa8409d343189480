/*
 * Forwards the OK button's action events to ServerSettingsDialog.applySettings, which saves the
 * network settings and may restart the program.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener {
    final ServerSettingsDialog dialog;
    OkButtonListener(ServerSettingsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        dialog.applySettings(actionEvent);
    }
}
