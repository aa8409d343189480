// Stand-in for the maker's library class ru.medsoftpro.util.table.PanelWithTable (written from its callers):
// a scrolled table of TableRow objects; rows are found again by getId().
package ru.medsoftpro.util.table;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;

public class PanelWithTable extends JPanel {

    /** The table: its model is an ObjectTableModel, getValue() is the selected row. */
    public static class RowTable extends JTable {
        /** Date cells show in the program's date form (DateFormat.getDateInstance()); the model keeps the Date. */
        public RowTable() {
            setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
                @Override
                protected void setValue(Object value) {
                    super.setValue(value instanceof Date ? DateFormat.getDateInstance().format(value) : value);
                }
            });
        }

        public ObjectTableModel getObjectTableModel() {
            return (ObjectTableModel) getModel();
        }

        /** The selected TableRow, or null. */
        public TableRow getValue() {
            int view = getSelectedRow();
            return view < 0 ? null : getObjectTableModel().getList().get(convertRowIndexToModel(view));
        }
    }

    private final RowTable table = new RowTable();

    public PanelWithTable() {
        super(new BorderLayout());
        table.setModel(new ObjectTableModel(new String[0]));
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public RowTable getTable() {
        return table;
    }

    public JTableHeader getTableHeader() {
        return table.getTableHeader();
    }

    public void setRowHeight(int height) {
        table.setRowHeight(height);
    }

    /** Installs an empty model with these column headers and widths (a null width keeps the default). */
    public void createTableModel(String[] headers, Integer[] widths) {
        ObjectTableModel model = new ObjectTableModel(headers);
        boolean sorted = table.getRowSorter() != null;
        table.setModel(model);
        if (sorted) {
            table.setRowSorter(new TableRowSorter<ObjectTableModel>(model));
        }
        for (int i = 0; widths != null && i < widths.length && i < headers.length; i++) {
            if (widths[i] != null) {
                table.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
            }
        }
    }

    public void reCreateTableModel(String[] headers, Integer[] widths) {
        createTableModel(headers, widths);
    }

    public void useDefaultSorter() {
        table.setRowSorter(new TableRowSorter<ObjectTableModel>(model()));
    }

    public void addEditableColumn(int column) {
        model().addEditableColumn(column);
    }

    private ObjectTableModel model() {
        return table.getObjectTableModel();
    }

    private int indexOf(TableRow row) {
        List<TableRow> rows = model().getList();
        for (int i = 0; i < rows.size(); i++) {
            Integer id = rows.get(i).getId();
            if (id == null ? row.getId() == null : id.equals(row.getId())) {
                return i;
            }
        }
        return -1;
    }

    /** Replaces all rows. */
    public void updateTable(List rows) {
        model().getList().clear();
        for (Object row : rows) {
            model().getList().add((TableRow) row);
        }
        model().fireTableDataChanged();
    }

    public void clearTable() {
        updateTable(new ArrayList());
    }

    /** Appends rows. */
    public void insertList(List rows) {
        if (rows.isEmpty()) {
            return;
        }
        int first = model().getRowCount();
        for (Object row : rows) {
            model().getList().add((TableRow) row);
        }
        model().fireTableRowsInserted(first, model().getRowCount() - 1);
    }

    public void insertLine(TableRow row) {
        model().getList().add(row);
        int index = model().getRowCount() - 1;
        model().fireTableRowsInserted(index, index);
    }

    public void insertToTableAndSelectNewRec(TableRow row) {
        insertLine(row);
        selectModelRow(model().getRowCount() - 1);
    }

    /** Replaces the row that has the same id. */
    public void changeRowInTable(TableRow row) {
        int index = indexOf(row);
        if (index >= 0) {
            model().getList().set(index, row);
            model().fireTableRowsUpdated(index, index);
        }
    }

    /** Removes the row that has the same id. */
    public void deleteFromTable(TableRow row) {
        int index = indexOf(row);
        if (index >= 0) {
            model().getList().remove(index);
            model().fireTableRowsDeleted(index, index);
        }
    }

    /** The selected row (view index), -1 when none. */
    public int getSelectedRow() {
        return table.getSelectedRow();
    }

    public TableRow getSelectedTableRow() {
        return table.getValue();
    }

    public TableRow getValue() {
        return table.getValue();
    }

    public List<TableRow> getSelectedTableRows() {
        List<TableRow> selected = new ArrayList<TableRow>();
        for (int view : table.getSelectedRows()) {
            selected.add(model().getList().get(table.convertRowIndexToModel(view)));
        }
        return selected;
    }

    public boolean isFirstRowSelected() {
        return table.getSelectedRow() == 0;
    }

    public boolean isLastRowSelected() {
        int view = table.getSelectedRow();
        return view >= 0 && view == table.getRowCount() - 1;
    }

    /** Selects the row with the same id; nothing happens if there is none. */
    public void setSelectedRow(TableRow row) {
        int index = row == null ? -1 : indexOf(row);
        if (index >= 0) {
            selectModelRow(index);
        }
    }

    /** Selects the row at this view index, if there is one. */
    public void setSelectedRow(Integer view) {
        if (view != null && view >= 0 && view < table.getRowCount()) {
            table.setRowSelectionInterval(view, view);
            table.scrollRectToVisible(table.getCellRect(view, 0, true));
        }
    }

    /** Selects the rows with the same ids as the given rows. */
    public void setSelectedRows(List rows) {
        table.clearSelection();
        for (Object row : rows) {
            int index = indexOf((TableRow) row);
            if (index >= 0) {
                int view = table.convertRowIndexToView(index);
                table.addRowSelectionInterval(view, view);
            }
        }
    }

    private void selectModelRow(int index) {
        setSelectedRow(table.convertRowIndexToView(index));
    }
}
