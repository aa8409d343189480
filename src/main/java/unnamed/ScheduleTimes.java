package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Date and time-of-day helpers of the schedule. Days of the week run Monday = 1 to Sunday = 7.
 */
public final class ScheduleTimes {

	private ScheduleTimes() {
	}

	/** A new calendar set to d (time of day kept); callers may change it freely. */
	public static GregorianCalendar toCalendar(Date d) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(d);
		return c;
	}

	/**
	 * The seven days of c's week, Monday to Sunday. c is left on the Monday of the next week, so
	 * that calling again gives the following week.
	 */
	public static List<Date> getWeekDates(GregorianCalendar c) {
		c.add(Calendar.DAY_OF_MONTH, 1 - getDayOfWeekIndex(c.getTime()));
		List<Date> dates = new ArrayList<Date>();
		for (int i = 0; i < 7; i++) {
			dates.add(c.getTime());
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		return dates;
	}

	/** day's year, month and day with time's hours and minutes, seconds zero. */
	public static Date combineDateTime(Date day, Date time) {
		GregorianCalendar t = toCalendar(time);
		return atTime(day, t.get(Calendar.HOUR_OF_DAY), t.get(Calendar.MINUTE));
	}

	public static Date atTime(Date day, int hour, int minute) {
		GregorianCalendar c = toCalendar(day);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	public static int getDayOfWeekIndex(Date d) {
		int w = toCalendar(d).get(Calendar.DAY_OF_WEEK);
		return w == Calendar.SUNDAY ? 7 : w - 1;
	}

	/** 1..12 */
	public static int getMonth(Date d) {
		return toCalendar(d).get(Calendar.MONTH) + 1;
	}

	private static int minutesOfDay(Date d) {
		GregorianCalendar c = toCalendar(d);
		return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
	}

	/** a's time of day is strictly later than b's. */
	public static boolean isAfterTime(Date a, Date b) {
		return minutesOfDay(a) > minutesOfDay(b);
	}

	/** a's time of day is strictly earlier than b's. */
	public static boolean isBeforeTime(Date a, Date b) {
		return minutesOfDay(a) < minutesOfDay(b);
	}

	public static boolean sameHourAndMinute(Date a, Date b) {
		return minutesOfDay(a) == minutesOfDay(b);
	}
}
