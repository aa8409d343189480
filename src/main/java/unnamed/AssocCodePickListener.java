/*
 * Forwards each action event it receives to the pickAssocCode method of the
 * SanatoriumReferralPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AssocCodePickListener implements ActionListener {
    final SanatoriumReferralPanel target;

    AssocCodePickListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.pickAssocCode(event);
    }
}
