/*
 * Forwards every action event it receives to the owning FilterDialog's onBirthToDate handler and
 * keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BirthToListener implements ActionListener {

    BirthToListener(FilterDialog h) {
        this.owner = h;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onBirthToDate(ev);
    }

    final FilterDialog owner;

}
