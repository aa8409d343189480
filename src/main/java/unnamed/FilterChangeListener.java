/*
 * Passes every item event unchanged to ExamTab.onFilterChanged on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FilterChangeListener implements ItemListener {

    final ExamTab panel;

    FilterChangeListener(ExamTab panel) {
        this.panel = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        panel.onFilterChanged(e);
    }
}
