/*
 * Swing panel for entering or editing one patient's personal, document and insurance data, laid
 * out on two tabs with fixed coordinates. A caller supplies a parent window and an
 * InterformListener through setListener, then loads a record with startNewPerson or setPerson;
 * ComponentsManager copies entity properties into the named components, and doSave copies them
 * back. The saved, creating and justSaved flags track whether edits are pending, whether the
 * record is new and whether it was written since loading, and they choose which integer code goes
 * to the listener. Validation runs on a scratch Person built from the fields, so the loaded Person
 * receives field values only in doSave. The insurance combos are refilled from HospitalDao with
 * suppressEvents raised, so their selection handlers ignore the refill.
 */
package unnamed;

import casehistory.entity.Document;
import casehistory.entity.Person;
import casehistory.entity.wards.Insurance;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.UniversalFocusPolicy;

/**
 * Uses AbsoluteLayout, so every child has fixed bounds set in initComponents. The component fields
 * are declared at the end of the class and are all created in initComponents before any other
 * setup reads them.
 */
public class CaseCreationPanel2 extends JPanel {
    /**
     * Receives integer codes: 31 after the first save of a new record, 32 after saving an existing
     * one, 33 on a possible duplicate, 43 when leaving by the back handler and 45 after a
     * successful save handler. It stays null until setListener runs, and each of these paths calls
     * it with no null check.
     */
    private InterformListener listener;
    /**
     * True when the fields hold nothing that still needs saving. Both load methods and doSave set
     * it, and the insurance selection handlers clear it. While it is true, confirmLeave returns
     * without asking and checkAndSave skips doSave.
     */
    Boolean saved = false;
    /**
     * True from startNewPerson until the first doSave. It selects code 31 over 32 and enables
     * checkDuplicatePerson.
     */
    private Boolean creating = false;
    /**
     * Set only by doSave and reset by both load methods, so isJustSaved reports whether the
     * current record was written since it was loaded.
     */
    private Boolean justSaved = false;
    /**
     * The record being edited. It is null until startNewPerson or setPerson runs, and doSave and
     * getDocument calls dereference it, so one of those methods must run first.
     */
    private Person person;
    /**
     * Built after initComponents so it works on the finished component tree. It addresses
     * components by the names set with setName, as the REGION and DISTRICT keys in startNewPerson
     * show.
     */
    private final ComponentsManager componentsManager;
    private final boolean readOnly = false;
    /**
     * Parent window for every SUtil.Msgbox call in this panel.
     */
    Window owner;
    /**
     * Raised only while refreshInsuranceCombos rebuilds the lists. onOmsSelected and onDmsSelected
     * return at once while it is true, so refilling neither copies insurer data into the fields
     * nor clears saved.
     */
    boolean suppressEvents = false;

    /**
     * Order matters here: initComponents creates every component, and only then can
     * initFocusPolicy and the ComponentsManager read those fields and wire listeners and models
     * across the complete tree. Each edit link gets a ComboFillListener bound to its own combo and
     * to the same status constant refreshInsuranceCombos uses for it: OMS with STATUS_NORMAL and
     * DMS with STATUS_ACTIVE.
     */
    public CaseCreationPanel2() {
        initComponents();
        initFocusPolicy();
        componentsManager = new ComponentsManager(this);
        componentsManager.fillListeners(new ClearFlagListener(this));
        componentsManager.fillComboBoxModel(new ClassifierListModel());
        dmsEditLink.addClickListener(new ComboFillListener(this, dmsCombo, InsurancePanel.STATUS_ACTIVE));
        omsEditLink.addClickListener(new ComboFillListener(this, omsCombo, InsurancePanel.STATUS_NORMAL));
    }

    /**
     * Must be called before any save, back or duplicate check, because those paths call
     * listener.action directly. The owner passed here becomes the parent of every message box.
     */
    public void setListener(Window owner, InterformListener listener) {
        this.listener = listener;
        this.owner = owner;
    }
    
    /**
     * Emptying a JComboBox and adding items can change its selection, and a JComboBox fires action
     * events on selection changes. The flag is therefore raised around both refills. The OMS list
     * is loaded with STATUS_NORMAL and the DMS list with STATUS_ACTIVE, matching the edit link
     * listeners.
     */
    private void refreshInsuranceCombos() {
        suppressEvents = true;
        fillComboBox(omsCombo, HospitalDao.listInsuranceNamesByType(InsurancePanel.STATUS_NORMAL));
        fillComboBox(dmsCombo, HospitalDao.listInsuranceNamesByType(InsurancePanel.STATUS_ACTIVE));
        suppressEvents = false;
    }

    /**
     * Every element of list must be a String, because the loop casts the raw list. The final
     * setSelectedItem(null) clears whatever selection the additions left, so a freshly filled box
     * shows no insurer. An empty list gives an empty box with no selection.
     */
    void fillComboBox(JComboBox box, List list) {
        box.removeAllItems();
        for (String s : (List<String>) list) {
            box.addItem(s);
        }
        box.setSelectedItem(null);
    }

    /**
     * Returns the same instance that doSave writes into, or null before any load.
     */
    public Person getPerson() {
        return person;
    }

    @Override
    public void setVisible(boolean visible) {
        // Hiding the panel removes the field highlights placed by checkAndSave or confirmLeave, so
        // they are gone when the panel is shown again.
        super.setVisible(visible);
        if (!visible) {
            PersonDataWarnings.clearHighlight(this);
        }
    }

    /**
     * Prepares a blank record: the new Person and Document are written into the mapped fields, and
     * then REGION and DISTRICT receive stored defaults. When no stored value is found,
     * findStringValue falls back to the empty string passed as its second argument.
     */
    public void startNewPerson() {
        person = new Person();
        person.setDocument(new Document());
        componentsManager.fillFieldsFromEntity(person);
        componentsManager.fillFieldsFromEntity(person.getDocument());
        // These keys match the names given to regionField and districtField in initComponents.
        componentsManager.setTextToComponent("REGION", HospitalDao.findStringValue("REGION", ""));
        componentsManager.setTextToComponent("DISTRICT", HospitalDao.findStringValue("DISTRICT", ""));
        // Runs after the field fill, so the combos end up with fresh lists and no selection. The
        // handlers return early on a null item, so clearing the selection here does not mark the
        // form dirty.
        refreshInsuranceCombos();
        omsCombo.setSelectedIndex(-1);
        dmsCombo.setSelectedIndex(-1);
        // saved starts true, so leaving an untouched new form asks nothing. creating enables the
        // duplicate check and makes the first save report code 31.
        creating = true;
        saved = true;
        justSaved = false;
    }

