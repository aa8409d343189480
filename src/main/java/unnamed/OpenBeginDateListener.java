/*
 * Forwards each click to the panel's openGiveDateCalendar. The panel attaches it to
 * giveDateButton, so it fills giveDateField.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenBeginDateListener implements ActionListener {

    final CompletedCasePanel panel;

    OpenBeginDateListener(CompletedCasePanel aThis) {
        panel = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.openGiveDateCalendar(e);
    }
}
