/*
 * Forwards each item event, selection and deselection alike, unchanged to onFilterChanged of the
 * DateRangeDialog given at construction.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemForwarderFilter implements ItemListener {

    final DateRangeDialog owner;

    ItemForwarderFilter(DateRangeDialog _dateRangeDialog)
    {
        owner = _dateRangeDialog;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.onFilterChanged(e);
    }
}
