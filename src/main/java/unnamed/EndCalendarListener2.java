/*
 * Action listener for the end-date calendar button; each click calls
 * CabinetScheduleDialog.onEndCalendar, which fills endDateField from a calendar.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndCalendarListener2 implements ActionListener {

    final CabinetScheduleDialog owner;
    
    EndCalendarListener2(CabinetScheduleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onEndCalendar(ev);
    }
    
}
