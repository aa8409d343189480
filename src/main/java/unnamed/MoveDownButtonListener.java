/*
 * Hands each action event from the exam panel's move-down button to moveExamDown, which swaps it
 * with the next exam.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownButtonListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        owner.moveExamDown(action);
    }

    final ExamPanel owner;

    MoveDownButtonListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
