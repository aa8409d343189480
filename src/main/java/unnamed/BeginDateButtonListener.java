/*
 * Action listener that forwards each button click, event included, to the owning
 * ExtractTalonPanel's openBeginDateCalendar.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BeginDateButtonListener implements ActionListener {
	final ExtractTalonPanel owner;

	BeginDateButtonListener(ExtractTalonPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.openBeginDateCalendar(evt);
	}
}
