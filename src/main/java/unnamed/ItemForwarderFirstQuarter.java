/*
 * Forwards each item event, selection and deselection alike, unchanged to onFirstQuarterSelected
 * of the DateRangeDialog given at construction.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemForwarderFirstQuarter implements ItemListener {

    final DateRangeDialog owner;

    ItemForwarderFirstQuarter(DateRangeDialog _dateRangeDialog)
    {
        owner = _dateRangeDialog;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.onFirstQuarterSelected(e);
    }
}
