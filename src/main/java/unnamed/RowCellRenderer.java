/*
 * Renders every table cell with a new component. Most cells get a borderless text field showing
 * the value, with dates formatted. Column 1 gets a check panel whose note editor is shown only for
 * imaging tests.
 */
package unnamed;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import ru.medsoftpro.util.table.ObjectTableModel;

@SuppressWarnings("unchecked")
class RowCellRenderer implements TableCellRenderer {

    private final DateFormat dateFormat;
    final DirectionsDialog owner;

    public RowCellRenderer(final DirectionsDialog owner) {
        this.owner = owner;
        dateFormat = DateFormat.getDateInstance();
    }

    public Component getTableCellRendererComponent(
            final JTable table,
            final Object value,
            final boolean isSelected,
            final boolean isFocused,
            final int row,
            final int column) {
        // Fetches the row object by the index passed in, reading the model's list directly.
        ObjectTableModel model = (ObjectTableModel)table.getModel();
        List data = (List)model.getList();
        ItemTableRow tableRow = (ItemTableRow)data.get(row);
        JTextField field = new JTextField();
        field.setBorder(new EmptyBorder(1, 2, 1, 2));
        // Null shows as empty text, a Date uses the default date format and anything else uses its
        // toString.
        if ( value == null ) {
            field.setText("");
        } else if ( value instanceof Date) {
            field.setText(dateFormat.format(value));
        } else {
            field.setText(value.toString());
        }
        if ( column == 1 ) {
            CheckEditPanel panel = new CheckEditPanel();
            if ( value != null ) {
                // Ticked only when the value's text is true, ignoring case; null and any other
                // text leave it unticked.
                panel.setChecked(Boolean.parseBoolean(value.toString()));
            } else {
                panel.setChecked(false);
            }
            // The note part of the panel is visible only when LabTestCatalog.isImaging returns
            // true for the row's title.
            if ( LabTestCatalog.isImaging(tableRow.getTitle()) ) {
                panel.setEditVisible(true);
            } else {
                panel.setEditVisible(false);
            }
            return panel;
        }
        return field;
    }
}
