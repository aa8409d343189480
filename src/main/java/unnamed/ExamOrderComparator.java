package unnamed;

import casehistory.entity.Examination;

import java.util.Comparator;

/**
 * Orders exams by exam order, ascending. If either order is null, the pair counts as equal.
 */
class ExamOrderComparator
    implements Comparator
{

    public int compare(Object o1, Object o2)
    {
        Examination exam1 = (Examination)o1;
        Examination exam2 = (Examination)o2;
        if(exam1.getExamOrder() != null && exam2.getExamOrder() != null)
            return exam1.getExamOrder().compareTo(exam2.getExamOrder());
        else
            return 0;
    }

    final ExamPanel owner;

    ExamOrderComparator(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
