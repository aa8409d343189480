/*
 * Handles key events from the print column's editor. On key code 13 it opens a text dialog for the
 * selected row's note. If the dialog is confirmed, it stores the text and redraws that row.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class RowNoteListener implements InterformListener {

    final DirectionsDialog owner;

    RowNoteListener(final DirectionsDialog owner) {
        this.owner = owner;
    }

    public void action(final Object obj) {
        Integer keyCode = (Integer)obj;
        // Any other key code is ignored.
        if ( keyCode.intValue() == 13 ) {
            ItemTableRow row = (ItemTableRow)owner.table.getSelectedTableRow();
            TextInputDialog dialog = new TextInputDialog(owner);
            dialog.show(LabTestCatalog.getTestName(row.getTitle()), row.getNote());
            if ( dialog.isConfirmed() ) {
                String text = dialog.getInput();
                // A null or empty input is stored as an empty string, never null. Cancelling the
                // dialog leaves the note unchanged.
                if ( (text != null) && !text.isEmpty() ) {
                    row.setNote(text);
                } else {
                    row.setNote("");
                }
                owner.table.changeRowInTable(row);
            }
        }
    }
}
