package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to onAddExamRows on the owning ExamTreatPlanPanel.
 */
class AddExamRowsAction implements ActionListener {

    final ExamTreatPlanPanel owner;

    AddExamRowsAction(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onAddExamRows(ev);
    }
}
