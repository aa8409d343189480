/*
 * Routes focus changes of one component to the owning appearance panel: gained focus goes to
 * onIframeTextGotFocus, lost focus to onIframeTextLostFocus.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class IframeTextFocusListener extends FocusAdapter {

	final AppearancePanel owner;

	IframeTextFocusListener(AppearancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void focusGained(FocusEvent e) {
		owner.onIframeTextGotFocus(e);
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.onIframeTextLostFocus(e);
	}
}
