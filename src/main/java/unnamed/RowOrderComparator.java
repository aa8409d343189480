package unnamed;

import java.util.Comparator;

/**
 * Sorts plan rows by ascending order value; a null row or value compares equal to anything.
 */
class RowOrderComparator implements Comparator {

    final ExamTreatPlanPanel owner;

    RowOrderComparator(ExamTreatPlanPanel owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o1, Object o2) {
        ValueHolder r1 = (ValueHolder) o1;
        ValueHolder r2 = (ValueHolder) o2;
        if (r1 == null || r2 == null || r1.getValue() == null || r2.getValue() == null) {
            return 0;
        }
        return r1.getValue().compareTo(r2.getValue());
    }
}
