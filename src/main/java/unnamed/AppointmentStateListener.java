/*
 * Recomputes AppointmentDialog's save button on any grid notification; the passed object is
 * ignored.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class AppointmentStateListener implements InterformListener {
    final AppointmentDialog owner;

    AppointmentStateListener(AppointmentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void action(Object o) {
        owner.updateButtons();
    }

}
