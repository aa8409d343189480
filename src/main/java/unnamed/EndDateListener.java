/*
 * Action listener that passes every click event straight to the owning SickLeavePanel's
 * onEndDateCalendar handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndDateListener implements ActionListener {
	final SickLeavePanel owner;

	EndDateListener(SickLeavePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.onEndDateCalendar(evt);
	}
}
