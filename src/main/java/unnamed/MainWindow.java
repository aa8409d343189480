/*
 * Owns the main frame and its seven content panels and shows one panel at a time. showPage hides
 * the panel named by currentPage, shows the new one, sets the Save and Back buttons, then calls
 * applyState. saveState and restoreState keep a stack of earlier screens behind the Back button.
 * Most navigation methods first ask canLeaveCurrentPage, which lets the patient page refuse.
 * Several of them close the HospitalDao session after switching. The blanks, analysis and referral
 * actions take their subject from whichever page is current.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import report.main.StartReport;

import ru.medsoftpro.updateProgs.ServerManager;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.ToupleTwo;

public class MainWindow {

    /**
     * Initialized before the constructor body runs, so checkLogin can already use the frame as the
     * login dialog's parent; its command listener is bound to this window.
     */
    final MainFrame controller = new MainFrame(new MainCommandListener(this));
    final AppointmentPanel tableView;
    final CaseHistoryPanel3 patientView;
    private final ReportPanel reportView;
    final SchedulePanel scheduleView;
    private final CaseDocumentPanel blanksView;
    final CaseHistoryPanel2 cardView;
    private final DispensaryJournalPanel dispensaryView;
    /**
     * showPage updates this only after the switch, so hideCurrentPage and currentPanel still see
     * the page being left.
     */
    Screen currentPage;
    /**
     * Back history; saveState enables Back when it pushes, and restoreState disables it once the
     * last entry is popped.
     */
    private final EventQueue navigationStack = new EventQueue();
    ServerManager updateManager;

    public MainWindow() {
        // Login runs before any panel is built, so a refused login ends the process without
        // constructing them.
        checkLogin();
        tableView = new AppointmentPanel(controller,
                new EventRouteListener(this));
        patientView = new CaseHistoryPanel3(controller, new NavigationListener(this));
        reportView = new ReportPanel(controller);
        blanksView = new CaseDocumentPanel(controller);
        dispensaryView = new DispensaryJournalPanel(controller);
        scheduleView = new SchedulePanel(controller, new PatientSelectListener(this));
        cardView = new CaseHistoryPanel2(controller, null);

        // The table page counts as current from the start, although addComponents leaves every
        // panel hidden until start2 shows the table.
        currentPage = Screen.TABLE_PATIENT;

        addComponents();
    }

    private void addComponents() {
        controller.getContentPanel().add(tableView);
        tableView.setVisible(false);

        controller.getContentPanel().add(patientView);
        patientView.setVisible(false);

        controller.getContentPanel().add(reportView);
        reportView.setVisible(false);

        controller.getContentPanel().add(blanksView);
        blanksView.setVisible(false);

        controller.getContentPanel().add(dispensaryView);
        dispensaryView.setVisible(false);

        controller.getContentPanel().add(scheduleView);
        scheduleView.setVisible(false);

        controller.getContentPanel().add(cardView);
        cardView.setVisible(false);
    }

    /**
     * Only the default and tertiary login statuses show the dialog, and the tertiary case
     * preselects the stored doctor. Either way an authorized doctor is stored and saved, and a
     * refusal exits; any other status skips login.
     */
    private void checkLogin() {
        final LoginSession session = LoginSession.getInstance();
        if (session.getStatus().equals(LoginSession.STATUS_DEFAULT)) {
            DoctorLoginDialog loginDialog = new DoctorLoginDialog(controller);
            loginDialog.setVisible(true);
            if (loginDialog.isAuthorized()) {
                session.setDoctor(loginDialog.getSelectedDoctor());
                LoginSession.save();
            } else {
                System.exit(0);
            }
        } else if (session.getStatus().equals(LoginSession.STATUS_TERTIARY)) {
            DoctorLoginDialog loginDialog = new DoctorLoginDialog(controller,
                    session.getDoctor());
            loginDialog.setVisible(true);
            if (loginDialog.isAuthorized()) {
                session.setDoctor(loginDialog.getSelectedDoctor());
                LoginSession.save();
            } else {
                System.exit(0);
            }
        }
    }

    public void start2(SplashFrame f) {
        try {
            // Hides the splash, shows the frame and loads the table, then sets the initial state:
            // table page, Back disabled, version hidden.
            f.setVisible(false);
            controller.setVisible(true);

            tableView.reload();

            // переключить в начальное состояние
            showPage(Screen.TABLE_PATIENT);
            controller.setBackEnabled(false);
            controller.setVisibleVersion(false, "");
            controller.applyState(currentPage, tableView, cardView);

            ServerConnectionSettings connect = new ServerConnectionSettings();
            if (connect.isServerEnabled()) {
                controller.setNetworkSettingsVisible(true);
            } else {
                controller.setNetworkSettingsVisible(false);
            }

            //    Отчет модуль запускаитья
            StartReport.setProgrammName("Ambulatoria");
            StartReport.setUserDirectory(System.getenv("APPDATA") + "\\JavaApplications\\Ambulatoria");
            StartReport.setRefRegistration("|aHR0cHM6Ly9tZWRzb2Z0cHJvLnJ1L2FtYnVsYXRvcmlhL3JlZ2lzdHJhdGlvbi5odG1s");
            StartReport.setKey("|YXN5c19rZXk=");
            StartReport.setData("|d2o1NGRyNDNZaGdGNg==");
            StartReport.setUnlimitedLicension(true);
            StartReport.setKeyStorePath("/casehistory/res/report/");

            // The session is closed before the report module starts; any exception during startup
            // is logged, shown and ends the process.
            HospitalDao.closeSession();
            new StartReport().start(controller, new ServerUpdateListener(this));

            Logger.getLogger("N").log(Level.INFO, "start executed");
        } catch (Exception ex) {
            Logger.getLogger("N").log(Level.SEVERE, "horse.start()", ex);
            SOptionPane.msgbox("Произошла критическая ошибка при запуске приложения. Приложение будет закрыто.");
            System.exit(0);
        }
    }

    /**
     * Reads one key from a new AppOptionsStore on each call; returns its text form, or null when
     * the key is absent.
     */
    final String getUserProperty(String props) {
        AppOptionsStore aps = new AppOptionsStore();
        Object obj = aps.getUserProperties().get(props);
        if (obj == null) {
            return null;
        } else {
            return obj.toString();
        }
    }

    final String getProgrammProperty(String props) {
        AppOptionsStore aps = new AppOptionsStore();
        Object obj = aps.getProgrammProperties().get(props);
        if (obj == null) {
            return null;
        } else {
            return obj.toString();
        }
    }

    final void showPage(Screen screen) {
        // Hiding must come first because it relies on currentPage still naming the old page;
        // leaving BLANKS also calls fillForms there.
        hideCurrentPage();
        switch (screen) {
            case TABLE_PATIENT:
                controller.setSaveVisible(false);
                tableView.setVisible(true);
                controller.setBackEnabled(false);
                break;
            case DISP_TABLE:
                controller.setSaveVisible(false);
                dispensaryView.setVisible(true);
                controller.setBackEnabled(false);
                break;
            // Save is shown but disabled; Back is left as it is, since openPatientCard has just
            // enabled it through saveState.
            case PATIENT:
                controller.setSaveVisible(true);
                controller.setSaveEnabled(false);
                patientView.setVisible(true);
                break;
            case REPORT:
                controller.setSaveVisible(false);
                reportView.setVisible(true);
                controller.setBackEnabled(false);
                break;
            case BLANKS:
                controller.setSaveVisible(false);
                blanksView.setVisible(true);
                break;
            case SHEDULE:
                controller.setSaveVisible(false);
                scheduleView.refresh();
                break;
            case AMBULAT_CARD:
                controller.setSaveVisible(false);
                cardView.setVisible(true);
                break;
        }
        currentPage = screen;
        controller.applyState(currentPage, tableView, cardView);
    }

    private void hideCurrentPage() {
        JPanel p = currentPanel();
        if (currentPage == Screen.BLANKS) {
            blanksView.fillForms();
        }
        if (p != null) {
            p.setVisible(false);
        }
    }

    /**
     * A page with no case here yields null, which hideCurrentPage skips.
     */
    private JPanel currentPanel() {
        switch (currentPage) {
            case TABLE_PATIENT:
                return tableView;
            case PATIENT:
                return patientView;
            case REPORT:
                return reportView;
            case BLANKS:
                return blanksView;
            case SHEDULE:
                return scheduleView;
            case DISP_TABLE:
                return dispensaryView;
            case AMBULAT_CARD:
                return cardView;
            default:
                return null;
        }
    }

    /**
     * Only the patient page may refuse, through confirmSaveChanges; every other page can always be
     * left.
     */
    final boolean canLeaveCurrentPage() {
        switch (currentPage) {
            case PATIENT:
                return patientView.confirmSaveChanges();
            default:
                return true;
        }
    }

    /**
     * The current panel must implement EventHandler, or the cast throws ClassCastException; call
     * this before showPage so the entry records the page being left.
     */
    final void saveState() {
        navigationStack.push(new ScreenHandler(
                (EventHandler) currentPanel(), currentPage));
        controller.setBackEnabled(true);
    }

    final void restoreState() {
        // Back does nothing when the history is empty or the patient page refuses to be left.
        if (navigationStack.hasEvents() && canLeaveCurrentPage()) {
            ScreenHandler h = navigationStack.pop();
            // The panel being left is captured before showPage changes currentPage, then passed to
            // the restored handler's dispatch.
            JPanel curPage = currentPanel();
            showPage(h.getScreen());
            h.dispatch(curPage);
            if (!navigationStack.hasEvents()) {
                controller.setBackEnabled(false);
            }
        }
    }

    final void showMainTable() {
        if (canLeaveCurrentPage()) {
            // The table is reloaded before it is shown, and only once the current page has agreed
            // to be left.
            tableView.reload();
            showPage(Screen.TABLE_PATIENT);
            HospitalDao.closeSession();
        }
    }

    final void showDispensary() {
        if (canLeaveCurrentPage()) {
            showPage(Screen.DISP_TABLE);
            HospitalDao.closeSession();
        }
    }

    final void showSchedule() {
        if (canLeaveCurrentPage()) {
            showPage(Screen.SHEDULE);
            HospitalDao.closeSession();
        }
    }

    final void showAmbulatCard() {
        if (canLeaveCurrentPage()) {
            // Clears the card's appearance before showing it; the cast picks the Appearance
            // overload of setAppearance.
            cardView.setAppearance((Appearance) null);
            showPage(Screen.AMBULAT_CARD);
            HospitalDao.closeSession();
        }
    }

    /**
     * Loads the appearance, records the page being left, then switches; this path does not ask
     * canLeaveCurrentPage.
     */
    final void openPatientCard(Appearance ap) {
        patientView.setAppearance(ap);
        saveState();
        showPage(Screen.PATIENT);
    }

    /**
     * Switches without asking canLeaveCurrentPage or closing the session; MainCommandListener
     * closes it after calling this.
     */
    final void showReport() {
        showPage(Screen.REPORT);
    }

    /**
     * Acts only on the patient page and only when canSave agrees; after saving, Save is disabled
     * again.
     */
    final void savePatient() {
        switch (currentPage) {
            case PATIENT:
                if (patientView.canSave()) {
                    patientView.saveToEntities();
                    controller.setSaveEnabled(false);
                }
                break;
        }
    }

    final void showBlanks() {
        ToupleTwo<CaseDisease, Appearance> toup
                = selectedDiseaseAndAppearance();
        // Nothing happens unless a disease is found; the history entry is pushed after showCase
        // fills the blanks but before the switch.
        if (toup.first != null) {
            blanksView.showCase(toup.first, toup.second,
                    tableView.getDate());
            saveState();
            showPage(Screen.BLANKS);
        }
    }

    final void openAnalysis() {
        ToupleTwo<CaseDisease, Appearance> toup
                = selectedDiseaseAndAppearance();
        if (toup.first != null) {
            new PatientCardFiller(controller).fillAndShow(toup.first,
                    selectedDate());
            // The session is closed afterwards only when the analysis was opened from the table
            // page.
            if (currentPage == Screen.TABLE_PATIENT) {
                HospitalDao.closeSession();
            }
        }
    }

    final void openReferral() {
        ToupleTwo<CaseDisease, Appearance> toup
                = selectedDiseaseAndAppearance();
        if (toup.first != null) {
            // Same pattern as openAnalysis, but CaseTalonFiller needs only the disease.
            new CaseTalonFiller(controller).fillAndShow(toup.first);
            if (currentPage == Screen.TABLE_PATIENT) {
                HospitalDao.closeSession();
            }
        }
    }

    /**
     * Table and patient pages give both the appearance and its disease; the card page gives only
     * the selected disease, with a null appearance. Any other page gives two nulls, which the
     * callers treat as no selection.
     */
    private ToupleTwo<CaseDisease, Appearance> selectedDiseaseAndAppearance() {
        CaseDisease disease = null;
        Appearance app = null;
        switch (currentPage) {
            case TABLE_PATIENT:
                app = tableView.getSelectedAppear();
                disease = app.getCaseDisease();
                break;
            case PATIENT:
                app = patientView.commitAppearance();
                disease = app.getCaseDisease();
                break;
            case AMBULAT_CARD:
                disease = cardView.getSelectedDisease();
                break;
        }
        return new ToupleTwo<CaseDisease, Appearance>(disease, app);
    }

    /**
     * On the table page the table's date is used and on the patient page the appearance's date; on
     * the card page or any other page it falls back to the current time.
     */
    private Date selectedDate() {
        Date d = new Date();
        switch (currentPage) {
            case TABLE_PATIENT:
                d = tableView.getDate();
                break;
            case PATIENT:
                d = patientView.getAppearance().getDateAppear();
                break;
        }
        return d;
    }
}
