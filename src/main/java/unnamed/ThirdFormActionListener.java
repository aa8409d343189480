/*
 * Routes an action event to clearInvGroup on the StatTalonDialog given at construction, passing
 * the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdFormActionListener implements ActionListener {
    final StatTalonDialog form;

    ThirdFormActionListener(StatTalonDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.form.clearInvGroup(evt);
    }
}
