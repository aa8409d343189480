/*
 * Forwards clicks of the edit dialog's Done button to EditNoteDialog.onDoneClicked, which keeps
 * the note and closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DoneButtonListener implements ActionListener {

    final EditNoteDialog dialog;
    
    DoneButtonListener(EditNoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onDoneClicked(event);
    }
}
