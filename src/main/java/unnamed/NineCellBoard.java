/*
 * Tracks which of nine cells are taken, as three groups of three numbered slots, and finds the
 * first free cell or the first free pair of neighbouring groups in a fixed scan order. Callers
 * mark a cell themselves after choosing it; the board never marks on its own.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import ru.medsoftpro.util.ToupleTwo;

class NineCellBoard {
    /**
     * Each map holds one group's marks, keyed by number 1 to 3, and every entry starts false.
     */
    private Map<Integer, Boolean> firstMarks = new HashMap<Integer, Boolean>();
    private Map<Integer, Boolean> secondMarks = new HashMap<Integer, Boolean>();
    private Map<Integer, Boolean> thirdMarks = new HashMap<Integer, Boolean>();

    public NineCellBoard() {
        this.firstMarks.put(1, false);
        this.firstMarks.put(2, false);
        this.firstMarks.put(3, false);
        
        this.secondMarks.put(1, false);
        this.secondMarks.put(2, false);
        this.secondMarks.put(3, false);
        
        this.thirdMarks.put(1, false);
        this.thirdMarks.put(2, false);
        this.thirdMarks.put(3, false);
    }
    
    public ToupleTwo findFreeCell() {
        for (int cell = 1; cell <= 9; ++cell) {    
            // cellFor returns (number, group) in the order isMarked and mark take them, so the
            // scan visits number 1 in groups 1, 2 and 3, then number 2, and so on; after mark(1,
            // 1) on a new board, cell 2 gives (1, 2).
            ToupleTwo plan = cellFor(cell);
            if (!isMarked((Integer) plan.first, (Integer) plan.second)) {
                return plan;
            }
        }
        return null;
    }
    
    public ToupleTwo findFreePairCell() {
        for (int cell = 1; cell <= 9; ++cell) {
            // A pair is this group and the next group at the same number; cells 3, 6 and 9 fall in
            // group 3, whose neighbour group 4 would make isMarked return null and fail on
            // unboxing.
            if (cell != 3 && cell != 6 && cell != 9) {
                ToupleTwo plan = cellFor(cell);
                if (!isMarked((Integer) plan.first, (Integer) plan.second)
                        && !isMarked((Integer) plan.first, (Integer) plan.second + 1)) {
                    return plan;
                }
            }
        }
        return null;
    }
    
    private ToupleTwo cellFor(final int number) {
        if (number <= 3) {
            return new ToupleTwo(1, number);
        } else if (number > 3 && number <= 6) {
            return new ToupleTwo(2, number - 3);
        } else {
            return new ToupleTwo(3, number - 6);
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
            case 3:
                thirdMarks.put(number, true);
                break;
        }
    }
    
    public Boolean isMarked(final int number, final int group) {
        switch (group) {
            case 1:
                return firstMarks.get(number);
            case 2:
                return secondMarks.get(number);
            case 3:
                return thirdMarks.get(number);
        }
        return null;
    }
}
