package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attached to concomitantCodeButton; passes each event unchanged to pickConcomitantCode on the panel.
 */
class ChCloseListener implements ActionListener {
    final SanatoriumReferralPanel target;

    ChCloseListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.pickConcomitantCode(event);
    }
}
