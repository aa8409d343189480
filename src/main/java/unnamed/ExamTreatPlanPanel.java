/*
 * Builds a Swing panel for composing one note made of two ordered lists: an examination plan and a
 * treatment plan. Each half pairs a working table of chosen rows with a purpose table. The chosen
 * rows (examRows and treatRows) are kept in memory by this panel. The purpose table holds stored
 * Purpose entries loaded through EntityDao for the current doctor. Selected purposes are copied
 * into the working list as new rows, which can be moved up or down or removed, while purposes
 * themselves can be created, edited or deleted through a shared dialog. Row order lives in each
 * row's integer value, renumbered to 0..n-1 after adds and deletes and sorted by
 * RowOrderComparator before display. activate() restores the saved layout choice and redraws both
 * working tables, and getNote() joins both lists into HTML text.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;
import casehistory.entity.Purpose;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.PopupCopy;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;
import ru.medsoftpro.util.table.TableRow;

/**
 * Implements NoteTypeChoice, so a caller drives it through getTitle, getPanel, activate and
 * getNote. getNoteType and the Note built in getNote both use type 7 and have to be kept in step.
 */
public class ExamTreatPlanPanel extends JPanel implements NoteTypeChoice {

    /**
     * Set through setAppearance and attached to every Note built; it stays null until set, and
     * getNote passes that null on unchanged.
     */
    private Appearance appearance;
    /**
     * Working exam rows as TitleTableRow objects. List order is not display order; each row's
     * value is, and the sorting helpers reorder this list in place.
     */
    private final List examRows = new ArrayList(); 
    /**
     * Working treatment rows as SortableTableRow objects, ordered by value in the same way as
     * examRows.
     */
    private final List treatRows = new ArrayList(); 
    /**
     * One dialog shared by all four purpose add and edit handlers. Its text field is reached by
     * the name VALUE_TEXT through ComponentsManager, so each handler sets that text before showing
     * the dialog.
     */
    private final EditDialog valueDialog; //редактирование назначения
    /**
     * Parent for the shared dialog and for every confirmation message box.
     */
    private final Dialog owner;
    private JButton addExamPurposeButton;
    private JButton addTreatPurposeButton;
    private JButton deleteExamPurposeButton;
    private JButton deleteExamRowButton;
    private JButton deleteTreatRowButton;
    private JButton deleteTreatPurposeButton;
    private JButton editExamPurposeButton;
    private JButton editTreatPurposeButton;
    private ButtonGroup examButtonGroup;
    private ButtonGroup treatButtonGroup;
    private JButton moveExamDownButton;
    private JButton addExamRowsButton;
    private JButton moveExamUpButton;
    private JButton moveTreatDownButton;
    private JButton addTreatRowsButton;
    private JButton moveTreatUpButton;
    private JLabel hintLabel;
    private JPanel examPanel;
    private JPanel treatPanel;
    private PopupCopy popupCopy;
    private JRadioButton examAsColumnRadio;
    private JRadioButton examAsTextRadio;
    private JRadioButton treatAsColumnRadio;
    private JRadioButton treatAsTextRadio;
    private PanelWithTable examTable;
    private PanelWithTable treatTable;
    private PanelWithTable examPurposeTable;
    private PanelWithTable treatPurposeTable;
    
    /**
     * initComponents has to run first, since every later step uses the tables, buttons and button
     * groups it creates. The purpose tables are filled once here; the working tables are filled
     * only when activate runs.
     */
    public ExamTreatPlanPanel(Dialog owner) {
        initComponents();
        this.owner = owner;
        
        // The edit panel is wrapped in the shared dialog, which is sized to fit it and placed
        // relative to the owner.
        TableModePanel assignment = new TableModePanel("Назначение");
        valueDialog = new EditDialog(owner, null);
        valueDialog.fitToPanel(assignment);
        valueDialog.addToPanel(assignment);
        valueDialog.setLocationRelativeTo(owner);
        
        // The button groups make the column radio and the text radio mutually exclusive within
        // each half, independently of the other half.
        examButtonGroup.add(examAsColumnRadio);
        examButtonGroup.add(examAsTextRadio);
        
        treatButtonGroup.add(treatAsColumnRadio);
        treatButtonGroup.add(treatAsTextRadio);
        
        // All four tables get a single column 300 pixels wide. Only the two purpose tables get
        // RecordCellRenderer for their cells.
        examTable.createTableModel(new String[]{"Назначение"}, new Integer[]{300});
        examPurposeTable.createTableModel(new String[]{"Назначение"}, new Integer[]{300});
        examPurposeTable.getTable().setDefaultRenderer(Object.class, new RecordCellRenderer());
        
        treatTable.createTableModel(new String[]{"Назначение"}, new Integer[]{300});
        treatPurposeTable.createTableModel(new String[]{"Назначение"}, new Integer[]{300});
        treatPurposeTable.getTable().setDefaultRenderer(Object.class, new RecordCellRenderer());
        
        // A listener constructed with this panel is attached to the selection model of each of the
        // four tables.
        examTable.getTable().getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
        examPurposeTable.getTable().getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
        treatTable.getTable().getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
        treatPurposeTable.getTable().getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
        
        // After this point the purpose lists are reloaded only after a purpose is deleted; new and
        // edited purposes update the table in place.
        loadExamPurposes();
        loadTreatPurposes();
    }

