package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attached to spinalBox; passes each event unchanged to onSpinalAction on the panel.
 */
class ChEditListener implements ActionListener {
    final SanatoriumReferralPanel target;

    ChEditListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onSpinalAction(event);
    }
}
