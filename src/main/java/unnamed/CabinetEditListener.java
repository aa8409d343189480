/*
 * Forwards each action event from the cabinet panel's edit button to CabinetPanel.onEdit on the
 * panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CabinetEditListener implements ActionListener {
    final CabinetPanel panel;

    CabinetEditListener(CabinetPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onEdit(e);
    }
}
