/*
 * Decides what happens when the insurance edit dialog reports back: an unmodified form closes at
 * once, kind 3 closes without saving, and kind 1 copies the fields into the current record, saves
 * it and updates the table by the panel's edit mode; any other kind leaves the dialog open.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class InsuranceDialogListener implements InterformListener {

	final InsurancePanel owner;

	InsuranceDialogListener(InsurancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void action(Object param) {
		if (!owner.modified) {
			owner.editDialog.dispose();
			return;
		}
		int answer = owner.editDialog.getKind();
		if (answer == 3) {
			owner.editDialog.dispose();
			return;
		}
		if (answer == 1) {
			if (owner.editMode == 1) {
				owner.componentsManager.fillEntityFromFields(owner.currentInsurance);
				// New records (edit mode 1, set by onNew) start with no doctor code and not
				// deleted before their first save.
				owner.currentInsurance.setDoctorCode(null);
				owner.currentInsurance.setDeleted(false);
				HospitalDao.saveInsurance(owner.currentInsurance);
				owner.table.insertToTableAndSelectNewRec(owner.currentInsurance);
			} else if (owner.editMode == 2) {
				owner.componentsManager.fillEntityFromFields(owner.currentInsurance);
				HospitalDao.saveInsurance(owner.currentInsurance);
				owner.table.changeRowInTable(owner.currentInsurance);
			}
			owner.editDialog.dispose();
		}
	}
}