    /**
     * Loads an existing record; person must not be null. A person without a Document gets a new
     * one linked in both directions before the fill, because the second fillFieldsFromEntity call
     * and doSave both use person.getDocument().
     */
    public void setPerson(Person person) {
        this.person = person;
        if (person.getDocument() == null) {
            Document document = new Document();
            document.setPerson(person);
            person.setDocument(document);
        }
        componentsManager.fillFieldsFromEntity(person);
        componentsManager.fillFieldsFromEntity(person.getDocument());
        refreshInsuranceCombos();
        omsCombo.setSelectedIndex(-1);
        dmsCombo.setSelectedIndex(-1);
        // With creating false, doSave reports 32 and checkDuplicatePerson does nothing for this
        // record.
        creating = false;
        saved = true;
        justSaved = false;
    }

    /**
     * Validates a scratch copy of the fields first. With errors, it outlines the offending
     * components, lists the missing fields in a message and returns false without touching person.
     * Otherwise it saves only when saved is false and returns true either way, so a second press
     * after a save returns true with no further write.
     */
    public boolean checkAndSave() {
        PersonDataWarnings warnings = buildWarnings();
        if (warnings.hasErrors()) {
            warnings.highlight((Container) this);
            SUtil.Msgbox(owner, "Запись сохранить невозможно, не введен минимальный набор данных: <strong>"
                    + warnings.getMissingFields() + "</strong>", "Внимание", 5, new String[]{"OK"});
            return false;
        }
        // When there are no pending edits, nothing is written and no 31 or 32 code is sent.
        if (!saved) {
            doSave();
        }
        return true;
    }

    /**
     * Copies the fields into person and then into its Document before HospitalDao.savePerson, so
     * the DAO receives the current screen contents. The listener code is chosen before creating is
     * cleared: the first save of a new record sends 31, and every later save sends 32.
     */
    private void doSave() {
        componentsManager.fillEntityFromFields(person);
        componentsManager.fillEntityFromFields(person.getDocument());
        HospitalDao.savePerson(person);
        saved = true;
        if (creating) {
            listener.action(31);
        } else {
            listener.action(32);
        }
        // From here on the record counts as existing: later saves send 32 and the duplicate check
        // stops.
        creating = false;
        justSaved = true;
    }

    /**
     * Returns true only if doSave has run since the last startNewPerson or setPerson.
     */
    public Boolean isJustSaved() {
        return justSaved;
    }
    
    /**
     * Decides whether the user may leave. With no pending edits it returns true at once. With
     * invalid data it highlights the fields and offers two buttons, returning true only when
     * Msgbox returns 1. With valid data it offers three buttons: 1 saves and then leaves, 2 leaves
     * and drops the edits, and any other result keeps the user on the panel.
     */
    public Boolean confirmLeave() {
        if (saved) {
            return true;
        }
        PersonDataWarnings warnings = buildWarnings();
        if (warnings.hasErrors()) {
            warnings.highlight((Container) this);
            if (SUtil.Msgbox(owner, "Сохранение данных невозможно: <string>" + warnings.getMissingFields()
                    + "</string>. Выйти без сохранения или продолжить редактирование?",
                    "Внимание", 1, new String[]{"выйти", "отмена"}) == 1) {
                return true;
            }
        } else {
            int result = SUtil.Msgbox(owner, "Сохранить произведенные изменения?", "Внимание",
                    4, new String[]{"ОК", "не сохранять", "отмена"});
            // A result of 1 writes the data through doSave, which also sends 31 or 32, before
            // leave is allowed.
            if (result == 1) {
                doSave();
                return true;
            }
            if (result == 2) {
                return true;
            }
        }
        // Reached on the cancel choice of either dialog, or on any result not matched above.
        return false;
    }
    
    /**
     * Builds a fresh Person and Document from the current fields, so validation never changes the
     * edited entity. PersonDataWarnings then judges that copy alone.
     */
    private PersonDataWarnings buildWarnings() {
        Person entity = newEmptyPerson();
        componentsManager.fillEntityFromFields(entity);
        componentsManager.fillEntityFromFields(entity.getDocument());
        return new PersonDataWarnings(entity);
    }

    /**
     * The Document has to exist, because buildWarnings fills it in a second pass right after the
     * Person.
     */
    private Person newEmptyPerson() {
        Person p;
        p = new Person();
        p.setDocument(new Document());
        return p;
    }

    /**
     * Runs only for new records, and only when surname, name and birth date are all non-empty.
     * HospitalDao.personExists then decides, and a match sends code 33. It is called when each of
     * the three fields loses focus, so once all three are filled, every exit from any of them
     * repeats the query. For example, leaving the surname field while name and birth date are
     * still blank does nothing.
     */
    private void checkDuplicatePerson() {
        if (!creating) {
            return;
        }
        if (!CaseHistoryUtil.isEmptyString(surnameField.getText()) && !CaseHistoryUtil.isEmptyString(nameField.getText())
                && !CaseHistoryUtil.isEmptyString((String) birthDateField.getValue())) {
            if (HospitalDao.personExists(surnameField.getText(), nameField.getText(),
                    SUtil.stringToDate((String) birthDateField.getValue()))) {
                listener.action(33);
            }
        }
    }

    /**
     * Exposes the identity fields and the back button to code outside the panel.
     */
    public SDataTextField getBirthDateField() {
        return birthDateField;
    }

    public JTextField getNameField() {
        return nameField;
    }

    public JTextField getSurnameField() {
        return surnameField;
    }

    public JButton getBackButton() {
        return backButton;
    }

    /**
     * Gives UniversalFocusPolicy the components in array order: the identity and address fields of
     * page 1, then its document, status and work fields, then the polis, OMS and DMS fields of
     * page 2. The phone fields and the disability controls are not in the array.
     * setFocusTraversalPolicyProvider(true) lets this panel supply the policy for its children
     * without becoming a focus cycle root.
     */
    private void initFocusPolicy() {
        UniversalFocusPolicy policy = new UniversalFocusPolicy();
        policy.setComponents(new Component[]{
                surnameField, nameField, patronymicField, sexCombo, birthDateField,
                regionField, districtField, villageField, streetField, houseField, flatField,
                townCombo, docTypeCombo, docSeriesField, docNumberField, snilsField,
                socStatusCombo, workAddressField, workSpecField, polisStatusCombo,
                omsCombo, smoNameField, smoAddressField, ogrnField, polisSeriesField, polisNumberField,
                dmsCombo, dmsNameField, dmsAddressField, dmsSeriesField, dmsNumberField
            });
        setFocusTraversalPolicy(policy);
        setFocusTraversalPolicyProvider(true);
    }
    
