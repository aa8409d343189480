/*
 * Forwards each action event unchanged to the owning appearance panel's copyKodToDiagnosis
 * handler, passing the event through.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyKodListener implements ActionListener {

	final AppearancePanel owner;

	CopyKodListener(AppearancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.copyKodToDiagnosis(e);
	}
}
