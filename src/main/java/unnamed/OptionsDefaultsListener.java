/*
 * Passes every action event unchanged to ComplaintTab.onDefaults on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsDefaultsListener implements ActionListener {

    final ComplaintTab panel;

    OptionsDefaultsListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onDefaults(e);
    }
}
