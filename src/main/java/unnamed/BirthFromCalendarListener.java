/*
 * Passes clicks on FilterDialog2's birthFromButton straight to its onBirthFromCalendar handler,
 * with the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BirthFromCalendarListener implements ActionListener {
			final FilterDialog2 owner;

			BirthFromCalendarListener(FilterDialog2 owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onBirthFromCalendar(e);
			}
		}
