/*
 * Modal dialog for entering a cabinet name. A caller passes a label text and the cabinet being
 * edited to editCabinet, which blocks until the dialog closes, then checks isConfirmed and reads
 * the text from getNameField. The OK button goes through CabinetOkListener to confirmName, which
 * rejects a blank name or one HospitalDao reports as already taken, and otherwise marks the dialog
 * confirmed and disposes it.
 */
package unnamed;

import casehistory.entity.wards.Cabinet;

import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JTextField;

import ru.medsoftpro.util.SUtil;

public class CabinetDialog extends JDialog {

    /**
     * Set true only by confirmName after both checks pass; closing the window any other way leaves
     * it false.
     */
    private boolean confirmed = false;
    /**
     * Passed to HospitalDao.cabinetNameExists together with the typed name; the dialog never
     * writes the name into it.
     */
    private Cabinet cabinet;

    /**
     * Creates new form CabinetDialog
     */
    public CabinetDialog(java.awt.Window parent) {
        // Document modality makes setVisible in editCabinet block until the dialog is disposed.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(parent);
    }

    public void editCabinet(String name, Cabinet cabinet) {
        this.cabinet = cabinet;
        // The given text replaces the label's default caption.
        nameLabel.setText(name);
        // Reset before each showing, so a confirmation from an earlier use of the same dialog does
        // not carry over.
        confirmed = false;
        setVisible(true);
    }

    public JTextField getNameField() {
        return nameField;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        bottomSeparator = new javax.swing.JSeparator();
        nameLabel = new javax.swing.JLabel();
        topSeparator = new javax.swing.JSeparator();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setPreferredSize(new java.awt.Dimension(435, 140));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        titleLabel.setText("Редактирование данных");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 200, 30));

        nameField.setFont(new java.awt.Font("Tahoma", 0, 12));
        nameField.setMinimumSize(new java.awt.Dimension(220, 21));
        nameField.setName("WARD_NAME"); // NOI18N
        nameField.setPreferredSize(new java.awt.Dimension(220, 21));
        getContentPane().add(nameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 40, 280, -1));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12));  // NOI18N
        okButton.setText("OK");
        okButton.addActionListener(new CabinetOkListener(this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 80, 140, -1));
        getContentPane().add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 410, 10));

        nameLabel.setFont(new java.awt.Font("Tahoma", 0, 12));  // NOI18N
        nameLabel.setText("Название кабинета");
        getContentPane().add(nameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, 20));
        getContentPane().add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 410, 10));

        pack();
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JButton okButton;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JSeparator topSeparator;
    // End of variables declaration//GEN-END:variables

    final void confirmName(ActionEvent e) {

        // Both checks use the trimmed text: for example, a name of three spaces trims to empty,
        // shows a message and keeps the dialog open.
        if (nameField.getText().trim().isEmpty()) {
            SUtil.Msgbox(this, "Не введено название кабинета");
            return;
        }


        if (HospitalDao.cabinetNameExists(nameField.getText().trim(), cabinet)) {
            SUtil.Msgbox(this, "Кабинет с таким названием уже существует");
            return;
        }

        // Only here does the dialog close with a confirmed result; the caller reads the name from
        // the field afterwards.
        this.confirmed = true;
        dispose();
    }
}
