/*
 * Shows a journal of dispensary-register patients for the logged-in doctor's cabinet in a sortable
 * table, switching through the mode flag between patients still on register and those removed from
 * it. Showing the panel stamps the current date and calls reloadTable, which fills three counter
 * labels and starts a TableLoadWorker with either the filter query or the plain month query. Small
 * listener classes route button clicks to editCase, removeCase, scheduleVisit, editFilter,
 * toggleFilter and restoreCase. The case actions load the selected Dispensary by row id, open a
 * dialog owned by the owner window, update the table row and then call HospitalDao.closeSession.
 * updateButtonStates enables actions from the row selection and the logged-in doctor's level.
 */
package unnamed;

import casehistory.entity.Dispensary;
import casehistory.entity.Shedule;
import casehistory.entity.forTable.DispCloseForTable;
import casehistory.entity.forTable.DispForTable;
import casehistory.entity.wards.Cabinet;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;

import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;

/**
 * Панель для журнала дисп.больных
 *
 */
public class DispensaryJournalPanel extends javax.swing.JPanel implements EventHandler {
    
    /**
     * Дата, на которую проводят осмотр
     */
    Date date;
    /**
     * Режим просмотра
     */
    boolean mode = true;
    /**
     * Владелец панели
     */
    private final Window owner;

    /**
     * Order matters: initComponents must create casesTable and the buttons before the renderer,
     * selection listener and selection mode are set on them.
     */
    public DispensaryJournalPanel(Window owner) {
        initComponents();
        this.owner = owner;
        casesTable.getTable().setDefaultRenderer(Object.class, new DispRowRenderer(this));
        casesTable.getTable().getSelectionModel().addListSelectionListener(new SelectionListener2(this));
        // Single selection keeps getSelectedTableRow to one row, which every case action depends
        // on.
        casesTable.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        showRemovedToggle.addInterformListener(new RefreshListener(this));
        // refreshModeView builds the columns for the starting mode (true), and updateButtonStates
        // then sets the buttons from whatever is selected.
        refreshModeView();
        updateButtonStates();
        // An idle worker here lets the first reloadTable call worker.cancel() without a null
        // check.
        worker = new TableLoadWorker();
    }
    
    /**
     * Rebuilds the table model with eight columns for the chosen mode and swaps the visible
     * controls. Active mode shows edit, remove and assign-date plus the plan and overdue counters,
     * while removed mode shows only restore and hides those counters. It loads no rows itself;
     * reloadTable does that.
     */
    final void refreshModeView() {
        if (mode) {
            // Headers and widths are matched by position, so a new column needs a new width too;
            // in this mode updateButtonStates casts rows to DispForTable.
            casesTable.reCreateTableModel(new String[]{"Фамилия И.О.", "Дата рожд.", "Адрес", "Диагноз", "На учете с", "След. посещение", "Дата явки", "Явок"}, new Integer[]{120, 70, 230, 290, 70, 100, 70, 40});
            casesTable.useDefaultSorter();
            removeButton.setVisible(true);
            editButton.setVisible(true);
            assignDateButton.setVisible(true);
            restoreButton.setVisible(false);
            showRemovedToggle.setText("Показать снятых с учета");
            titleLabel.setText("Журнал диспансерных больных");
            dispanserTitleLabel.setText("Cостоит на 'Д' учете");
            expireTitleLabel.setVisible(true);
            planTitleLabel.setVisible(true);
            expireCountValue.setVisible(true);
            planCountValue.setVisible(true);

        } else {
            // Removed mode keeps the first five columns, moves the visit count before the removal
            // date and reason, and its rows are cast to DispCloseForTable.
            casesTable.reCreateTableModel(new String[]{"Фамилия И.О.", "Дата рожд.", "Адрес", "Диагноз", "На учете с", "Явок", "Дата снятия", "Причина снятия"}, new Integer[]{120, 70, 230, 290, 70, 40, 70, 120});
            casesTable.useDefaultSorter();
            removeButton.setVisible(false);
            editButton.setVisible(false);
            assignDateButton.setVisible(false);
            // restoreButton sits at the same spot in actionPanel as editButton, so only one of the
            // two is shown per mode.
            restoreButton.setVisible(true);
            showRemovedToggle.setText("Показать состоящих на учете");
            titleLabel.setText("Журнал диспансерных больных (снятые с учета пациенты)");
            dispanserTitleLabel.setText("Снято с 'Д' учета");
            expireTitleLabel.setVisible(false);
            planTitleLabel.setVisible(false);
            expireCountValue.setVisible(false);
            planCountValue.setVisible(false);
        }
    }

