/*
 * Action listener for the start-date calendar button; each click calls
 * CabinetScheduleDialog.onStartCalendar, which replaces a picked date earlier than the current
 * one.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartCalendarListener2 implements ActionListener {

    final CabinetScheduleDialog owner;
    
    StartCalendarListener2(CabinetScheduleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onStartCalendar(ev);
    }
    
}
