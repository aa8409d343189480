/*
 * Forwards each action event it receives to the onInvDiagnosisAction method of the
 * SanatoriumReferralPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvDiagnosisActionListener implements ActionListener {
    final SanatoriumReferralPanel target;

    InvDiagnosisActionListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onInvDiagnosisAction(event);
    }
}
