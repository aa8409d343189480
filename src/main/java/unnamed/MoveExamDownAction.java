package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to onMoveExamDown on the owning ExamTreatPlanPanel.
 */
class MoveExamDownAction implements ActionListener {

    final ExamTreatPlanPanel owner;

    MoveExamDownAction(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onMoveExamDown(ev);
    }
}
