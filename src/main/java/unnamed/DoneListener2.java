/*
 * Passes clicks on the dialog's Готово button to DiagnosisDialog2.onSave, which validates the
 * fields and saves or rejects them.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DoneListener2 implements ActionListener {
    DoneListener2(DiagnosisDialog2 paramDiagnosisDialog) {
        this.dialog = paramDiagnosisDialog;
    }

    @Override
    public void actionPerformed(ActionEvent paramActionEvent) {
        this.dialog.onSave(paramActionEvent);
    }

    final DiagnosisDialog2 dialog;

}
