/*
 * On a double click while diseaseTable has a selected row, marks the search dialog's selection as
 * confirmed and disposes it; other clicks do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableDoubleClickListener extends MouseAdapter {

    final DiagnosisSearchDialog dialog;

    TableDoubleClickListener(DiagnosisSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2 && dialog.diseaseTable.getSelectedRow() != -1) {
            dialog.selectionConfirmed = true;
            dialog.dispose();
        }
    }
}
