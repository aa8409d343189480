/*
 * Builds a Swing form for a referral to a medical institution in A5 format and turns its entries
 * into maps of print values. The constructor lays out the widgets, then hands the finished panel
 * to a ComponentsManager, which reads and writes fields by the names set in initComponents and is
 * given ModifiedListener so that edits raise the modified flag. load must run first: it stores the
 * case, fills combos and defaults from the case and the logged-in doctor, restores saved entries
 * and clears the flag. getValues and getUnderlines then read the fields back under fixed keys.
 * refresh saves the entries under the same form id that load restores from.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;
import casehistory.entity.wards.Doctor;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SKodDTextField;
import ru.medsoftpro.util.SOptionPane;

public class DirectionA5Panel extends JPanel implements DocumentForm {

    /**
     * Set by load and read by getValues and refresh, so those two need load to have run first.
     */
    private CaseDisease caseDisease;
    private final ComponentsManager componentsManager;
    /**
     * Set true by ModifiedListener, cleared at the end of load and reported by isRefreshNeeded;
     * package-private so that listener can write it.
     */
    boolean modified = false;
    /**
     * Key under which refresh saves and load restores this form's entries, so both calls reach the
     * same stored state.
     */
    private final String formId = "DirectPanelA5";
    /**
     * Parent window for the diagnosis picker, the calendar and the reference dialogs opened by the
     * list listeners.
     */
    final Window owner;
    private JButton dateButton;
    private JButton diagnosisButton;
    /**
     * Its selected index, not its text, is what getValues exports as the benefit code.
     */
    private JComboBox benefitComboBox;
    /**
     * These three combos are package-private so the reference-list listeners can refill them after
     * their dialog closes.
     */
    JComboBox hospitalComboBox;
    JComboBox goalComboBox;
    JComboBox reasonComboBox;
    private JComboBox directComboBox;
    private JLabel justificationLabel;
    private JLabel headLabel;
    private JLabel diagnosisCodeLabel;
    private JLabel directionLabel;
    private JLabel dateGiveLabel;
    private JLabel titleLabel;
    private JLabel numberLabel;
    private JLabel diagnosisLabel;
    private JLabel benefitCodeLabel;
    private JLabel doctorLabel;
    private JLabel hintLabel;
    private JLabel hospitalLabel;
    private JLabel lastDoctorLabel;
    private JPanel gridPanel;
    private JSeparator separator;
    private JTextField doctorField;
    private JTextField lastDoctorField;
    private JLabel goalLabel;
    private EditLink changeHospitalButton;
    private EditLink changeGoalButton;
    private EditLink changeReasonButton;
    private JTextField bossField;
    private SDataTextField dateGiveField;
    private JTextField diagnosisField;
    private SKodDTextField diagnosisCodeField;
    private JTextField numberField;



    /**
     * initComponents runs first because the EditLink fields used below are null until it creates
     * them, and the manager is only handed the panel once its named fields exist.
     */
    public DirectionA5Panel(Window owner) {

        initComponents();
        this.owner = owner;
        componentsManager = new ComponentsManager(this);
        // Edits reported by the manager set modified through this listener.
        componentsManager.fillListeners(new ModifiedListener(this));
        // Each edit link opens the reference dialog on its own subtab and then refills its combo:
        // hospital 0, reason 1, goal 2.
        changeHospitalButton.addListener(new HospitalListListener(this));
        changeReasonButton.addListener(new ReasonListListener(this));
        changeGoalButton.addListener(new GoalListListener(this));

    }

    /**
     * True when ModifiedListener has fired since the last load.
     */
    @Override
    public boolean isRefreshNeeded() {

        return modified;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Fills the form for one case: combo models, issue date from the appearance date, diagnosis
     * and its code, treating doctor, benefit, head of the clinic, then any stored entries. Must
     * precede getValues and refresh.
     */
    @Override
    public void load(CaseDisease caseDisease, Appearance appearance, Date appearanceDate) {

        this.caseDisease = caseDisease;
        //Nastrojka komboboxov
        componentsManager.fillComboBoxModel(new DirectionListModel());
        componentsManager.fillComboBoxModel(new ReferenceListModel());

        //Datu
        DateFormat df = DateFormat.getDateInstance();
        // Default-locale date format in the default style, the same kind getValues uses for the
        // birth date.
        componentsManager.setTextToComponent("DATE_GIVE", df.format(appearanceDate));

        componentsManager.setTextToComponent("DIAGNOSIS", CaseHistoryUtil.getDiagnosisOrLast(caseDisease));

        componentsManager.setTextToComponent("KOD_DIAGNOSIS", CaseHistoryUtil.getDiagnosisCodeOrLast(caseDisease));

        //Lechachtij vrach
        componentsManager.setTextToComponent("DOCTOR", CaseHistoryUtil.getDoctorName(caseDisease));

        //Kod lgoty
        if (caseDisease.getBenefit() != null
                && caseDisease.getBenefit() + 1 < benefitComboBox.getItemCount()) {
            // The stored benefit is offset by one, leaving index 0 as "no benefit". A stored 0
            // selects index 1, and benefitToString then prints it as "1". A null benefit, or the
            // stat ticket's blank entry 9, leaves the selection unchanged.
            benefitComboBox.setSelectedIndex(caseDisease.getBenefit() + 1);
        }


        //Tot kot zavedujet polichclinikoj
        List bosses =
                HospitalDao.findDoctorsByCabinet(LoginSession.getInstance().getDoctor().getCabinet());
        // Only the first doctor found in the logged-in doctor's cabinet is used; with a null or
        // empty result the boss field keeps its previous text.
        if (bosses != null && bosses.size() > 0) {
            bossField.setText(CaseHistoryUtil.formatDoctorName((Doctor) bosses.get(0)));
        }

        // Runs after the defaults above, so anything it writes back for this case under formId
        // replaces them, and before modified is cleared, so neither counts as an edit.
        new BlankPanelStore().restorePanel(caseDisease, formId, this);

        //Statys modifikacii
        modified = false;
    }

    /**
     * This form supplies no line visibility; callers get null, not an empty map.
     */
    @Override
    public Map getLineVisibility() {
        return null;
    }

    /**
     * Builds the print map from the case's person, hospital settings and the panel's fields. Keys
     * that are skipped, such as NUNBER when the number is empty, are absent from the map rather
     * than blank.
     */
    @Override
    public Map getValues() {


        Map map = new HashMap();
        // caseDisease is only set by load, so calling this first fails here with a
        // NullPointerException.
        Person person = caseDisease.getPerson();

        DateFormat df = DateFormat.getDateInstance();

        map.put("HOSPITAL", HospitalDao.findStringValue("CORPORATE_NAME", ""));
        // The four address parts are joined with ", " whatever their values, so with REGION "R"
        // and the rest empty the result is "R, , , ".
        map.put("HOSPITAL_ADRESS",
                HospitalDao.findStringValue("REGION", "") + ", "
                + HospitalDao.findStringValue("DISTRICT", "") + ", "
                + HospitalDao.findStringValue("VILLAGE", "") + ", "
                + HospitalDao.findStringValue("STREET", ""));

        map.put("OGRN", HospitalDao.findStringValue("OGRN", ""));

        // Added only when the field is non-empty; a number "12" is stored as "№ 12".
        if (!numberField.getText().isEmpty()) {
            map.put("NUNBER", "№ " + numberField.getText());
        }


        //Napravlen v
        map.put("DIRECT_HOSPITAL", componentsManager.getTextFromComponent("DIRECT_HOSPITAL"));

        //Polis, familia
        map.put("POLIS", CaseHistoryUtil.formatPolicy(person));
        map.put("SURNAME", person.getSurname() + " " + person.getName() + " " + person.getPatronymic());

        //Data rogdeniya
        map.put("BIRTH_DATE", df.format(person.getDateBirth()));

        //Adress proyivaniya
        map.put("ADRESS", CaseHistoryUtil.formatShortAddress(person));

        //Mesto robot
        map.put("WORK_PLACE", person.getWorkAdress() + ", " + person.getWorkSpec());

        //Kod diagnoza
        map.put("KD", stripDashes(componentsManager.getTextFromComponent("KOD_DIAGNOSIS")));


        // The reason text starts CASE; with a non-empty goal, "\n\r" and a labelled goal line
        // follow, so reason R and goal G give R, a line break, then "Цель направления: G".
        String cause = componentsManager.getTextFromComponent("REASON");

        if (!componentsManager.getTextFromComponent("GOAL").isEmpty()) {
            cause += "\n\r" + "Цель направления: " + componentsManager.getTextFromComponent("GOAL");
        }

        map.put("CASE", cause);

        //Anamnesis
        map.put("HISTORY", componentsManager.getTextFromComponent("HISTORY"));

        map.put("LAST_DOCTOR", componentsManager.getTextFromComponent("LAST_DOCTOR"));

        //Lechachtij vrach
        map.put("DOCTOR", componentsManager.getTextFromComponent("DOCTOR"));

        //Zavpoliklinikoj
        map.put("BOSS", componentsManager.getTextFromComponent("BOSS"));

        //Data vypydachij
        map.put("DATE_GIVE", componentsManager.getTextFromComponent("DATE_GIVE"));

        //Kod lgoty
        map.put("BENEFIT", benefitToString(this.benefitComboBox.getSelectedIndex()));

        return map;
    }

    /**
     * Turns the benefit combo's selected index into its printed code: index 0 gives an empty
     * string and any other index its decimal form, so 3 gives "3" and no selection (-1) gives
     * "-1".
     */
    private String benefitToString(int value) {
        String r = Integer.toString(value);
        if (r.equals("0")) {
            r = "";
        }
        return r;
    }

    /**
     * Used for the diagnosis code under KD; removes every hyphen, so "A-01" becomes "A01".
     */
    private String stripDashes(String s) {
        return s.replace("-", "");
    }

    /**
     * Tells the print which DIRECT option to underline: one DIRECTi key per item, all false, then
     * the selected index set true. With four items and index 2 selected, DIRECT2 is true and
     * DIRECT0, DIRECT1, DIRECT3 false; with no selection the extra key DIRECT-1 is the only true
     * one.
     */
    @Override
    public Map getUnderlines() {
        Map map = new HashMap();
        JComboBox combo = componentsManager.getComboBox("DIRECT");
        for (int i = 0; i < combo.getItemCount(); i++) {
            map.put("DIRECT" + Integer.toString(i), false);
        }
        map.put("DIRECT" + Integer.toString(combo.getSelectedIndex()), true);

        return map;
    }


    /**
     * Creates every widget and places it at fixed pixel positions in a 970 by 440 absolute layout.
     * The setName values are the keys that load, getValues and getUnderlines pass to
     * componentsManager, so renaming a component breaks the lookup of its value.
     */
    private void initComponents() {

        justificationLabel = new JLabel();
        gridPanel = new JPanel();
        doctorLabel = new JLabel();
        doctorField = new JTextField();
        reasonComboBox = new JComboBox<>();

        headLabel = new JLabel();
        hospitalComboBox = new JComboBox<>();
        hospitalLabel = new JLabel();
        
        directComboBox = new JComboBox<>();
        directionLabel = new JLabel();

        titleLabel = new JLabel();
        hintLabel = new JLabel();
       
        goalComboBox = new JComboBox<>();
        separator = new JSeparator();
        diagnosisCodeField = new SKodDTextField();
        diagnosisButton = new JButton();
        diagnosisCodeLabel = new JLabel();
        benefitComboBox = new JComboBox<>();
        diagnosisLabel = new JLabel();
        lastDoctorField = new JTextField();
        lastDoctorLabel = new JLabel();

        goalLabel = new JLabel();
        benefitCodeLabel = new JLabel();
        diagnosisField = new JTextField();
        dateButton = new JButton();
        dateGiveField = new SDataTextField();
        dateGiveLabel = new JLabel();
        changeHospitalButton = new EditLink();
        changeReasonButton = new EditLink();
        bossField = new JTextField();
        changeGoalButton = new EditLink();
        numberLabel = new JLabel();
        numberField = new JTextField();

        setMinimumSize(new java.awt.Dimension(970, 440));
        setPreferredSize(new java.awt.Dimension(970, 440));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        justificationLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        justificationLabel.setText("Обоснование");
        add(justificationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 190, -1, 20));

        gridPanel.setLayout(new java.awt.GridBagLayout());
        add(gridPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, 20));

        doctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorLabel.setText("Лечащий врач");
        add(doctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 310, 90, 20));

        doctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorField.setFocusCycleRoot(true);
        doctorField.setMinimumSize(new java.awt.Dimension(130, 21));
        doctorField.setName("DOCTOR"); // NOI18N
        doctorField.setPreferredSize(new java.awt.Dimension(130, 21));
        add(doctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 310, 230, -1));

        // Причина направления

        reasonComboBox.setEditable(true);
        reasonComboBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Preset reasons; the combo is editable, so free text can also be entered, and
        // ReasonListListener refills it from the REASON list.
        reasonComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"направляется на консультацию к детскому ортопеду", "направляется на консультацию к травматологу", "направляется к детскому травматолгу", "направляется на консультацию к ортопеду"}));

        reasonComboBox.setName("REASON"); // NOI18N
        add(reasonComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 190, 680, -1));

        headLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        headLabel.setText("Заведующий поликлиникой");
        add(headLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 310, -1, 20));

        // Куда направлен
        hospitalComboBox.setEditable(true);
        hospitalComboBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Preset destinations; editable like the reason combo, and refilled from the
        // DIRECT_HOSPITAL list by HospitalListListener.
        hospitalComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"Детская областная больница г. Оренбурга", "Детский городской травпункт  г. Оренбурга", "Областная клиническая больница  г. Оренбурга", "Центральная городская больница г. Бузулука", "МГКБ №4 г. Оренбурга"}));

        hospitalComboBox.setName("DIRECT_HOSPITAL"); // NOI18N
        add(hospitalComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 100, 680, -1));

        hospitalLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hospitalLabel.setText("Куда направлен");
        add(hospitalLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 100, -1, 20));

        directComboBox.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        // The order of these options fixes the DIRECTi keys from getUnderlines, index 0 for the
        // first.
        directComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"госпитализацию", "восстановительное лечение", "обследование", "консультацию"}));

        directComboBox.setName("DIRECT"); // NOI18N
        add(directComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 70, 220, -1));

        directionLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        directionLabel.setText("Направление на");
        add(directionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, 110, 20));

        titleLabel.setFont(new java.awt.Font("Segoe UI", 0, 18)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(0, 0, 153));
        titleLabel.setText("Направление в медицинское учреждение (формат A5)");
        titleLabel.setVerticalAlignment(SwingConstants.TOP);
        titleLabel.setPreferredSize(new java.awt.Dimension(370, 29));
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 540, -1));

        hintLabel.setFont(new java.awt.Font("SansSerif", 2, 12)); // NOI18N
        hintLabel.setForeground(new java.awt.Color(0, 0, 102));
        hintLabel.setText("При необходимости измените данные");
        hintLabel.setMinimumSize(new java.awt.Dimension(300, 15));
        hintLabel.setPreferredSize(new java.awt.Dimension(300, 15));
        add(hintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, 20));

        // Цель направления

        goalComboBox.setEditable(true);
        goalComboBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Editable; GoalListListener refills it from the GOAL list once the goal edit link is
        // used.
        goalComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        goalComboBox.setName("GOAL"); // NOI18N
        add(goalComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 230, 640, -1));
        add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 970, 10));

        diagnosisCodeField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisCodeField.setMinimumSize(new java.awt.Dimension(76, 21));
        diagnosisCodeField.setName("KOD_DIAGNOSIS"); // NOI18N
        add(diagnosisCodeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 160, 50, -1));

        diagnosisButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        diagnosisButton.setMinimumSize(new java.awt.Dimension(23, 23));
        diagnosisButton.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        diagnosisButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Opens the diagnosis picker through chooseDiagnosisCode.
        diagnosisButton.addActionListener(new KodButtonListener2(this));
        add(diagnosisButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 159, -1, -1));

        diagnosisCodeLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisCodeLabel.setText("Код диагноза");
        add(diagnosisCodeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 160, -1, 20));

        // Код льготы

        benefitComboBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Index 0 of this list is the slot load's offset leaves for no benefit, and the one
        // benefitToString prints as blank.
        benefitComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"госпитализация", "обследование", "консультация"}));

        benefitComboBox.setName("BENEFIT"); // NOI18N
        add(benefitComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, 610, -1));

        diagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisLabel.setText("Диагноз");
        add(diagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 80, 20));

        lastDoctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lastDoctorField.setFocusCycleRoot(true);
        lastDoctorField.setMinimumSize(new java.awt.Dimension(130, 21));
        lastDoctorField.setName("LAST_DOCTOR"); // NOI18N
        lastDoctorField.setPreferredSize(new java.awt.Dimension(130, 21));
        add(lastDoctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 260, 160, -1));

        lastDoctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lastDoctorLabel.setText("Последняя консультация профильного специалиста");
        add(lastDoctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 260, 320, 20));

        goalLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        goalLabel.setText("Цель направления");
        add(goalLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 230, 120, 20));

        // Код льготы

        benefitCodeLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        benefitCodeLabel.setText("Код льготы");
        add(benefitCodeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 130, 80, 20));

        diagnosisField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisField.setName("DIAGNOSIS"); // NOI18N
        add(diagnosisField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, 340, -1));

        dateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        dateButton.setMinimumSize(new java.awt.Dimension(23, 23));
        dateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        dateButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Opens the calendar through pickDateGive; the result lands in dateGiveField, whose
        // DATE_GIVE text getValues prints.
        dateButton.addActionListener(new DateButtonListener(this));
        add(dateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 69, -1, -1));

        dateGiveField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dateGiveField.setName("DATE_GIVE"); // NOI18N
        add(dateGiveField, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 70, 80, -1));

        dateGiveLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dateGiveLabel.setText("Дата выдачи");
        add(dateGiveLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 70, -1, 20));

        changeHospitalButton.setText("изменить...");
        changeHospitalButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        add(changeHospitalButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 100, 80, 20));

        changeReasonButton.setText("изменить...");
        changeReasonButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        add(changeReasonButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 190, 80, 20));

        bossField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        bossField.setName("BOSS"); // NOI18N
        add(bossField, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 310, 230, -1));

        changeGoalButton.setText("изменить...");
        changeGoalButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        add(changeGoalButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 230, 80, 20));

        numberLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        numberLabel.setText("Номер");
        add(numberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 70, 60, 20));

        numberField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        // getValues reads this field directly rather than through the NUMBER name.
        numberField.setName("NUMBER"); // NOI18N
        add(numberField, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 70, 70, -1));
    }

    /**
     * Gives the picker the owner window and the code field; the event itself is not used.
     */
    void chooseDiagnosisCode(ActionEvent evt) {

        DiagnosisPicker.pickDiagnosis(owner, diagnosisCodeField);
    }

    /**
     * Opens a calendar owned by the panel's window and writes the chosen date into dateGiveField;
     * the event is not used.
     */
    final void pickDateGive(ActionEvent evt) {

        SOptionPane.setDateFromCalendarInField(owner, dateGiveField);
    }

    /**
     * Saves the current entries for the case stored by load, under formId, the same key that load
     * restores from.
     */
    @Override
    public void refresh() {
        new BlankPanelStore().savePanel(caseDisease, formId, this);
    }

}
