/*
 * Forwards each action event, such as a button click, unchanged to the owning appearance panel's
 * onDefault handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppearanceDefaultListener implements ActionListener {

	final AppearancePanel owner;

	AppearanceDefaultListener(AppearancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onDefault(e);
	}
}
