/*
 * Lists a patient's case diseases with an unclosed outcome in a sortable single-selection table
 * loaded by a TableLoadWorker, and signals a listener on Next or Back. setPatient stores the
 * listener and the person that every load queries with. refresh and setAppearance start a load
 * after cancelling the previous worker. Each worker gets an OpenCasesRowListener, which selects
 * the row built from the stored appearance's case disease, and getSelectedCaseDisease maps the
 * selected row id back through HospitalDao.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.event.ActionEvent;

import javax.swing.ListSelectionModel;

import ru.medsoftpro.util.InterformListener;

/**
 * Выбор из списка по пациенту случаев заболеваний с незакрытым исходом.
 */
public class OpenCasesPanel extends javax.swing.JPanel {

    /**
     * Assigned in setPatient; it gets 115 from Next and 117 from Back.
     */
    private InterformListener listener;
    /**
     * Latest load worker; the constructor's idle worker means cancel has an object to call from
     * the start.
     */
    private TableLoadWorker loader;
    private Person person;
    /**
     * Package-private for OpenCasesRowListener, which reads its case disease when called; only
     * setAppearance assigns it.
     */
    Appearance appearance;

    public OpenCasesPanel() {
        initComponents();
        // The widths 90, 380, 100 and 190 match the four headers in order and add up to 760, the
        // table's width in initComponents.
        table.createTableModel(
                new String[]{"Дата начала", "Диагноз", "Врач", "Кабинет"},
                new Integer[]{90, 380, 100, 190});
        table.useDefaultSorter();
        table.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // An idle worker, so cancelLoad and the first loadTable can cancel before any real load
        // exists.
        loader = new TableLoadWorker();
    }

    /**
     * Привязка панели к пациенту.
     */
    public void setPatient(InterformListener listener, Person person) {
        this.listener = listener;
        this.person = person;
        patientLabel.setText(CaseHtmlFormatter.describePerson(person));
    }

    /**
     * Cancels whichever worker is current, including the idle one from the constructor.
     */
    public void cancelLoad() {
        loader.cancel();
    }

    /**
     * Re-runs the query for the stored person; the row listener then selects using the appearance
     * field as it stands.
     */
    public void refresh() {
        loadTable();
    }

    /**
     * Starts the load first and stores the appearance afterwards; OpenCasesRowListener reads the
     * field only when it runs.
     */
    public void setAppearance(Appearance appearance) {
        loadTable();
        this.appearance = appearance;
    }

    private void loadTable() {
        // The count and the query take the same person and the same two null filters; the count
        // goes to the progress bar.
        int totalRecords = HospitalDao.countUnclosedCaseDiseases(person, null, null);
        String sql = HospitalDao.unclosedCaseDiseasesQuery(person, null, null);
        // The old worker is cancelled before the field is overwritten, so cancelLoad can still
        // reach every running worker.
        loader.cancel();
        loader = new TableLoadWorker(table, sql);
        loader.setProgressBar(progressBar, totalRecords);
        // A new row listener for each load; it reads the appearance field when invoked.
        loader.setListener(new OpenCasesRowListener(this));
        loader.execute();
    }

    public CaseDisease getSelectedCaseDisease()
    {
        // Returns null without a selection; otherwise the row id is resolved with
        // HospitalDao.findCaseDisease.
        if(table.getSelectedTableRow() != null)
            return HospitalDao.findCaseDisease(table.getSelectedTableRow().getId());
        else return null;
    }

    /**
     * Обработчик события нажатия кнопки "Далее"
     */
    void onNextClick(ActionEvent evt) {
        // Next is ignored until a row is selected, so 115 is only sent when getSelectedCaseDisease
        // has a row to resolve.
        if(table.getSelectedTableRow() == null)
            return;
        listener.action(115);
    }

    /**
     * Обработчик события нажатия кнопки "Назад"
     */
    final void onBackClick(ActionEvent evt) {
        // Back always sends 117, without checking the selection or a running load.
        listener.action(117);
    }

    private void initComponents()//GEN-BEGIN:initComponents
    {

        titleLabel = new javax.swing.JLabel();
        topSeparator = new javax.swing.JSeparator();
        patientLabel = new javax.swing.JLabel();
        bottomSeparator = new javax.swing.JSeparator();
        nextButton = new javax.swing.JButton();
        backButton = new javax.swing.JButton();
        // The table wrapper is configured in the constructor after this method returns.
        table = new ru.medsoftpro.util.table.PanelWithTable();
        progressBar = new javax.swing.JProgressBar();

        // Each AbsoluteConstraints is x, y, width and height in pixels, and a height of -1 keeps
        // the preferred height.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(0, 0, 102));
        titleLabel.setText("Незакрытые случаи заболевания пациента");
        titleLabel.setName("LBL_TITLE"); // NOI18N
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 530, 30));
        add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 760, 10));

        patientLabel.setBackground(new java.awt.Color(250, 250, 250));
        patientLabel.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        patientLabel.setForeground(new java.awt.Color(0, 0, 51));
        // setPatient replaces this text with the HTML from CaseHtmlFormatter.describePerson.
        patientLabel.setText("<html><b>Пациент: </b>Иванов-Петров Сергей Николаевич, 01.01.1978 г.р. (35 лет) <br> Заречный, Лесная 1 кв 1 <br><b>Лечащий врач: </b>Смирнова Е.П. <html>");
        patientLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        patientLabel.setBorder(javax.swing.BorderFactory.createCompoundBorder(
            javax.swing.BorderFactory.createLineBorder(new java.awt.Color(225, 225, 225)), 
            javax.swing.BorderFactory.createEmptyBorder(1, 3, 1, 3)
        ));
        patientLabel.setOpaque(true);
        add(patientLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 630, 54));
        add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, 760, 10));

        nextButton.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        nextButton.setText("Далее >>");
        nextButton.setName("BTN_PREVIOUS"); // NOI18N
        nextButton.setPreferredSize(new java.awt.Dimension(150, 25));
        // Clicks reach onNextClick through OpenCasesNextListener.
        nextButton.addActionListener(new OpenCasesNextListener(this));
        add(nextButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 410, 260, -1));

        backButton.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        backButton.setText("<< Назад");
        backButton.setName("BTN_PREVIOUS"); // NOI18N
        backButton.setPreferredSize(new java.awt.Dimension(150, 25));
        // Clicks reach onBackClick through OpenCasesBackListener.
        backButton.addActionListener(new OpenCasesBackListener(this));
        add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 410, 260, -1));
        add(table, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 760, 256));
        // Placed just under the table and handed to each worker in loadTable.
        add(progressBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 388, 760, 10));
    }//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton backButton;
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JButton nextButton;
    private javax.swing.JLabel patientLabel;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JSeparator topSeparator;
    /**
     * Package-private so OpenCasesRowListener can set its selection.
     */
    ru.medsoftpro.util.table.PanelWithTable table;
    private javax.swing.JLabel titleLabel;
    // End of variables declaration//GEN-END:variables
}
