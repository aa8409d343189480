/*
 * Each call flips the panel between its two modes, redraws the mode view, reloads the table,
 * updates the buttons and then closes the DAO session.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Слушатель для кнопки смены списка случаев
 *
 */
class RefreshListener implements InterformListener {

    final DispensaryJournalPanel panel;

    RefreshListener(DispensaryJournalPanel panel) {
        this.panel = panel;
    }


    @Override
    public void action(Object interformInput) {
        panel.mode = !panel.mode;
        panel.refreshModeView();
        panel.reloadTable();
        panel.updateButtonStates();
        HospitalDao.closeSession();
    }

}
