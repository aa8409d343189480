/*
 * Shows a case's examinations in a table and lets the user add typed exams through a
 * DocumentFacade dialog, edit, delete and reorder them, with small listener classes forwarding
 * each button press to a method here. The case's own exam list is the shared state: refreshTable
 * sorts it in place by exam order and fills the table from a copy of that sorted list, so list
 * index and table row line up. Adding and deleting renumber the orders to 0..n-1, and the move
 * methods rely on that to find a neighbour by order. setWindow and loadCase must run before any
 * button handler, since they supply the dialog parent and the case. After each change,
 * refreshButtonStates recomputes which buttons work from the selection and the logged-in doctor's
 * level.
 */
package unnamed;

import casehistory.entity.CaseDisease;
import casehistory.entity.Examination;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;

public class ExamPanel extends JPanel {

    public ExamPanel() {
        initComponents();
        // Headers pair with widths by position: exam date 90 px, name 150, result 450, user 100.
        examTable.createTableModel(new String[]{"Дата исслед.", "Название", "Результат", "Пользователь"},
                new Integer[]{90, 150, 450, 100});
        examTable.getTable().getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so the table itself allows only one
        // selected row.
        examTable.getTable().setSelectionMode(0);
    }

    /**
     * The window becomes the parent of every DocumentFacade dialog and of the delete confirmation,
     * so it must be set before those buttons are used.
     */
    public void setWindow(Window window) {
        parentWindow = window;
    }

    /**
     * Must be called before any button handler, because they all dereference caseDisease; the date
     * becomes the preset date in dialogs for new exams.
     */
    public void loadCase(CaseDisease caseDisease, Date date) {
        this.caseDisease = caseDisease;
        caseDate = date;
        refreshTable();
        refreshButtonStates();
    }

    /**
     * Returns an unsaved Examination built from the dialog's results, or null when getCode() is
     * null, which addExamination treats as nothing to add.
     */
    private Examination createExamination(int type) {
        DocumentFacade facade = new DocumentFacade(parentWindow, type);
        facade.setDate(caseDate);
        facade.clear();
        String text = facade.getCode();
        if (text == null) {
            return null;
        }
        String panel = facade.getOwner();
        Examination exam = new Examination();
        exam.setExamText(text);
        exam.setExamPanel(panel);
        exam.setDateCreate(new Date());
        // The author recorded here is what isOwnExamination later compares against to grant edit
        // and delete rights.
        exam.setDoctor(LoginSession.getInstance().getDoctor());
        exam.setDatePerformed(facade.getDate());
        // Only the typeFourteenth kind (the research button) takes its name from the dialog text;
        // every other type uses the registry name for its code.
        if (type == ExamTypeRegistry.typeFourteenth.code.intValue()) {
            exam.setExamName(facade.getText());
        } else {
            exam.setExamName(ExamTypeRegistry.findNameByCode(type));
        }
        exam.setExamType(type);
        exam.setCaseDisease(caseDisease);
        return exam;
    }

    /**
     * With no selection, the exam gets the next free order and goes to the end; with row r
     * selected, it goes just below r. Example: orders 0,1,2 with row 0 selected become 0,2,3, the
     * new exam takes 1 and is inserted at index 1, and the final renumber leaves 0,1,2,3.
     */
    private void addExamination(int type) {
        Examination addedExam = createExamination(type);
        if (addedExam == null) {
            return;
        }
        // -1 marks the append case for the insert index and the final row selection below.
        int exRow = -1;
        if (examTable.getSelectedTableRow() == null) {
            addedExam.setExamOrder(nextExamOrder());
        } else {
            exRow = examTable.getSelectedRow();
            renumberExamsSkipping(exRow + 1);
            addedExam.setExamOrder(exRow + 1);
        }
        // Persisted with its order already set, before it joins the case's list.
        HospitalDao.saveExamination(addedExam);
        // The list index equals the table row because refreshTable sorted this same list; size()
        // appends at the end.
        caseDisease.getListExams().add(exRow == -1 ? caseDisease.getListExams().size() : exRow + 1, addedExam);
        // Resets orders to 0..n-1 by list position, which the move methods depend on.
        renumberExams();
        refreshTable();
        if (exRow != -1) {
            // Reselects the inserted exam, or the last row when it was appended, since
            // refreshTable rebuilt the rows.
            examTable.setSelectedRow(Integer.valueOf(exRow + 1));
        } else {
            examTable.setSelectedRow(Integer.valueOf(examTable.getTable().getModel().getRowCount() - 1));
        }
        refreshButtonStates();
    }

