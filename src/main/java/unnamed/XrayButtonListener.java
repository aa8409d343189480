/*
 * Routes each action event from the exam panel's xray button to addXray, which adds that exam
 * type.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XrayButtonListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        owner.addXray(action);
    }

    final ExamPanel owner;

    XrayButtonListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
