/*
 * Forwards each action event from the doctor panel's edit button to DoctorPanel.onEdit on the
 * panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DoctorEditListener implements ActionListener {
    final DoctorPanel panel;

    DoctorEditListener(DoctorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onEdit(e);
    }
}
