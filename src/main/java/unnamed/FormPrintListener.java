/*
 * Passes every action event unchanged to AnamnesisTab.onPrint on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormPrintListener implements ActionListener {

    final AnamnesisTab panel;

    FormPrintListener(AnamnesisTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPrint(e);
    }
}
