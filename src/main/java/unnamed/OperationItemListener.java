package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every item state change to the owner's onProlongRadioItem handler.
 */
class OperationItemListener implements ItemListener {

	final DisabilityNotePanel owner;

	OperationItemListener(final DisabilityNotePanel owner$) {
		owner = owner$;
	}

	@Override
	public void itemStateChanged(ItemEvent evt) {
		owner.onProlongRadioItem(evt);
	}

}
