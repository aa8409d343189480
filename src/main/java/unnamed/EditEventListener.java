/*
 * Action listener for the edit button that forwards each event to
 * CabinetScheduleDialog.onEditEvent on the owner it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditEventListener implements ActionListener {
    final CabinetScheduleDialog owner;
    
    EditEventListener(CabinetScheduleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onEditEvent(e);
    }
}
