/*
 * Forwards each click to the panel's openEndDateCalendar. The panel attaches it to endDateButton,
 * so it fills endDateField.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenGiveDateListener implements ActionListener {

    final CompletedCasePanel panel;

    OpenGiveDateListener(CompletedCasePanel aThis) {
        panel = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.openEndDateCalendar(e);
    }
}
