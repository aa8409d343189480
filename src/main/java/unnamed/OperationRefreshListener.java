package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the owner's onVkClosePaidAction handler.
 */
class OperationRefreshListener implements ActionListener {

	final DisabilityNotePanel owner;

	OperationRefreshListener(final DisabilityNotePanel owner$) {
		owner = owner$;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.onVkClosePaidAction(evt);
	}

}
