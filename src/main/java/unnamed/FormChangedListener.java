/*
 * Sets the given panel's modified flag to true on every action call and ignores the value passed
 * in.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class FormChangedListener implements InterformListener {
    final SanatoriumReferralPanel target;

    FormChangedListener(SanatoriumReferralPanel panel) {
        target = panel;
    }

    @Override
    public void action(Object value) {
        target.modified = true;
    }
}
