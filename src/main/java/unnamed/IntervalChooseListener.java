/*
 * Forwards chooseIntervalButton clicks in FilterDialog2 to onChooseInterval, which fills the visit
 * date fields from a DateRangeDialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IntervalChooseListener implements ActionListener {
			final FilterDialog2 owner;

			IntervalChooseListener(FilterDialog2 owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onChooseInterval(e);
			}
		}
