/*
 * Routes each action event from the exam panel's oam button to addOam, which adds that exam type.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OamButtonListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        owner.addOam(action);
    }

    final ExamPanel owner;

    OamButtonListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
