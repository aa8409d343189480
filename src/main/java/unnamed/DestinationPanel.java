/*
 * Provides a labelled one-line text field as a report item: getKind reports kind 1 and getColumns
 * gives a single column header with width 850. The constructor builds the label above the field on
 * an absolute layout inside a fixed 405 by 50 panel.
 */
package unnamed;

import javax.swing.JPanel;

import ru.medsoftpro.util.ToupleTwo;

public class DestinationPanel extends JPanel implements ReportItem {

    public DestinationPanel() {
        initComponents();
    }

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public ToupleTwo getColumns() {
        // Header and width arrays are paired by index, so both must keep the same length.
        return new ToupleTwo(new String[]{"Назначение"}, new Integer[]{850});
    }
    private javax.swing.JLabel titleLabel;
    private javax.swing.JTextField valueField;

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        titleLabel = new javax.swing.JLabel();
        valueField = new javax.swing.JTextField();

        setMinimumSize(new java.awt.Dimension(405, 50));
        setPreferredSize(new java.awt.Dimension(405, 50));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        titleLabel.setText("Назначение");
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 20));

        valueField.setFont(new java.awt.Font("Tahoma", 0, 12));
        valueField.setMinimumSize(new java.awt.Dimension(400, 21));
        // The component name is the key for code that looks fields up by name rather than by
        // reference.
        valueField.setName("DESTINATION_NAME");
        valueField.setPreferredSize(new java.awt.Dimension(400, 21));
        add(valueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, -1, -1));
    }// </editor-fold>
}
