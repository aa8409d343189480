/*
 * Sends each button click to WeekSchedulePanel.onPrevWeek, which shifts the week back and reloads.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrevWeekListener implements ActionListener {

    final WeekSchedulePanel owner;

    PrevWeekListener(WeekSchedulePanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onPrevWeek(evt);
    }
}
