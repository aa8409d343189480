package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Any selection change in one of the plan or catalog tables re-applies the panel's button states.
 */
class SelectionChangeListener implements ListSelectionListener {

    final ExamTreatPlanPanel owner;

    SelectionChangeListener(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        owner.updateButtonStates();
    }
}
