/*
 * Opens CabinetScheduleDialog for the owner's schedule and cabinet from AppointmentDialog's
 * generate link, and reloads the owner's grid at its date when generation is reported.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class AppointmentRefreshListener implements InterformListener {
    final AppointmentDialog owner;

    AppointmentRefreshListener(AppointmentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void action(Object o) {
        // обновить график
        CabinetScheduleDialog selectorDialog = new CabinetScheduleDialog(owner);

        // The default schedule is bound to the cabinet and saved, and is kept in owner.shedule so
        // later clicks reuse it.
        if (owner.shedule == null) {
            owner.shedule = SheduleCalculator.createDefaultShedule();
            owner.shedule.setCabinet(owner.cabinet);
            HospitalDao.saveShedule(owner.shedule);
        }

        selectorDialog.showSchedule(owner.shedule, owner.cabinet);
        if (selectorDialog.isGenerated()) {
            owner.grid.load(owner.cabinet, ScheduleTimes.toCalendar(owner.date.getTime()));
        }
    }

}
