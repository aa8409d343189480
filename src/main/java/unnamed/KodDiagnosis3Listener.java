/*
 * Passes each action event to onKodDiagnosis3Action on the SanatoriumCardPanel given at
 * construction, keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KodDiagnosis3Listener implements ActionListener {

    final SanatoriumCardPanel owner;

    KodDiagnosis3Listener(SanatoriumCardPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onKodDiagnosis3Action(evt);
    }
}
