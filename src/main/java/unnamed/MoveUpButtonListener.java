/*
 * Hands each action event from the exam panel's move-up button to moveExamUp, which swaps it with
 * the previous exam.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpButtonListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        owner.moveExamUp(action);
    }

    final ExamPanel owner;

    MoveUpButtonListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
