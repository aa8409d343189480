/*
 * Swing form for a sanatorium-resort card, embedded through the DocumentForm interface. load
 * copies the case's diagnoses, exams text, doctor, benefit index and next-appearance date into the
 * widgets, then lets BlankPanelStore restore any state saved under panelKey. refresh writes the
 * widget state back through the same store and key. getValues turns the widgets and the case's
 * person record into a map of template placeholder keys. load must run before getValues or
 * refresh, because both read the caseDisease field that only load assigns.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Window;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JPanel;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SKodDTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.ToupleThree;

/**
 * Форма санаторно-курортной карты.
 */
public class SanatoriumCardPanel extends JPanel implements DocumentForm {

    /**
     * Assigned only by load. getValues reads the person record from it, and load and refresh hand
     * it to BlankPanelStore together with panelKey.
     */
    private CaseDisease caseDisease;
    /**
     * The same key goes to restorePanel in load and to savePanel in refresh, so the two calls must
     * keep using one value for saved state to be found again.
     */
    private final String panelKey = "SanKur072Panel";
    /**
     * Returned by isRefreshNeeded. load sets it back to false as its very last step, after every
     * field and the restored state have been written. It is package-visible, so code outside this
     * class can set it.
     */
    boolean changed = false;
    /**
     * Built over this panel in the constructor, after initComponents has created the widgets, and
     * used there to attach a FormDirtyListener to them.
     */
    private final ComponentsManager componentsManager;
    /**
     * Parent window passed to the calendar and diagnosis-picker dialogs opened by the button
     * handlers below.
     */
    private final Window owner;

    /**
     * initComponents must run first: the ComponentsManager and the two setWrapStyleWord calls
     * below all act on widgets that exist only after it returns.
     */
    public SanatoriumCardPanel(java.awt.Window owner) {
        initComponents();
        this.owner = owner;
        componentsManager = new ComponentsManager(this);
        // One FormDirtyListener over the whole panel receives the events of the widgets the
        // manager walks.
        componentsManager.fillListeners(new FormDirtyListener(this));
        // initComponents already turns line wrapping on for both text areas. Word-wrap style makes
        // the lines break at word boundaries instead of mid-word.
        anamnesisArea.setWrapStyleWord(true);
        examinationArea.setWrapStyleWord(true);
    }

    /**
     * Reports the changed flag as it stands; load leaves it false.
     */
    @Override
    public boolean isRefreshNeeded() {
        return changed;
    }

    /**
     * The panel itself is the component handed to the container.
     */
    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Fills the form in a fixed order: dates and diagnoses, then reference lists, then exams text,
     * doctor and benefit, and finally the saved state. Each later step can overwrite an earlier
     * one.
     */
    @Override
    public void load(CaseDisease caseDisease, Appearance appearance, 
                                                    Date nextAppearDate) {
        this.caseDisease = caseDisease;
        // MEDIUM style in the default locale. getValues formats the birth date with the same
        // style.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        Properties props = new AppOptionsStore().getUserProperties();
        dateGive.setValue(df.format(nextAppearDate));
        // The main pair and the disability-cause pair (the Inv fields) get the same code and text
        // from CaseHistoryUtil. The user can then edit the disability pair on its own.
        kodDiagnosis.setText(CaseHistoryUtil.getDiagnosisCodeOrLast(caseDisease));
        kodDiagnosisInv.setText(CaseHistoryUtil.getDiagnosisCodeOrLast(caseDisease));
        diagnosisField.setText(CaseHistoryUtil.getDiagnosisOrLast(caseDisease));
        diagnosisInvField.setText(CaseHistoryUtil.getDiagnosisOrLast(caseDisease));
        // When the case has no concomitant text, diagnosis1Field keeps whatever it already held
        // instead of being cleared.
        if (caseDisease.getDiagnosisConcomitant() != null) { //Сопутствующий диагноз
            diagnosis1Field.setText(caseDisease.getDiagnosisConcomitant());
        }
        // Same rule for the code. On a first load with a null code, kodDiagnosis1 keeps the
        // initial text set in initComponents.
        if (caseDisease.getKodDiagnosisConcomitant() != null) { //Сопутствующий диагноз
            kodDiagnosis1.setText(caseDisease.getKodDiagnosisConcomitant());
        }
        // A second, short-lived ComponentsManager fills the combo models. This must come before
        // the benefit selection below, because that check reads benefitCombo.getItemCount().
        new ComponentsManager(this).fillComboBoxModel(new ReferenceListModel()); //Заполняем справочники.
        examinationArea.setText(CaseHistoryTexts.describeExams(caseDisease));
        doctorField.setText(CaseHistoryUtil.getDoctorName(caseDisease));
        // Bound check, traced: with 5 items, a stored 3 gives index 4, which is below 5 and is
        // selected; a stored 4 gives index 5 and is skipped. A stored -1 gives index -1, which
        // Swing treats as clearing the selection.
        if (caseDisease.getBenefit() != null
                && caseDisease.getBenefit() + 1 < benefitCombo.getItemCount()) {
            // The stored benefit value is shifted by one, so a stored 0 selects combo index 1 and
            // index 0 is never chosen from the record. This runs after the reference lists are
            // filled above, so the index refers to the filled list. A null benefit, or the stat
            // ticket's blank entry 9, leaves the selection as it was.
            benefitCombo.setSelectedIndex(caseDisease.getBenefit() + 1);
        }
        // Runs after every field above has been set. Anything restorePanel writes replaces those
        // values for this case and key.
        BlankPanelStore sps = new BlankPanelStore();
        sps.restorePanel(caseDisease, panelKey, this);
        // Cleared last, so the programmatic filling above, including the restore, is not reported
        // by isRefreshNeeded.
        changed = false;
    }

