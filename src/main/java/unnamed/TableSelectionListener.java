/*
 * Recomputes the exam panel's button states when the table selection changes, but only while a row
 * is selected; clearing the selection leaves the buttons as they were.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener
    implements ListSelectionListener
{

    public void valueChanged(ListSelectionEvent listselectionevent)
    {
        if(owner.examTable.getSelectedTableRow() == null)
        {
            return;
        } else
        {
            owner.refreshButtonStates();
            return;
        }
    }

    final ExamPanel owner;

    TableSelectionListener(ExamPanel exampanel)
    {
        owner = exampanel;
    }
}
