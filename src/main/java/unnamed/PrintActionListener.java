/*
 * Routes the print button's action event to NoteEditPanel.print, which builds and shows the
 * preview; NoteEditPanel attaches it in buildUi.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintActionListener implements ActionListener
    {
        final NoteEditPanel owner;

        PrintActionListener(NoteEditPanel owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent event) {
            owner.print(event);
        }

    }
