/*
 * Forwards each action event from the doctor panel's add button to DoctorPanel.onAdd on the panel
 * it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DoctorAddListener implements ActionListener {
    final DoctorPanel panel;

    DoctorAddListener(DoctorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAdd(e);
    }
}
