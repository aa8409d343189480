/*
 * Builds a Swing form for a sanatorium voucher certificate and turns its inputs into a key-to-text
 * map for printing. load fills the fields from a CaseDisease, the user's application properties
 * and the next appearance date. It then lets BlankPanelStore restore whatever was saved for this
 * case under PANEL_ID, and refresh writes the panel back through the same store and id. getValues
 * reads the widgets and the case's Person to build the map, and getLineVisibility reports which of
 * two alternative lines to show. caseDisease is set only in load, so load must run before refresh
 * or getValues.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SKodDTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.ToupleThree;

/**
 * Implements DocumentForm. The modified flag, the loaded case and the owner window are the state
 * shared by the loading, saving, export and picker methods.
 */
public class SanatoriumReferralPanel extends JPanel implements DocumentForm {

    /**
     * initComponents must run first: ComponentsManager receives the finished panel and attaches a
     * FormChangedListener to its components through fillListeners, so those components must
     * already exist. The owner window stored here is later the parent of every picker dialog.
     */
    public SanatoriumReferralPanel(Window owner) {
        initComponents();
        this.owner = owner;
        componentsManager = new ComponentsManager(this);
        componentsManager.fillListeners(new FormChangedListener(this));
    }

    /**
     * Returns the modified flag. load clears it as its last step, so a true value means something
     * set it after loading finished.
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
     * Fills the form in a fixed order. Combo models come first, so later index choices refer to
     * the loaded items. Defaults from the case and the user properties come next, then the saved
     * panel state is laid over them. The modified flag is cleared last.
     */
    @Override
    public void load(CaseDisease c, Appearance app, Date nextAppearanceDate) {
        this.caseDisease = c;
        // Combo models are filled from ReferenceListModel before any setSelectedIndex below. The
        // region search and the benefit bound check both depend on the item counts this produces.
        new ComponentsManager(this).fillComboBoxModel(new ReferenceListModel());
        DateFormat dfOut = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // The loop below calls toLowerCase on region, so load needs the REGION user property to be
        // set.
        Properties p = new AppOptionsStore().getUserProperties();
        String region = p.getProperty("REGION");
        // The next appearance date becomes the issue date, formatted in the default locale's
        // MEDIUM style. getValues later splits this same text into three parts.
        dateGiveField.setValue(dfOut.format(nextAppearanceDate));
        // The main and disability diagnoses start from the same code and text. CaseHistoryUtil
        // takes them from the case or from its last recorded diagnosis.
        diagnosisCodeField.setText(CaseHistoryUtil.getDiagnosisCodeOrLast(caseDisease));
        invDiagnosisCodeField.setText(CaseHistoryUtil.getDiagnosisCodeOrLast(caseDisease));
        diagnosisField.setText(CaseHistoryUtil.getDiagnosisOrLast(caseDisease));
        invDiagnosisField.setText(CaseHistoryUtil.getDiagnosisOrLast(caseDisease));
        // The concomitant fields are overwritten only when the case holds a value. Otherwise they
        // keep their current text.
        if (c.getDiagnosisConcomitant()!= null)
            concomitantDiagnosisField.setText(c.getDiagnosisConcomitant());
        if (c.getKodDiagnosisConcomitant() != null)
            concomitantCodeField.setText(c.getKodDiagnosisConcomitant());
        // Stored benefit values are shifted by one because item 0 is not used for a benefit, so a
        // stored 0 selects item 1. The bound check skips the selection when it would fall off the
        // list: a stored 2 with three items needs index 3, 3 < 3 fails, and the box keeps its
        // current selection.
        if (c.getBenefit() != null && c.getBenefit() + 1 < benefitBox.getItemCount())
            benefitBox.setSelectedIndex(c.getBenefit()+1);
        // select the last region entry whose text ends with the user's configured region
        ComboBoxModel model = regionBox.getModel();
        // Defaults to the first entry when nothing matches. Matching uses the trimmed, lowercased
        // item text, and every match overwrites placeholder. With items "north" and "far north"
        // and region "North", both match and the result is index 1.
        int placeholder = 0;
        for (int i = 0; i < model.getSize(); i++) {
            if (model.getElementAt(i).toString().trim().toLowerCase().endsWith(region.toLowerCase()))
                placeholder = i;
        }
        doctorField.setText(CaseHistoryUtil.getDoctorName(caseDisease));
        regionBox.setSelectedIndex(placeholder);
        // Runs after all the defaults are set, so any values saved for this case under PANEL_ID
        // replace them.
        BlankPanelStore blankPS = new BlankPanelStore();
        blankPS.restorePanel(c, PANEL_ID, this);
        // Cleared after every programmatic change above, so loading alone does not leave the form
        // reported as needing a refresh.
        modified = false;
    }

