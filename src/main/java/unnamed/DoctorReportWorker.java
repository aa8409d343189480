/*
 * Computes the doctor statement off the event thread while a ProgressDialog shows progress.
 * doInBackground walks the date list, appends one formatted count per column to the owner's shared
 * columnValues, and publishes each row index. process moves the progress bar on the event thread.
 * Cancelling the dialog stops the loop after the current day, and done then closes the dialog and
 * shows an error, shows a cancellation message, or asks the owner to build the preview.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import ru.medsoftpro.util.SUtil;

class DoctorReportWorker extends SwingWorker<Object, Integer> {

    private List dates;
    final DoctorReport owner;
    /**
     * Its maximum is the number of dates, so each published row index moves the bar one step.
     */
    private final ProgressDialog progressDialog;
    private int rowIndex;

    public DoctorReportWorker(DoctorReport owner, List dates) {
        super();
        this.owner = owner;
        progressDialog = new ProgressDialog(owner.window2);
        progressDialog.setProgressMaximum(dates.size());
        this.dates = dates;
    }

    public void showProgress() {
        progressDialog.setVisible(true);
    }

    /**
     * Publishes the current index before incrementing it, so the first day publishes 0; once the
     * dialog reports cancellation it returns false without publishing.
     */
    private boolean advance() {
        if (!progressDialog.isCancelled()) {
            publish(rowIndex);
            rowIndex++;
            return true;
        } else {
            return false;
        }
    }

    protected Integer buildRows() {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        // Each day adds one entry to every one of the 25 lists, so all columns stay the same
        // length.
        for (Object dt : dates) {
            Date dat = (Date) dt;
            // The date label is the first five characters of the locale's short date format.
            owner.columnValues.get(0).add(dateFormat.format(dat).substring(0, 5));
            // Columns 1 and 3 to 19 call countDailyAppearances with a numeric code and two flags,
            // column 2 counts city appearances, and columns 20 to 24 use payment codes 0 to 4.
            owner.columnValues.get(1).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 1, false, false, owner.doctor)));
            owner.columnValues.get(2).add(owner.formatCount(HospitalDao.countCityAppearancesByDay(dat, owner.doctor)));
            owner.columnValues.get(3).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 2, false, false, owner.doctor)));
            owner.columnValues.get(4).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 3, false, false, owner.doctor)));
            owner.columnValues.get(5).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 4, false, false, owner.doctor)));
            owner.columnValues.get(6).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 1, true, false, owner.doctor)));
            owner.columnValues.get(7).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 2, true, false, owner.doctor)));
            owner.columnValues.get(8).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 3, true, false, owner.doctor)));
            owner.columnValues.get(9).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 4, true, false, owner.doctor)));
            owner.columnValues.get(10).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 1, false, true, owner.doctor)));
            owner.columnValues.get(11).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 2, false, true, owner.doctor)));
            owner.columnValues.get(12).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 5, false, true, owner.doctor)));
            owner.columnValues.get(13).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 3, false, true, owner.doctor)));
            owner.columnValues.get(14).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 4, false, true, owner.doctor)));
            owner.columnValues.get(15).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 1, true, true, owner.doctor)));
            owner.columnValues.get(16).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 2, true, true, owner.doctor)));
            owner.columnValues.get(17).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 5, true, true, owner.doctor)));
            owner.columnValues.get(18).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 3, true, true, owner.doctor)));
            owner.columnValues.get(19).add(owner.formatCount(HospitalDao.countDailyAppearances(dat, 4, true, true, owner.doctor)));
            owner.columnValues.get(20).add(owner.formatCount(HospitalDao.countAppearancesByPayment(dat, owner.doctor, 0)));
            owner.columnValues.get(21).add(owner.formatCount(HospitalDao.countAppearancesByPayment(dat, owner.doctor, 1)));
            owner.columnValues.get(22).add(owner.formatCount(HospitalDao.countAppearancesByPayment(dat, owner.doctor, 2)));
            owner.columnValues.get(23).add(owner.formatCount(HospitalDao.countAppearancesByPayment(dat, owner.doctor, 3)));
            owner.columnValues.get(24).add(owner.formatCount(HospitalDao.countAppearancesByPayment(dat, owner.doctor, 4)));
            // On cancellation the lists keep only the days already processed, and done skips
            // buildReport because the dialog is cancelled.
            if (!advance()) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected void process(List<Integer> list) {
        for (Integer row : list) {
            progressDialog.setProgressValue(row);
        }
    }

    @Override
    protected void done() {
        // get rethrows any exception from doInBackground wrapped in ExecutionException; then the
        // dialog is closed, the cause is shown to the user, and no report is built.
        try {
            get();
        } catch (ExecutionException ex) {
            ex.getCause().printStackTrace();
            progressDialog.dispose();
            SUtil.Msgbox(owner.window2, "Ошибка при формировании отчета: " + ex.getCause());
            return;
        } catch (InterruptedException ex) {
            ex.getCause().printStackTrace();
        }
        progressDialog.dispose();
        // Cancellation shows an interruption message; otherwise every day was processed and
        // buildReport fills the template.
        if (progressDialog.isCancelled()) {
            SUtil.Msgbox(owner.window2, "Операция прервана пользователем");
        } else {
            owner.buildReport();
        }
    }

    @Override
    protected Object doInBackground() {
        return buildRows();
    }
}
