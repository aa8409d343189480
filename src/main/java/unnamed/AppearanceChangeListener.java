/*
 * Reacts to every key release by calling the owning appearance panel's notifyChanged, whichever
 * key it was.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AppearanceChangeListener extends KeyAdapter {

	final AppearancePanel owner;

	AppearanceChangeListener(AppearancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		owner.notifyChanged();
	}
}
