/*
 * Sorts table rows by comparing their codes with compareTo, so the dialog lists tests in code
 * order rather than by their numbers.
 */
package unnamed;

import java.util.Comparator;

@SuppressWarnings("unchecked")
class RowNameComparator implements Comparator {

    final DirectionsDialog owner;

    RowNameComparator(final DirectionsDialog owner) {
        this.owner = owner;
    }

    public int compare(final Object o1, final Object o2) {
        ItemTableRow row1 = (ItemTableRow)o1;
        ItemTableRow row2 = (ItemTableRow)o2;
        return row1.getCode().compareTo(row2.getCode());
    }
}
