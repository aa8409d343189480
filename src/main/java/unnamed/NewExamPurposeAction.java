package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to onNewExamPurpose on the owning ExamTreatPlanPanel.
 */
class NewExamPurposeAction implements ActionListener {

    final ExamTreatPlanPanel owner;

    NewExamPurposeAction(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onNewExamPurpose(ev);
    }
}
