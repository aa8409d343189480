/*
 * Builds an appointment ticket from the talonAppear.udx template for one scheduled appearance and
 * opens its preview. fillAndShow stores the appearance. fillFields then puts hospital name and
 * address, patient, doctor, cabinet and dates into a name-to-text map and pushes that map into the
 * ReportPreviewWrapper, which startPreview shows. Doctor, cabinet and dates come from a fresh
 * lookup by id, while the patient comes from the object passed in. The maps live as long as the
 * filler, so they carry over between tickets.
 */
package unnamed;

import casehistory.entity.Person;
import casehistory.entity.SheduleAppear;

import java.awt.Window;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AppearTicketFiller {

    private SheduleAppear scheduleAppear;
    private final Map fieldValues = new HashMap();
    private final Map booleanFlags = new HashMap();
    private final Map conditionFlags = new HashMap();
    private final ReportPreviewWrapper preview;

    public AppearTicketFiller(Window window) {
        this.preview = new ReportPreviewWrapper(window, "/resources/talonAppear.udx");
    }

    public void fillAndShow(SheduleAppear scheduleAppear) {
        // fillFields reads this field, so calling the public fillFields directly only works after
        // an earlier fillAndShow has set it.
        this.scheduleAppear = scheduleAppear;
        fillFields();
        preview.startPreview();
    }

    public void fillFields() {
        Person person = this.scheduleAppear.getPerson();
        // The appearance is reloaded by id; its doctor and cabinet must be non-null because their
        // getters are chained right away below.
        SheduleAppear fetchedAppear = HospitalDao.findSheduleAppear(scheduleAppear.getId());

        fieldValues.put("HOSPITAL", HospitalDao.findStringValue("CORPORATE_NAME", ""));
        String index = HospitalDao.findStringValue("INDEX", "");
        String village = HospitalDao.findStringValue("VILLAGE", "");
        String street = HospitalDao.findStringValue("STREET", "");
        String adress = CaseHistoryUtil.joinAddress(village, street, null, null);
        // The postal index goes in front of the joined village and street, e.g. index 123456
        // before a joined text A gives "123456, A"; with nothing joined, the index stands alone.
        if (!index.isEmpty()) {
            if (!adress.isEmpty()) {
                adress = index + ", " + adress;
            } else {
                adress = index;
            }
        }
        fieldValues.put("ADRESS", adress);
        fieldValues.put("PATIENT", CaseHistoryUtil.formatPersonFullName(person));
        fieldValues.put("DOCTOR", CaseHistoryUtil.formatDoctorName(fetchedAppear.getDoctor()));
        fieldValues.put("CABINET", fetchedAppear.getCabinet().getCabinetName());
        // Medium date with short time in the default locale, used for both the appointment and the
        // creation time.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        fieldValues.put("DATE", df.format(fetchedAppear.getDateAppear()));
        // Without a creation date no DATE_CREATE value is put by this call.
        if (fetchedAppear.getDateCreate() != null) {
            fieldValues.put("DATE_CREATE", "Талон сформирован; " + df.format(fetchedAppear.getDateCreate()));
        }

        preview.clearFields();
        //сначала все поля заполняются пустыми строками
        for (String currValue : (Set<String>) fieldValues.keySet()) {
           
            preview.setField(currValue, "");
        }

        for (String currValue : (Set<String>) fieldValues.keySet()) {
           
            // A null value is skipped, so that key keeps the empty string written in the first
            // pass.
            if (fieldValues.get(currValue) != null) {
                preview.setField(currValue, (String) fieldValues.get(currValue));
            }

        }

        if ((booleanFlags != null) && (!booleanFlags.isEmpty())) {

            for (String currValue : (Set<String>) booleanFlags.keySet()) {
                preview.setFieldUnderline(currValue, (Boolean) booleanFlags.get(currValue));
            }

        }

        if ((conditionFlags != null) && (!conditionFlags.isEmpty())) {

            for (String currValue : (Set<String>) conditionFlags.keySet()) {
                preview.showLine(currValue);

            }

        }
    }

}