    /**
     * Creates every component first, then sets fonts, sizes and names, and places each one with
     * AbsoluteConstraints(x, y, width, height), where -1 keeps the preferred size. For example,
     * surnameField sits at x 110, y 20, with width 250 and its preferred height of 21.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
tabbedPane = new JTabbedPane();
page1Panel = new JPanel();
surnameLabel = new JLabel();
surnameField = new JTextField();
nameField = new JTextField();
nameLabel = new JLabel();
patronymicLabel = new JLabel();
patronymicField = new JTextField();
sexCombo = new JComboBox<>();
sexLabel = new JLabel();
birthDateLabel = new JLabel();
birthDateField = new SDataTextField();
regionLabel = new JLabel();
regionField = new JTextField();
districtField = new JTextField();
districtLabel = new JLabel();
villageLabel = new JLabel();
villageField = new JTextField();
streetField = new JTextField();
streetLabel = new JLabel();
docSeriesField = new JTextField();
docTypeLabel = new JLabel();
docSeriesLabel = new JLabel();
docTypeCombo = new JComboBox<>();
snilsField = new JTextField();
docNumberField = new JTextField();
docNumberLabel = new JLabel();
snilsLabel = new JLabel();
statusLabel = new JLabel();
socStatusCombo = new JComboBox<>();
workPlaceLabel = new JLabel();
workAddressField = new JTextField();
workSpecField = new JTextField();
workByLabel = new JLabel();
houseLabel = new JLabel();
houseField = new JTextField();
flatField = new JTextField();
flatLabel = new JLabel();
townCombo = new JComboBox<>();
localityLabel = new JLabel();
homePhoneLabel = new JLabel();
homePhoneField = new JTextField();
workPhoneLabel = new JLabel();
workPhoneField = new JTextField();
mobilePhoneField = new JTextField();
mobilePhoneLabel = new JLabel();
page2Panel = new JPanel();
smoAddressLabel = new JLabel();
smoNameLabel = new JLabel();
smoAddressField = new JTextField();
smoNameField = new JTextField();
omsCombo = new JComboBox<>();
omsLabel = new JLabel();
polisStatusLabel = new JLabel();
polisStatusCombo = new JComboBox<>();
ogrnLabel = new JLabel();
polisSeriesLabel = new JLabel();
polisNumberLabel = new JLabel();
polisNumberField = new JTextField();
polisSeriesField = new JTextField();
ogrnField = new JTextField();
dmsLabel = new JLabel();
dmsCombo = new JComboBox<>();
dmoNameLabel = new JLabel();
dmsNameField = new JTextField();
dmoAddressLabel = new JLabel();
dmsAddressField = new JTextField();
dmsSeriesField = new JTextField();
dmoSeriesLabel = new JLabel();
dmsNumberField = new JTextField();
dmoNumberLabel = new JLabel();
dmsEditLink = new EditLink();
omsEditLink = new EditLink();
benefitCombo = new JComboBox<>();
groupLabel = new JLabel();
benefitCodeLabel = new JLabel();
invGroupCombo = new JComboBox<>();
invPrimaryCombo = new JComboBox<>();
childInvalidCheck = new JCheckBox();
disabilityLabel = new JLabel();
clearPrimaryButton = new JButton();
clearGroupButton = new JButton();
clearBenefitButton = new JButton();
bottomSeparator = new JSeparator();
topSeparator = new JSeparator();
stepLabel = new JLabel();
titleLabel = new JLabel();
backButton = new JButton();
saveButton = new JButton();
// The panel and both pages use AbsoluteLayout, so the constraint object in each add call fixes
// that child's bounds.
setLayout(new AbsoluteLayout());
// Font style 0 is Font.PLAIN and 1 is Font.BOLD. Only the title label uses 1.
tabbedPane.setFont(new Font("Tahoma", 0, 12));
page1Panel.setLayout(new AbsoluteLayout());
surnameLabel.setFont(new Font("Tahoma", 0, 12));
surnameLabel.setText("Фамилия");
page1Panel.add(surnameLabel, new AbsoluteConstraints(10, 20, -1, 20));

surnameField.setFont(new Font("Tahoma", 0, 12));
surnameField.setMinimumSize(new Dimension(170, 21));
// This name is the key ComponentsManager uses to link the field to the entity, so changing it
// changes which property the field loads and saves.
surnameField.setName("SURNAME");
surnameField.setPreferredSize(new Dimension(170, 21));
// The listener objects are built with this panel. The on... handler methods further down are
// package-private, so listener classes in this package can call them.
surnameField.addFocusListener(new PersonPanelFocusLostListener(CaseCreationPanel2.this));
surnameField.addKeyListener(new PersonPanelKeyTypedListener(CaseCreationPanel2.this));
page1Panel.add(surnameField, new AbsoluteConstraints(110, 20, 250, -1));

nameField.setFont(new Font("Tahoma", 0, 12));
nameField.setMinimumSize(new Dimension(170, 21));
nameField.setName("NAME");
nameField.setPreferredSize(new Dimension(170, 21));
nameField.addFocusListener(new PersonPanelFocusLostTwoListener(CaseCreationPanel2.this));
nameField.addKeyListener(new PersonPanelKeyTypedTwoListener(CaseCreationPanel2.this));
page1Panel.add(nameField, new AbsoluteConstraints(110, 50, 250, -1));

nameLabel.setFont(new Font("Tahoma", 0, 12));
nameLabel.setText("Имя");
page1Panel.add(nameLabel, new AbsoluteConstraints(10, 50, -1, 20));

patronymicLabel.setFont(new Font("Tahoma", 0, 12));
patronymicLabel.setText("Отчество");
page1Panel.add(patronymicLabel, new AbsoluteConstraints(10, 80, -1, 20));

patronymicField.setFont(new Font("Tahoma", 0, 12));
patronymicField.setMinimumSize(new Dimension(170, 21));
patronymicField.setName("PATRONYMIC");
patronymicField.setPreferredSize(new Dimension(170, 21));
patronymicField.addKeyListener(new PersonPanelKeyTypedThreeListener(CaseCreationPanel2.this));
page1Panel.add(patronymicField, new AbsoluteConstraints(110, 80, 250, -1));

sexCombo.setFont(new Font("Tahoma", 0, 12));
sexCombo.setMinimumSize(new Dimension(120, 24));
sexCombo.setName("SEX");
sexCombo.setPreferredSize(new Dimension(120, 21));
page1Panel.add(sexCombo, new AbsoluteConstraints(110, 110, -1, -1));

sexLabel.setFont(new Font("Tahoma", 0, 12));
sexLabel.setText("Пол");
page1Panel.add(sexLabel, new AbsoluteConstraints(10, 110, -1, 20));

birthDateLabel.setFont(new Font("Tahoma", 0, 12));
birthDateLabel.setText("Дата рождения");
page1Panel.add(birthDateLabel, new AbsoluteConstraints(10, 140, -1, 20));

// birthDateField is an SDataTextField; checkDuplicatePerson reads its getValue as a String and
// converts it with SUtil.stringToDate.
birthDateField.setFont(new Font("Tahoma", 0, 12));
birthDateField.setMinimumSize(new Dimension(120, 21));
birthDateField.setName("DATE_BIRTH");
birthDateField.setPreferredSize(new Dimension(120, 21));
birthDateField.addFocusListener(new PersonPanelFocusLostThreeListener(CaseCreationPanel2.this));
page1Panel.add(birthDateField, new AbsoluteConstraints(110, 140, -1, -1));

regionLabel.setFont(new Font("Tahoma", 0, 12));
regionLabel.setText("Регион, область");
page1Panel.add(regionLabel, new AbsoluteConstraints(10, 190, -1, 20));

regionField.setFont(new Font("Tahoma", 0, 12));
regionField.setMinimumSize(new Dimension(200, 21));
// REGION and DISTRICT are the keys that startNewPerson fills with stored defaults.
regionField.setName("REGION");
regionField.setPreferredSize(new Dimension(200, 21));
page1Panel.add(regionField, new AbsoluteConstraints(130, 190, 250, -1));

districtField.setFont(new Font("Tahoma", 0, 12));
districtField.setMinimumSize(new Dimension(200, 21));
districtField.setName("DISTRICT");
districtField.setPreferredSize(new Dimension(200, 21));
page1Panel.add(districtField, new AbsoluteConstraints(130, 220, 250, -1));

districtLabel.setFont(new Font("Tahoma", 0, 12));
districtLabel.setText("Район");
page1Panel.add(districtLabel, new AbsoluteConstraints(10, 220, -1, 20));

villageLabel.setFont(new Font("Tahoma", 0, 12));
villageLabel.setText("Населенный пункт");
page1Panel.add(villageLabel, new AbsoluteConstraints(10, 250, -1, 20));

villageField.setFont(new Font("Tahoma", 0, 12));
villageField.setMinimumSize(new Dimension(200, 21));
villageField.setName("VILLAGE");
villageField.setPreferredSize(new Dimension(200, 21));
page1Panel.add(villageField, new AbsoluteConstraints(130, 250, 250, -1));

streetField.setFont(new Font("Tahoma", 0, 12));
streetField.setMinimumSize(new Dimension(200, 21));
streetField.setName("STREET");
streetField.setPreferredSize(new Dimension(200, 21));
page1Panel.add(streetField, new AbsoluteConstraints(130, 280, 250, -1));

streetLabel.setFont(new Font("Tahoma", 0, 12));
streetLabel.setText("Улица");
page1Panel.add(streetLabel, new AbsoluteConstraints(10, 280, -1, 20));

docSeriesField.setFont(new Font("Tahoma", 0, 12));
docSeriesField.setMinimumSize(new Dimension(170, 21));
docSeriesField.setName("DOC_SER");
docSeriesField.setPreferredSize(new Dimension(170, 21));
page1Panel.add(docSeriesField, new AbsoluteConstraints(470, 50, -1, -1));

docTypeLabel.setFont(new Font("Tahoma", 0, 12));
docTypeLabel.setText("Вид документа");
page1Panel.add(docTypeLabel, new AbsoluteConstraints(420, 20, -1, 20));

docSeriesLabel.setFont(new Font("Tahoma", 0, 12));
docSeriesLabel.setText("серия");
page1Panel.add(docSeriesLabel, new AbsoluteConstraints(420, 50, -1, 20));

docTypeCombo.setFont(new Font("Tahoma", 0, 12));
docTypeCombo.setMinimumSize(new Dimension(120, 24));
docTypeCombo.setName("DOCUMENT_TYPE");
docTypeCombo.setPreferredSize(new Dimension(200, 21));
page1Panel.add(docTypeCombo, new AbsoluteConstraints(520, 20, 220, -1));

snilsField.setFont(new Font("Tahoma", 0, 12));
snilsField.setMinimumSize(new Dimension(170, 21));
snilsField.setName("SNILS");
snilsField.setPreferredSize(new Dimension(170, 21));
page1Panel.add(snilsField, new AbsoluteConstraints(470, 120, 210, -1));

docNumberField.setFont(new Font("Tahoma", 0, 12));
docNumberField.setMinimumSize(new Dimension(170, 21));
docNumberField.setName("DOC_NOM");
docNumberField.setPreferredSize(new Dimension(170, 21));
page1Panel.add(docNumberField, new AbsoluteConstraints(470, 80, -1, -1));

docNumberLabel.setFont(new Font("Tahoma", 0, 12));
docNumberLabel.setText("номер");
page1Panel.add(docNumberLabel, new AbsoluteConstraints(420, 80, 40, 20));

snilsLabel.setFont(new Font("Tahoma", 0, 12));
snilsLabel.setText("СНИЛС");
page1Panel.add(snilsLabel, new AbsoluteConstraints(420, 120, -1, 20));

statusLabel.setFont(new Font("Tahoma", 0, 12));
statusLabel.setText("Статус");
page1Panel.add(statusLabel, new AbsoluteConstraints(420, 180, -1, 20));

socStatusCombo.setFont(new Font("Tahoma", 0, 12));
// The constructor calls fillComboBoxModel after initComponents, so any model it installs replaces
// fixed lists set here.
socStatusCombo.setModel(new DefaultComboBoxModel<>(new String[] {"работающий", "в т.ч. работник бюджетной организации", "в т.ч. работник учреждения здравоохранения", "из них работник данного ЛПУ", "военнослужащий", "член семьи военнослужащего", "в т.ч. пострадавшего при исполнении воинского долга", "неработающий", "пенсионер", "учащийся", "студент", "неорганизованнный до 17 лет включительно", "посещает ДДУ", "прочие", "БОМЖ", "неизвестный"}));
socStatusCombo.setMinimumSize(new Dimension(144, 21));
socStatusCombo.setName("SOC_STATUS");
socStatusCombo.setPreferredSize(new Dimension(149, 21));
page1Panel.add(socStatusCombo, new AbsoluteConstraints(560, 180, 190, -1));

workPlaceLabel.setFont(new Font("Tahoma", 0, 12));
workPlaceLabel.setText("Место работы/ учебы");
page1Panel.add(workPlaceLabel, new AbsoluteConstraints(420, 210, -1, 20));

workAddressField.setFont(new Font("Tahoma", 0, 12));
workAddressField.setMinimumSize(new Dimension(170, 21));
workAddressField.setName("WORK_ADRESS");
workAddressField.setPreferredSize(new Dimension(170, 21));
page1Panel.add(workAddressField, new AbsoluteConstraints(560, 210, 190, -1));

workSpecField.setFont(new Font("Tahoma", 0, 12));
workSpecField.setMinimumSize(new Dimension(170, 21));
workSpecField.setName("WORK_SPEC");
workSpecField.setPreferredSize(new Dimension(170, 21));
page1Panel.add(workSpecField, new AbsoluteConstraints(560, 240, 190, -1));

workByLabel.setFont(new Font("Tahoma", 0, 12));
workByLabel.setText("Кем работает");
page1Panel.add(workByLabel, new AbsoluteConstraints(420, 240, -1, 20));

houseLabel.setFont(new Font("Tahoma", 0, 12));
houseLabel.setText("Дом");
page1Panel.add(houseLabel, new AbsoluteConstraints(10, 310, -1, 20));

houseField.setFont(new Font("Tahoma", 0, 12));
houseField.setMinimumSize(new Dimension(200, 21));
houseField.setName("HOUSE");
houseField.setPreferredSize(new Dimension(200, 21));
page1Panel.add(houseField, new AbsoluteConstraints(50, 310, 90, -1));

flatField.setFont(new Font("Tahoma", 0, 12));
flatField.setMinimumSize(new Dimension(200, 21));
flatField.setName("FLAT");
flatField.setPreferredSize(new Dimension(200, 21));
page1Panel.add(flatField, new AbsoluteConstraints(290, 310, 90, -1));

flatLabel.setFont(new Font("Tahoma", 0, 12));
flatLabel.setText("Квартира");
page1Panel.add(flatLabel, new AbsoluteConstraints(212, 310, 70, 20));

townCombo.setFont(new Font("Tahoma", 0, 12));
townCombo.setModel(new DefaultComboBoxModel<>(new String[] {"городская", "сельская"}));
townCombo.setMinimumSize(new Dimension(120, 24));
townCombo.setName("TOWN");
townCombo.setPreferredSize(new Dimension(120, 21));
page1Panel.add(townCombo, new AbsoluteConstraints(130, 340, 250, -1));

localityLabel.setFont(new Font("Tahoma", 0, 12));
localityLabel.setText("Местность");
page1Panel.add(localityLabel, new AbsoluteConstraints(10, 340, 80, 20));

homePhoneLabel.setFont(new Font("Tahoma", 0, 12));
homePhoneLabel.setText("Домашний телефон");
page1Panel.add(homePhoneLabel, new AbsoluteConstraints(420, 340, 130, 20));

homePhoneField.setFont(new Font("Tahoma", 0, 12));
homePhoneField.setMinimumSize(new Dimension(170, 21));
homePhoneField.setName("HOUME_TELEPHON");
homePhoneField.setPreferredSize(new Dimension(170, 21));
page1Panel.add(homePhoneField, new AbsoluteConstraints(560, 340, 190, -1));

workPhoneLabel.setFont(new Font("Tahoma", 0, 12));
workPhoneLabel.setText("Рабочий телефон");
page1Panel.add(workPhoneLabel, new AbsoluteConstraints(420, 370, 130, 20));

workPhoneField.setFont(new Font("Tahoma", 0, 12));
workPhoneField.setMinimumSize(new Dimension(170, 21));
workPhoneField.setName("WORK_TELEPHON");
workPhoneField.setPreferredSize(new Dimension(170, 21));
page1Panel.add(workPhoneField, new AbsoluteConstraints(560, 370, 190, -1));

mobilePhoneField.setFont(new Font("Tahoma", 0, 12));
mobilePhoneField.setMinimumSize(new Dimension(170, 21));
mobilePhoneField.setName("MOB_TELEPHON");
mobilePhoneField.setPreferredSize(new Dimension(170, 21));
page1Panel.add(mobilePhoneField, new AbsoluteConstraints(560, 310, 190, -1));

mobilePhoneLabel.setFont(new Font("Tahoma", 0, 12));
mobilePhoneLabel.setText("Мобильный телефон");
page1Panel.add(mobilePhoneLabel, new AbsoluteConstraints(420, 310, 130, 20));

tabbedPane.addTab("Страница 1", page1Panel);

page2Panel.setLayout(new AbsoluteLayout());
smoAddressLabel.setFont(new Font("Tahoma", 0, 12));
smoAddressLabel.setText("адрес");
page2Panel.add(smoAddressLabel, new AbsoluteConstraints(10, 120, 40, 20));

smoNameLabel.setFont(new Font("Tahoma", 0, 12));
smoNameLabel.setText("наименование");
page2Panel.add(smoNameLabel, new AbsoluteConstraints(10, 90, 90, 20));

smoAddressField.setFont(new Font("Tahoma", 0, 12));
smoAddressField.setMinimumSize(new Dimension(170, 21));
smoAddressField.setName("SMO_ADRESS");
smoAddressField.setPreferredSize(new Dimension(170, 21));
page2Panel.add(smoAddressField, new AbsoluteConstraints(100, 120, 330, -1));

smoNameField.setFont(new Font("Tahoma", 0, 12));
smoNameField.setMinimumSize(new Dimension(170, 21));
smoNameField.setName("SMO");
smoNameField.setPreferredSize(new Dimension(170, 21));
page2Panel.add(smoNameField, new AbsoluteConstraints(100, 90, 330, -1));

omsCombo.setFont(new Font("Tahoma", 0, 12));
// These four entries do not last: refreshInsuranceCombos empties and refills this combo on every
// load.
omsCombo.setModel(new DefaultComboBoxModel<>(new String[] {"Item 1", "Item 2", "Item 3", "Item 4"}));
omsCombo.setName("CMB_OMS");
// Selection changes here fire action events. onOmsSelected returns while suppressEvents is set or
// when nothing is selected.
omsCombo.addActionListener(new PersonPanelActionListenerOne(CaseCreationPanel2.this));
page2Panel.add(omsCombo, new AbsoluteConstraints(100, 60, 340, -1));

omsLabel.setFont(new Font("Tahoma", 0, 12));
omsLabel.setText("<HTML><b>СМО ОМС:</b></HTML>");
page2Panel.add(omsLabel, new AbsoluteConstraints(10, 60, 90, 20));

polisStatusLabel.setFont(new Font("Tahoma", 0, 12));
polisStatusLabel.setText("Статус полиса");
page2Panel.add(polisStatusLabel, new AbsoluteConstraints(10, 10, -1, 20));

polisStatusCombo.setFont(new Font("Tahoma", 0, 12));
// The first entry is a single space, which gives a selectable blank status.
polisStatusCombo.setModel(new DefaultComboBoxModel<>(new String[] {" ", "старый", "временное свидетельство", "единый"}));
polisStatusCombo.setMinimumSize(new Dimension(120, 24));
polisStatusCombo.setName("POLIS_STATUS");
polisStatusCombo.setPreferredSize(new Dimension(200, 21));
page2Panel.add(polisStatusCombo, new AbsoluteConstraints(100, 10, 260, -1));

ogrnLabel.setFont(new Font("Tahoma", 0, 12));
ogrnLabel.setText("ОГРН");
page2Panel.add(ogrnLabel, new AbsoluteConstraints(480, 120, 40, 20));

polisSeriesLabel.setFont(new Font("Tahoma", 0, 12));
polisSeriesLabel.setText("Полис: серия");
page2Panel.add(polisSeriesLabel, new AbsoluteConstraints(10, 150, -1, 20));

polisNumberLabel.setFont(new Font("Tahoma", 0, 12));
polisNumberLabel.setText("номер");
page2Panel.add(polisNumberLabel, new AbsoluteConstraints(300, 150, -1, 20));

polisNumberField.setFont(new Font("Tahoma", 0, 12));
polisNumberField.setMinimumSize(new Dimension(170, 21));
polisNumberField.setName("POLIS_NOM");
polisNumberField.setPreferredSize(new Dimension(170, 21));
page2Panel.add(polisNumberField, new AbsoluteConstraints(350, 150, 220, -1));

polisSeriesField.setFont(new Font("Tahoma", 0, 12));
polisSeriesField.setMinimumSize(new Dimension(170, 21));
polisSeriesField.setName("POLIS_SER");
polisSeriesField.setPreferredSize(new Dimension(170, 21));
page2Panel.add(polisSeriesField, new AbsoluteConstraints(100, 150, 170, -1));

ogrnField.setFont(new Font("Tahoma", 0, 12));
ogrnField.setMinimumSize(new Dimension(170, 21));
ogrnField.setName("POLIS_OGRN");
ogrnField.setPreferredSize(new Dimension(170, 21));
page2Panel.add(ogrnField, new AbsoluteConstraints(520, 120, 220, -1));

dmsLabel.setFont(new Font("Tahoma", 0, 12));
dmsLabel.setText("<HTML><b>СМО ДМС:<b/></HTML>");
page2Panel.add(dmsLabel, new AbsoluteConstraints(10, 210, 90, 20));

dmsCombo.setFont(new Font("Tahoma", 0, 12));
dmsCombo.setModel(new DefaultComboBoxModel<>(new String[] {"Item 1", "Item 2", "Item 3", "Item 4"}));
dmsCombo.setName("CMB_DMS");
// Wired like omsCombo, with onDmsSelected applying the same suppressEvents and null guard.
dmsCombo.addActionListener(new PersonPanelActionListenerTwo(CaseCreationPanel2.this));
page2Panel.add(dmsCombo, new AbsoluteConstraints(100, 210, 340, -1));

dmoNameLabel.setFont(new Font("Tahoma", 0, 12));
dmoNameLabel.setText("наименование");
page2Panel.add(dmoNameLabel, new AbsoluteConstraints(10, 240, 100, 20));

dmsNameField.setFont(new Font("Tahoma", 0, 12));
dmsNameField.setMinimumSize(new Dimension(170, 21));
dmsNameField.setName("DMO");
dmsNameField.setPreferredSize(new Dimension(170, 21));
page2Panel.add(dmsNameField, new AbsoluteConstraints(100, 240, 330, -1));

dmoAddressLabel.setFont(new Font("Tahoma", 0, 12));
dmoAddressLabel.setText("адрес");
page2Panel.add(dmoAddressLabel, new AbsoluteConstraints(10, 270, 40, 20));

dmsAddressField.setFont(new Font("Tahoma", 0, 12));
dmsAddressField.setMinimumSize(new Dimension(170, 21));
dmsAddressField.setName("DMO_ADRESS");
dmsAddressField.setPreferredSize(new Dimension(170, 21));
page2Panel.add(dmsAddressField, new AbsoluteConstraints(100, 270, 330, -1));

dmsSeriesField.setFont(new Font("Tahoma", 0, 12));
dmsSeriesField.setMinimumSize(new Dimension(170, 21));
dmsSeriesField.setName("DMO_SER");
dmsSeriesField.setPreferredSize(new Dimension(170, 21));
dmsSeriesField.addActionListener(new PersonPanelActionListenerThree(CaseCreationPanel2.this));
page2Panel.add(dmsSeriesField, new AbsoluteConstraints(100, 300, 170, -1));

dmoSeriesLabel.setFont(new Font("Tahoma", 0, 12));
dmoSeriesLabel.setText("Полис: серия");
page2Panel.add(dmoSeriesLabel, new AbsoluteConstraints(10, 300, -1, 20));

dmsNumberField.setFont(new Font("Tahoma", 0, 12));
dmsNumberField.setMinimumSize(new Dimension(170, 21));
dmsNumberField.setName("DMO_NOM");
dmsNumberField.setPreferredSize(new Dimension(170, 21));
page2Panel.add(dmsNumberField, new AbsoluteConstraints(350, 300, 220, -1));

dmoNumberLabel.setFont(new Font("Tahoma", 0, 12));
dmoNumberLabel.setText("номер");
page2Panel.add(dmoNumberLabel, new AbsoluteConstraints(300, 300, -1, 20));

dmsEditLink.setText("изменить...");
dmsEditLink.setFont(new Font("Tahoma", 0, 12));
page2Panel.add(dmsEditLink, new AbsoluteConstraints(460, 210, 80, 20));

omsEditLink.setText("изменить...");
omsEditLink.setFont(new Font("Tahoma", 0, 12));
page2Panel.add(omsEditLink, new AbsoluteConstraints(460, 60, 80, 20));

benefitCombo.setFont(new Font("Tahoma", 0, 12));
// The last entry is a single space, a selectable blank choice. clearBenefitButton instead sets the
// selection to null.
benefitCombo.setModel(new DefaultComboBoxModel<>(new String[] {"1. инвалиды войны", "2. участники Великой Отечественной войны", "3. ветераны боевых действий из числа лиц, указанных в подпунктах 1-4 пункта 1 статьи 3 Федерального закона от 12.01.1995 N 5-ФЗ \"О ветеранах\"", "4. военнослужащие, проходившие военную службу в воинских частях, учреждениях, военно-учебных заведениях, не входивших в состав действующей армии, в период с 22 июня 1941 года по 3 сентября 1945 года не менее шести месяцев, военнослужащие, награжденные орденами или медалями СССР за службу в указанный период", "5. лица, награжденные знаком \"Жителю блокадного Ленинграда\"", "6. лица, работавшие в период Великой Отечественной войны на объектах противовоздушной обороны, местной противовоздушной обороны, на строительстве оборонительных сооружений, военно-морских баз, аэродромов и других военных объектов в пределах тыловых границ действующих фронтов, операционных зон действующих флотов, на прифронтовых участках железных и автомобильных дорог, а также члены экипажей судов транспортного флота, интернированных в начале Великой Отечественной войны в портах других государств", "7. члены семей погибших (умерших) инвалидов войны, участников Великой Отечественной войны и ветеранов боевых действий, члены семей погибших в Великой Отечественной войне лиц из числа личного состава групп самозащиты объектовых и аварийных команд местной противовоздушной обороны, а также члены семей погибших работников госпиталей и больниц города Ленинграда", "8. инвалиды", "9. дети-инвалиды", " "}));
benefitCombo.setName("BENEFIT");
page2Panel.add(benefitCombo, new AbsoluteConstraints(150, 370, 570, -1));

groupLabel.setFont(new Font("Tahoma", 0, 12));
groupLabel.setText("группа");
page2Panel.add(groupLabel, new AbsoluteConstraints(110, 410, 70, 20));

benefitCodeLabel.setFont(new Font("Tahoma", 0, 12));
benefitCodeLabel.setText("Код категории льготы");
page2Panel.add(benefitCodeLabel, new AbsoluteConstraints(10, 370, 140, 20));

invGroupCombo.setFont(new Font("Tahoma", 0, 12));
invGroupCombo.setModel(new DefaultComboBoxModel<>(new String[] {"I группа", "II группа", "III группа"}));
invGroupCombo.setName("INV_GROUP");
page2Panel.add(invGroupCombo, new AbsoluteConstraints(160, 410, 170, -1));

invPrimaryCombo.setFont(new Font("Tahoma", 0, 12));
invPrimaryCombo.setModel(new DefaultComboBoxModel<>(new String[] {"установлена впервые", "установлена повторно"}));
invPrimaryCombo.setName("INV_PRIMARY");
page2Panel.add(invPrimaryCombo, new AbsoluteConstraints(380, 410, 170, -1));

childInvalidCheck.setFont(new Font("Tahoma", 0, 12));
childInvalidCheck.setText("Инвалид с детства");
childInvalidCheck.setName("CHILD_INVALID");
page2Panel.add(childInvalidCheck, new AbsoluteConstraints(600, 410, -1, -1));

disabilityLabel.setFont(new Font("Tahoma", 0, 12));
disabilityLabel.setText("Инвалидность:");
page2Panel.add(disabilityLabel, new AbsoluteConstraints(10, 410, 90, 20));

// getResource returns null when this image is not on the classpath, and new ImageIcon(null) then
// throws, so all three clear buttons need this resource for the panel to be built.
clearPrimaryButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit-clear_16.png")));
clearPrimaryButton.setPreferredSize(new Dimension(23, 23));
clearPrimaryButton.addActionListener(new PersonPanelActionFListener(CaseCreationPanel2.this));
page2Panel.add(clearPrimaryButton, new AbsoluteConstraints(550, 409, -1, -1));

clearGroupButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit-clear_16.png")));
clearGroupButton.setPreferredSize(new Dimension(23, 23));
clearGroupButton.addActionListener(new PersonPanelActionGListener(CaseCreationPanel2.this));
page2Panel.add(clearGroupButton, new AbsoluteConstraints(330, 409, -1, -1));

clearBenefitButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit-clear_16.png")));
clearBenefitButton.setPreferredSize(new Dimension(23, 23));
clearBenefitButton.addActionListener(new PersonPanelActionHListener(CaseCreationPanel2.this));
page2Panel.add(clearBenefitButton, new AbsoluteConstraints(720, 369, -1, -1));

tabbedPane.addTab("Страница 2", page2Panel);

// The tabs cover x 10 to 770 and y 90 to 590. They sit between the top separator at y 78 and the
// bottom one at y 600, and the buttons are placed below them at y 610.
add(tabbedPane, new AbsoluteConstraints(10, 90, 760, 500));
add(bottomSeparator, new AbsoluteConstraints(10, 600, 760, 10));
add(topSeparator, new AbsoluteConstraints(10, 78, 760, 10));

stepLabel.setFont(new Font("Tahoma", 0, 14));
stepLabel.setForeground(new Color(0, 102, 153));
stepLabel.setText("Редактирование данных пациента");
stepLabel.setName("LBL_STEP");
add(stepLabel, new AbsoluteConstraints(10, 50, 700, 20));

titleLabel.setFont(new Font("Tahoma", 1, 18));
titleLabel.setForeground(new Color(0, 0, 102));
titleLabel.setText("Создание случая заболевания");
titleLabel.setName("LBL_TITLE");
add(titleLabel, new AbsoluteConstraints(10, 10, 460, 30));

backButton.setFont(new Font("Tahoma", 0, 14));
backButton.setText("<< Назад");
backButton.setName("BTN_NEXT");
backButton.setPreferredSize(new Dimension(150, 25));
backButton.addActionListener(new PersonPanelActionDListener(CaseCreationPanel2.this));
// The back button covers x 360 to 560 and the save button x 570 to 770, which lines the save
// button up with the right edge of the tabs.
add(backButton, new AbsoluteConstraints(360, 610, 200, -1));

saveButton.setFont(new Font("Tahoma", 0, 14));
saveButton.setText("Сохранить");
saveButton.setName("BTN_PREVIOUS");
saveButton.setPreferredSize(new Dimension(150, 25));
saveButton.addActionListener(new PersonPanelActionEListener(CaseCreationPanel2.this));
add(saveButton, new AbsoluteConstraints(570, 610, 200, -1));

}//GEN-END:initComponents

    //BEGIN listener methods
    void onSurnameFocusLost(FocusEvent event) {//GEN-FIRST:event_onSurnameFocusLost
        // Surname, name and birth date each re-run the duplicate check when they lose focus,
        // because any of them may be the last one filled in.
        checkDuplicatePerson();
    }//GEN-LAST:event_onSurnameFocusLost

    void onSurnameKeyTyped(KeyEvent event) {//GEN-FIRST:event_onSurnameKeyTyped
        // Surname, name and patronymic all pass each typed key to the same
        // CaseHistoryUtil.capitalizeKey call.
        CaseHistoryUtil.capitalizeKey(event);
    }//GEN-LAST:event_onSurnameKeyTyped

    void onNameFocusLost(FocusEvent event) {//GEN-FIRST:event_onNameFocusLost
        checkDuplicatePerson();
    }//GEN-LAST:event_onNameFocusLost

    void onNameKeyTyped(KeyEvent event) {//GEN-FIRST:event_onNameKeyTyped
        CaseHistoryUtil.capitalizeKey(event);
    }//GEN-LAST:event_onNameKeyTyped

    void onPatronymicKeyTyped(KeyEvent event) {//GEN-FIRST:event_onPatronymicKeyTyped
        CaseHistoryUtil.capitalizeKey(event);
    }//GEN-LAST:event_onPatronymicKeyTyped

    void onBirthDateFocusLost(FocusEvent event) {//GEN-FIRST:event_onBirthDateFocusLost
        // The date field is committed before the check, because checkDuplicatePerson reads
        // birthDateField.getValue rather than the visible text.
        CaseHistoryUtil.commitDateField(birthDateField);
        checkDuplicatePerson();
    }//GEN-LAST:event_onBirthDateFocusLost

    /**
     * Looks up the chosen insurer by its display name and copies its name and address into the OMS
     * fields. OGRN is overwritten only when the insurer has one, so an earlier value stays when
     * the lookup gives null for it. A failed lookup leaves every field and saved unchanged. A
     * successful one marks the form dirty even if the values were already equal.
     */
    void onOmsSelected(ActionEvent event) {//GEN-FIRST:event_onOmsSelected
        if (suppressEvents || omsCombo.getSelectedItem() == null) {
            return;
        }
        Insurance oms = HospitalDao.findInsuranceByName(omsCombo.getSelectedItem().toString());
        if (oms != null) {
            smoNameField.setText(oms.getSmoName());
            smoAddressField.setText(oms.getAdress());
            if (oms.getOgrn() != null) {
                ogrnField.setText(oms.getOgrn());
            }
            saved = false;
        }
    }//GEN-LAST:event_onOmsSelected

