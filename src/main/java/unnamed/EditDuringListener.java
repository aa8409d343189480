/*
 * Opens a ReferencesDialog over the owner's dialog on discharge subtab 0, then reloads the owner's
 * course selector from the LIST_DURING reference list.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class EditDuringListener implements InterformListener {
    
    final EpicrisisPanel owner;
    
    EditDuringListener(EpicrisisPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void action(Object event) {
        ReferencesDialog refsDialog = new ReferencesDialog(owner.owner);
        refsDialog.selectDischargeSubtab(0);
        refsDialog.showDialog();
        // The text is saved before the reload and put back after it, so the course area keeps its
        // text whatever setItems does to it.
        String temp = owner.courseArea.getText();
        owner.courseSelector.setItems(new ReferenceListModel2().getModel("LIST_DURING"));
        owner.courseArea.setText(temp);
    }
}
