/*
 * Provides a labelled one-line text field for a direction goal as a report item of kind 1 with one
 * column of width 850. The field, named VALUE_TEXT, sits under its label in a fixed 405 by 50
 * panel, and pressing Enter in it reaches onValueAction through DirectionGoalListener.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

import ru.medsoftpro.util.ToupleTwo;

public class DirectionGoalPanel extends JPanel implements ReportItem {

    public DirectionGoalPanel() {
        initComponents();
    }

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public ToupleTwo getColumns() {
        // Header and width arrays match by index, one entry each.
        return new ToupleTwo(new String[]{"Цель направления"}, new Integer[]{850});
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
        titleLabel.setText("Цель направления");
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 20));

        valueField.setFont(new java.awt.Font("Tahoma", 0, 12));
        valueField.setMinimumSize(new java.awt.Dimension(400, 21));
        valueField.setName("VALUE_TEXT");
        valueField.setPreferredSize(new java.awt.Dimension(400, 21));
        valueField.addActionListener(new DirectionGoalListener(this));
        add(valueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, -1, -1));
    }// </editor-fold>

    /**
     * Has an empty body, so pressing Enter in the field has no effect.
     */
    final void onValueAction(ActionEvent evt) {
    }
}
