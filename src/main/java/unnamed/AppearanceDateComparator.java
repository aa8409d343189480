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
     * Orders appearances by date, ascending. If either date is null the pair counts as equal, so
     * null-dated rows get no fixed place.
     */
    public int compareRows(final TableRow r1, final TableRow r2) {
        if (((Appearance) r1).getDateAppear() != null && ((Appearance) r2).getDateAppear() != null) {
            return ((Appearance) r1).getDateAppear().compareTo(((Appearance) r2).getDateAppear());
        } else {
            return 0;
        }
    }

    /**
     * Both arguments must be Appearance rows, or the casts throw ClassCastException.
     */
    public int compare(final Object object, final Object object1) {
        return compareRows((TableRow) object, (TableRow) object1);
    }
  }
