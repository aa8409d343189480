/*
 * When invoked, opens a references dialog for the owner's window on physio subtab 1, and after
 * showDialog returns refills the owner's preparat combo box from a freshly obtained PREPARAT
 * model.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class PreparatSelectListener implements InterformListener {

    final PrescriptionForm owner;

    PreparatSelectListener(PrescriptionForm owner) {
        this.owner = owner;
    }

    @Override
    public void action(Object sender) {
        ReferencesDialog dlg = new ReferencesDialog(owner.window);
        dlg.selectPhysioSubtab(1);
        dlg.showDialog();
        CaseHistoryUtil.fillComboBox(owner.preparatBox, new ModelProvider().getModel("PREPARAT"));
    }
}
