/*
 * Forwards each action event it receives to the onDocNumberAction method of the
 * SanatoriumReferralPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DocNumberActionListener implements ActionListener {
    final SanatoriumReferralPanel target;

    DocNumberActionListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onDocNumberAction(event);
    }
}
