/*
 * Relays each action event unchanged to the DiagnosisSearchDialog's onRefreshClick handler
 * supplied at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionForwarder implements ActionListener
{
    final DiagnosisSearchDialog host;
    
    PanelActionForwarder(DiagnosisSearchDialog ah)
	{
	    host=ah;
	}
    @Override
    public void actionPerformed(ActionEvent e)
	{
	    host.onRefreshClick(e);
	}
}
