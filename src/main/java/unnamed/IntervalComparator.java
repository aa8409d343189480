/*
 * Orders DateRange objects by ascending start date using Date.compareTo, so SheduleCalculator can
 * sort its intervals.
 */
package unnamed;

import java.util.Comparator;

class IntervalComparator implements Comparator {
    final SheduleCalculator owner;

    IntervalComparator(SheduleCalculator owner) {
        this.owner = owner;
    }
    
    public int compareByStart(DateRange left, DateRange right) {
        return left.getFrom().compareTo(right.getFrom());
    }    

    public int compare(Object o, Object o2) {
       // Raw Comparator: an argument that is not a DateRange throws ClassCastException.
       return compareByStart((DateRange)o, (DateRange)o2);
    }
    
}
