/*
 * A modal Swing dialog for viewing and editing the statistical-card data of one disease case and
 * of its person. showCase stores the case and loads both objects into the named fields through a
 * ComponentsManager. It then highlights validation problems and blocks in setVisible until the
 * dialog is disposed. The done button runs saveAndClose, which either keeps the dialog open with a
 * message or copies the fields back into the two entities and records the save. Callers read
 * isSaved and getCaseDisease after showCase returns.
 */
package unnamed;

import casehistory.entity.CaseDisease;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.text.AbstractDocument;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SUtil;

public class StatTalonDialog extends JDialog {
    /**
     * The order matters. initComponents builds and packs every component, so setLocationRelativeTo
     * can center a dialog whose size is already known. setUpBindings runs last because it needs
     * the finished card number field and link.
     */
    public StatTalonDialog(java.awt.Window parent) {
        super(parent, java.awt.Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(parent);
        setUpBindings();
    }

    private void setUpBindings() {

        // Created only after initComponents, so the named components are already in place when the
        // manager receives this dialog.
        componentsManager = new ComponentsManager(this);

        ((AbstractDocument) cardNumberField.getDocument()).setDocumentFilter(
                new NumericDocumentFilter());
        // The link gets a listener built with this dialog rather than an ActionListener, because
        // EditLink is wired through addLinkListener.
        generateNumberButton.addLinkListener(new CardNumberListener2(this));
    }

   /**
    * Null until showCase runs; checkTalon and saveAndClose dereference it and its person, so
    * showCase must come before either.
    */
   CaseDisease caseDisease;
    /**
     * The case is stored before anything else because checkTalon reads the field. Fields are
     * filled from the case and then from its person, and validation runs only after both are
     * loaded so highlights match the shown values. setVisible comes last: the dialog is modal, so
     * this call returns only after dispose, whether from saveAndClose or from closing the window.
     */
    public void showCase(CaseDisease caseDisease) {
        this.caseDisease = caseDisease;
        patientLabel.setText(CaseHtmlFormatter.describeDiseasePerson(caseDisease));
        componentsManager.fillFieldsFromEntity(caseDisease);
        componentsManager.fillFieldsFromEntity(caseDisease.getPerson());
        checkTalon();
        setVisible(true);
    }

    /**
     * True only after a saveAndClose that reached the write-back; closing the window leaves it
     * false because DISPOSE_ON_CLOSE never sets it.
     */
    public boolean isSaved() {
        return confirmed;
    }

    /**
     * Highlights only and never blocks opening. The old highlight is cleared first so marks from
     * an earlier check do not linger on fields that are now valid.
     */
    private void checkTalon() {
        PersonFormValidator.clearHighlight(this); // убираем выделение с полей
        PersonFormValidator validator =
                new PersonFormValidator(componentsManager, caseDisease.getPerson());

        if (validator.hasErrors()) {
            validator.highlightErrors(this); // подсвечиваем проблемные поля
        }
    }

    /**
     * Returns the same object passed to showCase; a successful save mutates it in place rather
     * than producing a new one.
     */
    public CaseDisease getCaseDisease() {
        return caseDisease;
    }

    /**
     * Validation and clearing are repeated here because the user may have edited fields since
     * checkTalon ran. The setting is read only when there are errors. Boolean.parseBoolean is true
     * only for "true" in any case. So with errors and the stored value "true", or no stored value
     * given the "true" default passed in, the message is shown and nothing is saved. A stored
     * "false", "yes" or empty string lets the save go ahead with the fields still highlighted.
     */
    void saveAndClose(ActionEvent evt) {
        PersonFormValidator.clearHighlight(this);
        PersonFormValidator validator =
                new PersonFormValidator(componentsManager, caseDisease.getPerson());

        boolean showValidationError = false;
        if (validator.hasErrors()) {
            validator.highlightErrors(this);
            showValidationError = Boolean.parseBoolean(
                    HospitalDao.findStringValue("CHECK_STATTALON", "true"));
        }
        if (showValidationError) {
            SUtil.Msgbox(this, validator.getErrorMessage());
            // Returning here leaves the dialog open and both entities untouched, so the user can
            // correct the fields and press the button again.
            return;
        }

        // Write-back runs only past the validation gate, and in the same case-then-person order
        // used when loading.
        componentsManager.fillEntityFromFields(caseDisease);
        componentsManager.fillEntityFromFields(caseDisease.getPerson());
        // Set before dispose, because dispose releases the blocked setVisible in showCase and the
        // caller may query isSaved straight away.
        confirmed = true;
        dispose();
    }

    private ComponentsManager componentsManager;
    private boolean confirmed = false;

    /**
     * Passing null to setSelectedItem leaves the combo with no selection, so the field can be
     * emptied rather than forced to one of its listed values; the event argument is not used.
     */
    final void clearInvPrimary(ActionEvent evt) {
        invPrimaryCombo.setSelectedItem(null);
    }

    final void clearInvGroup(ActionEvent evt) {
       invGroupCombo.setSelectedItem(null);
    }

    final void clearBenefit(ActionEvent evt) {
        benefitCombo.setSelectedItem(null);
    }

    /**
     * Lays out every component at fixed pixel positions. Each AbsoluteConstraints gives x, y,
     * width and height, and -1 means the component's preferred size. Names set with setName, such
     * as BENEFIT or PAYMENT, are the only per-field identity the dialog defines for its bound
     * fields.
     */
    private void initComponents() {
        titleLabel = new JLabel();
        doneButton = new JButton();
        patientLabel = new JLabel();
        benefitCombo = new JComboBox<>();
        groupLabel = new JLabel();
        benefitCodeLabel = new JLabel();
        invGroupCombo = new JComboBox<>();
        invPrimaryCombo = new JComboBox<>();
        childDisabledCheckBox = new JCheckBox();
        disabilityLabel = new JLabel();
        appearTypeCombo = new JComboBox<>();
        visitsLabel = new JLabel();
        careLabel = new JLabel();
        healthCareTypeCombo = new JComboBox<>();
        targetCombo = new JComboBox<>();
        targetLabel = new JLabel();
        caseLabel = new JLabel();
        casePrimaryCombo = new JComboBox<>();
        paymentLabel = new JLabel();
        paymentCombo = new JComboBox<>();
        bottomSeparator = new JSeparator();
        topSeparator = new JSeparator();
        cardNumberField = new JTextField();
        serialLabel = new JLabel();
        clearPrimaryButton = new JButton();
        clearGroupButton = new JButton();
        clearBenefitButton = new JButton();
        generateNumberButton = new EditLink();
        postfixLabel = new JLabel();
        cardNumberPostfixField = new JTextField();

        // Closing the window disposes the dialog without going through saveAndClose, which is how
        // a cancel is expressed.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(785, 470));
        // Resizing is disabled because absolute positions would not follow a larger window; the
        // minimum size keeps the 760-pixel-wide separators and the button at x 510 plus 260 in
        // view.
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 1, 18));
        titleLabel.setForeground(new Color(0, 0, 102));
        titleLabel.setText("Данные статистического талона");
        titleLabel.setName("LBL_TITLE");
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 10, 530, 30));

        doneButton.setFont(new Font("Tahoma", 0, 14));
        doneButton.setText("Готово");
        doneButton.setName("BTN_PREVIOUS");
        doneButton.setPreferredSize(new Dimension(150, 25));
        // The only path to saving; the window's close button never reaches saveAndClose.
        doneButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        saveAndClose(evt);
                    }
                });
        getContentPane().add(doneButton, new AbsoluteConstraints(510, 410, 260, -1));

        patientLabel.setBackground(new Color(250, 250, 250));
        patientLabel.setFont(new Font("Tahoma", 0, 13));
        patientLabel.setForeground(new Color(0, 0, 51));
        // showCase overwrites this text with describeDiseasePerson output before the dialog
        // becomes visible, so it only affects the layout designer view.
        patientLabel.setText("<html><b>Пациент: </b>Иванов "
                + "Петр Сергеевич, 01.01.1980 г.р. (35 лет) <br> "
                + "Лесной, Садовая 5 кв 3 "
                + "<br><b>Лечащий врач: </b>Сидорова Е.Н. <html>");
        patientLabel.setVerticalAlignment(SwingConstants.TOP);
        patientLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
                .createLineBorder(new Color(225, 225, 225)), BorderFactory.
                createEmptyBorder(1, 3, 1, 3)));
        patientLabel.setOpaque(true);
        getContentPane().add(patientLabel, new AbsoluteConstraints(10, 60, 630, 54));

        benefitCombo.setFont(new Font("Tahoma", 0, 12));
        benefitCombo.setModel(new DefaultComboBoxModel<>(new String[]{
            "1. инвалиды войны",
            "2. участники Великой Отечественной войны",
            "3. ветераны боевых действий из числа лиц, указанных в подпунктах 1-4 "
            + "пункта 1 статьи 3 Федерального закона от 12.01.1995 N 5-ФЗ \"О ветеранах\"",
            "4. военнослужащие, проходившие военную службу в воинских частях, учреждениях, "
            + "военно-учебных заведениях, не входивших в состав действующей армии, в период "
            + "с 22 июня 1941 года по 3 сентября 1945 года не менее шести месяцев, военнослужащие, "
            + "награжденные орденами или медалями СССР за службу в указанный период",
            "5. лица, награжденные знаком \"Жителю блокадного Ленинграда\"",
            "6. лица, работавшие в период Великой Отечественной войны на объектах "
            + "противовоздушной обороны, местной противовоздушной обороны, на строительстве "
            + "оборонительных сооружений, военно-морских баз, аэродромов и других военных "
            + "объектов в пределах тыловых границ действующих фронтов, операционных зон действующих "
            + "флотов, на прифронтовых участках железных и автомобильных дорог, а также члены "
            + "экипажей судов транспортного флота, интернированных в начале Великой Отечественной "
            + "войны в портах других государств",
            "7. члены семей погибших (умерших) инвалидов войны, участников Великой Отечественной "
            + "войны и ветеранов боевых действий, члены семей погибших в Великой Отечественной "
            + "войне лиц из числа личного состава групп самозащиты объектовых и аварийных команд "
            + "местной противовоздушной обороны, а также члены семей погибших работников госпиталей "
            + "и больниц города Ленинграда",
            "8. инвалиды",
            "9. дети-инвалиды"
        }));
        benefitCombo.setName("BENEFIT");
        // Width 600 from x 150 ends at x 750, where clearBenefitButton is placed.
        getContentPane().add(benefitCombo, new AbsoluteConstraints(150, 160, 600, -1));

        groupLabel.setFont(new Font("Tahoma", 0, 12));
        groupLabel.setText("группа");
        getContentPane().add(groupLabel, new AbsoluteConstraints(110, 200, 70, 20));

        benefitCodeLabel.setFont(new Font("Tahoma", 0, 12));
        benefitCodeLabel.setText("Код категории льготы");
        getContentPane().add(benefitCodeLabel, new AbsoluteConstraints(10, 160, 140, 20));

        invGroupCombo.setFont(new Font("Tahoma", 0, 12));
        invGroupCombo.setModel(new DefaultComboBoxModel<>(new String[]{
            "I группа",
            "II группа",
            "III группа",
        }));
        invGroupCombo.setName("INV_GROUP");
        // This combo spans x 160 to 330, and clearGroupButton starts at x 330 right beside it.
        getContentPane().add(invGroupCombo, new AbsoluteConstraints(160, 200, 170, -1));

        invPrimaryCombo.setFont(new Font("Tahoma", 0, 12));
        invPrimaryCombo.setModel(new DefaultComboBoxModel<>(new String[]{
            "установлена впервые",
            "установлена повторно",
        }));
        invPrimaryCombo.setName("INV_PRIMARY");
        // This combo spans x 380 to 550, and clearPrimaryButton starts at x 550 right beside it.
        getContentPane().add(invPrimaryCombo, new AbsoluteConstraints(380, 200, 170, -1));

        childDisabledCheckBox.setFont(new Font("Tahoma", 0, 12));
        childDisabledCheckBox.setText("Инвалид с детства");
        childDisabledCheckBox.setName("CHILD_INVALID"); // NOI18N
        getContentPane().add(childDisabledCheckBox, new AbsoluteConstraints(600, 200, -1, -1));

        disabilityLabel.setFont(new Font("Tahoma", 0, 12));
        disabilityLabel.setText("Инвалидность:");
        getContentPane().add(disabilityLabel, new AbsoluteConstraints(10, 200, 90, 20));

        appearTypeCombo.setFont(new Font("Tahoma", 0, 12));
        appearTypeCombo.setModel(new DefaultComboBoxModel<>(new String[]{
            "1. по заболеваниям (коды А00-Т98)",
            "1.1. в неотложной форме",
            "1.2. активное посещение",
            "1.3. диспансерное наблюдение",
            "2. с профилактическими целями (Z00-Z99)",
            "2.1. медицинский осмотр",
            "2.2. диспансеризация",
            "2.3. комплексное обследование",
            "2.4. паллиативная медицинская помощь",
            "2.5. патронаж",
            "2.6. другие обстоятельства",
        }));
        appearTypeCombo.setName("TYPE_APPEAR");
        getContentPane().add(appearTypeCombo, new AbsoluteConstraints(90, 270, 440, -1));

        visitsLabel.setFont(new Font("Tahoma", 0, 12));
        visitsLabel.setText("Посещения");
        getContentPane().add(visitsLabel, new AbsoluteConstraints(10, 270, 90, 20));

        careLabel.setFont(new Font("Tahoma", 0, 12));
        careLabel.setText("Оказываемая медицинская помощь");
        getContentPane().add(careLabel, new AbsoluteConstraints(10, 240, 230, 20));

        healthCareTypeCombo.setFont(new Font("Tahoma", 0, 12));
        healthCareTypeCombo.setModel(new DefaultComboBoxModel<>(new String[]{
            "первичная доврачебная медико-санитарная помощь",
            "первичная врачебная медико-санитарная помощь",
            "первичная специализированная медико-санитарная помощь",
            "паллиативная медицинская помощь",
        }));
        healthCareTypeCombo.setName("TYPE_HEALTH_CARE");
        getContentPane().add(healthCareTypeCombo, new AbsoluteConstraints(230, 240, 440, -1));

        targetCombo.setFont(new Font("Tahoma", 0, 12));
        targetCombo.setModel(new DefaultComboBoxModel<>(new String[]{
            "1. по заболеванию (А00-Т98)",
            "2. с профилактической целью (Z00-Z99)",
        }));
        targetCombo.setName("TARGET");
        getContentPane().add(targetCombo, new AbsoluteConstraints(130, 300, 440, -1));

        targetLabel.setFont(new Font("Tahoma", 0, 12));
        targetLabel.setText("Обращение (цель)");
        getContentPane().add(targetLabel, new AbsoluteConstraints(10, 300, 120, 20));

        caseLabel.setFont(new Font("Tahoma", 0, 12));
        caseLabel.setText("Обращение");
        getContentPane().add(caseLabel, new AbsoluteConstraints(10, 330, 120, 20));

        casePrimaryCombo.setFont(new Font("Tahoma", 0, 12));
        casePrimaryCombo.setModel(new DefaultComboBoxModel<>(new String[]{
            "1. первичное",
            "2. повторное",
        }));
        casePrimaryCombo.setName("CASE_PRIMARY");
        getContentPane().add(casePrimaryCombo, new AbsoluteConstraints(130, 330, 150, -1));

        paymentLabel.setFont(new Font("Tahoma", 0, 12));
        paymentLabel.setText("Оплата за счет");
        getContentPane().add(paymentLabel, new AbsoluteConstraints(10, 360, 120, 20));

        paymentCombo.setFont(new Font("Tahoma", 0, 12));
        paymentCombo.setModel(new DefaultComboBoxModel<>(new String[]{
            "1. ОМС",
            "2. бюджет",
            "3. личные средства",
            "4. ДМС",
            "5. иные источники, разрешенные законодательством",
        }));
        paymentCombo.setName("PAYMENT");
        getContentPane().add(paymentCombo, new AbsoluteConstraints(130, 360, 380, -1));

        getContentPane().add(bottomSeparator, new AbsoluteConstraints(10, 400, 760, 10));

        getContentPane().add(topSeparator, new AbsoluteConstraints(10, 50, 760, 10));

        cardNumberField.setFont(new Font("Tahoma", 1, 12));
        // This field gets its document filter later in setUpBindings, once the whole layout is
        // built.
        cardNumberField.setName("PERSON_NUMBER_CARD"); // NOI18N
        cardNumberField.setPreferredSize(new Dimension(100, 21));
        getContentPane().add(cardNumberField, new AbsoluteConstraints(200, 120, -1, -1));

        serialLabel.setFont(new Font("Tahoma", 1, 12));
        serialLabel.setText("Номер амбулаторной карты");
        serialLabel.setName("LBL_SERIAL"); // NOI18N
        getContentPane().add(serialLabel, new AbsoluteConstraints(10, 120, 200, 20));

        // getResource returns null when the image is absent from the classpath, and ImageIcon then
        // throws, so the dialog cannot be built without this resource.
        clearPrimaryButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit-clear_16.png"))); // NOI18N
        clearPrimaryButton.setPreferredSize(new Dimension(23, 23));
        clearPrimaryButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        clearInvPrimary(evt);
                    }
                });
        // y 199 with height 23 centers the icon button on the combo row that starts at y 200, one
        // pixel higher.
        getContentPane().add(clearPrimaryButton, new AbsoluteConstraints(550, 199, -1, -1));

        clearGroupButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit-clear_16.png"))); // NOI18N
        clearGroupButton.setPreferredSize(new Dimension(23, 23));
        clearGroupButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        clearInvGroup(evt);
                    }
                });
        getContentPane().add(clearGroupButton, new AbsoluteConstraints(330, 199, -1, -1));

        clearBenefitButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit-clear_16.png"))); // NOI18N
        clearBenefitButton.setPreferredSize(new Dimension(23, 23));
        // Only the disability group, disability recurrence and benefit combos get clear buttons;
        // the other combos always keep some selection once one is chosen.
        clearBenefitButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        clearBenefit(evt);
                    }
                });
        getContentPane().add(clearBenefitButton, new AbsoluteConstraints(750, 159, -1, -1));

        // The label text is the whole visible control; its click handling is attached in
        // setUpBindings.
        generateNumberButton.setText("генерировать номер");
        generateNumberButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(generateNumberButton, new AbsoluteConstraints(320, 120, 130, 20));

        postfixLabel.setFont(new Font("Tahoma", 0, 12));
        postfixLabel.setText("Постфикс номера");
        getContentPane().add(postfixLabel, new AbsoluteConstraints(480, 120, 110, 20));

        cardNumberPostfixField.setFont(new Font("Tahoma", 1, 12));
        cardNumberPostfixField.setName("PERSON_NUMBER_CARD_POSTFIX"); // NOI18N
        cardNumberPostfixField.setPreferredSize(new Dimension(100, 21));
        getContentPane().add(cardNumberPostfixField, new AbsoluteConstraints(600, 120, -1, -1));

        // pack runs after every add so the computed size includes all components; the
        // constructor's centering depends on it.
        pack();
    }

    private JButton clearBenefitButton;
    private JButton clearGroupButton;
    private JButton clearPrimaryButton;
    private JButton doneButton;
    private JCheckBox childDisabledCheckBox;
    /**
     * Raw JComboBox types are used for the fields even though the instances are created with the
     * diamond operator, so reads of getSelectedItem return Object.
     */
    private JComboBox benefitCombo;
    private JComboBox casePrimaryCombo;
    private JComboBox invGroupCombo;
    private JComboBox invPrimaryCombo;
    private JComboBox paymentCombo;
    private JComboBox targetCombo;
    private JComboBox appearTypeCombo;
    private JComboBox healthCareTypeCombo;
    private JLabel groupLabel;
    private JLabel benefitCodeLabel;
    private JLabel disabilityLabel;
    private JLabel visitsLabel;
    private JLabel careLabel;
    private JLabel targetLabel;
    private JLabel caseLabel;
    private JLabel paymentLabel;
    private JLabel postfixLabel;
    private JSeparator bottomSeparator;
    private JSeparator topSeparator;
    private JLabel serialLabel;
    private JLabel patientLabel;
    private JLabel titleLabel;
    private EditLink generateNumberButton;
    /**
     * Package-private rather than private, unlike the other components, which leaves it reachable
     * from other classes in this package.
     */
    JTextField cardNumberField;
    private JTextField cardNumberPostfixField;

}
