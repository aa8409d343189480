/*
 * Attached to the delete button, it forwards every action event to the owning panel's
 * onDeleteClick.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener implements ActionListener {
	final SchedulePanel owner;

	DeleteActionListener(SchedulePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onDeleteClick(e);
	}
}
