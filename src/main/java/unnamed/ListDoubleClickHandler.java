/*
 * Switches the owner's tabs to index 1 only when a mouse click has a click count of exactly two.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ListDoubleClickHandler extends MouseAdapter {

	final PatientCasesPanel owner;

	ListDoubleClickHandler(final PatientCasesPanel owner$) {
		owner = owner$;
	}

	@Override
	public void mouseClicked(MouseEvent evt) {
		if (evt.getClickCount() == 2) {
			owner.tabs.setSelectedIndex(1);
		}
	}

}
