/*
 * Forwards a button's action event to the about dialog's onRegisterClicked handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RegisterActionListener implements ActionListener {

    final AboutDialog dialog;

    RegisterActionListener(AboutDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        dialog.onRegisterClicked(e);
    }

}