    /**
     * Saves the current widget state for caseDisease under PANEL_ID, the same key load restores
     * from. It relies on load having set caseDisease.
     */
    @Override
    public void refresh() {
        BlankPanelStore blankPS = new BlankPanelStore();
        blankPS.savePanel(caseDisease, PANEL_ID, this);
    }

    /**
     * The returned map holds exactly one key, set to true: SPINAL_1 when the box is ticked,
     * SPINAL_2 otherwise. The other key is absent rather than false.
     */
    @Override
    public Map getLineVisibility() {
        Map map = new HashMap();
        if (spinalBox.isSelected())
            map.put("SPINAL_1", true);
        else
            map.put("SPINAL_2", true);
        return map;
    }

    /**
     * Builds the export map from three sources: user properties for the hospital, the case's
     * Person for identity and document data, and the widgets for everything else. Option marks are
     * put only for the chosen option, so an absent key means "not chosen". GUARDIAN and POLIS2 are
     * always present, though possibly empty.
     */
    @Override
    public Map getValues() {
        Properties p = new AppOptionsStore().getUserProperties();
        DateFormat dfOut = DateFormat.getDateInstance(DateFormat.MEDIUM);
        Map map = new HashMap();
        String formStr;
        ToupleThree date;

        Person person = caseDisease.getPerson();

        map.put("HOSPITAL_NAME", p.getProperty("CORPORATE_NAME"));
        // The address is the village and the street joined by a comma with no space.
        formStr = p.getProperty("VILLAGE") + "," + p.getProperty("STREET");
        map.put("HOSPITAL_ADRESS", formStr);

        // CaseHistoryUtil splits the issue date text into three parts, stored as DATE1 to DATE3.
        // The text has the MEDIUM layout that load wrote, unless the calendar picker or the user
        // changed it.
        date = CaseHistoryUtil.splitDate(dateGiveField.getStringValue());
        map.put("DATE1", date.first);
        map.put("DATE2", date.second);
        map.put("DATE3", date.third);
        map.put("SURNAME", CaseHistoryUtil.formatFullName(person.getSurname(), person.getName(), person.getPatronymic()));
        map.put("DATE_BIRTH", dfOut.format(person.getDateBirth()));
        // A null or 0 sex marks MALE, 1 marks FEMALE, and any other value puts neither key.
        if (person.getSex() == null || person.getSex() == 0)
            map.put("MALE", "\u0425");
        else if (person.getSex() == 1)
            map.put("FEMALE", "\u0425");
        map.put("ADRESS", CaseHistoryUtil.formatAddress(person));
        // The policy number is trimmed before its length is checked, then split at 12 characters.
        // A 16-character number puts its first 12 characters in POLIS1 and the last 4 in POLIS2; a
        // number of 12 or fewer goes wholly to POLIS1 with POLIS2 empty.
        String polisNum = person.getDocument().getPolisNom().trim();
        if (polisNum.length() > 12) {
            map.put("POLIS1", polisNum.substring(0, 12));
            map.put("POLIS2", polisNum.substring(12, polisNum.length()));
        } else {
            map.put("POLIS1", polisNum);
            map.put("POLIS2", "");
        }

        // The two region indexes go through formatTwoDigits, so index 0 exports as an empty string
        // and index 3 as "03". The climate and benefit boxes use CaseHistoryUtil padding instead.
        map.put("REGION", formatTwoDigits(regionBox.getSelectedIndex()));
        map.put("REGION_NEAR", formatTwoDigits(nearRegionBox.getSelectedIndex()));
        map.put("CLIMATE", CaseHistoryUtil.padTwoDigits(climateBox.getSelectedIndex()));
        map.put("CLIMATE_FACTORS", CaseHistoryUtil.padTwoDigits(climateFactorsBox.getSelectedIndex()));
        // The raw benefit index is exported. Because of the +1 shift in load, a stored benefit 0
        // appears here as index 1.
        map.put("BENEFIT", CaseHistoryUtil.padThreeDigits(benefitBox.getSelectedIndex()));
        map.put("DOC_NUM", docNumberField.getText());
        map.put("DOC_SER", docSeriesField.getText());
        map.put("DOC_DATE_GIVE", docDateField.getStringValue());
        if (guardianBox.isSelected())
            map.put("GUARDIAN", "X");
        else
            map.put("GUARDIAN", "");
        map.put("SNILS", person.getDocument().getSnils().trim());
        map.put("KARTA_NUMBER", person.getDocument().getIdentityCard());

        // All dashes are removed from every diagnosis text and code before export, so "A-1"
        // becomes "A1".
        map.put("DIAGNOSIS_BASIC", stripDashes(diagnosisField.getText()));
        map.put("KD_BASIC", stripDashes(diagnosisCodeField.getText()));
        map.put("DIAGNOSIS_INV", stripDashes(invDiagnosisField.getText()));
        map.put("KD_INV", stripDashes(invDiagnosisCodeField.getText()));
        map.put("DISEASE_ASS_1", stripDashes(concomitantDiagnosisField.getText()));
        map.put("KD_ASS_1", stripDashes(concomitantCodeField.getText()));
        map.put("DISEASE_ASS_2", stripDashes(assocDiagnosisField.getText()));
        map.put("KD_ASS_2", stripDashes(assocCodeField.getText()));

        // Index 0 of the treatment box is a blank entry and puts no key. Index 1 sets SAN_KUR and
        // index 2 sets AMB_CUR.
        if (treatmentTypeBox.getSelectedIndex() == 1)
            map.put("SAN_KUR", "X");
        else if (treatmentTypeBox.getSelectedIndex() == 2)
            map.put("AMB_CUR", "X");
        map.put("PLACE_TREATMENT", resortNameField.getText());
        // Seasons follow the box order: indexes 1 to 4 mark winter, spring, summer and autumn, and
        // the blank index 0 marks none.
        if (seasonBox.getSelectedIndex() == 1)
            map.put("WINTER", "X");
        else if (seasonBox.getSelectedIndex() == 2)
            map.put("SPRING", "X");
        else if (seasonBox.getSelectedIndex() == 3)
            map.put("SUMMER", "X");
        else if (seasonBox.getSelectedIndex() == 4)
            map.put("AUTUMN", "X");
        map.put("DOCTOR", doctorField.getText());
        return map;
    }

