/*
 * Hands out the next free (from, to) cell for one of three transition kinds and marks it on two
 * boards, counts and pending. takeNext picks which board and which search to use for the kind.
 * applyTransition then marks the chosen cell and, for some cases, a neighbouring second index on
 * the same from. Both boards live as long as the table and are shared by all three kinds, so each
 * call affects what later calls find.
 */
package unnamed;

import ru.medsoftpro.util.ToupleTwo;

class TransitionTable {

    private SixCellBoard counts;
    private NineCellBoard pending;
    
    public TransitionTable() {
        counts = new SixCellBoard();
        pending = new NineCellBoard();
    }

    /**
     * Each kind marks a fixed set of second indices for the given from. For example, kind 1 with
     * to 2 marks pending at 2 and 3 and counts at 2. A to value outside the listed cases marks
     * nothing.
     */
    private void applyTransition(int transition, int from, int to) {
        switch(transition) {
            case 0:
                switch(to) {
                    case 1:
                        pending.mark(from, 1);
                        counts.mark(from, 1);
                        break;
                    case 2:
                        pending.mark(from, 2);
                        counts.mark(from, 1);
                        counts.mark(from, 2);
                        break;
                    case 3:
                        pending.mark(from, 3);
                        counts.mark(from, 2);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch(to) {
                    case 1:
                        pending.mark(from, 1);
                        pending.mark(from, 2);
                        counts.mark(from, 1);
                        break;
                    case 2:
                        pending.mark(from, 2);
                        pending.mark(from, 3);
                        counts.mark(from, 2);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch(to) {
                    case 1:
                        pending.mark(from, 1);
                        pending.mark(from, 2);
                        counts.mark(from, 1);
                        counts.mark(from, 2);
                        break;
                    case 2:
                        pending.mark(from, 2);
                        pending.mark(from, 3);
                        counts.mark(from, 1);
                        counts.mark(from, 2);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    public ToupleTwo takeNext(int transition) {
        ToupleTwo result = null;
        // Kind 0 searches pending, kind 1 searches counts and kind 2 searches pending for a pair.
        // Any other kind, or finding no free cell, returns null and marks nothing.
        switch(transition) {
            case 0:
                result = pending.findFreeCell();
                if (result != null) {
                    // The tuple's first and second values must be Integers; they are used as from
                    // and to.
                    applyTransition(0, ((Integer)result.first).intValue(), ((Integer)result.second).intValue());
                }
                break;
            case 1:
                result = counts.findFreeCell();
                if (result != null) {
                    applyTransition(1, ((Integer)result.first).intValue(), ((Integer)result.second).intValue());
                }
                break;
            case 2:
                result = pending.findFreePairCell();
                if (result != null) {
                    applyTransition(2, ((Integer)result.first).intValue(), ((Integer)result.second).intValue());
                }
                break;
        }
        return result;
    }

}
