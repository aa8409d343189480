package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to onDeleteExamPurpose on the owning ExamTreatPlanPanel.
 */
class DeleteExamPurposeAction implements ActionListener {

    final ExamTreatPlanPanel owner;

    DeleteExamPurposeAction(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onDeleteExamPurpose(ev);
    }
}
