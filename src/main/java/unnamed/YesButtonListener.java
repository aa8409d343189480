/*
 * Relays every action event through the dialog's static access$000 bridge to its private
 * onYesClicked, which records confirmation and disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class YesButtonListener implements ActionListener {
    final SamePersonDialog dialog;

    YesButtonListener(SamePersonDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        SamePersonDialog.access$000(this.dialog, actionEvent);
    }
}
