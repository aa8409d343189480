/*
 * Passes every item event unchanged to ComplaintTab.onStateChanged on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionsStateListener implements ItemListener {

    final ComplaintTab panel;

    OptionsStateListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        panel.onStateChanged(e);
    }
}
