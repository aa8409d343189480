/*
 * Shows and edits one outpatient appearance together with its case disease. setAppearance loads
 * the appearance, fills the HTML summaries, the date/doctor list of the case's non-deleted
 * appearances, the appearance sub-panel and the exam panel, then enables controls by the user's
 * role. saveToEntities copies widget values into the case and the appearance through
 * ComponentsManager and persists them with HospitalDao; canSave and confirmSaveChanges run
 * validation before that. The modified flag is shared state: markModified sets it, and loading or
 * saving clears it. Handlers and save methods dereference the appearance field, so setAppearance
 * must run before any of them.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Dispensary;
import casehistory.entity.SheduleAppear;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;

/**
 * Swing panel for one outpatient appearance; it receives EventHandler events but ignores them.
 */
public class CaseHistoryPanel3 extends javax.swing.JPanel implements EventHandler {

    /**
     * Owner window for every dialog and message box this panel opens; it is also handed to the
     * sub-panels and the date field.
     */
    private final Window parentWindow;
    /**
     * Appearance currently shown; replaced only by setAppearance. Package-private, so same-package
     * code can read it.
     */
    Appearance appearance;
    private final ComponentsManager componentsManager;
    /**
     * Set by markModified and cleared by setAppearance and saveToEntities; confirmSaveChanges asks
     * the user only when it is true.
     */
    private boolean modified;
    /**
     * Receives numeric action codes from commitAppearance and markModified.
     */
    final InterformListener interformListener;
    /**
     * True only when the shown appearance has the same id as the case's latest appearance. It
     * decides whether the close-case checkbox may be enabled and whether closeCase does anything.
     */
    private boolean isFirstAppearance = false;

    public CaseHistoryPanel3(Window parentWindow, InterformListener interformListener) {
        // The widgets wired below are created here, so this call must come first.
        initComponents();
        this.interformListener = interformListener;
        this.parentWindow = parentWindow;
        // The manager wraps this panel; refreshFields and saveToEntities later use it to move
        // values between fields and entities.
        componentsManager = new ComponentsManager(this);
        componentsManager.fillListeners(new RefreshListener2(this));
        // The disability start date reports changes to a DisabilityDateListener bound to this
        // panel.
        dateBeginField.setObserver(new DisabilityDateListener(this));
        popupCopy.setChangeObserver(new RefreshListener2(this));
        appearancesPanel.setOwner(parentWindow);
        researchesPanel.setWindow(parentWindow);
        // Two columns, date and doctor, with widths of 70 and 110.
        dateDoctorTable.createTableModel(new String[]{"Дата", "Врач"}, new Integer[]{70, 110});
        dateDoctorTable.getTable().getSelectionModel().addListSelectionListener(new SelectionChangeListener4(this));
        // Single selection, so the selection listener above only ever deals with one row.
        dateDoctorTable.getTable().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        dateDoctorTable.getTable().setDefaultRenderer(Object.class, new AppearanceCellRenderer(this));
        ambulatoryCardLabel.setListener(new DispatchListener(this));
        dateBeginField.setParentFrame(parentWindow);
    }

    /**
     * Empty implementation; any event passed in is dropped.
     */
    @Override
    public void handle(Object event) {
    }

    /**
     * Saves straight away without calling canSave, then notifies the listener with code 15, and
     * returns the same appearance object that was saved.
     */
    public Appearance commitAppearance() {
        saveToEntities();
        interformListener.action(15);
        return appearance;
    }