    /**
     * Each time the panel is shown, date is reset to now and the table reloaded, so the plan and
     * overdue counts and the appointment dialog's starting day follow the moment of display;
     * hiding does nothing extra.
     */
    @Override
    public void setVisible(boolean aFlag) {
        super.setVisible(aFlag);
        if (aFlag) {
            date = new Date();
            reloadTable();
        }
    }
    
    /**
     * Picks the row query and its row count by isFilterActive, fills the three counter labels for
     * the doctor's cabinet, then replaces the table loader. The total and plan counters call the
     * same query, with null for the total and with date for the plan; the overdue counter uses
     * date and does not take mode.
     */
    public void reloadTable() {
        LoginSession login = LoginSession.getInstance();
        int count;
        String query;
        // Example: with the filter toggle pressed but an empty FilterState description,
        // isFilterActive is false and the month query with null runs instead.
        if (isFilterActive()) {
            //выполняем сопоставление с фильтром
            count = DispensaryQueries.countDispensaries(login.getDoctor().getCabinet(), mode);
            query = DispensaryQueries.buildSelectQuery(login.getDoctor().getCabinet(), mode);
        } else {
            //просто дата
            count = DispensaryQueries.countByMonthFilter(null, login.getDoctor().getCabinet(), mode);
            query = DispensaryQueries.buildMonthSelectQuery(null, login.getDoctor().getCabinet(), mode);
        }
        dispanserCountValue.setText(Integer.toString(DispensaryQueries.countByNextAppearMonth(null, login.getDoctor().getCabinet(), mode)));
        planCountValue.setText(Integer.toString(DispensaryQueries.countByNextAppearMonth(date, login.getDoctor().getCabinet(), mode)));
        expireCountValue.setText(Integer.toString(DispensaryQueries.countLapsedAppointments(date, login.getDoctor().getCabinet())));
        // The previous worker is cancelled before a new one is built for the new query, and the
        // row count is handed over with the progress bar.
        worker.cancel();
        worker = new TableLoadWorker(casesTable, query);
        worker.setProgressBar(progressBar, count);
        worker.execute();
    }
    
    /**
     * True only when the filter toggle is pressed and FilterState has a non-empty description; an
     * empty description counts as no filter.
     */
    private boolean isFilterActive() {
        if (filterToggle.isSelected() && !(FilterState.getInstance().describe().isEmpty())) {
            return true;
        }
        return false;
    }

    @Override
    public void handle(Object input) {
        
    }

    /**
     * Sets the four action buttons and the mode link in one call; updateButtonStates calls it with
     * true and then switches off what does not apply.
     */
    private void setControlsEnabled(boolean state) {
        editButton.setEnabled(state);
        removeButton.setEnabled(state);
        assignDateButton.setEnabled(state);
        restoreButton.setEnabled(state);
        showRemovedToggle.setEnabled(state);
    }
    
    /**
     * Works in three stages: everything on, row actions off when no row is selected, then rules
     * for the doctor's level. Nurse, registrar and deputy doctor lose edit, remove and restore; a
     * treating doctor loses them only when the selected case's cabinet is not the current one;
     * chief and admin keep what the selection allows. No branch disables assignDateButton or
     * showRemovedToggle, so a nurse with a selected row can still assign a date.
     */
    final void updateButtonStates() {
        setControlsEnabled(true);
        //если в двух режимах...
        Cabinet cabinet = null;
        if (casesTable.getSelectedTableRow() == null) {
            removeButton.setEnabled(false);
            editButton.setEnabled(false);
            assignDateButton.setEnabled(false);
            restoreButton.setEnabled(false);            
        } else {
            if (mode) {
                // The cast must match the current mode's row type, so mode and the table model
                // from refreshModeView have to change together.
                cabinet = ((DispForTable)casesTable.getSelectedTableRow()).getCabinet();
            } else {
                cabinet = ((DispCloseForTable)casesTable.getSelectedTableRow()).getCabinet();
            }
        }
        
        Integer level = LoginSession.getInstance().getDoctor().getLevel();
        if (level.equals(RoleCatalog.LEVEL_NURSE)) {
            //дежурная медсестра
            editButton.setEnabled(false);
            removeButton.setEnabled(false);
            restoreButton.setEnabled(false);
        } else if (level.equals(RoleCatalog.LEVEL_REGISTRAR)) {
            //регистратор
            editButton.setEnabled(false);
            removeButton.setEnabled(false);
            restoreButton.setEnabled(false);
        } else if (level.equals(RoleCatalog.LEVEL_DEPUTY_DOCTOR)) {
            editButton.setEnabled(false);
            removeButton.setEnabled(false);
            restoreButton.setEnabled(false);
        } else if (level.equals(RoleCatalog.LEVEL_DOCTOR)) {
            //лечащий врач
            //убираем кнопки если просматриваем недоступную историю
            if (!CaseHistoryUtil.isCurrentCabinet(cabinet)) {
                editButton.setEnabled(false);
                removeButton.setEnabled(false);
                restoreButton.setEnabled(false);
            }
        } else if (level.equals(RoleCatalog.LEVEL_CHIEF_DOCTOR)) {
            //завотделением
        } else if (level.equals(RoleCatalog.LEVEL_ADMIN)) {
            //админ
        }
    }
    
