package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to onDeleteTreatPurpose on the owning ExamTreatPlanPanel.
 */
class DeleteTreatPurposeAction implements ActionListener {

    final ExamTreatPlanPanel owner;

    DeleteTreatPurposeAction(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onDeleteTreatPurpose(ev);
    }
}
