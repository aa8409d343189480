/*
 * Opens a ReferencesDialog over the owner's dialog on discharge subtab 1, then reloads the owner's
 * status selector from the LIST_STATUS reference list.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class EditStatusListener implements InterformListener {
    
    final EpicrisisPanel owner;
    
    EditStatusListener(EpicrisisPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void action(Object event) {
        ReferencesDialog refsDialog = new ReferencesDialog(owner.owner);
        refsDialog.selectDischargeSubtab(1);
        refsDialog.showDialog();
        // The text is saved before the reload and restored after it, so the status area keeps its
        // text whatever setItems does to it.
        String temp = owner.statusArea.getText();
        owner.statusSelector.setItems(new ReferenceListModel2().getModel("LIST_STATUS"));
        owner.statusArea.setText(temp);
    }
}
