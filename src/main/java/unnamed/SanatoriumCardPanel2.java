/*
 * Builds and runs a two-tab Swing form for the children's sanatorium card 076. load copies
 * diagnosis, doctor and examination text from a CaseDisease into the fields, then restores any
 * draft kept under panelKey and clears the changed flag. refresh stores the current field contents
 * as that draft. getValues turns the fields, the user properties and the case's person into a map
 * of form keys to strings. load must run before refresh or getValues, because both read the
 * caseDisease it stores; the pencil and calendar buttons open dialogs over owner that write into
 * one field each.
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
import java.util.Properties;

import javax.swing.JPanel;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.ToupleThree;

/**
 * Панель генерации формы Санаторно-курортная карта 076 для детей
 */
public class SanatoriumCardPanel2 extends JPanel implements DocumentForm {

    /**
     * Set only by load. refresh and getValues both dereference it, so calling either before the
     * first load throws a NullPointerException.
     */
    private CaseDisease caseDisease;
    /**
     * The one key passed to both BlankPanelStore.savePanel and restorePanel, so a draft saved by
     * refresh is looked up again by the next load of the same case; drafts saved under any other
     * value are never read here.
     */
    private final String panelKey = "SanKur076Panel";
    // Зафиксировано ли изменение в полях
    boolean changed = false;
    // Обработчик компонентов формы
    private final ComponentsManager compHandler;

    /**
     * Parent window for the diagnosis picker and the calendar dialog. It is assigned after
     * initComponents, which works because the button handlers read it only when clicked, never
     * during construction.
     */
    private final Window owner;

    /**
     * Creates new form SanatoriumCardPanel2
     */
    public SanatoriumCardPanel2(Window owner) {
        // Has to run first: it creates every component, and the setWrapStyleWord calls below
        // dereference five of those fields and would throw on null otherwise; the
        // ComponentsManager is also built only once the panel holds its children.
        initComponents();
        this.owner = owner;
        // Организовать обработчик компонентов
        compHandler = new ComponentsManager(this);
        // и контроль изменения данных в полях и спинерах
        compHandler.fillListeners(new BsFlagListener(this));

        // initComponents already turns on line wrapping for these five areas; word wrap makes each
        // break fall between words instead of inside a word.
        anamnesisArea.setWrapStyleWord(true);
        complaintsArea.setWrapStyleWord(true);
        examinationArea.setWrapStyleWord(true);
        heredityArea.setWrapStyleWord(true);
        vaccinationsArea.setWrapStyleWord(true);
    }

    /**
     * True only when something has set changed since the end of the last load, because load clears
     * the flag as its final step; refresh does not clear it.
     */
    @Override
    public boolean isRefreshNeeded() {
        return changed;
    }


    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Загрузка данных в панель из соответствующих полей объекта CaseDisease
     *
     * @param caseDisease Редактируемый период случая заболевания
     * @param examination Прием
     * @param dateNow Текущая дата
     */
    @Override
    public void load(CaseDisease caseDisease, Appearance examination, Date dateNow) {
        // Stored before anything else so that later refresh and getValues calls work on the case
        // being edited.
        this.caseDisease = caseDisease;

        // MEDIUM style in the default locale; getValues hands this same text to
        // CaseHistoryUtil.splitDate, and formats the birth date with the same style.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        new AppOptionsStore().getUserProperties();
        // Заполнить списки полей ввода
        new ComponentsManager(this).fillComboBoxModel(new ReferenceListModel());
        // The issue date defaults to dateNow; restorePanel below runs later and may overwrite it
        // with the date from a saved draft.
        dateGiveField.setValue(df.format(dateNow));
        // The main and the invalidity code start from the same value, and the next two lines do
        // the same for the diagnosis text, so both rows begin identical and are edited apart
        // afterwards.
        kodMainField.setText(CaseHistoryUtil.getDiagnosisCodeOrLast(caseDisease));
        kodInvField.setText(CaseHistoryUtil.getDiagnosisCodeOrLast(caseDisease));
        mainDiagnosisField.setText(CaseHistoryUtil.getDiagnosisOrLast(caseDisease));
        invalidityDiagnosisField.setText(CaseHistoryUtil.getDiagnosisOrLast(caseDisease));
        // The concomitant text and code are each written only when present; a null leaves that
        // field as it was, which restorePanel may then overwrite.
        if (caseDisease.getDiagnosisConcomitant() != null) {
            diagnosis1Field.setText(caseDisease.getDiagnosisConcomitant());
        }
        if (caseDisease.getKodDiagnosisConcomitant() != null) {
            kod1Field.setText(caseDisease.getKodDiagnosisConcomitant());
        }
        // A null benefit skips the selection entirely, so the combo keeps whatever index the list
        // filling left, until restorePanel runs.
        if (caseDisease.getBenefit() != null
                && caseDisease.getBenefit() + 1 < benefitCombo.getItemCount()) {
            // The combo index is the stored benefit plus one, so a stored 0 selects the second
            // entry and index 0 stays for no benefit. getValues writes the index back out, not the
            // stored value: a stored 4 selects index 5, and 5 is what padThreeDigits receives.
            // A value plus one not below the item count (the stat ticket's blank entry 9) leaves
            // the selection, so the lists must already be filled.
            benefitCombo.setSelectedIndex(caseDisease.getBenefit() + 1);
        }
        
        // The examination text is regenerated from the case on every load, and it is written
        // before the restore, so a saved draft's text takes its place.
        examinationArea.setText(CaseHistoryTexts.describeExams(caseDisease));
        
        // After the doctor name, restorePanel runs last among the writers, so draft values replace
        // every default set above; changed is then reset so that none of load's own writes count
        // as a user edit.
        doctorField.setText(CaseHistoryUtil.getDoctorName(caseDisease));
        // Найти в пуле и зачитать данные по панели в текущем периоде
        new BlankPanelStore().restorePanel(caseDisease, panelKey, this);
        // Зафикисровать изменения не произошли
        changed = false;
    }

