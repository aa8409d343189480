/*
 * Forwards each click to the panel's openBeginDateCalendar. The panel attaches it to
 * beginDateButton, so it fills beginDateField.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenEndDateListener implements ActionListener {

    final CompletedCasePanel panel;

    OpenEndDateListener(CompletedCasePanel aThis) {
        panel = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.openBeginDateCalendar(e);
    }
}
