/*
 * Background task that saves the legacy patient list through HospitalDao while a ProgressDialog
 * shows how far it has got. Progress numbers are published from the worker thread and applied to
 * the dialog on the event thread in process, and the dialog's cancel state is checked before each
 * step. When the task ends, done closes the dialog, reports failure, cancellation or success, and
 * calls the importer's listener only in the success branch.
 */
package unnamed;

import casehistory.entity.Person;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import ru.medsoftpro.util.SUtil;

class ImportWorker extends SwingWorker<Integer, Integer> {

    private final ProgressDialog progressDialog;
    private int processedCount;
    final LegacyDatabase importer;

    public ImportWorker(LegacyDatabase importer, int maximum) {
        this.importer = importer;
        progressDialog = new ProgressDialog(this.importer.owner);
        progressDialog.setProgressMaximum(maximum);
    }

    public void showProgress() {
        progressDialog.setVisible(true);
    }

    /**
     * Publishes the current count and advances it, or returns false once the user cancelled: with
     * three persons the published values run 0, 1, 2, 3, so the last one equals a maximum of
     * three.
     */
    private boolean reportProgress() {
        if (!progressDialog.isCancelled()) {
            publish(processedCount++);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Integer doInBackground() {
        return runImport();
    }

    protected Integer runImport() {
        if (!reportProgress()) {
            return null;
        }
        // All rows are read before the loop, so progress stays at 0 while reading; null entries
        // stand for patients that already exist and are not saved.
        for (Person p : (List<Person>) importer.readPersons()) {
            if (!reportProgress()) {
                return null;
            }
            if (p != null) {
                HospitalDao.savePerson(p);
            }
        }
        return null;
    }

    @Override
    protected void process(List<Integer> chunks) {
        for (Integer progress : chunks) {
            progressDialog.setProgressValue(progress);
        }
    }

    @Override
    protected void done() {
        try {
            get();
        } catch (ExecutionException ex) {
            ex.getCause().printStackTrace();
            progressDialog.dispose();
            SUtil.Msgbox(importer.owner, "Ошибка переноса данных: " + ex.getCause());
            return;
        } catch (InterruptedException ex) {
            ex.getCause().printStackTrace();
        }
        progressDialog.dispose();
        if (progressDialog.isCancelled()) {
            SUtil.Msgbox(importer.owner, "Операция прервана пользователем");
        } else {
            SUtil.Msgbox(importer.owner, "Произведен перенос данных");
            importer.listener.action(null);
        }
    }
}
