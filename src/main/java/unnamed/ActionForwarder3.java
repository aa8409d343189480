/*
 * Forwards every action event it receives, unchanged, to onActionPerformed of the DateRangeDialog
 * passed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder3 implements ActionListener {

    final DateRangeDialog owner;

    ActionForwarder3(DateRangeDialog _dateRangeDialog)
    {
        owner = _dateRangeDialog;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onActionPerformed(e);
    }
}
