/*
 * Forwards each action event unchanged to the owning appearance panel's onDefaultFooter handler,
 * passing the event through.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefaultFooterListener implements ActionListener {

	final AppearancePanel owner;

	DefaultFooterListener(AppearancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onDefaultFooter(e);
	}
}
