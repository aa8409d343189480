package unnamed;

import casehistory.entity.Shedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Slot generation for a schedule day.
 */
public final class CalendarUtil {

	private CalendarUtil() {
	}

	public static GregorianCalendar toCalendar(Date d) {
		return ScheduleTimes.toCalendar(d);
	}

	/**
	 * Start times of the slots of durationMin minutes between beginTime and endTime on day; a slot
	 * that meets an event of the schedule (break, day off) is left out.
	 */
	public static List<Date> generateSlots(Shedule s, Date day, Date beginTime, Date endTime, int durationMin) {
		List<Date> slots = new ArrayList<Date>();
		SheduleCalculator calculator = new SheduleCalculator(day, s);
		Date end = ScheduleTimes.combineDateTime(day, endTime);
		GregorianCalendar start = toCalendar(ScheduleTimes.combineDateTime(day, beginTime));
		while (true) {
			GregorianCalendar next = toCalendar(start.getTime());
			next.add(Calendar.MINUTE, durationMin);
			if (durationMin <= 0 || next.getTime().after(end)) {
				break;
			}
			if (!calculator.hasConflict(new DateRange(start.getTime(), next.getTime()))) {
				slots.add(start.getTime());
			}
			start = next;
		}
		return slots;
	}
}
