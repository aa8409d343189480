/*
 * Modal dialog for editing the patient search criteria kept in a PatientFilter: surname, card
 * number, diagnosis codes, birth and visit date ranges, cabinet, treating doctor and a
 * deleted-case flag. The constructor builds the absolutely positioned form, installs
 * DoctorComboModel and copies the filter's current values into the widgets. Small listener classes
 * route button and combo events to the package-private on* handlers. Only onOk writes the widgets
 * back into the same PatientFilter and calls its applyToForm. Closing the window, Clear, and the
 * calendar and interval buttons change only the widgets. Callers use open and then isConfirmed.
 */
package unnamed;

import casehistory.entity.wards.Doctor;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;

public class FilterDialog2 extends JDialog {
    /**
     * Obtained from PatientFilter.getInstance(). fillFields reads it at construction, and saveTo
     * writes into this same object on OK.
     */
    private final PatientFilter params;
    /**
     * Set true only in onOk and reset by open, so reopening the dialog and closing it without OK
     * reports false.
     */
    private boolean confirmed = false;
    private JButton birthFromButton;
    private JButton visitStartButton;
    private JButton clearButton;
    private JButton birthToButton;
    private JButton visitEndButton;
    private JButton chooseIntervalButton;
    private JButton okButton;
    /**
     * Replaced in the constructor by a DoctorComboModel, so its items are Doctor objects or null,
     * not the strings given in initComponents.
     */
    private JComboBox doctorCombo;
    private JComboBox wardCombo;
    private JLabel diagnosisHintLabel;
    private JLabel diagnosisCodeLabel;
    private JLabel doctorLabel;
    private JLabel wardLabel;
    private JLabel cardNumberLabel;
    private JLabel birthFromLabel;
    private JLabel filterLabel;
    private JLabel visitEndLabel;
    private JLabel visitStartLabel;
    private JLabel surnameLabel;
    private JLabel toLabel;
    private JSeparator headerSeparator;
    private JSeparator filterSeparator;
    private JSeparator dateSeparator;
    private JSeparator okSeparator;
    private JSeparator diagnosisSeparator;
    private JSeparator deletedSeparator;
    private JCheckBox deletedCaseCheckBox;
    /**
     * The four date fields hold text: fillFields puts formatted dates in, and saveTo parses
     * non-empty text back with SUtil.stringToDate.
     */
    private SDataTextField birthFromField;
    private SDataTextField visitStartField;
    private SDataTextField birthToField;
    private SDataTextField visitEndField;
    private JTextField diagnosisCodeField;
    private JTextField cardNumberField;
    private JTextField surnameField;
    public FilterDialog2(Window owner) {
        // Document modality blocks the other windows of the owner's document while this dialog is
        // shown, and makes setVisible(true) in open wait until it closes.
        super(owner, Dialog.ModalityType.DOCUMENT_MODAL);
        
        // Must come first, because every widget used below, including doctorCombo and the date
        // fields, is created in initComponents.
        initComponents();
        // Installed after initComponents, which gave the combo a string model. From here on the
        // combo lists a null entry followed by the doctors.
        doctorCombo.setModel(new DoctorComboModel());
        // Comes after the pack at the end of initComponents, so centering on the owner uses the
        // final dialog size.
        setLocationRelativeTo(owner);
        
        params = PatientFilter.getInstance();
        ComponentsManager manager = new ComponentsManager(this);
        manager.fillComboBoxModel(new WardListModel2(this));
        
        // Runs last, so the doctor selection goes into DoctorComboModel and the widgets show the
        // filter's current values.
        fillFields(params);
    }
    
    public void open() {
        // Cleared before showing so a previous OK does not carry over. The call below returns only
        // after the dialog closes, and isConfirmed then holds the result of this run.
        confirmed = false;
        
        setVisible(true);
    }
    
