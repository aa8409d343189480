/*
 * Edits a completed-case slip for one CaseDisease. load writes the case's diagnosis, diagnosis
 * code, incapacity dates and doctor, plus a caller-given issue date, into named fields, and then
 * lets BlankPanelStore restore saved input under this panel's key. Field changes reported through
 * InterformChangeListener set modified, which isRefreshNeeded exposes, and refresh saves the panel
 * back under the same key. getValues builds the output map from the case's Person plus the current
 * field text, so load must run first. Three calendar buttons and one code button open pickers
 * through small listener classes that call back into this panel.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SKodDTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;

public class CompletedCasePanel extends JPanel implements DocumentForm {

    /**
     * Set by load and read by refresh and getValues, so both of those need load to have run first.
     */
    private CaseDisease caseDisease;
    private ComponentsManager componentsManager;
    /**
     * Key under which BlankPanelStore saves and restores this form's input for the current case.
     */
    private final String panelName = "CompletedPanel";
    /**
     * Package-private so InterformChangeListener can set it. load clears it, and refresh leaves it
     * as it is.
     */
    boolean modified = false;
    /**
     * Window handed to the diagnosis and calendar pickers.
     */
    private final Window owner;

    /**
     * Creates new form CompletedCasePanel
     */
    public CompletedCasePanel(Window dialog) {
        // The components are built first, because the wrap setting and the components manager
        // below work on them, and diagnosisArea would still be null before this call.
        initComponents();
        owner = dialog;
        componentsManager = new ComponentsManager(this);
        // Together with setLineWrap(true) in initComponents, this wraps long diagnoses at word
        // boundaries rather than in the middle of a word.
        diagnosisArea.setWrapStyleWord(true);
        // From here on, each change the manager reports goes to InterformChangeListener, which
        // sets modified.
        componentsManager.fillListeners(new InterformChangeListener(this));
    }

    @Override
    public boolean isRefreshNeeded() {
        // True once a change has been reported since the last load.
        return modified;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public void load(CaseDisease caseDisease, Appearance appearance, Date dateNextAppear) {
        this.caseDisease = caseDisease;
        DateFormat df = DateFormat.getDateInstance();
        // The issue date comes from the caller's dateNextAppear, not from the case. It is
        // formatted in the default locale's default date style.
        componentsManager.setTextToComponent("DATE_GIVE", df.format(dateNextAppear));
        componentsManager.setTextToComponent("DIAGNOSIS", caseDisease.getDiagnosisClin());
        componentsManager.setTextToComponent("KOD_DIAGNOSIS", caseDisease.getKodDiagnosisClin());
        // Begin and end dates are written only when the case has them; otherwise this method
        // leaves those fields untouched.
        if (caseDisease.getDateEnter() != null) {
            componentsManager.setTextToComponent("DATE_BEGIN", df.format(caseDisease.getDateEnter()));
        }
        if (caseDisease.getDateLeaving() != null) {
            componentsManager.setTextToComponent("DATE_END", df.format(caseDisease.getDateLeaving()));
        }
        componentsManager.setTextToComponent("DOCTOR", CaseHistoryUtil.getDoctorName(caseDisease));

        // Restoring runs after the case values are written, so saved panel input for this case and
        // panelName can replace them.
        BlankPanelStore store = new BlankPanelStore();
        store.restorePanel(caseDisease, panelName, this);

        // Cleared last so that changes reported during the writes above do not count as edits.
        modified = false;
    }

    @Override
    public void refresh() {
        // Saves the current field values for the case set by load under panelName. A new store is
        // made for each call, as in load.
        new BlankPanelStore().savePanel(caseDisease, panelName, this);
    }

    @Override
    public Map getLineVisibility() {
        return null;
    }

    @Override
    public Map getValues() {
        // Raw map from template keys to strings. Person data comes from the entity, and every
        // other value comes from the current field text.
        Map map = new HashMap();

        Person person = caseDisease.getPerson();

        DateFormat df = DateFormat.getDateInstance();
        //фамилии
        map.put("SURNAME", person.getSurname() + " " + person.getName() + " " + person.getPatronymic());

        //пол
        if (person.getSex() == null || person.getSex() == 0) {
            // A null or zero sex code maps to the male label and 1 maps to the female one. Any
            // other code leaves SEX out of the map.
            map.put("SEX", "мужской");
        } else if (person.getSex() == 1) {
            map.put("SEX", "женский");
        }

        // дата рождения
        map.put("DATE_BIRTH", df.format(person.getDateBirth()));

        // The address is shortened by CaseHistoryUtil, while the work address below is copied as
        // stored.
        map.put("ADRESS", CaseHistoryUtil.formatShortAddress(person));

        //workPlace
        map.put("WORK_PLACE", person.getWorkAdress());

        //диагноз
        map.put("DIAGNOSIS", componentsManager.getTextFromComponent("DIAGNOSIS"));
        // Diagnosis and code are read from the fields, not from the case, so edits made after load
        // are what is returned.
        map.put("KOD_DIAGNOSIS", componentsManager.getTextFromComponent("KOD_DIAGNOSIS"));

        // число дней нетрудоспособности и дата выдачи
        String beginDate = componentsManager.getTextFromComponent("DATE_BEGIN");
        String endDate = componentsManager.getTextFromComponent("DATE_END");
        // COUNT_DAYS is added only when both date fields are non-empty. If either is empty, the
        // key is absent from the map.
        if (CaseHistoryUtil.isEmptyString(beginDate) || CaseHistoryUtil.isEmptyString(endDate)) {
        } else {
            // One is added to the helper's result, so a result of 9 is written as "10".
            map.put("COUNT_DAYS", Integer.toString(SUtil.getDaysBetweenDate(beginDate, endDate) + 1));
        }
        // The issue date is returned as the text in the field, not reformatted.
        map.put("DATE_GIVE", componentsManager.getTextFromComponent("DATE_GIVE"));

        // The doctor name is also read back from its field, so a name changed by hand is what is
        // returned.
        map.put("DOCTOR", componentsManager.getTextFromComponent("DOCTOR"));

        return map;
    }

    @Override
    public Map getUnderlines() {
        return null;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">    
    private void initComponents() {

        diagnosisScroll = new javax.swing.JScrollPane();
        diagnosisArea = new javax.swing.JTextArea();
        doctorLabel = new javax.swing.JLabel();
        doctorField = new javax.swing.JTextField();
        diagnosisLabel = new javax.swing.JLabel();
        titleLabel = new javax.swing.JLabel();
        noteLabel = new javax.swing.JLabel();
        separator = new javax.swing.JSeparator();
        kodButton = new javax.swing.JButton();
        kodField = new SKodDTextField();
        kodLabel = new javax.swing.JLabel();
        giveDateLabel = new javax.swing.JLabel();
        giveDateField = new SDataTextField();
        giveDateButton = new javax.swing.JButton();
        beginDateLabel = new javax.swing.JLabel();
        beginDateField = new SDataTextField();
        beginDateButton = new javax.swing.JButton();
        endDateField = new SDataTextField();
        endDateButton = new javax.swing.JButton();
        endDateLabel = new javax.swing.JLabel();

        // Fixed 970 by 440 size with absolute positions. Each add below gives x, y, width and
        // height, where -1 means the component's preferred size.
        setMinimumSize(new java.awt.Dimension(970, 440));
        setPreferredSize(new java.awt.Dimension(970, 440));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        diagnosisScroll.setMinimumSize(new java.awt.Dimension(400, 66));
        diagnosisScroll.setPreferredSize(new java.awt.Dimension(400, 66));

        diagnosisArea.setColumns(20);
        diagnosisArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisArea.setLineWrap(true);
        diagnosisArea.setRows(5);
        // The component names set in this method match the keys that load and getValues pass to
        // the components manager, so the two must be changed together.
        diagnosisArea.setName("DIAGNOSIS"); // NOI18N
        diagnosisScroll.setViewportView(diagnosisArea);

        add(diagnosisScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 130, 720, -1));

        doctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorLabel.setText("Лечащий врач");
        add(doctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 410, 100, 20));

        doctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorField.setName("DOCTOR"); // NOI18N
        doctorField.setPreferredSize(new java.awt.Dimension(130, 21));
        add(doctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 410, 230, -1));

        diagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisLabel.setText("Заключительный диагноз");
        add(diagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 110, 180, 20));

        titleLabel.setFont(new java.awt.Font("Segoe UI", 0, 18)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(0, 0, 153));
        titleLabel.setText("Талон на законченный случай");
        titleLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        titleLabel.setPreferredSize(new java.awt.Dimension(400, 29));
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        noteLabel.setFont(new java.awt.Font("SansSerif", 2, 12)); // NOI18N
        noteLabel.setForeground(new java.awt.Color(0, 0, 102));
        noteLabel.setText("При необходимости измените данные");
        noteLabel.setMinimumSize(new java.awt.Dimension(300, 15));
        noteLabel.setPreferredSize(new java.awt.Dimension(300, 15));
        add(noteLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, 20));
        add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 970, 10));

        kodButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        kodButton.setMinimumSize(new java.awt.Dimension(23, 23));
        kodButton.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        kodButton.setPreferredSize(new java.awt.Dimension(23, 23));
        kodButton.addActionListener(new KodButtonListener(this));
        add(kodButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 209, -1, -1));

        // Placeholder text, which load replaces with the case's diagnosis code.
        kodField.setText("sKodDTextField1");
        kodField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        kodField.setMinimumSize(new java.awt.Dimension(76, 21));
        kodField.setName("KOD_DIAGNOSIS"); // NOI18N
        add(kodField, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 210, 60, -1));

        kodLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        kodLabel.setText("Код диагноза");
        add(kodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, -1, 20));

        giveDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        giveDateLabel.setText("Дата выдачи");
        add(giveDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, -1, 20));

        giveDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        giveDateField.setName("DATE_GIVE"); // NOI18N
        add(giveDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, 80, -1));

        giveDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        giveDateButton.setMinimumSize(new java.awt.Dimension(23, 23));
        // The three calendar buttons share one name, so the name alone does not tell them apart.
        giveDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        giveDateButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // OpenBeginDateListener calls openGiveDateCalendar, so this button fills giveDateField.
        giveDateButton.addActionListener(new OpenBeginDateListener(this));
        add(giveDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 69, -1, -1));

        beginDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        beginDateLabel.setText("Дата начала нетрудоспособности");
        add(beginDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 260, -1, 20));

        beginDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        beginDateField.setName("DATE_BEGIN"); // NOI18N
        add(beginDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 260, 80, -1));

        beginDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        beginDateButton.setMinimumSize(new java.awt.Dimension(23, 23));
        beginDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        beginDateButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // OpenEndDateListener calls openBeginDateCalendar, so this button fills beginDateField.
        beginDateButton.addActionListener(new OpenEndDateListener(this));
        add(beginDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 259, -1, -1));

        endDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        endDateField.setName("DATE_END"); // NOI18N
        add(endDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 290, 80, -1));

        endDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        endDateButton.setMinimumSize(new java.awt.Dimension(23, 23));
        endDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        endDateButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // OpenGiveDateListener calls openEndDateCalendar, so this button fills endDateField.
        endDateButton.addActionListener(new OpenGiveDateListener(this));
        add(endDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 289, -1, -1));

        endDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        endDateLabel.setText("Дата окончания нетрудоспособности");
        add(endDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 290, -1, 20));
    }
    // </editor-fold>

    final void openKodDialog(ActionEvent evt) {
        // Hands the picker the owner window and kodField, which is the field named KOD_DIAGNOSIS
        // that getValues reads.
        DiagnosisPicker.pickDiagnosis(owner, kodField);
    }

    final void openBeginDateCalendar(ActionEvent evt) {
        // The event argument is not used. Each of the three calendar methods passes the owner
        // window and one SDataTextField to SOptionPane.
        SOptionPane.setDateFromCalendarInField(owner, beginDateField);
    }

    final void openGiveDateCalendar(ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(owner, giveDateField);
    }

    final void openEndDateCalendar(ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(owner, endDateField);
    }

    // Variables declaration - do not modify
    private javax.swing.JTextArea diagnosisArea;
    private javax.swing.JLabel diagnosisLabel;
    private javax.swing.JScrollPane diagnosisScroll;
    private javax.swing.JTextField doctorField;
    private javax.swing.JLabel doctorLabel;
    private javax.swing.JLabel noteLabel;
    private javax.swing.JSeparator separator;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel giveDateLabel;
    private SDataTextField giveDateField;
    private javax.swing.JButton giveDateButton;
    private javax.swing.JLabel kodLabel;
    private javax.swing.JButton kodButton;
    private SKodDTextField kodField;
    private javax.swing.JLabel beginDateLabel;
    private SDataTextField beginDateField;
    private javax.swing.JButton beginDateButton;
    private SDataTextField endDateField;
    private javax.swing.JButton endDateButton;
    private javax.swing.JLabel endDateLabel;
    // End of variables declaration//GEN-END:variables
}
