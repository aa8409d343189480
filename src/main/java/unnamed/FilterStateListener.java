/*
 * Passes every item event unchanged to ExamTab.onFilterStateChanged on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FilterStateListener implements ItemListener {

    final ExamTab panel;

    FilterStateListener(ExamTab panel) {
        this.panel = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        panel.onFilterStateChanged(e);
    }
}
