/*
 * Forwards the OK button's action event to the owning location edit dialog's onOk, which validates
 * and closes it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocationEditOkListener implements ActionListener {

	final LocationEditDialog owner;

	LocationEditOkListener(LocationEditDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onOk(e);
	}
}
