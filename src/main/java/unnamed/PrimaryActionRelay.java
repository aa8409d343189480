/*
 * Forwards each action event it receives to the dialog's onPrimaryAction, unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimaryActionRelay implements ActionListener {

    final DateRangeDialog panel;

    PrimaryActionRelay(DateRangeDialog dialog) {
        panel = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onPrimaryAction(event);
    }
}
