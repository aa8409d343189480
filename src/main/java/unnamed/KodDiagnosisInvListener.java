/*
 * Passes each action event to onKodDiagnosisInvClick on the SanatoriumCardPanel given at
 * construction, keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KodDiagnosisInvListener implements ActionListener {

    final SanatoriumCardPanel owner;

    KodDiagnosisInvListener(SanatoriumCardPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onKodDiagnosisInvClick(evt);
    }
}
