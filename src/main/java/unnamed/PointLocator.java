/*
 * Turns a module type into a placement made of a table index plus x and y pixel coordinates. Each
 * TransitionTable is asked in turn for its next free slot, and when none has room a new table is
 * appended, so the tables fill in order and the index counts from the table the constructor adds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import ru.medsoftpro.util.ToupleThree;
import ru.medsoftpro.util.ToupleTwo;

public class PointLocator {
    /**
     * These are public and not final, so changing them shifts every point computed afterwards.
     */
    public static int X_LEFT = 0;
    public static int Y_TOP = 0 + 188;
    public static int Y_MIDDLE = 282;
    public static int Y_BOTTOM = 0 + 376;
    
    public static int X_START = 0;
    public static int X_MIDDLE = 270;
    public static int X_END = 540;
    
    private List<TransitionTable> searchers = new ArrayList<TransitionTable>();
    
    public PointLocator() {
        searchers.add(new TransitionTable());
    }
    
    public ToupleThree locate(final int module) {
        int i = 0;
        for (TransitionTable searcher : searchers) {
            ToupleTwo plan = searcher.takeNext(module);
            if (plan != null) {
                // если вернулось не null - значит в текущей таблице нашлось место
                ToupleTwo point = toPoint(module, (Integer) plan.first, (Integer) plan.second);
                // i is the position of the table that supplied the slot; plan.first is the column
                // and plan.second the row.
                return new ToupleThree(i, point.first, point.second);
            }
            
            ++i; // в текущей таблице места нет, нумеруем дальше
        }
        // ни в одной таблице не нашлось места для модуля - создаем новую поисковую таблицу и кладем модуль в нее
        TransitionTable searcher = new TransitionTable();
        ToupleTwo plan = searcher.takeNext(module);
        // The new table is appended after the loop, so i, already equal to the old list size, is
        // its index.
        searchers.add(searcher); // добавляем поисковую таблицу в список всех поисковых таблиц
        ToupleTwo point = toPoint(module, (Integer) plan.first, (Integer) plan.second);
        return new ToupleThree(i, point.first, point.second);
    }
    
    private ToupleTwo toPoint(final int module, final int x, final int y) {
        // Modules 0 and 2 use three rows (0, 188, 376) and module 1 uses two rows (0, 282); for
        // example, module 1 with plan (2, 2) gives (270, 282). Any other module gives null.
        switch (module) {
            case 0: {
                return new ToupleTwo(xFor(x), yFor(y));
            }
            case 1: {
                return new ToupleTwo(xFor(x), yForAlt(y));
            }
            case 2: {
                return new ToupleTwo(xFor(x), yFor(y));
            }
        }
        return null;
    }
    
    private int yFor(final int y) {
        switch (y) {
            case 1: {
                return X_LEFT;
            }
            case 2: {
                return Y_TOP;
            }
            case 3: {
                return Y_BOTTOM;
            }
        }
        return 0;
    }
    
    private int yForAlt(final int y) {
        switch (y) {
            case 1: {
                return X_LEFT;
            }
            case 2: {
                return Y_MIDDLE;
            }
        }
        return 0;
    }
    
    private int xFor(final int x) {
        switch (x) {
            case 1: {
                return X_START;
            }
            case 2: {
                return X_MIDDLE;
            }
            case 3: {
                return X_END;
            }
        }
        return 0;
    }
}
