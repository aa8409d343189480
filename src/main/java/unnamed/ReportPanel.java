/*
 * Swing form where the user picks a report type, a date interval and a cabinet or doctor, then
 * creates the report. Small listener classes forward button, combo and list events to the on
 * methods here. The interval caption in intervalText is shared state: the range dialog or the
 * calendar buttons update it. onCreateReport passes the caption with the parsed start and end
 * dates to DoctorReport or CabinetReport. The cabinet and doctor selectors start disabled, and
 * clicking a report type enables one of them.
 */
package unnamed;

import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;

public class ReportPanel extends JPanel {

    /**
     * Caption written to the report's INTERVAL field; it stays empty until a range is chosen or
     * both dates are set.
     */
    private String intervalText = "";
    private Window window;
    private JButton startDateButton;
    private JButton endDateButton;
    private JButton createReportButton;
    private JButton chooseIntervalButton;
    private JComboBox cabinetBox, doctorBox;
    private JLabel reportTypeLabel;
    private JLabel generationLabel;
    private JLabel specialistLabel;
    private JLabel coverageLabel, titleLabel, endDateLabel, startDateLabel;
    private JScrollPane scrollPane;
    private JSeparator reportTypeSeparator, titleSeparator, intervalSeparator;
    private JSeparator generationSeparator;
    private JLabel cabinetLabel, doctorLabel;
    private JList reportTypeList;
    private SDataTextField startDateField;
    private SDataTextField endDateField;

    /**
     * Creates new form ReportPanel
     */
    public ReportPanel(Window window) {
        // Must run first, because every component field used below is null until initComponents
        // creates it.
        initComponents();
        this.window = window;
        // Each date field gets its own InterformRelay, bound to this panel, as its change
        // listener.
        startDateField.setChangeListener(new InterformRelay(this));
        endDateField.setChangeListener(new InterformRelay(this));

        // The selection logic below works on whatever items cabinetBox holds after this call.
        new ComponentsManager(this).fillComboBoxModel(new CabinetListModel2(false));
        LoginSession inst = LoginSession.getInstance();
        Doctor savedDoc = inst.getDoctor();
        // With a surname of admin or an empty session cabinet name, the first cabinet is
        // preselected. Otherwise the session's cabinet name is selected by value, which changes
        // the selection only if an equal item exists.
        if (cabinetBox.getItemCount() > 0) {
            if (savedDoc.getSurname().equals("admin") || inst.getCabinetName2().isEmpty()) {
                cabinetBox.setSelectedIndex(0);
            } else {
                cabinetBox.setSelectedItem(inst.getCabinetName2());
            }
        }
        // Both selectors stay disabled until onReportTypeClick enables the one that matches the
        // chosen report.
        doctorBox.setModel(new DoctorComboModel3());
        cabinetLabel.setEnabled(false);
        cabinetBox.setEnabled(false);
        doctorLabel.setEnabled(false);
        doctorBox.setEnabled(false);
    }

    /**
     * Builds the caption from both fields' string values, or clears it when either field is empty,
     * so a half-filled range never leaves an old caption behind.
     */
    final void updateIntervalText() {
        if ((!startDateField.isEmpty()) && (!endDateField.isEmpty())) {
            intervalText = "c " + startDateField.getStringValue() + " по " + endDateField.getStringValue();
        } else {
            intervalText = "";
        }
    }

    // 12 - doctor report, 16 - cabinet report, 10 - nothing selected
    public int getReportCode() {
        // The index order follows ReportTypeListModel's names; with no selection getSelectedIndex
        // returns -1, which falls to the default.
        switch (reportTypeList.getSelectedIndex()) {
            case 0:
                return 12;
            case 1:
                return 16;
            default:
                return 10;
        }
    }

    /**
     * Parses the field's value text with SUtil.getStringDate; the value must be non-null, which
     * onCreateReport checks before calling either getter.
     */
    public Date getStartDate() {
        return SUtil.getStringDate(startDateField.getValue().toString());
    }

