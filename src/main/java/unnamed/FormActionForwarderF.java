package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormActionForwarderF implements ActionListener {
    final SanatoriumReferralPanel target;

    FormActionForwarderF(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Passes each event unchanged to onGuardianAction on the panel fixed at construction.
        target.onGuardianAction(event);
    }
}
