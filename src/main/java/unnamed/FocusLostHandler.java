/*
 * Passes each focus-lost event from the component it is attached to straight to its ExamTab's
 * onFocusLost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostHandler extends FocusAdapter {

    final ExamTab owner;

    FocusLostHandler(ExamTab examTab) {
        owner = examTab;
    }

    public void focusLost(FocusEvent e) {
        owner.onFocusLost(e);
    }
}
