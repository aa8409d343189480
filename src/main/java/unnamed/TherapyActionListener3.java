/*
 * Forwards every action event, unchanged, to openEnterCalendar on the EpicrisisPanel supplied at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TherapyActionListener3 implements ActionListener {
	final EpicrisisPanel owner;

	TherapyActionListener3(EpicrisisPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) { owner.openEnterCalendar(event); }
}
