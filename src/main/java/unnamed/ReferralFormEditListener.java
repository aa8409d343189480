/*
 * Any action sets the panel's loaded flag to true; the value passed in is not read.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ReferralFormEditListener implements InterformListener {

    final TalonPanel form;

    ReferralFormEditListener(TalonPanel form) {
        this.form = form;
    }

    public void action(Object value) {
        form.loaded = true;
    }
}
