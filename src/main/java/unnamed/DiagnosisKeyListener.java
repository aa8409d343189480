/*
 * Passes every key release in the diagnosis code field to
 * DiagnosisSearchPanel.onDiagnosisKeyTyped, which clears or reruns the search.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DiagnosisKeyListener extends KeyAdapter {

        final DiagnosisSearchPanel panel;

        DiagnosisKeyListener(DiagnosisSearchPanel panel) {
            this.panel = panel;
        }

        public void keyReleased(KeyEvent evt) {
            panel.onDiagnosisKeyTyped(evt);
        }
    }
