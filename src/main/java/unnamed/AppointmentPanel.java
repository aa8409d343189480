/*
 * Shows appearances in a table, either for one day and cabinet or, while the patient filter is on,
 * for all appearances, and lets the user open, delete, restore or book them. The constructor
 * builds the widgets, fills the cabinet list, sets up the table and calls refresh, which selects
 * the session's cabinet and calls reload. reload counts the rows, builds a query and hands it to a
 * TableLoadWorker that fills the table and drives the progress bar. The fields date, filterToggle
 * and cabinetComboBox decide the query, so each date, filter or cabinet change ends in reload, and
 * updateButtons sets button state from the selected row and the user's level.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;
import casehistory.entity.forTable.AppearForTable;
import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.calendar.CalendarDialog;
import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.ToupleTwo;
import ru.medsoftpro.util.table.PanelWithTable;

/**
 * Implements EventHandler so other panels can report back through handle after they change an
 * appearance.
 */
public class AppointmentPanel extends javax.swing.JPanel implements EventHandler {

    /**
     * Creates the appointment panel.
     */
    public AppointmentPanel(Window owner, InterformListener listener) {
        // owner is the parent window for every message box and dialog this panel opens.
        this.owner = owner;

        initComponents();
        this.listener = listener;

        date = new Date();
        updateDateLabels();

        Timer timer;

        // Fires every 60000 ms, once a minute, handing this panel to UpdateDateLabelListener.
        timer = new Timer(60000, new UpdateDateLabelListener(this));
        timer.start();

        // Restore starts hidden; updateButtons shows it only when the selected appearance is
        // marked deleted.
        restoreButton.setVisible(false);
        // Must run before refresh, which selects an entry in the cabinet combo box.
        fillCabinets();

        Doctor doctor = LoginSession.getInstance().getDoctor();
        doctorField.setText(CaseHistoryUtil.formatShortName(doctor.getSurname(), doctor.getName(), doctor.getPatronymic()));

        // Eight headers paired with eight column widths in the same order.
        table.createTableModel(new String[] {"№", "Дата начала", "Фамилия И.О.", "Дата рожд.", "Диагноз", "След. явка", "Врач", "Кабинет"},
                new Integer[] {40,    80,     110,    70,     305,    105,    100,    150});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        table.useDefaultSorter();
        table.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        table.getTable().getSelectionModel().addListSelectionListener(new SelectionChangeListener3(this));
        table.getTable().setDefaultRenderer(Object.class, new DateAwareCellRenderer(this));
        table.getTable().addMouseListener(new DoubleClickOpenAppearance(this));

        // Column 1 holds the start date, so rows sort with the latest date first.
        RowSorter.SortKey sortKey = new RowSorter.SortKey(1, SortOrder.DESCENDING);
        List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
        sortKeys.add(sortKey);
        table.getTable().getRowSorter().setSortKeys(sortKeys);
        
        // initializing is still true here, so the reload inside refresh returns at once; this
        // matters because loader is only created two lines below and reload calls loader.cancel().
        refresh();

        userLabel.setSelectListener(new SelectEntryListener(this));
        
        loader = new TableLoadWorker();

        // Only from here on does reload query the database and start a worker.
        initializing = false;
    }

    /**
     * Delegates filling the cabinet combo box to ComponentsManager with a CabinetListModel2;
     * openSchedule later treats index 0 of the list as not a single cabinet.
     */
    public void fillCabinets() {
        ComponentsManager componentsManager = new ComponentsManager(this);

        componentsManager.fillComboBoxModel(new CabinetListModel2(true));
    }

    public Date getDate() {
        return date;
    }

    /**
     * Returns the panel to its default view: the session's cabinet, or the first list entry when
     * the session's cabinet name is empty, then filter off, day navigation visible, table reloaded
     * and buttons recomputed.
     */
    public void refresh() {
        LoginSession session = LoginSession.getInstance();
        Doctor doctor = session.getDoctor();
        
        if (session.getCabinetName2().isEmpty()) {
            cabinetComboBox.setSelectedIndex(0);
        } else {
            cabinetComboBox.setSelectedItem(session.getCabinetName2());
        }
        doctorField.setText(CaseHistoryUtil.formatShortName(doctor.getSurname(), doctor.getName(), doctor.getPatronymic()));
        
        filterToggle.setSelected(false);
        filterLabel.setText("");
        dayPanel.setVisible(true);
        reload();
        updateButtons();
    }
    
