/*
 * Lets the user pick a diagnosis in a search dialog and writes it into a text field, and also
 * looks up a diagnosis text by code. pickDiagnosis builds a picker, opens the dialog empty or
 * prefilled from the field, and copies the confirmed choice back into the field.
 */
package unnamed;

import MKB.Disease;

import java.awt.Window;

import javax.swing.text.JTextComponent;

public class DiagnosisPicker {

    private DiagnosisSearchDialog searchDialog;
    private String diagnosisName;
    private String diagnosisCode;

    public DiagnosisPicker(Window owner) {
        searchDialog = new DiagnosisSearchDialog(owner);
        // Starts empty, so a dialog that is not confirmed leaves it empty and applyPick returns
        // false.
        diagnosisName = "";
    }

    /**
     * выбор диагноза
     */
    public static boolean pickDiagnosis(Window owner, JTextComponent already_code) {

        DiagnosisPicker pp = new DiagnosisPicker(owner);
        return applyPick(pp, already_code);
    }

    private static boolean applyPick(DiagnosisPicker pp, JTextComponent already_code) {

        if (already_code.getText().equals("")) {

            pp.runSearch();
        } else {

            // Hyphens are removed before searching, so a field holding A00-1 is searched as A001.
            pp.runSearchWithText(already_code.getText().replace("-", ""));
        }
        if (!pp.diagnosisName.equals("")) {
            already_code.setText(pp.diagnosisName);
            return true;
        } else {

            return false;
        }

    }

    public static String getDiagnosisByCode(String fullCode) {

        String res = "";
        if (fullCode == null) {

            return res;
        } else {

            if (!fullCode.equals("")) {
                // Only codes of three or five characters are looked up; any other length, a null
                // or empty code, or a code with no match yields an empty string.
                if (fullCode.length() == 3 || fullCode.length() == 5) {

                    Disease d = DiseaseDao.findByKd(fullCode);

                    if (d == null) {

                        res = "";
                    } else {

                        res = d.getDiagnosis();
                    }
                } else {

                    res = "";
                }
            }
        }

        return res;
    }

    private void runSearch() {

        this.searchDialog.showForCode(null);
        if (searchDialog.isConfirmed()) {
            diagnosisName = searchDialog.getSelectedCode();
            diagnosisCode = searchDialog.getSelectedDiagnosis();
        }
    }

    private void runSearchWithText(String cod) {
        this.searchDialog.showForCode(cod);
        if (searchDialog.isConfirmed()) {
            diagnosisName = searchDialog.getSelectedCode();
            diagnosisCode = searchDialog.getSelectedDiagnosis();
        }
    }
}
