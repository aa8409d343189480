/*
 * Keeps only the SettingsDialog passed to its constructor, and each ActionEvent it receives
 * reaches onCheckInsurerNameChanged unaltered, with nothing else done.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to SettingsDialog.onCheckInsurerNameChanged.
 */
class PanelForwardListener3 implements ActionListener {
			final SettingsDialog owner;

			PanelForwardListener3(SettingsDialog owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onCheckInsurerNameChanged(e);
			}
		}
