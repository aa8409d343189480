/*
 * Attached to the urgent-visit button, it forwards every action event to the panel's onCitoClick.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExtraAppearActionListener implements ActionListener {
	final SchedulePanel owner;

	ExtraAppearActionListener(SchedulePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onCitoClick(e);
	}
}
