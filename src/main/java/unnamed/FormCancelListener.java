/*
 * Passes every action event unchanged to AnamnesisTab.onCancel on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormCancelListener implements ActionListener {

    final AnamnesisTab panel;

    FormCancelListener(AnamnesisTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onCancel(e);
    }
}
