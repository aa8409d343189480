/*
 * Searches notes filtered by note type, the entered diagnosis code and the doctor of the current
 * login session. Results are shown in a sortable table, with a second tab that shows the selected
 * note's text. Typing in the code field, or picking a diagnosis through the button, calls
 * runSearch. runSearch builds a query and a record count through HospitalDao and hands the query
 * to a background TableLoadWorker that also drives the progress bar. Selecting a row fills
 * selectedNote and the text area, a double-click moves to the view tab, and getNote returns the
 * selected note.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import ru.medsoftpro.util.table.PanelWithTable;

public class DoctorCasesPanel extends JPanel implements NoteProvider {

    private Appearance appearance;
    private Integer noteType;
    Note selectedNote = null;
    /**
     * Holds the current load; each search cancels it before replacing it with a new worker.
     */
    private TableLoadWorker searchWorker;
    /**
     * The enclosing dialog, passed to DiagnosisPicker as the parent when a diagnosis is chosen.
     */
    private final Dialog owner;

    /**
     * Creates new form DoctorCasesPanel
     */
    public DoctorCasesPanel(Dialog owner) {
        initComponents();
        this.owner = owner;
        // Eight headers paired by position with eight widths, so the two arrays must be kept in
        // step.
        table.createTableModel(
                new String[]{"ФИО", "Возраст", "Номер", "С", "По", "МКБ", "Диагноз", "Запись"},
                new Integer[]{120, 60, 45, 60, 60, 35, 220, 60});
        table.getTable().getSelectionModel().addListSelectionListener(new DoctorCasesSelectionListener(this));
        table.useDefaultSorter();
        table.getTable().addMouseListener(new DoctorCasesMouseListener(this));
        // Starts with a worker built without a table, so cancelSearch and runSearch can call
        // cancel before any search has run.
        searchWorker = new TableLoadWorker();
    }

    @Override
    public void setAppearance(Appearance appearance) {
        this.appearance = appearance;
    }

    @Override
    public void setNoteType(Integer index) {
        noteType = index;
    }

    @Override
    public Note getNote() {
        return selectedNote;
    }

    /**
     * Does nothing: this panel searches only when the code field or the button triggers it, so
     * switching to it from RecordSourcePanel leaves the table as it was.
     */
    @Override
    public void refresh() {

    }

    public void cancelSearch() {
        // RecordSourcePanel.reset calls this to stop the running load.
        searchWorker.cancel();
    }

    private void runSearch() {
        // The doctor comes from the shared login session, so the results depend on who is logged
        // in.
        LoginSession session = LoginSession.getInstance();
        // The query and the count use the same type, code and doctor, so the total that sizes the
        // progress bar covers the same filter as the rows being loaded.
        String query = HospitalDao.notesByDoctorQuery(noteType, codeField.getText(), session.getDoctor(), 13);
        int totalRecords = HospitalDao.countNotesByDoctor(noteType, codeField.getText(), session.getDoctor());
        // The old worker is cancelled before the field is overwritten; after the next line it can
        // no longer be reached to be cancelled.
        searchWorker.cancel();
        searchWorker = new TableLoadWorker(table, query);
        // The worker gets the total before execute starts it, so it can scale the progress bar
        // from the first row.
        searchWorker.setProgressBar(progressBar, totalRecords);
        searchWorker.execute();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
        // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        separator = new JSeparator();
        tabs = new JTabbedPane();
        selectionPanel = new JPanel();
        table = new PanelWithTable();
        progressBar = new JProgressBar();
        viewPanel = new JPanel();
        textScroll = new JScrollPane();
        noteTextArea = new JTextArea();
        codeLabel = new JLabel();
        codeField = new IcdCodeField();
        searchButton = new JButton();

        setMinimumSize(new java.awt.Dimension(700, 520));
        setPreferredSize(new java.awt.Dimension(700, 520));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 680, 10));

        tabs.setFont(new java.awt.Font("Tahoma", 0, 12));

        selectionPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        selectionPanel.add(table, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 650, 413));
        selectionPanel.add(progressBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 425, 650, 10));

        tabs.addTab("Выбор", selectionPanel);

        viewPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        noteTextArea.setEditable(false);
        noteTextArea.setColumns(20);
        noteTextArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        noteTextArea.setLineWrap(true);
        noteTextArea.setRows(5);
        textScroll.setViewportView(noteTextArea);

        viewPanel.add(textScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 650, 420));

        tabs.addTab("Просмотр", viewPanel);

        add(tabs, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 680, 470));

        codeLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        codeLabel.setText("Код диагноза");
        add(codeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 100, 20));

        codeField.setText("sKodDTextFieldMKB1");
        codeField.setFont(new java.awt.Font("Tahoma", 0, 14));
        // Every key release, including arrows and Shift, reaches onCodeKeyReleased.
        codeField.addKeyListener(new CodeKeyListener(this));
        add(codeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 0, 70, -1));

        searchButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png")));
        searchButton.setMinimumSize(new java.awt.Dimension(25, 25));
        searchButton.setName("BTN_KOD_DIAGNOSIS");
        searchButton.setPreferredSize(new java.awt.Dimension(25, 25));
        // The button opens a diagnosis picker rather than searching right away; see
        // onSearchClicked.
        searchButton.addActionListener(new SearchButtonListener2(this));
        add(searchButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, -1, -1, -1));
    }

    void onCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_onCodeKeyReleased
        // Any non-blank text starts a new search, so each keystroke replaces the previous load.
        // For example, typing three characters starts three searches in turn, and each one cancels
        // the one before it.
        if (!codeField.getText().trim().isEmpty()) {
            runSearch();
        } else {
            // Blank or whitespace-only text empties the table with an empty list instead of
            // running a query.
            table.updateTable(new ArrayList<>());
        }
    }//GEN-LAST:event_onCodeKeyReleased

    void onSearchClicked(ActionEvent evt) {
        // The picker gets the dialog and the code field. A search runs only when it returns true.
        if (DiagnosisPicker.pickDiagnosis(owner, codeField)) {
            runSearch();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton searchButton;
    private JLabel codeLabel;
    private JPanel selectionPanel;
    private JPanel viewPanel;
    private JScrollPane textScroll;
    private JSeparator separator;
    private JProgressBar progressBar;
    /**
     * tabs, table and noteTextArea are package-private because the selection and mouse listeners
     * in this package use them.
     */
    JTabbedPane tabs;
    PanelWithTable table;
    private IcdCodeField codeField;
    JTextArea noteTextArea;
    // End of variables declaration//GEN-END:variables
    // </editor-fold>

}
