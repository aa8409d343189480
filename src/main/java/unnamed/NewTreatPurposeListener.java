/*
 * Forwards each action event, unchanged, to the owning ExamTreatPlanPanel's onNewTreatPurpose
 * handler; the listener keeps no state beyond that reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTreatPurposeListener implements ActionListener {
    
    final ExamTreatPlanPanel owner;
    
    NewTreatPurposeListener(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onNewTreatPurpose(ev);
    }
}
