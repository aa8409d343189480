/*
 * Forwards clicks on the main code's edit button to the owning dialog's onMainCodeEdit, passing
 * the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainCodeEditListener implements ActionListener {

	MainCodeEditListener(DiagnosisDialog2 paramDiagnosisDialog) {
		super();
		this.dialog = paramDiagnosisDialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		dialog.onMainCodeEdit(actionEvent);
	}

	final DiagnosisDialog2 dialog;

}