    /**
     * Unlike setEditButtonsEnabled, this also locks or unlocks the table itself.
     */
    public void setAllEnabled(boolean v) {
        setEditButtonsEnabled(v);
        examTable.getTable().setEnabled(v);
    }

    /**
     * Also toggles all seven add buttons through setActionButtonsEnabled.
     */
    public void setEditButtonsEnabled(boolean v) {
        deleteButton.setEnabled(v);
        editButton.setEnabled(v);
        moveDownButton.setEnabled(v);
        moveUpButton.setEnabled(v);
        setActionButtonsEnabled(v);
    }

    public void setActionButtonsEnabled(boolean value) {
        researchButton.setEnabled(value);
        biochemButton.setEnabled(value);
        ekgButton.setEnabled(value);
        fluorographyButton.setEnabled(value);
        oakButton.setEnabled(value);
        oamButton.setEnabled(value);
        xrayButton.setEnabled(value);
    }

    /**
     * Starts with everything enabled and then switches buttons off: with no selection, move, edit
     * and delete are off; with a selection, multi-row selection disables edit and moving, and the
     * first or last row cannot move past its end. Levels other than the ones listed below get no
     * further limits.
     */
    public void refreshButtonStates() {
        setEditButtonsEnabled(true);
        examTable.getTable().setEnabled(true);
        // The logged-in doctor's level must be non-null, since equals is called on it below.
        Integer level = LoginSession.getInstance().getDoctor().getLevel();
        if (examTable.getSelectedTableRow() == null) {
            moveDownButton.setEnabled(false);
            moveUpButton.setEnabled(false);
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
            // With no selection, a registrar also loses the add buttons.
            if (level.equals(RoleCatalog.LEVEL_REGISTRAR)) {
                setActionButtonsEnabled(false);
            }
        } else {
            Examination exam = (Examination) examTable.getSelectedTableRow();
            if (examTable.getSelectedTableRows().size() > 1) {
                editButton.setEnabled(false);
            }
            if (examTable.getSelectedTableRows().size() > 1) {
                moveUpButton.setEnabled(false);
                moveDownButton.setEnabled(false);
            } else {
                if (examTable.isFirstRowSelected()) {
                    moveUpButton.setEnabled(false);
                }
                if (examTable.isLastRowSelected()) {
                    moveDownButton.setEnabled(false);
                }
            }
            // A nurse may edit or delete only exams she authored.
            if (level.equals(RoleCatalog.LEVEL_NURSE)) {
                if (!isOwnExamination(exam)) {
                    deleteButton.setEnabled(false);
                    editButton.setEnabled(false);
                }
            } else if (level.equals(RoleCatalog.LEVEL_REGISTRAR)) {
                setActionButtonsEnabled(false);
                deleteButton.setEnabled(false);
                moveUpButton.setEnabled(false);
                moveDownButton.setEnabled(false);
                editButton.setEnabled(false);
            } else if (level.equals(RoleCatalog.LEVEL_DEPUTY_DOCTOR)
                    || level.equals(RoleCatalog.LEVEL_DOCTOR)
                    || level.equals(RoleCatalog.LEVEL_CHIEF_DOCTOR)
                    || level.equals(RoleCatalog.LEVEL_ADMIN)) {
                // Doctor-level users and admins may change their own exams and any exam whose
                // author has the nurse level.
                if (!isOwnExamination(exam)) {
                    if (!exam.getDoctor().getLevel().equals(RoleCatalog.LEVEL_NURSE)) {
                        deleteButton.setEnabled(false);
                        editButton.setEnabled(false);
                    }

                }
            }
        }
    }

    /**
     * A null exam counts as not own; otherwise the logged-in doctor is compared with the exam's
     * author by equals.
     */
    public boolean isOwnExamination(Examination exam) {
        if (exam == null) {
            return false;
        }
        return LoginSession.getInstance().getDoctor().equals(exam.getDoctor());
    }

