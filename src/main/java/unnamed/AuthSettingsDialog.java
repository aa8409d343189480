/*
 * Shows a modal dialog for the current login. It displays who is signed in, lets the user switch
 * user or change password through child dialogs, and picks one of three startup login modes. The
 * constructor reads LoginSession's status into the radio group and the user label. changeUser and
 * openChangePassword open child dialogs and then refresh the label, and saveAndClose writes the
 * selected mode back to the session. The LoginSession singleton is the shared state, and
 * LoginSession.save runs both on a user change and on Done, so a user change is persisted even if
 * the dialog is later closed without pressing Done.
 */
package unnamed;

import casehistory.entity.wards.Doctor;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

public class AuthSettingsDialog extends JDialog {

    /**
     * Becomes true only after changeUser succeeds and never goes back to false; the opener reads
     * it through isUserChanged once the modal dialog has closed.
     */
    private boolean userChanged;

    public AuthSettingsDialog(Window parent) {
        // DOCUMENT_MODAL blocks input to the parent's window tree while this dialog is shown, so a
        // caller's setVisible(true) returns only after dispose.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(parent);
        // The radios are grouped here, after initComponents has created them, so that selecting
        // one deselects the others; initComponents only instantiates the empty group.
        loginModeGroup.add(loginWithPasswordRadio);
        loginModeGroup.add(autoSelectUserRadio);
        loginModeGroup.add(noPasswordRadio);
        userChanged = false;
        LoginSession session = LoginSession.getInstance();
        // Status constants map to radios as DEFAULT to password login, TERTIARY to auto-select and
        // SECONDARY to no password, and saveAndClose applies the same mapping in reverse; a status
        // matching none of them leaves every radio unselected.
        if (session.getStatus().equals(LoginSession.STATUS_DEFAULT)) {
            loginWithPasswordRadio.setSelected(true);
        }
        if (session.getStatus().equals(LoginSession.STATUS_TERTIARY)) {
            autoSelectUserRadio.setSelected(true);
        }
        if (session.getStatus().equals(LoginSession.STATUS_SECONDARY)) {
            noPasswordRadio.setSelected(true);
        }
        // Replaces the fixed "admin" text set in initComponents with the session's actual user.
        refreshUserLabel();
    }

    /**
     * Admin sessions show a fixed name; otherwise the session's Doctor supplies surname, name and
     * patronymic, which CaseHistoryUtil.formatShortName turns into the label text. It runs again
     * after each child dialog, since either may alter the session.
     */
    private void refreshUserLabel() {
        LoginSession session = LoginSession.getInstance();
        if (session.isAdmin()) {
            currentUserLabel.setText("Пользователь: admin");
        } else {
            Doctor doctor = session.getDoctor();
            currentUserLabel.setText("Пользователь: " + CaseHistoryUtil.formatShortName(
                    doctor.getSurname(), doctor.getName(), doctor.getPatronymic()));
        }
    }

    public boolean isUserChanged() {
        return userChanged;
    }

    /**
     * Builds and places every control with absolute coordinates, where each AbsoluteConstraints
     * gives x, y, width and height and -1 means the component's preferred size. Button clicks go
     * to small forwarding listener classes that call back into this dialog's package-private
     * methods.
     */
    private void initComponents() {
        loginModeGroup = new ButtonGroup();
        titleLabel = new JLabel();
        topSeparator = new JSeparator();
        changePasswordButton = new JButton();
        doneButton = new JButton();
        bottomSeparator = new JSeparator();
        changeUserButton = new JButton();
        autoSelectUserRadio = new JRadioButton();
        loginWithPasswordRadio = new JRadioButton();
        noPasswordRadio = new JRadioButton();
        startupLabel = new JLabel();
        currentUserLabel = new JLabel();
        // Closing through the window frame only disposes the dialog, so a changed radio choice is
        // kept only when the Done button path runs.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(515, 322));
        setPreferredSize(new java.awt.Dimension(500, 275));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        titleLabel.setText("Авторизация");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 340, 30));
        getContentPane().add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 490, 10));
        changePasswordButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        changePasswordButton.setText("Сменить пароль...");
        changePasswordButton.addActionListener(new ChangePasswordListener(this));
        getContentPane().add(changePasswordButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 180, -1));
        doneButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doneButton.setText("Готово");
        doneButton.addActionListener(new SaveAndCloseListener(this));
        getContentPane().add(doneButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 260, 190, -1));
        getContentPane().add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 490, 10));
        changeUserButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        changeUserButton.setText("Сменить пользователя...");
        changeUserButton.addActionListener(new ChangeUserListener(this));
        getContentPane().add(changeUserButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 180, -1));
        autoSelectUserRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        autoSelectUserRadio.setText("автоматический выбор пользователя при входе");
        getContentPane().add(autoSelectUserRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, -1, -1));
        loginWithPasswordRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        loginWithPasswordRadio.setText("входить по паролю");
        getContentPane().add(loginWithPasswordRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, -1, -1));
        noPasswordRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        noPasswordRadio.setText("не запрашивая пароль при входе");
        getContentPane().add(noPasswordRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, -1, -1));
        startupLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        startupLabel.setText("Поведение при запуске программы");
        getContentPane().add(startupLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 155, 230, 20));
        currentUserLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        currentUserLabel.setText("Пользователь: admin");
        getContentPane().add(currentUserLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 47, 420, 20));
        pack();
    }

    /**
     * The password dialog is owned by this dialog, and the label refresh runs once its setVisible
     * call returns.
     */
    final void openChangePassword(ActionEvent event) {
        new PasswordChangeDialog(this).setVisible(true);
        refreshUserLabel();
    }

    /**
     * If no radio is selected, the status keeps its previous value, but the session is still saved
     * and the dialog closed.
     */
    final void saveAndClose(ActionEvent event) {
        LoginSession session = LoginSession.getInstance();
        if (loginWithPasswordRadio.isSelected()) {
            session.setStatus(LoginSession.STATUS_DEFAULT);
        } else if (autoSelectUserRadio.isSelected()) {
            session.setStatus(LoginSession.STATUS_TERTIARY);
        } else if (noPasswordRadio.isSelected()) {
            session.setStatus(LoginSession.STATUS_SECONDARY);
        }
        LoginSession.save();
        dispose();
    }

    /**
     * An authorized doctor is stored and persisted at once, independent of Done, and userChanged
     * is raised; if the login dialog reports no authorization, the session and label stay
     * unchanged.
     */
    final void changeUser(ActionEvent event) {
        DoctorLoginDialog loginDialog = new DoctorLoginDialog(this);
        loginDialog.setVisible(true);
        if (loginDialog.isAuthorized()) {
            LoginSession.getInstance().setDoctor(loginDialog.getSelectedDoctor());
            LoginSession.save();
            refreshUserLabel();
            userChanged = true;
        }
    }

    private javax.swing.ButtonGroup loginModeGroup;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JSeparator topSeparator;
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JButton changePasswordButton;
    private javax.swing.JButton doneButton;
    private javax.swing.JButton changeUserButton;
    private javax.swing.JRadioButton autoSelectUserRadio;
    private javax.swing.JRadioButton loginWithPasswordRadio;
    private javax.swing.JRadioButton noPasswordRadio;
    private javax.swing.JLabel startupLabel;
    private javax.swing.JLabel currentUserLabel;
}
