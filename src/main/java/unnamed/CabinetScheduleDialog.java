/*
 * Modal dialog for a cabinet's reception schedule: begin and end times, slot duration, a table of
 * recurring events and a date range for generating appointment slots. showSchedule must get a
 * non-null schedule; it fills the fields, loads the table and then blocks while the dialog is
 * shown. The add, edit and delete buttons reach onAddEvent, onEditEvent and onDeleteEvent through
 * small listener classes. Those handlers change the table and the schedule's event list together,
 * and the add and delete paths also save the schedule. generateSchedule saves the edited times and
 * hands the date range to a ScheduleGenerationWorker, which sets generated and disposes this
 * dialog only after a run that neither fails nor is cancelled.
 */
package unnamed;

import casehistory.entity.Shedule;
import casehistory.entity.SheduleEvent;
import casehistory.entity.wards.Cabinet;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.text.AbstractDocument;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.STimeTextField;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;

public class CabinetScheduleDialog extends JDialog {
    
    /**
     * Package-private so that ScheduleGenerationWorker can read the schedule's times and duration,
     * and the cabinet, while it generates slots.
     */
    Shedule schedule;
    Cabinet cabinet;
    /**
     * Becomes true only in ScheduleGenerationWorker.done after a run that did not fail and was not
     * cancelled. The caller reads it through isGenerated.
     */
    boolean generated = false;
    
    private final ComponentsManager componentsManager;
    
