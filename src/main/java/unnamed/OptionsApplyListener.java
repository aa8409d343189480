/*
 * Passes every action event unchanged to ComplaintTab.onApply on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsApplyListener implements ActionListener {

    final ComplaintTab panel;

    OptionsApplyListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onApply(e);
    }
}
