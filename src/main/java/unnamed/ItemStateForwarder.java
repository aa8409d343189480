/*
 * Relays each item-state change event unchanged to the TalonPanel's onTypeChanged handler supplied
 * at construction.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateForwarder implements ItemListener
{
    final TalonPanel host;
    
    ItemStateForwarder(TalonPanel ah)
	{
	    host=ah;
	}
    @Override
    public void itemStateChanged(ItemEvent e)
	{
	    host.onTypeChanged(e);
	}
}
