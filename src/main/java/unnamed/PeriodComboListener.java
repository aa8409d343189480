/*
 * Action listener on the period combo box; each action event goes to
 * CabinetScheduleDialog.onPeriodSelected, which ignores a cleared selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PeriodComboListener implements ActionListener {

    final CabinetScheduleDialog owner;
    
    PeriodComboListener(CabinetScheduleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onPeriodSelected(ev);
    }
    
}
