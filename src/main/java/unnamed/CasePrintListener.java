/*
 * Relays every action event it receives to printCase on the CaseHistoryPanel3 given at
 * construction, passing the event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CasePrintListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        target.printCase(action);
    }

    final CaseHistoryPanel3 target;

    CasePrintListener(CaseHistoryPanel3 casehistorypanel3)
    {
        target = casehistorypanel3;
    }
}
