/*
 * Builds a fixed-layout Swing form for a gynecological examination and turns the widgets' current
 * values into one summary string, marked up with HTML line breaks and bold headings. The
 * constructor creates every widget in initComponents and only then hands the parent dialog to the
 * two date fields. getTitle reads the fields and combo boxes at call time, so the summary follows
 * what is on screen, and passes the result through CaseHistoryUtil.stripTrailingBr. The weeks
 * field and its two labels are switched on and off together, both by reset and by the action
 * listener on the uterus-enlargement box, while load only keeps the given Appearance in a field.
 */
package unnamed;

import casehistory.entity.Appearance;

import java.awt.Dialog;

import javax.swing.JPanel;

/**
 * Serves as its own ItemPanel: getPanel hands back this instance, getKind gives a fixed label, and
 * getTitle builds its text from the widgets.
 */
public class CaseHistoryFormPanel extends JPanel implements ItemPanel {

    private Appearance appearance;
    /**
     * Final and set once in the constructor; the same dialog is passed to both date fields as
     * their parent frame.
     */
    private final Dialog parentDialog;

    /**
     * initComponents has to run before the setParentFrame calls, because the two date fields stay
     * null until it creates them, and calling a method on them earlier would throw a
     * NullPointerException. The weeks controls are not disabled here, so they start out enabled
     * until reset runs or the enlargement box fires an action.
     */
    public CaseHistoryFormPanel(Dialog parentDialog) {
        initComponents();
        this.parentDialog = parentDialog;
        lastMenstruationStartField.setParentFrame(parentDialog);
        lastMenstruationEndField.setParentFrame(parentDialog);
    }

    /**
     * Toggles the weeks text field and its surrounding "до" and "недель" labels as one unit, so
     * the three stay in step; both reset and EnlargementListener go through this method.
     */
    private void setWeeksFieldsEnabled(boolean enabled) {
        weeksField.setEnabled(enabled);
        untilLabel.setEnabled(enabled);
        weeksLabel.setEnabled(enabled);
    }

    /**
     * Only stores the reference and overwrites it on each call, so a null argument is simply kept;
     * no widget is filled from the Appearance.
     */
    @Override
    public void load(Appearance appearance) {
        this.appearance = appearance;
    }

    /**
     * Returns the weeks controls to the disabled state but leaves typed text and combo selections
     * as they are, so an earlier weeks value stays in weeksField and still reaches getTitle
     * whenever the enlargement box is on index 1.
     */
    @Override
    public void reset() {
        setWeeksFieldsEnabled(false);
    }

    /**
     * Constant label for this panel type, "Гинекологический дневник" (a gynecological diary),
     * independent of any field values.
     */
    @Override
    public String getKind() {
        return "Гинекологический дневник";
    }

