/*
 * Passes every action event unchanged to ComplaintTab.onImport on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsImportListener implements ActionListener {

    final ComplaintTab panel;

    OptionsImportListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onImport(e);
    }
}