    public CabinetScheduleDialog(Window owner) {
        // Document-modal, so setVisible(true) in showSchedule does not return until this dialog is
        // closed or disposed.
        super(owner, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        // Created only after initComponents has built every component. generateSchedule passes it
        // to CaseHistoryUtil.commitAllFields before it reads any field.
        componentsManager = new ComponentsManager(this);
        // Runs after the pack() call at the end of initComponents, so the dialog already has its
        // size when it is centred on the owner.
        setLocationRelativeTo(owner);
        initTable();
    }

    private void initTable() {
        // Each header pairs by position with the width at the same index; for example, the first
        // column is 210 pixels wide.
        eventsTable.createTableModel(new String[]{"Название", "С", "По", "Тип", "Начало", "Конец"}, new Integer[]{210, 80, 80, 120, 50, 50});
        eventsTable.useDefaultSorter();
        
        ((AbstractDocument) durationField.getDocument()).setDocumentFilter(new NumericDocumentFilter());
        // Clears the combo box's initial selection so that no period is preset; onPeriodSelected
        // returns early for index -1.
        periodComboBox.setSelectedIndex(-1);
    }
    
    public void showSchedule(Shedule schedule, Cabinet cabinet) {
        this.cabinet = cabinet;
        // The cabinet is stored before this check, so it is kept even when the null schedule is
        // rejected.
        if (schedule == null) {
            throw new RuntimeException("shedule is null!");
        }
        
        this.schedule = schedule;
        // schedule must be assigned before these calls, because fillFields and refreshEvents both
        // read it.
        fillFields();
        refreshEvents();
        // Blocks because the dialog is modal. When it returns, the caller can read isGenerated.
        setVisible(true);
    }
    
    private void refreshEvents() {
        eventsTable.updateTable(getScheduleEvents());
    }
    
    /**
     * Copies the schedule's events into a new list, so the table does not receive the schedule's
     * own list object. The cast on the raw list is unchecked.
     */
    private List getScheduleEvents() {
        List result = new ArrayList();
        for (SheduleEvent event : (List<SheduleEvent>) schedule.getListSheduleEvent())
            result.add(event);
        return result;
    }
    
    private void fillFields() {
        startTimeField.setDateValue(schedule.getBeginTime());
        endTimeField.setDateValue(schedule.getEndTime());
        // The duration is shown as decimal text, so a duration of 15 appears as "15".
        durationField.setText(Integer.toString(schedule.getDuration()));
    }
    
    /**
     * Returns the message for the first missing value, checked in the order start time, end time,
     * duration, or null when all three are present.
     */
    private String validateInput() {
        if (startTimeField.getText().trim().isEmpty())
            return "не введено время начала приема";
        if (endTimeField.isEmpty())
            return "не введено время окончание приема";
        if (durationField.getText().isEmpty())
            return "не введена длительность приема";
        
        return null;
    }

    /**
     * Meant to be read by the caller once showSchedule has returned.
     */
    public boolean isGenerated() {
        return generated;
    }
    
    private void generate(Date startDate, Date endDate) {
        // execute starts the background work before showProgress, so generation is already running
        // when the progress dialog appears.
        ScheduleGenerationWorker worker = new ScheduleGenerationWorker(this, startDate, endDate);
        worker.execute();
        
        worker.showProgress();
    }
    
    /**
     * Builds the form on an absolute layout. Each constraint gives x, y, width and height, and -1
     * means the component's preferred size. The buttons, the date fields and the combo box get
     * listener objects that call back into this dialog.
     */
    private void initComponents()
    {
        fromLabel = new JLabel();
        durationField = new JTextField();
        eventsLabel = new JLabel();
        eventsTable = new PanelWithTable();
        endTimeField = new STimeTextField();
        startTimeField = new STimeTextField();
        startTimeLabel = new JLabel();
        addButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        generationLabel = new JLabel();
        bottomSeparator = new JSeparator();
        durationLabel = new JLabel();
        topSeparator = new JSeparator();
        generateButton = new JButton();
        titleLabel = new JLabel();
        toLabel = new JLabel();
        startDateField = new SDataTextField();
        startCalendarButton = new JButton();
        periodLabel = new JLabel();
        endDateField = new SDataTextField();
        endCalendarButton = new JButton();
        periodComboBox = new JComboBox<>();
        endTimeLabel = new JLabel();

        // Closing the window disposes the dialog and leaves generated false.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(645, 540));
        getContentPane().setLayout(new AbsoluteLayout());

        fromLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        fromLabel.setText("Срок ");
        getContentPane().add(fromLabel, new AbsoluteConstraints(10, 430, 40, 20));

        durationField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(durationField, new AbsoluteConstraints(190, 70, 50, -1));

        eventsLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        eventsLabel.setText("Регулярные события");
        getContentPane().add(eventsLabel, new AbsoluteConstraints(10, 100, 170, 30));
        getContentPane().add(eventsTable, new AbsoluteConstraints(10, 130, 580, 250));

        endTimeField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(endTimeField, new AbsoluteConstraints(390, 40, 50, -1));

        startTimeField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(startTimeField, new AbsoluteConstraints(150, 40, 50, -1));

        startTimeLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        startTimeLabel.setText("Время начала приема");
        getContentPane().add(startTimeLabel, new AbsoluteConstraints(10, 40, 140, 20));

        addButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png"))); // NOI18N
        addButton.addActionListener(new AddEventListener(this));
        getContentPane().add(addButton, new AbsoluteConstraints(591, 129, 30, 30));

        editButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit_22.png"))); // NOI18N
        editButton.addActionListener(new EditEventListener(this));
        getContentPane().add(editButton, new AbsoluteConstraints(591, 159, 30, 30));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/delete22.png"))); // NOI18N
        deleteButton.addActionListener(new DeleteEventListener(this));
        getContentPane().add(deleteButton, new AbsoluteConstraints(591, 189, 30, 30));

        generationLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        generationLabel.setText("Генерирование расписания");
        getContentPane().add(generationLabel, new AbsoluteConstraints(10, 390, 210, 30));
        getContentPane().add(bottomSeparator, new AbsoluteConstraints(10, 420, 610, 10));

        durationLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        durationLabel.setText("Длительность приема (мин)");
        getContentPane().add(durationLabel, new AbsoluteConstraints(10, 70, 170, 20));
        getContentPane().add(topSeparator, new AbsoluteConstraints(10, 30, 610, 10));

        generateButton.setFont(new Font("Tahoma", 0, 12));
        generateButton.setText("Сгенерировать");
        generateButton.addActionListener(new GenerateListener(this));
        getContentPane().add(generateButton, new AbsoluteConstraints(350, 470, 270, -1));

        titleLabel.setFont(new Font("Tahoma", 0, 14));
        titleLabel.setText("График приема кабинета");
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 0, 210, 30));

        toLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        toLabel.setText("с");
        getContentPane().add(toLabel, new AbsoluteConstraints(200, 430, 30, 20));

