/*
 * Routes focus changes of one component to the owning appearance panel: gained focus goes to
 * onPreambulaTextGotFocus, lost focus to onPreambulaTextLostFocus.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PreambulaTextFocusListener extends FocusAdapter {

	final AppearancePanel owner;

	PreambulaTextFocusListener(AppearancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void focusGained(FocusEvent e) {
		owner.onPreambulaTextGotFocus(e);
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.onPreambulaTextLostFocus(e);
	}
}
