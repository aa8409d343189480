/*
 * Ignores the payload of each interform event it receives and asks the owning panel to recompute
 * its total through updateTotal.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class TotalUpdateListener implements InterformListener {
    final AppointmentPanel panel;

    TotalUpdateListener(AppointmentPanel panel) {
        this.panel = panel;
    }

    @Override // ru.medsoftpro.util.InterformListener
    public void action(Object obj) {
        this.panel.updateTotal();
    }
}
