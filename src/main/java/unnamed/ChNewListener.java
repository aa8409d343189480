package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attached to docDateButton; passes each event unchanged to pickDocDate on the panel.
 */
class ChNewListener implements ActionListener {
    final SanatoriumReferralPanel target;

    ChNewListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.pickDocDate(event);
    }
}
