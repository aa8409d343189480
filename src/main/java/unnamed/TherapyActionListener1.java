/*
 * Forwards every action event, unchanged, to refreshCourse on the EpicrisisPanel supplied at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TherapyActionListener1 implements ActionListener {
		final EpicrisisPanel owner;

		TherapyActionListener1(EpicrisisPanel owner) {
			this.owner = owner;
		}

		public void actionPerformed(ActionEvent event) { owner.refreshCourse(event); }
	}
