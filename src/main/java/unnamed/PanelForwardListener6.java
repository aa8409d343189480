/*
 * Forwards each ActionEvent to SettingsDialog.onAllowEditNoteChanged. It keeps no state beyond the
 * dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelForwardListener6 implements ActionListener {
			final SettingsDialog owner;

			PanelForwardListener6(SettingsDialog owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onAllowEditNoteChanged(e);
			}
		}
