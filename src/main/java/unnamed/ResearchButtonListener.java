/*
 * Forwards each action event from the exam panel's research button to addResearch, which takes the
 * exam name from the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResearchButtonListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        owner.addResearch(action);
    }

    final ExamPanel owner;

    ResearchButtonListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
