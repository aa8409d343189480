/*
 * Modal window that hosts an insurance panel and an exit button; showDialog wires the panel's edit
 * dialog and table data to this window before showing it, and the exit button disposes the window.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;

public class InsuranceDialog extends JDialog {

	public InsuranceDialog(Window owner) {
		super(owner, ModalityType.DOCUMENT_MODAL);
		initComponents();
		setLocationRelativeTo(owner);
	}

	public void showDialog() {
		// The panel was built with its no-argument constructor, which skips setup, so setupDialog
		// must run here before the window is shown.
		panel.setupDialog(this);
		setVisible(true);
	}

	@SuppressWarnings("unchecked")
	private void initComponents() {

		exitButton = new javax.swing.JButton();
		panel = new InsurancePanel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setMinimumSize(new java.awt.Dimension(915, 505));
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		exitButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		exitButton.setText("Выход");
		exitButton.addActionListener(new InsuranceDialogExitListener(this));
		getContentPane().add(exitButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(615, 435, 280, 25));
		getContentPane().add(panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 5, -1, -1));

		pack();
	}

	final void onExit(ActionEvent e) {
		dispose();
	}

	private javax.swing.JButton exitButton;
	private InsurancePanel panel;
}
