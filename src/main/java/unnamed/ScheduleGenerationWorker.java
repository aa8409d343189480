/*
 * Background task that creates appointment slots for a cabinet, one day at a time over an
 * inclusive date range, with a progress dialog that allows cancellation. generateDays runs off the
 * event thread. For each day it gets slot start times from CalendarUtil using the owning dialog's
 * schedule, saves a new SheduleAppear for each slot, and passes the new appears and that day's
 * earlier fetched appears to SheduleCalculator.transferAppears. Progress counts travel through
 * publish to process on the event thread. done closes the progress dialog and reports failure,
 * cancellation or success.
 */
package unnamed;

import casehistory.entity.SheduleAppear;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import ru.medsoftpro.util.SUtil;

class ScheduleGenerationWorker extends SwingWorker {

    private final ProgressDialog progressDialog;
    private final int totalDays;
    private final GregorianCalendar currentDate;
    private int processedCount;
    final CabinetScheduleDialog dialog;
    
    public ScheduleGenerationWorker(CabinetScheduleDialog dialog, Date startDate, Date endDate) {
        this.dialog = dialog;
        progressDialog = new ProgressDialog(this.dialog);
        // The range is inclusive; when getDaysBetweenDate returns 0, exactly one day is processed.
        totalDays = SUtil.getDaysBetweenDate(startDate, endDate) + 1;
        // A mutable cursor that the loop moves forward by one day after each day is processed.
        currentDate = CalendarUtil.toCalendar(startDate);
    }

    public void showProgress() {
        progressDialog.setVisible(true);
    }

    // publishes the next progress step unless the user has cancelled
    private boolean tryAdvance() {
        // Publishes processedCount and then increments it, so the published values run 0, 1, 2 and
        // so on. A false return makes generateDays stop.
        if (!progressDialog.isCancelled()) {
            publish(processedCount);
            processedCount++;
        } else
            return false;
        return true;
    }

    protected Integer generateDays() {
        if (!tryAdvance())
            return null;
        // The first step, 0, is published before the maximum is set. The loop then publishes 1 to
        // totalDays; for example, 3 days give 0, 1, 2, 3 with a maximum of 3.
        progressDialog.setProgressMaximum(totalDays);

        for (int i = 1; i <= totalDays; i++) {
            List<Date> appearsStartDates = CalendarUtil.generateSlots(dialog.schedule, currentDate.getTime(), dialog.schedule.getBeginTime(), dialog.schedule.getEndTime(), dialog.schedule.getDuration());
            List<SheduleAppear> generatedAppears = new ArrayList<SheduleAppear>();

            // The existing appears for the day are fetched before any of the day's new slots are
            // saved.
            List<SheduleAppear> existingAppears = HospitalDao.findSheduleAppearsByDay(currentDate.getTime(), dialog.cabinet);

            for (Date appearDate : appearsStartDates) {
                SheduleAppear appear = new SheduleAppear();
                appear.setCabinet(dialog.cabinet);
                appear.setDateAppear(appearDate);
                HospitalDao.saveSheduleAppear(appear);
                generatedAppears.add(appear);
            }
            SheduleCalculator.transferAppears(generatedAppears, existingAppears);

            // Advances only after the day's slots are saved and transferred, so each day in the
            // range is handled once.
            currentDate.add(Calendar.DAY_OF_MONTH, 1);
            if (!tryAdvance())
                return null;
        }
        return null;
    }
    
    @Override
    protected void process(List chunks) {
        // Several published values may arrive together; they are applied in order, so the last one
        // is left showing.
        for (Object chunkObj : chunks)
            progressDialog.setProgressValue((Integer)chunkObj);
    }

    @Override
    protected void done() {
        // get rethrows any exception from doInBackground wrapped in ExecutionException. That
        // branch reports an error and returns without marking the dialog generated.
        try {
            get();
        } catch (ExecutionException executionException) {
            Throwable throwable = executionException.getCause();
            throwable.printStackTrace();
            progressDialog.dispose();
            SUtil.Msgbox(dialog, "Ошибка при генерации расписания");
            return;
        } catch (InterruptedException interruptedException) {
            Throwable throwable = interruptedException.getCause();
            throwable.printStackTrace();
        }
        progressDialog.dispose();

        // After cancellation the schedule dialog stays open. On success, generated is set before
        // dispose, so the showSchedule call blocked on the modal dialog returns with isGenerated
        // true.
        if (progressDialog.isCancelled())
            SUtil.Msgbox(dialog, "Операция прервана пользователем");
        else {
            SUtil.Msgbox(dialog, "Расписание успешно сгенерировано");
            dialog.generated = true;
            dialog.dispose();
        }
    }

    @Override
    protected Object doInBackground() {
        return generateDays();
    }
    
}
