/*
 * Passes each action event to ServerSettingsDialog2.onOkClick, which validates the client name and
 * either saves the settings or shows an error.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener2 implements ActionListener {

    final ServerSettingsDialog2 owner;

    OkButtonListener2(ServerSettingsDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onOkClick(evt);
    }
}
