/*
 * Forwards visitStartButton clicks in FilterDialog2 to onVisitStartCalendar, which hands the visit
 * start field to SOptionPane.setDateFromCalendarInField.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VisitStartCalendarListener implements ActionListener {
			final FilterDialog2 owner;

			VisitStartCalendarListener(FilterDialog2 owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onVisitStartCalendar(e);
			}
		}
