/*
 * Routes an action event to clearBenefit on the StatTalonDialog given at construction, passing the
 * event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FourthFormActionListener implements ActionListener {
    final StatTalonDialog form;

    FourthFormActionListener(StatTalonDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.form.clearBenefit(evt);
    }
}
