/*
 * Document-modal dialog for finding an outpatient card. The trimmed search text picks a query and
 * count from HospitalDao, and a background TableLoadWorker fills the results table while updating
 * a progress bar. The caller invokes open(), which starts a search, resets the confirmed flag and
 * shows the dialog. setVisible blocks until the dialog closes, and the caller then reads
 * isConfirmed and getSelectedPerson. Enter in the field and the find button rerun the search,
 * refresh clears the text and lists everyone, and OK confirms only with a row selected.
 */
package unnamed;

import casehistory.entity.Person;

import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;

/**
 * Диалог поиска амбулаторной карты
 *
 */
public class PatientSearchDialog extends JDialog {
    
    /**
     * Placeholder worker so the first runSearch call can cancel something before the real search
     * starts.
     */
    private TableLoadWorker searchLoader = new TableLoadWorker();
    /**
     * HTML text used as the tooltip for both the search field and the find button; it explains the
     * accepted input forms.
     */
    private final String hint = "<html>Введите первые буквы фамилии, имени, отчества<br/> "
            + "и дату рождения без разделителей. Например если вы<br/> "
            + "ищете Иванова Андрея Михайловича, 21.03.1989 г.р.,<br/> "
            + "то вы можете ввести такие варианты: 'иам21031989',<br/> "
            + "'и', 'иа', 'иам', 'и а', 'иванов андрей', 'ива андр'.<br/> "
            + "Либо введите номер карты.</html>";
    /**
     * Set to true only by onOkClick with a row selected, and reset to false by each open().
     */
    private boolean confirmed = false;

    private javax.swing.JButton okButton;
    private javax.swing.JButton refreshButton;
    private javax.swing.JButton searchButton;
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JSeparator topSeparator;
    private javax.swing.JLabel stepLabel;
    private javax.swing.JLabel titleLabel;
    private ru.medsoftpro.util.table.PanelWithTable resultsTable;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JTextField searchField;

    /**
     * pack() runs inside initComponents, so the size is known before setLocationRelativeTo centres
     * the dialog on its owner.
     */
    public PatientSearchDialog(java.awt.Window owner) {
        super(owner, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(owner);
        resultsTable.createTableModel(
                new String[]{"ФИО", "Дата рожд.", "Адрес", "Номер карты"}, 
                new Integer[]{270, 100, 400, 130});
        resultsTable.getTable().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        resultsTable.getTable().getSelectionModel().addListSelectionListener(new HistorySelectionListener(this));
        
        searchField.setToolTipText(hint);
        searchButton.setToolTipText(hint);
    }

    /**
     * OK is enabled exactly when a result row is selected.
     */
    final void updateOkButton() {
        if (resultsTable.getSelectedTableRow()==null) {
            okButton.setEnabled(false);
        } else {
            okButton.setEnabled(true);
        }
    }

    /**
     * Empty text makes runSearch use the unfiltered person list.
     */
    public void clearSearch() {
        searchField.setText("");
        runSearch();
    }

    /**
     * The search starts and the flag resets before setVisible, because setVisible blocks on a
     * modal dialog. If the reset came after it, the result of the OK click would be lost.
     */
    public void open() {
        runSearch();
        updateOkButton();
        confirmed = false;
        this.setVisible(true);
    }

    /**
     * Whitespace-only input counts as empty and lists all persons. Other input is trimmed first,
     * so "  ива андр " is searched as "ива андр", and the card-aware count and query are used.
     */
    private void runSearch() {
        String innerSql;
        int taskCount = 0;
        if (searchField.getText().trim().isEmpty()) {
            innerSql = HospitalDao.personListQuery();
            taskCount = HospitalDao.countPersons();
        } else {
            taskCount = HospitalDao.countPersonsWithCard(searchField.getText().trim());
            innerSql = HospitalDao.personSearchQueryWithCard(searchField.getText().trim());
        }        
        
        // The running search is cancelled before its worker is replaced, so results from only one
        // search are started at a time.
        searchLoader.cancel();
        searchLoader.setMaxBatchSize(1000);
        searchLoader = new TableLoadWorker(this.resultsTable, innerSql);
        searchLoader.setProgressBar(this.progressBar, taskCount);
        searchLoader.execute();
    }

    /**
     * Looks the person up afresh from HospitalDao by the selected row's id. It returns null
     * without a selection and still works after the dialog has been disposed.
     */
    public Person getSelectedPerson() {
        if (resultsTable.getSelectedRow() != -1) {
            return HospitalDao.findPerson(resultsTable.getSelectedTableRow().getId());
        } else {
            return null;
        }
    }

    public boolean isConfirmed() {
        return confirmed;
    }
     /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
//     <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        stepLabel = new javax.swing.JLabel();
        topSeparator = new javax.swing.JSeparator();
        searchField = new javax.swing.JTextField();
        searchButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        resultsTable = new ru.medsoftpro.util.table.PanelWithTable();
        progressBar = new javax.swing.JProgressBar();
        bottomSeparator = new javax.swing.JSeparator();
        okButton = new javax.swing.JButton();

        // Closing with the window button disposes the dialog without setting confirmed, so the
        // caller sees no selection.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(780, 645));
        setPreferredSize(new java.awt.Dimension(795, 680));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(0, 0, 102));
        titleLabel.setText("Поиск амбулаторной карты");
        titleLabel.setName("LBL_TITLE"); // NOI18N
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 460, 30));

        stepLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        stepLabel.setForeground(new java.awt.Color(0, 102, 153));
        stepLabel.setText("Осуществляйте поиск по данным пациента или номеру амбулаторной карты");
        stepLabel.setName("LBL_STEP"); // NOI18N
        getContentPane().add(stepLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 700, 20));
        getContentPane().add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 78, 760, 10));

        searchField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        searchField.setToolTipText("");
        searchField.addActionListener(new SearchFieldListener(this));
        getContentPane().add(searchField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 91, 400, -1));

        searchButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/small_binoculars.png"))); // NOI18N
        searchButton.setToolTipText("Найти");
        searchButton.addActionListener(new FindButtonListener(this));
        getContentPane().add(searchButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 90, 50, 23));

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/refresh.png"))); // NOI18N
        refreshButton.setToolTipText("Найти");
        refreshButton.addActionListener(new RefreshButtonListener(this));
        getContentPane().add(refreshButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 90, 50, 23));
        getContentPane().add(resultsTable, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 116, 760, 470));
        getContentPane().add(progressBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 588, 760, 10));
        getContentPane().add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 600, 760, 10));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        okButton.setText("ОК");
        okButton.setName("BTN_PREVIOUS"); // NOI18N
        okButton.setPreferredSize(new java.awt.Dimension(150, 25));
        okButton.addActionListener(new HistoryActionListener(this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 610, 270, -1));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    final void onSearchFieldAction(ActionEvent evt) {                                               
        runSearch();
    }                                              

    final void onFindAction(ActionEvent evt) {                                               
        runSearch();
    }                                              

    final void onRefreshAction(ActionEvent evt) {                                               
        clearSearch();
    }                                              

    /**
     * Does nothing without a selection. dispose() ends the modal wait inside open().
     */
    final void onOkClick(ActionEvent evt) {                                         
        if (resultsTable.getSelectedTableRow()!=null) {
            confirmed = true;
            // Выбран пациент текущей таблицы
            this.dispose();
        }
    }   
}
