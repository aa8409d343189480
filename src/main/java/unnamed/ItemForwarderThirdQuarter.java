/*
 * Forwards each item event, selection and deselection alike, unchanged to onThirdQuarterSelected
 * of the DateRangeDialog given at construction.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemForwarderThirdQuarter implements ItemListener {

    final DateRangeDialog owner;

    ItemForwarderThirdQuarter(DateRangeDialog _dateRangeDialog)
    {
        owner = _dateRangeDialog;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.onThirdQuarterSelected(e);
    }
}
