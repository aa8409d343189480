/*
 * Routes each action event to the owner's openCalendar method; OperationPanel attaches it to its
 * calendar button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CalendarButtonListener2 implements ActionListener {

	final OperationPanel owner;

	CalendarButtonListener2(final OperationPanel owner$) {
		owner = owner$;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.openCalendar(evt);
	}

}
