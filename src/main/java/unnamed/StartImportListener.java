/*
 * Forwards clicks on the import dialog's start button to ImportDialog.startImport, which checks
 * the selection and runs the import.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartImportListener implements ActionListener {

    final ImportDialog dialog;

    StartImportListener(ImportDialog aThis) {
        this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.startImport(e);
    }
}
