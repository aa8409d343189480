/*
 * Builds a two-tab Swing form for one examination diary entry and turns its selections into a
 * single Russian narrative text. The constructor lays out every control with absolute pixel
 * coordinates, then attaches item listeners to six combo boxes. Each change in those boxes reruns
 * updateFieldStates, which enables, relabels or hides the controls that depend on them. reset
 * syncs those states, loads the local status models and fills default vital signs. getTitle walks
 * the controls in a fixed order, appending fixed phrases and the chosen items, and adds the local
 * status text after HTML line breaks. Several branches test combo indices or item prefixes, so the
 * order and wording of the items in each model are part of the logic.
 */
package unnamed;

import casehistory.entity.Appearance;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.PopupCopy;

/**
 * Serves as an ItemPanel: getPanel hands out the component itself, getKind a fixed label and
 * getTitle the generated text, while load and reset are called on the same instance.
 */
public class CaseHistoryPanel extends javax.swing.JPanel implements ItemPanel {

    private Appearance appearance;
    /**
     * Assigned once in the constructor, after initComponents has run; the same dialog is also
     * passed on to the local status panel there.
     */
    private final Dialog owner;

    private JComboBox<String> stomachBloatingBox;
    /**
     * The six combo boxes that get listeners in addListeners (this one, abdomenPainBox,
     * complaintsKindBox, oedemaBox, peritoneumBox and stoolFrequencyBox) are package-private, as
     * are bloodPressureField and temperatureField, so classes in the same package can read them
     * directly; the rest stay private.
     */
    JComboBox<String> abdomenTensionBox;
    JComboBox<String> abdomenPainBox;
    private JComboBox<String> breathingTypeBox;
    private JComboBox<String> breathingSymmetryBox;
    private JComboBox<String> breathingRalesBox;
    JComboBox<String> complaintsKindBox;
    private JComboBox<String> heartTonesBox;
    private JComboBox<String> heartRhythmBox;
    private JComboBox<String> liverEdgeBox;
    private JComboBox<String> liverBorderConsistencyBox;
    private JComboBox<String> liverBorderSharpnessBox;
    private JComboBox<String> mucousMembranesBox;
    JComboBox<String> oedemaBox;
    private JComboBox<String> pasternackBox;
    JComboBox<String> peritoneumBox;
    private JComboBox<String> pulseRhythmBox;
    private JComboBox<String> pulseFillingBox;
    private JComboBox<String> skinCoverBox;
    private JComboBox<String> skinColorBox;
    private JComboBox<String> generalStatusBox;
    private JComboBox<String> stoolFormBox;
    JComboBox<String> stoolFrequencyBox;
    private JComboBox<String> tongueCoatingBox;
    private JComboBox<String> tongueMoistureBox;
    private JComboBox<String> urinationTypeBox;
    private JComboBox<String> urinationAbnormalityBox;
    private JLabel generalStateLabel;
    private JLabel skinLabel;
    private JLabel heartRateUnitLabel;
    private JLabel breathingLabel;
    private JLabel heartTonesLabel;
    private JLabel heartRateLabel;
    private JLabel pulseUnitLabel;
    private JLabel pulseLabel;
    private JLabel tongueLabel1;
    private JLabel bloodPressureUnitLabel;
    private JLabel abdomenLabel1;
    private JLabel liverEdgeLabel;
    private JLabel liverLabel;
    private JLabel peritoneumLabel;
    private JLabel urinationAbnormalityLabel;
    private JLabel pasternackLabel;
    private JLabel bloodPressureLabel;
    private JLabel temperatureLabel;
    private JLabel temperatureUnitLabel;
    private JLabel mucousLabel;
    private JPanel generalTabPanel;
    private JPanel localStatusTabPanel;
    private JTabbedPane tabbedPane;
    private JLabel complaintsLabel;
    private JLabel oedemaLabel;
    private JLabel stoolLabel;
    /**
     * Content of the second tab; reset loads its models and getTitle appends its text, both only
     * while hasLocalStatus returns true.
     */
    private StatusPanel2 localStatusPanel;
    /**
     * A single popup instance, set as the component popup menu on every text field except
     * temperatureField.
     */
    private PopupCopy popupCopy;
    private JTextField abdomenNoteField;
    private JTextField abdomenDetailsField;
    private JTextField complaintsTextField;
    private JTextField heartRateField;
    private JTextField peritoneumNoteField;
    JTextField bloodPressureField;
    private JTextField pulseField;
    JTextField temperatureField;


    /**
     * Order matters: initComponents must create every control before addListeners attaches to
     * them, and setDialog needs localStatusPanel to exist. Nothing calls updateFieldStates here,
     * so the dependent fields keep their initial enabled state until reset runs or a watched
     * selection changes.
     */
    public CaseHistoryPanel(Dialog owner) {
        initComponents();
        addListeners();
        this.owner = owner;

        localStatusPanel.setDialog(owner);

    }

    /** The combo handlers; FormSectionController and ExamTab, the same form, register their own. */
    void addListeners() {
        // Only these six boxes drive other controls; the remaining combos affect nothing but
        // getTitle, so changing them needs no refresh. Each listener object receives this panel.
        complaintsKindBox.addItemListener(new ItemRelayForAccessor(this));
        abdomenPainBox.addItemListener(new AbdomenPainChangeListener(this));
        abdomenTensionBox.addItemListener(new AbdomenTensionChangeListener(this));
        peritoneumBox.addItemListener(new PeritoneumChangeListener(this));
        oedemaBox.addItemListener(new OedemaChangeListener(this));
        stoolFrequencyBox.addItemListener(new StoolChangeListener(this));
    }

