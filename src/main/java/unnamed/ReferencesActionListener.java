/*
 * Forwards each action event unchanged to the owning references dialog's onOk handler, passing the
 * event through.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReferencesActionListener implements ActionListener {

	final ReferencesDialog owner;

	ReferencesActionListener(ReferencesDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onOk(e);
	}
}
