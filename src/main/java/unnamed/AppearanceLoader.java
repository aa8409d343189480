package unnamed;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

/**
 * Builds the appearance items on a worker thread, then closes the HospitalDao session. The list
 * gets them on the event thread, in done().
 */
class AppearanceLoader extends SwingWorker {
        AppearanceLoader(NoteTypeSelectionPanel parent) {
            panel = parent;
        }

        protected Integer loadItems() {
            try {
                panel.items = new AppearanceItemsModel(panel.dialog, panel.appearance, panel.date);
            } finally {
                HospitalDao.closeSession();
            }
            return 0;
        }

        /**
         * get() rethrows any loadItems failure wrapped in ExecutionException, and only its cause
         * is printed.
         */
        protected void done() {
            try {
                get();
                panel.noteTypeList.setModel(panel.items);
            } catch(ExecutionException e) {
                e.getCause().printStackTrace();
            } catch(InterruptedException e) {
                e.getCause().printStackTrace();
            }
        }

        protected Object doInBackground() {
            return loadItems();
        }

        final NoteTypeSelectionPanel panel;
    }
