/*
 * Attached to the accept button, it forwards every action event to the owning panel's
 * onAcceptClick.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AcceptActionListener implements ActionListener {
	final SchedulePanel owner;

	AcceptActionListener(SchedulePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onAcceptClick(e);
	}
}
