/*
 * Routes each action event from the exam panel's oak button to addOak, which adds that exam type.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OakButtonListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        owner.addOak(action);
    }

    final ExamPanel owner;

    OakButtonListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
