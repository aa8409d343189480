/*
 * Routes clicks on the X-ray dialog's Готово button to onOkClicked, which checks the date and
 * builds the result.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XRayDialogOkListener implements ActionListener {

    final XRayDialog dialog;

    XRayDialogOkListener(XRayDialog xRayDialog) {
        dialog = xRayDialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.onOkClicked(e);
    }
}