    // zero-padded to two digits; index 0 yields an empty string
    private String formatTwoDigits(int number) {
        // Adds a zero only to a one-character string, so 7 becomes "07" and 12 stays "12". The -1
        // that means "no selection" stays "-1", because it already has two characters.
        String s = Integer.toString(number);
        if (s.length() < 2)
            s = "0" + s;
        if (s.equals("00"))
            s = "";
        return s;
    }

    /**
     * Removes every dash, not only leading or trailing ones. All other characters, spaces
     * included, are kept.
     */
    private String stripDashes(String s) {
        return s.replace("-", "");
    }

    /**
     * This form defines no underlines and returns null rather than an empty map.
     */
    @Override
    public Map getUnderlines() {
        return null;
    }

    /**
     * Set by load and read by refresh and getValues. It is null until load runs.
     */
    private CaseDisease caseDisease;
    /**
     * The key under which BlankPanelStore saves and restores this panel for each case. load and
     * refresh must both use it.
     */
    private final String PANEL_ID = "SanKurPanel";
    /**
     * Package-private, so other classes in the package can change it. isRefreshNeeded returns it
     * and load resets it.
     */
    boolean modified = false;
    /**
     * The manager that attached the change listeners in the constructor.
     */
    private final ComponentsManager componentsManager;
    /**
     * The parent window passed to the diagnosis and calendar pickers.
     */
    private final Window owner;

