/*
 * Forwards every action event, unchanged, to refreshResults on the EpicrisisPanel supplied at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TherapyActionListener2 implements ActionListener {
		final EpicrisisPanel owner;

		TherapyActionListener2(EpicrisisPanel owner) {
			this.owner = owner;
		}

		public void actionPerformed(ActionEvent event) { owner.refreshResults(event); }
	}
