/*
 * Attached to the planned-visit button, it forwards every action event to the owning panel's
 * onPlannedClick.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlannedAppearActionListener implements ActionListener {
	final SchedulePanel owner;

	PlannedAppearActionListener(SchedulePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onPlannedClick(e);
	}
}
