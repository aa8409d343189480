/*
 * Attached to the premedication edit link, it opens a ReferencesDialog over the panel's owner
 * dialog on preop subtab 1, then reloads the premedication list from LIST_PREMEDICATION.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class PremedicationEditListener implements InterformListener {
    
    final PreoperativeEpicrisisPanel2 dialog;
    
    PremedicationEditListener(PreoperativeEpicrisisPanel2 dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void action(Object event) {
        ReferencesDialog refsDialog = new ReferencesDialog(dialog.owner);
        refsDialog.selectPreopSubtab(1);
        refsDialog.showDialog();
        // The text is saved before the reload and restored after it, so the user's premedication
        // text survives whatever setItems does to it.
        String temp = dialog.premedicationText.getText();
        dialog.premedicationEditor.setItems(new ReferenceListModel2().getModel("LIST_PREMEDICATION"));
        dialog.premedicationText.setText(temp);
    }
}
