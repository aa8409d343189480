/*
 * Swing form where the user checks and edits a hospitalisation referral for one case, then hands
 * the values out as a map through the DocumentForm interface. load must be called first: it stores
 * the CaseDisease and fills the issue date, diagnosis, code and doctor fields through a
 * ComponentsManager. The keys given to the manager are the names set with setName in
 * initComponents. The user may then choose a ward, retype fields, pick the issue date from a
 * calendar or pick a code from a diagnosis picker; DatePickListener and CodePickListener pass
 * those clicks back into this panel. getValues reads the edited fields back, adds person data from
 * the stored case and a corporate name from user options, and returns one flat map with string
 * keys.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Document;
import casehistory.entity.Person;

import java.awt.Window;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JPanel;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SOptionPane;

public class CaseDiagnosisPanel extends javax.swing.JPanel implements DocumentForm{

    /**
     * Case given to the latest load call; getValues reads the person from it, so getValues cannot
     * run before load has stored a case.
     */
    private CaseDisease caseDisease;
    /**
     * The keys passed to it match the names set with setName in initComponents, such as
     * "DIAGNOSIS" for diagnosisArea and "WARD" for the ward combo.
     */
    private final ComponentsManager mng;

    /**
     * Owner window for the calendar and diagnosis picker dialogs that the two buttons open.
     */
    private final Window window;
    public CaseDiagnosisPanel(Window window) {
        // Must come first: diagnosisArea and every other field exist only after initComponents has
        // created them.
        initComponents();
        this.window = window;
        // Built after initComponents, so the panel already holds the named fields that load and
        // getValues ask the manager about.
        mng = new ComponentsManager(this);
        // Together with setLineWrap(true) in initComponents, long diagnoses wrap at word
        // boundaries rather than in the middle of a word.
        diagnosisArea.setWrapStyleWord(true);
    }

    @Override
    public boolean isRefreshNeeded() {
        return false;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public void load(CaseDisease caseDisease, Appearance appearance, Date date) {
        this.caseDisease = caseDisease;
        // Default-locale date format with the default style; getValues builds the same format, so
        // the issue date and the birth date have the same form.
        DateFormat df = DateFormat.getDateInstance();

        // The issue date starts as the date passed in; the user may change it afterwards with the
        // calendar button.
        mng.setTextToComponent("DATE_GIVE", df.format(date));
        // CaseHistoryUtil supplies the diagnosis text, code and doctor name; the user may
        // overwrite all three before getValues reads them back.
        mng.setTextToComponent("DIAGNOSIS",
                CaseHistoryUtil.getDiagnosisOrLast(caseDisease));
        mng.setTextToComponent("KOD_DIAGNOSIS",
                CaseHistoryUtil.getDiagnosisCodeOrLast(caseDisease));
        mng.setTextToComponent("DOCTOR", 
                CaseHistoryUtil.getDoctorName(caseDisease));

    }

    @Override
    public Map getLineVisibility() {
        return null;
    }

    @Override
    public Map getValues() {

        // User options are read again on each call; only CORPORATE_NAME is used, placed after the
        // ward in the DIRECT line.
        Properties prop = new AppOptionsStore().getUserProperties();
        Map map = new HashMap();
        Person person = caseDisease.getPerson();
        DateFormat df = DateFormat.getDateInstance();
        // DIRECT is the Russian lead-in line; for example, ward "хирургическое" gives "В
        // хирургическое отделение " followed by the corporate name and " направляется:".
        StringBuilder sb = new StringBuilder();
        sb.append("В ");
        sb.append(mng.getTextFromComponent("WARD"));
        sb.append(" отделение ");
        sb.append(prop.getProperty("CORPORATE_NAME"));
        sb.append(" направляется:");
        map.put("DIRECT", sb.toString());
        // Surname, name and patronymic separated by spaces, then a comma, the birth date in the
        // same format as the issue date, and "г.р.".
        map.put("SURNAME", person.getSurname()
                + " "
                + person.getName()
                + " "
                + person.getPatronymic()
                + ", "
                + df.format(person.getDateBirth()) + "г.р."
                );
        // Address, work place, policy number and SNILS come straight from the stored person and
        // not from the panel, so nothing typed in the form changes them.
        map.put("ADRESS", CaseHistoryUtil.formatShortAddress(person));
        map.put("WORK_PLACE", person.getWorkAdress());
        map.put("POLIS", person.getDocument().getPolisNom());
        Document codDoc = caseDisease.getPerson().getDocument();
        // When both series and number are null, the identity card text is used; otherwise series
        // and number are joined by one space, for example "4510" and "123456" give "4510 123456".
        if(codDoc.getDocSer() == null && codDoc.getDocNom() == null) {
            map.put("PASPORT", person.getDocument().getIdentityCard());
        } else {
            map.put("PASPORT",person.getDocument().getDocSer() + " " +
                    person.getDocument().getDocNom());
        }
        map.put("SNILS", person.getDocument().getSnils());
        // The code is read back from the field with its hyphens removed, so "A-01" becomes "A01".
        map.put("KOD_DIAGNOSIS", stripDashes(mng.getTextFromComponent("KOD_DIAGNOSIS")));
        // Diagnosis, doctor and issue date are read from the fields, so any edits made after load
        // are what end up in the map.
        map.put("DIAGNOSIS", mng.getTextFromComponent("DIAGNOSIS"));
        map.put("DOCTOR", mng.getTextFromComponent("DOCTOR"));
        map.put("DATE_GIVE", mng.getTextFromComponent("DATE_GIVE"));
        return map;
    }

    /**
     * Removes every hyphen; the text must not be null, because calling replace on null throws.
     */
    private String stripDashes(String text) {
        return text.replace("-", "");
    }

    @Override
    public Map getUnderlines() {
        return null;
    }

    @Override
    public void refresh() {}
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Every component is created before any is configured; the names set below with setName
        // are the keys that load and getValues use.
        codeLabel = new javax.swing.JLabel();
        diagnosisScroll = new javax.swing.JScrollPane();
        diagnosisArea = new javax.swing.JTextArea();
        doctorLabel = new javax.swing.JLabel();
        doctorField = new javax.swing.JTextField();
        wardCombo = new javax.swing.JComboBox<String>();
        wardLabel = new javax.swing.JLabel();
        titleLabel = new javax.swing.JLabel();
        noteLabel = new javax.swing.JLabel();
        separator = new javax.swing.JSeparator();
        dateGiveLabel = new javax.swing.JLabel();
        dateGiveField = new ru.medsoftpro.util.SDataTextField();
        calendarButton = new javax.swing.JButton();
        diagnosisLabel = new javax.swing.JLabel();
        codePickerButton = new javax.swing.JButton();
        kodDiagnosisField = new ru.medsoftpro.util.SKodDTextField();

        // Fixed size of 970 by 440 with an absolute layout: each child is placed by x, y, width
        // and height, and -1 means the preferred size.
        setMinimumSize(new java.awt.Dimension(970, 440));
        setPreferredSize(new java.awt.Dimension(970, 440));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        codeLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        codeLabel.setText("Диагноз");
        add(codeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, -1, -1));

        diagnosisScroll.setMinimumSize(new java.awt.Dimension(600, 66));
        diagnosisScroll.setPreferredSize(new java.awt.Dimension(400, 66));

        diagnosisArea.setColumns(20);
        diagnosisArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisArea.setLineWrap(true);
        diagnosisArea.setRows(5);
        diagnosisArea.setName("DIAGNOSIS"); // NOI18N
        diagnosisScroll.setViewportView(diagnosisArea);

        add(diagnosisScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 170, 580, 80));

        doctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorLabel.setText("Врач");
        add(doctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 320, 40, 20));

        doctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorField.setFocusCycleRoot(true);
        doctorField.setMinimumSize(new java.awt.Dimension(130, 21));
        doctorField.setName("DOCTOR"); // NOI18N
        doctorField.setPreferredSize(new java.awt.Dimension(130, 21));
        add(doctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 320, 220, -1));

        // Editable, so a ward that is not in the list can be typed; the last preset entry is a
        // single space.
        wardCombo.setEditable(true);
        wardCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        wardCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "детское", "инфекционное", "неврологическое", "терапевтическое", "хирургическое", " " }));
        wardCombo.setName("WARD"); // NOI18N
        add(wardCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 140, 300, -1));

        wardLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        wardLabel.setText("Отделение");
        add(wardLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, -1));

        titleLabel.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(0, 0, 153));
        titleLabel.setText("Направление на госпитализацию");
        titleLabel.setPreferredSize(new java.awt.Dimension(420, 29));
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        noteLabel.setFont(new java.awt.Font("SansSerif", 2, 12)); // NOI18N
        noteLabel.setForeground(new java.awt.Color(0, 0, 102));
        noteLabel.setText("При необходимости измените данные");
        noteLabel.setMinimumSize(new java.awt.Dimension(300, 15));
        noteLabel.setPreferredSize(new java.awt.Dimension(300, 15));
        add(noteLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, -1, -1));

        add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 600, 10));

        dateGiveLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dateGiveLabel.setText("Дата выдачи");
        add(dateGiveLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 90, 20));

        dateGiveField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dateGiveField.setName("DATE_GIVE"); // NOI18N
        add(dateGiveField, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 80, 80, -1));

        calendarButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        calendarButton.setMinimumSize(new java.awt.Dimension(23, 23));
        calendarButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        calendarButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Clicks go through DatePickListener back to calendarButtonActionPerformed.
        calendarButton.addActionListener(new DatePickListener(this));
        add(calendarButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 79, -1, -1));

        diagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisLabel.setText("Код диагноза");
        add(diagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, -1, 20));

        codePickerButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        codePickerButton.setMinimumSize(new java.awt.Dimension(22, 22));
        codePickerButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Clicks go through CodePickListener back to codePickerButtonActionPerformed, which passes
        // kodDiagnosisField to the picker.
        codePickerButton.addActionListener(new CodePickListener(this));
        add(codePickerButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 269, -1, -1));

        kodDiagnosisField.setText("sKodDTextField1");
        kodDiagnosisField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        kodDiagnosisField.setMinimumSize(new java.awt.Dimension(76, 21));
        kodDiagnosisField.setName("KOD_DIAGNOSIS"); // NOI18N
        add(kodDiagnosisField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 270, 60, -1));
    }

    void codePickerButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The picker's dialog is owned by the panel's window, and the code field is passed to it;
        // getValues later removes hyphens from whatever text the field holds.
        DiagnosisPicker.pickDiagnosis(window, kodDiagnosisField);
    }

    final void calendarButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Calendar owned by the panel's window, applied to dateGiveField, which getValues reads
        // under DATE_GIVE.
        SOptionPane.setDateFromCalendarInField(window, dateGiveField);
    }

    // Variables declaration
    private javax.swing.JButton calendarButton;
    private ru.medsoftpro.util.SDataTextField dateGiveField;
    private javax.swing.JLabel dateGiveLabel;
    private javax.swing.JTextArea diagnosisArea;
    private javax.swing.JLabel diagnosisLabel;
    private javax.swing.JScrollPane diagnosisScroll;
    private javax.swing.JLabel codeLabel;
    private javax.swing.JButton codePickerButton;
    private javax.swing.JTextField doctorField;
    private javax.swing.JLabel doctorLabel;
    /**
     * Named KOD_DIAGNOSIS; load fills it, and it is passed to the diagnosis picker.
     */
    private ru.medsoftpro.util.SKodDTextField kodDiagnosisField;
    private javax.swing.JLabel noteLabel;
    private javax.swing.JSeparator separator;
    private javax.swing.JLabel titleLabel;
    /**
     * The only input that load does not fill; its text is placed into the DIRECT line.
     */
    private javax.swing.JComboBox<String> wardCombo;
    private javax.swing.JLabel wardLabel;
    // End of variables declaration

    
}
