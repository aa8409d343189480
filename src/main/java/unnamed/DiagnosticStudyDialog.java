/*
 * Collects a diagnostic study's date, name and free-text description in a document-modal dialog
 * behind DocumentContract. clear() resets the stored result and shows the dialog, and because the
 * dialog is modal that call blocks until the dialog is disposed. The OK button reaches onOkClicked
 * through DiagnosticOkListener. That method checks the date and name, builds the result text, then
 * disposes the dialog so getCode() can return the text. Saving and restoring the form are handed
 * to FormStateSerializer.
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

public class DiagnosticStudyDialog extends JDialog implements DocumentContract {
    public DiagnosticStudyDialog(Window parent) {
        // Components are created and packed before setLocationRelativeTo, which needs the final
        // size to centre the dialog over parent.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(parent);
    }

    @Override
    public void clear() {
        result = null;
        includeSource = false;
        // Blocks until the dialog is disposed, so the caller can read getCode() right after
        // clear() returns.
        setVisible(true);
    }

    @Override
    public Date getDate() {
        return datePanel.getDate();
    }

    @Override
    public String getFormState() {
        return FormStateSerializer.serializeFormState(this);
    }

    @Override
    public void setCode(String code) {
        FormStateSerializer.restoreFormState(this, code);
    }

    @Override
    public void setDate(Date date) {
        datePanel.setDate(date);
    }

    @Override
    public String getText2() {
        return nameField.getText();
    }

    @Override
    public void setText(String code) {
        nameField.setText(code);
    }

    /**
     * includeSource starts false and clear() sets it back to false, so in that case the result is
     * just the description text. When it is true, a date text "D" gives "Исследование от D: " plus
     * the description, and a null or empty date text drops the " от D" part.
     */
    private String buildResult() {
        String code = "";

        if (includeSource) {
            String date = "Исследование";
            String sDate = datePanel.getDateText();
            if (!(sDate == null || sDate.equals(""))) {
                date += " от " + sDate;
            }
            code = date + ": " + descriptionArea.getText();
        } else {
            code += descriptionArea.getText();
        }
        return code;
    }

    @Override
    public String getCode() {
        // Null until OK passes validation during the current showing.
        return result;
    }

    /**
     * Creates the dialog's components and lays them out.
     */
    private void initComponents() {

        okButton = new JButton();
        titleLabel = new JLabel();
        bottomSeparator = new JSeparator();
        nameLabel = new JLabel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();
        datePanel = new MeetingDatePanel();
        topSeparator = new JSeparator();
        nameField = new JTextField();
        descriptionLabel = new JLabel();

        // Closing the window disposes the dialog without going through onOkClicked, so result
        // stays null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(445, 330));
        getContentPane().setLayout(new AbsoluteLayout());

        okButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("Готово");
        okButton.addActionListener(new DiagnosticOkListener(this));
        // AbsoluteConstraints take x, y, width and height; -1 keeps the preferred size.
        getContentPane().add(okButton, new AbsoluteConstraints(270, 260, 150, -1));

        titleLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        titleLabel.setText("Диагностическое исследование");
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 7, 220, 20));
        getContentPane().add(bottomSeparator, new AbsoluteConstraints(10, 250, 410, 11));

        nameLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        nameLabel.setText("Название");
        getContentPane().add(nameLabel, new AbsoluteConstraints(10, 40, 60, 20));

        descriptionScroll.setPreferredSize(new Dimension(300, 88));

        descriptionArea.setColumns(20);
        descriptionArea.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(5);
        descriptionArea.setWrapStyleWord(true);
        // This is the only component here that is given a name.
        descriptionArea.setName("TXT_DESCRIPT"); // NOI18N
        descriptionScroll.setViewportView(descriptionArea);

        getContentPane().add(descriptionScroll, new AbsoluteConstraints(10, 118, 410, 120));
        getContentPane().add(datePanel, new AbsoluteConstraints(10, 70, -1, -1));
        getContentPane().add(topSeparator, new AbsoluteConstraints(10, 30, 410, 11));

        nameField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(nameField, new AbsoluteConstraints(80, 40, 340, -1));

        descriptionLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        descriptionLabel.setText("Описание");
        getContentPane().add(descriptionLabel, new AbsoluteConstraints(10, 100, -1, -1));

        pack();
    }

    void onOkClicked(ActionEvent event) {
        // The date is checked before the name, and the name is trimmed so blanks alone are
        // rejected; any failure shows a message and leaves the dialog open with result unchanged.
        if (datePanel.isDateEmpty()) {
            SUtil.Msgbox(this, "Не введена дата проведения исследования.");
        } else if (nameField.getText().trim().isEmpty()) {
            SUtil.Msgbox(this, "Не введено название исследования.");
        } else {
            // Stored before dispose() so it is set by the time the blocked clear() call returns.
            result = buildResult();
            this.dispose();
        }
    }

    private boolean includeSource = false;
    private String result;
    private JButton okButton;
    private JLabel titleLabel;
    private JLabel nameLabel;
    private JLabel descriptionLabel;
    private JScrollPane descriptionScroll;
    private JSeparator bottomSeparator;
    private JSeparator topSeparator;
    private MeetingDatePanel datePanel;
    private JTextArea descriptionArea;
    private JTextField nameField;
}
