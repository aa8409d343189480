/*
 * Builds an editable visit certificate form ("Справка обращения") and turns it into a map of print
 * values. load fills the named components from a CaseDisease through the shared ComponentsManager
 * and then lets BlankPanelStore restore saved state under the key "TalonPanel". refresh saves that
 * state back under the same key. getValues reads the components back, picks masculine or feminine
 * wording from the person's sex, and assembles one TEXT paragraph from the stay period, the
 * optional diagnosis and an optional school exemption whose end date buildPhysicalFreeText
 * derives. load must run before getValues or refresh, because both use the stored CaseDisease.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;

public class TalonPanel extends JPanel implements DocumentForm {

    /**
     * Set only by load. getValues dereferences it without a check, so calling getValues before
     * load throws a NullPointerException.
     */
    private CaseDisease caseDisease;
    /**
     * Its string keys ("DATE_GIVE", "DIAGNOSIS", "TYPE", "RB_DAY_3", ...) match the names given to
     * components with setName in initComponents. Renaming a component without changing the key
     * breaks the lookup.
     */
    private final ComponentsManager componentsManager;
    /**
     * Combo items used when sex is 0: index 0 is the masculine past form ("was staying") and index
     * 1 the present form. getValues relies on that index order.
     */
    private static final String[] phraseVariantsFirst = new String[]{"находился", "находится"};
    /**
     * Combo items used when sex is 1: the feminine past form at index 0 and the present form at
     * index 1, so the index meanings match phraseVariantsFirst.
     */
    private static final String[] phraseVariantsSecond = new String[]{"находилась", "находится"};
    /**
     * Key under which BlankPanelStore restores and saves this form's state. load and refresh must
     * use the same value.
     */
    private final String panelName = "TalonPanel";
    /**
     * Returned by isRefreshNeeded. load always resets it to false.
     */
    boolean loaded = false;
    /**
     * Parent window for the calendar pickers opened by the three date buttons.
     */
    private final Window owner;

    /**
     * Creates new form TalonPanel
     */
    public TalonPanel(Window owner) {
        // Must run first: every component field is null until initComponents creates it, and each
        // line below uses those fields.
        initComponents();
        this.owner = owner;
        // The duration radios start disabled and are only meant to be used once the exemption
        // checkbox is ticked.
        setRadioButtonsEnabled(false);
        // Grouping the six radios means at most one duration is selected at a time, so the order
        // of the else-if checks in buildPhysicalFreeText does not change its result.
        dayGroup.add(day3Radio);
        dayGroup.add(day10Radio);
        dayGroup.add(week1Radio);
        dayGroup.add(week2Radio);
        dayGroup.add(week3Radio);
        dayGroup.add(month1Radio);
        // Created only after initComponents, once the named components it will be asked about
        // exist.
        componentsManager = new ComponentsManager(this);
        // Adds word-boundary wrapping to the line wrapping that initComponents already turned on.
        diagnosisArea.setWrapStyleWord(true);
        // One ReferralFormEditListener is handed to the manager's fillListeners.
        componentsManager.fillListeners(new ReferralFormEditListener(this));
    }

    @Override
    public boolean isRefreshNeeded() {
        // Reports the loaded flag, which load sets back to false.
        return loaded;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public void load(CaseDisease caseDisease, Appearance appearance, Date dateGive) {
        // Stored for the later getValues and refresh calls.
        this.caseDisease = caseDisease;
        // Default-locale date format. The same format writes the date fields here and formats the
        // birth date and exemption date in getValues.
        DateFormat df = DateFormat.getDateInstance();
        // dateGive is formatted without a null check, so load needs a non-null issue date.
        componentsManager.setTextToComponent("DATE_GIVE", df.format(dateGive));
        componentsManager.setTextToComponent("DIAGNOSIS", CaseHistoryUtil.getDiagnosisOrLast(caseDisease));
        JComboBox combo = componentsManager.getComboBox("TYPE");
        // Replaces the combo items only for sex 0 or 1. For null or any other value the current
        // items stay, which on a new panel are the masculine ones set in initComponents.
        if (caseDisease.getPerson().getSex() != null) {
            if (caseDisease.getPerson().getSex() == 0) {
                combo.removeAllItems();
                String[] variants = phraseVariantsFirst;
                for (String s : variants) {
                    combo.addItem(s);
                }
            } else if (caseDisease.getPerson().getSex() == 1) {
                combo.removeAllItems();
                String[] variants = phraseVariantsSecond;
                for (String s : variants) {
                    combo.addItem(s);
                }
            }
        }
        // A missing admission date leaves DATE_BEGIN as it was. The same holds for DATE_END below
        // when there is no leaving date.
        if (caseDisease.getDateEnter() != null) {
            componentsManager.setTextToComponent("DATE_BEGIN", df.format(caseDisease.getDateEnter()));
        }
        if (caseDisease.getDateLeaving() != null) {
            componentsManager.setTextToComponent("DATE_END", df.format(caseDisease.getDateLeaving()));

        }
        componentsManager.setTextToComponent("DOCTOR", CaseHistoryUtil.getDoctorName(caseDisease));

        // Runs after all the defaults above are written, so any component values restorePanel sets
        // take precedence over the values derived from the case.
        BlankPanelStore blankPanelStore = new BlankPanelStore();
        blankPanelStore.restorePanel(caseDisease, panelName, this);

        // Reset after restoring, so isRefreshNeeded reports false right after a load.
        loaded = false;
    }

    @Override
    public void refresh() {
        // Saves the current panel state under panelName for the case stored by load, the same key
        // that load restores from.
        new BlankPanelStore().savePanel(caseDisease, panelName, this);
    }

    @Override
    public Map getLineVisibility() {
        return null;
    }

    @Override
    public Map getValues() {
        // A null sex or 0 gives the masculine "Больной"/"находился". Any other value, for example
        // 1 or 2, gives the feminine "Больная"/"находилась". This differs from load, where only 1
        // switches the combo to feminine items.
        String phrase1;
        String phrase2;
        if (caseDisease.getPerson().getSex() != null && caseDisease.getPerson().getSex() != 0) {
            phrase1 = "Больная ";
            phrase2 = "находилась ";
        } else {
            phrase1 = "Больной ";
            phrase2 = "находился ";
        }
        Map<String, String> values = new HashMap<String, String>();
        Person person = caseDisease.getPerson();
        DateFormat df = DateFormat.getDateInstance();
        // Cabinet name from CaseHistoryUtil.getCabinetName3 with its first letter capitalised.
        values.put("KABINET", CaseHistoryUtil.capitalizeFirst(CaseHistoryUtil.getCabinetName3(caseDisease)));
        // Two lines joined by "\n\r": the corporate name, then the village and ", ул. " with the
        // street. Each lookup defaults to "", so missing settings give an empty name or ", ул. "
        // with nothing around it.
        values.put("HOSPITAL",
            HospitalDao.findStringValue("CORPORATE_NAME", "")
            + "\n\r" + HospitalDao.findStringValue("VILLAGE", "") + ", ул. " + HospitalDao.findStringValue("STREET", ""));
        // Temporary value: the DOCTOR key is overwritten near the end with the "Лечащий врач: "
        // prefix.
        values.put("DOCTOR", componentsManager.getTextFromComponent("DOCTOR"));
        values.put("DATE_GIVE", componentsManager.getTextFromComponent("DATE_GIVE"));

        // Stays empty when the combo has no selection (index -1), for example after load removed
        // all items.
        String text1 = "";
        JComboBox combo = componentsManager.getComboBox("TYPE");
        // Index 0 is a closed period and uses both dates, e.g. "находилась на амбулаторном лечении
        // с <begin> по <end>. ". phrase2 carries the gendered verb, so the combo's item text
        // itself is never read.
        if (combo.getSelectedIndex() == 0) {
            text1 += phrase2 + "на амбулаторном лечении с "
                + componentsManager.getTextFromComponent("DATE_BEGIN") + " по " + componentsManager.getTextFromComponent("DATE_END") + ". ";
        } else if (combo.getSelectedIndex() == 1) {
            // Index 1 is an ongoing stay: only DATE_BEGIN is used, and the period ends with "по
            // настоящее время" (to the present). The present-tense verb is the same for both
            // sexes, so no phrase variable is needed.
            text1 += "находится на амбулаторном лечении с " + componentsManager.getTextFromComponent("DATE_BEGIN") + " по настоящее время. ";
        }

        // The diagnosis sentence is left out when NOT_DIAGNOSIS ("remove from certificate") is
        // ticked.
        String text2 = "";
        JCheckBox checkBox = componentsManager.getCheckBox("NOT_DIAGNOSIS");
        if (!checkBox.isSelected()) {
            text2 = "Диагноз: " + componentsManager.getTextFromComponent("DIAGNOSIS") + ". ";
        }

        // Result shape: "<phrase1><surname> <name> <patronymic>, <birth date>г.р., прож.
        // <formatShortAddress(person)>, <period sentence>\n\r<diagnosis sentence>\n\r<exemption
        // sentence>". The birth date must not be null.
        StringBuilder sb = new StringBuilder();
        sb.append(phrase1).append(person.getSurname()).append(" ");
        sb.append(person.getName()).append(" ");
        sb.append(person.getPatronymic()).append(", ");
        sb.append(df.format(person.getDateBirth())).append("г.р., ");
        sb.append("прож. ").append(CaseHistoryUtil.formatShortAddress(person)).append(", ");
        sb.append(text1).append("\n\r").append(text2).append("\n\r");
        // Appended last and empty when no exemption applies, so the text then ends with the second
        // "\n\r".
        sb.append(buildPhysicalFreeText());
        values.put("TEXT", sb.toString());
        // Replaces the plain doctor name stored earlier, so the returned map only holds the
        // prefixed form.
        values.put("DOCTOR", "Лечащий врач: " + componentsManager.getTextFromComponent("DOCTOR"));

        return values;

    }

    /**
     * Returns "" unless IS_NEED_PHYSIC is ticked and a duration radio is selected. Otherwise it
     * returns an exemption sentence whose end date is the DATE_GIVE date plus the chosen duration.
     * Example: issue date 1 March with RB_WEEK_2 gives "... до 15 March" in the default date
     * format.
     */
    private String buildPhysicalFreeText() {
        String res = "";
        DateFormat df = DateFormat.getDateInstance();
        if (!componentsManager.getCheckBox("IS_NEED_PHYSIC").isSelected()) {
            return res;
        }

        // Falls back to the current date only when the component returns null text. Non-null text
        // is parsed by SUtil.stringToDate.
        Date date = new Date();
        if (componentsManager.getTextFromComponent("DATE_GIVE") != null) {
            date = SUtil.stringToDate(componentsManager.getTextFromComponent("DATE_GIVE"));
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Day and week options add whole days: 3, 10, 7, 14 or 21. The radios' visual order (3
        // days, 1 week, 10 days, ...) differs from this check order, which is harmless because the
        // group allows only one selection.
        if (componentsManager.getRadioButton("RB_DAY_3").isSelected()) {
            cal.add(Calendar.DATE, 3);
        } else if (componentsManager.getRadioButton("RB_DAY_10").isSelected()) {
            cal.add(Calendar.DATE, 10);
        } else if (componentsManager.getRadioButton("RB_WEEK_1").isSelected()) {
            cal.add(Calendar.DATE, 7);
        } else if (componentsManager.getRadioButton("RB_WEEK_2").isSelected()) {
            cal.add(Calendar.DATE, 14);
        } else if (componentsManager.getRadioButton("RB_WEEK_3").isSelected()) {
            cal.add(Calendar.DATE, 21);
        } else if (componentsManager.getRadioButton("RB_MONTH_1").isSelected()) {
            // Adds a calendar month rather than 30 days, so 31 January becomes the last day of
            // February, as Calendar.add clamps the day of month.
            cal.add(Calendar.MONTH, 1);
        } else {
            // The checkbox is ticked but no duration is chosen, as on a fresh panel, so no
            // exemption sentence is produced.
            return res;
        }

        // Reads "Exempt from physical education and labour lessons until <date>".
        res = "Освобождается от физкультуры и уроков труда до " + df.format(cal.getTime());
        return res;
    }

    @Override
    public Map getUnderlines() {
        return null;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dayGroup = new javax.swing.ButtonGroup();
        diagnosisLabel = new javax.swing.JLabel();
        diagnosisScroll = new javax.swing.JScrollPane();
        diagnosisArea = new javax.swing.JTextArea();
        notDiagnosisCheckBox = new javax.swing.JCheckBox();
        typeCombo = new javax.swing.JComboBox<>();
        doctorLabel = new javax.swing.JLabel();
        doctorField = new javax.swing.JTextField();
        titleLabel = new javax.swing.JLabel();
        hintLabel = new javax.swing.JLabel();
        separator = new javax.swing.JSeparator();
        giveDateLabel = new javax.swing.JLabel();
        giveDateField = new ru.medsoftpro.util.SDataTextField();
        giveDateButton = new javax.swing.JButton();
        fromLabel = new javax.swing.JLabel();
        toLabel = new javax.swing.JLabel();
        endDateField = new ru.medsoftpro.util.SDataTextField();
        endDateButton = new javax.swing.JButton();
        beginDateButton = new javax.swing.JButton();
        beginDateField = new ru.medsoftpro.util.SDataTextField();
        freePanel = new javax.swing.JPanel();
        physicCheckBox = new javax.swing.JCheckBox();
        radioPanel = new javax.swing.JPanel();
        day3Radio = new javax.swing.JRadioButton();
        week1Radio = new javax.swing.JRadioButton();
        day10Radio = new javax.swing.JRadioButton();
        week2Radio = new javax.swing.JRadioButton();
        week3Radio = new javax.swing.JRadioButton();
        month1Radio = new javax.swing.JRadioButton();

        setMinimumSize(new java.awt.Dimension(970, 440));
        setPreferredSize(new java.awt.Dimension(970, 440));
        // AbsoluteLayout places each child at the fixed x, y, width and height in its
        // AbsoluteConstraints, where -1 keeps the preferred size. Moving or resizing a control
        // means editing those numbers.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        diagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisLabel.setText("Диагноз");
        add(diagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 110, 170, 20));

        diagnosisScroll.setMinimumSize(new java.awt.Dimension(450, 44));
        diagnosisScroll.setPreferredSize(new java.awt.Dimension(450, 44));

        diagnosisArea.setColumns(20);
        diagnosisArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisArea.setLineWrap(true);
        diagnosisArea.setRows(5);
        // "DIAGNOSIS" is the key that load writes and getValues reads through componentsManager.
        diagnosisArea.setName("DIAGNOSIS"); // NOI18N
        diagnosisScroll.setViewportView(diagnosisArea);

        add(diagnosisScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 130, 600, 60));

        notDiagnosisCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        notDiagnosisCheckBox.setText("убрать из справки");
        // "NOT_DIAGNOSIS" is the key getValues checks to decide whether the diagnosis sentence is
        // included.
        notDiagnosisCheckBox.setName("NOT_DIAGNOSIS"); // NOI18N
        add(notDiagnosisCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 130, -1, -1));

        typeCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Starts with the same items as phraseVariantsFirst. load may replace them according to
        // the person's sex.
        typeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "находился", "находится" }));
        typeCombo.setName("TYPE"); // NOI18N
        typeCombo.setPreferredSize(new java.awt.Dimension(100, 21));
        typeCombo.addItemListener(new ItemStateForwarder(this));
        add(typeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, -1, -1));

        doctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorLabel.setText("Лечащий врач");
        add(doctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 410, 100, 20));

        doctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorField.setName("DOCTOR"); // NOI18N
        doctorField.setPreferredSize(new java.awt.Dimension(130, 21));
        add(doctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 410, 230, -1));

        titleLabel.setFont(new java.awt.Font("Segoe UI", 0, 18)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(0, 0, 153));
        titleLabel.setText("Справка обращения");
        titleLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        titleLabel.setMinimumSize(new java.awt.Dimension(350, 29));
        titleLabel.setPreferredSize(new java.awt.Dimension(350, 29));
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 30));

        hintLabel.setFont(new java.awt.Font("SansSerif", 2, 12)); // NOI18N
        hintLabel.setForeground(new java.awt.Color(0, 0, 102));
        hintLabel.setText("При необходимости измените данные");
        hintLabel.setMinimumSize(new java.awt.Dimension(300, 15));
        hintLabel.setPreferredSize(new java.awt.Dimension(300, 15));
        add(hintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, 20));
        add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 970, 10));

        giveDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        giveDateLabel.setText("Дата выдачи");
        add(giveDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, 90, 20));

        giveDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // DATE_GIVE also serves as the start date for the exemption period in
        // buildPhysicalFreeText.
        giveDateField.setName("DATE_GIVE"); // NOI18N
        add(giveDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, 80, -1));

        giveDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        giveDateButton.setMinimumSize(new java.awt.Dimension(23, 23));
        giveDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        giveDateButton.setPreferredSize(new java.awt.Dimension(23, 23));
        giveDateButton.addActionListener(new ActionForwarder2(this));
        add(giveDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 69, -1, -1));

        fromLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        fromLabel.setText("с");
        add(fromLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 210, 20, 20));

        toLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        toLabel.setText("по");
        add(toLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 210, 30, 20));

        endDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // DATE_END is only read for combo index 0 and is hidden by onTypeChanged for index 1.
        endDateField.setName("DATE_END"); // NOI18N
        add(endDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 210, 80, -1));

        endDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        endDateButton.setMinimumSize(new java.awt.Dimension(23, 23));
        endDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        endDateButton.setPreferredSize(new java.awt.Dimension(23, 23));
        endDateButton.addActionListener(new ReferralFormAddListener(this));
        add(endDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 209, -1, -1));

        beginDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        beginDateButton.setMinimumSize(new java.awt.Dimension(23, 23));
        beginDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        beginDateButton.setPreferredSize(new java.awt.Dimension(23, 23));
        beginDateButton.addActionListener(new ReferralFormRemoveListener(this));
        add(beginDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 209, -1, -1));

        beginDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        beginDateField.setName("DATE_BEGIN"); // NOI18N
        add(beginDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 210, 80, -1));

        freePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Освобождение от уроков труда и физкультуры для учащихся", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 12))); // NOI18N
        freePanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        physicCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        physicCheckBox.setText("освобождение от физкультуры и уроков труда");
        // IS_NEED_PHYSIC gates the exemption sentence in buildPhysicalFreeText and enables the
        // radios through onPhysicCheckChanged.
        physicCheckBox.setName("IS_NEED_PHYSIC"); // NOI18N
        physicCheckBox.addChangeListener(new ReferralFormChangeListener(this));
        freePanel.add(physicCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 310, -1));

        radioPanel.setMinimumSize(new java.awt.Dimension(570, 23));
        radioPanel.setPreferredSize(new java.awt.Dimension(570, 23));
        // GridBagLayout collapses the unused column 5, so the six radios sit side by side in gridx
        // order with a 5-pixel right inset each.
        radioPanel.setLayout(new java.awt.GridBagLayout());

        day3Radio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        day3Radio.setText("3 дня");
        // The RB_* names are the keys buildPhysicalFreeText uses to find the selected duration.
        day3Radio.setName("RB_DAY_3"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        radioPanel.add(day3Radio, gridBagConstraints);

        week1Radio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        week1Radio.setText("1 нед");
        week1Radio.setName("RB_WEEK_1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        radioPanel.add(week1Radio, gridBagConstraints);

        day10Radio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        day10Radio.setText("10 дн");
        day10Radio.setName("RB_DAY_10"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        radioPanel.add(day10Radio, gridBagConstraints);

        week2Radio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        week2Radio.setText("2 нед");
        week2Radio.setName("RB_WEEK_2"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        radioPanel.add(week2Radio, gridBagConstraints);

        week3Radio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        week3Radio.setText("3 нед");
        week3Radio.setName("RB_WEEK_3"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        radioPanel.add(week3Radio, gridBagConstraints);

        month1Radio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        month1Radio.setText("1 мес");
        month1Radio.setName("RB_MONTH_1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        radioPanel.add(month1Radio, gridBagConstraints);

        freePanel.add(radioPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 380, -1));

        add(freePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 260, 600, 100));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only toggles enablement and never clears a selection, so a duration chosen earlier stays
     * selected. buildPhysicalFreeText ignores it while the checkbox is unticked.
     */
    private void setRadioButtonsEnabled(boolean b) {
        day3Radio.setEnabled(b);
        day10Radio.setEnabled(b);
        week1Radio.setEnabled(b);
        week2Radio.setEnabled(b);
        week3Radio.setEnabled(b);
        month1Radio.setEnabled(b);
    }

    /**
     * Reads the checkbox state on every change event rather than toggling, so repeated events,
     * such as rollover or press changes, cannot leave the radios out of step with the checkbox.
     */
    void onPhysicCheckChanged(ChangeEvent e) {
        if (physicCheckBox.isSelected()) {
            setRadioButtonsEnabled(true);
        } else {
            setRadioButtonsEnabled(false);
        }
    }

    /**
     * Keeps the visible controls in step with getValues: index 0 shows the "по" label, end field
     * and button, and index 1 hides them. Any other index, such as -1 when the combo is empty,
     * leaves them unchanged.
     */
    void onTypeChanged(ItemEvent e) {
        if (typeCombo.getSelectedIndex() == 0) {
            toLabel.setVisible(true);
            endDateField.setVisible(true);
            endDateButton.setVisible(true);
        } else if (typeCombo.getSelectedIndex() == 1) {
            toLabel.setVisible(false);
            endDateField.setVisible(false);
            endDateButton.setVisible(false);
        }
    }

    /**
     * The three date-button handlers differ only in the target field. Each passes owner and its
     * field to SOptionPane.setDateFromCalendarInField.
     */
    void onGiveDateButton(ActionEvent e) {
        SOptionPane.setDateFromCalendarInField(owner, giveDateField);
    }

    final void onEndDateButton(ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(owner, endDateField);
    }

    final void onBeginDateButton(ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(owner, beginDateField);
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton beginDateButton;
    private ru.medsoftpro.util.SDataTextField beginDateField;
    private javax.swing.JTextArea diagnosisArea;
    private javax.swing.JLabel diagnosisLabel;
    private javax.swing.JScrollPane diagnosisScroll;
    /**
     * Holds the six duration radios once the constructor has added them.
     */
    private javax.swing.ButtonGroup dayGroup;
    private javax.swing.JRadioButton day10Radio;
    private javax.swing.JRadioButton day3Radio;
    private javax.swing.JTextField doctorField;
    private javax.swing.JLabel doctorLabel;
    private javax.swing.JButton endDateButton;
    private ru.medsoftpro.util.SDataTextField endDateField;
    private javax.swing.JLabel fromLabel;
    private javax.swing.JPanel freePanel;
    private javax.swing.JButton giveDateButton;
    private javax.swing.JLabel giveDateLabel;
    private ru.medsoftpro.util.SDataTextField giveDateField;
    private javax.swing.JLabel hintLabel;
    private javax.swing.JCheckBox notDiagnosisCheckBox;
    private javax.swing.JCheckBox physicCheckBox;
    private javax.swing.JPanel radioPanel;
    private javax.swing.JSeparator separator;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel toLabel;
    private javax.swing.JComboBox<String> typeCombo;
    private javax.swing.JRadioButton month1Radio;
    private javax.swing.JRadioButton week1Radio;
    private javax.swing.JRadioButton week2Radio;
    private javax.swing.JRadioButton week3Radio;
    // End of variables declaration//GEN-END:variables
}