    /**
     * Whether the form has the local status tab. FormSectionController, the plain diary, has not:
     * its local status panel is neither shown nor loaded, and getTitle adds nothing of it.
     */
    boolean hasLocalStatus() {
        // Also called from initComponents while the constructor runs, so an override executes
        // before any subclass field is initialized and must not depend on one.
        return true;
    }

    /**
     * Recomputes the dependent controls purely from the current selections and keeps no state of
     * its own, so calling it again with the same selections changes nothing. The indices refer to
     * the item order set in initComponents.
     */
    void updateFieldStates() {

        // Index 0 'прежние' (unchanged) and index 2 'нет' (none) disable the free-text field, and
        // only index 1 'на' (about) asks for text. For index 2 the label becomes the genitive
        // 'Жалоб', so that together with the 'нет' item it reads as 'no complaints'. With no
        // selection (index -1) none of the branches runs and the label keeps its last text.
        if (complaintsKindBox.getSelectedIndex() == 0) {
            complaintsTextField.setEnabled(false);
            complaintsLabel.setText("Жалобы");
        } else if (complaintsKindBox.getSelectedIndex() == 1) {
            complaintsTextField.setEnabled(true);
            complaintsLabel.setText("Жалобы");
        } else if (complaintsKindBox.getSelectedIndex() == 2) {
            complaintsTextField.setEnabled(false);
            complaintsLabel.setText("Жалоб");
        }

        // Only index 1, 'напряжен' (tense), enables the note that getTitle appends right after the
        // tension item.
        if (abdomenTensionBox.getSelectedIndex() == 1) { // "напряжен"
            abdomenNoteField.setEnabled(true);
        } else {
            abdomenNoteField.setEnabled(false);
        }

        // "болезненный"
        if (abdomenPainBox.getSelectedIndex() == 1) {
            abdomenDetailsField.setEnabled(true);
        } else {
            abdomenDetailsField.setEnabled(false);
        }

        // Index 0 'нет' disables the note. Index 1 'определяются' and index 2 'сомнительные' both
        // enable it, matching the two getTitle branches that append the note.
        if (peritoneumBox.getSelectedIndex() == 0) { // нет
            peritoneumNoteField.setEnabled(false);
        } else {
            peritoneumNoteField.setEnabled(true);
        }

        // Matched by prefix rather than by index. Only the last item 'не было' (there was none)
        // starts with it, and then the form box is hidden and the label becomes 'Стула', mirroring
        // the '. Стула не было' sentence that getTitle writes for the same case.
        if (stoolFrequencyBox.getSelectedItem().toString().startsWith("не было")) {
            stoolLabel.setText("Стула");
            stoolFormBox.setVisible(false);
        } else {
            stoolLabel.setText("Стул");
            stoolFormBox.setVisible(true);
        }
    }

    @Override
    public void load(Appearance appearance) {
        // Only stores the reference; no control is changed by this call.
        this.appearance = appearance;
    }

    @Override
    public void reset() {
        // Syncs the dependent controls first, then loads the local status models when that tab
        // exists, and finally fills in defaults: 76 for both heart rate and pulse and 120/80 for
        // blood pressure. Temperature is left as it was, so an empty temperature field keeps that
        // sentence out of getTitle.
        updateFieldStates();

        if (hasLocalStatus()) {
            localStatusPanel.loadModels();
        }
        LoginSession.getInstance();
        heartRateField.setText("76");
        pulseField.setText("76");
        bloodPressureField.setText("120/80");
    }

    @Override
    public String getKind() {
        // Fixed kind label, meaning a diary with local status.
        return "Дневник с локальным статусом";
    }

