/*
 * Lets the logged-in doctor change their password in a document-modal form with fields for the
 * old, new and repeated password. OK runs onOkClicked. It checks the typed old password against
 * the session doctor's stored one, then rejects a blank new password or a repeat that differs. At
 * the first failure it shows a message box and returns, leaving the dialog open. On success it
 * passes the new password to the login session, saves the session and closes.
 */
package unnamed;

import casehistory.entity.wards.Doctor;

import java.awt.Window;

import javax.swing.JDialog;

import ru.medsoftpro.util.SUtil;

public class PasswordChangeDialog extends JDialog {

    private javax.swing.JButton okButton;
    private javax.swing.JLabel oldPasswordLabel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel newPasswordLabel;
    private javax.swing.JLabel repeatPasswordLabel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JSeparator topSeparator;
    private javax.swing.JPasswordField newPasswordField;
    private javax.swing.JPasswordField repeatPasswordField;
    private javax.swing.JPasswordField oldPasswordField;

    public PasswordChangeDialog(Window window) {
        super(window, ModalityType.DOCUMENT_MODAL);
        initComponents();
        // Centered after initComponents has packed the dialog, so its final size is known.
        SUtil.setCenter(this);
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        contentPanel = new javax.swing.JPanel();
        oldPasswordField = new javax.swing.JPasswordField();
        oldPasswordLabel = new javax.swing.JLabel();
        titleLabel = new javax.swing.JLabel();
        newPasswordField = new javax.swing.JPasswordField();
        newPasswordLabel = new javax.swing.JLabel();
        repeatPasswordField = new javax.swing.JPasswordField();
        repeatPasswordLabel = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        bottomSeparator = new javax.swing.JSeparator();
        topSeparator = new javax.swing.JSeparator();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(280, 260));
        // The size is fixed because the absolute positions below assume a 280 by 260 area.
        setResizable(false);

        // Inside the panel each field is placed at an absolute x, y, width and height, where -1
        // means preferred size.
        contentPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        oldPasswordField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        contentPanel.add(oldPasswordField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 261, -1));

        oldPasswordLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        oldPasswordLabel.setText("Старый пароль"); // NOI18N
        contentPanel.add(oldPasswordLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, 20));

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        titleLabel.setText("Смена пароля"); // NOI18N
        contentPanel.add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 130, 30));

        newPasswordField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        contentPanel.add(newPasswordField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 261, -1));

        newPasswordLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        newPasswordLabel.setText("Новый пароль"); // NOI18N
        contentPanel.add(newPasswordLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, 20));

        repeatPasswordField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        contentPanel.add(repeatPasswordField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 261, -1));

        repeatPasswordLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        repeatPasswordLabel.setText("Повтор пароля"); // NOI18N
        contentPanel.add(repeatPasswordLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, 20));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("OK"); // NOI18N
        okButton.addActionListener(new PasswordChangeOkListener(this));
        contentPanel.add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 230, 110, -1));
        contentPanel.add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 260, 10));
        contentPanel.add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 260, 10));

        // The outer GroupLayout pins the panel at 280 by 260, matching the minimum size set above.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 280, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    final void onOkClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // The doctor comes from the shared session, so this dialog changes the password of whoever
        // is logged in, not of a chosen user.
        LoginSession session = LoginSession.getInstance();
        Doctor doctor = session.getDoctor();
        String oldPassword = doctor.getPassword();
        String enteredOld = new String(oldPasswordField.getPassword());
        // The comparison is exact and case-sensitive, so an empty typed old password passes only
        // if the stored one is also empty.
        if (!enteredOld.equals(oldPassword)) {
            SUtil.Msgbox(this, "Введен неправильный старый пароль!!");
            return;
        }
        String newPassword = new String(newPasswordField.getPassword());
        String enteredNew = new String(repeatPasswordField.getPassword());
        // Only blank input is rejected: three spaces trim to empty and fail, but " abc " passes
        // and is stored with its spaces, because the untrimmed text is what gets passed on.
        if (newPassword.trim().isEmpty()) {
            SUtil.Msgbox(this, "Неверный формат нового пароля");
            return;
        }
        // The repeat must match character for character, so abc against abd fails.
        if (!newPassword.equals(enteredNew)) {
            SUtil.Msgbox(this, "Повторный пароль не соответствует новому паролю");
            return;
        }
        // changePassword decides whether to store the password, skipping the admin account, and
        // sets the session's doctor id; save must come after it so that id reaches preferences.
        session.changePassword(doctor, newPassword);
        LoginSession.save();
        // Reached only after every check has passed; each failure above returns earlier and leaves
        // the fields as typed.
        dispose();
    }//GEN-LAST:event_okButtonActionPerformed
 
}
