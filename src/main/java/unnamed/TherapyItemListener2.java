/*
 * Passes every item state change, whether selection or deselection, to onClosedChanged on the
 * EpicrisisPanel given at construction.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TherapyItemListener2 implements ItemListener {
        final EpicrisisPanel owner;

        TherapyItemListener2(EpicrisisPanel owner) {
            this.owner = owner;
        }

        public void itemStateChanged(ItemEvent event) {
            owner.onClosedChanged(event);
        }
    }
