/*
 * Combo box model that lists years as strings from 2010 up to one past the owner's current year,
 * with currentYear - 2010 + 2 items in all. If getCurrentYear returns less than 2009, the list is
 * empty. Listener registration is ignored, so views get no change events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

class YearComboModel implements ComboBoxModel {

    private List years;
    private final int startYear;
    /**
     * Set through toString, so an Integer or a String selection comes back as its text; there is
     * no initial selection, so getSelectedItem returns null until something is set.
     */
    private String selectedYear;
    private final int baseYear;
    final DateRangeDialog owner;

    public void addListDataListener(ListDataListener l) {
    }

    public Object getSelectedItem() {
        return selectedYear;
    }

    public Object getElementAt(int index) {
        return years.get(index);
    }

    public int getSize() {
        return years.size();
    }

    public void removeListDataListener(ListDataListener l) {
    }

    public void setSelectedItem(Object anItem) {
        selectedYear = anItem.toString();
    }

    public YearComboModel(DateRangeDialog _owner)
    {
        owner = _owner;
        years = new ArrayList();
        baseYear = 2010;
        int currentYear = _owner.getCurrentYear();
        startYear = 2010;
        // Inclusive bound currentYear + 1 adds the following year; for example, a current year of
        // 2012 gives 2010, 2011, 2012 and 2013.
        for(int year = startYear; year <= currentYear + 1; year++)
            years.add(Integer.toString(year));

    }
}
