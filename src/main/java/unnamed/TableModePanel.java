/*
 * A report input row: a caption label above a single-line text field, sized to a fixed width of
 * 370 pixels. The caption is the field name passed to the constructor, getColumns reports that
 * same name as the only column with a width value of 850, and getKind always returns 1.
 */
package unnamed;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ToupleTwo;

public class TableModePanel extends javax.swing.JPanel implements ReportItem {

    public TableModePanel(String fieldName) {
        // buildUi must run first: it creates the label and sets a default caption, which the next
        // line replaces.
        this.buildUi();
        this.label.setText(fieldName);
        field = fieldName;
    }

    private void buildUi() {
        this.jPanel1 = new javax.swing.JPanel();
        this.label = new javax.swing.JLabel();
        this.valueField = new javax.swing.JTextField();

        this.setMinimumSize(new java.awt.Dimension(370, 50));
        this.setPreferredSize(new java.awt.Dimension(370, 50));
        this.jPanel1.setMinimumSize(new java.awt.Dimension(365, 30));
        this.jPanel1.setPreferredSize(new java.awt.Dimension(365, 30));
        // Positions inside the inner panel are absolute: the label takes the top 20 pixels and the
        // text field starts right below it at y 20.
        this.jPanel1.setLayout(new AbsoluteLayout());
        this.label.setFont(new java.awt.Font("Tahoma", 0, 12));
        this.label.setText("Стол, режим");
        this.jPanel1.add(this.label, new AbsoluteConstraints(0, 0, 270, 20));
        this.valueField.setFont(new java.awt.Font("Tahoma", 0, 12));
        this.valueField.setName("VALUE_TEXT");
        this.jPanel1.add(this.valueField, new AbsoluteConstraints(0, 20, 370, -1));

        // The outer layout gives the inner panel a preferred width of 375 that may stretch without
        // limit, but holds its height fixed at 44.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.jPanel1, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.jPanel1, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE));
    }

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public ToupleTwo getColumns() {
        // Returns a pair of parallel arrays, one column name and one width, built fresh on every
        // call.
        return new ToupleTwo(new String[]{field}, new Integer[]{850});
    }
    private final String field;
    private JTextField valueField;
    private JLabel label;
    private JPanel jPanel1;
}
