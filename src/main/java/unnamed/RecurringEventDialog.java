/*
 * Modal Swing dialog that edits a recurring schedule event: name, note, begin and end dates and
 * times, and a repetition type of daily, weekly or monthly, with weekday or month check boxes for
 * the last two. edit loads an existing event into the controls or starts a new one, shows the
 * dialog and blocks until it closes, after which callers read isConfirmed and getEvent. Small
 * listener classes forward component actions to package-private handler methods in this class.
 * onOkClicked validates through findError and, on success, copies every control back into the same
 * event object. Weekdays and months are stored as strings of '0' and '1', one character per check
 * box, read and written by looking the boxes up through their component names.
 */
package unnamed;

import casehistory.entity.SheduleEvent;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.STimeTextField;
import ru.medsoftpro.util.SUtil;

public class RecurringEventDialog extends JDialog {

    /**
     * Looks check boxes up by the strings "DAY_n" and "MONTH_n", which match the setName values
     * given in initComponents; it is created only after initComponents has built and named those
     * boxes.
     */
    private final ComponentsManager components;
    /**
     * The event under edit; onOkClicked writes into this same object, so an event passed to edit
     * is changed in place and getEvent returns that reference.
     */
    private SheduleEvent event;
    /**
     * Set to true only by a successful OK; closing the window or leaving through the error prompt
     * keeps it false.
     */
    private boolean confirmed = false;

    /**
     * The second super argument makes the dialog modal, so setVisible(true) in edit blocks until
     * dispose. initComponents must run first: pack gives the size that setLocationRelativeTo
     * centers on the parent, and ComponentsManager receives the finished dialog.
     */
    public RecurringEventDialog(Dialog parent) {
        super(parent, true);

        initComponents();
        setLocationRelativeTo(parent);

        components = new ComponentsManager(this);
    }

    /**
     * A null event starts a fresh SheduleEvent and leaves the controls as built, so a new event
     * opens on the first combo item, daily, with every box clear; otherwise the controls are
     * filled from the event. updateVisibility runs in both cases so the shown panel matches the
     * type, and setVisible(true) returns only after the dialog is disposed.
     */
    public void edit(SheduleEvent event) {
        if (event == null) {
            this.event = new SheduleEvent();
        } else {
            this.event = event;
            fillFields();
        }

        updateVisibility();
        setVisible(true);
    }

    /**
     * Meaningful once edit has returned: true means getEvent holds the values entered and
     * validated.
     */
    public boolean isConfirmed() {
        return confirmed;
    }

    public SheduleEvent getEvent() {
        return event;
    }

    /**
     * The stored repetition value is used directly as the combo index, so it must lie in 0 to 2;
     * JComboBox throws IllegalArgumentException for values below -1 or past the last item. Only
     * the mask for the chosen type is loaded, and the other group of check boxes keeps its current
     * state.
     */
    private void fillFields() {
        nameField.setText(event.getEventName());
        noteField.setText(event.getNote());
        beginDateField.setDateValue(event.getDateBegin());
        endDateField.setDateValue(event.getDateEnd());
        beginTimeField.setDateValue(event.getBeginTime());
        endTimeField.setDateValue(event.getEndTime());
        repetitionType.setSelectedIndex(event.getTypeRepetition());

        // Index 1 is the weekly item and 2 the monthly one, following the model order set in
        // initComponents.
        if (repetitionType.getSelectedIndex() == 1) {
            setWeekdayMask(event.getDay());
        } else if (repetitionType.getSelectedIndex() == 2) {
            setMonthMask(event.getMonth());
        }
    }

    /**
     * Builds a 12-character string whose position i-1 is '1' when box MONTH_i is ticked; January
     * and March alone give "101000000000".
     */
    private String getMonthMask() {
        String monthMask = "";
        for (int i = 1; i <= 12; i++) {
            if (components.getCheckBox("MONTH_" + Integer.toString(i)).isSelected()) {
                monthMask = monthMask + "1";
            } else {
                monthMask = monthMask + "0";
            }
        }

        return monthMask;
    }

