/*
 * Records a fluorography date and description in a document-modal dialog that implements
 * DocumentContract and has no name field. clear() resets the result and shows the dialog,
 * returning only after the dialog is disposed. FluorographyOkListener routes the OK button to
 * onOkClicked, which requires a date, stores the built text and disposes the dialog. getCode()
 * then returns that text, and FormStateSerializer handles saving and restoring the form.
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

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.SUtil;

public class FluorographyDialog extends JDialog implements DocumentContract {
    public FluorographyDialog(Window parent) {
        // Components are packed before setLocationRelativeTo so centring over parent uses the
        // final size.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(parent);
    }

    @Override
    public void setText(String code) {
        // this dialog has no name field
    }

    @Override
    public void clear() {
        // Cleared each showing so a result from an earlier OK does not carry over into this
        // showing's getCode().
        result = null;
        includeSource = false;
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

    @Override
    public String getText2() {
        // Returns null because the dialog keeps no name; setText likewise does nothing.
        return null;
    }

    /**
     * includeSource starts false and clear() resets it, so in that case the result is the
     * description text alone. When it is true, a date text "D" gives "Флюорография от D: "
     * followed by the description, and a null or empty date text omits " от D".
     */
    private String buildResult() {
        String code = "";
        if (includeSource) {
            String date = "Флюорография";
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
        return result;
    }

    @Override
    public String getFormState() {
        return FormStateSerializer.serializeFormState(this);
    }

    @Override
    public void setCode(String code) {
        FormStateSerializer.restoreFormState(this, code);
    }

    /**
     * Creates the dialog's components and lays them out.
     */
    private void initComponents() {

        okButton = new JButton();
        titleLabel = new JLabel();
        bottomSeparator = new JSeparator();
        descriptionLabel = new JLabel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();
        datePanel = new MeetingDatePanel();
        topSeparator = new JSeparator();

        // Closing the window disposes the dialog without onOkClicked, so result remains null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(445, 270));
        getContentPane().setLayout(new AbsoluteLayout());

        okButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("Готово");
        okButton.addActionListener(new FluorographyOkListener(this));
        // AbsoluteConstraints are x, y, width and height; -1 keeps the preferred size.
        getContentPane().add(okButton, new AbsoluteConstraints(270, 200, 150, -1));

        titleLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        titleLabel.setText("Флюорография");
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 10, -1, -1));
        getContentPane().add(bottomSeparator, new AbsoluteConstraints(10, 190, 410, 11));

        descriptionLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        descriptionLabel.setText("Описание");
        getContentPane().add(descriptionLabel, new AbsoluteConstraints(10, 70, -1, -1));

        descriptionScroll.setPreferredSize(new Dimension(300, 88));

        descriptionArea.setColumns(20);
        descriptionArea.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(5);
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.setName("TXT_DESCRIPT"); // NOI18N
        descriptionScroll.setViewportView(descriptionArea);

        // The scroll pane is given a fixed 410 by 90 area instead of its 300 by 88 preferred size.
        getContentPane().add(descriptionScroll, new AbsoluteConstraints(10, 90, 410, 90));
        getContentPane().add(datePanel, new AbsoluteConstraints(10, 40, -1, -1));
        getContentPane().add(topSeparator, new AbsoluteConstraints(10, 30, 410, 11));

        pack();
    }

    void onOkClicked(ActionEvent event) {
        // Only the date is validated; an empty description still passes and gives an empty result.
        if (datePanel.isDateEmpty()) {
            SUtil.Msgbox(this, "Не введена дата проведения исследования.");
        } else {
            // Assigned before dispose() so the caller sees it as soon as clear() returns.
            result = buildResult();
            this.dispose();
        }
    }

    private boolean includeSource = false;
    private String result;
    private JButton okButton;
    private JLabel titleLabel;
    private JLabel descriptionLabel;
    private JScrollPane descriptionScroll;
    private JSeparator bottomSeparator;
    private JSeparator topSeparator;
    private MeetingDatePanel datePanel;
    private JTextArea descriptionArea;
}
