package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the owner's onClosePaidAction handler.
 */
class OperationActionListener implements ActionListener {

	final DisabilityNotePanel owner;

	OperationActionListener(final DisabilityNotePanel owner$) {
		owner = owner$;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.onClosePaidAction(evt);
	}

}
