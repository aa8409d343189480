/*
 * Action listener that passes every click event straight to the owning SickLeavePanel's
 * onGiveDateCalendar handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiveDateListener implements ActionListener {
	final SickLeavePanel owner;

	GiveDateListener(SickLeavePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.onGiveDateCalendar(evt);
	}
}
