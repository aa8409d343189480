/*
 * Forwards each action event to the owning location panel's onClear, which asks before erasing the
 * selected room location.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocationClearListener implements ActionListener {

	final LocationPanel owner;

	LocationClearListener(LocationPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onClear(e);
	}
}
