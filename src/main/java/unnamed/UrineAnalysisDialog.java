/*
 * Collects a general urine analysis in a modal dialog and turns the filled fields into one line of
 * text. clear resets the result and shows the dialog, and because the dialog is document-modal
 * that call blocks until the dialog is disposed. Pressing Готово runs onOkClicked, which requires
 * a date, builds the text with buildDescription and disposes the dialog. After that, getCode
 * returns the text, or null if the dialog was closed another way. getFormState and setCode hand
 * the whole dialog to FormStateSerializer to serialize or restore its state.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.SUtil;

public class UrineAnalysisDialog extends JDialog implements DocumentContract {

    private JButton okButton;

    private JLabel titleLabel;
    private JLabel colorLabel;
    private JLabel proteinLabel;
    private JLabel leukocytesLabel;
    private JLabel epitheliumLabel;
    private JLabel erythrocytesLabel;
    private JLabel cylindersLabel;
    private JLabel mucusLabel;
    private JLabel saltsLabel;
    private JLabel densityLabel;
    private JLabel transparencyLabel;

    private JSeparator separatorTop;
    private JSeparator separatorBottom;

    /**
     * Supplies the study date; onOkClicked refuses to finish while it is empty.
     */
    private MeetingDatePanel datePanel;

    private JTextField cylindersField;
    private JTextField colorField;
    private JTextField densityField;
    private JTextField epitheliumField;
    private JTextField erythrocytesField;
    private JTextField leukocytesField;
    private JTextField proteinField;
    private JTextField mucusField;
    private JTextField saltsField;
    private JTextField transparencyField;

    /**
     * When true, buildDescription adds the 'ОАМ от <date>: ' prefix; clear resets it to false.
     */
    private boolean hasSource = false;
    /**
     * Text produced by the last successful Готово; it is null after clear until that happens.
     */
    private String result;

    public UrineAnalysisDialog(Window parent) {
        // DOCUMENT_MODAL blocks input to other windows of the same document and makes
        // setVisible(true) wait until the dialog closes.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(parent);
    }

    @Override
    public String getText2() {
        return null;
    }

    /**
     * Ignores the given text; contents are restored only through setCode.
     */
    @Override
    public void setText(String text) {
    }

    @Override
    public void clear() {
        this.result = null;
        hasSource = false;
        // Blocks here until Готово or the window's close button disposes the dialog.
        setVisible(true);
    }

    @Override
    public Date getDate() {
        return datePanel.getDate();
    }

    @Override
    public void setDate(Date date) {
        datePanel.setDate(date);
    }

    /**
     * Joins the non-empty fields in a fixed order: colour and transparency bare, then density,
     * protein, epithelium, leukocytes, erythrocytes, cylinders, mucus and salts with their short
     * prefixes. Example: colour 'желтый' and density '1020', with all else empty, give 'желтый, '
     * + 'плотность 1020, '. The trim and the trailing-comma cut turn this into 'желтый, плотность
     * 1020'.
     */
    private String buildDescription() {

        StringBuilder sb = new StringBuilder();

        sb.append(appendField("", colorField, ", "));
        sb.append(appendField("", transparencyField, ", "));
        sb.append(appendField("плотность", densityField, ", "));
        sb.append(appendField("белок", proteinField, ", "));
        sb.append(appendField("эпит", epitheliumField, ", "));
        sb.append(appendField("лейк", leukocytesField, ", "));
        sb.append(appendField("эритр", erythrocytesField, ", "));
        sb.append(appendField("цил", cylindersField, ", "));
        sb.append(appendField("слизь", mucusField, ", "));
        // Salts get no separator, so when they are filled the string ends without a comma.
        sb.append(appendField("соли", saltsField, ""));

        // The prefix goes in front only when there is date text to show.
        if (hasSource) {
            String dateText = datePanel.getDateText();
            if (dateText != null && !dateText.equals("")) {
                sb.insert(0, "ОАМ от " + dateText + ": ");
            }
        }

        // Trimming first makes the trailing ', ' of the last filled field a bare ',' that the next
        // check drops. Only one comma is removed, and an all-empty form yields an empty string.
        String result = sb.toString().trim();
        if (!result.trim().isEmpty() && result.substring(result.length() - 1, result.length()).equals(",")) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * Formats one field: blank text gives '', an empty name gives value + append, otherwise 'name
     * value' + append. For example, ('белок', ' 0.033 ', ', ') gives 'белок 0.033, '.
     */
    private String appendField(String name, JTextField field, String append) {
        String result = field.getText().trim();
        if (result == null) {
            return "";
        } else if (result.equals("")) {
            return result;
        } else if (name.equals("")) {
            return result+append;
        } else {
            return name + " " + result + append;
        }
    }

    @Override
    public String getCode() {
        return result;
    }

    @Override
    public String getFormState() {
        return FormStateSerializer.serializeFormState(this);
    }

    /**
     * Treats the code as form state and passes it to FormStateSerializer for restoring.
     */
    @Override
    public void setCode(String code) {
        FormStateSerializer.restoreFormState(this, code);
    }

    /**
     * Builds a fixed layout: AbsoluteConstraints take x, y, width and height in pixels, with -1
     * meaning the component's preferred size. Field rows step by 20 pixels, from y 80 (colour) to
     * y 260.
     */
    private void initComponents() {
        titleLabel = new JLabel();
        separatorTop = new JSeparator();
        proteinLabel = new JLabel();
        leukocytesField = new JTextField();
        densityLabel = new JLabel();
        proteinField = new JTextField();
        densityField = new JTextField();
        transparencyLabel = new JLabel();
        transparencyField = new JTextField();
        colorLabel = new JLabel();
        colorField = new JTextField();
        leukocytesLabel = new JLabel();
        epitheliumLabel = new JLabel();
        epitheliumField = new JTextField();
        okButton = new JButton();
        erythrocytesLabel = new JLabel();
        erythrocytesField = new JTextField();
        cylindersLabel = new JLabel();
        cylindersField = new JTextField();
        saltsLabel = new JLabel();
        mucusField = new JTextField();
        mucusLabel = new JLabel();
        saltsField = new JTextField();
        separatorBottom = new JSeparator();
        datePanel = new MeetingDatePanel();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(285, 370));
        getContentPane().setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 0, 14));
        titleLabel.setText("Общий анализ мочи");
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 10, -1, -1));
        // separatorTop is placed at y 290, between the last field row and the button;
        // separatorBottom is at y 30, under the title.
        getContentPane().add(separatorTop, new AbsoluteConstraints(10, 290, 250, 11));

        proteinLabel.setFont(new Font("Tahoma", 0, 12));
        proteinLabel.setText("белок");
        getContentPane().add(proteinLabel, new AbsoluteConstraints(20, 140, 50, 20));

        leukocytesField.setFont(new Font("Tahoma", 0, 12));
        leukocytesField.setMinimumSize(new Dimension(50, 21));
        // The component name TXT_LE is not displayed; the visible caption comes from
        // leukocytesLabel at the same y.
        leukocytesField.setName("TXT_LE");
        leukocytesField.setPreferredSize(new Dimension(100, 19));
        getContentPane().add(leukocytesField, new AbsoluteConstraints(110, 180, -1, -1));

        densityLabel.setFont(new Font("Tahoma", 0, 12));
        densityLabel.setText("плотность");
        getContentPane().add(densityLabel, new AbsoluteConstraints(20, 120, -1, 20));

        proteinField.setFont(new Font("Tahoma", 0, 12));
        proteinField.setMinimumSize(new Dimension(50, 21));
        proteinField.setName("TXT_PR");
        proteinField.setPreferredSize(new Dimension(100, 19));
        getContentPane().add(proteinField, new AbsoluteConstraints(110, 140, -1, -1));

        densityField.setFont(new Font("Tahoma", 0, 12));
        densityField.setMinimumSize(new Dimension(50, 21));
        densityField.setName("TXT_DENS");
        densityField.setPreferredSize(new Dimension(100, 19));
        getContentPane().add(densityField, new AbsoluteConstraints(110, 120, -1, -1));

        transparencyLabel.setFont(new Font("Tahoma", 0, 12));
        transparencyLabel.setText("прозрачность");
        getContentPane().add(transparencyLabel, new AbsoluteConstraints(20, 100, -1, 20));

        transparencyField.setFont(new Font("Tahoma", 0, 12));
        transparencyField.setMinimumSize(new Dimension(50, 21));
        transparencyField.setName("TXT_TRANS");
        transparencyField.setPreferredSize(new Dimension(100, 19));
        getContentPane().add(transparencyField, new AbsoluteConstraints(110, 100, -1, -1));

        colorLabel.setFont(new Font("Tahoma", 0, 12));
        colorLabel.setText("цвет");
        getContentPane().add(colorLabel, new AbsoluteConstraints(20, 80, -1, 20));

        colorField.setFont(new Font("Tahoma", 0, 12));
        colorField.setMinimumSize(new Dimension(50, 21));
        colorField.setName("TXT_COLOR");
        colorField.setPreferredSize(new Dimension(100, 19));
        getContentPane().add(colorField, new AbsoluteConstraints(110, 80, -1, -1));

        leukocytesLabel.setFont(new Font("Tahoma", 0, 12));
        leukocytesLabel.setText("лейкоциты");
        getContentPane().add(leukocytesLabel, new AbsoluteConstraints(20, 180, -1, 20));

        epitheliumLabel.setFont(new Font("Tahoma", 0, 12));
        epitheliumLabel.setText("эпителий");
        getContentPane().add(epitheliumLabel, new AbsoluteConstraints(20, 160, 60, 20));

        epitheliumField.setFont(new Font("Tahoma", 0, 12));
        epitheliumField.setMinimumSize(new Dimension(50, 21));
        epitheliumField.setName("TXT_EP");
        epitheliumField.setPreferredSize(new Dimension(100, 19));
        getContentPane().add(epitheliumField, new AbsoluteConstraints(110, 160, -1, -1));

        okButton.setFont(new Font("Tahoma", 0, 12));
        okButton.setText("Готово");
        okButton.addActionListener(new UrineDialogOkListener(this));
        getContentPane().add(okButton, new AbsoluteConstraints(110, 300, 150, -1));

        erythrocytesLabel.setFont(new Font("Tahoma", 0, 12));
        erythrocytesLabel.setText("эритроциты");
        getContentPane().add(erythrocytesLabel, new AbsoluteConstraints(20, 200, -1, 20));

        erythrocytesField.setFont(new Font("Tahoma", 0, 12));
        erythrocytesField.setMinimumSize(new Dimension(50, 21));
        erythrocytesField.setName("TXT_ER");
        erythrocytesField.setPreferredSize(new Dimension(100, 19));
        getContentPane().add(erythrocytesField, new AbsoluteConstraints(110, 200, -1, -1));

        cylindersLabel.setFont(new Font("Tahoma", 0, 12));
        cylindersLabel.setText("цилиндры");
        getContentPane().add(cylindersLabel, new AbsoluteConstraints(20, 220, -1, 20));

        cylindersField.setFont(new Font("Tahoma", 0, 12));
        cylindersField.setMinimumSize(new Dimension(50, 21));
        cylindersField.setName("TXT_CIL");
        cylindersField.setPreferredSize(new Dimension(100, 19));
        getContentPane().add(cylindersField, new AbsoluteConstraints(110, 220, -1, -1));

        saltsLabel.setFont(new Font("Tahoma", 0, 12));
        // The label reading 'слизь' is saltsLabel, and at y 240 it captions mucusField.
        saltsLabel.setText("слизь");
        getContentPane().add(saltsLabel, new AbsoluteConstraints(20, 240, 40, 20));

        mucusField.setFont(new Font("Tahoma", 0, 12));
        mucusField.setMinimumSize(new Dimension(50, 21));
        mucusField.setName("TXT_SL");
        mucusField.setPreferredSize(new Dimension(100, 19));
        getContentPane().add(mucusField, new AbsoluteConstraints(110, 240, -1, -1));

        mucusLabel.setFont(new Font("Tahoma", 0, 12));
        // Likewise, mucusLabel reads 'соли' and captions saltsField at y 260, so each caption
        // matches its field's role in buildDescription.
        mucusLabel.setText("соли");
        getContentPane().add(mucusLabel, new AbsoluteConstraints(20, 260, 40, 20));

        saltsField.setFont(new Font("Tahoma", 0, 12));
        saltsField.setMinimumSize(new Dimension(50, 21));
        saltsField.setName("TXT_SOL");
        saltsField.setPreferredSize(new Dimension(100, 19));
        getContentPane().add(saltsField, new AbsoluteConstraints(110, 260, -1, -1));
        // The date panel sits at y 40, below this separator and above the first field row at y 80.
        getContentPane().add(separatorBottom, new AbsoluteConstraints(10, 30, 250, 11));
        getContentPane().add(datePanel, new AbsoluteConstraints(10, 40, -1, -1));

        // pack sizes the dialog to fit the absolute layout before the constructor centres it on
        // the parent.
        pack();
    }

    void onOkClicked(ActionEvent e) {
        // Without a date, the message is shown and the dialog stays open, leaving result
        // unchanged.
        if (datePanel.isDateEmpty()) {
            SUtil.Msgbox(this, "Не введена дата проведения исследования.");
            return;
        }
        result = buildDescription();
        // Disposing ends the blocking setVisible call in clear and returns control to its caller.
        dispose();
    }
}