    /**
     * Первый тип - столбик
     */
    private void restoreRadioSelections() {
        // Reads the exam layout choice from preferences group fh, key TYPE_TEXT_EXAM, default 0. A
        // stored 0 (or no stored value) picks the column radio; any other number picks the text
        // radio.
        int typeTextExam = PreferencesStore.getInt2("fh", "TYPE_TEXT_EXAM", 0);
        if (typeTextExam == 0) {
            this.examAsColumnRadio.setSelected(true);
        } else {
            this.examAsTextRadio.setSelected(true);
        }
        
        // The treatment half reads its own key the same way, so the two halves can use different
        // layouts in one note.
        int typeTextTreat = PreferencesStore.getInt2("fh", "TYPE_TEXT_TREAT", 0);
        if (typeTextTreat == 0) {
            this.treatAsColumnRadio.setSelected(true);
        } else {
            this.treatAsTextRadio.setSelected(true);
        }
    }

    @Override
    public String getTitle() {
        return "План обследования и лечения";
    }
    
    @Override
    public String toString() {
        return "План обследования и лечения";
    }

    /**
     * Has to match the note type set in getNote.
     */
    @Override
    public Integer getNoteType() {
        return 7;
    }
    
    public void setAppearance(Appearance appearance) {
        this.appearance = appearance;
    }

    /**
     * Runs each time the panel is shown. Both working tables are redrawn from the in-memory lists,
     * so rows added earlier reappear. Button states are then recomputed for the current
     * selections.
     */
    @Override
    public void activate() {
        restoreRadioSelections();
        refreshExamTable();
        refreshTreatTable();
        updateButtonStates();
    }

    /**
     * Builds a fresh Note on every call, stamped with the current time and the logged-in doctor.
     * The text reflects the rows and radio choices at that moment.
     */
    @Override
    public Note getNote() {
        Note note = new Note();
        note.setAppear(appearance);
        note.setDateCreate(new Date());
        note.setNoteType(7);
        note.setDoctor(LoginSession.getInstance().getDoctor());
        note.setNoteName("План обследования и лечения");
        note.setNoteText(buildPlanText());
        return note;
    }
    
    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * The argument is ignored; getNoteType keeps returning 7.
     */
    @Override
    public void setNoteType(int noteType){
    }
    
    /**
     * Returns null rather than a list, so callers have to handle a null result.
     */
    @Override
    public List getItems() {
        return null;
    }
    
    /**
     * Joins the exam block and the treatment block. Example in column mode with exam row A and
     * treatment row B. Before stripping, the text is: the exam heading, a break, "1. A", three
     * breaks (one from the item and two added here), the treatment heading, a break, "1. B" and a
     * break. An empty exam block adds no breaks, so the treatment text starts the note. The whole
     * string is trimmed and then passed to CaseHistoryUtil.stripTrailingBr.
     */
    private String buildPlanText() {
        boolean examAsText = this.examAsTextRadio.isSelected();
        String exam = buildExamText(examAsText);
        
        boolean treatAsText = this.treatAsTextRadio.isSelected();
        String treat = buildTreatText(treatAsText);
        
        StringBuilder sb = new StringBuilder();
        if (!exam.isEmpty()) {
            sb.append(exam).append("<br/>");
            sb.append("<br/>");
        }
        sb.append(treat);
        return CaseHistoryUtil.stripTrailingBr(sb.toString().trim());
    }
    
    /**
     * Numbers rows from 1 in sorted order, each followed by the delimiter: a break in column mode,
     * a space in text mode. trim() drops the final space in text mode but not a final break. With
     * rows X and Y in text mode, the result is the bold heading, a break, then "1. X 2. Y". With
     * no rows it returns an empty string and no heading.
     */
    private String buildExamText(boolean examAsText) {
        StringBuilder stringBuilder = new StringBuilder();
        String delimChar = "<br/>";
        if (examAsText) {
            delimChar = " ";
        }
        int i = 1;
        // sortedExamRows also sorts examRows itself in place as a side effect.
        for (Object object : sortedExamRows(this.examRows)) {
            stringBuilder
                    .append(Integer.toString(i))
                    .append(". ")
                    .append(((TitleTableRow) object).getTitle())
                    .append(delimChar);
            i++;
        }
        
        String result = stringBuilder.toString().trim();
        if (!result.isEmpty()) {
            return "<b>План обследования</b><br/>" + result;
        }
        return result;
    }
    
    /**
     * Same steps as buildExamText, but over treatRows cast to SortableTableRow and with the
     * treatment heading.
     */
    private String buildTreatText(boolean treatAsText) {
        StringBuilder stringBuilder = new StringBuilder();
        String delimChar = "<br/>";
        if (treatAsText) {
            delimChar = " ";
        }
        int i = 1;
        for (Object object : sortedTreatRows(this.treatRows)) {
            stringBuilder
                    .append(Integer.toString(i))
                    .append(". ")
                    .append(((SortableTableRow) object).getTitle())
                    .append(delimChar);
            i++;
        }
        
        String result = stringBuilder.toString().trim();
        if (!result.isEmpty()) {
            return "<b>План лечения</b><br/>" +  result;
        } 
        return result;
    }

