/*
 * Modal settings dialog that edits hospital details, per-user font choice, checking preferences,
 * print format and the embedded-or-server database mode, and writes them to three stores.
 * showDialog starts a LevelLoadWorker and then shows the dialog. loadSettings fills each control
 * from HospitalDao string data, the logged-in user's options and the program properties, records
 * the loaded database mode in useServer, and then mounts the user, cabinet and room-layout
 * sub-panels. The OK button goes through confirmAndClose, which compares the radios with
 * useServer: an unchanged mode saves and disposes, while a changed mode asks for a restart first.
 * saveSettings writes each field back through key-based upserts, so the keys read in loadSettings
 * and written in saveSettings must stay identical for values to round-trip.
 */
package unnamed;

import casehistory.entity.StringDataHospital;
import casehistory.entity.UserOptions;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.SUtil;

public class SettingsDialog extends JDialog {

    /**
     * Database mode read from the USE_SERVER program property in loadSettings. It is the baseline
     * that isServerModeChanged compares the radio buttons against, and it stays false until
     * loadSettings has run.
     */
    public boolean useServer;
    /**
     * Inclusive bounds for the size list built by populateFontLists: 6 through 16 gives eleven
     * entries, the same strings the model set in initComponents holds.
     */
    private final int minFontSize = 6;
    private final int maxFontSize = 16;


    /**
     * Both sub-panels are created in the constructor but are only added to their containers by
     * initSubPanels at the end of loadSettings, so their tabs stay empty until loading has run.
     */
    private final DoctorPanel userListPanel;
    private final CabinetPanel departmentPanel;
    /**
     * Not final because initSubPanels builds a new LocationPanel on each call and reloads it
     * before mounting it.
     */
    private LocationPanel roomLayoutPanel;

    /**
     * DOCUMENT_MODAL blocks input to the parent's window hierarchy while this dialog is visible.
     */
    public SettingsDialog(Window parent) {
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        userListPanel = new DoctorPanel(this);
        departmentPanel = new CabinetPanel(this);
        initComponents();
        // Positioned after initComponents has called pack, so centring uses the dialog's final
        // size.
        this.setLocationRelativeTo(parent);
        this.setTitle("Настройки программы");
        // Grouping happens after initComponents has created the radios. The group makes selecting
        // one radio deselect the other, which isServerModeChanged and the USE_SERVER branches in
        // saveSettings rely on.
        serverModeGroup.add(embeddedDbRadio);
        serverModeGroup.add(serverDbRadio);
    }

    /**
     * Entry point for showing the dialog; the loader is handed this dialog so it can call back
     * into its package-level methods.
     */
    public void showDialog() {
        LevelLoadWorker loader = new LevelLoadWorker(this);
        // Started before setVisible because setVisible(true) on a modal dialog does not return
        // until the dialog is closed, so anything started after it would run too late.
        loader.execute();
        this.setVisible(true);
    }

    /**
     * Toggles the hospital tab's title, every address label and every text field as one unit; it
     * is package-level and final, so only code in this package can call it.
     */
    final void setHospitalFieldsEnabled(boolean en) {
        titleLabel.setEnabled(en);

        nameLabel.setEnabled(en);
        districtLabel.setEnabled(en);
        indexLabel.setEnabled(en);
        ogrnLabel.setEnabled(en);
        regionLabel.setEnabled(en);
        streetLabel.setEnabled(en);
        villageLabel.setEnabled(en);

        districtField.setEnabled(en);
        indexField.setEnabled(en);
        ogrnField.setEnabled(en);
        regionField.setEnabled(en);
        streetField.setEnabled(en);
        villageField.setEnabled(en);

        corporateNameField.setEnabled(en);
    }

    /**
     * Delegates to the user sub-panel and also toggles the two labels above it, so the whole users
     * tab changes state together.
     */
    final void setUsersEnabled(boolean en) {
        userListPanel.setPanelEnabled(en);
        usersLabel.setEnabled(en);
        usersDescriptionLabel.setEnabled(en);
    }

    /**
     * Same pattern as setUsersEnabled for the cabinet sub-panel and its two labels.
     */
    final void setDepartmentsEnabled(boolean en) {
        departmentPanel.setPanelEnabled(en);
        departmentsLabel.setEnabled(en);
        cabinetsDescriptionLabel.setEnabled(en);
    }

    /**
     * Covers the font tab's labels and all three combos; the preview label keeps its state.
     */
    final void setFontControlsEnabled(boolean en) {
        fontSettingsLabel.setEnabled(en);
        fontHintLabel.setEnabled(en);
        fontLabel.setEnabled(en);
        sizeLabel.setEnabled(en);
        styleLabel.setEnabled(en);
        fontNameCombo.setEnabled(en);
        fontSizeCombo.setEnabled(en);
        fontStyleCombo.setEnabled(en);
    }

    /**
     * Toggles the preference heading, the two check boxes and the database-mode label and radios
     * listed here.
     */
    final void setPreferencesEnabled(boolean en) {
        preferencesLabel.setEnabled(en);
        checkInsurerName.setEnabled(en);
        checkNextAppear.setEnabled(en);
        dbUsageLabel.setEnabled(en);
        embeddedDbRadio.setEnabled(en);
        serverDbRadio.setEnabled(en);
    }

