/*
 * Action listener that forwards each button click, event included, to the owning
 * ExtractTalonPanel's openGiveDateCalendar.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiveDateButtonListener implements ActionListener {
	final ExtractTalonPanel owner;

	GiveDateButtonListener(ExtractTalonPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.openGiveDateCalendar(evt);
	}
}
