/*
 * Passes every OK-button click on to the owning EcgDialog's onOkClicked, holding only that dialog
 * reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EcgOkListener implements ActionListener {

    final EcgDialog dialog;

    EcgOkListener(EcgDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onOkClicked(event);
    }
}
