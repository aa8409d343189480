/*
 * Fills the patient card template card025.udx for one disease case and opens its preview.
 * fillAndShow stores the case and the card issue date, and fillFields rebuilds the text map and
 * the line tags from scratch. The ReportPreviewWrapper then receives them in this order: clear,
 * blank every field, write values, underline, show lines. Hospital name and address come from
 * stored settings, everything else from the case's Person and its document.
 */
package unnamed;

import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Window;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PatientCardFiller {

    private CaseDisease caseDisease;
    private Date giveDate;

    private final Map fieldValues = new HashMap();
    private final Map booleanValues = new HashMap();
    private final Map conditionFlags = new HashMap();
    private final ReportPreviewWrapper preview;

    public PatientCardFiller(Window window) {
        this.preview = new ReportPreviewWrapper(window, "/resources/card025.udx");
    }

    public void fillAndShow(CaseDisease caseDisease, Date giveDate) {
        this.caseDisease = caseDisease;
        this.giveDate = giveDate;
        fillFields();
        preview.startPreview();
    }

    public void fillFields() {
        new AppOptionsStore().getUserProperties();
        // Both maps are emptied, so no key from an earlier card reaches this one.
        fieldValues.clear();
        conditionFlags.clear();
        Person p = this.caseDisease.getPerson();
        fieldValues.put("HOSPITAL", HospitalDao.findStringValue("CORPORATE_NAME", ""));
        // Uses the shared builder, which leaves out empty address parts and a trailing comma.
        String adress = ReportPreviewWrapper.buildHospitalAddress();
        fieldValues.put("HOSPITAL_ADRESS", adress);
        String numberCard = p.getNumberCard();

        // A postfix is appended after a slash, e.g. card 123 with postfix 2 becomes "123/2".
        if (p.getNumberCardPostfix() != null) {
            numberCard = numberCard + "/" + p.getNumberCardPostfix();
        }
        fieldValues.put("NUMBER", numberCard);
        // The issue date is split into day, genitive month name and year; with no date the three
        // keys are absent, and those fields stay as cleared.
        if (this.giveDate != null) {
            fieldValues.put("DATE_GIVE_1", CaseHistoryUtil.formatDayOfMonth(this.giveDate));
            fieldValues.put("DATE_GIVE_2", CaseHistoryUtil.getMonthNameGenitive(CaseHistoryUtil.getMonthIndex(this.giveDate)));
            fieldValues.put("DATE_GIVE_3", CaseHistoryUtil.formatYear(this.giveDate));
        }
        // Only the text "true", in any letter case, turns on upper-case names; a missing setting
        // counts as false.
        boolean ucase = Boolean.parseBoolean(HospitalDao.findStringValue("UCASE_IN_TITUL", "false"));
        if (ucase) {
            fieldValues.put("NAME", CaseHistoryUtil.formatPersonFullName(p).toUpperCase());
        } else {
            fieldValues.put("NAME", CaseHistoryUtil.formatPersonFullName(p));
        }

        fieldValues.put("DATE_BIRTH_1", CaseHistoryUtil.formatDayOfMonth(p.getDateBirth()));
        fieldValues.put("DATE_BIRTH_3", CaseHistoryUtil.formatYear(p.getDateBirth()));
        fieldValues.put("DATE_BIRTH_2", CaseHistoryUtil.getMonthNameGenitive(CaseHistoryUtil.getMonthIndex(p.getDateBirth())));
        fieldValues.put("REGION", p.getRegion());

        fieldValues.put("DISTRICT", p.getDistrict());
        fieldValues.put("VILLAGE", p.getVillage());
        fieldValues.put("STREET", p.getStreet());
        fieldValues.put("HOUSE", p.getHouse());
        fieldValues.put("TEL", CaseHistoryUtil.formatPhones(p));
        fieldValues.put("FLAT", p.getFlat());

        fieldValues.put("POLIS_NUM", p.getDocument().getPolisNom());
        fieldValues.put("SMO", p.getDocument().getSmo());
        
        fieldValues.put("SNILS", p.getDocument().getSnils());
        fieldValues.put("DOC", p.getDocument().getDocumentType());

        fieldValues.put("PASSPORT_SER", p.getDocument().getDocSer());
        fieldValues.put("PASSPORT_NUM", p.getDocument().getDocNom());

        if (caseDisease.getBenefit() != null)
        {
            // The stored benefit code is printed one higher, e.g. 0 prints "1".
            fieldValues.put("INV", Integer.toString(caseDisease.getBenefit() + 1));
        }
        if (p.getSex() == 0) {
            this.conditionFlags.put("MALE", true);
        } else {
            this.conditionFlags.put("FEMALE", true);
        }
        // Town code 0 shows COUNTRY_1 and any other code COUNTRY_2; a null town shows neither.
        if (p.getTown() != null) {
            if (p.getTown() == 0) {
                this.conditionFlags.put("COUNTRY_1", true);
            } else {
                this.conditionFlags.put("COUNTRY_2", true);
            }
        }

        preview.clearFields();

        // Every key is first set to an empty string, so a key whose value is null still ends up
        // blank, since setField ignores null.
        for (String currValue : (Set<String>) this.fieldValues.keySet()) {
            this.preview.setField(currValue, "");
        }

        for (String currValue : (Set<String>) this.fieldValues.keySet()) {
            if (this.fieldValues.get(currValue) != null) {
                this.preview.setField(currValue, (String) fieldValues.get(currValue));
            }

        }

        if ((this.booleanValues != null) && (!this.booleanValues.isEmpty())) {
            for (String currValue : (Set<String>) this.booleanValues.keySet()) {
                this.preview.setFieldUnderline(currValue, (Boolean) this.booleanValues.get(currValue));
            }

        }
        if ((this.conditionFlags != null) && (!this.conditionFlags.isEmpty())) {

            for (String currValue : (Set<String>) this.conditionFlags.keySet()) {
                this.preview.showLine(currValue);

            }

        }

    }

}
