/*
 * Collects seven blood chemistry values in a document-modal dialog and turns the filled ones into
 * one line of text. clear resets the result and shows the dialog, which blocks until it is
 * disposed. getCode then returns the line built on an accepted OK, or null when the window was
 * closed without one. The form state goes through FormStateSerializer, and the study date is kept
 * in dataPanel.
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

/**
 * Modal form for a blood chemistry panel, built like BloodAnalysisDialog: the line built when OK is
 * accepted is returned by getCode, and the date comes from dataPanel.
 */
public class BloodChemistryDialog extends JDialog implements DocumentContract {

    /** Row label, field name and unit of each value, top to bottom. */
    private static final String[][] ROWS = {
        {"глюкоза", "TXT_GLU", "ммоль/л"},
        {"холестерин", "TXT_CHOL", "ммоль/л"},
        {"билирубин", "TXT_BIL", "мкмоль/л"},
        {"АЛТ", "TXT_ALT", "Ед/л"},
        {"АСТ", "TXT_AST", "Ед/л"},
        {"креатинин", "TXT_CREA", "мкмоль/л"},
        {"мочевина", "TXT_UREA", "ммоль/л"}
    };

    /**
     * One text field per ROWS entry in the same order, so fields[i] always pairs with ROWS[i].
     */
    private final JTextField[] fields = new JTextField[ROWS.length];
    private MeetingDatePanel dataPanel;
    /**
     * Stays null until OK is accepted with a date; clear sets it back to null before each showing.
     */
    private String result;

    public BloodChemistryDialog(Window parent) {
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The height grows with the row count: 120 + 7 * 20 + 70 gives 330 pixels for the seven
        // rows.
        setMinimumSize(new Dimension(285, 120 + ROWS.length * 20 + 70));
        getContentPane().setLayout(new AbsoluteLayout());
        Font font = new Font("Tahoma", 0, 12);

        JLabel titleLabel = new JLabel("Биохимический анализ крови");
        titleLabel.setFont(new Font("Tahoma", 0, 14));
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 10, -1, -1));
        getContentPane().add(new JSeparator(), new AbsoluteConstraints(10, 30, 250, 11));
        dataPanel = new MeetingDatePanel();
        getContentPane().add(dataPanel, new AbsoluteConstraints(10, 40, -1, -1));

        // Rows start below the date panel and step 20 pixels. After seven rows y is 220, so the
        // closing separator sits at 230 and the button at 240.
        int y = 80;
        for (int i = 0; i < ROWS.length; i++, y += 20) {
            JLabel label = new JLabel(ROWS[i][0]);
            label.setFont(font);
            getContentPane().add(label, new AbsoluteConstraints(20, y, -1, 20));
            fields[i] = new JTextField();
            fields[i].setFont(font);
            // Each field takes its name from the second column of its ROWS entry.
            fields[i].setName(ROWS[i][1]);
            fields[i].addActionListener(new FirstActionRelay(this));
            getContentPane().add(fields[i], new AbsoluteConstraints(140, y, 60, 19));
            JLabel unit = new JLabel(ROWS[i][2]);
            unit.setFont(font);
            getContentPane().add(unit, new AbsoluteConstraints(210, y, -1, 20));
        }
        getContentPane().add(new JSeparator(), new AbsoluteConstraints(10, y + 10, 250, 11));
        JButton okButton = new JButton("Готово");
        okButton.setFont(font);
        okButton.addActionListener(new SecondActionRelay(this));
        getContentPane().add(okButton, new AbsoluteConstraints(111, y + 20, 150, -1));
        pack();
    }

    /** Enter in a field moves on to the next one. */
    void onFieldAction(ActionEvent evt) {
        ((JTextField) evt.getSource()).transferFocus();
    }

    void onOkClicked(ActionEvent evt) {
        // Without a date the dialog stays open and result keeps its old value, so the user can
        // enter the date and press OK again.
        if (dataPanel.isDateEmpty()) {
            SUtil.Msgbox(this, "Не введена дата проведения исследования.");
        } else {
            result = buildResultText();
            dispose();
        }
    }

    /** "name value unit, ..." over the non-empty fields, without the trailing comma. */
    private String buildResultText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ROWS.length; i++) {
            String value = fields[i].getText().trim();
            if (!value.isEmpty()) {
                builder.append(ROWS[i][0]).append(' ').append(value).append(ROWS[i][2]).append(", ");
            }
        }
        // Every appended entry ends in ", "; trim drops the last space and the check below drops
        // the last comma. Example: глюкоза 5.2 and АЛТ 30 give "глюкоза 5.2ммоль/л, АЛТ 30Ед/л",
        // with the unit following the value and no space between them. All fields empty give an
        // empty string.
        String rv = builder.toString().trim();
        if (rv.endsWith(",")) {
            rv = rv.substring(0, rv.length() - 1);
        }
        return rv;
    }

    @Override
    public void clear() {
        // Cleared before showing, so closing the window without OK leaves getCode returning null.
        result = null;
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

    @Override
    public void setCode(String state) {
        FormStateSerializer.restoreFormState(this, state);
    }

    @Override
    public Date getDate() {
        return dataPanel.getDate();
    }

    @Override
    public void setDate(Date date) {
        dataPanel.setDate(date);
    }

    @Override
    public String getText2() {
        return null;
    }

    @Override
    public void setText(String text) {
    }
}
