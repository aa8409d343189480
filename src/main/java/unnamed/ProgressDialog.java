/*
 * A document-modal dialog with a message, a progress bar and a cancel button, driven by the code
 * doing the work: it sets the maximum, pushes values and polls isCancelled between steps. Pressing
 * cancel only sets a flag; the dialog neither stops the work nor closes itself, and the window
 * close box is disabled, so the owning code must check the flag and dispose the dialog.
 */
package unnamed;

  /**
 * Диалог отображения прогресса.
 * 
 */
 public class ProgressDialog extends javax.swing.JDialog 
 {
  private int processedCount = 0;
  private boolean cancelled = false;
  
    /** Creates new form ProgressDialog */
    public ProgressDialog(java.awt.Window parent) 
    {
        // DOCUMENT_MODAL blocks input to the windows that share the parent's top-level ancestor,
        // while unrelated top-level windows stay usable.
        super(parent, ModalityType.DOCUMENT_MODAL);
        initComponents();
        this.setLocationRelativeTo(parent);
    }

  public void setProgressMaximum(int max)
  {
    // The bar's minimum stays at its default of 0, so with a maximum of 200 a value of 50 shows a
    // quarter filled.
    progressBar.setMaximum(max);
    processedCount = 0;
  }
  
  public void setProgressValue(int value)
  {
    // The bar's model clamps values outside the range, so a value above the maximum shows a full
    // bar.
    progressBar.setValue(value);
  }
  
  public boolean isCancelled()
  {
    return cancelled;
  }
  
  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {
    contentPanel = new javax.swing.JPanel();
    progressBar = new javax.swing.JProgressBar();
    messageLabel = new javax.swing.JLabel();
    cancelButton = new javax.swing.JButton();

    // With closing ignored, the user can end the dialog only through cancel plus the owner's
    // reaction to the flag.
    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    setResizable(false);

    contentPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
    contentPanel.add(progressBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 450, -1));

    messageLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
    messageLabel.setText("Ожидайте окончания операции");
    contentPanel.add(messageLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 210, 20));

    cancelButton.setText("Отменить");
    cancelButton.addActionListener(new CancelButtonListener(this));
    contentPanel.add(cancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 60, 160, -1));

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 92, javax.swing.GroupLayout.PREFERRED_SIZE)
    );
    pack();
  }// </editor-fold>//GEN-END:initComponents

  void onCancel(java.awt.event.ActionEvent evt)//GEN-FIRST:event_onCancel
  {//GEN-HEADEREND:event_onCancel
    // The flag is never cleared, and setProgressMaximum leaves it set, so an instance reports
    // cancellation for good once pressed.
    cancelled = true;
  }//GEN-LAST:event_onCancel
  
    
    
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton cancelButton;
  private javax.swing.JPanel contentPanel;
  private javax.swing.JLabel messageLabel;
  private javax.swing.JProgressBar progressBar;
  // End of variables declaration//GEN-END:variables
}
