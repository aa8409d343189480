/*
 * Forwards each action event from the cabinet panel's delete button to CabinetPanel.onDelete on
 * the panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CabinetDeleteListener implements ActionListener {
    final CabinetPanel panel;

    CabinetDeleteListener(CabinetPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onDelete(e);
    }
}