    /**
     * Orders follow the current list position from 0, e.g. three exams become 0,1,2.
     */
    private void renumberExams() {
        int num = 0;
        for (Examination exam : (List<Examination>) caseDisease.getListExams()) {
            exam.setExamOrder(num);
            num++;
        }
    }

    // Renumbers the exams, leaving the given position free for an inserted one
    private void renumberExamsSkipping(int skipRow) {
        // Example: skipRow 1 over three exams gives 0,2,3. When skipRow equals the list size
        // nothing is skipped, since num reaches it only after the last exam.
        int num = 0;
        for (Examination exam : (List<Examination>) caseDisease.getListExams()) {
            if (num == skipRow) {
                num++;
            }
            exam.setExamOrder(num);
            num++;
        }
    }

    /**
     * Empty list gives 0 and a single exam gives its order plus one; otherwise the result is the
     * largest non-null order, floored at 0, plus one, e.g. orders 0,1,2 give 3 and all-null orders
     * give 1.
     */
    private int nextExamOrder() {
        if (caseDisease.getListExams().isEmpty()) {
            return 0;
        }
        if (caseDisease.getListExams().size() == 1) {
            return ((Examination) caseDisease.getListExams().get(0)).getExamOrder() + 1;
        }
        int maxPrepOrder = 0;
        for (Examination exam : (List<Examination>) caseDisease.getListExams()) {
            if (exam.getExamOrder() != null && exam.getExamOrder() > maxPrepOrder) {
                maxPrepOrder = exam.getExamOrder();
            }
        }
        return maxPrepOrder + 1;
    }

    private void refreshTable() {
        // Sorting happens inside getSortedExams, so the case's own list is reordered each time the
        // table is refreshed.
        examTable.updateTable(getSortedExams());
    }

    /**
     * Sorts the case's list in place with ExamOrderComparator, so exams without an order end up
     * last, and returns a new ArrayList holding the same exam objects in that order.
     */
    public List getSortedExams() {
        List exams = new ArrayList();
        Collections.sort(caseDisease.getListExams(), new ExamOrderComparator(this));
        for (Examination exam : (List<Examination>) caseDisease.getListExams()) {
            exams.add(exam);
        }
        return exams;
    }

    /**
     * Linear scan that returns the first exam with this order, or null when none has it; every
     * exam's order must be non-null, since equals is called on it.
     */
    private Examination findExamByOrder(int order) {
        for (Examination exam : (List<Examination>) caseDisease.getListExams()) {
            if (exam.getExamOrder().equals(order)) {
                return exam;
            }
        }
        return null;
    }

