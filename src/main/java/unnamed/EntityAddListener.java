/*
 * Action listener that forwards each add action, unchanged, to the owning EntityListPanel's onAdd
 * method and keeps no state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EntityAddListener implements ActionListener {
    final EntityListPanel owner;
    
    EntityAddListener(EntityListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onAdd(e);
    }
}
