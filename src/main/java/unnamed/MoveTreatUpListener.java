/*
 * Forwards each action event, unchanged, to the owning ExamTreatPlanPanel's onMoveTreatUp handler;
 * the listener keeps no state beyond that reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveTreatUpListener implements ActionListener {
    
    final ExamTreatPlanPanel owner;
    
    MoveTreatUpListener(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onMoveTreatUp(ev);
    }
}
