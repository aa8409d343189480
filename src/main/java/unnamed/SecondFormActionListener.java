/*
 * Routes an action event to clearInvPrimary on the StatTalonDialog given at construction, passing
 * the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondFormActionListener implements ActionListener {
    final StatTalonDialog form;

    SecondFormActionListener(StatTalonDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.form.clearInvPrimary(evt);
    }
}
