/*
 * Forwards every action event, unchanged, to onPrev on the CreateNoteDialog given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CaseHistoryActionListener2
    implements ActionListener
{

    CaseHistoryActionListener2(CreateNoteDialog dialog)
    {
        owner = dialog;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        owner.onPrev(actionevent);
    }

    final CreateNoteDialog owner;
}
