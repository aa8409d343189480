/*
 * Forwards every action event, unchanged, to openLeaveCalendar on the EpicrisisPanel supplied at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TherapyActionListener4 implements ActionListener {
		final EpicrisisPanel owner;

		TherapyActionListener4(EpicrisisPanel owner) {
			this.owner = owner;
		}

		public void actionPerformed(ActionEvent event) { owner.openLeaveCalendar(event); }
	}
