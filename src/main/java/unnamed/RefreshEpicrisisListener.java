/*
 * Forwards clicks on the case summary refresh button to DeathEpicrisisPanel.onRefreshEpicrisis,
 * which regenerates the summary through confirmOverwrite.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshEpicrisisListener implements ActionListener {

    final DeathEpicrisisPanel panel;

    RefreshEpicrisisListener(DeathEpicrisisPanel deathepicrisispanel) {
        panel = deathepicrisispanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        panel.onRefreshEpicrisis(actionevent);
    }
}
