/*
 * Raw Comparator that CaseTimeline uses to sort TimelineEntry objects by date in ascending order.
 * compare casts both arguments, so any other element type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

class TimelineDateComparator implements Comparator {
                    public int compareDates(TimelineEntry entry1, TimelineEntry entry2) {
                        // Entries without a date are placed after all dated entries.
                        if(entry1.getDate() != null && entry2.getDate() != null) {
                            return entry1.getDate().compareTo(entry2.getDate());
                        }
        
                        // Reached when at least one date is null: undated against dated gives 1,
                        // dated against undated gives -1, and two undated entries give 0.
                        return entry1.getDate() == null ? (entry2.getDate() == null ? 0 : 1) : -1;
                    }

                    @Override
                    public int compare(Object obj1, Object obj2) {
                        return compareDates((TimelineEntry)obj1, (TimelineEntry)obj2);
                    }
                }
