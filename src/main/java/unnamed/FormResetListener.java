/*
 * Passes every action event unchanged to AnamnesisTab.onReset on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormResetListener implements ActionListener {

    final AnamnesisTab panel;

    FormResetListener(AnamnesisTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onReset(e);
    }
}
