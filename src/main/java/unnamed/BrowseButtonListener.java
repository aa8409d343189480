/*
 * Forwards clicks on the import dialog's browse button to ImportDialog.chooseDatabase, passing the
 * event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseButtonListener implements ActionListener {

    final ImportDialog dialog;

    BrowseButtonListener(ImportDialog aThis) {
        this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.chooseDatabase(e);
    }
}
