/*
 * Forwards clicks of the patient button to onSearchPatient, which opens the search dialog on the
 * owning panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchPatientListener implements ActionListener {
    
    final CaseHistoryPanel2 owner;

    SearchPatientListener(CaseHistoryPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onSearchPatient(e);
    }
    
}
