/*
 * Forwards clicks on NextVisitDialog's done button to its saveAndClose, passing the action event
 * along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextVisitSaveListener implements ActionListener {

    final NextVisitDialog dialog;

    NextVisitSaveListener(NextVisitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.saveAndClose(e);
    }
}
