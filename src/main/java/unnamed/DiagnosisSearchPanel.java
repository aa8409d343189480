/*
 * Searches notes by diagnosis code and shows the chosen note's text. Typing in the code field
 * (through DiagnosisKeyListener) or picking a code with the pencil button (through
 * PencilButtonListener) calls runSearch, which cancels the running TableLoadWorker and starts a
 * new one that fills resultsTable while progressBar tracks the total count. Selecting a row lets
 * ResultSelectionListener load the full Note into selectedNote and noteTextArea, and a double
 * click makes TabSwitchMouseListener switch to the view tab. getNote hands the last loaded note to
 * the NoteProvider caller.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import ru.medsoftpro.util.table.PanelWithTable;

public class DiagnosisSearchPanel extends javax.swing.JPanel implements NoteProvider {


    private Appearance currentAppearance;
    /**
     * Holds the value given to setNoteType; both search queries filter by it, so it must be set
     * before the first search.
     */
    private Integer clientCode;
    
    /**
     * Written by ResultSelectionListener when a row is selected; stays null until then, so getNote
     * can return null.
     */
    Note selectedNote = null;

    /**
     * Always holds a worker, starting with an idle one from the constructor, so cancel can be
     * called before any search has run.
     */
    private TableLoadWorker searchWorker;

    private final Dialog owner;
    
    private javax.swing.JButton pencilButton;
    private javax.swing.JLabel diagnosisLabel;
    private javax.swing.JPanel selectionPanel;
    private javax.swing.JPanel viewPanel;
    private javax.swing.JScrollPane noteScrollPane;
    private javax.swing.JSeparator separator;
    private javax.swing.JProgressBar progressBar;
    /**
     * Package-visible so the listener classes can reach these components; tab 0 holds the results
     * and tab 1 the note text.
     */
    javax.swing.JTabbedPane tabbedPane;
    PanelWithTable resultsTable;
    private IcdCodeField diagnosisCodeField;
    javax.swing.JTextArea noteTextArea;

    /**
     * Настраивает таблицу результатов поиска и создает одну модель с данными
     * для таблицы.
     */
    public DiagnosisSearchPanel(Dialog owner) {
        // Must run first: the table setup below uses resultsTable, which initComponents creates.
        initComponents();

        this.owner = owner;

        //настройка таблицы
        resultsTable.createTableModel(new String[]{
                    "ФИО",
                    "Возраст",
                    "Номер",
                    "С",
                    "По",
                    "МКБ",
                    "Диагноз",
                    "Врач",
                    "Запись"},
                new Integer[]{110, 60, 45, 60, 60, 35, 120, 110, 60});

        // The nine column widths follow the headers above by index. Selection changes feed
        // ResultSelectionListener, which loads the selected note.
        resultsTable.getTable().
                getSelectionModel().
                addListSelectionListener(new ResultSelectionListener(this));

        resultsTable.useDefaultSorter();
        resultsTable.getTable().addMouseListener(new TabSwitchMouseListener(this));

        searchWorker = new TableLoadWorker();
    }

    @Override
    public void setAppearance(Appearance appearance) {
        this.currentAppearance = appearance;
    }

    @Override
    public void setNoteType(Integer noteType) {
        this.clientCode = noteType;
    }

    @Override
    public Note getNote() {
        return selectedNote;
    }

    /**
     * Does nothing; results change only through the key and pencil search triggers.
     */
    @Override
    public void refresh() {
    }

    /** Прерывает действующий поиск */
    public void cancelSearch() {
        searchWorker.cancel();
    }


    private void runSearch() {
        // Cancelling first stops an earlier search from still writing rows into the same table
        // while the new one loads.
        searchWorker.cancel();
        searchWorker = new TableLoadWorker(
                resultsTable,
                HospitalDao.notesByDiagnosisQuery(clientCode, diagnosisCodeField.getText(), 15));
        // The progress bar's range is the total number of matching notes, counted by a separate
        // query with the same note type and code.
        searchWorker.setProgressBar(progressBar,
				HospitalDao.countNotesByDiagnosis(clientCode, diagnosisCodeField.getText()).intValue());
        searchWorker.execute();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        separator = new javax.swing.JSeparator();
        tabbedPane = new javax.swing.JTabbedPane();
        selectionPanel = new javax.swing.JPanel();
        resultsTable = new PanelWithTable();
        progressBar = new javax.swing.JProgressBar();
        viewPanel = new javax.swing.JPanel();
        noteScrollPane = new javax.swing.JScrollPane();
        noteTextArea = new javax.swing.JTextArea();
        diagnosisLabel = new javax.swing.JLabel();
        diagnosisCodeField = new IcdCodeField();
        pencilButton = new javax.swing.JButton();

        setMinimumSize(new java.awt.Dimension(700, 520));
        setPreferredSize(new java.awt.Dimension(700, 520));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 680, 10));

        tabbedPane.setFont(new java.awt.Font("Tahoma", 0, 12));

        selectionPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        selectionPanel.add(resultsTable, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 650, 413));
        selectionPanel.add(progressBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 425, 650, 10));
        tabbedPane.addTab("Выбор", selectionPanel);

        viewPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        noteTextArea.setEditable(false);
        noteTextArea.setColumns(20);
        noteTextArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        noteTextArea.setLineWrap(true);
        noteTextArea.setRows(5);
        noteScrollPane.setViewportView(noteTextArea);
        viewPanel.add(noteScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 650, 420));

        tabbedPane.addTab("Просмотр", viewPanel);

        add(tabbedPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 680, 470));

        diagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        diagnosisLabel.setText("Код диагноза");
        add(diagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 100, 20));

        diagnosisCodeField.setText("sKodDTextFieldMKB1");
        diagnosisCodeField.setFont(new java.awt.Font("Tahoma", 0, 14));
        diagnosisCodeField.addKeyListener(new DiagnosisKeyListener(this));
        add(diagnosisCodeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 0, 70, -1));

        pencilButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png")));
        pencilButton.setMinimumSize(new java.awt.Dimension(25, 25));
        pencilButton.setName("BTN_KOD_DIAGNOSIS");
        pencilButton.setPreferredSize(new java.awt.Dimension(25, 25));
        pencilButton.addActionListener(new PencilButtonListener(this));
        add(pencilButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, -1, -1, -1));
    }// </editor-fold>

    /**
     * Called on each key release; a code that is blank after trimming empties the table instead of
     * searching.
     */
    void onDiagnosisKeyTyped(KeyEvent evt) {
        String text = diagnosisCodeField.getText().trim();
        if (text.isEmpty()) {
            resultsTable.updateTable(new ArrayList());
            return;
        }
        runSearch();
    }

    void onPencilClicked(ActionEvent evt) {
        // A new search starts only when pickDiagnosis returns true; otherwise the current results
        // stay.
        if (DiagnosisPicker.pickDiagnosis(owner, diagnosisCodeField)) {
            runSearch();
        }
    }
}
