/*
 * Builds its own components in initComponents, then serves as an ItemPanel: load keeps the visit's
 * Appearance, reset re-syncs which detail fields are editable, getKind names the tab and getTitle
 * turns the current entries into an HTML fragment with bold headings and <br/> breaks. The check
 * boxes and the two diagnosis fields send their events to handlers in this class, which keep the
 * enabled states and the diagnosis text in step with what was entered.
 */
package unnamed;

import casehistory.entity.Appearance;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.PopupCopy;

/**
 * Template of the initial examination built from the anamnesis: the history of the disease, five
 * points of the life history, each with its own detail field enabled by a check box, and the
 * preliminary diagnosis with its ICD code. Leaving the code field fills the diagnosis text for the
 * code, as the visit page does.
 */
public class AnamnesisTab extends JPanel implements ItemPanel {

    private Appearance appearance;
    private final Dialog owner;

    private JTextArea morbiArea;
    private JCheckBox[] vitaeChecks;
    private JTextField[] vitaeFields;
    private IcdCodeField codeField;
    private JTextField diagnosisField;
    private PopupCopy popupCopy;

    /**
     * Labels of the five life-history points; index i ties each label to vitaeChecks[i],
     * vitaeFields[i] and its phrase in getTitle, and the array length sizes both arrays.
     */
    private static final String[] VITAE = {"Перенесенные заболевания", "Операции", "Травмы",
        "Аллергические реакции", "Вредные привычки"};

    /**
     * initComponents runs before owner is assigned, so nothing built there can rely on the dialog.
     */
    public AnamnesisTab(Dialog owner) {
        initComponents();
        this.owner = owner;
    }

    /**
     * A detail field is enabled only while its check box is checked; getTitle reads only those.
     */
    private void updateFieldStates() {
        // Both arrays are sized from VITAE in initComponents, so they have the same length.
        for (int i = 0; i < vitaeChecks.length; i++) {
            vitaeFields[i].setEnabled(vitaeChecks[i].isSelected());
        }
    }

    @Override
    public void load(Appearance appearance) {
        // Only keeps the reference; the fields are not filled from it here.
        this.appearance = appearance;
    }

    @Override
    public void reset() {
        // Typed text and box states are kept; only which detail fields are editable is brought
        // back in line with the boxes.
        updateFieldStates();
    }

    @Override
    public String getKind() {
        return "Анамнез";
    }

