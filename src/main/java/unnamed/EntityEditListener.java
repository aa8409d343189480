/*
 * Action listener that forwards each edit action, unchanged, to the owning EntityListPanel's
 * onEdit method and keeps no state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EntityEditListener implements ActionListener {
    final EntityListPanel owner;
    
    EntityEditListener(EntityListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onEdit(e);
    }
}