    @Override
    public String getTitle() {

        // Sentences are built in form order, and each new one starts with '. ', which closes the
        // previous one. With the default first items selected, an empty temperature and the reset
        // vitals, the text begins 'Общее состояние удовлетворительное. Жалобы прежние. Кожные
        // покровы чистые, обычной окраски. Видимые слизистые розовые. В легких дыхание
        // везикулярное, симметричное, хрипов нет'.
        StringBuilder sb = new StringBuilder();

        sb.append("Общее состояние ");
        sb.append(generalStatusBox.getSelectedItem());
        // Mirrors updateFieldStates: index 1 appends the typed text after 'на', and the other two
        // indices append fixed phrases. If no item is selected, the complaints sentence is left
        // out entirely.
        if (complaintsKindBox.getSelectedIndex() == 0) { // если жалобы "прежние"
            sb.append(". Жалобы прежние");
        } else if (complaintsKindBox.getSelectedIndex() == 1) { // "на"
            sb.append(". Жалобы на ");
            sb.append(complaintsTextField.getText());
        } else if (complaintsKindBox.getSelectedIndex() == 2) { // нет
            sb.append(". Жалоб нет");
        }

        // Temperature is optional: an empty field skips the whole sentence, while '36.6' gives '.
        // Температура тела 36.6 °C'. This test does not trim, so a field holding only spaces still
        // adds the sentence.
        if (!temperatureField.getText().isEmpty()) {
            sb.append(". Температура тела ").append(temperatureField.getText()).append(" °C");
        }

        sb.append(". Кожные покровы ");
        sb.append(skinCoverBox.getSelectedItem());
        sb.append(", ");
        sb.append(skinColorBox.getSelectedItem());
        sb.append(". Видимые слизистые ");
        sb.append(mucousMembranesBox.getSelectedItem());
        sb.append(". В легких дыхание ");
        sb.append(breathingTypeBox.getSelectedItem());
        sb.append(", ");
        sb.append(breathingSymmetryBox.getSelectedItem());
        sb.append(", ");
        sb.append(breathingRalesBox.getSelectedItem());
        sb.append(". Тоны сердца ");
        sb.append(heartTonesBox.getSelectedItem());
        sb.append(", ");
        sb.append(heartRhythmBox.getSelectedItem());
        // Unlike temperature and blood pressure, heart rate and pulse are appended without any
        // check. After reset this gives 'ЧСС 76 уд. в мин. Пульс 76 уд. в мин. ритмичный,
        // удовлетворительных свойств. '.
        sb.append(". ЧСС ");
        sb.append(heartRateField.getText());
        sb.append(" уд. в мин. Пульс ");
        sb.append(pulseField.getText());
        sb.append(" уд. в мин. ");
        sb.append(pulseRhythmBox.getSelectedItem());
        sb.append(", ");
        sb.append(pulseFillingBox.getSelectedItem());
        sb.append(". ");

        // Blood pressure is tested after trim, so a blank or space-only field drops the sentence.
        // '120/80' gives 'Артериальное давление 120/80 мм. рт. ст. ', and either way 'Язык' then
        // follows a space.
        if (!bloodPressureField.getText().trim().isEmpty()) {
            sb.append("Артериальное давление ");
            sb.append(bloodPressureField.getText());
            sb.append(" мм. рт. ст. ");
        }

        sb.append("Язык ");
        sb.append(tongueCoatingBox.getSelectedItem());
        sb.append(", ");
        sb.append(tongueMoistureBox.getSelectedItem());
        sb.append(". Живот ");
        sb.append(stomachBloatingBox.getSelectedItem());
        sb.append(", ");
        sb.append(abdomenTensionBox.getSelectedItem());

        // The emptiness test looks at the raw text while the appended text is trimmed. The note
        // lands directly after the tension item, as in 'напряжен справа', before the comma that
        // introduces the pain item.
        if (!abdomenNoteField.getText().isEmpty()) {
            sb.append(" ");
            sb.append(abdomenNoteField.getText().trim());
        }

        sb.append(", ");
        sb.append(abdomenPainBox.getSelectedItem());

        // Disabling a field in updateFieldStates does not clear it, so text typed while the field
        // was enabled is still appended here after the pain item.
        if (!abdomenDetailsField.getText().isEmpty()) {
            sb.append(" ");
            sb.append(abdomenDetailsField.getText().trim());
        }

        // Same index order as updateFieldStates. Index 0 writes a fixed negative sentence without
        // the note, and indices 2 and 1 each append the note text as it stands, with no emptiness
        // check.
        if (peritoneumBox.getSelectedIndex() == 0) {  // нет
            sb.append(". Симптомы раздражения брюшины не определяются");
        } else if (peritoneumBox.getSelectedIndex() == 2) { // сомнительные
            sb.append(". Симптомы раздражения брюшины сомнительные ");
            sb.append(peritoneumNoteField.getText());
        } else if (peritoneumBox.getSelectedIndex() == 1) { // определяется
            sb.append(". Определяются симптомы раздражения брюшины  ");
            sb.append(peritoneumNoteField.getText());
        }

        // The liver, its edge and the Pasternacki symptom sentences are always written, each from
        // its combo's current item, for example '. Печень + 2 см'.
        sb.append(". Печень ");
        sb.append(liverEdgeBox.getSelectedItem());
        sb.append(". Край печени ");
        sb.append(liverBorderConsistencyBox.getSelectedItem());
        sb.append(", ");
        sb.append(liverBorderSharpnessBox.getSelectedItem());
        sb.append(". Симптом Пастернацкого  ");
        sb.append(pasternackBox.getSelectedItem());

        // Uses the same prefix test as updateFieldStates. 'не было' yields '. Стула не было' and
        // skips stoolFormBox, which is hidden in that case. Any other item yields frequency and
        // form together, for example '. Стул  регулярный, оформленный'.
        if (stoolFrequencyBox.getSelectedItem().toString().startsWith("не было")) {
            sb.append(". Стула не было");
        } else {
            sb.append(". Стул  ");
            sb.append(stoolFrequencyBox.getSelectedItem());
            sb.append(", ");
            sb.append(stoolFormBox.getSelectedItem());
        }
        sb.append(". Мочеиспускание  ");
        sb.append(urinationTypeBox.getSelectedItem());
        sb.append(", ");
        sb.append(urinationAbnormalityBox.getSelectedItem());
        sb.append(". ");

        // Only the first item 'нет' starts with this prefix and yields 'Отеков нет.'. Any other
        // item, such as 'отеки стоп', yields 'Отмечаются отеки стоп. '.
        if (oedemaBox.getSelectedItem().toString().startsWith("нет")) {
            sb.append("Отеков нет.");
        } else {
            sb.append("Отмечаются ");
            sb.append(oedemaBox.getSelectedItem()).append(". ");
        }

        // One '<br/>' always ends the general part. Non-empty local status text adds a second one,
        // so the status starts after a blank line and is followed by its own '<br/>'. With no
        // status text, the string ends in that single '<br/>' before it goes through
        // CaseHistoryUtil.stripTrailingBr.
        sb.append("<br/>");
        // The guard keeps forms without the local status tab from asking the panel for text; in
        // that case the empty string skips the status block.
        String statusText = hasLocalStatus() ? localStatusPanel.buildStatusText() : "";
        if (!statusText.isEmpty()) {
            sb.append("<br/>");
            sb.append(statusText);
            sb.append("<br/>");
        }
        return CaseHistoryUtil.stripTrailingBr(sb.toString());
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Every control is created first and only then configured and placed, each with an
        // AbsoluteLayout pixel constraint; a width or height of -1 lets the component use its
        // preferred size.
        popupCopy = new PopupCopy();
        tabbedPane = new JTabbedPane();
        generalTabPanel = new JPanel();
        heartRateField = new JTextField();
        mucousLabel = new JLabel();
        complaintsLabel = new JLabel();
        breathingSymmetryBox = new JComboBox<>();
        skinColorBox = new JComboBox<>();
        mucousMembranesBox = new JComboBox<>();
        skinLabel = new JLabel();
        skinCoverBox = new JComboBox<>();
        heartRateUnitLabel = new JLabel();
        generalStatusBox = new JComboBox<>();
        breathingRalesBox = new JComboBox<>();
        heartRhythmBox = new JComboBox<>();
        breathingLabel = new JLabel();
        breathingTypeBox = new JComboBox<>();
        heartTonesBox = new JComboBox<>();
        heartTonesLabel = new JLabel();
        heartRateLabel = new JLabel();
        pulseField = new JTextField();
        pulseUnitLabel = new JLabel();
        pulseLabel = new JLabel();
        pulseRhythmBox = new JComboBox<>();
        pulseFillingBox = new JComboBox<>();
        complaintsTextField = new JTextField();
        generalStateLabel = new JLabel();
        complaintsKindBox = new JComboBox<>();
        bloodPressureUnitLabel = new JLabel();
        bloodPressureLabel = new JLabel();
        bloodPressureField = new JTextField();
        abdomenDetailsField = new JTextField();
        tongueMoistureBox = new JComboBox<>();
        tongueCoatingBox = new JComboBox<>();
        tongueLabel1 = new JLabel();
        abdomenPainBox = new JComboBox<>();
        stomachBloatingBox = new JComboBox<>();
        abdomenLabel1 = new JLabel();
        abdomenTensionBox = new JComboBox<>();
        abdomenNoteField = new JTextField();
        liverBorderSharpnessBox = new JComboBox<>();
        liverEdgeLabel = new JLabel();
        liverBorderConsistencyBox = new JComboBox<>();
        liverLabel = new JLabel();
        liverEdgeBox = new JComboBox<>();
        peritoneumLabel = new JLabel();
        peritoneumBox = new JComboBox<>();
        peritoneumNoteField = new JTextField();
        pasternackBox = new JComboBox<>();
        stoolFormBox = new JComboBox<>();
        oedemaLabel = new JLabel();
        oedemaBox = new JComboBox<>();
        urinationTypeBox = new JComboBox<>();
        urinationAbnormalityLabel = new JLabel();
        urinationAbnormalityBox = new JComboBox<>();
        pasternackLabel = new JLabel();
        stoolFrequencyBox = new JComboBox<>();
        stoolLabel = new JLabel();
        temperatureLabel = new JLabel();
        temperatureField = new JTextField();
        temperatureUnitLabel = new JLabel();
        localStatusTabPanel = new JPanel();
        localStatusPanel = new StatusPanel2();

        // The panel is fixed at 700x570, while the tabbed pane added at the end occupies 700x550
        // from the top-left corner.
        setMinimumSize(new Dimension(700, 570));
        setPreferredSize(new Dimension(700, 570));
        setLayout(new AbsoluteLayout());

        tabbedPane.setFont(new Font("Tahoma", 0, 12));

        generalTabPanel.setLayout(new AbsoluteLayout());

        heartRateField.setFont(new Font("Tahoma", 0, 12));
        heartRateField.setComponentPopupMenu(popupCopy);
        // setName gives each control a string key that other code can read back through getName;
        // the text itself comes only from getText in getTitle.
        heartRateField.setName("HEART_COUNT");
        generalTabPanel.add(heartRateField, new AbsoluteConstraints(470, 150, 40, -1));

        mucousLabel.setFont(new Font("Tahoma", 0, 12));
        mucousLabel.setText("Видимые слизистые");
        generalTabPanel.add(mucousLabel, new AbsoluteConstraints(440, 80, 130, 20));

        complaintsLabel.setFont(new Font("Tahoma", 0, 12));
        complaintsLabel.setText("Жалобы");
        generalTabPanel.add(complaintsLabel, new AbsoluteConstraints(10, 40, 70, 20));

        breathingSymmetryBox.setFont(new Font("Tahoma", 0, 12));
        breathingSymmetryBox.setModel(new DefaultComboBoxModel<>(new String[]{"симметричное", "ослаблено в нижних отделах", "ослаблено в нижних отделах слева", "ослаблено в нижних отделах справа", "равномерно ослаблено с двух сторон", "ослаблено слева", "ослаблено справа"}));
        breathingSymmetryBox.setName("BREATH2");
        generalTabPanel.add(breathingSymmetryBox, new AbsoluteConstraints(240, 110, 270, 21));

        skinColorBox.setFont(new Font("Tahoma", 0, 12));
        skinColorBox.setModel(new DefaultComboBoxModel<>(new String[]{"обычной окраски", "бледно-розовые", "бледные", "субиктерические", "иктерические", "акроцианоз", "диффузный цианоз"}));
        skinColorBox.setName("SKIN2");
        generalTabPanel.add(skinColorBox, new AbsoluteConstraints(230, 80, 150, 21));

        mucousMembranesBox.setFont(new Font("Tahoma", 0, 12));
        mucousMembranesBox.setModel(new DefaultComboBoxModel<>(new String[]{"розовые", "бледно-розовые", "бледные", "субиктерические", "иктерические"}));
        mucousMembranesBox.setName("MUCOUS");
        generalTabPanel.add(mucousMembranesBox, new AbsoluteConstraints(570, 80, 120, 21));

        skinLabel.setFont(new Font("Tahoma", 0, 12));
        skinLabel.setText("Кожные покровы");
        generalTabPanel.add(skinLabel, new AbsoluteConstraints(10, 80, 100, 20));

        skinCoverBox.setFont(new Font("Tahoma", 0, 12));
        skinCoverBox.setModel(new DefaultComboBoxModel<>(new String[]{"чистые", "покрыты сыпью"}));
        skinCoverBox.setName("SKIN1");
        generalTabPanel.add(skinCoverBox, new AbsoluteConstraints(120, 80, 100, 21));

        heartRateUnitLabel.setFont(new Font("Tahoma", 0, 12));
        heartRateUnitLabel.setText("уд. в мин");
        generalTabPanel.add(heartRateUnitLabel, new AbsoluteConstraints(520, 150, 60, 20));

        generalStatusBox.setFont(new Font("Tahoma", 0, 12));
        generalStatusBox.setModel(new DefaultComboBoxModel<>(new String[]{"удовлетворительное", "ближе к удовлетворительному", "средней тяжести", "тяжелое", "крайне тяжелое", "агональное"}));
        generalStatusBox.setName("STATUS");
        generalTabPanel.add(generalStatusBox, new AbsoluteConstraints(130, 10, 290, 21));

        breathingRalesBox.setFont(new Font("Tahoma", 0, 12));
        breathingRalesBox.setModel(new DefaultComboBoxModel<>(new String[]{"хрипов нет", "единичные сухие хрипы", "рассеяные сухие хрипы", "единичные влажные хрипы", "рассеяные влажные хрипы", "влажные хрипы"}));
        breathingRalesBox.setName("BREATH3");
        generalTabPanel.add(breathingRalesBox, new AbsoluteConstraints(520, 110, 170, 21));

        heartRhythmBox.setFont(new Font("Tahoma", 0, 12));
        heartRhythmBox.setModel(new DefaultComboBoxModel<>(new String[]{"ритмичные", "аритмичные"}));
        heartRhythmBox.setName("HEART2");
        generalTabPanel.add(heartRhythmBox, new AbsoluteConstraints(250, 150, 150, 21));

        breathingLabel.setFont(new Font("Tahoma", 0, 12));
        breathingLabel.setText("Дыхание");
        generalTabPanel.add(breathingLabel, new AbsoluteConstraints(10, 110, 70, 20));

        breathingTypeBox.setFont(new Font("Tahoma", 0, 12));
        breathingTypeBox.setModel(new DefaultComboBoxModel<>(new String[]{"везикулярное", "жесткое"}));
        breathingTypeBox.setName("BREATH1");
        generalTabPanel.add(breathingTypeBox, new AbsoluteConstraints(70, 110, 160, 21));

        heartTonesBox.setFont(new Font("Tahoma", 0, 12));
        heartTonesBox.setModel(new DefaultComboBoxModel<>(new String[]{"ясные", "приглушены", "глухие"}));
        heartTonesBox.setName("HEART1");
        generalTabPanel.add(heartTonesBox, new AbsoluteConstraints(100, 150, 140, 21));

        heartTonesLabel.setFont(new Font("Tahoma", 0, 12));
        heartTonesLabel.setText("Тоны сердца");
        generalTabPanel.add(heartTonesLabel, new AbsoluteConstraints(10, 150, 90, 20));

        heartRateLabel.setFont(new Font("Tahoma", 0, 12));
        heartRateLabel.setText("ЧСС");
        generalTabPanel.add(heartRateLabel, new AbsoluteConstraints(440, 150, 30, 20));

        pulseField.setFont(new Font("Tahoma", 0, 12));
        pulseField.setComponentPopupMenu(popupCopy);
        pulseField.setName("PULS");
        generalTabPanel.add(pulseField, new AbsoluteConstraints(50, 180, 40, -1));

        pulseUnitLabel.setFont(new Font("Tahoma", 0, 12));
        pulseUnitLabel.setText("уд. в мин");
        generalTabPanel.add(pulseUnitLabel, new AbsoluteConstraints(100, 180, 60, 20));

        pulseLabel.setFont(new Font("Tahoma", 0, 12));
        pulseLabel.setText("Пульс");
        generalTabPanel.add(pulseLabel, new AbsoluteConstraints(10, 180, 40, 20));

        pulseRhythmBox.setFont(new Font("Tahoma", 0, 12));
        pulseRhythmBox.setModel(new DefaultComboBoxModel<>(new String[]{"ритмичный", "аритмичный"}));
        pulseRhythmBox.setName("PULS1");
        generalTabPanel.add(pulseRhythmBox, new AbsoluteConstraints(170, 180, 120, 21));

        pulseFillingBox.setFont(new Font("Tahoma", 0, 12));
        pulseFillingBox.setModel(new DefaultComboBoxModel<>(new String[]{"удовлетворительных свойств", "слабого наполнения", "нитевидный"}));
        pulseFillingBox.setName("PULS2");
        generalTabPanel.add(pulseFillingBox, new AbsoluteConstraints(300, 180, 200, 21));

        complaintsTextField.setFont(new Font("Tahoma", 0, 12));
        complaintsTextField.setComponentPopupMenu(popupCopy);
        complaintsTextField.setName("TXT_COMPLAINTS");
        generalTabPanel.add(complaintsTextField, new AbsoluteConstraints(160, 40, 530, -1));

        generalStateLabel.setFont(new Font("Tahoma", 0, 12));
        generalStateLabel.setText("Общее состояние");
        generalTabPanel.add(generalStateLabel, new AbsoluteConstraints(10, 10, 160, 20));

        complaintsKindBox.setFont(new Font("Tahoma", 0, 12));
        // This item order is relied on: updateFieldStates and getTitle test indices 0, 1 and 2 of
        // this model, so inserting or reordering items changes both the enabled state of the
        // complaints field and the generated sentence.
        complaintsKindBox.setModel(new DefaultComboBoxModel<>(new String[]{"прежние", "на", "нет"}));
        complaintsKindBox.setName("CMB_COMPLAINTS");
        generalTabPanel.add(complaintsKindBox, new AbsoluteConstraints(70, 40, 80, 21));

        bloodPressureUnitLabel.setFont(new Font("Tahoma", 0, 12));
        bloodPressureUnitLabel.setText("мм. рт. ст.");
        generalTabPanel.add(bloodPressureUnitLabel, new AbsoluteConstraints(620, 180, 70, 20));

        bloodPressureLabel.setFont(new Font("Tahoma", 0, 12));
        bloodPressureLabel.setText("АД");
        generalTabPanel.add(bloodPressureLabel, new AbsoluteConstraints(520, 180, 20, 20));

        bloodPressureField.setFont(new Font("Tahoma", 0, 12));
        bloodPressureField.setComponentPopupMenu(popupCopy);
        bloodPressureField.setName("HEART_COUNT");
        generalTabPanel.add(bloodPressureField, new AbsoluteConstraints(540, 180, 70, -1));

        abdomenDetailsField.setFont(new Font("Tahoma", 0, 12));
        abdomenDetailsField.setComponentPopupMenu(popupCopy);
        abdomenDetailsField.setName("ABDOMEN5");
        generalTabPanel.add(abdomenDetailsField, new AbsoluteConstraints(230, 270, 460, -1));

        tongueMoistureBox.setFont(new Font("Tahoma", 0, 12));
        tongueMoistureBox.setModel(new DefaultComboBoxModel<>(new String[]{"влажный", "суховат", "сухой"}));
        tongueMoistureBox.setName("TONGUE2");
        generalTabPanel.add(tongueMoistureBox, new AbsoluteConstraints(220, 210, 130, -1));

        tongueCoatingBox.setFont(new Font("Tahoma", 0, 12));
        tongueCoatingBox.setModel(new DefaultComboBoxModel<>(new String[]{"чистый", "обложен белым налетом", "обложен желтым налетом", "обложен коричневым налетом"}));
        tongueCoatingBox.setName("TONGUE1");
        generalTabPanel.add(tongueCoatingBox, new AbsoluteConstraints(50, 210, 160, -1));

        tongueLabel1.setFont(new Font("Tahoma", 0, 12));
        tongueLabel1.setText("Язык");
        generalTabPanel.add(tongueLabel1, new AbsoluteConstraints(10, 210, 50, 20));

        abdomenPainBox.setFont(new Font("Tahoma", 0, 12));
        // updateFieldStates enables abdomenDetailsField only at index 1, so 'болезненный' must
        // stay second.
        abdomenPainBox.setModel(new DefaultComboBoxModel<>(new String[]{"безболезненный", "болезненный"}));
        abdomenPainBox.setName("ABDOMEN4");
        generalTabPanel.add(abdomenPainBox, new AbsoluteConstraints(50, 270, 170, 21));

        stomachBloatingBox.setFont(new Font("Tahoma", 0, 12));
        stomachBloatingBox.setModel(new DefaultComboBoxModel<>(new String[]{"не вздут", "вздут"}));
        stomachBloatingBox.setName("ABDOMEN1");
        generalTabPanel.add(stomachBloatingBox, new AbsoluteConstraints(60, 240, 90, 21));

        abdomenLabel1.setFont(new Font("Tahoma", 0, 12));
        abdomenLabel1.setText("Живот");
        generalTabPanel.add(abdomenLabel1, new AbsoluteConstraints(10, 240, 50, 20));

        abdomenTensionBox.setFont(new Font("Tahoma", 0, 12));
        // updateFieldStates enables abdomenNoteField only at index 1, so 'напряжен' must stay
        // second.
        abdomenTensionBox.setModel(new DefaultComboBoxModel<>(new String[]{"мягкий", "напряжен"}));
        abdomenTensionBox.setName("ABDOMEN2");
        generalTabPanel.add(abdomenTensionBox, new AbsoluteConstraints(160, 240, 100, 21));

        abdomenNoteField.setFont(new Font("Tahoma", 0, 12));
        abdomenNoteField.setComponentPopupMenu(popupCopy);
        abdomenNoteField.setName("ABDOMEN3");
        generalTabPanel.add(abdomenNoteField, new AbsoluteConstraints(270, 240, 420, -1));

        liverBorderSharpnessBox.setFont(new Font("Tahoma", 0, 12));
        liverBorderSharpnessBox.setModel(new DefaultComboBoxModel<>(new String[]{"безболезненный", "болезненный", "резко болезненный"}));
        liverBorderSharpnessBox.setName("LIVER_BORDER2");
        generalTabPanel.add(liverBorderSharpnessBox, new AbsoluteConstraints(530, 330, 160, 21));

        liverEdgeLabel.setFont(new Font("Tahoma", 0, 12));
        liverEdgeLabel.setText("Край");
        generalTabPanel.add(liverEdgeLabel, new AbsoluteConstraints(230, 330, 50, 20));

        liverBorderConsistencyBox.setFont(new Font("Tahoma", 0, 12));
        liverBorderConsistencyBox.setModel(new DefaultComboBoxModel<>(new String[]{"плотно-эластической консистенции", "бугристый", "мягко-эластической консистенции"}));
        liverBorderConsistencyBox.setName("LIVER_BORDER1");
        generalTabPanel.add(liverBorderConsistencyBox, new AbsoluteConstraints(270, 330, 250, 21));

        liverLabel.setFont(new Font("Tahoma", 0, 12));
        liverLabel.setText("Печень");
        generalTabPanel.add(liverLabel, new AbsoluteConstraints(10, 330, 50, 20));

        liverEdgeBox.setFont(new Font("Tahoma", 0, 12));
        // Items are written verbatim after 'Печень', so the spacing of each entry shows up
        // unchanged in the text.
        liverEdgeBox.setModel(new DefaultComboBoxModel<>(new String[]{"по краю реберной дуги", "+ 1 см", "+ 2 см", "+ 3 см", "+ 4 см", "+ 5 см", "+ 6 см", "+ 7 см", "+8 см"}));
        liverEdgeBox.setName("HEPAR");
        generalTabPanel.add(liverEdgeBox, new AbsoluteConstraints(60, 330, 160, 21));

        peritoneumLabel.setFont(new Font("Tahoma", 0, 12));
        peritoneumLabel.setText("Симптомы раздражения брюшины");
        generalTabPanel.add(peritoneumLabel, new AbsoluteConstraints(10, 300, 210, 20));

        peritoneumBox.setFont(new Font("Tahoma", 0, 12));
        // Indices 0 'нет', 1 'определяются' and 2 'сомнительные' are tested in both
        // updateFieldStates and getTitle, so the order cannot change without editing both methods.
        peritoneumBox.setModel(new DefaultComboBoxModel<>(new String[]{"нет", "определяются", "сомнительные"}));
        peritoneumBox.setName("PERITONEUM1");
        generalTabPanel.add(peritoneumBox, new AbsoluteConstraints(210, 300, -1, -1));

        peritoneumNoteField.setFont(new Font("Tahoma", 0, 12));
        peritoneumNoteField.setComponentPopupMenu(popupCopy);
        peritoneumNoteField.setName("PERITONEUM2");
        generalTabPanel.add(peritoneumNoteField, new AbsoluteConstraints(330, 300, 360, -1));

        pasternackBox.setFont(new Font("Tahoma", 0, 12));
        pasternackBox.setModel(new DefaultComboBoxModel<>(new String[]{"отрицательный с обеих сторон", "положительный слева", "положительный справа", "положительный с обеих сторон"}));
        pasternackBox.setName("PASTERNAC");
        generalTabPanel.add(pasternackBox, new AbsoluteConstraints(160, 370, 220, -1));

        stoolFormBox.setFont(new Font("Tahoma", 0, 12));
        stoolFormBox.setModel(new DefaultComboBoxModel<>(new String[]{"оформленный", "жидкий", "кашицеобразный"}));
        stoolFormBox.setName("STOOL1");
        generalTabPanel.add(stoolFormBox, new AbsoluteConstraints(180, 400, 110, -1));

        oedemaLabel.setFont(new Font("Tahoma", 0, 12));
        oedemaLabel.setText("Отеки");
        generalTabPanel.add(oedemaLabel, new AbsoluteConstraints(10, 440, 50, 20));

        oedemaBox.setFont(new Font("Tahoma", 0, 12));
        // Tested by the 'нет' prefix rather than by index, so only the wording of the items
        // matters: any item starting with 'нет' would also read as no oedema.
        oedemaBox.setModel(new DefaultComboBoxModel<>(new String[]{"нет", "отеки стоп", "отеки стоп, голеней", "отеки стоп, голеней, бедер"}));
        oedemaBox.setName("OEDEMA");
        generalTabPanel.add(oedemaBox, new AbsoluteConstraints(60, 440, 190, 21));

        urinationTypeBox.setFont(new Font("Tahoma", 0, 12));
        urinationTypeBox.setModel(new DefaultComboBoxModel<>(new String[]{"свободное", "затрудненное", "по каплям"}));
        urinationTypeBox.setName("URINATION1");
        generalTabPanel.add(urinationTypeBox, new AbsoluteConstraints(410, 400, 110, 21));

        urinationAbnormalityLabel.setFont(new Font("Tahoma", 0, 12));
        urinationAbnormalityLabel.setText("Мочеиспускание");
        generalTabPanel.add(urinationAbnormalityLabel, new AbsoluteConstraints(310, 400, 120, 20));

        urinationAbnormalityBox.setFont(new Font("Tahoma", 0, 12));
        urinationAbnormalityBox.setModel(new DefaultComboBoxModel<>(new String[]{"безболезненное", "с резями", "с кровью"}));
        urinationAbnormalityBox.setName("URINATION2");
        generalTabPanel.add(urinationAbnormalityBox, new AbsoluteConstraints(530, 400, 160, -1));

        pasternackLabel.setFont(new Font("Tahoma", 0, 12));
        pasternackLabel.setText("Симптом Пастернацкого");
        generalTabPanel.add(pasternackLabel, new AbsoluteConstraints(10, 370, 150, 20));

        stoolFrequencyBox.setFont(new Font("Tahoma", 0, 12));
        // 'не было' is matched by prefix in both updateFieldStates and getTitle; renaming it would
        // stop the form box from hiding and change the stool sentence.
        stoolFrequencyBox.setModel(new DefaultComboBoxModel<>(new String[]{"регулярный", "нерегулярный", "частый", "раз в несколько дней", "не было"}));
        stoolFrequencyBox.setName("STOOL2");
        generalTabPanel.add(stoolFrequencyBox, new AbsoluteConstraints(60, 400, 110, -1));

        stoolLabel.setFont(new Font("Tahoma", 0, 12));
        stoolLabel.setText("Стул");
        generalTabPanel.add(stoolLabel, new AbsoluteConstraints(10, 400, 50, 20));

        temperatureLabel.setFont(new Font("Tahoma", 0, 12));
        temperatureLabel.setText("Температура тела");
        generalTabPanel.add(temperatureLabel, new AbsoluteConstraints(500, 10, 120, 20));

        temperatureField.setFont(new Font("Tahoma", 0, 12));
        generalTabPanel.add(temperatureField, new AbsoluteConstraints(620, 10, 40, -1));

        temperatureUnitLabel.setFont(new Font("Tahoma", 0, 12));
        temperatureUnitLabel.setText("°C");
        generalTabPanel.add(temperatureUnitLabel, new AbsoluteConstraints(670, 10, 20, 20));

        // The general tab is always added first. The local status tab is built in every case but
        // attached only when hasLocalStatus returns true, so with false the panel exists without
        // being shown.
        tabbedPane.addTab("Настоящее состояние", generalTabPanel);

        localStatusTabPanel.setLayout(new AbsoluteLayout());
        localStatusTabPanel.add(localStatusPanel, new AbsoluteConstraints(10, 0, -1, -1));

        if (hasLocalStatus()) {
            tabbedPane.addTab("Локальный статус", localStatusTabPanel);
        }

        // The tabbed pane covers the top 700x550 area of this panel.
        add(tabbedPane, new AbsoluteConstraints(0, 0, 700, 550));
    }