    /**
     * Lays the panel out at absolute positions in a 960x410 area: the table takes the left 789 px,
     * the move buttons sit in a 20 px strip at the far left, and the add, edit and delete buttons
     * stack in a 160 px column at x 810, 30 px apart.
     */
    private void initComponents() {
        editButton = new JButton();
        deleteButton = new JButton();
        examTable = new PanelWithTable();
        moveUpButton = new JButton();
        moveDownButton = new JButton();
        fluorographyButton = new JButton();
        oakButton = new JButton();
        oamButton = new JButton();
        ekgButton = new JButton();
        biochemButton = new JButton();
        xrayButton = new JButton();
        researchButton = new JButton();
        setMinimumSize(new Dimension(960, 410));
        setPreferredSize(new Dimension(960, 410));
        setLayout(new AbsoluteLayout());
        editButton.setFont(new Font("Tahoma", 0, 12));
        editButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit_22.png")));
        editButton.setToolTipText("Редактировать");
        editButton.addActionListener(new EditButtonListener(this));
        add(editButton, new AbsoluteConstraints(810, 210, 160, 30));
        deleteButton.setFont(new Font("Tahoma", 0, 12));
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/delete22.png")));
        deleteButton.setToolTipText("Удалить");
        deleteButton.addActionListener(new DeleteButtonListener(this));
        add(deleteButton, new AbsoluteConstraints(810, 240, 160, 30));
        add(examTable, new AbsoluteConstraints(20, 1, 789, 400));
        moveUpButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/up_16.png")));
        moveUpButton.setToolTipText("Переместить выше");
        moveUpButton.addActionListener(new MoveUpButtonListener(this));
        add(moveUpButton, new AbsoluteConstraints(0, 0, 20, 40));
        moveDownButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/down_16.png")));
        moveDownButton.setToolTipText("Переместить ниже");
        moveDownButton.addActionListener(new MoveDownButtonListener(this));
        add(moveDownButton, new AbsoluteConstraints(0, 39, 20, 40));
        fluorographyButton.setFont(new Font("Tahoma", 0, 12));
        fluorographyButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png")));
        fluorographyButton.setText("Флюорография");
        fluorographyButton.setToolTipText("Добавить");
        fluorographyButton.setBorder(null);
        fluorographyButton.addActionListener(new FluorographyButtonListener(this));
        add(fluorographyButton, new AbsoluteConstraints(810, 0, 160, 30));
        oakButton.setFont(new Font("Tahoma", 0, 12));
        oakButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png")));
        oakButton.setText("ОАК");
        oakButton.setToolTipText("Добавить");
        oakButton.setBorder(null);
        oakButton.addActionListener(new OakButtonListener(this));
        add(oakButton, new AbsoluteConstraints(810, 30, 160, 30));
        oamButton.setFont(new Font("Tahoma", 0, 12));
        oamButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png")));
        oamButton.setText("ОАМ");
        oamButton.setToolTipText("Добавить");
        oamButton.setBorder(null);
        oamButton.addActionListener(new OamButtonListener(this));
        add(oamButton, new AbsoluteConstraints(810, 60, 160, 30));
        ekgButton.setFont(new Font("Tahoma", 0, 12));
        ekgButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png")));
        ekgButton.setText("ЭКГ");
        ekgButton.setToolTipText("Добавить");
        ekgButton.setBorder(null);
        ekgButton.addActionListener(new EkgButtonListener(this));
        // Sits below the biochemistry button at y 90, although it is created first.
        add(ekgButton, new AbsoluteConstraints(810, 120, 160, 30));
        biochemButton.setFont(new Font("Tahoma", 0, 12));
        biochemButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png")));
        biochemButton.setText("Биохимия");
        biochemButton.setToolTipText("Добавить");
        biochemButton.setBorder(null);
        biochemButton.addActionListener(new BiochemButtonListener(this));
        add(biochemButton, new AbsoluteConstraints(810, 90, 160, 30));
        xrayButton.setFont(new Font("Tahoma", 0, 12));
        xrayButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png")));
        xrayButton.setText("Рентгенография");
        xrayButton.setToolTipText("Добавить");
        xrayButton.setBorder(null);
        xrayButton.addActionListener(new XrayButtonListener(this));
        add(xrayButton, new AbsoluteConstraints(810, 150, 160, 30));
        researchButton.setFont(new Font("Tahoma", 0, 12));
        researchButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png")));
        researchButton.setText("Исследование");
        researchButton.setToolTipText("Добавить");
        researchButton.setBorder(null);
        researchButton.addActionListener(new ResearchButtonListener(this));
        add(researchButton, new AbsoluteConstraints(810, 180, 160, 30));
    }

    /**
     * Does nothing without a selection or when the dialog's getCode() is null; otherwise it copies
     * the new text and panel into the selected exam and redraws only its row, with no HospitalDao
     * call here.
     */
    void editExamination(ActionEvent action) {
        if (examTable.getSelectedTableRow() == null) {
            return;
        }
        Examination exam = (Examination) examTable.getSelectedTableRow();
        DocumentFacade facade = new DocumentFacade(parentWindow, exam.getExamType());
        facade.setText(exam.getExamName());
        // Prefills the dialog with the exam's current panel and date.
        facade.setTextAndDate(exam.getExamPanel(), exam.getDatePerformed());
        facade.clear();
        if (facade.getCode() == null) {
            return;
        }
        // As when adding, only the typeFourteenth kind takes a new name from the dialog.
        if (exam.getExamType().equals(ExamTypeRegistry.typeFourteenth.code)) {
            exam.setExamName(facade.getText());
        }
        exam.setExamText(facade.getCode());
        exam.setExamPanel(facade.getOwner());
        examTable.changeRowInTable(exam);
    }

