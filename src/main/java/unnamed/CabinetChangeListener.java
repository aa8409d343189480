/*
 * Forwards each action event from the cabinet combo box to ReportPanel.onCabinetChanged, passing
 * the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CabinetChangeListener implements ActionListener {

    final ReportPanel panel;

    CabinetChangeListener(ReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onCabinetChanged(evt);
    }
}
