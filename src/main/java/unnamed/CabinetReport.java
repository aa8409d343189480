/*
 * Fills the dispensary preview template with counts for one cabinet over a date interval and opens
 * it. generateReport loads the template, clears its dynamic fields and sets the header texts. It
 * then asks DispensaryQueries for each count and writes it through formatCount, so a zero count
 * leaves its field blank.
 */
package unnamed;

import casehistory.entity.wards.Cabinet;
import casehistory.utilities.HibernateUtil;

import java.awt.Window;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import ru.medsoftpro.report.PreviewManagerDialog;

public class CabinetReport extends ReportPreviewBase {

    /**
     * May be null; then the CABINET field stays cleared and null is passed to every count query.
     */
    private Cabinet cabinet;

    public CabinetReport(Window window, Cabinet cabinet) {
        super(window);
        this.cabinet = cabinet;
    }

    @Override
    void generateReport(Date d1, Date d2, String intrvl) {
        Properties props = new AppOptionsStore().getUserProperties();
        PreviewManagerDialog dlg = loadDialog("/resources/Total_dispanserisation.udx");
        Calendar previousYear = Calendar.getInstance();
        previousYear.setTime(d1);

        dlg.clearDynamicFields();
        dlg.setText("HOSPITAL", props.getProperty("CORPORATE_NAME"));
        if (cabinet != null) {
            dlg.setText("CABINET", cabinet.getCabinetName());
        }
        dlg.setText("INTERVAL", intrvl);
        // TOTAL uses only the end date, while the other counts cover the interval from d1 to d2.
        dlg.setText("TOTAL", formatCount(DispensaryQueries.countByLaunchDate(d2, cabinet)));
        dlg.setText("LAUNCH", formatCount(DispensaryQueries.countByLaunchRange(d1, d2, cabinet)));
        dlg.setText("RELIEVE", formatCount(DispensaryQueries.countByRelieveRange(d1, d2, 6, cabinet)));
        // Codes 0 through 4 fill CASE1 through CASE5 in order, while RELIEVE above uses code 6.
        dlg.setText("CASE1", formatCount(DispensaryQueries.countByRelieveRange(d1, d2, 0, cabinet)));
        dlg.setText("CASE2", formatCount(DispensaryQueries.countByRelieveRange(d1, d2, 1, cabinet)));
        dlg.setText("CASE3", formatCount(DispensaryQueries.countByRelieveRange(d1, d2, 2, cabinet)));
        dlg.setText("CASE4", formatCount(DispensaryQueries.countByRelieveRange(d1, d2, 3, cabinet)));
        dlg.setText("CASE5", formatCount(DispensaryQueries.countByRelieveRange(d1, d2, 4, cabinet)));
        dlg.start();
        // Called after every count query above has run and start has been called on the preview.
        HibernateUtil.closeSession();
    }

    private String formatCount(Integer count) {
        if (count == 0) {
            return "";
        } else {
            return Integer.toString(count);
        }
    }
}
