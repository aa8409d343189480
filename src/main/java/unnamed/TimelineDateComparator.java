package unnamed;

import java.util.Comparator;

/**
 * Orders timeline entries by date, earliest first.
 */
class TimelineDateComparator implements Comparator {
                    public int compareDates(TimelineEntry entry1, TimelineEntry entry2) {
                        // An entry without a date compares equal to any other entry.
                        if(entry1.getDate() != null && entry2.getDate() != null) {
                            return entry1.getDate().compareTo(entry2.getDate());
                        }
        
                        return 0;
                    }

                    @Override
                    public int compare(Object obj1, Object obj2) {
                        return compareDates((TimelineEntry)obj1, (TimelineEntry)obj2);
                    }
                }
