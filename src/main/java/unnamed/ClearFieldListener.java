/*
 * Unless the owning DiagnosisSearchDialog has suppressSearch set, each notification empties its
 * code search field and then reruns its filterByDiagnosis.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ClearFieldListener implements InterformListener {

    final DiagnosisSearchDialog owner;

    ClearFieldListener(DiagnosisSearchDialog diagnosisSearchDialog) {
        owner = diagnosisSearchDialog;
    }

    public void action(Object param) {
        if (owner.suppressSearch) return;
        // Text made only of whitespace is left as it is; only real text is cleared.
        if (!owner.codeSearchField.getText().trim().isEmpty()) {
            owner.codeSearchField.setText("");
        }
        owner.filterByDiagnosis();
    }
}
