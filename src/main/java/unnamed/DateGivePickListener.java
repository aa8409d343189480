/*
 * Forwards each action event it receives to the pickDateGive method of the SanatoriumReferralPanel
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DateGivePickListener implements ActionListener {
    final SanatoriumReferralPanel target;

    DateGivePickListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.pickDateGive(event);
    }
}
