/*
 * Sends each press of DoctorCasesPanel's diagnosis button to onSearchClicked, which opens the
 * picker and searches when a diagnosis is chosen.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchButtonListener2 implements ActionListener {

    final DoctorCasesPanel owner;

    SearchButtonListener2(DoctorCasesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onSearchClicked(e);
    }
}
