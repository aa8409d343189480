package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes a button action to the case history panel's print handler.
 */
class ActionForwarderG
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        target.printCase(action);
    }

    final CaseHistoryPanel3 target;

    ActionForwarderG(CaseHistoryPanel3 casehistorypanel3)
    {
        target = casehistorypanel3;
    }
}
