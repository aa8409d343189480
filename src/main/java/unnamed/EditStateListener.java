/*
 * Recomputes ScheduleEditDialog's button states on any grid notification; the passed object is
 * ignored.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class EditStateListener implements InterformListener {
    final ScheduleEditDialog owner;

    EditStateListener(ScheduleEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void action(Object o) {
        owner.updateButtons();
    }

}
