/*
 * Forwards clicks on NextVisitDialog's diagnosis edit button to its openDiagnosisCodePicker,
 * passing the action event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextVisitEditListener implements ActionListener {

    final NextVisitDialog dialog;

    NextVisitEditListener(NextVisitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.openDiagnosisCodePicker(e);
    }
}