    public Date getEndDate() {
        return SUtil.getStringDate(endDateField.getValue().toString());
    }
    /**
     * Lays the form out with AbsoluteLayout in pixel coordinates and wires each control to its
     * forwarding listener.
     */
    private void initComponents() {
        titleLabel = new JLabel();
        titleSeparator = new JSeparator();
        reportTypeLabel = new JLabel();
        scrollPane = new JScrollPane();
        reportTypeList = new JList<String>();
        reportTypeSeparator = new JSeparator();
        specialistLabel = new JLabel();
        chooseIntervalButton = new JButton();
        startDateLabel = new JLabel();
        startDateField = new SDataTextField();
        startDateButton = new JButton();
        endDateLabel = new JLabel();
        endDateField = new SDataTextField();
        endDateButton = new JButton();
        intervalSeparator = new JSeparator();
        generationLabel = new JLabel();
        createReportButton = new JButton();
        generationSeparator = new JSeparator();
        cabinetBox = new JComboBox<String>();
        coverageLabel = new JLabel();
        doctorBox = new JComboBox<String>();
        cabinetLabel = new JLabel();
        doctorLabel = new JLabel();

        // Minimum and preferred size are equal, so the panel asks for the same 1005 by 670 area
        // that the absolute coordinates below assume.
        setMinimumSize(new Dimension(1005, 670));
        setPreferredSize(new Dimension(1005, 670));
        setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        titleLabel.setText("Отчетные формы");
        add(titleLabel, new AbsoluteConstraints(10, 10, 270, -1));
        add(titleSeparator, new AbsoluteConstraints(10, 50, 960, 10));

        reportTypeLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        reportTypeLabel.setForeground(new Color(0, 51, 102));
        reportTypeLabel.setText("Вид отчета");
        add(reportTypeLabel, new AbsoluteConstraints(10, 60, 200, 20));

        reportTypeList.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // The list allows a single selection only, so getReportCode always reads one index.
        reportTypeList.setModel(new ReportTypeListModel(this));
        reportTypeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A mouse listener, not a selection listener, enables the cabinet and doctor selectors.
        reportTypeList.addMouseListener(new ReportTypeMouseListener(this));
        scrollPane.setViewportView(reportTypeList);

        add(scrollPane, new AbsoluteConstraints(10, 90, 790, 140));
        add(reportTypeSeparator, new AbsoluteConstraints(10, 240, 960, 10));

        specialistLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        specialistLabel.setForeground(new Color(0, 51, 102));
        specialistLabel.setText("Специалист");
        add(specialistLabel, new AbsoluteConstraints(10, 250, 200, 20));

        chooseIntervalButton.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        chooseIntervalButton.setText("Выбрать интервал...");
        chooseIntervalButton.addActionListener(new ChooseIntervalListener(this));
        add(chooseIntervalButton, new AbsoluteConstraints(10, 360, -1, -1));

        startDateLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        startDateLabel.setText("начальная дата");
        add(startDateLabel, new AbsoluteConstraints(10, 400, -1, 20));

        startDateField.setFont(new Font("Tahoma", 0, 12));
        startDateField.setMinimumSize(new Dimension(110, 21));
        startDateField.setName("DATE_CREATE");
        startDateField.setPreferredSize(new Dimension(110, 21));
        add(startDateField, new AbsoluteConstraints(120, 400, 80, 21));

        startDateButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png")));
        startDateButton.setMinimumSize(new Dimension(23, 23));
        startDateButton.setName("BTN_DATE_CREATE");
        startDateButton.setPreferredSize(new Dimension(23, 23));
        startDateButton.addActionListener(new StartCalendarListener(this));
        add(startDateButton, new AbsoluteConstraints(200, 399, -1, -1));

        endDateLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        endDateLabel.setText("конечная дата");
        add(endDateLabel, new AbsoluteConstraints(310, 400, -1, 22));

        endDateField.setFont(new Font("Tahoma", 0, 12));
        endDateField.setMinimumSize(new Dimension(110, 21));
        endDateField.setName("DATE_CREATE");
        endDateField.setPreferredSize(new Dimension(110, 21));
        add(endDateField, new AbsoluteConstraints(420, 400, 80, 21));

        endDateButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png")));
        endDateButton.setMinimumSize(new Dimension(23, 23));
        endDateButton.setName("BTN_DATE_CREATE");
        endDateButton.setPreferredSize(new Dimension(23, 23));
        endDateButton.addActionListener(new EndCalendarListener(this));
        add(endDateButton, new AbsoluteConstraints(500, 399, -1, -1));
        add(intervalSeparator, new AbsoluteConstraints(10, 310, 960, 10));

        generationLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        generationLabel.setForeground(new Color(0, 51, 102));
        generationLabel.setText("Генерация отчета");
        add(generationLabel, new AbsoluteConstraints(10, 450, 200, 20));

        createReportButton.setFont(new Font("Tahoma", 0, 12));
        createReportButton.setText("Создать отчет");
        createReportButton.setName("BTN_EXCEL");
        createReportButton.addActionListener(new CreateReportListener(this));
        add(createReportButton, new AbsoluteConstraints(10, 490, 280, 30));
        add(generationSeparator, new AbsoluteConstraints(10, 440, 960, 10));

        cabinetBox.setFont(new Font("Tahoma", 0, 12));
        cabinetBox.setModel(new DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        cabinetBox.setName("CABINET");
        cabinetBox.addActionListener(new CabinetChangeListener(this));
        add(cabinetBox, new AbsoluteConstraints(90, 280, 330, -1));

        coverageLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        coverageLabel.setForeground(new Color(0, 51, 102));
        coverageLabel.setText("Интервал охвата");
        add(coverageLabel, new AbsoluteConstraints(10, 320, 200, 20));

        doctorBox.setFont(new Font("Tahoma", 0, 12));
        doctorBox.setName("DOCTOR");
        // doctorBox actions go to an ActionRelay bound to this panel rather than to a dedicated
        // forwarding class.
        doctorBox.addActionListener(new ActionRelay(this));
        add(doctorBox, new AbsoluteConstraints(560, 280, 250, -1));

        cabinetLabel.setFont(new Font("Tahoma", 1, 13));
        cabinetLabel.setText("Кабинет");
        cabinetLabel.setName("LBL_MONTH");
        add(cabinetLabel, new AbsoluteConstraints(10, 280, 70, 20));

        doctorLabel.setFont(new Font("Tahoma", 1, 13));
        doctorLabel.setText("Врач");
        doctorLabel.setName("LBL_MONTH");
        add(doctorLabel, new AbsoluteConstraints(500, 280, 70, 20));
    }

    /**
     * Reads the dialog's results after showDialog returns. intervalText always takes the dialog's
     * range text, while each date field changes only when the dialog returns a non-empty string
     * for it.
     */
    void onChooseInterval(ActionEvent evt) {
        DateRangeDialog dialog = new DateRangeDialog(window);
        dialog.showDialog();
        String sdate = dialog.getStartDate();
        String edate = dialog.getEndDate();
        intervalText = dialog.getSelectedRange();
        if (!sdate.isEmpty()) {
            startDateField.setValue(sdate);
        }
        if (!edate.isEmpty()) {
            endDateField.setValue(edate);
        }
    }

    final void onStartCalendar(ActionEvent evt) {

        // The caption is rebuilt only when the calendar helper reports that it set a date in the
        // field.
        if (SOptionPane.setDateFromCalendarInField(window, startDateField)) {
            updateIntervalText();
        }
    }

    final void onEndCalendar(ActionEvent evt) {
        if (SOptionPane.setDateFromCalendarInField(window, endDateField)) {
            updateIntervalText();
        }
    }

    /**
     * The checks run in order: a report type, both dates, then the doctor or cabinet that the type
     * needs. The first failure shows a message and returns without building anything.
     */
    final void onCreateReport(ActionEvent evt) {
        if (getReportCode() == 10) {
            SOptionPane.msgbox(window, "Не выбрана отчетная форма");
            return;
        }
        if (startDateField.getValue() == null || endDateField.getValue() == null) {
            SOptionPane.msgbox(window, "Не задан интервал");
            return;
        }
        // Index -1 means the combo has no selection; a disabled combo that still has a selection
        // passes this check.
        if (getReportCode() == 12 && doctorBox.getSelectedIndex() == -1) {
            SOptionPane.msgbox(window, "Не выбран врач");
            return;
        }

        if (getReportCode() == 16 && cabinetBox.getSelectedIndex() == -1) {
            SOptionPane.msgbox(window, "Не выбран кабинет");
            return;
        }
        switch (getReportCode()) {
            case 12:
                // Relies on the doctor combo model holding Doctor objects; the cast fails
                // otherwise.
                Doctor currentDoctor = (Doctor) doctorBox.getSelectedItem();
                DoctorReport report = new DoctorReport(window, currentDoctor);
                report.generateReport(getStartDate(), getEndDate(), intervalText);
                break;
            case 16:
                // Looks up the cabinet entity by its displayed name; CabinetReport accepts a null
                // result and then skips the CABINET field.
                Cabinet cabinet = HospitalDao.findCabinetByName(cabinetBox.getSelectedItem().toString());
                CabinetReport cabinetreport = new CabinetReport(window, cabinet);
                cabinetreport.generateReport(getStartDate(), getEndDate(), intervalText);
                break;
            default:
        }
    }

    final void onCabinetChanged(ActionEvent e) {
    }

    final void onDoctorChanged(ActionEvent e) {
    }

    /**
     * Triggered on mouse press; enables only the selector the chosen report needs, and changes
     * nothing when code 10 means no report is selected.
     */
    void onReportTypeClick(MouseEvent e) {
        if (getReportCode() == 16) {
            cabinetLabel.setEnabled(true);
            cabinetBox.setEnabled(true);
            doctorLabel.setEnabled(false);
            doctorBox.setEnabled(false);
        } else if (getReportCode() == 12) {
            cabinetLabel.setEnabled(false);
            cabinetBox.setEnabled(false);
            doctorLabel.setEnabled(true);
            doctorBox.setEnabled(true);
        }
    }
}
