package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to openSamplingDateCalendar on the owning ExamDirectionPanel.
 */
class OpenSamplingDateListener implements ActionListener {

    final ExamDirectionPanel owner;

    OpenSamplingDateListener(ExamDirectionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.openSamplingDateCalendar(ev);
    }
}
