/*
 * Forwards every key release, with its event, to the owning appearance panel's
 * onIframeTextKeyReleased handler.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IframeTextKeyListener extends KeyAdapter {

	final AppearancePanel owner;

	IframeTextKeyListener(AppearancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		owner.onIframeTextKeyReleased(e);
	}
}
