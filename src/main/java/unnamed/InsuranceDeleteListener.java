/*
 * Forwards each action event to the owning insurance panel's onDelete, which asks for confirmation
 * before flagging a record deleted.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsuranceDeleteListener implements ActionListener {

	final InsurancePanel owner;

	InsuranceDeleteListener(InsurancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onDelete(e);
	}
}
