/*
 * Builds a per-day appearance statement for one doctor. generateReport stores the interval
 * caption, lists every day in the range and creates 25 empty column lists. It hands the days to a
 * DoctorReportWorker, which fills the lists in the background and then calls buildReport to write
 * the columns and their totals into the preview template.
 */
package unnamed;

import casehistory.entity.wards.Doctor;

import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import ru.medsoftpro.report.PreviewManagerDialog;

public class DoctorReport extends ReportPreviewBase {

    private String interval;
    /**
     * Keyed 0 to 24; the worker appends to these lists, and buildReport, which the worker calls
     * from done, reads them.
     */
    Map<Integer, List<String>> columnValues;
    Doctor doctor;
    /**
     * The same window the base class keeps privately, held here so the worker can parent its
     * dialogs on it.
     */
    Window window2;

    public DoctorReport(Window window, Doctor doctor) {
        super(window);
        this.doctor = doctor;
        this.window2 = window;
    }

    @Override
    void generateReport(Date d1, Date d2, String intrvl) {
        this.interval = intrvl;
        List dates = dateRange(d1, d2);
        columnValues = createBuckets(25);
        DoctorReportWorker worker = new DoctorReportWorker(this, dates);
        worker.execute();
        worker.showProgress();
    }

    final void buildReport() {
        Properties props = new AppOptionsStore().getUserProperties();
        PreviewManagerDialog dlg = loadDialog("/resources/Total_appear.udx");
        dlg.getFrameTuning().setSize(new Dimension(1050, 600));
        dlg.clearDynamicFields();
        dlg.setText("HOSPITAL", props.getProperty("CORPORATE_NAME"));
        dlg.setText("PROFIL", props.getProperty("SPEC"));
        dlg.setText("DOCTOR", CaseHistoryUtil.formatDoctorName(doctor));
        dlg.setText("INTERVAL", interval);
        // Column 0 holds date labels, so it gets no total; columns 1 to 24 fill TOTAL_2 to
        // TOTAL_25.
        for (int i = 0; i < 25; i++) {
            dlg.setTextList("VALUE_" + Integer.toString(i + 1), (List<String>) columnValues.get(i));
            if (i != 0) {
                dlg.setText("TOTAL_" + Integer.toString(i + 1), sumTotal((List<String>) columnValues.get(i)));
            }
        }
        dlg.start();
    }

    String formatCount(Integer count) {
        if (count == 0) {
            return "";
        } else {
            return Integer.toString(count);
        }
    }

    /**
     * Skips blank cells and adds the rest: "3", "", "4" gives "7", and all blank cells give an
     * empty string.
     */
    private String sumTotal(List<String> list) {
        int count = 0;
        for (String stroka : list) {
            if (!stroka.equals("")) {
                count += Integer.parseInt(stroka);
            }
        }
        if (count == 0) {
            return "";
        } else {
            String ret = Integer.toString(count);
            return ret;
        }
    }

    private List dateRange(Date d1, Date d2) {
        List dates = new ArrayList();
        Calendar dc1 = Calendar.getInstance();
        Calendar dc2 = Calendar.getInstance();
        dc1.setTime(d1);
        dc2.setTime(d2);
        // compareTo below 1 means the current day is not after d2, so both ends are included: d1
        // on the 1st and d2 on the 3rd at the same time of day give three dates.
        while (dc1.compareTo(dc2) < 1) {
            dates.add(dc1.getTime());
            dc1.add(Calendar.DATE, 1);
        }
        return dates;
    }
}
