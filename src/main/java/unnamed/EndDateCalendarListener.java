/*
 * Forwards clicks on the end-date calendar button to DeathEpicrisisPanel.onEndDateCalendar, which
 * fills endDateField from a calendar dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndDateCalendarListener implements ActionListener {

    final DeathEpicrisisPanel panel;

    EndDateCalendarListener(DeathEpicrisisPanel deathepicrisispanel) {
        panel = deathepicrisispanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        panel.onEndDateCalendar(actionevent);
    }
}
