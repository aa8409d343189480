/*
 * Passes each focus-lost event from its component to the ExamTab's onSecondFocusLost, kept apart
 * from the other focus handler.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SecondFocusLostHandler extends FocusAdapter {

    final ExamTab owner;

    SecondFocusLostHandler(ExamTab examTab) {
        owner = examTab;
    }

    public void focusLost(FocusEvent e) {
        owner.onSecondFocusLost(e);
    }
}
