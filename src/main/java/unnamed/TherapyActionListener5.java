/*
 * Forwards every action event, unchanged, to openProlongFromCalendar on the EpicrisisPanel
 * supplied at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TherapyActionListener5 implements ActionListener {
		final EpicrisisPanel owner;

		TherapyActionListener5(EpicrisisPanel owner) {
			this.owner = owner;
		}

		public void actionPerformed(ActionEvent event) { owner.openProlongFromCalendar(event); }
	}
