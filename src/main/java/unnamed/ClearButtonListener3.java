/*
 * Forwards clearButton clicks in FilterDialog2 to onClear, which empties the widgets without
 * touching the saved filter.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearButtonListener3 implements ActionListener {
			final FilterDialog2 owner;

			ClearButtonListener3(FilterDialog2 owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onClear(e);
			}
		}
