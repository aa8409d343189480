/*
 * Forwards clicks on the interval button to FilterDialog, which fills the registration dates from
 * a date range dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IntervalButtonListener implements ActionListener
{

    final FilterDialog delegate;
    
    IntervalButtonListener(FilterDialog delegate)
    {
        this.delegate = delegate;
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        delegate.intervalButtonActionPerformed(e);
    }
    
}
