/*
 * Orders schedule appearances by their appearance date for sorting, and places appearances with no
 * date after all dated ones.
 */
package unnamed;

import casehistory.entity.SheduleAppear;

import java.util.Comparator;

class AppearDateComparator implements Comparator {

    final AppearancePanel2 owner;

    AppearDateComparator(AppearancePanel2 panel) {
        owner = panel;
    }

    public int compareAppears(SheduleAppear a, SheduleAppear b) {
        // A null appearance on either side compares equal to anything.
        if (a == null || b == null) {
            return 0;
        }
        if (a.getDateAppear() == null || b.getDateAppear() == null) {
            // Null dates sort last: a null and b set gives 1, a set and b null gives -1, and both
            // null gives 0.
            return a.getDateAppear() == null ? (b.getDateAppear() == null ? 0 : 1) : -1;
        }

        return a.getDateAppear().compareTo(b.getDateAppear());
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareAppears((SheduleAppear) o, (SheduleAppear) o1);
    }
}