    /**
     * Shared by the OK button and the server-mode handler. The database mode decides whether a
     * restart prompt is needed before anything is saved.
     */
    private void confirmAndClose() {
        // alert about the restart
        if (isServerModeChanged()) {
            String msgText;
            if (isServerMode()) {
                msgText = "После внесенных изменений программу необходимо перезапустить";
            } else {
                msgText = "После внесенных изменений программу необходимо перезапустить";
            }
            String cap = "Внимание";
            String[] butTitles = {"Перезапустить программу", "Отмена"};
            // Only a result of 1 leads to saving and restarting. Any other result returns without
            // saving, leaving the dialog open with the edited values still in place.
            int res = SUtil.Msgbox(this, msgText, cap, butTitles);
            if (res == 1) {
                // save settings and restart the program
                saveSettings();
                // saveSettings runs first, so the new USE_SERVER value has been passed to
                // updateProgrammProperties before ProgramRestarter acts. This dialog is not
                // disposed on this path.
                ProgramRestarter.restartOrExit(this);
            }
        } else {
            // Mode unchanged: no prompt, just save and close.
            saveSettings();
            dispose();
        }
    }

    /**
     * Rebuilds the preview label's font from the three combos. It changes nothing until all three
     * have a selection, which is not the case right after populateFontLists has emptied a list.
     */
    private void updateFontPreview() {
        String fontFamilyName = null, fontSizeStr = null, fontStyleStr = null;
        if (fontNameCombo.getSelectedItem() != null) {
            fontFamilyName = fontNameCombo.getSelectedItem().toString();
        }
        if (fontSizeCombo.getSelectedItem() != null) {
            fontSizeStr = fontSizeCombo.getSelectedItem().toString();
        }
        if (fontStyleCombo.getSelectedItem() != null) {
            fontStyleStr = fontStyleCombo.getSelectedItem().toString();
        }
        if (fontFamilyName != null && fontSizeStr != null && fontStyleStr != null) {
            Font f = null;
            // Style strings map to Font constants; for example family Serif, size "12" and style
            // "наклонный" give new Font("Serif", Font.ITALIC, 12).
            if (fontStyleStr.equals("простой")) {
                // Size strings come only from the numeric lists built in this class, so parseInt
                // receives digit strings.
                f = new Font(fontFamilyName, Font.PLAIN, Integer.parseInt(fontSizeStr));
            } else if (fontStyleStr.equals("наклонный")) {
                f = new Font(fontFamilyName, Font.ITALIC, Integer.parseInt(fontSizeStr));
            }
            previewLabel.setFont(f);
        }
    }

    /**
     * Replaces the fixed name list with the font families of the local graphics environment and
     * rebuilds the size list. It has to run before loadSettings selects stored values, because
     * setSelectedItem on a non-editable combo leaves the selection unchanged when the item is not
     * in its list.
     */
    final void populateFontLists() {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        String[] fontFamilies = ge.getAvailableFontFamilyNames();
        // Clearing each list first keeps repeated calls from duplicating entries.
        fontNameCombo.removeAllItems();
        for (String fontFamName : fontFamilies) {
            fontNameCombo.addItem(fontFamName);
        }
        fontSizeCombo.removeAllItems();
        for (int fSize = minFontSize; fSize <= maxFontSize; fSize++) {
            fontSizeCombo.addItem(Integer.toString(fSize));
        }
    }

