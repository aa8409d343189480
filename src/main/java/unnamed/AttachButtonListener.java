/*
 * Forwards each click of the attach button to DispensaryCaseChoiceDialog.onAttachClick, which
 * records the choice and closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AttachButtonListener implements ActionListener {

    final DispensaryCaseChoiceDialog dialog;

    AttachButtonListener(DispensaryCaseChoiceDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onAttachClick(evt);
    }
}
