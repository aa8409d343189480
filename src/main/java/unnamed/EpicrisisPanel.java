/*
 * Builds the discharge-summary form as a two-tab Swing panel and turns what the user fills in into
 * a Note. The host calls setAppearance first, then activate. activate fills in the doctor names,
 * the admission and discharge dates and the generated case and exam texts from the appearance's
 * case, and loads the three pick lists once. The constructor and initComponents wire the pick
 * lists, edit links, refresh buttons, calendar buttons and check boxes to helper and listener
 * objects, each of which is handed this panel. getNote calls buildNoteText, which joins the two
 * HTML panels, the three free-text areas, the optional sick-leave sentence and the clinic head
 * line into one HTML string.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;
import casehistory.entity.wards.Doctor;

import java.awt.Dialog;
import java.awt.event.ItemEvent;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;

import ru.medsoftpro.editPanel.EditPanel;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;

/**
 * The host reads the caption, note type, panel and finished note through the NoteTypeChoice
 * methods below, so all state lives in this one instance and its Swing components.
 */
public class EpicrisisPanel extends javax.swing.JPanel implements NoteTypeChoice {
    /**
     * Set by setAppearance. activate, refreshCourse and refreshResults each dereference it and its
     * case without a null check, so it must be set before any of them run.
     */
    private Appearance appearance;
    /**
     * Guards the one-time load of the three reference lists in activate, so later activations do
     * not reload them.
     */
    private boolean listsLoaded = false;
    /**
     * Each selector pairs one of the three JLists with a refresh listener that holds this panel.
     * The selectors get their items only in activate.
     */
    final SelectableListHelper courseSelector;
    final SelectableListHelper recommendationsSelector;
    final SelectableListHelper statusSelector;
    /**
     * Parent dialog for the calendar pop-ups and for the question asked by confirmReplace.
     */
    final Dialog owner;
    /**
     * Creates new form EpicrisisPanel
     */
    public EpicrisisPanel(Dialog owner) {
        // Must run before the lines below, because it creates the links and lists they wire up;
        // until then those fields are still null.
        initComponents();
        this.owner = owner;
        // Repeats the field initializer; the flag stays false until the first activate finishes
        // loading the lists.
        listsLoaded = false;
        // Each edit link gets its own listener class that receives this panel, in the order
        // status, recommendations, course.
        editStatusLink.addListener(new EditStatusListener(this));
        editRecommendationsLink.addListener(new EditRecommendationsListener(this));
        editCourseLink.addListener(new EditDuringListener(this));
        
        // Each helper gets the list whose component name matches the reference key it is later
        // loaded with: courseList is LIST_DURING, recommendationsList is LIST_RECOMENDATIONS,
        // statusList is LIST_STATUS.
        courseSelector = new SelectableListHelper(new TextRefreshListener(this), courseList);
        recommendationsSelector = new SelectableListHelper(new RecommendationsRefreshListener(this), recommendationsList);
        statusSelector = new SelectableListHelper(new StatusRefreshListener(this), statusList);
    }
    
    /**
     * getTitle and toString return the same caption, so the panel reads the same wherever either
     * is used.
     */
    @Override
    public String getTitle() {
        return "Выписной эпикриз";
    }

    @Override
    public String toString() {
        return "Выписной эпикриз";
    }
    
    /**
     * Must stay equal to the type that getNote stamps on the note; both use the literal 4.
     */
    @Override
    public Integer getNoteType() {
        return 4;
    }

    /**
     * Builds a fresh Note on each call, timestamped with the current moment and attributed to the
     * doctor of the current login session. The text comes from buildNoteText, so it reflects
     * whatever the fields hold at the time of the call.
     */
    @Override
    public Note getNote() {
        Note qq = new Note();
        qq.setNoteText(buildNoteText());
        qq.setDateCreate(new Date());
        qq.setNoteType(4);
        qq.setDoctor(LoginSession.getInstance().getDoctor());
        qq.setNoteName("Выписной эпикриз");
        return qq;
    }