    /**
     * Despite its name, this method saves rather than rereads. It writes the current widget state
     * under panelKey, the counterpart of restorePanel in load.
     */
    @Override
    public void refresh() {
        BlankPanelStore sps = new BlankPanelStore();
        sps.savePanel(caseDisease, panelKey, this);
    }

    /**
     * Returns null, not an empty map.
     */
    @Override
    public Map getLineVisibility() {
        return null;
    }

    /**
     * Keys are template placeholders. Some keys are written only conditionally (MALE, FEMALE,
     * SAN_KUR, AMB_CUR), so the map's key set varies from call to call.
     */
    @Override //Возвращает значения, подставляемые в поля шаблона.
    public Map getValues() {
        // A fresh read of the user properties on each call. They supply the hospital name and
        // address parts.
        Properties props = new AppOptionsStore().getUserProperties();
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        Map map = new HashMap<>();
        // Throws a NullPointerException if load has not yet set caseDisease.
        Person p = caseDisease.getPerson();
        //подставляем в шаблон
        map.put("HOSPITAL_NAME", props.getProperty("CORPORATE_NAME"));
        // String concatenation turns a missing VILLAGE or STREET property into the text null. The
        // two parts are joined with a comma and no space.
        map.put("HOSPITAL_ADRESS", props.getProperty("VILLAGE") + ","
                + props.getProperty("STREET"));
        // The three parts that CaseHistoryUtil.splitDate returns from the date-of-issue text go,
        // in order, to DATE1, DATE2 and DATE3.
        ToupleThree date3 = CaseHistoryUtil.splitDate(dateGive.getStringValue());
        map.put("DATE1", date3.first);
        map.put("DATE2", date3.second);
        map.put("DATE3", date3.third);
        map.put("SURNAME", CaseHistoryUtil.formatFullName(p.getSurname(), p.getName(), p.getPatronymic())); 
        // MEDIUM style, matching the date format used in load.
        map.put("DATE_BIRTH", df.format(p.getDateBirth()));
        // At most one sex mark is set. Null or 0 puts X under MALE, 1 puts X under FEMALE, and any
        // other value leaves both keys absent.
        if (p.getSex() == null || p.getSex().intValue() == 0) {
            map.put("MALE", "X");
        }
        else if (p.getSex().intValue() == 1) {
            map.put("FEMALE", "X");
        }
        map.put("ADRESS", CaseHistoryUtil.formatAddress(p));
        // Trimmed policy number, split at 12 characters. A 16-character number gives its first 12
        // characters to POLIS1 and the last 4 to POLIS2.
        String polNomer = p.getDocument().getPolisNom().trim();
        if (polNomer.length() > 12) {
            map.put("POLIS1", polNomer.substring(0, 12));
            map.put("POLIS2", polNomer.substring(12, polNomer.length()));
        }
        else {
            map.put("POLIS1", polNomer);
            map.put("POLIS2", "");
        }
        // The region combos use this class's padTwoDigits, so index 0 yields an empty string and
        // index 5 yields 05.
        map.put("REGION", padTwoDigits(regionCombo.getSelectedIndex()));
        map.put("REGION_NEAR", padTwoDigits(regionNearCombo.getSelectedIndex()));
        // The climate and benefit values go through CaseHistoryUtil's padding helpers instead of
        // the local padTwoDigits.
        map.put("CLIMATE", CaseHistoryUtil.padTwoDigits(climateCombo.getSelectedIndex()));
        map.put("CLIMATE_FACTORS", CaseHistoryUtil.padTwoDigits(climateFactorsCombo.getSelectedIndex()));
        // Sends the combo index itself, which is not shifted back. A record whose stored benefit
        // was 0 is shown at index 1 by load, and index 1 is what gets padded here.
        map.put("BENEFIT", CaseHistoryUtil.padThreeDigits(benefitCombo.getSelectedIndex()));
        // Unlike the sex and treatment-type marks, GUARDIAN is always present: either X or an
        // empty string.
        if (guardianCheckBox.isSelected()) {
            map.put("GUARDIAN", "X");
        }
        else {
            map.put("GUARDIAN", "");
        }
        // The document number, series and issue date are passed as typed, without trimming.
        map.put("DOC_NUM", docNumField.getText());
        map.put("DOC_SER", docSeriesField.getText());
        map.put("DOC_DATE_GIVE", docDate.getStringValue());
        // Trimmed SNILS from the person's document.
        String snls = p.getDocument().getSnils().trim();
        map.put("SNILS", snls);
        // The anamnesis is trimmed; the examination text on the next line is sent as is.
        map.put("ANAMNESIS", anamnesisArea.getText().trim());
        map.put("EXAMINATION", examinationArea.getText());
        // All five diagnosis texts and their codes pass through removeDashes. A field holding
        // 12-34 is sent as 1234.
        map.put("DIAGNOSIS_BASIC",
                removeDashes(diagnosisField.getText()));
        map.put("KD_BASIC",
                removeDashes(kodDiagnosis.getText()));
        map.put("DIAGNOSIS_ASS_1",
                removeDashes(diagnosis1Field.getText()));
        map.put("KD_ASS_1",
                removeDashes(kodDiagnosis1.getText()));
        map.put("DIAGNOSIS_ASS_2",
                removeDashes(diagnosis2Field.getText()));
        map.put("KD_ASS_2",
                removeDashes(kodDiagnosis2.getText()));
        map.put("DIAGNOSIS_ASS_3",
                removeDashes(diagnosis3Field.getText()));
        map.put("KD_ASS_3",
                removeDashes(kodDiagnosis3.getText()));
        map.put("DIAGNOSIS_INV",
                removeDashes(diagnosisInvField.getText()));
        map.put("KD_INV",
                removeDashes(kodDiagnosisInv.getText()));
        map.put("SANKUR_NAME", kurNameField.getText());
        // typeCombo index 0 is the blank item, so it adds neither SAN_KUR nor AMB_CUR. Index 1
        // marks SAN_KUR and index 2 marks AMB_CUR.
        if (typeCombo.getSelectedIndex() == 1) {
            map.put("SAN_KUR", "X");
        } else {
            if (typeCombo.getSelectedIndex() == 2) {
                map.put("AMB_CUR", "X");
            }
        }
        // PERMIT_NUMBER comes from cardNumberField and COUNT from durationField.
        map.put("PERMIT_NUMBER", cardNumberField.getText());
        map.put("COUNT", durationField.getText());
        map.put("DOCTOR", doctorField.getText());
        // A raw HashMap; the values are Strings apart from whatever splitDate returns for the
        // three date parts.
        return map;
    }

