/*
 * Passes every item state change, whether selection or deselection, to onDisabilityChanged on the
 * owning EpicrisisPanel.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TherapyItemListener1 implements ItemListener
    {
        final EpicrisisPanel owner;

        TherapyItemListener1(EpicrisisPanel owner) {
            this.owner = owner;
        }

        public void itemStateChanged(ItemEvent event)
        { owner.onDisabilityChanged(event); }
    }
