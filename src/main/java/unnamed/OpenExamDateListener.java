/*
 * Forwards each click, with its unchanged ActionEvent, to openExamDateCalendar on the
 * ExamDirectionPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenExamDateListener implements ActionListener {

    final ExamDirectionPanel panel;

    OpenExamDateListener(ExamDirectionPanel aThis) {
        panel = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.openExamDateCalendar(e);
    }
}
