/*
 * Action listener that passes every click event straight to the owning SickLeavePanel's
 * onBeginDateCalendar handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BeginDateListener implements ActionListener {
	final SickLeavePanel owner;

	BeginDateListener(SickLeavePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.onBeginDateCalendar(evt);
	}
}
