/*
 * Action listener on the end date field that relays each action event to
 * CabinetScheduleDialog.onEndDateEntered on its owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndDateListener3 implements ActionListener {
    final CabinetScheduleDialog owner;
    
    EndDateListener3(CabinetScheduleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onEndDateEntered(e);
    }
}
