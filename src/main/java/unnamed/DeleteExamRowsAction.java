package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to onDeleteExamRows on the owning ExamTreatPlanPanel.
 */
class DeleteExamRowsAction implements ActionListener {

    final ExamTreatPlanPanel owner;

    DeleteExamRowsAction(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onDeleteExamRows(ev);
    }
}