    /**
     * Очищает и заново заполняет таблицу из базы в соответствии с фильтром.
     */
    public void reload() {
        // Guards against calls during construction, including any fired by combo box selection
        // changes before loader exists.
        if (initializing) {
            return;
        }

        // The total stays blank until the new load reports its rows.
        totalLabel.setText("");
        
        String query;
        int rows;
        // A null cabinetName means no cabinet restriction; this happens when nothing is selected
        // or the selected item is "Все", so choosing "Все" passes null to both DAO calls.
        String cabinetName = null;
        if (cabinetComboBox.getSelectedItem() == null) {
            cabinetName = null;
        } else if (!cabinetComboBox.getSelectedItem().toString().equals("Все")) {
            cabinetName = cabinetComboBox.getSelectedItem().toString();
        }
        // In filter mode the date and cabinet are ignored and the query covers all appearances.
        if (isFilterActive()) {
            rows = HospitalDao.countAllAppearances();
            query = HospitalDao.allAppearancesQuery();
        } else {
            rows = HospitalDao.countAppearancesByCabinetDate(date, cabinetName);
            query = HospitalDao.appearForTableQuery(date, cabinetName);
        }
        // Counting and query building are finished, so the DAO session is closed before the worker
        // starts.
        HospitalDao.closeSession();

        // Stops the previous worker before a new one starts filling the same table.
        loader.cancel();
        loader = new TableLoadWorker(table, query);
        loader.setListener(new TotalUpdateListener(this));
        // The row count from above sizes the progress bar for this load.
        loader.setProgressBar(progressBar, rows);

        loader.execute();
    }
    
    /**
     * Counts the rows in the model's backing list rather than the visible view.
     */
    public void updateTotal() {
        List model = table.getTable().getObjectTableModel().getList();
        totalLabel.setText(Integer.toString(model.size()));        
    }
    
    /**
     * enableButtons and showButtons put every button into its fully available state; updateButtons
     * then takes away what the selection and role do not allow.
     */
    private void enableButtons() {
        addButton.setEnabled(true);
        editButton.setEnabled(true);
        deleteButton.setEnabled(true);
        restoreButton.setEnabled(true);
    }
    
    private void showButtons() {
        filterEditButton.setVisible(true);
        filterToggle.setVisible(true);
        restoreButton.setVisible(true);            
        deleteButton.setVisible(true);
    }
    
    /**
     * Recomputes button state after selection or role changes. With no selected row, edit and
     * delete are disabled and restore is hidden. Otherwise the appearance is loaded, and a deleted
     * one hides delete while any other hides restore, so only one of the two stays visible. Role
     * rules then disable buttons: nurses and registrars can neither delete nor restore, deputy
     * doctors can delete only their own appearances and never restore, and doctors can delete or
     * restore only their own; any other level keeps everything enabled.
     */
    final void updateButtons() {        
        showButtons();
        enableButtons();
        
        LoginSession session = LoginSession.getInstance();
        if (table.getSelectedTableRow() == null) {
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
            restoreButton.setVisible(false);
            return;
        }
        
        Appearance appearance = HospitalDao.findAppearance(table.getSelectedTableRow().getId());
        // An appearance without a doctor is assigned the admin and saved. The role rules below
        // still apply to it.
        if (appearance.getDoctor() == null) {
            appearance.setDoctor(session.loadOrCreateAdmin());
            HospitalDao.saveAppearance(appearance);
        }
        // A null deleted flag counts as not deleted.
        if (appearance.getDeleted() != null && appearance.getDeleted()) {
            deleteButton.setVisible(false);
        } else {
            restoreButton.setVisible(false);            
        }
        
        // Example: a user at LEVEL_DOCTOR selecting another doctor's non-deleted appearance sees
        // delete visible but disabled and restore hidden.
        Integer level = session.getDoctor().getLevel();
        if (level.equals(RoleCatalog.LEVEL_NURSE)) {
            deleteButton.setEnabled(false);
            restoreButton.setEnabled(false);
        } else
        if (level.equals(RoleCatalog.LEVEL_REGISTRAR)) {
            deleteButton.setEnabled(false);
            restoreButton.setEnabled(false);
        } else
        if (level.equals(RoleCatalog.LEVEL_DEPUTY_DOCTOR)) {
            if (!CaseHistoryUtil.isCurrentDoctorAppearance(appearance)) {
                deleteButton.setEnabled(false);
            }
            restoreButton.setEnabled(false);
        } else
        if (level.equals(RoleCatalog.LEVEL_DOCTOR)) {
            if (!CaseHistoryUtil.isCurrentDoctorAppearance(appearance)) {
                deleteButton.setEnabled(false);
                restoreButton.setEnabled(false);
            }
        }
        if (level.equals(RoleCatalog.LEVEL_CHIEF_DOCTOR)) {
            
        }
        if (level.equals(RoleCatalog.LEVEL_ADMIN)) {
            
        }        
    }
    
