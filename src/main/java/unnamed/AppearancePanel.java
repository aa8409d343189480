/*
 * Swing panel that shows and edits one visit: its ordered diary notes in a table, an HTML note
 * editor, a diagnosis code and text, the visit place, and the next scheduled visit. setAppearance
 * loads a visit while the loading flag mutes change notifications, then enables controls from the
 * edit mode, the logged-in doctor's role level and the locked flag. Note actions (add, delete,
 * edit, move up or down) change order numbers on the visit's note list, save through HospitalDao,
 * re-sort the table and regenerate the editor text, after confirmDiscard where stored note text
 * exists. Listener objects call back into the package-private handlers, which report edits through
 * notifyChanged. setAppearance must run before any handler, because nearly every method reads the
 * appearance field.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.editPanel.EditPanel;
import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SKodDTextField;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;
import ru.medsoftpro.util.table.TableRow;

public class AppearancePanel extends javax.swing.JPanel {

    /** Данное визуальное представление о приеме в настоящий момент */
    private Appearance appearance;
    /** Внешний слушатель изменений формы */
    private InterformListener listener = null;
    /** Менеджер компонентов формы */
    private final ComponentsManager componentsManager;
    /** Флаг режима просмотра-редактирования  */
    private boolean editMode;
    /** Флаг блокировки поля следующего посещения */
    boolean locked;
    /** Признак загрузки данных в форму, пока он установлен, слушатель не оповещается */
    private boolean loading = false;
    /** Разрешено ли редактирование текста дневника */
    private boolean letEditNote;
    /** форма-владелец */
    private Window owner;

    private JButton btnAddNote;
    private JButton btnEditPlace;
    private JButton btnEditNote;
    private JButton btnMoveDown;
    private JButton btnEditRow;
    private JButton btnEditDiagnosis;
    private JButton btnTransferDiagnosis;
    private JButton btnPrint;
    private JButton btnMoveUp;
    private JComboBox placeCombo;
    private JScrollPane diagnosisScroll;
    private JLabel placeLabel;
    private JLabel nextDateLabel;
    private JLabel notesLabel;
    private JPanel mainPanel;
    private JPanel diagnosisPanel;
    private PanelWithTable notesTable;
    private JTextField nextAppearField;
    private JTextArea diagnosisArea;
    private SKodDTextField kodDiagnosisField;
    private EditPanel noteEditor;

    /** Создает новую форму */
    public AppearancePanel() {
        // Builds all widgets first, because the lines below use notesTable and noteEditor.
        initComponents();
        // One column with width 180; each Note is shown as one row.
        notesTable.createTableModel(new String[]{"Название"}, new Integer[]{180});
        notesTable.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Selection changes in the notes table go to a listener that gets this panel.
        notesTable.getTable().getSelectionModel().addListSelectionListener(new SelectionChangeListener2(this));
        // Created after initComponents so it sees the built components; printNotes passes it to
        // the validator.
        componentsManager = new ComponentsManager(this);
        // Typing in the note editor is routed through the same change listener as the diagnosis
        // fields.
        noteEditor.getTextPane().addKeyListener(new AppearanceChangeListener(this));
    }

    /**
     * Задает форму-владельца
     * @param owner форма-владелец
     */
    public void setOwner(Window owner) {
        this.owner = owner;
    }    
    
    /**
     * Задает внешнего слушателя на действия пользователя в данной форме
     * @param listener слушатель
     */
    public void setListener(InterformListener listener) {
        this.listener = listener;
    }

    /**
     * Оповещает слушателя о том, что произошли изменения в данной форме
     */
    final void notifyChanged() {
        // Passes null as the event. While setAppearance is filling the form, loading is true, so
        // changes it makes to fields are not reported as user edits.
        if (listener != null && !loading){
          listener.action(null);
        }
    }

    /**
     * Устанавливает доступность кнопок  управления дневниковыми записями
     * @param enabled признак доступности
     */
    private void setNoteButtonsEnabled(boolean enabled) {
        btnAddNote.setEnabled(enabled);
        btnEditNote.setEnabled(enabled);
        btnMoveUp.setEnabled(enabled);
        btnMoveDown.setEnabled(enabled);
        btnEditRow.setEnabled(enabled);
    }

    /**
     * Обновляет доступность кнопок в зависимости от роли и режима редактирования
     * 
     */
    final void updateButtonStates() {
        // In view mode setAllEnabled(false) has already run, so nothing is re-enabled here.
        if (!editMode){
            return;
        }
        // Starts with every note button enabled and then only narrows, so the order of the checks
        // below never turns a control back on.
        setNoteButtonsEnabled(true);
        // With no selection only the add button stays on. With one row that is both first and
        // last, both move buttons go off.
        if ((notesTable.getSelectedTableRow() != null)) {
            if (notesTable.isFirstRowSelected()) {
                btnMoveUp.setEnabled(false);
            }
            if (notesTable.isLastRowSelected()) {
                btnMoveDown.setEnabled(false);
            }
        } else {
            btnEditNote.setEnabled(false);
            btnEditRow.setEnabled(false);
            btnMoveDown.setEnabled(false);
            btnMoveUp.setEnabled(false);
        }
        // Restrictions follow the doctor's level. Nurses never edit notes or diagnosis and keep
        // the place only for their own visits. Registrars edit none of them. The other listed
        // levels edit only visits for which isCurrentDoctorAppearance is true. An unlisted level
        // gets no further restriction.
        Integer level = LoginSession.getInstance().getDoctor().getLevel();
        if (level.equals(RoleCatalog.LEVEL_NURSE)) {
            if (!CaseHistoryUtil.isCurrentDoctorAppearance(appearance)) {
                setPlaceEnabled(false);
            }
            setNoteControlsEnabled(false);
            setDiagnosisEditable(false);
        } else if (level.equals(RoleCatalog.LEVEL_REGISTRAR)) {
            setNoteControlsEnabled(false);
            setDiagnosisEditable(false);
            setPlaceEnabled(false);
        } else if (level.equals(RoleCatalog.LEVEL_DEPUTY_DOCTOR)) {
            if (!CaseHistoryUtil.isCurrentDoctorAppearance(appearance)) {
                setNoteControlsEnabled(false);
                setDiagnosisEditable(false);
                setPlaceEnabled(false);
            }
        } else if (level.equals(RoleCatalog.LEVEL_DOCTOR)) {
            //менять можно только свои посещения
            if (!CaseHistoryUtil.isCurrentDoctorAppearance(appearance)) {
                setNoteControlsEnabled(false);
                setDiagnosisEditable(false);
                setPlaceEnabled(false);
            }
        } else if (level.equals(RoleCatalog.LEVEL_CHIEF_DOCTOR)) {
            //менять можно только свои посещения
            if (!CaseHistoryUtil.isCurrentDoctorAppearance(appearance)) {
                setNoteControlsEnabled(false);
                setDiagnosisEditable(false);
                setPlaceEnabled(false);
            }
        } else if (level.equals(RoleCatalog.LEVEL_ADMIN)) {
            if (!CaseHistoryUtil.isCurrentDoctorAppearance(appearance)) {
                setNoteControlsEnabled(false);
                setDiagnosisEditable(false);
                setPlaceEnabled(false);
            }
        }
    }

    /**
     * Задает флаг блокировки поля следующего посещения
     * @param locked признак блокировки
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Задает начальные значения элементов формы или очищает данные формы
     * @param appearance посещение
     * @param editMode режим редактирования/просмотра
     */
    public void setAppearance(Appearance appearance, boolean editMode) {
        // Set for the whole load and cleared at the end, so notifyChanged stays silent in between.
        loading  = true;
        // Only a case-insensitive "true" enables hand editing of the note; any other value, or the
        // "false" default passed in, leaves it off.
        letEditNote = Boolean.parseBoolean(HospitalDao.findStringValue("LET_EDIT_NOTE", "false"));
        this.appearance = appearance;
        this.editMode = editMode;
        TitledBorder border = (TitledBorder)mainPanel.getBorder();
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // Replaces the placeholder title set in initComponents with the visit date in the default
        // locale's medium format.
        border.setTitle("Посещение " + df.format(appearance.getDateAppear()));
        mainPanel.repaint();
        // Sorts the visit's note list in place before it is shown.
        refreshTable();
        //сначало отображаем дневник
        if (Boolean.parseBoolean(HospitalDao.findStringValue("LET_EDIT_NOTE", "false"))){
            if(appearance.getNoteText() == null){
                // This regeneration reads the diagnosis fields before they are set below, but
                // updateNextAppearText regenerates again under the same condition, so the final
                // text uses the new diagnosis.
                refreshNoteEditor();
            } else {
                noteEditor.setHtmlText(appearance.getNoteText());
            }
        } else {
            refreshNoteEditor();
        }
        diagnosisArea.setText(appearance.getDiagnosis());
        kodDiagnosisField.setText(appearance.getKodDiagnosis());
        updateNextAppearText();
        // Turns everything on or off first; updateButtonStates then narrows it by selection and
        // role.
        setAllEnabled(editMode);
        if (editMode) {
            updateButtonStates();
            // The note editor is writable only in edit mode and only when hand editing is allowed.
            if (letEditNote) {
                noteEditor.setEditable(true);
            } else {
                noteEditor.setEditable(false);
            }
        } else {
            noteEditor.setEditable(false);
        }
        // setNextAppearEnabled also toggles btnEditPlace and runs after the role checks, so its
        // value wins for that button. Outside edit mode it changes nothing.
        if (locked) {
            setNextAppearEnabled(false);
        } else {
            setNextAppearEnabled(true);
        }
        // The stored place is an index into the four combo items, 0 to 3; a missing place selects
        // item 0. An index outside that range makes JComboBox throw IllegalArgumentException.
        if (appearance.getAppearPlace() != null) {
            placeCombo.setSelectedIndex(appearance.getAppearPlace());
        } else {
            placeCombo.setSelectedIndex(0);
        }
        loading  = false;
    }
    
    public boolean isEditMode() {
        return editMode;
    }
    
    /**
     * Устанавливает доступность всех элементов формы
     * @param enabled доступность
     */
    private void setAllEnabled(boolean enabled) {
        // Leaves nextAppearField and noteEditor alone; setNextAppearEnabled and setEditable handle
        // those.
        btnAddNote.setEnabled(enabled);
        btnEditPlace.setEnabled(enabled);
        btnEditRow.setEnabled(enabled);
        btnMoveDown.setEnabled(enabled);
        btnEditNote.setEnabled(enabled);
        btnEditDiagnosis.setEnabled(enabled);
        btnMoveUp.setEnabled(enabled);
        diagnosisArea.setEditable(enabled);
        kodDiagnosisField.setEditable(enabled);
        diagnosisPanel.setEnabled(enabled);
        placeLabel.setEnabled(enabled);
        notesLabel.setEnabled(enabled);
        btnTransferDiagnosis.setEnabled(enabled);
        placeCombo.setEnabled(enabled);
        nextDateLabel.setEnabled(enabled);
    }

    private void setNoteControlsEnabled(boolean enabled) {
        btnAddNote.setEnabled(enabled);
        btnMoveDown.setEnabled(enabled);
        btnMoveUp.setEnabled(enabled);
        btnEditRow.setEnabled(enabled);
        btnEditNote.setEnabled(enabled);
    }

    /**
     * Устанавливает возможность редактирования поля диагноза
     * @param b признак редактируемости
     */
    private void setDiagnosisEditable(boolean b) {
        kodDiagnosisField.setEditable(b);
        diagnosisArea.setEditable(b);
        btnTransferDiagnosis.setEnabled(b);
        btnEditDiagnosis.setEnabled(b);
    }

    /**
     * Устанавливает доступность поля место осмотра, если не нужно менять - блокирует
     * @param b признак доступности
     */
    private void setPlaceEnabled(boolean b) {
        placeCombo.setEnabled(b);
        btnEditPlace.setEnabled(b);
    }

    /**
     * Вставляет дневниковую запись на нужную позицию, смещая дальнейшие
     * @param note вставляемая запись
     */
    private void insertNote(Note note) {
        // Shifts up by one every note whose number is at or above the new one, then appends the
        // new note; the table order comes from the next sort. Example: notes 1, 2, 3 and a new
        // note numbered 2 give old 2→3, old 3→4, new note 2. Notes with a null number are left
        // unchanged.
        List<Note> listNotes = appearance.getListNotes();
        Collections.sort(listNotes, new NoteOrderComparator(this));
        int num = note.getOrderNumber();
        for (Note otherNote : listNotes) {
            if (otherNote.getOrderNumber() != null && otherNote.getOrderNumber() >= num) {
                otherNote.setOrderNumber(otherNote.getOrderNumber() + 1);
            }
        }
        appearance.getListNotes().add(note);
    }

    /**
     * Обновляет таблицу данными текущего посещения 
     */
    public void refreshTable() {
        // The sort changes the order of the visit's own list, not a copy; later code such as
        // renumberNotes depends on that order.
        List<Note> notes = appearance.getListNotes();
        Collections.sort(notes, new NoteOrderComparator(this)); 
        List<TableRow> rows = new ArrayList<TableRow>();
        for (Note note : notes){
            rows.add(note);
        }
        notesTable.updateTable(rows);
    }

    /** Обновляет HTML текст записи, при выводе в формочке */
    private void refreshNoteEditor() {
        // Builds the HTML from the visit and the trimmed field text, then clears the stored note
        // text. The null stored text is what later `getNoteText() == null` checks read as "not
        // hand-edited", so every regeneration discards manual edits.
        noteEditor.setHtmlText(AppearanceFormatter.formatAppearance(appearance, diagnosisArea.getText().trim(), kodDiagnosisField.getText().trim()));
        appearance.setNoteText(null);
    }

    /**
     * Ищет запись заданного посещения при заданном порядке следования
     * @param orderNum порядковый номер
     * @return запись
     */
    private Note findNoteByOrder(int orderNum) {
        // Linear scan; returns null when no note has that number.
        for (Note note : (List<Note>) appearance.getListNotes()) {
            if (note.getOrderNumber().equals(orderNum)) {
                return note;
            }
        }
        return null;
    }

    /** Переиндексирует записи посещения по порядку, с целью обеспечить последовательность */
    private void renumberNotes() {
        // Numbers the notes 1..n in the list's current order, which refreshTable has left sorted.
        // Example: remaining numbers 1, 3, 4 become 1, 2, 3. Changes stay in memory here.
        List<Note> listNotes = appearance.getListNotes();
        int i = 1;
        for (Note note : listNotes) {
            note.setOrderNumber(i);
            i++;
        }
    }

    /** Обновляет надпись в записи о следующем посещении */
    public void updateNextAppearText() {
        SheduleAppear nextShedule = appearance.getSheduleAppearNext();
        if (nextShedule != null) {
            // With cito set, only the date is shown with "--:--" in place of the time; otherwise
            // the date and short time are shown. A null cito counts as not set.
            if ((nextShedule.getCito() != null && nextShedule.getCito())) {
                //дан cito
                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
                nextAppearField.setText(df.format(nextShedule.getDateAppear()) + " --:--");
            } else {
                DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
                nextAppearField.setText(df.format(nextShedule.getDateAppear()));
            }
        } else {
            nextAppearField.setText("");
        }
        //перегенерируем текст дневника, если он не редактировался вручную
        if (!letEditNote || appearance.getNoteText() == null) {
            refreshNoteEditor();
        }
    }

    /**
     * Проверяет на совпадение заданной записи с текущей и если да, то очищает поля
     * @param appear запись посещения
     */
    public void clearNextAppearIfSame(Appearance appear) {
        // Compares ids with equals and clears only the displayed text; the visit's
        // next-appointment reference is left unchanged.
        if (appear.getId().equals(appearance.getId())) {
            nextAppearField.setText("");
        }
    }

    /**
     * Доступность поля следующего посещения
     * @param b признак доступности
     */
    public void setNextAppearEnabled(boolean b) {
        // Does nothing in view mode, so controls disabled there stay disabled whatever b is.
        if (editMode) {
            nextDateLabel.setEnabled(b);
            nextAppearField.setEnabled(b);
            btnEditPlace.setEnabled(b);
        }
    }
    
    /**
     * Проверяет поля на ошибки и, если они есть, подсвечивает неправильно заполненные поля
     * @return null или текст ошибок  
     */
    public String printNotes() {
        // Despite its name, this validates: it clears earlier highlight borders, marks required
        // fields that are empty, and returns their message, or null when there is nothing to
        // report.
        DiagnosisFieldValidator.resetBorders(this);
        DiagnosisFieldValidator validator = new DiagnosisFieldValidator(this, componentsManager);
        if (validator.hasRequiredFields()) {
            validator.highlightRequired((Container) this);
            return validator.getRequiredText();
        } 
        return null;
    }
    
    /**
     * Сохраняет индивидуальные поля посещения
     */
    public void saveFields() {
        // The combo's selected index is stored as the place, so the item order in initComponents
        // is part of the stored data.
        appearance.setAppearPlace(placeCombo.getSelectedIndex());
        appearance.setKodDiagnosis(trimToNull(kodDiagnosisField.getText()));
        appearance.setDiagnosis(trimToNull(diagnosisArea.getText()));
    }

    private String trimToNull(String s) {
        // Blank or whitespace-only text becomes null, and other text is trimmed; for example "
        // abc " gives "abc" and "   " gives null.
        if (s.trim().isEmpty()) {
            return null;
        }
        return s.trim();
    }


    /**
     * При коротком цикле редактирования спрашивает у пользователя о продолжении, 
     * так как его вводимые ранее данные будут затерты
     * @return true, если можно продолжать
     */
    private boolean confirmDiscard() {
        // Asks only when hand editing is allowed and stored text exists. Every caller changes the
        // note list and then regenerates the text, which would overwrite it. Only a dialog result
        // of 1 allows the caller to continue.
        if (letEditNote && appearance.getNoteText() != null) {
            int res = SUtil.MsgboxQuestion(owner, "Дневник уже редактировался. Данные действия изменят все внесенные вами изменения. Продолжать?", new String[]{"Да", "Отмена"});
            if (res == 1) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }    
    

    /**
     * Возвращет поле с текстом записи
     * @return поле с текстом записи
     */
    public EditPanel getNoteEditor() {
        return noteEditor;
    }

    /**
     * Called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainPanel = new JPanel();
        noteEditor = new EditPanel();
        notesLabel = new JLabel();
        btnAddNote = new JButton();
        btnEditRow = new JButton();
        btnPrint = new JButton();
        diagnosisPanel = new JPanel();
        diagnosisScroll = new JScrollPane();
        diagnosisArea = new JTextArea();
        kodDiagnosisField = new SKodDTextField();
        btnEditDiagnosis = new JButton();
        btnTransferDiagnosis = new JButton();
        notesTable = new PanelWithTable();
        btnEditNote = new JButton();
        btnMoveDown = new JButton();
        btnMoveUp = new JButton();
        btnEditPlace = new JButton();
        nextAppearField = new JTextField();
        placeLabel = new JLabel();
        placeCombo = new JComboBox<>();
        nextDateLabel = new JLabel();

        // The title here is a placeholder; setAppearance replaces it with the real visit date.
        mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Посещение 19.02.2019", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12)));
        // AbsoluteLayout places each child at the pixel x, y, width, height given in its
        // constraints; -1 keeps the preferred size.
        mainPanel.setLayout(new AbsoluteLayout());
        mainPanel.add(noteEditor, new AbsoluteConstraints(220, 20, 560, 280));

        notesLabel.setFont(new Font("Tahoma", 0, 12));
        notesLabel.setText("Записи");
        mainPanel.add(notesLabel, new AbsoluteConstraints(30, 20, 60, 20));

        btnAddNote.setFont(new Font("Tahoma", 0, 12));
        btnAddNote.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png"))); // NOI18N
        btnAddNote.setToolTipText("Добавить");
        btnAddNote.addActionListener(new AddNoteActionListener(this));
        mainPanel.add(btnAddNote, new AbsoluteConstraints(180, 39, 30, -1));

        btnEditRow.setFont(new Font("Tahoma", 0, 12));
        btnEditRow.setIcon(new ImageIcon(getClass().getResource("/resources/image/delete22.png"))); // NOI18N
        btnEditRow.setToolTipText("Редактировать");
        btnEditRow.addActionListener(new DeleteNotesActionListener(this));
        mainPanel.add(btnEditRow, new AbsoluteConstraints(180, 99, 30, -1));

        btnPrint.setFont(new Font("Tahoma", 0, 12));
        btnPrint.setIcon(new ImageIcon(getClass().getResource("/resources/image/print_16.png"))); // NOI18N
        btnPrint.setToolTipText("Печать");
        btnPrint.addActionListener(new NotePrintActionListener(this));
        mainPanel.add(btnPrint, new AbsoluteConstraints(180, 150, 30, 30));

        diagnosisPanel.setBorder(BorderFactory.createTitledBorder(null, "Диагноз", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 12)));
        diagnosisPanel.setLayout(new AbsoluteLayout());

        diagnosisScroll.setBorder(BorderFactory.createLineBorder(new Color(140, 140, 140)));
        diagnosisScroll.setName("SCROLL_DIAGNOSIS");

        diagnosisArea.setColumns(20);
        diagnosisArea.setFont(new Font("Tahoma", 0, 12));
        diagnosisArea.setLineWrap(true);
        diagnosisArea.setRows(5);
        diagnosisArea.setName("DIAGNOSIS");
        // Losing focus regenerates the note text, and key presses report a change to the outer
        // listener.
        diagnosisArea.addFocusListener(new DiagnosisFocusListener(this));
        diagnosisArea.addKeyListener(new AppearanceChangeListener(this));
        diagnosisScroll.setViewportView(diagnosisArea);

        diagnosisPanel.add(diagnosisScroll, new AbsoluteConstraints(170, 20, 590, 40));

        kodDiagnosisField.setFont(new Font("Tahoma", 0, 12));
        kodDiagnosisField.setMinimumSize(new Dimension(76, 21));
        kodDiagnosisField.setName("KOD_DIAGNOSIS");
        // Same wiring as the diagnosis area, so editing either field keeps the generated note in
        // step.
        kodDiagnosisField.addFocusListener(new KodDiagnosisFocusListener(this));
        kodDiagnosisField.addKeyListener(new AppearanceChangeListener(this));
        diagnosisPanel.add(kodDiagnosisField, new AbsoluteConstraints(10, 20, 70, -1));

        btnEditDiagnosis.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit_16.png"))); // NOI18N
        btnEditDiagnosis.addActionListener(new LookupDiagnosisActionListener(this));
        diagnosisPanel.add(btnEditDiagnosis, new AbsoluteConstraints(80, 19, 23, 23));

        btnTransferDiagnosis.setIcon(new ImageIcon(getClass().getResource("/resources/image/right_transfer_16.png"))); // NOI18N
        btnTransferDiagnosis.setToolTipText("Перенести диагноз из МКБ10");
        btnTransferDiagnosis.addActionListener(new CopyKodListener(this));
        diagnosisPanel.add(btnTransferDiagnosis, new AbsoluteConstraints(110, 19, 50, 23));

        mainPanel.add(diagnosisPanel, new AbsoluteConstraints(10, 300, 770, 70));
        mainPanel.add(notesTable, new AbsoluteConstraints(30, 40, 150, 250));

        btnEditNote.setFont(new Font("Tahoma", 0, 12));
        btnEditNote.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit_22.png"))); // NOI18N
        btnEditNote.setToolTipText("Редактировать");
        btnEditNote.addActionListener(new EditNoteActionListener(this));
        mainPanel.add(btnEditNote, new AbsoluteConstraints(180, 69, 30, -1));

        btnMoveDown.setIcon(new ImageIcon(getClass().getResource("/resources/image/down_16.png"))); // NOI18N
        btnMoveDown.addActionListener(new MoveDownActionListener(this));
        mainPanel.add(btnMoveDown, new AbsoluteConstraints(10, 78, 20, 40));

        btnMoveUp.setIcon(new ImageIcon(getClass().getResource("/resources/image/up_16.png"))); // NOI18N
        btnMoveUp.addActionListener(new MoveUpActionListener(this));
        mainPanel.add(btnMoveUp, new AbsoluteConstraints(10, 39, 20, 40));

        btnEditPlace.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit_16.png"))); // NOI18N
        btnEditPlace.addActionListener(new ActionRelayFive(this));
        mainPanel.add(btnEditPlace, new AbsoluteConstraints(750, 379, 23, 23));

        // Not editable by typing; its text is set only by updateNextAppearText and
        // clearNextAppearIfSame.
        nextAppearField.setEditable(false);
        nextAppearField.setBackground(new Color(254, 254, 254));
        nextAppearField.setFont(new Font("Tahoma", 1, 12));
        nextAppearField.setName("NEXT_APPEAR");
        nextAppearField.setPreferredSize(new Dimension(100, 21));
        nextAppearField.addActionListener(new ActionRelaySeven(this));
        mainPanel.add(nextAppearField, new AbsoluteConstraints(610, 380, 140, -1));

        placeLabel.setFont(new Font("Tahoma", 0, 12));
        placeLabel.setText("Место посещения");
        mainPanel.add(placeLabel, new AbsoluteConstraints(10, 380, 140, 20));

        placeCombo.setFont(new Font("Tahoma", 0, 12));
        // Item order matters: the selected index is what saveFields stores and what setAppearance
        // selects.
        placeCombo.setModel(new DefaultComboBoxModel<>(new String[] { "поликлиника", "на дому", "центр здоровья", "иное" }));
        placeCombo.setName("APPEAR_PLACE");
        placeCombo.addActionListener(new ActionRelaySix(this));
        mainPanel.add(placeCombo, new AbsoluteConstraints(130, 380, 190, -1));

        nextDateLabel.setFont(new Font("Tahoma", 0, 12));
        nextDateLabel.setText("Дата следующего посещения");
        mainPanel.add(nextDateLabel, new AbsoluteConstraints(430, 380, 180, 20));

        // The outer GroupLayout holds mainPanel at a fixed 790 by 412 size.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 790, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 412, GroupLayout.PREFERRED_SIZE)
        );
    }

    /**
     * Событие добавления записи
     * @param evt
     */
    void addNote(ActionEvent evt) {
        // Each note action starts with this check, so the user can cancel before hand-edited text
        // is lost.
        if (confirmDiscard() == false) {
            return;
        }
        CreateNoteDialog noteDlg = new CreateNoteDialog(owner);
        noteDlg.open(appearance.getDateAppear(), appearance);
        Note note = noteDlg.getNote();
        // A null note from the dialog means nothing was created, and the list stays unchanged.
        if (note != null) {
            note.setAppear(appearance);
            HospitalDao.saveNote(note);
            //добавляем 
            int index = notesTable.getTable().getSelectedRow();
            int num;
            if (index != -1) {
                num = index + 2;
                note.setOrderNumber(num);
                insertNote(note);
                num--;
            } else {
                // With no selection the note goes last: for 4 notes it gets number 5 and ends up
                // in row 4.
                num = appearance.getListNotes().size() + 1;
                note.setOrderNumber(num);
                appearance.getListNotes().add(note);
                num--;
            }
            refreshTable();
            // Reselects the new note, which must happen after refreshTable has re-sorted the rows.
            notesTable.getTable().setRowSelectionInterval(num, num);
            HospitalDao.saveNote(note);
            refreshNoteEditor();
        }
    }


    /**
     * Событие удаления записи
     * @param evt
     */
    void deleteNotes(ActionEvent evt) {
        if (confirmDiscard() == false) {
            return;
        }
        String msg;
        // The message wording depends on whether more than one row is selected.
        if (notesTable.getSelectedTableRows().size() > 1) {
            msg = "Записи будут удалены. Продолжать?";
        } else {
            msg = "Запись будет удалена. Продолжать?";
        }
        int res = SUtil.Msgbox(owner,msg, "Внимание", 4, new String[]{"ОК", "Отмена"});
        if (res != 1) {
            return;
        }
        for (TableRow row : notesTable.getSelectedTableRows()){
            // Each selected row is reloaded by id and removed from the visit's list; List.remove
            // matches with equals.
            Note note = HospitalDao.findNote(row.getId());
            appearance.getListNotes().remove(note);
            HospitalDao.deleteNote(note);
        }
        //переиндексируем все позиции записей
        renumberNotes();
        refreshTable();
        refreshNoteEditor();
    }

    /**
     * Событие печати записи
     * @param evt
     */
    void onPrint(ActionEvent evt) {
        NotePrintForm notePrint = new NotePrintForm(owner);
        // Prints the editor's current HTML as shown, including hand edits, without regenerating
        // it.
        String useText = noteEditor.getHtmlText();
        boolean insPatInfo = Boolean.parseBoolean(HospitalDao.findStringValue("INSERT_PATIENT_DATA", "false"));
        if (insPatInfo) {
            // When INSERT_PATIENT_DATA parses as true, the patient block is put before the note
            // with two line breaks between them.
            useText = CaseHistoryUtil.buildPatientInfo(appearance.getCaseDisease().getPerson()) + "<br/>" + "<br/>" + useText;
        }
        notePrint.setNote("<html>" + useText + "</html>");
        notePrint.show();
    }

    void onDiagnosisFocusLost(FocusEvent evt) {
        // Same rule as everywhere else: regenerate unless hand editing is allowed and stored text
        // exists.
        if (!letEditNote || appearance.getNoteText() == null) {
            refreshNoteEditor();
        }
    }

    void onKodFocusLost(FocusEvent evt) {
        if (!letEditNote || appearance.getNoteText() == null) {
            refreshNoteEditor();
        }
    }

    void lookupKodDiagnosis(ActionEvent evt) {
        // Change reporting and regeneration happen only when the picker returns true.
        boolean repick = DiagnosisPicker.pickDiagnosis(owner, kodDiagnosisField);
        if (repick){
            notifyChanged();
            if (!letEditNote || appearance.getNoteText() == null) {
                refreshNoteEditor();
            }
        }
    }

    void editNote(ActionEvent evt) {
        if (confirmDiscard() == false) {
            return;
        }

        // The row index is saved before the dialog so the same row can be reselected after the
        // re-sort.
        if (notesTable.getTable().getValue() != null) {
            try {

                int rowIdx = notesTable.getSelectedRow();
                Note note = HospitalDao.findNote(notesTable.getSelectedTableRow().getId());
                EditNoteDialog dlg = new EditNoteDialog(owner);
                dlg.edit(note, appearance);
                if (dlg.isSaved()) {
                    refreshTable();
                    notesTable.getTable().setRowSelectionInterval(rowIdx, rowIdx);
                    HospitalDao.saveNote(note);
                    refreshNoteEditor();
                }

            } catch (Exception ex) {
                Logger.getLogger("panelAppear").log(Level.SEVERE, "horse.start()", ex);
            }
        }

        
    }
        
    
    /**
     * Событие перемещения записи вниз
     * @param evt
     */
    void moveNoteDown(ActionEvent evt) {
        if (confirmDiscard() == false) {
            return;
        }
        int idx = notesTable.getSelectedRow();
        // Stops when nothing is selected or the last row is selected, because there is no note
        // below to swap with.
        if (idx == -1 || idx >= appearance.getListNotes().size() - 1) {
            return;
        }
        Note curN = HospitalDao.findNote(notesTable.getSelectedTableRow().getId());
        int curNum = curN.getOrderNumber();
        // Swaps numbers with the note numbered one higher, which needs contiguous numbering 1..n
        // as kept by insertNote and renumberNotes. Example: row 1 (note 2) swaps with note 3, and
        // the selection moves to row 2.
        int nextNum = curNum + 1;
        Note nextN = findNoteByOrder(nextNum);
        nextN.setOrderNumber(curNum);
        curN.setOrderNumber(nextNum);
        refreshTable();
        notesTable.getTable().setRowSelectionInterval(idx + 1, idx + 1);
        HospitalDao.saveNote(nextN);
        refreshNoteEditor();
    }

    /**
     * Событие перемещения записи вверх
     * @param evt
     */    
    void moveNoteUp(ActionEvent evt) {
        if (confirmDiscard() == false) {
            return;
        }
        int idx = notesTable.getSelectedRow();
        // Stops when nothing is selected or the first row is selected; there is no note above.
        if (idx == -1 || idx <= 0) {
            return;
        }
        Note curN = HospitalDao.findNote(notesTable.getSelectedTableRow().getId());
        int curNum = curN.getOrderNumber();
        // Mirror of moveNoteDown: swaps with the note numbered one lower, then moves the selection
        // up one row.
        int prevNum = curNum - 1;
        Note prevN = findNoteByOrder(prevNum);
        curN.setOrderNumber(prevNum);
        prevN.setOrderNumber(curNum);
        refreshTable();
        notesTable.getTable().setRowSelectionInterval(idx - 1, idx - 1);
        HospitalDao.saveNote(prevN);
        refreshNoteEditor();
    }

    /**
     * Событие следующего посещения
     * @param evt
     */        
    final void scheduleNextAppear(ActionEvent evt) {
        LoginSession session = LoginSession.getInstance();
        // The dialog works on the first schedule found for the logged-in doctor's cabinet.
        Shedule shedule = HospitalDao.findFirstShedule(session.getDoctor().getCabinet());
        AppointmentDialog appearanceDialog = new AppointmentDialog(owner);
        appearanceDialog.setPerson(appearance.getCaseDisease().getPerson());
        GregorianCalendar appearDate;
        // The calendar starts at the existing next visit's date, or at this visit's date when none
        // is booked.
        if (appearance.getSheduleAppearNext() == null) {
            appearDate = ScheduleTimes.toCalendar(appearance.getDateAppear());
        } else {
            appearDate = ScheduleTimes.toCalendar(appearance.getSheduleAppearNext().getDateAppear());
        }
        appearanceDialog.open(shedule, session.getDoctor().getCabinet(), appearance.getSheduleAppearNext(), appearDate);
        // Only a saved dialog replaces the next appointment and saves the visit; the change is
        // reported to the outer listener in both cases.
        if (appearanceDialog.isSaved()) {
            appearance.setSheduleAppearNext(appearanceDialog.getAppear());
            HospitalDao.saveAppearance(appearance);
            updateNextAppearText();
        }
        notifyChanged();
    }

    final void onPlaceChanged(ActionEvent evt) {
    }

    final void copyKodToDiagnosis(ActionEvent evt) {
        // Replaces the diagnosis text with the description that DiagnosisPicker returns for the
        // current code, then reports the change and regenerates the note under the usual rule.
        if (kodDiagnosisField.getText() != null) {
            diagnosisArea.setText(DiagnosisPicker.getDiagnosisByCode(kodDiagnosisField.getText()));
            notifyChanged();
            if (!letEditNote || appearance.getNoteText() == null) {
                refreshNoteEditor();
            }
        }
    }

    private void onDiagnosisKeyTyped(KeyEvent evt) {
        notifyChanged();
    }

    private void onKodKeyTyped(KeyEvent evt) {
        notifyChanged();
    }

    void onDiagnosisFocusGained(FocusEvent evt) {

    }

    void onKodFocusGained(FocusEvent evt) {

    }

    final void onNextAppearAction(ActionEvent evt) {
        // Actions on the next-visit field only report a change; the field's text is set by code,
        // not typed.
        notifyChanged();
    }
}
