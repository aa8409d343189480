/*
 * Passes clicks on AppointmentDialog's Записать button to its onSaveClicked handler along with the
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveClickListener implements ActionListener {
    final AppointmentDialog owner;

    SaveClickListener(AppointmentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onSaveClicked(e);
    }

}
