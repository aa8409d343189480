/*
 * Forwards ready-button clicks to BloodAnalysisDialog.onReadyClicked, which checks the date,
 * builds the report and closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReadyButtonListener implements ActionListener {

    final BloodAnalysisDialog dialog;

    ReadyButtonListener(BloodAnalysisDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onReadyClicked(evt);
    }
}
