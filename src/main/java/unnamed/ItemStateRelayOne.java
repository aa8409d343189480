/*
 * Forwards each item state change it receives to the dialog's onFirstItemChanged, unchanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateRelayOne implements ItemListener {

    final DateRangeDialog panel;

    ItemStateRelayOne(DateRangeDialog dialog) {
        panel = dialog;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onFirstItemChanged(event);
    }
}
