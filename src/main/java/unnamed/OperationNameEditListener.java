/*
 * Opens a ReferencesDialog over the owner's dialog on operation subtab 0 and waits for it to
 * close. It then reloads LIST_OPERATION_NAME into operationNameHelper, and restores the operation
 * name text read just before that reload.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class OperationNameEditListener implements InterformListener {

	final OperationPanel owner;

	OperationNameEditListener(final OperationPanel owner$) {
		owner = owner$;
	}

	@Override
	public void action(Object data) {

		ReferencesDialog referencesDialog = new ReferencesDialog(owner.dialog);
		// select reference type
		referencesDialog.selectOperationSubtab(0);
		referencesDialog.showDialog();
		// remember existing text
		String currentText = owner.operationNameArea.getText();
		// refresh strings
		owner.operationNameHelper.setItems(new ReferenceListModel2()
				.getModel("LIST_OPERATION_NAME"));
		// set back current text
		owner.operationNameArea.setText(currentText);
	}

}
