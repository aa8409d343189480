/*
 * Tracks marks for two groups of three numbered slots and returns the first free (number, group)
 * pair in a fixed scan order, or null when all six are marked.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import ru.medsoftpro.util.ToupleTwo;

class SixCellBoard {
    private Map<Integer, Boolean> firstMarks = new HashMap<Integer, Boolean>();
    private Map<Integer, Boolean> secondMarks = new HashMap<Integer, Boolean>();

    public SixCellBoard() {
        this.firstMarks.put(1, false);
        this.firstMarks.put(2, false);
        this.firstMarks.put(3, false);
        
        this.secondMarks.put(1, false);
        this.secondMarks.put(2, false);
        this.secondMarks.put(3, false);
    }
    
    public ToupleTwo findFreeCell() {
        for (int cell = 1; cell <= 6; ++cell) {
            // cellFor maps cells 1 to 6 to (1,1), (1,2), (2,1), (2,2), (3,1), (3,2) as (number,
            // group), so after mark(1, 1) and mark(1, 2) a new board returns (2, 1).
            ToupleTwo plan = cellFor(cell);
            if (!isMarked((Integer) plan.first, (Integer) plan.second)) {
                return plan;
            }
        }
        return null;
    }
    
    private ToupleTwo cellFor(final int number) {
        if (number <= 2) {
            return new ToupleTwo(1, number);
        } else if (number > 2 && number <= 4) {
            return new ToupleTwo(2, number - 2);
        } else {
            return new ToupleTwo(3, number - 4);
        }
    }
    
    public void mark(final int number, final int group) {
        switch (group) {
            case 1:
                firstMarks.put(number, true);
                break;
            case 2:
                secondMarks.put(number, true);
                break;
        }
    }
    
    /**
     * Groups other than 1 and 2 give null here, and mark ignores them.
     */
    public Boolean isMarked(final int number, final int group) {
        switch (group) {
            case 1:
                return firstMarks.get(number);
            case 2:
                return secondMarks.get(number);
        }
        return null;
    }
}
