/*
 * Forwards each action event to the owning settings dialog's onServerModeSelected handler, passing
 * the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ServerModeListener implements ActionListener {

	final SettingsDialog owner;

	ServerModeListener(SettingsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onServerModeSelected(e);
	}
}
