/*
 * Forwards clicks on the trauma clear button to the dialog's onTraumaClear, which empties the
 * trauma type selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TraumaClearListener implements ActionListener {

	TraumaClearListener(DiagnosisDialog2 paramDiagnosisDialog) {
		super();
		this.dialog = paramDiagnosisDialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		dialog.onTraumaClear(actionEvent);
	}

	final DiagnosisDialog2 dialog;

}
