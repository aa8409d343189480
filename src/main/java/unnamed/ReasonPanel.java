/*
 * Swing panel that captures the justification for a referral as one line of text and serves as a
 * ReportItem. The constructor builds a label and a text field below it on an absolute layout.
 * getKind always returns 1. getColumns describes one column whose header repeats the label.
 */
package unnamed;

import javax.swing.JPanel;

import ru.medsoftpro.util.ToupleTwo;

public class ReasonPanel extends JPanel implements ReportItem
{

    /** Creates new form ReasonPanel 
     */
    
    public ReasonPanel()
    {
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        reasonLabel = new javax.swing.JLabel();
        reasonField = new javax.swing.JTextField();

        // Both sizes are 405x50, which fits the 20-pixel label row above the 21-pixel field.
        setMinimumSize(new java.awt.Dimension(405, 50));
        setPreferredSize(new java.awt.Dimension(405, 50));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        reasonLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        reasonLabel.setText("Обоснование направления");
        add(reasonLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 20));

        reasonField.setFont(new java.awt.Font("Tahoma", 0, 12));
        reasonField.setMinimumSize(new java.awt.Dimension(400, 21));
        // The field carries the component name NAME_REASON, its only identifier apart from the
        // private variable.
        reasonField.setName("NAME_REASON");
        reasonField.setPreferredSize(new java.awt.Dimension(400, 21));
        // y=20 stacks the field under the label drawn at y=0 with height 20.
        add(reasonField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, -1, -1));
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField reasonField;
    private javax.swing.JLabel reasonLabel;
    // End of variables declaration//GEN-END:variables

    @Override
    public int getKind()
    {
        // Constant kind; nothing in this panel can make it vary.
        return 1;
    }
    @Override
    public ToupleTwo<String[],Integer[]> getColumns()
    {
        // Exactly one header and one width of 850, kept at equal array lengths.
        return new ToupleTwo<>(
                new String[]{"Обоснование направления"},
                new Integer[]{850});
    }
}
