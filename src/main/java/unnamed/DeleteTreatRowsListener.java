/*
 * Forwards each action event, unchanged, to the owning ExamTreatPlanPanel's onDeleteTreatRows
 * handler; the listener keeps no state beyond that reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteTreatRowsListener implements ActionListener {
    
    final ExamTreatPlanPanel owner;
    
    DeleteTreatRowsListener(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onDeleteTreatRows(ev);
    }
}
