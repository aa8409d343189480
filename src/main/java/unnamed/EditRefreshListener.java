/*
 * Opens CabinetScheduleDialog for the owner's schedule and cabinet from ScheduleEditDialog's
 * generate link, and reloads the grid when it reports generation; a null schedule is passed on
 * unchanged.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class EditRefreshListener implements InterformListener {
    final ScheduleEditDialog owner;

    EditRefreshListener(ScheduleEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void action(Object o) {
        // обновить график
        CabinetScheduleDialog selectorDialog = new CabinetScheduleDialog(owner);
        selectorDialog.showSchedule(owner.shedule, owner.cabinet);
        if (selectorDialog.isGenerated()) {
            owner.grid.load(owner.cabinet, ScheduleTimes.toCalendar(owner.date.getTime()));
        }
    }

}
