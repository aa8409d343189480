/*
 * Forwards clicks of the dialog's find button to onFindAction, which runs a search with the
 * current text.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindButtonListener implements ActionListener {
    
    final PatientSearchDialog owner;

    FindButtonListener(PatientSearchDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onFindAction(e);
    }
    
}
