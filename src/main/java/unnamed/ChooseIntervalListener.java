/*
 * Forwards the interval button's action events to ReportPanel.onChooseInterval, which opens the
 * date range dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooseIntervalListener implements ActionListener {

    final ReportPanel panel;

    ChooseIntervalListener(ReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onChooseInterval(evt);
    }
}
