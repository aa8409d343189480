/*
 * Keeps only the SettingsDialog passed to its constructor, and each ActionEvent it receives
 * reaches onFontNameChanged unaltered, with nothing else done.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to SettingsDialog.onFontNameChanged.
 */
class PanelForwardListener1 implements ActionListener {
			final SettingsDialog owner;

			PanelForwardListener1(SettingsDialog owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onFontNameChanged(e);
			}
		}
