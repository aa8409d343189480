/*
 * Routes an action event to saveAndClose on the StatTalonDialog given at construction, passing the
 * event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstFormActionListener implements ActionListener {
    final StatTalonDialog form;

    FirstFormActionListener(StatTalonDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.form.saveAndClose(evt);
    }
}
