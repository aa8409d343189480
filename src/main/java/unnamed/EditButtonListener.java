/*
 * Hands each action event from the exam panel's edit button to editExamination, which reopens the
 * selected exam.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        owner.editExamination(action);
    }

    final ExamPanel owner;

    EditButtonListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
