package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attached to diagnosisCodeButton; passes each event unchanged to pickDiagnosisCode on the panel.
 */
class ChReloadListener implements ActionListener {
    final SanatoriumReferralPanel target;

    ChReloadListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.pickDiagnosisCode(event);
    }
}
