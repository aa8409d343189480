/*
 * Forwards each action event it receives to the onDiagnosisAction method of the
 * SanatoriumReferralPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiagnosisActionListener implements ActionListener {
    final SanatoriumReferralPanel target;

    DiagnosisActionListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onDiagnosisAction(event);
    }
}
