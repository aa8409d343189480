/*
 * On window closing, refreshes the dialog's firstStep and then disposes the dialog; other window
 * events fall to WindowAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CaseHistoryWindowAdapter extends WindowAdapter
{
    final CreateNoteDialog owner;

    CaseHistoryWindowAdapter(CreateNoteDialog dialog)
    {
        owner = dialog;
    }

    public void windowClosing(WindowEvent windowevent)
    {
        owner.firstStep.refresh();
        owner.dispose();
    }
}
