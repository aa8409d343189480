/*
 * Action listener for the add button that passes each event straight to
 * CabinetScheduleDialog.onAddEvent and keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddEventListener implements ActionListener {
    final CabinetScheduleDialog owner;
    
    AddEventListener(CabinetScheduleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onAddEvent(e);
    }
}
