/*
 * Swing panel that captures a single line of text for the course of a disease and acts as a
 * ReportItem. The constructor builds a label above one text field on an absolute layout. getKind
 * always reports kind 1. getColumns describes one report column whose header repeats the label
 * text.
 */
package unnamed;

import javax.swing.JPanel;

import ru.medsoftpro.util.ToupleTwo;

public class DiseaseCoursePanel extends JPanel implements ReportItem
{

    /** Creates new form DiseaseCoursePanel 
     */
    
    public DiseaseCoursePanel()
    {
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        courseLabel = new javax.swing.JLabel();
        courseField = new javax.swing.JTextField();

        // Minimum and preferred sizes are both 405x50: a 20-pixel label row over a 21-pixel field,
        // plus a little slack.
        setMinimumSize(new java.awt.Dimension(405, 50));
        setPreferredSize(new java.awt.Dimension(405, 50));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        courseLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        courseLabel.setText("Течение заболевания ");
        add(courseLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 20));

        courseField.setFont(new java.awt.Font("Tahoma", 0, 12));
        courseField.setMinimumSize(new java.awt.Dimension(400, 21));
        // The component name ITEM_NAME is the same in HospitalNamePanel, so code that locates
        // fields by name treats these panels alike.
        courseField.setName("ITEM_NAME");
        courseField.setPreferredSize(new java.awt.Dimension(400, 21));
        // The field starts at y=20, directly below the 20-pixel-high label at y=0.
        add(courseField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, -1, -1));
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField courseField;
    private javax.swing.JLabel courseLabel;
    // End of variables declaration//GEN-END:variables

   @Override
   public int getKind()
    {
        // Constant value: this panel has no validation that could change its kind.
        return 1;
    }
   
   @Override
   public ToupleTwo<String[],Integer[]> getColumns()
   {
       // A single header paired with a single width of 850, so both arrays have length one.
       return new ToupleTwo<>(
               new String[]{"Течение заболевания"},
               new Integer[]{850});
   }
}
