/*
 * Attached to the doctor combo box, it forwards each action event to the panel's handleEvent,
 * whose body is empty.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CabinetComboListener implements ActionListener {
	final SchedulePanel owner;

	CabinetComboListener(SchedulePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.handleEvent(e);
	}
}