    /**
     * Works like onOmsSelected for the DMS block, but has no OGRN field to fill.
     */
    void onDmsSelected(ActionEvent event) {//GEN-FIRST:event_onDmsSelected
        if (suppressEvents || dmsCombo.getSelectedItem() == null) {
            return;
        }
        Insurance dms = HospitalDao.findInsuranceByName(dmsCombo.getSelectedItem().toString());
        if (dms != null) {
            dmsNameField.setText(dms.getSmoName());
            dmsAddressField.setText(dms.getAdress());
            saved = false;
        }
    }//GEN-LAST:event_onDmsSelected

    void onDmsSeriesAction(ActionEvent event) {//GEN-FIRST:event_onDmsSeriesAction
    }//GEN-LAST:event_onDmsSeriesAction

    /**
     * Code 43 goes out only when confirmLeave allows leaving. That may include a save that sends
     * its own 31 or 32 first.
     */
    final void onBack(ActionEvent event) {//GEN-FIRST:event_onBack
        if (confirmLeave()) {
            listener.action(43);
        }
    }//GEN-LAST:event_onBack

    /**
     * A successful checkAndSave may already have sent 31 or 32 from doSave, so the listener sees
     * that code before 45. Code 45 is also sent when there was nothing to save.
     */
    final void onSave(ActionEvent event) {//GEN-FIRST:event_onSave
        if (checkAndSave()) {
            listener.action(45);
        }
    }//GEN-LAST:event_onSave