    /**
     * Each read passes a default that applies when the key is absent. For example, CHECK_STATTALON
     * and OBLIGAT_DIAGNOSIS default to "true", so those boxes start checked when nothing is stored
     * yet.
     */
    public void loadSettings() {
        String cName = HospitalDao.findStringValue("CORPORATE_NAME", "");
        corporateNameField.setText(cName);

        String rDistrict = HospitalDao.findStringValue("DISTRICT", "");
        districtField.setText(rDistrict);

        String index = HospitalDao.findStringValue("INDEX", "");
        indexField.setText(index);

        String ogrn = HospitalDao.findStringValue("OGRN", "");
        ogrnField.setText(ogrn);

        String reg = HospitalDao.findStringValue("REGION", "");
        regionField.setText(reg);

        String street = HospitalDao.findStringValue("STREET", "");
        streetField.setText(street);

        String vil = HospitalDao.findStringValue("VILLAGE", "");
        villageField.setText(vil);

        String cStr;
        // Flags are stored as text. Boolean.parseBoolean yields true only for "true", ignoring
        // case, so any other stored text leaves the box unchecked.
        cStr = HospitalDao.findStringValue("CHECK_NAME_AGENCY", "false");
        checkInsurerName.setSelected(Boolean.parseBoolean(cStr));
        cStr = HospitalDao.findStringValue("CHECK_NEXT_APPEAR", "false");
        checkNextAppear.setSelected(Boolean.parseBoolean(cStr));
        cStr = HospitalDao.findStringValue("CHECK_STATTALON", "true");
        checkStatCard.setSelected(Boolean.parseBoolean(cStr));
        cStr = HospitalDao.findStringValue("LET_EDIT_NOTE", "false");
        allowEditNote.setSelected(Boolean.parseBoolean(cStr));
        cStr = HospitalDao.findStringValue("INSERT_PATIENT_DATA", "false");
        insertPatientData.setSelected(Boolean.parseBoolean(cStr));
        cStr = HospitalDao.findStringValue("OBLIGAT_DIAGNOSIS", "true");
        requireDiagnosis.setSelected(Boolean.parseBoolean(cStr));
        cStr = HospitalDao.findStringValue("UCASE_IN_TITUL", "false");
        uppercaseTitle.setSelected(Boolean.parseBoolean(cStr));
        // A stored "true" selects index 1 (A5) and anything else selects index 0 (A4);
        // saveSettings maps the index back the same way.
        cStr = HospitalDao.findStringValue("PRINT_NOTE_A5", "true");
        if (Boolean.parseBoolean(cStr)) {
            printFormatCombo.setSelectedIndex(1);
        } else {
            printFormatCombo.setSelectedIndex(0);
        }

        String fontFamilyName, fontSizeStr, fontStyleStr;
        fontFamilyName = fontSizeStr = fontStyleStr = "";
        // Font options are stored per user, keyed by the logged-in doctor's code, unlike the
        // hospital-wide values read above.
        LoginSession loginSession = LoginSession.getInstance();
        fontFamilyName = HospitalDao.findUserOptionValue(loginSession.getDoctorCodeOrId(), "FONT_NAME");
        fontSizeStr = HospitalDao.findUserOptionValue(loginSession.getDoctorCodeOrId(), "FONT_SIZE");
        fontStyleStr = HospitalDao.findUserOptionValue(loginSession.getDoctorCodeOrId(), "FONT_STYLE");
        // Each combo first gets a default (Serif, 12, простой) and then the stored value if one is
        // non-empty. A stored value missing from the list leaves the default selected, since none
        // of these combos is made editable.
        fontNameCombo.setSelectedItem("Serif");
        if (!fontFamilyName.isEmpty()) {
            fontNameCombo.setSelectedItem(fontFamilyName);
        }
        fontSizeCombo.setSelectedItem("12");
        if (!fontSizeStr.isEmpty()) {
            fontSizeCombo.setSelectedItem(fontSizeStr);
        }
        fontStyleCombo.setSelectedItem("простой");
        if (!fontStyleStr.isEmpty()) {
            fontStyleCombo.setSelectedItem(fontStyleStr);
        }
        // Called explicitly so the preview matches the final three selections.
        updateFontPreview();
        AppOptionsStore appOpts = new AppOptionsStore();
        Properties prs = appOpts.getProgrammProperties();
        // A missing property means "FALSE", the embedded database. parseBoolean ignores case, so
        // the "TRUE" written by saveSettings reads back as true.
        String srvMode = prs.getProperty("USE_SERVER", "FALSE");
        useServer = Boolean.parseBoolean(srvMode);
        if (useServer) {
            serverDbRadio.setSelected(true);
        } else {
            embeddedDbRadio.setSelected(true);
        }
        // Sub-panels are mounted last, after every field has been filled.
        initSubPanels();
    }

    /**
     * Reflects the current radio state, not the mode that was loaded.
     */
    public boolean isServerMode() {
        return serverDbRadio.isSelected();
    }

    /**
     * True when the radio state differs from the mode loaded into useServer; for example, a loaded
     * "FALSE" with serverDbRadio now selected gives true. Because the radios are grouped, checking
     * serverDbRadio alone is enough.
     */
    public boolean isServerModeChanged() {
        if (serverDbRadio.isSelected() != useServer) {
            return true;
        }
        return false;
    }

    /**
     * Adds the two sub-panels built in the constructor and a newly built LocationPanel to their
     * tab containers; reload runs on the new panel before it is added.
     */
    private void initSubPanels() {
        departmentsContainer.add(departmentPanel);
        usersListContainer.add(userListPanel);
        roomLayoutPanel = new LocationPanel(this);
        roomLayoutPanel.reload();
        roomLayoutContainer.add(roomLayoutPanel);
    }

