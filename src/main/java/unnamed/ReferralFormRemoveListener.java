/*
 * Forwards each action event unchanged to the panel's onBeginDateButton handler, keeping the panel
 * it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReferralFormRemoveListener implements ActionListener {

    final TalonPanel form;

    ReferralFormRemoveListener(TalonPanel form) {
        this.form = form;
    }

    public void actionPerformed(ActionEvent evt) {
        form.onBeginDateButton(evt);
    }
}
