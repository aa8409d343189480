/*
 * Passes every action event unchanged to ComplaintTab.onHelp on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsHelpListener implements ActionListener {

    final ComplaintTab panel;

    OptionsHelpListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onHelp(e);
    }
}
