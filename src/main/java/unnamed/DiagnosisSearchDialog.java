/*
 * Shows a document-modal table of diseases, lets the user narrow it by code or diagnosis text, and
 * reports which row was picked. A caller runs showForCode, which clears the confirmation flag,
 * reloads the table from the code field, preselects the row for a given code and then blocks in
 * setVisible until the dialog is disposed. Only onOkClick sets the flag before disposing, so
 * closing the window leaves isConfirmed false. After showForCode returns, getSelectedCode and
 * getSelectedDiagnosis read the row that is still selected in the table.
 */
package unnamed;

import MKB.Disease;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.ListSelectionModel;

public class DiagnosisSearchDialog extends javax.swing.JDialog {

    /**
     * Set only by onOkClick and reset at the start of each showForCode, so a confirmation from an
     * earlier showing never carries over.
     */
    boolean selectionConfirmed;
    /**
     * True only while onRefreshClick or onClearAll clears fields and reloads the table; it is
     * package-visible, so listener classes in this package can see it.
     */
    boolean suppressSearch = false;

    public DiagnosisSearchDialog(java.awt.Window parent) {
        super(parent, ModalityType.DOCUMENT_MODAL);
        this.initialize(parent);
    }

    /**
     * Must run after initComponents, because it configures the table and the filter field that
     * initComponents creates.
     */
    private void initialize(java.awt.Component parent) {
        initComponents();
        setLocationRelativeTo(parent);

        String columnsInfo[] = {"Код", "Диагноз"};
        Integer columnsWidth[] = {50, 460};
        diseaseTable.createTableModel(columnsInfo, columnsWidth);
        // Single selection keeps getSelectedTableRow pointing at one disease row, which the
        // getters below cast to Disease.
        diseaseTable.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        diseaseTable.getTable().getSelectionModel().addListSelectionListener(new LabelSelectionListener(this));
        diseaseTable.getTable().addMouseListener(new TableDoubleClickListener(this));

        diagnosisFilter.setListener(new ClearFieldListener(this));
    }

    public void showForCode(String initialCode) {
        selectionConfirmed = false;

        // Reloads with the current code field text rather than a cleared one, so a filter typed
        // during an earlier showing still applies.
        refreshTable();

        // With a null code no row is preselected and the table keeps whatever selection the reload
        // left.
        if (initialCode != null) {
            Disease d = DiseaseDao.findByKd(initialCode);
            diseaseTable.setSelectedRow(d);
        }

        // On this modal dialog setVisible(true) returns only after the dialog is hidden or
        // disposed, so the caller reads the result right after this method.
        this.setVisible(true);
    }

    /**
     * Takes the trimmed text of the code search field and replaces the table rows with what
     * DiseaseDao.findByDiagnosis returns for it; a blank field passes an empty string.
     */
    private void refreshTable() {
        String code = this.codeSearchField.getText().trim();
        this.diseaseTable.updateTable(DiseaseDao.findByDiagnosis(code));
    }

    /**
     * Unlike refreshTable, passes the diagnosis filter text untrimmed to DiseaseDao.findByKdLike.
     */
    final void filterByDiagnosis() {
        String diag = this.diagnosisFilter.getText();
        this.diseaseTable.updateTable(DiseaseDao.findByKdLike(diag));
    }

    /**
     * Returns an empty string when no row is selected; otherwise the row's code with one trailing
     * asterisk removed, so "X1.2*" comes back as "X1.2" while "X1.2" is returned unchanged.
     */
    public String getSelectedCode() {
        Object selected = diseaseTable.getSelectedTableRow();
        if (selected == null) {
            return "";
        }
        String kd = ((Disease) selected).getKd();
        if (kd.endsWith("*")) {
            kd = kd.substring(0, kd.length() - 1);
        }
        return kd;
    }

    /**
     * Returns an empty string when no row is selected, otherwise the selected row's diagnosis
     * text.
     */
    public String getSelectedDiagnosis() {
        Object selected = diseaseTable.getSelectedTableRow();
        if (selected == null) {
            return "";
        }
        return ((Disease) selected).getDiagnosis();
    }

    public boolean isConfirmed() {
        return selectionConfirmed;
    }