    private void fillFields(PatientFilter params) {
        // JTextField.setText treats null as empty, so a missing surname, card number or diagnosis
        // code shows as a blank field.
        surnameField.setText(params.getSurname());
        cardNumberField.setText(params.getCardNumber());
        diagnosisCodeField.setText(params.getDiagnosisCode());
        
        // Null dates are skipped, which leaves that date field untouched.
        if(params.getBirthDateFrom() != null) {
            birthFromField.setValue(formatDate(params.getBirthDateFrom()));
        }

        if(params.getBirthDateTo() != null) {
            birthToField.setValue(formatDate(params.getBirthDateTo()));
        }

        if(params.getVisitDateFrom() != null) {
            visitStartField.setValue(formatDate(params.getVisitDateFrom()));
        }

        if(params.getVisitDateTo() != null) {
            visitEndField.setValue(formatDate(params.getVisitDateTo()));
        }

        // The cabinet is selected by value. An uneditable JComboBox keeps its current selection
        // when the value equals none of its items.
        wardCombo.setSelectedItem(params.getCabinet());
        
        Integer doctorId = params.getDoctorId();
        // With no stored doctor id nothing is selected here, so the combo keeps the model's
        // initial null selection.
        if(doctorId != null) {
            Doctor doctor = HospitalDao.findDoctor(doctorId);
            doctorCombo.setSelectedItem(doctor);
        }
        
        if(params.getDeleted()) {
            deletedCaseCheckBox.setSelected(true);
        } else {
            deletedCaseCheckBox.setSelected(false);
        }
    }
        
