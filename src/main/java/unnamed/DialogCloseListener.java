/*
 * Closes the person selection dialog from its window close button, stopping the list panel's
 * loading before the dialog is disposed.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter {
    final PersonSelectDialog dialog;

    DialogCloseListener(PersonSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent we) {
        this.dialog.listPanel.cancelLoading();
        this.dialog.dispose();
    }
}
