/*
 * Background task that fills the settings dialog's font lists, disables settings groups by the
 * logged-in user's role level, then loads the stored settings and closes the data session
 * afterwards.
 */
package unnamed;

import javax.swing.SwingWorker;

class LevelLoadWorker extends SwingWorker {

	final SettingsDialog owner;

	LevelLoadWorker(SettingsDialog owner) {
		this.owner = owner;
	}

	protected Integer loadInBackground() {
		owner.populateFontLists();
		int level = LoginSession.getInstance().getDoctor().getLevel();
		// Nurse, registrar and deputy levels lose all five groups; the doctor level keeps only
		// font controls; the chief doctor level loses only preferences; any other level keeps
		// everything.
		if (level == RoleCatalog.LEVEL_NURSE.intValue() || level == RoleCatalog.LEVEL_REGISTRAR.intValue()
				|| level == RoleCatalog.LEVEL_DEPUTY_DOCTOR.intValue()) {
			owner.setHospitalFieldsEnabled(false);
			owner.setUsersEnabled(false);
			owner.setDepartmentsEnabled(false);
			owner.setFontControlsEnabled(false);
			owner.setPreferencesEnabled(false);
		}
		if (level == RoleCatalog.LEVEL_DOCTOR.intValue()) {
			owner.setHospitalFieldsEnabled(false);
			owner.setUsersEnabled(false);
			owner.setDepartmentsEnabled(false);
			owner.setPreferencesEnabled(false);
		}
		if (level == RoleCatalog.LEVEL_CHIEF_DOCTOR.intValue())
			owner.setPreferencesEnabled(false);
		try {
			owner.loadSettings();
		} finally {
			HospitalDao.closeSession();
		}
		return Integer.valueOf(0);
	}

	@Override
	protected Object doInBackground() {
		return loadInBackground();
	}
}
