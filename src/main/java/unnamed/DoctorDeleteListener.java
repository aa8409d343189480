/*
 * Forwards each action event from the doctor panel's delete button to DoctorPanel.onDelete on the
 * panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DoctorDeleteListener implements ActionListener {
    final DoctorPanel panel;

    DoctorDeleteListener(DoctorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onDelete(e);
    }
}
