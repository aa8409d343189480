/*
 * Passes each item state change from the component it listens to straight to its ExamTab's
 * onItemChanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemChangeListener2 implements ItemListener {

    final ExamTab owner;

    ItemChangeListener2(ExamTab examTab) {
        owner = examTab;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.onItemChanged(e);
    }
}