    /**
     * Zero-pads one-digit indices, then blanks the result for 00. Traces: 0 gives 00, which
     * becomes empty; 7 gives 07; 12 gives 12. A -1 for no selection is already two characters long
     * and comes back as -1.
     */
    private String padTwoDigits(int idx){
        String s = Integer.toString(idx);
        if (s.length() < 2) {
            s = "0" + s;
        }
        if (s.equals("00")) {
            s = "";
        }
        return s;
    }

    /**
     * String.replace swaps every literal dash, not just the first one.
     */
    private String removeDashes(String str) { //убираем черточки.
        return str.replace("-", "");
    }


    /**
     * Returns null, not an empty map.
     */
    @Override
    public Map getUnderlines() {
        return null;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every widget before any layout call below uses it. The field and handler members
        // depend on this method having run.
        titleLabel = new javax.swing.JLabel();
        noteLabel = new javax.swing.JLabel();
        separator = new javax.swing.JSeparator();
        tabbedPane = new javax.swing.JTabbedPane();
        page1Panel = new javax.swing.JPanel();
        documentLabel = new javax.swing.JLabel();
        benefitCombo = new javax.swing.JComboBox();
        guardianCheckBox = new javax.swing.JCheckBox();
        examinationDataLabel = new javax.swing.JLabel();
        seriesLabel = new javax.swing.JLabel();
        docSeriesField = new javax.swing.JTextField();
        numberLabel = new javax.swing.JLabel();
        docNumField = new javax.swing.JTextField();
        examinationScrollPane = new javax.swing.JScrollPane();
        examinationArea = new javax.swing.JTextArea();
        benefitCodeLabel = new javax.swing.JLabel();
        complaintsLabel = new javax.swing.JLabel();
        anamnesisScrollPane = new javax.swing.JScrollPane();
        anamnesisArea = new javax.swing.JTextArea();
        regionCombo = new javax.swing.JComboBox();
        regionLabel = new javax.swing.JLabel();
        regionNearLabel = new javax.swing.JLabel();
        regionNearCombo = new javax.swing.JComboBox();
        climateCombo = new javax.swing.JComboBox();
        climateLabel = new javax.swing.JLabel();
        climateFactorsLabel = new javax.swing.JLabel();
        climateFactorsCombo = new javax.swing.JComboBox();
        dateGiveButton = new javax.swing.JButton();
        dateGive = new SDataTextField();
        dateGiveLabel = new javax.swing.JLabel();
        docDate = new SDataTextField();
        docDateButton = new javax.swing.JButton();
        docDateLabel = new javax.swing.JLabel();
        page2Panel = new javax.swing.JPanel();
        organizationNameLabel = new javax.swing.JLabel();
        typeCombo = new javax.swing.JComboBox();
        recommendedTreatmentLabel = new javax.swing.JLabel();
        kurNameField = new javax.swing.JTextField();
        courseDurationLabel = new javax.swing.JLabel();
        durationField = new javax.swing.JTextField();
        cardNumberField = new javax.swing.JTextField();
        voucherNumberLabel = new javax.swing.JLabel();
        doctorLabel = new javax.swing.JLabel();
        doctorField = new javax.swing.JTextField();
        concomitantDiagnosisLabel = new javax.swing.JLabel();
        diagnosisInvLabel = new javax.swing.JLabel();
        diagnosis2Field = new javax.swing.JTextField();
        mainDiagnosisLabel = new javax.swing.JLabel();
        diagnosisField = new javax.swing.JTextField();
        diagnosisInvField = new javax.swing.JTextField();
        diagnosis1Field = new javax.swing.JTextField();
        diagnosis3Field = new javax.swing.JTextField();
        kodDiagnosisButton = new javax.swing.JButton();
        kodDiagnosis1Button = new javax.swing.JButton();
        kodDiagnosis2Button = new javax.swing.JButton();
        kodDiagnosis3Button = new javax.swing.JButton();
        kodDiagnosisInvButton = new javax.swing.JButton();
        kodDiagnosisInv = new SKodDTextField();
        kodDiagnosis3 = new SKodDTextField();
        kodDiagnosis2 = new SKodDTextField();
        kodDiagnosis1 = new SKodDTextField();
        kodDiagnosis = new SKodDTextField();

        // Fixed 970 by 440 size with absolute positioning. Every child below is placed by pixel
        // coordinates instead of a flowing layout.
        setMinimumSize(new java.awt.Dimension(970, 440));
        setPreferredSize(new java.awt.Dimension(970, 440));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Segoe UI", 0, 18));
        titleLabel.setForeground(new java.awt.Color(0, 0, 153));
        titleLabel.setText("Санаторно-курортная карта");
        titleLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        titleLabel.setPreferredSize(new java.awt.Dimension(370, 29));
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 310, 30));

        noteLabel.setFont(new java.awt.Font("SansSerif", 2, 12));
        noteLabel.setForeground(new java.awt.Color(0, 0, 102));
        noteLabel.setText("При необходимости измените данные");
        noteLabel.setMinimumSize(new java.awt.Dimension(300, 15));
        noteLabel.setPreferredSize(new java.awt.Dimension(300, 15));
        add(noteLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, 20));
        add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 970, 10));

        tabbedPane.setFont(new java.awt.Font("Tahoma", 0, 12));

        page1Panel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        documentLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        documentLabel.setText("<html>Документ, подтверждающий право на <br>получение набора социальных услуг<html>");
        page1Panel.add(documentLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 240, 40));

        benefitCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Placeholder items. load fills the reference lists before it picks the benefit index, so
        // the selection refers to the filled list.
        benefitCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"госпитализация", "обследование", "консультация"}));
        benefitCombo.setName("BENEFIT");
        page1Panel.add(benefitCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 130, 710, -1));

        guardianCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        guardianCheckBox.setText("Сопровождение");
        guardianCheckBox.setName("GUARDIAN"); // NOI18N
        page1Panel.add(guardianCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 130, -1, -1));

        examinationDataLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        examinationDataLabel.setText("Данные обследования");
        page1Panel.add(examinationDataLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 210, 220, 20));

        seriesLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        seriesLabel.setText("Серия");
        page1Panel.add(seriesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 170, 50, 20));

        docSeriesField.setFont(new java.awt.Font("Tahoma", 0, 12));
        docSeriesField.setName("DOC_SER"); // NOI18N
        page1Panel.add(docSeriesField, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 170, 80, -1));

        numberLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        numberLabel.setText("Номер");
        page1Panel.add(numberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 170, 50, 20));

        docNumField.setFont(new java.awt.Font("Tahoma", 0, 12));
        docNumField.setName("DOC_NUM"); // NOI18N
        page1Panel.add(docNumField, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 170, 80, -1));

        examinationArea.setColumns(20);
        examinationArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        examinationArea.setLineWrap(true);
        examinationArea.setRows(5);
        examinationArea.setName("EXAMINATION"); // NOI18N
        examinationScrollPane.setViewportView(examinationArea);

        page1Panel.add(examinationScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 230, 490, 110));

        benefitCodeLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        benefitCodeLabel.setText("Код льготы");
        page1Panel.add(benefitCodeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 100, 20));

        complaintsLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        complaintsLabel.setText("Жалобы, анамнез");
        page1Panel.add(complaintsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 130, 20));

        anamnesisArea.setColumns(20);
        anamnesisArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        anamnesisArea.setLineWrap(true);
        anamnesisArea.setRows(5);
        anamnesisArea.setName("ANAMNESIS"); // NOI18N
        anamnesisScrollPane.setViewportView(anamnesisArea);

        page1Panel.add(anamnesisScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 430, 110));

        regionCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        // The same placeholder items as benefitCombo. In getValues, this combo's selected index,
        // not its text, becomes REGION.
        regionCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"госпитализация", "обследование", "консультация"}));
        regionCombo.setName("REGION"); // NOI18N
        page1Panel.add(regionCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 60, 310, -1));

        regionLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        regionLabel.setText("Регион проживания");
        page1Panel.add(regionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 130, 20));

        regionNearLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        regionNearLabel.setText("Ближайший регион");
        page1Panel.add(regionNearLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 60, 130, 20));

        regionNearCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        regionNearCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"госпитализация", "обследование", "консультация"}));
        regionNearCombo.setName("REGION_NEAR"); // NOI18N
        page1Panel.add(regionNearCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 60, 290, -1));

        climateCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        climateCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"госпитализация", "обследование", "консультация"}));
        climateCombo.setName("CLIMATE"); // NOI18N
        page1Panel.add(climateCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 90, 300, -1));

        climateLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        climateLabel.setText("Климат в месте проживания");
        page1Panel.add(climateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 180, 20));

        climateFactorsLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        climateFactorsLabel.setText("факторы");
        page1Panel.add(climateFactorsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 90, 80, 20));

        climateFactorsCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        climateFactorsCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"госпитализация", "обследование", "консультация"}));
        climateFactorsCombo.setName("CLIMATE_FACTORS"); // NOI18N
        page1Panel.add(climateFactorsCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 90, 340, -1));

        // The icon is loaded from the classpath under /resources/image; the button opens the
        // calendar for dateGive.
        dateGiveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        dateGiveButton.setMinimumSize(new java.awt.Dimension(23, 23));
        dateGiveButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        dateGiveButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The listener delegates to onDateGiveButtonClick, which opens the calendar dialog over
        // the owner window.
        dateGiveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDateGiveButtonClick(evt);
            }
        });
        page1Panel.add(dateGiveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 9, -1, -1));

        // Filled by load from the next-appearance date. getValues splits its text into DATE1 to
        // DATE3.
        dateGive.setFont(new java.awt.Font("Tahoma", 0, 12));
        dateGive.setName("DATE_GIVE"); // NOI18N
        page1Panel.add(dateGive, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 80, -1));

        dateGiveLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        dateGiveLabel.setText("Дата выдачи");
        page1Panel.add(dateGiveLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 80, 20));

        // Sent to the template as DOC_DATE_GIVE using its string value.
        docDate.setFont(new java.awt.Font("Tahoma", 0, 12));
        docDate.setName("DOC_DATE"); // NOI18N
        page1Panel.add(docDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 170, 80, -1));

        docDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        docDateButton.setMinimumSize(new java.awt.Dimension(23, 23));
        docDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
        docDateButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The listener delegates to onDocDateButtonClick, which fills docDate rather than
        // dateGive.
        docDateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDocDateButtonClick(evt);
            }
        });
        page1Panel.add(docDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 169, -1, -1));

        docDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        docDateLabel.setText("Дата выдачи");
        page1Panel.add(docDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 170, 80, 20));

        // The first tab holds the issue date, region, climate, benefit, the benefit document, and
        // the anamnesis and examination areas.
        tabbedPane.addTab("Страница 1", page1Panel);

        page2Panel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        organizationNameLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        organizationNameLabel.setText("Название санаторно-курортной организации");
        page2Panel.add(organizationNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 280, 20));

        typeCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Index 0 is a single space, and getValues maps only indices 1 and 2 to template marks.
        typeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{" ", "Санаторно-курортное", "Амбулаторно-курортное"}));
        typeCombo.setName("TYPE"); // NOI18N
        page2Panel.add(typeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 250, 170, -1));

        recommendedTreatmentLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        recommendedTreatmentLabel.setText("Рекомендуемое лечение");
        page2Panel.add(recommendedTreatmentLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 160, 20));

        kurNameField.setFont(new java.awt.Font("Tahoma", 0, 12));
        kurNameField.setName("KUR_NAME"); // NOI18N
        page2Panel.add(kurNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 210, 580, -1));

        courseDurationLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        courseDurationLabel.setText("Продолжительность курса");
        page2Panel.add(courseDurationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 250, 170, 20));

        durationField.setFont(new java.awt.Font("Tahoma", 0, 12));
        durationField.setName("DURATION"); // NOI18N
        page2Panel.add(durationField, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 250, 80, -1));

        cardNumberField.setFont(new java.awt.Font("Tahoma", 0, 12));
        cardNumberField.setName("NUMBER_CARD"); // NOI18N
        // Sent to the template as PERMIT_NUMBER, beside the voucher-number label.
        page2Panel.add(cardNumberField, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 300, 100, -1));

        voucherNumberLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        voucherNumberLabel.setText("Путевка №");
        page2Panel.add(voucherNumberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 80, 20));

        doctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        doctorLabel.setText("Лечащий врач");
        page2Panel.add(doctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 300, 100, 20));

        doctorField.setFont(new java.awt.Font("Tahoma", 0, 12));
        doctorField.setName("DOCTOR"); // NOI18N
        page2Panel.add(doctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 300, 340, -1));

        concomitantDiagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        concomitantDiagnosisLabel.setText("Сопутствующий диагноз");
        page2Panel.add(concomitantDiagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, 20));

        mainDiagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        mainDiagnosisLabel.setText("Основной диагноз");
        page2Panel.add(mainDiagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 20));

        diagnosis2Field.setFont(new java.awt.Font("Tahoma", 0, 12));
        diagnosis2Field.setName("DIAGNOSIS2"); // NOI18N
        diagnosis2Field.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDiagnosis2Action(evt);
            }
        });
        page2Panel.add(diagnosis2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 80, 640, -1));

        diagnosisInvLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        diagnosisInvLabel.setText("Диагноз причина инвалидности");
        page2Panel.add(diagnosisInvLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, 20));

        diagnosisField.setFont(new java.awt.Font("Tahoma", 0, 12));
        diagnosisField.setName("DIAGNOSIS"); // NOI18N
        // Pressing Enter in a JTextField fires its ActionListener, which here calls
        // onDiagnosisAction.
        diagnosisField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDiagnosisAction(evt);
            }
        });
        page2Panel.add(diagnosisField, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, 670, -1));

        diagnosisInvField.setFont(new java.awt.Font("Tahoma", 0, 12));
        diagnosisInvField.setName("DIAGNOSIS_INV"); // NOI18N
        diagnosisInvField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDiagnosisInvAction(evt);
            }
        });
        page2Panel.add(diagnosisInvField, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 150, 600, -1));

        diagnosis1Field.setFont(new java.awt.Font("Tahoma", 0, 12));
        diagnosis1Field.setName("DIAGNOSIS1"); // NOI18N
        diagnosis1Field.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDiagnosis1Action(evt);
            }
        });
        page2Panel.add(diagnosis1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 640, -1));

        diagnosis3Field.setFont(new java.awt.Font("Tahoma", 0, 12));
        diagnosis3Field.setName("DIAGNOSIS3"); // NOI18N
        diagnosis3Field.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDiagnosis3Action(evt);
            }
        });
        page2Panel.add(diagnosis3Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 110, 640, -1));

        kodDiagnosisButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        kodDiagnosisButton.setMinimumSize(new java.awt.Dimension(23, 23));
        kodDiagnosisButton.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        kodDiagnosisButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Opens the diagnosis picker for kodDiagnosis only. The matching text field diagnosisField
        // is not passed to the picker.
        kodDiagnosisButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onKodDiagnosisClick(evt);
            }
        });
        page2Panel.add(kodDiagnosisButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 9, -1, -1));

        kodDiagnosis1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        kodDiagnosis1Button.setMinimumSize(new java.awt.Dimension(23, 23));
        kodDiagnosis1Button.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        kodDiagnosis1Button.setPreferredSize(new java.awt.Dimension(23, 23));
        kodDiagnosis1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onKodDiagnosis1Click(evt);
            }
        });
        page2Panel.add(kodDiagnosis1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 49, -1, -1));

        kodDiagnosis2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        kodDiagnosis2Button.setMinimumSize(new java.awt.Dimension(23, 23));
        kodDiagnosis2Button.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        kodDiagnosis2Button.setPreferredSize(new java.awt.Dimension(23, 23));
        kodDiagnosis2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onKodDiagnosis2Click(evt);
            }
        });
        page2Panel.add(kodDiagnosis2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 79, -1, -1));

        kodDiagnosis3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        kodDiagnosis3Button.setMinimumSize(new java.awt.Dimension(23, 23));
        kodDiagnosis3Button.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        kodDiagnosis3Button.setPreferredSize(new java.awt.Dimension(23, 23));
        kodDiagnosis3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Called onKodDiagnosis3Action rather than Click like the others, but it plays the
                // same role for kodDiagnosis3.
                onKodDiagnosis3Action(evt);
            }
        });
        page2Panel.add(kodDiagnosis3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 109, -1, -1));

        kodDiagnosisInvButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
        kodDiagnosisInvButton.setMinimumSize(new java.awt.Dimension(23, 23));
        kodDiagnosisInvButton.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
        kodDiagnosisInvButton.setPreferredSize(new java.awt.Dimension(23, 23));
        kodDiagnosisInvButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onKodDiagnosisInvClick(evt);
            }
        });
        page2Panel.add(kodDiagnosisInvButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 149, -1, -1));

        // Every code field starts with this text. load overwrites it only for the main and
        // disability codes, and for kodDiagnosis1 only when the case has a concomitant code.
        // Otherwise getValues sends it as the code unless restorePanel has replaced it.
        kodDiagnosisInv.setText("sKodDTextField1");
        kodDiagnosisInv.setFont(new java.awt.Font("Tahoma", 0, 12));
        kodDiagnosisInv.setMinimumSize(new java.awt.Dimension(76, 21));
        kodDiagnosisInv.setName("KOD_DIAGNOSIS_INV");
        page2Panel.add(kodDiagnosisInv, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 150, 50, -1));

        kodDiagnosis3.setText("sKodDTextField1");
        kodDiagnosis3.setFont(new java.awt.Font("Tahoma", 0, 12));
        kodDiagnosis3.setMinimumSize(new java.awt.Dimension(76, 21));
        kodDiagnosis3.setName("KD3");
        page2Panel.add(kodDiagnosis3, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 110, 50, -1));

        kodDiagnosis2.setText("sKodDTextField1");
        kodDiagnosis2.setFont(new java.awt.Font("Tahoma", 0, 12));
        kodDiagnosis2.setMinimumSize(new java.awt.Dimension(76, 21));
        kodDiagnosis2.setName("KD2");
        page2Panel.add(kodDiagnosis2, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 80, 50, -1));

        kodDiagnosis1.setText("sKodDTextField1");
        kodDiagnosis1.setFont(new java.awt.Font("Tahoma", 0, 12));
        kodDiagnosis1.setMinimumSize(new java.awt.Dimension(76, 21));
        kodDiagnosis1.setName("KD1");
        page2Panel.add(kodDiagnosis1, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 50, 50, -1));

        kodDiagnosis.setText("sKodDTextField1");
        kodDiagnosis.setFont(new java.awt.Font("Tahoma", 0, 12));
        kodDiagnosis.setMinimumSize(new java.awt.Dimension(76, 21));
        kodDiagnosis.setName("KOD_DIAGNOSIS");
        page2Panel.add(kodDiagnosis, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 10, 50, -1));

        // The second tab holds the main, concomitant and disability diagnoses, treatment type,
        // sanatorium name, duration, voucher number and doctor.
        tabbedPane.addTab("Страница 2", page2Panel);

        // Placed at y 59, directly below the separator at y 50, and 380 high, so it fills the rest
        // of the 440-pixel panel.
        add(tabbedPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 59, 970, 380));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens a calendar dialog over the owner window and writes the chosen date into dateGive.
     */
    final void onDateGiveButtonClick(java.awt.event.ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(owner, dateGive);
    }

    /**
     * The same calendar helper, writing into docDate instead.
     */
    final void onDocDateButtonClick(java.awt.event.ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(owner, docDate);
    }

     /**
      * Opens the diagnosis picker over the owner window with the main code field as its target.
      */
     void onKodDiagnosisClick(java.awt.event.ActionEvent evt) {
        DiagnosisPicker.pickDiagnosis(owner, kodDiagnosis);
        }


    /**
     * The same picker, targeting the disability-cause code field.
     */
    final void onKodDiagnosisInvClick(java.awt.event.ActionEvent evt) {
        DiagnosisPicker.pickDiagnosis(owner, kodDiagnosisInv);
    }

    /**
     * The same picker for the first concomitant code. load may already have filled this field from
     * the case.
     */
    final void onKodDiagnosis1Click(java.awt.event.ActionEvent evt) {
        DiagnosisPicker.pickDiagnosis(owner, kodDiagnosis1);
    }
   
    /**
     * The same picker for the second concomitant code, which load never fills.
     */
    final void onKodDiagnosis2Click(java.awt.event.ActionEvent evt) {
        DiagnosisPicker.pickDiagnosis(owner, kodDiagnosis2);
    }

    /**
     * The same picker for the third concomitant code, which load never fills either.
     */
    final void onKodDiagnosis3Action(java.awt.event.ActionEvent evt) {
        DiagnosisPicker.pickDiagnosis(owner, kodDiagnosis3);
    }

    final void onDiagnosisAction(java.awt.event.ActionEvent evt) {
    }

    final void onDiagnosisInvAction(java.awt.event.ActionEvent evt) {
    }

    final void onDiagnosis2Action(java.awt.event.ActionEvent evt) {
    }

    final void onDiagnosis3Action(java.awt.event.ActionEvent evt) {
    }

    final void onDiagnosis1Action(java.awt.event.ActionEvent evt) {
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane anamnesisScrollPane;
    /**
     * Its selected index is the stored benefit plus one when load selects it. getValues sends the
     * index itself, padded to three digits.
     */
    private javax.swing.JComboBox benefitCombo;
    private javax.swing.JLabel benefitCodeLabel;
    private javax.swing.JComboBox climateCombo;
    private javax.swing.JComboBox climateFactorsCombo;
    private javax.swing.JLabel climateFactorsLabel;
    private javax.swing.JLabel climateLabel;
    private javax.swing.JLabel concomitantDiagnosisLabel;
    private javax.swing.JLabel complaintsLabel;
    private javax.swing.JLabel courseDurationLabel;
    private javax.swing.JTextField cardNumberField;
    /**
     * Holds the date-of-issue text that getValues splits into three parts.
     */
    private SDataTextField dateGive;
    private javax.swing.JButton dateGiveButton;
    private javax.swing.JLabel dateGiveLabel;
    private SDataTextField docDate;
    private javax.swing.JButton docDateButton;
    private javax.swing.JLabel docDateLabel;
    private javax.swing.JTextField docNumField;
    private javax.swing.JTextField docSeriesField;
    private javax.swing.JLabel doctorLabel;
    private javax.swing.JTextField doctorField;
    private javax.swing.JLabel documentLabel;
    private javax.swing.JTextField durationField;
    private javax.swing.JLabel examinationDataLabel;
    private javax.swing.JTextField kurNameField;
    private javax.swing.JLabel mainDiagnosisLabel;
    /**
     * Its checked state alone decides whether GUARDIAN is X or empty.
     */
    private javax.swing.JCheckBox guardianCheckBox;
    /**
     * Trimmed before going to the template, unlike examinationArea.
     */
    private javax.swing.JTextArea anamnesisArea;
    private javax.swing.JTextField diagnosisField;
    private javax.swing.JTextField diagnosisInvField;
    private javax.swing.JTextField diagnosis1Field;
    private javax.swing.JTextField diagnosis2Field;
    private javax.swing.JTextField diagnosis3Field;
    private javax.swing.JLabel diagnosisInvLabel;
    private javax.swing.JTextArea examinationArea;
    private javax.swing.JScrollPane examinationScrollPane;
    private SKodDTextField kodDiagnosis3;
    private SKodDTextField kodDiagnosis2;
    private SKodDTextField kodDiagnosis1;
    /**
     * The main diagnosis code field, filled in load with the same value as kodDiagnosisInv.
     */
    private SKodDTextField kodDiagnosis;
    private SKodDTextField kodDiagnosisInv;
    private javax.swing.JButton kodDiagnosis1Button;
    private javax.swing.JButton kodDiagnosis2Button;
    private javax.swing.JButton kodDiagnosis3Button;
    private javax.swing.JButton kodDiagnosisButton;
    private javax.swing.JButton kodDiagnosisInvButton;
    private javax.swing.JLabel noteLabel;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JLabel organizationNameLabel;
    private javax.swing.JPanel page1Panel;
    private javax.swing.JPanel page2Panel;
    /**
     * Index 0 becomes an empty REGION value through the local padTwoDigits.
     */
    private javax.swing.JComboBox regionCombo;
    /**
     * Follows the same index-0 blanking rule as regionCombo, for REGION_NEAR.
     */
    private javax.swing.JComboBox regionNearCombo;
    private javax.swing.JLabel regionLabel;
    private javax.swing.JLabel regionNearLabel;
    private javax.swing.JLabel recommendedTreatmentLabel;
    private javax.swing.JSeparator separator;
    private javax.swing.JLabel seriesLabel;
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JLabel titleLabel;
    /**
     * Selects between the SAN_KUR and AMB_CUR template marks; index 0 sets neither.
     */
    private javax.swing.JComboBox typeCombo;
    private javax.swing.JLabel voucherNumberLabel;
    // End of variables declaration//GEN-END:variables
}
