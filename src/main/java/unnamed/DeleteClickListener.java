/*
 * Passes clicks on ScheduleEditDialog's Удалить button to its onDeleteClicked handler along with
 * the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteClickListener implements ActionListener {
    final ScheduleEditDialog owner;

    DeleteClickListener(ScheduleEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onDeleteClicked(e);
    }

}
