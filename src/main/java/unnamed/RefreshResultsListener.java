/*
 * Forwards clicks on the exam results refresh button to DeathEpicrisisPanel.onRefreshResults,
 * which regenerates the text through confirmOverwrite.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshResultsListener implements ActionListener {

    final DeathEpicrisisPanel panel;

    RefreshResultsListener(DeathEpicrisisPanel deathepicrisispanel) {
        panel = deathepicrisispanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        panel.onRefreshResults(actionevent);
    }
}
