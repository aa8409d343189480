/*
 * Forwards each action event from the exam panel's fluorography button to addFluorography, which
 * adds that exam type.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FluorographyButtonListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        owner.addFluorography(action);
    }

    final ExamPanel owner;

    FluorographyButtonListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
