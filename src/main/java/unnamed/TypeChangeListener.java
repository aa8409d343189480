/*
 * Item listener that passes every selection change event straight to the owning SickLeavePanel's
 * onTypeChanged handler.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TypeChangeListener implements ItemListener {
	final SickLeavePanel owner;

	TypeChangeListener(SickLeavePanel owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent evt) {
		owner.onTypeChanged(evt);
	}
}
