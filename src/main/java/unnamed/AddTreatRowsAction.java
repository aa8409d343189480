package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to onAddTreatRows on the owning ExamTreatPlanPanel.
 */
class AddTreatRowsAction implements ActionListener {

    final ExamTreatPlanPanel owner;

    AddTreatRowsAction(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onAddTreatRows(ev);
    }
}