    /**
     * Sets the selection to null instead of picking an entry, so the combo shows no value.
     */
    final void onClearPrimary(ActionEvent event) {//GEN-FIRST:event_onClearPrimary
        invPrimaryCombo.setSelectedItem(null);
    }//GEN-LAST:event_onClearPrimary

    /**
     * Works like onClearPrimary, for the disability group combo.
     */
    final void onClearGroup(ActionEvent event) {//GEN-FIRST:event_onClearGroup
        invGroupCombo.setSelectedItem(null);
    }//GEN-LAST:event_onClearGroup

    /**
     * Works like onClearPrimary, for the benefit category combo.
     */
    final void onClearBenefit(ActionEvent event) {//GEN-FIRST:event_onClearBenefit
        benefitCombo.setSelectedItem(null);
    }//GEN-LAST:event_onClearBenefit


// Variables declaration - do not modify                     
private JButton backButton;
private JButton clearBenefitButton;
private JButton clearGroupButton;
private JButton clearPrimaryButton;
private JButton saveButton;
private JCheckBox childInvalidCheck;
private JComboBox benefitCombo;
/**
 * Refilled with insurer names of status STATUS_ACTIVE. onDmsSelected resolves its selection by
 * name through HospitalDao.
 */
private JComboBox dmsCombo;
private JComboBox invGroupCombo;
private JComboBox invPrimaryCombo;
/**
 * Refilled with insurer names of status STATUS_NORMAL. onOmsSelected resolves its selection by
 * name through HospitalDao.
 */
private JComboBox omsCombo;
private JComboBox polisStatusCombo;
private JComboBox townCombo;
private JLabel statusLabel;
private JLabel surnameLabel;
private JLabel nameLabel;
private JLabel docNumberLabel;
private JLabel docTypeLabel;
private JLabel birthDateLabel;
private JLabel polisStatusLabel;
private JLabel districtLabel;
private JLabel workPlaceLabel;
private JLabel villageLabel;
private JLabel streetLabel;
private JLabel dmoSeriesLabel;
private JLabel dmoNumberLabel;
private JLabel patronymicLabel;
private JLabel docSeriesLabel;
private JLabel sexLabel;
private JLabel regionLabel;
private JLabel dmsLabel;
private JLabel dmoAddressLabel;
private JLabel workByLabel;
private JLabel omsLabel;
private JLabel smoAddressLabel;
private JLabel polisSeriesLabel;
private JLabel polisNumberLabel;
private JLabel ogrnLabel;
private JLabel snilsLabel;
private JLabel dmoNameLabel;
private JLabel smoNameLabel;
private JLabel houseLabel;
private JLabel flatLabel;
private JLabel homePhoneLabel;
private JLabel localityLabel;
private JLabel groupLabel;
private JLabel benefitCodeLabel;
private JLabel disabilityLabel;
private JLabel workPhoneLabel;
private JLabel mobilePhoneLabel;
private JPanel page1Panel;
private JPanel page2Panel;
private JSeparator bottomSeparator;
private JSeparator topSeparator;
private JTabbedPane tabbedPane;
private JLabel stepLabel;
private JLabel titleLabel;
/**
 * In the constructor, each edit link gets a ComboFillListener bound to its matching combo.
 */
private EditLink dmsEditLink;
private EditLink omsEditLink;
/**
 * Mapped under the key DATE_BIRTH and also read directly by checkDuplicatePerson.
 */
private SDataTextField birthDateField;
private JTextField districtField;
private JTextField dmsNameField;
private JTextField dmsAddressField;
private JTextField dmsNumberField;
private JTextField dmsSeriesField;
private JTextField docNumberField;
private JTextField docSeriesField;
private JTextField flatField;
private JTextField homePhoneField;
private JTextField houseField;
private JTextField mobilePhoneField;
private JTextField nameField;
private JTextField patronymicField;
private JTextField polisNumberField;
/**
 * onOmsSelected overwrites this field only when the chosen insurer has a non-null OGRN.
 */
private JTextField ogrnField;
private JTextField polisSeriesField;
private JTextField regionField;
private JComboBox sexCombo;
/**
 * Filled from the selected OMS insurer and mapped to the entity under the key SMO.
 */
private JTextField smoNameField;
private JTextField smoAddressField;
private JTextField snilsField;
private JComboBox socStatusCombo;
private JTextField streetField;
private JTextField surnameField;
private JComboBox docTypeCombo;
private JTextField villageField;
private JTextField workSpecField;
private JTextField workPhoneField;
private JTextField workAddressField;
// End of variables declaration//GEN-END:variables
}
