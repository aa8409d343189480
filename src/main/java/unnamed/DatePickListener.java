/*
 * Forwards clicks on the calendar button to CaseDiagnosisPanel, which sets the referral's issue
 * date from a calendar.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DatePickListener implements ActionListener
{

    final CaseDiagnosisPanel delegate;
    
    DatePickListener(CaseDiagnosisPanel delegate)
    {
        this.delegate = delegate;
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        delegate.calendarButtonActionPerformed(e);
    }
    
}
