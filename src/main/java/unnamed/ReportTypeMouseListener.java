/*
 * Passes each mouse press on the report type list to ReportPanel.onReportTypeClick, which enables
 * the matching selector.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReportTypeMouseListener extends MouseAdapter {

    final ReportPanel panel;

    ReportTypeMouseListener(ReportPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        panel.onReportTypeClick(event);
    }
}