    /**
     * Writes back every value loadSettings reads, using the same keys. Hospital values go through
     * saveStringData, the database mode goes into the program properties, and font choices go
     * through saveUserOption for the logged-in doctor.
     */
    public void saveSettings() {
        String cName = corporateNameField.getText();
        saveStringData("CORPORATE_NAME", cName);

        String rDistrict = districtField.getText();
        saveStringData("DISTRICT", rDistrict);

        String index = indexField.getText();
        saveStringData("INDEX", index);

        String ogrn = ogrnField.getText();
        saveStringData("OGRN", ogrn);

        String reg = regionField.getText();
        saveStringData("REGION", reg);

        String street = streetField.getText();
        saveStringData("STREET", street);

        String vil = villageField.getText();
        saveStringData("VILLAGE", vil);

        String cStr;
        // Flags are written as "true" or "false", the text loadSettings parses back.
        cStr = Boolean.toString(checkInsurerName.isSelected());
        saveStringData("CHECK_NAME_AGENCY", cStr);

        cStr = Boolean.toString(checkNextAppear.isSelected());
        saveStringData("CHECK_NEXT_APPEAR", cStr);

        cStr = Boolean.toString(checkStatCard.isSelected());
        saveStringData("CHECK_STATTALON", cStr);

        cStr = Boolean.toString(allowEditNote.isSelected());
        saveStringData("LET_EDIT_NOTE", cStr);

        cStr = Boolean.toString(insertPatientData.isSelected());
        saveStringData("INSERT_PATIENT_DATA", cStr);

        cStr = Boolean.toString(requireDiagnosis.isSelected());
        saveStringData("OBLIGAT_DIAGNOSIS", cStr);

        cStr = Boolean.toString(uppercaseTitle.isSelected());
        saveStringData("UCASE_IN_TITUL", cStr);
        // Index 0 (A4) stores "false" and index 1 (A5) stores "true".
        if( printFormatCombo.getSelectedIndex() == 0 ) {
            cStr = Boolean.toString(false);
        } else {
            cStr = Boolean.toString(true);
        }
        saveStringData("PRINT_NOTE_A5", cStr);
        // Only one USE_SERVER branch can apply because the grouped radios cannot both be selected.
        // If neither is selected, the property keeps the value getProgrammProperties returned.
        AppOptionsStore appOpts = new AppOptionsStore();
        if (serverDbRadio.isSelected()) {
            appOpts.getProgrammProperties().setProperty("USE_SERVER", "TRUE");
        }
        if (embeddedDbRadio.isSelected()) {
            appOpts.getProgrammProperties().setProperty("USE_SERVER", "FALSE");
        }
        // Called once after both checks, so only the single chosen value is passed on.
        appOpts.updateProgrammProperties();
        LoginSession loginSession = LoginSession.getInstance();
        // The three font values are written under the same keys that loadSettings reads with
        // findUserOptionValue.
        saveUserOption(loginSession.getDoctorCodeOrId(), "FONT_NAME", fontNameCombo.getSelectedItem().toString());
        saveUserOption(loginSession.getDoctorCodeOrId(), "FONT_SIZE", fontSizeCombo.getSelectedItem().toString());
        saveUserOption(loginSession.getDoctorCodeOrId(), "FONT_STYLE", fontStyleCombo.getSelectedItem().toString());
    }

    /**
     * Upsert by key: an existing record is reused, otherwise a new one is created with the key.
     * The value is set in both cases, so saving an empty field stores an empty string rather than
     * removing the key.
     */
    private void saveStringData(String key, String val) {
        StringDataHospital sdh = HospitalDao.findStringData(key);
        if (sdh == null) {
            sdh = new StringDataHospital();
            sdh.setKey(key);
        }
        sdh.setValue(val);
        HospitalDao.saveStringData(sdh);
    }

    /**
     * Same upsert as saveStringData but looked up by doctor code plus option key, so each user
     * keeps separate font settings.
     */
    private void saveUserOption(Integer dcode, String key, String val) {
        UserOptions uopts = HospitalDao.findUserOption(dcode, key);
        if (uopts == null) {
            uopts = new UserOptions();
            uopts.setKey(key);
            uopts.setDoctorCode(dcode);
        }
        uopts.setValue(val);
        HospitalDao.saveUserOptions(uopts);
    }


    /**
     * Keeps the two database-mode radios mutually exclusive once the constructor has added them.
     */
    private ButtonGroup serverModeGroup;
    private JTabbedPane tabbedPane;
    private JButton okButton;
    private JCheckBox checkNextAppear;
    private JCheckBox checkStatCard;
    private JCheckBox insertPatientData;
    private JCheckBox allowEditNote;
    private JCheckBox checkInsurerName;
    private JCheckBox requireDiagnosis;
    private JCheckBox uppercaseTitle;
    private JComboBox fontNameCombo;
    private JComboBox printFormatCombo;
    private JComboBox fontSizeCombo;
    private JComboBox fontStyleCombo;
    private JLabel titleLabel;
    private JLabel printFormatLabel;
    private JLabel researchTitleLabel;
    private JPanel layoutTab;
    private JPanel bottomPanel;
    private JSeparator usersSeparator;
    private JSeparator hospitalSeparator;
    private JSeparator fontSeparator;
    private JSeparator preferencesSeparator;
    private JSeparator dbSeparator;
    private JSeparator layoutSeparator;
    private JSeparator departmentsSeparator;
    private JLabel nameLabel;
    private JLabel dbUsageLabel;
    private JLabel usersDescriptionLabel;
    private JLabel cabinetsDescriptionLabel;
    private JLabel fontHintLabel;
    private JLabel districtLabel;
    private JLabel fontLabel;
    private JLabel indexLabel;
    private JLabel ogrnLabel;
    private JLabel streetLabel;
    private JLabel regionLabel;
    private JLabel sizeLabel;
    private JLabel styleLabel;
    private JLabel previewLabel;
    private JLabel usersLabel;
    private JLabel departmentsLabel;
    private JLabel fontSettingsLabel;
    private JLabel preferencesLabel;
    private JLabel villageLabel;
    private JPanel hospitalPanel;
    private JPanel usersPanel;
    private JPanel departmentsPanel;
    private JPanel fontsPanel;
    private JPanel preferencesPanel;
    private JPanel serverModePanel;
    private JPanel usersListContainer;
    private JPanel roomLayoutContainer;
    private JPanel departmentsContainer;
    private JPanel hospitalInfoPanel;
    private JRadioButton embeddedDbRadio;
    private JRadioButton serverDbRadio;
    private JTextField corporateNameField;
    private JTextField districtField;
    private JTextField indexField;
    private JTextField ogrnField;
    private JTextField regionField;
    private JTextField streetField;
    private JTextField villageField;

