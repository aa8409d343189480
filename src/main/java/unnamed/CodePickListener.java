/*
 * Forwards clicks on the diagnosis code button to CaseDiagnosisPanel, which opens the diagnosis
 * picker for its code field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CodePickListener implements ActionListener
{

    final CaseDiagnosisPanel delegate;
    
    CodePickListener(CaseDiagnosisPanel delegate)
    {
        this.delegate = delegate;
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        delegate.codePickerButtonActionPerformed(e);
    }
    
}
