/*
 * Forwards each action event unchanged to the TalonPanel's onGiveDateButton handler supplied at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder2 implements ActionListener
{
    final TalonPanel host;
    
    ActionForwarder2(TalonPanel ah)
	{
	    host=ah;
	}
    @Override
    public void actionPerformed(ActionEvent e)
	{
	    host.onGiveDateButton(e);
	}
}
