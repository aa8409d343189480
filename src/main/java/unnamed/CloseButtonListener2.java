/*
 * Forwards clicks on the import dialog's OK button to ImportDialog.closeDialog, which disposes the
 * dialog without importing anything.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener2 implements ActionListener {

    final ImportDialog dialog;

    CloseButtonListener2(ImportDialog aThis) {
        this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.closeDialog(e);
    }
}
