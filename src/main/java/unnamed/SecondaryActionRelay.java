package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to DateRangeDialog.onSecondaryAction.
 */
class SecondaryActionRelay implements ActionListener {

    final DateRangeDialog panel;

    SecondaryActionRelay(DateRangeDialog dialog) {
        panel = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onSecondaryAction(event);
    }
}
