/*
 * Forwards the «Справки...» print item's action event to onHelp of the MainFrame held since
 * construction, with no other logic.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Обрабатывает выбор пункта меню «Справки...».
 *
 */
class HelpListener implements ActionListener 
{
    final MainFrame mainFrame;

    HelpListener(MainFrame aThis) {
        mainFrame = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        mainFrame.onHelp(evt);
    }
}
