package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to onEditTreatPurpose on the owning ExamTreatPlanPanel.
 */
class EditTreatPurposeAction implements ActionListener {

    final ExamTreatPlanPanel owner;

    EditTreatPurposeAction(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onEditTreatPurpose(ev);
    }
}
