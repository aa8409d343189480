/*
 * Forwards clicks of the print button to onPrint on the owning CaseHistoryPanel2.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintListener implements ActionListener {
    
    final CaseHistoryPanel2 owner;

    PrintListener(CaseHistoryPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onPrint(e);
    }
    
}
