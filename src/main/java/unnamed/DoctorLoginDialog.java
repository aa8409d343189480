/*
 * Shows a document-modal login form where the user picks a doctor from a combo box and types a
 * password. Both pressing OK and pressing Enter in the password field lead to checkPassword. A
 * match sets the authorized flag and disposes the dialog. A mismatch clears the field and reveals
 * a red error label, so the user can try again. Callers read isAuthorized and getSelectedDoctor
 * once the dialog has closed, since with a document-modal dialog setVisible(true) returns only
 * after dispose.
 */
package unnamed;

import casehistory.entity.wards.Doctor;

import java.awt.Window;

import javax.swing.JDialog;

public class DoctorLoginDialog extends JDialog {

    private javax.swing.JButton okButton;
    private javax.swing.JComboBox doctorComboBox;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel passwordLabel;
    private javax.swing.JLabel userLabel;
    private javax.swing.JSeparator topSeparator;
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JLabel errorLabel;
    private javax.swing.JPasswordField passwordField;

    /**
     * Starts false and turns true only in checkPassword after an exact password match; closing the
     * window any other way leaves it false.
     */
    private boolean authorized;
    /**
     * Set on every check, failed ones included, so it can be non-null while authorized is still
     * false; read it together with isAuthorized.
     */
    private Doctor selectedDoctor;

    public DoctorLoginDialog(Window window) {
        super(window, ModalityType.DOCUMENT_MODAL);
        // initComponents must run first: it creates every field used below and packs the window,
        // so setLocationRelativeTo works with the real size.
        initComponents();
        // Replaces the string model built in initComponents with the doctor model, so selected
        // items are Doctor objects as the cast in checkPassword requires.
        doctorComboBox.setModel(new DoctorComboModel3());
        // Clears the text that initComponents puts in the password field.
        passwordField.setText("");
        setLocationRelativeTo(window);
        authorized = false;
        selectedDoctor = null;
        // The error label is laid out from the start but stays hidden until a wrong password is
        // entered.
        errorLabel.setVisible(false);
    }

    public DoctorLoginDialog(Window window, Doctor defDoctor) {
        super(window, ModalityType.DOCUMENT_MODAL);
        initComponents();
        DoctorComboModel3 model = new DoctorComboModel3();
        doctorComboBox.setModel(model);
        passwordField.setText("");
        setLocationRelativeTo(window);
        authorized = false;
        errorLabel.setVisible(false);
        // A default doctor surnamed admin selects the first entry; any other default is handed to
        // the combo box's setSelectedItem. defDoctor must not be null, because its surname is read
        // here.
        if (defDoctor.getSurname().equals("admin")) {
            doctorComboBox.setSelectedIndex(0);
        }
        else { 
            doctorComboBox.setSelectedItem(defDoctor);
        }
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public Doctor getSelectedDoctor() {
        return selectedDoctor;
    }
 
    /**
     * Compares the typed password with the stored one by String.equals, so the match is exact and
     * case-sensitive; a doctor whose stored password is null never matches, because equals returns
     * false for null.
     */
    private void checkPassword() {
        selectedDoctor = (Doctor) doctorComboBox.getSelectedItem();
        // With nothing selected the check ends quietly: authorized stays false and no error is
        // shown.
        if (selectedDoctor == null) {
            return;
        }
        String password = selectedDoctor.getPassword();
        String enteredPwd = new String(passwordField.getPassword());
        if (enteredPwd.equals(password)) {
            authorized = true;
            // Disposing ends the modal wait and hands control back to the code that opened the
            // dialog.
            dispose();
        }
        else {
            // A wrong password clears the field so the next attempt starts empty.
            passwordField.setText("");
            errorLabel.setVisible(true);
        }
    }
 
    private void initComponents() {

        passwordField = new javax.swing.JPasswordField();
        titleLabel = new javax.swing.JLabel();
        passwordLabel = new javax.swing.JLabel();
        doctorComboBox = new javax.swing.JComboBox<>();
        userLabel = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        errorLabel = new javax.swing.JLabel();
        topSeparator = new javax.swing.JSeparator();
        bottomSeparator = new javax.swing.JSeparator();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(355, 190));
        setPreferredSize(new java.awt.Dimension(340, 143));
        // AbsoluteConstraints take x, y, width and height in pixels, with -1 meaning the
        // component's preferred size; each widget below is placed this way.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        passwordField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        passwordField.setText("jPasswordField1"); // NOI18N
        // Enter in a password field fires an action event, so pressing Enter runs the same check
        // as the OK button.
        passwordField.addActionListener(new DoctorLoginPasswordListener(this));
        getContentPane().add(passwordField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 80, 230, -1));

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        titleLabel.setText("Авторизация"); // NOI18N
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 120, 30));

        passwordLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        passwordLabel.setText("Пароль"); // NOI18N
        getContentPane().add(passwordLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 60, 20));

        doctorComboBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        getContentPane().add(doctorComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 230, -1));

        userLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        userLabel.setText("Пользователь"); // NOI18N
        getContentPane().add(userLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 90, 20));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("\u041e\u041a"); // NOI18N
        okButton.addActionListener(new DoctorLoginOkListener(this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 120, 150, -1));

        errorLabel.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        errorLabel.setForeground(new java.awt.Color(255, 0, 0));
        errorLabel.setText("Пароль неверный, попробуйте еще раз!"); // NOI18N
        // Placed in the title row to the right of the heading, so the message appears there when
        // shown.
        getContentPane().add(errorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 200, 20));
        getContentPane().add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 320, 10));
        getContentPane().add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 320, 10));

        // pack sizes the dialog from the laid-out components before the constructor positions it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    final void onOkClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        checkPassword();
    }//GEN-LAST:event_okButtonActionPerformed

    final void onPasswordEntered(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_passwordFieldActionPerformed
        checkPassword();
    }//GEN-LAST:event_passwordFieldActionPerformed
 
}
