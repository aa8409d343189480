/*
 * Modal dialog for editing filter criteria: surname, a birth-date range, a registration-date range
 * and diagnosis codes. The constructor takes the state from FilterState.getInstance and copies its
 * values into the fields. Values are written back only when OK is pressed: okButtonActionPerformed
 * calls applyFilter, which sets and saves the criteria, then marks the dialog confirmed and
 * disposes it. Callers open it with showDialog, which resets confirmed and shows the modal dialog,
 * and then ask isConfirmed whether OK was pressed. Small listener classes forward each button
 * click to the package-private handlers here; Clear and closing the window leave the stored
 * criteria as they were.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.Window;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JDialog;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;

public class FilterDialog extends JDialog {

    /**
     * Filter state read in the constructor to fill the fields and written only by applyFilter when
     * OK is pressed.
     */
    private final FilterState criteria;
    // button click result
    private boolean confirmed = false;

    public FilterDialog(Window window) {
        // Document-modal, so setVisible(true) in showDialog does not return until the dialog is
        // hidden or disposed.
        super(window, Dialog.ModalityType.DOCUMENT_MODAL);
        // The components must exist before fillFields sets their text, so initComponents runs
        // first.
        initComponents();
        // Centred over the owning window; pack in initComponents has already set the size.
        setLocationRelativeTo(window);
        criteria = FilterState.getInstance();
        ComponentsManager mng = new ComponentsManager(this);
        // Fills combo box models through a ComponentsManager built over this dialog, using a
        // WardListModel created for it.
        mng.fillComboBoxModel(new WardListModel(this));
        fillFields(criteria);
    }

    public void showDialog() {
        // Reset so that a value left from an earlier showing cannot report OK; it becomes true
        // only in okButtonActionPerformed.
        confirmed = false;
        setVisible(true);
    }

    private void fillFields(FilterState criteria) {
        // Surname and codes are set as stored; each date field is set only for a non-null date and
        // is otherwise left as initComponents created it.
        surnameField.setText(criteria.getSurname());
        diagnosisCodeField.setText(criteria.getDiagnosisCodes());

        if (criteria.getBirthFrom() != null) {
            birthFromField.setValue(formatDate(criteria.getBirthFrom()));
        }

        if (criteria.getBirthTo() != null) {
            birthToField.setValue(formatDate(criteria.getBirthTo()));
        }

        if (criteria.getVisitFrom() != null) {
            regFromField.setValue(formatDate(criteria.getVisitFrom()));
        }

        if (criteria.getVisitTo() != null) {
            regToField.setValue(formatDate(criteria.getVisitTo()));
        }
    }

    /**
     * Null gives an empty string; otherwise the date is formatted in MEDIUM style for the default
     * locale.
     */
    private String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        return DateFormat.getDateInstance(
                DateFormat.MEDIUM).format(date);
    }

    /**
     * Only the fields are emptied. If OK is pressed afterwards, the blanks become an empty
     * surname, empty codes and four null dates.
     */
    private void clearFields() {
        surnameField.setText("");
        birthFromField.setValue("");
        birthToField.setValue("");
        regFromField.setValue("");
        regToField.setValue("");
        diagnosisCodeField.setText("");
    }

    private void applyFilter(FilterState criteria) {
        // Surname and codes are stored as the raw field text, so an empty field stores an empty
        // string and not null.
        criteria.setSurname(surnameField.getText());
        criteria.setDiagnosisCodes(diagnosisCodeField.getText());

        // A date is parsed only when the field value is non-null and its text is non-empty;
        // otherwise the bound is set to null, so a blank birthFrom field removes the lower
        // birth-date bound. The cast gives the null argument the Date type.
        if (birthFromField.getValue() != null && !birthFromField.getValue().toString().isEmpty()) {
            criteria.setBirthFrom(SUtil.stringToDate(birthFromField.getValue().toString()));
        } else {
            criteria.setBirthFrom((Date) null);
        }

        if (birthToField.getValue() != null && !birthToField.getValue().toString().isEmpty()) {
            criteria.setBirthTo(SUtil.stringToDate(birthToField.getValue().toString()));
        } else {
            criteria.setBirthTo((Date) null);
        }

        // The registration fields follow the same rule and set the visit bounds of the criteria.
        if (regFromField.getValue() != null && !regFromField.getValue().toString().isEmpty()) {
            criteria.setVisitFrom(SUtil.stringToDate(regFromField.getValue().toString()));
        } else {
            criteria.setVisitFrom(null);
        }

        if (regToField.getValue() != null && !regToField.getValue().toString().isEmpty()) {
            criteria.setVisitTo(SUtil.stringToDate(regToField.getValue().toString()));
        } else {
            criteria.setVisitTo(null);
        }
        // Saves only after all six values have been set, so one save covers the whole edited set.
        criteria.save();
    }

    /**
     * True only after OK was pressed during the latest showDialog; closing the window leaves it
     * false.
     */
    public boolean isConfirmed() {
        return confirmed;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All components are created first, then configured and placed below.
        surnameField = new javax.swing.JTextField();
        startDateLabel = new javax.swing.JLabel();
        endDateLabel = new javax.swing.JLabel();
        intervalButton = new javax.swing.JButton();
        titleLabel = new javax.swing.JLabel();
        separatorTop = new javax.swing.JSeparator();
        separatorUpper = new javax.swing.JSeparator();
        separatorMiddle = new javax.swing.JSeparator();
        okButton = new javax.swing.JButton();
        surnameLabel = new javax.swing.JLabel();
        diagnosisCodeLabel = new javax.swing.JLabel();
        toLabel = new javax.swing.JLabel();
        birthIntervalLabel = new javax.swing.JLabel();
        clearButton = new javax.swing.JButton();
        separatorLower = new javax.swing.JSeparator();
        diagnosisCodeField = new javax.swing.JTextField();
        hintLabel = new javax.swing.JLabel();
        birthFromField = new ru.medsoftpro.util.SDataTextField();
        birthFromButton = new javax.swing.JButton();
        birthToButton = new javax.swing.JButton();
        birthToField = new ru.medsoftpro.util.SDataTextField();
        regFromField = new ru.medsoftpro.util.SDataTextField();
        regFromButton = new javax.swing.JButton();
        regToField = new ru.medsoftpro.util.SDataTextField();
        regToButton = new javax.swing.JButton();

        // Closing by the window frame disposes the dialog without calling applyFilter, so both the
        // criteria and confirmed stay unchanged.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Absolute layout: the constraints give x, y, width and height, with -1 for the preferred
        // size, and pack at the end sizes the dialog.
        setMinimumSize(new java.awt.Dimension(865, 280));
        setPreferredSize(new java.awt.Dimension(835, 260));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        surnameField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(surnameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 50, 170, -1));

        startDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        startDateLabel.setText("Дата постановки на учет: начальная дата");
        getContentPane().add(startDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 280, 22));

        endDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        endDateLabel.setText("конечная дата");
        getContentPane().add(endDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 110, -1, 22));

        intervalButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        intervalButton.setText("Выбрать интервал...");
        // Each button gets its own forwarding listener: interval, OK, Clear and the four calendar
        // buttons.
        intervalButton.addActionListener(new IntervalButtonListener(this));
        getContentPane().add(intervalButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 110, -1, -1));

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        titleLabel.setText("Фильтр");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 80, 30));
        getContentPane().add(separatorTop, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 830, 10));
        getContentPane().add(separatorUpper, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 830, 10));
        getContentPane().add(separatorMiddle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 830, 10));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("OK");
        okButton.addActionListener(new FilterOkListener(this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 210, 250, -1));

        surnameLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        surnameLabel.setText("Фамилия");
        getContentPane().add(surnameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 80, 20));

        diagnosisCodeLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisCodeLabel.setText("Код диагноза");
        getContentPane().add(diagnosisCodeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 90, 20));

        toLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        toLabel.setText("по");
        getContentPane().add(toLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 50, 30, 20));

        birthIntervalLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        birthIntervalLabel.setText("Дата рождения в интервале с ");
        getContentPane().add(birthIntervalLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 50, 180, 20));

        clearButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        clearButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/edit-clear_16.png"))); // NOI18N
        clearButton.setText("Очистить");
        clearButton.setPreferredSize(new java.awt.Dimension(107, 23));
        clearButton.addActionListener(new FilterClearListener(this));
        getContentPane().add(clearButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 10, 130, -1));
        getContentPane().add(separatorLower, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 830, 10));

        diagnosisCodeField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(diagnosisCodeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 160, 340, -1));

        hintLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Shows the expected code syntax, single codes and hyphen ranges separated by commas;
        // applyFilter stores the text exactly as typed.
        hintLabel.setText("<html>Коды диагнозов и интервалы кодов диагноза разделяются запятыми (K24, G23.5 - H56.6, K34.5) </html>");
        getContentPane().add(hintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 160, 360, 30));

        birthFromField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        birthFromField.setName("DATE_DIAG_CLIN_CURRENT"); // NOI18N
        getContentPane().add(birthFromField, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 50, 80, -1));

        birthFromButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        birthFromButton.setName("BTN_DATE_DIAGNOSIS_CLIN"); // NOI18N
        birthFromButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // BirthFromListener forwards to birthFromButtonActionPerformed.
        birthFromButton.addActionListener(new BirthFromListener(this));
        getContentPane().add(birthFromButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 49, -1, -1));

        birthToButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        birthToButton.setName("BTN_DATE_DIAGNOSIS_CLIN"); // NOI18N
        birthToButton.setPreferredSize(new java.awt.Dimension(23, 23));
        birthToButton.addActionListener(new BirthToListener(this));
        getContentPane().add(birthToButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 49, -1, -1));

        birthToField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        birthToField.setName("DATE_DIAG_CLIN_CURRENT"); // NOI18N
        getContentPane().add(birthToField, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 50, 80, -1));

        regFromField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        regFromField.setName("DATE_DIAG_CLIN_CURRENT"); // NOI18N
        getContentPane().add(regFromField, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 110, 80, -1));

        regFromButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        regFromButton.setName("BTN_DATE_DIAGNOSIS_CLIN"); // NOI18N
        regFromButton.setPreferredSize(new java.awt.Dimension(23, 23));
        regFromButton.addActionListener(new RegFromListener(this));
        getContentPane().add(regFromButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 110, -1, -1));

        regToField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        regToField.setName("DATE_DIAG_CLIN_CURRENT"); // NOI18N
        getContentPane().add(regToField, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 110, 80, -1));

        regToButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        regToButton.setName("BTN_DATE_DIAGNOSIS_CLIN"); // NOI18N
        regToButton.setPreferredSize(new java.awt.Dimension(23, 23));
        regToButton.addActionListener(new RegToListener(this));
        getContentPane().add(regToButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 110, -1, -1));

        pack();
    }

    /**
     * Opens DateRangeDialog and copies its start and end into the registration fields. Both
     * getters must return non-null strings, because isEmpty is called on them.
     */
    void intervalButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        DateRangeDialog dialog = new DateRangeDialog(this);
        dialog.showDialog();
        String from = dialog.getStartDate();
        String to = dialog.getEndDate();
        // An empty result leaves that field unchanged, so choosing only a start keeps the existing
        // end date.
        if (!from.isEmpty()) {
            regFromField.setValue(from);
        }
        if (!to.isEmpty()) {
            regToField.setValue(to);
        }
    }

    void okButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Criteria are written and saved before confirmed is set and the dialog disposed, so a
        // caller resuming after showDialog sees saved criteria together with true.
        applyFilter(criteria);
        confirmed = true;
        dispose();
    }

    final void clearButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Leaves confirmed and the criteria unchanged, and the dialog stays open.
        clearFields();
    }

    final void birthFromButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Calendar owned by this dialog, applied to the lower birth-date field; applyFilter parses
        // that text later with SUtil.stringToDate.
        SOptionPane.setDateFromCalendarInField(this, birthFromField);
    }

    final void onBirthToDate(java.awt.event.ActionEvent evt)
    {
        // Same for the upper birth-date field.
        SOptionPane.setDateFromCalendarInField(this, birthToField);
    }

    final void onRegFromDate(java.awt.event.ActionEvent evt)
    {
        // Same for the lower registration-date field, which the interval button can also fill.
        SOptionPane.setDateFromCalendarInField(this, regFromField);
    }

    final void onRegToDate(java.awt.event.ActionEvent evt)
    {
        // Same for the upper registration-date field.
        SOptionPane.setDateFromCalendarInField(this, regToField);
    }

    // Variables declaration
    private javax.swing.JButton birthFromButton;
    /**
     * Its value holds a date as text, read in applyFilter with getValue().toString().
     */
    private ru.medsoftpro.util.SDataTextField birthFromField;
    private javax.swing.JLabel birthIntervalLabel;
    private javax.swing.JButton birthToButton;
    private ru.medsoftpro.util.SDataTextField birthToField;
    private javax.swing.JButton clearButton;
    private javax.swing.JTextField diagnosisCodeField;
    private javax.swing.JLabel diagnosisCodeLabel;
    private javax.swing.JLabel endDateLabel;
    private javax.swing.JLabel hintLabel;
    private javax.swing.JButton intervalButton;
    private javax.swing.JButton okButton;
    private javax.swing.JButton regFromButton;
    private ru.medsoftpro.util.SDataTextField regFromField;
    private javax.swing.JButton regToButton;
    private ru.medsoftpro.util.SDataTextField regToField;
    private javax.swing.JSeparator separatorLower;
    private javax.swing.JSeparator separatorMiddle;
    private javax.swing.JSeparator separatorTop;
    private javax.swing.JSeparator separatorUpper;
    private javax.swing.JLabel startDateLabel;
    private javax.swing.JTextField surnameField;
    private javax.swing.JLabel surnameLabel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel toLabel;
    // End of variables declaration
}
