/*
 * Forwards clicks of the refresh button to onRefreshAction, which clears the search text and
 * reloads the full list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshButtonListener implements ActionListener {
    
    final PatientSearchDialog owner;

    RefreshButtonListener(PatientSearchDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onRefreshAction(e);
    }
    
}
