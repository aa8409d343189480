package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every item state change to the owner's onIssueRadioItem handler.
 */
class OperationTypeItemListener implements ItemListener {

	final DisabilityNotePanel owner;

	OperationTypeItemListener(final DisabilityNotePanel owner$) {
		owner = owner$;
	}

	@Override
	public void itemStateChanged(ItemEvent evt) {
		owner.onIssueRadioItem(evt);
	}

}
