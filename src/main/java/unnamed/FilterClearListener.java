/*
 * Forwards clicks on the Clear button to FilterDialog, which empties its fields but leaves the
 * stored filter criteria unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterClearListener implements ActionListener
{

    final FilterDialog delegate;
    
    FilterClearListener(FilterDialog delegate)
    {
        this.delegate = delegate;
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        delegate.clearButtonActionPerformed(e);
    }
    
}
