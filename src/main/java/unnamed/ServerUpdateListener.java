/*
 * Each action builds a new ServerManager, stores it on the host and fills it with numbered entries
 * about the installation, the user, the program and its report before starting it.
 */
package unnamed;

import report.main.StartReport;
import report.utilities.RepListener;

import ru.medsoftpro.updateProgs.ServerManager;

/**
 * передача сведений о программе менеджеру обновлений и его запуск
 */
class ServerUpdateListener implements RepListener {

    final MainWindow host;

    ServerUpdateListener(MainWindow controller) {
        this.host = controller;
    }

    public void action(Object par) {
        host.updateManager = new ServerManager(host.controller, new AppOptionsStore());
        // Region and corporate name joined by a comma; when both are missing, the empty defaults
        // leave just a comma and a space.
        String programInfo = HospitalDao.findStringValue("REGION", "") + ", "
                + HospitalDao.findStringValue("CORPORATE_NAME", "");
        host.updateManager.putData(1206, programInfo);
        host.updateManager.putData(1201, host.getUserProperty("CODE"));
        host.updateManager.putData(1204, host.getProgrammProperty("PROGRAMM_NAME"));
        host.updateManager.putData(1200, host.getProgrammProperty("UPDATE_KEY"));
        // The report flag is sent as the string 1 or 0.
        if (StartReport.isReportAccording())
            host.updateManager.putData(1210, "1");
        else
            host.updateManager.putData(1210, "0");
        host.updateManager.putData(1212, StartReport.getRawReport());

        host.updateManager.start();
    }
}
