/*
 * Forwards action events from the begin date field to RecurringEventDialog.onBeginDateEntered,
 * holding the dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BeginDateListener2 implements ActionListener {
    final RecurringEventDialog dialog; BeginDateListener2(RecurringEventDialog dialog) { this.dialog = dialog; }
    @Override public void actionPerformed(ActionEvent event) { dialog.onBeginDateEntered(event); }
}
