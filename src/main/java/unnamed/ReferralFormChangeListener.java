package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Passes every change event on to the panel's onPhysicCheckChanged method.
 */
class ReferralFormChangeListener implements ChangeListener {

    final TalonPanel form;

    ReferralFormChangeListener(TalonPanel form) {
        this.form = form;
    }

    public void stateChanged(ChangeEvent evt) {
        form.onPhysicCheckChanged(evt);
    }
}
