package unnamed;

import casehistory.entity.Examination;

import java.util.Comparator;

/**
 * Orders exams by exam order, ascending; exams with no order sort after every ordered one.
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
            return exam1.getExamOrder() == null ? (exam2.getExamOrder() == null ? 0 : 1) : -1;
    }

    final ExamPanel owner;

    ExamOrderComparator(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
