/*
 * Forwards action events from the end date field to RecurringEventDialog.onEndDateEntered, holding
 * the dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndDateListener2 implements ActionListener {
    final RecurringEventDialog dialog; EndDateListener2(RecurringEventDialog dialog) { this.dialog = dialog; }
    @Override public void actionPerformed(ActionEvent event) { dialog.onEndDateEntered(event); }
}
