/*
 * Passes clicks on the Принять button of ScheduleEditDialog to its onAcceptClicked handler along
 * with the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AcceptClickListener implements ActionListener {
    final ScheduleEditDialog owner;

    AcceptClickListener(ScheduleEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onAcceptClicked(e);
    }

}
