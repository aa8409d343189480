/*
 * Forwards every item-state change of wardCombo in FilterDialog2, both deselection and selection
 * events, to onWardChanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class WardItemListener implements ItemListener {
			final FilterDialog2 owner;

			WardItemListener(FilterDialog2 owner) {
				this.owner = owner;
			}

			public void itemStateChanged(ItemEvent e) {
				owner.onWardChanged(e);
			}
		}