    /**
     * Recomputes every button's enabled state from the current selections. Up is off when the
     * first row is selected and down is off when the last is, so with a single row only delete
     * stays on. This method always enables the add-purpose buttons. Add-rows needs a selected
     * purpose; edit and delete of a purpose also need canEdit to pass.
     */
    final void updateButtonStates() {
        if (this.examTable.getSelectedTableRow() == null) {
            this.moveExamUpButton.setEnabled(false);
            this.moveExamDownButton.setEnabled(false);
            this.deleteExamRowButton.setEnabled(false);
        } else {
            if (this.examTable.isFirstRowSelected()) {
                this.moveExamUpButton.setEnabled(false);
            } else {
                this.moveExamUpButton.setEnabled(true);
            }
            if (this.examTable.isLastRowSelected()) {
                this.moveExamDownButton.setEnabled(false);
            } else {
                this.moveExamDownButton.setEnabled(true);
            }
            this.deleteExamRowButton.setEnabled(true);
        }
        
        if (this.treatTable.getSelectedTableRow() == null) {
            this.moveTreatDownButton.setEnabled(false);
            this.moveTreatUpButton.setEnabled(false);
            this.deleteTreatRowButton.setEnabled(false);
        } else {
            if (this.treatTable.isFirstRowSelected()) {
                this.moveTreatUpButton.setEnabled(false);
            } else {
                this.moveTreatUpButton.setEnabled(true);
            }
            if (this.treatTable.isLastRowSelected()) {
                this.moveTreatDownButton.setEnabled(false);
            } else {
                this.moveTreatDownButton.setEnabled(true);
            }
            this.deleteTreatRowButton.setEnabled(true);
        }
        
        this.addExamPurposeButton.setEnabled(true);
        if (this.examPurposeTable.getSelectedTableRow() != null) {
            this.addExamRowsButton.setEnabled(true); 
            // Rows of the purpose tables are cast to HasDoctorCode, so they must implement it.
            // With several purposes selected, only the row returned by getSelectedTableRow is
            // checked.
            HasDoctorCode selectedTableRow = (HasDoctorCode) this.examPurposeTable.getSelectedTableRow();
            LoginSession session = LoginSession.getInstance();
            if (canEdit(session, selectedTableRow)) {
                this.editExamPurposeButton.setEnabled(true);
                this.deleteExamPurposeButton.setEnabled(true);
            } else {
                this.editExamPurposeButton.setEnabled(false);
                this.deleteExamPurposeButton.setEnabled(false);
            }
        } else {
            this.addExamRowsButton.setEnabled(false);
            this.editExamPurposeButton.setEnabled(false);
            this.deleteExamPurposeButton.setEnabled(false);
        } 
        
        this.addTreatPurposeButton.setEnabled(true);
        if (this.treatPurposeTable.getSelectedTableRow() != null) {
            this.addTreatRowsButton.setEnabled(true);
            HasDoctorCode selectedTableRow = (HasDoctorCode) this.treatPurposeTable.getSelectedTableRow();
            LoginSession session = LoginSession.getInstance();
            if (canEdit(session, selectedTableRow)) {
                this.editTreatPurposeButton.setEnabled(true);
                this.deleteTreatPurposeButton.setEnabled(true);
            } else {
                this.editTreatPurposeButton.setEnabled(false);
                this.deleteTreatPurposeButton.setEnabled(false);
            }
        } else {
            this.addTreatRowsButton.setEnabled(false);
            
            this.editTreatPurposeButton.setEnabled(false);
            this.deleteTreatPurposeButton.setEnabled(false);
        } 
    }
    
