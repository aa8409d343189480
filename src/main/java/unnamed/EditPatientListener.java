/*
 * Forwards clicks of the panel's edit button to onEditPatient on the owning CaseHistoryPanel2.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditPatientListener implements ActionListener {
    
    final CaseHistoryPanel2 owner;

    EditPatientListener(CaseHistoryPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onEditPatient(e);
    }
    
}
