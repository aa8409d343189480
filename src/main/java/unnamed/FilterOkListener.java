/*
 * Forwards clicks on the OK button to FilterDialog, which stores its fields in the criteria and
 * closes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterOkListener implements ActionListener
{

    final FilterDialog delegate;
    
    FilterOkListener(FilterDialog delegate)
    {
        this.delegate = delegate;
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        delegate.okButtonActionPerformed(e);
    }
    
}
