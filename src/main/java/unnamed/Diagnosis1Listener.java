/*
 * Passes each action event to onDiagnosis1Action on the SanatoriumCardPanel given at construction,
 * keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Diagnosis1Listener implements ActionListener {

    final SanatoriumCardPanel owner;

    Diagnosis1Listener(SanatoriumCardPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onDiagnosis1Action(evt);
    }
}
