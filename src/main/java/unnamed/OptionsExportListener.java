/*
 * Passes every action event unchanged to ComplaintTab.onExport on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsExportListener implements ActionListener {

    final ComplaintTab panel;

    OptionsExportListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onExport(e);
    }
}
