/*
 * Passes each action event to onDiagnosis2Action on the SanatoriumCardPanel given at construction,
 * keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Diagnosis2Listener implements ActionListener {

    final SanatoriumCardPanel owner;

    Diagnosis2Listener(SanatoriumCardPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onDiagnosis2Action(evt);
    }
}
