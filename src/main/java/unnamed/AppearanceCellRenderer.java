/*
 * Renders each cell of an appearance table as a new, unbordered-looking text field, and greys out
 * rows whose appearance differs from the owner panel's current one. The row's entity is taken from
 * the table model's backing list after the view row passes through any row sorter, so the check
 * stays correct when the table is sorted. Dates use the default locale's medium format, and
 * selection colours override the grey.
 */
package unnamed;

import casehistory.entity.Appearance;

import java.awt.Color;
import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.table.TableCellRenderer;

import ru.medsoftpro.util.table.ObjectTableModel;

class AppearanceCellRenderer implements TableCellRenderer {
    private final DateFormat formatter;
    final CaseHistoryPanel3 owner;

    public AppearanceCellRenderer(final CaseHistoryPanel3 owner) {
        this.owner = owner;
        formatter = DateFormat.getDateInstance(DateFormat.MEDIUM);
    }

    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected, boolean bln1,
        final int row, final int column) {
        final JTextField f = new JTextField();
        Color foreground = CaseHistoryUtil.colorBlack;

        f.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));

        // This starts as the view index, because without a sorter the view order and the model
        // order are the same.
        int modelRow = row;

        RowSorter sorter = table.getRowSorter();
        if (sorter != null) {
            modelRow = sorter.convertRowIndexToModel(row);
        }
        Appearance ctRow = (Appearance) ((ObjectTableModel) table.getModel()).getList().get(modelRow);
        
        // The ids are compared with equals, so owner.appearance and its id must be non-null; a
        // matching row keeps the black foreground.
        if (!owner.appearance.getId().equals(ctRow.getId())) {
            foreground = CaseHistoryUtil.colorGray;
        }  

        if (value == null) {
            f.setText("");
        } else if (value instanceof Date) {
            f.setText(formatter.format(value));
        } else {
            f.setText(value.toString());
        }

        if (selected) {
            f.setBackground(CaseHistoryUtil.colorAccent);
            f.setForeground(CaseHistoryUtil.colorWhite);
        } else {
            f.setForeground(foreground);
            f.setBackground(CaseHistoryUtil.colorBackground);
        }
        return f;
    }
  }
