/*
 * Collects required-field errors for DiagnosisDialog while it is being built, reading component
 * text by name through a ComponentsManager, so hasRequiredFields and getAllText can be called as
 * soon as the constructor returns. Each blank value records a component name together with its
 * message. The diagnosis error is recorded under the scroll pane's name, not the text area's.
 */
package unnamed;

import ru.medsoftpro.util.ComponentsManager;

class DiagnosisValidator extends ValidatedForm {

    final DiagnosisDialog dialog;
    private final ComponentsManager componentsManager;

    public DiagnosisValidator(DiagnosisDialog dialog, ComponentsManager componentsManager) {
        super(componentsManager);
        this.dialog = dialog;
        this.componentsManager = componentsManager;
        validateFields(componentsManager);
    }

    private void validateFields(ComponentsManager componentsManager) {
        if (isBlank(componentsManager.getTextFromComponent("KOD_DIAGNOSIS_CLIN"))) {
            addRequiredField("KOD_DIAGNOSIS_CLIN", "не введен код основного диагноза");
        }
        if (isBlank(componentsManager.getTextFromComponent("DIAGNOSIS_CLIN"))) {
            addRequiredField("SCROLL_DIAGNOSIS_CLIN", "не введен основной диагноз");
        }
        if (isBlank(componentsManager.getTextFromComponent("CASE_RELIEVE"))) {
            addRequiredField("CASE_RELIEVE", "не выбрана причина снятия с учета");
        }
    }
}
