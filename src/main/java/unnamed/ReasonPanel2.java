/*
 * Holds a report field for the reason of a referral to ВК: one label above one text field. As a
 * ReportItem it reports kind 1 and a single column titled "Причина" with the number 850. The
 * field's component name equals a key filled by ReferenceListModel2.
 */
package unnamed;

import javax.swing.JPanel;

import ru.medsoftpro.util.ToupleTwo;

public class ReasonPanel2 extends JPanel implements ReportItem{

    public ReasonPanel2() {
        initComponents();
    }

    private void initComponents() {

        reasonLabel = new javax.swing.JLabel();
        reasonField = new javax.swing.JTextField();

        setMinimumSize(new java.awt.Dimension(405, 50));
        setPreferredSize(new java.awt.Dimension(405, 50));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        reasonLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        reasonLabel.setText("Причина направления на ВК");
        // A width of -1 in AbsoluteConstraints lets the label take its preferred width.
        add(reasonLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 20));

        reasonField.setFont(new java.awt.Font("Tahoma", 0, 12));
        reasonField.setMinimumSize(new java.awt.Dimension(400, 21));
        // VK_REASON is the same string as the second key ReferenceListModel2 fills.
        reasonField.setName("VK_REASON");
        reasonField.setPreferredSize(new java.awt.Dimension(400, 21));
        add(reasonField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, -1, -1));
    }

    private javax.swing.JTextField reasonField;
    private javax.swing.JLabel reasonLabel;


    @Override
    public int getKind() {
        return 1;
    }

    /**
     * One heading paired with one number, matching the panel's single field.
     */
    @Override
    public ToupleTwo getColumns() {
        return new ToupleTwo(
                new String[] {
                        "Причина"
                },
                new Integer[] {
                        850
                }
        );
    }
}
