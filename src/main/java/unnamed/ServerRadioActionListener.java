/*
 * Forwards action events from ServerSettingsDialog's server radio button to the dialog's
 * onServerSelected method, alongside the item listener registered on that button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ServerRadioActionListener implements ActionListener {
    final ServerSettingsDialog dialog;
    ServerRadioActionListener(ServerSettingsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onServerSelected(e);
    }
}
