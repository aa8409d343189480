package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to FilterDialog.onRegToDate and keeps no state of its own.
 */
class ActionDelegateG2 implements ActionListener {

    ActionDelegateG2(FilterDialog h) {
        this.owner = h;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onRegToDate(ev);
    }

    final FilterDialog owner;

}
