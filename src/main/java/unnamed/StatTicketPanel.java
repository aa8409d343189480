/*
 * Builds and drives a Swing form for the statistical ticket of one outpatient visit: the card
 * number, benefit category, disability, type of care, visit purpose and payment source. A caller
 * first calls initWithPerson to supply the dialog, the listener and the header text, then calls
 * showAppearance to load a case and its person into the widgets. The Done button validates the
 * person, copies the widget values back into the same case and person objects and signals the
 * listener, while Back signals it without copying. The shared ComponentsManager moves values in
 * both directions between the widgets and the entities.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

public class StatTicketPanel extends JPanel {

    /**
     * Receives the navigation codes 105 (done) and 107 (back); it stays null until initWithPerson
     * runs, so pressing either button before then throws a NullPointerException.
     */
    private InterformListener interformListener;

    /**
     * Owner for the validation message box in onDone; set only by initWithPerson.
     */
    JDialog dialog;
    /**
     * The case being edited, set by showAppearance; onDone reads and writes it and its person, so
     * that method needs a prior showAppearance call.
     */
    CaseDisease caseDisease;
    private Appearance appearance;

    /**
     * Built once, after initComponents, so it is created on a panel that already holds all its
     * child widgets.
     */
    private final ComponentsManager componentsManager;

    public StatTicketPanel() {
        // Must come first: the document filter and link listener below use fields that stay null
        // until initComponents creates them.
        initComponents();
        componentsManager = new ComponentsManager(this);
        ((AbstractDocument)personNumberCardField.getDocument()).setDocumentFilter(
            new NumericDocumentFilter());
        // The listener gets the panel itself, and personNumberCardField is package-private, so
        // classes in this package can reach the card field through it.
        generateButton.addLinkListener(new CardNumberListener(this));
    }

    /**
     * Returns a separate panel reference that is only stored here; nothing in this class adds it
     * to the layout.
     */
    public JPanel getPanel() {
        return panel;
    }

    public void setPanel(JPanel panel) {
        this.panel = panel;
    }

    /**
     * Only stores the collaborators and shows the person in the header; it does not load any
     * entity into the fields or set caseDisease.
     */
    public void initWithPerson(JDialog dialog, InterformListener interformListener, Person person) {
        this.interformListener = interformListener;
        this.dialog = dialog;

        headerLabel.setText(CaseHtmlFormatter.describePerson(person));
    }

    /**
     * Loads the case and its person into the widgets and remembers both for onDone; a null
     * appearance or a case without a person throws a NullPointerException.
     */
    public void showAppearance(Appearance appearance) {
        caseDisease = appearance.getCaseDisease();
        this.appearance = appearance;
        headerLabel.setText(CaseHtmlFormatter.describeDiseasePerson(caseDisease));
        // The case is filled first and the person second, and the explicit combo and checkbox
        // settings below come last, so they win over anything the generic fill set on those
        // widgets.
        componentsManager.fillFieldsFromEntity(caseDisease);
        componentsManager.fillFieldsFromEntity(caseDisease.getPerson());
        // The stored values are zero-based combo indexes: 0 selects the first benefit entry and 9
        // selects the blank last entry. A null value leaves the widget as it was, so a choice from
        // a previously shown case can remain.
        if (caseDisease.getPerson().getBenefit() != null) {
            // JComboBox.setSelectedIndex accepts -1, which clears the selection, but throws
            // IllegalArgumentException for any other value outside 0..size-1, for example 10 in
            // this 10-item list.
            benefitCombo.setSelectedIndex(caseDisease.getPerson().getBenefit());
        }
        if (caseDisease.getPerson().getInvGroup() != null) {
            invGroupCombo.setSelectedIndex(caseDisease.getPerson().getInvGroup());
        }
        if (caseDisease.getPerson().getInvPrimary() != null) {
            invPrimaryCombo.setSelectedIndex(caseDisease.getPerson().getInvPrimary());
        }
        if (caseDisease.getPerson().getChildInvalid() != null) {
            // Unboxes the stored Boolean; the null check above prevents a NullPointerException
            // here.
            childInvalidCheckBox.setSelected(caseDisease.getPerson().getChildInvalid());
        }
        setVisible(true);
    }

    public Appearance getAppearance() {
        return appearance;
    }

    /**
     * Creates every widget and places it with AbsoluteLayout, where each AbsoluteConstraints is
     * (x, y, width, height) in pixels and -1 means the component's preferred size. The order of
     * the entries in each combo model sets the indexes that showAppearance uses.
     */
    private void initComponents() {

        headerLabel = new javax.swing.JLabel();
        topSeparator = new javax.swing.JSeparator();
        titleLabel = new javax.swing.JLabel();
        bottomSeparator = new javax.swing.JSeparator();
        doneButton = new javax.swing.JButton();
        backButton = new javax.swing.JButton();
        benefitCombo = new javax.swing.JComboBox<>();
        groupLabel = new javax.swing.JLabel();
        postfixLabel = new javax.swing.JLabel();
        invGroupCombo = new javax.swing.JComboBox<>();
        invPrimaryCombo = new javax.swing.JComboBox<>();
        childInvalidCheckBox = new javax.swing.JCheckBox();
        disabilityLabel = new javax.swing.JLabel();
        appearTypeCombo = new javax.swing.JComboBox<>();
        visitsLabel = new javax.swing.JLabel();
        careLabel = new javax.swing.JLabel();
        healthCareTypeCombo = new javax.swing.JComboBox<>();
        targetCombo = new javax.swing.JComboBox<>();
        targetLabel = new javax.swing.JLabel();
        caseLabel = new javax.swing.JLabel();
        casePrimaryCombo = new javax.swing.JComboBox<>();
        paymentLabel = new javax.swing.JLabel();
        paymentCombo = new javax.swing.JComboBox<>();
        personNumberCardField = new javax.swing.JTextField();
        serialLabel = new javax.swing.JLabel();
        clearInvPrimaryButton = new javax.swing.JButton();
        clearInvGroupButton = new javax.swing.JButton();
        clearBenefitButton = new javax.swing.JButton();
        generateButton = new EditLink();
        personNumberCardPostfixField = new javax.swing.JTextField();
        benefitCodeLabel = new javax.swing.JLabel();

        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        headerLabel.setBackground(new java.awt.Color(250, 250, 250));
        // In the Font constructor the middle argument is the style: 0 is plain and 1 is bold.
        headerLabel.setFont(new java.awt.Font("Tahoma", 0, 13));
        headerLabel.setForeground(new java.awt.Color(0, 0, 51));
        // Sample header content shown only until initWithPerson or showAppearance replaces it with
        // the real person.
        headerLabel.setText("<html><b>Пациент: </b>Иванов-Петров Иван Иванович, 13.08.1978 г.р. (35 лет) <br> Светлый, Лесная 1 кв 1 <br><b>Лечащий врач: </b>Смирнова С.С. <html>"); // NOI18N
        headerLabel.setVerticalAlignment(SwingConstants.TOP);
        // A light grey line border surrounds 1 px of vertical padding and 3 px of horizontal
        // padding; setOpaque below is what makes the background colour actually paint on a JLabel.
        headerLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(225, 225, 225)), BorderFactory.createEmptyBorder(1, 3, 1, 3)));
        headerLabel.setOpaque(true);
        add(headerLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 630, 54));
        add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 760, 10));

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(0, 0, 102));
        titleLabel.setText("Данные статистического талона");
        titleLabel.setName("LBL_TITLE"); // NOI18N
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 530, 30));
        add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, 760, 10));

        doneButton.setFont(new java.awt.Font("Tahoma", 0, 14));
        doneButton.setText("Готово");
        doneButton.setName("BTN_PREVIOUS"); // NOI18N
        doneButton.setPreferredSize(new java.awt.Dimension(150, 25));
        // Method references bind the buttons to onDone and onBack, which are defined at the end of
        // the class.
        doneButton.addActionListener(this::onDone);
        add(doneButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 410, 260, -1));

        backButton.setFont(new java.awt.Font("Tahoma", 0, 14));
        backButton.setText("<< Назад");
        backButton.setName("BTN_PREVIOUS"); // NOI18N
        backButton.setPreferredSize(new java.awt.Dimension(150, 25));
        backButton.addActionListener(this::onBack);
        add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 410, 260, -1));

        benefitCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Ten entries, indexes 0 to 9; the last entry is a single space, so a stored index of 9
        // shows as an empty choice.
        benefitCombo.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[]{
                    "1. инвалиды войны",
                    "2. участники Великой Отечественной войны",
                    "3. ветераны боевых действий из числа лиц, указанных в подпунктах 1-4 пункта 1 статьи 3 Федерального закона от 12.01.1995 N 5-ФЗ \"О ветеранах\"",
                    "4. военнослужащие, проходившие военную службу в воинских частях, учреждениях, военно-учебных заведениях, не входивших в состав действующей армии, в период с 22 июня 1941 года по 3 сентября 1945 года не менее шести месяцев, военнослужащие, награжденные орденами или медалями СССР за службу в указанный период",
                    "5. лица, награжденные знаком \"Жителю блокадного Ленинграда\"",
                    "6. лица, работавшие в период Великой Отечественной войны на объектах противовоздушной обороны, местной противовоздушной обороны, на строительстве оборонительных сооружений, военно-морских баз, аэродромов и других военных объектов в пределах тыловых границ действующих фронтов, операционных зон действующих флотов, на прифронтовых участках железных и автомобильных дорог, а также члены экипажей судов транспортного флота, интернированных в начале Великой Отечественной войны в портах других государств",
                    "7. члены семей погибших (умерших) инвалидов войны, участников Великой Отечественной войны и ветеранов боевых действий, члены семей погибших в Великой Отечественной войне лиц из числа личного состава групп самозащиты объектовых и аварийных команд местной противовоздушной обороны, а также члены семей погибших работников госпиталей и больниц города Ленинграда",
                    "8. инвалиды",
                    "9. дети-инвалиды",
                    " "
                }));
        // The component name is set on each input widget, while most of the plain labels get none.
        benefitCombo.setName("BENEFIT"); // NOI18N
        add(benefitCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 160, 590, -1));

        groupLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        groupLabel.setText("группа");
        add(groupLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 200, 70, 20));

        postfixLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        postfixLabel.setText("Постфикс номера");
        add(postfixLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 120, 110, 20));

        invGroupCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Three entries, so the stored disability group index must lie in 0..2.
        invGroupCombo.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[]{"I группа", "II группа", "III группа"}));
        invGroupCombo.setName("INV_GROUP"); // NOI18N
        add(invGroupCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 200, 170, -1));

        invPrimaryCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Two entries, so the stored index must be 0 or 1.
        invPrimaryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[]{"установлена впервые", "установлена повторно"}));
        invPrimaryCombo.setName("INV_PRIMARY"); // NOI18N
        add(invPrimaryCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 200, 170, -1));

        childInvalidCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        childInvalidCheckBox.setText("Инвалид с детства");
        childInvalidCheckBox.setName("CHILD_INVALID"); // NOI18N
        add(childInvalidCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 200, -1, -1));

        disabilityLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        disabilityLabel.setText("Инвалидность:");
        add(disabilityLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 90, 20));

        appearTypeCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Eleven entries that mix headings and sub-items, so the index counts every line: index 4
        // is the second top-level heading, not the fifth top-level item.
        appearTypeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[]{"1. по заболеваниям (коды А00-Т98)",
                    "1.1. в неотложной форме",
                    "1.2. активное посещение",
                    "1.3. диспансерное наблюдение",
                    "2. с профилактическими целями (Z00-Z99)",
                    "2.1. медицинский осмотр",
                    "2.2. диспансеризация",
                    "2.3. комплексное обследование",
                    "2.4. паллиативная медицинская помощь",
                    "2.5. патронаж",
                    "2.6. другие обстоятельства"
                }));
        appearTypeCombo.setName("TYPE_APPEAR"); // NOI18N
        add(appearTypeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 270, 440, -1));

        visitsLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        visitsLabel.setText("Посещения");
        add(visitsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 90, 20));

        careLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        careLabel.setText("Оказываемая медицинская помощь");
        add(careLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 230, 20));

        healthCareTypeCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        healthCareTypeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[]{
                    "первичная доврачебная медико-санитарная помощь",
                    "первичная врачебная медико-санитарная помощь",
                    "первичная специализированная медико-санитарная помощь",
                    "паллиативная медицинская помощь"
                }));
        healthCareTypeCombo.setName("TYPE_HEALTH_CARE"); // NOI18N
        add(healthCareTypeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 240, 440, -1));

        targetCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        targetCombo.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[]{"1. по заболеванию (А00-Т98)",
                    "2. с профилактической целью (Z00-Z99)"
                }));
        targetCombo.setName("TARGET"); // NOI18N
        add(targetCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 300, 440, -1));

        targetLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        targetLabel.setText("Обращение (цель)");
        add(targetLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 120, 20));

        caseLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        caseLabel.setText("Обращение");
        add(caseLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 330, 120, 20));

        casePrimaryCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        casePrimaryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[]{"1. первичное", "2. повторное"})
        );
        casePrimaryCombo.setName("CASE_PRIMARY"); // NOI18N
        add(casePrimaryCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 330, 150, -1));

        paymentLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        paymentLabel.setText("Оплата за счет");
        add(paymentLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 120, 20));

        paymentCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
        paymentCombo.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[]{"1. ОМС",
                    "2. бюджет",
                    "3. личные средства",
                    "4. ДМС",
                    "5. иные источники, разрешенные законодательством"
                }));
        paymentCombo.setName("PAYMENT"); // NOI18N
        add(paymentCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 360, 380, -1));

        personNumberCardField.setFont(new java.awt.Font("Tahoma", 1, 12));
        personNumberCardField.setName("PERSON_NUMBER_CARD"); // NOI18N
        personNumberCardField.setPreferredSize(new java.awt.Dimension(100, 21));
        // Width -1 here uses the preferred size of 100x21 set just above.
        add(personNumberCardField, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 120, -1, -1));

        serialLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
        serialLabel.setText("Номер амбулаторной карты");
        serialLabel.setName("LBL_SERIAL"); // NOI18N
        add(serialLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 200, 20));

        // All three clear buttons share the same 16 px icon loaded from the classpath and sit to
        // the right of the widget they reset.
        clearInvPrimaryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/edit-clear_16.png")));
        clearInvPrimaryButton.setPreferredSize(new Dimension(23, 23));
        clearInvPrimaryButton.addActionListener(this::clearInvPrimary);
        add(clearInvPrimaryButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 199, -1, -1));

        clearInvGroupButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/edit-clear_16.png")));
        clearInvGroupButton.setPreferredSize(new Dimension(23, 23));
        clearInvGroupButton.addActionListener(this::clearInvGroup);
        add(clearInvGroupButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 199, -1, -1));

        clearBenefitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/edit-clear_16.png")));
        clearBenefitButton.setPreferredSize(new Dimension(23, 23));
        clearBenefitButton.addActionListener(this::clearBenefit);
        // The clear button's y of 159 is one pixel above the combo's 160, so its 23 px height
        // lines up with the combo row; the same offset is used for the two disability buttons at
        // 199.
        add(clearBenefitButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 159, -1, -1));

        generateButton.setText("генерировать номер");
        generateButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        add(generateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 120, 130, 20));

        personNumberCardPostfixField.setFont(new java.awt.Font("Tahoma", 1, 12));
        personNumberCardPostfixField.setName("PERSON_NUMBER_CARD_POSTFIX"); // NOI18N
        personNumberCardPostfixField.setPreferredSize(new java.awt.Dimension(100, 21));
        add(personNumberCardPostfixField, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 120, -1, -1));

        benefitCodeLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        benefitCodeLabel.setText("Код категории льготы");
        add(benefitCodeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 140, 20));
    }

    /**
     * Old highlights are reset before the new check runs, so only the fields that are invalid now
     * stay marked. When the validator finds errors, the fields are always highlighted, but saving
     * is blocked only when the CHECK_STATTALON setting reads as true.
     */
    void onDone(ActionEvent event) {
        PersonFormValidator.resetHighlights(this);
        PersonFormValidator validator = new PersonFormValidator(componentsManager, caseDisease.getPerson());
        if (validator.hasErrors()) {
            validator.highlightInvalidFields((Container) this);
            // The setting defaults to "true" when absent. Boolean.parseBoolean is true only for
            // "true" in any letter case, so a value like "yes" or "1" turns the check off and
            // saving continues despite the errors.
            if (Boolean.parseBoolean(HospitalDao.findStringValue("CHECK_STATTALON", "true"))) {
                SUtil.Msgbox(dialog, validator.getErrorMessage());
                return;
            }
        }

        // The widget values are written back into the same objects that showAppearance loaded,
        // case first and then person, before the listener is told the form is finished.
        componentsManager.fillEntityFromFields(caseDisease);
        componentsManager.fillEntityFromFields(caseDisease.getPerson());
        
        interformListener.action(105);
    }

    /**
     * Leaves the form without copying any widget values into the entities, so edits made here are
     * not applied to caseDisease.
     */
    final void onBack(java.awt.event.ActionEvent evt) {
        interformListener.action(107);
    }

    /**
     * Selecting null leaves the combo with no selection (index -1), so afterwards the widget no
     * longer shows any disability status.
     */
    final void clearInvPrimary(java.awt.event.ActionEvent evt) {
        invPrimaryCombo.setSelectedItem(null);
    }

    final void clearInvGroup(java.awt.event.ActionEvent evt) {
        invGroupCombo.setSelectedItem(null);
    }

    final void clearBenefit(java.awt.event.ActionEvent evt) {
        benefitCombo.setSelectedItem(null);
    }

    private javax.swing.JButton backButton;
    private javax.swing.JButton clearBenefitButton;
    private javax.swing.JButton clearInvGroupButton;
    private javax.swing.JButton clearInvPrimaryButton;
    private javax.swing.JButton doneButton;
    private javax.swing.JCheckBox childInvalidCheckBox;
    private javax.swing.JComboBox benefitCombo;
    private javax.swing.JComboBox casePrimaryCombo;
    private javax.swing.JComboBox invGroupCombo;
    private javax.swing.JComboBox invPrimaryCombo;
    private javax.swing.JComboBox paymentCombo;
    private javax.swing.JComboBox targetCombo;
    private javax.swing.JComboBox appearTypeCombo;
    private javax.swing.JComboBox healthCareTypeCombo;
    private javax.swing.JLabel groupLabel;
    private javax.swing.JLabel postfixLabel;
    private javax.swing.JLabel disabilityLabel;
    private javax.swing.JLabel visitsLabel;
    private javax.swing.JLabel careLabel;
    private javax.swing.JLabel targetLabel;
    private javax.swing.JLabel caseLabel;
    private javax.swing.JLabel paymentLabel;
    private javax.swing.JLabel benefitCodeLabel;
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JSeparator topSeparator;
    private javax.swing.JLabel serialLabel;
    private javax.swing.JLabel headerLabel;
    private javax.swing.JLabel titleLabel;
    private EditLink generateButton;
    /**
     * Package-private, unlike the other widget fields; digits-only input is enforced by the
     * document filter set in the constructor.
     */
    JTextField personNumberCardField;
    private javax.swing.JTextField personNumberCardPostfixField;

    /**
     * Holds only what setPanel stores; it is separate from this panel and is not placed in its
     * layout.
     */
    private JPanel panel;
    // End of variables declaration
}
