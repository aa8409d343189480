/*
 * Builds the complaints sentence of an initial examination from eleven complaint check boxes, an
 * optional other-complaints field and an optional duration field. Each complaint box handler
 * regenerates the editable complaints area from the checked boxes, and the two toggles enable or
 * disable their text fields. getTitle reads the area and the toggled extras and joins the
 * sentences with "<br/>", under the kind "Жалобы".
 */
package unnamed;

import casehistory.entity.Appearance;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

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
 * Template of the initial examination built from the complaints: each checked complaint is added
 * to the complaints text, which stays editable. Two toggles switch on the free-text parts: other
 * complaints and the duration of the disease.
 */
public class ComplaintTab extends JPanel implements ItemPanel {

    private Appearance appearance;
    private final Dialog owner;

    /**
     * Built in initComponents from the complaint phrases; their order is the order in which
     * checked phrases appear in the area.
     */
    private JCheckBox[] complaintBoxes;
    private JTextArea complaintsArea;
    private JCheckBox otherCheck;
    private JTextField otherField;
    private JCheckBox durationCheck;
    private JTextField durationField;
    private PopupCopy popupCopy;

    public ComplaintTab(Dialog owner) {
        // initComponents runs before owner is set. The free-text fields start enabled, because
        // updateFieldStates first runs only from reset or a toggle handler.
        initComponents();
        this.owner = owner;
    }

    /**
     * Each free-text field is enabled only while its toggle is checked. A disabled field keeps its
     * text but getTitle leaves it out.
     */
    private void updateFieldStates() {
        otherField.setEnabled(otherCheck.isSelected());
        durationField.setEnabled(durationCheck.isSelected());
    }

    /**
     * Rewrites the complaints text from the checked complaints, in the order of the check boxes.
     * Text typed into the area is replaced.
     */
    private void refreshComplaints() {
        // Example: with "кашель" and "одышку" checked the area becomes "кашель, одышку"; with none
        // checked it becomes empty.
        StringBuilder sb = new StringBuilder();
        for (JCheckBox box : complaintBoxes) {
            if (box.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(box.getText());
            }
        }
        complaintsArea.setText(sb.toString());
    }

    @Override
    public void load(Appearance appearance) {
        this.appearance = appearance;
    }

    @Override
    public void reset() {
        // Only the enabled states are brought in line with the toggles; checked boxes and typed
        // text are kept.
        updateFieldStates();
    }

    @Override
    public String getKind() {
        return "Жалобы";
    }

