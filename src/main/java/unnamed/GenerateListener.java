/*
 * Action listener for the generate button; each click calls
 * CabinetScheduleDialog.generateSchedule, which validates the input, saves the schedule and starts
 * generation.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GenerateListener implements ActionListener {
    final CabinetScheduleDialog owner;
    
    GenerateListener(CabinetScheduleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.generateSchedule(e);
    }
}
