/*
 * Routes clicks on the urine dialog's Готово button to onOkClicked, which checks the date and
 * builds the result.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UrineDialogOkListener implements ActionListener {

    final UrineAnalysisDialog dialog;

    UrineDialogOkListener(UrineAnalysisDialog urineAnalysisDialog) {
        dialog = urineAnalysisDialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.onOkClicked(e);
    }
}
