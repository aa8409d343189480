/*
 * Forwards clicks on the concomitant code's edit button to the owning dialog's
 * onConcomitantCodeEdit, passing the event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConcomitantCodeEditListener implements ActionListener {

	ConcomitantCodeEditListener(DiagnosisDialog2 paramDiagnosisDialog) {
		super();
		this.dialog = paramDiagnosisDialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		dialog.onConcomitantCodeEdit(actionEvent);
	}

    final DiagnosisDialog2 dialog;

}
