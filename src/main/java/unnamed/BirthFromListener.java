/*
 * Forwards clicks on the lower birth-date calendar button to FilterDialog, which fills the
 * birthFrom field from a calendar.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BirthFromListener implements ActionListener
{

    final FilterDialog delegate;
    
    BirthFromListener(FilterDialog delegate)
    {
        this.delegate = delegate;
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        delegate.birthFromButtonActionPerformed(e);
    }
    
}