    final void updateAccessByLevel() {
        // Everything starts enabled, except the close-case checkbox of a non-latest appearance,
        // and each role only switches controls off. So chief doctor and admin keep every control
        // that is set here.
        setButtonsEnabled(true);
        // Re-applies the latest-appearance rule, because setButtonsEnabled(true) above has just
        // turned the checkbox on.
        closeCaseCheckBox.setEnabled(isFirstAppearance);
        editPersonButton.setEnabled(true);
        researchesPanel.setAllEnabled(true);

        // The level is compared with equals against the RoleCatalog constants. A level that
        // matches no branch keeps the base state set above.
        Integer level = LoginSession.getInstance().getDoctor().getLevel();
        if (level.equals(RoleCatalog.LEVEL_NURSE)) {
            // может редактировать посещение, статталон и исследования
            editCloseDataButton.setEnabled(false);
            closeCaseCheckBox.setEnabled(false);
            editCloseDataButton.setEnabled(false);
            // A nurse keeps the stat talon and dispensary buttons only when the appearance belongs
            // to the current cabinet.
            if (!CaseHistoryUtil.isInCurrentCabinet(appearance)) {
                editStatTalonButton.setEnabled(false);
                addToDispensaryButton.setEnabled(false);
                removeFromDispensaryButton.setEnabled(false);
            }
        } else if (level.equals(RoleCatalog.LEVEL_REGISTRAR)) {
            // может редактировать только исследования
            editStatTalonButton.setEnabled(false);
            closeCaseCheckBox.setEnabled(false);
            editCloseDataButton.setEnabled(false);
            addToDispensaryButton.setEnabled(false);
            removeFromDispensaryButton.setEnabled(false);
        } else if (level.equals(RoleCatalog.LEVEL_DEPUTY_DOCTOR)) {
            // может редактировать посещение, статталон и исследования, только в своих посещениях
            // (нет возможности закрыть случай в чужом посещении)
            if (!CaseHistoryUtil.isCurrentDoctorAppearance(appearance)) {
                editStatTalonButton.setEnabled(false);
                closeCaseCheckBox.setEnabled(false);
                editCloseDataButton.setEnabled(false);
                addToDispensaryButton.setEnabled(false);
                removeFromDispensaryButton.setEnabled(false);
            }
        } else if (level.equals(RoleCatalog.LEVEL_DOCTOR)) {
            // может редактировать посещение, статталон и исследования, только в своих посещениях
            // (нет возможности закрыть случай в чужом посещении)
            if (!CaseHistoryUtil.isInCurrentCabinet(appearance)) {
                editStatTalonButton.setEnabled(false);
                closeCaseCheckBox.setEnabled(false);
                editCloseDataButton.setEnabled(false);
                addToDispensaryButton.setEnabled(false);
                removeFromDispensaryButton.setEnabled(false);
            }
        } else if (level.equals(RoleCatalog.LEVEL_CHIEF_DOCTOR)
                || level.equals(RoleCatalog.LEVEL_ADMIN)) {
            // может всё
        }
    }

    /**
     * Sets the two dispensary buttons, the close-data button and the close-case checkbox together;
     * the stat talon and person edit buttons are not touched.
     */
    public void setButtonsEnabled(boolean value) {
        addToDispensaryButton.setEnabled(value);
        removeFromDispensaryButton.setEnabled(value);
        editCloseDataButton.setEnabled(value);
        closeCaseCheckBox.setEnabled(value);
    }

    /**
     * Loads an appearance. The order of the steps matters: the flag first, then field contents,
     * then the list, then access rules, then the sub-panels, and the modified reset last.
     */
    public void setAppearance(Appearance appearance) {
        this.appearance = appearance;
        // Ids are compared rather than object identity, so an appearance equal by id to the latest
        // one counts as the latest.
        if (appearance.getId().equals(CaseHistoryUtil.getLatestAppearance(appearance.getCaseDisease()).getId())) {
            isFirstAppearance = true;
            closeCaseCheckBox.setEnabled(true);
        } else {
            isFirstAppearance = false;
            closeCaseCheckBox.setEnabled(false);
        }
        // Fills summaries and fields from the case before anything reads widget state.
        refreshFields();
        dateDoctorTable.updateTable(getSortedAppearances(appearance.getCaseDisease()));
        // Selects the row for this appearance in the freshly built list.
        dateDoctorTable.setSelectedRow(appearance);
        // Must follow the isFirstAppearance assignment above, because updateAccessByLevel reads
        // that flag.
        updateAccessByLevel();
        // The appearance sub-panel is read-only while the close-case checkbox is checked.
        appearancesPanel.setLocked(closeCaseCheckBox.isSelected());
        appearancesPanel.setListener(new RefreshListener2(this));
        // A new RefreshListener2 is attached on each load before the appearance is handed over.
        appearancesPanel.setAppearance(appearance, true);
        // Exams are loaded for the whole case, keyed to this appearance's date.
        researchesPanel.loadCase(appearance.getCaseDisease(), appearance.getDateAppear());
        tabbedPane.setSelectedIndex(0);
        // Highlights invalid fields without a dialog, so problems are visible as soon as the case
        // opens.
        verifyCaseDisease();
        // Cleared at the end so the panel counts as unmodified right after loading.
        modified = false;
    }

