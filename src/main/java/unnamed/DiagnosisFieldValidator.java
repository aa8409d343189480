/*
 * Checks an AppearancePanel's fields when constructed and records each missing one through
 * addRequiredField. Both settings are read through HospitalDao each time: the diagnosis code and
 * text are checked only when OBLIGAT_DIAGNOSIS parses as true, and the next-appearance date is
 * checked only when CHECK_NEXT_APPEAR parses as true and the panel's locked flag is false.
 */
package unnamed;

import ru.medsoftpro.util.ComponentsManager;

class DiagnosisFieldValidator extends ValidatedForm {

	public DiagnosisFieldValidator(AppearancePanel paramAppearancePanel, ComponentsManager paramComponentsManager) {
		super(paramComponentsManager);
		this.owner = paramAppearancePanel;
		this.components = paramComponentsManager;
		validate();
	}

	private void validate() {
		// Boolean.parseBoolean is true only for "true" in any letter case, so a stored value such
		// as "yes" or "1" turns the diagnosis check off.
		boolean flag = Boolean.parseBoolean(HospitalDao.findStringValue(
				"OBLIGAT_DIAGNOSIS", "true"));
		if (flag) {
			if (isBlank(components
					.getTextFromComponent("KOD_DIAGNOSIS")))
				addRequiredField("KOD_DIAGNOSIS", "не введен код диагноза");
			if (isBlank(components.getTextFromComponent("DIAGNOSIS")))
				addRequiredField("SCROLL_DIAGNOSIS", "не введен диагноз");
		}
		if (Boolean.parseBoolean(HospitalDao.findStringValue(
				"CHECK_NEXT_APPEAR", "false")) && !owner.locked)
			if (isBlank(components.getTextFromComponent("NEXT_APPEAR")))
				addRequiredField("NEXT_APPEAR", "не введена дата следующей явки");
	}

	private final ComponentsManager components;
    final AppearancePanel owner;
}