    /**
     * Writes the current field contents as the draft for this caseDisease under panelKey; the next
     * load of the same case reads them back through restorePanel.
     */
    @Override
    public void refresh() {
        // Поместить содержимое данных панели в хранилище заготовок 
        new BlankPanelStore().savePanel(caseDisease, panelKey, this);
    }

    /**
     * This form supplies no line-visibility map, so null is returned.
     */
    @Override
    public Map getLineVisibility() {
        return null;
    }

    /**
     * Builds a fresh map on every call from the user properties, the panel's fields and the case's
     * person. Some keys are optional: MALE/FEMALE and SAN_KUR/AMB_CUR appear only when their
     * condition holds, rather than being set to an empty string.
     */
    @Override
    public Map getValues() {
        // The organisation's name and address come from the user properties, not from the case or
        // the panel.
        Properties prop = new AppOptionsStore().getUserProperties();
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        Map values = new HashMap();
        // The person and its document are dereferenced below without null checks, so load must
        // have been given a case that has both.
        Person person = caseDisease.getPerson();
        // ОРГАНИЗАЦИЯ
        values.put("HOSPITAL_NAME", prop.getProperty("CORPORATE_NAME"));
        // A missing VILLAGE or STREET property still yields text, because Java string
        // concatenation turns null into the four letters null.
        values.put("HOSPITAL_ADRESS", prop.getProperty("VILLAGE") + "," + prop.getProperty("STREET"));
        // ДАТА ВЫДАЧИ
        ToupleThree triple = CaseHistoryUtil.splitDate(dateGiveField.getStringValue());
        // The three parts of the issue date go to DATE1, DATE2 and DATE3 in the order splitDate
        // returns them.
        values.put("DATE1", triple.first);
        values.put("DATE2", triple.second);
        values.put("DATE3", triple.third);
        values.put("SURNAME", CaseHistoryUtil.formatFullName(person.getSurname(), person.getName(), person.getPatronymic()));
        // Uses the same MEDIUM, default-locale format as load used for the issue date.
        values.put("DATE_BIRTH", df.format(person.getDateBirth()));
        // A sex of null or 0 marks MALE, 1 marks FEMALE, and any other value, say 2, marks
        // neither, so neither key appears in the map.
        if (person.getSex() == null || person.getSex() == 0) {
            values.put("MALE", "X");
        } else if (person.getSex() == 1) {
            values.put("FEMALE", "X");
        }
        // Номер полиса
        String polis = person.getDocument().getPolisNom().trim();
        // The number is cut at 12 characters after trimming: 16 characters put the first 12 in
        // POLIS1 and the last 4 in POLIS2, while exactly 12 stay whole with POLIS2 empty. The
        // polis number must not be null, since trim is called on it directly.
        if (polis.length() > 12) {
            values.put("POLIS1", polis.substring(0, 12));
            values.put("POLIS2", polis.substring(12, polis.length()));
        } else {
            values.put("POLIS1", polis);
            values.put("POLIS2", "");
        }
        // Region indexes go through formatTwoDigits, so index 0 becomes an empty cell. Climate
        // indexes below go through CaseHistoryUtil.padTwoDigits instead, so the two groups need not
        // treat index 0 alike.
        values.put("REGION_RF", formatTwoDigits(regionCombo.getSelectedIndex()));
        values.put("REGION_NEAR", formatTwoDigits(nearRegionCombo.getSelectedIndex()));
        values.put("CLIMATE", CaseHistoryUtil.padTwoDigits(climateCombo.getSelectedIndex()));
        values.put("CLIMATE_FACTORS", CaseHistoryUtil.padTwoDigits(climateFactorsCombo.getSelectedIndex()));
        // The benefit index goes through CaseHistoryUtil.padThreeDigits, a third helper beside
        // formatTwoDigits and padTwoDigits, so its zero case is whatever that helper does.
        values.put("BENEFIT", CaseHistoryUtil.padThreeDigits(benefitCombo.getSelectedIndex()));
        // GUARDIAN is always present, as X or an empty string, unlike the sex and treatment-type
        // marks, which are left out when unset.
        if (guardianCheck.isSelected()) {
            values.put("GUARDIAN", "X");
        } else {
            values.put("GUARDIAN", "");
        }
        // The document series, number and date are copied as typed; this date is passed on whole,
        // not split like the issue date.
        values.put("DOC_NUM", docNumberField.getText());
        values.put("DOC_SER", docSeriesField.getText());
        values.put("DOC_DATE_GIVE", docDateField.getStringValue());
        // SNILS is trimmed and, like the polis number, read without a null check.
        values.put("SNILS", person.getDocument().getSnils().trim());
        // The address parts come straight from the person record, not from any panel field.
        values.put("REGION", person.getRegion());
        values.put("VILLAGE", person.getVillage());
        values.put("DISTRICT", person.getDistrict());
        values.put("STREET", person.getStreet());
        values.put("HOUSE", person.getHouse());
        values.put("FLAT", person.getFlat());
        // The free-text fields are copied unchanged; only COMPLAINTS is trimmed, so leading or
        // trailing blank lines survive in the others.
        values.put("EDUCATION", educationField.getText());
        values.put("PLACE_WORK", workPlaceField.getText());
        values.put("ANAMNESIS", anamnesisArea.getText()); 
        values.put("HEREDITY", heredityArea.getText());
        values.put("VACCINATIONS", vaccinationsArea.getText());
        values.put("COMPLAINTS", complaintsArea.getText().trim());
        values.put("EXAMINATION", examinationArea.getText());
        // Every diagnosis text and code goes through stripDashes, so a value such as ab-c reaches
        // the map as abc.
        values.put("DIAGNOSIS_BASIC", stripDashes(mainDiagnosisField.getText()));
        values.put("KD_BASIC", stripDashes(kodMainField.getText()));
        values.put("DIAGNOSIS_ASS_1", stripDashes(diagnosis1Field.getText()));
        values.put("KD_ASS_1", stripDashes(kod1Field.getText()));
        values.put("DIAGNOSIS_ASS_2", stripDashes(diagnosis2Field.getText()));
        values.put("KD_ASS_2", stripDashes(kod2Field.getText()));
        values.put("DIAGNOSIS_ASS_3", stripDashes(diagnosis3Field.getText()));
        values.put("KD_ASS_3", stripDashes(kod3Field.getText()));
        values.put("DIAGNOSIS_INV", stripDashes(invalidityDiagnosisField.getText()));
        values.put("KD_INV", stripDashes(kodInvField.getText()));
        values.put("SANKUR_NAME", kurNameField.getText());        
        
        // With the model set in initComponents, index 1 is sanatorium treatment and index 2 is
        // outpatient resort treatment; index 0, the blank entry, sets neither SAN_KUR nor AMB_CUR.
        if (typeCombo.getSelectedIndex() == 1) {
            values.put("SAN_KUR", "X");
        } else if (typeCombo.getSelectedIndex() == 2) {
            values.put("AMB_CUR", "X");
        }
        // The voucher number and course length go out as raw text, with no check that the duration
        // is numeric.
        values.put("PERMIT_NUMBER", cardNumberField.getText());
        values.put("COUNT", durationField.getText());
        values.put("DOCTOR", doctorField.getText());

        return values;
    }
    
