/*
 * Action listener that passes every click event, unchanged, straight to the owning
 * SickLeavePanel's onToWorkDateCalendar handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToWorkDateListener implements ActionListener {
	final SickLeavePanel owner;

	ToWorkDateListener(SickLeavePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.onToWorkDateCalendar(evt);
	}
}
