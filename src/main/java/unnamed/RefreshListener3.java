/*
 * Ignores its argument, refreshes the schedule panel's button states and then closes the
 * HospitalDao session, in that order.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class RefreshListener3 implements InterformListener {

    final SchedulePanel owner;

    RefreshListener3(SchedulePanel schedulePanel) {
        owner = schedulePanel;
    }

    @Override
    public void action(Object obj) {
        owner.updateButtonStates();
        HospitalDao.closeSession();
    }
}
