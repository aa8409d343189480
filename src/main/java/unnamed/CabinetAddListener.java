/*
 * Forwards each action event from the cabinet panel's add button to CabinetPanel.onAdd on the
 * panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CabinetAddListener implements ActionListener {
    final CabinetPanel panel;

    CabinetAddListener(CabinetPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAdd(e);
    }
}
