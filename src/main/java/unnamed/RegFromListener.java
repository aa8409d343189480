/*
 * Forwards every action event it receives to the owning FilterDialog's onRegFromDate handler and
 * keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RegFromListener implements ActionListener {

    RegFromListener(FilterDialog h) {
        this.owner = h;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onRegFromDate(ev);
    }

    final FilterDialog owner;

}