    /**
     * Same scheme over seven boxes, DAY_1 being Monday and DAY_7 Sunday as named in
     * initComponents; Monday and Friday alone give "1000100".
     */
    private String getWeekdayMask() {
        String weekdayMask = "";
        for (int i = 1; i <= 7; i++) {
            if (components.getCheckBox("DAY_" + Integer.toString(i)).isSelected()) {
                weekdayMask = weekdayMask + "1";
            } else {
                weekdayMask = weekdayMask + "0";
            }
        }

        return weekdayMask;
    }

    /**
     * Inverse of getWeekdayMask: character i-1 decides box DAY_i, and any character other than '1'
     * clears it. A null mask leaves every box untouched, a mask shorter than 7 characters makes
     * substring throw StringIndexOutOfBoundsException, and characters past the seventh are
     * ignored.
     */
    private void setWeekdayMask(String weekdayMask) {
        if (weekdayMask == null) {
            return;
        }

        for (int i = 1; i <= 7; i++) {
            if (weekdayMask.substring(i - 1, i).equals("1")) {
                components.getCheckBox("DAY_" + Integer.toString(i)).setSelected(true);
            } else {
                components.getCheckBox("DAY_" + Integer.toString(i)).setSelected(false);
            }
        }
    }

    /**
     * Month counterpart of setWeekdayMask with the same rules over 12 characters, so
     * "000000000001" ticks only December and clears the other eleven.
     */
    private void setMonthMask(String monthMask) {
        if (monthMask == null) {
            return;
        }

        for (int i = 1; i <= 12; i++) {
            if (monthMask.substring(i - 1, i).equals("1")) {
                components.getCheckBox("MONTH_" + Integer.toString(i)).setSelected(true);
            } else {
                components.getCheckBox("MONTH_" + Integer.toString(i)).setSelected(false);
            }
        }
    }

    /**
     * Both panels sit at the same origin (10, 180) in the content pane, so each branch leaves at
     * most one visible: daily hides both, weekly shows days, monthly shows months. With no
     * selection (index -1) visibility stays as it was.
     */
    private void updateVisibility() {
        if (repetitionType.getSelectedIndex() == 0) {
            dayPanel.setVisible(false);
            monthPanel.setVisible(false);
        } else if (repetitionType.getSelectedIndex() == 1) {
            dayPanel.setVisible(true);
            monthPanel.setVisible(false);
        } else if (repetitionType.getSelectedIndex() == 2) {
            dayPanel.setVisible(false);
            monthPanel.setVisible(true);
        }
    }

    /**
     * Returns the message for the first failed check, in the order name, begin date, end date,
     * begin time, end time, weekday set, month set, or null when all pass. The name is trimmed, so
     * blanks alone count as missing; the all-zero strings match the mask lengths 7 and 12, and
     * each mask is checked only under its own repetition type.
     */
    private String findError() {
        if (nameField.getText().trim().isEmpty()) return "не введено название события";
        if (beginDateField.isEmpty()) return "не введена дата начала события";
        if (endDateField.isEmpty()) return "не введена дата окончания события";
        if (beginTimeField.isEmpty()) return "не введено время начала события";
        if (endTimeField.isEmpty()) return "не введено время окончания события";
        if (repetitionType.getSelectedIndex() == 1 && getWeekdayMask().equals("0000000")) return "не выбран ни один день недели";
        if (repetitionType.getSelectedIndex() == 2 && getMonthMask().equals("000000000000")) return "не выбран ни один месяц";
        return null;
    }