    /**
     * Returns the day after d, or null when d is null. Calendar.add carries into month and year,
     * so the last day of a month gives the first day of the next, and the last day of a year gives
     * the first day of the next year. The time of day is kept.
     */
    private Date addOneDay(Date d) {
        if (d != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            return calendar.getTime();
        }
        return null;
    }
    
    /**
     * Toggles the whole sick-leave group, including the closed check box. It ends by toggling the
     * prolongation fields too, so after enabling, onClosedChanged is needed to switch them off
     * again while closed is ticked.
     */
    private void setFieldsEnabled(boolean flag) {
        leaveNumberLabel.setEnabled(flag);
        fromLabel.setEnabled(flag);
        toLabel.setEnabled(flag);
        prolongToLabel.setEnabled(flag);
        enterDate.setEnabled(flag);
        leaveDate.setEnabled(flag);
        enterCalendarButton.setEnabled(flag);
        leaveCalendarButton.setEnabled(flag);
        leaveNumberField.setEnabled(flag);
        closedCheck.setEnabled(flag);
        setProlongFieldsEnabled(flag);
    }
    
    /**
     * Toggles only the two prolongation date fields, their calendar buttons and labels.
     * prolongToLabel is also set in setFieldsEnabled, but both calls pass the same flag.
     */
    private void setProlongFieldsEnabled(boolean flag) {
        prolongFromDate.setEnabled(flag);
        prolongFromLabel.setEnabled(flag);
        prolongToDate.setEnabled(flag);
        prolongToCalendarButton.setEnabled(flag);
        prolongFromCalendarButton.setEnabled(flag);
        prolongToLabel.setEnabled(flag);
    }
    
    /**
     * <B>Обязательна к вызову сразу после создания панели</B>
     */
    public void setAppearance(final Appearance appearance) {
        // Only stores the reference; nothing is read from it until activate.
        this.appearance = appearance;
    }
    
    @Override
    public void activate() {
        // The dates are written into the fields in MEDIUM style. buildNoteText's getDateInstance()
        // uses DateFormat.DEFAULT, which equals MEDIUM, so both sides format in one style.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        
        // While the disability box is unticked, closedCheck is ticked before the group is disabled.
        // Ticking the disability box later then leaves the prolongation fields off until the user
        // unticks "закрыт".
        if (!disabilityCheck.isSelected()) {
            closedCheck.setSelected(true);
            setFieldsEnabled(false);
        }
        // The session supplies the attending doctor, while the clinic head comes from the case's
        // cabinet below.
        final LoginSession session = LoginSession.getInstance();
        final List<Doctor> listDoctors = HospitalDao.findDoctorsByCabinet(appearance.getCaseDisease().getCabinet());
        // The first doctor returned for the cabinet is taken as clinic head. A null or empty
        // result leaves the field unchanged: empty on the first call, and keeping earlier text or
        // the user's own entry on later calls.
        if (listDoctors != null && listDoctors.size() > 0) {
            clinicHeadField.setText(CaseHistoryUtil.formatDoctorName(listDoctors.get(0)));
        }
        attendingDoctorField.setText(CaseHistoryUtil.formatDoctorName(session.getDoctor()));
        // Each date is written only when the case has it, so a case without a discharge date
        // leaves whatever leaveDate already held.
        if (appearance.getCaseDisease().getDateEnter() != null) {
            enterDate.setValue(df.format(appearance.getCaseDisease().getDateEnter()));
        }
        if (appearance.getCaseDisease().getDateLeaving() != null) {
            leaveDate.setValue(df.format(appearance.getCaseDisease().getDateLeaving()));
        }
        // Both HTML panels are regenerated and overwritten on every activate without asking.
        // refreshCourse and refreshResults instead go through confirmReplace.
        courseText.setHtmlText(CaseHistoryTexts.describeCase(appearance.getCaseDisease()));
        // Loaded only on the first activation. Each key is the reference list name that matches
        // the name set on the target JList in initComponents.
        if (!listsLoaded) {
            courseSelector.setItems(new ReferenceListModel2().getModel("LIST_DURING"));
            statusSelector.setItems(new ReferenceListModel2().getModel("LIST_STATUS"));
            recommendationsSelector.setItems(new ReferenceListModel2().getModel("LIST_RECOMENDATIONS"));
            // Set only after all three loads, so if one of them throws, the next activate attempts
            // all three again.
            listsLoaded = true;
        }
        resultsText.setHtmlText(CaseHistoryTexts.describeExams(appearance.getCaseDisease()));
    }
    
