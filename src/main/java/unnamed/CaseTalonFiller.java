/*
 * Fills the outpatient talon template from a disease case, putting text fields in by name and
 * showing coded answers by making template lines visible. fillTemplate reads hospital details from
 * user properties, identity, documents and address from the Person, and diagnoses and coded
 * attributes from the CaseDisease. It then pushes all of them into the ReportPreviewWrapper, and
 * fillAndShow opens the preview. Each coded Integer becomes a line tag of the form PREFIX_value,
 * so the value picks which of the template's lines is shown.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Fills the talon025.udx template from a CaseDisease and its Person, then shows it. The condition
 * flags are cleared on each fill; the other maps keep keys added by an earlier fillAndShow.
 */
public class CaseTalonFiller {

    private CaseDisease caseDisease;
    private final Map fieldValues = new HashMap();
    private final Map booleanFlags = new HashMap();
    private final Map conditionFlags = new HashMap();
    private final ReportPreviewWrapper preview;

    public CaseTalonFiller(Window window) {
        this.preview = new ReportPreviewWrapper(window, "/resources/talon025.udx");
        // Widens the preview from the 850 by 850 size that ReportPreviewWrapper sets by default.
        preview.resize(1050, 600);
    }

    public void fillAndShow(CaseDisease caseDisease) {
        this.caseDisease = caseDisease;
        fillTemplate();
        preview.startPreview();
    }

