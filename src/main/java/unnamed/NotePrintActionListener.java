/*
 * Relays each print button press to the owning AppearancePanel with the event unchanged; the owner
 * reference is its only state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to AppearancePanel.onPrint.
 */
class NotePrintActionListener implements ActionListener {
    final AppearancePanel owner;

    NotePrintActionListener(AppearancePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onPrint(e);
    }
}
