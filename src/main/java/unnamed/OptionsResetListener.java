/*
 * Passes every action event unchanged to ComplaintTab.onReset on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsResetListener implements ActionListener {

    final ComplaintTab panel;

    OptionsResetListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onReset(e);
    }
}
