/*
 * Sorts appearance rows by date for a table. compare accepts plain Objects and casts them to table
 * rows and then to Appearance, so any other element type fails with a ClassCastException.
 */
package unnamed;

import casehistory.entity.Appearance;

import java.util.Comparator;

import ru.medsoftpro.util.table.TableRow;

class AppearanceDateComparator implements Comparator {
    final CaseHistoryPanel3 owner;

    AppearanceDateComparator(final CaseHistoryPanel3 owner) {
        this.owner = owner;
    }

    /**
     * Orders appearances by date, ascending; null-dated rows sort after every dated one.
     */
    public int compareRows(final TableRow r1, final TableRow r2) {
        // When both dates are present, the natural Date order applies, so an earlier visit gives a
        // negative result.
        if (((Appearance) r1).getDateAppear() != null && ((Appearance) r2).getDateAppear() != null) {
            return ((Appearance) r1).getDateAppear().compareTo(((Appearance) r2).getDateAppear());
        } else {
            return ((Appearance) r1).getDateAppear() == null
                    ? (((Appearance) r2).getDateAppear() == null ? 0 : 1) : -1;
        }
    }

    public int compare(final Object object, final Object object1) {
        return compareRows((TableRow) object, (TableRow) object1);
    }
  }
