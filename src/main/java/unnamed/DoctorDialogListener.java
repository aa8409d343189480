/*
 * Handles the doctor edit dialog's callback. Unless the panel's isNewRecord flag is set, it only
 * disposes the dialog. Otherwise the dialog's kind and the panel's dialogMode choose between
 * closing, inserting a new doctor or updating the current one, with field values read through
 * componentsManager.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class DoctorDialogListener implements InterformListener {

    final DoctorPanel panel;

    DoctorDialogListener(DoctorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void action(Object arg) {
        // onAdd and onEdit reset isNewRecord to false before display, so only a later
        // DoctorDialogOpenListener call allows saving.
        if (!panel.isNewRecord) {
            panel.doctorDialog.dispose();
            return;
        }
        int kind = panel.doctorDialog.getKind();
        // 3 closes the dialog without saving, 1 saves the record
        if (kind != 3) {
            // Any other kind, for example 2, returns here and leaves the dialog open.
            if (kind != 1) {
                return;
            }
            // dialogMode 1 comes from onAdd and 2 from onEdit; only the add path forces deleted to
            // false.
            if (panel.dialogMode == 1) {
                panel.componentsManager.fillEntityFromFields(panel.currentDoctor);

                panel.currentDoctor.setDeleted(false);

                Object object = panel.componentsManager.getComboBox("CMB_LEVEL").getSelectedItem();
                String levelValue = object.toString();
                panel.currentDoctor.setLevel(RoleCatalog.getLevelByName(levelValue));

                panel.currentDoctor.setCabinet(panel.getSelectedCabinet());
                HospitalDao.saveDoctor(panel.currentDoctor);

                // The doctor code copies the id read after the first save, and the second save
                // stores that code.
                panel.currentDoctor.setDoctorCode(panel.currentDoctor.getId());
                HospitalDao.saveDoctor(panel.currentDoctor);

                panel.doctorTable.insertToTableAndSelectNewRec(panel.currentDoctor);
            } else if (panel.dialogMode == 2) {
                panel.componentsManager.fillEntityFromFields(panel.currentDoctor);

                Object object = panel.componentsManager.getComboBox("CMB_LEVEL").getSelectedItem();
                String levelValue = object.toString();
                panel.currentDoctor.setLevel(RoleCatalog.getLevelByName(levelValue));

                panel.currentDoctor.setCabinet(panel.getSelectedCabinet());
                HospitalDao.saveDoctor(panel.currentDoctor);

                panel.doctorTable.changeRowInTable(panel.currentDoctor);
            }
        }

        panel.doctorDialog.dispose();
    }
}
