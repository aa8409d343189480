/*
 * Action listener for the delete button that hands each event unchanged to
 * CabinetScheduleDialog.onDeleteEvent, which asks for confirmation first.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteEventListener implements ActionListener {
    final CabinetScheduleDialog owner;
    
    DeleteEventListener(CabinetScheduleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onDeleteEvent(e);
    }
}