    private JButton docDateButton;
    private JButton dateGiveButton;
    private JButton diagnosisCodeButton;
    private JButton concomitantCodeButton;
    private JButton assocCodeButton;
    private JButton invDiagnosisCodeButton;
    private JCheckBox guardianBox;
    private JCheckBox spinalBox;
    private JComboBox benefitBox;
    private JComboBox climateBox;
    private JComboBox climateFactorsBox;
    private JComboBox regionBox;
    private JComboBox nearRegionBox;
    private JComboBox seasonBox;
    private JComboBox treatmentTypeBox;
    private JLabel concomitantLabel;
    private JLabel regionLabel;
    private JLabel docDateLabel;
    private JLabel nearRegionLabel;
    private JLabel climateLabel;
    private JLabel factorsLabel;
    private JLabel documentLabel;
    private JLabel invDiagnosisLabel;
    private JLabel titleLabel;
    private JLabel sanDiagnosisLabel;
    private JLabel resortLabel;
    private JLabel seasonsLabel;
    private JLabel treatmentLabel;
    private JLabel benefitCodeLabel;
    private JLabel seriesLabel;
    private JLabel numberLabel;
    private JLabel dateGiveLabel;
    private JLabel doctorLabel;
    private JLabel hintLabel;
    private JSeparator separator;
    private SDataTextField docDateField;
    private SDataTextField dateGiveField;
    private JTextField diagnosisField;
    private JTextField concomitantDiagnosisField;
    private JTextField assocDiagnosisField;
    private JTextField invDiagnosisField;
    private JTextField docNumberField;
    private JTextField docSeriesField;
    private JTextField doctorField;
    private SKodDTextField diagnosisCodeField;
    private SKodDTextField concomitantCodeField;
    private SKodDTextField assocCodeField;
    private SKodDTextField invDiagnosisCodeField;
    private JTextField resortNameField;

