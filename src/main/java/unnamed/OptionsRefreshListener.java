/*
 * Passes every action event unchanged to ComplaintTab.onRefresh on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsRefreshListener implements ActionListener {

    final ComplaintTab panel;

    OptionsRefreshListener(ComplaintTab panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onRefresh(e);
    }
}
