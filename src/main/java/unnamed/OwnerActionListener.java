/*
 * Forwards each action event, unchanged, to the owning EpicrisisPanel's openProlongToCalendar
 * method; the listener keeps no state beyond that reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener implements ActionListener {
    
    final EpicrisisPanel owner;
    
    OwnerActionListener(EpicrisisPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.openProlongToCalendar(ev);
    }
}