    /**
     * Concatenates one sentence per examination item in a fixed order, each ended by ". " (dot),
     * with parts inside a sentence joined by ", " (comma). "<br/>" pairs and <b> tags split the
     * text into the complaints block, the speculum block and the per vaginum block. Text fields
     * are trimmed and contribute only when non-blank. Every combo box is read through
     * getSelectedItem().toString(), which needs a selection; their models are non-empty, so index
     * 0 is selected by default.
     */
    @Override
    public String getTitle() {
        final String dot = ". ";
        final String comma = ", ";
        final StringBuilder title = new StringBuilder();

        // Complaints always yield a sentence: blank or whitespace-only input becomes "Жалоб нет",
        // otherwise the trimmed text follows "Жалобы ", so "  боль " gives "Жалобы боль. ".
        if (complaintsField.getText().trim().isEmpty()) {
            title.append("Жалоб нет");
        } else {
            title.append("Жалобы ").append(complaintsField.getText().trim());
        }
        title.append(dot);
        // The breast sentence is left out entirely when the field is blank, with no placeholder
        // text.
        if (!breastField.getText().trim().isEmpty()) {
            title.append("Молочные железы: ").append(breastField.getText().trim()).append(dot);
        }
        // Both dates must be non-empty for the range to appear; if only the start or only the end
        // is filled, nothing about menstruation is written. The values are used exactly as
        // getStringValue returns them, without trimming.
        if (!lastMenstruationStartField.getStringValue().isEmpty()
                && !lastMenstruationEndField.getStringValue().isEmpty()) {
            title.append("Дата последней менструации с ").append(lastMenstruationStartField.getStringValue());
            title.append(" по ").append(lastMenstruationEndField.getStringValue()).append(dot);
        }
        // Two breaks end the first block before the bold speculum heading.
        title.append("<br/>").append("<br/>");
        title.append("<b>").append("Осмотр при помощи зеркал").append("</b>").append("<br/>");
        title.append("Шейка матки ").append(cervixBox.getSelectedItem().toString());
        // Index 0 of cervixDetailBox is the single-space entry meaning no extra finding, so the
        // sentence closes at once; any other choice is added after a comma, e.g. "Шейка матки
        // эрозирована, эктропион. ".
        if (cervixDetailBox.getSelectedIndex() == 0) {
            title.append(dot);
        } else {
            title.append(comma).append(cervixDetailBox.getSelectedItem().toString()).append(dot);
        }
        title.append("<br/>").append("<br/>");
        title.append("<b>").append("Per vaginum").append("</b>").append("<br/>");
        title.append("Влагалище ").append(vaginaBox.getSelectedItem().toString());
        title.append(dot);
        // Cervix length is free text, appended with " см" and never checked as a number; "3" gives
        // "Шейка матки длиной 3 см. ".
        if (!cervixLengthField.getText().trim().isEmpty()) {
            title.append("Шейка матки длиной ").append(cervixLengthField.getText().trim()).append(" см").append(dot);
        }
        // The values of five uterus combo boxes are joined by commas in this order: flexion,
        // version, consistency, mobility, enlargement.
        title.append("Тело матки в ").append(flexioBox.getSelectedItem().toString()).append(comma);
        title.append(versioBox.getSelectedItem().toString()).append(comma);
        title.append(uterusConsistencyBox.getSelectedItem().toString()).append(comma);
        title.append(uterusMobilityBox.getSelectedItem().toString()).append(comma);
        title.append(uterusEnlargedBox.getSelectedItem().toString());
        // The weeks text is added only when the enlargement box is on index 1 and the field is not
        // blank, whether or not the field is currently enabled; with "12" and smooth contours this
        // part reads "увеличено до 12 недель, контуры ровные. ".
        if (uterusEnlargedBox.getSelectedIndex() == 1 && !weeksField.getText().trim().isEmpty()) {
            title.append(" до ").append(weeksField.getText().trim()).append(" недель");
        }
        title.append(comma);
        title.append("контуры ").append(contoursBox.getSelectedItem().toString());
        title.append(dot);
        title.append("<br/>");
        // Right and left appendages each get their own line, with size and tenderness joined by a
        // comma.
        title.append("Придатки справа ").append(rightAppendageEnlargedBox.getSelectedItem().toString()).append(comma);
        title.append(rightAppendageInflamedBox.getSelectedItem().toString()).append(dot);
        title.append("<br/>");
        title.append("Придатки слева ").append(leftAppendageEnlargedBox.getSelectedItem().toString()).append(comma);
        title.append(leftAppendageInflamedBox.getSelectedItem().toString()).append(dot);
        title.append("<br/>");
        // Fornices and discharge share the last line, with no break between them.
        title.append("Своды ").append(fornicesBox.getSelectedItem().toString()).append(dot);
        title.append("Выделения ").append(dischargeBox.getSelectedItem().toString());
        // Index 0 of dischargeAmountBox is the blank entry, so only a real amount is appended,
        // e.g. "Выделения слизистые, обильные. ".
        if (dischargeAmountBox.getSelectedIndex() == 0) {
            title.append(dot);
        } else {
            title.append(comma).append(dischargeAmountBox.getSelectedItem().toString()).append(dot);
        }

        return CaseHistoryUtil.stripTrailingBr(title.toString());
    }

