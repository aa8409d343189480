/*
 * Asks the user for one line of text under a message heading and reports whether it was accepted
 * with OK. The dialog is document modal, so show blocks until onOkClicked or the window's close
 * control disposes it. Callers then read isConfirmed and getInput. Only OK sets the confirmed
 * flag, so closing the window leaves it false.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class TextInputDialog extends JDialog {
    
    private boolean confirmed = false;
    
    public TextInputDialog(Window parentWindow) {
        super(parentWindow, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        // Centering runs after initComponents because pack there has already fixed the dialog's
        // size.
        setLocationRelativeTo(parentWindow);
    }

    public void show(String message, String text) {
        messageLabel.setText(message);
        // Reset on each show so a previous OK does not carry over when the dialog is reused.
        confirmed = false;
        // A null text keeps whatever the field held from the last showing instead of clearing it.
        if (text != null) {
            inputField.setText(text);
        }
        setVisible(true);
    }

    public String getInput() {
        // Trimmed, so input made only of spaces comes back as an empty string.
        return inputField.getText().trim();
    }

    public boolean isConfirmed() {
        return confirmed;
    }
    
    
    private void initComponents() {
        messageLabel = new JLabel();
        inputField = new JTextField();
        areaLabel = new JLabel();
        okButton = new JButton();
        separator = new JSeparator();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(415, 180));
        setPreferredSize(new Dimension(415, 180));
        getContentPane().setLayout(new AbsoluteLayout());

        messageLabel.setFont(new Font("Tahoma", 0, 14));
        messageLabel.setText("jLabel1");
        getContentPane().add(messageLabel, new AbsoluteConstraints(10, 11, 380, 20));

        inputField.setFont(new Font("Tahoma", 0, 12));
        getContentPane().add(inputField, new AbsoluteConstraints(10, 70, 380, -1));

        areaLabel.setFont(new Font("Tahoma", 0, 12));
        areaLabel.setText("Область исследования");
        getContentPane().add(areaLabel, new AbsoluteConstraints(10, 50, 200, 20));

        okButton.setFont(new Font("Tahoma", 0, 12));
        okButton.setText("ОК");
        okButton.addActionListener(new OkActionListener2(this));
        getContentPane().add(okButton, new AbsoluteConstraints(210, 110, 180, -1));
        getContentPane().add(separator, new AbsoluteConstraints(10, 40, 380, 10));

        pack();
    }

    final void onOkClicked(ActionEvent evt) {
        // Set before dispose so the flag is already true when the blocked show call returns.
        confirmed = true;
        dispose();
    }

    private JLabel areaLabel;
    private JTextField inputField;
    private JButton okButton;
    private JLabel messageLabel;
    private JSeparator separator;


}
