/*
 * Refreshes the appointment panel's day label whenever an action event fires: if the panel's date
 * is today it shows the weekday and the current short time, otherwise only the weekday.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;

class UpdateDateLabelListener implements ActionListener {

    final AppointmentPanel panel;

    UpdateDateLabelListener(AppointmentPanel appointmentpanel) {
        panel = appointmentpanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // Days are compared by their formatted medium-date text, so the time of day is ignored;
        // two moments on the same calendar date, say 09:00 and 17:30, give equal strings.
        String intendedDateText = dateFormat.format(panel.date);
        String cuurentDateText = dateFormat.format(new Date());
        if (intendedDateText.equals(cuurentDateText)) {
            panel.dayLabel.setText(CaseHistoryUtil.getWeekdayName(panel.date) + ", " + timeFormat.format(new Date()));
        } else {
            panel.dayLabel.setText(CaseHistoryUtil.getWeekdayName(panel.date));
        }
    }
}
