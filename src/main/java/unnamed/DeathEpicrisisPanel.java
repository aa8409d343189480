/*
 * Swing panel that drafts an epicrisis note for one appearance of a case and turns it into a Note.
 * setAppearance must be called before activate or either refresh button, since those read
 * appearance.getCaseDisease(). activate fills the editors and fields from the case and the
 * logged-in doctor, and the user edits them across two tabs. getNote then calls buildNoteText to
 * join them into HTML. Small listener classes in this package forward button, checkbox and link
 * events to the package-private on... handlers, and they read owner, courseTextArea and examBinder
 * directly.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;
import casehistory.entity.wards.Doctor;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.editPanel.EditPanel;
import ru.medsoftpro.util.PopupCopy;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;

public class DeathEpicrisisPanel extends JPanel implements NoteTypeChoice {

    private JButton endDateButton;
    private EditPanel courseEditor;
    private EditPanel examResultsEditor;
    private JButton startDateButton;
    private JCheckBox disabilityCheckBox;
    private JButton refreshEpicrisisButton;
    private JButton refreshResultsButton;
    private JLabel courseLabel;
    private JLabel departmentHeadLabel;
    private JTextField departmentHeadField;
    private JList examList;
    private JScrollPane examListScroll;
    /**
     * Package-private because EditorInitListener and ExamTextRefreshListener read and write it
     * directly.
     */
    JTextArea courseTextArea;
    private JScrollPane courseScroll;
    private JLabel examResultsLabel;
    private JLabel fromLabel;
    private JLabel toLabel;
    private JPanel disabilityPanel;
    private JLabel sickLeaveLabel;
    private JPanel page1Panel;
    private JPanel page2Panel;
    private JLabel polyclinicHeadLabel;
    private JTextField polyclinicHeadField;
    private JTabbedPane tabs;
    private EditLink changeLink;
    private JLabel hintLabel;
    private PopupCopy copyMenu;
    private SDataTextField startDateField;
    private SDataTextField endDateField;
    private JTextField sickLeaveNumberField;
    /**
     * Set once activate has loaded the LIST_DURING items into examBinder, so that later
     * activations don't fetch them again.
     */
    private boolean listLoaded;
    /**
     * Parent for the calendar, question and references dialogs this panel opens. It is assigned
     * after initComponents, which only wires listeners that read it later.
     */
    final Dialog owner;
    /**
     * Source of all case data. It stays null until setAppearance, and both activate and the
     * refresh handlers dereference it.
     */
    private Appearance appearance;
    /**
     * Ties examList to an ExamTextRefreshListener. It is filled with LIST_DURING items in activate
     * and again after the references dialog closes.
     */
    final SelectableListHelper examBinder;

    public DeathEpicrisisPanel(Dialog owner) {
        listLoaded = false;
        // initComponents must run first, because changeLink and examList, used on the next lines,
        // are created there.
        initComponents();
        this.owner = owner;
        listLoaded = false;
        changeLink.addListener(new EditorInitListener(this));
        examBinder = new SelectableListHelper(new ExamTextRefreshListener(this), examList);
    }

    @Override
    public String getTitle() {
        return "Посмертный эпикриз";
    }

    @Override
    public String toString() {
        return "Посмертный эпикриз";
    }

    /**
     * Returns the same type number that getNote stores, so the two must change together.
     */
    @Override
    public Integer getNoteType() {
        return Integer.valueOf(6);
    }

    @Override
    public Note getNote() {
        // Builds a fresh Note on each call. The text comes from the current field contents, the
        // creation time is now, and the author is the doctor of the current LoginSession.
        Note note = new Note();
        note.setNoteText(buildNoteText());
        note.setDateCreate(new Date());
        note.setNoteType(Integer.valueOf(6));
        note.setDoctor(LoginSession.getInstance().getDoctor());
        note.setNoteName("Посмертный эпикриз");
        return note;
    }

    /**
     * Switches the sick-leave number, both date fields and their calendar buttons together. The
     * checkbox itself stays enabled so that it can switch them back.
     */
    private void setEditingEnabled(boolean flag) {
        sickLeaveLabel.setEnabled(flag);
        fromLabel.setEnabled(flag);
        toLabel.setEnabled(flag);
        startDateField.setEnabled(flag);
        endDateField.setEnabled(flag);
        startDateButton.setEnabled(flag);
        endDateButton.setEnabled(flag);
        sickLeaveNumberField.setEnabled(flag);
    }

    public void setAppearance(Appearance appearance1) {
        appearance = appearance1;
    }

    @Override
    public void activate() {
        DateFormat dateformat = DateFormat.getDateInstance(2);
        // Syncs the controls with the checkbox here because the item listener fires only on a
        // change, not for the state the panel opens with.
        setEditingEnabled(disabilityCheckBox.isSelected());
        LoginSession loginsession = LoginSession.getInstance();
        // The first doctor found for the case's cabinet becomes the polyclinic head. With no
        // result, the field keeps whatever it held.
        java.util.List list = HospitalDao.findDoctorsByCabinet(appearance.getCaseDisease().getCabinet());
        if (list != null && list.size() > 0) {
            polyclinicHeadField.setText(CaseHistoryUtil.formatDoctorName((Doctor) list.get(0)));
        }
        // A null admission or leaving date leaves the matching field unchanged rather than
        // clearing it.
        if (appearance.getCaseDisease().getDateEnter() != null) {
            startDateField.setValue(dateformat.format(appearance.getCaseDisease().getDateEnter()));
        }
        if (appearance.getCaseDisease().getDateLeaving() != null) {
            endDateField.setValue(dateformat.format(appearance.getCaseDisease().getDateLeaving()));
        }
        departmentHeadField.setText(CaseHistoryUtil.formatDoctorName(loginsession.getDoctor()));
        // The generated case summary replaces the editor contents on every activation, so earlier
        // edits there are not kept.
        courseEditor.setHtmlText(CaseHistoryTexts.describeCase(appearance.getCaseDisease()));
        // The reference list is fetched only on the first activation; EditorInitListener reloads
        // it after the references dialog.
        if (!listLoaded) {
            examBinder.setItems(new ReferenceListModel2().getModel("LIST_DURING"));
            listLoaded = true;
        }
        examResultsEditor.setHtmlText(CaseHistoryTexts.describeExams(appearance.getCaseDisease()));
    }

    /**
     * Joins, in order: the case summary editor; a bold Течение заболевания heading with the
     * capitalized course text and a period; and a bold Проведенное обследование heading with the
     * exam results. The optional sick-leave and polyclinic head lines follow, with blank lines
     * between blocks.
     */
    public String buildNoteText() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(CaseHistoryUtil.stripTrailingBr(courseEditor.getHtmlText())).append("<br/>").append("<br/>");
        stringbuilder.append("<b>").append("Течение заболевания").append("</b>").append("<br/>");
        stringbuilder.append(CaseHistoryUtil.capitalizeFirstSafe(courseTextArea.getText()));
        stringbuilder.append(".").append("<br/>").append("<br/>");
        stringbuilder.append("<b>").append("Проведенное обследование").append("</b>").append("<br/>");
        stringbuilder.append(CaseHistoryUtil.stripTrailingBr(examResultsEditor.getHtmlText())).append("<br/>");
        // The sick-leave line appears only when the checkbox is ticked. The number and each date
        // are added only when present, so number 45 with no dates gives "Выдан листок
        // нетрудоспособности №45, закрыт ".
        if (disabilityCheckBox.isSelected()) {
            stringbuilder.append("<br/>").append("<br/>");
            stringbuilder.append("Выдан листок нетрудоспособности");
            if (!sickLeaveNumberField.getText().trim().isEmpty()) {
                stringbuilder.append(" ").append("№").append(sickLeaveNumberField.getText());
            }
            if (startDateField.getValue() != null) {
                stringbuilder.append(" c ").append(startDateField.getValue().toString());
            }
            if (endDateField.getValue() != null) {
                stringbuilder.append(" по ").append(endDateField.getValue().toString());
            }
            stringbuilder.append(", закрыт ");
        }
        // The polyclinic head line is written, trimmed, only when the field holds non-blank text.
        if (!polyclinicHeadField.getText().trim().isEmpty()) {
            stringbuilder.append("<br/>").append("<br/>");
            stringbuilder.append("Зав. поликлиникой: ").append(polyclinicHeadField.getText().trim());
        }
        return CaseHistoryUtil.stripTrailingBr(stringbuilder.toString());
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Leaves the editor untouched when its text already equals s. Otherwise it asks via
     * SUtil.MsgboxQuestion with two options and writes s only when that call returns 1.
     */
    private void confirmOverwrite(EditPanel editpanel, String s) {
        if (!editpanel.getHtmlText().equals(s) && SUtil.MsgboxQuestion(owner, "Изменения внесенные в поле не сохранятся. Продолжать?", new String[] {
                    "Да", "Отмена"
                }) == 1) {
            editpanel.setHtmlText(s);
        }
    }

    @Override
    public List getItems() {
        return null;
    }

    @Override
    public void setNoteType(int i) {
    }

    /**
     * Builds a fixed 700x570 two-tab form with absolute coordinates. Page 1 holds the case summary
     * editor, the exam list beside the free course text, and the exam results editor. Page 2 holds
     * the temporary disability group and the two head fields. All listeners are attached here, so
     * the handlers become reachable only once this returns.
     */
    private void initComponents() {
        copyMenu = new PopupCopy();
        tabs = new JTabbedPane();
        page1Panel = new JPanel();
        courseLabel = new JLabel();
        examListScroll = new JScrollPane();
        examList = new JList();
        courseScroll = new JScrollPane();
        courseTextArea = new JTextArea();
        changeLink = new EditLink();
        refreshEpicrisisButton = new JButton();
        hintLabel = new JLabel();
        examResultsLabel = new JLabel();
        refreshResultsButton = new JButton();
        courseEditor = new EditPanel();
        examResultsEditor = new EditPanel();
        page2Panel = new JPanel();
        departmentHeadLabel = new JLabel();
        departmentHeadField = new JTextField();
        disabilityPanel = new JPanel();
        disabilityCheckBox = new JCheckBox();
        sickLeaveNumberField = new JTextField();
        sickLeaveLabel = new JLabel();
        startDateField = new SDataTextField();
        startDateButton = new JButton();
        endDateField = new SDataTextField();
        toLabel = new JLabel();
        endDateButton = new JButton();
        fromLabel = new JLabel();
        polyclinicHeadLabel = new JLabel();
        polyclinicHeadField = new JTextField();
        setMinimumSize(new Dimension(700, 570));
        setPreferredSize(new Dimension(700, 570));
        setLayout(new AbsoluteLayout());
        tabs.setFont(new Font("Tahoma", 0, 12));
        page1Panel.setLayout(new AbsoluteLayout());
        courseLabel.setFont(new Font("Tahoma", 0, 12));
        courseLabel.setText("Течение");
        page1Panel.add(courseLabel, new AbsoluteConstraints(10, 150, -1, -1));
        examList.setFont(new Font("Tahoma", 0, 12));
        // ExamTypeListModel gives the list its first three entries. The name LIST_DURING is the
        // same key that activate and EditorInitListener load through ReferenceListModel2.
        examList.setModel(new ExamTypeListModel(this));
        examList.setName("LIST_DURING");
        examListScroll.setViewportView(examList);
        page1Panel.add(examListScroll, new AbsoluteConstraints(10, 170, 310, 170));
        courseTextArea.setColumns(20);
        courseTextArea.setFont(new Font("Tahoma", 0, 12));
        courseTextArea.setLineWrap(true);
        courseTextArea.setRows(5);
        courseTextArea.setWrapStyleWord(true);
        // One PopupCopy instance serves as the context menu for several text fields.
        courseTextArea.setComponentPopupMenu(copyMenu);
        courseScroll.setViewportView(courseTextArea);
        page1Panel.add(courseScroll, new AbsoluteConstraints(340, 170, 350, 170));
        changeLink.setText("изменить...");
        changeLink.setFont(new Font("Tahoma", 0, 12));
        page1Panel.add(changeLink, new AbsoluteConstraints(80, 147, 80, 20));
        refreshEpicrisisButton.setFont(new Font("Tahoma", 0, 12));
        // The refresh and calendar icons are loaded from /resources/image on the classpath and
        // must be present there for construction to succeed.
        refreshEpicrisisButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/refresh_24.png")));
        refreshEpicrisisButton.addActionListener(new RefreshEpicrisisListener(this));
        page1Panel.add(refreshEpicrisisButton, new AbsoluteConstraints(650, 28, 40, -1));
        hintLabel.setForeground(new Color(0, 51, 51));
        hintLabel.setText("<html>*Множественный выбор - <b>Ctrl</b> или <b>Shift</b></html>");
        page1Panel.add(hintLabel, new AbsoluteConstraints(10, 340, 400, 20));
        examResultsLabel.setFont(new Font("Tahoma", 0, 12));
        examResultsLabel.setText("Результаты обследования");
        page1Panel.add(examResultsLabel, new AbsoluteConstraints(10, 380, 170, -1));
        refreshResultsButton.setFont(new Font("Tahoma", 0, 12));
        refreshResultsButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/refresh_24.png")));
        refreshResultsButton.addActionListener(new RefreshResultsListener(this));
        page1Panel.add(refreshResultsButton, new AbsoluteConstraints(650, 418, 40, -1));
        page1Panel.add(courseEditor, new AbsoluteConstraints(10, 10, 640, 120));
        page1Panel.add(examResultsEditor, new AbsoluteConstraints(10, 400, 640, 130));
        tabs.addTab("Страница 1", page1Panel);
        page2Panel.setLayout(new AbsoluteLayout());
        departmentHeadLabel.setFont(new Font("Tahoma", 0, 12));
        departmentHeadLabel.setText("Зав. отделением");
        page2Panel.add(departmentHeadLabel, new AbsoluteConstraints(10, 150, 100, 20));
        departmentHeadField.setFont(new Font("Tahoma", 0, 12));
        departmentHeadField.setComponentPopupMenu(copyMenu);
        page2Panel.add(departmentHeadField, new AbsoluteConstraints(120, 150, 180, -1));
        disabilityPanel.setBorder(BorderFactory.createTitledBorder(null, "Временная нетрудоспособность", 0, 0, new Font("Tahoma", 0, 12)));
        disabilityPanel.setLayout(new AbsoluteLayout());
        disabilityCheckBox.setFont(new Font("Tahoma", 1, 12));
        disabilityCheckBox.setText("временно нетрудоспособен");
        disabilityCheckBox.setName("CB_DISABILITY");
        // Toggling the checkbox goes through DisabilityToggleListener to onDisabilityToggled.
        disabilityCheckBox.addItemListener(new DisabilityToggleListener(this));
        disabilityPanel.add(disabilityCheckBox, new AbsoluteConstraints(10, 30, -1, -1));
        sickLeaveNumberField.setFont(new Font("Tahoma", 0, 12));
        sickLeaveNumberField.setComponentPopupMenu(copyMenu);
        disabilityPanel.add(sickLeaveNumberField, new AbsoluteConstraints(490, 30, 140, -1));
        sickLeaveLabel.setFont(new Font("Tahoma", 0, 12));
        sickLeaveLabel.setText("Листок нетрудоспособности №");
        disabilityPanel.add(sickLeaveLabel, new AbsoluteConstraints(300, 30, 190, 20));
        startDateField.setComponentPopupMenu(copyMenu);
        startDateField.setFont(new Font("Tahoma", 0, 12));
        disabilityPanel.add(startDateField, new AbsoluteConstraints(30, 70, 80, -1));
        startDateButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png")));
        startDateButton.setMinimumSize(new Dimension(23, 23));
        startDateButton.setPreferredSize(new Dimension(23, 23));
        startDateButton.addActionListener(new StartDateCalendarListener(this));
        disabilityPanel.add(startDateButton, new AbsoluteConstraints(110, 69, -1, -1));
        endDateField.setComponentPopupMenu(copyMenu);
        endDateField.setFont(new Font("Tahoma", 0, 12));
        disabilityPanel.add(endDateField, new AbsoluteConstraints(170, 70, 80, -1));
        toLabel.setFont(new Font("Tahoma", 0, 12));
        toLabel.setText("по");
        disabilityPanel.add(toLabel, new AbsoluteConstraints(150, 70, 30, 20));
        endDateButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png")));
        endDateButton.setMinimumSize(new Dimension(23, 23));
        endDateButton.setPreferredSize(new Dimension(23, 23));
        endDateButton.addActionListener(new EndDateCalendarListener(this));
        disabilityPanel.add(endDateButton, new AbsoluteConstraints(250, 69, -1, -1));
        fromLabel.setFont(new Font("Tahoma", 0, 12));
        fromLabel.setText("с");
        disabilityPanel.add(fromLabel, new AbsoluteConstraints(10, 70, 30, 20));
        page2Panel.add(disabilityPanel, new AbsoluteConstraints(10, 10, 640, 110));
        polyclinicHeadLabel.setFont(new Font("Tahoma", 0, 12));
        polyclinicHeadLabel.setText("Зав. поликлиникой");
        page2Panel.add(polyclinicHeadLabel, new AbsoluteConstraints(370, 150, 120, 20));
        polyclinicHeadField.setFont(new Font("Tahoma", 0, 12));
        page2Panel.add(polyclinicHeadField, new AbsoluteConstraints(490, 150, 190, -1));
        tabs.addTab("Страница 2", page2Panel);
        add(tabs, new AbsoluteConstraints(0, 0, 700, 570));
    }

    /**
     * Opens a calendar dialog owned by owner that puts the chosen date into startDateField.
     */
    void onStartDateCalendar(ActionEvent actionevent) {
        SOptionPane.setDateFromCalendarInField(owner, startDateField);
    }

    final void onEndDateCalendar(ActionEvent actionevent) {
        SOptionPane.setDateFromCalendarInField(owner, endDateField);
    }

    /**
     * Enables the sick-leave controls exactly when the checkbox is ticked.
     */
    void onDisabilityToggled(ItemEvent itemevent) {
        if (disabilityCheckBox.isSelected()) {
            setEditingEnabled(true);
        } else {
            setEditingEnabled(false);
        }
    }

    /**
     * Regenerates the exam text from the case and replaces the editor only through
     * confirmOverwrite.
     */
    final void onRefreshResults(ActionEvent actionevent) {
        confirmOverwrite(examResultsEditor, CaseHistoryTexts.describeExams(appearance.getCaseDisease()));
    }

    /**
     * Regenerates the case summary from the case and replaces the editor only through
     * confirmOverwrite.
     */
    final void onRefreshEpicrisis(ActionEvent actionevent) {
        confirmOverwrite(courseEditor, CaseHistoryTexts.describeCase(appearance.getCaseDisease()));
    }
}