    /**
     * Returns the case's appearances minus deleted ones, sorted by AppearanceDateComparator. For
     * example, with deleted flags null, true and false, two appearances remain: a null flag counts
     * as not deleted.
     */
    private List getSortedAppearances(CaseDisease caseDisease) {
        List appearances = new ArrayList();
        for (Object object : caseDisease.getListAppearance()) {
            Appearance list = (Appearance) object;
            if (list.getDeleted() != null && list.getDeleted()) {
                continue;
            }
            appearances.add(list);
        }
        // Sort order comes entirely from the comparator; the table shows rows in this order.
        Collections.sort(appearances, new AppearanceDateComparator(this));
        return appearances;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    /**
     * Raises the flag and sends code 11 to the interform listener, on every call.
     */
    public void markModified() {
        modified = true;
        interformListener.action(11);
    }

    /**
     * Rebuilds the three case summaries, the dispensary block and the bound fields from the
     * current appearance's case.
     */
    private void refreshFields() {
        diagnosisPanel.setHtml(CaseHtmlFormatter.describeDiseasePerson(appearance.getCaseDisease()));
        closeDataPanel.setHtml(CaseHtmlFormatter.describeResult(appearance.getCaseDisease()));
        statTalonPanel.setHtml(CaseHtmlFormatter.describeCase(appearance.getCaseDisease()));
        // This text never stays on screen, because every branch of updateDispensaryInfo sets the
        // panel's HTML again.
        dispensaryInfoPanel.setHtml("ToolTipText");
        updateDispensaryInfo();
        // Bound fields are filled from the case only; the appearance's own fields are written back
        // in saveToEntities but not read here.
        componentsManager.fillFieldsFromEntity(appearance.getCaseDisease());
        // The disability date is set separately because the date field takes its value here rather
        // than through the manager.
        dateBeginField.setValue(appearance.getCaseDisease().getDateBeginDisability());
    }

    /**
     * Picks one of three dispensary states from the case's Dispensary. None: empty text, add
     * enabled. Exactly one linked case: registered in this visit, remove enabled. Several cases:
     * index 0 is taken as the first visit. If that is this case, both buttons are off; otherwise
     * it is a follow-up visit and remove is on.
     */
    private void updateDispensaryInfo() {
        CaseDisease caseDisease = appearance.getCaseDisease();
        Dispensary dispensary = caseDisease.getDispensary();
        if (dispensary == null) {
            dispensaryInfoPanel.setHtml("");
            addToDispensaryButton.setEnabled(true);
            removeFromDispensaryButton.setEnabled(false);
        } else {
            // Medium-style date in the default locale, used for the registration date.
            DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
            // With a single linked case the ids are not compared; that one case is assumed to be
            // this one.
            if (dispensary.getListCaseDisease().size() == 1) {
                dispensaryInfoPanel.setHtml("Поставлен на <b>Д</b> учет в текущее посещение");
                addToDispensaryButton.setEnabled(false);
                removeFromDispensaryButton.setEnabled(true);
            } else {
                CaseDisease firstCaseDisease = (CaseDisease) dispensary.getListCaseDisease().get(0);
                // Cases are matched by id, not by reference.
                if (!firstCaseDisease.getId().equals(caseDisease.getId())) {
                    dispensaryInfoPanel.setHtml("Диспансерный прием. Состоит на <b>Д</b> учете с "
                            + df.format(dispensary.getDateLaunch()));
                    addToDispensaryButton.setEnabled(false);
                    removeFromDispensaryButton.setEnabled(true);
                } else {
                    dispensaryInfoPanel.setHtml("Первый диспансерный прием. Состоит на <b>Д</b> учете с "
                            + df.format(dispensary.getDateLaunch()));
                    addToDispensaryButton.setEnabled(false);
                    removeFromDispensaryButton.setEnabled(false);
                }
            }
        }
    }

    /**
     * Re-selects the current row, validates the case, and collects notes from the appearance
     * sub-panel. It returns false after highlighting the errors and showing a message when either
     * source reports a problem.
     */
    public boolean canSave() {
        dateDoctorTable.setSelectedRow(appearance);
        CaseDiseaseValidator validator = new CaseDiseaseValidator(componentsManager);
        validator.setCaseDisease(appearance.getCaseDisease());

        // проверить все завершения
        String endingDescription = appearancesPanel.printNotes();

        String error = CaseHistoryUtil.joinNonEmpty(", ", new String[]{validator.getErrorText().trim(),
                endingDescription});

        // Either a validator error or any non-null notes text blocks saving.
        if (validator.hasErrors() || endingDescription != null) {
            validator.highlightErrors(this);
            SUtil.Msgbox(parentWindow, "Сохранить невозможно: " + error);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Если данные некорректны, то выделить их.
     * Вызывать, когда необходимо убедиться, что все поля заполнены правильно,
     * но без всплывающих диалоговых окон с сообщением об ошибке.
     */
    public void verifyCaseDisease() {
        // Old highlights are cleared first, so fields that are now valid lose their mark.
        CaseDiseaseValidator.clearHighlights(this);
        CaseDiseaseValidator validator = new CaseDiseaseValidator(componentsManager);
        validator.setCaseDisease(appearance.getCaseDisease());
        if (validator.hasErrors()) {
            validator.highlightErrors(this);
        }
    }

    /**
     * Сохранить в данные БД
     */
    public void saveToEntities() {
        // The case is filled first, then the appearance. The note HTML and the disability date are
        // copied separately, and HospitalDao.saveAppearance persists the result. No validation is
        // done here.
        componentsManager.fillEntityFromFields(appearance.getCaseDisease());
        componentsManager.fillEntityFromFields(appearance);
        appearance.setNoteText(appearancesPanel.getNoteEditor().getHtmlText());
        appearance.getCaseDisease().setDateBeginDisability(dateBeginField.getDateValue());
        // Persistence goes through the appearance; the case changes above are saved only as far as
        // saveAppearance covers them.
        HospitalDao.saveAppearance(appearance);
        modified = false;
    }

    public boolean confirmSaveChanges() {
        // When modified, the user chooses. A result of 1 validates and saves, and returns false if
        // validation fails. A result of 3 returns false. Any other result returns true without
        // saving.
        if (modified) {
            int btn = SUtil.Msgbox(parentWindow, "Сохранить изменения?", "Внимание",
                    4,
                    new String[]{"Да", "Нет", "Отмена"});
            if (btn == 1) {
                if (canSave()) {
                    saveToEntities();
                } else {
                    return false;
                }
            } else if (btn == 3) {
                return false;
            }
        } else {
            // When nothing is marked modified, the data is still validated and saved without
            // asking.
            if (canSave()) {
                saveToEntities();
            } else {
                return false;
            }
        }
        // True tells the caller it may leave this appearance.
        return true;
    }

    /**
     * Builds every widget and places it with AbsoluteLayout. Each AbsoluteConstraints holds x, y,
     * width and height, and -1 means the preferred size.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        popupCopy = new ru.medsoftpro.util.PopupCopy();
        editPersonButton = new javax.swing.JButton();
        titleLabel = new javax.swing.JLabel();
        closeCaseCheckBox = new javax.swing.JCheckBox();
        tabbedPane = new javax.swing.JTabbedPane();
        visitsPanel = new javax.swing.JPanel();
        dateBeginField = new ru.medsoftpro.util.SDataTextFieldWithButton();
        unemploymentLabel = new javax.swing.JLabel();
        appearancesPanel = new unnamed.AppearancePanel();
        dateDoctorTable = new ru.medsoftpro.util.table.PanelWithTable();
        researchPanel = new javax.swing.JPanel();
        researchesPanel = new unnamed.ExamPanel();
        editStatTalonButton = new javax.swing.JButton();
        editCloseDataButton = new javax.swing.JButton();
        diagnosisPanel = new unnamed.HtmlTextPanel();
        closeDataPanel = new unnamed.HtmlTextPanel();
        statTalonPanel = new unnamed.HtmlTextPanel();
        dispensaryInfoPanel = new unnamed.HtmlTextPanel();
        dispensaryLabel = new javax.swing.JLabel();
        removeFromDispensaryButton = new javax.swing.JButton();
        addToDispensaryButton = new javax.swing.JButton();
        ambulatoryCardLabel = new unnamed.EditLink();
        printCaseButton = new javax.swing.JButton();
        printDirectionsButton = new javax.swing.JButton();

        setComponentPopupMenu(popupCopy);
        // Minimum and preferred size are both fixed at 1005 by 680, matching the absolute
        // coordinates below.
        setMinimumSize(new java.awt.Dimension(1005, 680));
        setPreferredSize(new java.awt.Dimension(1005, 680));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        editPersonButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/edit_22.png"))); // NOI18N
        editPersonButton.setToolTipText("Редактировать");
        editPersonButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editPerson(evt);
            }
        });
        add(editPersonButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 40, 30, -1));

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(0, 51, 102));
        titleLabel.setText("Амбулаторный случай");
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 240, 20));

        closeCaseCheckBox.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        closeCaseCheckBox.setText("Закрыть случай");
        // The checkbox carries the name CLOSED_CASE; other names set below are
        // DATE_BEGIN_DISABILITY, LBL_CLOSE_DATA and LBL_STAT_TALON.
        closeCaseCheckBox.setName("CLOSED_CASE"); // NOI18N
        closeCaseCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeCase(evt);
            }
        });
        add(closeCaseCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 570, -1, -1));

        tabbedPane.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N

        visitsPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        dateBeginField.setName("DATE_BEGIN_DISABILITY"); // NOI18N
        visitsPanel.add(dateBeginField, new org.netbeans.lib.awtextra.AbsoluteConstraints(866, 23, -1, -1));

        unemploymentLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        unemploymentLabel.setText("Нетрудоспособен с ");
        visitsPanel.add(unemploymentLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(744, 23, 120, 20));
        visitsPanel.add(appearancesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 790, 410));
        visitsPanel.add(dateDoctorTable, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 170, 370));

        // The visits tab is added first, so it is index 0, the tab setAppearance selects.
        tabbedPane.addTab("Посещения", visitsPanel);

        researchPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        researchPanel.add(researchesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 970, -1));

        // The exam tab is index 1 and holds researchesPanel.
        tabbedPane.addTab("Исследования", researchPanel);

        add(tabbedPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 990, 455));

        editStatTalonButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/edit_22.png"))); // NOI18N
        editStatTalonButton.setToolTipText("Редактировать");
        editStatTalonButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editStatTalon(evt);
            }
        });
        add(editStatTalonButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 40, 30, -1));

        editCloseDataButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/edit_22.png"))); // NOI18N
        editCloseDataButton.setToolTipText("Редактировать");
        editCloseDataButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editCloseData(evt);
            }
        });
        add(editCloseDataButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 600, 30, -1));
        add(diagnosisPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 380, 60));

        closeDataPanel.setName("LBL_CLOSE_DATA"); // NOI18N
        add(closeDataPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 600, 480, 70));

        statTalonPanel.setName("LBL_STAT_TALON"); // NOI18N
        add(statTalonPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 40, 520, 60));
        add(dispensaryInfoPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 600, 380, 60));

        dispensaryLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dispensaryLabel.setText("Диспансерный учет");
        add(dispensaryLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 580, 160, 20));

        removeFromDispensaryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/delete22.png"))); // NOI18N
        removeFromDispensaryButton.setToolTipText("Снять с Д-учета");
        removeFromDispensaryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeFromDispensary(evt);
            }
        });
        add(removeFromDispensaryButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 630, 30, 30));

        addToDispensaryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/disp_22.png"))); // NOI18N
        addToDispensaryButton.setToolTipText("Поставить на Д-учет");
        addToDispensaryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addToDispensary(evt);
            }
        });
        add(addToDispensaryButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 600, 30, -1));

        ambulatoryCardLabel.setText("Амбулаторная карта");
        ambulatoryCardLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        add(ambulatoryCardLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, 190, -1));

        printCaseButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        printCaseButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/print_16.png"))); // NOI18N
        printCaseButton.setText("Распечатать случай заболевания");
        printCaseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printCase(evt);
            }
        });
        add(printCaseButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 0, 250, -1));

        printDirectionsButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        printDirectionsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/print_16.png"))); // NOI18N
        printDirectionsButton.setText("Направления");
        printDirectionsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printDirections(evt);
            }
        });
        add(printDirectionsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 0, 130, -1));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Highlights the person's data warnings on the dialog form before showing it. The diagnosis
     * summary is rebuilt afterwards because it includes the person's description.
     */
    private void editPerson(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editPerson
        PersonDialog pd = new PersonDialog(parentWindow);
        PersonDataWarnings pdw = new PersonDataWarnings(appearance.getCaseDisease().getPerson());
        pdw.highlightAll(pd.getForm());
        pd.showPerson(appearance.getCaseDisease().getPerson());
        diagnosisPanel.setHtml(CaseHtmlFormatter.describeDiseasePerson(appearance.getCaseDisease()));
    }//GEN-LAST:event_editPerson

    private void closeCase(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeCase
        // Does nothing unless the shown appearance is the case's latest one.
        if (isFirstAppearance == false) {
            return;
        }
        // закрыть или открыть случай посещения
        if (closeCaseCheckBox.isSelected()) {
            // Saves pending edits in the appearance sub-panel so the latest appearance's diagnosis
            // is current before it is copied.
            if (appearancesPanel.isEditMode()) {
                appearancesPanel.saveFields();
            }
            // Closing data is taken from the latest appearance, which this branch shows, since
            // isFirstAppearance was checked above.
            Appearance maxAppearance = CaseHistoryUtil.getLatestAppearance(appearance.getCaseDisease());
            // Copies the clinical diagnosis code and text only when the case has none yet, so
            // values entered earlier are kept.
            if (appearance.getCaseDisease().getKodDiagnosisClin() == null) {
                appearance.getCaseDisease().setKodDiagnosisClin(maxAppearance.getKodDiagnosis());
            }
            if (appearance.getCaseDisease().getDiagnosisClin() == null) {
                appearance.getCaseDisease().setDiagnosisClin(maxAppearance.getDiagnosis());
            }
            closeDataPanel.setHtml(CaseHtmlFormatter.describeResult(appearance.getCaseDisease()));
            verifyCaseDisease();
            // A next appointment booked from the latest appearance is cancelled, and this is
            // persisted at once. A cito slot is deleted outright; any other slot stays in the
            // schedule with its person cleared.
            if (maxAppearance.getSheduleAppearNext() != null) {
                // удалить направление
                SheduleAppear sheduleAppear = maxAppearance.getSheduleAppearNext();
                if (sheduleAppear.getCito()) {
                    // удалить целиком
                    HospitalDao.deleteSheduleAppear(sheduleAppear);
                } else {
                    // остаётся в листе, но убирается из посещения
                    sheduleAppear.setPerson(null);
                    HospitalDao.saveSheduleAppear(sheduleAppear);
                }
                // Unlinks the slot from the appearance and lets the sub-panel clear its own
                // next-appointment display if it shows that appearance.
                maxAppearance.setSheduleAppearNext(null);
                appearancesPanel.clearNextAppearIfSame(maxAppearance);
            }
            // запомнить дату выписки
            appearance.getCaseDisease().setDateLeaving(maxAppearance.getDateAppear());
        } else {
            // случай открыт
            // проверить все исследования и диагнозы
            verifyCaseDisease();

            // очистить дату выписки
            appearance.getCaseDisease().setDateLeaving(null);
        }

        // заблокировать в случае, когда случай закрыт
        appearancesPanel.setLocked(closeCaseCheckBox.isSelected());
        // While the case is closed, both editing and booking a next appointment are disabled.
        appearancesPanel.setNextAppearEnabled(!closeCaseCheckBox.isSelected());
    }//GEN-LAST:event_closeCase

    /**
     * Opens the stat talon dialog on the case. Only when the dialog reports a save is its case
     * persisted, the summary rebuilt from the panel's own case and validation highlights
     * refreshed.
     */
    final void editStatTalon(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editStatTalon
        StatTalonDialog std = new StatTalonDialog(parentWindow);
        std.showCase(appearance.getCaseDisease());
        if (std.isSaved()) {
            HospitalDao.saveCaseDisease(std.getCaseDisease());
            statTalonPanel.setHtml(CaseHtmlFormatter.describeCase(appearance.getCaseDisease()));
            verifyCaseDisease();
        }
    }//GEN-LAST:event_editStatTalon

    /**
     * Same flow as editStatTalon, but for closing data: the dialog's case is saved, and the result
     * summary and highlights are rebuilt.
     */
    final void editCloseData(ActionEvent evt) {//GEN-FIRST:event_editCloseData
        DiagnosisDialog2 dd = new DiagnosisDialog2(parentWindow);
        dd.showForCase(appearance.getCaseDisease());
        if (dd.isSaved()) {
            HospitalDao.saveCaseDisease(dd.getCaseDisease());
            closeDataPanel.setHtml(CaseHtmlFormatter.describeResult(appearance.getCaseDisease()));
            verifyCaseDisease();
        }
    }//GEN-LAST:event_editCloseData

    /**
     * Returns at once when the case is not registered. With one linked case, the user confirms,
     * the case is unlinked and saved, and then the Dispensary record is deleted. With several,
     * only a case that is not at index 0 can be removed; for the first case nothing happens.
     */
    final void removeFromDispensary(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeFromDispensary
        CaseDisease caseDisease = appearance.getCaseDisease();
        Dispensary dispensary = caseDisease.getDispensary();
        if (dispensary == null) {
            return;
        }
        // если одно посещение на учете, то спросить
        if (dispensary.getListCaseDisease().size() == 1) {
            int btn = SUtil.MsgboxQuestion(parentWindow, "Постановка на Д учет будет отменена. Продолжать?",
                    new String[]{"Да", "Отмена"});
            if (btn == 1) {
                // The case is unlinked and saved before the dispensary is deleted.
                caseDisease.setDispensary(null);
                HospitalDao.saveCaseDisease(caseDisease);
                HospitalDao.deleteDispensary(dispensary);
                updateDispensaryInfo();
            }
        } else {
            CaseDisease firstCaseDisease = (CaseDisease) dispensary.getListCaseDisease().get(0);
            if (!firstCaseDisease.getId().equals(caseDisease.getId())) {
                int btn = SUtil.MsgboxQuestion(parentWindow, "Диспансерный прием будет удален. Продолжать?",
                        new String[]{"Да", "Отмена"});
                if (btn == 1) {
                    // The case is taken out of the dispensary's list and its back link is cleared;
                    // both sides are then saved, dispensary first.
                    dispensary.getListCaseDisease().remove(caseDisease);
                    caseDisease.setDispensary(null);
                    HospitalDao.saveDispensary(dispensary);
                    HospitalDao.saveCaseDisease(caseDisease);
                    updateDispensaryInfo();
                }
            }
        }
    }//GEN-LAST:event_removeFromDispensary

    /**
     * Returns at once if the case is already registered. A clinical diagnosis code and non-empty
     * text are required; without them a message is shown and the close-data panel is highlighted.
     */
    final void addToDispensary(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addToDispensary
        CaseDisease caseDisease = appearance.getCaseDisease();
        if (caseDisease.getDispensary() != null) {
            return;
        }
        if (caseDisease.getKodDiagnosisClin() == null
                || caseDisease.getDiagnosisClin() == null
                || caseDisease.getDiagnosisClin().isEmpty()) {
            SUtil.Msgbox(parentWindow, "Для постановки на Д учет должен быть внесен код диагноза и диагноз случая");
            CaseDiseaseValidator.highlightPanel(closeDataPanel);
            return;
        }
        LoginSession session = LoginSession.getInstance();
        // Looks for open dispensary records of the same person in the logged-in doctor's cabinet.
        List otherCases = DispensaryQueries.listOpenForPerson(caseDisease.getPerson(), session.getDoctor().getCabinet());
        if (otherCases.size() > 0) {
            DispensaryCaseChoiceDialog dialog = new DispensaryCaseChoiceDialog(parentWindow);
            dialog.showForPerson(caseDisease.getPerson());
            // The dialog closed with neither choice counts as cancel.
            if (dialog.getAttachToExisting() == false && dialog.getCreateNew() == false) {
                return;
            }
            // Attaching links this case to the chosen existing record and saves both sides. It
            // returns early, so no new record is created.
            if (dialog.getAttachToExisting()) {
                Dispensary dispensary = dialog.getSelectedDispensary();
                dispensary.getListCaseDisease().add(caseDisease);
                caseDisease.setDispensary(dispensary);
                HospitalDao.saveDispensary(dispensary);
                HospitalDao.saveCaseDisease(caseDisease);
                System.out.println(dispensary.getId() + " dialog.isNewAppear() " + dispensary.getListCaseDisease().size());
                updateDispensaryInfo();
                return;
            }
        } else {
            // With no open records, a plain confirmation follows; only a result of 1 continues.
            int btn = SUtil.MsgboxQuestion(parentWindow, "Пациент будет поставлен на Д учет. Продолжать?",
                    new String[]{"Да", "Отмена"});
            if (btn != 1) {
                return;
            }
        }
        // Reached when the user chooses to create new or confirms; either way a fresh record is
        // built.
        createDispensary(caseDisease);
        updateDispensaryInfo();
    }//GEN-LAST:event_addToDispensary

    final void printCase(ActionEvent evt) {//GEN-FIRST:event_printCase
        // The case timeline is rendered to HTML and wrapped in html tags for the print form.
        CaseTimeline timeline = new CaseTimeline(appearance.getCaseDisease());
        NotePrintForm nd = new NotePrintForm(parentWindow);
        nd.setNote("<html>" + timeline.toHtml() + "</html>");
        nd.show();
    }//GEN-LAST:event_printCase

    final void printDirections(ActionEvent evt) {//GEN-FIRST:event_printDirections
        // Opens the directions dialog for this appearance's case.
        new DirectionsDialog(parentWindow).showFor(appearance.getCaseDisease());
    }//GEN-LAST:event_printDirections
    // <editor-fold defaultstate="collapsed" desc="variables">
    private unnamed.EditLink ambulatoryCardLabel;
    AppearancePanel appearancesPanel;
    private javax.swing.JButton addToDispensaryButton;
    private javax.swing.JTabbedPane tabbedPane;
    ru.medsoftpro.util.SDataTextFieldWithButton dateBeginField;
    private javax.swing.JPanel visitsPanel;
    private javax.swing.JButton editCloseDataButton;
    private javax.swing.JButton editPersonButton;
    private javax.swing.JCheckBox closeCaseCheckBox;
    PanelWithTable dateDoctorTable;
    private javax.swing.JPanel researchPanel;
    private ExamPanel researchesPanel;
    private javax.swing.JButton editStatTalonButton;
    private unnamed.HtmlTextPanel diagnosisPanel;
    private unnamed.HtmlTextPanel closeDataPanel;
    private unnamed.HtmlTextPanel statTalonPanel;
    private javax.swing.JLabel dispensaryLabel;
    private unnamed.HtmlTextPanel dispensaryInfoPanel;
    private javax.swing.JLabel unemploymentLabel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JButton printDirectionsButton;
    private javax.swing.JButton printCaseButton;
    private ru.medsoftpro.util.PopupCopy popupCopy;
    private javax.swing.JButton removeFromDispensaryButton;
    // End of variables declaration//GEN-END:variables
    // </editor-fold>

    private void createDispensary(CaseDisease caseDisease) {
        // Builds a new record from the case: person, age, cabinet and clinical diagnosis. The
        // start date is the shown appearance's date. The case is added to the record's list and
        // linked back, so it becomes index 0, which updateDispensaryInfo treats as the first
        // visit.
        Dispensary dispensary = new Dispensary();
        dispensary.setPerson(caseDisease.getPerson());
        dispensary.setAge(caseDisease.getAge());
        dispensary.setCabinet(caseDisease.getCabinet());
        dispensary.setDateLaunch(appearance.getDateAppear());
        dispensary.setDiagnosis(caseDisease.getDiagnosisClin());
        dispensary.setKodDiagnosis(caseDisease.getKodDiagnosisClin());
        dispensary.getListCaseDisease().add(caseDisease);
        caseDisease.setDispensary(dispensary);
        // The new record is saved before the case that refers to it.
        HospitalDao.saveDispensary(dispensary);
        HospitalDao.saveCaseDisease(caseDisease);
    }
}
