/*
 * Forwards the «Статистическая карта» print item's action event to onStatistics of the MainFrame
 * held since construction, with no other logic.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Обрабатывает выбор пункта меню «Статистическая карта».
 *
 */
class StatisticsListener implements ActionListener 
{
    final MainFrame mainFrame;

    StatisticsListener(MainFrame aThis) {
        mainFrame = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        mainFrame.onStatistics(evt);
    }
}
