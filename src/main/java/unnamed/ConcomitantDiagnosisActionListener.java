/*
 * Passes each action event unchanged to onConcomitantDiagnosisAction on the
 * SanatoriumReferralPanel given at construction; the listener keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConcomitantDiagnosisActionListener implements ActionListener {
    final SanatoriumReferralPanel target;

    ConcomitantDiagnosisActionListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onConcomitantDiagnosisAction(event);
    }
}
