/*
 * Forwards the end date calendar button's clicks to ReportPanel.onEndCalendar, which fills the end
 * date field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndCalendarListener implements ActionListener {

    final ReportPanel panel;

    EndCalendarListener(ReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onEndCalendar(evt);
    }
}
