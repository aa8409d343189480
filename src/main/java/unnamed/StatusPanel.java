/*
 * Holds a report field for the patient's condition at discharge: one label above one text field.
 * As a ReportItem it reports kind 1 and a single column titled "Состояние при выписке" with the
 * number 850. The field's component name is ITEM_NAME.
 */
package unnamed;

import javax.swing.JPanel;

import ru.medsoftpro.util.ToupleTwo;

public class StatusPanel extends JPanel implements ReportItem{

    public StatusPanel() {
        initComponents();
    }

    private void initComponents() {

        statusLabel = new javax.swing.JLabel();
        statusField = new javax.swing.JTextField();

        setMinimumSize(new java.awt.Dimension(405, 50));
        setPreferredSize(new java.awt.Dimension(405, 50));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        statusLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        statusLabel.setText("Состояние при выписке");
        // The label gets a fixed 160-pixel width, while the field below it uses -1, which takes
        // its preferred 400 by 21 size.
        add(statusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 160, 20));

        statusField.setFont(new java.awt.Font("Tahoma", 0, 12));
        statusField.setMinimumSize(new java.awt.Dimension(400, 21));
        statusField.setName("ITEM_NAME");
        statusField.setPreferredSize(new java.awt.Dimension(400, 21));
        add(statusField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, -1, -1));
    }

    private javax.swing.JLabel statusLabel;
    private javax.swing.JTextField statusField;
    
    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public ToupleTwo getColumns() {
        // One heading paired with one number, matching the panel's single field.
        return new ToupleTwo(
                new String[] {
                        "Состояние при выписке"
                },
                new Integer[] {
                        850
                }
        );
    }
}