    @Override
    public String getTitle() {
        StringBuilder sb = new StringBuilder();
        String complaints = complaintsArea.getText().trim();
        // Gated on the toggle rather than on the field's enabled state, so text left in the field
        // after unchecking is dropped from the result.
        String other = otherCheck.isSelected() ? otherField.getText().trim() : "";
        if (!other.isEmpty()) {
            // Example: area "кашель" and other "хрипы" give "Жалобы на кашель, хрипы."; an empty
            // area with no other text gives "Жалоб нет.".
            complaints = complaints.isEmpty() ? other : complaints + ", " + other;
        }
        if (complaints.isEmpty()) {
            sb.append("Жалоб нет.");
        } else {
            sb.append("Жалобы на ").append(complaints).append(".");
        }
        // The duration sentence is added only when its toggle is on and the field is not blank,
        // e.g. "<br/>Болеет в течение 3 дней.".
        if (durationCheck.isSelected() && !durationField.getText().trim().isEmpty()) {
            sb.append("<br/>").append("Болеет в течение ").append(durationField.getText().trim()).append(".");
        }
        return CaseHistoryUtil.stripTrailingBr(sb.toString());
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    private void initComponents() {
        popupCopy = new PopupCopy();
        String[] complaints = {"головную боль", "головокружение", "общую слабость", "повышение температуры тела",
            "кашель", "одышку", "боли в груди", "сердцебиение", "боли в животе", "тошноту", "отеки ног"};
        complaintBoxes = new JCheckBox[complaints.length];
        complaintsArea = new JTextArea();
        otherCheck = new JCheckBox();
        otherField = new JTextField();
        durationCheck = new JCheckBox();
        durationField = new JTextField();
        JLabel complaintsLabel = new JLabel();
        JLabel textLabel = new JLabel();
        JScrollPane scrollPane = new JScrollPane();

        setMinimumSize(new Dimension(700, 570));
        setPreferredSize(new Dimension(700, 570));
        setLayout(new AbsoluteLayout());

        complaintsLabel.setFont(new Font("Tahoma", 0, 12));
        complaintsLabel.setText("Жалобы на:");
        add(complaintsLabel, new AbsoluteConstraints(10, 10, 200, 20));

        for (int i = 0; i < complaints.length; i++) {
            complaintBoxes[i] = new JCheckBox(complaints[i]);
            complaintBoxes[i].setFont(new Font("Tahoma", 0, 12));
            // Two columns of check boxes.
            add(complaintBoxes[i], new AbsoluteConstraints(10 + (i % 2) * 340, 35 + (i / 2) * 25, 330, -1));
        }
        // Each box has a listener of its own. Each of the eleven action handlers from onApply to
        // onSave does the same regeneration, so which one a box reaches does not change the
        // result.
        complaintBoxes[0].addActionListener(new OptionsApplyListener(this));
        complaintBoxes[1].addActionListener(new OptionsCancelListener(this));
        complaintBoxes[2].addActionListener(new OptionsCloseListener(this));
        complaintBoxes[3].addActionListener(new OptionsDefaultsListener(this));
        complaintBoxes[4].addActionListener(new OptionsExportListener(this));
        complaintBoxes[5].addActionListener(new OptionsHelpListener(this));
        complaintBoxes[6].addActionListener(new OptionsImportListener(this));
        complaintBoxes[7].addActionListener(new OptionsOkListener(this));
        complaintBoxes[8].addActionListener(new OptionsRefreshListener(this));
        complaintBoxes[9].addActionListener(new OptionsResetListener(this));
        complaintBoxes[10].addActionListener(new OptionsSaveListener(this));

        otherCheck.setFont(new Font("Tahoma", 0, 12));
        otherCheck.setText("Другие жалобы");
        // An item listener is notified on programmatic setSelected as well as on clicks.
        otherCheck.addItemListener(new OptionsStateListener(this));
        add(otherCheck, new AbsoluteConstraints(10, 190, 150, -1));

        otherField.setFont(new Font("Tahoma", 0, 12));
        // One PopupCopy menu instance is shared by the two fields and the area.
        otherField.setComponentPopupMenu(popupCopy);
        add(otherField, new AbsoluteConstraints(170, 190, 520, -1));

        durationCheck.setFont(new Font("Tahoma", 0, 12));
        durationCheck.setText("Болеет в течение");
        durationCheck.addItemListener(new OptionsToggleListener(this));
        add(durationCheck, new AbsoluteConstraints(10, 220, 150, -1));

        durationField.setFont(new Font("Tahoma", 0, 12));
        durationField.setComponentPopupMenu(popupCopy);
        add(durationField, new AbsoluteConstraints(170, 220, 200, -1));

        textLabel.setFont(new Font("Tahoma", 0, 12));
        textLabel.setText("Текст жалоб");
        add(textLabel, new AbsoluteConstraints(10, 255, 200, 20));

        complaintsArea.setFont(new Font("Tahoma", 0, 12));
        // Word wrapping keeps the generated list within the 680-pixel width, so the area only
        // grows downward inside its scroll pane.
        complaintsArea.setLineWrap(true);
        complaintsArea.setWrapStyleWord(true);
        complaintsArea.setComponentPopupMenu(popupCopy);
        scrollPane.setViewportView(complaintsArea);
        add(scrollPane, new AbsoluteConstraints(10, 280, 680, 120));
    }

    /**
     * Each complaint check box handler rewrites the complaints text.
     */
    final void onApply(ActionEvent evt) {
        refreshComplaints();
    }

    final void onCancel(ActionEvent evt) {
        refreshComplaints();
    }

    final void onClose(ActionEvent evt) {
        refreshComplaints();
    }

    final void onDefaults(ActionEvent evt) {
        refreshComplaints();
    }

    final void onExport(ActionEvent evt) {
        refreshComplaints();
    }

    final void onHelp(ActionEvent evt) {
        refreshComplaints();
    }

    final void onImport(ActionEvent evt) {
        refreshComplaints();
    }

    final void onOk(ActionEvent evt) {
        refreshComplaints();
    }

    final void onRefresh(ActionEvent evt) {
        refreshComplaints();
    }

    final void onReset(ActionEvent evt) {
        refreshComplaints();
    }

    final void onSave(ActionEvent evt) {
        refreshComplaints();
    }

    /**
     * Both toggle handlers recompute the states of both fields, so either toggle keeps the pair
     * consistent.
     */
    final void onStateChanged(ItemEvent evt) {
        updateFieldStates();
    }

    final void onToggle(ItemEvent evt) {
        updateFieldStates();
    }
}