    /**
     * Left-pads a one-character number with a zero, then blanks the result 00: 7 gives 07, 12
     * gives 12, 123 stays 123, and 0 gives an empty string. With no selection getSelectedIndex
     * returns -1, which is already two characters and comes out as -1.
     */
    private String formatTwoDigits(int n) {
        String out = Integer.toString(n);
        if (out.length() < 2) {
            out = "0" + out;
        }
        if (out.equals("00")) {
            out = "";
        }
        return out;
    }
    
    /**
     * Removes every hyphen and keeps all other characters in order; text without a hyphen comes
     * back unchanged.
     */
    private String stripDashes(String in) {
        return in.replace("-", "");
    }

    /**
     * This form supplies no underline map, so null is returned.
     */
    @Override
    public Map getUnderlines() {
        return null; 
    }

   
    /**
     * Creates every component first, then places them with AbsoluteLayout at fixed pixel
     * positions; a -1 width or height in AbsoluteConstraints means the component's preferred size.
     * The outer panel is 970 by 440: title at y 0 to 30, hint 30 to 50, separator 50 to 60, and
     * the tabbed pane from 60 with height 380, ending exactly at 440.
     */
    private void initComponents() {

        // All components are constructed before any is configured, so later steps can refer to any
        // of them, such as a scroll pane wrapping an area created earlier.
        titleLabel = new javax.swing.JLabel();
        hintLabel = new javax.swing.JLabel();
        separator = new javax.swing.JSeparator();
        tabbedPane = new javax.swing.JTabbedPane();
        page1Panel = new javax.swing.JPanel();
        benefitLabel = new javax.swing.JLabel();
        benefitCombo = new javax.swing.JComboBox();
        guardianCheck = new javax.swing.JCheckBox();
        seriesLabel = new javax.swing.JLabel();
        docSeriesField = new javax.swing.JTextField();
        numberLabel = new javax.swing.JLabel();
        docNumberField = new javax.swing.JTextField();
        benefitCodeLabel = new javax.swing.JLabel();
        educationField = new javax.swing.JTextField();
        educationLabel = new javax.swing.JLabel();
        workPlaceLabel = new javax.swing.JLabel();
        workPlaceField = new javax.swing.JTextField();
        vaccinationsScroll = new javax.swing.JScrollPane();
        vaccinationsArea = new javax.swing.JTextArea();
        vaccinationsLabel = new javax.swing.JLabel();
        heredityScroll = new javax.swing.JScrollPane();
        heredityArea = new javax.swing.JTextArea();
        heredityLabel = new javax.swing.JLabel();
        anamnesisLabel = new javax.swing.JLabel();
        anamnesisScroll = new javax.swing.JScrollPane();
        anamnesisArea = new javax.swing.JTextArea();
        regionCombo = new javax.swing.JComboBox();
        regionLabel = new javax.swing.JLabel();
        nearRegionLabel = new javax.swing.JLabel();
        nearRegionCombo = new javax.swing.JComboBox();
        climateCombo = new javax.swing.JComboBox();
        climateLabel = new javax.swing.JLabel();
        factorsLabel = new javax.swing.JLabel();
        climateFactorsCombo = new javax.swing.JComboBox();
        dateGiveField = new ru.medsoftpro.util.SDataTextField();
        dateGiveButton = new javax.swing.JButton();
        dateGiveLabel = new javax.swing.JLabel();
        docDateLabel = new javax.swing.JLabel();
        docDateButton = new javax.swing.JButton();
        docDateField = new ru.medsoftpro.util.SDataTextField();
        page2Panel = new javax.swing.JPanel();
        examinationScroll = new javax.swing.JScrollPane();
        examinationArea = new javax.swing.JTextArea();
        examinationLabel = new javax.swing.JLabel();
        complaintsLabel = new javax.swing.JLabel();
        complaintsScroll = new javax.swing.JScrollPane();
        complaintsArea = new javax.swing.JTextArea();
        orgNameLabel = new javax.swing.JLabel();
        typeCombo = new javax.swing.JComboBox();
        recommendedLabel = new javax.swing.JLabel();
        kurNameField = new javax.swing.JTextField();
        durationLabel = new javax.swing.JLabel();
        durationField = new javax.swing.JTextField();
        cardNumberField = new javax.swing.JTextField();
        voucherLabel = new javax.swing.JLabel();
        doctorLabel = new javax.swing.JLabel();
        doctorField = new javax.swing.JTextField();
        concomitantLabel = new javax.swing.JLabel();
        mainDiagnosisLabel = new javax.swing.JLabel();
        diagnosis2Field = new javax.swing.JTextField();
        invalidityDiagnosisLabel = new javax.swing.JLabel();
        mainDiagnosisField = new javax.swing.JTextField();
        invalidityDiagnosisField = new javax.swing.JTextField();
        diagnosis1Field = new javax.swing.JTextField();
        diagnosis3Field = new javax.swing.JTextField();
        kodMainButton = new javax.swing.JButton();
        kod1Button = new javax.swing.JButton();
        kod2Button = new javax.swing.JButton();
        kod3Button = new javax.swing.JButton();
        kodInvButton = new javax.swing.JButton();
        kodMainField = new ru.medsoftpro.util.SKodDTextField();
        kod1Field = new ru.medsoftpro.util.SKodDTextField();
        kod2Field = new ru.medsoftpro.util.SKodDTextField();
        kod3Field = new ru.medsoftpro.util.SKodDTextField();
        kodInvField = new ru.medsoftpro.util.SKodDTextField();

        // The minimum and the preferred size are both 970 by 440, matching the absolute positions
        // below, which do not adapt to any other size.
        setMinimumSize(new java.awt.Dimension(970, 440));
        setPreferredSize(new java.awt.Dimension(970, 440));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 0 is plain; the hint label below uses 2, which is italic.
        titleLabel.setFont(new java.awt.Font("Segoe UI", 0, 18)); // NOI18N // NOI18N
        titleLabel.setForeground(new java.awt.Color(0, 0, 153));
        titleLabel.setText("Санаторно-курортная карта для детей");
        titleLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        titleLabel.setPreferredSize(new java.awt.Dimension(370, 29));
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 380, 30));

        hintLabel.setFont(new java.awt.Font("SansSerif", 2, 12)); // NOI18N // NOI18N
        hintLabel.setForeground(new java.awt.Color(0, 0, 102));
        hintLabel.setText("При необходимости измените данные");
        hintLabel.setMinimumSize(new java.awt.Dimension(300, 15));
        hintLabel.setPreferredSize(new java.awt.Dimension(300, 15));
        add(hintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, 20));
        add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 970, 10));

        tabbedPane.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N

        // Page 1 holds the issue date, the region and climate choices, the benefit document,
        // education, workplace and history areas; page 2 holds complaints, examination, diagnoses
        // and the treatment choice.
        page1Panel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        benefitLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        benefitLabel.setText("<html>Документ, подтверждающий право на <br>получение набора социальных услуг<html>");
        page1Panel.add(benefitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 240, 40));

        benefitCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        // An initial three-entry model, the same in content as the region and climate combos; load
        // fills the combo lists through ComponentsManager before it selects the benefit.
        benefitCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "госпитализация", "обследование", "консультация" }));
        benefitCombo.setName("BENEFIT"); // NOI18N
        page1Panel.add(benefitCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 110, 700, -1));

        guardianCheck.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        guardianCheck.setText("Сопровождение");
        guardianCheck.setName("GUARDIAN"); // NOI18N
        page1Panel.add(guardianCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 110, -1, -1));

        seriesLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        seriesLabel.setText("Серия");
        page1Panel.add(seriesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 50, 20));

        docSeriesField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        docSeriesField.setName("DOC_SER"); // NOI18N
        page1Panel.add(docSeriesField, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 150, 80, -1));

        numberLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        numberLabel.setText("Номер");
        page1Panel.add(numberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 150, 50, 20));

        docNumberField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        docNumberField.setName("DOC_NUM"); // NOI18N
        page1Panel.add(docNumberField, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 150, 80, -1));

        benefitCodeLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        benefitCodeLabel.setText("Код льготы");
        page1Panel.add(benefitCodeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 80, 20));

        educationField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        educationField.setName("EDUCATTION"); // NOI18N
        page1Panel.add(educationField, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 180, 220, -1));

        educationLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        educationLabel.setText("Образовательное учреждение");
        page1Panel.add(educationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 190, 20));

        workPlaceLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        workPlaceLabel.setText("Место работы родителей");
        page1Panel.add(workPlaceLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 180, 170, 20));

        workPlaceField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        workPlaceField.setName("WORK_PLACE"); // NOI18N
        page1Panel.add(workPlaceField, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 180, 240, -1));

        // The 20 columns and 5 rows only set the area's preferred size inside its scroll pane; the
        // scroll pane's own size comes from the constraints, 480 by 70 here.
        vaccinationsArea.setColumns(20);
        vaccinationsArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        vaccinationsArea.setLineWrap(true);
        vaccinationsArea.setRows(5);
        vaccinationsArea.setName("VACCINATION"); // NOI18N
        vaccinationsScroll.setViewportView(vaccinationsArea);

        page1Panel.add(vaccinationsScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 480, 70));

        vaccinationsLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        vaccinationsLabel.setText("Профилактические прививки");
        page1Panel.add(vaccinationsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 260, 20));

        heredityArea.setColumns(20);
        heredityArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        heredityArea.setLineWrap(true);
        heredityArea.setRows(5);
        heredityArea.setName("HEREDITY"); // NOI18N
        heredityScroll.setViewportView(heredityArea);

        page1Panel.add(heredityScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 270, 450, 70));

        heredityLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        heredityLabel.setText("Наследственность");
        page1Panel.add(heredityLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 250, 410, 20));

        anamnesisLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        anamnesisLabel.setText("Анамнез жизни");
        page1Panel.add(anamnesisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 100, 20));

        anamnesisArea.setColumns(20);
        anamnesisArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        anamnesisArea.setLineWrap(true);
        anamnesisArea.setRows(5);
        anamnesisArea.setName("ANAMNESIS_VITAE"); // NOI18N
        anamnesisScroll.setViewportView(anamnesisArea);

        // Only 30 pixels high, so the anamnesis area shows a line or so at a time and scrolls for
        // more.
        page1Panel.add(anamnesisScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 210, 750, 30));

        regionCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        regionCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "госпитализация", "обследование", "консультация" }));
        // Component names differ from getValues keys: this combo is named REGION but its value
        // goes out as REGION_RF, and the education field is named EDUCATTION while its key is
        // EDUCATION.
        regionCombo.setName("REGION"); // NOI18N
        page1Panel.add(regionCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 50, 330, -1));

        regionLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        regionLabel.setText("Регион проживания");
        page1Panel.add(regionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 130, 20));

        nearRegionLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        nearRegionLabel.setText("Ближайший регион");
        page1Panel.add(nearRegionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 50, 130, 20));

        nearRegionCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        nearRegionCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "госпитализация", "обследование", "консультация" }));
        nearRegionCombo.setName("REGION_NEAR"); // NOI18N
        page1Panel.add(nearRegionCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 50, 310, -1));

        climateCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        climateCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "госпитализация", "обследование", "консультация" }));
        climateCombo.setName("CLIMATE"); // NOI18N
        page1Panel.add(climateCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 80, 320, -1));

        climateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        climateLabel.setText("Климат в месте проживания");
        page1Panel.add(climateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 180, 20));

        factorsLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        factorsLabel.setText("факторы");
        page1Panel.add(factorsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 80, 80, 20));

        climateFactorsCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        climateFactorsCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "госпитализация", "обследование", "консультация" }));
        climateFactorsCombo.setName("CLIMATE_FACTORS"); // NOI18N
        page1Panel.add(climateFactorsCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 80, 310, -1));

        dateGiveField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        dateGiveField.setName("DATE_GIVE"); // NOI18N
        page1Panel.add(dateGiveField, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 80, -1));

        // The icon is read from the classpath at /resources/image/calendar.png, the same resource
        // as the second calendar button.
        dateGiveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        dateGiveButton.setMinimumSize(new java.awt.Dimension(23, 23));
        // Both calendar buttons carry the name BTN_DATE_NEXT_APPEAR, and all five pencil buttons
        // share BTN_KOD_DIAGNOSIS, so code that looks components up by name cannot tell these
        // apart.
        dateGiveButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        dateGiveButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // An anonymous listener forwards each click to onDateGiveCalendar; every button below is
        // wired the same way to its own handler.
        dateGiveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDateGiveCalendar(evt);
            }
        });
        page1Panel.add(dateGiveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 9, -1, -1));

        dateGiveLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        dateGiveLabel.setText("Дата выдачи");
        page1Panel.add(dateGiveLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 20));

        docDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        docDateLabel.setText("Дата выдачи");
        page1Panel.add(docDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 150, -1, 20));

        docDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        docDateButton.setMinimumSize(new java.awt.Dimension(23, 23));
        docDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        docDateButton.setPreferredSize(new java.awt.Dimension(23, 23));
        docDateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDocDateCalendar(evt);
            }
        });
        page1Panel.add(docDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 149, -1, -1));

        docDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        docDateField.setName("DOC_DATE"); // NOI18N
        page1Panel.add(docDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 150, 80, -1));

        // Tab titles are plain page numbers, so the page order above is what tells users which tab
        // holds which fields.
        tabbedPane.addTab("Страница 1", page1Panel);

        page2Panel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        examinationArea.setColumns(20);
        examinationArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        examinationArea.setLineWrap(true);
        examinationArea.setRows(5);
        examinationArea.setName("EXAMINATION"); // NOI18N
        examinationScroll.setViewportView(examinationArea);

        page2Panel.add(examinationScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 30, 490, 50));

        examinationLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        examinationLabel.setText("Данные обследования");
        page2Panel.add(examinationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 10, 220, 20));

        complaintsLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        complaintsLabel.setText("Жалобы");
        page2Panel.add(complaintsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 130, 20));

        complaintsArea.setColumns(20);
        complaintsArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        complaintsArea.setLineWrap(true);
        complaintsArea.setRows(5);
        complaintsArea.setName("COMPLAINTS"); // NOI18N
        complaintsScroll.setViewportView(complaintsArea);

        page2Panel.add(complaintsScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 440, 50));

        orgNameLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        orgNameLabel.setText("Название санаторно-курортной организации");
        page2Panel.add(orgNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 280, 20));

        typeCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        // getValues relies on this order: index 1 and index 2 map to the two treatment marks, and
        // the leading blank entry maps to neither.
        typeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { " ", "Санаторно-курортное", "Амбулаторно-курортное" }));
        typeCombo.setName("TYPE"); // NOI18N
        page2Panel.add(typeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 270, 170, -1));

        recommendedLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        recommendedLabel.setText("Рекомендуемое лечение");
        page2Panel.add(recommendedLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 160, 20));

        kurNameField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        kurNameField.setName("KUR_NAME"); // NOI18N
        page2Panel.add(kurNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 240, 650, -1));

        durationLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        durationLabel.setText("Продолжительность курса");
        page2Panel.add(durationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 270, 170, 20));

        durationField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        durationField.setName("DURATION"); // NOI18N
        page2Panel.add(durationField, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 270, 80, -1));

        cardNumberField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        cardNumberField.setName("NUMBER_CARD"); // NOI18N
        page2Panel.add(cardNumberField, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 310, 100, -1));

        voucherLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        voucherLabel.setText("Путевка №");
        page2Panel.add(voucherLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, 80, 20));

        doctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        doctorLabel.setText("Лечащий врач");
        page2Panel.add(doctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 310, 110, 20));

        doctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        doctorField.setName("DOCTOR"); // NOI18N
        page2Panel.add(doctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 310, 390, -1));

        concomitantLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        concomitantLabel.setText("Сопутствующий диагноз");
        page2Panel.add(concomitantLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, -1, 20));

        mainDiagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        mainDiagnosisLabel.setText("Основной диагноз");
        page2Panel.add(mainDiagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, 20));

        diagnosis2Field.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        diagnosis2Field.setName("DIAGNOSIS2"); // NOI18N
        diagnosis2Field.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onIdleAction2(evt);
            }
        });
        page2Panel.add(diagnosis2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 150, 650, -1));

        invalidityDiagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        invalidityDiagnosisLabel.setText("Диагноз причина инвалидности");
        page2Panel.add(invalidityDiagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, -1, 20));

        mainDiagnosisField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        mainDiagnosisField.setName("DIAGNOSIS"); // NOI18N
        mainDiagnosisField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onIdleAction1(evt);
            }
        });
        page2Panel.add(mainDiagnosisField, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, 680, -1));

        invalidityDiagnosisField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        invalidityDiagnosisField.setName("DIAGNOSIS_INV"); // NOI18N
        invalidityDiagnosisField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onIdleAction6(evt);
            }
        });
        page2Panel.add(invalidityDiagnosisField, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 210, 610, -1));

        diagnosis1Field.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        diagnosis1Field.setName("DIAGNOSIS1"); // NOI18N
        diagnosis1Field.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onIdleAction3(evt);
            }
        });
        page2Panel.add(diagnosis1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 120, 650, -1));

        diagnosis3Field.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        diagnosis3Field.setName("DIAGNOSIS3"); // NOI18N
        diagnosis3Field.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onIdleAction4(evt);
            }
        });
        page2Panel.add(diagnosis3Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 180, 650, -1));

        kodMainButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        kodMainButton.setMinimumSize(new java.awt.Dimension(23, 23));
        kodMainButton.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        kodMainButton.setPreferredSize(new java.awt.Dimension(23, 23));
        kodMainButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onKodMainPick(evt);
            }
        });
        page2Panel.add(kodMainButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 89, -1, -1));

        kod1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        kod1Button.setMinimumSize(new java.awt.Dimension(23, 23));
        kod1Button.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        kod1Button.setPreferredSize(new java.awt.Dimension(23, 23));
        kod1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onKod1Pick(evt);
            }
        });
        page2Panel.add(kod1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 119, -1, -1));

        kod2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        kod2Button.setMinimumSize(new java.awt.Dimension(23, 23));
        kod2Button.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        kod2Button.setPreferredSize(new java.awt.Dimension(23, 23));
        kod2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onKod2Pick(evt);
            }
        });
        page2Panel.add(kod2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 149, -1, -1));

        kod3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        kod3Button.setMinimumSize(new java.awt.Dimension(23, 23));
        kod3Button.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        kod3Button.setPreferredSize(new java.awt.Dimension(23, 23));
        // The third code button is wired to onIdleAction5, which is the handler that opens the
        // picker for kod3Field.
        kod3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onIdleAction5(evt);
            }
        });
        page2Panel.add(kod3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 179, -1, -1));

        kodInvButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        kodInvButton.setMinimumSize(new java.awt.Dimension(23, 23));
        kodInvButton.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        kodInvButton.setPreferredSize(new java.awt.Dimension(23, 23));
        kodInvButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onKodInvPick(evt);
            }
        });
        page2Panel.add(kodInvButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 209, -1, -1));

        kodMainField.setText("sKodDTextField1");
        kodMainField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        kodMainField.setMinimumSize(new java.awt.Dimension(76, 21));
        kodMainField.setName("KOD_DIAGNOSIS"); // NOI18N
        page2Panel.add(kodMainField, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 90, 50, -1));

        kod1Field.setText("sKodDTextField1");
        kod1Field.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        kod1Field.setMinimumSize(new java.awt.Dimension(76, 21));
        kod1Field.setName("KD1"); // NOI18N
        page2Panel.add(kod1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 120, 50, -1));

        kod2Field.setText("sKodDTextField1");
        kod2Field.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        kod2Field.setMinimumSize(new java.awt.Dimension(76, 21));
        kod2Field.setName("KD2"); // NOI18N
        page2Panel.add(kod2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 150, 50, -1));

        kod3Field.setText("sKodDTextField1");
        kod3Field.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        kod3Field.setMinimumSize(new java.awt.Dimension(76, 21));
        kod3Field.setName("KD3"); // NOI18N
        page2Panel.add(kod3Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 180, 50, -1));

        kodInvField.setText("sKodDTextField1");
        kodInvField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N // NOI18N
        kodInvField.setMinimumSize(new java.awt.Dimension(76, 21));
        kodInvField.setName("KOD_DIAGNOSIS_INV"); // NOI18N
        page2Panel.add(kodInvField, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 210, 50, -1));

        tabbedPane.addTab("Страница 2", page2Panel);

        // The tabbed pane fills the full width under the separator, from y 60 to the bottom edge
        // of the panel.
        add(tabbedPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 970, 380));
    }

    /**
     * Opens the diagnosis picker over owner and hands it kodMainField to receive the chosen code;
     * the next three handlers do the same for the invalidity, first and second concomitant code
     * fields.
     */
    private void onKodMainPick(ActionEvent evt) {
        DiagnosisPicker.pickDiagnosis(owner, kodMainField);
    }

    final void onKodInvPick(ActionEvent evt) {
        DiagnosisPicker.pickDiagnosis(owner, kodInvField);
    }

    final void onKod1Pick(ActionEvent evt) {
        DiagnosisPicker.pickDiagnosis(owner, kod1Field);
    }

    final void onKod2Pick(ActionEvent evt) {
        DiagnosisPicker.pickDiagnosis(owner, kod2Field);
    }

    final void onIdleAction1(ActionEvent evt) {
    }

    final void onIdleAction2(ActionEvent evt) {
    }

    final void onIdleAction3(ActionEvent evt) {
    }

    final void onIdleAction4(ActionEvent evt) {
    }

    /**
     * Despite its name, this is kod3Button's handler; the chosen code goes into kod3Field and
     * leaves getValues as KD_ASS_3.
     */
    final void onIdleAction5(ActionEvent evt) {
        DiagnosisPicker.pickDiagnosis(owner, kod3Field);
    }

    final void onIdleAction6(ActionEvent evt) {
    }

    /**
     * Opens the calendar dialog over owner and writes the chosen date into dateGiveField, whose
     * text getValues later splits into DATE1 to DATE3.
     */
    final void onDateGiveCalendar(ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(owner, dateGiveField);
    }

    /**
     * Same for the document date field, whose text getValues copies whole into DOC_DATE_GIVE.
     */
    final void onDocDateCalendar(ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(owner, docDateField);
    }

    /**
     * Component fields, each assigned in initComponents, so none is null once the constructor
     * returns.
     */
    private javax.swing.JTextArea anamnesisArea;
    private javax.swing.JLabel anamnesisLabel;
    private javax.swing.JScrollPane anamnesisScroll;
    /**
     * Its index, not its text, is what getValues writes out; load sets it from the stored benefit
     * plus one.
     */
    private javax.swing.JComboBox benefitCombo;
    private javax.swing.JLabel benefitCodeLabel;
    private javax.swing.JLabel benefitLabel;
    private javax.swing.JTextField cardNumberField;
    private javax.swing.JComboBox climateCombo;
    private javax.swing.JLabel climateLabel;
    private javax.swing.JComboBox climateFactorsCombo;
    private javax.swing.JLabel complaintsLabel;
    private javax.swing.JTextArea complaintsArea;
    private javax.swing.JScrollPane complaintsScroll;
    private javax.swing.JLabel concomitantLabel;
    private javax.swing.JTextField diagnosis1Field;
    private javax.swing.JTextField diagnosis2Field;
    private javax.swing.JTextField diagnosis3Field;
    private ru.medsoftpro.util.SDataTextField docDateField;
    private javax.swing.JLabel docDateLabel;
    private javax.swing.JButton docDateButton;
    private javax.swing.JTextField docNumberField;
    private javax.swing.JTextField docSeriesField;
    private javax.swing.JTextField doctorField;
    private javax.swing.JLabel doctorLabel;
    private javax.swing.JTextField durationField;
    private javax.swing.JLabel durationLabel;
    private javax.swing.JTextField educationField;
    private javax.swing.JLabel educationLabel;
    /**
     * Filled with today's date by load and read back as text by getValues, which splits it into
     * three parts.
     */
    private ru.medsoftpro.util.SDataTextField dateGiveField;
    private javax.swing.JButton dateGiveButton;
    private javax.swing.JLabel dateGiveLabel;
    private javax.swing.JTextArea examinationArea;
    private javax.swing.JLabel examinationLabel;
    private javax.swing.JScrollPane examinationScroll;
    private javax.swing.JLabel factorsLabel;
    private javax.swing.JTextArea heredityArea;
    private javax.swing.JLabel heredityLabel;
    private javax.swing.JScrollPane heredityScroll;
    private javax.swing.JLabel hintLabel;
    private javax.swing.JCheckBox guardianCheck;
    private javax.swing.JButton kod1Button;
    private javax.swing.JButton kod2Button;
    private javax.swing.JButton kod3Button;
    private javax.swing.JButton kodInvButton;
    private javax.swing.JButton kodMainButton;
    /**
     * Code fields of the util library's SKodDTextField type; load fills the main and invalidity
     * ones, the pickers fill any of them, and getValues strips dashes from all five.
     */
    private ru.medsoftpro.util.SKodDTextField kod1Field;
    private ru.medsoftpro.util.SKodDTextField kod2Field;
    private ru.medsoftpro.util.SKodDTextField kod3Field;
    private ru.medsoftpro.util.SKodDTextField kodInvField;
    private ru.medsoftpro.util.SKodDTextField kodMainField;
    private javax.swing.JLabel invalidityDiagnosisLabel;
    private javax.swing.JTextField invalidityDiagnosisField;
    private javax.swing.JTextField kurNameField;    
    private javax.swing.JLabel mainDiagnosisLabel;
    private javax.swing.JTextField mainDiagnosisField;
    private javax.swing.JTextArea vaccinationsArea;
    private javax.swing.JLabel vaccinationsLabel;
    private javax.swing.JScrollPane vaccinationsScroll;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JLabel orgNameLabel;
    private javax.swing.JPanel page1Panel;
    private javax.swing.JPanel page2Panel;
    /**
     * Region and near-region indexes go out through formatTwoDigits, so a selection at index 0
     * becomes an empty cell.
     */
    private javax.swing.JComboBox regionCombo;
    private javax.swing.JLabel regionLabel;
    private javax.swing.JLabel nearRegionLabel;
    private javax.swing.JComboBox nearRegionCombo;
    private javax.swing.JLabel recommendedLabel;
    private javax.swing.JLabel seriesLabel;
    private javax.swing.JSeparator separator;
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JLabel titleLabel;
    /**
     * Only indexes 1 and 2 produce output in getValues; the blank entry at 0 leaves both treatment
     * keys out of the map.
     */
    private javax.swing.JComboBox typeCombo;
    private javax.swing.JLabel voucherLabel;
    private javax.swing.JTextField workPlaceField;
    private javax.swing.JLabel workPlaceLabel;
}
