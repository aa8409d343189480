/*
 * Attached to the print button, it forwards every action event to the owning panel's onPrintClick.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintActionListener2 implements ActionListener {
	final SchedulePanel owner;

	PrintActionListener2(SchedulePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onPrintClick(e);
	}
}
