/*
 * Routes a ToupleTwo whose first element is an Integer code. Codes 255 and 267 open the patient
 * card for the Appearance in the second element, and 257 and 258 reapply the controller state to
 * the current page, table and card views; null or any other code does nothing.
 */
package unnamed;

import casehistory.entity.Appearance;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleTwo;

class EventRouteListener implements InterformListener {

    final MainWindow host;

    EventRouteListener(MainWindow controller) {
        this.host = controller;
    }

    @Override
    public void action(Object par) {
        if (par != null) {
            ToupleTwo touple = (ToupleTwo) par;
            if (((Integer) touple.first) == 255) {//редактировать назначение или посещение
                host.openPatientCard((Appearance) touple.second);
            } else if (((Integer) touple.first) == 267) {
                host.openPatientCard((Appearance) touple.second);
            } else if (((Integer) touple.first) == 257) {
                host.controller.applyState(host.currentPage, host.tableView, host.cardView);
            } else if (((Integer) touple.first) == 258) {
                host.controller.applyState(host.currentPage, host.tableView, host.cardView);
            }
        }
    }
}
/**
 * событие - правка текущей строки
 */