    /**
     * Creates every control and places it at fixed coordinates. The setName calls on the check
     * boxes carry meaning: the mask methods find boxes only by those names, so renaming one breaks
     * both reading and writing masks. Both calendar buttons load /resources/image/calendar.png
     * from the class path, and if it is absent getResource returns null and building the icon
     * fails.
     */
    private void initComponents() {
        endTimeField = new STimeTextField();
        beginTimeField = new STimeTextField();
        toLabel = new JLabel();
        endTimeLabel = new JLabel();
        endDateField = new SDataTextField();
        nameLabel = new JLabel();
        beginDateField = new SDataTextField();
        repetitionType = new JComboBox<String>();
        eventFromLabel = new JLabel();
        startTimeLabel = new JLabel();
        nameField = new JTextField();
        titleLabel = new JLabel();
        noteField = new JTextField();
        noteLabel = new JLabel();
        monthPanel = new JPanel();
        julyBox = new JCheckBox();
        januaryBox = new JCheckBox();
        februaryBox = new JCheckBox();
        marchBox = new JCheckBox();
        aprilBox = new JCheckBox();
        mayBox = new JCheckBox();
        juneBox = new JCheckBox();
        decemberBox = new JCheckBox();
        augustBox = new JCheckBox();
        septemberBox = new JCheckBox();
        octoberBox = new JCheckBox();
        novemberBox = new JCheckBox();
        monthLabel = new JLabel();
        dayPanel = new JPanel();
        sundayBox = new JCheckBox();
        mondayBox = new JCheckBox();
        tuesdayBox = new JCheckBox();
        wednesdayBox = new JCheckBox();
        thursdayBox = new JCheckBox();
        fridayBox = new JCheckBox();
        saturdayBox = new JCheckBox();
        weekdayLabel = new JLabel();
        topSeparator = new JSeparator();
        bottomSeparator = new JSeparator();
        okButton = new JButton();
        repetitionLabel = new JLabel();
        beginCalendarButton = new JButton();
        endCalendarButton = new JButton();

        // Closing the window disposes it without touching the event or confirmed, which the caller
        // sees the same as cancelling.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The minimum size fits the fixed layout, whose widest rows end at x = 10 + 570 = 580 and
        // whose OK button starts at y = 350.
        setMinimumSize(new Dimension(605, 420));
        getContentPane().setLayout(new AbsoluteLayout());

        endTimeField.setFont(new Font("Tahoma", 0, 12));
        getContentPane().add(endTimeField, new AbsoluteConstraints(280, 130, 50, -1));

        beginTimeField.setFont(new Font("Tahoma", 0, 12));
        getContentPane().add(beginTimeField, new AbsoluteConstraints(100, 130, 50, -1));

        toLabel.setFont(new Font("Tahoma", 0, 12));
        toLabel.setText("по");
        getContentPane().add(toLabel, new AbsoluteConstraints(260, 100, 20, 20));

        endTimeLabel.setFont(new Font("Tahoma", 0, 12));
        endTimeLabel.setText("Время окончания");
        getContentPane().add(endTimeLabel, new AbsoluteConstraints(170, 130, 110, 20));

        endDateField.setFont(new Font("Tahoma", 0, 12));
        endDateField.addActionListener(new EndDateListener2(this));
        getContentPane().add(endDateField, new AbsoluteConstraints(300, 100, 80, -1));

        nameLabel.setFont(new Font("Tahoma", 0, 12));
        nameLabel.setText("Название");
        getContentPane().add(nameLabel, new AbsoluteConstraints(10, 40, 80, 20));

        beginDateField.setFont(new Font("Tahoma", 0, 12));
        beginDateField.addActionListener(new BeginDateListener2(this));
        getContentPane().add(beginDateField, new AbsoluteConstraints(140, 100, 80, -1));

        repetitionType.setFont(new Font("Tahoma", 0, 12));
        // Item order defines the stored repetition code, 0 daily, 1 weekly, 2 monthly, so
        // reordering the items changes the meaning of saved events.
        repetitionType.setModel(new DefaultComboBoxModel<String>(new String[] { "Ежедневно", "Еженедельно", "Ежемесячно" }));
        // Each selection action reaches onRepetitionChanged, which swaps the day and month panels
        // through updateVisibility.
        repetitionType.addActionListener(new RepetitionListener(this));
        getContentPane().add(repetitionType, new AbsoluteConstraints(120, 160, 200, -1));

        eventFromLabel.setFont(new Font("Tahoma", 0, 12));
        eventFromLabel.setText("Действия события с");
        getContentPane().add(eventFromLabel, new AbsoluteConstraints(10, 100, 130, 20));

        startTimeLabel.setFont(new Font("Tahoma", 0, 12));
        startTimeLabel.setText("Время начала");
        getContentPane().add(startTimeLabel, new AbsoluteConstraints(10, 130, 90, 20));

        nameField.setFont(new Font("Tahoma", 0, 12));
        getContentPane().add(nameField, new AbsoluteConstraints(100, 40, 240, -1));

        titleLabel.setFont(new Font("Tahoma", 0, 14));
        titleLabel.setText("Регулярное событие графика");
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 0, 210, 30));

        noteField.setFont(new Font("Tahoma", 0, 12));
        getContentPane().add(noteField, new AbsoluteConstraints(100, 70, 480, -1));

        noteLabel.setFont(new Font("Tahoma", 0, 12));
        noteLabel.setText("Примечание");
        getContentPane().add(noteLabel, new AbsoluteConstraints(10, 70, 80, 20));

        monthPanel.setLayout(new AbsoluteLayout());

        julyBox.setFont(new Font("Tahoma", 0, 12));
        julyBox.setText("июль");
        // MONTH_1 to MONTH_12 follow calendar order, not the order the boxes are added; a box's
        // mask position comes only from its name.
        julyBox.setName("MONTH_7");
        monthPanel.add(julyBox, new AbsoluteConstraints(200, 10, -1, -1));

        januaryBox.setFont(new Font("Tahoma", 0, 12));
        januaryBox.setText("январь");
        januaryBox.setName("MONTH_1");
        monthPanel.add(januaryBox, new AbsoluteConstraints(110, 10, -1, -1));

        februaryBox.setFont(new Font("Tahoma", 0, 12));
        februaryBox.setText("февраль");
        februaryBox.setName("MONTH_2");
        februaryBox.addActionListener(new FebruaryListener(this));
        monthPanel.add(februaryBox, new AbsoluteConstraints(110, 30, -1, -1));

        marchBox.setFont(new Font("Tahoma", 0, 12));
        marchBox.setText("март");
        marchBox.setName("MONTH_3");
        monthPanel.add(marchBox, new AbsoluteConstraints(110, 50, -1, -1));

        aprilBox.setFont(new Font("Tahoma", 0, 12));
        aprilBox.setText("апрель");
        aprilBox.setName("MONTH_4");
        monthPanel.add(aprilBox, new AbsoluteConstraints(110, 70, -1, -1));

        mayBox.setFont(new Font("Tahoma", 0, 12));
        mayBox.setText("май");
        mayBox.setName("MONTH_5");
        monthPanel.add(mayBox, new AbsoluteConstraints(110, 90, -1, -1));

        juneBox.setFont(new Font("Tahoma", 0, 12));
        juneBox.setText("июнь");
        juneBox.setName("MONTH_6");
        monthPanel.add(juneBox, new AbsoluteConstraints(110, 110, -1, -1));

        decemberBox.setFont(new Font("Tahoma", 0, 12));
        decemberBox.setText("декабрь");
        decemberBox.setName("MONTH_12");
        monthPanel.add(decemberBox, new AbsoluteConstraints(200, 110, -1, -1));

        augustBox.setFont(new Font("Tahoma", 0, 12));
        augustBox.setText("август");
        augustBox.setName("MONTH_8");
        monthPanel.add(augustBox, new AbsoluteConstraints(200, 30, -1, -1));

        septemberBox.setFont(new Font("Tahoma", 0, 12));
        septemberBox.setText("сентябрь");
        septemberBox.setName("MONTH_9");
        monthPanel.add(septemberBox, new AbsoluteConstraints(200, 50, -1, -1));

        octoberBox.setFont(new Font("Tahoma", 0, 12));
        octoberBox.setText("октябрь");
        octoberBox.setName("MONTH_10");
        monthPanel.add(octoberBox, new AbsoluteConstraints(200, 70, -1, -1));

        novemberBox.setFont(new Font("Tahoma", 0, 12));
        novemberBox.setText("ноябрь");
        novemberBox.setName("MONTH_11");
        monthPanel.add(novemberBox, new AbsoluteConstraints(200, 90, -1, -1));

        monthLabel.setFont(new Font("Tahoma", 0, 12));
        monthLabel.setText("Месяц");
        monthPanel.add(monthLabel, new AbsoluteConstraints(10, 10, 60, 20));

        // The month panel overlaps the day panel added below at the same origin; updateVisibility
        // keeps only one of them visible.
        getContentPane().add(monthPanel, new AbsoluteConstraints(10, 180, 290, 140));

        dayPanel.setLayout(new AbsoluteLayout());

        sundayBox.setFont(new Font("Tahoma", 0, 12));
        sundayBox.setText("воскресенье");
        // Day numbering starts at Monday, so Sunday is DAY_7 and controls the last character of
        // the weekday mask.
        sundayBox.setName("DAY_7");
        dayPanel.add(sundayBox, new AbsoluteConstraints(110, 130, -1, -1));

        mondayBox.setFont(new Font("Tahoma", 0, 12));
        mondayBox.setText("понедельник");
        mondayBox.setName("DAY_1");
        dayPanel.add(mondayBox, new AbsoluteConstraints(110, 10, -1, -1));

        tuesdayBox.setFont(new Font("Tahoma", 0, 12));
        tuesdayBox.setText("вторник");
        tuesdayBox.setName("DAY_2");
        tuesdayBox.addActionListener(new TuesdayListener(this));
        dayPanel.add(tuesdayBox, new AbsoluteConstraints(110, 30, -1, -1));

        wednesdayBox.setFont(new Font("Tahoma", 0, 12));
        wednesdayBox.setText("среда");
        wednesdayBox.setName("DAY_3");
        dayPanel.add(wednesdayBox, new AbsoluteConstraints(110, 50, -1, -1));

        thursdayBox.setFont(new Font("Tahoma", 0, 12));
        thursdayBox.setText("четверг");
        thursdayBox.setName("DAY_4");
        dayPanel.add(thursdayBox, new AbsoluteConstraints(110, 70, -1, -1));

        fridayBox.setFont(new Font("Tahoma", 0, 12));
        fridayBox.setText("пятница");
        fridayBox.setName("DAY_5");
        dayPanel.add(fridayBox, new AbsoluteConstraints(110, 90, -1, -1));

        saturdayBox.setFont(new Font("Tahoma", 0, 12));
        saturdayBox.setText("суббота");
        saturdayBox.setName("DAY_6");
        dayPanel.add(saturdayBox, new AbsoluteConstraints(110, 110, -1, -1));

        weekdayLabel.setFont(new Font("Tahoma", 0, 12));
        weekdayLabel.setText("День недели");
        dayPanel.add(weekdayLabel, new AbsoluteConstraints(10, 10, 90, 20));

        getContentPane().add(dayPanel, new AbsoluteConstraints(10, 180, 260, 160));
        getContentPane().add(topSeparator, new AbsoluteConstraints(10, 30, 570, 10));
        getContentPane().add(bottomSeparator, new AbsoluteConstraints(10, 340, 570, 10));

        okButton.setFont(new Font("Tahoma", 0, 12));
        okButton.setText("ОК");
        okButton.addActionListener(new RecurringEventOkListener(this));
        getContentPane().add(okButton, new AbsoluteConstraints(350, 350, 230, -1));

        repetitionLabel.setFont(new Font("Tahoma", 0, 12));
        repetitionLabel.setText("Тип повторения");
        getContentPane().add(repetitionLabel, new AbsoluteConstraints(10, 160, 110, 20));

        beginCalendarButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png")));
        beginCalendarButton.setPreferredSize(new Dimension(23, 23));
        beginCalendarButton.addActionListener(new RecurringBeginCalendarListener(this));
        getContentPane().add(beginCalendarButton, new AbsoluteConstraints(220, 99, -1, -1));

        endCalendarButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png")));
        endCalendarButton.setPreferredSize(new Dimension(23, 23));
        endCalendarButton.addActionListener(new RecurringEndCalendarListener(this));
        getContentPane().add(endCalendarButton, new AbsoluteConstraints(380, 99, -1, -1));

        pack();
    }

    void onEndDateEntered(ActionEvent event) {
    }

    void onBeginDateEntered(ActionEvent event) {
    }

    final void onFebruaryChanged(ActionEvent event) {
    }

    final void onTuesdayChanged(ActionEvent event) {
    }

    final void onRepetitionChanged(ActionEvent event) {
        updateVisibility();
    }

    /**
     * CaseHistoryUtil.commitAllFields runs before findError, so validation and every read below
     * come after that step.
     */
    final void onOkClicked(ActionEvent actionEvent) {
        CaseHistoryUtil.commitAllFields(components);
        String error = findError();
        // When MsgboxQuestion returns 1 the dialog is disposed with nothing written back and
        // confirmed still false; any other answer returns to the form with its contents unchanged.
        if (error != null) {
            if (SUtil.MsgboxQuestion(
                    this,
                    "Выявлены ошибки при заполнении события: " + error,
                    new String[]{"Выйти без сохранения", "Отмена"}) == 1) {
                dispose();
            }

            return;
        }

        event.setEventName(nameField.getText());
        event.setNote(noteField.getText());
        event.setDateBegin(beginDateField.getDateValue());
        event.setDateEnd(endDateField.getDateValue());
        event.setBeginTime(beginTimeField.getDateValue());
        event.setEndTime(endTimeField.getDateValue());
        event.setTypeRepetition(repetitionType.getSelectedIndex());
        // Both masks are stored whatever the type, so a daily event still carries the current box
        // states, for example "0000000" and "000000000000" when nothing is ticked.
        event.setDay(getWeekdayMask());
        event.setMonth(getMonthMask());

        // confirmed is set before dispose so it already reads true when the blocked edit call
        // returns to its caller.
        confirmed = true;
        dispose();
    }

    /**
     * Both calendar buttons share one SOptionPane helper and differ only in the date field passed
     * as the target.
     */
    final void onBeginCalendarClicked(ActionEvent event) {
        SOptionPane.setDateFromCalendarInField(this, beginDateField);
    }

    final void onEndCalendarClicked(ActionEvent event) {
        SOptionPane.setDateFromCalendarInField(this, endDateField);
    }

    private JButton endCalendarButton;
    private JButton beginCalendarButton;
    private JButton okButton;
    private JCheckBox mondayBox;
    private JCheckBox tuesdayBox;
    private JCheckBox wednesdayBox;
    private JCheckBox thursdayBox;
    private JCheckBox fridayBox;
    private JCheckBox saturdayBox;
    private JCheckBox sundayBox;
    private JComboBox repetitionType;
    private JLabel toLabel;
    private JLabel titleLabel;
    private JLabel noteLabel;
    private JLabel repetitionLabel;
    private JLabel endTimeLabel;
    private JLabel weekdayLabel;
    private JLabel monthLabel;
    private JLabel nameLabel;
    private JLabel eventFromLabel;
    private JLabel startTimeLabel;
    private JSeparator topSeparator;
    private JSeparator bottomSeparator;
    private JCheckBox januaryBox;
    private JCheckBox octoberBox;
    private JCheckBox novemberBox;
    private JCheckBox decemberBox;
    private JCheckBox februaryBox;
    private JCheckBox marchBox;
    private JCheckBox aprilBox;
    private JCheckBox mayBox;
    private JCheckBox juneBox;
    private JCheckBox julyBox;
    private JCheckBox augustBox;
    private JCheckBox septemberBox;
    private JPanel monthPanel;
    private JPanel dayPanel;
    private SDataTextField beginDateField;
    private SDataTextField endDateField;
    private JTextField nameField;
    private STimeTextField beginTimeField;
    private STimeTextField endTimeField;
    private JTextField noteField;
}
