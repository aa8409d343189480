/*
 * Checks the final-diagnosis dialog's fields as soon as it is constructed and records each empty
 * one, with a message, through addRequiredField. Because the check runs in the constructor,
 * DiagnosisDialog2 builds a fresh instance for every check and then asks it for the results.
 */
package unnamed;

import ru.medsoftpro.util.ComponentsManager;

class CaseFieldValidator extends ValidatedForm {
	public CaseFieldValidator(DiagnosisDialog2 paramDiagnosisDialog,
			ComponentsManager paramComponentsManager) {
		super(paramComponentsManager);
		this.owner = paramDiagnosisDialog;
		this.components = paramComponentsManager;
		validate();
	}

	private void validate() {
		if (isBlank(components.getTextFromComponent("EXITUS_CLIN")))
			addRequiredField("EXITUS_CLIN", "не введен результат обращения");
		if (isBlank(components.getTextFromComponent("KOD_DIAGNOSIS_CLIN")))
			addRequiredField("KOD_DIAGNOSIS_CLIN", "не введен код основного диагноза");
		// The text is read from the DIAGNOSIS_CLIN area, but the missing field is recorded under
		// SCROLL_DIAGNOSIS_CLIN, the name of the scroll pane that wraps the area in
		// DiagnosisDialog2.
		if (isBlank(components.getTextFromComponent("DIAGNOSIS_CLIN")))
			addRequiredField("SCROLL_DIAGNOSIS_CLIN",
					"не введен основной диагноз");

		if (isBlank(components.getTextFromComponent("DIASEASE")))
			addRequiredField("DIASEASE", "не выбран тип заболевания");
	}

	private final ComponentsManager components;
    final DiagnosisDialog2 owner;
}