    /**
     * Ignores the event and recomputes every dependent control. Swing sends a DESELECTED and a
     * SELECTED ItemEvent for one change, so this runs twice, which is harmless because
     * updateFieldStates depends only on the current selections. Unlike the other handlers, this
     * one is not final, so a subclass can override it.
     */
    void onComplaintsChanged(ItemEvent evt) {
        updateFieldStates();
    }


    /**
     * Runs the same full refresh, so the pain details field follows index 1 of abdomenPainBox; as
     * a final method it cannot be overridden.
     */
    final void onAbdomenPainChanged(ItemEvent evt) {
        updateFieldStates();
    }


    /**
     * Full refresh again; the tension note field follows index 1 of abdomenTensionBox.
     */
    final void onAbdomenTensionChanged(ItemEvent evt) {    
        updateFieldStates();
    } 


    /**
     * Full refresh; the peritoneum note field is disabled only at index 0.
     */
    final void onPeritoneumChanged(ItemEvent evt) {  
        updateFieldStates();
    }


    /**
     * Full refresh even though no control depends on the oedema selection; the oedema sentence is
     * decided only in getTitle.
     */
    final void onOedemaChanged(ItemEvent evt) {   
        updateFieldStates();
    }


    /**
     * Full refresh, which hides or shows stoolFormBox and relabels the stool label according to
     * the 'не было' prefix.
     */
    final void onStoolChanged(ItemEvent evt) {
        updateFieldStates();
    }
}
