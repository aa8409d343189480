/*
 * Opens a ReferencesDialog over the owner's parentDialog on VK subtab 0 and waits for it to close.
 * It then reloads VK_REASON into reasonListLoader, and restores the reason text read just before
 * that reload.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ReasonSaveHandler implements InterformListener {

	final DisabilityNotePanel owner;

	ReasonSaveHandler(final DisabilityNotePanel owner$) {
		owner = owner$;
	}

	@Override
	public void action(Object data) {
		ReferencesDialog referencesDialog = new ReferencesDialog(
				owner.parentDialog);
		// select reference type
		referencesDialog.selectVkSubtab(0);
		referencesDialog.showDialog();
		// remember existing text
		String currentText = owner.reasonTextArea.getText();
		// refresh strings
		owner.reasonListLoader.setItems(new ReferenceListModel2()
				.getModel("VK_REASON"));
		// set back current text
		owner.reasonTextArea.setText(currentText);
	}

}
