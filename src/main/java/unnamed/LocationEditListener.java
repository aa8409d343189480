/*
 * Forwards each action event to the owning location panel's onEdit, which opens the location edit
 * dialog for the selected row.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocationEditListener implements ActionListener {

	final LocationPanel owner;

	LocationEditListener(LocationPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onEdit(e);
	}
}
