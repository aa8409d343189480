package unnamed;

import casehistory.entity.Appearance;

import java.util.Comparator;

class AppearanceDateComparator2 implements Comparator {

    public int compareByDate(Appearance o1, Appearance o2) {
        // Null appearances compare as equal to anything, so they do not move relative to their
        // neighbours. Null dates sort after every date; otherwise the order is ascending by date.
        if (o1 == null || o2 == null) return 0;

        if (o1.getDateAppear() == null || o2.getDateAppear() == null )
            return o1.getDateAppear() == null ? (o2.getDateAppear() == null ? 0 : 1) : -1;

        return o1.getDateAppear().compareTo(o2.getDateAppear());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByDate((Appearance) o1, (Appearance) o2);
    }

}
