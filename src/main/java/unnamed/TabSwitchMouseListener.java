/*
 * On a double click in the results table, switches the panel to tab 1, where noteTextArea shows
 * the selected note's text.
 */
package unnamed;

import java.awt.event.MouseAdapter;

class TabSwitchMouseListener extends MouseAdapter {

        final DiagnosisSearchPanel panel;

        TabSwitchMouseListener(DiagnosisSearchPanel panel) {
            this.panel = panel;
        }

        public void mouseClicked(java.awt.event.MouseEvent event) {
            if (event.getClickCount() == 2) {
                panel.tabbedPane.setSelectedIndex(1);
            }
        }
    }
