/*
 * Computes the busy time ranges that a Shedule's events produce on one date, and checks whether a
 * proposed range clashes with them. The constructor builds the list once. Each event whose
 * repetition rule applies to the date adds a range on that date from its begin and end times,
 * ranges that are neighbours and overlap are merged, and the result is sorted by start.
 * hasConflict and findConflict then test a range against this fixed list. Static helpers move
 * appointments onto a rebuilt slot list through HospitalDao and build a default schedule with
 * lunch and weekend events.
 */
package unnamed;

import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;
import casehistory.entity.SheduleEvent;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class SheduleCalculator {
    private final Date date;
    private final Shedule shedule;
    /**
     * Filled only by buildIntervals in the constructor and only read afterwards, so a calculator
     * reflects the schedule's events as they were when it was created.
     */
    private final List intervals;

    public SheduleCalculator(Date date, Shedule shedule) {
        this.date = date;
        this.shedule = shedule;
        intervals = buildIntervals();
    }

    /**
     * Each range keeps the target date's day but takes the clock time of the event's begin and end
     * through combineDateTime, so every range lies on the same date and can be compared as
     * instants.
     */
    private List buildIntervals() {
        List result = new ArrayList();
        
        for (Iterator it = shedule.getListSheduleEvent().iterator(); it.hasNext();) {
            SheduleEvent event = (SheduleEvent)it.next();
            // Repetition type 0 is tested against the event's inclusive date span, type 1 by day
            // of week and type 2 by month; any other type adds nothing.
            switch (event.getTypeRepetition()) {
                case 0:
                    if (isDateInRange(date, event.getDateBegin(), event.getDateEnd())) {
                       result.add(new DateRange(ScheduleTimes.combineDateTime(date, event.getBeginTime()), ScheduleTimes.combineDateTime(date, event.getEndTime())));
                    }
                    break;
                case 1:
                    if (CaseHistoryUtil.isDayScheduled(event, ScheduleTimes.getDayOfWeekIndex(date))) {
                       result.add(new DateRange(ScheduleTimes.combineDateTime(date, event.getBeginTime()), ScheduleTimes.combineDateTime(date, event.getEndTime())));
                    }
                    break;
                case 2:
                    if (CaseHistoryUtil.isMonthScheduled(event, ScheduleTimes.getMonth(date))) {
                       result.add(new DateRange(ScheduleTimes.combineDateTime(date, event.getBeginTime()), ScheduleTimes.combineDateTime(date, event.getEndTime())));
                    }
                    break;
            }            
        }
        
        // Merging runs in event-list order before the sort, so in each pass it only joins ranges
        // that sit next to each other in that order.
        mergeIntervals(result);
        Collections.sort(result, new IntervalComparator(this));
        return result;
    }
    
    /**
     * Repeats passes until one makes no merge. An empty or one-element list skips the loop because
     * size minus one is at most zero. Example: 9:00–10:00 followed by 9:30–11:00 becomes a single
     * 9:00–11:00 and the list shrinks by one.
     */
    private void mergeIntervals(List intervals) {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (int i=0; i<intervals.size()-1; i++) {
                if (overlaps((DateRange)intervals.get(i), 
                             (DateRange)intervals.get(i+1)))
                {
                    intervals.set(i, mergePair((DateRange)intervals.get(i), 
                                                (DateRange)intervals.get(i+1)));
                    intervals.remove(i+1);
                    changed = true;
                }
            }
        }        
    }
    
    /**
     * Takes as start the start of whichever range contains the other's start, which is the earlier
     * one. The end is chosen the same way and is the later one. With 9:00–10:00 and 9:30–11:00,
     * 9:30 lies in the first range, giving 9:00, and 10:00 lies in the second, giving 11:00.
     */
    private DateRange mergePair(DateRange r, DateRange r2){
        Date from = null;
        Date to = null;
        if (isTimeInside(r.getFrom(), r2)) {
            from = r2.getFrom();
        } else if (isTimeInside(r2.getFrom(), r)) {
            from = r.getFrom();
        }
        
        if (isTimeInside(r.getTo(), r2)) {
            to = r2.getTo();
        } else if (isTimeInside(r2.getTo(), r)) {
            to = r.getTo();
        }
        
        return new DateRange(from, to);
    }    
    
    /**
     * Endpoints are included, so ranges that only touch, such as 9:00–10:00 and 10:00–11:00, count
     * as overlapping because 10:00 matches the first range's end, and they get merged.
     */
    private boolean overlaps(DateRange r, DateRange r2) {
        if (isTimeInside(r.getFrom(),r2) || isTimeInside(r2.getFrom(),r))
            return true;
        
        if (isTimeInside(r.getTo(),r2) || isTimeInside(r2.getTo(),r))
            return true;
        
        return false;
    }    
    
    /**
     * Equal starts or equal ends, by hour and minute, count as a conflict. Otherwise the left
     * range's end or start must lie strictly within the right range, or the right range's start
     * strictly within the left range.
     */
    private boolean intersects(DateRange left, DateRange right) {
        // Unlike overlaps, touching ranges do not conflict here: left 10:00–11:00 against right
        // 9:00–10:00 fails every test, since 10:00 is not strictly before 10:00.
        if (sameTime(left.getTo(), right.getTo())) return true;
        if (sameTime(left.getFrom(), right.getFrom())) return true;
        
        // конец левого интервала внутри правого
        if (ScheduleTimes.isAfterTime(left.getTo(), right.getFrom()) && 
            ScheduleTimes.isBeforeTime(left.getTo(), right.getTo()))
            return true;
        // начало левого интервала внутри правого
        if (ScheduleTimes.isAfterTime(left.getFrom(), right.getFrom()) && 
            ScheduleTimes.isBeforeTime(left.getFrom(), right.getTo()))
            return true;
        // начало правого интервала внутри левого
        if (ScheduleTimes.isAfterTime(right.getFrom(), left.getFrom()) && 
            ScheduleTimes.isBeforeTime(right.getFrom(), left.getTo()))
            return true;
        
        return false;
    }

    /**
     * Inclusive by calendar day: any time on dateBegin's or dateEnd's day counts, otherwise the
     * date must fall strictly between the two instants.
     */
    private boolean isDateInRange(Date date, Date dateBegin, Date dateEnd) {
        if (sameDay(date, dateBegin) || sameDay(date, dateEnd)) {
            return true;
        }
        if (date.after(dateBegin) && date.before(dateEnd)) {
            return true;
        }
        return false;
    }

    /**
     * Endpoints match by hour and minute only, while the interior test compares full instants,
     * which works because buildIntervals puts every range on the same date.
     */
    private boolean isTimeInside(Date time, DateRange r) {
        if (sameTime(time, r.getFrom()) || sameTime(time, r.getTo())) return true;
        if (time.after(r.getFrom()) && time.before(r.getTo())) return true;
        
        return false;
    }
    
    /**
     * Returns true at the first stored range that intersects; an empty list gives false.
     */
    public boolean hasConflict(DateRange r) {
        for (Iterator it = intervals.iterator(); it.hasNext();) {
            DateRange range = (DateRange)it.next();
            if (intersects(r, range)) return true;
        }        
        
        return false;
    }
    
    /**
     * Scans from the end, so with the list sorted by start it returns the conflicting range that
     * starts latest, or null if none conflicts.
     */
    public DateRange findConflict(DateRange r) {
        int i = intervals.size();
        while (i > 0) {
            if (intersects(r, (DateRange)intervals.get(i-1))) 
                return (DateRange)intervals.get(i-1);
            
            i--;
        }
        
        return null;
    }

    /**
     * Uses the default time zone and ignores date and seconds: 9:30:10 on one day matches 9:30:50
     * on another.
     */
    private boolean sameTime(Date d1, Date d2) {
        GregorianCalendar cal1 = new GregorianCalendar();
        cal1.setTime(d1);
        GregorianCalendar cal2 = new GregorianCalendar();
        cal2.setTime(d2);

        DateFormat.getTimeInstance(DateFormat.MEDIUM);
        if (cal1.get(Calendar.HOUR_OF_DAY) == cal2.get(Calendar.HOUR_OF_DAY) &&
                cal1.get(Calendar.MINUTE) == cal2.get(Calendar.MINUTE)) {
            return true;
        }
        return false;
    }  
    
    /**
     * Compares day, month and year in the default time zone, ignoring time of day.
     */
    private boolean sameDay(Date d1, Date d2) {
        GregorianCalendar cal1 = new GregorianCalendar();
        cal1.setTime(d1);
        GregorianCalendar cal2 = new GregorianCalendar();
        cal2.setTime(d2);

        DateFormat.getTimeInstance(DateFormat.MEDIUM);
        if (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
            cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
            return true;
        }
        return false;
    }    

    /**
     * A booking in appears without a person is deleted outright. Otherwise each entry of
     * oldAppears with the same hour and minute receives its person, links and dispensary, is
     * saved, and the source booking is deleted.
     */
    public static void transferAppears(List oldAppears, List appears) {
        for (Iterator it = appears.iterator(); it.hasNext();) {
            SheduleAppear fromAppear = (SheduleAppear)it.next();
            if (fromAppear.getPerson()==null) {
                HospitalDao.deleteSheduleAppear(fromAppear);
                continue;
            }
            for (Iterator it2 = oldAppears.iterator(); it2.hasNext();) {                
                SheduleAppear toAppear = (SheduleAppear)it2.next();
                if (ScheduleTimes.sameHourAndMinute(fromAppear.getDateAppear(), toAppear.getDateAppear())) {
                    toAppear.setPerson(fromAppear.getPerson());
                    // Neighbouring appears are pointed back at the target so that the chain of
                    // links skips the source, which is deleted below.
                    if (fromAppear.getAppearFrom()!=null) {
                        toAppear.setAppearFrom(fromAppear.getAppearFrom());
                        fromAppear.getAppearFrom().setSheduleAppearNext(toAppear);
                    }
                    if (fromAppear.getAppearTo()!=null) {
                        toAppear.setAppearTo(fromAppear.getAppearTo());
                        fromAppear.getAppearTo().setSheduleAppearFrom(toAppear);
                    }
                    if (fromAppear.getDispensary()!=null) {
                        toAppear.setDispensary(fromAppear.getDispensary());
                    }
                    HospitalDao.saveSheduleAppear(toAppear);
                    HospitalDao.deleteSheduleAppear(fromAppear);
                    
                }
            }
            
        }

        
        
    }

    /**
     * Builds an unsaved Shedule spanning 9:00 to 17:00 on today's date, with duration 15 and the
     * lunch and weekend events attached.
     */
    public static Shedule createDefaultShedule() {
        Date dateBeginSchedule = ScheduleTimes.atTime(new Date(), 9, 0);
        Date dateEndSchedule = ScheduleTimes.atTime(new Date(), 17, 0);

        Shedule shedule = new Shedule();
        shedule.setBeginTime(dateBeginSchedule);
        shedule.setEndTime(dateEndSchedule);
        shedule.setDuration(15);

        shedule.getListSheduleEvent().add(createLunchEvent());
        shedule.getListSheduleEvent().add(createWeekendEvent());        
        
        return shedule;
    }
    
    /**
     * A one-time event of type 0, running from today to the same day next year, which blocks
     * 13:00–14:00 on every day in that span through isDateInRange.
     */
    private static SheduleEvent createLunchEvent() {
        SheduleEvent event = new SheduleEvent();
        event.setEventName("Перерыв на обед");
        GregorianCalendar cal = ScheduleTimes.toCalendar(new Date());
        event.setDateBegin(cal.getTime());
        cal.add(Calendar.YEAR, 1);
        event.setDateEnd(cal.getTime());
        event.setTypeRepetition(0);
        
        event.setBeginTime(ScheduleTimes.atTime(new Date(), 13, 0));
        event.setEndTime(ScheduleTimes.atTime(new Date(), 14, 0));
        return event;
    }

    /**
     * A day-of-week event of type 1 blocking 6:00–22:00 on the days its day string marks, as
     * judged by isDayScheduled. buildIntervals checks only that for type 1, not the date span.
     */
    private static SheduleEvent createWeekendEvent() {
        SheduleEvent event = new SheduleEvent();
        event.setEventName("Выходные");
        GregorianCalendar cal = ScheduleTimes.toCalendar(new Date());
        event.setDateBegin(cal.getTime());
        cal.add(Calendar.YEAR, 1);
        event.setDateEnd(cal.getTime());
        event.setTypeRepetition(1);
        
        event.setDay("0000011");
        event.setBeginTime(ScheduleTimes.atTime(new Date(), 6, 0));
        event.setEndTime(ScheduleTimes.atTime(new Date(), 22, 0));
        return event;
    }    
}
