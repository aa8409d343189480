/*
 * Forwards check box item events to the owning CheckEditPanel's onItemStateChanged handler.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckItemListener implements ItemListener {
    
    final CheckEditPanel owner;

    CheckItemListener(CheckEditPanel owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent evt) {
        owner.onItemStateChanged(evt);
    }

}
