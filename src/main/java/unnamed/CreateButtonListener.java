/*
 * Forwards each click of the create button to DispensaryCaseChoiceDialog.onCreateNewClick, which
 * marks a new case as chosen and closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateButtonListener implements ActionListener {

    final DispensaryCaseChoiceDialog dialog;

    CreateButtonListener(DispensaryCaseChoiceDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onCreateNewClick(evt);
    }
}
