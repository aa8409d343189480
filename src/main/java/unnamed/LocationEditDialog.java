/*
 * Modal dialog for entering where a lab test's room is located. showFor fills a read-only name and
 * a header from the test catalog, pre-fills the place field and blocks in setVisible until the
 * dialog is disposed. OK closes the dialog only when the place is non-empty, recording the typed
 * place and setting the confirmed flag; the caller then reads isConfirmed and getPlaceResult.
 * Closing the window any other way leaves confirmed false.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;

import ru.medsoftpro.util.SUtil;

public class LocationEditDialog extends JDialog {

	/**
	 * Reset to false on each showFor; becomes true only through a valid OK press.
	 */
	private boolean confirmed = false;
	/**
	 * Starts as the place passed to showFor, so it still holds that value if the dialog is closed
	 * without OK; replaced by the field text on a valid OK.
	 */
	private String placeResult;

	public LocationEditDialog(Dialog owner) {
		// Modal, so setVisible in showFor holds the caller until dispose is called.
		super(owner, true);
		initComponents();
		setLocationRelativeTo(owner);
	}

	public void showFor(String testKey, String currentPlace) {
		placeResult = currentPlace;
		confirmed = false;
		headerLabel.setText("<html>" + LabTestCatalog.getTestDescription(testKey) + "<html>");
		nameField.setText(LabTestCatalog.getTestName(testKey));
		// A null place leaves the field as it was, which is empty for a freshly built dialog.
		if (currentPlace != null)
			placeField.setText(currentPlace);
		setVisible(true);
	}

	private String validationMessage() {
		// An empty string means the input passed; any other text is the reason shown to the user.
		if (CaseHistoryUtil.isEmptyString(placeField.getText()))
			return "не введено расположение кабинета";
		else
			return "";
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public String getPlaceResult() {
		return placeResult;
	}

	@SuppressWarnings("unchecked")
	private void initComponents() {

		contentPanel = new javax.swing.JPanel();
		nameField = new javax.swing.JTextField();
		headerLabel = new javax.swing.JLabel();
		placeLabel = new javax.swing.JLabel();
		placeField = new javax.swing.JTextField();
		topSeparator = new javax.swing.JSeparator();
		nameLabel = new javax.swing.JLabel();
		bottomSeparator = new javax.swing.JSeparator();
		okButton = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		contentPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		nameField.setEditable(false);
		nameField.setBackground(new java.awt.Color(250, 250, 250));
		nameField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		nameField.setName("LOCATION_NAME");
		contentPanel.add(nameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 340, -1));

		headerLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
		headerLabel.setText("<html>Кабинет<br/>кабинет<html>");
		contentPanel.add(headerLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 460, 40));

		placeLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		placeLabel.setText("Расположение");
		contentPanel.add(placeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 120, 20));

		placeField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		placeField.setName("LOCATION_PLACE");
		contentPanel.add(placeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 340, -1));
		contentPanel.add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 460, 10));

		nameLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		nameLabel.setText("Название");
		contentPanel.add(nameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 120, 20));
		contentPanel.add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 460, 10));

		okButton.setText("ОК");
		okButton.addActionListener(new LocationEditOkListener(this));
		contentPanel.add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 140, 170, -1));

		// The group layout only pins the absolutely laid-out content panel at 482 by 173 pixels.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 482, javax.swing.GroupLayout.PREFERRED_SIZE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 173, javax.swing.GroupLayout.PREFERRED_SIZE)
		);

		pack();
	}

	final void onOk(ActionEvent e) {
		// An empty validation message is the only pass condition; on failure the dialog stays open
		// and shows an error box built from the same message.
		if (validationMessage().equals("")) {
			confirmed = true;
			placeResult = placeField.getText();
			dispose();
		} else
			SUtil.Msgbox(this, (new StringBuilder()).append("Ошибка при заполнении полей: ").append(validationMessage()).append(".").toString());
	}

	private javax.swing.JSeparator bottomSeparator;
	private javax.swing.JPanel contentPanel;
	private javax.swing.JLabel headerLabel;
	private javax.swing.JButton okButton;
	private javax.swing.JTextField nameField;
	private javax.swing.JLabel nameLabel;
	private javax.swing.JTextField placeField;
	private javax.swing.JLabel placeLabel;
	private javax.swing.JSeparator topSeparator;
}
