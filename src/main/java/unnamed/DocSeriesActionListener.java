/*
 * Forwards each action event it receives to the onDocSeriesAction method of the
 * SanatoriumReferralPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DocSeriesActionListener implements ActionListener {
    final SanatoriumReferralPanel target;

    DocSeriesActionListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onDocSeriesAction(event);
    }
}
