/*
 * Recomputes the owning LocationPanel's buttons on every selection event, including intermediate
 * adjusting events, because it does not check getValueIsAdjusting.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RefreshOnSelectListener implements ListSelectionListener {
    
    final LocationPanel owner;

    RefreshOnSelectListener(LocationPanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        owner.updateButtons();
    }
    
}
