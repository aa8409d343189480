/*
 * Keeps only the SettingsDialog passed to its constructor, and each ActionEvent it receives
 * reaches onCheckNextAppearChanged unaltered, with nothing else done.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to SettingsDialog.onCheckNextAppearChanged.
 */
class PanelForwardListener4 implements ActionListener {
			final SettingsDialog owner;

			PanelForwardListener4(SettingsDialog owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onCheckNextAppearChanged(e);
			}
		}
