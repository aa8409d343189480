/*
 * Turns grid events, each a pair of a code and a day number, into day header states, then notifies
 * the week panel's own listener with null.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleTwo;

class SchedulerEventHandler implements InterformListener {

    final WeekSchedulePanel owner;

    SchedulerEventHandler(WeekSchedulePanel panel) {
        owner = panel;
    }

    @Override
    public void action(Object obj) {
        ToupleTwo event = (ToupleTwo) obj;

        // Code 12 selects one header alone, 17 marks it and 19 unmarks it. second is the 1-based
        // day number, so 3 addresses dayHeaders index 2.
        switch ((Integer) event.first) {
            case 12:
                owner.unselectAll();
                ((DayHeader) owner.dayHeaders.get((Integer) event.second - 1)).setSelected(true);
                break;
            case 17:
                ((DayHeader) owner.dayHeaders.get((Integer) event.second - 1)).setMarked(true);
                break;
            case 19:
                ((DayHeader) owner.dayHeaders.get((Integer) event.second - 1)).setMarked(false);
                break;
            default:
                break;
        }

        // Runs for every event, whether or not the code is known.
        owner.listener.action(null);
    }
}
