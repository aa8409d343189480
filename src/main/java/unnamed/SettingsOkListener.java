/*
 * Forwards each action event to the owning settings dialog's onOkClicked handler, passing the
 * event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsOkListener implements ActionListener {

	final SettingsDialog owner;

	SettingsOkListener(SettingsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onOkClicked(e);
	}
}
