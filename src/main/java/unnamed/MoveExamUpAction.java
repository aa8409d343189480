package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to onMoveExamUp on the owning ExamTreatPlanPanel.
 */
class MoveExamUpAction implements ActionListener {

    final ExamTreatPlanPanel owner;

    MoveExamUpAction(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onMoveExamUp(ev);
    }
}
