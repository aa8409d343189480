package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the menu action event to MainFrame.onReportForms.
 */
class ReportFormsListener implements ActionListener {

    final MainFrame controller;

    ReportFormsListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onReportForms(e);
    }
}
