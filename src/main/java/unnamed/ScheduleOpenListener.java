/*
 * Opens the cabinet schedule dialog for the panel's current cabinet, or shows a message and stops
 * when no cabinet is chosen. When the cabinet has no schedule yet, it first creates and saves a
 * default one.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

class ScheduleOpenListener implements InterformListener {

    final SchedulePanel owner;

    ScheduleOpenListener(SchedulePanel schedulePanel) {
        owner = schedulePanel;
    }

    @Override
    public void action(Object obj) {
        CabinetScheduleDialog d = new CabinetScheduleDialog(owner.window);

        if (owner.cabinet == null) {
            SUtil.Msgbox(owner.window, "Не выбран кабинет");
            return;
        }
        // The new default schedule is tied to the cabinet and saved before the dialog receives it.
        if (owner.shedule == null) {
            owner.shedule = SheduleCalculator.createDefaultShedule();
            owner.shedule.setCabinet(owner.cabinet);
            HospitalDao.saveShedule(owner.shedule);
        }
        owner.scheduleView.refresh();
        d.showSchedule(owner.shedule, owner.cabinet);

        // After the dialog generates entries, the week view reloads from the panel's calendar.
        if (d.isGenerated()) {
            owner.scheduleView.load(owner.cabinet, ScheduleTimes.toCalendar(owner.calendar.getTime()));
        }
    }
}
