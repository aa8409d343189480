/*
 * Re-runs CabinetPanel.updateButtonStates on every selection event, including adjusting ones, so
 * the edit and delete buttons follow the current row.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class CabinetSelectionListener implements ListSelectionListener {
    final CabinetPanel panel;

    CabinetSelectionListener(CabinetPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        panel.updateButtonStates();
    }
}
