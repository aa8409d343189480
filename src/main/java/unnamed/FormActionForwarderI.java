package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormActionForwarderI implements ActionListener {
    final SanatoriumReferralPanel target;

    FormActionForwarderI(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Passes each event unchanged to onAssocDiagnosisAction on the panel fixed at
        // construction.
        target.onAssocDiagnosisAction(event);
    }
}