    /**
     * An unchecked point reads "отрицает"; a checked one with no detail is left out.
     */
    @Override
    public String getTitle() {
        StringBuilder sb = new StringBuilder();
        // Text is trimmed before the test, so a whitespace-only area adds no line.
        if (!morbiArea.getText().trim().isEmpty()) {
            sb.append("<b>Анамнез заболевания:</b> ").append(morbiArea.getText().trim()).append("<br/>");
        }
        // The life-history heading is always written, so with every box checked and every detail
        // empty the result still holds the heading alone.
        sb.append("<b>Анамнез жизни:</b> ");
        for (int i = 0; i < vitaeChecks.length; i++) {
            if (!vitaeChecks[i].isSelected()) {
                // Text left in the disabled field of an unchecked point is ignored.
                sb.append(VITAE[i]).append(" отрицает. ");
            } else if (!vitaeFields[i].getText().trim().isEmpty()) {
                sb.append(VITAE[i]).append(": ").append(vitaeFields[i].getText().trim()).append(". ");
            }
        }
        sb.append("<br/>");
        // The diagnosis line appears only with diagnosis text, and the code is appended untrimmed
        // in brackets: "Острый аппендицит" with code K35 gives "<b>Предварительный диагноз:</b>
        // Острый аппендицит (K35)<br/>", while a code with no text is dropped.
        if (!diagnosisField.getText().trim().isEmpty()) {
            sb.append("<b>Предварительный диагноз:</b> ").append(diagnosisField.getText().trim());
            if (!codeField.getText().isEmpty()) {
                sb.append(" (").append(codeField.getText()).append(")");
            }
            sb.append("<br/>");
        }
        return CaseHistoryUtil.stripTrailingBr(sb.toString());
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    private void initComponents() {
        // One popup menu serves the disease-history area, every detail field and the diagnosis
        // field.
        popupCopy = new PopupCopy();
        morbiArea = new JTextArea();
        vitaeChecks = new JCheckBox[VITAE.length];
        vitaeFields = new JTextField[VITAE.length];
        codeField = new IcdCodeField();
        diagnosisField = new JTextField();
        JLabel morbiLabel = new JLabel();
        JLabel vitaeLabel = new JLabel();
        JLabel diagnosisLabel = new JLabel();
        JScrollPane scrollPane = new JScrollPane();

        setMinimumSize(new Dimension(700, 570));
        setPreferredSize(new Dimension(700, 570));
        setLayout(new AbsoluteLayout());

        morbiLabel.setFont(new Font("Tahoma", 0, 12));
        morbiLabel.setText("Анамнез заболевания");
        add(morbiLabel, new AbsoluteConstraints(10, 10, 300, 20));

        morbiArea.setFont(new Font("Tahoma", 0, 12));
        morbiArea.setLineWrap(true);
        morbiArea.setWrapStyleWord(true);
        morbiArea.setComponentPopupMenu(popupCopy);
        scrollPane.setViewportView(morbiArea);
        add(scrollPane, new AbsoluteConstraints(10, 35, 680, 120));

        vitaeLabel.setFont(new Font("Tahoma", 0, 12));
        vitaeLabel.setText("Анамнез жизни");
        add(vitaeLabel, new AbsoluteConstraints(10, 170, 300, 20));

        // Row i sits at y = 195 + 30 i, so the five rows run from 195 to 315 and the diagnosis
        // label at 355 clears the last one; each field spans x 220 to 690, the right edge of the
        // scroll pane above. A width or height of -1 lets the component keep its preferred size.
        for (int i = 0; i < VITAE.length; i++) {
            vitaeChecks[i] = new JCheckBox(VITAE[i]);
            vitaeChecks[i].setFont(new Font("Tahoma", 0, 12));
            add(vitaeChecks[i], new AbsoluteConstraints(10, 195 + i * 30, 200, -1));
            vitaeFields[i] = new JTextField();
            vitaeFields[i].setFont(new Font("Tahoma", 0, 12));
            vitaeFields[i].setComponentPopupMenu(popupCopy);
            add(vitaeFields[i], new AbsoluteConstraints(220, 195 + i * 30, 470, -1));
        }
        // These listeners hook the five boxes, by index, to this panel, so VITAE must keep at
        // least five entries; the five handlers onCancel to onSave all do the same work,
        // updateFieldStates.
        vitaeChecks[0].addActionListener(new FormCancelListener(this));
        vitaeChecks[1].addActionListener(new FormCloseListener(this));
        vitaeChecks[2].addActionListener(new FormPrintListener(this));
        vitaeChecks[3].addActionListener(new FormResetListener(this));
        vitaeChecks[4].addActionListener(new FormSaveListener(this));

        diagnosisLabel.setFont(new Font("Tahoma", 0, 12));
        diagnosisLabel.setText("Предварительный диагноз");
        add(diagnosisLabel, new AbsoluteConstraints(10, 355, 300, 20));

        codeField.setFont(new Font("Tahoma", 0, 12));
        codeField.addFocusListener(new FormCodeFocusListener(this));
        add(codeField, new AbsoluteConstraints(10, 380, 70, -1));

        diagnosisField.setFont(new Font("Tahoma", 0, 12));
        diagnosisField.setComponentPopupMenu(popupCopy);
        diagnosisField.addFocusListener(new FormNameFocusListener(this));
        add(diagnosisField, new AbsoluteConstraints(90, 380, 600, -1));
    }

    /**
     * Each life-history check box handler re-applies the enabled states.
     */
    final void onCancel(ActionEvent evt) {
        updateFieldStates();
    }

    final void onClose(ActionEvent evt) {
        updateFieldStates();
    }

    final void onPrint(ActionEvent evt) {
        updateFieldStates();
    }

    final void onReset(ActionEvent evt) {
        updateFieldStates();
    }

    final void onSave(ActionEvent evt) {
        updateFieldStates();
    }

    /**
     * A known code replaces the diagnosis text with the name of the code; an unknown or partial
     * code leaves the text as typed.
     */
    final void onCodeFocusLost(FocusEvent evt) {
        // The lookup's result must not be null, since isEmpty is called on it.
        String name = DiagnosisPicker.getDiagnosisByCode(codeField.getText());
        if (!name.isEmpty()) {
            diagnosisField.setText(name);
        }
    }

    /**
     * The diagnosis text is kept trimmed and starting with a capital letter.
     */
    final void onNameFocusLost(FocusEvent evt) {
        // For example "  острый бронхит " becomes "Острый бронхит", and a blank field ends up
        // empty. Only the first character is upper-cased, using the default locale, and the rest
        // stays as typed.
        String text = diagnosisField.getText().trim();
        if (!text.isEmpty()) {
            text = text.substring(0, 1).toUpperCase() + text.substring(1);
        }
        diagnosisField.setText(text);
    }
}
