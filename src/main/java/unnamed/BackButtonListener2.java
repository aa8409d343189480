package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Обрабатывает события нажатия на кнопки на панели управления.
 *
 */
class BackButtonListener2 implements ActionListener 
{
    final MainFrame mainFrame;

    BackButtonListener2(MainFrame aThis) {
        mainFrame = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // Delegates the toolbar click to the frame, which sends the back code to its listener.
        mainFrame.onBack(evt);
    }
}