    /**
     * Builds six tabs on AbsoluteLayout, where each AbsoluteConstraints gives x, y, width and
     * height, and -1 for a width or height falls back to the component's preferred size.
     */
    private void initComponents() {
        serverModeGroup = new ButtonGroup();
        tabbedPane = new JTabbedPane();
        hospitalPanel = new JPanel();
        titleLabel = new JLabel();
        hospitalSeparator = new JSeparator();
        hospitalInfoPanel = new JPanel();
        corporateNameField = new JTextField();
        nameLabel = new JLabel();
        regionLabel = new JLabel();
        regionField = new JTextField();
        districtLabel = new JLabel();
        districtField = new JTextField();
        villageLabel = new JLabel();
        villageField = new JTextField();
        streetField = new JTextField();
        streetLabel = new JLabel();
        ogrnLabel = new JLabel();
        ogrnField = new JTextField();
        indexField = new JTextField();
        indexLabel = new JLabel();
        usersPanel = new JPanel();
        usersListContainer = new JPanel();
        usersDescriptionLabel = new JLabel();
        usersLabel = new JLabel();
        usersSeparator = new JSeparator();
        departmentsPanel = new JPanel();
        departmentsContainer = new JPanel();
        departmentsLabel = new JLabel();
        cabinetsDescriptionLabel = new JLabel();
        departmentsSeparator = new JSeparator();
        fontsPanel = new JPanel();
        fontSettingsLabel = new JLabel();
        fontSizeCombo = new JComboBox<>();
        sizeLabel = new JLabel();
        fontLabel = new JLabel();
        fontHintLabel = new JLabel();
        fontNameCombo = new JComboBox<>();
        fontStyleCombo = new JComboBox<>();
        styleLabel = new JLabel();
        fontSeparator = new JSeparator();
        previewLabel = new JLabel();
        preferencesPanel = new JPanel();
        serverModePanel = new JPanel();
        embeddedDbRadio = new JRadioButton();
        serverDbRadio = new JRadioButton();
        preferencesLabel = new JLabel();
        preferencesSeparator = new JSeparator();
        checkInsurerName = new JCheckBox();
        dbUsageLabel = new JLabel();
        dbSeparator = new JSeparator();
        checkNextAppear = new JCheckBox();
        printFormatCombo = new JComboBox<>();
        printFormatLabel = new JLabel();
        checkStatCard = new JCheckBox();
        allowEditNote = new JCheckBox();
        insertPatientData = new JCheckBox();
        requireDiagnosis = new JCheckBox();
        uppercaseTitle = new JCheckBox();
        layoutTab = new JPanel();
        researchTitleLabel = new JLabel();
        layoutSeparator = new JSeparator();
        roomLayoutContainer = new JPanel();
        bottomPanel = new JPanel();
        okButton = new JButton();

        // Closing through the window frame disposes the dialog without calling saveSettings, so
        // only the confirm path stores changes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(680, 590));
        setPreferredSize(new Dimension(725, 543));
        getContentPane().setLayout(new AbsoluteLayout());

        tabbedPane.setFont(new Font("Tahoma", Font.PLAIN, 12));
        tabbedPane.setMinimumSize(new Dimension(650, 500));
        tabbedPane.setPreferredSize(new Dimension(650, 500));

        hospitalPanel.setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
        titleLabel.setText("Название медицинского учреждения и адрес");
        hospitalPanel.add(titleLabel, new AbsoluteConstraints(10, 10, 390, 30));
        hospitalPanel.add(hospitalSeparator, new AbsoluteConstraints(10, 40, 660, 10));

        hospitalInfoPanel.setLayout(new AbsoluteLayout());

        corporateNameField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        corporateNameField.setPreferredSize(new Dimension(200, 21));
        hospitalInfoPanel.add(corporateNameField, new AbsoluteConstraints(150, 10, 430, -1));

        nameLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        nameLabel.setText("Название");
        hospitalInfoPanel.add(nameLabel, new AbsoluteConstraints(10, 10, 80, 20));

        regionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        regionLabel.setText("Регион");
        hospitalInfoPanel.add(regionLabel, new AbsoluteConstraints(10, 40, 80, 20));

        regionField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        regionField.setPreferredSize(new Dimension(200, 21));
        hospitalInfoPanel.add(regionField, new AbsoluteConstraints(150, 40, 430, -1));

        districtLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        districtLabel.setText("Район");
        hospitalInfoPanel.add(districtLabel, new AbsoluteConstraints(10, 70, -1, 20));

        districtField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        districtField.setPreferredSize(new Dimension(200, 21));
        hospitalInfoPanel.add(districtField, new AbsoluteConstraints(150, 70, 430, -1));

        villageLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        villageLabel.setText("Населенный пункт");
        hospitalInfoPanel.add(villageLabel, new AbsoluteConstraints(10, 100, -1, 20));

        villageField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        villageField.setPreferredSize(new Dimension(200, 21));
        hospitalInfoPanel.add(villageField, new AbsoluteConstraints(150, 100, 430, -1));

        streetField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        streetField.setPreferredSize(new Dimension(200, 21));
        hospitalInfoPanel.add(streetField, new AbsoluteConstraints(150, 130, 430, -1));

        streetLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        streetLabel.setText("Улица, дом");
        hospitalInfoPanel.add(streetLabel, new AbsoluteConstraints(10, 130, -1, 20));

        ogrnLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        ogrnLabel.setText("ОГРН");
        hospitalInfoPanel.add(ogrnLabel, new AbsoluteConstraints(10, 160, -1, 20));

        ogrnField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        ogrnField.setPreferredSize(new Dimension(200, 21));
        hospitalInfoPanel.add(ogrnField, new AbsoluteConstraints(150, 160, 430, -1));

        indexField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        indexField.setPreferredSize(new Dimension(200, 21));
        hospitalInfoPanel.add(indexField, new AbsoluteConstraints(150, 190, 430, -1));

        indexLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        indexLabel.setText("Индекс");
        hospitalInfoPanel.add(indexLabel, new AbsoluteConstraints(10, 190, -1, 20));

        hospitalPanel.add(hospitalInfoPanel, new AbsoluteConstraints(10, 50, 660, 400));

        // Tab order follows the addTab calls: hospital, users, cabinets, fonts, preferences, room
        // layout.
        tabbedPane.addTab("Медицинское учреждение", hospitalPanel);

        usersPanel.setLayout(new AbsoluteLayout());

        usersListContainer.setMinimumSize(new Dimension(600, 300));
        usersListContainer.setPreferredSize(new Dimension(600, 300));
        // Left empty here; initSubPanels adds the user list panel to it during loadSettings.
        usersPanel.add(usersListContainer, new AbsoluteConstraints(10, 90, 670, 370));

        usersDescriptionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        usersDescriptionLabel.setText("<html>список пользователей медицинского учреждения</html>");
        usersDescriptionLabel.setMinimumSize(new Dimension(600, 15));
        usersDescriptionLabel.setPreferredSize(new Dimension(600, 15));
        usersPanel.add(usersDescriptionLabel, new AbsoluteConstraints(10, 50, 670, 30));

        usersLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
        usersLabel.setText("Пользователи");
        usersLabel.setMinimumSize(new Dimension(600, 15));
        usersLabel.setPreferredSize(new Dimension(600, 15));
        usersPanel.add(usersLabel, new AbsoluteConstraints(10, 10, 420, 30));
        usersPanel.add(usersSeparator, new AbsoluteConstraints(10, 40, 540, 10));

        tabbedPane.addTab("Пользователи", usersPanel);

        departmentsPanel.setLayout(new AbsoluteLayout());

        departmentsContainer.setMinimumSize(new Dimension(600, 300));
        departmentsContainer.setPreferredSize(new Dimension(600, 300));
        // Left empty here; initSubPanels adds the cabinet panel to it during loadSettings.
        departmentsPanel.add(departmentsContainer, new AbsoluteConstraints(10, 80, 670, 380));

        departmentsLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
        departmentsLabel.setText("Отделения медицинского учреждения");
        departmentsLabel.setMinimumSize(new Dimension(600, 15));
        departmentsLabel.setPreferredSize(new Dimension(600, 15));
        departmentsPanel.add(departmentsLabel, new AbsoluteConstraints(10, 10, -1, 30));

        cabinetsDescriptionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        cabinetsDescriptionLabel.setText("<html>названия кабинетов медицинского учреждения для заполнения бланков направлений</html>");
        cabinetsDescriptionLabel.setMinimumSize(new Dimension(600, 15));
        cabinetsDescriptionLabel.setPreferredSize(new Dimension(600, 15));
        departmentsPanel.add(cabinetsDescriptionLabel, new AbsoluteConstraints(10, 50, 610, 20));
        departmentsPanel.add(departmentsSeparator, new AbsoluteConstraints(10, 40, 540, 10));

        tabbedPane.addTab("Кабинеты", departmentsPanel);

        fontsPanel.setLayout(new AbsoluteLayout());

        fontSettingsLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
        fontSettingsLabel.setText("Настройка шрифта");
        fontSettingsLabel.setMinimumSize(new Dimension(600, 15));
        fontSettingsLabel.setPreferredSize(new Dimension(600, 15));
        fontsPanel.add(fontSettingsLabel, new AbsoluteConstraints(10, 10, 170, 30));

        fontSizeCombo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        // This size list matches the 6 to 16 range that populateFontLists rebuilds, so the combo
        // holds valid numbers even before that method runs.
        fontSizeCombo.setModel(new DefaultComboBoxModel<>(new String[]{"6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16"}));
        fontSizeCombo.addActionListener(new SettingsActionListener(this));
        fontsPanel.add(fontSizeCombo, new AbsoluteConstraints(100, 120, 72, -1));

        sizeLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        sizeLabel.setText("Размер");
        fontsPanel.add(sizeLabel, new AbsoluteConstraints(30, 120, -1, 20));

        fontLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        fontLabel.setText("Шрифт");
        fontsPanel.add(fontLabel, new AbsoluteConstraints(30, 90, -1, 20));

        fontHintLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        fontHintLabel.setText("Выбор шрифта записи амбулаторной карты");
        fontsPanel.add(fontHintLabel, new AbsoluteConstraints(20, 50, 260, 20));

        fontNameCombo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        // These four items stay in the list until populateFontLists replaces them with installed
        // font families.
        fontNameCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        fontNameCombo.addActionListener(new PanelForwardListener1(this));
        fontsPanel.add(fontNameCombo, new AbsoluteConstraints(100, 90, 210, -1));

        fontStyleCombo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        // These two strings are the exact values updateFontPreview compares against and that are
        // saved as FONT_STYLE, so renaming one changes both the preview mapping and the stored
        // data.
        fontStyleCombo.setModel(new DefaultComboBoxModel<>(new String[]{"простой", "наклонный"}));
        fontStyleCombo.addActionListener(new PanelForwardListener2(this));
        fontsPanel.add(fontStyleCombo, new AbsoluteConstraints(100, 150, 110, -1));

        styleLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        styleLabel.setText("Стиль");
        fontsPanel.add(styleLabel, new AbsoluteConstraints(30, 150, -1, 20));
        fontsPanel.add(fontSeparator, new AbsoluteConstraints(10, 40, 660, 10));

        // A JLabel paints its background only when opaque, which setOpaque(true) below turns on.
        previewLabel.setBackground(new Color(255, 255, 255));
        // HTML text lets the sample sentence wrap inside the fixed 280 by 80 preview area.
        previewLabel.setText("<html>Съешь же ещё этих мягких французских булок, да выпей чаю.</html>");
        previewLabel.setVerticalAlignment(SwingConstants.TOP);
        previewLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        previewLabel.setOpaque(true);
        fontsPanel.add(previewLabel, new AbsoluteConstraints(350, 90, 280, 80));

        tabbedPane.addTab("Шрифты", fontsPanel);

        preferencesPanel.setLayout(new AbsoluteLayout());

        serverModePanel.setLayout(new AbsoluteLayout());

        embeddedDbRadio.setFont(new Font("Tahoma", Font.PLAIN, 12));
        embeddedDbRadio.setText("использовать встроенную базу данных");
        serverModePanel.add(embeddedDbRadio, new AbsoluteConstraints(10, 10, -1, -1));

        serverDbRadio.setFont(new Font("Tahoma", Font.PLAIN, 12));
        serverDbRadio.setText("подключаться к базе данных на сервере");
        // Only serverDbRadio gets a listener here. A switch back to the embedded radio is compared
        // only when OK is pressed.
        serverDbRadio.addActionListener(new ServerModeListener(this));
        serverModePanel.add(serverDbRadio, new AbsoluteConstraints(10, 40, -1, -1));

        preferencesPanel.add(serverModePanel, new AbsoluteConstraints(20, 340, 350, 70));

        preferencesLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
        preferencesLabel.setText("Предпочтения");
        preferencesLabel.setMinimumSize(new Dimension(600, 15));
        preferencesLabel.setPreferredSize(new Dimension(600, 15));
        preferencesPanel.add(preferencesLabel, new AbsoluteConstraints(10, 10, 240, 30));
        preferencesPanel.add(preferencesSeparator, new AbsoluteConstraints(10, 40, 660, 10));

        checkInsurerName.setFont(new Font("Tahoma", Font.PLAIN, 12));
        checkInsurerName.setText("Проверять название страховой организации при введенном страховом полисе");
        checkInsurerName.addActionListener(new PanelForwardListener3(this));
        preferencesPanel.add(checkInsurerName, new AbsoluteConstraints(20, 50, -1, -1));

        dbUsageLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        dbUsageLabel.setText("Использование базы данных");
        dbUsageLabel.setMinimumSize(new Dimension(600, 15));
        dbUsageLabel.setPreferredSize(new Dimension(600, 15));
        preferencesPanel.add(dbUsageLabel, new AbsoluteConstraints(10, 300, 240, 30));
        preferencesPanel.add(dbSeparator, new AbsoluteConstraints(10, 330, 660, 10));

        checkNextAppear.setFont(new Font("Tahoma", Font.PLAIN, 12));
        checkNextAppear.setText("Проверять наличие даты следующей явки в посещении");
        checkNextAppear.addActionListener(new PanelForwardListener4(this));
        preferencesPanel.add(checkNextAppear, new AbsoluteConstraints(20, 80, -1, -1));

        printFormatCombo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        // Index order matters: loadSettings and saveSettings treat index 0 as A4 (false) and index
        // 1 as A5 (true).
        printFormatCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Формат А4", "Формат А5"}));
        preferencesPanel.add(printFormatCombo, new AbsoluteConstraints(290, 110, 190, -1));

        printFormatLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        printFormatLabel.setText("Формат при печати дневников в посещении");
        preferencesPanel.add(printFormatLabel, new AbsoluteConstraints(20, 110, 290, 20));

        checkStatCard.setFont(new Font("Tahoma", Font.PLAIN, 12));
        checkStatCard.setText("Проверять данные статистического талона");
        checkStatCard.addActionListener(new PanelForwardListener5(this));
        preferencesPanel.add(checkStatCard, new AbsoluteConstraints(20, 140, 290, -1));

        allowEditNote.setFont(new Font("Tahoma", Font.PLAIN, 12));
        allowEditNote.setText("Разрешить редактирование дневника в посещении (а не отдельных записей)");
        allowEditNote.addActionListener(new PanelForwardListener6(this));
        preferencesPanel.add(allowEditNote, new AbsoluteConstraints(20, 170, 550, -1));

        insertPatientData.setFont(new Font("Tahoma", Font.PLAIN, 12));
        insertPatientData.setText("Вставлять в случае посещения данные пациента (ФИО, дату рождения, адрес, паспортные данные)");
        preferencesPanel.add(insertPatientData, new AbsoluteConstraints(20, 200, 640, -1));

        requireDiagnosis.setFont(new Font("Tahoma", Font.PLAIN, 12));
        requireDiagnosis.setText("Проверять наличие диагноза в посещении");
        preferencesPanel.add(requireDiagnosis, new AbsoluteConstraints(20, 230, -1, -1));

        uppercaseTitle.setFont(new Font("Tahoma", Font.PLAIN, 12));
        uppercaseTitle.setText("ФИО пациента в титульном листе амбулаторной карты прописными буквами");
        preferencesPanel.add(uppercaseTitle, new AbsoluteConstraints(20, 260, -1, -1));

        tabbedPane.addTab("Предпочтения", preferencesPanel);

        layoutTab.setLayout(new AbsoluteLayout());

        researchTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
        researchTitleLabel.setText("Название исследований и расположение кабинетов");
        researchTitleLabel.setMinimumSize(new Dimension(600, 15));
        researchTitleLabel.setPreferredSize(new Dimension(600, 15));
        layoutTab.add(researchTitleLabel, new AbsoluteConstraints(10, 15, -1, 20));
        layoutTab.add(layoutSeparator, new AbsoluteConstraints(10, 50, 660, 10));

        roomLayoutContainer.setMinimumSize(new Dimension(600, 300));
        roomLayoutContainer.setPreferredSize(new Dimension(600, 300));
        // Left empty here; initSubPanels adds the room-layout panel to it during loadSettings.
        layoutTab.add(roomLayoutContainer, new AbsoluteConstraints(10, 60, 660, 400));

        tabbedPane.addTab("Расположение кабинетов", layoutTab);

        // Tabbed pane width is fixed at 690 and its height follows its preferred size of 500.
        getContentPane().add(tabbedPane, new AbsoluteConstraints(10, 10, 690, -1));

        bottomPanel.setLayout(new GridBagLayout());
        getContentPane().add(bottomPanel, new AbsoluteConstraints(562, 502, -1, -1));

        okButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
        okButton.setText("OK");
        okButton.addActionListener(new SettingsOkListener(this));
        // The OK button is added straight to the content pane, not to bottomPanel, which stays
        // empty.
        getContentPane().add(okButton, new AbsoluteConstraints(420, 520, 280, -1));

        // pack sizes the dialog from the preferred sizes set above; the constructor then centres
        // it using that size.
        pack();
    }

    /**
     * Each font-combo handler only re-renders the preview; nothing is saved until the dialog is
     * confirmed.
     */
    final void onFontSizeChangedAlt(ActionEvent evt) {
        updateFontPreview();
    }

    final void onCheckInsurerNameChanged(ActionEvent evt) {
    }

    final void onCheckNextAppearChanged(ActionEvent evt) {
    }

    final void onFontNameChanged(ActionEvent evt) {
        updateFontPreview();
    }

    final void onFontStyleChangedAlt(ActionEvent evt) {
        updateFontPreview();
    }

    /**
     * Selecting the server radio runs the same path as confirming the dialog when it differs from
     * the loaded mode. Switching away from the loaded mode therefore brings up the restart prompt at once.
     */
    final void onServerModeSelected(ActionEvent evt) {
        if (isServerModeChanged()) {
            confirmAndClose();
        }
    }

    final void onCheckStatCardChanged(ActionEvent evt) {
    }

    final void onAllowEditNoteChanged(ActionEvent evt) {
    }

    /**
     * OK runs the same confirm path as a server-mode change, so a changed mode always produces the
     * restart prompt before anything is saved.
     */
    final void onOkClicked(ActionEvent evt) {
        confirmAndClose();
    }

}
