/*
 * Passes every action event unchanged to AnamnesisTab.onSave on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormSaveListener implements ActionListener {

    final AnamnesisTab panel;

    FormSaveListener(AnamnesisTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onSave(e);
    }
}
