/*
 * Relays every action event to the dialog's onNoClicked, which records a refusal and disposes the
 * dialog; it holds no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoButtonListener implements ActionListener {
    final SamePersonDialog d;

    NoButtonListener(SamePersonDialog dialog) {
        this.d = dialog;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.d.onNoClicked(actionEvent);
    }
}
