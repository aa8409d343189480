/*
 * Forwards each ActionEvent to SettingsDialog.onCheckStatCardChanged. It keeps no state beyond the
 * dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelForwardListener5 implements ActionListener {
			final SettingsDialog owner;

			PanelForwardListener5(SettingsDialog owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onCheckStatCardChanged(e);
			}
		}
