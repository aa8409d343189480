/*
 * Opens a ReferencesDialog over the owner's dialog on discharge subtab 2, then reloads the
 * recommendations selector from the LIST_RECOMENDATIONS reference list (the key is spelled as
 * written).
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class EditRecommendationsListener implements InterformListener {
    
    final EpicrisisPanel owner;
    
    EditRecommendationsListener(EpicrisisPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void action(Object event) {
        ReferencesDialog refsDialog = new ReferencesDialog(owner.owner);
        refsDialog.selectDischargeSubtab(2);
        refsDialog.showDialog();
        // The text is saved before the reload and restored after it, so the recommendations area
        // keeps its text whatever setItems does to it.
        String temp = owner.recommendationsArea.getText();
        owner.recommendationsSelector.setItems(new ReferenceListModel2().getModel("LIST_RECOMENDATIONS"));
        owner.recommendationsArea.setText(temp);
    }
}
