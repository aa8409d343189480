/*
 * Forwards clicks on DiagnosisDialog's done button to saveAndClose, passing the action event along
 * unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DoneListener implements ActionListener {

    final DiagnosisDialog dialog;

    DoneListener(DiagnosisDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.saveAndClose(e);
    }
}
