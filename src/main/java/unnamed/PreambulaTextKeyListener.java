/*
 * Forwards every key release, with its event, to the owning appearance panel's
 * onPreambulaTextKeyReleased handler.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PreambulaTextKeyListener extends KeyAdapter {

	final AppearancePanel owner;

	PreambulaTextKeyListener(AppearancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		owner.onPreambulaTextKeyReleased(e);
	}
}
