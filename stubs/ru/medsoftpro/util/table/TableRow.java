// Stand-in for the maker's library class ru.medsoftpro.util.table.TableRow (written from its callers).
// Plain base class of table rows and of some entities; it is not mapped by Hibernate.
package ru.medsoftpro.util.table;

import java.util.ArrayList;
import java.util.List;

/** A row of a PanelWithTable: the cells in column order, and the id that identifies the row. */
public abstract class TableRow {
    /** Cell values in column order; subclass constructors fill it. */
    protected List list = new ArrayList();

    protected void addToList(Object value) {
        list.add(value);
    }

    /** The row identity: PanelWithTable finds a row again by this id. */
    public abstract Integer getId();

    public Object getColumnValue(int column) {
        return column < list.size() ? list.get(column) : null;
    }
}
