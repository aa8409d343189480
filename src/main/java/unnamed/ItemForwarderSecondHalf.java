/*
 * Forwards each item event, selection and deselection alike, unchanged to onSecondHalfSelected of
 * the DateRangeDialog given at construction.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemForwarderSecondHalf implements ItemListener {

    final DateRangeDialog owner;

    ItemForwarderSecondHalf(DateRangeDialog _dateRangeDialog)
    {
        owner = _dateRangeDialog;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.onSecondHalfSelected(e);
    }
}
