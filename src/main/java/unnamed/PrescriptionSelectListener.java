/*
 * When invoked, opens a references dialog for the owner's window on physio subtab 0, and after
 * showDialog returns refills the owner's prescription combo box from a freshly obtained
 * PRESCRIPTION model.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class PrescriptionSelectListener implements InterformListener {

    final PrescriptionForm owner;

    PrescriptionSelectListener(PrescriptionForm owner) {
        this.owner = owner;
    }

    @Override
    public void action(Object sender) {
        ReferencesDialog dlg = new ReferencesDialog(owner.window);
        dlg.selectPhysioSubtab(0);
        dlg.showDialog();
        CaseHistoryUtil.fillComboBox(owner.prescriptionBox, new ModelProvider().getModel("PRESCRIPTION"));
    }
}
