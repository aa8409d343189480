/*
 * Forwards combo box selection actions to RecurringEventDialog.onRepetitionChanged, which shows
 * the day or month panel for the chosen type.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepetitionListener implements ActionListener {
    final RecurringEventDialog dialog; RepetitionListener(RecurringEventDialog dialog) { this.dialog = dialog; }
    @Override public void actionPerformed(ActionEvent event) { dialog.onRepetitionChanged(event); }
}
