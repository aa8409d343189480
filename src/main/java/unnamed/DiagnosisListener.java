/*
 * Passes each action event to onDiagnosisAction on the SanatoriumCardPanel given at construction,
 * keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiagnosisListener implements ActionListener {

    final SanatoriumCardPanel owner;

    DiagnosisListener(SanatoriumCardPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onDiagnosisAction(evt);
    }
}
