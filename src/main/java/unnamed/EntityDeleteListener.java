/*
 * Action listener that forwards each delete action, unchanged, to the owning EntityListPanel's
 * onDelete method and keeps no state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EntityDeleteListener implements ActionListener {
    final EntityListPanel owner;
    
    EntityDeleteListener(EntityListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onDelete(e);
    }
}