    /**
     * Admins may edit any purpose; an admin is recognised either by the session flag or by the
     * doctor's level equalling RoleCatalog.LEVEL_ADMIN. Anyone else may edit a purpose only when
     * it has a doctor code. Example: a non-admin selecting a purpose whose doctor code is null
     * gets edit and delete disabled.
     */
    private boolean canEdit(LoginSession session, HasDoctorCode record) {
        // getDoctor() is dereferenced whenever isAdmin is false, so the session must hold a doctor
        // in that case.
        if (session.isAdmin() || session.getDoctor().getLevel().equals(RoleCatalog.LEVEL_ADMIN)) {
            return true;
        } else if (record.getDoctorCode() == null){
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Fetches purposes for the current doctor code or id, filtered by a query fragment matching
     * obj.key to the exam key. The DAO returns them ordered, and they replace the whole exam
     * purpose table.
     */
    private void loadExamPurposes() {
        EntityDao dao = new EntityDao(Purpose.class);
        new ServerConnectionSettings();
        List purposeList = dao.listByDoctorCodeOrdered(LoginSession.getInstance().getDoctorCodeOrId(), "obj.key='" + ExamTypeRegistry.exam.key + "'");
        this.examPurposeTable.updateTable(purposeList);
    }
    
    /**
     * Same query with the planTreat key, feeding the treatment purpose table.
     */
    private void loadTreatPurposes() {
        EntityDao dao = new EntityDao(Purpose.class);
        List purposeList = dao.listByDoctorCodeOrdered(LoginSession.getInstance().getDoctorCodeOrId(), "obj.key='" + ExamTypeRegistry.planTreat.key + "'");
        this.treatPurposeTable.updateTable(purposeList);
    }

    /**
     * Sorts examRows in place and shows the sorted copy.
     */
    private void refreshExamTable() {
        this.examTable.updateTable(sortedExamRows(this.examRows));
    }
    
    private void refreshTreatTable() {
        this.treatTable.updateTable(sortedTreatRows(this.treatRows));
    }

    /**
     * Sorts the given list in place with RowOrderComparator, then returns a new list of the same
     * row objects, each cast to TitleTableRow. A null argument yields an empty list. An element of
     * another type throws ClassCastException.
     */
    public List sortedExamRows(List rows) {
        if (rows == null) {
            return new ArrayList();
        }
        List sortedRows = new ArrayList();
        Collections.sort(rows, new RowOrderComparator(this));
        for (Object object : rows) {
            TitleTableRow row = (TitleTableRow) object;
            sortedRows.add(row);
        }
        return sortedRows;
    }
    
    /**
     * Treatment counterpart of sortedExamRows, casting each row to SortableTableRow.
     */
    public List sortedTreatRows(List rows) {
        if (rows == null) {
            return new ArrayList();
        }
        List sortedRows = new ArrayList();
        Collections.sort(rows, new RowOrderComparator(this));
        for (Object object : rows) {
            SortableTableRow row = (SortableTableRow) object;
            sortedRows.add(row);
        }
        return sortedRows;
    }

    /**
     * Returns one more than the largest sort value, or 0 for an empty list. A single row returns
     * its own value plus one. With two or more rows, null values are skipped and the maximum
     * starts at 0. So values 0 and 0 give 1, and values 0, 1, 2 give 3.
     */
    private int nextSortOrder(List rows) {
        if (rows.isEmpty()) {
            return 0;
        }
        if (rows.size() == 1) {
            return ((ValueHolder) rows.get(0)).getValue() + 1;
        }
        int maxValue = 0;
        for (Object object : rows) {
            ValueHolder row = (ValueHolder) object;
            if (row.getValue() != null && row.getValue() > maxValue) {
                maxValue = row.getValue();
            }
        }
        return maxValue + 1;
    }
    
    /**
     * Same scheme applied to row ids. An empty list gives 0 and one row gives its id plus one.
     * Otherwise the result is the largest positive id plus one; for example, ids 0 and 3 give 4.
     */
    private int nextExamId(List rows) {
        if (rows.isEmpty()) {
            return 0;
        }
        if (rows.size() == 1) {
            return ((TitleTableRow) rows.get(0)).getId() + 1;
        }
        int maxValue = 0;
        for (Object object : rows) {
            TitleTableRow row = (TitleTableRow) object;
            if (row.getId() != null && row.getId() > maxValue) {
                maxValue = row.getId();
            }
        }
        return maxValue + 1;
    }
    
    /**
     * Treatment counterpart of nextExamId, reading ids from SortableTableRow.
     */
    private int nextTreatId(List rows) {
        if (rows.isEmpty()) {
            return 0;
        }
        if (rows.size() == 1) {
            return ((SortableTableRow) rows.get(0)).getId() + 1;
        }
        int maxValue = 0;
        for (Object object : rows) {
            SortableTableRow row = (SortableTableRow) object;
            if (row.getId() != null && row.getId() > maxValue) {
                maxValue = row.getId();
            }
        }
        return maxValue + 1;
    }
    
    /**
     * Assigns values 0, 1, 2 and so on in the list's current order. Callers pass a sorted list so
     * the order is kept but compacted; for example, values 0, 2, 5 become 0, 1, 2.
     */
    private void renumberSortOrder(List rows) {
        int counter = 0;
        for (Object object : rows) {
            ValueHolder row = (ValueHolder) object;
            row.setValue(counter);
            counter++;
        }
    }
    
    /**
     * Numbers rows 0, 1, 2… in list order but skips increment numbers when the counter reaches
     * selection, leaving a gap for the new rows. Example: four rows, selection 2, increment 2
     * gives values 0, 1, 4, 5, freeing 2 and 3. When selection equals the list size, the counter
     * never matches and values are plain 0..n-1.
     */
    private void shiftSortOrder(List rows, int selection, int increment) {
        int counter = 0;
        int selected = selection;
        for (Object object : rows) {
            ValueHolder row = (ValueHolder) object;
            if (counter == selected) {
                counter = counter + increment;
            }
            row.setValue(counter);
            counter++;
        }
    }
    
    /**
     * Same as sortedExamRows without the null check. It sorts the given list in place and returns
     * a new list holding the same rows.
     */
    private List sortExamRowsCopy(List rows) {
        List sortedRows = new ArrayList();
        Collections.sort(rows, new RowOrderComparator(this));
        for (Object object : rows) {
            TitleTableRow row = (TitleTableRow) object;
            sortedRows.add(row);
        }
        return sortedRows;
    }
    
    /**
     * Treatment counterpart of sortExamRowsCopy.
     */
    private List sortTreatRowsCopy(List rows) {
        List sortedRows = new ArrayList();
        Collections.sort(rows, new RowOrderComparator(this));
        for (Object object : rows) {
            SortableTableRow row = (SortableTableRow) object;
            sortedRows.add(row);
        }
        return sortedRows;
    }
    
    /**
     * Returns the first exam row, in list order, whose value equals the argument, or null if none
     * does. Results are only unambiguous while values are unique, as renumberSortOrder leaves
     * them.
     */
    private TitleTableRow findExamRow(int value) {
        for (Object object : this.examRows) {
            TitleTableRow row = (TitleTableRow) object;
            if (((Integer) row.getValue()).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Treatment counterpart of findExamRow.
     */
    private SortableTableRow findTreatRow(int value) {
        for (Object object : this.treatRows) {
            SortableTableRow tableRow = (SortableTableRow) object;
            if (((Integer) tableRow.getValue()).equals(value)) {
                return tableRow;
            }
        }
        return null;
    }

    /**
     * Creates every component and places it with AbsoluteLayout at fixed pixel positions in a
     * 700x570 panel. Each half is a titled 700x260 panel. From left to right it holds the up/down
     * buttons, the working table, the add-rows and delete-row buttons, the purpose table, and the
     * add/edit/delete purpose buttons. The two layout radios sit under the working table. Each
     * button's listener is its own class constructed with this panel.
     */
    private void initComponents() {
        this.popupCopy = new PopupCopy();
        this.examButtonGroup = new ButtonGroup();
        this.treatButtonGroup = new ButtonGroup();
        this.examPanel = new JPanel();
        this.addExamRowsButton = new JButton();
        this.deleteExamRowButton = new JButton();
        this.examTable = new PanelWithTable();
        this.moveExamUpButton = new JButton();
        this.moveExamDownButton = new JButton();
        this.addExamPurposeButton = new JButton();
        this.editExamPurposeButton = new JButton();
        this.deleteExamPurposeButton = new JButton();
        this.examPurposeTable = new PanelWithTable();
        this.examAsTextRadio = new JRadioButton();
        this.examAsColumnRadio = new JRadioButton();
        this.treatPanel = new JPanel();
        this.addTreatRowsButton = new JButton();
        this.deleteTreatRowButton = new JButton();
        this.treatTable = new PanelWithTable();
        this.moveTreatUpButton = new JButton();
        this.moveTreatDownButton = new JButton();
        this.addTreatPurposeButton = new JButton();
        this.editTreatPurposeButton = new JButton();
        this.deleteTreatPurposeButton = new JButton();
        this.treatPurposeTable = new PanelWithTable();
        this.treatAsTextRadio = new JRadioButton();
        this.treatAsColumnRadio = new JRadioButton();
        this.hintLabel = new JLabel();

        setMinimumSize(new Dimension(700, 570));
        setPreferredSize(new Dimension(700, 570));
        setLayout(new AbsoluteLayout());

        this.examPanel.setBorder(BorderFactory.createTitledBorder(null, "План обследования", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 12)));
        this.examPanel.setLayout(new AbsoluteLayout());

        // ImageIcon is given the URL from getResource directly, so a missing icon path causes a
        // NullPointerException while the panel is built.
        this.addExamRowsButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/double_left22.png"))); // NOI18N
        this.addExamRowsButton.addActionListener(new AddExamRowsAction(this));
        this.examPanel.add(this.addExamRowsButton, new AbsoluteConstraints(320, 30, 60, -1));

        this.deleteExamRowButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/delete22.png"))); // NOI18N
        this.deleteExamRowButton.addActionListener(new DeleteExamRowsAction(this));
        this.examPanel.add(this.deleteExamRowButton, new AbsoluteConstraints(320,60,30,-1));
        this.examTable.setMinimumSize(new Dimension(850, 300));
        this.examTable.setName("TABLE_UNIT");
        this.examTable.setPreferredSize(new Dimension(850, 300));
        this.examPanel.add(this.examTable, new AbsoluteConstraints(40, 30, 280, 200));

        this.moveExamUpButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/up.png"))); // NOI18N
        this.moveExamUpButton.addActionListener(new MoveExamUpAction(this));
        this.examPanel.add(this.moveExamUpButton, new AbsoluteConstraints(10, 30, 30, -1));

        this.moveExamDownButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/down.png"))); // NOI18N
        this.moveExamDownButton.addActionListener(new MoveExamDownAction(this));
        this.examPanel.add(this.moveExamDownButton, new AbsoluteConstraints(10, 60, 30, -1));

        this.addExamPurposeButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png"))); // NOI18N
        this.addExamPurposeButton.addActionListener(new NewExamPurposeAction(this));
        this.examPanel.add(this.addExamPurposeButton, new AbsoluteConstraints(660, 30, 30, -1));

        this.editExamPurposeButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit_22.png"))); // NOI18N
        this.editExamPurposeButton.addActionListener(new EditExamPurposeAction(this));
        this.examPanel.add(this.editExamPurposeButton, new AbsoluteConstraints(660, 60, 30, -1));

        this.deleteExamPurposeButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/delete22.png"))); // NOI18N
        this.deleteExamPurposeButton.addActionListener(new DeleteExamPurposeAction(this));
        this.examPanel.add(this.deleteExamPurposeButton, new AbsoluteConstraints(660, 90, 30, -1));
        this.examPurposeTable.setMinimumSize(new Dimension(850, 300));
        this.examPurposeTable.setPreferredSize(new Dimension(850, 300));
        this.examPanel.add(this.examPurposeTable, new AbsoluteConstraints(380, 30, 280, 200));

        this.examAsTextRadio.setFont(new Font("Tahoma", 0, 12));
        this.examAsTextRadio.setText("строкой");
        this.examPanel.add(this.examAsTextRadio, new AbsoluteConstraints(130, 230, -1, -1));

        this.examAsColumnRadio.setFont(new Font("Tahoma", 0, 12));
        this.examAsColumnRadio.setText("столбиком");
        this.examPanel.add(this.examAsColumnRadio, new AbsoluteConstraints(40, 230, -1, -1));

        // The exam half goes at the top, the treatment half at y=280 and the hint label at y=550.
        add(this.examPanel, new AbsoluteConstraints(0, 10, 700, 260));

        this.treatPanel.setBorder(BorderFactory.createTitledBorder(null, "План лечения", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 12)));
        this.treatPanel.setLayout(new AbsoluteLayout());

        this.addTreatRowsButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/double_left22.png"))); // NOI18N
        this.addTreatRowsButton.addActionListener(new AddTreatRowsAction(this));
        this.treatPanel.add(this.addTreatRowsButton, new AbsoluteConstraints(320, 30, 60, -1));

        this.deleteTreatRowButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/delete22.png"))); // NOI18N
        this.deleteTreatRowButton.addActionListener(new DeleteTreatRowsListener(this));
        this.treatPanel.add(this.deleteTreatRowButton, new AbsoluteConstraints(320, 60, 30, -1));
        this.treatTable.setMinimumSize(new Dimension(850, 300));
        this.treatTable.setName("TABLE_UNIT");
        this.treatTable.setPreferredSize(new Dimension(850, 300));
        this.treatPanel.add(this.treatTable, new AbsoluteConstraints(40, 30, 280, 200));

        this.moveTreatUpButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/up.png"))); // NOI18N
        this.moveTreatUpButton.addActionListener(new MoveTreatUpListener(this));
        this.treatPanel.add(this.moveTreatUpButton, new AbsoluteConstraints(10, 30, 30, -1));

        this.moveTreatDownButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/down.png"))); // NOI18N
        this.moveTreatDownButton.addActionListener(new MoveTreatDownListener(this));
        this.treatPanel.add(this.moveTreatDownButton, new AbsoluteConstraints(10, 60, 30, -1));

        this.addTreatPurposeButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png"))); // NOI18N
        this.addTreatPurposeButton.addActionListener(new NewTreatPurposeListener(this));
        this.treatPanel.add(this.addTreatPurposeButton, new AbsoluteConstraints(660, 30, 30, -1));

        this.editTreatPurposeButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit_22.png"))); // NOI18N
        this.editTreatPurposeButton.addActionListener(new EditTreatPurposeAction(this));
        this.treatPanel.add(this.editTreatPurposeButton, new AbsoluteConstraints(660, 60, 30, -1));

        this.deleteTreatPurposeButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/delete22.png"))); // NOI18N
        this.deleteTreatPurposeButton.addActionListener(new DeleteTreatPurposeAction(this));
        this.treatPanel.add(this.deleteTreatPurposeButton, new AbsoluteConstraints(660, 90, 30, -1));
        this.treatPurposeTable.setMinimumSize(new Dimension(850, 300));
        this.treatPurposeTable.setPreferredSize(new Dimension(850, 300));
        this.treatPanel.add(this.treatPurposeTable, new AbsoluteConstraints(380, 30, 280, 200));

        this.treatAsTextRadio.setFont(new Font("Tahoma", 0, 12));
        this.treatAsTextRadio.setText("строкой");
        this.treatPanel.add(this.treatAsTextRadio, new AbsoluteConstraints(130, 230, -1, -1));

        this.treatAsColumnRadio.setFont(new Font("Tahoma", 0, 12));
        this.treatAsColumnRadio.setText("столбиком");
        this.treatPanel.add(this.treatAsColumnRadio, new AbsoluteConstraints(40, 230, -1, -1));

        add(this.treatPanel, new AbsoluteConstraints(0, 280, 700, 260));

        this.hintLabel.setForeground(new Color(0, 51, 51));
        this.hintLabel.setText("<html>*Для множественного выбора удерживайте <b>Ctrl</b> или <b>Shift</b></html>");
        add(this.hintLabel, new AbsoluteConstraints(0, 550, 590, 20));
    }

    /**
     * Copies the first-column text of each selected purpose into a new exam row. With nothing
     * selected in the working table, the new rows get values after the current maximum; with a row
     * selected, they go just below it. Example: rows A, B, C, D at 0..3 with B (index 1) selected
     * and two purposes chosen. Selection becomes 2, shiftSortOrder gives A0 B1 C4 D5, and the new
     * rows take 2 and 3. The final renumber keeps the order A, B, new1, new2, C, D at 0..5.
     */
    final void onAddExamRows(ActionEvent evt) {
        List<String> examPurposes = new ArrayList();
        List<TitleTableRow> addedRows = new ArrayList(); 
        for (Object object : this.examPurposeTable.getSelectedTableRows()) {
            TableRow row = (TableRow) object;
            // Only the text is taken; the new row keeps no link to the Purpose entity.
            examPurposes.add(row.getColumnValue(0).toString());
        }
        // A sorted copy is used because getSelectedRow counts in the displayed, sorted order. The
        // renumbering it triggers changes the very row objects held in examRows.
        List sortedRows = sortExamRowsCopy(this.examRows);
        int counter = nextSortOrder(sortedRows);
        int selection = this.examTable.getSelectedRow();
        if (selection != -1) {
            selection++;
            shiftSortOrder(sortedRows, selection, examPurposes.size());
        }
        for (String purpose : examPurposes) {
            TitleTableRow tableRow = new TitleTableRow();
            tableRow.setTitle(purpose);
            if (selection == -1) {
                tableRow.setValue(counter);
                counter++;
            } else {
                tableRow.setValue(selection);
                selection++;
            }
            // Each call sees the rows added in earlier iterations, so ids keep growing. For
            // example, an empty list yields ids 0, 1, 2 for three purposes.
            tableRow.setId(this.nextExamId(this.examRows));
            this.examRows.add(tableRow);
            addedRows.add(tableRow);
        }
        // Renumbering closes any gaps so values stay 0..n-1. The move handlers rely on this when
        // they look up a neighbour by value plus or minus one.
        renumberSortOrder(sortExamRowsCopy(this.examRows));
        refreshExamTable();
        // Leaves the newly added rows selected before button states are recomputed.
        this.examTable.setSelectedRows(addedRows);
        updateButtonStates();
    }

    /**
     * Asks for confirmation, with singular or plural wording by how many rows are selected. Rows
     * are removed only when Msgbox returns 1. Removal is by object from examRows, and the
     * remaining rows are renumbered so values stay consecutive.
     */
    final void onDeleteExamRows(ActionEvent evt) {
        String msg;
        if (this.examTable.getSelectedTableRows().size() > 1) {
            msg = "Строки будут удалены. Продолжать?";
        } else {
            msg = "Строка будет удалена. Продолжать?";
        }
        int answer = SUtil.Msgbox(this.owner, msg, "Внимание", 4, new String[]{"ОК", "Отмена"});
        if (answer == 1) {       
            for (Object object : this.examTable.getSelectedTableRows()) {
                TableRow row = (TableRow) object;
                // remove matches by equals, so the table has to hand back the same TitleTableRow
                // objects that examRows holds.
                this.examRows.remove((TitleTableRow) row);
            }
            renumberSortOrder(sortExamRowsCopy(this.examRows));
            refreshExamTable();
            updateButtonStates();
        }
    }

    /**
     * Swaps sort values with the row one value above. Example: the row at display index 2 with
     * value 2 takes value 1, and the row holding 1 takes 2; after the refresh the selection moves
     * to index 1. This depends on display index equalling value, which renumbering after each add
     * and delete keeps.
     */
    final void onMoveExamUp(ActionEvent evt) {
        int selection = this.examTable.getSelectedRow();
        if (selection == -1) {
            return;
        }
        if (selection > 0) {
            TitleTableRow selectedRow = (TitleTableRow) this.examTable.getSelectedTableRow();
            int selectedValue = (int) selectedRow.getValue();
            int modifiedValue = selectedValue - 1;
            TitleTableRow overlappedRow = findExamRow(modifiedValue);
            selectedRow.setValue(modifiedValue);
            overlappedRow.setValue(selectedValue);
            refreshExamTable();
            this.examTable.setSelectedRow(selection - 1);
        }
    }

    /**
     * Mirror of onMoveExamUp. The bound uses examRows.size(), so the last row is never moved down
     * and the neighbour at value plus one is taken from the same list.
     */
    final void onMoveExamDown(ActionEvent evt) {
        int selection = this.examTable.getSelectedRow();
        if (selection == -1) {
            return;
        }
        if (selection < this.examRows.size() - 1) {
            TitleTableRow selectedRow = (TitleTableRow) this.examTable.getSelectedTableRow();
            int selectedValue = (int) selectedRow.getValue();
            int modifiedValue = selectedValue + 1;
            TitleTableRow overlappedRow = findExamRow(modifiedValue);
            overlappedRow.setValue(selectedValue);
            selectedRow.setValue(modifiedValue);
            refreshExamTable();
            this.examTable.setSelectedRow(selection + 1);
        }
    }

    /**
     * Clears the shared dialog's text and shows the dialog. Only if isConfirmed reports true
     * afterwards is a new Purpose saved with the exam key and the current doctor code or id. The
     * saved purpose is then inserted into the exam purpose table and selected.
     */
    final void onNewExamPurpose(ActionEvent evt) {
        ComponentsManager componentsManager = new ComponentsManager(this.valueDialog);
        componentsManager.setTextToComponent("VALUE_TEXT", "");
        this.valueDialog.setVisible(true);
        if (this.valueDialog.isConfirmed()) {
            EntityDao dao = new EntityDao(Purpose.class);
            String value = componentsManager.getTextFromComponent("VALUE_TEXT");
            Purpose purpose = new Purpose();
            purpose.setKey(ExamTypeRegistry.exam.key);
            purpose.setValue(value);
            purpose.setDoctorCode(LoginSession.getInstance().getDoctorCodeOrId());
            dao.save(purpose);
            this.examPurposeTable.insertToTableAndSelectNewRec(purpose);
        } 
    }

    /**
     * Reloads the selected purpose by id through the DAO and pre-fills the dialog with its value.
     * On confirmation only the value text is changed and saved; the key and doctor code stay as
     * loaded. The row is then updated in place in the table.
     */
    final void onEditExamPurpose(ActionEvent evt) {
        EntityDao dao = new EntityDao(Purpose.class);
        Purpose purpose = (Purpose) dao.findById(this.examPurposeTable.getSelectedTableRow().getId());
        ComponentsManager componentsManager = new ComponentsManager(this.valueDialog);
        componentsManager.setTextToComponent("VALUE_TEXT", purpose.getValue());
        this.valueDialog.setVisible(true);
        if (this.valueDialog.isConfirmed()) {
            purpose.setValue(componentsManager.getTextFromComponent("VALUE_TEXT"));
            dao.save(purpose);
            this.examPurposeTable.changeRowInTable(purpose);
        } 
    }

    /**
     * After confirmation, looks up the selected purpose by id, deletes it and reloads the whole
     * exam purpose list. Rows already copied into examRows keep their text, since they hold only
     * the title.
     */
    final void onDeleteExamPurpose(ActionEvent evt) {
        int answer = SUtil.Msgbox(this.owner, "Строка будет удалена. Продолжать?", "Внимание", 4, new String[]{"ОК", "Отмена"});
        if (answer == 1) {
            EntityDao dao = new EntityDao(Purpose.class);
            Purpose purpose = (Purpose) dao.findById(this.examPurposeTable.getSelectedTableRow().getId());
            dao.delete(purpose);
            loadExamPurposes();
        }
    }

    /**
     * Treatment counterpart of onAddExamRows with the same insertion rule. Example with nothing
     * selected in the working table: for rows at 0 and 1 and three chosen purposes, nextSortOrder
     * gives 2, so the new rows get 2, 3 and 4. Their ids continue from the largest existing id.
     */
    final void onAddTreatRows(ActionEvent evt) {
        List<String> treatPurposes = new ArrayList(); 
        List<SortableTableRow> addedRows = new ArrayList(); 
        
        for (Object object : this.treatPurposeTable.getSelectedTableRows()) {
            TableRow row = (TableRow) object;
            treatPurposes.add(row.getColumnValue(0).toString());
        }
        List sortedRows = sortTreatRowsCopy(this.treatRows);
        int counter = nextSortOrder(sortedRows);
        int selection = this.treatTable.getSelectedRow();
        if (selection != -1) {
            selection++;
            shiftSortOrder(sortedRows, selection, treatPurposes.size());
        }
        for (String purpose : treatPurposes) {
            SortableTableRow tableRow = new SortableTableRow();
            tableRow.setTitle(purpose);
            if (selection == -1) {
                tableRow.setValue(counter);
                counter++;
            } else {
                tableRow.setValue(selection);
                selection++;
            }
            tableRow.setId(nextTreatId(this.treatRows));
            this.treatRows.add(tableRow);
            addedRows.add(tableRow);
        }
        renumberSortOrder(sortTreatRowsCopy(this.treatRows));
        refreshTreatTable();
        this.treatTable.setSelectedRows(addedRows);
        updateButtonStates();
    }

    /**
     * Treatment counterpart of onDeleteExamRows. It removes the selected rows from treatRows and
     * renumbers the rest only when Msgbox returns 1.
     */
    final void onDeleteTreatRows(ActionEvent evt) {
        String msg;
        if (treatTable.getSelectedTableRows().size() > 1) {
            msg = "Строки будут удалены. Продолжать?";
        } else {
            msg = "Строка будет удалена. Продолжать?";
        }
        int answer = SUtil.Msgbox(owner, msg, "Внимание", 4, new String[]{"ОК", "Отмена"});
        if (answer == 1) {       
            for (Object object : this.treatTable.getSelectedTableRows()) {
                TableRow row = (TableRow) object;
                this.treatRows.remove((SortableTableRow) row);
            }
            renumberSortOrder(sortTreatRowsCopy(this.treatRows));
            refreshTreatTable();
            updateButtonStates();
        }
    }

    /**
     * Treatment counterpart of onMoveExamUp. It swaps values with the row one value above and
     * moves the selection up by one.
     */
    final void onMoveTreatUp(ActionEvent evt) {
        int selection = this.treatTable.getSelectedRow();
        if (selection == -1) {
            return;
        }
        if (selection > 0) {
            SortableTableRow selectedRow = (SortableTableRow) this.treatTable.getSelectedTableRow();
            int selectedValue = (int) selectedRow.getValue();
            int modifiedValue = selectedValue - 1;
            SortableTableRow overlappedRow = findTreatRow(modifiedValue);
            selectedRow.setValue(modifiedValue);
            overlappedRow.setValue(selectedValue);
            refreshTreatTable();
            this.treatTable.setSelectedRow(selection - 1);
        }
    }

    /**
     * Treatment counterpart of onMoveExamDown, bounded by treatRows.size().
     */
    final void onMoveTreatDown(ActionEvent evt) {
        int selection = this.treatTable.getSelectedRow();
        if (selection == -1) {
            return;
        }
        if (selection < this.treatRows.size() - 1) {
            SortableTableRow selectedRow = (SortableTableRow) this.treatTable.getSelectedTableRow();
            int selectedValue = (int) selectedRow.getValue();
            int modifiedValue = selectedValue + 1;
            SortableTableRow overlappedRow = findTreatRow(modifiedValue);
            overlappedRow.setValue(selectedValue);
            selectedRow.setValue(modifiedValue);
            refreshTreatTable();
            this.treatTable.setSelectedRow(selection + 1);
        }
    }

    /**
     * Same flow as onNewExamPurpose, but the saved Purpose gets the planTreat key and goes into
     * the treatment purpose table.
     */
    final void onNewTreatPurpose(ActionEvent evt) {
        ComponentsManager componentsManager = new ComponentsManager(this.valueDialog);
        componentsManager.setTextToComponent("VALUE_TEXT", "");
        this.valueDialog.setVisible(true);
        if (this.valueDialog.isConfirmed()) {
            EntityDao dao = new EntityDao(Purpose.class);
            String value = componentsManager.getTextFromComponent("VALUE_TEXT");
            Purpose purpose = new Purpose();
            purpose.setKey(ExamTypeRegistry.planTreat.key);
            purpose.setValue(value);
            purpose.setDoctorCode(LoginSession.getInstance().getDoctorCodeOrId());
            dao.save(purpose);
            this.treatPurposeTable.insertToTableAndSelectNewRec(purpose);
        } 
    }

    /**
     * Same flow as onEditExamPurpose, applied to the purpose selected in the treatment purpose
     * table.
     */
    final void onEditTreatPurpose(ActionEvent evt) {
        EntityDao dao = new EntityDao(Purpose.class);
        Purpose purpose = (Purpose) dao.findById(this.treatPurposeTable.getSelectedTableRow().getId());
        ComponentsManager componentsManager = new ComponentsManager(this.valueDialog);
        componentsManager.setTextToComponent("VALUE_TEXT", purpose.getValue());
        this.valueDialog.setVisible(true);
        if (this.valueDialog.isConfirmed()) {
            purpose.setValue(componentsManager.getTextFromComponent("VALUE_TEXT"));
            dao.save(purpose);
            this.treatPurposeTable.changeRowInTable(purpose);
        } 
    }

    /**
     * Same flow as onDeleteExamPurpose; after deleting, the treatment purpose list is reloaded.
     */
    final void onDeleteTreatPurpose(ActionEvent evt) {
        int answer = SUtil.Msgbox(this.owner, "Строка будет удалена. Продолжать?", "Внимание", 4, new String[]{"ОК", "Отмена"});
        if (answer == 1) {
            EntityDao dao = new EntityDao(Purpose.class);
            Purpose purpose = (Purpose) dao.findById(this.treatPurposeTable.getSelectedTableRow().getId());
            dao.delete(purpose);
            loadTreatPurposes();
        }
    }
}
