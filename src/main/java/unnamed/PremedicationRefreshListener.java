/*
 * Passed to the premedication SelectableListHelper, it overwrites the premedication text area with
 * the helper's getItemsMultiline output, replacing any text typed there.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class PremedicationRefreshListener implements InterformListener {
    
    final PreoperativeEpicrisisPanel2 dialog;
    
    PremedicationRefreshListener(PreoperativeEpicrisisPanel2 dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void action(Object event) {
        dialog.premedicationText.setText(dialog.premedicationEditor.getItemsMultiline());
    }
}
