/*
 * Shows a modal table of tests in which the user ticks the referral forms to print and may attach
 * a note to a row, then passes the rows to a report builder. The constructor builds the widgets
 * and gives every cell a custom renderer. It puts an editor that takes notes on the print column
 * and seeds a selection map with false for each listed test code. showFor fills the rows from that
 * map and blocks until the dialog closes. Each button first ends any cell edit, then passes a copy
 * of the rows and the stored case to RouteSheetBuilder or LocationReportBuilder.
 */
package unnamed;

import casehistory.entity.CaseDisease;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import ru.medsoftpro.util.table.PanelWithTable;

public class DirectionsDialog extends JDialog {

    private CaseDisease disease;
    /**
     * Maps a test code to its initial print flag; only codes present here become rows in loadRows.
     */
    private final Map selections = new HashMap();
    /**
     * Holds the rows shown in the table. loadRows adds to it, and the print methods read it after
     * editing has stopped.
     */
    private final List rows = new ArrayList();
    private JButton printButton;
    private JButton routeSheetButton;
    private JLabel titleLabel;
    private JLabel hintLabel;
    private JPanel contentPanel;
    /**
     * Package-visible so that RowNoteListener can read the selected row and refresh it.
     */
    PanelWithTable table;

    public DirectionsDialog(final Window parent) {
        // Document-modal, so setVisible(true) in showFor does not return until the dialog is
        // closed.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        // initComponents must run first because it creates the table that every following step
        // uses.
        initComponents();
        this.setLocationRelativeTo(parent);
        table.getTable().setDefaultRenderer(Object.class, new RowCellRenderer(this));
        // There are two columns: the test name at width 480 and the print flag at width 20.
        table.createTableModel(new String[] {"Направление", "Печать"},
                               new Integer[] {480, 20});
        table.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Only column 1 is editable. Its editor forwards key events to RowNoteListener so that a
        // note can be typed for the row.
        table.addEditableColumn(1);
        AppearCellEditor edit = new AppearCellEditor(table);
        edit.setListener(new RowNoteListener(this));
        table.getTable().getColumnModel().getColumn(1).setCellEditor(edit);
        configureTable(table.getTable());
        // Must run before showFor; otherwise loadRows finds no codes and the table stays empty.
        initSelections();
    }

    private void configureTable(final JTable table) {
        int width = table.getTableHeader().getWidth();
        // Fixes the header height at 38 pixels and keeps the header's current width.
        Dimension d = new Dimension(width, 38);
        table.getTableHeader().setPreferredSize(d);
        table.setRowHeight(20);
    }

    public void showFor(final CaseDisease selectedCase) {
        // The case must be set before a print button is pressed, because both builders read the
        // patient from it.
        this.disease = selectedCase;
        loadRows();
        table.updateTable(rows);
        this.setVisible(true);
    }

    private void loadRows() {
        int counter = 1;
        // Walks the codes in catalog order, keeps only those present in selections and numbers the
        // kept rows from 1. With three catalog codes where the second is absent, the rows are
        // numbered 1 and 2.
        for ( String key: (List<String>)LabTestCatalog.getCodes() ) {
            if ( selections.get(key) != null ) {
                ItemTableRow row = new ItemTableRow(counter,
                                                    key,
                                                    LabTestCatalog.getTestName(key),
                                                    (Boolean)selections.get(key));
                rows.add(row);
                counter++;
            }
        }
        // The final display order follows each row's code, not the assigned number.
        Collections.sort(rows, new RowNameComparator(this));
    }

