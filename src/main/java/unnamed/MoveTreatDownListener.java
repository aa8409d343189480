/*
 * Forwards each action event, unchanged, to the owning ExamTreatPlanPanel's onMoveTreatDown
 * handler; the listener keeps no state beyond that reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveTreatDownListener implements ActionListener {
    
    final ExamTreatPlanPanel owner;
    
    MoveTreatDownListener(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onMoveTreatDown(ev);
    }
}
