/*
 * Marks the owning insurance panel as modified whenever the edit form reports a change; the passed
 * object is ignored.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class InsuranceChangeListener implements InterformListener {

	final InsurancePanel owner;

	InsuranceChangeListener(InsurancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void action(Object obj) {
		owner.modified = true;
	}
}
