package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormActionForwarderH implements ActionListener {
    final SanatoriumReferralPanel target;

    FormActionForwarderH(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Passes each event unchanged to onDocNumberAction on the panel fixed at construction.
        target.onDocNumberAction(event);
    }
}
