/*
 * Action listener on the start date field that relays each action event to
 * CabinetScheduleDialog.onStartDateEntered on its owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartDateListener implements ActionListener {
    final CabinetScheduleDialog owner;
    
    StartDateListener(CabinetScheduleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onStartDateEntered(e);
    }
}
