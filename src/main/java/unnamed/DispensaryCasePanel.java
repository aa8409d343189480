/*
 * Lists a patient's open dispensary records in a sortable single-selection table filled by a
 * TableLoadWorker, and signals a listener on Next or Back. setPatient must come first, since every
 * load queries with the stored person. refresh and setDispensary start a load after cancelling the
 * earlier worker. Each worker gets a DispensaryRowListener, which reselects the row matching the
 * dispensary field, and getSelectedDispensary turns the selected row's id back into a Dispensary.
 */
package unnamed;

import casehistory.entity.Dispensary;
import casehistory.entity.Person;

import java.awt.event.ActionEvent;

import javax.swing.ListSelectionModel;

import ru.medsoftpro.util.InterformListener;

/**
 * Выбор из списка открытых случаев диспансерного наблюдения пациента.
 */
public class DispensaryCasePanel extends javax.swing.JPanel {

    /**
     * Set by setPatient; it receives 125 from Next and 137 from Back.
     */
    private InterformListener listener;
    /**
     * Holds the latest worker, so cancelLoad and the next loadTable both reach the one that is
     * current.
     */
    private TableLoadWorker loader;
    private Person person;
    /**
     * Package-private so DispensaryRowListener can read it; only setDispensary assigns it, so
     * until then it is null and no row is reselected.
     */
    Dispensary dispensary;

    public DispensaryCasePanel() {
        initComponents();
        // The widths 550, 80, 140 and 40 apply to the four headers in the same order.
        table.createTableModel(
                new String[]{"Диагноз", "На учете с",  "След. посещение", "Явок"},
                new Integer[]{550, 80, 140, 40});
        table.useDefaultSorter();
        // Single selection, so Next carries forward one record at most.
        table.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // An idle worker lets cancelLoad and the first loadTable cancel without a null check.
        loader = new TableLoadWorker();
    }

    public void setPatient(InterformListener listener, Person person) {
        this.listener = listener;
        this.person = person;
        patientLabel.setText(CaseHtmlFormatter.describePerson(person));
    }

    /**
     * Reloads for the stored person; the row listener then reselects using the dispensary field as
     * it stands.
     */
    public void refresh() {
        loadTable();
    }

    /**
     * The load is started before the field is set, but DispensaryRowListener reads the field when
     * it is called, not when it is created.
     */
    public void setDispensary(Dispensary dispensary) {
        loadTable();
        this.dispensary = dispensary;
    }

    public void cancelLoad() {
        loader.cancel();
    }

    private void loadTable() {
        // The count and the query both use the stored person with a null second argument; the
        // count is handed over with the progress bar.
        int records = DispensaryQueries.countOpenForPerson(person, null);
        String sql = DispensaryQueries.buildOpenForPersonQuery(person, null);
        // The old worker is cancelled before the field is overwritten, so no running worker is
        // left out of reach of cancelLoad.
        loader.cancel();
        loader = new TableLoadWorker(table, sql);
        loader.setProgressBar(progressBar, records);
        // A fresh row listener for each load; it reads panel state only when invoked.
        loader.setListener(new DispensaryRowListener(this));
        loader.execute();
    }

    public Dispensary getSelectedDispensary() {
        // Null when nothing is selected; otherwise the row id is resolved through
        // DispensaryQueries.getDispensary.
        if (table.getSelectedTableRow() != null)
            return DispensaryQueries.getDispensary(table.getSelectedTableRow().getId());
        else
            return null;
    }

    /**
     * Обработчик события нажатия кнопки "Далее"
     */
    void onNextClick(ActionEvent evt) {
        // Next does nothing without a selected row, so the listener never gets 125 while
        // getSelectedDispensary would return null.
        if (table.getSelectedTableRow() == null)
            return;
        listener.action(125);
    }

    /**
     * Обработчик события нажатия кнопки "Назад"
     */
    final void onBackClick(ActionEvent evt) {
        // Back signals without checking the selection.
        listener.action(137);
    }

    private void initComponents() {//GEN-BEGIN:initComponents

        titleLabel = new javax.swing.JLabel();
        topSeparator = new javax.swing.JSeparator();
        patientLabel = new javax.swing.JLabel();
        bottomSeparator = new javax.swing.JSeparator();
        nextButton = new javax.swing.JButton();
        backButton = new javax.swing.JButton();
        // The table wrapper gets its model, sorter and selection mode in the constructor, after
        // this method.
        table = new ru.medsoftpro.util.table.PanelWithTable();
        progressBar = new javax.swing.JProgressBar();

        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 18));
        titleLabel.setForeground(new java.awt.Color(0, 0, 102));
        titleLabel.setText("Случаи диспансерного наблюдения пациента");
        titleLabel.setName("LBL_TITLE"); // NOI18N
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 530, 30));
        add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 760, 10));

        patientLabel.setBackground(new java.awt.Color(250, 250, 250));
        patientLabel.setFont(new java.awt.Font("Tahoma", 0, 13));
        patientLabel.setForeground(new java.awt.Color(0, 0, 51));
        patientLabel.setText("<html><b>Пациент: </b>Иванов-Петров Сергей Николаевич, 01.01.1978 г.р. (35 лет) <br> Заречный, Лесная 1 кв 1 <br><b>Лечащий врач: </b>Смирнова Е.П. <html>");
        patientLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        patientLabel.setBorder(javax.swing.BorderFactory.createCompoundBorder(
            javax.swing.BorderFactory.createLineBorder(new java.awt.Color(225, 225, 225)), 
            javax.swing.BorderFactory.createEmptyBorder(1, 3, 1, 3)
        ));
        patientLabel.setOpaque(true);
        add(patientLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 630, 54));
        add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, 760, 10));

        nextButton.setFont(new java.awt.Font("Tahoma", 0, 14));
        nextButton.setText("Далее >>");
        nextButton.setName("BTN_PREVIOUS"); // NOI18N
        nextButton.setPreferredSize(new java.awt.Dimension(150, 25));
        // Next and Back reach onNextClick and onBackClick through small forwarding listeners.
        nextButton.addActionListener(new DispensaryNextListener(this));
        add(nextButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 410, 260, -1));

        backButton.setFont(new java.awt.Font("Tahoma", 0, 14));
        backButton.setText("<< Назад");
        backButton.setName("BTN_PREVIOUS"); // NOI18N
        backButton.setPreferredSize(new java.awt.Dimension(150, 25));
        backButton.addActionListener(new DispensaryBackListener(this));
        add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 410, 260, -1));
        add(table, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 760, 256));
        // Sits just under the table and is handed to each new worker in loadTable.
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
     * Package-private so DispensaryRowListener can set its selection.
     */
    ru.medsoftpro.util.table.PanelWithTable table;
    private javax.swing.JLabel titleLabel;
    // End of variables declaration//GEN-END:variables
}
