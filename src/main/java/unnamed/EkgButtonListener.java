/*
 * Routes each action event from the exam panel's Ekg button to addEkg, which creates a new
 * examination.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EkgButtonListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        owner.addEkg(action);
    }

    final ExamPanel owner;

    EkgButtonListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
