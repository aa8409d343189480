/*
 * Orders report blocks by the second element of their ToupleTwo tag, which RouteSheetBuilder fills
 * with the template order. A block tagged with order 1 sorts before one tagged with order 4.
 */
package unnamed;

import java.util.Comparator;

import ru.medsoftpro.report.utilities.Block;
import ru.medsoftpro.util.ToupleTwo;

@SuppressWarnings("unchecked")
class BlockOrderComparator implements Comparator {

    final RouteSheetBuilder owner;

    BlockOrderComparator(final RouteSheetBuilder owner) {
        this.owner = owner;
    }

    public int compare(final Object o1, final Object o2) {
        Object attribute1 = ((Block)o1).getTag();
        Object attribute2 = ((Block)o2).getTag();
        ToupleTwo first = (ToupleTwo)attribute1;
        ToupleTwo second = (ToupleTwo)attribute2;
        // Both tags must be ToupleTwo with an Integer second element. Equal orders return 0, so a
        // stable sort keeps those blocks in their input order.
        if ( (Integer)first.second > (Integer)second.second ) {
            return 1;
        } else if ( (Integer)first.second < (Integer)second.second ) {
            return -1;
        } else {
            return 0;
        }
    }
}
