/*
 * Passes every action event unchanged to ComplaintTab.onSave on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsSaveListener implements ActionListener {

    final ComplaintTab panel;

    OptionsSaveListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onSave(e);
    }
}