    /**
     * The panel itself is the component to embed; no wrapper is created, so each call returns the
     * same instance.
     */
    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Creates every widget before any is configured or added, so the layout code below can
        // refer to any of them in any order. The shared popupCopy is created first because several
        // text fields attach it as their context menu.
        popupCopy = new ru.medsoftpro.util.PopupCopy();
        cervixLengthField = new javax.swing.JTextField();
        complaintsLabel = new javax.swing.JLabel();
        perVaginumLabel = new javax.swing.JLabel();
        cervixDetailBox = new javax.swing.JComboBox<>();
        cmLabel = new javax.swing.JLabel();
        complaintsField = new javax.swing.JTextField();
        breastField = new javax.swing.JTextField();
        breastLabel = new javax.swing.JLabel();
        lastMenstruationStartField = new ru.medsoftpro.util.SDataTextFieldWithButton();
        lastMenstruationLabel = new javax.swing.JLabel();
        lastMenstruationEndField = new ru.medsoftpro.util.SDataTextFieldWithButton();
        separatorLabel = new javax.swing.JLabel();
        cervixLabel = new javax.swing.JLabel();
        cervicalOsBox = new javax.swing.JComboBox<>();
        cervixBox = new javax.swing.JComboBox<>();
        mirrorLabel = new javax.swing.JLabel();
        vaginaLabel = new javax.swing.JLabel();
        externalOsLabel = new javax.swing.JLabel();
        cervixLengthLabel = new javax.swing.JLabel();
        vaginaBox = new javax.swing.JComboBox<>();
        uterusBodyLabel = new javax.swing.JLabel();
        uterusMobilityBox = new javax.swing.JComboBox<>();
        uterusEnlargedBox = new javax.swing.JComboBox<>();
        versioBox = new javax.swing.JComboBox<>();
        uterusConsistencyBox = new javax.swing.JComboBox<>();
        contoursLabel = new javax.swing.JLabel();
        contoursBox = new javax.swing.JComboBox<>();
        flexioBox = new javax.swing.JComboBox<>();
        adnexaEnlargedBox = new javax.swing.JComboBox<>();
        weeksField = new javax.swing.JTextField();
        untilLabel = new javax.swing.JLabel();
        rightAppendagesLabel = new javax.swing.JLabel();
        rightAppendageEnlargedBox = new javax.swing.JComboBox<>();
        rightAppendageInflamedBox = new javax.swing.JComboBox<>();
        leftAppendagesLabel = new javax.swing.JLabel();
        leftAppendageEnlargedBox = new javax.swing.JComboBox<>();
        leftAppendageInflamedBox = new javax.swing.JComboBox<>();
        fornicesLabel = new javax.swing.JLabel();
        dischargeAmountBox = new javax.swing.JComboBox<>();
        dischargeBox = new javax.swing.JComboBox<>();
        dischargeLabel = new javax.swing.JLabel();
        fornicesBox = new javax.swing.JComboBox<>();
        weeksLabel = new javax.swing.JLabel();
        miscarriagesLabel = new javax.swing.JLabel();
        notesPanel = new PlaceholderTextField();

