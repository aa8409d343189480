/*
 * Forwards action events from the February check box to RecurringEventDialog.onFebruaryChanged,
 * holding the dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FebruaryListener implements ActionListener {
    final RecurringEventDialog dialog; FebruaryListener(RecurringEventDialog dialog) { this.dialog = dialog; }
    @Override public void actionPerformed(ActionEvent event) { dialog.onFebruaryChanged(event); }
}
