/*
 * Forwards edit button clicks to the owning CheckEditPanel's onEditAction handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener {

    final CheckEditPanel owner;

    EditActionListener(CheckEditPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.onEditAction(evt);
    }

}