    /**
     * Assembles the note HTML in fixed order: case text, course of illness, examination results,
     * discharge state, recommendations, then the optional sick-leave sentence and the clinic head
     * line. Sections are separated by two <br/> tags, each titled section starts with a bold
     * heading, and the whole string goes through stripTrailingBr once more before it is returned.
     * For example, with disability unticked and a blank clinic head, the result ends with the
     * recommendations text.
     */
    public String buildNoteText() {
        final DateFormat simpleDF = DateFormat.getDateInstance();
        final StringBuilder sb = new StringBuilder();
        
        // The panel HTML passes through stripTrailingBr before the two <br/> tags that form the
        // section gap are appended.
        sb.append(CaseHistoryUtil.stripTrailingBr(courseText.getHtmlText())).append("<br/>").append("<br/>");
        sb.append("<b>").append("Течение заболевания").append("</b>").append("<br/>");
        // No period is added on this line; the next line appends it together with the section gap.
        sb.append(CaseHistoryUtil.capitalizeFirstSafe(courseArea.getText()));
        sb.append(".").append("<br/>").append("<br/>");
        sb.append("<b>").append("Проведенное обследование").append("</b>").append("<br/>");
        sb.append(CaseHistoryUtil.stripTrailingBr(resultsText.getHtmlText())).append("<br/>").append("<br/>");
        sb.append("<b>").append("Состояние при выписке").append("</b>").append("<br/>");
        // The state text gets its closing period and the section gap in one chain, the same as the
        // course text.
        sb.append(CaseHistoryUtil.capitalizeFirstSafe(statusArea.getText())).append(".").append("<br/>").append("<br/>");
        sb.append("<b>").append("Рекомендации при выписке").append("</b>").append("<br/>");
        // Unlike the course and state sections, the recommendations get no closing period.
        sb.append(CaseHistoryUtil.capitalizeFirstSafe(recommendationsArea.getText()));
        // The sick-leave sentence is added only while disability is ticked; the number and the two
        // dates are each appended only when present. For example, number 123 with both dates set
        // gives "Выдан листок нетрудоспособности №123 c <start> по <end>".
        if (disabilityCheck.isSelected()) {
            sb.append("<br/>").append("<br/>");
            sb.append("Выдан листок нетрудоспособности");
            // The emptiness test uses the trimmed text, but the number is appended untrimmed.
            if (!leaveNumberField.getText().trim().isEmpty()) {
                sb.append(" №").append(leaveNumberField.getText());
            }
            if (enterDate.getValue() != null) {
                sb.append(" c ").append(enterDate.getValue().toString());
            }
            if (leaveDate.getValue() != null) {
                sb.append(" по ").append(leaveDate.getValue().toString());
            }
            // Closed takes precedence: while closed is ticked, the prolongation dates are left out
            // even if filled. Prolongation is written only when both of its dates are set.
            if (closedCheck.isSelected()) {
                // If the leave date is empty, the sentence ends with ", закрыт " and nothing after
                // it.
                sb.append(", закрыт ");
                if (leaveDate.getValue() != null) {
                    // The return-to-work day is the leave date text parsed back by
                    // SUtil.stringToDate, moved forward one day by addOneDay and formatted again.
                    // For example, a leave date on the last day of a month gives the first day of
                    // the next month after "К труду".
                    Date workDate = SUtil.stringToDate(leaveDate.getValue().toString());
                    sb.append(leaveDate.getValue().toString());
                    sb.append(". К труду ").append(simpleDF.format(addOneDay(workDate)));
                }
            } else if (prolongFromDate.getValue() != null && prolongToDate.getValue() != null){
                sb.append(", продлен c ").append(prolongFromDate.getValue().toString());
                sb.append(" по ").append(prolongToDate.getValue().toString());
            }
        }
        // Only the clinic head is written into the note; the attending doctor field is shown on
        // the form but not used here.
        if (!clinicHeadField.getText().trim().isEmpty()) {
            sb.append("<br/>").append("<br/>");
            sb.append("Зав. поликлиникой: ").append(clinicHeadField.getText().trim());
        }
        return CaseHistoryUtil.stripTrailingBr(sb.toString());
    }