    /**
     * Creates every widget, then places each at a fixed pixel position in a 970 by 440
     * AbsoluteLayout. In AbsoluteConstraints a width or height of -1 means the component's
     * preferred size. Each input is also given a name through setName. Several buttons share one
     * name, so the name alone does not tell those buttons apart.
     */
    private void initComponents() {

        regionBox = new JComboBox();
        regionLabel = new JLabel();
        titleLabel = new JLabel();
        nearRegionLabel = new JLabel();
        nearRegionBox = new JComboBox();
        climateBox = new JComboBox();
        climateLabel = new JLabel();
        factorsLabel = new JLabel();
        climateFactorsBox = new JComboBox();
        documentLabel = new JLabel();
        benefitBox = new JComboBox();
        spinalBox = new JCheckBox();
        concomitantLabel = new JLabel();
        resortLabel = new JLabel();
        treatmentTypeBox = new JComboBox();
        seasonsLabel = new JLabel();
        seasonBox = new JComboBox();
        treatmentLabel = new JLabel();
        resortNameField = new JTextField();
        guardianBox = new JCheckBox();
        hintLabel = new JLabel();
        separator = new JSeparator();
        benefitCodeLabel = new JLabel();
        seriesLabel = new JLabel();
        docSeriesField = new JTextField();
        numberLabel = new JLabel();
        docNumberField = new JTextField();
        sanDiagnosisLabel = new JLabel();
        assocDiagnosisField = new JTextField();
        invDiagnosisLabel = new JLabel();
        diagnosisField = new JTextField();
        invDiagnosisField = new JTextField();
        concomitantDiagnosisField = new JTextField();
        doctorField = new JTextField();
        doctorLabel = new JLabel();
        dateGiveLabel = new JLabel();
        dateGiveField = new SDataTextField();
        dateGiveButton = new JButton();
        docDateLabel = new JLabel();
        docDateField = new SDataTextField();
        docDateButton = new JButton();
        diagnosisCodeButton = new JButton();
        invDiagnosisCodeButton = new JButton();
        concomitantCodeButton = new JButton();
        assocCodeButton = new JButton();
        diagnosisCodeField = new SKodDTextField();
        invDiagnosisCodeField = new SKodDTextField();
        concomitantCodeField = new SKodDTextField();
        assocCodeField = new SKodDTextField();

        setMinimumSize(new Dimension(970, 440));
        setPreferredSize(new Dimension(970, 440));
        setLayout(new AbsoluteLayout());

        regionBox.setFont(new Font("Tahoma", 0, 12));
        regionBox.setModel(new DefaultComboBoxModel(new String[]{"госпитализация", "обследование", "консультация"}));
        regionBox.setName("REGION");
        add(regionBox, new AbsoluteConstraints(130, 100, 330, -1));

        regionLabel.setFont(new Font("Tahoma", 0, 12));
        regionLabel.setText("Регион проживания");
        add(regionLabel, new AbsoluteConstraints(0, 100, 130, 20));

        titleLabel.setFont(new Font("Segoe UI", 0, 18));
        titleLabel.setForeground(new Color(0, 0, 153));
        titleLabel.setText("Справка для получения путевки");
        titleLabel.setVerticalAlignment(SwingConstants.TOP);
        titleLabel.setPreferredSize(new Dimension(370, 29));
        add(titleLabel, new AbsoluteConstraints(0, 0, 400, 30));

        nearRegionLabel.setFont(new Font("Tahoma", 0, 12));
        nearRegionLabel.setText("Ближайший регион");
        add(nearRegionLabel, new AbsoluteConstraints(510, 100, 130, 20));

        nearRegionBox.setFont(new Font("Tahoma", 0, 12));
        nearRegionBox.setModel(new DefaultComboBoxModel(new String[]{"госпитализация", "обследование", "консультация"}));
        nearRegionBox.setName("REGION_NEAR");
        add(nearRegionBox, new AbsoluteConstraints(630, 100, 340, -1));

        climateBox.setFont(new Font("Tahoma", 0, 12));
        climateBox.setModel(new DefaultComboBoxModel(new String[]{"госпитализация", "обследование", "консультация"}));
        climateBox.setName("CLIMATE");
        add(climateBox, new AbsoluteConstraints(190, 130, 310, -1));

        climateLabel.setFont(new Font("Tahoma", 0, 12));
        climateLabel.setText("Климат в месте проживания");
        add(climateLabel, new AbsoluteConstraints(0, 130, 180, 20));

        factorsLabel.setFont(new Font("Tahoma", 0, 12));
        factorsLabel.setText("факторы");
        add(factorsLabel, new AbsoluteConstraints(570, 130, 80, 20));

        climateFactorsBox.setFont(new Font("Tahoma", 0, 12));
        climateFactorsBox.setModel(new DefaultComboBoxModel(new String[]{"госпитализация", "обследование", "консультация"}));
        climateFactorsBox.setName("CLIMATE_FACTORS");
        add(climateFactorsBox, new AbsoluteConstraints(650, 130, 320, -1));

        documentLabel.setFont(new Font("Tahoma", 0, 12));
        documentLabel.setText("<html>Документ, подтверждающий право на <br>получение набора социальных услуг<html>");
        add(documentLabel, new AbsoluteConstraints(0, 200, 240, 30));

        benefitBox.setFont(new Font("Tahoma", 0, 12));
        benefitBox.setModel(new DefaultComboBoxModel(new String[]{"госпитализация", "обследование", "консультация"}));
        // load skips item 0 through its +1 shift, and getValues exports the raw index padded to
        // three digits.
        benefitBox.setName("BENEFIT");
        add(benefitBox, new AbsoluteConstraints(80, 160, 720, -1));

        spinalBox.setFont(new Font("Tahoma", 0, 12));
        spinalBox.setText("Последствия травм мозга");
        spinalBox.setName("SPINAL");
        // getLineVisibility reads this box's state directly on each call, so toggling it changes
        // the next result with nothing cached in between.
        spinalBox.addActionListener(new ChEditListener(this));
        add(spinalBox, new AbsoluteConstraints(640, 370, -1, -1));

        concomitantLabel.setFont(new Font("Tahoma", 0, 12));
        concomitantLabel.setText("Сопутствующий диагноз");
        add(concomitantLabel, new AbsoluteConstraints(0, 310, -1, 20));

        resortLabel.setFont(new Font("Tahoma", 0, 12));
        resortLabel.setText("Курорты");
        add(resortLabel, new AbsoluteConstraints(0, 410, 80, 20));

        treatmentTypeBox.setFont(new Font("Tahoma", 0, 12));
        // getValues tests this item order: index 1 exports SAN_KUR, index 2 exports AMB_CUR, and
        // the leading blank exports nothing.
        treatmentTypeBox.setModel(new DefaultComboBoxModel(new String[]{" ", "Санаторно-курортное", "Амбулаторно-курортное"}));
        treatmentTypeBox.setName("TYPE");
        add(treatmentTypeBox, new AbsoluteConstraints(160, 370, 170, -1));

        seasonsLabel.setFont(new Font("Tahoma", 0, 12));
        seasonsLabel.setText("Рекомендуемые сезоны");
        add(seasonsLabel, new AbsoluteConstraints(360, 370, 160, 20));

        seasonBox.setFont(new Font("Tahoma", 0, 12));
        // getValues maps indexes 1 to 4 to the four season keys in this order. Reordering the
        // items changes which key is exported.
        seasonBox.setModel(new DefaultComboBoxModel(new String[]{" ", "Зима", "Весна", "Лето", "Осень"}));
        seasonBox.setName("SEASONS");
        add(seasonBox, new AbsoluteConstraints(510, 370, 90, -1));

        treatmentLabel.setFont(new Font("Tahoma", 0, 12));
        treatmentLabel.setText("Рекомендуемое лечение");
        add(treatmentLabel, new AbsoluteConstraints(0, 370, 160, 20));

        resortNameField.setFont(new Font("Tahoma", 0, 12));
        resortNameField.setName("KUR_NAME");
        add(resortNameField, new AbsoluteConstraints(70, 410, 450, -1));

        guardianBox.setFont(new Font("Tahoma", 0, 12));
        guardianBox.setText("Сопровождение");
        guardianBox.setName("GUARDIAN");
        guardianBox.addActionListener(new GuardianActionListener(this));
        add(guardianBox, new AbsoluteConstraints(830, 160, -1, -1));

        hintLabel.setFont(new Font("SansSerif", 2, 12));
        hintLabel.setForeground(new Color(0, 0, 102));
        hintLabel.setText("При необходимости измените данные");
        hintLabel.setMinimumSize(new Dimension(300, 15));
        hintLabel.setPreferredSize(new Dimension(300, 15));
        add(hintLabel, new AbsoluteConstraints(0, 30, -1, 20));
        add(separator, new AbsoluteConstraints(0, 50, 970, 10));

        benefitCodeLabel.setFont(new Font("Tahoma", 0, 12));
        benefitCodeLabel.setText("Код льготы");
        add(benefitCodeLabel, new AbsoluteConstraints(0, 160, 100, 20));

        seriesLabel.setFont(new Font("Tahoma", 0, 12));
        seriesLabel.setText("Серия");
        add(seriesLabel, new AbsoluteConstraints(250, 210, 50, 20));

        docSeriesField.setFont(new Font("Tahoma", 0, 12));
        docSeriesField.setName("DOC_SER");
        docSeriesField.addActionListener(new DocSeriesActionListener(this));
        add(docSeriesField, new AbsoluteConstraints(290, 210, 80, -1));

        numberLabel.setFont(new Font("Tahoma", 0, 12));
        numberLabel.setText("Номер");
        add(numberLabel, new AbsoluteConstraints(400, 210, 50, 20));

        docNumberField.setFont(new Font("Tahoma", 0, 12));
        docNumberField.setName("DOC_NUM");
        docNumberField.addActionListener(new DocNumberActionListener(this));
        add(docNumberField, new AbsoluteConstraints(450, 210, 80, -1));

        sanDiagnosisLabel.setFont(new Font("Tahoma", 0, 12));
        sanDiagnosisLabel.setText("Диагноз для санатория");
        add(sanDiagnosisLabel, new AbsoluteConstraints(0, 250, -1, 20));

        assocDiagnosisField.setFont(new Font("Tahoma", 0, 12));
        assocDiagnosisField.setName("DIAGNOSIS2");
        assocDiagnosisField.addActionListener(new AssocDiagnosisActionListener(this));
        add(assocDiagnosisField, new AbsoluteConstraints(150, 340, 660, -1));

        invDiagnosisLabel.setFont(new Font("Tahoma", 0, 12));
        invDiagnosisLabel.setText("Диагноз причина инвалидности");
        add(invDiagnosisLabel, new AbsoluteConstraints(0, 280, -1, 20));

        diagnosisField.setFont(new Font("Tahoma", 0, 12));
        diagnosisField.setName("DIAGNOSIS");
        diagnosisField.addActionListener(new DiagnosisActionListener(this));
        add(diagnosisField, new AbsoluteConstraints(140, 250, 670, -1));

        invDiagnosisField.setFont(new Font("Tahoma", 0, 12));
        invDiagnosisField.setName("DIAGNOSIS_INV");
        invDiagnosisField.addActionListener(new InvDiagnosisActionListener(this));
        add(invDiagnosisField, new AbsoluteConstraints(190, 280, 620, -1));

        concomitantDiagnosisField.setFont(new Font("Tahoma", 0, 12));
        concomitantDiagnosisField.setName("DIAGNOSIS1");
        concomitantDiagnosisField.addActionListener(new ConcomitantDiagnosisActionListener(this));
        add(concomitantDiagnosisField, new AbsoluteConstraints(150, 310, 660, -1));

        doctorField.setFont(new Font("Tahoma", 0, 12));
        doctorField.setName("DOCTOR");
        add(doctorField, new AbsoluteConstraints(710, 410, 260, -1));

        doctorLabel.setFont(new Font("Tahoma", 0, 12));
        doctorLabel.setText("Лечащий врач");
        add(doctorLabel, new AbsoluteConstraints(620, 410, 90, 20));

        dateGiveLabel.setFont(new Font("Tahoma", 0, 12));
        dateGiveLabel.setText("Дата выдачи");
        add(dateGiveLabel, new AbsoluteConstraints(0, 70, -1, 20));

        dateGiveField.setFont(new Font("Tahoma", 0, 12));
        dateGiveField.setName("DATE_GIVE");
        add(dateGiveField, new AbsoluteConstraints(80, 70, 80, -1));

        dateGiveButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png")));
        dateGiveButton.setMinimumSize(new Dimension(23, 23));
        dateGiveButton.setName("BTN_DATE_NEXT_APPEAR");
        dateGiveButton.setPreferredSize(new Dimension(23, 23));
        dateGiveButton.addActionListener(new DateGivePickListener(this));
        add(dateGiveButton, new AbsoluteConstraints(160, 69, -1, -1));

        docDateLabel.setFont(new Font("Tahoma", 0, 12));
        docDateLabel.setText("Дата выдачи");
        add(docDateLabel, new AbsoluteConstraints(560, 210, 80, 20));

        docDateField.setFont(new Font("Tahoma", 0, 12));
        docDateField.setName("DOC_DATE");
        add(docDateField, new AbsoluteConstraints(640, 210, 80, -1));

        docDateButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png")));
        docDateButton.setMinimumSize(new Dimension(23, 23));
        docDateButton.setName("BTN_DATE_NEXT_APPEAR");
        docDateButton.setPreferredSize(new Dimension(23, 23));
        docDateButton.addActionListener(new ChNewListener(this));
        add(docDateButton, new AbsoluteConstraints(720, 210, -1, -1));

        diagnosisCodeButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/pencil.png")));
        diagnosisCodeButton.setMinimumSize(new Dimension(22, 22));
        diagnosisCodeButton.setName("BTN_KOD_DIAGNOSIS");
        diagnosisCodeButton.setPreferredSize(new Dimension(22, 22));
        diagnosisCodeButton.addActionListener(new ChReloadListener(this));
        add(diagnosisCodeButton, new AbsoluteConstraints(870, 249, -1, -1));

        invDiagnosisCodeButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/pencil.png")));
        invDiagnosisCodeButton.setMinimumSize(new Dimension(22, 22));
        invDiagnosisCodeButton.setName("BTN_KOD_DIAGNOSIS");
        invDiagnosisCodeButton.setPreferredSize(new Dimension(22, 22));
        invDiagnosisCodeButton.addActionListener(new ChDeleteListener(this));
        add(invDiagnosisCodeButton, new AbsoluteConstraints(870, 279, -1, -1));

        concomitantCodeButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/pencil.png")));
        concomitantCodeButton.setMinimumSize(new Dimension(22, 22));
        concomitantCodeButton.setName("BTN_KOD_DIAGNOSIS");
        concomitantCodeButton.setPreferredSize(new Dimension(22, 22));
        concomitantCodeButton.addActionListener(new ChCloseListener(this));
        add(concomitantCodeButton, new AbsoluteConstraints(870, 309, -1, -1));

        assocCodeButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/pencil.png")));
        assocCodeButton.setMinimumSize(new Dimension(22, 22));
        assocCodeButton.setName("BTN_KOD_DIAGNOSIS");
        assocCodeButton.setPreferredSize(new Dimension(22, 22));
        assocCodeButton.addActionListener(new AssocCodePickListener(this));
        add(assocCodeButton, new AbsoluteConstraints(870, 339, -1, -1));

        diagnosisCodeField.setText("sKodDTextField1");
        diagnosisCodeField.setFont(new Font("Tahoma", 0, 12));
        diagnosisCodeField.setMinimumSize(new Dimension(76, 21));
        diagnosisCodeField.setName("KOD_DIAGNOSIS");
        // The code fields sit at x 820, just right of the diagnosis text fields and left of the
        // pencil buttons at x 870, on the same rows at y 250 to 340.
        add(diagnosisCodeField, new AbsoluteConstraints(820, 250, 50, -1));

        invDiagnosisCodeField.setText("sKodDTextField1");
        invDiagnosisCodeField.setFont(new Font("Tahoma", 0, 12));
        invDiagnosisCodeField.setMinimumSize(new Dimension(76, 21));
        invDiagnosisCodeField.setName("KOD_DIAGNOSIS_INV");
        add(invDiagnosisCodeField, new AbsoluteConstraints(820, 280, 50, -1));

        concomitantCodeField.setText("sKodDTextField1");
        concomitantCodeField.setFont(new Font("Tahoma", 0, 12));
        concomitantCodeField.setMinimumSize(new Dimension(76, 21));
        concomitantCodeField.setName("KD1");
        add(concomitantCodeField, new AbsoluteConstraints(820, 310, 50, -1));

        assocCodeField.setText("sKodDTextField1");
        assocCodeField.setFont(new Font("Tahoma", 0, 12));
        assocCodeField.setMinimumSize(new Dimension(76, 21));
        assocCodeField.setName("KD2");
        add(assocCodeField, new AbsoluteConstraints(820, 340, 50, -1));
    }

