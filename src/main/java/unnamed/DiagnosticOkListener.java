/*
 * Forwards each click of the study dialog's OK button to that dialog's package-private
 * onOkClicked, and keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiagnosticOkListener implements ActionListener {

    final DiagnosticStudyDialog dialog;

    DiagnosticOkListener(DiagnosticStudyDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onOkClicked(event);
    }
}
