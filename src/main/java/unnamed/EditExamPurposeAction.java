package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to onEditExamPurpose on the owning ExamTreatPlanPanel.
 */
class EditExamPurposeAction implements ActionListener {

    final ExamTreatPlanPanel owner;

    EditExamPurposeAction(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onEditExamPurpose(ev);
    }
}
