/*
 * Forwards each action event from the exit button to the owning insurance dialog's onExit, which
 * disposes the window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsuranceDialogExitListener implements ActionListener {

	final InsuranceDialog owner;

	InsuranceDialogExitListener(InsuranceDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onExit(e);
	}
}
