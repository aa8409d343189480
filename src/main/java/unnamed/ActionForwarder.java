/*
 * Passes every action event it receives to the owning PrescriptionForm's onDateButtonClicked
 * handler, keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {

    final PrescriptionForm owner;

    ActionForwarder(PrescriptionForm owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onDateButtonClicked(evt);
    }
}
