/*
 * Sets modified on its CompletedCasePanel for every change event the components manager reports,
 * whatever the event object is.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class InterformChangeListener implements InterformListener {

    final CompletedCasePanel panel;

    InterformChangeListener(CompletedCasePanel aThis) {
        panel = aThis;
    }

    @Override
    public void action(Object evt) {
        panel.modified = true;
    }
}
