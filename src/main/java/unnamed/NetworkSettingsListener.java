/*
 * Forwards the «Сетевые настройки...» item's action event to onNetworkSettings of the MainFrame
 * held since construction, with no other logic.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Обрабатывает выбор пункта меню «Сетевые настройки...».
 *
 */
class NetworkSettingsListener implements ActionListener 
{
    final MainFrame mainFrame;

    NetworkSettingsListener(MainFrame aThis) {
        mainFrame = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        mainFrame.onNetworkSettings(evt);
    }
}
