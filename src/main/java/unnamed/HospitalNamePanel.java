/*
 * Swing panel that captures the hospital name on one line and serves as a ReportItem. The
 * constructor places a label above a single text field on an absolute layout. getKind always
 * returns 1. getColumns gives one report column whose header matches the label.
 */
package unnamed;

import javax.swing.JPanel;

import ru.medsoftpro.util.ToupleTwo;

public class HospitalNamePanel extends JPanel implements ReportItem
{

    /** Creates new form HospitalNamePanel 
     */
    
    public HospitalNamePanel()
    {
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        nameLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();

        // Both sizes are 405x50, enough for a 20-pixel label over a 21-pixel field.
        setMinimumSize(new java.awt.Dimension(405, 50));
        setPreferredSize(new java.awt.Dimension(405, 50));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        nameLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        nameLabel.setText("Название больницы");
        add(nameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 20));

        nameField.setFont(new java.awt.Font("Tahoma", 0, 12));
        nameField.setMinimumSize(new java.awt.Dimension(400, 21));
        // The component name HOSPITAL_NAME identifies this field. The sibling panels use their own
        // names, such as ITEM_NAME and NAME_REASON.
        nameField.setName("HOSPITAL_NAME");
        nameField.setPreferredSize(new java.awt.Dimension(400, 21));
        // y=20 places the field directly under the label, which occupies y 0–20.
        add(nameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, -1, -1));
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    // End of variables declaration//GEN-END:variables

   @Override
   public int getKind()
    {
        // Fixed kind: the panel performs no validation.
        return 1;
    }
   
   @Override
   public ToupleTwo<String[],Integer[]> getColumns()
   {
       // One header paired with one width of 850, so both arrays have length one.
       return new ToupleTwo<>(
               new String[]{"Название больницы"},
               new Integer[]{850});
   }
}
