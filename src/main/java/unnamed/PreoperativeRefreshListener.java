/*
 * Passed to the preoperative SelectableListHelper, it replaces the preoperative text area with the
 * helper's getItemsCsv output after CaseHistoryUtil.capitalizeFirst, overwriting any text typed
 * there.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class PreoperativeRefreshListener implements InterformListener {
    
    final PreoperativeEpicrisisPanel2 dialog;
    
    PreoperativeRefreshListener(PreoperativeEpicrisisPanel2 dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void action(Object event) {
        dialog.preoperativeText.setText(CaseHistoryUtil.capitalizeFirst(dialog.preoperativeEditor.getItemsCsv()));
    }
}
