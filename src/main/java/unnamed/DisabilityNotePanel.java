/*
 * Builds a sick-leave certificate note for one patient visit as a Swing tab. Four mutually
 * exclusive radio buttons choose whether the certificate was issued, prolonged, closed or
 * prolonged through a medical commission, and refreshControls enables only the controls of the
 * chosen mode. activate fills default dates from the Appearance passed to setAppearance, so
 * setAppearance must run first; it also loads the commission reason list, but only on its first
 * call. getNote calls buildNoteText, which turns the selected mode and field values into Russian
 * text, and wraps that text in a new Note of type 8 signed by the logged-in doctor.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.PopupCopy;
import ru.medsoftpro.util.SDataTextFieldWithButton;
import ru.medsoftpro.util.SUtil;

public class DisabilityNotePanel extends JPanel implements NoteTab {

    /**
     * Visit that activate reads default dates from; it stays null until setAppearance is called,
     * and activate dereferences it without a check.
     */
    private Appearance appearance;
    /**
     * Guards the reference-list load in activate so the VK_REASON model is fetched once per panel,
     * not on every tab activation.
     */
    private boolean modelLoaded = false;
    /**
     * Helper that ties the reason list to its item source; activate hands it the loaded model, and
     * the field is final because it is wired once in the constructor.
     */
    final SelectableListHelper reasonListLoader;
    /**
     * Owning dialog, used as parent for the date fields and for the prolongation-length message
     * box in buildNoteText.
     */
    final Dialog parentDialog;

    public DisabilityNotePanel(Dialog parentDialog) {
        // Must run before everything below, because every component the constructor touches is
        // created inside initComponents.
        initComponents();
        this.parentDialog = parentDialog;
        modelLoaded = false;
        this.changeReasonsButton.setSaveHandler(new ReasonSaveHandler(this));
        this.reasonTextArea.setWrapStyleWord(true);
        // Binds reasonList to its loader here, after initComponents has created the list, so that
        // activate can fill it later.
        reasonListLoader = new SelectableListHelper(new ReadingStatusHandler(this), this.reasonList);
        // Each date field receives the owning dialog as its parent; all ten date fields get the
        // same dialog.
        issueFromField.setParentFrame(parentDialog);
        issueToField.setParentFrame(parentDialog);
        prolongFromField.setParentFrame(parentDialog);
        prolongToField.setParentFrame(parentDialog);
        closeDateField.setParentFrame(parentDialog);
        toWorkField.setParentFrame(parentDialog);
        vkProlongFromField.setParentFrame(parentDialog);
        vkProlongToField.setParentFrame(parentDialog);
        vkFromField.setParentFrame(parentDialog);
        vkToField.setParentFrame(parentDialog);

        // Grouping makes the four mode radios mutually exclusive, so at most one branch of
        // refreshControls and of buildNoteText can match.
        reasonGroup.add(closeRadio);
        reasonGroup.add(issueRadio);
        reasonGroup.add(prolongRadio);
        reasonGroup.add(vkProlongRadio);
        // Issue is the default mode when the panel opens; the other three modes start unselected.
        issueRadio.setSelected(true);
    }

    /**
     * Disables all four control groups first and then re-enables only the group for the selected
     * radio, so controls left over from a previous mode never stay active. If no radio is
     * selected, every group stays disabled. The note number field is not in any group, so it stays
     * editable in every mode.
     */
    private void refreshControls() {
        setProlongControlsEnabled(false);
        setCloseControlsEnabled(false);
        setIssueControlsEnabled(false);
        setVkControlsEnabled(false);

        if (closeRadio.isSelected()) {
            setCloseControlsEnabled(true);
        } else if (prolongRadio.isSelected()) {
            setProlongControlsEnabled(true);
        } else if (issueRadio.isSelected()) {
            setIssueControlsEnabled(true);
        } else if (vkProlongRadio.isSelected()) {
            setVkControlsEnabled(true);
        }

    }

    private void setIssueControlsEnabled(Boolean b) {
        issueToLabel.setEnabled(b);
        issueFromField.setEnabled(b);
        issueToField.setEnabled(b);
    }

    /**
     * The paid-closure checkbox belongs to the prolong group, so it can only be ticked while
     * prolongation is selected.
     */
    private void setProlongControlsEnabled(Boolean b) {
        prolongToLabel.setEnabled(b);
        prolongFromField.setEnabled(b);
        prolongToField.setEnabled(b);
        closePaidCheck.setEnabled(b);
    }

    private void setCloseControlsEnabled(Boolean b) {
        workDateLabel.setEnabled(b);
        closeDateField.setEnabled(b);
        toWorkField.setEnabled(b);
    }

    /**
     * Each child is toggled individually, because calling setEnabled on a Swing container does not
     * disable the components inside it; vkPanel itself is toggled only at the end.
     */
    private void setVkControlsEnabled(Boolean b) {
        vkProlongFromLabel.setEnabled(b);
        vkProlongToLabel.setEnabled(b);
        vkReasonLabel.setEnabled(b);
        vkDisabilityToLabel.setEnabled(b);
        editPromptLabel.setEnabled(b);
        reasonPromptLabel.setEnabled(b);
        changeReasonsButton.setEnabled(b);
        reasonList.setEnabled(b);
        reasonTextArea.setEnabled(b);
        vkProlongFromField.setEnabled(b);
        vkProlongToField.setEnabled(b);
        vkFromField.setEnabled(b);
        vkToField.setEnabled(b);
        hintLabel.setEnabled(b);
        vkClosePaidCheck.setEnabled(b);
        vkPanel.setEnabled(b);
    }

    @Override
    public String getTitle() {
        return "Листок нетрудоспособности";
    }

    @Override
    public String toString() {
        return "Листок нетрудоспособности";
    }

    /**
     * Keep this in step with the literal 8 that getNote writes into the Note.
     */
    @Override
    public Integer getNoteType() {
        return 8;
    }

    /**
     * Builds the note text for whichever mode radio is selected and returns it through
     * stripTrailingBr. If no radio is selected, no branch runs and the builder stays empty. Only
     * the commission branch uses <br/> to split its text into lines.
     */
    public String buildNoteText() {
        StringBuilder sb = new StringBuilder();
        if (vkProlongRadio.isSelected()) {
            // The free-text reasons come first, trimmed so that leading or trailing blank lines
            // typed in the text area do not show up in the note.
            sb.append(reasonTextArea.getText().trim());
            sb.append(" прошу ВК продлить листок нетрудоспособности с ");
            sb.append(vkProlongFromField.getStringValue()).append(" по ");
            sb.append(vkProlongToField.getStringValue()).append(".");

            sb.append("<br/>").append("Временная нетрудоспособность с ");
            String disabilityFrom = vkFromField.getStringValue();
            String disabilityTo = vkToField.getStringValue();
            String daysCount = "";
            // The total is computed only when both disability dates are filled in. It is the value
            // from SUtil.getDaysBetweenDate plus one, so a returned 9 is written as 10 days. If
            // either date is blank, daysCount stays empty and the total phrase is skipped.
            if (!CaseHistoryUtil.isEmptyString(disabilityFrom) && !CaseHistoryUtil.isEmptyString(disabilityTo)) {
                int daysBetween = SUtil.getDaysBetweenDate(disabilityFrom, disabilityTo) + 1;
                daysCount = Integer.toString(daysBetween);

            }

            sb.append(disabilityFrom).append(" по ").append(disabilityTo);
            if (!daysCount.isEmpty()) {
                sb.append(" всего ");
                sb.append(daysCount);
                // getDaysWord receives the count as a string and supplies the day word that
                // follows the number.
                sb.append(" ").append(CaseHistoryUtil.getDaysWord(daysCount)).append(".");
            }

            // In this branch the certificate number is appended whether or not noteNumberField is
            // blank.
            if (vkClosePaidCheck.isSelected()) {
                sb.append("<br/>").append("Листок нетрудоспособности N ").append(noteNumberField.getText()).append(" закрыт на оплату.");
            }
            // warn when the requested prolongation is longer than the limit
            String sFrom = vkProlongFromField.getStringValue();
            String sTo = vkProlongToField.getStringValue();
            // daysBetween stays 0 when either prolongation date is blank, so no warning is shown
            // for an incomplete range.
            int daysBetween = 0;
            if (!CaseHistoryUtil.isEmptyString(sFrom) && !CaseHistoryUtil.isEmptyString(sTo)) {
                daysBetween = SUtil.getDaysBetweenDate(sFrom, sTo) + 1;
            }
            int limit = 15;
            // The check is strictly greater than the limit: a computed 15 passes silently, while
            // 16 opens the message box. The message is only a warning, and the built text is still
            // returned.
            if (daysBetween > limit) {
                SUtil.Msgbox(parentDialog, "Вы продлеваете листок нетрудоспособности на срок более " + Integer.toString(limit)
                        + " дн.");
            }
        } else if (issueRadio.isSelected()) {
            // Issue mode: the number phrase is inserted only for a non-blank number, followed by
            // the from/to issue dates.
            sb.append("Выдан листок нетрудоспособности");
            if (!noteNumberField.getText().isEmpty()) {
                sb.append(" № ").append(noteNumberField.getText());
            }
            sb.append(" с ").append(issueFromField.getStringValue()).append(" по ");
            sb.append(issueToField.getStringValue());

        } else if (prolongRadio.isSelected()) {
            sb.append("Листок нетрудоспособности");
            if (!noteNumberField.getText().isEmpty()) {
                sb.append(" № ").append(noteNumberField.getText());
            }

            sb.append(" продлен с ").append(prolongFromField.getStringValue()).append(" по ");
            sb.append(prolongToField.getStringValue());
            // When the paid-closure box is ticked, a second sentence is added after the
            // prolongation range.
            if (closePaidCheck.isSelected()) {
                sb.append(". Листок нетрудоспособности закрыт на оплату");

            }

        } else if (closeRadio.isSelected()) {

            // Close mode writes the closing date and, only when the return-to-work field is
            // non-empty, the return-to-work date.
            sb.append("Листок нетрудоспособности");
            if (!noteNumberField.getText().isEmpty()) {
                sb.append(" № ").append(noteNumberField.getText());
            }

            sb.append(" закрыт ").append(closeDateField.getStringValue());
            if (!toWorkField.getStringValue().isEmpty()) {
                sb.append(", приступить к труду ").append(toWorkField.getStringValue());
            }
        }
        return CaseHistoryUtil.stripTrailingBr(sb.toString());
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Returns the next calendar day, or null for a null input so that activate can pass the visit
     * date straight through. Calendar.add carries into the month and year, so the last day of a
     * month becomes the first day of the next.
     */
    private Date addOneDay(Date date) {
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.DATE, 1);
            return c.getTime();
        }
        return null;
    }

    public void setAppearance(Appearance appearance) {
        this.appearance = appearance;
    }

    /**
     * Refreshes every date field from the current appearance each time the tab is activated, which
     * overwrites any earlier edits to these fields. It needs setAppearance to have run and the
     * appearance to have a case disease; otherwise the calls below throw NullPointerException.
     */
    @Override
    public void activate() {
        if (!modelLoaded) {
            ReferenceListModel2 model = new ReferenceListModel2();
            reasonListLoader.setItems(model.getModel("VK_REASON"));
            modelLoaded = true;
        }
        // If no disability start date is recorded, the commission start falls back to the case
        // entry date and the issue start falls back to the visit date. Otherwise both fields take
        // the recorded start.
        if(appearance.getCaseDisease().getDateBeginDisability()==null){
            vkFromField.setValue(appearance.getCaseDisease().getDateEnter());
            issueFromField.setValue(appearance.getDateAppear());
        } else {
            vkFromField.setValue(appearance.getCaseDisease().getDateBeginDisability());
            issueFromField.setValue(appearance.getCaseDisease().getDateBeginDisability());
        }
        // Prolongation, return-to-work and commission-prolongation ranges start the day after the
        // visit, while the closing date and the commission disability end use the visit date
        // itself.
        prolongFromField.setValue(addOneDay(appearance.getDateAppear()));
        closeDateField.setValue(appearance.getDateAppear());
        toWorkField.setValue(addOneDay(appearance.getDateAppear()));
        vkProlongFromField.setValue(addOneDay(appearance.getDateAppear()));        
        vkToField.setValue(appearance.getDateAppear());
        // The three end-date fields are set only when a next visit is scheduled; otherwise they
        // keep whatever value they had before.
        if (appearance.getSheduleAppearNext() != null) {
            prolongToField.setValue(appearance.getSheduleAppearNext().getDateAppear());
            vkProlongToField.setValue(appearance.getSheduleAppearNext().getDateAppear());
            issueToField.setValue(appearance.getSheduleAppearNext().getDateAppear());
        }

    }

    /**
     * This tab supplies no item list; getNote and the text built from the fields carry all of its
     * content.
     */
    @Override
    public List getItems() {
        return null;
    }

    /**
     * Each call builds a fresh Note, running buildNoteText again, so the prolongation warning can
     * appear again as well.
     */
    @Override
    public Note getNote() {
        Note note = new Note();
        note.setNoteText(buildNoteText());
        // The creation time is the moment getNote is called, not the visit date.
        note.setDateCreate(new Date());
        note.setNoteType(8);
        note.setDoctor(LoginSession.getInstance().getDoctor());
        note.setNoteName("Листок нетрудоспособности");

        return note;
    }

    @Override
    public void setNoteType(int noteType) {
    }

    /**
     * Creates and places every component with fixed pixel coordinates and attaches the listener
     * objects. Every field the rest of the class uses is assigned here, which is why the
     * constructor calls this method first.
     */
    private void initComponents()
    {
        copyPopup = new PopupCopy();
        reasonGroup = new ButtonGroup();
        workDateLabel = new JLabel();
        noteNumberField = new JTextField();
        closeRadio = new JRadioButton();
        prolongRadio = new JRadioButton();
        issueToLabel = new JLabel();
        currentNumberLabel = new JLabel();
        issueRadio = new JRadioButton();
        closePaidCheck = new JCheckBox();
        prolongToLabel = new JLabel();
        issueFromField = new SDataTextFieldWithButton();
        toWorkField = new SDataTextFieldWithButton();
        issueToField = new SDataTextFieldWithButton();
        prolongFromField = new SDataTextFieldWithButton();
        prolongToField = new SDataTextFieldWithButton();
        closeDateField = new SDataTextFieldWithButton();
        vkPanel = new JPanel();
        vkClosePaidCheck = new JCheckBox();
        vkToField = new SDataTextFieldWithButton();
        vkFromField = new SDataTextFieldWithButton();
        vkProlongToField = new SDataTextFieldWithButton();
        vkProlongFromField = new SDataTextFieldWithButton();
        vkProlongFromLabel = new JLabel();
        vkProlongToLabel = new JLabel();
        vkDisabilityToLabel = new JLabel();
        vkReasonLabel = new JLabel();
        reasonScroll = new JScrollPane();
        reasonList = new JList();
        reasonPromptLabel = new JLabel();
        changeReasonsButton = new EditLink();
        editPromptLabel = new JLabel();
        editScroll = new JScrollPane();
        reasonTextArea = new JTextArea();
        hintLabel = new JLabel();
        vkProlongRadio = new JRadioButton();

        setMinimumSize(new Dimension(700, 570));
        setOpaque(false);
        setPreferredSize(new Dimension(700, 570));
        setLayout(new AbsoluteLayout());

        workDateLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        workDateLabel.setText("к труду");
        add(workDateLabel, new AbsoluteConstraints(250, 110, 70, 20));

        noteNumberField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        noteNumberField.setName("NUMBER");

        // In AbsoluteConstraints a width or height of -1 means the component keeps its preferred
        // size in that dimension.
        add(noteNumberField, new AbsoluteConstraints(280, 10, 130, -1));

        closeRadio.setFont(new Font("Tahoma", Font.PLAIN, 12));
        closeRadio.setText("ЛН закрыт");
        closeRadio.setName("RB_CLOSE");
        // The close radio's item changes come back through CloseRadioListener to onCloseRadioItem,
        // which calls refreshControls.
        closeRadio.addItemListener(new CloseRadioListener(this));

        add(closeRadio, new AbsoluteConstraints(10, 110, -1, -1));

        prolongRadio.setFont(new Font("Tahoma", Font.PLAIN, 12));
        prolongRadio.setText("ЛН продлен с");
        prolongRadio.setName("RB_PROLONG");
        prolongRadio.addItemListener(new OperationItemListener(this));

        add(prolongRadio, new AbsoluteConstraints(10, 80, -1, -1));

        issueToLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        issueToLabel.setText("по");

        add(issueToLabel, new AbsoluteConstraints(250, 50, 20, 20));

        currentNumberLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        currentNumberLabel.setText("Номер текущего листка нетрудоспособности");

        add(currentNumberLabel, new AbsoluteConstraints(10, 10, 270, 20));

        issueRadio.setFont(new Font("Tahoma", Font.PLAIN, 12));
        issueRadio.setText("ЛН выдан с");
        issueRadio.setName("RB_ISSUE");
        issueRadio.addItemListener(new OperationTypeItemListener(this));

        add(issueRadio, new AbsoluteConstraints(10, 50, -1, -1));

        closePaidCheck.setFont(new Font("Tahoma", Font.PLAIN, 12));
        closePaidCheck.setText("текущий закрыть на оплату");
        closePaidCheck.setName("LN_CLOSE");
        closePaidCheck.addActionListener(new OperationActionListener(this));

        add(closePaidCheck, new AbsoluteConstraints(410, 80, 220, -1));

        prolongToLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        prolongToLabel.setText("по");

        add(prolongToLabel, new AbsoluteConstraints(250, 80, 20, 20));
        add(issueFromField, new AbsoluteConstraints(130, 50, -1, -1));
        add(toWorkField, new AbsoluteConstraints(310, 110, -1, -1));
        add(issueToField, new AbsoluteConstraints(280, 50, -1, -1));
        add(prolongFromField, new AbsoluteConstraints(130, 80, -1, -1));
        add(prolongToField, new AbsoluteConstraints(280, 80, -1, -1));
        add(closeDateField, new AbsoluteConstraints(130, 110, -1, -1));

        // The commission controls sit in their own panel with its own absolute layout, so their
        // coordinates are measured from the panel's corner rather than from this tab.
        vkPanel.setBorder(BorderFactory.createTitledBorder(null, "Продление через врачебную комиссию", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 12)));
        vkPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        vkClosePaidCheck.setFont(new Font("Tahoma", Font.PLAIN, 12));
        vkClosePaidCheck.setText("текущий закрыть на оплату");
        vkClosePaidCheck.setName("LN_VK_CLOSE");
        vkClosePaidCheck.addActionListener(new OperationRefreshListener(this));

        vkPanel.add(vkClosePaidCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 260, 190, -1));
        vkPanel.add(vkToField, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 260, -1, -1));
        vkPanel.add(vkProlongFromField, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 230, -1, -1));
        vkPanel.add(vkProlongToField, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 230, -1, -1));
        vkPanel.add(vkFromField, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 260, -1, -1));

        vkProlongFromLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        vkProlongFromLabel.setText("прошу продлить с");
        vkPanel.add(vkProlongFromLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, -1, 20));

        vkProlongToLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        vkProlongToLabel.setText("по");
        vkPanel.add(vkProlongToLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, -1, 20));

        vkDisabilityToLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        vkDisabilityToLabel.setText("по");
        vkPanel.add(vkDisabilityToLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 260, -1, 20));

        vkReasonLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        vkReasonLabel.setText("нетрудоспособность с");
        vkPanel.add(vkReasonLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, 140, 20));

        reasonList.setFont(new Font("Tahoma", Font.PLAIN, 12));
        reasonList.setModel(new OperationItemsListModel(this));
        // This component name is the same key that activate passes to ReferenceListModel2.getModel
        // when it loads the reasons.
        reasonList.setName("VK_REASON");
        reasonScroll.setViewportView(reasonList);

        vkPanel.add(reasonScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 320, 150));

        reasonPromptLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        reasonPromptLabel.setText("Выберите причины продления");
        vkPanel.add(reasonPromptLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 200, 20));

        changeReasonsButton.setText("изменить...");
        changeReasonsButton.setFont(new Font("Tahoma", Font.PLAIN, 12));

        vkPanel.add(changeReasonsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 27, 80, 20));

        editPromptLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        editPromptLabel.setText("Отредактируйте получившийся текст");
        vkPanel.add(editPromptLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 30, 260, 20));

        editScroll.setMinimumSize(new Dimension(400, 66));
        editScroll.setPreferredSize(new Dimension(400, 66));

        reasonTextArea.setColumns(20);
        reasonTextArea.setFont(new Font("Tahoma", Font.PLAIN, 12));
        // Line wrapping is enabled here; the constructor turns on word wrapping later, so lines
        // break between words.
        reasonTextArea.setLineWrap(true);
        reasonTextArea.setRows(5);
        reasonTextArea.setComponentPopupMenu(copyPopup);
        reasonTextArea.setName("REASON_EDIT");
        editScroll.setViewportView(reasonTextArea);

        vkPanel.add(editScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 50, 330, 150));

        hintLabel.setForeground(new Color(0, 51, 51));
        hintLabel.setText("<html>*Для множественного выбора удерживайте <b>Ctrl</b> или <b>Shift</b></html>");
        vkPanel.add(hintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 510, 20));

        add(vkPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 680, 300));

        vkProlongRadio.setFont(new Font("Tahoma", Font.PLAIN, 12));
        vkProlongRadio.setText("ЛН продлен через врачебную комиссию");
        vkProlongRadio.setName("RB_CLOSE");
        vkProlongRadio.addItemListener(new ItemSelectionListener(this));
        // The commission radio gets both an item listener and an action listener, and of its two
        // handlers only onVkRadioAction calls refreshControls.
        vkProlongRadio.addActionListener(new ActionCommandListener(this));

        add(vkProlongRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 300, -1));
    }

    void onClosePaidAction(ActionEvent evt)
    {
    }

    /**
     * The close, prolong and issue item handlers and the commission action handler all end in
     * refreshControls, so the enabled controls follow the selected mode.
     */
    void onCloseRadioItem(ItemEvent evt) {
        refreshControls();
    }

    void onProlongRadioItem(ItemEvent evt) {
        refreshControls();
    }

    void onIssueRadioItem(ItemEvent evt) {
        refreshControls();
    }

    void onVkClosePaidAction(ActionEvent evt)
    {
    }

    void onVkRadioItem(ItemEvent evt) {
    }

    void onVkRadioAction(ActionEvent evt)
    {
        refreshControls();
    }

    private PopupCopy copyPopup;
    private JRadioButton closeRadio;
    private JTextField noteNumberField;
    private SDataTextFieldWithButton prolongToField;
    private JRadioButton issueRadio;
    private JScrollPane editScroll;
    private JPanel vkPanel;
    private JLabel reasonPromptLabel;
    private JRadioButton prolongRadio;
    private SDataTextFieldWithButton issueFromField;
    private JLabel vkProlongToLabel;
    private SDataTextFieldWithButton closeDateField;
    private JRadioButton vkProlongRadio;
    private JCheckBox closePaidCheck;
    private JLabel vkProlongFromLabel;
    private JList reasonList;
    private JLabel workDateLabel;
    private ButtonGroup reasonGroup;
    private JLabel issueToLabel;
    private JLabel vkDisabilityToLabel;
    private JLabel currentNumberLabel;
    private SDataTextFieldWithButton vkToField;
    private JCheckBox vkClosePaidCheck;
    private SDataTextFieldWithButton toWorkField;
    private SDataTextFieldWithButton issueToField;
    private SDataTextFieldWithButton vkFromField;
    private EditLink changeReasonsButton;
    private JScrollPane reasonScroll;
    private JLabel editPromptLabel;
    private JLabel hintLabel;
    private SDataTextFieldWithButton prolongFromField;
    /**
     * Package-private rather than private, so classes in this package can read or change the
     * edited reason text that buildNoteText puts at the start of the commission note.
     */
    JTextArea reasonTextArea;
    private SDataTextFieldWithButton vkProlongFromField;
    private JLabel vkReasonLabel;
    private JLabel prolongToLabel;
    private SDataTextFieldWithButton vkProlongToField;
}
