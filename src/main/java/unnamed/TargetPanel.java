/*
 * Holds a report field for the target of a referral to ВК: one label above one text field. As a
 * ReportItem it reports kind 1 and a single column titled "Цель" with the number 850. The field's
 * component name equals a key filled by ReferenceListModel2.
 */
package unnamed;

import javax.swing.JPanel;

import ru.medsoftpro.util.ToupleTwo;

public class TargetPanel extends JPanel implements ReportItem{

    public TargetPanel() {
        initComponents();
    }

    private void initComponents() {

        targetLabel = new javax.swing.JLabel();
        targetField = new javax.swing.JTextField();

        setMinimumSize(new java.awt.Dimension(405, 50));
        setPreferredSize(new java.awt.Dimension(405, 50));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        targetLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        targetLabel.setText("Цель направления на ВК");
        add(targetLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 180, 20));

        targetField.setFont(new java.awt.Font("Tahoma", 0, 12));
        targetField.setMinimumSize(new java.awt.Dimension(400, 21));
        // VK_TARGET is the same string as the first key ReferenceListModel2 fills.
        targetField.setName("VK_TARGET");
        targetField.setPreferredSize(new java.awt.Dimension(400, 21));
        add(targetField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, -1, -1));
    }

    private javax.swing.JTextField targetField;
    private javax.swing.JLabel targetLabel;

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public ToupleTwo getColumns() {
        // One heading paired with one number, matching the panel's single field.
        return new ToupleTwo(
                new String[] {
                        "Цель"
                },
                new Integer[] {
                        850
                }
        );
    }

}
