/*
 * Builds a single-template report that gives a running number, a description and the place for
 * each ticked test with a known location. It also fills in the patient's name, birth date, card
 * number and the hospital name. The constructor loads runner.udx into a preview dialog and sets
 * its size and buttons. printReport fills the dynamic fields and then starts the preview.
 */
package unnamed;

import casehistory.entity.CaseDisease;
import casehistory.entity.Location;
import casehistory.entity.Person;

import java.awt.Dialog;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.medsoftpro.report.PreviewManagerDialog;

public class LocationReportBuilder {

    private final CaseDisease disease;
    private final PreviewManagerDialog preview;

    public LocationReportBuilder(final Dialog owner, final CaseDisease selectedCase) {
        disease = selectedCase;
        URL source = this.getClass().getResource("/resources/runner.udx");
        preview = new PreviewManagerDialog(owner, source);
        applyPreviewSettings(preview);
    }

    public void applyPreviewSettings(PreviewManagerDialog preview) {
        preview.setNormScale();
        preview.getFrameTuning().setSize(900, 700);
        preview.showBtnExportPdf(null);
        preview.showBtnPrintParam();
    }

    public void printReport(final List data) {
        fillLocations(data);
        preview.start();
    }

    private void fillLocations(final List data) {
        // Clears fields left over from earlier fills before the lists are set again.
        preview.clearDynamicFields();
        List numbers = new ArrayList();
        List codes = new ArrayList();
        List locations = new ArrayList();
        // Counts only the rows that end up listed, so the numbers stay consecutive. With active
        // rows A, B and C where B has no place, A is shown as 1 and C as 2.
        int counter = 1;
        Iterator rows = data.iterator();
        while ( rows.hasNext() ) {
            ItemTableRow row = (ItemTableRow)rows.next();
            if ( row.isActive() ) {
                // The location is looked up by the row title. Inactive rows and rows with no
                // location or no place are skipped.
                Location location = HospitalDao.findLocationByKey(row.getTitle());
                if ( (location != null) && (location.getLocationPlace() != null) ) {
                    numbers.add(Integer.toString(counter));
                    codes.add(LabTestCatalog.getTestDescription(location.getEntityKey()));
                    locations.add(location.getLocationPlace());
                    counter++;
                }
            }
        }
        // The three lists are filled together and always have the same length, so entry i of each
        // list belongs to the same test.
        preview.setTextList("SPEC_NUMBER", numbers);
        preview.setTextList("SPEC_NAME", codes);
        preview.setTextList("SPEC_LOCATION", locations);
        fillPatientFields();
    }

    private void fillPatientFields() {
        Person person = disease.getPerson();
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String patient = CaseHistoryUtil.formatShortName(person.getSurname(),
                                                         person.getName(),
                                                         person.getPatronymic());
        // The birth date is appended only when present; otherwise the line holds just the short
        // name.
        if ( person.getDateBirth() != null ) {
            patient = patient + ", " + df.format(person.getDateBirth()) + " г.р.";
        }
        preview.setText("PATIENT", patient);
        preview.setText("HOSPITAL",
                        HospitalDao.findStringValue("CORPORATE_NAME", ""));
        preview.setText("NUMBER", disease.getPerson().getNumberCard());
    }
}