    /**
     * This method is called during construction to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        okButton = new javax.swing.JButton();
        codeLabel = new javax.swing.JLabel();
        codeSearchField = new javax.swing.JTextField();
        separator = new javax.swing.JSeparator();
        diagnosisLabel = new javax.swing.JLabel();
        refreshButton = new javax.swing.JButton();
        diagnosisFilter = new IcdCodeField();
        detailsPanel = new ru.medsoftpro.util.LblScrollPanel();
        diseaseTable = new ru.medsoftpro.util.table.PanelWithTable();
        searchButton = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog without touching
        // selectionConfirmed, so isConfirmed stays false.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Международная классификация болезней МКБ-10");
        setMinimumSize(new java.awt.Dimension(615, 600));
        // AbsoluteLayout places each component at the x, y, width and height given in its
        // constraints, where -1 keeps the preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("OK");
        okButton.setMinimumSize(new java.awt.Dimension(90, 23));
        okButton.setName("BTN_OK"); // NOI18N
        okButton.setPreferredSize(new java.awt.Dimension(90, 23));
        okButton.addActionListener(new FormActionListener(this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 530, 220, -1));

        codeLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        codeLabel.setText("Код МКБ");
        getContentPane().add(codeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 20));

        codeSearchField.setFont(new java.awt.Font("Tahoma", 0, 12));
        codeSearchField.setMinimumSize(new java.awt.Dimension(260, 21));
        codeSearchField.setName("TXT_SEARCH"); // NOI18N
        codeSearchField.setPreferredSize(new java.awt.Dimension(260, 21));
        codeSearchField.addActionListener(new PanelActionForwarder(this));
        codeSearchField.addKeyListener(new SearchKeyListener(this));
        getContentPane().add(codeSearchField, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, 220, -1));

        separator.setMinimumSize(new java.awt.Dimension(450, 10));
        separator.setPreferredSize(new java.awt.Dimension(400, 10));
        getContentPane().add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 520, 580, -1));

        diagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        diagnosisLabel.setText("Найти по диагнозу");
        getContentPane().add(diagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, -1, 20));

        refreshButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/refresh.png"))); // NOI18N
        refreshButton.setPreferredSize(new java.awt.Dimension(85, 22));
        refreshButton.addActionListener(new ButtonActionForwarder(this));
        getContentPane().add(refreshButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 9, 30, 23));
        getContentPane().add(diagnosisFilter, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, -1, -1));
        getContentPane().add(detailsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, 580, 70));
        getContentPane().add(diseaseTable, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 580, 390));

        searchButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        searchButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/small_binoculars.png"))); // NOI18N
        searchButton.setPreferredSize(new java.awt.Dimension(85, 22));
        searchButton.addActionListener(new DelegatingActionListener(this));
        getContentPane().add(searchButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 9, 30, 23));

        pack();
    }

    /**
     * Clears only the diagnosis filter and reloads from the code field, which it leaves as is;
     * suppressSearch stays raised until the reload has finished.
     */
    void onRefreshClick(ActionEvent evt) {
        suppressSearch = true;
        diagnosisFilter.setText("");

        refreshTable();
        suppressSearch = false;
    }

    void onSearchKeyTyped(KeyEvent evt) {
    }

    /**
     * Same as onRefreshClick but also empties the code field, so refreshTable then queries with an
     * empty string and the table is no longer narrowed by code.
     */
    final void onClearAll(ActionEvent evt) {
        suppressSearch = true;
        this.codeSearchField.setText("");
        diagnosisFilter.setText("");

        refreshTable();
        suppressSearch = false;
    }

    /**
     * The flag is set before dispose, so the caller returning from setVisible in showForCode
     * already sees it as true.
     */
    final void onOkClick(ActionEvent evt) {
        selectionConfirmed = true;
        this.dispose();
    }

    /**
     * Clears the diagnosis filter without raising suppressSearch, then reloads by the code field
     * text.
     */
    final void onDiagnosisFilterAction(ActionEvent evt) {
        this.diagnosisFilter.setText("");
        refreshTable();
    }

    // Variables declaration
    private javax.swing.JLabel codeLabel;
    /**
     * These three components are package-visible, unlike the rest, so other classes in the package
     * can reach the code field, the details panel and the table.
     */
    javax.swing.JTextField codeSearchField;
    ru.medsoftpro.util.LblScrollPanel detailsPanel;
    ru.medsoftpro.util.table.PanelWithTable diseaseTable;
    private javax.swing.JButton refreshButton;
    private IcdCodeField diagnosisFilter;
    private javax.swing.JLabel diagnosisLabel;
    private javax.swing.JButton okButton;
    private javax.swing.JButton searchButton;
    private javax.swing.JSeparator separator;
    // End of variables declaration
}