    // Variables declaration - do not modify                     
    private javax.swing.JButton removeButton;
    private javax.swing.JButton editButton, filterEditButton, restoreButton;
    private javax.swing.JButton assignDateButton;
    private javax.swing.JLabel dispanserTitleLabel;
    private javax.swing.JLabel expireTitleLabel;
    private javax.swing.JLabel filterStatusLabel;
    private javax.swing.JLabel planTitleLabel;
    private javax.swing.JLabel titleLabel;
    private EditLink showRemovedToggle;
    private javax.swing.JPanel actionPanel;
    private javax.swing.JProgressBar progressBar;
    private PanelWithTable casesTable;
    private JToggleButton filterToggle;
    private javax.swing.JLabel dispanserCountValue;
    private javax.swing.JLabel expireCountValue;
    private javax.swing.JLabel planCountValue;
    /**
     * Loader for the table; set in the constructor and replaced on every reloadTable, so it is not
     * null after construction.
     */
    private TableLoadWorker worker;

    /**
     * Builds every control on an absolute layout with fixed pixel positions for a 1005 by 680
     * panel and wires each button to its listener class, which calls back into the matching method
     * here. The title, mode link and register-count label texts set here are overwritten by
     * refreshModeView in the constructor.
     */
    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        dispanserTitleLabel = new javax.swing.JLabel();
        planTitleLabel = new javax.swing.JLabel();
        expireTitleLabel = new javax.swing.JLabel();
        casesTable = new ru.medsoftpro.util.table.PanelWithTable();
        filterEditButton = new javax.swing.JButton();
        filterToggle = new javax.swing.JToggleButton();
        showRemovedToggle = new EditLink();
        planCountValue = new javax.swing.JLabel();
        expireCountValue = new javax.swing.JLabel();
        dispanserCountValue = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();
        filterStatusLabel = new javax.swing.JLabel();
        actionPanel = new javax.swing.JPanel();
        editButton = new javax.swing.JButton();
        removeButton = new javax.swing.JButton();
        assignDateButton = new javax.swing.JButton();
        restoreButton = new javax.swing.JButton();

