/*
 * Passes every action event unchanged to ComplaintTab.onCancel on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsCancelListener implements ActionListener {

    final ComplaintTab panel;

    OptionsCancelListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onCancel(e);
    }
}
