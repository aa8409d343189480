/*
 * Attached to the cabinet combo box, it forwards each selection to onCabinetChanged, which reloads
 * the doctors and the week grid.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CabinetSelectListener implements ActionListener {

	final SchedulePanel owner;

	CabinetSelectListener(SchedulePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onCabinetChanged(e);
	}
}
