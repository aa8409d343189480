// Stand-in for the maker's library class ru.medsoftpro.util.table.ObjectTableModel (written from its callers).
package ru.medsoftpro.util.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.swing.table.AbstractTableModel;

/** Table model over a list of TableRow: cell (r, c) is row r's getColumnValue(c). */
public class ObjectTableModel extends AbstractTableModel {
    private final String[] headers;
    private final List<TableRow> rows = new ArrayList<TableRow>();
    private final Set<Integer> editableColumns = new HashSet<Integer>();

    public ObjectTableModel(String[] headers) {
        this.headers = headers.clone();
    }

    /** The live row list, in model order. */
    public List<TableRow> getList() {
        return rows;
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return headers.length;
    }

    @Override
    public String getColumnName(int column) {
        return headers[column];
    }

    public Object getValueAt(int row, int column) {
        return rows.get(row).getColumnValue(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return Object.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editableColumns.contains(column);
    }

    void addEditableColumn(int column) {
        editableColumns.add(column);
    }
}
