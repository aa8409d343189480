/*
 * Collects an X-ray image number and description in a document-modal dialog and turns them into
 * one text. clear resets the result and shows the dialog, blocking until it is disposed. Готово
 * runs onOkClicked, which demands a date, stores buildDescription's text for getCode and closes
 * the dialog. getFormState and setCode pass the dialog to FormStateSerializer to serialize or
 * restore its state.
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
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.SUtil;

public class XRayDialog extends JDialog implements DocumentContract {

    private JButton okButton;
    private JLabel titleLabel;
    private JLabel descriptionLabel;
    private JLabel numberLabel;
    private JScrollPane scrollPane;
    private JSeparator separatorBottom;
    private JSeparator separatorTop;
    private MeetingDatePanel datePanel;
    private JTextArea descriptionArea;
    private JTextField numberField;

    /**
     * When true, buildDescription uses the long form that starts with 'Рентгенограмма'; clear sets
     * it back to false.
     */
    private boolean hasSource = false;
    /**
     * Null after clear until Готово succeeds; a dialog closed by its window button leaves it null.
     */
    private String result;

    public XRayDialog(Window parent) {
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(parent);
    }

    @Override
    public void clear() {
        this.result = null;
        hasSource = false;
        setVisible(true);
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
     * The string is handled as form state and given to FormStateSerializer for restoring.
     */
    @Override
    public void setCode(String code) {
        FormStateSerializer.restoreFormState(this, code);
    }

    @Override
    public Date getDate() {
        return datePanel.getDate();
    }

    @Override
    public void setDate(Date date) {
        datePanel.setDate(date);
    }

    @Override
    public String getText2() {
        return null;
    }

    /**
     * Ignores its argument.
     */
    @Override
    public void setText(String text) {
    }

    /**
     * There are two forms. With hasSource, the text is 'Рентгенограмма', then ' от ' and the date
     * text if any, then ' № ' and the number if any, then ': ' and the description. Without it, '№
     * <number>: ' precedes the description only when a number is entered, so number '12' and text
     * 'норма' give '№ 12: норма'. Nothing is trimmed, so surrounding spaces in the fields remain.
     */
    private String buildDescription() {
        String result = "";
        if (hasSource) {
            result = "Рентгенограмма";
            String dateText = datePanel.getDateText();
            if (dateText != null && !dateText.equals(""))
                result += " от " + dateText;
            if (numberField.getText() != null && !numberField.getText().equals(""))
                result += " № " + numberField.getText();
            // The colon is written even when the description is empty.
            result += ": " + descriptionArea.getText();
        } else {
            if (numberField.getText() != null && !numberField.getText().equals(""))
                result = "№ " + numberField.getText()+": ";
            result += descriptionArea.getText();
        }
        return result;
    }

    private void initComponents() {
        okButton = new JButton();
        titleLabel = new JLabel();
        separatorBottom = new JSeparator();
        descriptionLabel = new JLabel();
        numberLabel = new JLabel();
        numberField = new JTextField();
        scrollPane = new JScrollPane();
        descriptionArea = new JTextArea();
        datePanel = new MeetingDatePanel();
        separatorTop = new JSeparator();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(445, 360));
        // AbsoluteConstraints give x, y, width and height; -1 keeps the preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        okButton.setFont(new Font("Tahoma", 0, 12));
        okButton.setText("Готово");
        okButton.addActionListener(new XRayDialogOkListener(this));
        getContentPane().add(okButton, new AbsoluteConstraints(270, 290, 150, -1));

        titleLabel.setFont(new Font("Tahoma", 0, 14));
        titleLabel.setText("Рентгенограмма");
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 10, -1, -1));
        // separatorBottom sits at y 280, above the button, and separatorTop at y 30, under the
        // title.
        getContentPane().add(separatorBottom, new AbsoluteConstraints(10, 280, 410, 11));

        descriptionLabel.setFont(new Font("Tahoma", 0, 12));
        descriptionLabel.setText("Описание");
        getContentPane().add(descriptionLabel, new AbsoluteConstraints(10, 120, -1, -1));

        numberLabel.setFont(new Font("Tahoma", 0, 12));
        numberLabel.setText("Номер снимка");
        getContentPane().add(numberLabel, new AbsoluteConstraints(10, 80, -1, 20));

        numberField.setFont(new Font("Tahoma", 0, 12));
        numberField.setName("TXT_NUMBER");
        numberField.setPreferredSize(new Dimension(120, 21));
        getContentPane().add(numberField, new AbsoluteConstraints(100, 80, 150, -1));

        scrollPane.setPreferredSize(new Dimension(300, 88));

        descriptionArea.setColumns(20);
        descriptionArea.setFont(new Font("Tahoma", 0, 12));
        // Line wrap lets long descriptions flow within the 410-pixel-wide scroll pane instead of
        // scrolling sideways.
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(5);
        descriptionArea.setName("TXT_DESCRIPT");
        scrollPane.setViewportView(descriptionArea);

        getContentPane().add(scrollPane, new AbsoluteConstraints(10, 140, 410, 130));
        getContentPane().add(datePanel, new AbsoluteConstraints(10, 40, -1, -1));
        getContentPane().add(separatorTop, new AbsoluteConstraints(10, 30, 410, 11));

        pack();
    }

    void onOkClicked(ActionEvent e) {
        // A missing date keeps the dialog open with a message and leaves result untouched.
        if (datePanel.isDateEmpty()) {
            SUtil.Msgbox(this, "Не введена дата проведения исследования.");
            return;
        }
        result = buildDescription();
        // Disposing releases the blocked clear call, whose caller can then read getCode.
        dispose();
    }
}
