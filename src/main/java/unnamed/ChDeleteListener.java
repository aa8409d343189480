package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attached to invDiagnosisCodeButton; passes each event unchanged to pickInvDiagnosisCode on the panel.
 */
class ChDeleteListener implements ActionListener {
    final SanatoriumReferralPanel target;

    ChDeleteListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.pickInvDiagnosisCode(event);
    }
}
