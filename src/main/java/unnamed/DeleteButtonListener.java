/*
 * Hands each action event from the exam panel's delete button to deleteExamination, which asks for
 * confirmation before removing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        owner.deleteExamination(action);
    }

    final ExamPanel owner;

    DeleteButtonListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
