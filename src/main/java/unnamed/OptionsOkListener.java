/*
 * Passes every action event unchanged to ComplaintTab.onOk on the panel given to the constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsOkListener implements ActionListener {

    final ComplaintTab panel;

    OptionsOkListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onOk(evt);
    }
}
