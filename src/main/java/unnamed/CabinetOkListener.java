/*
 * Forwards clicks on the cabinet dialog's OK button to CabinetDialog.confirmName, which validates
 * the name and closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CabinetOkListener implements ActionListener {

    final CabinetDialog dialog;

    CabinetOkListener(CabinetDialog aThis) {
        this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.confirmName(e);
    }
}
