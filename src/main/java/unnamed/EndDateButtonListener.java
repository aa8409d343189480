/*
 * Action listener that forwards each button click, event included, to the owning
 * ExtractTalonPanel's openEndDateCalendar.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndDateButtonListener implements ActionListener {
	final ExtractTalonPanel owner;

	EndDateButtonListener(ExtractTalonPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.openEndDateCalendar(evt);
	}
}
