/*
 * Passes every action event unchanged to ComplaintTab.onClose on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsCloseListener implements ActionListener {

    final ComplaintTab panel;

    OptionsCloseListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onClose(e);
    }
}
