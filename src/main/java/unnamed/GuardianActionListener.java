/*
 * Forwards each action event it receives to the onGuardianAction method of the
 * SanatoriumReferralPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GuardianActionListener implements ActionListener {
    final SanatoriumReferralPanel target;

    GuardianActionListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onGuardianAction(event);
    }
}