    /**
     * Opens the diagnosis chooser with the owner window as parent and the main diagnosis code
     * field as its target.
     */
    void pickDiagnosisCode(ActionEvent ev) {
        DiagnosisPicker.pickDiagnosis(owner, diagnosisCodeField);
    }

    final void onSpinalAction(ActionEvent ev) {
    }

    final void onGuardianAction(ActionEvent ev) {
    }

    final void onDocSeriesAction(ActionEvent ev) {
    }

    final void onDocNumberAction(ActionEvent ev) {
    }

    final void onAssocDiagnosisAction(ActionEvent ev) {
    }

    final void onDiagnosisAction(ActionEvent ev) {
    }

    final void onInvDiagnosisAction(ActionEvent ev) {
    }

    final void onConcomitantDiagnosisAction(ActionEvent ev) {
    }

    /**
     * Same chooser as for the main diagnosis, targeting the disability diagnosis code field.
     */
    final void pickInvDiagnosisCode(ActionEvent ev) {
        DiagnosisPicker.pickDiagnosis(owner, invDiagnosisCodeField);
    }

    /**
     * Same chooser, targeting the concomitant code field, which getValues exports as KD_ASS_1.
     */
    final void pickConcomitantCode(ActionEvent ev) {
        DiagnosisPicker.pickDiagnosis(owner, concomitantCodeField);
    }

    /**
     * Same chooser, targeting the second associated code field, which getValues exports as
     * KD_ASS_2.
     */
    final void pickAssocCode(ActionEvent ev) {
        DiagnosisPicker.pickDiagnosis(owner, assocCodeField);
    }

    /**
     * Opens the calendar chooser for the issue date field. getValues splits whatever text ends up
     * in that field into DATE1 to DATE3.
     */
    final void pickDateGive(ActionEvent ev) {
        SOptionPane.setDateFromCalendarInField(owner, dateGiveField);
    }

    /**
     * Opens the calendar chooser for the document date. getValues exports that field's text
     * unsplit as DOC_DATE_GIVE.
     */
    final void pickDocDate(ActionEvent ev) {
        SOptionPane.setDateFromCalendarInField(owner, docDateField);
    }
}