        setMinimumSize(new java.awt.Dimension(1005, 680));
        setPreferredSize(new java.awt.Dimension(1005, 680));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(0, 51, 102));
        titleLabel.setText("Журнал диспансерных больных");
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 570, -1));

        dispanserTitleLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dispanserTitleLabel.setText("Состоит на \"Д\" учете");
        dispanserTitleLabel.setName("DISPANCER_COUNT");
        dispanserTitleLabel.setPreferredSize(new java.awt.Dimension(200, 15));
        add(dispanserTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 90, 180, 20));

        planTitleLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        planTitleLabel.setForeground(new java.awt.Color(0, 0, 153));
        planTitleLabel.setText("Запланировано на этот месяц");
        planTitleLabel.setName("PLAN_COUNT");
        planTitleLabel.setPreferredSize(new java.awt.Dimension(200, 15));
        add(planTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 50, 180, 20));

        expireTitleLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        expireTitleLabel.setForeground(new java.awt.Color(255, 0, 0));
        expireTitleLabel.setText("Просрочено посещений");
        expireTitleLabel.setName("EXPIRE_COUNT");
        expireTitleLabel.setPreferredSize(new java.awt.Dimension(200, 15));
        add(expireTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 70, 180, 20));
        add(casesTable, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 111, 990, 549));

        filterEditButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        filterEditButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/filter_edi.png"))); // NOI18N
        filterEditButton.setToolTipText("Редактировать фильтр");
        filterEditButton.setMinimumSize(new java.awt.Dimension(150, 35));
        filterEditButton.setName("BTN_DELETE"); // NOI18N
        filterEditButton.setPreferredSize(new java.awt.Dimension(160, 35));
        filterEditButton.addActionListener(new FilterEditListener(this));
        add(filterEditButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 70, 40, 40));

        filterToggle.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/filter.png"))); // NOI18N
        filterToggle.setToolTipText("Наложить фильтр");
        filterToggle.addActionListener(new FilterToggleListener(this));
        add(filterToggle, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 70, 40, 40));

        showRemovedToggle.setText("Показать снятых с учета");
        showRemovedToggle.setFont(new java.awt.Font("Tahoma", 0, 12));
        add(showRemovedToggle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        planCountValue.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        planCountValue.setForeground(new java.awt.Color(0, 0, 153));
        planCountValue.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        planCountValue.setName("PLAN_COUNT");
        planCountValue.setPreferredSize(new java.awt.Dimension(200, 15));
        add(planCountValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 50, 40, 20));

        expireCountValue.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        expireCountValue.setForeground(new java.awt.Color(255, 0, 0));
        expireCountValue.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        expireCountValue.setName("EXPIRE_COUNT");
        expireCountValue.setPreferredSize(new java.awt.Dimension(200, 15));
        add(expireCountValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 70, 40, 20));

        dispanserCountValue.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        dispanserCountValue.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        dispanserCountValue.setName("DISPANCER_COUNT");
        dispanserCountValue.setPreferredSize(new java.awt.Dimension(200, 15));
        add(dispanserCountValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 90, 40, 20));
        add(progressBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 662, 990, 10));

        filterStatusLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        filterStatusLabel.setForeground(new java.awt.Color(102, 0, 0));
        filterStatusLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        // toggleFilter writes the filter description into this label and hides actionPanel while
        // the filter is on.
        add(filterStatusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 450, 60));

        actionPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        editButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/edit.png"))); // NOI18N
        editButton.setToolTipText("Редактировать случай Д учета");
        editButton.setMinimumSize(new java.awt.Dimension(150, 35));
        editButton.setName("BTN_OPEN"); // NOI18N
        editButton.setPreferredSize(new java.awt.Dimension(160, 35));
        editButton.addActionListener(new OpenCaseListener(this));
        actionPanel.add(editButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 50, 40));

        removeButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        removeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/delete.png"))); // NOI18N
        removeButton.setToolTipText("Снять с Д учета");
        removeButton.setMinimumSize(new java.awt.Dimension(150, 35));
        removeButton.setName("BTN_DELETE"); // NOI18N
        removeButton.setPreferredSize(new java.awt.Dimension(160, 35));
        removeButton.addActionListener(new RemoveCaseListener(this));
        actionPanel.add(removeButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 10, 50, 40));

        assignDateButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        assignDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/patient_add.png"))); // NOI18N
        assignDateButton.setToolTipText("Назначить дату явки");
        assignDateButton.setMinimumSize(new java.awt.Dimension(150, 35));
        assignDateButton.setName("BTN_DELETE"); // NOI18N
        assignDateButton.setPreferredSize(new java.awt.Dimension(160, 35));
        assignDateButton.addActionListener(new AssignVisitListener(this));
        actionPanel.add(assignDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 50, 40));

        restoreButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        restoreButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/restore.png"))); // NOI18N
        restoreButton.setToolTipText("Снять с Д учета");
        restoreButton.setMinimumSize(new java.awt.Dimension(150, 35));
        restoreButton.setName("BTN_DELETE"); // NOI18N
        restoreButton.setPreferredSize(new java.awt.Dimension(160, 35));
        restoreButton.addActionListener(new RestoreCaseListener(this));
        actionPanel.add(restoreButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 50, 40));

        // Grouping the four action buttons in actionPanel lets the filter code hide all of them at
        // once.
        add(actionPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 240, 50));
    }
                                           

    /**
     * Reloads the Dispensary by the selected row's id rather than using the row object, edits it
     * in NextVisitDialog and, if saved, replaces the row with one built from
     * dialog.getDispensary(). With no selection it returns before closeSession.
     */
    void editCase(ActionEvent event) {
        if (casesTable.getSelectedTableRow() == null) return;
        Dispensary selectedCase = DispensaryQueries.getDispensary(casesTable.getSelectedTableRow().getId());
        NextVisitDialog dialog = new NextVisitDialog(owner);
        dialog.setDispensary(selectedCase);
        if (dialog.isSaved()) {
            casesTable.changeRowInTable(new DispForTable(dialog.getDispensary()));
        }
        // The session is closed whether or not the dialog saved.
        HospitalDao.closeSession();
    }

    /**
     * Records the removal through DiagnosisDialog; on save the row is deleted from the active
     * list, since a removed case belongs to the other mode.
     */
    final void removeCase(ActionEvent event) {
        if (casesTable.getSelectedTableRow() == null) return;
        Dispensary caseObject = DispensaryQueries.getDispensary(casesTable.getSelectedTableRow().getId());
        DiagnosisDialog dialog = new DiagnosisDialog(owner);
        dialog.setDispensary(caseObject);
        if (dialog.isSaved()) {
            casesTable.deleteFromTable(new DispForTable(dialog.getDispensary()));
        }
        HospitalDao.closeSession();
    }

    /**
     * Opens AppointmentDialog for the selected case with the schedule from findFirstShedule, the
     * doctor's cabinet and date as a Calendar, passing null as the third argument. On save the new
     * appearance is appended to the case's list, the case saved, and its row rebuilt.
     */
    final void scheduleVisit(ActionEvent event) {
        if (casesTable.getSelectedTableRow() == null) return;
        Dispensary caseObject = DispensaryQueries.getDispensary(casesTable.getSelectedTableRow().getId());
        LoginSession login = LoginSession.getInstance();
        Shedule sched = HospitalDao.findFirstShedule(login.getDoctor().getCabinet());
        AppointmentDialog dialog = new AppointmentDialog(owner);
        dialog.setPerson(caseObject.getPerson());
        dialog.setDispensary(caseObject);
        // date is set in setVisible, so the dialog's starting day is when the panel was last
        // shown.
        dialog.open(sched, login.getDoctor().getCabinet(), null, ScheduleTimes.toCalendar(date));
        if (dialog.isSaved()) {
            // The appearance is added before the row is rebuilt from caseObject, otherwise the new
            // row would not include it.
            caseObject.getListSheduleAppear().add(dialog.getAppear());
            HospitalDao.saveDispensary(caseObject);
            casesTable.changeRowInTable(new DispForTable(caseObject));
        }
        HospitalDao.closeSession();
    }


    /**
     * After a confirmed FilterDialog, only a pressed filter toggle causes a reload; with the
     * toggle off the new filter waits until toggleFilter turns it on. A confirmed but empty filter
     * switches the toggle off, clears the status, shows actionPanel again and reloads with the
     * month query.
     */
    final void editFilter(ActionEvent event) {
        FilterDialog fd = new FilterDialog(owner);
        fd.show();
        // Cancelling the dialog closes the session and changes nothing else.
        if (!fd.isConfirmed()) {
            HospitalDao.closeSession();
            return;
        }
        if (filterToggle.isSelected()) {
            FilterState state = FilterState.getInstance();
            if (state.describe().isEmpty()) {
                filterToggle.setSelected(false);
                filterStatusLabel.setText("");
                actionPanel.setVisible(true);
                HospitalDao.closeSession();
                reloadTable();
            } else {
                //обновляем сообщение и состав таблицы
                filterStatusLabel.setText(state.describe());
                reloadTable();
            }
        }
    }

    /**
     * Turning the filter on with an empty FilterState undoes the press and returns without
     * reloading. Otherwise the status label and actionPanel visibility follow the toggle, the
     * table reloads, and the session is closed after the reload.
     */
    final void toggleFilter(ActionEvent event) {
        //действие, следующее за нажатием кнопки фильтра
        if (filterToggle.isSelected()) {
            //убеждаемся, что фильтр не пуст
            FilterState fs = FilterState.getInstance();
            if (fs.describe().isEmpty()) {
                // Undoing the press keeps the toggle from showing a filter with no content.
                filterToggle.setSelected(false);
                return;
            }
            //сообщаем, что действует фильтр
            filterStatusLabel.setText(fs.describe());
            // Case actions are hidden while filtered results are shown.
            actionPanel.setVisible(false);
        } else {
            //убираем сообщение
            filterStatusLabel.setText("");
            actionPanel.setVisible(true);
        }
        reloadTable();
        HospitalDao.closeSession();
    }

    /**
     * Continues only when the message box returns 1; the case is then reloaded by id, its removal
     * date and reason cleared, saved, and its row dropped from the removed-patients list.
     */
    final void restoreCase(ActionEvent event) {
        if (casesTable.getSelectedTableRow() == null) return;
        //подтверждение на восстановление
        int confirm = SUtil.MsgboxQuestion(owner, "Восстановить случай диспансеризации?", new String[]{"Да", "Отмена"});
        if (confirm != 1) return;
        Dispensary caseObject = DispensaryQueries.getDispensary(casesTable.getSelectedTableRow().getId());
        //восстановление
        caseObject.setDateRelieve(null);
        caseObject.setCaseRelieve(null);
        HospitalDao.saveDispensary(caseObject);
        //чистим таблицу
        casesTable.deleteFromTable(new DispForTable(caseObject));
        HospitalDao.closeSession();
    }

}
