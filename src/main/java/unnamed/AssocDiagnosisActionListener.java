/*
 * Forwards each action event it receives to the onAssocDiagnosisAction method of the
 * SanatoriumReferralPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AssocDiagnosisActionListener implements ActionListener {
    final SanatoriumReferralPanel target;

    AssocDiagnosisActionListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onAssocDiagnosisAction(event);
    }
}
