package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every item state change to the owner's onVkRadioItem handler.
 */
class ItemSelectionListener implements ItemListener {

	final DisabilityNotePanel owner;

	ItemSelectionListener(final DisabilityNotePanel owner$) {
		owner = owner$;
	}

	@Override
	public void itemStateChanged(ItemEvent evt) {
		owner.onVkRadioItem(evt);
	}

}
