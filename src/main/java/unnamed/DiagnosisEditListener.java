/*
 * Forwards clicks on DiagnosisDialog's diagnosis edit button to its openDiagnosisCodePicker,
 * passing the action event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiagnosisEditListener implements ActionListener {

    final DiagnosisDialog dialog;

    DiagnosisEditListener(DiagnosisDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.openDiagnosisCodePicker(e);
    }
}
