/*
 * Opens a ReferencesDialog over the owner's dialog on operation subtab 1 and waits for it to
 * close. It then reloads the LIST_OPERATION reference list into operationHelper, and restores the
 * protocol text read just before that reload.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class OperationEditListener implements InterformListener {

	final OperationPanel owner;

	OperationEditListener(final OperationPanel owner$) {
		owner = owner$;
	}

	@Override
	public void action(Object data) {
		ReferencesDialog referencesDialog = new ReferencesDialog(owner.dialog);
		// select reference type
		referencesDialog.selectOperationSubtab(1);
		referencesDialog.showDialog();
		// remember existing text
		String currentText = owner.protocolArea.getText();
		// refresh strings
		owner.operationHelper.setItems(new ReferenceListModel2()
				.getModel("LIST_OPERATION"));
		// set back current text
		owner.protocolArea.setText(currentText);
	}

}
