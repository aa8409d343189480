/*
 * Contract for report pieces: a kind code and a pair of column arrays.
 */
package unnamed;

import ru.medsoftpro.util.ToupleTwo;

public interface ReportItem {
    
    public int getKind();

    public ToupleTwo getColumns();
}
