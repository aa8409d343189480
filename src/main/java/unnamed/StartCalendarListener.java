/*
 * Forwards the start date calendar button's clicks to ReportPanel.onStartCalendar, which fills the
 * start date field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartCalendarListener implements ActionListener {

    final ReportPanel panel;

    StartCalendarListener(ReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onStartCalendar(evt);
    }
}
