/*
 * Forwards every action event it receives to the owning FilterDialog's onRegToDate handler and
 * keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RegToListener implements ActionListener {

    RegToListener(FilterDialog h) {
        this.owner = h;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onRegToDate(ev);
    }

    final FilterDialog owner;

}
