/*
 * Attached to the preoperative edit link, it opens a ReferencesDialog over the panel's owner
 * dialog on preop subtab 0, then reloads the preoperative list from LIST_PREOPERATIVE.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class PreoperativeEditListener implements InterformListener {
    
    final PreoperativeEpicrisisPanel2 dialog;
    
    PreoperativeEditListener(PreoperativeEpicrisisPanel2 dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void action(Object event) {
        ReferencesDialog refsDialog = new ReferencesDialog(dialog.owner);
        refsDialog.selectPreopSubtab(0);
        refsDialog.showDialog();
        // The text is saved before the reload and restored after it, so the user's preoperative
        // text survives whatever setItems does to it.
        String temp = dialog.preoperativeText.getText();
        dialog.preoperativeEditor.setItems(new ReferenceListModel2().getModel("LIST_PREOPERATIVE"));
        dialog.preoperativeText.setText(temp);
    }
}
