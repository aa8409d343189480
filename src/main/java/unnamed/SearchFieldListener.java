/*
 * Forwards Enter in the search field (its action event) to onSearchFieldAction, which reruns the
 * search with the current text.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchFieldListener implements ActionListener {
    
    final PatientSearchDialog owner;

    SearchFieldListener(PatientSearchDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onSearchFieldAction(e);
    }
    
}