        // Read-only; the date is set only by onStartCalendar, onPeriodSelected or the current-date
        // default in generateSchedule.
        startDateField.setEditable(false);
        startDateField.setBackground(new Color(254, 254, 254));
        startDateField.setFont(new Font("Tahoma", 0, 12));
        startDateField.addActionListener(new StartDateListener(this));
        getContentPane().add(startDateField, new AbsoluteConstraints(220, 430, 80, -1));

        startCalendarButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png")));
        startCalendarButton.setPreferredSize(new Dimension(23, 23));
        startCalendarButton.addActionListener(new StartCalendarListener2(this));
        getContentPane().add(startCalendarButton, new AbsoluteConstraints(300, 429, -1, -1));

        periodLabel.setFont(new Font("Tahoma", 0, 12));
        periodLabel.setText("по");
        getContentPane().add(periodLabel, new AbsoluteConstraints(330, 430, 20, 20));

        // Read-only; the date is set only by onEndCalendar or onPeriodSelected.
        endDateField.setEditable(false);
        endDateField.setBackground(new Color(254, 254, 254));
        endDateField.setFont(new Font("Tahoma", 0, 12));
        endDateField.addActionListener(new EndDateListener3(this));
        getContentPane().add(endDateField, new AbsoluteConstraints(360, 430, 80, -1));

        endCalendarButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png")));
        endCalendarButton.setPreferredSize(new Dimension(23, 23));
        endCalendarButton.addActionListener(new EndCalendarListener2(this));
        getContentPane().add(endCalendarButton, new AbsoluteConstraints(440, 429, -1, -1));

        periodComboBox.setFont(new Font("Tahoma", 0, 12));
        // Six entries; onPeriodSelected maps index i to i+1 months.
        periodComboBox.setModel(new DefaultComboBoxModel(new String[] { "1 месяц", "2 месяца", "3 месяца", "4 месяца", "5 месяцев", "6 месяцев" }));
        periodComboBox.addActionListener(new PeriodComboListener(this));
        getContentPane().add(periodComboBox, new AbsoluteConstraints(50, 430, 130, -1));

        endTimeLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        endTimeLabel.setText("Время окончания приема");
        getContentPane().add(endTimeLabel, new AbsoluteConstraints(230, 40, 150, 20));

