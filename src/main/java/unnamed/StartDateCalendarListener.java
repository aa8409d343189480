/*
 * Forwards clicks on the start-date calendar button to DeathEpicrisisPanel.onStartDateCalendar,
 * which fills startDateField from a calendar dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartDateCalendarListener implements ActionListener {

    final DeathEpicrisisPanel panel;

    StartDateCalendarListener(DeathEpicrisisPanel deathepicrisispanel) {
        panel = deathepicrisispanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        panel.onStartDateCalendar(actionevent);
    }
}