    void deleteExamination(ActionEvent action) {
        // Proceeds only when SUtil.Msgbox returns 1 for this two-choice prompt.
        if (SUtil.Msgbox(parentWindow, "Исследование будет удалено. Продолжать?", "Внимание",
                4, new String[]{"ОК", "Отмена"}) == 1) {
            Examination exam = (Examination) examTable.getSelectedTableRow();
            caseDisease.getListExams().remove(exam);
            examTable.deleteFromTable(examTable.getSelectedTableRow());
            // Closes the gap in the orders, e.g. deleting order 1 from 0,1,2 leaves 0,1.
            renumberExams();
            refreshButtonStates();
        }
    }

    /**
     * Swaps the selected exam's order with the exam one order lower; this works only while orders
     * are consecutive from 0, so the row above holds order-1. Example: row 2 with order 2 trades
     * with order 1, the list is resorted, and row 1 is selected.
     */
    void moveExamUp(ActionEvent action) {
        int row = examTable.getSelectedRow();
        // Row 0 has nothing above it, and -1 means no selection.
        if (row == -1 || row <= 0) {
            return;
        }
        Examination exam = (Examination) examTable.getSelectedTableRow();
        int order = exam.getExamOrder();
        int neighborOrder = order - 1;
        Examination anotherExam = findExamByOrder(neighborOrder);
        exam.setExamOrder(neighborOrder);
        anotherExam.setExamOrder(order);
        refreshTable();
        // refreshTable rebuilds the rows, so the moved exam must be selected again at its new
        // position.
        examTable.getTable().setRowSelectionInterval(row - 1, row - 1);
        refreshButtonStates();
    }

    /**
     * Mirror of moveExamUp: trades orders with the exam holding order+1 and follows it one row
     * down.
     */
    void moveExamDown(ActionEvent action) {
        int row = examTable.getSelectedRow();
        // The last list index has nothing below it.
        if (row == -1 || row >= caseDisease.getListExams().size() - 1) {
            return;
        }
        Examination exam = (Examination) examTable.getSelectedTableRow();
        int order = exam.getExamOrder();
        int neighborOrder = order + 1;
        Examination anotherExam = findExamByOrder(neighborOrder);
        anotherExam.setExamOrder(order);
        exam.setExamOrder(neighborOrder);
        refreshTable();
        examTable.getTable().setRowSelectionInterval(row + 1, row + 1);
        refreshButtonStates();
    }

    /**
     * Each add handler passes one ExamTypeRegistry code to addExamination; only addResearch uses
     * the typeFourteenth code, which takes its name from the dialog.
     */
    final void addFluorography(ActionEvent action) {
        addExamination(ExamTypeRegistry.typeEleventh.code.intValue());
    }

    final void addOak(ActionEvent action) {
        addExamination(ExamTypeRegistry.typeEighth.code.intValue());
    }

    final void addOam(ActionEvent action) {
        addExamination(ExamTypeRegistry.typeNinth.code.intValue());
    }

    final void addXray(ActionEvent action) {
        addExamination(ExamTypeRegistry.typeTwelfth.code.intValue());
    }

    final void addBiochemistry(ActionEvent action) {
        addExamination(ExamTypeRegistry.typeTenth.code.intValue());
    }

    final void addEkg(ActionEvent action) {
        addExamination(ExamTypeRegistry.typeThirteenth.code.intValue());
    }

    final void addResearch(ActionEvent action) {
        addExamination(ExamTypeRegistry.typeFourteenth.code.intValue());
    }

    /**
     * Null until loadCase runs; its exam list is sorted and renumbered in place by this panel.
     */
    private CaseDisease caseDisease;
    /**
     * Preset date for the dialogs that create new exams; it is not used when editing.
     */
    private Date caseDate;
    private Window parentWindow;
    private JButton biochemButton;
    private JButton deleteButton;
    private JButton editButton;
    private JButton ekgButton;
    private JButton fluorographyButton;
    private JButton oakButton;
    private JButton oamButton;
    private JButton researchButton;
    private JButton xrayButton;
    /**
     * Package-private so that TableSelectionListener can read the selection.
     */
    PanelWithTable examTable;
    private JButton moveUpButton;
    private JButton moveDownButton;
}
