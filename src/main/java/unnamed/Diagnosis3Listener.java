/*
 * Passes each action event to onDiagnosis3Action on the SanatoriumCardPanel given at construction,
 * keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Diagnosis3Listener implements ActionListener {

    final SanatoriumCardPanel owner;

    Diagnosis3Listener(SanatoriumCardPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onDiagnosis3Action(evt);
    }
}
