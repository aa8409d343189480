/*
 * Passes every item state change to onSideChanged on the PrescriptionForm given at construction,
 * keeping no other state.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemChangeListener implements ItemListener {

    final PrescriptionForm owner;

    ItemChangeListener(PrescriptionForm owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.onSideChanged(evt);
    }
}
