/*
 * Renders every cell as a fresh borderless text field and picks its colours from the row's record.
 * The view row is mapped to a model row, and the record is fetched from the table's
 * ObjectTableModel list. Selection colours override the gray-or-black choice.
 */
package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.table.TableCellRenderer;

import ru.medsoftpro.util.table.ObjectTableModel;

/**
 * Draws the catalog tables: common entries (no doctor code, not editable by a doctor) in gray, the
 * doctor's own entries in black.
 */
class RecordCellRenderer implements TableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
            boolean hasFocus, int row, int column) {
        JTextField f = new JTextField();
        f.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
        f.setText(value == null ? "" : value.toString());

        // With a sorter, view row 0 may show model row 5, so the record is looked up by the
        // converted index.
        int modelRow = row;
        RowSorter sorter = table.getRowSorter();
        if (sorter != null) {
            modelRow = sorter.convertRowIndexToModel(row);
        }
        // The table's model must be an ObjectTableModel, or this cast throws.
        Object record = ((ObjectTableModel) table.getModel()).getList().get(modelRow);
        boolean common = record instanceof HasDoctorCode && ((HasDoctorCode) record).getDoctorCode() == null;

        if (selected) {
            f.setBackground(CaseHistoryUtil.colorAccent);
            f.setForeground(CaseHistoryUtil.colorWhite);
        } else {
            f.setBackground(CaseHistoryUtil.colorBackground);
            f.setForeground(common ? CaseHistoryUtil.colorGray : CaseHistoryUtil.colorBlack);
        }
        return f;
    }
}
