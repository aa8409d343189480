/*
 * Forwards each click of the pencil button to DiagnosisSearchPanel.onPencilClicked, which opens
 * the diagnosis picker and may rerun the search.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PencilButtonListener implements ActionListener {

        final DiagnosisSearchPanel panel;

        PencilButtonListener(DiagnosisSearchPanel panel) {
            this.panel = panel;
        }

        public void actionPerformed(ActionEvent evt) {
            panel.onPencilClicked(evt);
        }
    }
