/*
 * Forwards every action event, unchanged, to onNext on the CreateNoteDialog given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CaseHistoryActionListener1
    implements ActionListener
{

    CaseHistoryActionListener1(CreateNoteDialog dialog)
    {
        owner = dialog;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        owner.onNext(actionevent);
    }

    final CreateNoteDialog owner;
}