    private void fillTemplate() {
        Properties settings = new AppOptionsStore().getUserProperties();
        Person p = caseDisease.getPerson();
        // Emptied first, so a case without a given code does not show a tag left by the previous
        // case.
        conditionFlags.clear();
        fieldValues.put("HOSPITAL_NAME", settings.getProperty("CORPORATE_NAME"));
        // Joined with fixed separators, so an empty property still leaves its comma and the street
        // prefix in the text.
        fieldValues.put("HOSPITAL_ADRESS", settings.getProperty("INDEX") + ", " + settings.getProperty("VILLAGE") + ", ул." + settings.getProperty("STREET"));
        fieldValues.put("NUMBER", p.getNumberCard());

        fieldValues.put("SURNAME", p.getSurname());
        fieldValues.put("NAME", p.getName());
        fieldValues.put("PATRONYMIC", p.getPatronymic());
        fieldValues.put("DB_DAY", CaseHistoryUtil.formatDayOfMonth(p.getDateBirth()));
        fieldValues.put("DB_YEAR", CaseHistoryUtil.formatYear(p.getDateBirth()));
        // The birth month is turned into an index and then into its genitive name for the day,
        // month and year fields.
        fieldValues.put("DB_MONTH", CaseHistoryUtil.getMonthNameGenitive(CaseHistoryUtil.getMonthIndex(p.getDateBirth())));
        // The person's document must be non-null, as its getters are called here without a check.
        fieldValues.put("DOCUMENT_TYPE", p.getDocument().getDocumentType());
        fieldValues.put("PASPORT_SER", p.getDocument().getDocSer());
        fieldValues.put("PASPORT_NUMBER", p.getDocument().getDocNom());
        fieldValues.put("TEL", CaseHistoryUtil.formatPhones(p));
        fieldValues.put("SNILS", p.getDocument().getSnils());
        fieldValues.put("POLIS_NUMBER", p.getDocument().getPolisNom());
        fieldValues.put("SMO", p.getDocument().getSmo());

        //адрес
        fieldValues.put("REGION", p.getRegion());

        fieldValues.put("DISTRICT", p.getDistrict());
        // The settlement type becomes a tag, e.g. town 1 shows line TOWN_1; a null town shows
        // none.
        if (p.getTown() != null) {
            conditionFlags.put("TOWN_" + Integer.toString(p.getTown()), true);
        }

        fieldValues.put("VILLAGE", p.getVillage());
        fieldValues.put("STREET", p.getStreet());
        fieldValues.put("HOUSE", p.getHouse());
        fieldValues.put("FLAT", p.getFlat());

        fieldValues.put("DIAGNOSIS", caseDisease.getDiagnosisClin());
        fieldValues.put("KD", caseDisease.getKodDiagnosisClin());
        fieldValues.put("DIAGNOSIS_OUTER", caseDisease.getDiagnosisOuter());
        fieldValues.put("KOD_DIAGNOSIS_OUTER", caseDisease.getKodDiagnosisOuter());
        fieldValues.put("DIAGNOSIS_CONCOMITANT", caseDisease.getDiagnosisConcomitant());
        fieldValues.put("KOD_DIAGNOSIS_CONCOMITANT", caseDisease.getKodDiagnosisConcomitant());
        if (caseDisease.getInvPrimary() != null) {
            conditionFlags.put("INV_PRIMARY_" + Integer.toString(caseDisease.getInvPrimary()), true);
        }
        if (caseDisease.getInvGroup() != null) {
            conditionFlags.put("INV_GROUP_" + Integer.toString(caseDisease.getInvGroup()), true);
        }
        // True selects CHILD_INVALID_0 and false CHILD_INVALID_1; null shows neither.
        if (caseDisease.getChildInvalid() != null) {
            if (caseDisease.getChildInvalid()) {
                conditionFlags.put("CHILD_INVALID_0", true);
            } else {
                conditionFlags.put("CHILD_INVALID_1", true);
            }
        }
        if (caseDisease.getTypeHealthCare() != null) {
            // Code 2 shows two lines, TYPE_HEALTH_CARE_2_0 and TYPE_HEALTH_CARE_2_1, instead of
            // one; other codes follow the PREFIX_value pattern.
            if (caseDisease.getTypeHealthCare() != 2) {
                conditionFlags.put("TYPE_HEALTH_CARE_" + Integer.toString(caseDisease.getTypeHealthCare()), true);
            } else {
                conditionFlags.put("TYPE_HEALTH_CARE_2_0", true);
                conditionFlags.put("TYPE_HEALTH_CARE_2_1", true);
            }

        }
        // The place is taken from the first appearance of the case, so the list must hold at least
        // one element; get(0) on an empty list throws IndexOutOfBoundsException.
        if (((Appearance) caseDisease.getListAppearance().get(0)).getAppearPlace() != null) {
            conditionFlags.put("APPEAR_PLACE_" + Integer.toString(((Appearance) caseDisease.getListAppearance().get(0)).getAppearPlace()), true);
        }
        if (caseDisease.getTypeAppear() != null) {
            // Code 4 shows the pair TYPE_APPEAR_4_0 and TYPE_APPEAR_4_1; e.g. code 1 shows
            // TYPE_APPEAR_1 alone.
            if (caseDisease.getTypeAppear() != 4) {
                this.conditionFlags.put("TYPE_APPEAR_" + Integer.toString(caseDisease.getTypeAppear()), true);
            } else {
                this.conditionFlags.put("TYPE_APPEAR_4_0", true);
                this.conditionFlags.put("TYPE_APPEAR_4_1", true);
            }

        }
        if (caseDisease.getTarget() != null) {
            this.conditionFlags.put("TARGET_" + Integer.toString(caseDisease.getTarget()), true);
        }
        if (caseDisease.getCasePrimary() != null) {
            conditionFlags.put("CASE_PRIMARY_" + Integer.toString(caseDisease.getCasePrimary()), true);
        }
        // The outcome is marked only when the appearance type is also known. With type 6 the pair
        // EXITUS_CLIN_6_0 and EXITUS_CLIN_6_1 is shown whatever the outcome code; otherwise e.g.
        // outcome 3 shows EXITUS_CLIN_3.
        if (caseDisease.getExitusClin() != null) {
            if (caseDisease.getTypeAppear() != null) {
                if (caseDisease.getTypeAppear() != 6) {
                    this.conditionFlags.put("EXITUS_CLIN_" + Integer.toString(caseDisease.getExitusClin()), true);
                } else {
                    this.conditionFlags.put("EXITUS_CLIN_6_0", true);
                    this.conditionFlags.put("EXITUS_CLIN_6_1", true);
                }
            }

        }
        if (caseDisease.getPayment() != null) {
            this.conditionFlags.put("PAYMENT_" + Integer.toString(caseDisease.getPayment()), true);
        }

        if (caseDisease.getDisease() != null) {
            this.conditionFlags.put("DIASEASE_" + Integer.toString(caseDisease.getDisease()), true);
        }
        if (caseDisease.getTrauma() != null) {
            this.conditionFlags.put("TRAUMA_" + Integer.toString(caseDisease.getTrauma()), true);
        }

        //сведения о работе
        fieldValues.put("WORK_PLACE", p.getWorkAdress());
        // Sex code 0 shows MALE; every other value shows FEMALE.
        if (p.getSex() == 0) {
            this.conditionFlags.put("MALE", true);
        } else {
            this.conditionFlags.put("FEMALE", true);
        }

        preview.clearFields();
        //сначала все поля заполняются пустыми строками
        for (String currValue : (Set<String>) fieldValues.keySet()) {
            preview.setField(currValue, "");
        }

        for (String currValue : (Set<String>) fieldValues.keySet()) {
            // Null values are skipped, leaving the empty string from the first pass in that field.
            if (fieldValues.get(currValue) != null) {
                preview.setField(currValue, (String) fieldValues.get(currValue));
            }
        }

        if ((booleanFlags != null) && (!booleanFlags.isEmpty())) {
            for (String currValue : (Set<String>) booleanFlags.keySet()) {
                preview.setFieldUnderline(currValue, (Boolean) booleanFlags.get(currValue));
            }

        }
        // Only the keys matter here: each names a line to make visible, and the stored true is
        // never read.
        if ((conditionFlags != null) && (!conditionFlags.isEmpty())) {
            for (String currValue : (Set<String>) conditionFlags.keySet()) {
                preview.showLine(currValue);
            }
        }

    }

}
