/*
 * Forwards each action event to the owning insurance panel's onEdit, which opens the edit dialog
 * for the selected row.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsuranceEditListener implements ActionListener {

	final InsurancePanel owner;

	InsuranceEditListener(InsurancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onEdit(e);
	}
}
