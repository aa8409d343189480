/*
 * Forwards each item-state change of the panel's disability checkbox to
 * DeathEpicrisisPanel.onDisabilityToggled.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DisabilityToggleListener implements ItemListener {

    final DeathEpicrisisPanel panel;

    DisabilityToggleListener(DeathEpicrisisPanel deathepicrisispanel) {
        panel = deathepicrisispanel;
    }

    @Override
    public void itemStateChanged(ItemEvent itemevent) {
        panel.onDisabilityToggled(itemevent);
    }
}
