/*
 * Forwards clicks on the outer-cause code's edit button to the owning dialog's onOuterCodeEdit,
 * passing the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OuterCodeEditListener implements ActionListener {

	OuterCodeEditListener(DiagnosisDialog2 paramDiagnosisDialog) {
		super();
		this.dialog = paramDiagnosisDialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		dialog.onOuterCodeEdit(actionEvent);
	}

	final DiagnosisDialog2 dialog;

}
