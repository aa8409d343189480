package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the owner's onVkRadioAction handler.
 */
class ActionCommandListener implements ActionListener {

	final DisabilityNotePanel owner;

	ActionCommandListener(final DisabilityNotePanel owner$) {
		owner = owner$;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.onVkRadioAction(evt);
	}

}
