/*
 * Renders each table cell as a new text field with a small empty border. A null value becomes
 * empty text, a Date is formatted as a date, and any other value shows its toString. Selected
 * cells get the accent background with white text; other cells get black text on the standard
 * background.
 */
package unnamed;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

class DateAwareCellRenderer implements TableCellRenderer {
    final AppointmentPanel owner;
    private final DateFormat dateFormat;

    public DateAwareCellRenderer(AppointmentPanel panel) {
        this.owner = panel;
        // Style 2 is DateFormat.MEDIUM in the default locale.
        this.dateFormat = DateFormat.getDateInstance(2);
    }

    @Override
    public Component getTableCellRendererComponent(JTable jTable, Object obj, boolean z, boolean z2, int i, int i2) {
        JTextField jTextField = new JTextField();
        jTextField.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
        if (obj == null) {
            jTextField.setText("");
        } else if (obj instanceof Date) {
            jTextField.setText(this.dateFormat.format(obj));
        } else {
            jTextField.setText(obj.toString());
        }
        if (z) {
            jTextField.setBackground(CaseHistoryUtil.colorAccent);
            jTextField.setForeground(CaseHistoryUtil.colorWhite);
        } else {
            jTextField.setForeground(CaseHistoryUtil.colorBlack);
            jTextField.setBackground(CaseHistoryUtil.colorBackground);
        }
        return jTextField;
    }
}
