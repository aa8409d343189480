/*
 * Passes clicks on FilterDialog2's birthToButton straight to its onBirthToCalendar handler, with
 * the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BirthToCalendarListener implements ActionListener {
			final FilterDialog2 owner;

			BirthToCalendarListener(FilterDialog2 owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onBirthToCalendar(e);
			}
		}
