/*
 * Passes every item event unchanged to ExamTab.onFilterToggled on the panel given to the
 * constructor.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FilterToggleListener2 implements ItemListener {

    final ExamTab panel;

    FilterToggleListener2(ExamTab panel) {
        this.panel = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        panel.onFilterToggled(e);
    }
}
