/*
 * Turns integer command codes from the main frame into actions on MainWindow: switching pages,
 * opening dialogs, saving, importing and starting an update. After several page switches and
 * dialogs it calls HospitalDao.closeSession, each time after the page or dialog has done its work,
 * so the next database access starts a new session. Codes without a case are ignored.
 */
package unnamed;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

class MainCommandListener implements InterformListener {

    final MainWindow mainWindow;

    MainCommandListener(MainWindow n) {
        this.mainWindow = n;
    }

    @Override
    public void action(Object obj) {
        // The argument must be an Integer: any other type throws ClassCastException here, and null
        // fails on unboxing.
        switch ((Integer) obj) {
            case 8:
                // Code 8 exits only if the current page allows leaving, so the patient page's
                // confirmSaveChanges can stop the exit.
                if (mainWindow.canLeaveCurrentPage()) {
                    System.exit(0);
                }
                break;
            case 1:
                mainWindow.showMainTable();
                HospitalDao.closeSession();
                break;
            case 37:
                mainWindow.showDispensary();
                HospitalDao.closeSession();
                break;
            case 41:
                mainWindow.showSchedule();
                break;
            case 45:
                mainWindow.showAmbulatCard();
                break;
            case 31:
                mainWindow.openAnalysis();
                break;
            case 3:
                mainWindow.restoreState();
                break;
            case 35:
                mainWindow.openReferral();
                break;
            case 12:
                mainWindow.showBlanks();
                break;
            case 5:
                mainWindow.showReport();
                HospitalDao.closeSession();
                break;
            case 26:
                ReferencesDialog rd = new ReferencesDialog(mainWindow.controller);
                rd.showDialog();
                // The session is closed after the references dialog only on the patient table and
                // report pages; other pages keep their session.
                if (mainWindow.currentPage == Screen.TABLE_PATIENT
                        || mainWindow.currentPage == Screen.REPORT) {
                    HospitalDao.closeSession();
                }
                break;
            case 7:
                SettingsDialog sd = new SettingsDialog(mainWindow.controller);
                sd.showDialog();
                // Cabinets added in Settings are offered at once. reloadCabinet also reads the
                // chosen cabinet's doctors, so before one is chosen only the list is filled.
                mainWindow.tableView.fillCabinets();
                mainWindow.tableView.refresh();
                if (mainWindow.scheduleView.cabinet != null) {
                    mainWindow.scheduleView.reloadCabinet();
                } else {
                    new ComponentsManager(mainWindow.scheduleView).fillComboBoxModel(new CabinetListModel2(false));
                }
                // After the settings dialog, the session is closed on the table, report, schedule
                // and dispensary pages, but kept on the patient, blanks and card pages.
                if (mainWindow.currentPage == Screen.TABLE_PATIENT
                        || mainWindow.currentPage == Screen.REPORT
                        || mainWindow.currentPage == Screen.SHEDULE
                        || mainWindow.currentPage == Screen.DISP_TABLE) {
                    HospitalDao.closeSession();
                }
                break;
            case 9:
                AboutDialog ad = new AboutDialog(mainWindow.controller);
                ad.showDialog();
                break;
            case 23:
                mainWindow.savePatient();
                break;
            case 21:
                AuthSettingsDialog asd = new AuthSettingsDialog(mainWindow.controller);
                asd.setVisible(true);
                // The table is refreshed only when the dialog reports a changed user, but
                // applyState runs either way.
                if (asd.isUserChanged()) {
                    mainWindow.tableView.refresh();
                }

                mainWindow.controller.applyState(mainWindow.currentPage,
                        mainWindow.tableView,
                        mainWindow.cardView);
                break;
            case 19:
                ServerSettingsDialog2 ssd = new ServerSettingsDialog2(
                        mainWindow.controller);
                ssd.setVisible(true);
                // Settings are read anew after the dialog closes. The loop retests the URL until
                // it connects, reopening the dialog and reloading the properties each time; the
                // only other way out is Msgbox returning 1, which exits the process.
                ServerConnectionSettings settings = new ServerConnectionSettings();
                String url = settings.getConnectionProperties()
                        .getProperty("hibernate.connection.url");
                while (!settings.testConnection(url)) {
                    if (SUtil.Msgbox("Не удалось установить соединение с базой данных",
                            "Внимание", 1, new String[]{
                                "Закончить работу", "Настроить соединение"}) == 1) {
                        System.exit(0);
                    }

                    ssd.setVisible(true);
                    settings.reloadConnectionProperties();
                    url = settings.getConnectionProperties()
                            .getProperty("hibernate.connection.url");
                }
                break;
            case 49:
                // The dialog gets an ImportListener bound to this MainWindow and opens on its
                // default path.
                ImportDialog import_dialog = new ImportDialog(mainWindow.controller,
                        new ImportListener(mainWindow));
                import_dialog.showWithDefaultPath();
                break;
            case 17:
                mainWindow.updateManager.startServerUpdate();
                break;
        }
    }
}