    /**
     * removeAppear and updateAppear keep the table and the total label in step after a single-row
     * change.
     */
    public void removeAppear(AppearForTable appear) {
        table.deleteFromTable(appear);
        updateTotal();
    }
    
    public void updateAppear(AppearForTable appear) {
        table.changeRowInTable(appear);
        updateTotal();
    }
    
    /**
     * Returns a fresh entity loaded by id from the selected row, or null when no row is selected.
     */
    public Appearance getSelectedAppear() {
        AppearForTable value = (AppearForTable) table.getTable().getValue();
        if (value != null) {
            return HospitalDao.findAppearance(value.getId());
        }
        return null;
    }

    /**
     * -1 from the table means no row is selected.
     */
    public boolean hasSelection() {
        return table.getSelectedRow() != -1;
    }
    
    /**
     * A CaseHistoryPanel3 source has its appearance re-wrapped and its table row replaced before
     * the session is closed; a CaseDocumentPanel source only closes the session; any other source
     * is ignored.
     */
    @Override
    public void handle(Object src) {
        if (src instanceof CaseHistoryPanel3) {
            CaseHistoryPanel3 panel = (CaseHistoryPanel3) src;
            updateAppear(new AppearForTable(panel.getAppearance()));
            HospitalDao.closeSession();
        } else if (src instanceof CaseDocumentPanel) {
            HospitalDao.closeSession();            
        }
    }
    
