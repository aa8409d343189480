/*
 * Passes every item event unchanged to ComplaintTab.onToggle on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionsToggleListener implements ItemListener {

    final ComplaintTab panel;

    OptionsToggleListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        panel.onToggle(e);
    }
}
