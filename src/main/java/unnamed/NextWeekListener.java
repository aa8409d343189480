/*
 * Sends each button click to WeekSchedulePanel.onResetWeek, passing the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextWeekListener implements ActionListener {

    final WeekSchedulePanel owner;

    NextWeekListener(WeekSchedulePanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onResetWeek(evt);
    }
}
