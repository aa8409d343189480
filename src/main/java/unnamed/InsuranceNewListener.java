/*
 * Forwards each action event to the owning insurance panel's onNew, which opens the edit dialog on
 * a blank record.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsuranceNewListener implements ActionListener {

	final InsurancePanel owner;

	InsuranceNewListener(InsurancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onNew(e);
	}
}
