/*
 * Forwards each item state change it receives to the dialog's onSecondItemChanged, unchanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateRelayTwo implements ItemListener {

    final DateRangeDialog panel;

    ItemStateRelayTwo(DateRangeDialog dialog) {
        panel = dialog;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onSecondItemChanged(event);
    }
}
