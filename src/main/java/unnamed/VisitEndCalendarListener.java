/*
 * Forwards visitEndButton clicks in FilterDialog2 to onVisitEndCalendar, which hands the visit end
 * field to SOptionPane.setDateFromCalendarInField.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VisitEndCalendarListener implements ActionListener {
			final FilterDialog2 owner;

			VisitEndCalendarListener(FilterDialog2 owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onVisitEndCalendar(e);
			}
		}
