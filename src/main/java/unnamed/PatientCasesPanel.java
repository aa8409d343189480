/*
 * Lists notes of the chosen type for the person behind the given appearance and shows the selected
 * note's text on a second tab. A background TableLoadWorker loads the table. RecordSourcePanel
 * sets the type and appearance, then calls refresh, which runs the search.
 * PatientCasesSelectionListener fills selectedNote and the text area from the selected row, and
 * getNote returns that note. The panel keeps one worker and cancels it before each new search or
 * when cancelSearch is called.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import ru.medsoftpro.util.table.PanelWithTable;

public class PatientCasesPanel extends JPanel implements NoteProvider {

    private Appearance appearance;
    private Integer noteType;
    Note selectedNote = null;
    /**
     * The current load. It starts as a worker without a table so that cancel can be called before
     * the first search.
     */
    private TableLoadWorker searchWorker;

    /**
     * Creates new form PatientCasesPanel
     */
    public PatientCasesPanel() {
        initComponents();
        // Seven headers paired by position with seven widths.
        table.createTableModel(
                new String[]{"Номер", "С", "По", "МКБ", "Диагноз", "Врач", "Запись"},
                new Integer[]{45, 60, 60, 35, 280, 110, 60});
        table.getTable().getSelectionModel().addListSelectionListener(new PatientCasesSelectionListener(this));
        table.getTable().addMouseListener(new ListDoubleClickHandler(this));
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
     * Unlike DoctorCasesPanel, this panel searches on every refresh, so each switch to it in
     * RecordSourcePanel reloads the table.
     */
    @Override
    public void refresh() {
        runSearch();
    }

    /**
     * Called by RecordSourcePanel.reset to stop the running load.
     */
    public void cancelSearch() {
        searchWorker.cancel();
    }

    private void runSearch() {
        // Without an appearance there is no person to search for, so nothing is loaded and the
        // previous worker is not touched.
        if (appearance == null) {
            return;
        }
        // The person comes from the appearance's case. The query and the count use the same type
        // and person, so the total for the progress bar matches the query's filter.
        String query = HospitalDao.notesByPersonQuery(noteType, appearance.getCaseDisease().getPerson(), 17);
        int totalRecords = HospitalDao.countNotesByPerson(noteType, appearance.getCaseDisease().getPerson());
        // Cancelled before its reference is replaced; after the next line the old worker can no
        // longer be reached.
        searchWorker.cancel();
        searchWorker = new TableLoadWorker(table, query);
        // The total is given before execute, so the worker can scale the progress bar from the
        // start.
        searchWorker.setProgressBar(progressBar, totalRecords);
        searchWorker.execute();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
        // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        separator = new javax.swing.JSeparator();
        tabs = new javax.swing.JTabbedPane();
        selectionPanel = new javax.swing.JPanel();
        table = new PanelWithTable();
        progressBar = new JProgressBar();
        viewPanel = new javax.swing.JPanel();
        textScroll = new javax.swing.JScrollPane();
        noteTextArea = new JTextArea();

        setMinimumSize(new java.awt.Dimension(700, 520));
        setPreferredSize(new java.awt.Dimension(700, 520));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 680, 10));

        tabs.setFont(new java.awt.Font("Tahoma", 0, 12));

        selectionPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        selectionPanel.add(table, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 13, 650, 430));
        selectionPanel.add(progressBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 445, 650, 10));

        tabs.addTab("Выбор", selectionPanel);

        viewPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        noteTextArea.setEditable(false);
        noteTextArea.setColumns(20);
        noteTextArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        noteTextArea.setLineWrap(true);
        noteTextArea.setRows(5);
        textScroll.setViewportView(noteTextArea);

        viewPanel.add(textScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 650, 440));

        tabs.addTab("Просмотр", viewPanel);

        add(tabs, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 680, 490));
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel selectionPanel;
    private javax.swing.JPanel viewPanel;
    private javax.swing.JScrollPane textScroll;
    private javax.swing.JSeparator separator;
    private javax.swing.JProgressBar progressBar;
    javax.swing.JTabbedPane tabs;
    /**
     * table and noteTextArea are package-private so PatientCasesSelectionListener can read the
     * selection and write the note text.
     */
    PanelWithTable table;
    JTextArea noteTextArea;
    // End of variables declaration//GEN-END:variables

}
