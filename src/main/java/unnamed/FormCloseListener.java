/*
 * Passes every action event unchanged to AnamnesisTab.onClose on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormCloseListener implements ActionListener {

    final AnamnesisTab panel;

    FormCloseListener(AnamnesisTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onClose(e);
    }
}
