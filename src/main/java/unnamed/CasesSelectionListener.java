/*
 * Refreshes the dialog's attach button on each selection change in its cases table, but only while
 * some row is selected; clearing the selection triggers nothing.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class CasesSelectionListener implements ListSelectionListener {

    final DispensaryCaseChoiceDialog dialog;

    CasesSelectionListener(DispensaryCaseChoiceDialog dialog) {
        this.dialog = dialog;
    }

    public void valueChanged(ListSelectionEvent e) {
        if (dialog.casesTable.getSelectedTableRow() != null) {
            dialog.updateAttachButton();
        }
    }
}