    /**
     * The toggle alone does not turn filter mode on; the PatientFilter description must also be
     * non-empty.
     */
    private boolean isFilterActive() {
        if (filterToggle.isSelected() 
            && !PatientFilter.getInstance().describe().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds every widget and places it with absolute pixel positions in a 1005x680 panel;
        // each listener forwards its event to a method of this panel.
        editButton = new JButton();
        deleteButton = new JButton();
        table = new PanelWithTable();
        totalLabel = new JLabel();
        totalCaptionLabel = new JLabel();
        separator = new JSeparator();
        filterEditButton = new JButton();
        filterToggle = new JToggleButton();
        dayPanel = new JPanel();
        dayLabel = new JLabel();
        calendarButton = new JButton();
        cabinetLabel = new JLabel();
        cabinetComboBox = new JComboBox<String>();
        prevDayButton = new JButton();
        nextDayButton = new JButton();
        dateField = new JTextField();
        restoreButton = new JButton();
        userLabel = new EditLink();
        doctorField = new JTextField();
        filterLabel = new JLabel();
        progressBar = new JProgressBar();
        addButton = new JButton();

        setMinimumSize(new Dimension(1005, 680));
        setPreferredSize(new Dimension(1005, 680));
        setLayout(new AbsoluteLayout());

        editButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
        editButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/patient_edit.png")));
        editButton.setToolTipText("Редактировать пациента");
        editButton.setMinimumSize(new Dimension(150, 35));
        editButton.setName("BTN_OPEN");
        editButton.setPreferredSize(new Dimension(160, 35));
        // OpenCardListener forwards clicks on this button to openCard.
        editButton.addActionListener(new OpenCardListener(this));
        add(editButton, new AbsoluteConstraints(60, 90, 50, 40));

        deleteButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/patient_delete.png")));
        deleteButton.setToolTipText("Удалить пациента");
        deleteButton.setMinimumSize(new Dimension(150, 35));
        deleteButton.setName("BTN_DELETE");
        deleteButton.setPreferredSize(new Dimension(160, 35));
        deleteButton.addActionListener(new FormActionRelayHelper(this));
        add(deleteButton, new AbsoluteConstraints(110, 90, 50, 40));
        add(table, new AbsoluteConstraints(10, 140, 990, 520));

        totalLabel.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        totalLabel.setForeground(new Color(0, 0, 102));
        totalLabel.setText("125");
        totalLabel.setName("LBL_TOTAL");
        add(totalLabel, new AbsoluteConstraints(950, 110, 50, 20));

        totalCaptionLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
        totalCaptionLabel.setText("Всего:");
        totalCaptionLabel.setName("LBL_MONTH");
        add(totalCaptionLabel, new AbsoluteConstraints(900, 110, 50, 20));
        add(separator, new AbsoluteConstraints(10, 80, 990, 10));

        filterEditButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
        filterEditButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/filter_edi.png"))); // NOI18N
        filterEditButton.setToolTipText("Редактировать фильтр");
        filterEditButton.setMinimumSize(new Dimension(150, 35));
        filterEditButton.setName("BTN_DELETE");
        filterEditButton.setPreferredSize(new Dimension(160, 35));
        filterEditButton.addActionListener(new AppointmentFilterEditListener(this));
        add(filterEditButton, new AbsoluteConstraints(450, 90, 40, 40));

        filterToggle.setIcon(new ImageIcon(getClass().getResource("/resources/image/filter.png"))); // NOI18N
        filterToggle.setToolTipText("Наложить фильтр");
        filterToggle.addActionListener(new AppointmentFilterToggleListener(this));
        add(filterToggle, new AbsoluteConstraints(490, 90, 40, 40));

        dayPanel.setLayout(new AbsoluteLayout());

        dayLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        dayLabel.setForeground(new Color(0, 51, 204));
        dayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dayLabel.setText("среда");
        dayLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        dayLabel.setName("LBL_DAY");
        dayLabel.setPreferredSize(new Dimension(150, 25));
        dayPanel.add(dayLabel, new AbsoluteConstraints(20, 10, 190, 30));

        calendarButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        calendarButton.setMinimumSize(new Dimension(25, 25));
        calendarButton.setName("BTN_DATE");
        calendarButton.setPreferredSize(new Dimension(25, 25));
        calendarButton.addActionListener(new DateClickListener(this));
        dayPanel.add(calendarButton, new AbsoluteConstraints(190, 39, 30, 28));

        cabinetLabel.setFont(new Font("Tahoma", Font.BOLD, 13));
        cabinetLabel.setText("Кабинет");
        cabinetLabel.setName("LBL_MONTH");
        dayPanel.add(cabinetLabel, new AbsoluteConstraints(360, 10, 70, 20));

        cabinetComboBox.setFont(new Font("Tahoma", Font.PLAIN, 12));
        cabinetComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cabinetComboBox.setName("CABINET");
        // Swing fires this listener for selections set in code too, such as those made by refresh.
        cabinetComboBox.addActionListener(new CabinetRefreshListener(this));
        dayPanel.add(cabinetComboBox, new AbsoluteConstraints(430, 10, 210, -1));

        prevDayButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/left-arrow.png"))); // NOI18N
        prevDayButton.setMinimumSize(new Dimension(25, 25));
        prevDayButton.setName("BTN_DATE");
        prevDayButton.setPreferredSize(new Dimension(25, 25));
        prevDayButton.addActionListener(new PrevDayListener(this));
        dayPanel.add(prevDayButton, new AbsoluteConstraints(10, 39, 30, 28));

        nextDayButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/right-arrow.png"))); // NOI18N
        nextDayButton.setMinimumSize(new Dimension(25, 25));
        nextDayButton.setName("BTN_DATE");
        nextDayButton.setPreferredSize(new Dimension(25, 25));
        nextDayButton.addActionListener(new NextDayListener(this));
        dayPanel.add(nextDayButton, new AbsoluteConstraints(220, 39, 30, 28));

        dateField.setEditable(false);
        dateField.setFont(new Font("Tahoma", Font.PLAIN, 16));
        dateField.setHorizontalAlignment(SwingConstants.CENTER);
        dateField.setText("30 января 2011 г.");
        dateField.setToolTipText("Двойной клик - текущая дата");
        // Forwards mouse events to onDateFieldMouse, where a double click jumps back to today.
        dateField.addMouseListener(new MouseClickRelay(this));
        dayPanel.add(dateField, new AbsoluteConstraints(40, 40, 150, -1));

        // dayPanel holds the date navigation and the cabinet selector; filter mode hides it
        // because the filter query uses neither.
        add(dayPanel, new AbsoluteConstraints(0, 0, 640, 80));

        restoreButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
        restoreButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/restore.png"))); // NOI18N
        restoreButton.setToolTipText("Восстановить удаленную стационарную карту");
        restoreButton.setMinimumSize(new Dimension(150, 35));
        restoreButton.setName("BTN_DELETE");
        restoreButton.setPreferredSize(new Dimension(160, 35));
        restoreButton.addActionListener(new RestoreAppearListener(this));
        add(restoreButton, new AbsoluteConstraints(570, 90, 40, 40));

        userLabel.setText("Пользователь");
        userLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        add(userLabel, new AbsoluteConstraints(710, 10, 100, 20));

        doctorField.setEditable(false);
        doctorField.setBackground(new Color(255, 255, 255));
        doctorField.setFont(new Font("Tahoma", Font.PLAIN, 13));
        doctorField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        add(doctorField, new AbsoluteConstraints(810, 10, 190, -1));

        filterLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
        filterLabel.setForeground(new Color(102, 0, 0));
        filterLabel.setVerticalAlignment(SwingConstants.TOP);
        add(filterLabel, new AbsoluteConstraints(10, 10, 670, 70));
        add(progressBar, new AbsoluteConstraints(10, 662, 990, 10));

        addButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/patient_add.png"))); // NOI18N
        // The add button starts the booking flow in openSchedule.
        addButton.addActionListener(new AppointmentScheduleOpenListener(this));
        add(addButton, new AbsoluteConstraints(10, 90, 50, 40));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Passes the code 255 with the freshly loaded appearance to the listener; does nothing when no
     * row is selected.
     */
    void openCard(ActionEvent evt) {
        AppearForTable appear = (AppearForTable) table.getSelectedTableRow();
        if (appear != null) {
            listener.action(new ToupleTwo(255, HospitalDao.findAppearance(appear.getId())));
        }
    }

    /**
     * Deletes the selected appearance after confirmation, but refuses when its case is closed.
     * When it is the case's last non-deleted appearance, the case itself is deleted too.
     */
    void deleteAppear(ActionEvent evt) {
        AppearForTable appear = (AppearForTable) table.getSelectedTableRow();
        if (appear != null) {
            Appearance appearance = HospitalDao.findAppearance(appear.getId());
            if (appearance.getCaseDisease().getClosedCase() != null
                    && appearance.getCaseDisease().getClosedCase()) {
                SUtil.Msgbox(owner, "Нельзя удалить посещение закрытого случая");
                HospitalDao.closeSession();
                return;
            }
            // The count is taken before deleting, so a value of 1 means this appearance is the
            // last one; with 3 the case keeps 2.
            int appearCount = appearance.getCaseDisease().getNotDeletedListAppearance().size();
            String messageText;
            if (appearCount == 1) {
                messageText = "Вы удаляете последнее посещение из случая заболевания, случай также будет удален. Продолжать?";
            } else {
                messageText = "Посещение будет удалено. Продолжать?";
            }
            // Deletion happens only when the message box returns 1; any other answer leaves data
            // and table untouched.
            if (SUtil.Msgbox(owner, messageText,
                    "Внимание", 4, new String[] {"ОК", "Отмена"}) == 1) {
                HospitalDao.deleteAppearance(appearance);
                if (appearCount == 1) {
                    HospitalDao.deleteCaseDisease(appearance.getCaseDisease());
                }
                removeAppear(appear);
            }
            HospitalDao.closeSession();
        }
    }

    /**
     * Opens the filter editor. Cancelling changes nothing. With the toggle off, the edited filter
     * is only kept for later. With the toggle on, an emptied filter switches filter mode off and
     * returns to the day view, and a non-empty one updates the label and reloads.
     */
    final void onFilterEditClick(ActionEvent evt) {
        FilterDialog2 dialog = new FilterDialog2(owner);
        dialog.open();
        if (!dialog.isConfirmed()) {
            HospitalDao.closeSession();
            return;
        }
        if (filterToggle.isSelected()) {
            PatientFilter filter = PatientFilter.getInstance();
            if (filter.describe().isEmpty()) {
                filterToggle.setSelected(false);
                filterLabel.setText("");
                dayPanel.setVisible(true);
                HospitalDao.closeSession();
                reload();
                return;
            }
            filterLabel.setText(filter.describe());
            reload();
        }
        HospitalDao.closeSession();
    }

    /**
     * A null result from the calendar means no date was chosen, and date stays as it is.
     */
    final void onDateClick(ActionEvent evt) {
        Date selected = CalendarDialog.getDateFromCalendar(owner, date);
        if (selected != null) {
            date = selected;
            updateDateLabels();
            reload();
        }
    }

    /**
     * Switching on with an empty filter undoes the toggle and skips the reload; otherwise the
     * filter description replaces the day panel, and switching off brings the day panel back.
     */
    final void onFilterToggle(ActionEvent evt) {
        if (filterToggle.isSelected()) {
            PatientFilter filter = PatientFilter.getInstance();
            if (filter.describe().isEmpty()) {
                filterToggle.setSelected(false);
                HospitalDao.closeSession();
                return;
            } else {
                filterLabel.setText(filter.describe());
                dayPanel.setVisible(false);
            }
        } else {
            filterLabel.setText("");
            dayPanel.setVisible(true);
        }
        reload();
        HospitalDao.closeSession();
    }

    /**
     * Clears the deleted flag of the selected appearance after confirmation, with the same rule
     * that only a return value of 1 proceeds.
     */
    final void restoreAppear(ActionEvent evt) {
        AppearForTable appear = (AppearForTable) table.getTable().getValue();
        if (appear != null) {
            if (SUtil.Msgbox(owner, "Cтационарная карта будет восстановлена. Продолжать?",
                    "Внимание", 4, new String[] {"ОК", "Отмена"}) == 1) {
                Appearance appearance = HospitalDao.findAppearance(appear.getId());
                appearance.setDeleted(false);
                removeAppear(appear);
                HospitalDao.saveAppearance(appearance);
                HospitalDao.closeSession();
            }
        }
    }

    /**
     * onRefresh, onPrevDay, onNextDay and onDateFieldMouse each end in reload, so the table always
     * follows the shown date.
     */
    final void onRefresh(ActionEvent evt) {
        reload();
        HospitalDao.closeSession();
    }

    final void onPrevDay(ActionEvent evt) {
        shiftDay(-1);
    }

    final void onNextDay(ActionEvent evt) {
        shiftDay(1);
    }

    void onDateFieldMouse(MouseEvent evt) {
        // Single clicks are ignored; only a double click resets the date to now.
        if (evt.getClickCount() == 2) {
            date = new Date();
            updateDateLabels();
            reload();
        }
    }

    /**
     * Books a patient into the selected cabinet's schedule. Index 0 is rejected as not a single
     * cabinet. Users at doctor level must confirm when the cabinet is not their own. The cabinet's
     * first schedule is used, or a default one is created and saved. ScheduleEditDialog picks a
     * time slot, and ScheduleAppearanceDialog builds the appearance for it.
     */
    final void openSchedule(ActionEvent evt) {
        if (cabinetComboBox.getSelectedIndex() == 0) {
            SUtil.Msgbox(owner, "Для открытия графика должен быть выбран один из кабинетов");
            return;
        }
        LoginSession session = LoginSession.getInstance();
        
        Cabinet cabinet = HospitalDao.findCabinetByName(cabinetComboBox.getSelectedItem().toString());
        
        if (session.getDoctor().getLevel().equals(RoleCatalog.LEVEL_DOCTOR)) {
            if (!cabinet.equals(session.getDoctor().getCabinet())) {
                int answer = SUtil.MsgboxQuestion(owner, "Вы пытаетесь записать пациента не в свой график. Продолжать?", new String[] {"Да", "Отмена"});
                // Only answer 1 continues; any other answer closes the session and aborts the
                // booking.
                if (answer != 1) {
                    HospitalDao.closeSession();
                    return;
                }
            }
        }
        
        Shedule shedule = HospitalDao.findFirstShedule(cabinet);
        if (shedule == null) {
            shedule = SheduleCalculator.createDefaultShedule();
            shedule.setCabinet(cabinet);
            HospitalDao.saveShedule(shedule);
        }
        
        ScheduleEditDialog dialog = new ScheduleEditDialog(owner);
        dialog.open(shedule, cabinet, ScheduleTimes.toCalendar(date));
        if (!dialog.isSaved()) {
            HospitalDao.closeSession();
            return;
        }

        SheduleAppear selectedTimeLine = dialog.getAppear();

        ScheduleAppearanceDialog appearanceDialog = new ScheduleAppearanceDialog(owner);
        appearanceDialog.showSchedule(date, selectedTimeLine);
        if (appearanceDialog.isSaved()) {
            Appearance appearance = appearanceDialog.getAppearance();
            // The slot is linked to the appearance before anything is stored.
            selectedTimeLine.setAppearTo(appearance);

            // Saves in the order of references: the case disease the appearance points to, then
            // the appearance, then the slot that points to it.
            HospitalDao.saveCaseDisease(appearance.getCaseDisease());
            HospitalDao.saveAppearance(appearance);
            HospitalDao.saveSheduleAppear(selectedTimeLine);

            // Notifies the listener with code 267, then adds the new row and selects it.
            listener.action(new ToupleTwo(267, appearance));
            table.insertToTableAndSelectNewRec(new AppearForTable(appearance));
        }
    }

    /**
     * dateField gets the full date. dayLabel gets the weekday name, plus ", " and the current
     * short time when date falls on today, for example the weekday followed by ", 14:05". Today is
     * detected by comparing MEDIUM date strings, so the time of day in date does not matter.
     */
    private void updateDateLabels() {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        dateField.setText(CaseHistoryUtil.formatFullDate(date));
        StringBuilder builder = new StringBuilder();

        builder.append(CaseHistoryUtil.getWeekdayName(date));
        DateFormat dateFormat2 = DateFormat.getTimeInstance(DateFormat.SHORT);
        // for today the current time is shown next to the weekday
        if (dateFormat.format(date).equals(dateFormat.format(new Date()))) {
            builder.append(", ");
            builder.append(dateFormat2.format(new Date()));
        }
        dayLabel.setText(builder.toString());
    }

    /**
     * Calendar.add on DAY_OF_YEAR carries into month and year, so one day after 31 December lands
     * on 1 January of the next year; the time of day is kept.
     */
    private void shiftDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        date = calendar.getTime();
        updateDateLabels();
        reload();
    }
    
    /**
     * listener receives the coded action tuples from openCard and openSchedule.
     */
    final InterformListener listener;
    Window owner;
    /**
     * The day whose appearances are shown when the filter is off; changed by the calendar, arrow
     * buttons and double click.
     */
    Date date;
    /**
     * true until the constructor finishes, blocking reload during setup.
     */
    private boolean initializing = true;
    /**
     * The worker filling the table; each reload cancels it and replaces it with a new one.
     */
    private TableLoadWorker loader;

   
    // Variables declaration//GEN-BEGIN:variables
    private JButton addButton;
    private EditLink userLabel;
    private JButton calendarButton;
    private JButton deleteButton;
    private JButton editButton;
    private JButton filterEditButton;
    private JButton nextDayButton;
    private JButton prevDayButton;
    private JButton restoreButton;
    private JComboBox cabinetComboBox;
    private JSeparator separator;
    JLabel dayLabel;
    private JLabel filterLabel;
    private JLabel totalCaptionLabel;
    private JLabel cabinetLabel;
    private JLabel totalLabel;
    private JPanel dayPanel;
    PanelWithTable table;
    private JProgressBar progressBar;
    private JToggleButton filterToggle;
    private JTextField dateField;
    private JTextField doctorField;
    // End of variables declaration//GEN-END:variables
}
