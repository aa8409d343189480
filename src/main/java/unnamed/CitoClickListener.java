/*
 * Passes clicks on ScheduleEditDialog's CITO button to its onCitoClicked handler along with the
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CitoClickListener implements ActionListener {
    final ScheduleEditDialog owner;

    CitoClickListener(ScheduleEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onCitoClicked(e);
    }

}
