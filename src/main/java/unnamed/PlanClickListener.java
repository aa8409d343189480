/*
 * Passes clicks on ScheduleEditDialog's Планово button to its onPlanClicked handler along with the
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlanClickListener implements ActionListener {
    final ScheduleEditDialog owner;

    PlanClickListener(ScheduleEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onPlanClicked(e);
    }

}
