/*
 * Passes each action event to onKodDiagnosis2Click on the SanatoriumCardPanel given at
 * construction, keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KodDiagnosis2Listener implements ActionListener {

    final SanatoriumCardPanel owner;

    KodDiagnosis2Listener(SanatoriumCardPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onKodDiagnosis2Click(evt);
    }
}