    /**
     * Uses the default locale's MEDIUM date style and returns an empty string for a null date. The
     * text produced here is what saveTo later hands to SUtil.stringToDate.
     */
    private String formatDate(Date date) {
        if(date == null) 
            return "";
        
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    /**
     * Resets only the widgets. The PatientFilter keeps its values until OK runs saveTo, so closing
     * the dialog after Clear changes nothing.
     */
    private void clearFields() {
        surnameField.setText("");
        cardNumberField.setText("");
        
        // Empty text makes saveTo store null for each of these dates.
        birthFromField.setValue("");
        birthToField.setValue("");
        
        visitStartField.setValue("");
        visitEndField.setValue("");

        diagnosisCodeField.setText("");
        // Selects the first ward item, whose toString saveTo then stores as the cabinet.
        wardCombo.setSelectedIndex(0);
        
        deletedCaseCheckBox.setSelected(false);
        // Index 0 always exists because DoctorComboModel puts a null entry first even when no
        // doctors are listed. Selecting it makes saveTo clear the doctor id.
        doctorCombo.setSelectedIndex(0);
    }
    
    /**
     * Copies every widget into params, then calls applyToForm once all setters have run. Text
     * fields are stored as typed, so a blank field becomes an empty string, not null.
     */
    private void saveTo(PatientFilter params) {
        params.setSurname(surnameField.getText());
        params.setCardNumber(cardNumberField.getText());
        params.setDiagnosisCode(diagnosisCodeField.getText());
        
        // A date is parsed only when the field's value is non-null and its text is non-empty;
        // otherwise the bound is cleared. For example, a blank visit end field leads to
        // setVisitDateTo(null).
        if(birthFromField.getValue() != null && !birthFromField.getValue().toString().isEmpty()) { 
            params.setBirthDateFrom(SUtil.stringToDate(birthFromField.getValue().toString()));
        } else {
            // The cast makes the call resolve to the Date-typed setter.
            params.setBirthDateFrom((Date) null);
        }

        if(birthToField.getValue() != null && !birthToField.getValue().toString().isEmpty()) { 
            params.setBirthDateTo(SUtil.stringToDate(birthToField.getValue().toString()));
        } else {
            params.setBirthDateTo((Date) null);
        }

        if(visitStartField.getValue() != null && !visitStartField.getValue().toString().isEmpty()) {
            params.setVisitDateFrom(SUtil.stringToDate(visitStartField.getValue().toString()));
        } else {
            params.setVisitDateFrom((Date) null);
        }
        
        if(visitEndField.getValue() != null && !visitEndField.getValue().toString().isEmpty()) {
            params.setVisitDateTo(SUtil.stringToDate(visitEndField.getValue().toString()));
        } else {
            params.setVisitDateTo((Date) null);
        }
        
        // With no ward selected the cabinet is not written, so params keeps its previous cabinet.
        if(wardCombo.getSelectedItem() != null) {
            params.setCabinet(wardCombo.getSelectedItem().toString());
        }
        
        // A null selection, including the leading null entry of DoctorComboModel, clears the
        // doctor id; a selected Doctor stores its getId().
        if(doctorCombo.getSelectedItem() != null) {
            Doctor doctor = (Doctor)doctorCombo.getSelectedItem();
            if(doctor != null) {
                params.setDoctorId(doctor.getId());
            } else {
                params.setDoctorId((Integer)null);
            }
        } else {
            params.setDoctorId((Integer)null);
        }
        
        if(deletedCaseCheckBox.isSelected()) {
            params.setDeleted(true);
        } else {
            params.setDeleted(false);
        }

        // Runs after every setter above, so it works on the fully updated filter.
        params.applyToForm();
    }
    
    /**
     * Meaningful once open has returned: true only if OK was pressed during that run.
     */
    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        surnameField = new JTextField();
        visitStartLabel = new JLabel();
        visitEndLabel = new JLabel();
        chooseIntervalButton = new JButton();
        filterLabel = new JLabel();
        headerSeparator = new JSeparator();
        filterSeparator = new JSeparator();
        dateSeparator = new JSeparator();
        okButton = new JButton();
        surnameLabel = new JLabel();
        okSeparator = new JSeparator();
        cardNumberField = new JTextField();
        diagnosisSeparator = new JSeparator();
        diagnosisCodeLabel = new JLabel();
        toLabel = new JLabel();
        doctorCombo = new JComboBox<>();
        doctorLabel = new JLabel();
        wardLabel = new JLabel();
        wardCombo = new JComboBox<>();
        birthFromLabel = new JLabel();
        clearButton = new JButton();
        deletedSeparator = new JSeparator();
        deletedCaseCheckBox = new JCheckBox();
        cardNumberLabel = new JLabel();
        diagnosisCodeField = new JTextField();
        diagnosisHintLabel = new JLabel();
        birthFromField = new SDataTextField();
        birthFromButton = new JButton();
        birthToButton = new JButton();
        birthToField = new SDataTextField();
        visitStartField = new SDataTextField();
        visitStartButton = new JButton();
        visitEndField = new SDataTextField();
        visitEndButton = new JButton();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(865, 370));
        setPreferredSize(new Dimension(835, 350));
        // AbsoluteLayout places each component at the given x and y. A width or height of -1 means
        // the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        surnameField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(surnameField, new AbsoluteConstraints(80, 50, 170, -1));

        visitStartLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        visitStartLabel.setText("Дата посещения в интервале: начальная дата");
        getContentPane().add(visitStartLabel, new AbsoluteConstraints(20, 150, 280, 22));

        visitEndLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        visitEndLabel.setText("конечная дата");
        getContentPane().add(visitEndLabel, new AbsoluteConstraints(450, 150, -1, 22));

        chooseIntervalButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        chooseIntervalButton.setText("Выбрать интервал...");
        chooseIntervalButton.addActionListener(new IntervalChooseListener(this));
        getContentPane().add(chooseIntervalButton, new AbsoluteConstraints(690, 150, -1, -1));

        filterLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        filterLabel.setText("Фильтр");
        getContentPane().add(filterLabel, new AbsoluteConstraints(10, 10, 80, 30));
        getContentPane().add(headerSeparator, new AbsoluteConstraints(10, 40, 830, 10));
        getContentPane().add(filterSeparator, new AbsoluteConstraints(10, 90, 830, 10));
        getContentPane().add(dateSeparator, new AbsoluteConstraints(10, 190, 830, 10));

        okButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("OK");
        okButton.addActionListener(new OkButtonListener4(this));
        getContentPane().add(okButton, new AbsoluteConstraints(590, 300, 250, -1));

        surnameLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        surnameLabel.setText("Фамилия");
        getContentPane().add(surnameLabel, new AbsoluteConstraints(20, 50, 80, 20));
        getContentPane().add(okSeparator, new AbsoluteConstraints(10, 290, 830, 10));

        cardNumberField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(cardNumberField, new AbsoluteConstraints(120, 100, 110, -1));
        getContentPane().add(diagnosisSeparator, new AbsoluteConstraints(10, 140, 830, 10));

        diagnosisCodeLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        diagnosisCodeLabel.setText("Код диагноза");
        getContentPane().add(diagnosisCodeLabel, new AbsoluteConstraints(20, 200, 90, 20));

        toLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        toLabel.setText("по");
        getContentPane().add(toLabel, new AbsoluteConstraints(710, 50, 30, 20));

        doctorCombo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // The constructor replaces this model with DoctorComboModel after initComponents returns.
        doctorCombo.setModel(new DefaultComboBoxModel<>(new String[] { "-", "выписан", "умер", "переведен" }));
        getContentPane().add(doctorCombo, new AbsoluteConstraints(600, 250, 240, -1));

        doctorLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        doctorLabel.setText("Лечащий врач");
        getContentPane().add(doctorLabel, new AbsoluteConstraints(510, 250, 100, 20));

        wardLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        wardLabel.setText("Кабинет");
        getContentPane().add(wardLabel, new AbsoluteConstraints(270, 100, 80, 20));

        wardCombo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // These are the ward combo's initial items; the constructor then passes a WardListModel2
        // to ComponentsManager.fillComboBoxModel.
        wardCombo.setModel(new DefaultComboBoxModel<>(new String[] { "-", "выписан", "умер", "переведен" }));
        wardCombo.setName("WARD"); // NOI18N
        wardCombo.addItemListener(new WardItemListener(this));
        getContentPane().add(wardCombo, new AbsoluteConstraints(350, 100, 300, -1));

        birthFromLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        birthFromLabel.setText("Дата рождения в интервале с ");
        getContentPane().add(birthFromLabel, new AbsoluteConstraints(400, 50, 180, 20));

        clearButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // getResource returns null when an image is missing from the classpath, and the ImageIcon
        // constructor then throws, so every icon file used here must be packaged.
        clearButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit-clear_16.png"))); // NOI18N
        clearButton.setText("Очистить");
        clearButton.setPreferredSize(new Dimension(107, 23));
        clearButton.addActionListener(new ClearButtonListener3(this));
        getContentPane().add(clearButton, new AbsoluteConstraints(710, 10, 130, -1));
        getContentPane().add(deletedSeparator, new AbsoluteConstraints(10, 240, 830, 10));

        deletedCaseCheckBox.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        deletedCaseCheckBox.setText("Удаленный случай");
        getContentPane().add(deletedCaseCheckBox, new AbsoluteConstraints(20, 250, -1, -1));

        cardNumberLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        cardNumberLabel.setText("Номер карты");
        getContentPane().add(cardNumberLabel, new AbsoluteConstraints(20, 100, 100, 20));

        diagnosisCodeField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(diagnosisCodeField, new AbsoluteConstraints(110, 200, 340, -1));

        diagnosisHintLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        diagnosisHintLabel.setText("<html>Коды диагнозов и интервалы кодов диагноза разделяются запятыми (K24, G23.5 - H56.6, K34.5) </html>");
        getContentPane().add(diagnosisHintLabel, new AbsoluteConstraints(480, 200, 360, 30));

        birthFromField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        birthFromField.setName("DATE_DIAG_CLIN_CURRENT"); // NOI18N
        getContentPane().add(birthFromField, new AbsoluteConstraints(580, 50, 80, -1));

        birthFromButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        birthFromButton.setName("BTN_DATE_DIAGNOSIS_CLIN"); // NOI18N
        // The calendar buttons get a fixed 23x23 preferred size, which their -1 constraints then
        // use.
        birthFromButton.setPreferredSize(new Dimension(23, 23));
        birthFromButton.addActionListener(new BirthFromCalendarListener(this));
        getContentPane().add(birthFromButton, new AbsoluteConstraints(660, 49, -1, -1));

        birthToButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        birthToButton.setName("BTN_DATE_DIAGNOSIS_CLIN"); // NOI18N
        birthToButton.setPreferredSize(new Dimension(23, 23));
        birthToButton.addActionListener(new BirthToCalendarListener(this));
        getContentPane().add(birthToButton, new AbsoluteConstraints(810, 49, -1, -1));

        birthToField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        birthToField.setName("DATE_DIAG_CLIN_CURRENT"); // NOI18N
        getContentPane().add(birthToField, new AbsoluteConstraints(730, 50, 80, -1));

        visitStartField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        visitStartField.setName("DATE_DIAG_CLIN_CURRENT"); // NOI18N
        getContentPane().add(visitStartField, new AbsoluteConstraints(310, 150, 80, -1));

        visitStartButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        visitStartButton.setName("BTN_DATE_DIAGNOSIS_CLIN"); // NOI18N
        visitStartButton.setPreferredSize(new Dimension(23, 23));
        visitStartButton.addActionListener(new VisitStartCalendarListener(this));
        getContentPane().add(visitStartButton, new AbsoluteConstraints(390, 149, -1, -1));

        visitEndField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        visitEndField.setName("DATE_DIAG_CLIN_CURRENT"); // NOI18N
        getContentPane().add(visitEndField, new AbsoluteConstraints(540, 150, 80, -1));

        visitEndButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        visitEndButton.setName("BTN_DATE_DIAGNOSIS_CLIN"); // NOI18N
        visitEndButton.setPreferredSize(new Dimension(23, 23));
        visitEndButton.addActionListener(new VisitEndCalendarListener(this));
        getContentPane().add(visitEndButton, new AbsoluteConstraints(620, 149, -1, -1));

        // pack sizes the dialog to its preferred 835x350, but Window enlarges any dimension below
        // the minimum, so the dialog opens at 865x370.
        pack();
    }

    void onChooseInterval(ActionEvent ev) {
        // The range dialog is given this dialog as parent, and its results are read after
        // showDialog returns.
        DateRangeDialog dlg = new DateRangeDialog(this);
        dlg.showDialog();
        String startDate = dlg.getStartDate();
        String endDate = dlg.getEndDate();
        
        // An empty start or end leaves that field as it was, so picking only a start date keeps
        // the current end date.
        if(!startDate.isEmpty()) {
            visitStartField.setValue(startDate);
        }
        
        if(!endDate.isEmpty()) {
            visitEndField.setValue(endDate);
        }
    }

    void onOk(ActionEvent evt) {
        // Order matters: the filter is written before confirmed is set and the dialog is disposed.
        // If saveTo throws, neither later step runs and the dialog stays open.
        saveTo(params);

        confirmed = true;

        dispose();
    }

    void onWardChanged(ItemEvent ev) {

    }

    final void onClear(ActionEvent evt) {
        clearFields();
    }

    final void onBirthFromCalendar(ActionEvent evt) {
        // Each calendar handler passes this dialog as parent, together with its own date field, to
        // SOptionPane.setDateFromCalendarInField.
        SOptionPane.setDateFromCalendarInField(this, birthFromField);
    }

    final void onBirthToCalendar(ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(this, birthToField);
    }

    final void onVisitStartCalendar(ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(this, visitStartField);
    }

    final void onVisitEndCalendar(ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(this, visitEndField);
    }
}
