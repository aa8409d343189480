/*
 * Forwards the create button's action events to ReportPanel.onCreateReport, which checks the form
 * and builds the chosen report.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateReportListener implements ActionListener {

    final ReportPanel panel;

    CreateReportListener(ReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onCreateReport(evt);
    }
}
