/*
 * Re-evaluates the insurance panel's edit and delete button states on every table selection change
 * event, adjusting ones included.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class InsuranceSelectionListener implements ListSelectionListener {

	final InsurancePanel owner;

	InsuranceSelectionListener(InsurancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void valueChanged(ListSelectionEvent evt) {
		owner.updateButtonStates();
	}
}
