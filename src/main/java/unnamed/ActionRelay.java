package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards doctor combo actions to ReportPanel.onDoctorChanged, which does nothing.
 */
class ActionRelay implements ActionListener {

    final ReportPanel panel;

    ActionRelay(ReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onDoctorChanged(evt);
    }
}
