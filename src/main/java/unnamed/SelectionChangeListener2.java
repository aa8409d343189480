/*
 * Calls the owning AppearancePanel's updateButtonStates on every selection event. The event is not
 * inspected, so intermediate events that are still adjusting trigger it as well.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener2 implements ListSelectionListener {

	SelectionChangeListener2(AppearancePanel paramAppearancePanel) {
		this.owner = paramAppearancePanel;
	}

	@Override
	public void valueChanged(ListSelectionEvent listselectionevent) {
		owner.updateButtonStates();
	}
    final AppearancePanel owner;

}
