/*
 * Keeps only the SettingsDialog passed to its constructor, and each ActionEvent it receives
 * reaches onFontStyleChangedAlt unaltered, with nothing else done.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to SettingsDialog.onFontStyleChangedAlt.
 */
class PanelForwardListener2 implements ActionListener {
			final SettingsDialog owner;

			PanelForwardListener2(SettingsDialog owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onFontStyleChangedAlt(e);
			}
		}
