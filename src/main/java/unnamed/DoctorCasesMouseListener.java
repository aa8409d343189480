/*
 * Switches the doctor-cases panel to its second tab, the note view, when a table row is
 * double-clicked; single clicks do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoctorCasesMouseListener extends MouseAdapter {

    final DoctorCasesPanel owner;

    DoctorCasesMouseListener(DoctorCasesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            owner.tabs.setSelectedIndex(1);
        }
    }
}
