/*
 * Checks, at construction, that the main diagnosis code and text are filled in, registering each
 * empty one as a required field with a Russian message through the inherited ValidatedForm
 * methods.
 */
package unnamed;

import ru.medsoftpro.util.ComponentsManager;

class DiagnosisFieldsValidator extends ValidatedForm {

    final NextVisitDialog caseForm;
    private final ComponentsManager componentsManager2;

    public DiagnosisFieldsValidator(NextVisitDialog caseForm, ComponentsManager componentsManager) {
        super(componentsManager);
        this.caseForm = caseForm;
        this.componentsManager2 = componentsManager;

        // Runs inside the constructor, so the form's values are checked once, at the moment the
        // validator is built.
        validateDiagnosisFields();

    }

    private void validateDiagnosisFields() {

        if (isBlank(componentsManager2.getTextFromComponent("KOD_DIAGNOSIS_CLIN"))) {
            addRequiredField("KOD_DIAGNOSIS_CLIN", "не введен код основного диагноза");
        }
        if (isBlank(componentsManager2.getTextFromComponent("DIAGNOSIS_CLIN"))) {
            addRequiredField("SCROLL_DIAGNOSIS_CLIN", "не введен основной диагноз");
        }
    }
}