    /**
     * Returns this instance itself, so the host embeds the same object that holds the form state.
     */
    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public List getItems() {
        return null;
    }
    
    /**
     * Replaces an HTML panel's content with freshly generated html. When the current text equals
     * html, no question is shown and nothing changes. Otherwise the user is asked in a dialog
     * owned by the parent, and the panel is updated only when MsgboxQuestion returns 1; any other
     * result keeps the current text.
     */
    private void confirmReplace(EditPanel panel, String html) {
        if (!panel.getHtmlText().equals(html)) {
                final int result = SUtil.MsgboxQuestion(owner, "Изменения внесенные в поле не сохранятся. Продолжать?", new String[]{"Да", "Отмена"});
                if (result == 1) {
                    panel.setHtmlText(html);
                }
        }
    }

    /**
     * The type is fixed; getNoteType and getNote both use the same constant regardless of this
     * call.
     */
    @Override
    public void setNoteType(int noteType) {
        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // A single copy popup is shared as the context menu of the text areas, date fields and
        // text fields on both pages.
        copyMenu = new ru.medsoftpro.util.PopupCopy();
        tabs = new javax.swing.JTabbedPane();
        coursePage = new javax.swing.JPanel();
        courseTitleLabel = new javax.swing.JLabel();
        courseScroll = new javax.swing.JScrollPane();
        courseList = new javax.swing.JList<>();
        courseAreaScroll = new javax.swing.JScrollPane();
        courseArea = new javax.swing.JTextArea();
        editCourseLink = new unnamed.EditLink();
        refreshCourseButton = new javax.swing.JButton();
        courseHintLabel = new javax.swing.JLabel();
        resultsTitleLabel = new javax.swing.JLabel();
        refreshResultsButton = new javax.swing.JButton();
        courseText = new ru.medsoftpro.editPanel.EditPanel();
        resultsText = new ru.medsoftpro.editPanel.EditPanel();
        dischargePage = new javax.swing.JPanel();
        statusListScroll = new javax.swing.JScrollPane();
        statusList = new javax.swing.JList<>();
        statusTitleLabel = new javax.swing.JLabel();
        statusScroll = new javax.swing.JScrollPane();
        statusArea = new javax.swing.JTextArea();
        editStatusLink = new unnamed.EditLink();
        statusHintLabel = new javax.swing.JLabel();
        recommendationsTitleLabel = new javax.swing.JLabel();
        editRecommendationsLink = new unnamed.EditLink();
        recommendationsListScroll = new javax.swing.JScrollPane();
        recommendationsList = new javax.swing.JList<>();
        recommendationsAreaScroll = new javax.swing.JScrollPane();
        recommendationsArea = new javax.swing.JTextArea();
        recommendationsHintLabel = new javax.swing.JLabel();
        disabilityPanel = new javax.swing.JPanel();
        enterDate = new ru.medsoftpro.util.SDataTextField();
        enterCalendarButton = new javax.swing.JButton();
        fromLabel = new javax.swing.JLabel();
        leaveNumberLabel = new javax.swing.JLabel();
        leaveDate = new ru.medsoftpro.util.SDataTextField();
        leaveCalendarButton = new javax.swing.JButton();
        toLabel = new javax.swing.JLabel();
        prolongFromDate = new ru.medsoftpro.util.SDataTextField();
        prolongFromCalendarButton = new javax.swing.JButton();
        prolongFromLabel = new javax.swing.JLabel();
        prolongToDate = new ru.medsoftpro.util.SDataTextField();
        prolongToCalendarButton = new javax.swing.JButton();
        prolongToLabel = new javax.swing.JLabel();
        leaveNumberField = new javax.swing.JTextField();
        disabilityCheck = new javax.swing.JCheckBox();
        closedCheck = new javax.swing.JCheckBox();
        attendingDoctorField = new javax.swing.JTextField();
        attendingDoctorLabel = new javax.swing.JLabel();
        clinicHeadLabel = new javax.swing.JLabel();
        clinicHeadField = new javax.swing.JTextField();

        setMinimumSize(new java.awt.Dimension(700, 570));
        setPreferredSize(new java.awt.Dimension(700, 570));
        // AbsoluteLayout places each child at the x, y, width and height of its
        // AbsoluteConstraints, and -1 means the component's preferred size. Moving or resizing a
        // component means editing those four numbers.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabs.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N

        coursePage.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        courseTitleLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        courseTitleLabel.setText("Течение заболевания");
        coursePage.add(courseTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 140, -1));

