/*
 * Forwards each action event unchanged to the panel's onEndDateButton handler, keeping the panel
 * it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReferralFormAddListener implements ActionListener {

    final TalonPanel form;

    ReferralFormAddListener(TalonPanel form) {
        this.form = form;
    }

    public void actionPerformed(ActionEvent evt) {
        form.onEndDateButton(evt);
    }
}
