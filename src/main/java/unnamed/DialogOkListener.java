/*
 * Relays the OK button's action event to EditDialog.onOkPressed, which marks the dialog confirmed
 * and then notifies or disposes it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOkListener implements ActionListener 
{    
    final EditDialog dialog;

    DialogOkListener(EditDialog d)
    {
        dialog = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) 
    {
        dialog.onOkPressed(e);
    }
    
    
}