        // Sizes the dialog from the preferred sizes of its components, with 645 by 540 as the
        // minimum set above.
        pack();
    }
    
    final void generateSchedule(ActionEvent ev) {
        // Commits pending edits first, so that the text and date values read below include what
        // the user just typed.
        CaseHistoryUtil.commitAllFields(componentsManager);
        
        String error = validateInput();
        if (error != null) {
            SUtil.Msgbox(this, "Выявлены ошибки в расписании: " + error);
            return;
        }
        // Checked after validateInput, so a missing time or duration is reported before a missing
        // end date.
        if (endDateField.getDateValue() == null) {
            SUtil.Msgbox(this, "Не введена дата окончания интервала");
            return;
        }
        
        // A missing start date is filled with the current date from CalendarUtil and written back
        // into the field before it is read.
        if (startDateField.getDateValue() == null) {
            GregorianCalendar gc = CalendarUtil.toCalendar(new Date());
            startDateField.setDateValue(gc.getTime());
        }
        Date startDate = startDateField.getDateValue();
        
        schedule.setBeginTime(startTimeField.getDateValue());
        schedule.setEndTime(endTimeField.getDateValue());
        // The duration text is parsed as an integer; for example, "20" sets a duration of 20.
        schedule.setDuration(Integer.parseInt(durationField.getText()));
        
        schedule.setCabinet(cabinet);
        // The schedule is saved before generation starts. The worker reads this same in-memory
        // object through dialog.schedule.
        HospitalDao.saveShedule(schedule);
        
        generate(startDate, endDateField.getDateValue());
    }
    
    final void onEditEvent(ActionEvent ev) {
        // Does nothing when no row is selected.
        if (eventsTable.getSelectedTableRow() == null)
            return;
        
        RecurringEventDialog dialog = new RecurringEventDialog(this);
        dialog.edit((SheduleEvent) eventsTable.getSelectedTableRow());
        // Only the table row is replaced here. The schedule's event list is not changed and the
        // schedule is not saved on this path.
        if (dialog.isConfirmed() && dialog.getEvent() != null)
            eventsTable.changeRowInTable(dialog.getEvent());
    }
    
    final void onDeleteEvent(ActionEvent ev) {
        if (eventsTable.getSelectedTableRow() == null)
            return;
        
        // Proceeds only when MsgboxQuestion returns 1. The row is removed from the table and from
        // the schedule's list, and then the schedule is saved.
        if (SUtil.MsgboxQuestion(this, "Событие будет удалено. Продолжать?", new String[]{"Да", "Отмена"}) == 1) {
            SheduleEvent event = (SheduleEvent) eventsTable.getSelectedTableRow();
            eventsTable.deleteFromTable(event);
            schedule.getListSheduleEvent().remove(event);
            HospitalDao.saveShedule(schedule);
        }
    }
    
    final void onAddEvent(ActionEvent ev) {
        RecurringEventDialog dialog = new RecurringEventDialog(this);
        // Passing null opens the dialog for a new event. On confirmation the event is added to the
        // table and the schedule's list, and the schedule is saved.
        dialog.edit(null);
        if (dialog.isConfirmed()) {
            SheduleEvent event = dialog.getEvent();
            eventsTable.insertLine(event);
            schedule.getListSheduleEvent().add(event);
            HospitalDao.saveShedule(schedule);
        }
    }
    
    final void onStartDateEntered(ActionEvent ev) {
        
    }
    
    final void onEndDateEntered(ActionEvent ev) {
        
    }
    
    final void onPeriodSelected(ActionEvent ev) {
        // Returns early when the selection has been cleared to -1, as initTable does.
        if (periodComboBox.getSelectedIndex() == -1)
            return;
        
        GregorianCalendar gc = CalendarUtil.toCalendar(new Date());
        // getTime returns a separate Date, so later calls to gc.add do not change startDate.
        Date startDate = gc.getTime();
        
        // Index i adds i+1 months. Calendar.add clamps the day, so day 31 with index 0 becomes the
        // last day of a shorter following month.
        switch (periodComboBox.getSelectedIndex()) {
        case 0:
            gc.add(Calendar.MONTH, 1);
            break;
        case 1:
            gc.add(Calendar.MONTH, 2);
            break;
        case 2:
            gc.add(Calendar.MONTH, 3);
            break;
        case 3:
            gc.add(Calendar.MONTH, 4);
            break;
        case 4:
            gc.add(Calendar.MONTH, 5);
            break;
        case 5:
            gc.add(Calendar.MONTH, 6);
            break;
        }
        
        // Both fields are overwritten, so a start date chosen earlier with the calendar button is
        // replaced.
        startDateField.setDateValue(startDate);
        endDateField.setDateValue(gc.getTime());
    }
    
    final void onStartCalendar(ActionEvent ev) {
        // Fills startDateField from a calendar. If the field is still null afterwards, the check
        // below is skipped.
        SOptionPane.setDateFromCalendarInField(this, startDateField);
        Date date = startDateField.getDateValue();
        if (date != null) {
            GregorianCalendar gc = CalendarUtil.toCalendar(new Date());
            // the start date may not lie in the past
            if (date.before(gc.getTime()))
                startDateField.setDateValue(gc.getTime());
        }
    }
    
    final void onEndCalendar(ActionEvent ev) {
        // Unlike onStartCalendar, the picked end date is stored exactly as chosen.
        SOptionPane.setDateFromCalendarInField(this, endDateField);
    }
    
    /**
     * Components created in initComponents; they are private, so only this class uses them.
     */
    private JButton addButton;
    private JButton startCalendarButton;
    private JButton endCalendarButton;
    private JButton deleteButton;
    private JButton editButton;
    private JButton generateButton;
    private JComboBox periodComboBox;
    private JLabel toLabel;
    private JLabel generationLabel;
    private JLabel titleLabel;
    private JLabel startTimeLabel;
    private JLabel periodLabel;
    private JLabel eventsLabel;
    private JLabel durationLabel;
    private JLabel endTimeLabel;
    private JLabel fromLabel;
    private JSeparator bottomSeparator;
    private JSeparator topSeparator;
    private PanelWithTable eventsTable;
    private SDataTextField startDateField;
    private SDataTextField endDateField;
    private JTextField durationField;
    private STimeTextField startTimeField;
    private STimeTextField endTimeField;
}
