/*
 * Passes every action event, unchanged, to the owning DiagnosisSearchDialog's onClearAll handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionForwarder implements ActionListener {

	final DiagnosisSearchDialog owner;

	ButtonActionForwarder(final DiagnosisSearchDialog owner$) {
		owner = owner$;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.onClearAll(evt);
	}

}
