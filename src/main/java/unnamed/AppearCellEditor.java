/*
 * Edits a boolean table cell with a CheckEditPanel. When editing starts, it copies the cell value
 * into the panel and shows the panel's edit control only for rows whose title
 * LabTestCatalog.isImaging accepts. When editing ends, the checked state is written back as the
 * active flag of the row selected in the wrapping PanelWithTable, for column 1 only, and is also
 * returned as the cell value. The column is remembered between these two calls.
 */
package unnamed;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.table.ObjectTableModel;
import ru.medsoftpro.util.table.PanelWithTable;

public class AppearCellEditor extends AbstractCellEditor implements TableCellEditor{

    private final CheckEditPanel editorPanel = new CheckEditPanel();
    private final PanelWithTable table;
    private int column;
    
    
   public AppearCellEditor(PanelWithTable table){
        this.table=table;
    }
    public void setListener(InterformListener listener) {
        editorPanel.setListener(listener);
    }

    @Override
    public Component getTableCellEditorComponent(JTable jtable, Object o, boolean bln, int row, int column) {
            this.column=column;
    if (o != null && (Boolean) o) {
                    editorPanel.setChecked(true);
            } else {
                    editorPanel.setChecked(false);
            }
        // The view row index is used directly as an index into the model's list.
        ItemTableRow seRow = (ItemTableRow) ((ObjectTableModel) jtable.getModel()).getList().get(row);
            if(LabTestCatalog.isImaging(seRow.getTitle())){
            editorPanel.setEditVisible(true);
            }else{
            editorPanel.setEditVisible(false);
            }    
            
    return editorPanel;
    }

    @Override
    public void fireEditingStopped() {
        // Overridden as public so code outside the editor can end an edit, since
        // AbstractCellEditor declares it protected.
        super.fireEditingStopped();
    }

    @Override
    public Object getCellEditorValue() {
      if(table.getSelectedTableRow() != null){
            ItemTableRow row = (ItemTableRow) table.getSelectedTableRow();
    switch (column) {
                    case 1:
                            row.setActive(editorPanel.isChecked());
                            break;
            }
    }
         return editorPanel.isChecked();
    }

    
}