    private void initSelections() {
        // Every test starts unticked; adding a code here is what makes it appear in the table.
        setSelected("HOLESTERIN", Boolean.valueOf(false));
        setSelected("GLUCOSE", Boolean.valueOf(false));
        setSelected("FLUORO", Boolean.valueOf(false));
        setSelected("EKG", Boolean.valueOf(false));
        setSelected("BLOOD_EXAM", Boolean.valueOf(false));
        setSelected("SHORT_BLOOD_EXAM", Boolean.valueOf(false));
        setSelected("EXCREM", Boolean.valueOf(false));
        setSelected("EXCREM_BLOOD", Boolean.valueOf(false));
        setSelected("PSA", Boolean.valueOf(false));
        setSelected("MAMMAGRAPHIA", Boolean.valueOf(false));
        setSelected("CERVICAL_EXAM", Boolean.valueOf(false));
        setSelected("ENDOSCOPY", Boolean.valueOf(false));
        setSelected("COLONOSCOPY", Boolean.valueOf(false));
        setSelected("RENTGEN", Boolean.valueOf(false));
        setSelected("SPIROMETRY", Boolean.valueOf(false));
        setSelected("OAM", Boolean.valueOf(false));
        setSelected("OAM_ZIMN", Boolean.valueOf(false));
        setSelected("KOAGULOGRAMMA", Boolean.valueOf(false));
        setSelected("LUES", Boolean.valueOf(false));
        setSelected("AIDS", Boolean.valueOf(false));
        setSelected("HEPATIT", Boolean.valueOf(false));
        setSelected("BIO", Boolean.valueOf(false));
        setSelected("ENTEROBIO", Boolean.valueOf(false));
        setSelected("UZS", Boolean.valueOf(false));
        setSelected("RSS", Boolean.valueOf(false));
        setSelected("ECHO", Boolean.valueOf(false));
    }

    private void setSelected(final String key, final Boolean value) {
        selections.put(key, value);
    }

// <editor-fold defaultstate="collapsed" desc="Generated code">//GEN-BEGIN:initComponents
    private void initComponents() {

        contentPanel = new JPanel();
        table = new PanelWithTable();
        titleLabel = new JLabel();
        routeSheetButton = new JButton();
        hintLabel = new JLabel();
        printButton = new JButton();

        // Closing the window disposes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Children are placed at fixed pixel coordinates inside a content area sized 669 by 484.
        contentPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        contentPanel.add(table, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 650, 370));

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 16));
        titleLabel.setText("Направления на исследования");
        contentPanel.add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 510, 20));

        routeSheetButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        routeSheetButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/print_16.png")));
        routeSheetButton.setText("Маршрутный лист");
        // This button's listener calls printDirections, which opens the location report.
        routeSheetButton.addActionListener(new RouteSheetListener(this));
        contentPanel.add(routeSheetButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 450, 170, 25));

        hintLabel.setFont(new java.awt.Font("Serif", 2, 14));
        hintLabel.setText("Отметьте направления на исследования, которые необходимо распечатать");
        contentPanel.add(hintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 490, 20));

        printButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/print_16.png")));
        printButton.setText("Печать направлений");
        // This button's listener calls printRouteSheet, which builds the route sheet of blanks.
        printButton.addActionListener(new PrintDirectionsListener(this));
        contentPanel.add(printButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 450, 170, 25));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, 669, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, 484, GroupLayout.PREFERRED_SIZE));
        pack();
    }//GEN-END:initComponents

    void printRouteSheet(final ActionEvent evt) {
        AppearCellEditor appearEditor =
                (AppearCellEditor)table.getTable().getColumnModel().getColumn(1).getCellEditor();
        // Ends any edit in the print column so the table takes the editor's value before the rows
        // are read.
        appearEditor.fireEditingStopped();
        List data = new ArrayList();
        // Each entry is cast to ItemTableRow, so a row of any other type throws ClassCastException
        // here.
        for ( Object item: rows ) {
            data.add((ItemTableRow)item);
        }
        // A new builder is created on each press, so the templates are registered again and a
        // fresh preview is built.
        RouteSheetBuilder reportBuilder = new RouteSheetBuilder(this, disease);
        reportBuilder.printSelected(data);
    }

    final void printDirections(final ActionEvent evt) {
        AppearCellEditor appearEditor =
                (AppearCellEditor)table.getTable().getColumnModel().getColumn(1).getCellEditor();
        appearEditor.fireEditingStopped();
        List data = new ArrayList();
        for ( Object item: rows ) {
            data.add((ItemTableRow)item);
        }
        // Same flow as printRouteSheet, but the rows go to the location report, which lists where
        // each ticked test is done.
        LocationReportBuilder reportBuilder = new LocationReportBuilder(this, disease);
        reportBuilder.printReport(data);
    }
}