        // Fixed 700×570 size with AbsoluteLayout: each component sits at explicit pixel
        // coordinates, so moving or resizing one means editing its AbsoluteConstraints by hand; -1
        // for width or height keeps the component's preferred size.
        setMinimumSize(new java.awt.Dimension(700, 570));
        setPreferredSize(new java.awt.Dimension(700, 570));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        cervixLengthField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // One popup menu instance is shared by every text field that passes popupCopy to
        // setComponentPopupMenu.
        cervixLengthField.setComponentPopupMenu(popupCopy);
        cervixLengthField.setName("HEART_COUNT"); // NOI18N
        add(cervixLengthField, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 170, 40, -1));

        complaintsLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        complaintsLabel.setText("Жалобы");
        add(complaintsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 70, 20));

        perVaginumLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        perVaginumLabel.setText("Per vaginum: ");
        add(perVaginumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 100, 20));

        cervixDetailBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // The leading single-space item is the "no extra finding" choice that getTitle detects by
        // index 0, so it must stay first.
        cervixDetailBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " ", "эктропион", "наботовы кисты", "эндометриоид. глазки" }));
        cervixDetailBox.setName("SKIN1"); // NOI18N
        add(cervixDetailBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 130, 280, 21));

        cmLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        cmLabel.setText("см");
        add(cmLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 170, 20, 20));

        complaintsField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        complaintsField.setComponentPopupMenu(popupCopy);
        complaintsField.setName("TXT_COMPLAINTS"); // NOI18N
        add(complaintsField, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, 620, -1));

        breastField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        breastField.setComponentPopupMenu(popupCopy);
        breastField.setName("TXT_COMPLAINTS"); // NOI18N
        add(breastField, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 560, -1));

        breastLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        breastLabel.setText("Молочные железы");
        add(breastLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 120, 20));
        // The date pickers are added at their preferred size, without a font or popup menu; their
        // parent frame is set afterwards, in the constructor.
        add(lastMenstruationStartField, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 70, -1, -1));

        lastMenstruationLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lastMenstruationLabel.setText("Дата последней менструации с");
        add(lastMenstruationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 190, 20));
        add(lastMenstruationEndField, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 70, -1, -1));

        separatorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        separatorLabel.setText("по");
        add(separatorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 70, 20, 20));

        cervixLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        cervixLabel.setText("шейка матки");
        add(cervixLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 80, 20));

        cervicalOsBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        cervicalOsBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "закрыт", "пропускает кончик пальца" }));
        cervicalOsBox.setName("SKIN1"); // NOI18N
        add(cervicalOsBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 200, 260, 20));

        cervixBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        cervixBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "не эрозирована", "эрозирована" }));
        cervixBox.setName("SKIN1"); // NOI18N
        add(cervixBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 130, 130, 21));

        mirrorLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        mirrorLabel.setText("Осмотр при помощи зеркал:");
        add(mirrorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 210, 20));

        vaginaLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        vaginaLabel.setText("влагалище");
        add(vaginaLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 170, 70, 20));

        externalOsLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        externalOsLabel.setText("наружный зев");
        add(externalOsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, 100, 20));

        cervixLengthLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        cervixLengthLabel.setText("шейка матки длиной");
        add(cervixLengthLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 170, 130, 20));

        vaginaBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        vaginaBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "нерожавшей", "рожавшей" }));
        vaginaBox.setName("SKIN1"); // NOI18N
        add(vaginaBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 170, 140, 20));

        uterusBodyLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        uterusBodyLabel.setText("тело матки в");
        add(uterusBodyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, 80, 20));

        uterusMobilityBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        uterusMobilityBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "неподвижное", "подвижное" }));
        uterusMobilityBox.setName("SKIN1"); // NOI18N
        add(uterusMobilityBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 230, 140, 20));

        uterusEnlargedBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        uterusEnlargedBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "не увеличено", "увеличено" }));
        uterusEnlargedBox.setName("SKIN1"); // NOI18N
        // Changing the selection on this box fires an action event that runs EnlargementListener,
        // which enables the weeks controls for "увеличено".
        uterusEnlargedBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                EnlargementListener(evt);
            }
        });
        add(uterusEnlargedBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, 120, 20));

        versioBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        versioBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "anteversio", "retroversio" }));
        versioBox.setName("SKIN1"); // NOI18N
        add(versioBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 230, 120, 20));

        uterusConsistencyBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        uterusConsistencyBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "плотное", "мягкое" }));
        uterusConsistencyBox.setName("SKIN1"); // NOI18N
        add(uterusConsistencyBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 230, 120, 20));

        contoursLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        contoursLabel.setText("контуры ");
        add(contoursLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 290, 60, 20));

        contoursBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        contoursBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ровные", "бугристые" }));
        contoursBox.setName("SKIN1"); // NOI18N
        add(contoursBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 290, 110, 20));

        flexioBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        flexioBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "anteflexio", "retroflexio" }));
        flexioBox.setName("SKIN1"); // NOI18N
        add(flexioBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 230, 130, 20));

        adnexaEnlargedBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        adnexaEnlargedBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "не увеличено", "увеличено" }));
        adnexaEnlargedBox.setName("SKIN1"); // NOI18N
        add(adnexaEnlargedBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(-250, 310, 90, 20));

        weeksField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        weeksField.setComponentPopupMenu(popupCopy);
        weeksField.setName("HEART_COUNT"); // NOI18N
        // weeksField sits between the "до" and "недель" labels; the three are enabled and disabled
        // together by setWeeksFieldsEnabled.
        add(weeksField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 260, 40, -1));

        untilLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        untilLabel.setText("до");
        add(untilLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 260, 20, 20));

        rightAppendagesLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        rightAppendagesLabel.setText("Придатки справа");
        add(rightAppendagesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 320, 120, 20));

        rightAppendageEnlargedBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        rightAppendageEnlargedBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "не увеличены", "увеличены" }));
        rightAppendageEnlargedBox.setName("SKIN1"); // NOI18N
        add(rightAppendageEnlargedBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 320, 110, 20));

        rightAppendageInflamedBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        rightAppendageInflamedBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "безболезненные", "болезненные" }));
        rightAppendageInflamedBox.setName("SKIN1"); // NOI18N
        add(rightAppendageInflamedBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 320, 170, 20));

        leftAppendagesLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        leftAppendagesLabel.setText("Придатки слева");
        add(leftAppendagesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 350, 100, 20));

        leftAppendageEnlargedBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        leftAppendageEnlargedBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "не увеличены", "увеличены" }));
        leftAppendageEnlargedBox.setName("SKIN1"); // NOI18N
        add(leftAppendageEnlargedBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 350, 110, 20));

        leftAppendageInflamedBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        leftAppendageInflamedBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "безболезненные", "болезненные" }));
        leftAppendageInflamedBox.setName("SKIN1"); // NOI18N
        add(leftAppendageInflamedBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 350, 170, 20));

        fornicesLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        fornicesLabel.setText("Своды");
        add(fornicesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 380, 60, 20));

        dischargeAmountBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // As with cervixDetailBox, the first blank item stands for no amount, and getTitle checks
        // for it by index 0.
        dischargeAmountBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " ", "необильные", "обильные" }));
        dischargeAmountBox.setName("SKIN1"); // NOI18N
        add(dischargeAmountBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 420, 190, 20));

        dischargeBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dischargeBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "слизистые", "слизисто-гнойные", "гнойные", "кровянистые", "сукровичные" }));
        dischargeBox.setName("SKIN1"); // NOI18N
        add(dischargeBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 420, 230, 20));

        dischargeLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dischargeLabel.setText("Выделения");
        add(dischargeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 420, 90, 20));

        fornicesBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        fornicesBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "свободны", "сглажены", "нависают" }));
        fornicesBox.setName("SKIN1"); // NOI18N
        add(fornicesBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 380, 160, 20));

        weeksLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        weeksLabel.setText("недель");
        add(weeksLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 260, 50, 20));

        miscarriagesLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        miscarriagesLabel.setText("Выкидыши");
        add(miscarriagesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 460, 270, 20));

        notesPanel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        add(notesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, 680, -1));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Disables the weeks controls when nothing is selected (index -1) or the first item is chosen,
     * and enables them for any other index; with the two-item model only "увеличено" turns them
     * on. The event argument is not used.
     */
    private void EnlargementListener(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_EnlargementListener
        if (uterusEnlargedBox.getSelectedIndex() == -1 || uterusEnlargedBox.getSelectedIndex() == 0) {
            setWeeksFieldsEnabled(false);
        } else {
            setWeeksFieldsEnabled(true);
        }
    }//GEN-LAST:event_EnlargementListener


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JComboBox adnexaEnlargedBox;
    private javax.swing.JLabel breastLabel;
    private javax.swing.JTextField breastField;
    private javax.swing.JComboBox cervicalOsBox;
    private javax.swing.JComboBox cervixBox;
    private javax.swing.JComboBox cervixDetailBox;
    private javax.swing.JLabel cervixLabel;
    private javax.swing.JTextField cervixLengthField;
    private javax.swing.JLabel cervixLengthLabel;
    private javax.swing.JLabel cmLabel;
    private javax.swing.JComboBox contoursBox;
    private javax.swing.JLabel contoursLabel;
    private javax.swing.JLabel complaintsLabel;
    private javax.swing.JTextField complaintsField;
    private javax.swing.JComboBox dischargeAmountBox;
    private javax.swing.JComboBox dischargeBox;
    private javax.swing.JLabel dischargeLabel;
    private javax.swing.JLabel externalOsLabel;
    private javax.swing.JComboBox flexioBox;
    private javax.swing.JComboBox fornicesBox;
    private javax.swing.JLabel fornicesLabel;
    private javax.swing.JComboBox leftAppendageEnlargedBox;
    private javax.swing.JComboBox leftAppendageInflamedBox;
    private javax.swing.JLabel leftAppendagesLabel;
    private javax.swing.JLabel lastMenstruationLabel;
    /**
     * Date picker components; getTitle reads them through getStringValue, and the constructor sets
     * their parent frame to the dialog.
     */
    private ru.medsoftpro.util.SDataTextFieldWithButton lastMenstruationStartField;
    private ru.medsoftpro.util.SDataTextFieldWithButton lastMenstruationEndField;
    private javax.swing.JLabel separatorLabel;
    private javax.swing.JLabel mirrorLabel;
    private javax.swing.JLabel miscarriagesLabel;
    private PlaceholderTextField notesPanel;
    private javax.swing.JLabel perVaginumLabel;
    private ru.medsoftpro.util.PopupCopy popupCopy;
    private javax.swing.JLabel rightAppendagesLabel;
    private javax.swing.JComboBox rightAppendageEnlargedBox;
    private javax.swing.JComboBox rightAppendageInflamedBox;
    private javax.swing.JLabel uterusBodyLabel;
    private javax.swing.JComboBox uterusConsistencyBox;
    /**
     * Its selected index drives both the enabled state of the weeks controls and whether getTitle
     * includes the weeks count.
     */
    private javax.swing.JComboBox uterusEnlargedBox;
    private javax.swing.JComboBox uterusMobilityBox;
    private javax.swing.JComboBox vaginaBox;
    private javax.swing.JLabel vaginaLabel;
    private javax.swing.JComboBox versioBox;
    private javax.swing.JLabel untilLabel;
    private javax.swing.JTextField weeksField;
    private javax.swing.JLabel weeksLabel;
    // End of variables declaration//GEN-END:variables

}
