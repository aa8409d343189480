package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Ignores par; every event refreshes both the table view and the schedule view.
 */
class ImportListener implements InterformListener {

    final MainWindow host;

    ImportListener(MainWindow controller) {
        this.host = controller;
    }

    @Override
    public void action(Object par) {
        host.tableView.refresh();
        host.scheduleView.refresh();
    }
}
/**
 * когда поступил запрос на обновление данных во всех таблицах
 */