        courseList.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // The list's name is the reference key that activate loads into it through courseSelector,
        // so the two must stay equal.
        courseList.setModel(new ExamOptionsModel(this));
        courseList.setName("LIST_DURING"); // NOI18N
        courseScroll.setViewportView(courseList);

        coursePage.add(courseScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 310, 180));

        courseArea.setColumns(20);
        courseArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        courseArea.setLineWrap(true);
        courseArea.setRows(5);
        courseArea.setWrapStyleWord(true);
        courseArea.setComponentPopupMenu(copyMenu);
        courseAreaScroll.setViewportView(courseArea);

        coursePage.add(courseAreaScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 170, 350, 180));

        editCourseLink.setText("изменить...");
        editCourseLink.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        coursePage.add(editCourseLink, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 147, 80, 20));

        refreshCourseButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        refreshCourseButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/refresh_24.png"))); // NOI18N
        // The listener receives this panel. refreshCourse below regenerates the case text through
        // confirmReplace.
        refreshCourseButton.addActionListener(new TherapyActionListener1(this));
        coursePage.add(refreshCourseButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 28, 40, -1));

        courseHintLabel.setForeground(new java.awt.Color(0, 51, 51));
        courseHintLabel.setText("<html>*Множественный выбор - <b>Ctrl</b> или <b>Shift</b></html>");
        coursePage.add(courseHintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 350, 350, 20));

        resultsTitleLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        resultsTitleLabel.setText("Результаты обследования");
        coursePage.add(resultsTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 380, 170, -1));

        refreshResultsButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        refreshResultsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/refresh_24.png"))); // NOI18N
        refreshResultsButton.addActionListener(new TherapyActionListener2(this));
        coursePage.add(refreshResultsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 418, 40, -1));
        // courseText at the top of page one and resultsText at the bottom are the two HTML panels
        // that buildNoteText uses as its first and third sections.
        coursePage.add(courseText, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, 120));
        coursePage.add(resultsText, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, 640, 130));

        // Page one holds the case text, the course pick list and text, and the exam results. Page
        // two holds discharge state, recommendations, sick leave and the two doctor fields.
        tabs.addTab("Страница 1", coursePage);

        dischargePage.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        statusList.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // The name set on the next line is the key activate loads into this list through
        // statusSelector.
        statusList.setModel(new PainOptionsModel(this));
        statusList.setName("LIST_STATUS"); // NOI18N
        statusListScroll.setViewportView(statusList);

        dischargePage.add(statusListScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 310, 120));

        statusTitleLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        statusTitleLabel.setText("Состояние при выписке");
        dischargePage.add(statusTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 150, -1));

        statusArea.setColumns(20);
        statusArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        statusArea.setLineWrap(true);
        statusArea.setRows(5);
        statusArea.setWrapStyleWord(true);
        statusArea.setComponentPopupMenu(copyMenu);
        statusScroll.setViewportView(statusArea);

        dischargePage.add(statusScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 30, 350, 120));

        editStatusLink.setText("изменить...");
        editStatusLink.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dischargePage.add(editStatusLink, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 7, 80, 20));

        statusHintLabel.setForeground(new java.awt.Color(0, 51, 51));
        statusHintLabel.setText("<html>*Множественный выбор - <b>Ctrl</b> или <b>Shift</b></html>");
        dischargePage.add(statusHintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 340, 20));

        recommendationsTitleLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        recommendationsTitleLabel.setText("Рекомендации");
        dischargePage.add(recommendationsTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 100, -1));

        editRecommendationsLink.setText("изменить...");
        editRecommendationsLink.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dischargePage.add(editRecommendationsLink, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 177, 80, 20));

        recommendationsList.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // The name set on the next line is the key activate loads into this list through
        // recommendationsSelector.
        recommendationsList.setModel(new RegimeOptionsModel(this));
        recommendationsList.setName("LIST_RECOMENDATIONS"); // NOI18N
        recommendationsListScroll.setViewportView(recommendationsList);

        dischargePage.add(recommendationsListScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 310, 120));

        recommendationsArea.setColumns(20);
        recommendationsArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        recommendationsArea.setLineWrap(true);
        recommendationsArea.setRows(5);
        recommendationsArea.setWrapStyleWord(true);
        recommendationsArea.setComponentPopupMenu(copyMenu);
        recommendationsAreaScroll.setViewportView(recommendationsArea);

        dischargePage.add(recommendationsAreaScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 200, 350, 120));

        recommendationsHintLabel.setForeground(new java.awt.Color(0, 51, 51));
        recommendationsHintLabel.setText("<html>*Множественный выбор - <b>Ctrl</b> или <b>Shift</b></html>");
        dischargePage.add(recommendationsHintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 320, 360, 20));

        // The enabled state of the fields in this group is driven by disabilityCheck and
        // closedCheck through setFieldsEnabled and setProlongFieldsEnabled, not by the panel
        // itself.
        disabilityPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Временная нетрудоспособность", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 12))); // NOI18N
        disabilityPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        enterDate.setComponentPopupMenu(copyMenu);
        enterDate.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        disabilityPanel.add(enterDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 60, 80, -1));

        enterCalendarButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        enterCalendarButton.setMinimumSize(new java.awt.Dimension(23, 23));
        enterCalendarButton.setPreferredSize(new java.awt.Dimension(23, 23));
        enterCalendarButton.addActionListener(new TherapyActionListener3(this));
        disabilityPanel.add(enterCalendarButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 59, -1, -1));

        fromLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        fromLabel.setText("с");
        disabilityPanel.add(fromLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 30, 20));

        leaveNumberLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        leaveNumberLabel.setText("Листок нетрудоспособности №");
        disabilityPanel.add(leaveNumberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 30, 190, 20));

        leaveDate.setComponentPopupMenu(copyMenu);
        leaveDate.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        disabilityPanel.add(leaveDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 60, 80, -1));

        leaveCalendarButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        leaveCalendarButton.setMinimumSize(new java.awt.Dimension(23, 23));
        leaveCalendarButton.setPreferredSize(new java.awt.Dimension(23, 23));
        leaveCalendarButton.addActionListener(new TherapyActionListener4(this));
        disabilityPanel.add(leaveCalendarButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 59, -1, -1));

        toLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        toLabel.setText("по");
        disabilityPanel.add(toLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 60, 30, 20));

        prolongFromDate.setComponentPopupMenu(copyMenu);
        prolongFromDate.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        disabilityPanel.add(prolongFromDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 100, 80, -1));

        prolongFromCalendarButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        prolongFromCalendarButton.setMinimumSize(new java.awt.Dimension(23, 23));
        prolongFromCalendarButton.setPreferredSize(new java.awt.Dimension(23, 23));
        prolongFromCalendarButton.addActionListener(new TherapyActionListener5(this));
        disabilityPanel.add(prolongFromCalendarButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 99, -1, -1));

        prolongFromLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        prolongFromLabel.setText("продлен с");
        disabilityPanel.add(prolongFromLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 70, 20));

        prolongToDate.setComponentPopupMenu(copyMenu);
        prolongToDate.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        disabilityPanel.add(prolongToDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 100, 80, -1));

        prolongToCalendarButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
        prolongToCalendarButton.setMinimumSize(new java.awt.Dimension(23, 23));
        prolongToCalendarButton.setPreferredSize(new java.awt.Dimension(23, 23));
        prolongToCalendarButton.addActionListener(new OwnerActionListener(this));
        disabilityPanel.add(prolongToCalendarButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 99, -1, -1));

        prolongToLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        prolongToLabel.setText("по");
        disabilityPanel.add(prolongToLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, 30, 20));

        leaveNumberField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        leaveNumberField.setComponentPopupMenu(copyMenu);
        disabilityPanel.add(leaveNumberField, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 30, 140, -1));

        disabilityCheck.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        disabilityCheck.setText("временно нетрудоспособен");
        disabilityCheck.setName("CB_DISABILITY"); // NOI18N
        // The listener receives this panel. onDisabilityChanged enables or disables the group
        // depending on the box's state.
        disabilityCheck.addItemListener(new TherapyItemListener1(this));
        disabilityPanel.add(disabilityCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        closedCheck.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        closedCheck.setText("закрыт");
        // onClosedChanged turns the prolongation fields off while closed is ticked and on while it
        // is not.
        closedCheck.addItemListener(new TherapyItemListener2(this));
        disabilityPanel.add(closedCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 60, -1, -1));

        dischargePage.add(disabilityPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 680, 140));

        // Read-only. activate fills it with the logged-in doctor's formatted name.
        attendingDoctorField.setEditable(false);
        attendingDoctorField.setBackground(new java.awt.Color(250, 250, 250));
        attendingDoctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        attendingDoctorField.setComponentPopupMenu(copyMenu);
        dischargePage.add(attendingDoctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 510, 190, -1));

        attendingDoctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        attendingDoctorLabel.setText("Лечащий врач");
        dischargePage.add(attendingDoctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 510, 100, 20));

        clinicHeadLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        clinicHeadLabel.setText("Зав. поликлиникой");
        dischargePage.add(clinicHeadLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 510, 120, 20));

        clinicHeadField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        clinicHeadField.setComponentPopupMenu(copyMenu);
        // Editable, so the name filled in by activate can be overridden. buildNoteText writes the
        // trimmed text and skips the line when it is blank.
        dischargePage.add(clinicHeadField, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 510, 190, -1));

        tabs.addTab("Страница 2", dischargePage);

        add(tabs, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 700, 570));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each calendar handler opens a date picker owned by the parent dialog and writes the chosen
     * date into its own field.
     */
    void openEnterCalendar(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_openEnterCalendar
        SOptionPane.setDateFromCalendarInField(owner, enterDate);
    }//GEN-LAST:event_openEnterCalendar

    void openLeaveCalendar(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_openLeaveCalendar
        SOptionPane.setDateFromCalendarInField(owner, leaveDate);
    }//GEN-LAST:event_openLeaveCalendar

    final void openProlongFromCalendar(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_openProlongFromCalendar
        SOptionPane.setDateFromCalendarInField(owner, prolongFromDate);
    }//GEN-LAST:event_openProlongFromCalendar

    final void openProlongToCalendar(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_openProlongToCalendar
        SOptionPane.setDateFromCalendarInField(owner, prolongToDate);
    }//GEN-LAST:event_openProlongToCalendar

    /**
     * Enabling the group also turns the prolongation fields on, so onClosedChanged runs right
     * after to switch them off again while closed is ticked. It reads only the check box, so a
     * null event is enough. Unticking disables the whole group, prolongation included.
     */
    void onDisabilityChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_onDisabilityChanged
        if (disabilityCheck.isSelected()) {
            setFieldsEnabled(true);
            final ItemEvent ev = null;
            onClosedChanged(ev);
        } else {
            setFieldsEnabled(false);
        }
    }//GEN-LAST:event_onDisabilityChanged

    /**
     * Prolongation dates are editable only while the leave is not marked closed.
     */
    void onClosedChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_onClosedChanged
        if (closedCheck.isSelected()) {
            setProlongFieldsEnabled(false);
        } else {
            setProlongFieldsEnabled(true);
        }
    }//GEN-LAST:event_onClosedChanged

    /**
     * Regenerates the case description from the current case and goes through confirmReplace, so
     * edited text is replaced only after the question.
     */
    final void refreshCourse(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_refreshCourse
        confirmReplace(courseText, CaseHistoryTexts.describeCase(appearance.getCaseDisease()));
    }//GEN-LAST:event_refreshCourse

    /**
     * Same as refreshCourse, but for the exam results panel.
     */
    final void refreshResults(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_refreshResults
        confirmReplace(resultsText, CaseHistoryTexts.describeExams(appearance.getCaseDisease()));
    }//GEN-LAST:event_refreshResults

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField attendingDoctorField;
    private javax.swing.JLabel attendingDoctorLabel;
    /**
     * courseArea, statusArea and recommendationsArea have package access, unlike the other
     * components, so other classes in this package can reach them. buildNoteText reads all three.
     */
    javax.swing.JTextArea courseArea;
    private javax.swing.JScrollPane courseAreaScroll;
    private javax.swing.JList<String> courseList;
    private javax.swing.JPanel coursePage;
    private javax.swing.JScrollPane courseScroll;
    /**
     * HTML panel filled by activate and by refreshCourse, and read as the opening section of the
     * note.
     */
    private ru.medsoftpro.editPanel.EditPanel courseText;
    javax.swing.JTextArea recommendationsArea;
    private javax.swing.JLabel statusHintLabel;
    javax.swing.JTextArea statusArea;
    private javax.swing.JList<String> statusList;
    private javax.swing.JLabel statusTitleLabel;
    private javax.swing.JTextField clinicHeadField;
    private javax.swing.JLabel clinicHeadLabel;
    /**
     * Ticked by activate while disability is off. Its state chooses between the closed and the
     * prolonged wording in buildNoteText.
     */
    private javax.swing.JCheckBox closedCheck;
    private ru.medsoftpro.util.PopupCopy copyMenu;
    private javax.swing.JLabel courseHintLabel;
    private javax.swing.JLabel courseTitleLabel;
    private javax.swing.JScrollPane statusScroll;
    private javax.swing.JScrollPane statusListScroll;
    /**
     * Only while this is ticked does buildNoteText write the sick-leave sentence.
     */
    private javax.swing.JCheckBox disabilityCheck;
    private javax.swing.JPanel disabilityPanel;
    private javax.swing.JPanel dischargePage;
    /**
     * Holds the admission date written by activate. buildNoteText appends its value unchanged
     * after " c ".
     */
    private ru.medsoftpro.util.SDataTextField enterDate;
    private javax.swing.JButton enterCalendarButton;
    private javax.swing.JLabel fromLabel;
    private unnamed.EditLink editCourseLink;
    private unnamed.EditLink editRecommendationsLink;
    private unnamed.EditLink editStatusLink;
    private javax.swing.JLabel leaveNumberLabel;
    /**
     * Besides being appended unchanged, its text is parsed by SUtil.stringToDate to compute the
     * return-to-work day, so it must be in a form that method reads.
     */
    private ru.medsoftpro.util.SDataTextField leaveDate;
    private javax.swing.JButton leaveCalendarButton;
    /**
     * Free text. buildNoteText appends it after "№" only when it is not blank after trimming.
     */
    private javax.swing.JTextField leaveNumberField;
    private javax.swing.JLabel toLabel;
    private ru.medsoftpro.util.SDataTextField prolongFromDate;
    private javax.swing.JButton prolongFromCalendarButton;
    private javax.swing.JLabel prolongFromLabel;
    private ru.medsoftpro.util.SDataTextField prolongToDate;
    private javax.swing.JButton prolongToCalendarButton;
    private javax.swing.JLabel prolongToLabel;
    private javax.swing.JList<String> recommendationsList;
    private javax.swing.JScrollPane recommendationsListScroll;
    private javax.swing.JScrollPane recommendationsAreaScroll;
    private javax.swing.JLabel recommendationsHintLabel;
    private javax.swing.JButton refreshCourseButton;
    private javax.swing.JButton refreshResultsButton;
    /**
     * HTML panel filled by activate and by refreshResults, and read as the examination section of
     * the note.
     */
    private ru.medsoftpro.editPanel.EditPanel resultsText;
    private javax.swing.JLabel recommendationsTitleLabel;
    private javax.swing.JLabel resultsTitleLabel;
    private javax.swing.JTabbedPane tabs;
    // End of variables declaration//GEN-END:variables
}
