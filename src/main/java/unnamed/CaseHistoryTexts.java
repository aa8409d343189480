/*
 * Builds the HTML fragments that DeathEpicrisisPanel uses as default text, both when it activates
 * and when a refresh button regenerates a field. describeCase writes one paragraph on the patient,
 * the outpatient stay, the department and the diagnoses. describeExams lists the case's
 * examinations, one per line. Both methods are static and keep no state. Lines are parted with
 * <br/> rather than newlines because the results go into HTML editors.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Examination;
import casehistory.entity.Person;

import java.text.DateFormat;
import java.util.List;

public class CaseHistoryTexts {

    /**
     * Needs a case with a person and at least one appearance, since the admission diagnosis is
     * read from the first entry of getListAppearance(). The clinical diagnosis, its code and the
     * concomitant diagnosis are each optional.
     */
    public static String describeCase(CaseDisease casedisease) {
        DateFormat.getDateInstance(2);
        Person person = casedisease.getPerson();
        String s = "";
        String s1 = "";
        String s2 = "";
        String s3 = "";
        // A null or 0 sex value picks the masculine word forms for the four varying phrases; any
        // other value picks the feminine ones.
        if (person.getSex() == null || person.getSex().intValue() == 0) {
            s = "Пациент ";
            s1 = "Пациенту ";
            s2 = "находился";
            s3 = "Обратился ";
        } else {
            s = "Пациентка ";
            s1 = "Пациентке ";
            s2 = "находилась";
            s3 = "Обратилась ";
        }
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(s);
        stringbuilder.append(person.getSurname()).append(" ");
        stringbuilder.append(person.getName());
        // A null patronymic is skipped together with its separating space.
        if (person.getPatronymic() != null) {
            stringbuilder.append(" ");
            stringbuilder.append(person.getPatronymic());
        }
        stringbuilder.append(", ");
        stringbuilder.append(CaseHistoryUtil.formatDate(person.getDateBirth())).append(" г.р., прож. ");
        stringbuilder.append(CaseHistoryUtil.formatShortAddress(person)).append(" ");
        stringbuilder.append(s2);
        stringbuilder.append(" на амбулаторном лечении");
        stringbuilder.append(" c ").append(CaseHistoryUtil.formatDate(casedisease.getDateEnter()));
        stringbuilder.append(" по ").append(CaseHistoryUtil.formatDate(casedisease.getDateLeaving())).append(".").append("<br/>");
        stringbuilder.append("Подразделение: ").append(CaseHistoryUtil.getCabinetName3(casedisease));
        stringbuilder.append(", ").append(HospitalDao.findStringValue("CORPORATE_NAME", "")).append(".").append("<br/>");
        stringbuilder.append(s3).append(" ");
        stringbuilder.append("с диагнозом: ").append(((Appearance) casedisease.getListAppearance().get(0)).getDiagnosis()).append(". ").append("<br/>");
        stringbuilder.append("Заключительный диагноз: ");
        if (casedisease.getDiagnosisClin() != null) {
            stringbuilder.append(casedisease.getDiagnosisClin());
        }
        if (casedisease.getKodDiagnosisClin() != null) {
            // The code follows the diagnosis in parentheses: code X gives "diagnosis (X). ".
            // Without a code, no period follows the diagnosis.
            stringbuilder.append(" (").append(casedisease.getKodDiagnosisClin()).append("). ");
        }
        if (casedisease.getDiagnosisConcomitant() != null && !casedisease.getDiagnosisConcomitant().trim().isEmpty()) {
            stringbuilder.append(casedisease.getDiagnosisConcomitant()).append(". ");
        }
        return CaseHistoryUtil.stripTrailingBr(stringbuilder.toString()) + "<br/>";
    }

    /**
     * Emits "name date: text<br/>" for each examination in list order, with dates in the medium
     * style. Two exams give "A d1: t1<br/>B d2: t2" once the final <br/> is cut, and an empty list
     * gives an empty string.
     */
    public static String describeExams(CaseDisease casedisease) {
        StringBuilder stringbuilder = new StringBuilder();
        DateFormat dateformat = DateFormat.getDateInstance(2);
        for (Examination examination : (List<Examination>) casedisease.getListExams()) {
            stringbuilder.append(examination.getExamName()).append(" ");
            stringbuilder.append(dateformat.format(examination.getDatePerformed())).append(": ");
            stringbuilder.append(examination.getExamText()).append("<br/>");
        }

        String s = stringbuilder.toString().trim();
        if (s.endsWith("<br/>")) {
            s = s.substring(0, s.length() - "<br/>".length());
        }
        return s;
    }
}
