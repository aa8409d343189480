/*
 * Forwards each action event from the button it is attached to into ExamPanel.addBiochemistry,
 * unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BiochemButtonListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        owner.addBiochemistry(action);
    }

    final ExamPanel owner;

    BiochemButtonListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
