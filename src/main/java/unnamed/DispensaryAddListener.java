/*
 * Passes every action event it receives to addToDispensary on the CaseHistoryPanel3 supplied at
 * construction, with the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispensaryAddListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent action)
    {
        target.addToDispensary(action);
    }

    final CaseHistoryPanel3 target;

    DispensaryAddListener(CaseHistoryPanel3 casehistorypanel3)
    {
        target = casehistorypanel3;
    }
}
