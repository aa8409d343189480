/*
 * Forwards action events from the Tuesday check box to RecurringEventDialog.onTuesdayChanged,
 * holding the dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TuesdayListener implements ActionListener {
    final RecurringEventDialog dialog; TuesdayListener(RecurringEventDialog dialog) { this.dialog = dialog; }
    @Override public void actionPerformed(ActionEvent event) { dialog.onTuesdayChanged(event); }
}
